/*
 * Shows one service record passed as the serializable "data" extra: the served person's name, age
 * and photo, the service duration, the record's option list, and a footer with the server's name
 * and the end time. Everything is filled once in initView; nothing is fetched afterwards.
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
import com.cyratra.longhomeforuser.adapter.ServiceFormPicNewAdapter;
import com.cyratra.longhomeforuser.model.ServiceFormRecordBeanNew;
import com.cyratra.longhomeforuser.utils.TimeUtil;
import com.cyratra.longhomeforuser.view.CircleImageView2;

/**
 * 服务记录详情
 */
public class ServiceFormRecordNewDetailActivity extends BaseActivity {
    /**
     * Must be supplied under "data"; every field below is read from it without a null check.
     */
    private ServiceFormRecordBeanNew.MemberBean memberBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberBean = (ServiceFormRecordBeanNew.MemberBean) getIntent().getSerializableExtra("data");
        setContentView(R.layout.activity_service_form_record_detail);
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("服务记录");
        ((TextView) findViewById(R.id.tv_server_name_and_age)).setText(memberBean.getUsername() + " " + (TextUtils.isEmpty(memberBean.getAge()) ? "" : memberBean.getAge() + "岁"));
        CircleImageView2 iv_face = findViewById(R.id.iv_face);
        // photo is loaded first and face_photo second into the same view. When both are set, the
        // later Glide request replaces the earlier one, so face_photo is shown.
        if (!TextUtils.isEmpty(memberBean.getPhoto())) {
            Glide.with(this).load(memberBean.getPhoto()).into(iv_face);
        }
        if (!TextUtils.isEmpty(memberBean.getFace_photo())) {
            Glide.with(this).load(memberBean.getFace_photo()).into(iv_face);
        }
        // Duration is computed by TimeUtil from the start and end time strings.
        String timeDifference = TimeUtil.getTimeDifference(memberBean.getStart_time(), memberBean.getEnd_time());
        ((TextView) findViewById(R.id.tv_time)).setText("服务时长" + timeDifference);
        RecyclerView rv_content = findViewById(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(ServiceFormRecordNewDetailActivity.this));
        ServiceFormPicNewAdapter adapter = new ServiceFormPicNewAdapter(memberBean.getOptionList());
        rv_content.setAdapter(adapter);
        // Inflated without a parent, so the footer's root layout attributes are not applied. It is
        // added below the option rows.
        View footerView = LayoutInflater.from(this).inflate(R.layout.activity_service_form_record_detail_footer, null);
        TextView tv_server_name_back = footerView.findViewById(R.id.tv_server_name_back);
        // Names longer than two characters show only their last two; for example, a five-character
        // name shows its fourth and fifth characters. Shorter names are shown as they are.
        if (!TextUtils.isEmpty(memberBean.getServer_username()) && memberBean.getServer_username().length() > 2) {
            tv_server_name_back.setText(memberBean.getServer_username().substring(memberBean.getServer_username().length() - 2, memberBean.getServer_username().length()));
        } else {
            tv_server_name_back.setText(memberBean.getServer_username());
        }
        // The record label is set only for a non-empty name; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(memberBean.getServer_username())) {
            ((TextView) footerView.findViewById(R.id.tv_server_name)).setText(memberBean.getServer_username() + "记录");
        }
        ((TextView) footerView.findViewById(R.id.tv_time)).setText(memberBean.getEnd_time());
        adapter.addFooterView(footerView);
    }
}
