/*
 * Builds one editable function-module block from an inflated layout: a module type chosen from a
 * pop-up list, plus usable area, person in charge and description fields. A host first calls
 * setPopData to supply the choice list, then setPageData to load a saved FunctionListBean, and
 * calls getFillData to copy the typed text into the public fields before reading them. The chosen
 * item's id is kept in nameAlias, separate from the text shown. When Urls.CanEdit is false at
 * inflation the block becomes read-only and its remove icon, whose taps otherwise go to
 * ClickListener, is hidden.
 */
package com.cyratra.longhomeforuser.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.FunctionListBean;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.view.easypopview.CustomPopWindow;

import java.util.List;

public class FunctionModuleView extends LinearLayout {

    /**
     * Id of the loaded record, set by setPageData; it stays empty for a block that was never
     * loaded.
     */
    public String id = "";
    private EditText et_use_area, et_charge_name, et_desc;
    /**
     * nameAlias changes on pop-up selection or in setPageData; the other three are filled only by
     * getFillData.
     */
    public String nameAlias, usableArea, chargeMan, commentAlias;
    private ClickListener clickListener;
    private TextView tv_module_position;
    TextView tv_function_module;
    private Context context;
    /**
     * Choice list kept so setPageData can index it by the stored name alias.
     */
    private List<PopBean> datas;

    public FunctionModuleView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public FunctionModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public FunctionModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public FunctionModuleView(Context context, AttributeSet attrs, int defStyleAttr, int style) {
        super(context, attrs, defStyleAttr, style);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.funtion_module, this);
        tv_module_position = findViewById(R.id.tv_module_position);
        tv_function_module = findViewById(R.id.tv_function_module);
        et_use_area = findViewById(R.id.et_use_area);
        et_charge_name = findViewById(R.id.et_charge_name);
        et_desc = findViewById(R.id.et_desc);
        // Urls.CanEdit is read only here, so changing it later does not affect blocks already
        // built.
        if (!Urls.CanEdit) {
            findViewById(R.id.iv_reduce).setVisibility(GONE);
            findViewById(R.id.tv_function_module).setEnabled(false);
            et_use_area.setFocusableInTouchMode(false);
            et_charge_name.setFocusableInTouchMode(false);
            et_desc.setFocusableInTouchMode(false);
        }
        findViewById(R.id.iv_reduce).setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.clickReduce();
        });
    }

    public void setPopData(List<PopBean> mDatas) {
        this.datas = mDatas;
        // The handler captures mDatas and builds a new CustomPopWindow, anchored to
        // tv_function_module, on each tap.
        findViewById(R.id.tv_function_module).setOnClickListener(v -> {
            CustomPopWindow customPopWindow = new CustomPopWindow(context, tv_function_module);
            customPopWindow.setData(mDatas);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String text, String id) {
                    tv_function_module.setText(text);
                    nameAlias = id;
                }
            });
        });
    }

    /**
     * Call before reading usableArea, chargeMan or commentAlias; trimming turns whitespace-only
     * input into an empty string.
     */
    public void getFillData() {
        usableArea = et_use_area.getText().toString().trim();
        chargeMan = et_charge_name.getText().toString().trim();
        commentAlias = et_desc.getText().toString().trim();
    }

    public void setTitle(String title) {
        tv_module_position.setText("功能模块" + StringUtil.toChinese(title));
    }

    public void setPageData(FunctionListBean mFunctionListBean) {
        // The name alias is a numeric index into datas, so alias "2" shows
        // datas.get(2).getValue(); setPopData must have run first, and a non-numeric alias throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(mFunctionListBean.getName_alias())) {
            tv_function_module.setText(datas.get(Integer.valueOf(mFunctionListBean.getName_alias())).getValue());
            nameAlias = mFunctionListBean.getName_alias();
        } else {
            // nameAlias keeps its previous value in this branch.
            tv_function_module.setText("");
        }
        et_use_area.setText(mFunctionListBean.getUsable_area());
        et_charge_name.setText(mFunctionListBean.getCharge_man());
        et_desc.setText(mFunctionListBean.getComment_alias());
        id = mFunctionListBean.getId();
    }

    /**
     * Only the visible fields are blanked; nameAlias, id and the getFillData results keep their
     * values.
     */
    public void clearEdit() {
        tv_function_module.setText("");
        et_use_area.setText("");
        et_charge_name.setText("");
        et_desc.setText("");
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void clickReduce();
    }
}
