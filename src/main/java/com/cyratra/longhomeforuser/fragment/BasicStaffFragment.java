/*
 * Collects an employee's basic details for the first step of an add-staff flow hosted by
 * AddStaffActivity, and writes them into that activity's public fields. Once the view exists,
 * onActivityCreated registers for events, binds the views and starts three background requests
 * that fill the sex, nation and education choice lists. Tapping a row opens one of three things: a
 * choice window, a date picker, or an address chain of up to five levels (province, city, region,
 * street, community), where each level's request starts from the selection made at the level
 * above. A NextStepEvent with message "1" validates the form, copies the typed text into the
 * activity and asks it to advance. When Urls.CanEdit is false, the inputs are locked and the step
 * advances without checks.
 */
package com.cyratra.longhomeforuser.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.AddStaffActivity;
import com.cyratra.longhomeforuser.dialog.AddressPickPopwindow;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.model.ProvincesBean;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.cyratra.longhomeforuser.utils.ToastUtil;
import com.cyratra.longhomeforuser.view.easypopview.CustomPopWindow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasicStaffFragment extends Fragment {

    /**
     * The host is cast directly in onActivityCreated and its fields are written by most callbacks
     * below, so this fragment only works inside AddStaffActivity; any other host fails with a
     * ClassCastException at that cast.
     */
    AddStaffActivity addStaffActivity;

    /**
     * These labels are filled by pickers, not by typing. checkCouldClickNext tests their displayed
     * text, not any stored id.
     */
    TextView tv_sex,tv_birth_day,tv_nation;
    /**
     * These are free-text inputs. In read-only mode they are made non-focusable in touch mode
     * rather than disabled.
     */
    private EditText et_name,et_home_address,et_phone_num,et_card_num,et_register_address;
    /**
     * tv_home_address and tv_register show the address chain joined with " - ". After a region
     * pick they hold three names, and the text grows by one " - name" part for a street and again
     * for a community.
     */
    private TextView tv_job,tv_register,tv_home_address;
    TextView tv_culture_standard;

    /**
     * Formats a picked birth date as a four-digit year, a two-digit month and a two-digit day
     * joined by hyphens. The birth label holds this text, and it is copied as-is into the activity
     * on the next step.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Built on the first tap of the birth-date row and reused afterwards, so its starting date is
     * the moment of that first tap.
     */
    private TimePickerView pvTime;

    /**
     * sexList, nationList and educationList are filled by initDataSelected and stay empty until
     * their request succeeds. occupationList is rebuilt on every tap of the job row.
     */
    private List<PopBean> sexList = new ArrayList<>();
    private List<PopBean> nationList = new ArrayList<>();
    private List<PopBean> occupationList = new ArrayList<>();
    private List<PopBean> educationList = new ArrayList<>();

    /**
     * One list per address level. Each is cleared and refilled by its own request just before a
     * new pick window receives it.
     */
    private List<ProvincesBean> mDatas = new ArrayList<>();
    private List<ProvincesBean> mCityDatas = new ArrayList<>();
    private List<ProvincesBean> mRegionDatas = new ArrayList<>();
    private List<ProvincesBean> mStreetDatas = new ArrayList<>();
    private List<ProvincesBean> mCommunityDatas = new ArrayList<>();

    /**
     * Kept as fields so the street and community windows can dismiss every earlier level at once.
     * Each field is replaced whenever its level's request succeeds again.
     */
    private AddressPickPopwindow addressProvincePickWindow;
    private AddressPickPopwindow addressCityPickWindow;
    private AddressPickPopwindow addressRegionPickWindow;
    private AddressPickPopwindow addressStreetPickWindow;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container. The views are looked up later in initViews
        // through getView().
        return inflater.inflate(R.layout.fragment_basic_staff,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity reference is kept for the fragment's lifetime and used by every event and
        // picker callback.
        addStaffActivity = (AddStaffActivity) getActivity();

        // Paired with the unregister call in onDestroy. Between the two, this fragment receives
        // NextStepEvent posts.
        EventUtil.register(this);

        // initViews must run before any event or callback touches the view fields. getView() is
        // non-null here because onCreateView has already returned the inflated layout.
        initViews();
        // The three list requests are asynchronous, so a picker opened right after the screen
        // appears can see an empty list.
        initDataSelected();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this call, no further next-step events reach the fragment.
        EventUtil.unregister(this);
    }

    /**
     * Runs on the main thread, so it may read and write views directly. Priority 1 delivers it
     * ahead of lower-priority subscribers to the same event in the same thread mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(NextStepEvent messageEvent) {
        // Only message "1" is handled; any other NextStepEvent is ignored here.
        if ("1".equals(messageEvent.getMessage())) {
            // In read-only mode, validation and copying are skipped. The activity keeps whatever
            // setStaffDetailData already put into its fields.
            if (!Urls.CanEdit) {
                addStaffActivity.clickNextStep(true);
            }else {
                // On a failed check, a toast is shown and the activity is not asked to advance.
                if (checkCouldClickNext()) {
                    // Copies trimmed typed text into the activity. Sex, nation, education and the
                    // two region ids are not copied here because the pick callbacks already wrote
                    // them to the activity.
                    addStaffActivity.name = et_name.getText().toString().trim();
                    addStaffActivity.birth = tv_birth_day.getText().toString().trim();
                    addStaffActivity.address = et_home_address.getText().toString().trim();
                    addStaffActivity.mobile = et_phone_num.getText().toString().trim();
                    // The ID card number is copied even though checkCouldClickNext does not
                    // require it, so it can reach the activity as an empty string.
                    addStaffActivity.idcard = et_card_num.getText().toString().trim();
                    // The position comes from the label text, because the job picker stores
                    // nothing on the activity.
                    addStaffActivity.position = tv_job.getText().toString().trim();
                    addStaffActivity.resigerRegionAddress = et_register_address.getText().toString().trim();

                    addStaffActivity.clickNextStep(true);
                }
            }
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first one whose trimmed text is empty, so at
     * most one toast appears per attempt. Whitespace-only input counts as empty. Returns true only
     * when all eleven checked fields have text.
     */
    private boolean checkCouldClickNext() {
        if (et_name.getText().toString().trim().length() <= 0) {
            ToastUtil.showShort(getActivity().getApplicationContext(), "请输入员工姓名");
            return false;
        }
        if (tv_sex.getText().toString().trim().length() <= 0) {
            ToastUtil.showShort(getActivity().getApplicationContext(), "请选择员工性别");
            return false;
        }
        if (tv_birth_day.getText().toString().trim().length() <= 0) {
            ToastUtil.showShort(getActivity().getApplicationContext(), "请选择出生日期");
            return false;
        }
        if (tv_nation.getText().toString().trim().length() <= 0) {
            ToastUtil.showShort(getActivity().getApplicationContext(), "请选择民族");
            return false;
        }
        // Both the home address label chosen from the chain and the typed detail address are
        // required. The same pair is required for the registered residence further down.
        if (tv_home_address.getText().toString().trim().length() <= 0) {
            ToastUtil.showShort(getActivity().getApplicationContext(), "请选择家庭住址");
            return false;
        }
        if (et_home_address.getText().toString().trim().length() <= 0) {
            ToastUtil.showShort(getActivity().getApplicationContext(), "请输入详细地址");
            return false;
        }
        if (et_phone_num.getText().toString().trim().length() <= 0) {
            ToastUtil.showShort(getActivity().getApplicationContext(), "请输入电话号码");
            return false;
        }
        if (tv_job.getText().toString().trim().length() <= 0) {
            ToastUtil.showShort(getActivity().getApplicationContext(), "请选择职位");
            return false;
        }
        if (tv_culture_standard.getText().toString().trim().length() <= 0) {
            ToastUtil.showShort(getActivity().getApplicationContext(), "请选择文化程度");
            return false;
        }
        if (tv_register.getText().toString().trim().length() <= 0) {
            ToastUtil.showShort(getActivity().getApplicationContext(), "请选择户籍所在地");
            return false;
        }
        if (et_register_address.getText().toString().trim().length() <= 0) {
            ToastUtil.showShort(getActivity().getApplicationContext(), "请输入户籍详细地址");
            return false;
        }
        return true;
    }

    private void initDataSelected() {
        // The three requests run independently, with no order between them. Each replaces its
        // list's contents only on success, so a failed request leaves that list as it was.
        OkGo.get(Urls.GetListEducation).execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                educationList.clear();
                // The list ends up holding exactly the entries the server returned, in the
                // server's order, and the sex and nation lists follow the same pattern.
                educationList.addAll(response.body().data);
            }

            @Override
            public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                // Failure handling is left to JsonCallback. The education list keeps its earlier
                // contents.
                super.onError(response);
            }
        });

        OkGo.get(Urls.GetListNation).execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                nationList.clear();
                nationList.addAll(response.body().data);
            }

            @Override
            public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                super.onError(response);
            }
        });

        OkGo.get(Urls.GetListSex).execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                sexList.clear();
                sexList.addAll(response.body().data);
            }

            @Override
            public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                super.onError(response);
            }
        });
    }

    private void initViews() {
        // Every lookup goes through getView(), so this method may only run while the fragment's
        // view exists.
        et_name = getView().findViewById(R.id.et_name);
        tv_sex = getView().findViewById(R.id.tv_sex);
        tv_birth_day = getView().findViewById(R.id.tv_birth_day);
        tv_nation = getView().findViewById(R.id.tv_nation);
        tv_job = getView().findViewById(R.id.tv_job);
        tv_register = getView().findViewById(R.id.tv_register);
        tv_home_address = getView().findViewById(R.id.tv_home_address);

        et_home_address = getView().findViewById(R.id.et_home_address);
        et_phone_num = getView().findViewById(R.id.et_phone_num);
        et_card_num = getView().findViewById(R.id.et_card_num);
        et_register_address = getView().findViewById(R.id.et_register_address);
        tv_culture_standard = getView().findViewById(R.id.tv_culture_standard);

        // Read-only mode is decided once, when the views are bound. Changing Urls.CanEdit later
        // does not unlock these inputs.
        if (!Urls.CanEdit) {
            et_name.setFocusableInTouchMode(false);
            et_home_address.setFocusableInTouchMode(false);
            et_phone_num.setFocusableInTouchMode(false);
            et_card_num.setFocusableInTouchMode(false);
            et_register_address.setFocusableInTouchMode(false);

            // The rows are disabled before their listeners are attached. setOnClickListener makes
            // a view clickable but does not re-enable it, so in read-only mode these rows still
            // ignore taps.
            getView().findViewById(R.id.rl_sex).setEnabled(false);
            getView().findViewById(R.id.rl_culture_standard).setEnabled(false);
            getView().findViewById(R.id.rl_birth_day).setEnabled(false);
            getView().findViewById(R.id.rl_nation).setEnabled(false);
            getView().findViewById(R.id.rl_job).setEnabled(false);
            getView().findViewById(R.id.rl_register).setEnabled(false);
            getView().findViewById(R.id.rl_home_address).setEnabled(false);
        }

        getView().findViewById(R.id.rl_sex).setOnClickListener(view -> {
            // The keyboard is hidden through the name input before each picker opens, so a picker
            // does not compete with a visible soft keyboard.
            KeyBoardUtil.hideKeyboard(et_name);
            // A new window is built on every tap, anchored to the label it will fill. On
            // selection, the display text goes to the label and the id goes to the activity.
            CustomPopWindow customPopWindow = new CustomPopWindow(getActivity(), tv_sex);
            customPopWindow.setData(sexList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String content, String id) {
                    tv_sex.setText(content);
                    addStaffActivity.sex = id;
                }
            });
        });

        getView().findViewById(R.id.rl_culture_standard).setOnClickListener(view -> {
            KeyBoardUtil.hideKeyboard(et_name);
            // Education follows the same pattern as sex: the label shows the name, and the
            // activity's education field keeps the id.
            CustomPopWindow customPopWindow = new CustomPopWindow(getActivity(), tv_culture_standard);
            customPopWindow.setData(educationList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String content, String id) {
                    tv_culture_standard.setText(content);
                    addStaffActivity.education = id;
                }
            });
        });

        getView().findViewById(R.id.rl_birth_day).setOnClickListener(view -> {
            KeyBoardUtil.hideKeyboard(et_name);
            // The picker is built lazily only once. Later taps show the same instance, which keeps
            // the last chosen date.
            if (pvTime == null) {
                Calendar selectedDate = Calendar.getInstance();
                pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date only updates the label. The activity receives it as text
                        // when the next step is taken.
                        tv_birth_day.setText(getDay(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确认")
                        .setDate(selectedDate).isCenterLabel(false).build();
            }
            pvTime.show();
        });

        getView().findViewById(R.id.rl_nation).setOnClickListener(view -> {
            KeyBoardUtil.hideKeyboard(et_name);
            // Nation follows the same pattern: the label shows the name, and the id goes to the
            // activity's nation field.
            CustomPopWindow customPopWindow = new CustomPopWindow(getActivity(), tv_nation);
            customPopWindow.setData(nationList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String content, String id) {
                    tv_nation.setText(content);
                    addStaffActivity.nation = id;

                }
            });
        });

        getView().findViewById(R.id.rl_job).setOnClickListener(view -> {
            // The list is cleared first, so repeated taps keep exactly two entries instead of
            // adding two more each time.
            occupationList.clear();
            CustomPopWindow customPopWindow = new CustomPopWindow(getActivity(), tv_job);
            PopBean popBean = new PopBean();
            // The two job options are fixed in code. Only their value is set; no id is assigned.
            popBean.setValue("专管员");
            PopBean popBean1 = new PopBean();
            popBean1.setValue("协管员");
            occupationList.add(popBean);
            occupationList.add(popBean1);
            customPopWindow.setData(occupationList);

            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String content, String id) {
                    // Only the label changes. The position reaches the activity from this text on
                    // the next step.
                    tv_job.setText(content);
                }
            });
        });

        getView().findViewById(R.id.rl_register).setOnClickListener(view -> {
            // Both address rows start the same chain from the top level. The second argument
            // decides which set of activity fields and which label the chain fills.
            httpProvince("",2);
        });

        getView().findViewById(R.id.rl_home_address).setOnClickListener(view -> {
            httpProvince("",1);
        });
    }

    // type: 1 = home address, otherwise registered residence
    private void httpProvince(String name,int type) {
        // Each level's request is made only after a selection at the level above, and the selected
        // item's id becomes the next request's parentId. For example, picking a province with id P
        // requests cities with parentId P.
        KeyBoardUtil.hideKeyboard(et_name);
        OkGo.<JECHealthResponse<List<ProvincesBean>>>get(Urls.GetProvinceCity)
                .params("name", "")
                .execute(new JsonCallback<JECHealthResponse<List<ProvincesBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        mDatas.clear();
                        mDatas.addAll(response.body().data);

                        // A new province window is created for every successful response and
                        // replaces the one held in the field.
                        addressProvincePickWindow = new AddressPickPopwindow(getActivity(), tv_home_address);
                        addressProvincePickWindow.setData(mDatas);
                        addressProvincePickWindow.setOnSelectListener(new AddressPickPopwindow.OnSelectListener() {
                            @Override
                            public void onSelect(String text, String id) {
                                // The province and city levels store only names on the activity.
                                // Ids are written from the region level downward.
                                if (1 == type) {
                                    addStaffActivity.province = text;
                                }else {
                                    addStaffActivity.registerProvince = text;
                                }
                                // Selecting an item moves on to the next level's request. This
                                // window stays referenced so that the street or community level
                                // can close it later.
                                httpCity(id,type);
                            }

                            // Confirming at the province, city or region level does nothing. The
                            // chain is only closed from the street or community windows.
                            @Override
                            public void onSure() {
                            }
                        });
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        super.onError(response);
                    }
                });

    }

    private void httpCity(String parentId,int type) {
        OkGo.<JECHealthResponse<List<ProvincesBean>>>get(Urls.GetCity)
                .params("parentId", parentId)
                .execute(new JsonCallback<JECHealthResponse<List<ProvincesBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        mCityDatas.clear();
                        // The city list is refilled from this response, in the same way the
                        // province list was.
                        mCityDatas.addAll(response.body().data);

                        addressCityPickWindow = new AddressPickPopwindow(getActivity(), tv_home_address);
                        addressCityPickWindow.setData(mCityDatas);
                        addressCityPickWindow.setOnSelectListener(new AddressPickPopwindow.OnSelectListener() {
                            @Override
                            public void onSelect(String text, String id) {
                                if (1 == type) {
                                    addStaffActivity.city = text;
                                }else {
                                    addStaffActivity.registerCity = text;
                                }
                                httpRegion(id,type);
                            }

                            @Override
                            public void onSure() {
                            }
                        });
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        super.onError(response);
                    }
                });
    }


    private void httpRegion(String parentId,int type) {
        OkGo.<JECHealthResponse<List<ProvincesBean>>>get(Urls.GetRegion)
                .params("parentId", parentId)
                .execute(new JsonCallback<JECHealthResponse<List<ProvincesBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        mRegionDatas.clear();
                        mRegionDatas.addAll(response.body().data);

                        addressRegionPickWindow = new AddressPickPopwindow(getActivity(), tv_home_address);
                        addressRegionPickWindow.setData(mRegionDatas);
                        addressRegionPickWindow.setOnSelectListener(new AddressPickPopwindow.OnSelectListener() {
                            @Override
                            public void onSelect(String text, String id) {
                                if (1 == type) {
                                    addStaffActivity.region = text;
                                    // regionId is set to the region's id here. A later street or
                                    // community pick overwrites it, so it always ends up holding
                                    // the id of the deepest level picked.
                                    addStaffActivity.regionId = id;
                                    // From the region level on, the label is rewritten, so a
                                    // complete province - city - region path is visible even if
                                    // the user stops at this level.
                                    tv_home_address.setText(addStaffActivity.province + " - " + addStaffActivity.city + " - " + addStaffActivity.region);
                                }else {
                                    addStaffActivity.registerRegion = text;
                                    addStaffActivity.resigerRegionId = id;
                                    // The registered-residence branch mirrors the home branch,
                                    // using the register fields and resigerRegionId.
                                    tv_register.setText(addStaffActivity.registerProvince + " - " + addStaffActivity.registerCity + " - " + addStaffActivity.registerRegion);
                                }
                                httpStreet(id,type);
                            }

                            @Override
                            public void onSure() {
                            }
                        });
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    private void httpStreet(String parentId,int type) {
        OkGo.<JECHealthResponse<List<ProvincesBean>>>get(Urls.GetStreet)
                .params("parentId", parentId)
                .execute(new JsonCallback<JECHealthResponse<List<ProvincesBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        mStreetDatas.clear();
                        mStreetDatas.addAll(response.body().data);

                        // The street and community windows are anchored to the detail-address
                        // input and get a confirm action through setSure, which lets the user
                        // finish without going deeper.
                        addressStreetPickWindow = new AddressPickPopwindow(getActivity(), et_home_address);
                        addressStreetPickWindow.setData(mStreetDatas);
                        addressStreetPickWindow.setSure();
                        addressStreetPickWindow.setOnSelectListener(new AddressPickPopwindow.OnSelectListener() {
                            @Override
                            public void onSelect(String text, String id) {
                                // The community request is only started here. Its response is
                                // handled later, after the fields and label below have already
                                // been updated for the chosen street.
                                httpCommunity(id,type);
                                if (1 == type) {
                                    // Picking a street replaces the region's id in regionId with
                                    // the street's id.
                                    addStaffActivity.regionId = id;
                                    addStaffActivity.street = text;
                                    tv_home_address.setText(addStaffActivity.province + " - " + addStaffActivity.city + " - " + addStaffActivity.region+ " - " + addStaffActivity.street);
                                }else {
                                    addStaffActivity.resigerRegionId = id;
                                    addStaffActivity.registerStreet = text;
                                    tv_register.setText(addStaffActivity.registerProvince + " - " + addStaffActivity.registerCity + " - " + addStaffActivity.registerRegion+ " - " + addStaffActivity.registerStreet);
                                }
                            }

                            @Override
                            public void onSure() {
                                // Closes the whole chain. All four fields are set at this point,
                                // because each one was assigned before the request for the next
                                // level could be made.
                                addressProvincePickWindow.dismiss();
                                addressCityPickWindow.dismiss();
                                addressRegionPickWindow.dismiss();
                                addressStreetPickWindow.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        super.onError(response);
                    }
                });
    }


    private void httpCommunity(String parentId,int type){
        OkGo.<JECHealthResponse<List<ProvincesBean>>>get(Urls.GetCommunity)
                .params("parentId", parentId)
                .execute(new JsonCallback<JECHealthResponse<List<ProvincesBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        mCommunityDatas.clear();
                        mCommunityDatas.addAll(response.body().data);

                        // A local variable is enough here because no deeper level needs to dismiss
                        // this window.
                        AddressPickPopwindow addressCommunityPickWindow = new AddressPickPopwindow(getActivity(), et_home_address);
                        addressCommunityPickWindow.setData(mCommunityDatas);
                        addressCommunityPickWindow.setSure();
                        addressCommunityPickWindow.setOnSelectListener(new AddressPickPopwindow.OnSelectListener() {
                            @Override
                            public void onSelect(String text, String id) {
                                // Picking a community is final: all five windows close on
                                // selection, and the label then shows the full five-part path.
                                addressProvincePickWindow.dismiss();
                                addressCityPickWindow.dismiss();
                                addressRegionPickWindow.dismiss();
                                addressStreetPickWindow.dismiss();
                                addressCommunityPickWindow.dismiss();
                                if (1 == type) {
                                    // regionId now holds the community's id, replacing the street
                                    // or region id stored earlier in the chain.
                                    addStaffActivity.regionId = id;
                                    addStaffActivity.community = text;
                                    tv_home_address.setText(addStaffActivity.province + " - " + addStaffActivity.city + " - " + addStaffActivity.region+ " - " + addStaffActivity.street+ " - " + addStaffActivity.community);
                                }else {
                                    addStaffActivity.resigerRegionId = id;
                                    addStaffActivity.registercCommunity = text;
                                    tv_register.setText(addStaffActivity.registerProvince + " - " + addStaffActivity.registerCity + " - " + addStaffActivity.registerRegion+ " - " + addStaffActivity.registerStreet+ " - " + addStaffActivity.registercCommunity);
                                }
                            }

                            @Override
                            public void onSure() {
                                // Confirming without picking a community also closes all five
                                // windows. The label and fields keep the values from the street
                                // level.
                                addressProvincePickWindow.dismiss();
                                addressCityPickWindow.dismiss();
                                addressRegionPickWindow.dismiss();
                                addressStreetPickWindow.dismiss();
                                addressCommunityPickWindow.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        super.onError(response);
                    }
                });
    }


     /**
      * Package-private helper used only by the date picker's callback. It returns the date
      * formatted by the shared sdf pattern.
      */
     final String getDay(Date date) {
        String dateString = sdf.format(date);
        return dateString;
    }

    /**
     * Fills the views from the activity's stationStaffDetailBean and copies the stored values and
     * ids into the activity, so moving on without re-picking keeps the saved data. It needs
     * initViews to have run and the bean to be set first. The separate province-to-community names
     * on the activity are not set here; the labels instead show the merged names from the bean
     * until a new address chain replaces them.
     */
    public void setStaffDetailData() {
        et_name.setText(addStaffActivity.stationStaffDetailBean.getName());
        tv_sex.setText(addStaffActivity.stationStaffDetailBean.getSex_name());
        // The sex, nation and education ids are restored alongside their display names, so the
        // activity holds the same kind of value a picker callback would have written.
        addStaffActivity.sex = addStaffActivity.stationStaffDetailBean.getSex();
        addStaffActivity.birth = addStaffActivity.stationStaffDetailBean.getBirth();
        addStaffActivity.nation = addStaffActivity.stationStaffDetailBean.getNation();
        addStaffActivity.regionId = addStaffActivity.stationStaffDetailBean.getRegion_id();
        addStaffActivity.education = addStaffActivity.stationStaffDetailBean.getEducation();
        addStaffActivity.address = addStaffActivity.stationStaffDetailBean.getAddress();
        addStaffActivity.resigerRegionAddress = addStaffActivity.stationStaffDetailBean.getResiger_region_address();
        addStaffActivity.resigerRegionId = addStaffActivity.stationStaffDetailBean.getResiger_region_id();
        addStaffActivity.mobile = addStaffActivity.stationStaffDetailBean.getMobile();
        addStaffActivity.idcard = addStaffActivity.stationStaffDetailBean.getId_card();
        addStaffActivity.position = addStaffActivity.stationStaffDetailBean.getPosition();

        // The address labels use the merged names stored with the record, while the detail inputs
        // get the raw address text.
        tv_register.setText(addStaffActivity.stationStaffDetailBean.getResiger_region_merge_name());
        et_register_address.setText(addStaffActivity.stationStaffDetailBean.getResiger_region_address());
        tv_home_address.setText(addStaffActivity.stationStaffDetailBean.getRegion_merge_name());
        et_home_address.setText(addStaffActivity.stationStaffDetailBean.getAddress());

        // The birth label shows the stored text unchanged. It is not reformatted through sdf.
        tv_birth_day.setText(addStaffActivity.stationStaffDetailBean.getBirth());
        tv_nation.setText(addStaffActivity.stationStaffDetailBean.getNation_name());
        tv_job.setText(addStaffActivity.stationStaffDetailBean.getPosition());
        tv_culture_standard.setText(addStaffActivity.stationStaffDetailBean.getEducation_name());

        et_phone_num.setText(addStaffActivity.stationStaffDetailBean.getMobile());
        et_card_num.setText(addStaffActivity.stationStaffDetailBean.getId_card());
    }

}
