/*
 * Dialog that loads functional-area types from the server, shows itself only after the list
 * arrives, and lets the user tick entries and confirm. On confirm, the values and keys of the
 * ticked entries are collected in list order. They are passed to IsFinishListener as two strings
 * built by StringUtil.listToString1, so names and ids line up by position. The window is sized to
 * 80% of the screen width each time it is shown.
 */
package com.cyratra.longhomeforuser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.FunctionalAreaAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.FunctionalAreaBean;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class FunctionalAreaDialog extends Dialog {
    private TextView cancel_tv,ok_tv;
    private final Context context;
    private FunctionalAreaAdapter functionalAreaAdapter;
    private RecyclerView rv_content;
    private List<FunctionalAreaBean> mdata = new ArrayList<>();
    private IsFinishListener isFinishListener;
    private List<String> functionalAreaId = new ArrayList<>();
    private List<String> functionalArea = new ArrayList<>();

    /**
     * initView must run before initData, because the network callback notifies the adapter that
     * initView creates. Callers do not need to call show(), since a successful load does it.
     */
    public FunctionalAreaDialog(Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
        setContentView(R.layout.dialog_functional_area);
        setCancelable(true);
        initView();
        initData();
    }

    private void initData() {
        // Sends showAll=false as a parameter. This code does not show the dialog when the request
        // fails, so it stays hidden.
        OkGo.<JECHealthResponse<List<FunctionalAreaBean>>>get(Urls.ListFunctionalAreaType)
                .params("showAll", "false")
                .execute(new JsonCallback<JECHealthResponse<List<FunctionalAreaBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<FunctionalAreaBean>>> response) {
                        // Clearing first makes the list match the latest response instead of
                        // growing with each load.
                        mdata.clear();
                        mdata.addAll(response.body().data);
                        functionalAreaAdapter.notifyDataSetChanged();
                        show();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<FunctionalAreaBean>>> response) {
                        super.onError(response);
                    }
                });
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
        cancel_tv = findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(v -> {
            dismiss();
        });

        ok_tv = findViewById(R.id.ok_tv);
        rv_content = findViewById(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(context));
        functionalAreaAdapter = new FunctionalAreaAdapter(mdata);
        rv_content.setAdapter(functionalAreaAdapter);
        ok_tv.setOnClickListener(v -> {
            // With entries A (ticked), B and C (ticked), this adds A's and C's values to
            // functionalArea and their keys to functionalAreaId. Nothing here clears either list
            // between confirms, so earlier results stay in them.
            for (int i=0; i < mdata.size(); i++ ){
                if (mdata.get(i).getCheck()){
                    functionalAreaId.add(mdata.get(i).getKey());
                    functionalArea.add(mdata.get(i).getValue());
                }
            }
            // With no listener set, the dialog stays open after OK.
            if (isFinishListener != null){
                isFinishListener.isFinished(StringUtil.listToString1(functionalArea),StringUtil.listToString1(functionalAreaId));
                dismiss();
            }
        });
    }

    public void setIsFinishListener(IsFinishListener isFinishListener) {
        this.isFinishListener = isFinishListener;
    }

    public interface IsFinishListener{
        void isFinished(String area_name,String area_id);
    }
}
