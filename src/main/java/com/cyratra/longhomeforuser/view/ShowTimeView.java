/*
 * Shows an elapsed-time counter as HH:MM:SS that counts up once a second from a millisecond value
 * held in diff. Counting begins through reStart, which sets diff and calls start. start paints the
 * value at once and queues a tick on a main-looper handler; each tick adds a second, repaints and
 * queues the next. Detaching cancels the queued tick, and reattaching adds the time missed and
 * resumes. Past 24 hours the count wraps to one second.
 */
package com.cyratra.longhomeforuser.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;

public class ShowTimeView extends TextView {

    private long days;
    private String hour;
    private String minute;
    private String second;
    private long seconds;
    private long hours;
    private long minutes;
    private long time = 0L;//记录的时间，
    public long diff;//相减之差
    private final Context context;
    /**
     * Compared with the minutes-within-the-hour part of the count; -1 never matches because that
     * part runs from 0 to 59.
     */
    private int maxTime = -1;
    private Boolean isOpen = true;
    /**
     * Elapsed-realtime timestamp of a detach made while ticking, or -1 when there is nothing to
     * resume.
     */
    private long detachedAt = -1L;

    public ShowTimeView(Context context) {
        this(context, null);
    }

    public ShowTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShowTimeView);
        // The styled attribute is in seconds, default 0, and is stored as milliseconds.
        diff = 1000 * a.getInteger(R.styleable.ShowTimeView_time, 0);
        a.recycle();
        onCreate();
        this.context = context;
    }

    private void onCreate() {
        setText("00:00:00");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A count stopped at detach (a list header scrolled away) goes on with the time it missed.
        if (detachedAt >= 0) {
            diff += SystemClock.elapsedRealtime() - detachedAt;
            detachedAt = -1L;
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a view with a tick queued records a detach time, so a stopped counter stays stopped
        // on reattach.
        detachedAt = handler.hasMessages(1) ? SystemClock.elapsedRealtime() : -1L;
        handler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    public void setMaxTime(int maxMinutes) {
        maxTime = maxMinutes;

    }

    private void start() {
        // Dropping any queued tick first keeps repeated calls from running two tick chains at
        // once.
        handler.removeMessages(1);
        getTime();
        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, 1000);
    }

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                setVisibility(VISIBLE);
                //实现每隔一秒刷新一次时间
                diff += 1000;
                // At exactly 86,400,000 ms the text reads 24:00:00; the next tick gives
                // 86,401,000, which is reset to 1000 and shows 00:00:01.
                if (diff > 1000 * 60 * 60 * 24) {
                    reSetTime(1L);
                }
                getShowTime();
                Message message = handler.obtainMessage(1);
                handler.sendMessageDelayed(message, 1000);
                if (isOpen && getMinutes() == maxTime) {
                    isOpen = false;
                }
            }
            super.handleMessage(msg);
        }

    };

    public void log() {
        Log.d("TAG", "再打印" + "  log/////////////////////////////////////////////////////////////////");
    }

    public void setTime(long stime) {
        time = stime * 1000;

    }

    public void reSetTime(long stime) {
        diff = stime * 1000;

    }

    private void getTime() {

        try {

            // For diff = 3,725,000: hours = 1, minutes = 62 - 60 = 2, seconds = 3725 - 3600 - 120
            // = 5, shown as 01:02:05.
            hours = ((diff) / (1000 * 60 * 60));
            minutes = ((diff) / (1000 * 60) - hours * 60);
            seconds = (((diff) / 1000 - hours * 60 * 60 - minutes * 60));
            if (hours < 10L)
                hour = "0" + hours;
            else
                hour = hours + "";
            if (minutes < 10L)
                minute = "0" + minutes;
            else
                minute = minutes + "";
            if (seconds < 10L)
                second = "0" + seconds;
            else
                second = seconds + "";
            setText(hour + ":" + minute + ":" + second);

        } catch (Exception e) {
        }

    }

    /**
     * Returns the minutes part from the last formatting, not the total minutes elapsed.
     */
    private int getMinutes() {
        try {
            return (int) minutes;
        } catch (Exception e) {
        }
        return 0;
    }

    private void getShowTime() {


        hours = ((diff) / (1000 * 60 * 60));
        minutes = ((diff) / (1000 * 60) - hours * 60);
        seconds = (((diff) / 1000 - hours * 60 * 60 - minutes * 60));
        if (hours < 10L) {
            hour = "0" + hours;
        } else
            hour = hours + "";
        if (minutes < 10L) {
            minute = "0" + minutes;
        } else
            minute = minutes + "";
        if (seconds < 10L) {
            second = "0" + seconds;
        } else
            second = seconds + "";
        setText(hour + ":" + minute + ":" + second);


    }

    public void reStart() {
        // Counts from the value stored by setTime, or from 0 if it was never called.
        diff = time;
        start();


    }

    public void reStart(long startSeconds) {
        // Zero or a negative value keeps the current diff, so counting goes on from where it was.
        if (startSeconds > 0) {
            diff = startSeconds * 1000;
            Log.d("TAG", "+=========================" + diff);
        }
        start();


    }


}
