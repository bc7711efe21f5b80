/*
 * Lists activity plans grouped by month. Each outer row shows the month text and builds a nested
 * list of that month's activities with ActivityItemPlanningAdapter. The stored page title is
 * copied into each inner adapter when its month row binds, so setTitle must come before binding.
 * Clicks in the inner lists become calls on a single ChildClickListener, carrying the activity id
 * and positions. That field is read at click time, so the listener only has to be set before a
 * tap.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.ActPlanListBean;

import java.util.List;

public class ActivityPlanningAdapter extends BaseQuickAdapter<ActPlanListBean.ActPlanListItemBean, BaseViewHolder> {

    private String title;
    private ChildClickListener childClickListener;

    public ActivityPlanningAdapter(List<ActPlanListBean.ActPlanListItemBean> data) {

        super(R.layout.adapter_activity_planning, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActPlanListBean.ActPlanListItemBean item) {

        if (!TextUtils.isEmpty(item.getTime())){
            helper.setText(R.id.tv_month, item.getTime());
        }


        RecyclerView recyclerView = helper.getView(R.id.rv_item_activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh inner adapter per bind means the title and click handlers reflect this adapter's
        // state at the moment the month row is drawn.
        ActivityItemPlanningAdapter mActAdapter = new ActivityItemPlanningAdapter(item.getData());
        mActAdapter.setTitle(title);

        mActAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_operate) {
                    if (childClickListener != null) {
                        // Only taps on the operate icon are forwarded. helper.getAdapterPosition()
                        // adds the month row's index so the receiver can address the activity as
                        // group plus child. Example: the third activity of the second month
                        // arrives as position 2, groupPosition 1.
                        childClickListener.childClick(((ActPlanListBean.ActPlanListItemBean.ActPlanMonthListBean) adapter.getItem(position)).getId(), position, helper.getAdapterPosition());
                    }
                }
            }
        });

        mActAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (childClickListener != null){
                    // Whole-row taps pass the activity id, its index within the month, and that
                    // activity's own title rather than the page title.
                    childClickListener.itemClick(((ActPlanListBean.ActPlanListItemBean.ActPlanMonthListBean) adapter.getItem(position)).getId(), position, ((ActPlanListBean.ActPlanListItemBean.ActPlanMonthListBean) adapter.getItem(position)).getActivity_title());

                }
            }
        });

        recyclerView.setAdapter(mActAdapter);

    }

    public void setTitle(String title) {
        this.title = title;
    }

    //接口类
    public interface ChildClickListener {
        /**
         * groupPosition receives the outer month-group position.
         */
        public void childClick(String sourceId, int position, int groupPosition); //子view点击事件

        /**
         * Called for a tap anywhere on an inner activity row; title is the tapped activity's
         * title, not the page title.
         */
        public void itemClick(String sourceId, int position, String title);
    }

    //提供暴露方法
    public void setChildClickListener(ChildClickListener childClickListener) {
        // Null is accepted; both click handlers check for it and then do nothing.
        this.childClickListener = childClickListener;

    }

}
