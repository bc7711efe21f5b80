/*
 * Lets the user pick one of the organisations held in the static Urls.insBeanList. The choice is
 * saved in UserInfo under "ins_id" and "ins_type"; "ins_id" is the key SOSActivity reads for its
 * requests. After a pick the screen finishes, and it first starts WorkTableActivity only when that
 * class's static instance is null.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.InsAdapter;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.UserBean;
import com.cyratra.longhomeforuser.model.UserInfo;

import java.util.List;

public class SelectInsActivity extends BaseActivity {

    private static final String INSINFO = "ins_info";
    private static final String INSID = "ins_id";
    private static final String INSTYPE = "ins_type";

    /**
     * Holds the same list object as Urls, so the adapter shows whatever that list contains when
     * this screen is created.
     */
    private List<UserBean.InsBean> insBean;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_ins);
        insBean = Urls.insBeanList;
        userInfo = new UserInfo(this);
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener((View v) -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("我的机构");

        RecyclerView rv_ins = findViewById(R.id.rv_ins);
        rv_ins.setLayoutManager(new LinearLayoutManager(this));

        InsAdapter insAdapter = new InsAdapter(insBean);
        rv_ins.setAdapter(insAdapter);
        insAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                userInfo.setUserInfo(INSID, insAdapter.getItem(position).getIns_id());
                userInfo.setUserInfo(INSTYPE, insAdapter.getItem(position).getIns_type());
                // A non-null instance means a WorkTableActivity already exists, so only this
                // screen closes. Otherwise one is started before finishing.
                if (WorkTableActivity.instance == null) {
                    startActivity(new Intent(SelectInsActivity.this, WorkTableActivity.class));
                }
                finish();
            }
        });
    }

}
