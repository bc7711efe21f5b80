/*
 * Shows a full-screen popup that lists service content items and reports which one was tapped. The
 * constructor inflates the layout, binds the adapter to mDatas and shows the popup at the bottom
 * of parent, so the list is empty until setData() fills it. A row tap, the dimmed background or
 * the dismiss text all close it. Only a row tap calls OnSelectListener.
 */
package com.cyratra.longhomeforuser.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.ServiceContentBean;
import com.cyratra.longhomeforuser.adapter.ServiceContentPopupAdapter;
import com.cyratra.longhomeforuser.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的服务内容列表，构造时即显示。点一行关闭弹窗，并把该项的名称和 id 交给 OnSelectListener。
 */
public class ServiceContentPopWindow extends PopupWindow {
    /**
     * Shared with the adapter by reference; setData() refills it in place instead of replacing it.
     */
    private final List<ServiceContentBean> mDatas = new ArrayList<>();
    private final ServiceContentPopupAdapter popAdapter;
    private final RecyclerView rv_content;
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelect(String content, String id);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public ServiceContentPopWindow(Context context, View parent) {
        View view = View.inflate(context, R.layout.pop_service_content, null);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(view);
        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup; older platform versions ignore them without one.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        rv_content = view.findViewById(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(context));
        popAdapter = new ServiceContentPopupAdapter(mDatas);
        rv_content.setAdapter(popAdapter);
        popAdapter.setOnItemClickListener((adapter, v, position) -> {
            // Dismisses before notifying, so the listener runs after the popup is already closed.
            dismiss();
            if (onSelectListener != null) {
                ServiceContentBean bean = mDatas.get(position);
                // Passes getName_alias() as the content and getId() as the id, in the order
                // OnSelectListener declares them.
                onSelectListener.onSelect(bean.getName_alias(), bean.getId());
            }
        });
        // Tapping the dimmed area above the list closes the window.
        view.setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_dismiss).setOnClickListener(v -> dismiss());
        // Because the popup shows itself here, setData() and setOnSelectListener() are called on a
        // window that is already visible.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 替换列表内容；多于五项时列表固定 300dp 高，可滚动
     */
    public void setData(List<ServiceContentBean> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        ViewGroup.LayoutParams layoutParams = rv_content.getLayoutParams();
        // Example: six items fix the height at 300dp converted to pixels by StringUtil.dp2px; five
        // or fewer let the list wrap its rows.
        layoutParams.height = mDatas.size() > 5 ? (int) StringUtil.dp2px(300) : ViewGroup.LayoutParams.WRAP_CONTENT;
        rv_content.setLayoutParams(layoutParams);
        popAdapter.notifyDataSetChanged();
    }
}
