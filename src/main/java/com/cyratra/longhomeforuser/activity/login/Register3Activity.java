/*
 * Final registration step: it takes the phone number and verification code from the launching
 * Intent, collects a password twice and an agreement checkbox, and posts them to the
 * phone-registration endpoint. Local checks run first in a fixed order, and each failure shows a
 * toast and stops. On success it finishes the earlier RegisterActivity and Register2Activity
 * screens through their static instance fields, then itself, which closes the whole registration
 * flow. The agreement link opens SecretProtocolActivity with type "1".
 */
package com.cyratra.longhomeforuser.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.BaseActivity;
import com.cyratra.longhomeforuser.http.DialogCallback;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.utils.PasswordUtil;
import com.cyratra.longhomeforuser.utils.SHA256Util;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class Register3Activity extends BaseActivity {
    private EditText etPassword, etRePassword;
    private CheckBox cbAgree;
    private TextView btProtocol;
    /**
     * Filled from the "pin" and "phone" Intent extras in onCreate and sent unchanged with the
     * request; each is null if its extra was not supplied.
     */
    private String pin;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register3);
        pin = getIntent().getStringExtra("pin");
        phone = getIntent().getStringExtra("phone");
        setViews();
    }

    private void setViews() {
        ((TextView) findViewById(R.id.register_tv_title)).setText("注册");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etPassword = findViewById(R.id.ar3_password);
        etRePassword = findViewById(R.id.ar3_repassword);
        cbAgree = findViewById(R.id.ar3_cb_check);
        btProtocol = findViewById(R.id.ar3_user_rule);
        btProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        btProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" makes SecretProtocolActivity title the page as the user agreement and
                // load its content_alias URL.
                Intent intent = new Intent(Register3Activity.this, SecretProtocolActivity.class).putExtra("type", "1");
                startActivity(intent);
            }
        });
        findViewById(R.id.ar3_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement is checked before anything else, then: empty password, match with
                // the repeat field, length 8–16, and digits plus letters. The first failing check
                // toasts and returns, so at most one message appears per tap. For example,
                // "abcdefgh" passes the first three checks but is stopped by the digit/letter
                // check.
                if (cbAgree.isChecked()){
                    //检查密码是否为空及是否一致
                    if (TextUtils.isEmpty(etPassword.getText().toString())){
                        ToastUtils.showShortToast("请输入密码");
                        return;
                    }
                    if (!etPassword.getText().toString().equals(etRePassword.getText().toString())){
                        ToastUtils.showShortToast("密码不一致");
                        return;
                    }
                    //检查密码长度及是否包含数字和字母
                    String pwd = etPassword.getText().toString();
                    if (!PasswordUtil.checkPasswordLength(pwd, "8","16")) {
                        ToastUtils.showShortToast("密码长度在8-16位之间");
                        return;
                    }
                    if (!PasswordUtil.checkContainDigit(pwd) ||
                            !PasswordUtil.checkContainCase(pwd)) {
                        ToastUtils.showShortToast("密码请包涵数字和字母");
                        return;
                    }

                    // tag(this) ties the request to this activity so it can be cancelled by tag.
                    OkGo.<JECHealthResponse<String>>post("https://openapi.health.example/api/Register/ByPhone")
                            .tag(this)
                            .params("phone", phone)
                            .params("pin", pin)
                            .params("psw", SHA256Util.getSHA256StrJava(etPassword.getText().toString()))
                            .execute(new DialogCallback<JECHealthResponse<String>>(Register3Activity.this) {
                                @Override
                                public void onSuccess(Response<JECHealthResponse<String>> response) {
                                    ToastUtils.showLongToast("注册成功");
                                    // The earlier steps are reached through static instance
                                    // fields, which are null-checked so a missing screen does not
                                    // throw.
                                    if (RegisterActivity.instance != null) {
                                        RegisterActivity.instance.finish();
                                    }
                                    if (Register2Activity.instance != null) {
                                        Register2Activity.instance.finish();
                                    }
                                    finish();
                                }

                                @Override
                                public void onError(Response<JECHealthResponse<String>> response) {
                                    // Only a generic toast is shown; the fields keep their
                                    // contents so the user can tap again.
                                    ToastUtils.showShortToast("注册失败");
                                }
                            });
                }else {
                    ToastUtils.showShortToast("请同意用户协议后，再确认注册");
                }
            }
        });
    }

}
