/*
 * Builds a full-width popup anchored to the bottom of the screen, shows it at once, and plays a
 * fade and slide-up animation on it. The popup holds a list of ProvincesBean entries. Callers
 * append entries with setData, which also routes a tapped row's name and id to the
 * OnSelectListener. setSure reveals a confirm button that calls onSure. The listener is a field
 * read only when a row or button is tapped, so it can be set before or after setData.
 */
package com.cyratra.longhomeforuser.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.AddressPopupAdapter;
import com.cyratra.longhomeforuser.model.ProvincesBean;

import java.util.ArrayList;
import java.util.List;

public class AddressPickPopwindow extends PopupWindow {
    private OnSelectListener onSelectListener;
    private List<ProvincesBean> mDatas = new ArrayList<>();
    private AddressPopupAdapter popAdapter;
    private TextView tv_dismiss,tv_cancel,tv_sure;

    /**
     * The popup is shown from inside this constructor, so parentView must already be attached to a
     * window when it runs.
     */
    public AddressPickPopwindow(Context context,View parentView) {
        View view = View.inflate(context, R.layout.pop_address_pick, null);
        //显示出动画
        view.startAnimation(AnimationUtils.loadAnimation(context,R.anim.fade_ins));
        LinearLayout ll_popup = view.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(context,R.anim.push_bottom_in_2));

         tv_dismiss= view.findViewById(R.id.tv_dismiss);
         tv_cancel= view.findViewById(R.id.tv_dismiss);
         tv_sure= view.findViewById(R.id.tv_sure);

        // 设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
        this.setBackgroundDrawable(dw);

        this.setContentView(view);
        this.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.update();

        RecyclerView rv_content = view.findViewById(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(context));
        popAdapter = new AddressPopupAdapter(mDatas);
        rv_content.setAdapter(popAdapter);
        //窗口不可获取焦点时拦截窗口外的触摸事件
        this.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An outside touch is consumed only when the popup is not focusable. The
                // constructor makes it focusable, so outside touches fall through to the popup's
                // default outside-touch handling.
                boolean returnpop=false;
                if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
                    if (AddressPickPopwindow.this.isFocusable()){
                        returnpop=false;
                    }else {
                        returnpop=true;
                    }
                }
                return returnpop;
            }
        });

        tv_dismiss.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener{
        void onSelect(String name,String code);

        void onSure();
    }

    /**
     * Appends rather than replaces, so calling this twice shows both lists together. The click
     * listener is installed again on each call.
     */
    public void setData(List<ProvincesBean> datas) {
        mDatas.addAll(datas);
        popAdapter.notifyDataSetChanged();

        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry is read from the adapter at the tapped position, so it matches the
                // list as currently shown. With no listener set, taps do nothing.
                if (null != onSelectListener){
                    onSelectListener.onSelect(((ProvincesBean) adapter.getItem(position)).getName(),
                            ((ProvincesBean) adapter.getItem(position)).getId());
                }
            }
        });
    }

    /**
     * Makes the sure button visible and sends its tap to onSure. It does not dismiss the popup, so
     * the listener must close it if needed.
     */
    public void setSure(){
        tv_sure.setVisibility(View.VISIBLE);
        tv_sure.setOnClickListener(v -> {
            if ( null != onSelectListener ){
                onSelectListener.onSure();
            }
        });
    }
}
