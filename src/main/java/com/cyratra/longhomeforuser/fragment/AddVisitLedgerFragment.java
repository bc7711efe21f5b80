/*
 * Runs the interview-ledger step of a multi-step form whose host activity holds the shared state:
 * the mode in type, the edited record in memberBean, and the earlier step's fragment with both
 * persons' data. The layout is inflated in onCreateView. onActivityCreated registers the fragment
 * on the event bus, then wires the date row and pre-fills fields in edit mode; onDestroy
 * unregisters it. Message "1" copies the names from the earlier step into the service-object
 * field. Message "2" validates this step and sends one POST that carries every step's data, then
 * closes the activity on success.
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.AddElderVisitActivity;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.cyratra.longhomeforuser.utils.TimeUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 新增服务对象-服务对象访谈台账
 */
public class AddVisitLedgerFragment extends Fragment {
    /**
     * Holds the picked date as text; it is checked for emptiness and sent as interviewTime.
     */
    TextView tv_time;
    /**
     * Host activity, cast in onActivityCreated; it throws ClassCastException if the fragment sits
     * in any other activity.
     */
    private AddElderVisitActivity addElderVisitActivity;
    /**
     * Built on the first tap of the date row and reused on later taps.
     */
    private TimePickerView timePickerView; //选择时间-控件

