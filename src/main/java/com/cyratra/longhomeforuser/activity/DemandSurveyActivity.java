/*
 * Runs a three-step survey of an elderly person's needs, showing the basic, advanced and dining
 * fragments in turn in one container. The step number lives in process; the next button only posts
 * a NextStepEvent, and clickNextStep, which is public, advances the step. The previous button
 * moves back directly. On start it loads the person's saved survey by oldId into demandDetailsBean
 * and has each fragment fill itself. If no survey exists, it loads station details into
 * stationDetailBean instead, for the basic and dining fragments. The fragments can read the public
 * fields because they share this activity.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.fragment.DemandAdvancedFragment;
import com.cyratra.longhomeforuser.fragment.DemandBasicFragment;
import com.cyratra.longhomeforuser.fragment.DemandDiningFragment;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.DemandDetailsBean;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.StationDetailBean;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.view.carrousel.StepView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 需求调查
 */
public class DemandSurveyActivity extends BaseActivity {
    private StepView sv_basic_info;
    /**
     * The step is 1-based, from 1 to totalProcess. setFragment takes process - 1, so step 3 shows
     * fragment index 2, the dining fragment.
     */
    private int process = 1;//当前处于第几步
    private int totalProcess = 3;//一共几步
    public LinearLayout ll_button;
    private Button bt_privious;
    private Button bt_next;
    private DemandBasicFragment demandBasicFragment;
    private DemandAdvancedFragment demandAdvancedFragment;
    private DemandDiningFragment demandDiningFragment;
    public String oldId;
    public String phone;
    public String name;
    public String sex;
    public String sexName;
    public String age;
    public String address;
    public String preferentialType;
    public String DietTabooType;
    public String dietTabooTypeRemark;
    public DemandDetailsBean demandDetailsBean;
    public StationDetailBean stationDetailBean;
    public String signUrl;
    public String sign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_demand_survey);
        // oldId stays null if the extra is missing. Both requests then send a null userId.
        if (getIntent() != null)
            oldId = getIntent().getStringExtra("oldId");
        initView();

    }


    private void initView() {
        ll_button = (LinearLayout) findViewById(R.id.ll_button);
        findViewById(R.id.back).setOnClickListener(view -> {
            finish();
        });
        ((TextView) findViewById(R.id.register_tv_title)).setText("老人需求排摸表");
        FrameLayout fl_content = (FrameLayout) findViewById(R.id.fl_content);
        sv_basic_info = findViewById(R.id.sv_basic_info);
        sv_basic_info.setProcess(totalProcess, process);
        sv_basic_info.setColor(ContextCompat.getColor(this, R.color.color_f9563b));
        sv_basic_info.setTitle(1, "基本信息");
        sv_basic_info.setTitle(2, "进阶信息");
        sv_basic_info.setTitle(3, "就餐调研");

        // Each call hides what already exists and adds the missing fragment, so all three
        // fragments are created and added, hidden. Index 3 matches no case, so that call only
        // hides all three. The last call shows the basic fragment. All three fields must be
        // non-null before httpOldDetail's callback calls into them.
        setFragment(0);
        setFragment(1);
        setFragment(2);
        setFragment(3);
        setFragment(0);
        httpOldDetail();
        bt_privious = (Button) findViewById(R.id.bt_privious);
        bt_privious.setVisibility(View.GONE);
        bt_privious.setOnClickListener(v -> {
            // This only acts from step 2 up to the last step, so the step never drops below 1. For
            // example, going back from step 3 to 2 keeps both buttons visible and restores the
            // next-page label. Going back to step 1 hides the previous button.
            if (process > 1 && process < totalProcess + 1) {
                process--;
                bt_privious.setVisibility(View.VISIBLE);
                if (process == totalProcess) {
                    bt_privious.setVisibility(View.GONE);
                } else if (process == 1) {
                    bt_next.setText("下一页");
                    bt_privious.setVisibility(View.GONE);
                } else if (process == 2) {
                    bt_next.setVisibility(View.VISIBLE);
                    bt_next.setText("下一页");
                    bt_privious.setVisibility(View.VISIBLE);
                } else if (process == 3) {
                    bt_next.setVisibility(View.VISIBLE);
                    bt_privious.setVisibility(View.VISIBLE);
                }
                sv_basic_info.setProcess(totalProcess, process);
                setFragment(process - 1);
            }
        });
        bt_next = (Button) findViewById(R.id.bt_next);
        // The event carries the current step as a string, for example "2".
        bt_next.setOnClickListener(v -> {
            EventUtil.post(new NextStepEvent(String.valueOf(process)));
        });
    }

    /**
     * This is the fallback when httpOldDetail returns no survey data. It stores the station
     * record, then asks the basic and dining fragments to read it. The advanced fragment is not
     * told.
     */
    private void httpStationOldDetail() {
        OkGo.<JECHealthResponse<StationDetailBean>>get(Urls.GetStationOldDetail)
                .params("userId", oldId)
                .execute(new JsonCallback<JECHealthResponse<StationDetailBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<StationDetailBean>> response) {
                        stationDetailBean = response.body().data;
                        demandBasicFragment.setNewDatailData();
                        demandDiningFragment.setNewDatailData();

                    }

                    @Override
                    public void onError(Response<JECHealthResponse<StationDetailBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * The fields are first looked up by tag so that fragments the FragmentManager already holds,
     * after the activity is recreated, are reused and not added twice. Every existing fragment is
     * hidden before the one at position is shown or created. A position outside 0 to 2 leaves all
     * of them hidden.
     */
    private void setFragment(int position) {
        FragmentManager manager = getSupportFragmentManager();
        if (demandBasicFragment == null)
            demandBasicFragment = (DemandBasicFragment) manager.findFragmentByTag("basic");
        if (demandAdvancedFragment == null)
            demandAdvancedFragment = (DemandAdvancedFragment) manager.findFragmentByTag("advanced");
        if (demandDiningFragment == null)
            demandDiningFragment = (DemandDiningFragment) manager.findFragmentByTag("dining");
        FragmentTransaction transaction = manager.beginTransaction();
        if (demandBasicFragment != null)
            transaction.hide(demandBasicFragment);
        if (demandAdvancedFragment != null)
            transaction.hide(demandAdvancedFragment);
        if (demandDiningFragment != null)
            transaction.hide(demandDiningFragment);
        switch (position) {
            case 0:
                if (demandBasicFragment == null) {
                    demandBasicFragment = new DemandBasicFragment();
                    transaction.add(R.id.fl_content, demandBasicFragment, "basic");
                } else {
                    transaction.show(demandBasicFragment);
                }
                break;
            case 1:
                if (demandAdvancedFragment == null) {
                    demandAdvancedFragment = new DemandAdvancedFragment();
                    transaction.add(R.id.fl_content, demandAdvancedFragment, "advanced");
                } else {
                    transaction.show(demandAdvancedFragment);
                }
                break;
            case 2:
                if (demandDiningFragment == null) {
                    demandDiningFragment = new DemandDiningFragment();
                    transaction.add(R.id.fl_content, demandDiningFragment, "dining");
                } else {
                    transaction.show(demandDiningFragment);
                }
                break;
        }
        transaction.commit();
    }


    /**
     * couldNext is decided by the caller. On the last step any call finishes the activity, even if
     * couldNext is false. Otherwise it advances by one step only when couldNext is true. For
     * example, from step 2 it moves to step 3, shows fragment index 2 and changes the label to the
     * submit text.
     */
    public void clickNextStep(boolean couldNext) {
        if (process == totalProcess) {
            finish();
            return;
        }
        if (couldNext && process > 0 && process < totalProcess) {
            process++;
            bt_privious.setVisibility(View.VISIBLE);
            if (process == 2) {
                bt_privious.setVisibility(View.VISIBLE);
                bt_next.setVisibility(View.VISIBLE);
                bt_next.setText("下一页");
            } else if (process == 3) {
                // When Urls.isCanEdit is false, the last step has no next button, so it can only
                // be left with back or previous.
                if (!Urls.isCanEdit)
                    bt_next.setVisibility(View.GONE);
                bt_next.setText("提交");
            } else if (process == 1) {
                bt_privious.setVisibility(View.GONE);
                bt_next.setVisibility(View.VISIBLE);
                bt_next.setText("下一页");
            } else {
                bt_next.setText("下一页");
            }
            sv_basic_info.setProcess(totalProcess, process);
            setFragment(process - 1);
        }
    }

    /**
     * A non-null data field means a saved survey exists, and all three fragments are filled from
     * demandDetailsBean. Otherwise station details are fetched instead. The advanced fragment's
     * initData runs in both cases, after the branch. An error only gets the base callback
     * handling, and the fragments stay empty.
     */
    private void httpOldDetail() {
        OkGo.<JECHealthResponse<DemandDetailsBean>>get(Urls.GetDetailByUserId)
                .params("userId", oldId)
                .execute(new JsonCallback<JECHealthResponse<DemandDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<DemandDetailsBean>> response) {
                        if (response.body().data != null) {
                            demandDetailsBean = response.body().data;
                            demandBasicFragment.setOldDetailData();
                            demandAdvancedFragment.setOldDetailData();
                            demandDiningFragment.setOldDetailData();
                        } else {
                            httpStationOldDetail();
                        }
                        demandAdvancedFragment.initData();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<DemandDetailsBean>> response) {
                        super.onError(response);
                    }
                });
    }

    public static final int REQUEST_CODE_CHOOSE = 23;//定义请求码常量

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        demandBasicFragment.onActivityResult(requestCode, resultCode, data);
    }
}
