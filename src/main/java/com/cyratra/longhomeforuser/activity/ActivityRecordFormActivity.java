/*
 * Records one activity session, either a temporary activity typed in by hand (theme "0") or an
 * existing planned activity (theme "1") whose details are loaded from the server by id. Photos are
 * taken with the camera or chosen from the album, compressed with Luban, and uploaded at once. The
 * server's file entries are kept in dynamicPicBeanList and their URLs in mPicList for the grid. A
 * drawn signature arrives through the static bitmap, is written to a PNG file and uploaded, and
 * its server file name is kept in signUrl. Sign-in people picked on another screen become
 * CheckActivityView rows held in signList. checkCouldClick enables the submit button from the
 * current fields, and submit posts to the temporary-activity or commit endpoint and closes the
 * screen on success.
 */
package com.cyratra.longhomeforuser.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.DialogCallback;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ActivityStatisticsBean;
import com.cyratra.longhomeforuser.model.CheckStaffListBean;
import com.cyratra.longhomeforuser.model.DynamicBean;
import com.cyratra.longhomeforuser.model.DynamicPicBean;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.AndroidUtil;
import com.cyratra.longhomeforuser.utils.ImageUriUtil;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.cyratra.longhomeforuser.utils.PictureCompressUtil;
import com.cyratra.longhomeforuser.utils.PictureSelectorConfig;
import com.cyratra.longhomeforuser.utils.TimeUtil;
import com.cyratra.longhomeforuser.utils.ToastUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.CheckActivityView;
import com.cyratra.longhomeforuser.view.easypopview.CustomPopWindow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ActivityRecordFormActivity extends BaseActivity {

    TextView tv_act_theme;
    TextView tv_act_start_time;
    TextView tv_act_end_time;
    TextView tv_act_type;
    private TextView tv_act_attr;
    EditText et_act_location;
    private EditText et_act_content;
    private ImageView iv_sign;
    private Button bt_set;
    /**
     * Id of the existing activity. It comes from the "actId" intent extra or from the plan
     * picker's result, is the key initData loads by, and is sent as "id" by httpCommit.
     */
    private String actId;
    /**
     * Mode switch read by most handlers: "0" is a temporary activity and "1" an existing one. It
     * is null until chosen, and while null checkCouldClick keeps submit disabled and shows a
     * prompt.
     */
    String activityTheme;
    /**
     * Property key of the activity. It is set from the popup's selected id or from the loaded
     * statistics, and is posted only for temporary activities.
     */
    private String prop;
    /**
     * Server file name of the uploaded staff signature, or null when there is none. In existing
     * mode checkCouldClick accepts either this or a non-null bitmap as a signature.
     */
    private String signUrl;
    /**
     * Type key, set from the type popup's id or from the loaded data, and posted as "typeAlias"
     * for temporary activities.
     */
    String typeAlias;
    /**
     * Image URLs shown in the photo grid, in display order. The adapter caps the grid at 9 cells,
     * so this list is expected to hold at most 9.
     */
    ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Popup options filled by initDataSelected from the server; each PopBean's key becomes the id
     * handed to onSelect.
     */
    private List<PopBean> activityPropConstsList = new ArrayList<>();
    private List<PopBean> activityTypeStatusList = new ArrayList<>();
    /**
     * Rebuilt with exactly two entries each time the theme row is tapped.
     */
    private List<PopBean> activityThemeList = new ArrayList<>();
    /**
     * Date-only pattern, so picker results carry no time of day and both start and end compare at
     * day granularity.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Rebuilt from signList on every submit and sent as JSON "signinPersonnel".
     */
    private List<CheckStaffListBean> staffData = new ArrayList<>();
    private List<ActivityStatisticsBean.SigninPersonnelListBean> signData = new ArrayList<>();

    /**
     * Static hand-off for the signature image. The signature branch of onActivityResult displays
     * whatever was set here and httpUploadSignPic saves and uploads it, so it must be set before
     * that result arrives.
     */
    public static void setBitmap(Bitmap pic) {
        bitmap = pic;
    }

    /**
     * Static, so it outlives this instance. onDestroy recycles and clears it, and a failed
     * signature upload also clears it so that only signUrl can satisfy the signature check.
     */
    private static Bitmap bitmap;

    /**
     * Photo grid adapter that shows every URL in mPicList and, while there are fewer than 9, one
     * trailing "add" cell. For example, 4 photos give 5 items with the add cell at position 4,
     * while 9 photos give exactly 9 items and no add cell.
     */
    RecyclerView.Adapter mAdapter = new RecyclerView.Adapter<PaypicHolder>() {
        @Override
        public PaypicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_pic, null);
            return new PaypicHolder(view);
        }

        @Override
        public void onBindViewHolder(final PaypicHolder holder, final int position) {
            // When editing is switched off globally, cells cannot be tapped, so neither preview
            // nor adding is possible.
            if (!Urls.CanEdit) {
                holder.item_pic.setEnabled(false);
            }
            //初始化图片
            holder.item_pic.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first so it runs once per bind. It then sets the
                    // height equal to the measured width, which makes each grid cell square.
                    holder.item_pic.getViewTreeObserver().removeOnPreDrawListener(this);
                    int itemWidth = holder.item_pic.getMeasuredWidth();//在这里已经获得到宽度
                    ViewGroup.LayoutParams layoutParams = holder.item_pic.getLayoutParams();
                    layoutParams.width = itemWidth;
                    layoutParams.height = itemWidth;
                    holder.item_pic.setLayoutParams(layoutParams);
                    // Returning true lets this frame draw with the new size.
                    return true;
                }
            });

            // A position equal to the list size can only be the add cell, because getItemCount
            // adds that extra cell only below 9 photos.
            if (position == mPicList.size()) {

                holder.item_pic.setImageResource(R.mipmap.add_pic);
            } else {

                Glide.with(ActivityRecordFormActivity.this).load(mPicList.get(position)).into(holder.item_pic);

            }

            holder.item_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The add cell opens the photo source choice. maxTotal limits how many album
                    // images may still be picked; for example, with 6 photos already present,
                    // maxTotal becomes 3.
                    if (position == mPicList.size()) {
                        //相册

                        if (mPicList.size() != 9) {

                            maxTotal = 9 - mPicList.size();

                            selectPic();
                        }

                    } else {
                        //直接预览图片

                        viewPluImg(position, mPicList);
                    }
                }
            });
        }

        // Caps the cell count at 9; below that, the count is one more than the photo count to make
        // room for the add cell.
        @Override
        public int getItemCount() {
            if (mPicList.size() == 9) {
                return 9;
            }
            return mPicList.size() + 1;
        }
    };

    /**
     * Container for the sign-in person rows. Its children are kept in step with signList by every
     * add and remove path.
     */
    private LinearLayout ll_old_info;
    /**
     * Rows currently listed as signed in. Submit reads each row's userId, name, age and sex from
     * here, and an empty list blocks submission.
     */
    private List<CheckActivityView> signList = new ArrayList<>();

    /**
     * Recycling the shared signature bitmap here means a later instance of this screen starts with
     * no signature.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Holder for one grid cell; item_pic shows either a photo or the add icon.
     */
    class PaypicHolder extends RecyclerView.ViewHolder {

        ImageView item_pic, start_video;

        public PaypicHolder(View itemView) {
            super(itemView);
            item_pic = itemView.findViewById(R.id.iv_pic);
            start_video = itemView.findViewById(R.id.start_video);
        }
    }

    /**
     * Date pickers built on first use and reused afterwards, so each one keeps its last shown
     * state.
     */
    private TimePickerView startTime;
    private TimePickerView endTime;
    private RecyclerView rv_release_pic;

    /**
     * Last accepted start and end dates as yyyy-MM-dd text. Each picker checks its choice against
     * the other, and an empty value means no bound yet.
     */
    String startDay;
    String endDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the camera target path, so a capture result delivered after the activity
            // was recreated can still find the photo file.
            filePath = savedInstanceState.getString("filePath");
        }
        // Pan mode shifts the window instead of resizing it when the keyboard opens, keeping the
        // form layout unchanged.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_record_form);
        initView();
        // 站点活动 opens the form on the tapped plan, as picking 已有活动 does
        actId = getIntent().getStringExtra("actId");
        if (actId != null) {
            // A plan passed in by id is always an existing activity, so the location stays locked
            // to the loaded value.
            activityTheme = "1";
            et_act_location.setEnabled(false);
            initData();
        }

    }

    /**
     * Saves the pending camera file path; onCreate reads it back under the same key.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filePath", filePath);
    }

    private LinearLayout ll_old;

    /**
     * Loads the chosen existing activity by actId and overwrites the form with it. That covers the
     * text fields, the sign-in rows, the signature and the live photos, and checkCouldClick then
     * runs against the loaded state.
     */
    private void initData() {
        OkGo.<JECHealthResponse<ActivityStatisticsBean>>get(Urls.GetActStatistics).tag(this)
                .params("id", actId)
                .execute(new JsonCallback<JECHealthResponse<ActivityStatisticsBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ActivityStatisticsBean>> response) {
                        tv_act_theme.setText(response.body().data.getActivity_title());
                        tv_act_start_time.setText(response.body().data.getStart_time());
                        tv_act_end_time.setText(response.body().data.getEnd_time());
                        tv_act_attr.setText(response.body().data.getProp_name());
                        // The server value is stored as text through String.valueOf, matching how
                        // popup ids are kept.
                        prop = String.valueOf(response.body().data.getProp());
                        tv_act_type.setText(response.body().data.getType_alias_name());
                        typeAlias = String.valueOf(response.body().data.getType_alias());
                        et_act_location.setText(response.body().data.getPlace());
                        // Concatenating with an empty string turns the count into text; the
                        // watcher on this field then re-runs checkCouldClick.
                        et_act_staff.setText(response.body().data.getActure_people() + "");
                        et_act_content.setText(response.body().data.getContent_alias());

                        // Rows from an earlier load or earlier picks are removed first, so
                        // choosing another activity replaces the sign-in list instead of appending
                        // to it. The divider stays hidden unless at least one row is added.
                        for (CheckActivityView oldView : signList) {
                            ll_old_info.removeView(oldView);
                        }
                        signList.clear();
                        findViewById(R.id.v_line).setVisibility(View.GONE);
                        if (response.body().data.getSigninPersonnelList() != null) {
                            signData = response.body().data.getSigninPersonnelList();
                            for (int i = 0; i < signData.size(); i++) {
                                final CheckActivityView checkActivityView = new CheckActivityView(ActivityRecordFormActivity.this);
                                checkActivityView.setDetailsData(signData.get(i));
                                ll_old_info.addView(checkActivityView);
                                signList.add(checkActivityView);
                                findViewById(R.id.v_line).setVisibility(View.VISIBLE);
                                // Each row's remove callback takes it out of both the layout and
                                // signList, and hides the divider once the last row is gone.
                                checkActivityView.setClickListener(new CheckActivityView.ClickListener() {
                                    @Override
                                    public void clickReduce(String userId) {
                                        ll_old_info.removeView(checkActivityView);
                                        signList.remove(checkActivityView);
                                        if (signList.size() == 0) {
                                            findViewById(R.id.v_line).setVisibility(View.GONE);
                                        }

                                    }
                                });
                            }
                        }

                        // Only the first signature entry is used: its file name becomes signUrl
                        // and its URL is shown. With no entry signUrl is cleared, so in existing
                        // mode submit stays disabled until a new signature is drawn.
                        if (response.body().data.getStaff_sign_pic().size() > 0) {
                            signUrl = response.body().data.getStaff_sign_pic().get(0).getFileName();

                            Glide.with(ActivityRecordFormActivity.this).load(response.body().data.getStaff_sign_pic().get(0).getUrl()).into(iv_sign);
                        } else {
                            signUrl = null;
                            iv_sign.setImageResource(R.mipmap.pic_sign);
                        }

                        //图片
                        mPicList.clear();
                        upLoadList.clear();
                        dynamicPicBeanList.clear();
                        // Server photos are added to dynamicPicBeanList (file names for submit)
                        // and mPicList (URLs for display) in the same order, keeping the two lists
                        // index-aligned. The old entries in both were cleared just above.
                        for (int i = 0; i < response.body().data.getLive_pic().size(); i++) {
                            DynamicPicBean dynamicPicBean = new DynamicPicBean();
                            dynamicPicBean.setUrl(response.body().data.getLive_pic().get(i).getUrl());
                            dynamicPicBean.setFileName(response.body().data.getLive_pic().get(i).getFileName());
                            dynamicPicBeanList.add(dynamicPicBean);
                            mPicList.add(response.body().data.getLive_pic().get(i).getUrl());
                        }
                        mAdapter.notifyDataSetChanged();
                        // Re-evaluates the submit button now that the attendance count and
                        // signature may have changed.
                        checkCouldClick();

                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ActivityStatisticsBean>> response) {
                        super.onError(response);
                    }
                });
    }


    private void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        TextView textView = findViewById(R.id.register_tv_title);
        textView.setText("活动记录表");

        ll_old_info = findViewById(R.id.ll_old_info);

        rl_act_theme = findViewById(R.id.rl_act_theme);
        tv_act_theme = findViewById(R.id.tv_act_theme);
        tv_act_start_time = findViewById(R.id.tv_act_start_time);
        tv_act_end_time = findViewById(R.id.tv_act_end_time);
        tv_act_type = findViewById(R.id.tv_act_type);
        tv_act_attr = findViewById(R.id.tv_act_attr);
        et_act_location = findViewById(R.id.et_act_location);
        et_act_content = findViewById(R.id.et_act_content);
        et_act_staff = findViewById(R.id.et_act_staff);

        et_act_temp_theme = findViewById(R.id.et_act_temp_theme);//临时活动名称
        rl_act_temp_theme = findViewById(R.id.rl_act_temp_theme);
        ll_act_temp_theme = findViewById(R.id.ll_act_temp_theme);

        iv_sign = findViewById(R.id.iv_sign);
        bt_set = findViewById(R.id.bt_set);

        ll_old = findViewById(R.id.ll_old);
        // Opens the elderly-person picker with choose "4" under request code 4. A result code of 3
        // from it adds a sign-in row in onActivityResult.
        ll_old.setOnClickListener(view -> {
            startActivityForResult(new Intent(this, StationOldActivity.class).putExtra("choose", "4"), 4);
        });


        // The attendance count is required in both modes, so every edit re-runs checkCouldClick.
        et_act_staff.addTextChangedListener(new TextWatcher() {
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

        ImageView imageView = findViewById(R.id.iv_right);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.record_list);
        // Opens the record list screen; this form stays on the back stack.
        imageView.setOnClickListener(view -> {
            startActivity(new Intent(this, ActivityRecordListActivity.class));
        });

        // Type can be chosen only for a temporary activity. In existing mode the value comes from
        // initData and the tap does nothing.
        tv_act_type.setOnClickListener(view -> {
            if ("0".equals(activityTheme)) {
                KeyBoardUtil.hideKeyboard(et_act_temp_theme);
                CustomPopWindow customPopWindow = new CustomPopWindow(this, tv_act_type);
                customPopWindow.setData(activityTypeStatusList);
                customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                    @Override
                    public void onSelect(String text, String id) {
                        tv_act_type.setText(text);
                        typeAlias = id;
                        checkCouldClick();
                    }
                });
            }
        });

        // Same rule as the type row: only temporary activities pick a property here, and the
        // chosen key goes into prop.
        tv_act_attr.setOnClickListener(view -> {
            if ("0".equals(activityTheme)) {
                KeyBoardUtil.hideKeyboard(et_act_temp_theme);

                CustomPopWindow customPopWindow = new CustomPopWindow(this, tv_act_attr);
                customPopWindow.setData(activityPropConstsList);
                customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                    @Override
                    public void onSelect(String text, String id) {
                        tv_act_attr.setText(text);
                        prop = id;
                        checkCouldClick();
                    }
                });
            }
        });

        // Offers the two modes, key "0" for a temporary activity and key "1" for an existing one.
        // The list is cleared first so repeated taps never duplicate entries.
        rl_act_theme.setOnClickListener(view -> {
            activityThemeList.clear();

            PopBean addTemp = new PopBean();
            addTemp.setKey("0");
            addTemp.setValue("临时活动");

            PopBean existTemp = new PopBean();
            existTemp.setKey("1");
            existTemp.setValue("已有活动");

            activityThemeList.add(addTemp);
            activityThemeList.add(existTemp);

            CustomPopWindow customPopWindow = new CustomPopWindow(this, tv_act_theme);
            customPopWindow.setData(activityThemeList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String text, String id) {
                    tv_act_theme.setText(text);
                    activityTheme = id;

                    // Switching mode discards every photo and pending upload, since photos belong
                    // to the previous choice.
                    mPicList.clear();
                    upLoadList.clear();
                    upLoadAddList.clear();
                    dynamicPicBeanList.clear();
                    mAdapter.notifyDataSetChanged();

                    // In temporary mode the name fields appear and the location becomes editable.
                    // Existing mode opens the plan picker with type "select", whose RESULT_OK
                    // reply lands in the Activity_form_request branch of onActivityResult.
                    if ("0".equals(activityTheme)) {
                        rl_act_temp_theme.setVisibility(View.VISIBLE);
                        ll_act_temp_theme.setVisibility(View.VISIBLE);
                        et_act_location.setEnabled(true);
                    } else {
                        startActivityForResult(new Intent(ActivityRecordFormActivity.this, ActivityPlanningActivity.class).putExtra("type", "select"), Activity_form_request);
                        rl_act_temp_theme.setVisibility(View.GONE);
                        ll_act_temp_theme.setVisibility(View.GONE);
                    }
                }
            });
        });

        // Start date can be picked only in temporary mode. The keyboard is closed first so the
        // picker is not covered, and the type flags enable only year, month and day.
        tv_act_start_time.setOnClickListener(view -> {
            if ("0".equals(activityTheme)) {
                if (getWindow().peekDecorView() != null) {//隐藏键盘
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                if (startTime == null) {
                    Calendar selectedDate = Calendar.getInstance();
                    startTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {

                            // The pick is accepted when no end date is set yet, or when
                            // TimeUtil.compareTwoTime reports the new start against endDay as
                            // allowed. Otherwise the old value stays and a toast explains why.
                            if (TextUtils.isEmpty(endDay) || TimeUtil.compareTwoTime(getDay(date), endDay)) {
                                startDay = getDay(date);
                                tv_act_start_time.setText(startDay);
                            } else {
                                ToastUtils.showShortToast("开始时间不得大于结束时间");
                            }
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setCancelText("取消")
                            .setSubmitText("确认")
                            .setDate(selectedDate)
                            .isCenterLabel(false)
                            .build();
                }
                startTime.show();
            }
        });

        // Mirror of the start picker: end dates are checked against startDay with the arguments in
        // start, end order.
        tv_act_end_time.setOnClickListener(view -> {
            if ("0".equals(activityTheme)) {
                if (getWindow().peekDecorView() != null) {//隐藏键盘
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                if (endTime == null) {
                    Calendar selectedDate = Calendar.getInstance();
                    endTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            if (TextUtils.isEmpty(startDay) || TimeUtil.compareTwoTime(startDay, getDay(date))) {

                                endDay = getDay(date);
                                tv_act_end_time.setText(endDay);
                            } else {
                                ToastUtils.showShortToast("结束时间不得小于开始时间");
                            }
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setCancelText("取消")
                            .setSubmitText("确认")
                            .setDate(selectedDate)
                            .isCenterLabel(false)
                            .build();
                }
                endTime.show();
            }
        });


        // Opens the signature pad under request code 1. A result code of 1 makes onActivityResult
        // show and upload the shared bitmap.
        iv_sign.setOnClickListener(view -> {
            startActivityForResult(new Intent(this, SignActivity.class), Activity_intent_request);
        });

        // Submit needs at least one sign-in row. Each row becomes a CheckStaffListBean, and sex
        // defaults to "2" when the row has none. Photos are not uploaded here because each batch
        // was uploaded right after compression.
        bt_set.setOnClickListener(view -> {
            if (signList.size() > 0) {
                staffData.clear();
                for (int i = 0; i < signList.size(); i++) {
                    CheckStaffListBean checkStaffListBean = new CheckStaffListBean();
                    checkStaffListBean.setUser_id(signList.get(i).userId);
                    checkStaffListBean.setName(signList.get(i).tv_name.getText().toString());
                    checkStaffListBean.setAge(signList.get(i).age);
                    if (signList.get(i).sex != null) {
                        checkStaffListBean.setSex(signList.get(i).sex);
                    } else {
                        checkStaffListBean.setSex("2");
                    }

                    staffData.add(checkStaffListBean);
                }
                if ("0".equals(activityTheme)) {
                    httpAddTempAct();
                } else {
                    httpCommit();

                }

            } else {
                ToastUtils.showShortToast("请添加签到人员");
            }

        });

        initRecyclerView();
        initDataSelected();


        // With editing switched off globally, every input and the signature pad are disabled. The
        // theme row is disabled too, so activityTheme stays null unless an actId extra sets it.
        if (!Urls.CanEdit) {
            rl_act_theme.setEnabled(false);
            et_act_temp_theme.setEnabled(false);
            tv_act_type.setEnabled(false);
            tv_act_attr.setEnabled(false);
            et_act_location.setEnabled(false);
            tv_act_start_time.setEnabled(false);
            tv_act_end_time.setEnabled(false);
            et_act_content.setEnabled(false);
            et_act_staff.setEnabled(false);
            iv_sign.setEnabled(false);
        }
    }

    /**
     * Formats a picker date as yyyy-MM-dd text, the form used for display, for comparison and for
     * the posted start and end times.
     */
    final String getDay(Date date) {
        return sdf.format(date);
    }

    //下拉参数集
    private void initDataSelected() {
        // Two independent requests fill the property and type options. Until each one succeeds its
        // list stays empty, and a failure leaves it empty.
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetListActivityPropConsts)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                        activityPropConstsList.clear();
                        activityPropConstsList.addAll(response.body().data);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                        super.onError(response);
                    }
                });

        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetListActivityTypeStatus)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                        activityTypeStatusList.clear();
                        activityTypeStatusList.addAll(response.body().data);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    private RelativeLayout rl_act_theme;
    RelativeLayout rl_act_temp_theme;
    LinearLayout ll_act_temp_theme;
    private EditText et_act_temp_theme;

    private EditText et_act_staff;

    /**
     * Three-column grid. The span lookup returns 1 for every position, so each photo or add cell
     * fills exactly one column.
     */
    private void initRecyclerView() {
        rv_release_pic = findViewById(R.id.rv_release_pic);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) { //每个item占1个格
                return 1;
            }
        });
        rv_release_pic.setLayoutManager(gridLayoutManager);
        rv_release_pic.setAdapter(mAdapter);

    }

    /**
     * Last signature file written by saveMyBitmap and sent by httpUploadSignPic.
     */
    private File signfile;

    //存到图片
    public File saveMyBitmap(Bitmap bitmap) throws IOException {
        File f = new File(AndroidUtil.getSDPath(this) + "sign.png");
        f.createNewFile();
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // PNG is lossless, so the quality argument of 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * 拍照
     */
    public static final int RESULT_CODE_CAMERA = 667;//拍照
    public static final int RESULT_CODE_VEDIO = 666;//录像
    private Uri imageUri;
    private String filePath;
    /**
     * Shared by the plan picker and the photo preview. onActivityResult tells them apart by result
     * code: RESULT_OK for a chosen plan and 11 for an edited photo list.
     */
    private static final int Activity_form_request = 520;
    /**
     * Request code for the signature pad, whose success result code is also 1.
     */
    private static final int Activity_intent_request = 1;
    /**
     * Album picker results are read with Matisse.obtainResult under this code.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Camera capture results come back under this code, and the photo itself is at filePath.
     */
    public static final int REQUEST_CODE_VEDIO_OR_CAMERA = 999;
    /**
     * Remaining photo slots, written by the add cell before the picker opens and passed to the
     * album picker as its limit.
     */
    private int maxTotal;

    /**
     * Full-screen bottom popup that shows itself from the constructor and offers camera, album and
     * cancel. As an inner class it writes the activity's filePath and imageUri directly.
     */
    public class PhotoOrVedioPop extends PopupWindow {
        public PhotoOrVedioPop(Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.popup_photo_vedio, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
            setOutsideTouchable(false);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            update();

            Button btn_camera = (Button) view.findViewById(R.id.item_popupwindows_camera);
            Button btn_pic = (Button) view.findViewById(R.id.item_popupwindows_Photo);
            Button btn_cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
            btn_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Uses the app's external pictures directory when storage is mounted or built
                    // in, otherwise internal files. The millisecond timestamp name gives each
                    // capture its own file.
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                        filePath = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath()
                                + File.separator + System.currentTimeMillis() + ".jpg";
                    } else {
                        filePath = mContext.getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
                    }
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // From API 24 on the capture target is passed through the FileProvider authority
                    // "<package>.fileprovider" as a content URI. Below that a plain file URI is
                    // used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", new File(filePath));
                    } else {
                        imageUri = Uri.fromFile(new File(filePath));
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // onActivityResult compresses the file at filePath when this request returns
                    // RESULT_OK; the capture itself returns no path.
                    startActivityForResult(intent, REQUEST_CODE_VEDIO_OR_CAMERA);

                }
            });
            btn_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Album selection is limited to maxTotal images, and the chosen URIs come back
                    // under REQUEST_CODE_CHOOSE.
                    PictureSelectorConfig.initImgConfig(ActivityRecordFormActivity.this, REQUEST_CODE_CHOOSE, maxTotal);

                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    private static final int REQUEST_CAMERA_PERMISSIONS = 200;

    /**
     * Shows the photo source popup only when camera, write and read storage are all granted.
     * Otherwise it requests all three, and onRequestPermissionsResult opens the popup if every one
     * is granted.
     */
    private void selectPic() {
        //申请相机和存储权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {//有调起相机拍照。
            // The theme view is only the anchor for showing the popup window; the popup itself is
            // full screen.
            new PhotoOrVedioPop(ActivityRecordFormActivity.this, tv_act_theme);
        } else {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSIONS:

                // The pop-up opens only when every requested permission was granted; an empty
                // result counts as denied.
                boolean allGranted = grantResults.length > 0;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
                if (allGranted) {

                    new PhotoOrVedioPop(ActivityRecordFormActivity.this, tv_act_theme);
                } else {
                    // 权限被用户拒绝了，洗择性的给用户提示
                    ToastUtils.showShortToast("请打开权限");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts a new batch by clearing the compressed-path list, then compresses each source path.
     * The paths passed in are imgliststr, whose size is the count the callbacks wait for.
     */
    private void compressImages(List<String> mListPic) {
        upLoadAddList.clear();
        for (String localMedia : mListPic) {
            luBanCompress(localMedia);
        }
    }

    /**
     * Static list of source paths for the current batch. It is created on first use and cleared at
     * the start of each camera or album result.
     */
    private static List<String> imgliststr;

    /**
     * Compresses one image into PictureCompressUtil's target directory at Luban's third gear.
     * Results arrive in callbacks, so files of one batch may finish in any order.
     */
    private void luBanCompress(String localMedia) {

        Luban.with(this)
                .load(localMedia)
                .putGear(Luban.THIRD_GEAR)
                .setTargetDir(PictureCompressUtil.getCompressJpgFileAbsolutePath(getApplicationContext()))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        //压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩成功后调用，返回压缩后的图片文件
                        upLoadAddList.add(file.getAbsolutePath());

                        // Compression runs asynchronously per file. The upload is started when
                        // every file of the batch has been compressed.
                        if (upLoadAddList.size() == imgliststr.size()) {
                            httpImg();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //当压缩过程出现问题时调用
                        Log.e("erroe", e.toString());
                        ToastUtils.showShortToast("图片压缩失败");
                        // A failed file is dropped from the batch target so the upload can still
                        // start with the rest. For example, with 3 picked, 2 succeeded and the
                        // third failing last, both lists hold 2 and the upload begins. If every
                        // file fails, nothing is uploaded.
                        imgliststr.remove(localMedia);
                        if (!upLoadAddList.isEmpty() && upLoadAddList.size() == imgliststr.size()) {
                            httpImg();
                        }
                    }
                }).launch();
    }

    /**
     * Decides whether submit is enabled. Temporary mode needs all seven text fields non-blank
     * after trimming, while existing mode needs an attendance count plus a signature (bitmap or
     * signUrl). Photos and content are optional in both modes.
     */
    final void checkCouldClick() {
        // With no theme chosen the button is disabled, a prompt is shown and the check stops
        // there.
        if (TextUtils.isEmpty(activityTheme)) {
            // This prompt appears on every call made before a theme is chosen, including each
            // keystroke in the attendance field.
            ToastUtil.showShort(getApplicationContext(), "请先选择活动主题");
            bt_set.setEnabled(false);
            return;
        }

        if ("0".equals(activityTheme)) {
            if (et_act_temp_theme.getText().toString().trim().length() > 0 && tv_act_attr.getText().toString().trim().length() > 0 &&
                    tv_act_type.getText().toString().trim().length() > 0 && et_act_location.getText().toString().trim().length() > 0 &&
                    tv_act_start_time.getText().toString().trim().length() > 0 && tv_act_end_time.getText().toString().trim().length() > 0
                    && et_act_staff.getText().toString().trim().length() > 0) {
                bt_set.setEnabled(true);
            } else {
                bt_set.setEnabled(false);
            }
        } else {

            if (et_act_staff.getText().toString().trim().length() > 0) {
                if (bitmap != null || !TextUtils.isEmpty(signUrl)) {
                    bt_set.setEnabled(true);
                } else {
                    bt_set.setEnabled(false);
                }
            } else {
                bt_set.setEnabled(false);
            }
        }
    }

    /**
     * Each block matches one request code and result code pair, so at most one of them handles a
     * given result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> mListPic;
        // Album URIs are turned into file paths before compression, because Luban is given path
        // strings here.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            mListPic = Matisse.obtainResult(data);

            if (imgliststr == null) {
                imgliststr = new ArrayList<>();
            }

            imgliststr.clear();
            //相册
            for (Uri uri : mListPic) {
                imgliststr.add(ImageUriUtil.getPhotoPathFromContentUri(ActivityRecordFormActivity.this, uri));
            }
            compressImages(imgliststr);
        }
        // The camera result carries no data; the file written to filePath is the whole result.
        if (requestCode == REQUEST_CODE_VEDIO_OR_CAMERA && resultCode == RESULT_OK) {

            if (imgliststr == null) {
                imgliststr = new ArrayList<>();
            }
            imgliststr.clear();
            //拍照
            imgliststr.add(filePath);
            compressImages(imgliststr);
        }

        // The signature screen delivers its image through setBitmap rather than the Intent, so
        // data is only checked for non-null. checkCouldClick runs before the upload finishes and
        // passes on the non-null bitmap.
        if (requestCode == Activity_intent_request && resultCode == 1) {
            //签名返回
            if (data != null) {
                iv_sign.setImageBitmap(bitmap);
                httpUploadSignPic();
                checkCouldClick();
            }
        }

        // RESULT_OK comes from the existing-activity picker. The id it returns is what
        // initData loads and what httpCommit later submits as "id".
        if (requestCode == Activity_form_request && resultCode == RESULT_OK) {
            //已有活动
            String activityTitle = data.getStringExtra("activityTitle");
            tv_act_theme.setText(activityTitle);
            actId = data.getStringExtra("actId");
            initData();
            et_act_location.setEnabled(false);

        }

        // Request 4 with result code 3 is a person picked in StationOldActivity. The same userId
        // already in signList is rejected, and the return ends handling, which is harmless because
        // no other block matches these codes.
        if (requestCode == 4 && resultCode == 3) {

            for (int i = 0; i < signList.size(); i++) {
                if (data.getStringExtra("userId").equals(signList.get(i).userId)) {
                    ToastUtils.showShortToast("该老人已添加");
                    return;
                }
            }

            final CheckActivityView checkActivityView = new CheckActivityView(ActivityRecordFormActivity.this);
            // Argument order is userId, name, sexName, sex, age, all read as strings from the
            // picker's extras.
            checkActivityView.setData(data.getStringExtra("userId"), data.getStringExtra("name")
                    , data.getStringExtra("sexName"), data.getStringExtra("sex"), data.getStringExtra("age"));
            ll_old_info.addView(checkActivityView);
            signList.add(checkActivityView);
            findViewById(R.id.v_line).setVisibility(View.VISIBLE);
            checkActivityView.setClickListener(new CheckActivityView.ClickListener() {

                @Override
                public void clickReduce(String userId) {
                    ll_old_info.removeView(checkActivityView);
                    signList.remove(checkActivityView);
                    if (signList.size() == 0) {
                        findViewById(R.id.v_line).setVisibility(View.GONE);
                    }

                }
            });

        }

        // Result code 11 comes from the photo preview after deletions, and the returned list
        // replaces the grid's URLs. Temporary mode removes beans by the returned delete indexes,
        // while existing mode removes beans whose URL matches a deleted URL.
        if (requestCode == Activity_form_request && resultCode == 11) {
            //预览后删除图片
            mPicList.clear();
            mPicList = data.getStringArrayListExtra("img_list");
            ArrayList<String> img_delete_list = data.getStringArrayListExtra("img_delete_list");
            mAdapter.notifyDataSetChanged();
            dynamicPicBeanList1.clear();

            ArrayList<Integer> deleteIndexes = data.getIntegerArrayListExtra("delete_list");

            if ("0".equals(activityTheme)) {
                if (deleteIndexes.size() > 0) {
                    for (int i = 0; i < deleteIndexes.size(); i++) {
                        // deleteIndex is a primitive int, so remove picks the index overload rather
                        // than removing an equal object.
                        int deleteIndex = deleteIndexes.get(i);
                        dynamicPicBeanList.remove(deleteIndex);
                    }
                }

            } else {
                if (img_delete_list.size() > 0) {
                    for (int i = 0; i < img_delete_list.size(); i++) {
                        // Matches deleted URLs against bean URLs; equals is called on the deleted
                        // entry, so a bean with a null URL does not throw.
                        for (int j = 0; j < dynamicPicBeanList.size(); j++) {
                            if (img_delete_list.get(i).equals(dynamicPicBeanList.get(j).getUrl())) {
                                dynamicPicBeanList.remove(dynamicPicBeanList.get(j));
                            }

                        }

                    }
                }

            }
            Log.v("changduSize", dynamicPicBeanList.size() + "");
            Log.v("changdu", new Gson().toJson(dynamicPicBeanList));
        }

    }


    /**
     * Opens the full-screen preview at the tapped position with the whole list. Deletions come
     * back through Activity_form_request with result code 11.
     */
    private void viewPluImg(int position, ArrayList<String> piclist) {
        Intent intent = new Intent(ActivityRecordFormActivity.this, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", piclist);
        intent.putExtra("position", position);
        startActivityForResult(intent, Activity_form_request);
    }

    //上传签名
    private void httpUploadSignPic() {
        try {
            signfile = saveMyBitmap(bitmap);
            OkGo.<JECHealthResponse<List<DynamicPicBean>>>post(Urls.UploadActImg)
                    .tag(this)
                    .params("file", signfile)
                    .execute(new JsonCallback<JECHealthResponse<List<DynamicPicBean>>>() {
                        @Override
                        public void onSuccess(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                            signUrl = response.body().data.get(0).getFileName();
                            checkCouldClick();
                        }

                        public void onError(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                            super.onError(response);
                            bitmap = null;
                            checkCouldClick();
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShortToast("签名保存失败，请重新签名");
        }
    }

    /**
     * Uploads every compressed file of the batch in one multipart request under "file". The
     * returned entries are appended to mPicList (URLs) and dynamicPicBeanList (beans) in the same
     * order, so the two lists stay aligned. With nothing to upload it submits the form for the
     * current mode instead.
     */
    private void httpImg() {
        if (upLoadAddList.size() > 0) {
            picfiles = getFiles(upLoadAddList);
            OkGo.<JECHealthResponse<List<DynamicPicBean>>>post(Urls.UploadActImg)
                    .tag(this)
                    .addFileParams("file", picfiles)
                    .execute(new DialogCallback<JECHealthResponse<List<DynamicPicBean>>>(this, "上传中") {
                        @Override
                        public void onSuccess(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                            for (int i = 0; i < response.body().data.size(); i++) {
                                mPicList.add(response.body().data.get(i).getUrl());
                            }

                            checkCouldClick();
                            mAdapter.notifyDataSetChanged();
                            dynamicPicBeanList.addAll(response.body().data);
                        }

                        @Override
                        public void onError(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                            super.onError(response);
                        }
                    });
        } else {
            if ("0".equals(activityTheme)) {
                httpAddTempAct();
            } else {
                httpCommit();
            }
        }

    }

    /**
     * Beans for every photo attached to the record, index-aligned with mPicList. Their file names
     * are what submit sends as "livePic".
     */
    List<DynamicPicBean> dynamicPicBeanList = new ArrayList<>();
    private List<DynamicPicBean> dynamicPicBeanList1 = new ArrayList<>();
    /**
     * Rebuilt on each submit; each entry carries only a photo's file name in its name field.
     */
    List<DynamicPicBean> upLoadList = new ArrayList<>();
    /**
     * Holds exactly one entry at submit, the signature file name, which may be null in temporary
     * mode since no signature is required there.
     */
    private List<DynamicPicBean> upLoadSignList = new ArrayList<>();
    /**
     * Absolute paths of the compressed files in the current batch, filled by the compression
     * callbacks and uploaded by httpImg.
     */
    List<String> upLoadAddList = new ArrayList<>();
    private List<File> picfiles;

    //临时活动
    private void httpAddTempAct() {

        upLoadList.clear();
        upLoadSignList.clear();

        if (dynamicPicBeanList != null && dynamicPicBeanList.size() > 0) {
            for (int i = 0; i < dynamicPicBeanList.size(); i++) {
                DynamicPicBean dynamicPicBean = new DynamicPicBean();
                dynamicPicBean.setName(dynamicPicBeanList.get(i).getFileName());
                upLoadList.add(dynamicPicBean);
            }
        }

        DynamicPicBean dynamicPicBean = new DynamicPicBean();
        dynamicPicBean.setName(signUrl);
        upLoadSignList.add(dynamicPicBean);

        OkGo.<JECHealthResponse<DynamicBean>>post(Urls.AddTemporaryAct).tag(this)
                .params("insId", new UserInfo(this).getStringInfo("ins_id"))
                .params("activityTitle", et_act_temp_theme.getText().toString().trim())
                .params("endTime", tv_act_end_time.getText().toString().trim())
                .params("startTime", tv_act_start_time.getText().toString().trim())
                .params("typeAlias", typeAlias)
                .params("prop", prop)
                .params("signinPersonnel", new Gson().toJson(staffData))
                .params("place", et_act_location.getText().toString().trim())
                .params("livePic", new Gson().toJson(upLoadList))
                .params("staffSignPic", new Gson().toJson(upLoadSignList))
                .params("acturePeople", et_act_staff.getText().toString().trim())
                .params("contentAlias", et_act_content.getText().toString().trim())
                .params("operatorId", Urls.USER_ID)
                .execute(new DialogCallback<JECHealthResponse<DynamicBean>>(this, "上传中") {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<DynamicBean>> response) {
                        finish();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<DynamicBean>> response) {
                        super.onError(response);
                    }
                });

    }

    //活动记录
    private void httpCommit() {

        upLoadList.clear();

        if (dynamicPicBeanList != null && dynamicPicBeanList.size() > 0) {
            for (int i = 0; i < dynamicPicBeanList.size(); i++) {
                DynamicPicBean dynamicPicBean = new DynamicPicBean();
                dynamicPicBean.setName(dynamicPicBeanList.get(i).getFileName());
                upLoadList.add(dynamicPicBean);
            }
        }

        upLoadSignList.clear();

        DynamicPicBean dynamicPicBean = new DynamicPicBean();
        dynamicPicBean.setName(signUrl);
        upLoadSignList.add(dynamicPicBean);

        OkGo.<JECHealthResponse<DynamicBean>>post(Urls.CommitActStatistics).tag(this)
                .params("operatorId", Urls.USER_ID)
                .params("id", actId)
                .params("signinPersonnel", new Gson().toJson(staffData))
                .params("acturePeople", et_act_staff.getText().toString().trim())
                .params("staffSignPic", new Gson().toJson(upLoadSignList))
                .params("contentAlias", et_act_content.getText().toString().trim())
                .params("livePic", new Gson().toJson(upLoadList))
                .execute(new DialogCallback<JECHealthResponse<DynamicBean>>(this, "上传中") {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<DynamicBean>> response) {
                        finish();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<DynamicBean>> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Wraps each path in a File in the same order; an empty input gives an empty list.
     */
    private List<File> getFiles(List<String> imgListFile) {
        List<File> files = new ArrayList<>();

        if (imgListFile.size() > 0) {

            for (String path : imgListFile) {
                File file = new File(path);
                files.add(file);
            }
        }
        return files;
    }

    /**
     * On each touch-down, if the focused view is an EditText and the touch falls outside it, the
     * keyboard is hidden. The event is always passed on, so taps still reach their targets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 多种隐藏软件盘方法的其中一种
     */
    private void hideKeyboard(IBinder token) {
        et_act_content.clearFocus();
        et_act_temp_theme.clearFocus();
        et_act_location.clearFocus();
        et_act_staff.clearFocus();
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (im != null)
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
