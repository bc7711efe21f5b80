/*
 * Builds one guardian contact block from an inflated layout: a relationship chosen from a pop-up
 * list, plus contact name and phone fields. setPopData wires the relationship row to a
 * CustomPopWindow, setPageData loads a saved GuardianListBean, and getFillData copies the current
 * entries into the public fields for the host to read. The relationship is tracked twice:
 * relationKey holds the chosen id and relationText the shown label. When Urls.CanEdit is false
 * during inflation, the fields stop taking touch focus, the relationship row is disabled and the
 * remove icon is hidden; when shown, the icon reports taps through ClickListener.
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
import com.cyratra.longhomeforuser.model.GuardianListBean;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.view.easypopview.CustomPopWindow;

import java.util.List;

public class GuardianView extends LinearLayout {

    /**
     * Id of the loaded record from setPageData; it stays empty until then.
     */
    public String id = "";
    private EditText et_connect_name, et_connect_phone;
    /**
     * contact_name, contact_tel and relationText are filled only by getFillData; relationKey
     * changes on selection or in setPageData.
     */
    public String relationText, relationKey, contact_name, contact_tel;
    private ClickListener clickListener;
    private TextView tv_guardion_position;
    TextView tv_relationship;
    private Context context;

    public GuardianView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public GuardianView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public GuardianView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public GuardianView(Context context, AttributeSet attrs, int defStyleAttr, int style) {
        super(context, attrs, defStyleAttr, style);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.funtion_guardian, this);
        tv_guardion_position = findViewById(R.id.tv_guardion_position);
        tv_relationship = findViewById(R.id.tv_relationship);
        et_connect_name = findViewById(R.id.et_connect_name);
        et_connect_phone = findViewById(R.id.et_connect_phone);
        // Checked once at inflation, so the read-only state is fixed for each instance.
        if (!Urls.CanEdit) {
            et_connect_name.setFocusableInTouchMode(false);
            et_connect_phone.setFocusableInTouchMode(false);
            findViewById(R.id.iv_reduce).setVisibility(GONE);
            // The row carries the click listener set in setPopData, so disabling it keeps the
            // pop-up from opening.
            findViewById(R.id.rl_relationship).setEnabled(false);
        }
        // The listener is attached even in read-only mode, where the icon is hidden.
        findViewById(R.id.iv_reduce).setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.clickReduce();
        });
    }

    public void setPopData(List<PopBean> mDatas) {
        // The list is held only by this handler, not in a field, so a second call replaces both
        // the handler and its list.
        findViewById(R.id.rl_relationship).setOnClickListener(v -> {
            CustomPopWindow customPopWindow = new CustomPopWindow(context, tv_relationship);
            customPopWindow.setData(mDatas);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String text, String id) {
                    tv_relationship.setText(text);
                    // relationKey takes the selected item's id, while the displayed text goes to
                    // tv_relationship.
                    relationKey = id;
                }
            });
        });
    }

    /**
     * Call before reading contact_name, contact_tel or relationText; trimming turns
     * whitespace-only entries into empty strings.
     */
    public void getFillData() {
        contact_name = et_connect_name.getText().toString().trim();
        contact_tel = et_connect_phone.getText().toString().trim();
        // relationText is taken from the shown text, so it holds what the user sees rather than the
        // id stored in relationKey.
        relationText = tv_relationship.getText().toString().trim();
    }

    public void setTitle(String title) {
        tv_guardion_position.setText("监护联系人" + StringUtil.toChinese(title));
    }

    public void setPageData(GuardianListBean mGuardianListBean) {
        // The shown text comes from getRelation_name(), while relationKey is set from
        // getRelation(). When there is no name, both are cleared.
        if (!TextUtils.isEmpty(mGuardianListBean.getRelation_name())) {
            tv_relationship.setText(mGuardianListBean.getRelation_name());
            relationKey = mGuardianListBean.getRelation();
        } else {
            relationKey = "";
            tv_relationship.setText("");
        }
        et_connect_name.setText(mGuardianListBean.getContact_name());
        et_connect_phone.setText(mGuardianListBean.getContact_tel());
        id = mGuardianListBean.getId();
    }

    /**
     * Only the visible text is blanked; relationKey, id and the getFillData results keep their
     * values.
     */
    public void clearDatas() {
        tv_relationship.setText("");
        et_connect_name.setText("");
        et_connect_phone.setText("");
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void clickReduce();
    }
}
