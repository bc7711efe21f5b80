/*
 * Confirms deleting an item using CancelOrOkDialog's layout. It relabels the confirm button and
 * leaves the delete action in ok() to each subclass.
 */
package com.cyratra.longhomeforuser.dialog;

import android.content.Context;

/**
 * 删除确认：提示文字加“取消”“删除”。重写 ok() 执行删除，并由 ok() 自行关闭对话框。
 */
public abstract class DeleteDynamicDialog extends CancelOrOkDialog {

    public DeleteDynamicDialog(Context context, String msg) {
        super(context, msg);
        setOkText("删除");
    }

    @Override
    public abstract void ok();
}
