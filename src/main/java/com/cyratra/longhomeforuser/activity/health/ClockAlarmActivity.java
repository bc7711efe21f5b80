/*
 * Shows a reminder dialog raised by an intent, and rings a looping sound, vibrates, or does both,
 * depending on the int extra "flag" (1 sound, 0 vibration, 2 both). onCreate reads the message and
 * the push payload fields. showDialogInBroadcastReceiver then starts the feedback and shows the
 * dialog. Either dialog button stops what was started and, when biz_type is "2", opens
 * VedioActivity with the room number and id before finishing. onDestroy releases anything still
 * running, so leaving the screen without pressing a button also silences it.
 */
package com.cyratra.longhomeforuser.activity.health;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import com.google.gson.Gson;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.BaseActivity;
import com.cyratra.longhomeforuser.activity.VedioActivity;

import java.util.HashMap;

public class ClockAlarmActivity extends BaseActivity {
    /*铃声*/
    private MediaPlayer mediaPlayer;
    /*震动*/
    private Vibrator vibrator;
    private String vedio_room_no;
    private String id;
    private String biz_type;
    private String visitor_name;
    private String visitor_photo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_alarm);
        String msg = getIntent().getStringExtra("msg");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            String s = bundle.getString("cn.jpush.android.EXTRA");
            Gson gson = new Gson();
            // Gson parses the payload into an untyped map, so the casts below need each field to
            // arrive as a JSON string. If the extra is absent, the parse yields null and the
            // fields stay null, which means biz_type can never match "2".
            HashMap hashMap = gson.fromJson(s, HashMap.class);
            if (hashMap != null) {
             vedio_room_no = (String) hashMap.get("vedio_room_no");
             biz_type = (String) hashMap.get("biz_type");
             id = (String) hashMap.get("id");
             visitor_name = (String) hashMap.get("visitor_name");
            visitor_photo = (String) hashMap.get("visitor_photo");
            }
        }

        // With no "flag" extra the default 0 selects vibration only.
        int flag =  getIntent().getIntExtra("flag", 0);
        showDialogInBroadcastReceiver(msg, flag);
    }

    private void showDialogInBroadcastReceiver(String msg, final int flag){

        if(flag ==1 || flag == 2){
            mediaPlayer = MediaPlayer.create(ClockAlarmActivity.this, R.raw.test2);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        }

        if(flag == 0 ||flag == 2){
            vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);

            long[] pattern = {100, 10, 100, 600};	//	停止, 开启, 停止, 开启
            vibrator.vibrate(pattern, 0);	//	从头循环重复, 直到取消
        }
        final SimpleDialog dialog = new SimpleDialog(this, R.style.Theme_dialog);
        dialog.show();
        dialog.setTitle("提醒");
        dialog.setMessage(msg);
        dialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons take the same path, so cancelling does not skip the video screen.
                if ( dialog.bt_confirm == v ||
                        dialog.bt_cancel == v){
                    // The same flag tests used when starting decide what to stop, so mediaPlayer
                    // and vibrator are used here only for the flags that created them. Nulling
                    // mediaPlayer keeps onDestroy from stopping and releasing it a second time.
                    if(flag ==1 || flag == 2){
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    if(flag == 0 || flag == 2){
                        vibrator.cancel();
                    }
                    dialog.dismiss();
                    // Only the room number and id are forwarded; the visitor name and photo read
                    // in onCreate are not passed on.
                    if ("2".equals(biz_type))
                    startActivity(new Intent(ClockAlarmActivity.this,VedioActivity.class)
                    .putExtra("roomId",vedio_room_no)
                            .putExtra("id",id));
                    finish();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Covers the activity being destroyed while the dialog is still open, so the looping sound
        // and vibration do not outlive the screen.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        super.onDestroy();
    }


}
