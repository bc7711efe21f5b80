/*
 * Edits a second set of profile fields for a person record held by PersonalBasicInfoActivity, plus
 * a variable list of guardian contacts, and submits the whole record to the server. On creation it
 * fetches seven lookup lists and a service-content list, each into its own field. Every selector
 * row opens a popup over one of those lists, shows the chosen title in a TextView and writes the
 * chosen key into a field of the host activity. Guardians are GuardianView rows kept in step
 * between viewDatas and the ll_guardian layout. A NextStepEvent with message "2" turns those rows
 * into JSON and posts them with all of the activity's collected fields, closing the activity on
 * success, while setOldDetailData fills the same widgets and activity fields from the activity's
 * stationDetailBean.
 */
package com.cyratra.longhomeforuser.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.PersonalBasicInfoActivity;
import com.cyratra.longhomeforuser.activity.ServiceContentBean;
import com.cyratra.longhomeforuser.dialog.ServiceContentPopWindow;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.GuardianListBean;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.NoFastClickUtils;
import com.cyratra.longhomeforuser.view.GuardianView;
import com.cyratra.longhomeforuser.view.easypopview.CustomPopWindow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be attached to a PersonalBasicInfoActivity, since onActivityCreated casts the host to that
 * type and would throw ClassCastException otherwise.
 */
public class ImportantFragment extends Fragment {
    private ImageView iv_add_guardian;
    /**
     * Each TextView shows the title of the current choice for one selector row; tv_pay_way holds
     * the medical insurance choice.
     */
    private TextView tv_pay_way,tv_culture_standard,tv_self_ability,tv_disability,tv_live_situation,tv_marital_situation,tv_old_need;

    /**
     * Lookup lists filled by initDataSelected; each stays empty until its request succeeds, so a
     * popup opened earlier is handed the list as it is at that moment.
     */
    private List<PopBean> educationList=new ArrayList<>();
    private List<PopBean> medicaInsuranceList=new ArrayList<>();
    private List<PopBean> liveTypeList=new ArrayList<>();
    private List<PopBean> selfCareAbilityList=new ArrayList<>();
    private List<PopBean> disabilityList=new ArrayList<>();
    private List<PopBean> marriageList=new ArrayList<>();
    /**
     * Relationship choices handed to every GuardianView for its relation picker.
     */
    private List<PopBean> relationship_list =new ArrayList<>();
    /**
     * Service content items for the demand picker.
     */
    private List<ServiceContentBean> service_list =new ArrayList<>();

    /**
     * GuardianView rows in display order, kept in step with the children added to ll_guardian;
     * this list, not data, is what the submit handler reads.
     */
    List<GuardianView> viewDatas=new ArrayList<>();
    /**
     * Beans backing the guardian rows; entries are appended on add and rebuilt by
     * setOldDetailData, and removing a row does not remove its bean.
     */
    private List<GuardianListBean> data= new ArrayList<>();

