package com.cyratra.longhomeforuser.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.AgentWebHasTitleActivity;

/**
 * The login page of the role chosen on the login screen's role tab (extra "url").
 */
public class XZSLoginActivity extends AgentWebHasTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.register_tv_title)).setText("登录");
    }
}
