/*
 * Second step of password recovery. It shows the phone number from the "phone" extra, requests an
 * SMS code for it straight away, and lets the user type the 6-digit code on an on-screen keypad.
 * Keypad presses feed PayEditText; once it holds six characters, the done key or the
 * input-finished callback opens ForgetPassword3Activity with the code and phone. A successful send
 * disables the resend button and starts a 30-second countdown that re-enables it, and a failed
 * send closes the screen. The static instance lets the final step finish this screen, and
 * onDestroy clears it along with pending requests and the timer.
 */
package com.cyratra.longhomeforuser.activity.login;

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

public class ForgetPassword2Activity extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy; ForgetPassword3Activity uses it to finish this
     * screen after a successful reset.
     */
    public static ForgetPassword2Activity instance;
    private PayEditText payEditText;
    private Keyboard keyboard;
    private Button btPin;
    private String mobile;
    /**
     * Twelve keypad labels laid out row by row; initEvent treats index 9 as backspace and index 11
     * as done.
     */
    private static final String[] KEY = {"1","2", "3",
            "4", "5", "6",
            "7", "8", "9",
            "<<", "0", "完成"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password2);
        instance = this;
        mobile = getIntent().getStringExtra("phone");
        setViews();
        String s =  "\"我们已经给手机号码\"<font color=\"#0099ff\">+86 "+getIntent().getStringExtra("phone")+"</font>\"发送了一个6位数验证码。\"";
        ((TextView) findViewById(R.id.afp2_phone)).setText(Html.fromHtml(s));
        getPin(mobile);
    }

    private void setViews() {
        ((TextView)findViewById(R.id.register_tv_title)).setText("找回密码");

        ((Button)findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btPin = (Button)findViewById(R.id.afp2_bt_code);
        btPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPin(mobile);
            }
        });

        payEditText = (PayEditText) findViewById(R.id.afp2_payEditText_pay);
        keyboard = (Keyboard)findViewById(R.id.afp2_keyboardView_pay);

        keyboard.setKeyboardKeys(KEY);

        initEvent();
    }


    private void initEvent() {
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {

            @Override
            public void onKeyClick(int position, String value) {
                // 0-9 点击事件
                if (position < 11 && position != 9) {
                    payEditText.add(value);
                } else if (position == 9) { // 回退事件
                    payEditText.remove();
                } else if (position == 11) {
                    // The done key does nothing until exactly six characters have been entered.
                    if (payEditText.getText().length() == 6)
                    startActivity(new Intent(ForgetPassword2Activity.this,ForgetPassword3Activity.class).
                                putExtra("pin",payEditText.getText().toString()).putExtra("phone",mobile));
                }
            }
        });
        // This second route opens the same next screen when the view reports that input is
        // finished.
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String str) {
                if (payEditText.getText().length() == 6)
                    startActivity(new Intent(ForgetPassword2Activity.this,ForgetPassword3Activity.class).
                            putExtra("pin",payEditText.getText()).putExtra("phone",mobile));

            }
        });
    }

   /**
    * Runs for 30000 ms with 1000 ms ticks, so the label shows the whole seconds left while the
    * button stays disabled.
    */
   private CountDownTimer timer =  new CountDownTimer(30000, 1000) {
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

    private void getPin(final String phonenumber) {
        // tag(this) ties the request to this activity so that cancelTag in onDestroy can drop it
        // if the screen closes first.
        OkGo.<JECHealthResponse<PinModel>>get("http://api.example/api/Sms/Send").tag(this).params("phone",phonenumber)
                .params("mode", "1")
                .execute(new JsonCallback<JECHealthResponse<PinModel>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<PinModel>> response) {
                        ToastUtils.showShortToast("消息已发送");
                        btPin.setEnabled(false);
                        timer.start();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<PinModel>> response) {
                        // When sending fails, the screen closes and the user returns to the
                        // phone-entry step.
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending sends are dropped and the countdown is stopped. onFinish is then called directly
        // to restore the button's enabled state and label.
        OkGo.getInstance().cancelTag(this);
        timer.cancel();
        timer.onFinish();
        ForgetPassword2Activity.instance = null;
    }
}
