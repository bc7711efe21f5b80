/*
 * Fills the shared confirm dialog with a new version's number and notes, and its button wording
 * depends on whether the update is forced.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cyratra.longhomeforuser.dialog.CancelOrOkDialog;
import com.cyratra.longhomeforuser.model.VersionBean;

/**
 * 新版本提示：版本号与更新说明，“立即更新”（setSend）和“以后再说”（setCancel，强制更新时为“退出”）。
 * 强制更新时不能用返回键或点外面关闭。
 */
public class VersionDIalog extends CancelOrOkDialog {

    public VersionDIalog(Context context, VersionBean data) {
        super(context, data.getContent());
        setTitle("发现新版本 V" + data.getEdition());
        // The base class already set the content, and an empty note is replaced by a fallback
        // line.
        if (TextUtils.isEmpty(data.getContent())) {
            tv_content.setText("有新的版本可以更新");
        }
        setOkText("立即更新");
        setReturnText(data.getIs_force() ? "退出" : "以后再说");
        setCancelable(!data.getIs_force());
    }

    /**
     * This replaces the base listener, so the default ok() dismissal no longer runs and the given
     * listener must close the dialog itself.
     */
    public void setSend(View.OnClickListener listener) {
        tv_ok.setOnClickListener(listener);
    }

    /**
     * This likewise replaces the cancel() call, so the dialog stays open unless the listener
     * dismisses it.
     */
    public void setCancel(View.OnClickListener listener) {
        tv_cancel.setOnClickListener(listener);
    }
}
