/*
 * Runs a visit-record form with two dates, two pop-up choice fields, text inputs and a two-column
 * grid that holds either compressed photos or one video thumbnail. Media comes from a source
 * popup, shown after camera and storage permission checks, which opens a recording screen or a
 * gallery picker. onActivityResult fills imgliststr with source paths and mPicList with display
 * files, and sets isVedio. Saving chains network calls: httpImg uploads mPicList, httpVedio
 * uploads the video from imgliststr, and httpSave posts the returned file names with cover and its
 * size, then finishes on success. isVedio, cover, coverWidth, coverHeight, mPicList and imgliststr
 * are shared by these steps, so their values at save time decide which path runs.
 */
package com.cyratra.longhomeforuser.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.model.DynamicBean;
import com.cyratra.longhomeforuser.model.DynamicPicBean;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.utils.ImageUriUtil;
import com.cyratra.longhomeforuser.utils.NoFastClickUtils;
import com.cyratra.longhomeforuser.utils.PicUtil;
import com.cyratra.longhomeforuser.utils.PictureCompressUtil;
import com.cyratra.longhomeforuser.utils.PictureSelectorConfig;
import com.cyratra.longhomeforuser.utils.TimeUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.easypopview.CustomPopWindow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class VisitRecordActivity extends BaseActivity {


    private static final int REQUEST_CAMERA_PERMISSIONS = 200;
    /**
     * Source paths of the latest selection: the photos before compression, or the single video. It
     * is static, so it belongs to the class rather than one screen, and every result clears it
     * before refilling.
     */
    private static List<String> imgliststr;
    private ImageView iv_right;
    /**
     * Remaining free slots, worked out just before the picker opens: with one slot allowed and an
     * empty list it is 1 - 0 = 1.
     */
    private int maxTotal;
    /**
     * Both pickers are built on the first tap and reused afterwards, so a later tap reopens the
     * same picker.
     */
    private TimePickerView startTime;
    private TimePickerView endTime;
    /**
     * Turns picker dates into year-month-day strings for startDay, endDay and the two labels.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public static final int REQUEST_CODE_CHOOSE = 23;//定义请求码常量
    /**
     * Request code for RecordVideoActivity. Its result code, RESULT_CODE_VEDIO or
     * RESULT_CODE_CAMERA, says whether a video or a photo came back.
     */
    public static final int REQUEST_CODE_VEDIO_OR_CAMERA = 999;
    public static final int RESULT_CODE_VEDIO = 666;
    public static final int RESULT_CODE_CAMERA = 667;
    /**
     * Files shown in the grid and uploaded by httpImg. These are compressed photo paths, or one
     * thumbnail file in video mode.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    private RecyclerView rv_release_pic;
    /**
     * Set in onActivityResult. It switches the grid's item count, the tap behaviour and the upload
     * chain used on save.
     */
    private boolean isVedio;
    /**
     * Path of the chosen or recorded video, passed to ShowVideoActivity for playback.
     */
    private String vedioUrl;
    /**
     * Thumbnail pixel size as strings, or empty strings for photos. Both are sent unchanged by
     * httpSave.
     */
    private String coverWidth;
    private String coverHeight;
    /**
     * Server file name of the uploaded thumbnail, set by httpImg in video mode.
     */
    private String cover;
    /**
     * Null until a date is picked. The checks use TextUtils.isEmpty, so an unset side places no
     * limit on the other.
     */
    String startDay;
    String endDay;
    /**
     * File entries returned by the last upload. httpSave turns them into dynamicPicBeanUpLoadList,
     * which it rebuilds on every call.
     */
    private List<DynamicPicBean> dynamicPicBeanList;
    private List<DynamicPicBean> dynamicPicBeanUpLoadList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_record);
        initView();
    }


    private void initView() {

        findViewById(R.id.back).setOnClickListener(view -> finish());
        TextView tv_title = findViewById(R.id.register_tv_title);
        tv_title.setText("访谈记录");
        iv_right = findViewById(R.id.iv_right);
        iv_right.setImageResource(R.mipmap.visit_record_histroy);
        // The right-hand icon opens VisitRecordHistoryActivity.
        iv_right.setOnClickListener(view -> startActivity(new Intent(VisitRecordActivity.this, VisitRecordHistoryActivity.class)));
        TextView tv_act_start_time = findViewById(R.id.tv_act_start_time);
        TextView tv_act_end_time = findViewById(R.id.tv_act_end_time);
        TextView tv_old_hobby = findViewById(R.id.tv_old_hobby);
        TextView tv_old_need = findViewById(R.id.tv_old_need);
        rv_release_pic = findViewById(R.id.rv_release_pic);


        EditText et_interview_subjects = findViewById(R.id.et_interview_subjects);
        EditText et_blood_pressure = findViewById(R.id.et_blood_pressure);
        EditText et_heart_rate = findViewById(R.id.et_heart_rate);
        EditText et_blood_sugar = findViewById(R.id.et_blood_sugar);
        EditText et_desc = findViewById(R.id.et_desc);
        initRecyclerView();
        // Each tap builds a new popup anchored to tv_old_hobby with a one-entry list. The chosen
        // title is written into that text view.
        findViewById(R.id.rl_old_hobby).setOnClickListener(view -> {
            CustomPopWindow customPopWindow = new CustomPopWindow(VisitRecordActivity.this, tv_old_hobby);
            List<PopBean> popBeans = new ArrayList<>();
            PopBean popBean = new PopBean();
            popBean.setKey("1");
            popBean.setValue("男");
            popBeans.add(popBean);

            customPopWindow.setData(popBeans);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String title, String value) {
                    tv_old_hobby.setText(title);
                }
            });
        });
        // Same as the hobby field, but anchored to and writing into tv_old_need.
        findViewById(R.id.rl_old_need).setOnClickListener(view -> {
            CustomPopWindow customPopWindow = new CustomPopWindow(VisitRecordActivity.this, tv_old_need);
            List<PopBean> popBeans = new ArrayList<>();
            PopBean popBean = new PopBean();
            popBean.setKey("1");
            popBean.setValue("男");
            popBeans.add(popBean);

            customPopWindow.setData(popBeans);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String title, String value) {
                    tv_old_need.setText(title);
                }
            });
        });


        tv_act_start_time.setOnClickListener(view -> {
            if (startTime == null) {
                // The initial date is today. The type array turns on only the year, month and day
                // columns.
                Calendar selectedDate = Calendar.getInstance();
                startTime = new TimePickerBuilder(VisitRecordActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        // When an end day is set and compareTwoTime(new start, endDay) returns
                        // false, the pick is refused with a toast and startDay keeps its old
                        // value.
                        if (!TextUtils.isEmpty(endDay) && !TimeUtil.compareTwoTime(getDay(date), endDay)) {
                            ToastUtils.showShortToast("开始时间不得大于结束时间");
                            return;
                        }
                        startDay = getDay(date);
                        tv_act_start_time.setText(startDay);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确认").setDate(selectedDate).isCenterLabel(false).build();
            }
            startTime.show();
        });
        tv_act_end_time.setOnClickListener(view -> {
            if (endTime == null) {
                Calendar selectedDate = Calendar.getInstance();
                endTime = new TimePickerBuilder(VisitRecordActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The arguments are ordered (startDay, new end), mirroring the start
                        // check, so both pickers test the same order.
                        if (!TextUtils.isEmpty(startDay) && !TimeUtil.compareTwoTime(startDay, getDay(date))) {
                            ToastUtils.showShortToast("结束时间不得小于开始时间");
                            return;
                        }
                        endDay = getDay(date);
                        tv_act_end_time.setText(endDay);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确认").setDate(selectedDate).isCenterLabel(false).build();
            }
            endTime.show();
        });
        // In video mode httpImg first sends the thumbnail for the cover, then httpVedio sends
        // the video file and calls httpSave. In photo mode, cover is
        // blanked first so no earlier video cover goes with a photo record.
        findViewById(R.id.bt_save).setOnClickListener(view -> {
            // Taps that isDoubleClick reports as repeated are ignored, so a double tap cannot
            // start two upload chains.
            if (!NoFastClickUtils.isDoubleClick()) {
                if (isVedio) {
                    httpImg();
                } else {
                    cover = "";
                    httpImg();
                }
            }
        });


    }

    final String getDay(Date date) {
        return sdf.format(date);
    }

    private void initRecyclerView() {
        // Two columns. The span lookup returns 1 for every position, so each cell fills exactly
        // one column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rv_release_pic.setLayoutManager(gridLayoutManager);
        rv_release_pic.setAdapter(mAdapter);

    }


    /**
     * Shows each mPicList entry. Position mPicList.size(), when getItemCount includes it, is an
     * extra "add" cell.
     */
    RecyclerView.Adapter mAdapter = new RecyclerView.Adapter<PaypicHolder>() {
        OrientationUtils orientationUtils;
        @Override
        public PaypicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent, so the cell's own layout parameters are replaced in the
            // pre-draw step below.
            PaypicHolder holder = new PaypicHolder(View.inflate(parent.getContext(), R.layout.item_pic, null));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull PaypicHolder holder, int position) {
            // A one-shot pre-draw listener makes the cell square. It removes itself first, then
            // copies the measured width into the height. Each bind adds a fresh listener.
            holder.item_pic.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    holder.item_pic.getViewTreeObserver().removeOnPreDrawListener(this);
                    int width = holder.item_pic.getMeasuredWidth();
                    ViewGroup.LayoutParams params = holder.item_pic.getLayoutParams();
                    params.width = width;
                    params.height = width;
                    holder.item_pic.setLayoutParams(params);
                    return true;
                }
            });

            // The trailing position beyond the list is the add cell, drawn with the add icon
            // rather than loaded by Glide.
            if (position == mPicList.size()) {
                holder.item_pic.setImageResource(R.mipmap.dynamic_un_add);

            } else {
                Glide.with(VisitRecordActivity.this).load(mPicList.get(position)).into(holder.item_pic);
            }
            // In video mode the cell shows a play icon, and a tap opens ShowVideoActivity with
            // vedioUrl and the thumbnail at this position.
            if (isVedio) {
                holder.start_video.setImageResource(R.mipmap.start_video);
                holder.item_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(VisitRecordActivity.this, ShowVideoActivity.class).putExtra("path", vedioUrl).putExtra("thumb", mPicList.get(position)));

                    }
                });
            } else {
                holder.item_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In photo mode only the add cell reacts. Example: with an empty list,
                        // maxTotal is 1 and selectPic runs; with one photo, nothing opens.
                        if (position == mPicList.size()) {
                            if (mPicList.size() != 1) {
                                maxTotal = 1 - mPicList.size();
                                selectPic(maxTotal);
                            }
                        }
                    }
                });
            }


        }

        @Override
        public int getItemCount() {
            // Traced counts. In video mode a thumbnail gives 1 and an empty list gives 1 (the add
            // cell). In photo mode one photo gives 1 with no add cell, none gives 1, and n>1 gives
            // n+1.
            if (isVedio) {
                if (mPicList.size() != 0) {
                    return 1;
                }
                return mPicList.size() + 1;
            } else if (mPicList.size() == 1) {
                return 1;
            }
            return mPicList.size() + 1;

        }
    };

    private void selectPic(int maxTotal) {

        // The source popup opens only when camera and both storage permissions are already
        // granted. Otherwise all three are requested, and the result arrives in
        // onRequestPermissionsResult with REQUEST_CAMERA_PERMISSIONS.
        if (ActivityCompat.checkSelfPermission(VisitRecordActivity
                .this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(VisitRecordActivity
                .this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager
                .PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(VisitRecordActivity
                .this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager
                .PERMISSION_GRANTED) {
            // The popup shows itself from its constructor, anchored to iv_right's window.
            new PhotoOrVedioPop(VisitRecordActivity.this, iv_right);

        } else {
            ActivityCompat.requestPermissions(VisitRecordActivity
                    .this, new String[]{Manifest.permission
                    .CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                    .READ_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSIONS);
        }
    }

    /**
     * Holds the picture view and the play-icon overlay of one grid cell.
     */
    class PaypicHolder extends RecyclerView.ViewHolder {

        ImageView item_pic;
        ImageView start_video;

        public PaypicHolder(@NonNull View itemView) {
            super(itemView);
            item_pic = itemView.findViewById(R.id.iv_pic);
            start_video = itemView.findViewById(R.id.start_video);
        }
    }

    /**
     * Each path is compressed on its own and asynchronously, so mPicList grows in completion
     * order, not in list order.
     */
    private void compressImages(List<String> mPicList) {
        for (String path : mPicList) {
            luBanCompress(path);
        }
    }


    /**
     * Compressed files are written to the app's JPEG directory. A file is added to mPicList and
     * the grid refreshed only in onSuccess. A failed compression adds nothing and shows a message.
     */
    private void luBanCompress(String path) {
        // Luban compression at THIRD_GEAR. The output directory comes from PictureCompressUtil for
        // the application context.
        Luban.with(this).load(path).putGear(Luban.THIRD_GEAR).setTargetDir(PictureCompressUtil.getCompressJpgFileAbsolutePath(getApplicationContext())).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                mPicList.add(file.getAbsolutePath());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShortToast("图片压缩失败");
            }
        }).launch();    //启动压缩
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result from the picker opened by PhotoOrVedioPop.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);//存放图片路径的集合
            // Only the first URI is checked: a path containing "/video/" switches the whole
            // selection into video mode.
            if (mSelected.get(0).getPath().contains("/video/")) {
                isVedio = true;
            } else {
                isVedio = false;
            }

            if (imgliststr == null) {
                imgliststr = new ArrayList<>();
            }
            // Cleared so only this selection's paths stay for compression or for httpVedio.
            imgliststr.clear();
            for (Uri uri : mSelected) {
                // Content URIs are turned into file paths because later uploads wrap them in File
                // objects.
                imgliststr.add(ImageUriUtil.getPhotoPathFromContentUri(this, uri));
            }
            if (!isVedio) {
                // Photos go through compression, and luBanCompress fills mPicList later. The cover
                // size is blanked so a photo record sends no dimensions.
                compressImages(imgliststr);
                coverWidth = "";
                coverHeight = "";


            } else {
                vedioUrl = imgliststr.get(0);
                Bitmap bitmap = null;

                // The thumbnail's size is stored as text, e.g. a 720×1280 bitmap gives "720" and
                // "1280". The bitmap is then saved as a file named by the current millis and put
                // at index 0.
                bitmap = PicUtil.createVideoThumbnail(imgliststr.get(0));
                coverWidth = "" + bitmap.getWidth();
                coverHeight = "" + bitmap.getHeight();
                mPicList.add(0, PicUtil.bitmap2File(bitmap, System.currentTimeMillis() + ""));
                mAdapter.notifyDataSetChanged();
            }

        }


        // The recording screen returned a video. Its path arrives in the "path" extra and becomes
        // the sole entry of imgliststr.
        if (requestCode == REQUEST_CODE_VEDIO_OR_CAMERA && resultCode == RESULT_CODE_VEDIO) {
            vedioUrl = data.getStringExtra("path");
            isVedio = true;
            if (imgliststr == null) {
                imgliststr = new ArrayList<>();
            }
            imgliststr.clear();
            imgliststr.add(vedioUrl);
            Bitmap bitmap = PicUtil.createVideoThumbnail(vedioUrl);
            coverWidth = "" + bitmap.getWidth();
            coverHeight = "" + bitmap.getHeight();
            // Appended, unlike the gallery branch, which inserts at index 0.
            mPicList.add(PicUtil.bitmap2File(bitmap, System.currentTimeMillis() + ""));
            mAdapter.notifyDataSetChanged();
        }
        // The recording screen returned a photo. Its path comes in the "bitmap" extra and is
        // compressed like gallery photos.
        if (requestCode == REQUEST_CODE_VEDIO_OR_CAMERA && resultCode == RESULT_CODE_CAMERA) {

            isVedio = false;
            coverWidth = "";
            coverHeight = "";
            if (imgliststr == null) {
                imgliststr = new ArrayList<>();
            }
            imgliststr.clear();
            imgliststr.add(data.getStringExtra("bitmap"));
            compressImages(imgliststr);
        }

    }

    /**
     * Wraps each path in a File in list order. Nothing checks that the file exists.
     */
    private List<File> getFiles(List<String> stringList) {
        List<File> fileList = new ArrayList<>();
        for (String lis : stringList) {
            fileList.add(new File(lis));
        }

        return fileList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSIONS) {
            // Camera and both storage results must be granted before the popup is shown.
            if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                new PhotoOrVedioPop(VisitRecordActivity.this, iv_right);
            } else {
                // Also reached when the result arrays have fewer than three entries, as with a
                // cancelled request.
                ToastUtils.showShortToast("请打开权限");
            }
        }


    }


    /**
     * Full-screen popup offering two sources. Outside touches are not set to dismiss it, so the
     * buttons close it.
     */
    public class PhotoOrVedioPop extends PopupWindow {
        public PhotoOrVedioPop(Context context, View view) {


            View layout = View.inflate(context, R.layout.popup_photo_vedio, null);

            // The whole layout fades in while the bottom panel slides up.
            layout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) layout.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
            setOutsideTouchable(false);

            setContentView(layout);
            // Shown at the bottom of the anchor's window before the buttons are wired. update()
            // then applies the settings made so far.
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // 刷新状态
            this.update();

            Button takePhotoBtn = (Button) layout.findViewById(R.id.item_popupwindows_camera);
            Button pickPhotoBtn = (Button) layout.findViewById(R.id.item_popupwindows_Photo);
            Button cancelBtn = (Button) layout.findViewById(R.id.item_popupwindows_cancel);
            // 拍摄
            takePhotoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Dismissed before launching. The reply comes back under
                    // REQUEST_CODE_VEDIO_OR_CAMERA with a video or camera result code.
                    dismiss();
                    Intent intent = new Intent(VisitRecordActivity.this, RecordVideoActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_VEDIO_OR_CAMERA);
                }
            });
            // 相册
            pickPhotoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Opens the gallery picker. Its selection returns to onActivityResult under
                    // REQUEST_CODE_CHOOSE.
                    PictureSelectorConfig.initMultiConfig(VisitRecordActivity.this, REQUEST_CODE_CHOOSE, 1);
                }
            });
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }


    /**
     * Uploads everything in mPicList as "init_assess_files". For photos the returned file names go
     * to httpSave. For video, mPicList holds only the thumbnail, and its first returned file name
     * becomes cover, after which httpVedio uploads the video. With an empty
     * list, a photo record is saved straight away without images, and a video record goes straight
     * to httpVedio.
     */
    private void httpImg() {
        if (mPicList.size() > 0) {
            // All files go in one multipart request, each under the same "init_assess_files" key,
            // in mPicList order.
            PostRequest<JECHealthResponse<List<DynamicPicBean>>> postRequest = OkGo.<JECHealthResponse<List<DynamicPicBean>>>post("http://api.example/api/TUserMoment/UploadImg").tag(this).addFileParams("init_assess_files", getFiles(mPicList));

            postRequest.execute(new JsonCallback<JECHealthResponse<List<DynamicPicBean>>>() {
                @Override
                public void onSuccess(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                    if (!isVedio) {
                        // In photo mode the returned entries are kept so httpSave can send their
                        // file names.
                        dynamicPicBeanList = response.body().data;
                        httpSave();
                    } else {
                        cover = response.body().data.get(0).getFileName();
                        httpVedio();
                    }
                }

                @Override
                public void onError(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                    // On failure a toast is shown and the chain stops, so no record is saved.
                    ToastUtils.showShortToast("上传失败");
                }


            });

        } else {
            if (!isVedio) {

                httpSave();
            } else {
                httpVedio();
            }
        }

    }

    /**
     * Uploads imgliststr, which in video mode holds the single video path, under the same key as
     * the images. The returned names replace dynamicPicBeanList before saving.
     */
    private void httpVedio() {
        if (mPicList.size() > 0) {
            PostRequest<JECHealthResponse<List<DynamicPicBean>>> postRequest = OkGo.<JECHealthResponse<List<DynamicPicBean>>>post("http://api.example/api/TUserMoment/UploadVideo").tag(this).addFileParams("init_assess_files", getFiles(imgliststr));
            postRequest.execute(new JsonCallback<JECHealthResponse<List<DynamicPicBean>>>() {
                @Override
                public void onSuccess(Response<JECHealthResponse<List<DynamicPicBean>>> response) {


                    dynamicPicBeanList = response.body().data;
                    httpSave();


                }

                @Override
                public void onError(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                    ToastUtils.showShortToast("上传失败");
                }


            });

        } else {
            // With an empty mPicList the record is saved without any upload.
            httpSave();
        }

    }

    private void httpSave() {
        // Rebuilt on each call so repeated saves do not add up entries. Each bean carries only the
        // uploaded file name.
        dynamicPicBeanUpLoadList = new ArrayList<>();
        if (dynamicPicBeanList != null && dynamicPicBeanList.size() > 0) {
            for (int i = 0; i < dynamicPicBeanList.size(); i++) {
                DynamicPicBean bean = new DynamicPicBean();
                bean.setName(dynamicPicBeanList.get(i).getFileName());
                dynamicPicBeanUpLoadList.add(bean);

            }
        }


        // Gson turns the list into a JSON array, which is "[]" when nothing was uploaded.
        Gson gson = new Gson();
        // cover is blank for photo saves, and coverWidth and coverHeight are blank for photos, so
        // only video records send a cover.
        PostRequest<JECHealthResponse<DynamicBean>> postRequest = OkGo.<JECHealthResponse<DynamicBean>>post("http://api.example/api/TUserMoment/Add").tag(this).params("img", gson.toJson(dynamicPicBeanUpLoadList)).params("cover", cover).params("coverWidth", coverWidth).params("coverHeight", coverHeight);
        postRequest.execute(new JsonCallback<JECHealthResponse<DynamicBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<DynamicBean>> response) {
                // Success closes the screen. The empty onError leaves it open with no message.
                finish();
            }

            @Override
            public void onError(Response<JECHealthResponse<DynamicBean>> response) {

            }


        });

    }


}
