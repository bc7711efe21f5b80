/*
 * Lets the user pick a health code from a list fetched over HTTP. The constructor builds the view,
 * binds the adapter to mdata and starts the request. The success callback refills mdata, refreshes
 * the adapter and only then shows the dialog, so a failed request leaves it hidden. A row tap
 * hands the chosen bean's value and key to IsFinishListener, then dismisses. show() is overridden
 * so that every showing resizes the window to 80% of the screen width.
 */
package com.cyratra.longhomeforuser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.HealthCodeAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.model.HealthCodeBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 来访登记选择健康码：从服务器取健康码列表，取到后自己显示，调用方不用 show()。
 * 点一行把健康码名称和编号交给 IsFinishListener 并关闭。
 */
public class HealthCodeDialog extends Dialog {
    /**
     * Backing list shared with the adapter by reference; being final, it is cleared and refilled
     * in place, so the adapter always sees the current rows.
     */
    private final List<HealthCodeBean> mdata = new ArrayList<>();
    private final HealthCodeAdapter healthCodeAdapter;
    /**
     * Optional: the row click checks it for null, so picking a row with no listener set only
     * closes the dialog.
     */
    private IsFinishListener isFinishListener;

    public HealthCodeDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_health_code);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        RecyclerView rv_content = findViewById(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(context));
        healthCodeAdapter = new HealthCodeAdapter(mdata);
        rv_content.setAdapter(healthCodeAdapter);
        // position indexes mdata directly, which holds because the adapter was built on this same
        // list.
        healthCodeAdapter.setOnItemClickListener((adapter, view, position) -> {
            HealthCodeBean bean = mdata.get(position);
            if (isFinishListener != null) {
                // The value goes first as the name and the key second as the id, matching the code
                // and codeId order of IsFinishListener.
                isFinishListener.isFinished(bean.getValue(), bean.getKey());
            }
            dismiss();
        });
        // The request starts at construction, before a caller can set the listener; this works
        // because the listener is read only at click time.
        initData();
    }

    private void initData() {
        OkGo.<JECHealthResponse<List<HealthCodeBean>>>get("https://api.example/api/TSysDict/ListHealthCode")
                .execute(new JsonCallback<JECHealthResponse<List<HealthCodeBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<HealthCodeBean>>> response) {
                        // Clearing first means a response with null data leaves an empty list
                        // rather than stale rows.
                        mdata.clear();
                        if (response.body().data != null) {
                            mdata.addAll(response.body().data);
                        }
                        healthCodeAdapter.notifyDataSetChanged();
                        // The dialog shows itself here; a caller who also calls show() early would
                        // display an empty list until the response arrives.
                        show();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<HealthCodeBean>>> response) {
                        // On error the dialog is never shown; JsonCallback shows the message.
                        super.onError(response);
                    }
                });
    }

    @Override
    public void show() {
        super.show();
        // Resizing follows super.show() on every call, so the 80% width is reapplied each time the
        // dialog appears.
        setWinWidth();
    }

    private void setWinWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        m.getDefaultDisplay().getMetrics(dm);             // 获取屏幕尺寸
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框窗口参数
        // Example: on a 1080-pixel-wide screen this gives (int)(1080 * 0.8) = 864 pixels; the cast
        // drops any fraction.
        p.width = (int) (dm.widthPixels * 0.8);           // 宽度设置为屏幕的0.8
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
    }

    public void setIsFinishListener(IsFinishListener isFinishListener) {
        this.isFinishListener = isFinishListener;
    }

    public interface IsFinishListener {
        /**
         * @param code   健康码名称，如“绿码”
         * @param codeId 健康码编号，登记时作 healthCode 发送
         */
        void isFinished(String code, String codeId);
    }
}
