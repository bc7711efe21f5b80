/*
 * Edits an activity's budget as a vertical list of ActBudgetView rows inside ll_act_budget, with
 * the row views kept in order in viewDatas. The fragment must sit in AddActActivity, whose type
 * string decides between blank setup ("add"), loaded data and read-only display ("read"). It is
 * registered with EventBus from onActivityCreated until onDestroy. A NextStepEvent with message
 * "3" checks every row, copies the rows into the host's listFunds and moves the host to its next
 * step. A TotalAmountEvent recomputes the total shown in tv_tatol from the current rows.
 */
package com.cyratra.longhomeforuser.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.AddActActivity;
import com.cyratra.longhomeforuser.model.ActFundsBean;
import com.cyratra.longhomeforuser.model.ActivityInfoDetail;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.TotalAmountEvent;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.ToastUtil;
import com.cyratra.longhomeforuser.view.ActBudgetView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActBudgetFragment extends Fragment {
    LinearLayout ll_act_budget;
    private ImageView iv_add_budget;
    private TextView tv_tatol;
    /**
     * The fragment reads type from the host and fills its listFunds, so any other host activity
     * fails at the cast in onActivityCreated.
     */
    private AddActActivity addActActivity;
    /**
     * Row views in display order; the total and the saved funds are both computed from this list,
     * not from dataList.
     */
    List<ActBudgetView> viewDatas = new ArrayList<>();
    private List<ActFundsBean> dataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_act_budget, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addActActivity = (AddActActivity) getActivity();
        // Registration comes before initViews, so events that arrive after this point find the
        // fragment subscribed.
        EventUtil.register(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(NextStepEvent messageEvent) {
        String message = messageEvent.getMessage();
        // Other messages are ignored; "3" is the one that asks this fragment to hand over its
        // budget rows.
        if ("3".equals(message)) {
            // listFunds is rebuilt from scratch each time. A failed check returns partway, leaving
            // only the rows before the failing one and skipping clickNextStep.
            addActActivity.listFunds.clear();
            for (int i = 0; i < viewDatas.size(); i++) {
                ActBudgetView actBudgetView = viewDatas.get(i);
                // Called on the row before its name_alias, count, unit_price and comment_alias
                // fields are read by the checks and copies below.
                actBudgetView.getFillData();
                ActFundsBean actFundsBean = new ActFundsBean();
                // Read mode skips all checks and copies rows as they are.
                if (!"read".equals(addActActivity.type)) {
                    // The three checks together require a row to be either fully blank or to have
                    // its name, count and unit price all filled; the comment is optional. A row
                    // with count "2" and no name stops at the "请填写道具" toast.
                    if (!TextUtils.isEmpty(actBudgetView.name_alias)) {
                        if (TextUtils.isEmpty(actBudgetView.count)) {
                            ToastUtil.showShort(getActivity().getApplicationContext(), "请填写道具数量");
                            return;
                        } else if (TextUtils.isEmpty(actBudgetView.unit_price)) {
                            ToastUtil.showShort(getActivity().getApplicationContext(), "请填写道具金额");
                            return;
                        }
                    }
                    if (!TextUtils.isEmpty(actBudgetView.count)) {
                        if (TextUtils.isEmpty(actBudgetView.name_alias)) {
                            ToastUtil.showShort(getActivity().getApplicationContext(), "请填写道具");
                            return;
                        } else if (TextUtils.isEmpty(actBudgetView.unit_price)) {
                            ToastUtil.showShort(getActivity().getApplicationContext(), "请填写道具金额");
                            return;
                        }
                    }
                    if (!TextUtils.isEmpty(actBudgetView.unit_price)) {
                        if (TextUtils.isEmpty(actBudgetView.name_alias)) {
                            ToastUtil.showShort(getActivity().getApplicationContext(), "请填写道具");
                            return;
                        } else if (TextUtils.isEmpty(actBudgetView.count)) {
                            ToastUtil.showShort(getActivity().getApplicationContext(), "请填写道具数量");
                            return;
                        }
                    }
                }
                // Fully blank rows pass the checks and are still added to listFunds with empty
                // strings.
                actFundsBean.setName_alias(actBudgetView.name_alias);
                actFundsBean.setCount(actBudgetView.count);
                actFundsBean.setUnit_price(actBudgetView.unit_price);
                actFundsBean.setComment_alias(actBudgetView.comment_alias);
                addActActivity.listFunds.add(actFundsBean);
            }
            // Reached only when every row passed, so the host receives the complete list.
            addActActivity.clickNextStep(true);
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(TotalAmountEvent totalAmountEvent) {
        // Sums price times size over the current rows. Rows of 12.5 x 2 and 3 x 1 give 28, shown
        // as "总计 ￥28.00".
        double sum = 0;
        for (int i = 0; i < viewDatas.size(); i++) {
            ActBudgetView actBudgetView = viewDatas.get(i);
            sum += actBudgetView.price * actBudgetView.size;
        }
        DecimalFormat df = new DecimalFormat("0.00"); // 保留两位小数
        tv_tatol.setText("总计 ￥" + df.format(sum));
    }

    private void initViews() {
        ll_act_budget = (LinearLayout) getView().findViewById(R.id.ll_act_budget);
        iv_add_budget = (ImageView) getView().findViewById(R.id.iv_add_budget);
        tv_tatol = (TextView) getView().findViewById(R.id.tv_tatol);
        // The add button appends a new blank row at the end of the list.
        iv_add_budget.setOnClickListener((View v) -> {
            final ActBudgetView actBudgetView = new ActBudgetView(getActivity());
            ActFundsBean actFundsBean = new ActFundsBean();
            actFundsBean.setCount("");
            actFundsBean.setName_alias("");
            actFundsBean.setUnit_price("");
            actFundsBean.setComment_alias("");
            actBudgetView.setPageData(actFundsBean);
            // The last remaining row is blanked instead of removed, so the list never becomes
            // empty. Removing a row leaves the others' titles as they were until the next add
            // renumbers them.
            actBudgetView.setClickListener(new ActBudgetView.ClickListener() {
                @Override
                public void clickReduce() {
                    if (viewDatas.size() <= 1) {
                        actBudgetView.clearEdit();
                    } else {
                        ll_act_budget.removeView(actBudgetView);
                        viewDatas.remove(actBudgetView);
                    }
                }
            });
            dataList.add(actFundsBean);
            viewDatas.add(actBudgetView);
            ll_act_budget.addView(actBudgetView);
            // All rows are renumbered after the add, so a removal leaves no duplicate title.
            for (int i = 0; i < viewDatas.size(); i++) {
                viewDatas.get(i).setTitle(String.valueOf(i + 1));
            }
        });

        // Only add mode gets a blank starting row here; other modes wait for setActDetailData to
        // supply rows.
        if ("add".equals(addActActivity.type)) {
            setDefaultData();
        }
    }

    /**
     * Resets the list to a single blank row. viewDatas has just been cleared, so the title works
     * out to "1".
     */
    public void clearEdit() {
        ll_act_budget.removeAllViews();
        dataList.clear();
        viewDatas.clear();
        final ActBudgetView actBudgetView = new ActBudgetView(getActivity());
        ActFundsBean actFundsBean = new ActFundsBean();
        actFundsBean.setCount("");
        actFundsBean.setName_alias("");
        actFundsBean.setUnit_price("");
        actFundsBean.setComment_alias("");
        actBudgetView.setPageData(actFundsBean);
        actBudgetView.setTitle(String.valueOf(viewDatas.size() + 1));
        actBudgetView.setClickListener(new ActBudgetView.ClickListener() {
            @Override
            public void clickReduce() {
                if (viewDatas.size() <= 1) {
                    actBudgetView.clearEdit();
                } else {
                    ll_act_budget.removeView(actBudgetView);
                    viewDatas.remove(actBudgetView);
                }
            }
        });
        dataList.add(actFundsBean);
        viewDatas.add(actBudgetView);
        ll_act_budget.addView(actBudgetView);
    }

    /**
     * Builds one row per loaded fund, or one blank row when there are none, and shows their total
     * straight away. In read mode it hides the add button and makes each row read-only.
     */
    public void setActDetailData(ActivityInfoDetail activityInfo) {
        ll_act_budget.removeAllViews();
        dataList.clear();
        if ("read".equals(addActActivity.type)) {
            iv_add_budget.setVisibility(View.GONE);
        }
        for (int i = 0; i < activityInfo.getFunds().size(); i++) {
            // Each fund is copied field by field into a new bean, so the rows do not hold the
            // detail's own fund objects.
            ActFundsBean actFundsBean = new ActFundsBean();
            actFundsBean.setName_alias(activityInfo.getFunds().get(i).getName_alias());
            actFundsBean.setComment_alias(activityInfo.getFunds().get(i).getComment_alias());
            actFundsBean.setUnit_price(activityInfo.getFunds().get(i).getUnit_price());
            actFundsBean.setCount(activityInfo.getFunds().get(i).getCount());
            dataList.add(actFundsBean);
        }
        if (dataList.size() == 0) {
            ActFundsBean actFundsBean = new ActFundsBean();
            actFundsBean.setName_alias("");
            actFundsBean.setComment_alias("");
            actFundsBean.setUnit_price("");
            actFundsBean.setCount("");
            dataList.add(actFundsBean);
        }
        double sum = 0;
        for (int i = 0; i < dataList.size(); i++) {
            final ActBudgetView actBudgetView = new ActBudgetView(getActivity());
            actBudgetView.setPageData(dataList.get(i));
            // The total uses each row's price and size right after setPageData has filled them
            // from the bean.
            sum += actBudgetView.price * actBudgetView.size;
            actBudgetView.setTitle(String.valueOf(i + 1));
            if ("read".equals(addActActivity.type)) {
                actBudgetView.setReadOnly();
            }
            actBudgetView.setClickListener(new ActBudgetView.ClickListener() {
                @Override
                public void clickReduce() {
                    if (viewDatas.size() <= 1) {
                        actBudgetView.clearEdit();
                    } else {
                        ll_act_budget.removeView(actBudgetView);
                        viewDatas.remove(actBudgetView);
                    }
                }
            });
            viewDatas.add(actBudgetView);
            ll_act_budget.addView(actBudgetView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        DecimalFormat df = new DecimalFormat("0.00"); // 保留两位小数
        tv_tatol.setText("总计 ￥" + df.format(sum));
    }

    /**
     * dataList is emptied first, so the size check below always passes and exactly one blank row
     * titled "1" is added.
     */
    public void setDefaultData() {
        dataList.clear();
        if (dataList.size() == 0) {
            ActFundsBean actFundsBean = new ActFundsBean();
            actFundsBean.setName_alias("");
            actFundsBean.setComment_alias("");
            actFundsBean.setUnit_price("");
            actFundsBean.setCount("");
            dataList.add(actFundsBean);
        }
        for (int i = 0; i < dataList.size(); i++) {
            final ActBudgetView actBudgetView = new ActBudgetView(getActivity());
            actBudgetView.setPageData(dataList.get(i));
            actBudgetView.setTitle(String.valueOf(i + 1));
            actBudgetView.setClickListener(new ActBudgetView.ClickListener() {
                @Override
                public void clickReduce() {
                    if (viewDatas.size() <= 1) {
                        actBudgetView.clearEdit();
                    } else {
                        ll_act_budget.removeView(actBudgetView);
                        viewDatas.remove(actBudgetView);
                    }
                }
            });
            viewDatas.add(actBudgetView);
            ll_act_budget.addView(actBudgetView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

}