    LinearLayout ll_guardian;
    /**
     * Host activity, cast in onActivityCreated; it is the shared store that the popups,
     * setOldDetailData and the submit request all read or write.
     */
    PersonalBasicInfoActivity personalBasicInfoActivity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_important,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pairs with EventUtil.unregister in onDestroy.
        EventUtil.register(this);
        // initViews reads getView(), which is set by now because onCreateView returned the
        // inflated layout before this callback.
        initViews();
        // The popups and setOldDetailData write through this reference, so it must be set before
        // they run; clicks can only arrive after this method returns on the main thread.
        personalBasicInfoActivity= (PersonalBasicInfoActivity) getActivity();
        // Requests are started last; their callbacks only refill lists and need no views.
        initDataSelected();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * Priority 1 lets this subscriber receive the event before default-priority subscribers on the
     * same delivery thread; MAIN delivery keeps the reads of GuardianView rows on the UI thread.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(NextStepEvent messageEvent) {
        // Only the message "2" triggers submission; calling equals on the literal keeps a null
        // message from throwing.
        if ("2".equals(messageEvent.getMessage())) {
            // Skips the whole submission when the helper reports a repeat, so a quick burst of
            // events sends a single request.
            if (NoFastClickUtils.isDoubleClick()) {
                return;
            }

            // Rebuilt from viewDatas on every submission, so removed rows are left out and the
            // order follows the on-screen order; with no rows the JSON becomes "[]".
            List<GuardianListBean> use_data = new ArrayList<>();
            for (int i = 0; i < viewDatas.size(); i++) {
                GuardianView view = viewDatas.get(i);
                // Each view's relationKey, contact_tel, contact_name and id are read only after
                // getFillData runs, so this call must stay before the reads below.
                view.getFillData();

                GuardianListBean bean = new GuardianListBean();
                bean.setRelation_name(view.relationKey);
                // The view's relationKey is sent under relation_name.
                bean.setContact_tel(view.contact_tel);
                bean.setContact_name(view.contact_name);
                bean.setId(view.id);
                use_data.add(bean);
            }
            // Gson serializes the list as a JSON array, which travels as the single userContack
            // parameter.
            Gson gson = new Gson();
            String contact = gson.toJson(use_data);


            // Every activity field is read at send time, so the values chosen in the popups or
            // loaded by setOldDetailData are what the server receives; operatorId comes from
            // Urls.USER_ID, not from the activity.
            OkGo.<JECHealthResponse<BaseBean>>post(Urls.UpdataOldInfo)
                    .params("userId", personalBasicInfoActivity.oldId)
                    .params("name", personalBasicInfoActivity.name)
                    .params("sex",personalBasicInfoActivity.sex)
                    .params("birth", personalBasicInfoActivity.birth)
                    .params("nation", personalBasicInfoActivity.nation)
                    .params("regionId", personalBasicInfoActivity.regionId)
                    .params("address", personalBasicInfoActivity.address)
                    .params("mobile", personalBasicInfoActivity.mobile)
                    .params("idcard", personalBasicInfoActivity.idcard)
                    .params("bloodType", personalBasicInfoActivity.bloodType)
                    .params("occupation", personalBasicInfoActivity.occupation)//老人所从事职业关键字
                    .params("familyPopulation", personalBasicInfoActivity.familyPopulation)
                    .params("myAnnualIncome", personalBasicInfoActivity.myAnnualIncome)
                    .params("familyAnnualIncome", personalBasicInfoActivity.familyAnnualIncome)
                    .params("liveProp", personalBasicInfoActivity.liveProp)//户口类型
                    .params("medicaInsurance", personalBasicInfoActivity.medicaInsurance)
                    .params("education", personalBasicInfoActivity.education)
                    .params("selfCareAbility", personalBasicInfoActivity.selfCareAbility)//能力
                    .params("disability", personalBasicInfoActivity.disability)
                    .params("liveType", personalBasicInfoActivity.liveType)
                    .params("marriage", personalBasicInfoActivity.marriage)

                    .params("healthyId", personalBasicInfoActivity.healthyId)
                    .params("typeAlias", personalBasicInfoActivity.typeAlias)
                    .params("demand", personalBasicInfoActivity.demand)
                    .params("resigerRegionId", personalBasicInfoActivity.resigerRegionId)
                    .params("resigerRegionAddress", personalBasicInfoActivity.resigerRegionAddress)
                    .params("userContack",contact)
                    .params("operatorId", Urls.USER_ID)
                    .params("signFileName",personalBasicInfoActivity.signUrl)
                    .params("photo",personalBasicInfoActivity.face_photo)
                    .execute(new JsonCallback<JECHealthResponse<BaseBean>>() {
                        @Override
                        public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                            // The reply can arrive after the fragment has detached, when
                            // getActivity() returns null, and this check avoids a
                            // NullPointerException then. The response body is not inspected, so
                            // any success callback closes the screen.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onError(Response<JECHealthResponse<BaseBean>> response) {
                            // On failure the activity stays open with its fields untouched, so the
                            // event can be raised again.
                            super.onError(response);
                        }
                    });

        }
    }


    /**
     * Starts eight independent GET requests at once; they complete in any order and each callback
     * touches only its own list.
     */
    private void initDataSelected() {
        //老人关系
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.ListRelationName)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                        // Clearing before addAll replaces the contents in place, so the list
                        // object already handed to views and popups stays the same object.
                        relationship_list.clear();
                        relationship_list.addAll(response.body().data);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                        super.onError(response);
                    }
                });

        //医保类型
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetListMedicaInsurance)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                        medicaInsuranceList.clear();
                        medicaInsuranceList.addAll(response.body().data);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                        super.onError(response);
                    }
                });

        //居住情况列表
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetListLiveType)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                        liveTypeList.clear();
                        liveTypeList.addAll(response.body().data);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                        super.onError(response);
                    }
                });

        //文化程度列表
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetListEducation)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                        educationList.clear();
                        educationList.addAll(response.body().data);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                        super.onError(response);
                    }
                });

        //自理能力列表
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetListSelfCareAbility)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                        selfCareAbilityList.clear();
                        selfCareAbilityList.addAll(response.body().data);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                        super.onError(response);
                    }
                });

        //残疾情况
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetListDisability)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                        disabilityList.clear();
                        disabilityList.addAll(response.body().data);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                        super.onError(response);
                    }
                });

        //婚姻状况
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetListMarriage)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                        marriageList.clear();
                        marriageList.addAll(response.body().data);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                        super.onError(response);
                    }
                });

        // Filtered by parentId "0"; the id of the item picked from this list later becomes demand.
        OkGo.<JECHealthResponse<List<ServiceContentBean>>>get(Urls.GetServiceContentList)
                .params("parentId","0")
                .execute(new JsonCallback<JECHealthResponse<List<ServiceContentBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ServiceContentBean>>> response) {
                        service_list.clear();
                        service_list.addAll(response.body().data);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<ServiceContentBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    private void initViews() {
        // getView() is non-null here only because this runs from onActivityCreated, after
        // onCreateView.
        ll_guardian=getView().findViewById(R.id.ll_guardian);
        iv_add_guardian = getView().findViewById(R.id.iv_add_guardian);
        tv_pay_way = getView().findViewById(R.id.tv_pay_way);
        tv_culture_standard = getView().findViewById(R.id.tv_culture_standard);
        tv_self_ability = getView().findViewById(R.id.tv_self_ability);
        tv_disability = getView().findViewById(R.id.tv_disability);
        tv_live_situation = getView().findViewById(R.id.tv_live_situation);
        tv_marital_situation = getView().findViewById(R.id.tv_marital_situation);
        tv_old_need = getView().findViewById(R.id.tv_old_need);

        // When editing is off, the add button is hidden and each selector row is disabled; a
        // disabled View does not dispatch clicks, so the listeners set below stay inert.
        if (!Urls.CanEdit) {
            iv_add_guardian.setVisibility(View.GONE);
            getView().findViewById(R.id.rl_pay_way).setEnabled(false);
            getView().findViewById(R.id.rl_culture_standard).setEnabled(false);
            getView().findViewById(R.id.rl_self_ability).setEnabled(false);
            getView().findViewById(R.id.rl_disability).setEnabled(false);
            getView().findViewById(R.id.rl_live_situation).setEnabled(false);
            getView().findViewById(R.id.rl_marital_situation).setEnabled(false);
            getView().findViewById(R.id.rl_old_need).setEnabled(false);
        }
        // Each tap adds one blank guardian row whose bean uses empty strings rather than nulls for
        // all four fields.
        iv_add_guardian.setOnClickListener(v->{
            GuardianView view = new GuardianView(getActivity());
            GuardianListBean bean = new GuardianListBean();
            bean.setContact_name("");
            bean.setId("");
            bean.setContact_tel("");
            bean.setRelation_name("");

            view.setPopData(relationship_list);
            view.setPageData(bean);
            view.setClickListener(new GuardianView.ClickListener() {
                @Override
                public void clickReduce() {
                    // Removing the last row is refused: with one row left, its inputs are cleared
                    // instead, so at least one row stays. Titles are not renumbered here, so rows
                    // 1, 2, 3 read 1, 3 after the second is removed, until the next add renumbers
                    // them.
                    if (viewDatas.size() > 1) {
                        ll_guardian.removeView(view);
                        viewDatas.remove(view);
                    } else {
                        view.clearDatas();
                    }
                }
            });

            // The bean also goes into data, though submission reads values back from the views.
            data.add(bean);
            viewDatas.add(view);
            ll_guardian.addView(view);
            // All guardians are renumbered after the add, so a removal leaves no duplicate title.
            for (int i = 0; i < viewDatas.size(); i++) {
                viewDatas.get(i).setTitle(String.valueOf(i + 1));
            }
        });

        // Each selector row opens a fresh popup anchored at its TextView over the matching lookup
        // list; a pick shows the title and stores the value in the activity field that the request
        // sends. This row uses the medical insurance list and field.
        getView().findViewById(R.id.rl_pay_way).setOnClickListener(v->{
            CustomPopWindow customPopWindow=new CustomPopWindow(getActivity(),tv_pay_way);
            customPopWindow.setData(medicaInsuranceList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String title, String value) {
                    tv_pay_way.setText(title);
                    personalBasicInfoActivity.medicaInsurance= value;
                }
            });
        });

        // Education list into education, same pattern as above.
        getView().findViewById(R.id.rl_culture_standard).setOnClickListener(v->{
            CustomPopWindow customPopWindow=new CustomPopWindow(getActivity(),tv_culture_standard);
            customPopWindow.setData(educationList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String title, String value) {
                    tv_culture_standard.setText(title);
                    personalBasicInfoActivity.education=value;
                }
            });
        });

        // Self-care ability list into selfCareAbility.
        getView().findViewById(R.id.rl_self_ability).setOnClickListener(v->{
            CustomPopWindow customPopWindow=new CustomPopWindow(getActivity(),tv_self_ability);
            customPopWindow.setData(selfCareAbilityList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String title, String value) {
                    tv_self_ability.setText(title);
                    personalBasicInfoActivity.selfCareAbility=value;
                }
            });
        });

        // Disability list into disability.
        getView().findViewById(R.id.rl_disability).setOnClickListener(v->{
            CustomPopWindow customPopWindow=new CustomPopWindow(getActivity(),tv_disability);
            customPopWindow.setData(disabilityList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String title, String value) {
                    tv_disability.setText(title);
                    personalBasicInfoActivity.disability=value;
                }
            });
        });

        // Live-type list into liveType.
        getView().findViewById(R.id.rl_live_situation).setOnClickListener(v->{
            CustomPopWindow customPopWindow=new CustomPopWindow(getActivity(),tv_live_situation);
            customPopWindow.setData(liveTypeList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String title, String value) {
                    tv_live_situation.setText(title);
                    personalBasicInfoActivity.liveType = (value);
                }
            });
        });

        // Marriage list into marriage.
        getView().findViewById(R.id.rl_marital_situation).setOnClickListener(v->{
            CustomPopWindow customPopWindow=new CustomPopWindow(getActivity(),tv_marital_situation);
            customPopWindow.setData(marriageList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String title, String value) {
                    tv_marital_situation.setText(title);
                    personalBasicInfoActivity.marriage=(value);
                }
            });
        });
        // The demand picker uses ServiceContentPopWindow over service_list; its listener is given
        // as a lambda and receives the chosen service content id.
        getView().findViewById(R.id.rl_old_need).setOnClickListener(v->{
            ServiceContentPopWindow service=new ServiceContentPopWindow(getActivity(),tv_old_need);
            service.setData(service_list);
            service.setOnSelectListener((title,service_content_id)->{
                tv_old_need.setText(title);
                personalBasicInfoActivity.demand = service_content_id;
            });
        });
    }

    /**
     * Public entry point for loading an existing record; it needs onActivityCreated to have run
     * and stationDetailBean to be set, since every line dereferences the text views, the activity
     * or the bean.
     */
    public void setOldDetailData(){
        //缴费类型
        tv_pay_way.setText(personalBasicInfoActivity.stationDetailBean.getMedica_insurance_name());
        // For each of the seven fields the display name goes to the TextView and the key to the
        // activity, the same split the popups make between title and value.
        personalBasicInfoActivity.medicaInsurance=(personalBasicInfoActivity.stationDetailBean.getMedica_insurance());
        //文化程度
        tv_culture_standard.setText(personalBasicInfoActivity.stationDetailBean.getEducation_name());
        personalBasicInfoActivity.education=(personalBasicInfoActivity.stationDetailBean.getEducation());
        //自理能力
        tv_self_ability.setText(personalBasicInfoActivity.stationDetailBean.getSelf_care_ability_name());
        personalBasicInfoActivity.selfCareAbility=(personalBasicInfoActivity.stationDetailBean.getSelf_care_ability());
        //残疾情况
        tv_disability.setText(personalBasicInfoActivity.stationDetailBean.getDisability_name());
        personalBasicInfoActivity.disability=(personalBasicInfoActivity.stationDetailBean.getDisability());
        //居住情况
        tv_live_situation.setText(personalBasicInfoActivity.stationDetailBean.getLive_type_name());
        personalBasicInfoActivity.liveType = (personalBasicInfoActivity.stationDetailBean.getLive_type());
        //婚姻状况
        tv_marital_situation.setText(personalBasicInfoActivity.stationDetailBean.getMarriage_name());
        personalBasicInfoActivity.marriage=(personalBasicInfoActivity.stationDetailBean.getMarriage());
        //老人对助老服务的需求
        tv_old_need.setText(personalBasicInfoActivity.stationDetailBean.getDemand_name());
        personalBasicInfoActivity.demand = personalBasicInfoActivity.stationDetailBean.getDemand();


        // data is rebuilt from the record's contacts; unlike the add button's beans, these also
        // carry relation.
        data.clear();
        for(int i=0;i<personalBasicInfoActivity.stationDetailBean.getUserContack().size();i++) {
            GuardianListBean bean = new GuardianListBean();
            bean.setContact_name(personalBasicInfoActivity.stationDetailBean.getUserContack().get(i).getContact_name());
            bean.setContact_tel(personalBasicInfoActivity.stationDetailBean.getUserContack().get(i).getContact_tel());
            bean.setId(personalBasicInfoActivity.stationDetailBean.getUserContack().get(i).getId());
            bean.setRelation(personalBasicInfoActivity.stationDetailBean.getUserContack().get(i).getRelation());
            bean.setRelation_name(personalBasicInfoActivity.stationDetailBean.getUserContack().get(i).getRelation_name());

            data.add(bean);
        }
        // always show at least one empty guardian entry
        if (data.size()==0) {
            GuardianListBean bean = new GuardianListBean();
            bean.setContact_name("");
            bean.setId("");
            bean.setContact_tel("");
            bean.setRelation_name("");
            data.add(bean);
        }

        // One row per bean, titled from 1: two stored contacts give rows "1" and "2", and none
        // gives a single blank row "1". New rows are appended after any already in viewDatas and
        // ll_guardian.
        for (int i = 0; i < data.size(); i++) {
            GuardianView guardianView = new GuardianView(getActivity());
            guardianView.setPopData(relationship_list);
            guardianView.setPageData(data.get(i));
            guardianView.setTitle(String.valueOf(i + 1));
            guardianView.setClickListener(new GuardianView.ClickListener() {
                @Override
                public void clickReduce() {
                    // Same rule as for rows from the add button: remove only while more than one
                    // row exists, otherwise clear.
                    if (viewDatas.size() > 1) {
                        ll_guardian.removeView(guardianView);
                        viewDatas.remove(guardianView);
                    } else {
                        guardianView.clearDatas();
                    }
                }
            });
            viewDatas.add(guardianView);
            // Explicit params give full width and content height; rows from the add button use
            // addView's default params instead.
            ll_guardian.addView(guardianView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
