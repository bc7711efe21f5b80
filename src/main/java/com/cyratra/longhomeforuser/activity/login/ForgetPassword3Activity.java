/*
 * Final step of password recovery. It takes the phone and code passed from
 * ForgetPassword2Activity, asks for the new password twice, and posts phone, code and the SHA-256
 * hash of the password. The submit button is registered with both fields through
 * CustomTextChangeListenerUtil. Its click checks for a non-empty password and matching entries
 * before sending. On success a ResetPswSuccessDialog is shown whose ok handler finishes this
 * screen and both earlier steps through their static instance fields; on error a toast asks the
 * user to retry.
 */
package com.cyratra.longhomeforuser.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.BaseActivity;
import com.cyratra.longhomeforuser.dialog.ResetPswSuccessDialog;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.model.ServerModel;
import com.cyratra.longhomeforuser.utils.CustomTextChangeListenerUtil;
import com.cyratra.longhomeforuser.utils.SHA256Util;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ForgetPassword3Activity extends BaseActivity {
    private EditText etPassword;
    private EditText etRePassword;
    private String pin;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password3);
        pin = getIntent().getStringExtra("pin");
        phone = getIntent().getStringExtra("phone");
        setViews();
    }

    private void setViews() {
        ((TextView)findViewById(R.id.register_tv_title)).setText("找回密码");

        ((Button)findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etPassword = (EditText) findViewById(R.id.afp3_password);
        etRePassword = (EditText) findViewById(R.id.afp3_repassword);

        Button button = (Button) findViewById(R.id.afp3_go);
        List<EditText> views = new ArrayList<>();
        views.add(etPassword);
        views.add(etRePassword);
        // Registers both password fields with the submit button through the shared text-change
        // helper.
        new CustomTextChangeListenerUtil().setNeedObserveView(views,button);

        // 确定提交
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPassword.getText().toString();
                if (TextUtils.isEmpty(etPassword.getText().toString())){
                    ToastUtils.showShortToast("请输入密码");
                    return;
                }
                // The comparison is exact string equality, so entries that differ only in spaces
                // do not match.
                if (!etPassword.getText().toString().equals(etRePassword.getText().toString())){
                    ToastUtils.showShortToast("密码不一致");
                    return;
                }
                forgetPsw();
            }
        });
    }

    /**
     * 忘记密码
     */
    private void forgetPsw() {
        // The code received in onCreate is sent unchanged, so a retry after an error reuses the
        // same code.
        OkGo.<JECHealthResponse<ServerModel>>post("http://api.example/api/TSysUser/UpdatePswByPhone").tag(this)
                .params("phone", phone)
                .params("pin",pin)
                .params("psw", SHA256Util.getSHA256StrJava(etPassword.getText().toString()))
                .execute(new JsonCallback<JECHealthResponse<ServerModel>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ServerModel>> response) {
                        new ResetPswSuccessDialog(ForgetPassword3Activity.this) {
                            @Override
                            public void ok() {
                                super.ok();
                                // This closes the whole recovery flow: the first two steps are
                                // reached through the static fields each one sets in its onCreate.
                                ForgetPasswordActivity.instance.finish();
                                ForgetPassword2Activity.instance.finish();
                                finish();
                            }
                        }.show();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ServerModel>> response) {
                        // The screen stays open so the user can submit again.
                        ToastUtils.showShortToast("密码重置失败，请重试");
                    }
                });


    }
}
