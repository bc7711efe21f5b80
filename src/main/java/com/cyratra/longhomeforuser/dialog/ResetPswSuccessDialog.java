/*
 * Shows a single-button notice after a password reset. The cancel button is hidden and
 * setCancelable(false) blocks the back key and outside taps.
 */
package com.cyratra.longhomeforuser.dialog;

import android.content.Context;

/**
 * 找回密码成功的提示，只有“去登录”一个按钮，不能用返回键关闭；调用方在 ok() 中回到登录页
 */
public abstract class ResetPswSuccessDialog extends CancelOrOkDialog {

    public ResetPswSuccessDialog(Context context) {
        super(context, "密码重置成功，请使用新密码登录");
        setTitle("重置成功");
        hideCancel();
        setOkText("去登录");
        setCancelable(false);
    }
}
