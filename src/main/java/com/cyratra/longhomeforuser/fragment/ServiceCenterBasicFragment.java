/*
 * Loads, shows and saves the basic record of a service center, and reports to the host activity
 * whether the user may move on to the next step. When the activity is created it registers for
 * events, looks up the views, fills them from the server record for the stored "ins_id", and
 * preloads the province list. The address is picked through a chain of popups, province, city,
 * region, street, community, where each choice requests the next level. Building type and star
 * level come from list popups that fetch fresh data on every tap. A NextStepEvent with message "1"
 * triggers validation and the save request.
 */
package com.cyratra.longhomeforuser.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.ServiceIntroActivity;
import com.cyratra.longhomeforuser.dialog.AddressPickPopwindow;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.CenterBasicBean;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.model.ProvincesBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.ToastUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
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

/**
 * description 服务中心基本信息
 */
public class ServiceCenterBasicFragment extends Fragment {

    /**
     * Host activity, cast in onActivityCreated; every path that ends a step attempt reports to it
     * through clickNextStep(true or false).
     */
    private ServiceIntroActivity serviceIntroActivity;
    private TextView tv_service_center_name;
    private TextView tv_address;
    private EditText et_incharge_name;
    private EditText et_service_center_phone;
    private EditText et_phone;
    private EditText et_address;
    private EditText et_site_area;
    private EditText et_green_area;
    private EditText et_covered_area;
    private EditText et_staff_count;
    private EditText et_registration;
    /**
     * Filled by the date picker through getDay, or from the server record, and sent as-is when
     * saving.
     */
    TextView tv_start_run_time;
    /**
     * Built lazily on the first tap of the start-time row and reused after that, so later taps
     * reopen the same picker.
     */
    private TimePickerView pvTime;//时间选择器
    private TextView tv_classify;
    private TextView tv_center_star;

    /**
     * Both popup lists are cleared and refilled from the server each time their row is tapped.
     */
    private List<PopBean> mBuildingTypeDatas = new ArrayList<>();//建筑类型
    private List<PopBean> mStarLevelDatas = new ArrayList<>();//中心星级
    /**
     * Display names of the chosen address levels; they are only joined into tv_address once a
     * community is picked, and a name from an abandoned chain stays until the next pick overwrites
     * it.
     */
    String province;//省
    private String city;//市
    private String region;//区
    private String street;//街道
    private String community;//村

    /**
     * Kept as fields so the street and community steps can dismiss the popups opened before them;
     * the community popup itself is a local in httpCommunity.
     */
    private AddressPickPopwindow addressProvincePickWindow;//省
    private AddressPickPopwindow addressCityPickWindow;//市
    private AddressPickPopwindow addressRegionPickWindow;//区
    private AddressPickPopwindow addressStreetPickWindow;//街道

    /**
     * Province list filled once by httpProvince; a tap on the address row hands the popup whatever
     * this list holds at that moment, which is empty if the response has not arrived yet.
     */
    private List<ProvincesBean> mDatas = new ArrayList<>();
    private List<ProvincesBean> mCityDatas = new ArrayList<>();
    private List<ProvincesBean> mRegionDatas = new ArrayList<>();
    private List<ProvincesBean> mStreetDatas = new ArrayList<>();
    private List<ProvincesBean> mCommunityDatas = new ArrayList<>();

    /**
     * These three ids are what the save request sends; they start empty, are overwritten from the
     * server record in initData, and then by any popup choice.
     */
    private String building_type = "";//建筑类型
    private String starVal = "";//中心星级
    private String region_id = "";//地区

