/*
 * Builds and collects the ordered list of activity process steps for the AddActActivity that hosts
 * it. Each step is an ActFlowView row placed in ll_act_flow and tracked in viewDatas, while
 * dataList holds the ActProcessBean each row was seeded from. Rows come from setDefaultData in add
 * mode, from setActDetailData when an activity is loaded, from the add icon, or from clearEdit. On
 * a NextStepEvent with message "2", the rows are read back, checked, turned into fresh beans in
 * the activity's listProcess, and the activity is told to advance. One staff list, fetched from
 * the server, is handed to every row for its picker.
 */
package com.cyratra.longhomeforuser.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.AddActActivity;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ActProcessBean;
import com.cyratra.longhomeforuser.model.ActivityInfoDetail;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.StaffBean;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.ToastUtil;
import com.cyratra.longhomeforuser.view.ActFlowView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActFlowFragment extends Fragment {
    LinearLayout ll_act_flow;
    /**
     * Rows in display order. Its size sets the next row's title and decides whether the minus
     * button removes a row or only blanks it.
     */
    List<ActFlowView> viewDatas=new ArrayList<>();
    /**
     * Beans used to seed rows. On submit, values are read from the views in viewDatas, not from
     * this list.
     */
    private List<ActProcessBean> dataList=new ArrayList<>();
    /**
     * This same list object is passed to every row through setPopData. It starts empty and is
     * refilled in place when the staff request succeeds.
     */
    private List<StaffBean> staffDataList=new ArrayList<>();
    /**
     * Cast in onActivityCreated. Its type is compared with "add" and "read", ins_id scopes the
     * staff query, and listProcess receives the submitted steps.
     */
    private AddActActivity addActActivity;
    private ImageView iv_add_flow;

    /**
     * Resets the form to one blank step titled "1". Views and both lists are cleared first so that
     * viewDatas.size()+1 gives 1. This needs initViews to have run, because ll_act_flow is set
     * there.
     */
    public void clearEdit(){
        ll_act_flow.removeAllViews();
        dataList.clear();
        viewDatas.clear();
        final ActFlowView actFlowView = new ActFlowView(getActivity());
        ActProcessBean actProcessBean=new ActProcessBean();
        actProcessBean.setUsername("");
        actProcessBean.setContent_alias("");
        actProcessBean.setMaterial("");
        actProcessBean.setName_alias("");
        actProcessBean.setStaff_id("");
        actProcessBean.setDuration("");
        actFlowView.setPopData(staffDataList);
        actFlowView.setPageData(actProcessBean);
        actFlowView.setTitle(String.valueOf(viewDatas.size()+1));
        actFlowView.setClickListener(new ActFlowView.ClickListener() {
            @Override
            public void clickReduce() {
                // With one row left, minus only blanks that row, so it never empties the form.
                // Otherwise the row leaves both the layout and viewDatas.
                if(viewDatas.size()<=1){
                    actFlowView.clearEdit();
                }else {
                    ll_act_flow.removeView(actFlowView);
                    viewDatas.remove(actFlowView);
                }
            }
        });
        dataList.add(actProcessBean);
        viewDatas.add(actFlowView);
        ll_act_flow.addView(actFlowView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews later looks up views in this layout through getView().
        return inflater.inflate(R.layout.fragment_act_flow,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before initData and initViews, which read ins_id and type from the host. A
        // host that is not an AddActActivity throws ClassCastException here.
        addActActivity = (AddActActivity) getActivity();
        // Paired with the unregister in onDestroy, so events reach this fragment from here until
        // it is destroyed.
        EventUtil.register(this);
        initData();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * EventBus gives priority 1 subscribers the event before lower-priority ones. MAIN runs the
     * handler on the UI thread, which it needs because it reads views.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(NextStepEvent messageEvent) {
        // Only the message "2" is acted on; other messages are ignored.
        if("2".equals(messageEvent.getMessage())){
            // listProcess is rebuilt on every submit. If a check below fails partway, the list
            // keeps the rows added so far and clickNextStep is not called.
            addActActivity.listProcess.clear();
            for (int i = 0; i < viewDatas.size(); i++) {
                ActFlowView view=viewDatas.get(i);
                // Called before this view's public fields are read below.
                view.getFillData();
                // In read mode the checks are skipped and the values are copied as they stand.
                if(!"read".equals(addActActivity.type)) {
                    // Any of duration, content, material or staff name filled while the step name
                    // is empty stops the whole submit with a toast. A row with every field empty
                    // passes and is still added.
                    if (!TextUtils.isEmpty(view.duration) && TextUtils.isEmpty(view.name_alias)) {
                        ToastUtil.showShort(getActivity().getApplicationContext(), "请填写活动环节名称");
                        return;
                    }

                    if (!TextUtils.isEmpty(view.content_alias) && TextUtils.isEmpty(view.name_alias)) {
                        ToastUtil.showShort(getActivity().getApplicationContext(), "请填写活动环节名称");
                        return;
                    }

                    if (!TextUtils.isEmpty(view.material) && TextUtils.isEmpty(view.name_alias)) {
                        ToastUtil.showShort(getActivity().getApplicationContext(), "请填写活动环节名称");
                        return;
                    }

                    if (!TextUtils.isEmpty(view.username) && TextUtils.isEmpty(view.name_alias)) {
                        ToastUtil.showShort(getActivity().getApplicationContext(), "请填写活动环节名称");
                        return;
                    }
                }

                ActProcessBean actProcessBean=new ActProcessBean();
                // The entry is multiplied by 60, and empty counts as 0, so "15" is stored as "900"
                // and "" as "0". An entry that is not an integer makes Integer.valueOf throw
                // NumberFormatException.
                int durationinterger = Integer.valueOf(TextUtils.isEmpty(view.duration)?"0":view.duration) * 60;
                actProcessBean.setDuration(String.valueOf(durationinterger));
                actProcessBean.setContent_alias(view.content_alias);
                actProcessBean.setMaterial(view.material);
                actProcessBean.setName_alias(view.name_alias);
                actProcessBean.setStaff_id(view.staff_id);
                actProcessBean.setUsername(view.username);

                addActActivity.listProcess.add(actProcessBean);
            }

            // Reached only when every row passed its checks.
            addActActivity.clickNextStep(true);
        }
    }

    private void initData() {
        // Fetches staff for the host's ins_id asynchronously. Rows built before the reply already
        // hold this list object, which onSuccess refills.
        OkGo.<JECHealthResponse<List<StaffBean>>>get(Urls.GetStaff)
                .params("insId",addActActivity.ins_id)
                .execute(new JsonCallback<JECHealthResponse<List<StaffBean>>>() {

                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<StaffBean>>> response) {
                        staffDataList.clear();
                        staffDataList.addAll(response.body().data);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<StaffBean>>> response) {
                        // Handling is left to JsonCallback, and staffDataList keeps its previous
                        // contents, so it is empty if the first load fails.
                        super.onError(response);
                    }
                });
    }

    private void initViews() {
        // getView() is non-null here because onCreateView has already returned the inflated
        // layout.
        ll_act_flow = getView().findViewById(R.id.ll_act_flow);

        iv_add_flow = getView().findViewById(R.id.iv_add_flow);
        // Each tap appends a blank row titled one past the current row count; for example, with
        // two rows the new one is titled "3".
        iv_add_flow.setOnClickListener(v -> {
            final ActFlowView actFlowView = new ActFlowView(getActivity());
            ActProcessBean actProcessBean=new ActProcessBean();
            actProcessBean.setUsername("");
            actProcessBean.setContent_alias("");
            actProcessBean.setMaterial("");
            actProcessBean.setName_alias("");
            actProcessBean.setStaff_id("");
            actProcessBean.setDuration("");
            actFlowView.setPageData(actProcessBean);
            actFlowView.setPopData(staffDataList);
            actFlowView.setTitle(String.valueOf(viewDatas.size()+1));
            actFlowView.setClickListener(new ActFlowView.ClickListener() {
                @Override
                public void clickReduce() {
                    if(viewDatas.size()<=1){
                        actFlowView.clearEdit();
                    }else {
                        ll_act_flow.removeView(actFlowView);
                        viewDatas.remove(actFlowView);
                    }
                }
            });
            dataList.add(actProcessBean);
            viewDatas.add(actFlowView);
            ll_act_flow.addView(actFlowView);
        });
        // Only add mode seeds the blank first row here; other modes rely on setActDetailData.
        if("add".equals(addActActivity.type)){
            setDefaultData();
        }
    }

    /**
     * Builds one row per loaded process entry, in order, or one blank row when there are none. In
     * read mode the add icon is hidden and every row is made read-only; otherwise the rows stay
     * editable.
     */
    public void setActDetailData(ActivityInfoDetail activityInfoDetail){
        ll_act_flow.removeAllViews();
        dataList.clear();
        if("read".equals(addActActivity.type)){
            iv_add_flow.setVisibility(View.GONE);
        }
        // getProcess() must be non-null; a null list throws NullPointerException on size().
        for (int i = 0; i <activityInfoDetail.getProcess().size() ; i++) {
            ActProcessBean actProcessBean=new ActProcessBean();
            actProcessBean.setStaff_id(activityInfoDetail.getProcess().get(i).getStaff_id());
            actProcessBean.setName_alias(activityInfoDetail.getProcess().get(i).getName_alias());
            actProcessBean.setMaterial(activityInfoDetail.getProcess().get(i).getMaterial());
            actProcessBean.setContent_alias(activityInfoDetail.getProcess().get(i).getContent_alias());
            actProcessBean.setUsername(activityInfoDetail.getProcess().get(i).getUsername());
            actProcessBean.setDuration(activityInfoDetail.getProcess().get(i).getDuration());
            dataList.add(actProcessBean);
        }
        // An activity with no steps still gets one editable blank row.
        if(dataList.size()==0){
            ActProcessBean actProcessBean=new ActProcessBean();
            actProcessBean.setStaff_id("");
            actProcessBean.setName_alias("");
            actProcessBean.setMaterial("");
            actProcessBean.setContent_alias("");
            actProcessBean.setUsername("");
            actProcessBean.setDuration("");
            dataList.add(actProcessBean);
        }
        for (int i = 0; i <dataList.size() ; i++) {
            final ActFlowView actFlowView = new ActFlowView(getActivity());
            actFlowView.setPopData(staffDataList);
            actFlowView.setPageData(dataList.get(i));
            // Titles follow list position, starting at 1.
            actFlowView.setTitle(String.valueOf(i+1));
            if("read".equals(addActActivity.type)){
                actFlowView.setReadOnly();
            }
            actFlowView.setClickListener(new ActFlowView.ClickListener() {
                @Override
                public void clickReduce() {
                    if(viewDatas.size()<=1){
                        actFlowView.clearEdit();
                    }else {
                        ll_act_flow.removeView(actFlowView);
                        viewDatas.remove(actFlowView);
                    }
                }
            });
            viewDatas.add(actFlowView);
            ll_act_flow.addView(actFlowView);
        }
    }

    /**
     * Right after clear the size check always passes, so exactly one blank bean is added and the
     * loop builds a single row titled "1".
     */
    public void setDefaultData(){
        dataList.clear();
        if(dataList.size()==0){
            ActProcessBean actProcessBean=new ActProcessBean();
            actProcessBean.setStaff_id("");
            actProcessBean.setName_alias("");
            actProcessBean.setMaterial("");
            actProcessBean.setContent_alias("");
            actProcessBean.setUsername("");
            actProcessBean.setDuration("");
            dataList.add(actProcessBean);
        }
        for (int i = 0; i <dataList.size() ; i++) {
            final ActFlowView actFlowView = new ActFlowView(getActivity());
            // Same shared staff list as every other row; its contents may still be empty if the
            // staff request has not returned yet.
            actFlowView.setPopData(staffDataList);
            actFlowView.setPageData(dataList.get(i));
            actFlowView.setTitle(String.valueOf(i+1));

            actFlowView.setClickListener(new ActFlowView.ClickListener() {
                @Override
                public void clickReduce() {
                    // Same rule as the other rows: the last remaining row is blanked rather than
                    // removed.
                    if(viewDatas.size()<=1){
                        actFlowView.clearEdit();
                    }else {
                        ll_act_flow.removeView(actFlowView);
                        viewDatas.remove(actFlowView);
                    }
                }
            });
            viewDatas.add(actFlowView);
            ll_act_flow.addView(actFlowView);
        }
    }
}
