/*
 * Shows one service record, looked up by the id extra. It loads the record's person, photo,
 * duration and option list into a list, with a footer naming the staff member. initView must run
 * before initData so that iv_face, footView and tv_server_name_back exist when the response
 * arrives.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.ServicePicNewAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.DetailServiceRecordBean;
import com.cyratra.longhomeforuser.utils.TimeUtil;
import com.cyratra.longhomeforuser.view.CircleImageView2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 服务内容
 */
public class DetailedServiceRecordContentActivity extends BaseActivity {
    private String id;
    private CircleImageView2 iv_face;
    private View footView;
    private TextView tv_server_name_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_record_content);
        // Without the extra, id is null and the request is sent with a null id.
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    private void initData() {
        OkGo.<JECHealthResponse<DetailServiceRecordBean>>get(Urls.GetInfoById)
                .params("id", id)
                .execute(new JsonCallback<JECHealthResponse<DetailServiceRecordBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<DetailServiceRecordBean>> response) {
                        DetailServiceRecordBean data = response.body().data;
                        //老人名字和年龄
                        ((TextView) findViewById(R.id.tv_server_name_and_age))
                                .setText(data.getUsername() + " " + (TextUtils.isEmpty(data.getAge()) ? "" : data.getAge() + "岁"));
                        if (!TextUtils.isEmpty(data.getPhoto()))
                            Glide.with(DetailedServiceRecordContentActivity.this).load(data.getPhoto()).into(iv_face);
                        // If both photos are present, the face photo is requested second for the
                        // same view, and Glide replaces the earlier request, so the face photo is
                        // the one displayed.
                        if (!TextUtils.isEmpty(data.getFace_photo()))
                            Glide.with(DetailedServiceRecordContentActivity.this).load(data.getFace_photo()).into(iv_face);
                        String timeDifference = TimeUtil.getTimeDifference(data.getStart_time(), data.getEnd_time());
                        ((TextView) findViewById(R.id.tv_time)).setText("服务时长" + timeDifference);
                        // Names longer than two characters show only their last two, for example
                        // "ABCD" becomes "CD". Shorter or empty names are shown as they are, and
                        // that includes null.
                        if (!TextUtils.isEmpty(data.getServer_username()) && data.getServer_username().length() > 2) {
                            tv_server_name_back.setText(data.getServer_username().substring(data.getServer_username().length() - 2, data.getServer_username().length()));
                        } else {
                            tv_server_name_back.setText(data.getServer_username());
                        }
                        // The record suffix is added only for a non-empty name. Otherwise the
                        // footer's name view keeps its layout text.
                        if (!TextUtils.isEmpty(data.getServer_username()))
                            ((TextView) footView.findViewById(R.id.tv_server_name)).setText(data.getServer_username() + "记录");
                        ((TextView) footView.findViewById(R.id.tv_time)).setText(data.getEnd_time());
                        RecyclerView rv_content = findViewById(R.id.rv_content);
                        rv_content.setLayoutManager(new LinearLayoutManager(DetailedServiceRecordContentActivity.this));
                        ServicePicNewAdapter servicePicAdapter = new ServicePicNewAdapter(data.getOptionList());
                        rv_content.setAdapter(servicePicAdapter);
                        // The footer is inflated once in initView and attached to the adapter
                        // built for this response.
                        servicePicAdapter.addFooterView(footView);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<DetailServiceRecordBean>> response) {
                        super.onError(response);
                    }
                });
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("服务内容");
        iv_face = findViewById(R.id.iv_face);
        // The footer is inflated without a parent because the adapter attaches it later as a list
        // footer.
        footView = LayoutInflater.from(this).inflate(R.layout.activity_service_form_record_detail_footer, null);
        tv_server_name_back = footView.findViewById(R.id.tv_server_name_back);
    }
}
