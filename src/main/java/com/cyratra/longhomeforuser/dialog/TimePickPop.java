/*
 * Shows a bottom popup with two 24-hour time pickers for a start time and an end time, and saves
 * that range as the institution's opening time. On confirm it checks that the end time is not
 * earlier than the start time. It then posts both times, the institution id read from UserInfo and
 * Urls.USER_ID to the opening-time endpoint. After a successful response it passes the two
 * formatted strings to the listener and closes itself. Confirm does nothing until a listener is
 * set.
 */
package com.cyratra.longhomeforuser.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class TimePickPop extends PopupWindow {
    private OnSelectListener onSelectListener;

    private TextView tv_ok, tv_cancel;
    private final TimePicker tp_start_time;
    private final TimePicker tp_end_time;
    private final UserInfo userInfo;
    private Context mContext;

    public TimePickPop(Context context, View v) {
        View contentView = View.inflate(context, R.layout.pop_time_pick, null);
        contentView.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.fade_ins));

        // Supplies the "ins_id" value sent with the update request.
        userInfo = new UserInfo(context);

        mContext = context;
        tv_ok = contentView.findViewById(R.id.tv_ok);
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tp_start_time = contentView.findViewById(R.id.tp_start_time);
        tp_end_time = contentView.findViewById(R.id.tp_end_time);

        tp_start_time.setIs24HourView(true);
        tp_end_time.setIs24HourView(true);
        /*设置view   样式*/
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // The height is fixed at 240dp instead of filling the screen, so only the bottom of the
        // anchor's window is covered.
        setHeight(Utils.dp2px(context, 240));
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);


        setContentView(contentView);
        /*设置显示的位置*/
        showAtLocation(v, Gravity.BOTTOM, 0, 0);//在底部正中显示
        /*设置window的属性*/
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        update();


        /**
         * 取消
         */
        tv_cancel.setOnClickListener(view -> {
            dismiss();
        });

        /**
         * 确定
         */
        tv_ok.setOnClickListener(view -> {
            // Without a listener the confirm tap neither validates nor sends anything; this guard
            // is also what keeps the unchecked listener call in onSuccess from running with no
            // listener.
            if (onSelectListener != null) {
                // Hours are compared first and minutes only on an hour tie. 10:00 to 09:59 is
                // rejected on the hour. 09:30 to 09:20 is rejected on the minute. Equal times such
                // as 09:30 to 09:30 pass, because only a strictly smaller minute fails.
                if (tp_end_time.getCurrentHour() < tp_start_time.getCurrentHour()  ) {
                    ToastUtils.showShortToast("结束时间必须大于开始时间");
                    return;
                }else if(tp_end_time.getCurrentHour() == tp_start_time.getCurrentHour()){
                    if (tp_end_time.getCurrentMinute() < tp_start_time.getCurrentMinute()) {
                        ToastUtils.showShortToast("结束时间必须大于开始时间");
                        return;
                    }
                    /**
                     * 修改开放时间
                     */
                    httpUpdateTimt(formatTime(tp_start_time), formatTime(tp_end_time));
                }else {
                    /**
                     * 修改开放时间
                     */
                    httpUpdateTimt(formatTime(tp_start_time), formatTime(tp_end_time));
                }

            }
        });
    }

    /**
     * Pads minutes to two digits but leaves hours as they are, so 9:05 gives "9:05" and 14:30
     * gives "14:30".
     */
    private static String formatTime(TimePicker picker) {
        int minute = picker.getCurrentMinute();
        return picker.getCurrentHour() + ":" + (minute < 10 ? "0" : "") + minute;
    }

    /**
     * The popup stays open until the server answers. The listener is called and the window
     * dismissed only in onSuccess.
     */
    private void httpUpdateTimt(String startTime, String endTime) {
        OkGo.<JECHealthResponse<BaseBean>>post(Urls.UpdateOpeningTime)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("insId", userInfo.getStringInfo("ins_id"))
                .params("operatorId", Urls.USER_ID)
                .execute(new JsonCallback<JECHealthResponse<BaseBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                        onSelectListener.onSelect(startTime,endTime);
                        dismiss();
                    }

                    // On failure the base callback handles the response, and the popup stays open
                    // with the chosen times so the user can confirm again.
                    @Override
                    public void onError(Response<JECHealthResponse<BaseBean>> response) {
                        super.onError(response);
                    }
                });
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
         void onSelect(String startTime,String endTime);
    }

}