    /**
     * Filled by the "1" message from the earlier step's name views, not typed here; sent as
     * serviceObjectName.
     */
    private TextView tv_service_name;//服务对象姓名
    private EditText et_visit_name;//访谈目标
    private EditText et_visit_record;//访谈记录

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_visit_ledger, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every later access to type, memberBean and elderbasicLedgerFragment goes through this
        // reference.
        addElderVisitActivity = (AddElderVisitActivity) getActivity();
        // Paired with unregister in onDestroy, so events reach this fragment for as long as it
        // exists.
        EventUtil.register(this);//注册
        initViews();
    }

    private void initViews() {
        // getView() is non-null here because onActivityCreated runs after onCreateView returned
        // the layout.
        tv_time = getView().findViewById(R.id.tv_time);
        tv_service_name = getView().findViewById(R.id.tv_service_name);
        et_visit_name = getView().findViewById(R.id.et_visit_name);
        et_visit_record = getView().findViewById(R.id.et_visit_record);

        // The listener sits on the ll_time row, so disabling that row below blocks the picker in
        // read-only mode.
        getView().findViewById(R.id.ll_time).setOnClickListener((view) -> {//选择时间
            // Hides the soft keyboard so it does not cover the picker.
            KeyBoardUtil.hideKeyboard(tv_time);
            // The picker opens on today's date the first time; later taps show the same picker
            // instance.
            if (timePickerView == null) {
                //默认时间为当前时间
                Calendar calendarEnd = Calendar.getInstance();
                timePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Writes the picked date as text through TimeUtil.getDay, and that text is
                        // what gets validated and uploaded.
                        tv_time.setText(TimeUtil.getDay(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setDate(calendarEnd)
                        .isCenterLabel(false)
                        .build();
            }
            timePickerView.show();
        });

        // Edit mode restores time, goal and record from memberBean; the service-object name is
        // left to the "1" message.
        if ("edit".equals(addElderVisitActivity.type)) {//由【编辑】进来的,需要显示最近一次的数据
            tv_time.setText(addElderVisitActivity.memberBean.getInterview_time());
            et_visit_name.setText(addElderVisitActivity.memberBean.getInterview_goal());
            et_visit_record.setText(addElderVisitActivity.memberBean.getInterview_record());
        }

        // With editing off, the inputs and the date row are disabled, and the "2" handler skips
        // validation and upload.
        if (!Urls.CanEdit) {
            tv_service_name.setEnabled(false);
            getView().findViewById(R.id.ll_time).setEnabled(false);
            et_visit_name.setEnabled(false);
            et_visit_record.setEnabled(false);
        }
    }

    /**
     * Priority 1 puts this subscriber ahead of lower-priority MAIN-mode subscribers for the same
     * event, and it runs on the UI thread because it touches views.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(NextStepEvent messageEvent) {
        if ("2".equals(messageEvent.getMessage())) {
            // Read-only mode just moves on via clickNextStep(true) and sends nothing.
            if (!Urls.CanEdit) {
                addElderVisitActivity.clickNextStep(true);
            } else {
                // Nothing is sent unless all four fields are filled; the failing field shows a
                // toast instead.
                if (checkCouldClickNext()) {
                    // The same type check picks the endpoint here and, inside httpInfo, whether a
                    // real id or an empty string is sent.
                    if ("edit".equals(addElderVisitActivity.type)) {
                        httpInfo(Urls.EditBaseInfo);
                    } else {
                        httpInfo(Urls.AddBaseInfo);
                    }
                }
            }
        } else if ("1".equals(messageEvent.getMessage())) {
            // setText replaces the field's text with the first name, and the second name is
            // appended after a comma only when it is non-empty. For example, "A" and "B" give
            // "A,B". If elderBasicView is null, the old text stays and the second name is appended
            // to it.
            if (addElderVisitActivity.elderbasicLedgerFragment.elderBasicView != null) {
                tv_service_name.setText(addElderVisitActivity.elderbasicLedgerFragment.elderBasicView.tv_name.getText().toString().trim());
            }
            if (addElderVisitActivity.elderbasicLedgerFragment.elderBasicView2 != null &&
                    !TextUtils.isEmpty(addElderVisitActivity.elderbasicLedgerFragment.elderBasicView2.tv_name.getText().toString().trim())) {
                tv_service_name.append("," + addElderVisitActivity.elderbasicLedgerFragment.elderBasicView2.tv_name.getText().toString().trim());
            }
        }
    }

    //上传数据【新增/编辑】老人基本信息接口，思路是最后一步上传即可
    private void httpInfo(String url) {
        // Sends every step in one request. Fields ending in 1 and 2 come from the earlier step for
        // the two persons, and the two contact lists go as JSON strings through Gson. This step
        // adds four trimmed fields, while insId and operatorId are read from UserInfo. An add
        // sends id as an empty string.
        OkGo.<JECHealthResponse<BaseBean>>post(url)
                .params("id", "edit".equals(addElderVisitActivity.type) ? addElderVisitActivity.memberBean.getId() : "")
                .params("insId", new UserInfo(getActivity()).getStringInfo("ins_id"))

                .params("userId1", addElderVisitActivity.elderbasicLedgerFragment.oldId1)
                .params("no1", addElderVisitActivity.elderbasicLedgerFragment.no1)
                .params("name1", addElderVisitActivity.elderbasicLedgerFragment.name1)
                .params("sex1", addElderVisitActivity.elderbasicLedgerFragment.sex1)
                .params("age1", addElderVisitActivity.elderbasicLedgerFragment.age1)
                .params("phone1", addElderVisitActivity.elderbasicLedgerFragment.phone1)
                .params("address1", addElderVisitActivity.elderbasicLedgerFragment.address1)
                .params("baseInfo1", addElderVisitActivity.elderbasicLedgerFragment.baseInfo1)
                .params("hasChronicDiseases1", addElderVisitActivity.elderbasicLedgerFragment.hasChronicDiseases1)
                .params("chronicDisease1", addElderVisitActivity.elderbasicLedgerFragment.chronicDisease1)
                .params("allergy1", addElderVisitActivity.elderbasicLedgerFragment.allergy1)
                .params("relevantDescription1", addElderVisitActivity.elderbasicLedgerFragment.relevantDescription1)
                .params("images1", addElderVisitActivity.elderbasicLedgerFragment.elderPic1)

                .params("userId2", addElderVisitActivity.elderbasicLedgerFragment.oldId2)
                .params("no2", addElderVisitActivity.elderbasicLedgerFragment.no2)
                .params("name2", addElderVisitActivity.elderbasicLedgerFragment.name2)
                .params("sex2", addElderVisitActivity.elderbasicLedgerFragment.sex2)
                .params("age2", addElderVisitActivity.elderbasicLedgerFragment.age2)
                .params("phone2", addElderVisitActivity.elderbasicLedgerFragment.phone2)
                .params("address2", addElderVisitActivity.elderbasicLedgerFragment.address2)
                .params("baseInfo2", addElderVisitActivity.elderbasicLedgerFragment.baseInfo2)
                .params("hasChronicDiseases2", addElderVisitActivity.elderbasicLedgerFragment.hasChronicDiseases2)
                .params("chronicDisease2", addElderVisitActivity.elderbasicLedgerFragment.chronicDisease2)
                .params("allergy2", addElderVisitActivity.elderbasicLedgerFragment.allergy2)
                .params("relevantDescription2", addElderVisitActivity.elderbasicLedgerFragment.relevantDescription2)
                .params("images2", addElderVisitActivity.elderbasicLedgerFragment.elderPic2)
                .params("contacts1", new Gson().toJson(addElderVisitActivity.elderbasicLedgerFragment.dataList1))
                .params("contacts2", new Gson().toJson(addElderVisitActivity.elderbasicLedgerFragment.dataList2))

                .params("serviceObjectName", tv_service_name.getText().toString().trim())
                .params("interviewTime", tv_time.getText().toString().trim())
                .params("interviewGoal", et_visit_name.getText().toString().trim())
                .params("interviewRecord", et_visit_record.getText().toString().trim())
                .params("operatorId", new UserInfo(getActivity()).getStringInfo("user_id"))
                .execute(new JsonCallback<JECHealthResponse<BaseBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                        // Success reports and closes the whole activity; the null check covers a
                        // reply that arrives after the fragment has detached.
                        ToastUtils.showShortToast("提交成功");
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<BaseBean>> response) {
                        // Only the JsonCallback default runs, so the activity stays open and the
                        // user can submit again.
                        super.onError(response);
                    }
                });
    }

    //检验是否可以点击下一步
    private boolean checkCouldClickNext() {
        // Fields are checked in order: name, time, goal, record. The first empty one shows its
        // toast and stops the check. Trimming makes whitespace-only text count as empty.
        if (TextUtils.isEmpty(tv_service_name.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(tv_time.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择访谈时间");
            return false;
        }
        if (TextUtils.isEmpty(et_visit_name.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入访谈目标");
            return false;
        }
        if (TextUtils.isEmpty(et_visit_record.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入访谈记录");
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the bus keeps a reference to the destroyed fragment and would still call
        // its handler, which then touches views that are gone.
        EventUtil.unregister(this);//必须写,不然出错
    }
}