    /**
     * Date-only pattern: four-digit year, two-digit month and two-digit day joined by hyphens.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_service_center_basic, container, false);
    }

    /**
     * Order matters here: getView() is already valid at this point, the views must be looked up
     * before initData because its callback writes into them, and registration comes first so a
     * step event can reach this fragment.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        serviceIntroActivity = (ServiceIntroActivity) getActivity();
        // Paired with the unregister in onDestroy; events are received only while this fragment is
        // registered.
        EventUtil.register(this);
        initViews();
        initData();
        httpProvince();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * Only the message "1" is handled. In read-only mode (Urls.CanEdit false) the step advances
     * without saving. In edit mode checkCouldClickNext reports failures itself, and on success the
     * save request advances the step only after the server replies.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(NextStepEvent messageEvent) {
        if ("1".equals(messageEvent.getMessage())) {
            if (!Urls.CanEdit) {
                serviceIntroActivity.clickNextStep(true);
            } else {
                if (checkCouldClickNext()) {
                    httpSaveCenterBasic();
                }
            }

        }
    }

    /**
     * description 第一个请求省
     **/
    private void httpProvince() {
        // The empty name parameter is sent with the request; the reply is only cached in mDatas,
        // and no popup is shown here.
        OkGo.<JECHealthResponse<List<ProvincesBean>>>get(Urls.GetProvinceCity)
                .params("name", "")
                .execute(new JsonCallback<JECHealthResponse<List<ProvincesBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        mDatas.clear();
                        // Reads data straight from the body; the whole reply replaces the earlier
                        // contents of the list.
                        mDatas.addAll(response.body().data);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * description 初始化View
     **/
    private void initViews() {
        tv_service_center_name = getView().findViewById(R.id.tv_service_center_name);
        tv_address = getView().findViewById(R.id.tv_address);
        tv_start_run_time = getView().findViewById(R.id.tv_start_run_time);
        et_incharge_name = getView().findViewById(R.id.et_incharge_name);
        et_service_center_phone = getView().findViewById(R.id.et_service_center_phone);
        et_phone = getView().findViewById(R.id.et_phone);
        et_address = getView().findViewById(R.id.et_address);
        et_site_area = getView().findViewById(R.id.et_site_area);
        et_green_area = getView().findViewById(R.id.et_green_area);
        et_covered_area = getView().findViewById(R.id.et_covered_area);
        et_staff_count = getView().findViewById(R.id.et_staff_count);
        et_registration = getView().findViewById(R.id.et_registration);
        tv_classify = getView().findViewById(R.id.tv_classify);
        tv_center_star = getView().findViewById(R.id.tv_center_star);
        // Read-only mode disables the four picker rows and stops the edit texts from taking focus,
        // so values stay visible but cannot be changed.
        if (!Urls.CanEdit) {
            getView().findViewById(R.id.rl_classify).setEnabled(false);
            getView().findViewById(R.id.rl_center_star).setEnabled(false);
            getView().findViewById(R.id.rl_start_run_time).setEnabled(false);
            getView().findViewById(R.id.rl_address).setEnabled(false);
            et_incharge_name.setFocusableInTouchMode(false);
            et_service_center_phone.setFocusableInTouchMode(false);
            et_phone.setFocusableInTouchMode(false);
            et_address.setFocusableInTouchMode(false);
            et_site_area.setFocusableInTouchMode(false);
            et_green_area.setFocusableInTouchMode(false);
            et_covered_area.setFocusableInTouchMode(false);
            et_staff_count.setFocusableInTouchMode(false);
            et_registration.setFocusableInTouchMode(false);
        }

        //建筑类型
        getView().findViewById(R.id.rl_classify).setOnClickListener(view -> {
            httpBuildingType();
        });
        //中心星级
        getView().findViewById(R.id.rl_center_star).setOnClickListener(view -> {
            httpCenterStarLevel();
        });
        //开始运行时间
        getView().findViewById(R.id.rl_start_run_time).setOnClickListener(view -> {
            // The type flags keep year, month and day and hide hour, minute and second; the
            // initial date is the current time at the moment the picker is first built.
            if (pvTime == null) {
                Calendar calendar = Calendar.getInstance();
                pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date replaces the shown text, for example with the year,
                        // month and day in the form given by sdf.
                        tv_start_run_time.setText(getDay(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setDate(calendar)
                        .isCenterLabel(false)
                        .build();
            }
            pvTime.show();
        });
        //地区
        getView().findViewById(R.id.rl_address).setOnClickListener(view -> {
            // Hides the soft keyboard, using the tapped row's window token, before the address
            // popup opens so the keyboard does not cover it.
            if (getActivity().getWindow().peekDecorView() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // A new province popup is made on every tap. Picking a province stores its name and
            // requests its cities; onSure is empty, so only a pick at the community level
            // completes the address.
            addressProvincePickWindow = new AddressPickPopwindow(getActivity(), tv_address);
            addressProvincePickWindow.setData(mDatas);
            addressProvincePickWindow.setOnSelectListener(new AddressPickPopwindow.OnSelectListener() {
                @Override
                public void onSelect(String text, String id) {
                    province = text;
                    // The id of the picked province becomes the parentId of the city request.
                    httpCity(id);
                }

                @Override
                public void onSure() {

                }
            });
        });
    }

    /**
     * description 请求中心星级
     **/
    private void httpCenterStarLevel() {
        // Sends showAll=true with the request.
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetListInsStar)
                .params("showAll", true)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                        mStarLevelDatas.clear();
                        mStarLevelDatas.addAll(response.body().data);
                        // The popup is anchored to tv_center_star; a pick shows the name and keeps
                        // the id in starVal for the save request.
                        CustomPopWindow customPopupWindow = new CustomPopWindow(getActivity(), tv_center_star);
                        customPopupWindow.setData(mStarLevelDatas);

                        customPopupWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                            @Override
                            public void onSelect(String text, String id) {
                                tv_center_star.setText(text);
                                starVal = id;
                            }
                        });
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * description 返回时间
     **/
    final String getDay(Date date) {
        // Formats with the shared sdf, so the result holds only the date part, with no time.
        return sdf.format(date);
    }

    /**
     * description 请求市
     **/
    final void httpCity(String id) {
        // Cities are requested by the parent province id, and a new city popup anchored to
        // tv_address opens on the reply, on top of the province popup.
        OkGo.<JECHealthResponse<List<ProvincesBean>>>get(Urls.GetCity)
                .params("parentId", id)
                .execute(new JsonCallback<JECHealthResponse<List<ProvincesBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        mCityDatas.clear();
                        mCityDatas.addAll(response.body().data);
                        addressCityPickWindow = new AddressPickPopwindow(getActivity(), tv_address);
                        addressCityPickWindow.setData(mCityDatas);
                        addressCityPickWindow.setOnSelectListener(new AddressPickPopwindow.OnSelectListener() {
                            @Override
                            public void onSelect(String text, String id) {
                                // Picking a city stores its name and starts the region request
                                // with the city's id.
                                city = text;
                                httpRegion(id);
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

    /**
     * description 请求区
     **/
    private void httpRegion(String id) {
        // Same pattern one level down: regions of the chosen city, then a region popup whose pick
        // requests streets.
        OkGo.<JECHealthResponse<List<ProvincesBean>>>get(Urls.GetRegion)
                .params("parentId", id)
                .execute(new JsonCallback<JECHealthResponse<List<ProvincesBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        mRegionDatas.clear();
                        mRegionDatas.addAll(response.body().data);
                        addressRegionPickWindow = new AddressPickPopwindow(getActivity(), tv_address);
                        addressRegionPickWindow.setData(mRegionDatas);
                        addressRegionPickWindow.setOnSelectListener(new AddressPickPopwindow.OnSelectListener() {
                            @Override
                            public void onSelect(String text, String id) {
                                region = text;
                                httpStreet(id);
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

    /**
     * description 请求街道
     **/
    private void httpStreet(String id) {
        // Streets are requested by the chosen region's id; this is the first level where an empty
        // reply is handled.
        OkGo.<JECHealthResponse<List<ProvincesBean>>>get(Urls.GetStreet)
                .params("parentId", id)
                .execute(new JsonCallback<JECHealthResponse<List<ProvincesBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        mStreetDatas.clear();
                        mStreetDatas.addAll(response.body().data);
                        // With no streets, the province, city and region popups are closed, a
                        // toast asks the user to contact an administrator, and the method returns,
                        // leaving tv_address and region_id as they were.
                        if (mStreetDatas.size() == 0) {
                            addressProvincePickWindow.dismiss();
                            addressCityPickWindow.dismiss();
                            addressRegionPickWindow.dismiss();
                            ToastUtil.showShort(getActivity().getApplicationContext(), "该区(县)无街道(镇)信息，请联系管理员");
                            return;
                        }
                        // Only reached when at least one street exists, so addressStreetPickWindow
                        // is set before httpCommunity can use it.
                        addressStreetPickWindow = new AddressPickPopwindow(getActivity(), tv_address);
                        addressStreetPickWindow.setData(mStreetDatas);
                        addressStreetPickWindow.setOnSelectListener(new AddressPickPopwindow.OnSelectListener() {
                            @Override
                            public void onSelect(String text, String id) {
                                street = text;
                                httpCommunity(id);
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

    /**
     * description 请求村
     **/
    private void httpCommunity(String id) {
        // Last level: communities of the chosen street.
        OkGo.<JECHealthResponse<List<ProvincesBean>>>get(Urls.GetCommunity)
                .params("parentId", id)
                .execute(new JsonCallback<JECHealthResponse<List<ProvincesBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        mCommunityDatas.clear();
                        mCommunityDatas.addAll(response.body().data);
                        // With no communities, all four earlier popups are closed and a toast is
                        // shown; the address text and region_id stay unchanged.
                        if (mCommunityDatas.size() == 0) {
                            addressProvincePickWindow.dismiss();
                            addressCityPickWindow.dismiss();
                            addressRegionPickWindow.dismiss();
                            addressStreetPickWindow.dismiss();
                            ToastUtil.showShort(getActivity().getApplicationContext(), "该街道(镇)无村(社区)信息，请联系管理员");
                            return;
                        }
                        // Picking a community closes all five popups and finishes the chain.
                        AddressPickPopwindow addressPickWindow = new AddressPickPopwindow(getActivity(), tv_address);
                        addressPickWindow.setData(mCommunityDatas);
                        addressPickWindow.setOnSelectListener(new AddressPickPopwindow.OnSelectListener() {
                            @Override
                            public void onSelect(String text, String id) {
                                addressProvincePickWindow.dismiss();
                                addressCityPickWindow.dismiss();
                                addressRegionPickWindow.dismiss();
                                addressStreetPickWindow.dismiss();
                                addressPickWindow.dismiss();
                                community = text;
                                // The five stored names are joined with " - "; for names A, B, C,
                                // D and E the text becomes "A - B - C - D - E".
                                tv_address.setText(province + " - " + city + " - " + region + " - " + street + " - " + community);
                                // The saved regionId is therefore the id of the community level,
                                // the deepest one picked.
                                region_id = id;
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

    /**
     * description 请求建筑类型
     **/
    private void httpBuildingType() {
        // Sends no parameters; a pick shows the type name in tv_classify and keeps its id in
        // building_type.
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetBuildingType)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                        mBuildingTypeDatas.clear();
                        mBuildingTypeDatas.addAll(response.body().data);
                        CustomPopWindow customPopupWindow = new CustomPopWindow(getActivity(), tv_classify);
                        customPopupWindow.setData(mBuildingTypeDatas);

                        customPopupWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                            @Override
                            public void onSelect(String text, String id) {
                                tv_classify.setText(text);
                                building_type = id;
                            }
                        });
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * description 请求数据
     **/
    private void initData() {
        // The record is fetched by the "ins_id" value kept in UserInfo, the same id that
        // httpSaveCenterBasic sends.
        OkGo.<JECHealthResponse<CenterBasicBean>>get(Urls.GetBasicById)
                .params("id", new UserInfo(getActivity()).getStringInfo("ins_id"))
                .execute(new JsonCallback<JECHealthResponse<CenterBasicBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<CenterBasicBean>> response) {
                        // Copies server values into the views; the name and the street address are
                        // each set twice, with the same values both times.
                        tv_service_center_name.setText(response.body().data.getName());
                        et_incharge_name.setText(response.body().data.getCharge_man());
                        et_service_center_phone.setText(response.body().data.getTel());
                        et_phone.setText(response.body().data.getCommon_phone());
                        et_address.setText(response.body().data.getAddress());

                        tv_service_center_name.setText(response.body().data.getName());
                        // Shows the server's merged region name as-is; province, city, region,
                        // street and community stay unset until the user picks a new address.
                        tv_address.setText(response.body().data.getRegion_merge_name());
                        et_address.setText(response.body().data.getAddress());
                        et_site_area.setText(response.body().data.getLand_area());
                        et_green_area.setText(response.body().data.getGreen_area());
                        et_covered_area.setText(response.body().data.getBuilt_up_area());
                        tv_start_run_time.setText(response.body().data.getStart_operate_time());
                        et_staff_count.setText(response.body().data.getStaff_num());
                        et_registration.setText(response.body().data.getRegister_situation());
                        tv_classify.setText(response.body().data.getBuilding_type_name());
                        tv_center_star.setText(response.body().data.getStar_name());
                        // Restoring the three ids lets a save that never touches a popup resend
                        // the values already on the server.
                        building_type = response.body().data.getBuilding_type();
                        region_id = response.body().data.getRegion_id();
                        starVal = response.body().data.getStar_val();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<CenterBasicBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * description 保存信息
     **/
    private void httpSaveCenterBasic() {
        // Posts every field, trimming the typed text, together with the three ids kept in fields.
        // Only a success advances the step; an error is passed on to the base callback and the
        // user stays on this page.
        OkGo.<JECHealthResponse<BaseBean>>post(Urls.UpdateBasicById)
                .params("id", new UserInfo(getActivity()).getStringInfo("ins_id"))
                .params("operatorId", Urls.USER_ID)
                .params("chargeMan", et_incharge_name.getText().toString().trim())
                .params("tel", et_service_center_phone.getText().toString().trim())
                .params("commonPhone", et_phone.getText().toString().trim())
                .params("regionId", region_id)
                .params("address", et_address.getText().toString().trim())
                .params("landArea", et_site_area.getText().toString().trim())
                .params("greenArea", et_green_area.getText().toString().trim())
                .params("builtUpArea", et_covered_area.getText().toString().trim())
                .params("startOperateTime", tv_start_run_time.getText().toString().trim())
                .params("staffNum", et_staff_count.getText().toString().trim())
                .params("registerSituation", et_registration.getText().toString().trim())
                .params("buildingType", building_type)
                .params("starVal", starVal)
                .execute(new JsonCallback<JECHealthResponse<BaseBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                        // Advances only after the server accepts the update.
                        serviceIntroActivity.clickNextStep(true);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<BaseBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * description 检查是否能点击下一步
     **/
    private boolean checkCouldClickNext() {
        // Required fields are checked in this order: name, person in charge, service center phone,
        // site area and star level. The first empty one shows a toast, reports false to the
        // activity and stops. The name is a TextView filled only from the server, so it fails only
        // when the record has no name. The other fields may be empty.
        if (tv_service_center_name.getText().toString().trim().length() <= 0) {
            ToastUtils.showShortToast("请输入必填项");
            serviceIntroActivity.clickNextStep(false);
            return false;
        }
        if (et_incharge_name.getText().toString().trim().length() <= 0) {
            ToastUtils.showShortToast("请输入必填项");
            serviceIntroActivity.clickNextStep(false);
            return false;
        }
        if (et_service_center_phone.getText().toString().trim().length() <= 0) {
            ToastUtils.showShortToast("请输入必填项");
            serviceIntroActivity.clickNextStep(false);
            return false;
        }
        if (et_site_area.getText().toString().trim().length() <= 0) {
            ToastUtils.showShortToast("请输入必填项");
            serviceIntroActivity.clickNextStep(false);
            return false;
        }
        if (tv_center_star.getText().toString().trim().length() <= 0) {
            ToastUtils.showShortToast("请输入必填项");
            serviceIntroActivity.clickNextStep(false);
            return false;
        }
        // All five required fields hold text after trimming, so the caller goes on to save.
        return true;
    }

    public void clearEdit() {

    }
}
