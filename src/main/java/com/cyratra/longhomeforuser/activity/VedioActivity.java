package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;

/**
 * 视频探访: the call screen of an appointment, joined by its room number (extras roomId, id,
 * visitor_name). The call service itself is the host's; this screen shows whom the room joins
 * and hangs up.
 */
public class VedioActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedio);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        String visitorName = getIntent().getStringExtra("visitor_name");
        ((TextView) findViewById(R.id.register_tv_title)).setText(visitorName == null ? "视频探访" : visitorName);
        ((TextView) findViewById(R.id.tv_room)).setText("房间号：" + getIntent().getStringExtra("roomId"));
        findViewById(R.id.bt_hang_up).setOnClickListener(v -> finish());
    }
}
