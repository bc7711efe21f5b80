/*
 * Extends JsonCallback with a spinner dialog that is shown in onStart and hidden in onFinish,
 * tying a progress indicator to one request's lifetime.
 */
package com.cyratra.longhomeforuser.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

import com.lzy.okgo.request.base.Request;

/**
 * 请求开始时显示进度对话框, 结束时关闭
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private Activity activity;
    private ProgressDialog dialog;

    public DialogCallback(Activity activity) {
        this(activity, "请求网络中...");
    }

    public DialogCallback(Activity activity, String msg) {
        super();
        this.activity = activity;
        // With a null activity no dialog is built, and both hooks skip it, so the request runs
        // without a spinner.
        if (activity != null) {
            dialog = new ProgressDialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage(msg);
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // isFinishing() is checked because showing a dialog on an activity that is finishing can
        // throw a window-token error.
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
