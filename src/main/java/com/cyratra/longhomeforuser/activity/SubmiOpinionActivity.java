/*
 * Feedback screen whose submit button checks that the description field is not blank and shows a
 * toast with the result. The click handler does nothing with the text beyond that check.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.utils.ToastUtil;

public class SubmiOpinionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_opinion);
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        TextView titleTv = findViewById(R.id.register_tv_title);
        titleTv.setText("意见反馈");
        findViewById(R.id.tv_commit).setOnClickListener(v -> {
            String trim = ((EditText) findViewById(R.id.et_desc)).getText().toString().trim();
            // Because of trim(), input made only of whitespace counts as empty and gets the prompt
            // to write feedback.
            if (trim.length() > 0) {
                ToastUtil.showShort(getApplicationContext(), "提交成功");
            }else {
                ToastUtil.showShort(getApplicationContext(), "请填写您的宝贵意见");
            }
        });
    }
}
