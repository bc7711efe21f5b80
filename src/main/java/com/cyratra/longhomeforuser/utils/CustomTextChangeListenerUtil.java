/*
 * Holds a list of fields and a button, attaches one shared watcher to every field, and after each
 * edit re-checks all fields to set the button's enabled state.
 */
package com.cyratra.longhomeforuser.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.List;

/**
 * 输入框都填写后按钮才可点击
 */
public class CustomTextChangeListenerUtil {

    private List<EditText> editTexts;
    private View button;

    /**
     * 监听 editTexts 的输入，全部非空时 button 可用，否则不可用；调用时立即按当前内容设置一次
     */
    public void setNeedObserveView(List<EditText> editTexts, View button) {
        this.editTexts = editTexts;
        this.button = button;
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkAll();
            }
        };
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(watcher);
        }
        checkAll();
    }

    private void checkAll() {
        boolean allFilled = true;
        for (EditText editText : editTexts) {
            // trim means a field holding only spaces counts as empty, so fields "abc" and "  "
            // leave the button disabled.
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                allFilled = false;
                break;
            }
        }
        // With an empty list the loop never runs, so allFilled stays true and the button is
        // enabled.
        button.setEnabled(allFilled);
    }
}
