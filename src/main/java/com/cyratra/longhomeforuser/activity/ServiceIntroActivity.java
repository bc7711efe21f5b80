/*
 * Runs a three-step form (basic info, function settings, description) whose steps are three
 * fragments placed in one container, with a step indicator and previous/next buttons tracking the
 * current step. The 1-based counter process drives everything, and each step shows the fragment at
 * index process - 1. The next button only posts a NextStepEvent carrying the step number.
 * Advancing happens in clickNextStep, which moves on only when couldNext is true. On the last step
 * it clears every fragment and returns to step 1.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.fragment.FunctionSettingFragment;
import com.cyratra.longhomeforuser.fragment.IntroDuctionDescribeFragment;
import com.cyratra.longhomeforuser.fragment.PublishSuccessFragment;
import com.cyratra.longhomeforuser.fragment.ServiceCenterBasicFragment;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.view.carrousel.StepView;

public class ServiceIntroActivity extends BaseActivity {

    /**
     * Each fragment is either recovered by tag in onCreate or created lazily by setFragment, and
     * is kept for the life of the activity.
     */
    private ServiceCenterBasicFragment basicFragment;
    private FunctionSettingFragment functionSettingFragment;
    private IntroDuctionDescribeFragment introDuctionDescribeFragment;
    private PublishSuccessFragment publishSuccessFragment;
    private Button bt_next, bt_privious;
    /**
     * Current step, 1-based and kept in 1..totalProcess; the fragment index is always process - 1.
     */
    private int process = 1;
    /**
     * Must match the three cases in setFragment and the three titles set on the step view.
     */
    private int totalProcess = 3;//总步骤
    private StepView sv_basic_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_info);
        findViewById(R.id.back).setOnClickListener(v -> {
            finish();
        });
        ((TextView) findViewById(R.id.register_tv_title)).setText("居家养老服务照料中心简介");
        FrameLayout fl_content = (FrameLayout) findViewById(R.id.fl_content);
        sv_basic_info = (StepView) findViewById(R.id.sv_basic_info);
        sv_basic_info.setProcess(totalProcess, process);
        sv_basic_info.setColor(ContextCompat.getColor(this, R.color.color_f9563b));
        sv_basic_info.setTitle(1, "基本信息");
        sv_basic_info.setTitle(2, "功能设置");
        sv_basic_info.setTitle(3, "简介描述");
        // Looking fragments up by tag lets a recreated activity reuse the ones the fragment
        // manager restored, so setFragment hides them instead of adding a second copy.
        basicFragment = (ServiceCenterBasicFragment) getSupportFragmentManager().findFragmentByTag("basic");
        functionSettingFragment = (FunctionSettingFragment) getSupportFragmentManager().findFragmentByTag("function");
        introDuctionDescribeFragment = (IntroDuctionDescribeFragment) getSupportFragmentManager().findFragmentByTag("intro");
        setFragment(0);
        bt_privious = (Button) findViewById(R.id.bt_privious);
        bt_privious.setVisibility(View.GONE);
        bt_privious.setOnClickListener(v -> {
            // Only steps 2 and 3 can go back. For example, from step 3 the step becomes 2, the
            // button gets the next-page label again, and setFragment(1) shows the function
            // fragment.
            if (process > 1 && process < totalProcess + 1) {
                process -= 1;
                bt_privious.setVisibility(View.VISIBLE);
                bt_next.setVisibility(View.VISIBLE);
                if (process == totalProcess) {
                    // When Urls.CanEdit is false, the last step offers no publish button at all.
                    if (!Urls.CanEdit) {
                        bt_next.setVisibility(View.GONE);
                    }
                    bt_next.setText("立即发布");
                } else if (process == totalProcess - 1) {
                    bt_next.setText("下一页");
                } else if (process == 1) {
                    bt_privious.setVisibility(View.GONE);
                    bt_next.setText("下一页");
                } else {
                    bt_next.setText("下一页");
                }
                sv_basic_info.setProcess(totalProcess, process);
                setFragment(process - 1);
            }
        });

        bt_next = (Button) findViewById(R.id.bt_next);
        bt_next.setOnClickListener(v -> {
            // The step travels as a string, for example "2" while on the function settings page.
            EventUtil.post(new NextStepEvent(String.valueOf(process)));
        });

    }

    /**
     * Hides every fragment created so far, then shows the one for index position. Each fragment is
     * created and added once, on first visit, and later only shown, so entered values survive
     * moving between steps. An index outside 0..2 leaves all of them hidden.
     */
    private void setFragment(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (basicFragment != null)
            ft.hide(basicFragment);
        if (functionSettingFragment != null)
            ft.hide(functionSettingFragment);
        if (introDuctionDescribeFragment != null)
            ft.hide(introDuctionDescribeFragment);
        switch (position) {
            case 0:
                if (basicFragment == null) {
                    basicFragment = new ServiceCenterBasicFragment();
                    ft.add(R.id.fl_content, basicFragment, "basic");
                } else {
                    ft.show(basicFragment);
                }
                break;
            case 1:
                if (functionSettingFragment == null) {
                    functionSettingFragment = new FunctionSettingFragment();
                    ft.add(R.id.fl_content, functionSettingFragment, "function");
                } else {
                    ft.show(functionSettingFragment);
                }
                break;
            case 2:
                if (introDuctionDescribeFragment == null) {
                    introDuctionDescribeFragment = new IntroDuctionDescribeFragment();
                    ft.add(R.id.fl_content, introDuctionDescribeFragment, "intro");
                } else
                    ft.show(introDuctionDescribeFragment);
                break;
            default:
                break;
        }
        // The transaction is only scheduled here, so the hide and show take effect after this call
        // returns.
        ft.commit();
    }

    private void clearEdit() {
    }

    /**
     * Advances one step when couldNext is true, and on the last step resets the whole form
     * whatever couldNext is. It applies the same button rules as the previous handler, in the
     * opposite direction.
     */
    public void clickNextStep(boolean couldNext) {
        // Reaching the last step means setFragment created all three fragments, so each can be
        // asked to clear its input. The step view and buttons are then put back to their step-1
        // state.
        if (process == totalProcess) {
            clearEdit();
            basicFragment.clearEdit();
            functionSettingFragment.clearEdit();
            introDuctionDescribeFragment.clearEdit();
            process = 1;
            bt_privious.setVisibility(View.GONE);
            bt_next.setVisibility(View.VISIBLE);
            bt_next.setText("下一页");
            sv_basic_info.setProcess(totalProcess, process);
            setFragment(process - 1);
        } else if (couldNext) {
            // Example: at step 2 with couldNext true, process becomes 3, both buttons are shown,
            // next gets the publish label, and setFragment(2) shows the description fragment.
            if (process > 0 && process < totalProcess) {
                process += 1;
                bt_privious.setVisibility(View.VISIBLE);
                bt_next.setVisibility(View.VISIBLE);
                if (process == totalProcess) {
                    if (!Urls.CanEdit) {
                        bt_next.setVisibility(View.GONE);
                    }
                    bt_next.setText("立即发布");
                } else if (process == totalProcess - 1) {
                    bt_next.setText("下一页");
                } else if (process == 1) {
                    bt_privious.setVisibility(View.GONE);
                    bt_next.setText("下一页");
                } else {
                    bt_next.setText("下一页");
                }
                setFragment(process - 1);
                sv_basic_info.setProcess(totalProcess, process);
            }
        }
    }
}
