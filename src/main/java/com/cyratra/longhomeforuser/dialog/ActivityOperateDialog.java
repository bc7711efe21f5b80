/*
 * Shows a menu dialog whose buttons each call an optional listener and then close the dialog, and
 * sizes the window to 80% of the screen width each time it is shown. Edit and delete are hidden
 * when the global Urls.CanEdit flag is false at construction. The listener can be set after
 * construction, because the click handlers read the field only when a button is tapped.
 */
package com.cyratra.longhomeforuser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.Urls;

public class ActivityOperateDialog extends Dialog {
    private OnItemSelectListener onItemSelectListener;
   private final Context context;

    public ActivityOperateDialog(Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
        setContentView(R.layout.dialog_activity_operate);
        setCancelable(true);

        TextView copy = findViewById(R.id.tv_copy);
        TextView edit = findViewById(R.id.tv_edit);
        TextView delete = findViewById(R.id.tv_delete);
        TextView cancel = findViewById(R.id.tv_cancel);
        TextView detail = findViewById(R.id.tv_detail);

        // Every button dismisses even when no listener is set, so a tap always closes the menu.
        copy.setOnClickListener(v->{
            if (null != onItemSelectListener){
                onItemSelectListener.copy();
            }
            dismiss();
        });

        edit.setOnClickListener(v->{
            if (null != onItemSelectListener){
                onItemSelectListener.edit();
            }
            dismiss();
        });

        delete.setOnClickListener(v->{
            if (null != onItemSelectListener){
                onItemSelectListener.delete();
            }
            dismiss();
        });

        cancel.setOnClickListener(v->{
            if (null != onItemSelectListener){
                onItemSelectListener.cancel();
            }
            dismiss();
        });

        detail.setOnClickListener(v->{
            if (null != onItemSelectListener){
                onItemSelectListener.showDetail();
            }
            dismiss();
        });

        // The flag is read once here, so changing it later does not alter a dialog that already
        // exists.
        if (!Urls.CanEdit){
            edit.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    @Override
    public void show() {
        // The width is applied after super.show() on every show; e.g. a display 1080 pixels wide
        // gives a dialog 864 pixels wide.
        super.show();
        setWinWidth();
    }

    private void setWinWidth(){
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        m.getDefaultDisplay().getMetrics(dm);             // 获取屏幕尺寸
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框窗口参数
        p.width = (int) (dm.widthPixels * 0.8);           // 宽度设置为屏幕的0.8
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
    }

    /**
     * Callbacks for the menu buttons; each one runs before the dialog dismisses itself.
     */
    public interface OnItemSelectListener{
        void copy();
        void edit();
        void delete();
        void cancel();
        void showDetail();
        void share();
    }
}
