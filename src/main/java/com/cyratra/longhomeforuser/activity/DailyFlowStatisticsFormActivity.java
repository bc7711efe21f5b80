/*
 * Runs a daily visitor-count form with one count field and one optional photo per room, plus a
 * required date and total. Tapping a room's label records that room in imagePosition and opens a
 * camera/album popup, after checking permissions first. The picked or captured image path goes
 * through onActivityResult into imgliststr. Each path is compressed by Luban and uploaded, and the
 * returned server file name is stored in that room's photo field. Commit checks that a date and a
 * total are present, then posts every count and photo name and closes the screen on success.
 */
package com.cyratra.longhomeforuser.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.DynamicPicBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.ImageUriUtil;
import com.cyratra.longhomeforuser.utils.PictureCompressUtil;
import com.cyratra.longhomeforuser.utils.PictureSelectorConfig;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

//日间流量统计表
public class DailyFlowStatisticsFormActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Per-room counts, sent trimmed and possibly empty. et_total_count is the only one commit
     * requires, and it also anchors the photo popup.
     */
    private EditText et_table_games_count, et_funt_count, et_sun_light_count, et_fitness_count,
            et_recover_practice_count, et_books_count, et_calligraphy_count, et_total_count;
    /**
     * Preview thumbnails for each room's uploaded photo, reached through loadViewList rather than
     * by name after upload.
     */
    private ImageView iv_table_game_count, iv_funt_count, iv_sun_light_count, iv_fitness_count,
            iv_recover_practice_count, iv_books_count, iv_calligraphy_count;

    /**
     * Tap targets that choose which room the next photo belongs to.
     */
    private TextView tv_table_game_count, tv_funt_count, tv_sun_light_count, tv_fitness_count,
            tv_recover_practice_count, tv_books_count, tv_calligraphy_count;

    /**
     * Produces checkInTime as year-month-day with zero-padded month and day, the form sent to the
     * server.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Matched in onRequestPermissionsResult to reopen the photo popup once the user answers the
     * prompt.
     */
    private static final int REQUEST_CAMERA_PERMISSIONS = 200;
    //album
    public static final int REQUEST_CODE_CHOOSE = 23; //相册
    /**
     * Request code for the in-app camera screen; its result is accepted only together with
     * RESULT_CODE_CAMERA, not RESULT_OK.
     */
    public static final int REQUEST_CODE_VEDIO_OR_CAMERA = 999; // 意图
    /**
     * Result code the camera screen must return for its "bitmap" path extra to be read.
     */
    public static final int RESULT_CODE_CAMERA = 667; // 返回
    /**
     * Paths from the latest camera or album result. It is cleared before each fill, so it never
     * holds an earlier selection; being static, it is shared by every instance of this screen.
     */
    private static List<String> imgliststr;
    /**
     * Built on the first date tap and reused afterwards, so the picker keeps its last position.
     */
    private TimePickerView pvTime;

    //图片
    private String chessCardPhoto, multiFunctionPhoto, dayCarePhoto, gymnasiumPhoto, rehabilitationTrainingPhoto,
            libraryPhoto, calligraphyPaintingPhoto;

    /**
     * checkInTime stays null until a date is confirmed in the picker, and commit refuses to send
     * while it is empty.
     */
    private String totalNum, checkInTime;
    /**
     * 0 means no row chosen yet. Rows 1 to 7 map to loadViewList index imagePosition - 1 and to
     * the matching photo field. The upload callback uses the value read when the upload started,
     * not when the response arrives.
     */
    private int imagePosition = 0;

    /**
     * Index i holds the preview for room i + 1, matching the imagePosition numbers set in onClick.
     */
    List<ImageView> loadViewList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, or every findViewById there returns null.
        setContentView(R.layout.activity_daily_flow_statistics_form);

        initView();
    }

    /**
     * Binds each room's field, preview and label, and routes every label tap plus commit and date
     * taps to onClick.
     */
    private void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("日间流量统计表");
        //棋牌室
        et_table_games_count = findViewById(R.id.et_table_games_count);
        iv_table_game_count = findViewById(R.id.iv_table_game_count);
        tv_table_game_count = findViewById(R.id.tv_table_game_count);
        tv_table_game_count.setOnClickListener(this);
        //多功能
        et_funt_count = findViewById(R.id.et_funt_count);
        iv_funt_count = findViewById(R.id.iv_funt_count);
        tv_funt_count = findViewById(R.id.tv_funt_count);
        tv_funt_count.setOnClickListener(this);
        //日间照料
        et_sun_light_count = findViewById(R.id.et_sun_light_count);
        iv_sun_light_count = findViewById(R.id.iv_sun_light_count);
        tv_sun_light_count = findViewById(R.id.tv_sun_light_count);
        tv_sun_light_count.setOnClickListener(this);
        //健身房
        et_fitness_count = findViewById(R.id.et_fitness_count);
        iv_fitness_count = findViewById(R.id.iv_fitness_count);
        tv_fitness_count = findViewById(R.id.tv_fitness_count);
        tv_fitness_count.setOnClickListener(this);
        //康复训练
        et_recover_practice_count = findViewById(R.id.et_recover_practice_count);
        iv_recover_practice_count = findViewById(R.id.iv_recover_practice_count);
        tv_recover_practice_count = findViewById(R.id.tv_recover_practice_count);
        tv_recover_practice_count.setOnClickListener(this);
        //图书室
        et_books_count = findViewById(R.id.et_books_count);
        iv_books_count = findViewById(R.id.iv_books_count);
        tv_books_count = findViewById(R.id.tv_books_count);
        tv_books_count.setOnClickListener(this);
        //书法绘画
        et_calligraphy_count = findViewById(R.id.et_calligraphy_count);
        iv_calligraphy_count = findViewById(R.id.iv_calligraphy_count);
        tv_calligraphy_count = findViewById(R.id.tv_calligraphy_count);
        tv_calligraphy_count.setOnClickListener(this);
        //加入imageview集合
        loadViewList.add(iv_table_game_count);
        loadViewList.add(iv_funt_count);
        loadViewList.add(iv_sun_light_count);
        loadViewList.add(iv_fitness_count);
        loadViewList.add(iv_recover_practice_count);
        loadViewList.add(iv_books_count);
        loadViewList.add(iv_calligraphy_count);
        //总人数
        et_total_count = findViewById(R.id.et_total_count);

        findViewById(R.id.bt_commit).setOnClickListener(this);
        findViewById(R.id.iv_day_select).setOnClickListener(this);
    }

    /**
     * Reached after selectPic asked for camera and storage access. Only the first result, the
     * camera grant, decides whether the popup opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSIONS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The popup shows itself from its constructor, so no reference needs to be
                    // kept.
                    new PhotoOrVedioPop(this, et_total_count); // Open bottom pop
                } else {
                    ToastUtils.showShortToast("请打开权限");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                // Date is checked before total, so with both missing only the date message
                // appears. Room counts and photos are never required.
                if (TextUtils.isEmpty(checkInTime)){
                    ToastUtils.showShortToast("请选择日期");
                } else if (TextUtils.isEmpty(et_total_count.getText().toString().trim())){
                    ToastUtils.showShortToast("请填写总人数");
                } else {
                    httpCommitDailyFolow();
                }
                break;
            case R.id.tv_table_game_count:
                // imagePosition must be set before selectPic, because the upload started after the
                // picker returns reads it to choose the room.
                imagePosition = 1;
                selectPic();
                break;
            case R.id.tv_funt_count:
                imagePosition = 2;
                selectPic();
                break;
            case R.id.tv_sun_light_count:
                imagePosition = 3;
                selectPic();
                break;
            case R.id.tv_fitness_count:
                imagePosition = 4;
                selectPic();
                break;
            case R.id.tv_recover_practice_count:
                imagePosition = 5;
                selectPic();
                break;
            case R.id.tv_books_count:
                imagePosition = 6;
                selectPic();
                break;
            case R.id.tv_calligraphy_count:
                imagePosition = 7;
                selectPic();
                break;
            case R.id.iv_day_select://选择日期
                // Shows only year, month and day columns and starts on today. Confirming updates
                // checkInTime only; no label on screen changes here.
                if (pvTime == null) {
                    Calendar selectedDate = Calendar.getInstance();
                    pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            checkInTime = getDay(date);
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setCancelText("取消")
                            .setSubmitText("确认")
                            .setDate(selectedDate)
                            .isCenterLabel(false)
                            .build();
                }
                pvTime.show();
                break;
        }
    }

    /**
     * Opens the popup only when camera, write and read storage are all granted. Otherwise it
     * requests all three, and the popup opens later from onRequestPermissionsResult.
     */
    private void selectPic() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // 已经有权限
            new PhotoOrVedioPop(this, et_total_count);
        } else {  //没有权限，申请！
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_CAMERA_PERMISSIONS);
        }
    }

    //popup
    @SuppressLint("ResourceAsColor")
    public class PhotoOrVedioPop extends PopupWindow {
        /**
         * Inflates the chooser, runs its fade and slide-in animations, fills the whole window with
         * a transparent background, and shows at the bottom of parent. Each button dismisses the
         * popup before acting.
         */
        public PhotoOrVedioPop(Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.popup_photo_vedio, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));

            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
            setOutsideTouchable(false);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            update();

            Button bt_camera = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            Button bt_album = (Button) view
                    .findViewById(R.id.item_popupwindows_Photo);
            Button bt_cancel = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);
            bt_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The "pic" extra asks the camera screen for a photo. The result arrives in
                    // onActivityResult under REQUEST_CODE_VEDIO_OR_CAMERA.
                    Intent intent_camera = new Intent(DailyFlowStatisticsFormActivity.this, RecordVideoActivity.class).putExtra("type", "pic");
                    startActivityForResult(intent_camera, REQUEST_CODE_VEDIO_OR_CAMERA);
                }
            });
            bt_album.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Launches the album picker with REQUEST_CODE_CHOOSE; onActivityResult reads
                    // its answer through Matisse.
                    PictureSelectorConfig.initMultiConfig(DailyFlowStatisticsFormActivity.this, REQUEST_CODE_CHOOSE, 1);
                }
            });
            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Handles both image sources the same way: reset imgliststr, fill it with file paths, then
     * compress and upload each. Cancelled or unmatched results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {// 相册
            List<Uri> uris = Matisse.obtainResult(data);
            if (imgliststr == null) imgliststr = new ArrayList<>();
            // Clearing stops images from an earlier selection from being compressed and uploaded
            // again.
            imgliststr.clear();
            for (Uri uri : uris) {
                // Matisse returns content URIs, but Luban is loaded with file paths, so each URI
                // is converted first.
                String imageAbsolutePath = ImageUriUtil.getPhotoPathFromContentUri(this, uri);
                imgliststr.add(imageAbsolutePath);
            }
            compressImages(imgliststr);
        }
        // The camera screen hands back a file path in the "bitmap" extra, not the image data
        // itself.
        if (requestCode == REQUEST_CODE_VEDIO_OR_CAMERA && resultCode == RESULT_CODE_CAMERA) {
            // 相机, 图片压缩
            if (imgliststr == null) imgliststr = new ArrayList<>();
            imgliststr.clear();
            imgliststr.add(data.getStringExtra("bitmap"));
            compressImages(imgliststr);
        }
    }

    /**
     * Each path is compressed on its own, and each success starts a separate upload. All of them
     * target the room in imagePosition at upload time.
     */
    private void compressImages(List<String> imgliststr) {
        for (String img : imgliststr) {
            luBanCompress(img);
        }
    }

    //Luban compress
    private void luBanCompress(String img) {
        // THIRD_GEAR compression writes into the app's compress directory. Success hands the new
        // file to httpImg; on error nothing is uploaded, and the room keeps any earlier photo.
        Luban.with(this)
                .load(img)
                .putGear(Luban.THIRD_GEAR)
                .setTargetDir(PictureCompressUtil.getCompressJpgFileAbsolutePath(getApplicationContext())) //Set the picture storage path
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // TODO 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        httpImg(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // TODO 当压缩过程出现问题时调用
                    }
                }).launch();
    }


    //图片上传接口
    private void httpImg(File file) {
        // Copied into a final local so the callback fills the room chosen when the upload began.
        // Example: upload for room 2 starts, the user taps room 5, and the response still sets
        // multiFunctionPhoto and preview index 1.
        final int position = imagePosition;
        // Tagging with the activity groups this request under it in OkGo.
        OkGo.<JECHealthResponse<List<DynamicPicBean>>>post(Urls.UploadDailyflowImg)
                .tag(this)
                .params("file", file)
                .execute(new JsonCallback<JECHealthResponse<List<DynamicPicBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                        // Stores the first file name the server returns in the room's photo field,
                        // then shows the local compressed file in preview index position - 1.
                        // Position 0 matches no case, so nothing is stored.
                        switch (position) {
                            case 1:
                                chessCardPhoto = response.body().data.get(0).getFileName();
                                Glide.with(DailyFlowStatisticsFormActivity.this)
                                        .load(file.getAbsolutePath())
                                        .into(loadViewList.get(position - 1));
                                break;
                            case 2:
                                multiFunctionPhoto = response.body().data.get(0).getFileName();
                                Glide.with(DailyFlowStatisticsFormActivity.this)
                                        .load(file.getAbsolutePath())
                                        .into(loadViewList.get(position - 1));
                                break;
                            case 3:
                                dayCarePhoto = response.body().data.get(0).getFileName();
                                Glide.with(DailyFlowStatisticsFormActivity.this)
                                        .load(file.getAbsolutePath())
                                        .into(loadViewList.get(position - 1));
                                break;
                            case 4:
                                gymnasiumPhoto = response.body().data.get(0).getFileName();
                                Glide.with(DailyFlowStatisticsFormActivity.this)
                                        .load(file.getAbsolutePath())
                                        .into(loadViewList.get(position - 1));
                                break;
                            case 5:
                                rehabilitationTrainingPhoto = response.body().data.get(0).getFileName();
                                Glide.with(DailyFlowStatisticsFormActivity.this)
                                        .load(file.getAbsolutePath())
                                        .into(loadViewList.get(position - 1));
                                break;
                            case 6:
                                libraryPhoto = response.body().data.get(0).getFileName();
                                Glide.with(DailyFlowStatisticsFormActivity.this)
                                        .load(file.getAbsolutePath())
                                        .into(loadViewList.get(position - 1));
                                break;
                            case 7:
                                calligraphyPaintingPhoto = response.body().data.get(0).getFileName();
                                Glide.with(DailyFlowStatisticsFormActivity.this)
                                        .load(file.getAbsolutePath())
                                        .into(loadViewList.get(position - 1));
                                break;
                        }
                    }

                    // A failed upload leaves the room's photo field and preview as they were.
                    @Override
                    public void onError(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                    }
                });
    }

    //日间流量统计提交接口
    private void httpCommitDailyFolow() {
        // Sends operator and institution ids, the date, trimmed counts and the server photo names.
        // Rooms without an uploaded photo send their field as still null.
        OkGo.<JECHealthResponse<BaseBean>>post(Urls.AddDailyStatistics)
                .params("operatorId", Urls.USER_ID)
                .params("insId", new UserInfo(this).getStringInfo("ins_id"))
                .params("checkInTime", checkInTime)
                .params("totalNum", et_total_count.getText().toString().trim())
                .params("chessCard", et_table_games_count.getText().toString().trim())
                .params("multiFunction", et_funt_count.getText().toString().trim())
                .params("dayCare", et_sun_light_count.getText().toString().trim())
                .params("gymnasium", et_fitness_count.getText().toString().trim())
                .params("rehabilitationTraining", et_recover_practice_count.getText().toString().trim())
                .params("library", et_books_count.getText().toString().trim())
                .params("calligraphyPainting", et_calligraphy_count.getText().toString().trim())
                .params("chessCardPhoto", chessCardPhoto)
                .params("multiFunctionPhoto", multiFunctionPhoto)
                .params("dayCarePhoto", dayCarePhoto)
                .params("gymnasiumPhoto", gymnasiumPhoto)
                .params("rehabilitationTrainingPhoto", rehabilitationTrainingPhoto)
                .params("libraryPhoto", libraryPhoto)
                .params("calligraphyPaintingPhoto", calligraphyPaintingPhoto)
                .execute(new JsonCallback<JECHealthResponse<BaseBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                        // Closing on success returns the user to the previous screen; on error the
                        // form stays open with its data.
                        finish();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<BaseBean>> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Date to STR
     *
     * @param date
     * @return
     */
    private String getDay(Date date) {
        // Drops the time of day, keeping only the date the picker's columns allow.
        return sdf.format(date);
    }
}
