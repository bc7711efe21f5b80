/*
 * After a save, offers to continue adding or to go back, and records the choice in dismissType for
 * the page's dismiss listener.
 */
package com.cyratra.longhomeforuser.dialog;

import android.content.Context;
import android.view.View;

/**
 * 保存成功后的选择：“继续添加”调用 ok()，dismissType 置为 1 后关闭；“返回”或返回键直接关闭，
 * dismissType 保持 0。调用方在 OnDismissListener 中按 dismissType 决定是否退出页面。
 */
public abstract class SaveSuccessDialog extends CancelOrOkDialog {

    /**
     * 0：返回（页面应退出）；1：继续添加
     */
    public int dismissType = 0;

    public SaveSuccessDialog(Context context, String title) {
        super(context, "");
        setTitle(title);
        tv_content.setVisibility(View.GONE);
        setReturnText("返回");
        setOkText("继续添加");
    }

    @Override
    public void ok() {
        // Set before super.ok() closes the dialog, so a dismiss listener already reads 1.
        dismissType = 1;
        super.ok();
    }
}
