/*
 * Shows the basic-information step of the demand survey: name, sex, age, phone and address fields,
 * with sex picked from a popup whose options come from a server request. setOldDetailData fills
 * the fields from the activity's demandDetailsBean, and setNewDatailData fills them from its
 * stationDetailBean; both also set the activity's sex key. On a NextStepEvent with message "1", an
 * editable form is checked for empty fields and its trimmed values are copied into the activity
 * before it advances, while a read-only form advances at once.
 */
package com.cyratra.longhomeforuser.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.DemandSurveyActivity;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.easypopview.CustomPopWindow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基本信息fragment
 */
public class DemandBasicFragment extends Fragment {
    private DemandSurveyActivity demandSurveyActivity;
    private EditText et_name, et_age, et_phone, et_address;
    private TextView tv_sex;
    /**
     * Options for the sex popup, refilled in place by initData.
     */
    private List<PopBean> sexList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_demand_basic, container, false);
    }

    @Override
    @Subscribe
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast assumes the host is a DemandSurveyActivity.
        demandSurveyActivity = (DemandSurveyActivity) getActivity();
        EventUtil.register(this);
        initView();
        // initView runs first so the views exist before any data arrives. initData then fills
        // sexList asynchronously.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    private void initData() {
        // Sends no parameters. On success it replaces the contents of sexList; on error sexList
        // keeps its previous contents, which is empty on the first load.
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetListSex)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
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

    private void initView() {
        // These fields are looked up across the whole activity layout, so their ids must be unique
        // there.
        et_name = getActivity().findViewById(R.id.et_name);
        // The name field is never editable here; it is only filled by setOldDetailData or
        // setNewDatailData.
        et_name.setEnabled(false);
        tv_sex = getActivity().findViewById(R.id.tv_sex);
        et_age = getActivity().findViewById(R.id.et_age);
        et_phone = getActivity().findViewById(R.id.et_phone);
        et_address = getActivity().findViewById(R.id.et_address);

        // The sex button is looked up in this fragment's own view, unlike the fields above.
        getView().findViewById(R.id.iv_sex).setOnClickListener(view -> {
            KeyBoardUtil.hideKeyboard(et_name);
            // Each tap creates a new popup anchored to tv_sex. It shows sexList as it is at the
            // moment of the tap, which is empty until the request succeeds.
            CustomPopWindow customPopWindow = new CustomPopWindow(getActivity(), tv_sex);
            customPopWindow.setData(sexList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String title, String key) {
                    // The visible title and the stored key are set together. The value passed on
                    // to the activity is the key, not the text.
                    tv_sex.setText(title);
                    demandSurveyActivity.sex = key;
                }
            });
        });

        // Read-only mode disables every field and the sex button.
        if (!Urls.isCanEdit) {
            et_name.setEnabled(false);
            et_age.setEnabled(false);
            et_phone.setEnabled(false);
            et_address.setEnabled(false);

            getView().findViewById(R.id.iv_sex).setEnabled(false);
        }
    }


    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(NextStepEvent messageEvent) {
        // Only message "1" belongs to this step; other values are ignored.
        if ("1".equals(messageEvent.getMessage())) {

            // 详情不能编辑，就正常跳转吧
            if (!Urls.isCanEdit) {
                demandSurveyActivity.clickNextStep(true);
            } else {

                // Stops without advancing when a required field is empty; checkCouldClickNext has
                // already shown the toast.
                if (!checkCouldClickNext()) {
                    return;
                }

                // Sex is not read here because the popup or the set*Data methods have already
                // stored it on the activity.
                demandSurveyActivity.name = et_name.getText().toString().trim();
                demandSurveyActivity.age = et_age.getText().toString().trim();
                demandSurveyActivity.phone = et_phone.getText().toString().trim();
                demandSurveyActivity.address = et_address.getText().toString().trim();

                demandSurveyActivity.clickNextStep(true);
            }
        }
    }

    /**
     * 验证能否点击下一步
     */
    private boolean checkCouldClickNext() {
        // Checks name, sex, age, phone and address in that order, and shows a toast only for the
        // first empty field.
        if (TextUtils.isEmpty(et_name.getText())) {
            ToastUtils.showShortToast("请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(tv_sex.getText())) {
            ToastUtils.showShortToast("请选择性别");
            return false;
        }
        if (TextUtils.isEmpty(et_age.getText())) {
            ToastUtils.showShortToast("请输入年龄");
            return false;
        }
        if (TextUtils.isEmpty(et_phone.getText())) {
            ToastUtils.showShortToast("请输入联系电话");
            return false;
        }
        if (TextUtils.isEmpty(et_address.getText())) {
            ToastUtils.showShortToast("请输入地址");
            return false;
        }
        return true;
    }

    //设置老人数据
    public void setOldDetailData() {
        // Age is turned into text by concatenating it with "", and sex by String.valueOf, before
        // being shown and stored.
        et_name.setText(demandSurveyActivity.demandDetailsBean.getName());
        tv_sex.setText(demandSurveyActivity.demandDetailsBean.getSex_name());
        et_age.setText(demandSurveyActivity.demandDetailsBean.getAge() + "");
        demandSurveyActivity.sex = String.valueOf(demandSurveyActivity.demandDetailsBean.getSex());
        et_phone.setText(demandSurveyActivity.demandDetailsBean.getPhone());
        et_address.setText(demandSurveyActivity.demandDetailsBean.getAddress());
    }

    //设置新建老人数据
    public void setNewDatailData() {
        // For a new record the station bean's values are used as they are, with its mobile number
        // shown in the phone field.
        et_name.setText(demandSurveyActivity.stationDetailBean.getName());
        tv_sex.setText(demandSurveyActivity.stationDetailBean.getSex_name());
        et_age.setText(demandSurveyActivity.stationDetailBean.getAge());
        demandSurveyActivity.sex = demandSurveyActivity.stationDetailBean.getSex();
        et_phone.setText(demandSurveyActivity.stationDetailBean.getMobile());
        et_address.setText(demandSurveyActivity.stationDetailBean.getAddress());
    }


}
