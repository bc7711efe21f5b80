/*
 * Shows one approval record fetched by id and lets the user approve or refuse it. onCreate reads
 * the id from the intent, binds the views, then fetches the detail. The GET callback fills the
 * status, person, organisation, bed, time and health-code views, and shows the action bar only
 * while the status is "1". Approve and refuse each go through a dialog into httpHandleApproval.
 * That method posts the new status and, on success, fetches the detail again, so the screen shows
 * the state the server now returns.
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
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.utils.ZXingUtils;
import com.cyratra.longhomeforuser.view.CircleImageView2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class ReturnApprovalDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the record id; the same id is sent to both the detail request and the
     * approval post.
     */
    private static final String ID = "id";
    private ScrollView sl_view;
    private View view_blank2;
    private LinearLayout ll_handle;
    private CircleImageView2 fm_avatar;
    private ImageView iv_status;
    private TextView tv_step;
    private TextView tv_old_name;
    private TextView tv_station_name;
    private TextView tv_station_area;
    private TextView tv_leave_reason;
    private TextView tv_leave_time;
    private TextView tv_return_time;
    private TextView tv_health_code_status;
    private ImageView iv_health_code_pic;
    private TextView tv_elderly_name;
    private TextView tv_elderly_bed_address;
    private TextView tv_refuse;
    private TextView tv_ok;

    /**
     * Read once in onCreate; getStringExtra gives null when the extra is absent. The value is
     * reused unchanged for every reload and approval post.
     */
    String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_approval_detail);
        // The id must be read before httpApprovalDetail runs, because that request sends it as its
        // only parameter.
        id = getIntent().getStringExtra(ID);
        initView();
        httpApprovalDetail();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener((View v) -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("预约详情");

        sl_view = findViewById(R.id.sl_view);
        view_blank2 = findViewById(R.id.view_blank2);
        ll_handle = findViewById(R.id.ll_handle);
        fm_avatar = findViewById(R.id.fm_avatar);
        iv_status = findViewById(R.id.iv_status);
        tv_step = findViewById(R.id.tv_step);
        tv_old_name = findViewById(R.id.tv_old_name);
        tv_station_name = findViewById(R.id.tv_station_name);
        tv_station_area = findViewById(R.id.tv_station_area);
        tv_leave_reason = findViewById(R.id.tv_leave_reason);
        tv_leave_time = findViewById(R.id.tv_leave_time);
        tv_return_time = findViewById(R.id.tv_return_time);
        tv_health_code_status = findViewById(R.id.tv_health_code_status);
        iv_health_code_pic = findViewById(R.id.iv_health_code_pic);
        tv_elderly_name = findViewById(R.id.tv_elderly_name);
        tv_elderly_bed_address = findViewById(R.id.tv_elderly_bed_address);
        tv_refuse = findViewById(R.id.tv_refuse);
        tv_ok = findViewById(R.id.tv_ok);


        // Refusing needs a reason. An empty one only shows a toast and keeps the dialog open so
        // the user can type it. Otherwise status "3" is posted with the reason as the audit
        // opinion and the dialog closes.
        tv_refuse.setOnClickListener((View v) -> {
            RefusedReasonDialog refusedReasonDialog = new RefusedReasonDialog(ReturnApprovalDetailActivity.this) {
                @Override
                public void ok(String reason) {
                    if (TextUtils.isEmpty(reason)) {
                        ToastUtils.showShortToast("请填写拒绝理由");
                    } else {
                        httpHandleApproval(id, "3", reason);
                        dismiss();
                    }
                }
            };
            refusedReasonDialog.show();
        });

        // Approval asks for confirmation, then posts status "2" with an empty audit opinion. On
        // load, "2" is not checked directly: any status other than "1" or "3" is shown as passed.
        tv_ok.setOnClickListener((View v) -> {
            CancelOrOkDialog cancelOrOkDialog = new CancelOrOkDialog(ReturnApprovalDetailActivity.this, "确定要审核通过吗？") {
                @Override
                public void ok() {
                    super.ok();
                    httpHandleApproval(id, "2", "");
                    dismiss();
                }
            };
            cancelOrOkDialog.show();
        });

    }

    /**
     * Writes each non-empty field of the reply into its view, and a field that comes back empty
     * leaves the view's current text. The bed address and the two times are the exception: they
     * are cleared first and rebuilt, so a reload after approval does not append to the old text.
     */
    private void httpApprovalDetail() {
        GetRequest request = OkGo.get(Urls.ReturnCourtyardDetail).tag(this);
        request.params("id", id);
        request.execute(new JsonCallback<JECHealthResponse<ApprovalDetailBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<ApprovalDetailBean>> response) {
                if (!TextUtils.isEmpty(response.body().data.getPhoto())) {
                    Glide.with(ReturnApprovalDetailActivity.this).load(response.body().data.getPhoto()).into(fm_avatar);
                }
                // An empty status leaves the step label, the status icon and the action bar's
                // visibility as they were; "1" is the only value that shows the approve and refuse
                // buttons.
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

                if (!TextUtils.isEmpty(response.body().data.getIns_region_merge_name())) {
                    tv_station_area.setText(response.body().data.getIns_region_merge_name());
                }
                if (!TextUtils.isEmpty(response.body().data.getIns_name())) {
                    tv_station_name.setText(response.body().data.getIns_name());
                }
                if (!TextUtils.isEmpty(response.body().data.getOld_name())) {
                    tv_elderly_name.setText(response.body().data.getOld_name());
                    tv_old_name.setText(response.body().data.getOld_name());
                }
                // Each of building, floor and room that is present is followed by a dash, and the
                // bed comes last. For example, building A, floor 3, room 301 and bed 2 give
                // A-3-301-2.
                tv_elderly_bed_address.setText("");
                if (!TextUtils.isEmpty(response.body().data.getBuild_name())) {
                    tv_elderly_bed_address.append(response.body().data.getBuild_name() + "-");
                }
                if (!TextUtils.isEmpty(response.body().data.getFloor_name())) {
                    tv_elderly_bed_address.append(response.body().data.getFloor_name() + "-");
                }
                if (!TextUtils.isEmpty(response.body().data.getRoom_name())) {
                    tv_elderly_bed_address.append(response.body().data.getRoom_name() + "-");
                }
                if (!TextUtils.isEmpty(response.body().data.getBed_name())) {
                    tv_elderly_bed_address.append(response.body().data.getBed_name());
                }
                if (!TextUtils.isEmpty(response.body().data.getLeave_reason())) {
                    tv_leave_reason.setText(response.body().data.getLeave_reason());
                }
                // A day and a time are joined by three spaces. With only the time present, the
                // text starts with those spaces.
                tv_leave_time.setText("");
                if (!TextUtils.isEmpty(response.body().data.getLeave_day())) {
                    tv_leave_time.append(response.body().data.getLeave_day());
                }
                if (!TextUtils.isEmpty(response.body().data.getLeave_time())) {
                    tv_leave_time.append("   " + response.body().data.getLeave_time());
                }
                tv_return_time.setText("");
                if (!TextUtils.isEmpty(response.body().data.getEstimate_arrival_day())) {
                    tv_return_time.append(response.body().data.getEstimate_arrival_day());
                }
                if (!TextUtils.isEmpty(response.body().data.getEstimate_arrival_time())) {
                    tv_return_time.append("   " + response.body().data.getEstimate_arrival_time());
                }
                // Any color other than "red" or "yellow", unknown values included, is shown as a
                // green code. In each case the QR image is built from getVisitor_qrcode_id at 200
                // by 200 pixels in the matching color resource and loaded through Glide.
                if (!TextUtils.isEmpty(response.body().data.getVisitor_qrcode_color())) {
                    if ("red".equals(response.body().data.getVisitor_qrcode_color())) {
                        tv_health_code_status.setText("红码");
                        Glide.with(ReturnApprovalDetailActivity.this).load(ZXingUtils.createQRImage(response.body().data.getVisitor_qrcode_id(), 200, 200, ContextCompat.getColor(ReturnApprovalDetailActivity.this, R.color.color_e53333))).into(iv_health_code_pic);
                    } else if ("yellow".equals(response.body().data.getVisitor_qrcode_color())) {
                        tv_health_code_status.setText("黄码");
                        Glide.with(ReturnApprovalDetailActivity.this).load(ZXingUtils.createQRImage(response.body().data.getVisitor_qrcode_id(), 200, 200, ContextCompat.getColor(ReturnApprovalDetailActivity.this, R.color.color_ff9900))).into(iv_health_code_pic);
                    } else {
                        tv_health_code_status.setText("绿码");
                        Glide.with(ReturnApprovalDetailActivity.this).load(ZXingUtils.createQRImage(response.body().data.getVisitor_qrcode_id(), 200, 200, ContextCompat.getColor(ReturnApprovalDetailActivity.this, R.color.color_009900))).into(iv_health_code_pic);
                    }
                }
            }

            @Override
            public void onError(Response<JECHealthResponse<ApprovalDetailBean>> response) {
                // A failed load only shows a toast; the views keep their layout defaults or the
                // values from an earlier successful load.
                ToastUtils.showShortToast("获取详情失败，请重试");
            }
        });
    }

    /**
     * Posts the decision for the record: status "2" approves and "3" refuses. operatorId comes
     * from the shared Urls.USER_ID value, not from this screen.
     */
    final void httpHandleApproval(String id, String status, String auditOpinion) {
        PostRequest request = OkGo.post(Urls.ReturnCourtyardApproval).tag(this);
        request.params("id", id);
        request.params("operatorId", Urls.USER_ID);
        request.params("status", status);
        request.params("auditOpinion", auditOpinion);
        request.execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {

            @Override
            public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                // Resets the scroll position and then reloads. The new status, and whether the
                // action bar shows, are taken from the server's reply rather than set locally.
                sl_view.scrollTo(0, 0);
                httpApprovalDetail();
            }

            @Override
            public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                // On failure nothing is reloaded, and the dialog was already dismissed, so the
                // user must press the button again to retry.
                ToastUtils.showShortToast("提交失败，请重试");
            }
        });
    }

}
