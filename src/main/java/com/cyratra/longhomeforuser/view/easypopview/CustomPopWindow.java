/*
 * Shows a bottom-anchored popup that lists PopBean rows in a RecyclerView and reports the tapped
 * row's value and key to a listener. The constructor builds the window and shows it at once, so
 * setData is called afterwards to fill the list, size it and attach the item click handler. A row
 * tap dismisses the popup before notifying the listener, while the dismiss text only closes it.
 */
package com.cyratra.longhomeforuser.view.easypopview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.PopupAdapter;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomPopWindow extends PopupWindow {
    /**
     * Only appended to by setData and never cleared; it is the list handed to the adapter.
     */
    private List<PopBean> mDatas=new ArrayList<>();
    private final PopupAdapter popAdapter;
    /**
     * Optional; while null, a row tap only dismisses the popup.
     */
    private OnSelectListener onSelectListener;
    private final RecyclerView rv_content;
     private final TextView tv_dismiss;

    public interface OnSelectListener {
        void onSelect(String text,String key);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Shows the popup at the bottom of parent before returning, with no rows until setData is
     * called.
     */
    public CustomPopWindow(Context context,View parent) {
        View view = View.inflate(context, R.layout.pop_custom, null);
        Animation fadeIn = AnimationUtils.loadAnimation(context,
                R.anim.fade_ins);
        view.startAnimation(fadeIn);
        LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        tv_dismiss = (TextView) view.findViewById(R.id.tv_dismiss);
        Animation slideUp = AnimationUtils.loadAnimation(
                context, R.anim.push_bottom_in_2);
        ll_popup.startAnimation(slideUp);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        // A non-null background lets PopupWindow dismiss on the outside touches enabled just
        // below.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rv_content = (RecyclerView) view.findViewById(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(context));
        popAdapter = new PopupAdapter(mDatas);
        rv_content.setAdapter(popAdapter);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        update();
        tv_dismiss.setOnClickListener(v -> dismiss());
    }

    /**
     * Appends rather than replaces, so 3 items and then 4 items leave 7 rows. That is over 5, so
     * the list is fixed at 300dp and scrolls. With 5 or fewer rows it wraps its content.
     */
    public void setData(List<PopBean> lists) {
        mDatas.addAll(lists);
        if (mDatas.size()>5){
            ViewGroup.LayoutParams  layoutParams = rv_content.getLayoutParams();
            layoutParams.height = (int) StringUtil.dp2px(300);
            rv_content.setLayoutParams(layoutParams);
        }else{
            ViewGroup.LayoutParams  layoutParams = rv_content.getLayoutParams();
            layoutParams.height =  ViewGroup.LayoutParams.WRAP_CONTENT;
            rv_content.setLayoutParams(layoutParams);
        }
        popAdapter.notifyDataSetChanged();
        // Set again on every setData call, so only the latest handler is active.
        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
                if (onSelectListener != null) {
                    // Passes the value first and the key second, matching the onSelect(text, key)
                    // order.
                    onSelectListener.onSelect(((PopBean) adapter.getItem(position)).getValue(),((PopBean) adapter.getItem(position)).getKey());
                }
            }
        });

    }
}
