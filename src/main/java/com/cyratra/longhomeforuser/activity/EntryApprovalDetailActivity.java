/*
 * Shows one bed booking's details and lets the user approve or refuse it. onCreate reads the
 * booking id from the intent, builds the header and list, then requests the details. The response
 * fills the header views and replaces the adapter's list rows. The approve and refuse buttons open
 * dialogs that post a status through httpHandleApproval, and its success reloads the detail so the
 * status text and action bar are redrawn. The id field is shared by the detail query and the
 * decision post.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.EntryDetailAdapter;
import com.cyratra.longhomeforuser.dialog.CancelOrOkDialog;
import com.cyratra.longhomeforuser.dialog.RefusedReasonDialog;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ApprovalBean;
import com.cyratra.longhomeforuser.model.EntryApprovalDetailBean;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.CircleImageView2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class EntryApprovalDetailActivity extends BaseActivity {
    /**
     * Booking id from the launching intent, sent as "id" in both the detail query and the decision
     * post; stays null if the extra is absent.
     */
    String id;
    private RecyclerView rv_info;
    /**
     * Backing list handed to the adapter once; later loads clear and refill this same list so the
     * adapter's reference stays valid.
     */
    private List<EntryApprovalDetailBean.OldInfoBean> mDatas=new ArrayList<>();
    private EntryDetailAdapter entryDetailAdapter;
    private CircleImageView2 fm_avatar;
    private ImageView iv_status;
    private TextView tv_visitor_name;
    private TextView tv_step;
    private TextView tv__relation_ship;
    private TextView tv_room_type;
    private TextView tv_predict_time;
    private TextView tv_order_name;
    private TextView tv_station_name;
    private TextView tv_phone_num;
    private TextView tv_ok;
    private TextView tv_refuse;
    private LinearLayout ll_handle;
    /**
     * Used both as the intent extra key and as the query parameter name for the detail request.
     */
    private static final String ID="id";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_approval_detail);
        // Read before initView and the first request, so the dialog listeners and the query both
        // see the id.
        id=getIntent().getStringExtra(ID);
        initView();
        httpApprovalDetail();
    }

    private void initView() {

        findViewById(R.id.back).setOnClickListener(v->{
            finish();
        });
        ((TextView)findViewById(R.id.register_tv_title)).setText("床位预约详情");
        rv_info=findViewById(R.id.rv_info);
        ll_handle=findViewById(R.id.ll_handle);
        // The header is inflated without a parent and its views are looked up here, so the fields
        // exist before any response arrives to fill them.
        View view= LayoutInflater.from(this).inflate(R.layout.entry_approval_header,null);
        fm_avatar=view.findViewById(R.id.fm_avatar);
        iv_status=view.findViewById(R.id.iv_status);
        tv_visitor_name=view.findViewById(R.id.tv_visitor_name);
        tv_step=view.findViewById(R.id.tv_step);
        tv_station_name=view.findViewById(R.id.tv_station_name);
        tv_phone_num=view.findViewById(R.id.tv_phone_num);
        tv_order_name=view.findViewById(R.id.tv_order_name);
        tv__relation_ship=view.findViewById(R.id.tv__relation_ship);
        tv_room_type=view.findViewById(R.id.tv_room_type);
        tv_predict_time=view.findViewById(R.id.tv_predict_time);
        tv_refuse=findViewById(R.id.tv_refuse);
        tv_ok=findViewById(R.id.tv_ok);
        entryDetailAdapter=new EntryDetailAdapter(mDatas);
        // The header sits above the list rows; until data loads, only the header shows.
        entryDetailAdapter.addHeaderView(view);
        rv_info.setLayoutManager(new LinearLayoutManager(this));
        rv_info.setAdapter(entryDetailAdapter);




        // Refuse path: an empty reason only shows a toast and leaves the dialog open; otherwise
        // status "3" is posted with the reason and the dialog closes.
        tv_refuse.setOnClickListener(v->{
            new RefusedReasonDialog(this){
                @Override
                public void ok(String reason) {
                    if (TextUtils.isEmpty(reason)){
                        ToastUtils.showShortToast("请填写拒绝理由");
                    }else {
                        httpHandleApproval(EntryApprovalDetailActivity.this.id,"3",reason);
                        this.dismiss();
                    }
                }
            }.show();
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Approve path: after confirmation, status "2" is posted with an empty opinion and
                // the dialog is dismissed.
                CancelOrOkDialog cancelOrOkDialog=new CancelOrOkDialog(EntryApprovalDetailActivity.this,"确定要审核通过吗？"){
                    @Override
                    public void ok() {
                        super.ok();
                        httpHandleApproval(EntryApprovalDetailActivity.this.id,"2","");
                        this.dismiss();
                    }
                };
                cancelOrOkDialog.show();

            }
        });
    }

    private void httpApprovalDetail(){
        // The request is tagged with this activity and queries by the booking id.
        GetRequest<JECHealthResponse<EntryApprovalDetailBean>> request= OkGo.<JECHealthResponse<EntryApprovalDetailBean>>get(Urls.GetBedOrderDetail)
                .tag(this)
                .params(ID,id);

        request.execute(new JsonCallback<JECHealthResponse<EntryApprovalDetailBean>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<JECHealthResponse<EntryApprovalDetailBean>> response) {
                if (!TextUtils.isEmpty(response.body().data.getAppo().getPhoto())){
                    Glide.with(EntryApprovalDetailActivity.this)
                            .load(response.body().data.getAppo().getPhoto())
                                    .into(fm_avatar);

                }

                // Status "1" shows the pending text and the action bar. "3" shows refused and
                // hides the bar, and any other non-empty value shows passed. An empty status
                // leaves the header and bar as they were.
                if (!TextUtils.isEmpty(response.body().data.getAppo().getStatus())){
                    if ("1".equals(response.body().data.getAppo().getStatus())){
                        tv_step.setText("待审核");
                        iv_status.setImageResource(R.mipmap.approval_wait);
                        ll_handle.setVisibility(View.VISIBLE);
                    }else if ("3".equals(response.body().data.getAppo().getStatus())){
                        tv_step.setText("审核不通过");
                        iv_status.setImageResource(R.mipmap.approval_refused);
                        ll_handle.setVisibility(View.GONE);
                    }else {
                        tv_step.setText("审核通过");
                        iv_status.setImageResource(R.mipmap.approval_pass);
                        ll_handle.setVisibility(View.GONE);
                    }
                }

                if (!TextUtils.isEmpty(response.body().data.getAppo().getIns_name())){
                    tv_station_name.setText(response.body().data.getAppo().getIns_name());
                }

                if (!TextUtils.isEmpty(response.body().data.getAppo().getAppo_phone())){
                    // The phone number is shown only after passing through StringUtil.phoneHide.
                    tv_phone_num.setText(StringUtil.phoneHide(response.body().data.getAppo().getAppo_phone()));
                }

                // One name fills both the booker field and the large name at the top of the
                // header.
                if (!TextUtils.isEmpty(response.body().data.getAppo().getAppo_name())){
                    tv_order_name.setText(response.body().data.getAppo().getAppo_name());
                    tv_visitor_name.setText(response.body().data.getAppo().getAppo_name());
                }

                if (!TextUtils.isEmpty(response.body().data.getAppo().getRelation_ship())){
                    tv__relation_ship.setText(response.body().data.getAppo().getRelation_ship());
                }

                if (!TextUtils.isEmpty(response.body().data.getAppo().getGoods_name())){
                    tv_room_type.setText(response.body().data.getAppo().getGoods_name());
                }

                // Cleared first because the next lines append; without this, a reload after a
                // decision would tack the new text onto the old. Day and time are joined with no
                // separator, so day "A" and time "B" show as "AB".
                tv_predict_time.setText("");
                if (!TextUtils.isEmpty(response.body().data.getAppo().getEstimate_arrival_day())){
                    tv_predict_time.append(response.body().data.getAppo().getEstimate_arrival_day());
                }
                if (!TextUtils.isEmpty(response.body().data.getAppo().getEstimate_arrival_time())){
                    tv_predict_time.append(response.body().data.getAppo().getEstimate_arrival_time());
                }

                // The list is replaced rather than extended, so a reload after a decision does not
                // duplicate rows.
                mDatas.clear();
                mDatas.addAll(response.body().data.getOldMan());
                entryDetailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<JECHealthResponse<EntryApprovalDetailBean>> response) {
                super.onError(response);
                ToastUtils.showShortToast("加载失败，请重试");
            }
        });
    }

    /**
     * Posts the decision for the given booking id.
     */
    final void httpHandleApproval(String id,String status,String auditOpinion){
        // Status is forwarded as given ("2" from approve, "3" from refuse); operatorId comes from
        // Urls.USER_ID.
        PostRequest<JECHealthResponse<ApprovalBean>> postRequest=
                OkGo.<JECHealthResponse<ApprovalBean>>post(Urls.ReturnCourtyardApproval)
                        .tag(this)
                        .params("id",id)
                .params("operatorId",Urls.USER_ID)
                .params("status",status)
                .params("auditOpinion",auditOpinion);

        postRequest.execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<JECHealthResponse<ApprovalBean>> response) {
                // Scrolls back to the header before re-querying; the refreshed status keeps the
                // action bar only while it still reads "1". The response body is not read here;
                // the reload shows the outcome.
                rv_info.smoothScrollToPosition(0);
                httpApprovalDetail();

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<JECHealthResponse<ApprovalBean>> response) {
                super.onError(response);
                // Failure only shows a toast; the page keeps its current state and the bar stays
                // available for another try.
                ToastUtils.showShortToast("操作失败，请重试");
            }
        });
    }
}
