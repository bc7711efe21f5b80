// Stand-in for Android-PickerView: the time picker, shown as the platform's DatePickerDialog and/or
// TimePickerDialog (by the fields picked); on confirm it calls back with the chosen Date.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Shows the platform DatePickerDialog and then TimePickerDialog instead of the library's wheel
 * panel. The date dialog opens when any of type[0..2] is set, and a 24-hour time dialog follows
 * when type[3] or type[4] is also set; cancel in either calls nothing back.
 */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String cancelText;
    private final String submitText;
    private final Calendar selected = Calendar.getInstance();
    private Dialog dialog;
    private View clickView;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          String cancelText, String submitText, Calendar date) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.cancelText = cancelText;
        this.submitText = submitText;
        if (date != null) {
            selected.setTimeInMillis(date.getTimeInMillis());
        }
    }

    public void setDate(Calendar date) {
        if (date != null) {
            selected.setTimeInMillis(date.getTimeInMillis());
        }
    }

    public void show() {
        show(null);
    }

    public void show(View v) {
        clickView = v;
        boolean pickDate = type.length > 2 && (type[0] || type[1] || type[2]);
        if (pickDate) {
            showDate();
        } else {
            showTime();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private boolean pickTime() {
        return type.length > 4 && (type[3] || type[4]);
    }

    private void showDate() {
        final DatePickerDialog d = new DatePickerDialog(context, null,
                selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        d.setButton(DialogInterface.BUTTON_POSITIVE, submitText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                DatePicker picker = d.getDatePicker();
                selected.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                if (pickTime()) {
                    showTime();
                } else {
                    deliver();
                }
            }
        });
        d.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, (DialogInterface.OnClickListener) null);
        dialog = d;
        d.show();
    }

    private void showTime() {
        final TimePickerDialog d = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                selected.set(Calendar.HOUR_OF_DAY, hourOfDay);
                selected.set(Calendar.MINUTE, minute);
                // Seconds are never picked, even with type[5] set; they are zeroed.
                selected.set(Calendar.SECOND, 0);
                deliver();
            }
        }, selected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.MINUTE), true);
        d.setButton(DialogInterface.BUTTON_POSITIVE, submitText, d);
        d.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, (DialogInterface.OnClickListener) null);
        dialog = d;
        d.show();
    }

    private void deliver() {
        if (listener != null) {
            listener.onTimeSelect(selected.getTime(), clickView);
        }
    }
}
