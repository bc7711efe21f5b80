/*
 * Detail screen for one leave request, whose id comes from the "id" intent extra. On open it loads
 * the record, fills the avatar, status, names, contact, bed and leave period, and shows the
 * approve and refuse buttons only while the status is "1". Refusing needs a typed reason and posts
 * status "3"; approving needs a confirmation and posts status "2". A successful post reloads the
 * detail, so the screen always reflects the server's state.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.dialog.CancelOrOkDialog;
import com.cyratra.longhomeforuser.dialog.RefusedReasonDialog;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ApprovalBean;
import com.cyratra.longhomeforuser.model.ApprovalDetailBean;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.CircleImageView2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/**
 * 请假审核详情
 *
 */
public class LeaveApprovalDetailActivity extends BaseActivity {
    /**
     * Intent extra key for the record id.
     */
    private static  final String ID ="id";
    private TextView tv_step;
    private TextView tv_leave_older_name;
    private TextView tv_station_name;
    private TextView tv_name;
    private TextView tv_contact_way;
    private TextView tv_guardian_name;
    private TextView tv_older_bed_value;
    private TextView tv_leave_time_value;
    private TextView tv_leave_reason;
    private TextView tv_refuse;
    private TextView tv_ok;
    private CircleImageView2 fm_avatar;
    private ImageView iv_status;
    private LinearLayout ll_handle;
    private ScrollView sl_view;
    /**
     * Record id read in onCreate and used both to load the detail and to post the audit.
     */
    String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval_detail);
        id = getIntent().getStringExtra(ID);
        initView();
        httpApprovalDetail();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v->
                finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("请假审核详情");
        sl_view = (ScrollView) findViewById(R.id.sl_view) ;
        ll_handle = (LinearLayout) findViewById(R.id.ll_handle);
        fm_avatar = (CircleImageView2) findViewById(R.id.fm_avatar);
        iv_status = (ImageView) findViewById(R.id.iv_status);
        tv_step = (TextView) findViewById(R.id.tv_step);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_station_name = (TextView) findViewById(R.id.tv_station_name);
        tv_leave_older_name = (TextView) findViewById(R.id.tv_leave_older_name);
        tv_leave_time_value = (TextView) findViewById(R.id.tv_leave_time_value);
        tv_leave_reason = (TextView) findViewById(R.id.tv_leave_reason);
        tv_older_bed_value = (TextView) findViewById(R.id.tv_older_bed_value);
        tv_guardian_name = (TextView) findViewById(R.id.tv_guardian_name);
        tv_contact_way = (TextView) findViewById(R.id.tv_contact_way);
        tv_refuse = (TextView) findViewById(R.id.tv_refuse);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        // An empty reason only shows a toast and leaves the dialog open; otherwise status "3" is
        // posted with the reason and the dialog closes at once, without waiting for the server.
        tv_refuse.setOnClickListener(v->
                new RefusedReasonDialog(this){
                    @Override
                    public void ok(String reson){
                        if (TextUtils.isEmpty(reson))
                            ToastUtils.showShortToast("请填写拒绝理由");
                        else {
                            httpHandleApproval(id, "3", reson);
                            dismiss();
                        }
                    }
                }.show()
        );
        // After confirmation, status "2" is posted with an empty opinion, and the dialog closes
        // right away.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CancelOrOkDialog(LeaveApprovalDetailActivity.this,"确定要审核通过吗？"){
                    @Override
                    public void ok() {
                        super.ok();
                        httpHandleApproval(id,"2","");
                        dismiss();
                    }
                }.show();
            }
        });

    }

    /**
     * Loads the record by id; it runs on open and again after each successful audit.
     */
    private void httpApprovalDetail() {
        GetRequest getRequest = OkGo.<JECHealthResponse<ApprovalDetailBean>>
                get(Urls.GetLeaveApprovalDetail).tag(this).params("id",
                id);
        getRequest.execute(new JsonCallback<JECHealthResponse<ApprovalDetailBean>>() {

            @Override
            public void onSuccess(Response<JECHealthResponse<ApprovalDetailBean>> response) {
                // Reads body().data without a null check. Each field is set only when it is not
                // empty, so an empty value keeps whatever the view held before.
                if (!TextUtils.isEmpty(response.body().data.getPhoto()))
                    Glide.with(LeaveApprovalDetailActivity.this).load(response.body().data.getPhoto()).into(fm_avatar);
                // "1" means pending and shows the buttons, "3" means refused, and any other
                // non-empty value is shown as passed; an empty status changes nothing.
                if (!TextUtils.isEmpty(response.body().data.getStatus())) {
                    if ("1".equals(response.body().data.getStatus())){
                        tv_step.setText("待审核");
                        iv_status.setImageResource(R.mipmap.approval_wait);
                        ll_handle.setVisibility(View.VISIBLE);
                    }else if ("3".equals(response.body().data.getStatus())) {
                        tv_step.setText("审核不通过");
                        iv_status.setImageResource(R.mipmap.approval_refused);
                        ll_handle.setVisibility(View.GONE);
                    }else {
                        tv_step.setText("审核通过");
                        iv_status.setImageResource(R.mipmap.approval_pass);
                        ll_handle.setVisibility(View.GONE);
                    }
                }
                if (!TextUtils.isEmpty(response.body().data.getIns_name())) {
                    tv_station_name.setText(response.body().data.getIns_name());
                }
                if (!TextUtils.isEmpty(response.body().data.getOld_name())) {
                    tv_leave_older_name.setText(response.body().data.getOld_name());
                }
                if (!TextUtils.isEmpty(response.body().data.getGuardian_phone())) {
                    // The phone number goes through StringUtil.phoneHide before it is shown.
                    tv_contact_way.setText(StringUtil.phoneHide(response.body().data.getGuardian_phone()));
                }
                if (!TextUtils.isEmpty(response.body().data.getGuardian_name())) {
                    tv_guardian_name.setText(response.body().data.getGuardian_name());
                    // The guardian name fills two views, the header name and the guardian row.
                    tv_name.setText(response.body().data.getGuardian_name());
                }
                // Cleared first because later steps append, and a reload after an audit would
                // otherwise add the text again. Example: build "A", floor "2", room "201", bed "3"
                // gives "A-2-201-3"; with no bed it ends as "A-2-201-".
                tv_older_bed_value.setText("");
                if (!TextUtils.isEmpty(response.body().data.getBuild_name())) {
                    tv_older_bed_value.append(response.body().data.getBuild_name()+"-");
                }
                if (!TextUtils.isEmpty(response.body().data.getFloor_name())) {
                    tv_older_bed_value.append(response.body().data.getFloor_name()+"-");
                }
                if (!TextUtils.isEmpty(response.body().data.getRoom_name())) {
                    tv_older_bed_value.append(response.body().data.getRoom_name()+"-");
                }
                if (!TextUtils.isEmpty(response.body().data.getBed_name())){
                    tv_older_bed_value.append(response.body().data.getBed_name());
                }
                // Cleared for the same reason. Leave day D1, time T1, back day D2 and time T2 give
                // "D1 T1-D2 T2".
                tv_leave_time_value.setText("");
                if (!TextUtils.isEmpty(response.body().data.getLeave_day())) {
                    tv_leave_time_value.append(response.body().data.getLeave_day()+" ");
                }
                if (!TextUtils.isEmpty(response.body().data.getLeave_time())) {
                    tv_leave_time_value.append(response.body().data.getLeave_time()+"-");
                }
                if (!TextUtils.isEmpty(response.body().data.getBack_day())) {
                    tv_leave_time_value.append(response.body().data.getBack_day()+" ");
                }
                if (!TextUtils.isEmpty(response.body().data.getBack_time())){
                    tv_leave_time_value.append(response.body().data.getBack_time());
                }
                if (!TextUtils.isEmpty(response.body().data.getLeave_reason())) {
                    tv_leave_reason.setText(response.body().data.getLeave_reason());
                }

            }

            @Override
            public void onError(Response<JECHealthResponse<ApprovalDetailBean>> response) {
                // On failure only a toast appears, and the fields keep their current contents.
                ToastUtils.showShortToast("获取详情失败，请重试");
            }
        });
    }

    /**
     * Posts the audit for the record: the current user from Urls.USER_ID as operator, status "2"
     * or "3", and the opinion, which is empty when approving.
     */
    final void httpHandleApproval(String id,String status,String auditOpinion){

        PostRequest postRequest = OkGo.
                <JECHealthResponse<ApprovalBean>>post(Urls.LeaveApprovalUpdateAudit).
                tag(this).
                params("id",id).
                params("operatorId",Urls.USER_ID).
                params("status",status).
                params("auditOpinion",auditOpinion);
        postRequest.execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                // After a successful audit the view scrolls to the top and reloads the detail.
                // Status, icon and button visibility then follow the server, and the buttons hide
                // for any status other than "1". Errors only show a toast.
                sl_view.scrollTo(0,0);
                httpApprovalDetail();
            }

            @Override
            public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                // A failed post leaves the screen unchanged apart from the toast, so the buttons
                // stay usable for another try.
                ToastUtils.showShortToast("审核提交失败，请重试");
            }
        });
    }
}
