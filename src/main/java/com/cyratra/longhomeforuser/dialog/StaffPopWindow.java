/*
 * Shows a full-screen popup listing staff entries and reports the chosen entry's name and user id
 * to a listener. The constructor inflates the layout and shows the window at the bottom of the
 * anchor view straight away. It also binds the list to an adapter that reads from mDatas. setData
 * then appends entries, sizes the list and installs the item click handler, so a tap on an item
 * reaches the listener only after setData has run at least once.
 */
package com.cyratra.longhomeforuser.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.StaffPopupAdapter;
import com.cyratra.longhomeforuser.model.StaffBean;
import com.cyratra.longhomeforuser.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class StaffPopWindow extends PopupWindow {
    private OnSelectListener onSelectListener;
    private final RecyclerView rv_content;
    /**
     * This is the very list handed to the adapter, so setData appends into it and notifies the
     * adapter instead of swapping lists.
     */
    private List<StaffBean> mDatas = new ArrayList<>();
    private StaffPopupAdapter popAdapter;
    private final TextView tv_dismiss;

    public StaffPopWindow(Context context, View v) {
        View contentView = View.inflate(context, R.layout.pop_staff_custom, null);
        contentView.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.fade_ins));

        LinearLayout ll_popup = contentView.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));
        tv_dismiss = contentView.findViewById(R.id.tv_dismiss);

        /*设置view   样式*/
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background combined with outside-touchable and focusable lets a touch outside
        // the content or the back key dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);


        // The window is shown inside the constructor, so it is already visible when the caller
        // receives it and calls the setters.
        setContentView(contentView);
        /*设置显示的位置*/
        showAtLocation(v, Gravity.BOTTOM, 0, 0);//在底部正中显示
        /*设置window的属性*/
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // update() applies the size and soft input settings to the window that is already showing.
        update();

        rv_content = contentView.findViewById(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(context));

        popAdapter = new StaffPopupAdapter(mDatas);
        rv_content.setAdapter(popAdapter);

        /**
         * 关闭页面
         */
        tv_dismiss.setOnClickListener(view -> {
            dismiss();
        });
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Entries are added to what is already there, so two calls show both lists one after the
     * other.
     */
    public void setData(List<StaffBean> datas) {
        mDatas.addAll(datas);
        // Above five entries the list is fixed at 300dp and scrolls, so six entries take 300dp;
        // five or fewer wrap their content.
        if (mDatas.size() > 5) {
            ViewGroup.LayoutParams lp = rv_content.getLayoutParams();
            lp.height = (int) StringUtil.dp2px(300);
            rv_content.setLayoutParams(lp);
        } else {
            ViewGroup.LayoutParams lp = rv_content.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rv_content.setLayoutParams(lp);
        }
        popAdapter.notifyDataSetChanged();
        // Each call installs a fresh click handler that replaces the previous one.
        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The popup closes before the listener runs, so the listener may open other UI
                // without this window on top.
                dismiss();
                if (onSelectListener != null) {
                    onSelectListener.onSelect(((StaffBean)adapter.getItem(position)).getName(),
                            ((StaffBean)adapter.getItem(position)).getUser_id());
                }
            }
        });
    }
    public interface OnSelectListener {
        void onSelect(String text,String user_id);
    }

}
