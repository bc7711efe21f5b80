/*
 * Shows one visit appointment, fetched by the id passed in the intent, and lets the user approve
 * or refuse it while it is pending. httpApprovalDetail fills the header and detail fields from the
 * response, and its status decides the label, icon and whether the refuse/approve bar is shown.
 * Refusing needs a non-empty reason from a dialog and sends status 3; approving asks for
 * confirmation and sends status 2 with an empty reason. After a successful update the view scrolls
 * to the top and the detail is fetched again, so the screen shows the status the server now
 * reports.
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

import java.text.DecimalFormat;

public class ApprovalDetailActivity extends BaseActivity {

    /**
     * Appointment id read from the intent extra named by ID; it is sent with both the detail
     * request and the update request.
     */
    String id;
    private static final String ID = "id";

    private ScrollView sl_view;
    private CircleImageView2 fm_avatar;
    private ImageView iv_status;
    private TextView tv_visitor_name;
    private TextView tv_step;
    private LinearLayout ll_handle;
    private TextView tv_station_name;
    private TextView tv_style_name;
    private TextView tv_visitoName;
    private TextView tv_idcard_num;
    private TextView tv_phone_num;
    private TextView tv_address;
    private TextView tv_elderly_name;
    private TextView tv_elderly_bed_address;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private TextView tv_duration_time;

    private TextView tv_refuse;
    private TextView tv_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_detail);
        id = getIntent().getStringExtra(ID);
        initView();

        httpApprovalDetail();
    }

    private void initView() {

        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("预约详情");
        sl_view = findViewById(R.id.sl_view);
        ll_handle = findViewById(R.id.ll_handle);
        fm_avatar = findViewById(R.id.fm_avatar);
        iv_status = findViewById(R.id.iv_status);
        tv_visitor_name = findViewById(R.id.tv_visitor_name);
        tv_step = findViewById(R.id.tv_step);
        tv_station_name = findViewById(R.id.tv_station_name);
        tv_style_name = findViewById(R.id.tv_style_name);
        tv_visitoName = findViewById(R.id.tv_visitoName);
        tv_idcard_num = findViewById(R.id.tv_idcard_num);
        tv_phone_num = findViewById(R.id.tv_phone_num);
        tv_address = findViewById(R.id.tv_address);
        tv_elderly_name = findViewById(R.id.tv_elderly_name);
        tv_elderly_bed_address = findViewById(R.id.tv_elderly_bed_address);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        tv_duration_time = findViewById(R.id.tv_duration_time);
        tv_refuse = findViewById(R.id.tv_refuse);
        tv_ok = findViewById(R.id.tv_ok);
        // Refuse opens a reason dialog: an empty reason only shows a toast and leaves the dialog
        // open, while a filled one sends status 3 with that reason and closes it.
        tv_refuse.setOnClickListener(v ->{
            new RefusedReasonDialog(ApprovalDetailActivity.this) {
                @Override
                public void ok(String reason) {
                    if (TextUtils.isEmpty(reason)){
                        ToastUtils.showShortToast("请填写拒绝理由");
                    }else {
                        // ApprovalDetailActivity.this.id names the activity's field explicitly
                        // from inside the anonymous dialog subclass.
                        httpHandleApproval(ApprovalDetailActivity.this.id, "3", reason);
                        dismiss();
                    }
                }
            }.show();

        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new CancelOrOkDialog(ApprovalDetailActivity.this, "确定要审核通过吗？") {
                    @Override
                    public void ok() {
                        super.ok();
                        httpHandleApproval(ApprovalDetailActivity.this.id, "2", "");
                        dismiss();
                    }
                }.show();
            }
        });
    }

    /**
     * Each field is set only when the server value is non-empty, so a missing value keeps whatever
     * the layout or an earlier load put there.
     */
    private void httpApprovalDetail() {

        GetRequest getRequest = OkGo.<JECHealthResponse<ApprovalDetailBean>>get(Urls.GETDETAIL).tag(this);
        getRequest.params("id", id);
        getRequest.execute(new JsonCallback<JECHealthResponse<ApprovalDetailBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<ApprovalDetailBean>> response) {

                if (!TextUtils.isEmpty(response.body().data.getVisitor_photo())) {
                    Glide.with(ApprovalDetailActivity.this).load(response.body().data.getVisitor_photo()).into(fm_avatar);
                }
                // Status 1 is pending and the only state that shows the handling bar; 3 is
                // refused; any other non-empty value is shown as approved, and an empty status
                // leaves label, icon and bar unchanged.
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
                if (!TextUtils.isEmpty(response.body().data.getIns_name())) {
                    tv_station_name.setText(response.body().data.getIns_name());
                }
                if (!TextUtils.isEmpty(response.body().data.getType_alias_name())) {
                    tv_style_name.setText(response.body().data.getType_alias_name());
                }
                // The visitor name fills both the header and the detail row.
                if (!TextUtils.isEmpty(response.body().data.getVisitor_name())) {
                    tv_visitoName.setText(response.body().data.getVisitor_name());
                    tv_visitor_name.setText(response.body().data.getVisitor_name());
                }
                if (!TextUtils.isEmpty(response.body().data.getVisitor_idcard())) {
                    tv_idcard_num.setText(StringUtil.idCardHide(response.body().data.getVisitor_idcard()));
                }
                if (!TextUtils.isEmpty(response.body().data.getVisitor_phone())) {
                    tv_phone_num.setText(response.body().data.getVisitor_phone());
                }
                if (!TextUtils.isEmpty(response.body().data.getAddress())) {
                    // Commas are removed from the address, e.g. "A,B,C" is shown as "ABC".
                    tv_address.setText(response.body().data.getAddress().replaceAll(",", ""));
                }
                if (!TextUtils.isEmpty(response.body().data.getOld_name())) {
                    tv_elderly_name.setText(response.body().data.getOld_name());
                }
                // Cleared first because this method runs again after each update, and append would
                // otherwise add the parts after the old text. Non-empty parts are joined with
                // dashes, e.g. building 1, floor 2, room 201 and bed 3 give 1-2-201-3.
                tv_elderly_bed_address.setText("");
                if (!TextUtils.isEmpty(response.body().data.getBuild_name())){
                    tv_elderly_bed_address.append(response.body().data.getBuild_name()+"-");
                }
                if (!TextUtils.isEmpty(response.body().data.getFloor_name())){
                    tv_elderly_bed_address.append(response.body().data.getFloor_name()+"-");
                }
                if (!TextUtils.isEmpty(response.body().data.getRoom_name())){
                    tv_elderly_bed_address.append(response.body().data.getRoom_name()+"-");
                }
                if (!TextUtils.isEmpty(response.body().data.getBed_name())){
                    tv_elderly_bed_address.append(response.body().data.getBed_name());
                }
                if (!TextUtils.isEmpty(response.body().data.getPlan_start_time())) {
                    tv_start_time.setText(response.body().data.getPlan_start_time());
                }
                if (!TextUtils.isEmpty(response.body().data.getPlan_end_time())) {
                    tv_end_time.setText(response.body().data.getPlan_end_time());
                }
                if (!TextUtils.isEmpty(response.body().data.getPlan_total_duration())) {
                    // The duration is taken as seconds: dividing the long by 60 gives whole
                    // minutes (integer division drops leftover seconds), then /60.0 gives hours;
                    // 5400 gives 90 then 1.5, shown as 1.5小时, and 3630 gives 60 then 1.0. Text
                    // that is not a whole number makes Long.valueOf throw.
                    double h = (Long.valueOf(response.body().data.getPlan_total_duration())) / 60 / 60.0;
                    // "##.#" keeps at most one decimal place and drops a trailing zero, so 1.0 is
                    // shown as 1.
                    DecimalFormat df = new DecimalFormat("##.#");
                    String hour = df.format(h);
                    tv_duration_time.setText(hour + "小时");
                }
            }

            @Override
            public void onError(Response<JECHealthResponse<ApprovalDetailBean>> response) {
                // On failure only a toast is shown; the fields keep their previous values.
                ToastUtils.showShortToast("获取详情失败，请重试");
            }
        });
    }

    /**
     * Sends the audit decision: state is the new status code, reason the opinion text, and
     * Urls.USER_ID goes out as operatorId.
     */
    final void httpHandleApproval(String id, String state, String reason) {

        // The response is typed as an ApprovalBean wrapper, but only whether the call succeeded is
        // used; its body is not read.
        PostRequest postRequest = OkGo.<JECHealthResponse<ApprovalBean>>post(Urls.UPDATEAUDIT).tag(this);
        postRequest.params("id", id);
        postRequest.params("operatorId", Urls.USER_ID);
        postRequest.params("status", state);
        postRequest.params("auditOpinion", reason);
        postRequest.execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                // Scrolling to the top before reloading brings the status header back into view.
                sl_view.scrollTo(0, 0);
                httpApprovalDetail();
            }

            @Override
            public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                // No reload happens on failure, so the handling bar stays and the action can be
                // tried again.
                ToastUtils.showShortToast("操作失败，请重试");
            }
        });
    }
}
