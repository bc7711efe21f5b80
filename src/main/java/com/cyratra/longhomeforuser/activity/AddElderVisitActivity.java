/*
 * Runs a two-step wizard: an elder's basic information, then a home-visit interview. Two fragments
 * share one container; each is added once and then hidden or shown. The next button posts a
 * NextStepEvent with the current step number, and clickNextStep(boolean) moves on. On the last
 * step, a true result closes the activity. In edit mode the passed MemberBean sets the title and
 * stays public on the activity, and every activity result is forwarded to the basic-information
 * fragment.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.fragment.AddVisitLedgerFragment;
import com.cyratra.longhomeforuser.fragment.ElderbasicLedgerFragment;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ElderBasicInfoBean;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.view.carrousel.StepView;

public class AddElderVisitActivity extends BaseActivity {

    /**
     * Only "edit" has meaning here: it loads memberBean from the "data" extra.
     */
    public String type;

    private StepView sv_basic_info;
    private Button bt_next, bt_privious;
    public ElderbasicLedgerFragment elderbasicLedgerFragment;
    public AddVisitLedgerFragment addVisitLedgerFragment;
    /**
     * 1-based step: 1 is basic information, 2 is the interview.
     */
    private int process = 1;
    private int totalProcess = 2;
    /**
     * null unless type is "edit".
     */
    public ElderBasicInfoBean.MemberBean memberBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_elder_visit);
        type = getIntent().getStringExtra("type");
        if ("edit".equals(type)) {
            memberBean = (ElderBasicInfoBean.MemberBean) getIntent().getSerializableExtra("data");
        }
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        // Title is the creation time followed by up to two names. For example, names "A" and "B"
        // give "<time> A, B", and an empty first name drops " A".
        if ("edit".equals(type)) {
            ((TextView) findViewById(R.id.register_tv_title)).setText(memberBean.getCreate_dt()
                    + (TextUtils.isEmpty(memberBean.getName1()) ? "" : " " + memberBean.getName1())
                    + (TextUtils.isEmpty(memberBean.getName2()) ? "" : ", " + memberBean.getName2()));
        } else {
            ((TextView) findViewById(R.id.register_tv_title)).setText("新增访谈");
        }

        FrameLayout fl_content = (FrameLayout) findViewById(R.id.fl_content);
        sv_basic_info = (StepView) findViewById(R.id.sv_basic_info);
        sv_basic_info.setProcess(totalProcess, process);
        sv_basic_info.setColor(ContextCompat.getColor(this, R.color.color_f9563b));
        sv_basic_info.setTitle(1, "长者基础信息");
        sv_basic_info.setTitle(2, "上门访谈");

        // The fragments are added without tags, so after recreation they are found again by their
        // type. This stops setFragment from adding second copies.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof ElderbasicLedgerFragment) {
                elderbasicLedgerFragment = (ElderbasicLedgerFragment) restored;
            } else if (restored instanceof AddVisitLedgerFragment) {
                addVisitLedgerFragment = (AddVisitLedgerFragment) restored;
            }
        }
        // Adds both fragments, then shows step 1; each call commits its own transaction.
        setFragment(0);
        setFragment(1);
        setFragment(0);

        bt_privious = (Button) findViewById(R.id.bt_privious);
        bt_next = (Button) findViewById(R.id.bt_next);

        //上一步
        bt_privious.setVisibility(View.GONE);
        bt_privious.setOnClickListener(view -> {
            // Only step 2 can go back, so after decrementing process is always 1. The else branch
            // then restores "下一页" and hides the previous button.
            if(process > 1){
                process--;
                bt_privious.setVisibility(View.VISIBLE);
                if (process == totalProcess) {
                    bt_privious.setVisibility(View.GONE);
                } else {
                    bt_next.setVisibility(View.VISIBLE);
                    bt_next.setText("下一页");
                    bt_privious.setVisibility(View.GONE);
                }
                sv_basic_info.setProcess(totalProcess, process);
                setFragment(process - 1);
            }
        });

        bt_next.setOnClickListener(view -> {
            // Sends the current step as text, "1" or "2"; process is not changed here.
            EventUtil.post(new NextStepEvent(String.valueOf(process)));
        });
    }

    /**
     * Completing the last step closes the activity. When couldNext is false the current step stays.
     */
    public void clickNextStep(boolean couldNext) {
        // On step 2 a true result only closes the activity; a false one keeps the interview open.
        if (process == totalProcess) {
            if (couldNext) {
                finish();
            }
        } else {
            if (couldNext && process > 0 && process < totalProcess) {
                process++;
                bt_privious.setVisibility(View.VISIBLE);
                // On entering step 2 the label becomes "提交". Without Urls.CanEdit the button is
                // hidden, so the interview cannot be completed from here.
                if (process == 2) {
                    if (!Urls.CanEdit) {
                        bt_next.setVisibility(View.GONE);
                    }
                    bt_next.setText("提交");
                } else {
                    bt_privious.setVisibility(View.GONE);
                    bt_next.setVisibility(View.VISIBLE);
                    bt_next.setText("下一页");
                }
                sv_basic_info.setProcess(totalProcess, process);
                setFragment(process - 1);
            }
        }
    }

    /**
     * Hides whichever fragments exist, then adds the requested one on first use or shows it
     * afterwards; positions other than 0 and 1 leave both hidden.
     */
    private void setFragment(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (elderbasicLedgerFragment != null) {
            transaction.hide(elderbasicLedgerFragment);
        }
        if (addVisitLedgerFragment != null) {
            transaction.hide(addVisitLedgerFragment);
        }
        switch (position) {
            case 0:
                if (elderbasicLedgerFragment == null) {
                    elderbasicLedgerFragment = new ElderbasicLedgerFragment();
                    transaction.add(R.id.fl_content, elderbasicLedgerFragment);
                } else {
                    transaction.show(elderbasicLedgerFragment);
                }
                break;
            case 1:
                if (addVisitLedgerFragment == null) {
                    addVisitLedgerFragment = new AddVisitLedgerFragment();
                    transaction.add(R.id.fl_content, addVisitLedgerFragment);
                } else {
                    transaction.show(addVisitLedgerFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to the basic-information fragment.
        // initView has created that fragment before any result can arrive.
        elderbasicLedgerFragment.onActivityResult(requestCode, resultCode, data);
    }
}
