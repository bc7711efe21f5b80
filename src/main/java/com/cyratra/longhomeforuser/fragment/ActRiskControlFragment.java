/*
 * Handles the risk-control step and submits the whole activity. On NextStepEvent "4" it copies the
 * risk-control text into the host AddActActivity, then posts either a create or an update request.
 * Each request carries all the values that earlier steps left on the host. On success it shows a
 * toast and closes the host activity. In "read" mode the text box is locked, and setActDetailData
 * and clearEdit fill or empty it.
 */
package com.cyratra.longhomeforuser.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.AddActActivity;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ActivityInfoDetail;
import com.cyratra.longhomeforuser.model.ApprovalBean;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 第四步——风险管控
 */
public class ActRiskControlFragment extends Fragment {

    private AddActActivity addActActivity;
    private EditText et_risk_control;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_act_risk_control, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host is cast before initViews, because initViews reads its type.
        addActActivity = (AddActActivity) getActivity();
        EventUtil.register(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onMessageEventMain(NextStepEvent messageEvent) {
        if ("4".equals(messageEvent.getMessage())) {//下一步
            // The text is stored on the host before branching, so both the create and the update
            // requests include it.
            addActActivity.riskControl = et_risk_control.getText().toString().trim();
            // A type of "add" or null creates a new activity; any other value, including "read",
            // sends an update.
            if ("add".equals(addActActivity.type) || addActActivity.type == null) {
                httpAddAct();
            } else {
                httpUpdataAct();
            }
        }
    }

    private void httpAddAct() {
        // Sends every value the earlier steps left on the host. listProcess and listFunds are sent
        // as JSON strings produced by Gson, and operatorId comes from Urls.USER_ID.
        PostRequest<JECHealthResponse<ApprovalBean>> request = OkGo.<JECHealthResponse<ApprovalBean>>post(Urls.AddActivity)
                .params("activityTitle", addActActivity.activityTitle)
                .params("insId", addActActivity.ins_id)
                .params("endTime", addActActivity.endTime)
                .params("startTime", addActActivity.startTime)
                .params("typeAlias", addActActivity.typeAlias)
                .params("target", addActActivity.target)
                .params("prop", addActActivity.prop)
                .params("place", addActActivity.place)
                .params("organizer", addActActivity.organizer)
                .params("undertaker", addActActivity.undertaker)
                .params("coOrganizer", addActActivity.coOrganizer)
                .params("chargeMan", addActActivity.chargeMan)
                .params("riskControl", addActActivity.riskControl)
                .params("listProcess", new Gson().toJson(addActActivity.listProcess))
                .params("listFunds", new Gson().toJson(addActActivity.listFunds))
                .params("operatorId", Urls.USER_ID);
        request.execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                // The response may arrive after the fragment has been detached; in that case the
                // null check skips both the toast and finish(). Otherwise the whole host activity
                // closes, ending the flow.
                if (ActRiskControlFragment.this.getActivity() != null) {
                    ToastUtil.showShort(ActRiskControlFragment.this.getContext().getApplicationContext(), "发布成功");
                    ActRiskControlFragment.this.getActivity().finish();
                }
            }

            @Override
            public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                // Errors get only the superclass handling; the page stays open, so the same step
                // can be submitted again.
                super.onError(response);
            }
        });
    }

    private void httpUpdataAct() {
        // Carries the same parameters as the create request plus id, taken from the host's actId,
        // which identifies the record to change.
        PostRequest<JECHealthResponse<ApprovalBean>> request = OkGo.<JECHealthResponse<ApprovalBean>>post(Urls.UpdateActivity)
                .params("activityTitle", addActActivity.activityTitle)
                .params("insId", addActActivity.ins_id)
                .params("endTime", addActActivity.endTime)
                .params("startTime", addActActivity.startTime)
                .params("typeAlias", addActActivity.typeAlias)
                .params("prop", addActActivity.prop)
                .params("target", addActActivity.target)
                .params("place", addActActivity.place)
                .params("organizer", addActActivity.organizer)
                .params("undertaker", addActActivity.undertaker)
                .params("coOrganizer", addActActivity.coOrganizer)
                .params("chargeMan", addActActivity.chargeMan)
                .params("riskControl", addActActivity.riskControl)
                .params("listProcess", new Gson().toJson(addActActivity.listProcess))
                .params("listFunds", new Gson().toJson(addActActivity.listFunds))
                .params("operatorId", Urls.USER_ID)
                .params("id", addActActivity.actId);
        request.execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                if (ActRiskControlFragment.this.getActivity() != null) {
                    ToastUtil.showShort(ActRiskControlFragment.this.getContext().getApplicationContext(), "修改成功");
                    ActRiskControlFragment.this.getActivity().finish();
                }
            }

            @Override
            public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                super.onError(response);
            }
        });
    }

    private void initViews() {
        this.et_risk_control = (EditText) getView().findViewById(R.id.et_risk_control);

        // In read mode the text box no longer takes focus from touch, but the event handler still
        // submits.
        if ("read".equals(addActActivity.type))
            et_risk_control.setFocusableInTouchMode(false);
    }

    public void clearEdit() {
        et_risk_control.setText("");
    }

    public void setActDetailData(ActivityInfoDetail activityInfoDetail) {
        // Only the risk-control text is taken from the record; the host's riskControl field is set
        // later, from this box, when event "4" arrives.
        et_risk_control.setText(activityInfoDetail.getRisk_control());
    }
}
