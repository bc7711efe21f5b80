/*
 * A dialog with a date picker and a 24-hour time picker that lets the user choose a past moment,
 * checks it against an optional reference time, and returns it in seconds through Callback. The
 * constructor seeds the year-to-minute fields from the current time. Each picker change writes
 * those fields into the shared Calendar through updateDate and refreshes the preview text.
 * Confirming reads the Calendar in whole minutes and rejects future times. When a reference is
 * set, it also enforces order and a one-week maximum gap, and flag chooses whether the pick must
 * come before the reference (true) or after it (false).
 */
package com.cyratra.longhomeforuser.activity.health.date_ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateDialog extends Dialog implements DatePicker.OnDateChangedListener,
		TimePicker.OnTimeChangedListener{
	private Calendar calendar = null;
	private TextView tvShowTime;
	private SimpleDateFormat simpleDateFormat = null;
	private Callback callback = null;
	private DatePicker datePicker = null;
	private TimePicker timePicker = null;
	private  int year;
	private int month;
	private int day;
	private int hour;
	private int minute;
	private String dateTime;
	private long time;
	private boolean flag;
	private Activity activity;
	//时间间隔(分钟)
	private long itervalTime = 24*60*7;

	public DateDialog(Activity activity,
			final Callback callback, long time, boolean flag) {
		super(activity, android.R.style.Theme_Holo_Light_Dialog);

		calendar = Calendar.getInstance();
		this.activity =activity;
		// The caller passes seconds, which are stored here as whole minutes to match timeChoice;
		// for example 1,000,020 becomes 16667. A value of 0 means there is no reference and only
		// the future-time check applies.
		this.time = time/60;
		this.flag = flag;
		simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
		dateTime = simpleDateFormat.format(System.currentTimeMillis());
		this.callback = callback;
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		minute = calendar.get(Calendar.MINUTE);
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_date);
		datePicker = (DatePicker) this.findViewById(R.id.date_picker);
		timePicker = (TimePicker) this.findViewById(R.id.time_picker);
		//动态设置选择器的高度
		int height;
		// A 50dp height is converted to pixels and applied to both pickers so they fit in the
		// dialog.
		height = ViewUtil.dip2px(activity,50);
		Log.d("321", "onCreate: "+height);
		ViewUtil.resizePicker(datePicker,height);
		ViewUtil.resizePicker(timePicker,height);

		final  Button bt_cancel = (Button) this
				.findViewById(R.id.btn_cancel);
		final Button bt_sure = (Button) this.findViewById(R.id.btn_sure);
		tvShowTime = (TextView) this.findViewById(R.id.tv_show_time);
		tvShowTime.setText(dateTime);
		bt_cancel.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		bt_sure.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both values are truncated to whole minutes, so choosing the current minute
				// passes the future check and only a later minute is rejected.
				long timestamp = System.currentTimeMillis()/1000/60;
				// If the user never touches the pickers, the Calendar still holds the instant the
				// dialog was constructed.
				long timeChoice = calendar.getTime().getTime()/1000/60;
				if (timeChoice>timestamp){
					ToastUtils.showShortToast("选择时间不能超过当前时间");
				}else if(time == 0){
					if (callback != null) {
						// Multiplying back by 60 returns seconds with the seconds part zeroed, for
						// example 16000 minutes becomes 960000.
						callback.onDateCallback(timeChoice*60);
					}
					dismiss();
				}else {
					// The pick must be strictly earlier than the reference. For example, with a
					// reference of 16667 and a pick of 16000, the gap is 667, which is within
					// 10080, so the callback gets 960000. A pick of 6000 gives a gap of 10667,
					// which is rejected as longer than a week.
					if (flag){
						if(time>timeChoice) {
							Log.d("123", "onClick: "+time+"timestamp"+timeChoice);
							long tt = time - timeChoice;
							if (tt>itervalTime){
								ToastUtils.showShortToast("历史轨迹时间间隔不能超过一星期");
								return;
							}
							if (callback != null) {
								callback.onDateCallback(timeChoice*60);
							}
							dismiss();
						}else {
							ToastUtils.showShortToast("开始时间必须小于结束时间");
						}
					}
					else {
						// This is the mirror case: the pick must be strictly later than the
						// reference, with the same one-week limit on the gap.
						if(time<timeChoice) {
							Log.d("123", "onClick: "+time+"timestamp"+timeChoice);
							long tt = timeChoice - time ;
							if (tt> itervalTime) {

								ToastUtils.showShortToast("历史轨迹时间间隔不能超过一星期");
								return;

							}
							if (callback != null) {
								callback.onDateCallback(timeChoice*60);
							}
							dismiss();
						}else {
							ToastUtils.showShortToast("结束时间必须大于开始时间");
						}
					}


				}
			}
		});
		
		// Passing this registers the dialog as the date listener, so every date change flows
		// through onDateChanged into the Calendar.
		datePicker.init(year, month, day, this);
		timePicker.setOnTimeChangedListener(this);
        timePicker.setIs24HourView(true);
	}


	@Override
	public void onDateChanged(DatePicker view, int year, int month,
			int dayOfMonth) {
		this.year = year;
		this.month = month;
		this.day = dayOfMonth;
		updateDate();
	}


	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		this.hour = hourOfDay;
		this.minute = minute;
		updateDate();
	}

	/**
	 * 更新日期
	 */
	private void updateDate() {
         // The Calendar keeps its original seconds and milliseconds, which is harmless because the
         // confirm check truncates to minutes.
         calendar.set(year, month, day, hour, minute);
		dateTime = simpleDateFormat.format(calendar.getTime());
		tvShowTime.setText(dateTime);
	}
	


	public interface Callback {
		void onDateCallback(long time);
	}


	/**
	 * Replaces the callback and reference using the same seconds-to-minutes conversion as the
	 * constructor.
	 */
	public void setCallback(final Callback callback, long time) {
		this.callback = callback;
		this.time = time/60;
	}

}
