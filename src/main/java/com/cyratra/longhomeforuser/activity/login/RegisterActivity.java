/*
 * Collects and validates a phone number, then passes it on to the next registration screen. The
 * static instance is set in onCreate and cleared in onDestroy so that a later screen can close
 * this one while it exists.
 */
package com.cyratra.longhomeforuser.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.BaseActivity;
import com.cyratra.longhomeforuser.utils.CustomTextChangeListenerUtil;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of the older register flow: the phone number, then Register2Activity (code) and
 * Register3Activity (password), which finishes this one through instance.
 */
public class RegisterActivity extends BaseActivity {
    public static RegisterActivity instance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);

        final EditText etPhone = (EditText)findViewById(R.id.afp_username);

        instance = this;
        ((TextView)findViewById(R.id.register_tv_title)).setText("注册");

        ((Button)findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });
        Button button = (Button) findViewById(R.id.afp_go);
        List<EditText> views = new ArrayList<>();
        views.add(etPhone);
        // The phone field and the go button are handed together to the text change helper.
        new CustomTextChangeListenerUtil().setNeedObserveView(views,button);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An invalid number only shows a toast and the screen stays. A valid one is passed
                // on as the "phone" extra, and this screen stays in the back stack.
                if(StringUtil.isMobile(etPhone.getText().toString())){
                    startActivity(new Intent(RegisterActivity.this,Register2Activity.class).
                            putExtra("phone",etPhone.getText().toString()));
                }else {
                    ToastUtils.showShortToast("请输入正确的手机号");
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the static field does not keep pointing at a destroyed activity.
        RegisterActivity.instance = null;
    }
}
