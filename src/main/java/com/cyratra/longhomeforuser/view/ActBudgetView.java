/*
 * Renders one editable prop row of an activity budget: name, quantity, unit price and note, plus a
 * removal icon. Watchers on the quantity and price fields keep the numeric fields size and price
 * in step with the text. They post a TotalAmountEvent after each change, so a subscriber can
 * recompute the total from every row. The text fields are copied into the public string fields
 * only when getFillData is called, so callers must call it before reading them. setPageData loads
 * a saved ActFundsBean, clearEdit empties the row and setReadOnly freezes it.
 */
package com.cyratra.longhomeforuser.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.ActFundsBean;
import com.cyratra.longhomeforuser.model.TotalAmountEvent;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.StringUtil;

public class ActBudgetView extends LinearLayout {
    private TextView tv_budget_position;
    private EditText et_act_props;
    private EditText et_act_props_amount;
    private EditText et_act_price;
    private EditText et_act_desc;
    private ImageView iv_reduce;
    private Context context;
    /**
     * Quantity and unit price as numbers, updated by the watchers and setPageData; 0 when the
     * field is empty.
     */
    public double size = 0.00;
    public double price = 0.00;
    //点击接口
    private ClickListener clickListener;
    /**
     * Trimmed field texts, set only by getFillData.
     */
    public String name_alias;
    public String count;
    public String unit_price;
    public String comment_alias;

    public ActBudgetView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ActBudgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ActBudgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public ActBudgetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.view_act_budget, this);

        tv_budget_position = findViewById(R.id.tv_budget_position);

        et_act_props = findViewById(R.id.et_act_props);
        et_act_props_amount = findViewById(R.id.et_act_props_amount);
        et_act_price = findViewById(R.id.et_act_price);
        et_act_desc = findViewById(R.id.et_act_desc);
        iv_reduce = findViewById(R.id.iv_reduce);
        // The total is refreshed only when a listener is attached, and only after it has handled
        // the removal.
        iv_reduce.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickReduce();
                EventUtil.post(new TotalAmountEvent());
            }
        });
        et_act_props_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A lone "." is removed instead of parsed; editing the Editable here fires this
                // watcher again with empty text, which resets size to 0.
                if (editable.length() > 0) {
                    if (".".equals(editable.toString().trim())) {
                        editable.delete(0, 1);
                    } else {
                        // For example "2.5" gives 2.5 and ".5" gives 0.5.
                        size = Double.valueOf(editable.toString().trim());
                    }

                } else {
                    // Empty text counts as a quantity of zero.
                    size = 0.00;
                }

                // Posted on every change, including the reset to zero.
                EventUtil.post(new TotalAmountEvent());
            }
        });
        et_act_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rules as the quantity watcher, applied to the unit price.
                if (editable.length() > 0) {
                    if (".".equals(editable.toString().trim())) {
                        editable.delete(0, 1);
                    } else {
                        price = Double.valueOf(editable.toString().trim());
                    }
                } else {
                    price = 0.00;
                }
                EventUtil.post(new TotalAmountEvent());
            }
        });
    }

    public void getFillData() {
        name_alias = et_act_props.getText().toString().trim();
        count = et_act_props_amount.getText().toString().trim();
        unit_price = et_act_price.getText().toString().trim();
        comment_alias = et_act_desc.getText().toString().trim();
    }

    // 标题为“道具”加中文序号
    public void setTitle(String title) {
        String current = StringUtil.toChinese(title);
        tv_budget_position.setText("道具" + current);
    }

    public void setPageData(ActFundsBean actFundsBean) {
        if (!TextUtils.isEmpty(actFundsBean.getName_alias())) {
            et_act_props.setText(actFundsBean.getName_alias());
        } else {
            et_act_props.setText("");
        }
        // setText fires the quantity watcher, so size is already parsed from this text and a
        // TotalAmountEvent is posted; the assignments below set it again from the bean.
        et_act_props_amount.setText(actFundsBean.getCount());
        if (!TextUtils.isEmpty(actFundsBean.getUnit_price())) {
            // Price is parsed from the bean here; setText on the price field below parses it again
            // through its watcher.
            this.price = Double.valueOf(actFundsBean.getUnit_price());
        } else {
            this.price = 0.00;
        }
        if(!TextUtils.isEmpty(actFundsBean.getCount())){
            this.size = Double.valueOf(actFundsBean.getCount());
        }else {
            this.size = 0.00;
        }

        et_act_price.setText(actFundsBean.getUnit_price());
        et_act_desc.setText(actFundsBean.getComment_alias());
    }

    /**
     * Clearing the quantity and price fields fires their watchers, which reset size and price to 0
     * and post TotalAmountEvents.
     */
    public void clearEdit() {
        et_act_props.setText("");
        et_act_props_amount.setText("");
        et_act_price.setText("");
        et_act_desc.setText("");
    }

    public void setReadOnly() {
        // Turning off touch focus stops typing in the fields; their text is kept.
        et_act_props.setFocusableInTouchMode(false);
        et_act_props_amount.setFocusableInTouchMode(false);
        et_act_price.setFocusableInTouchMode(false);
        et_act_desc.setFocusableInTouchMode(false);
        // GONE hides the removal icon and frees its space.
        iv_reduce.setVisibility(GONE);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Implemented by the owner to remove this row when the icon is tapped.
     */
    public interface ClickListener {
        void clickReduce();
    }
}
