/*
 * One screen handles both registration and password reset, selected by the Intent extra "type":
 * "0" resets a password and any other value registers. The user first requests an SMS code through
 * getPin; a successful send disables the code button and starts a 30-second countdown that
 * re-enables it. The submit button runs AllInfoConfirm, then posts the phone, the code and the
 * hashed, trimmed password to either the reset or the register endpoint, and finishes on success.
 * String flags holding "0" or "1" track the visibility of each password field and whether the
 * agreement is accepted.
 */
package com.cyratra.longhomeforuser.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.BaseActivity;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.model.PinModel;
import com.cyratra.longhomeforuser.model.ServerModel;
import com.cyratra.longhomeforuser.utils.SHA256Util;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.MyClickSpan;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 注册和忘记密码界面
 */
public class RegisteredAndForgetPasswordActivity extends BaseActivity {

    private EditText et_mobile_phone;
    private EditText et_verification_code;
    private EditText et_login_password;
    private EditText et_confirm_password;
    private TextView tv_obtain;
    /**
     * "0" selects password reset; null or any other value falls through to registration.
     */
    private String type;
    /**
     * "0" means the field is masked and "1" means it is shown; the eye icon handlers flip the
     * value.
     */
    private String showType1="0";
    private String showType2="0";
    /**
     * "0" means the agreement is not accepted, and AllInfoConfirm rejects that. Reset mode presets
     * it to "1" because the toggle row is hidden there.
     */
    private String isSelect="0";

    /**
     * Runs 30000 ms with 1000 ms ticks; the label shows whole seconds by integer division, e.g.
     * 29400 ms shows "(29)". It only starts after tv_obtain is assigned, in getPin's success
     * callback.
     */
    private CountDownTimer timer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_obtain.setText("已送达(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            tv_obtain.setEnabled(true);
            tv_obtain.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_and_forget_password);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that onTick and onFinish do not update views after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        Button but = findViewById(R.id.back);
        but.setOnClickListener(v -> {
            finish();
        });
        TextView title = findViewById(R.id.register_tv_title);
        et_mobile_phone = findViewById(R.id.et_mobile_phone);
        et_login_password = findViewById(R.id.et_login_password);
        et_confirm_password = findViewById(R.id.et_confirm_password);
        et_verification_code = findViewById(R.id.et_verification_code);
        tv_obtain = findViewById(R.id.tv_obtain);
        Button bt_registerd = findViewById(R.id.bt_registered);
        LinearLayout ll_isread = findViewById(R.id.ll_isread);
        ImageView iv_password_show1 = findViewById(R.id.iv_password_show1);
        ImageView iv_password_show2 = findViewById(R.id.iv_password_show2);
        ImageView iv_isselected = findViewById(R.id.iv_isselected);
        TextView tv_agreement = findViewById(R.id.tv_agreement);

        tv_obtain.setOnClickListener(v -> {
            // Only checks that the trimmed number is non-empty; any format check is left to the
            // server.
            if(et_mobile_phone.getText().toString().trim().length()<=0){
                ToastUtils.showShortToast("请输入手机号码");
            }else{
                getPin(et_mobile_phone.getText().toString().trim());
            }
        });

        // Reset mode relabels the screen and hides the agreement row. isSelect is set to "1" first
        // so the agreement check in AllInfoConfirm still passes while the user cannot reach the
        // toggle.
        if("0".equals(type)){
            isSelect="1";
            title.setText("重设密码");
            et_login_password.setHint("新密码");
            et_confirm_password.setHint("新密码确认");
            bt_registerd.setText("立即提交");
            ll_isread.setVisibility(View.GONE);
            ll_isread.setBackgroundResource(R.drawable.red_bg_white_text_big_corner);
        }else if("1".equals(type)){
            title.setText("用户注册");
        }

        bt_registerd.setOnClickListener(v -> {
            // Validation gates both requests; type then routes to the reset or the register
            // endpoint.
            if(AllInfoConfirm()){
                if("0".equals(type)){
                    changePassword();
                }else{
                    register();
                }
            }
        });

        iv_password_show1.setOnClickListener(v -> {
            if("0".equals(showType1)){
                showType1="1";
                iv_password_show1.setImageResource(R.mipmap.open_eyes);
                // HideReturnsTransformationMethod shows the text in plain form, and
                // PasswordTransformationMethod masks it again.
                et_login_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
            }else if("1".equals(showType1)){
                showType1="0";
                iv_password_show1.setImageResource(R.mipmap.close_eyes);
                et_login_password.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
            }
        });

        iv_password_show2.setOnClickListener(v -> {
            if("0".equals(showType2)){
                showType2="1";
                iv_password_show2.setImageResource(R.mipmap.open_eyes);
                et_confirm_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
            }else if("1".equals(showType2)){
                showType2="0";
                iv_password_show2.setImageResource(R.mipmap.close_eyes);
                et_confirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
            }
        });

