/*
 * Dialog that asks for a reason when clocking in. Its title and hint depend on the clock type, it
 * hands the trimmed text to IsFinishListener, and it sizes itself to 80% of the screen width when
 * shown. Views are looked up in the constructor, so setClockType and the listener setter work any
 * time after construction.
 */
package com.cyratra.longhomeforuser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;

public class ClockRemarkDialog extends Dialog {
    private ImageView iv_cancel_remark;
    private TextView tv_title_remark;
    private EditText et_remark_reason;
    private Button bt_remark_sure;
    private final Context context;
    private IsFinishListener isFinishListener;

    public ClockRemarkDialog(Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
        setContentView(R.layout.dialog_clock_remark);
        setCancelable(true);
        initView();
    }

    @Override
    public void show() {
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

    private void initView() {
         iv_cancel_remark = findViewById(R.id.iv_cancel_remark);
         tv_title_remark = findViewById(R.id.tv_title_remark);
         et_remark_reason = findViewById(R.id.et_remark_reason);
         bt_remark_sure = findViewById(R.id.bt_remark_sure);

         iv_cancel_remark.setOnClickListener(v -> {
             dismiss();
         });

         // With no listener set, the dialog stays open. With one, it is dismissed after the
         // callback. Blank or whitespace-only input arrives as an empty string.
         bt_remark_sure.setOnClickListener(v -> {
             if (isFinishListener !=null){
                 isFinishListener.isFinished(et_remark_reason.getText().toString().trim());
                 dismiss();
             }
         });
    }

    /**
     * Types "1", "2" and "3" choose the off-site, late and early-leave texts. Any other value,
     * null included, keeps the layout's own title and hint. Calling equals on the literal keeps a
     * null type from throwing.
     */
    public void setClockType(String clockType){
        if ("1".equals(clockType)){
            tv_title_remark.setText("外勤打卡");
            et_remark_reason.setHint("请输入外勤原因");
        }else if ("2".equals(clockType)){
            tv_title_remark.setText("迟到打卡");
            et_remark_reason.setHint("请输入迟到原因");
        }else if ("3".equals(clockType)){
            tv_title_remark.setText("早退打卡");
            et_remark_reason.setHint("请输入早退原因");
        }
    }

    public void setIsFinishListener(IsFinishListener isFinishListener) {
        this.isFinishListener = isFinishListener;
    }

    public interface IsFinishListener{
        void isFinished(String remark);
    }
}
