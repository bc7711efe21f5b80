/*
 * Shows one visitor appointment and lets the user approve or refuse it. onCreate reads the
 * appointment id from the intent, binds the views, then fetches the detail with a GET; the success
 * callback fills the views and shows the approve/refuse bar only while the status is pending.
 * Refusing needs a non-empty reason and sends status "3", while approving asks for confirmation
 * and sends status "2" with an empty opinion; both go through one POST. After a successful POST
 * the screen scrolls to the top and fetches the detail again, so the status, icon and buttons
 * reflect the new state.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.cyratra.longhomeforuser.utils.ZXingUtils;
import com.cyratra.longhomeforuser.view.CircleImageView2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class VisitorApprovalDetailActivity extends BaseActivity {

    /**
     * Single key used both to read the intent extra and as the query parameter name of the detail
     * request.
     */
    private static final String ID = "id";
    private ScrollView sl_view;
    private View view_blank2;
    private LinearLayout ll_handle;
    private CircleImageView2 fm_avatar;
    private ImageView iv_status;
    private TextView tv_step;
    private TextView tv_name;
    private TextView tv_station_name;
    private TextView tv_visitor_role;
    private TextView tv_visitor_name;
    private TextView tv_idcard_num;
    private TextView tv_contact_way;
    private ImageView iv_health_code_pic;
    private TextView tv_enter_reason;
    private TextView tv_health_code_status;
    private TextView tv_refuse;
    private TextView tv_ok;
    /**
     * Appointment id taken from the intent and shared by the detail request and both approval
     * actions; it is null if the extra is absent.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_approval_detail);
        // Views are bound before the request starts because the callbacks write into these fields.
        id = getIntent().getStringExtra(ID);
        initView();
        httpApprovalDetail();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("预约详情");
        sl_view = (ScrollView) findViewById(R.id.sl_view);
        view_blank2 = findViewById(R.id.view_blank2);
        ll_handle = (LinearLayout) findViewById(R.id.ll_handle);
        fm_avatar = (CircleImageView2) findViewById(R.id.fm_avatar);
        iv_status = (ImageView) findViewById(R.id.iv_status);
        tv_step = (TextView) findViewById(R.id.tv_step);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_station_name = (TextView) findViewById(R.id.tv_station_name);
        tv_visitor_role = (TextView) findViewById(R.id.tv_visitor_role);
        tv_visitor_name = (TextView) findViewById(R.id.tv_visitor_name);
        tv_idcard_num = (TextView) findViewById(R.id.tv_idcard_num);
        tv_contact_way = (TextView) findViewById(R.id.tv_contact_way);
        iv_health_code_pic = (ImageView) findViewById(R.id.iv_health_code_pic);
        tv_enter_reason = (TextView) findViewById(R.id.tv_enter_reason);
        tv_health_code_status = (TextView) findViewById(R.id.tv_health_code_status);
        tv_refuse = (TextView) findViewById(R.id.tv_refuse);
        tv_ok = (TextView) findViewById(R.id.tv_ok);

        // The refuse dialog stays open when the reason is empty, so the user can type one; only a
        // non-empty reason sends the request with status "3" and closes the dialog.
        tv_refuse.setOnClickListener(v ->
                new RefusedReasonDialog(this) {
                    @Override
                    public void ok(String reason) {
                        if (TextUtils.isEmpty(reason)) {
                            ToastUtils.showShortToast("请填写拒绝理由");
                        } else {
                            httpHandleApproval(id, "3", reason);
                            dismiss();
                        }

                    }
                }.show()
        );

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Approval asks for confirmation first; on OK it sends status "2" with an empty
                // opinion and closes the dialog.
                new CancelOrOkDialog(VisitorApprovalDetailActivity.this, "确定要审核通过吗？") {
                    @Override
                    public void ok() {
                        super.ok();
                        httpHandleApproval(id, "2", "");
                        dismiss();
                    }
                }.show();
            }
        });
    }

    /**
     * Loads the appointment detail for the current id and maps it onto the views. The request is
     * tagged with this activity, so it can be found by that tag later. It runs once at start and
     * again after each successful approval action.
     */
    private void httpApprovalDetail() {
        OkGo.<JECHealthResponse<ApprovalDetailBean>>get(Urls.GETDETAIL).tag(this)
                .params(ID, id)
                .execute(new JsonCallback<JECHealthResponse<ApprovalDetailBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalDetailBean>> response) {
                        // Each field is written only when non-empty; an empty value leaves
                        // whatever the view already showed, including text from an earlier load.
                        if (!TextUtils.isEmpty(response.body().data.getVisitor_photo()))
                            Glide.with(VisitorApprovalDetailActivity.this).load(response.body().data.getVisitor_photo()).into(fm_avatar);
                        // Status mapping: "1" is pending and shows the action bar, "3" is refused,
                        // and any other non-empty value, e.g. "2", falls into the passed branch.
                        // Both non-pending cases hide the action bar so a settled appointment
                        // cannot be handled again from here. An empty status leaves the step text,
                        // icon and bar untouched.
                        if (!TextUtils.isEmpty(response.body().data.getStatus())) {
                            if ("1".equals(response.body().data.getStatus())) {
                                tv_step.setText("待审核");
                                iv_status.setImageResource(R.mipmap.approval_wait);
                                ll_handle.setVisibility(View.VISIBLE);
                            } else if ("3".equals(response.body().data.getStatus())) {
                                tv_step.setText("审核不通过");
                                iv_status.setImageResource(R.mipmap.approval_refused);
                                ll_handle.setVisibility(View.GONE);
                            } else {
                                tv_step.setText("审核通过");
                                iv_status.setImageResource(R.mipmap.approval_pass);
                                ll_handle.setVisibility(View.GONE);
                            }
                        }
                        if (!TextUtils.isEmpty(response.body().data.getIns_name()))
                            tv_station_name.setText(response.body().data.getIns_name());
                        if (!TextUtils.isEmpty(response.body().data.getVisitor_role_name()))
                            tv_visitor_role.setText(response.body().data.getVisitor_role_name());
                        // The visitor name fills both the header name and the detail row.
                        if (!TextUtils.isEmpty(response.body().data.getVisitor_name())) {
                            tv_visitor_name.setText(response.body().data.getVisitor_name());
                            tv_name.setText(response.body().data.getVisitor_name());
                        }
                        // The ID card number goes through StringUtil.idCardHide before display
                        // rather than being shown as received.
                        if (!TextUtils.isEmpty(response.body().data.getVisitor_idcard()))
                            tv_idcard_num.setText(StringUtil.idCardHide(response.body().data.getVisitor_idcard()));
                        if (!TextUtils.isEmpty(response.body().data.getVisitor_phone()))
                            tv_contact_way.setText(response.body().data.getVisitor_phone());
                        if (!TextUtils.isEmpty(response.body().data.getVisitor_reason()))
                            tv_enter_reason.setText(response.body().data.getVisitor_reason());
                        // Health-code colour: "red" and "yellow" match exactly, and any other
                        // non-empty value, including an unexpected word, is shown as green. In
                        // each branch a 200 by 200 QR image is built from the visitor's code id,
                        // drawn in the matching colour resource, and loaded by Glide.
                        if (!TextUtils.isEmpty(response.body().data.getVisitor_qrcode_color())) {
                            if ("red".equals(response.body().data.getVisitor_qrcode_color())) {
                                tv_health_code_status.setText("红码");
                                Glide.with(VisitorApprovalDetailActivity.this).load(ZXingUtils.createQRImage(response.body().data.getVisitor_qrcode_id(), 200, 200, ContextCompat.getColor(VisitorApprovalDetailActivity.this, R.color.color_e53333))).into(iv_health_code_pic);
                            } else if ("yellow".equals(response.body().data.getVisitor_qrcode_color())) {
                                tv_health_code_status.setText("黄码");
                                Glide.with(VisitorApprovalDetailActivity.this).load(ZXingUtils.createQRImage(response.body().data.getVisitor_qrcode_id(), 200, 200, ContextCompat.getColor(VisitorApprovalDetailActivity.this, R.color.color_ff9900))).into(iv_health_code_pic);
                            } else {
                                tv_health_code_status.setText("绿码");
                                Glide.with(VisitorApprovalDetailActivity.this).load(ZXingUtils.createQRImage(response.body().data.getVisitor_qrcode_id(), 200, 200, ContextCompat.getColor(VisitorApprovalDetailActivity.this, R.color.color_009900))).into(iv_health_code_pic);
                            }
                        }
                    }

                    // On failure the views keep their previous contents and a toast says so.
                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalDetailBean>> response) {
                        ToastUtils.showShortToast("获取详情失败，请重试");
                    }
                });
    }

    /**
     * Sends the decision for one appointment: status "2" approves and "3" refuses, with the reason
     * as the audit opinion and Urls.USER_ID as the operator. The request is tagged with this
     * activity like the detail request.
     */
    final void httpHandleApproval(String id, String status, String auditOpinion) {
        OkGo.<JECHealthResponse<ApprovalBean>>post(Urls.UPDATEAUDIT).tag(this)
                .params("id", id)
                .params("operatorId", Urls.USER_ID)
                .params("status", status)
                .params("auditOpinion", auditOpinion)
                .execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                        // Scroll back to the top before reloading so the status header, which
                        // changes after a decision, is in view; the reload then hides the action
                        // bar once the status is no longer "1".
                        sl_view.scrollTo(0, 0);
                        httpApprovalDetail();
                    }

                    // On failure the views stay as they were and a toast says so. The dialog is
                    // already gone, so the still-visible buttons allow another try.
                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                        ToastUtils.showShortToast("操作失败，请重试");
                    }
                });
    }

}
