/*
 * Runs a four-step wizard for planning an activity: information, flow, budget and risk control.
 * Four fragments share one container; each is added once and then only hidden or shown, so what
 * was typed into it survives moving between steps. The next button does not advance the wizard. It
 * posts a NextStepEvent with the current step number, and the step only moves when
 * clickNextStep(boolean) is called. The public fields hold the plan data shared by the steps. When
 * type is set and is not "add", the detail for actId is fetched and passed to all four fragments.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.fragment.ActBudgetFragment;
import com.cyratra.longhomeforuser.fragment.ActFlowFragment;
import com.cyratra.longhomeforuser.fragment.ActInfoFragment;
import com.cyratra.longhomeforuser.fragment.ActRiskControlFragment;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ActFundsBean;
import com.cyratra.longhomeforuser.model.ActProcessBean;
import com.cyratra.longhomeforuser.model.ActivityInfoDetail;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.view.carrousel.StepView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

public class AddActActivity extends BaseActivity {

    private UserInfo userInfo;

    /**
     * null or "add" starts an empty plan; "read" hides the publish button on the last step; any
     * other non-null value loads the detail of actId.
     */
    public String type;
    public String actId;

    private StepView sv_basic_info;
    private Button bt_next, bt_privious;

    private ActInfoFragment actInfoFragment;
    private ActFlowFragment actFlowFragment;
    private ActBudgetFragment actBudgetFragment;
    private ActRiskControlFragment actRiskControlFragment;

    /**
     * 1-based step currently shown, kept between 1 and totalProcess; the fragment index is always
     * process - 1.
     */
    private int process = 1;
    private int totalProcess = 4;

    /**
     * Plan values kept on the activity and reachable from outside it; clearEdit resets them,
     * except ins_id and riskControl.
     */
    public String activityTitle;
    public String startTime;
    public String endTime;
    public String place;
    public String typeAlias;
    public String target;
    public String prop;
    public String undertaker;
    public String organizer;
    public String coOrganizer;
    public List<ActProcessBean> listProcess = new ArrayList<>();
    public List<ActFundsBean> listFunds = new ArrayList<>();
    public String ins_id;
    public String chargeMan;
    public String riskControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addact);
        userInfo = new UserInfo(this);
        // Read once from the stored user info; clearEdit leaves it as it is, so it survives a
        // reset after publishing.
        ins_id = userInfo.getStringInfo("ins_id");
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            actId = getIntent().getStringExtra("actId");
        }
        initView();
    }

    /**
     * Sets the strings to "" rather than null. It clears the two lists in place, so any holder of
     * these list references also sees them empty.
     */
    private void clearEdit() {
        activityTitle = "";
        endTime = "";
        startTime = "";
        typeAlias = "";
        place = "";
        target = "";
        prop = "";
        undertaker = "";
        organizer = "";
        coOrganizer = "";
        chargeMan = "";
        listProcess.clear();
        listFunds.clear();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("活动策划");

        sv_basic_info = (StepView) findViewById(R.id.sv_basic_info);
        sv_basic_info.setProcess(totalProcess, process);
        sv_basic_info.setColor(ContextCompat.getColor(this, R.color.color_f9563b));
        sv_basic_info.setTitle(1, "活动信息");
        sv_basic_info.setTitle(2, "活动流程");
        sv_basic_info.setTitle(3, "经费预算");
        sv_basic_info.setTitle(4, "风险防控");

        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated the fragments already exist under these tags. Looking
        // them up first stops setFragment from adding duplicates; the tags must match the ones
        // used in setFragment.
        actInfoFragment = (ActInfoFragment) fm.findFragmentByTag("actInfo");
        actFlowFragment = (ActFlowFragment) fm.findFragmentByTag("actFlow");
        actBudgetFragment = (ActBudgetFragment) fm.findFragmentByTag("actBudget");
        actRiskControlFragment = (ActRiskControlFragment) fm.findFragmentByTag("actRiskControl");
        // Adding all four fragments up front means httpActDetail's callback finds every fragment
        // field set. Each call commits its own transaction, and the final setFragment(0) leaves
        // step 1 visible.
        setFragment(0);
        setFragment(1);
        setFragment(2);
        setFragment(3);

        setFragment(0);

        // For example, "read" or "edit" loads the existing activity, while "add" or a missing
        // extra starts blank.
        if (!"add".equals(type) && type != null) {
            httpActDetail();
        }

        bt_privious = (Button) findViewById(R.id.bt_privious);
        //上一步
        bt_privious.setVisibility(View.GONE);
        // Goes back one step only from steps 2 to 4. For example, from step 4 the step becomes 3
        // and the button reads "下一页"; from step 2 the step becomes 1 and the previous button is
        // hidden again.
        bt_privious.setOnClickListener(view -> {
            if(process > 1 && process < totalProcess +1){
                process--;
                bt_privious.setVisibility(View.VISIBLE);
                // Restores the next button, because read mode may have hidden it on the last step.
                bt_next.setVisibility(View.VISIBLE);
                if (process == totalProcess) {
                    if ("read".equals(type)) {
                        bt_next.setVisibility(View.GONE);
                    }else {
                        bt_next.setVisibility(View.VISIBLE);
                        bt_next.setText("立即发布");
                    }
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

        // The previous button's listener reads bt_next only when clicked, which is after this
        // assignment.
        bt_next = (Button) findViewById(R.id.bt_next);
        bt_next.setOnClickListener(view -> {
            // Sends the current step as text, for example "2" while on the flow step; process
            // stays unchanged here.
            EventUtil.post(new NextStepEvent(String.valueOf(process)));
        });
    }

    /**
     * Sends a GET request with id = actId and hands the same returned object to every step
     * fragment. It depends on initView having already created all four fragments.
     */
    private void httpActDetail() {
        GetRequest<JECHealthResponse<ActivityInfoDetail>> request = OkGo.<JECHealthResponse<ActivityInfoDetail>>get(Urls.GetActInfoDetail)
                .params("id", actId);
        request.execute(new JsonCallback<JECHealthResponse<ActivityInfoDetail>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<ActivityInfoDetail>> response) {
                ActivityInfoDetail data = response.body().data;
                actInfoFragment.setActDetailData(data);

                actFlowFragment.setActDetailData(data);

                actBudgetFragment.setActDetailData(data);

                actRiskControlFragment.setActDetailData(data);
            }

            @Override
            public void onError(Response<JECHealthResponse<ActivityInfoDetail>> response) {
                // Nothing is done beyond the callback's default error handling; the fragments keep
                // whatever they showed.
                super.onError(response);
            }
        });

    }

    /**
     * Shows fragment position (0..3) and hides the others. A fragment is added on first use and
     * only hidden after that, so its input survives switching. Any other position hides all of
     * them.
     */
    private void setFragment(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Every existing fragment is hidden first, so after the commit only the requested one is
        // visible.
        if (actInfoFragment != null) {
            transaction.hide(actInfoFragment);
        }
        if (actFlowFragment != null) {
            transaction.hide(actFlowFragment);
        }
        if (actBudgetFragment != null) {
            transaction.hide(actBudgetFragment);
        }
        if (actRiskControlFragment != null) {
            transaction.hide(actRiskControlFragment);
        }
        switch (position) {
            case 0:
                if (actInfoFragment == null) {
                    actInfoFragment = new ActInfoFragment();
                    transaction.add(R.id.fl_content, actInfoFragment, "actInfo");
                } else {
                    transaction.show(actInfoFragment);
                }
                break;
            case 1:
                if (actFlowFragment == null) {
                    actFlowFragment = new ActFlowFragment();
                    transaction.add(R.id.fl_content, actFlowFragment, "actFlow");
                } else {
                    transaction.show(actFlowFragment);
                }
                break;
            case 2:
                if (actBudgetFragment == null) {
                    actBudgetFragment = new ActBudgetFragment();
                    transaction.add(R.id.fl_content, actBudgetFragment, "actBudget");
                } else {
                    transaction.show(actBudgetFragment);
                }
                break;
            case 3:
                if (actRiskControlFragment == null) {
                    actRiskControlFragment = new ActRiskControlFragment();
                    transaction.add(R.id.fl_content, actRiskControlFragment, "actRiskControl");
                } else {
                    transaction.show(actRiskControlFragment);
                }
                break;
            default:
                break;
        }
        // commit() schedules the transaction instead of running it at once, so a fragment added
        // here is not attached the moment this returns.
        transaction.commit();
    }


    /**
     * couldNext is the current step's check result. false leaves the wizard where it is. Finishing
     * the last step resets every field and fragment and returns to an empty step 1.
     */
    public void clickNextStep(boolean couldNext) {
        // Only a successful check on the last step publishes. The step then resets: shared fields,
        // every fragment's input, the step view and the buttons all go back to an empty step 1.
        if (couldNext && process == totalProcess) {
            clearEdit();
            actInfoFragment.clearEdit();
            actFlowFragment.clearEdit();
            actBudgetFragment.clearEdit();
            actRiskControlFragment.clearEdit();
            process = 1;
            sv_basic_info.setProcess(totalProcess, 1);
            setFragment(process - 1);
            bt_privious.setVisibility(View.GONE);
            bt_next.setText("下一页");
        } else {
            // A failed check, or any step outside 1..3, leaves everything unchanged. For example,
            // a true result on step 3 moves to step 4, which shows "立即发布", or hides the button in
            // read mode.
            if (couldNext && process > 0 && process < totalProcess) {
                process++;
                bt_privious.setVisibility(View.VISIBLE);
                bt_next.setVisibility(View.VISIBLE);
                if (process == totalProcess) {
                    if ("read".equals(type)) {
                        bt_next.setVisibility(View.GONE);
                    }else {
                        bt_next.setVisibility(View.VISIBLE);
                        bt_next.setText("立即发布");
                    }
                } else if (process == totalProcess - 1) {
                    bt_next.setText("下一页");
                } else if (process == 1) {
                    bt_next.setText("下一页");
                } else {
                    bt_next.setText("下一页");
                }
                sv_basic_info.setProcess(totalProcess, process);
                setFragment(process - 1);
            }
        }
    }
}
