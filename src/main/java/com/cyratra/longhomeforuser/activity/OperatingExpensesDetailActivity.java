/*
 * Shows one operating-expense record for editing. onCreate reads the "id" extra, binds the views
 * and then fetches the record to fill the form. The user changes it through the price and comment
 * fields, a date picker, two popup lists (pay method and use way) and an activity chooser whose
 * answer comes back in onActivityResult. Each path updates its field (payMethod, useWay,
 * registrationDate, ins_activity_id) and calls checkCouldClick to enable or disable save. Save
 * posts every field to the update endpoint, and delete posts the id after a confirm dialog; both
 * close the screen on success.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.dialog.DeleteDynamicDialog;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.OperatingExpensesDetailBean;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.cyratra.longhomeforuser.utils.ToastUtil;
import com.cyratra.longhomeforuser.view.easypopview.CustomPopWindow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OperatingExpensesDetailActivity  extends BaseActivity {
    /**
     * Request code that pairs the chooser opened from the activity-title row with the check in
     * onActivityResult.
     */
    private static final int SELECT_CODE = 0x42;

    private Button bt_save;
    private CustomPopWindow customPopWindow;
    private CustomPopWindow customUseWayPopWindow;
    private EditText et_price;
    private ImageView iv_invoice;
    private LinearLayout ll_other;
    private EditText et_other;
    TextView tv_register_day;

    private TextView tv_money_funds;
    private TextView tv_pay_way;
    private RelativeLayout rl_activity_title;
    private TextView tv_activity_title;

    /**
     * Image URL from the loaded record, used for display and by checkCouldClick, which keeps save
     * disabled while it is empty; the update request sends invoice_name instead.
     */
    private String invoice;
    private String invoice_name;
    /**
     * Server keys of the chosen pay method and use way, sent on update; the text views show only
     * the names.
     */
    private String payMethod;
    private String useWay;
    /**
     * Stays null until a use-way pick happens; the comment field's watcher reads it.
     */
    private List<PopBean> useWayList;
    private TimePickerView pvTime;
    /**
     * Formats picked dates as year-month-day only, the form stored in registrationDate.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private String id;
    /**
     * Starts as "" and is reset to "" when the use way moves off the activity case, so update
     * sends an empty insActivityId rather than null.
     */
    private String ins_activity_id = "";
    private LinearLayout ll_activity_title;

    /**
     * Kept apart from tv_register_day because it is the value the update request sends.
     */
    String registrationDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.operating_expenses_detail);
        if (getIntent() != null) {
            // May stay null when the extra is absent; the detail, update and delete requests all
            // send it as "id".
            id = getIntent().getStringExtra("id");
        }
        // Views must be bound before the request, because its callback writes straight into them.
        initView();
        httpExpensesDetail();
    }

    //经营费用详情
    private void httpExpensesDetail() {
        // Fills the form from the record; the use-way name decides which extra row (comment or
        // activity title) is shown.
        OkGo.<JECHealthResponse<OperatingExpensesDetailBean>>get(Urls.GetOperatingExpensesDetail).params("id", id).execute(new JsonCallback<JECHealthResponse<OperatingExpensesDetailBean>>() {

            @Override
            public void onSuccess(Response<JECHealthResponse<OperatingExpensesDetailBean>> response) {
                invoice = response.body().data.getInvoice();
                invoice_name = response.body().data.getInvoice_name();
                Glide.with(OperatingExpensesDetailActivity.this).load(response.body().data.getInvoice()).into(iv_invoice);
                tv_pay_way.setText(response.body().data.getPay_method_name());
                et_price.setText(response.body().data.getAmount());
                payMethod = response.body().data.getPay_method();
                useWay = response.body().data.getUse_way();
                tv_money_funds.setText(response.body().data.getUse_way_name());
                tv_register_day.setText(response.body().data.getRegistration_date());
                registrationDate = response.body().data.getRegistration_date();
                // "其他" shows the comment row with its saved text, "举办活动" shows the activity row
                // and keeps its id for the update, and any other name hides both and clears the
                // comment.
                if ("其他".equals(response.body().data.getUse_way_name())) {
                    ll_other.setVisibility(View.VISIBLE);
                    et_other.setVisibility(View.VISIBLE);
                    et_other.setText(response.body().data.getComment_alias());
                } else if ("举办活动".equals(response.body().data.getUse_way_name())) {
                    ll_activity_title.setVisibility(View.VISIBLE);
                    rl_activity_title.setVisibility(View.VISIBLE);
                    tv_activity_title.setText(response.body().data.getActivity_title());
                    ins_activity_id = response.body().data.getIns_activity_id();
                } else {
                    ll_other.setVisibility(View.GONE);
                    et_other.setText("");
                    et_other.setVisibility(View.GONE);
                    ll_activity_title.setVisibility(View.GONE);
                    rl_activity_title.setVisibility(View.GONE);
                }

                // The setText calls above already fired the watchers, but some ran before the use
                // way and pay way were set, so the button is re-checked once every field is in
                // place.
                checkCouldClick();
            }

            @Override
            public void onError(Response<JECHealthResponse<OperatingExpensesDetailBean>> response) {
                super.onError(response);
            }
        });

    }

    private void initView() {
        bt_save = findViewById(R.id.bt_save);
        iv_invoice = findViewById(R.id.iv_invoice);
        tv_register_day = findViewById(R.id.tv_register_day);
        tv_money_funds = findViewById(R.id.tv_money_funds);
        tv_pay_way = findViewById(R.id.tv_pay_way);
        et_price = findViewById(R.id.et_price);
        RelativeLayout rl_register_day = findViewById(R.id.rl_register_day);
        RelativeLayout rl_money_funds = findViewById(R.id.rl_money_funds);
        RelativeLayout rl_pay_way = findViewById(R.id.rl_pay_way);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("编辑详情");

        ll_activity_title = findViewById(R.id.ll_activity_title);
        rl_activity_title = findViewById(R.id.rl_activity_title);
        tv_activity_title = findViewById(R.id.tv_activity_title);
        ll_other = findViewById(R.id.ll_other);
        et_other = findViewById(R.id.et_other);

        // Any price change re-evaluates the save button.
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCouldClick();
            }
        });

        et_other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // useWayList is assigned only after a pick in the use-way popup. Until then, every
                // edit here re-checks the save button. After that, edits re-check only when useWay
                // equals the key of the last list entry.
                if (useWayList != null) {
                    if (useWay.equals(useWayList.get(useWayList.size() - 1).getKey())) {
                        checkCouldClick();
                    }
                } else {
                    checkCouldClick();
                }
            }
        });

        // Opens the planning screen in "select" mode; the chosen id and title come back through
        // onActivityResult.
        rl_activity_title.setOnClickListener(v -> {
            startActivityForResult(new Intent(this, ActivityPlanningActivity.class).putExtra("type", "select"), SELECT_CODE);
        });

        rl_register_day.setOnClickListener(v -> {
            KeyBoardUtil.hideKeyboard(v);
            // The picker is built on first tap and reused afterwards; it shows only year, month
            // and day, and it starts at the current date rather than the loaded registration date.
            if (pvTime == null) {
                Calendar calendar = Calendar.getInstance();
                pvTime = new TimePickerBuilder(OperatingExpensesDetailActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Both the stored value and the label take the same formatted string, so
                        // what is sent matches what is shown.
                        registrationDate = getDay(date);
                        tv_register_day.setText(getDay(date));
                        checkCouldClick();
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确认")//确认按钮文字
                        .setDate(calendar)
                        .isCenterLabel(false)
                        .build();
            }
            pvTime.show();
        });

        rl_pay_way.setOnClickListener(v -> {
            KeyBoardUtil.hideKeyboard(v);
            httpPayWay();
        });

        rl_money_funds.setOnClickListener(v -> {
            KeyBoardUtil.hideKeyboard(v);
            httpUseWay();
        });


        // Confirming starts the asynchronous delete and closes the dialog at once; the screen
        // finishes only if the request succeeds.
        findViewById(R.id.bt_delete).setOnClickListener(v -> new DeleteDynamicDialog(this, "是否要删除?") {
            @Override
            public void ok() {
                deleteOperatingExpenses();
                dismiss();
            }
        }.show());

        bt_save.setOnClickListener(v -> {
            httpUpdateOperatingExpenses();
        });
        // Read-only mode: save and delete are hidden and the pickers and chooser rows are
        // disabled.
        if (!Urls.CanEdit) {
            bt_save.setVisibility(View.GONE);
            findViewById(R.id.bt_delete).setVisibility(View.GONE);
            rl_pay_way.setEnabled(false);
            rl_money_funds.setEnabled(false);
            rl_register_day.setEnabled(false);
            iv_invoice.setEnabled(false);
            rl_activity_title.setEnabled(false);
            // Stops the price field from taking focus by touch; the comment field is left as it
            // is.
            et_price.setFocusableInTouchMode(false);
        }
    }

    /**
     * Posts the record id and operator id; on error the screen stays open.
     */
    final void deleteOperatingExpenses() {
        OkGo.<JECHealthResponse<BaseBean>>post(Urls.DeleteOperatingExpenses).params("id", id)
                .params("operatorId", Urls.USER_ID)
                .execute(new JsonCallback<JECHealthResponse<BaseBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                        finish();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<BaseBean>> response) {
                        super.onError(response);
                    }
                });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a confirmed pick from the activity chooser, whose extras carry "actId" and
        // "activityTitle".
        if (requestCode == SELECT_CODE && resultCode == RESULT_OK) {
            ins_activity_id = data.getStringExtra("actId");
            tv_activity_title.setText(data.getStringExtra("activityTitle"));
            checkCouldClick();
        }
    }


    /**
     * Sends the whole form; amount and comment are trimmed, insId comes from stored user info
     * under "ins_id", and the request is tagged with this activity.
     */
    private void httpUpdateOperatingExpenses() {
        OkGo.<JECHealthResponse<BaseBean>>post(Urls.UpdateOperatingExpenses).tag(this)
                .params("insId", new UserInfo(this).getStringInfo("ins_id"))
                .params("operatorId", Urls.USER_ID)
                .params("amount", et_price.getText().toString().trim())
                .params("payMethod", payMethod)
                .params("registrationDate", registrationDate)
                .params("useWay", useWay)
                .params("invoice", invoice_name)
                .params("commentAlias", et_other.getText().toString().trim())
                .params("id", id)
                .params("insActivityId", ins_activity_id)
                .execute(new JsonCallback<JECHealthResponse<BaseBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                        ToastUtil.showShort(getApplicationContext(), "保存成功");
                        finish();
                    }

                    // JsonCallback's error handling reports the failure, and the screen stays open.
                    @Override
                    public void onError(Response<JECHealthResponse<BaseBean>> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * Save needs an invoice URL plus non-empty price, use way and pay way. "其他" also needs comment
     * text, and "举办活动" needs an activity title. For example, price "12", pay way set and use way
     * "其他" with an empty comment leaves save disabled; typing a comment fires the et_other watcher
     * and enables it.
     */
    final void checkCouldClick() {
        if (!TextUtils.isEmpty(invoice)
                && et_price.getText().toString().trim().length() > 0
                && tv_money_funds.getText().toString().trim().length() > 0
                && tv_pay_way.getText().toString().trim().length() > 0) {
            if ("其他".equals(tv_money_funds.getText().toString().trim())) {
                if (et_other.getText().toString().trim().length() > 0) {
                    bt_save.setEnabled(true);
                } else {
                    bt_save.setEnabled(false);
                }
            } else if ("举办活动".equals(tv_money_funds.getText().toString().trim())) {
                if (tv_activity_title.getText().toString().trim().length() > 0) {
                    bt_save.setEnabled(true);
                } else {
                    bt_save.setEnabled(false);
                }
            } else {
                bt_save.setEnabled(true);
            }
        } else {
            bt_save.setEnabled(false);
        }
    }

    //经费用途
    private void httpUseWay() {
        // The list is fetched only until the popup exists. If the fetch fails the field stays
        // null, so the next tap tries again.
        if (customUseWayPopWindow == null) {
            OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetUseWayList).execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                @Override
                public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                    // Building the popup shows it. Later taps show it again from the else branch.
                    customUseWayPopWindow = new CustomPopWindow(OperatingExpensesDetailActivity.this, tv_money_funds);
                    customUseWayPopWindow.setData(response.body().data);
                    customUseWayPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                        @Override
                        public void onSelect(String text, String id) {
                            // Kept so the comment watcher can compare useWay with the last entry's
                            // key.
                            useWayList = response.body().data;
                            tv_money_funds.setText(text);
                            useWay = id;
                            // Picking "其他" or "举办活动" reveals its extra row and clears and hides
                            // the other one. Any other choice clears and hides both.
                            if ("其他".equals(text)) {
                                ll_other.setVisibility(View.VISIBLE);
                                et_other.setVisibility(View.VISIBLE);
                                rl_activity_title.setVisibility(View.GONE);
                                ll_activity_title.setVisibility(View.GONE);
                                tv_activity_title.setText("");
                                ins_activity_id = "";
                            } else if ("举办活动".equals(text)) {
                                rl_activity_title.setVisibility(View.VISIBLE);
                                ll_activity_title.setVisibility(View.VISIBLE);
                                ll_other.setVisibility(View.GONE);
                                et_other.setText("");
                                et_other.setVisibility(View.GONE);
                            } else {
                                ll_other.setVisibility(View.GONE);
                                et_other.setText("");
                                et_other.setVisibility(View.GONE);
                                rl_activity_title.setVisibility(View.GONE);
                                ll_activity_title.setVisibility(View.GONE);
                                tv_activity_title.setText("");
                                ins_activity_id = "";
                            }
                            checkCouldClick();
                        }
                    });
                }

                @Override
                public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                    super.onError(response);
                }
            });
        } else {
            // Shown at the bottom, anchored on the pay-way view.
            customUseWayPopWindow.showAtLocation(tv_pay_way,
                    Gravity.BOTTOM, 0, 0);
        }
    }

    //支付方式
    private void httpPayWay() {
        // Same lazy load as the use-way list: the first successful fetch creates the popup, and
        // later taps only show it.
        if (customPopWindow == null) {
            OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetPayWayList).execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                @Override
                public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                    customPopWindow = new CustomPopWindow(OperatingExpensesDetailActivity.this, tv_pay_way);
                    customPopWindow.setData(response.body().data);
                    customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                        @Override
                        public void onSelect(String text, String id) {
                            // The name is for display and payMethod holds the key that update
                            // sends.
                            tv_pay_way.setText(text);
                            payMethod = id;
                            checkCouldClick();
                        }
                    });

                }

                @Override
                public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                    super.onError(response);
                }
            });
        } else {
            customPopWindow.showAtLocation(tv_pay_way,
                    Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Uses the shared sdf, so every date goes out in the same pattern.
     */
    final String getDay(Date date) {
        return sdf.format(date);
    }

}
