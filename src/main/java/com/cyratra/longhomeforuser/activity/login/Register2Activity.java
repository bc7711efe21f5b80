/*
 * Second registration step: shows the phone number passed in, requests an SMS code for it, and
 * collects a six-digit code through a custom keypad. getPin runs on creation and from the resend
 * button. A successful send disables that button and starts a 30-second countdown that enables it
 * again, while a failed send closes the screen. When six digits are entered, either through the
 * finish key or the input-finished listener, the screen opens Register3Activity with the code and
 * the phone number.
 */
package com.cyratra.longhomeforuser.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.BaseActivity;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.model.PinModel;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.Keyboard;
import com.cyratra.longhomeforuser.view.PayEditText;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class Register2Activity extends BaseActivity {

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while this screen exists.
     */
    public static Register2Activity instance;
    /**
     * The array index is the keypad position: 0–8 are digits 1–9, 9 is backspace, 10 is 0 and 11
     * is the finish key.
     */
    private static final String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "完成"};

    private Context context;
    private Keyboard keyboard;
    private PayEditText payEditText;
    private Button btPin;
    private String mobile;
    //倒计时
    private CountDownTimer timer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btPin.setText("已送达(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            btPin.setEnabled(true);
            btPin.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        context = this;
        instance = this;
        mobile = getIntent().getStringExtra("phone");
        setViews();
        String content = "\"我们已经给手机号码\"<font color=\"#0099ff\">+86 " + getIntent().getStringExtra("phone") + "</font>\"发送了一个6位数验证码。\"";
        TextView tvPhone = findViewById(R.id.ar2_phone);
        tvPhone.setText(Html.fromHtml(content));
        // The first code is requested at once. setViews must already have run, because the success
        // handler disables btPin.
        getPin(mobile);
    }

    private void setViews() {
        TextView tvTitle = findViewById(R.id.register_tv_title);
        tvTitle.setText("注册");
        Button btBack = findViewById(R.id.back);
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btPin = findViewById(R.id.ar2_bt_code);
        btPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPin(mobile);
            }
        });
        payEditText = findViewById(R.id.ar2_payEditText_pay);
        keyboard = findViewById(R.id.ar2_keyboardView_pay);
        keyboard.setKeyboardKeys(KEY);

        initEvent();

    }

    private void initEvent() {
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Positions 0–8 and 10 add their digit; for example, position 10 adds "0" and
                // position 0 adds "1".
                if (position < 11 && position != 9) {   //点击0~9按钮
                    payEditText.add(value);
                } else {
                    if (position == 9) {  //点击退格键
                        payEditText.remove();
                    }if (position==11){
                        // The finish key only moves on when exactly six digits have been entered;
                        // with fewer it does nothing.
                        if (payEditText.getText().length()==6)
                        startActivity(new Intent(Register2Activity.this, Register3Activity.class).putExtra("pin", payEditText.getText().toString()).putExtra("phone", mobile));

                    }
                }
            }
        });
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String password) {
                if (payEditText.getText().length()==6)
                    startActivity(new Intent(Register2Activity.this, Register3Activity.class).putExtra("pin", payEditText.getText()).putExtra("phone",mobile));

            }
        });

    }


    private void getPin(String mobile) {
        OkGo.<JECHealthResponse<PinModel>>get("http://api.example/api/Sms/Send")
                .tag(this)
                .params("phone", mobile)
                //mode 2：注册发送短信
                .params("mode","2")
                .execute(new JsonCallback<JECHealthResponse<PinModel>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<PinModel>> response) {

                        ToastUtils.showShortToast("消息已发送");
                        btPin.setEnabled(false);
                        timer.start();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<PinModel>> response) {
                        // Any failed send closes this screen instead of letting the user retry
                        // here.
                        finish();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);//取消当前activity的所有请求
        timer.cancel();
        // CountDownTimer.cancel does not call onFinish, so it is called here by hand to enable
        // btPin again and restore its label.
        timer.onFinish();
        instance=null;

    }
}