        iv_isselected.setOnClickListener(v -> {
            if("0".equals(isSelect)){
                isSelect="1";
                iv_isselected.setImageResource(R.mipmap.selected);
            }else if("1".equals(isSelect)){
                isSelect="0";
                iv_isselected.setImageResource(R.mipmap.unselected);
            }
        });

        // The span offsets are character indices into this exact text: 4–8 covers 用户协议 and 9–13
        // covers 隐私政策. Changing the wording means updating both ranges.
        SpannableString spannableString = new SpannableString("我已阅读用户协议和隐私政策");
        MyClickSpan secretSpan = new MyClickSpan(this, ContextCompat.getColor(this, R.color.color_FF4700),true) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                // Type "1" opens the user agreement page.
                startActivity(new Intent(RegisteredAndForgetPasswordActivity.this, SecretProtocolActivity.class).putExtra("type", "1"));
            }
        };
        spannableString.setSpan(secretSpan, 4, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        MyClickSpan serviceSpan = new MyClickSpan(this, ContextCompat.getColor(this, R.color.color_FF4700),true) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                // Type "2" is not "1", so SecretProtocolActivity treats it as the privacy policy.
                startActivity(new Intent(RegisteredAndForgetPasswordActivity.this, SecretProtocolActivity.class).putExtra("type", "2"));
            }
        };
        spannableString.setSpan(serviceSpan, 9, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps on the text would not reach the spans' onClick.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agreement.setHintTextColor(Color.TRANSPARENT);// 提示文字颜色设为透明
        tv_agreement.setText(spannableString);

    }


    /**
     * 修改密码
     */
    private void changePassword() {

        // The password is trimmed before hashing, which matches the trimmed comparison in
        // AllInfoConfirm.
        OkGo.<JECHealthResponse<ServerModel>>post("https://openapi.health.example/api/TSysUser/UpdatePswByPhone")
                .tag(this)
                .params("phone", et_mobile_phone.getText().toString().trim())
                .params("pin", et_verification_code.getText().toString().trim())
                .params("psw", SHA256Util.getSHA256StrJava(et_login_password.getText().toString().trim()))
                .execute(new JsonCallback<JECHealthResponse<ServerModel>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ServerModel>> response) {
                        ToastUtils.showShortToast("修改密码成功");
                        // On success the screen simply closes and returns the user to the previous
                        // screen.
                        finish();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ServerModel>> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * 注册
     */
    private void register() {

        // This uses the same endpoint and parameter names as Register3Activity, but the code comes
        // from the user's input instead of an Intent extra.
        OkGo.<JECHealthResponse<String>>post("https://openapi.health.example/api/Register/ByPhone")
                .tag(this)
                .params("phone", et_mobile_phone.getText().toString().trim())
                .params("pin", et_verification_code.getText().toString().trim())
                .params("psw", SHA256Util.getSHA256StrJava(et_login_password.getText().toString().trim()))
                .execute(new JsonCallback<JECHealthResponse<String>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<String>> response) {
                        ToastUtils.showShortToast("注册成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<String>> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * 获取验证码
     */
    private void getPin(String phonenumber) {
        // Both register and reset mode request the code with the same mode value, "0".
        OkGo.<JECHealthResponse<PinModel>>get("https://openapi.health.example/api/Sms/Send")
                .tag(this)
                .params("phone", phonenumber)
                .params("mode", "0")
                .execute(new JsonCallback<JECHealthResponse<PinModel>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<PinModel>> response) {
                        ToastUtils.showShortToast("消息已发送");
                        // The button is disabled only after a successful send. A failed send
                        // leaves it enabled, so the user can retry at once.
                        tv_obtain.setEnabled(false);
                        timer.start();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<PinModel>> response) {
                        super.onError(response);
                    }
                });

    }


    /**
     * 确认信息
     */
    private boolean AllInfoConfirm() {
        // Checks run in this order: phone, password, matching confirmation, code, agreement. The
        // first failure shows a toast and returns false. All comparisons use trimmed text, so
        // "abc123" and " abc123 " count as equal.
        if (et_mobile_phone.getText().toString().trim().length() <= 0) {
            ToastUtils.showShortToast("请输入手机号码");
            return false;
        }

        if (et_login_password.getText().toString().trim().length() <= 0) {
            ToastUtils.showShortToast("请输入密码");
            return false;
        }
        if (!et_login_password.getText().toString().trim().equals(et_confirm_password.getText().toString().trim())) {
            ToastUtils.showShortToast("请确认二次密码");
            // On a mismatch only the confirmation field is cleared; the first password is kept.
            et_confirm_password.setText("");
            return false;
        }
        if (et_verification_code.getText().toString().trim().length() <= 0) {
            ToastUtils.showShortToast("请输入验证码");
            return false;
        }
        if ("0".equals(isSelect)) {
            ToastUtils.showShortToast("请先仔细阅读用户协议和隐私协议");
            return false;
        }


        return true;
    }

}
