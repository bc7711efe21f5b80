/*
 * Builds a form for adding or editing a service record: a date, a person in charge, content text,
 * a list of chosen elderly residents each with a service nature, a photo grid capped by picNum,
 * and a volunteer signature. When an "id" extra is present, the existing record is fetched and its
 * fields, resident rows, images and signature fill the form; otherwise the form starts empty.
 * Photos go from the camera or a picker through Luban compression to an upload endpoint, and the
 * returned server file names build the "images" parameter; the signature bitmap is saved as a PNG
 * and uploaded the same way. Results from the picker, camera, signature screen, resident chooser
 * and image preview all arrive in onActivityResult, keyed by request and result code. On commit,
 * the resident rows become JSON, Mandatory checks the fields, and the data is posted to the add or
 * edit endpoint depending on whether an id exists.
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
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.CheckStaffListBean;
import com.cyratra.longhomeforuser.model.DynamicPicBean;
import com.cyratra.longhomeforuser.model.MedicalDetailBean;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.model.StationDetailBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.AndroidUtil;
import com.cyratra.longhomeforuser.utils.ImageUriUtil;
import com.cyratra.longhomeforuser.utils.PictureCompressUtil;
import com.cyratra.longhomeforuser.utils.PictureSelectorConfig;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.CheckStaffView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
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

/**
 *    desc   : 便民服务
 */

public class AddConvenienceServiceActivity extends BaseActivity {
    private LinearLayout ll_date, ll_old_info, ll_old, ll_commit;
    private EditText et_principal, et_activity_content;
    /**
     * Formats the picked date as year-month-day, the same text that is later sent as "date".
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private TextView et_date;
    /**
     * Holds the PNG written by saveMyBitmap for the latest signature upload.
     */
    private File signfile;
    /**
     * Built on the first tap of the date row and reused on later taps.
     */
    private TimePickerView startTime;
    /**
     * Record id from the launching intent; when non-empty the screen loads that record and commit
     * calls editInfo instead of addInfo.
     */
    private String id;
    /**
     * The three image lists stay in step. mPicList holds what the grid shows (local paths or
     * URLs). picList holds the server file names sent as "images". picData links each path or URL to its
     * file name, so picList can be rebuilt after a preview.
     */
    private List<DynamicPicBean> picData = new ArrayList<>();
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Cap on photos: once mPicList reaches this size the editable grid drops its camera cell. For
     * example, with 2 photos getItemCount returns 2 instead of 3.
     */
    private int picNum = 2;
    /**
     * One row view per chosen resident; commit reads userId, name, age, pic_name and typeAlias
     * from each row to build staffData.
     */
    private List<CheckStaffView> signList = new ArrayList<>();
    /**
     * Resident list as returned by the detail request; rows are built from it once, and after that
     * signList is what commit reads.
     */
    private List<MedicalDetailBean.SigninPersonnelListBean> signData = new ArrayList<>();
    /**
     * Service nature choices from getConstant; the same list object is handed to each row through
     * setConstant.
     */
    private List<PopBean> serviceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path, so a camera result delivered after the activity was
        // recreated still finds the file the camera was asked to write.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path");
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activit_add_convenience_service);
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            // The detail request runs asynchronously; its callback uses views and the adapter that
            // initView assigns later in this same onCreate.
            if (!TextUtils.isEmpty(id)) {
                checkDetail();
            }
        }
        initView();
        getConstant();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera file path across recreation; onCreate reads it back.
        outState.putString("path", path);
    }

    private void getConstant() {
        // Loads the service nature choices, with showAll sent as false.
        GetRequest<JECHealthResponse<List<PopBean>>> request = OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.ListServiceNature)
                .params("showAll", false);
        request.execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                // Cleared and refilled in place rather than replaced, so rows that already
                // received this list through setConstant hold the same object.
                serviceList.clear();
                serviceList.addAll(response.body().data);
            }

            @Override
            public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                super.onError(response);
            }
        });
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        ll_date = (LinearLayout) findViewById(R.id.ll_date);
        ll_old_info = findViewById(R.id.ll_old_info);
        ll_old = findViewById(R.id.ll_old);
        ll_commit = findViewById(R.id.ll_commit);
        et_principal = findViewById(R.id.et_principal);
        et_date = findViewById(R.id.et_date);
        et_activity_content = findViewById(R.id.et_activity_content);
        // Opens the resident chooser with choose set to "2"; a pick comes back as request code 2
        // with result code 3 and a userId extra.
        ll_old.setOnClickListener(view -> {
            Intent intent = new Intent(AddConvenienceServiceActivity.this, StationOldActivity.class);
            intent.putExtra("choose", "2");
            startActivityForResult(intent, 2);
        });
        ll_date.setOnClickListener(view -> {
            // Hides the soft keyboard first so it does not cover the picker.
            if (getWindow().peekDecorView() != null) {
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The picker is built once, starts at today's date and shows year, month and day only;
            // each selection overwrites et_date with a yyyy-MM-dd string.
            if (startTime == null) {
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                //时间选择器
                startTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        et_date.setText(sdf.format(date));
                    }
                })
                        //年月日时分秒 的显示与否
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setDate(selectedDate)//设置当前日期和时间
                        .isCenterLabel(false)
                        .build();
            }
            startTime.show();
        });
        //提交信息
        ll_commit.setOnClickListener(view -> {
            // staffData is rebuilt from the current rows on every tap, so rows removed earlier are
            // not sent.
            staffData.clear();
            for (int i = 0; i < signList.size(); i++) {
                // A row whose service nature is empty or "0" stops the whole commit before
                // Mandatory runs; staffData then holds only the rows before it.
                if ("0".equals(signList.get(i).typeAlias) || TextUtils.isEmpty(signList.get(i).typeAlias)) {
                    ToastUtils.showShortToast("请选择服务性质");
                    return;
                }
                CheckStaffListBean checkStaffData = new CheckStaffListBean();
                checkStaffData.setUser_id(signList.get(i).userId);
                checkStaffData.setName(signList.get(i).tv_name.getText().toString());
                checkStaffData.setAge(signList.get(i).tv_age.getText().toString());
                // pic_name is taken from the row as it stands and sent as that resident's
                // signature.
                checkStaffData.setSignature(signList.get(i).pic_name);
                checkStaffData.setService_nature(signList.get(i).typeAlias);
                staffData.add(checkStaffData);
            }
            Log.v("staffdata", new Gson().toJson(staffData));
            // Mandatory checks fields in order and stops at the first gap; an id from the intent
            // selects the edit endpoint, otherwise a new record is added.
            if (Mandatory()) {
                if (!TextUtils.isEmpty(id))
                    editInfo();
                else
                    addInfo();
            }
        });
        tv_sign = findViewById(R.id.tv_sign);
        iv_sign = findViewById(R.id.iv_sign);
        // Both the prompt text and the signature image open the signing screen; it returns as
        // request code 1 with result code 1.
        tv_sign.setOnClickListener(view -> {
            Intent intent1 = new Intent(AddConvenienceServiceActivity.this, OldSignActivity.class);
            intent1.putExtra("signId", "convenience");//签字
            startActivityForResult(intent1, 1);
        });
        iv_sign.setOnClickListener(view -> {
            Intent intent1 = new Intent(AddConvenienceServiceActivity.this, OldSignActivity.class);
            intent1.putExtra("signId", "convenience");//签字
            startActivityForResult(intent1, 1);
        });
        if (!TextUtils.isEmpty(id)) {
            ((TextView) findViewById(R.id.register_tv_title)).setText("便民服务详情");
        } else {
            ((TextView) findViewById(R.id.register_tv_title)).setText("新增便民服务");
        }
        // Three columns; each cell is made square in onBindViewHolder.
        rv_pic_content = (RecyclerView) findViewById(R.id.rv_pic_content);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_pic_content.setLayoutManager(manager);
        rv_pic_content.setAdapter(mAdapter);
        // Read-only mode: inputs and both signature views are disabled and the submit row is
        // hidden; the adapter also drops its camera cell, and viewPluImg opens the preview in
        // watch mode.
        if (!Urls.CanEdit) {
            ll_date.setEnabled(false);
            et_principal.setEnabled(false);
            et_activity_content.setEnabled(false);
            ll_old.setEnabled(false);
            tv_sign.setEnabled(false);
            iv_sign.setEnabled(false);
            ll_commit.setVisibility(View.GONE);
        }
    }

    //修改便民服务
    private void editInfo() {
        // Sends the same fields as addInfo plus the record id. images is picList joined by
        // StringUtil.listToString1, volunteerSignature is the uploaded signature file name, and
        // signinPersonnel is staffData as JSON.
        PostRequest<JECHealthResponse<String>> request = OkGo.<JECHealthResponse<String>>post(Urls.EditInfo)
                .params("id", id)
                .params("insId", new UserInfo(this).getStringInfo("ins_id"))
                .params("date", et_date.getText().toString())
                .params("personInCharge", et_principal.getText().toString())
                .params("content", et_activity_content.getText().toString())
                .params("images", StringUtil.listToString1(picList))
                .params("volunteerSignature", signName)//志愿者签字
                .params("signinPersonnel", new Gson().toJson(staffData))
                .params("operatorId", Urls.USER_ID);
        request.execute(new JsonCallback<JECHealthResponse<String>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<String>> response) {
                // The activity closes only on success; on error the base callback handles it and
                // the form stays open.
                ToastUtils.showShortToast("修改成功");
                finish();
            }

            @Override
            public void onError(Response<JECHealthResponse<String>> response) {
                super.onError(response);
            }
        });
    }

    private void checkDetail() {
        // Fetches the record named by id and fills the whole form from it.
        GetRequest<JECHealthResponse<MedicalDetailBean>> request = OkGo.<JECHealthResponse<MedicalDetailBean>>get(Urls.ConvenienceDetail)
                .params("id", id);
        request.execute(new JsonCallback<JECHealthResponse<MedicalDetailBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<MedicalDetailBean>> response) {
                MedicalDetailBean data = response.body().data;
                // One CheckStaffView per person; each removes itself from the layout and from
                // signList on its reduce action, and the divider is hidden once none remain.
                signData = data.getSignin_personnel_list();
                for (int i = 0; i < signData.size(); i++) {
                    CheckStaffView checkStaffView = new CheckStaffView(AddConvenienceServiceActivity.this);
                    checkStaffView.setDetailsData(signData.get(i));
                    checkStaffView.setConstant(serviceList);
                    ll_old_info.addView(checkStaffView);
                    signList.add(checkStaffView);
                    findViewById(R.id.v_line).setVisibility(View.VISIBLE);
                    checkStaffView.setClickListener(new CheckStaffView.ClickListener() {
                        @Override
                        public void clickReduce(String userId) {
                            ll_old_info.removeView(checkStaffView);
                            signList.remove(checkStaffView);
                            if (signList.size() == 0) {
                                findViewById(R.id.v_line).setVisibility(View.GONE);
                            }
                        }
                    });
                }
                et_date.setText(data.getDate());
                et_principal.setText(data.getPerson_in_charge());
                et_activity_content.setText(data.getContent());
                // A loaded record already has a signature, so the prompt is hidden and the first
                // returned signature image is shown.
                tv_sign.setVisibility(View.GONE);
                iv_sign.setVisibility(View.VISIBLE);
                Glide.with(AddConvenienceServiceActivity.this)
                        .load(data.getVolunteer_signature().get(0).getUrl())
                        .into(iv_sign);
                // Keeping the stored file name lets Mandatory pass and resends the old signature
                // unless the user signs again.
                signName = data.getVolunteer_signature().get(0).getFileName();
                // Each stored image enters all three lists: the URL for display, the file name for
                // submit, and the pair in picData so a preview result can map URLs back to names.
                for (int i = 0; i < data.getImages().size(); i++) {
                    DynamicPicBean p = new DynamicPicBean();
                    p.setFileName(data.getImages().get(i).getFileName());
                    p.setUrl(data.getImages().get(i).getUrl());
                    picData.add(p);
                    mPicList.add(data.getImages().get(i).getUrl());
                    picList.add(data.getImages().get(i).getFileName());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<JECHealthResponse<MedicalDetailBean>> response) {
                super.onError(response);
            }
        });
    }

    //服务图片
    private RecyclerView rv_pic_content;
    /**
     * Signature bitmap handed in through setBitmap and read when request code 1 returns; being
     * static, it is shared by every instance of this activity.
     */
    private static Bitmap bitmap;

    public static void setBitmap(Bitmap pic) {
        bitmap = pic;
    }

    /**
     * Grid of chosen photos. When editable and below picNum it has one extra trailing cell at
     * position mPicList.size() that shows the camera icon and starts photo selection.
     */
    RecyclerView.Adapter mAdapter = new RecyclerView.Adapter<PaypicHolder>() {
        OrientationUtils orientationUtils;

        @Override
        public PaypicHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = View.inflate(viewGroup.getContext(), R.layout.item_pic, null);
            PaypicHolder holder = new PaypicHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final PaypicHolder holder, final int position) {
            // Sets the cell height to its measured width just before the first draw, making it
            // square, then removes the listener so it runs once per bind.
            holder.item_pic.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int width = holder.item_pic.getMeasuredWidth();
                    ViewGroup.LayoutParams layoutParams = holder.item_pic.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = width;
                    holder.item_pic.setLayoutParams(layoutParams);
                    holder.item_pic.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
            if (!Urls.CanEdit) {
                Glide.with(AddConvenienceServiceActivity.this).load(mPicList.get(position)).into(holder.item_pic);
            } else {
                // Camera cell: position equals the list size only when getItemCount added the
                // extra cell.
                if (position == mPicList.size()) {
                    holder.item_pic.setImageResource(R.mipmap.ic_camera);
                } else {
                    Glide.with(AddConvenienceServiceActivity.this).load(mPicList.get(position)).into(holder.item_pic);
                }
            }
            holder.item_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The camera cell acts only when editable and below the cap. Example: picNum 2
                    // and one photo give maxTotal 1, so at most one more image can be picked. Any
                    // other cell opens the preview at its position.
                    if (position == mPicList.size()) {
                        if (mPicList.size() != picNum && Urls.CanEdit) {
                            maxTotal = picNum - mPicList.size();
                            selectPic(maxTotal);
                        }
                    } else {
                        viewPluImg(position, mPicList);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Example: editable with 0 photos gives 1 cell, 1 photo gives 2, and 2 photos give 2
            // because the cap hides the camera cell.
            if (!Urls.CanEdit) {
                return mPicList.size();
            } else {
                if (mPicList.size() == picNum) {
                    return mPicList.size();
                } else {
                    return mPicList.size() + 1;
                }
            }
        }
    };
    //查看图片
    private void viewPluImg(int position, ArrayList<String> imgs) {
        // Sends the displayed paths or URLs and the tapped position; the result comes back as
        // request code 520 with result code 11 and an updated img_list.
        Intent intent = new Intent(AddConvenienceServiceActivity.this, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", imgs);
        intent.putExtra("position", position);
        if (!Urls.CanEdit) {
            intent.putExtra("type", "watch");
        }
        startActivityForResult(intent, 520);
    }

    /**
     * Room left under picNum, set by the camera cell; the album picker reads this field as its
     * selection limit.
     */
    private int maxTotal;
    private static final int REQUEST_CAMERA_PERMISSIONS = 200;

    private void selectPic(int maxTotal) {
        // Camera plus external storage read and write must all be granted before the choice popup
        // appears; otherwise they are requested with code 200 and this tap does nothing more.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            new PhotoOrVedioPop(AddConvenienceServiceActivity.this, iv_sign);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSIONS);
        }
    }


    /**
     * Full-screen transparent popup offering camera, album or cancel; its constructor shows it at
     * once at the bottom of the window holding the given view.
     */
    public class PhotoOrVedioPop extends PopupWindow {

        public PhotoOrVedioPop(final Context context, View v) {
            View view = View.inflate(context, R.layout.popup_photo_vedio, null);
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
            setOutsideTouchable(false);
            setContentView(view);
            showAtLocation(v, Gravity.BOTTOM, 0, 0);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            update();
            Button btn_camera = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            Button btn_pic = (Button) view
                    .findViewById(R.id.item_popupwindows_Photo);
            Button btn_cancel = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);
            btn_camera.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    takePhoto();
                }
            });
            btn_pic.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    // Opens the multi-image picker with REQUEST_CODE_CHOOSE and the current
                    // maxTotal as its limit.
                    PictureSelectorConfig.initMultiConfig(AddConvenienceServiceActivity.this, REQUEST_CODE_CHOOSE, maxTotal);
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

    }

    /**
     * Asks the camera app to write a full-size JPEG to a file in the external storage root, named
     * by the current time in milliseconds.
     */
    private void takePhoto() {
        // 指定图片存储路径 这种方式拍出来的照片可以是原图
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File f = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        // The path is stored before launching because onActivityResult reads this path, not the
        // returned intent, to find the photo.
        path = f.getPath();
        // The authority is the package name plus ".fileprovider", which has to match a
        // FileProvider declared for this app.
        Uri u = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", f);
        it.putExtra(MediaStore.EXTRA_OUTPUT, u);
        startActivityForResult(it, REQUEST_CODE_VEDIO_OR_CAMERA);
    }

    /**
     * Request code for the multi-image picker result.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Request code for the camera capture result.
     */
    public static final int REQUEST_CODE_VEDIO_OR_CAMERA = 999;
    private ImageView iv_sign;
    private TextView tv_sign;
    private String path;//照相的路径
    /**
     * Resident rows converted for submission; filled by the commit click and read by Mandatory,
     * addInfo and editInfo.
     */
    private List<CheckStaffListBean> staffData = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: each content URI is turned into a file path, and every path is compressed
        // and uploaded.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<Uri> mUriList = Matisse.obtainResult(data);
            if (imgliststr == null) {
                imgliststr = new ArrayList<>();
            }
            imgliststr.clear();
            for (Uri uri : mUriList) {
                imgliststr.add(ImageUriUtil.getPhotoPathFromContentUri(this, uri));
            }
            compressImages(imgliststr);
        }
        // Camera result: the single file written at path is compressed and uploaded.
        if (requestCode == REQUEST_CODE_VEDIO_OR_CAMERA && resultCode == RESULT_OK) {
            if (imgliststr == null) {
                imgliststr = new ArrayList<>();
            }
            imgliststr.clear();
            imgliststr.add(path);
            compressImages(imgliststr);
        }
        // Signature result: shows the static bitmap and uploads it; the intent must be non-null
        // even though only the bitmap is used.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                iv_sign.setImageBitmap(bitmap);
                tv_sign.setVisibility(View.GONE);
                iv_sign.setVisibility(View.VISIBLE);
                httpUploadSignPic();
            }
        }
        // Resident chooser result: the picked userId is loaded and added as a row unless it is
        // already present.
        if (requestCode == 2 && resultCode == 3) {
            String userId = data.getStringExtra("userId");
            getOldData(userId);
        }
        // Preview result: the returned list replaces mPicList, and picList is rebuilt by matching
        // each entry against picData. Example: img_list ["/a.jpg"] with picData pairs (/a.jpg, x)
        // and (/b.jpg, y) leaves picList as ["x"].
        if (requestCode == 520 && resultCode == 11) {
            mPicList.clear();
            picList.clear();
            mPicList = data.getStringArrayListExtra("img_list");
            for (int i = 0; i < mPicList.size(); i++) {
                for (int j = 0; j < picData.size(); j++) {
                    if (mPicList.get(i).equals(picData.get(j).getUrl())) {
                        picList.add(picData.get(j).getFileName());
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private List<String> imgliststr;

    /**
     * Each path is compressed on its own, and each result arrives through its own luBanCompress
     * callback.
     */
    private void compressImages(List<String> pictures) {
        for (String s : pictures) {
            luBanCompress(s);
        }
    }

    /**
     * 鲁班压缩
     */
    private void luBanCompress(String media) {
        // Compresses with THIRD_GEAR into the directory from PictureCompressUtil. On success the
        // compressed file's path is shown at once and then uploaded; on error nothing is added.
        Luban.with(this)
                .load(new File(media))
                .putGear(Luban.THIRD_GEAR)
                .setTargetDir(PictureCompressUtil.getCompressJpgFileAbsolutePath(this))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        mPicList.add(file.getAbsolutePath());
                        mAdapter.notifyDataSetChanged();
                        httpUploadServicePic(new File(file.getAbsolutePath()));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    //上传图片
    private void httpUploadServicePic(final File file) {
        // Uploads one photo as the "File" part. On success the server file name is appended to
        // picList and paired with the local path in picData; that path is the same string put into
        // mPicList, so a preview result can map it back to the name.
        PostRequest<JECHealthResponse<DynamicPicBean>> request = OkGo.<JECHealthResponse<DynamicPicBean>>post(Urls.UploadImage)
                .params("File", file);
        request.execute(new JsonCallback<JECHealthResponse<DynamicPicBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<DynamicPicBean>> response) {
                picList.add(response.body().data.getFileName());
                DynamicPicBean p = new DynamicPicBean();
                p.setFileName(response.body().data.getFileName());
                p.setUrl(file.getAbsolutePath());
                picData.add(p);
            }

            @Override
            public void onError(Response<JECHealthResponse<DynamicPicBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Server file name of the current volunteer signature; set by an upload or by the loaded
     * record, and required by Mandatory.
     */
    private String signName;

    /**
     * Writes the static bitmap to sign.png and uploads it, tagged with this activity, and the
     * returned file name becomes signName. If the file cannot be written, a toast asks the user to
     * sign again.
     */
    private void httpUploadSignPic() {
        try {
            signfile = saveMyBitmap(bitmap);
            PostRequest<JECHealthResponse<DynamicPicBean>> request = OkGo.<JECHealthResponse<DynamicPicBean>>post(Urls.UploadSignature)
                    .tag(this)
                    .params("File", signfile);
            request.execute(new JsonCallback<JECHealthResponse<DynamicPicBean>>() {
                @Override
                public void onSuccess(Response<JECHealthResponse<DynamicPicBean>> response) {
                    signName = response.body().data.getFileName();
                }

                @Override
                public void onError(Response<JECHealthResponse<DynamicPicBean>> response) {
                    super.onError(response);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShortToast("签名保存失败，请重新签名");
        }
    }

    public File saveMyBitmap(Bitmap mBitmap) throws IOException {
        // The file name is fixed, so each signature overwrites the last one. The data is written
        // as PNG, and PNG ignores the quality value of 100.
        File f = new File(AndroidUtil.getSDPath(this) + "sign.png");
        // createNewFile leaves an existing file in place; opening the FileOutputStream then
        // truncates it, so the old contents are replaced.
        f.createNewFile();
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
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


    //公共的上传图片列表
    private List<String> picList = new ArrayList<>();

    /**
     * Holder for one grid cell inflated from item_pic.
     */
    class PaypicHolder extends RecyclerView.ViewHolder {
        //图片
        ImageView item_pic, start_video;

        public PaypicHolder(View itemView) {
            super(itemView);
            item_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            start_video = (ImageView) itemView.findViewById(R.id.start_video);
        }
    }

    //添加便民活动
    private void addInfo() {
        // Posts a new record with the same fields as editInfo but no id; on success it shows a
        // toast and closes.
        PostRequest<JECHealthResponse<String>> request = OkGo.<JECHealthResponse<String>>post(Urls.AddInfo)
                .params("insId", new UserInfo(this).getStringInfo("ins_id"))
                .params("date", et_date.getText().toString())
                .params("personInCharge", et_principal.getText().toString())
                .params("content", et_activity_content.getText().toString())
                .params("images", StringUtil.listToString1(picList))
                .params("volunteerSignature", signName)//志愿者签字
                .params("signinPersonnel", new Gson().toJson(staffData))
                .params("operatorId", Urls.USER_ID);
        request.execute(new JsonCallback<JECHealthResponse<String>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<String>> response) {
                ToastUtils.showShortToast("添加成功");
                finish();
            }

            @Override
            public void onError(Response<JECHealthResponse<String>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Checks in this order: date, person in charge, content, at least one resident row, at least
     * one uploaded image name, then the signature name. The first failure shows its toast and
     * returns false.
     */
    private boolean Mandatory() {
        if (TextUtils.isEmpty(et_date.getText().toString())) {
            ToastUtils.showShortToast("请选择活动日期");
            return false;
        }
        if (TextUtils.isEmpty(et_principal.getText().toString())) {
            ToastUtils.showShortToast("请输入负责人");
            return false;
        }
        if (TextUtils.isEmpty(et_activity_content.getText().toString())) {
            ToastUtils.showShortToast("请输入活动内容");
            return false;
        }
        if (staffData.size() == 0) {
            ToastUtils.showShortToast("请选择签到人员");
            return false;
        }
        // Tests the joined picList string, so images that are shown but whose upload has not yet
        // succeeded do not count.
        if (TextUtils.isEmpty(StringUtil.listToString1(picList))) {
            ToastUtils.showShortToast("请添加图片");
            return false;
        }
        if (TextUtils.isEmpty(signName)) {
            ToastUtils.showShortToast("请签名");
            return false;
        }
        return true;
    }

    /**
     * Fetches one resident's details and appends a row. The duplicate check runs inside the
     * response, so picking the same userId twice still makes the request and then only shows a
     * toast.
     */
    private void getOldData(final String userId) {
        GetRequest<JECHealthResponse<StationDetailBean>> request = OkGo.<JECHealthResponse<StationDetailBean>>get(Urls.GetStationOldDetail)
                .params("userId", userId);
        request.execute(new JsonCallback<JECHealthResponse<StationDetailBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<StationDetailBean>> response) {
                for (int i = 0; i < signList.size(); i++) {
                    if (userId.equals(signList.get(i).userId)) {
                        ToastUtils.showShortToast("该老人已添加");
                        return;
                    }
                }
                // Row setup matches the rows built in checkDetail, except that setData takes fresh
                // resident details.
                CheckStaffView checkStaffView = new CheckStaffView(AddConvenienceServiceActivity.this);
                checkStaffView.setData(response.body().data);
                ll_old_info.addView(checkStaffView);
                checkStaffView.setConstant(serviceList);
                signList.add(checkStaffView);
                findViewById(R.id.v_line).setVisibility(View.VISIBLE);
                checkStaffView.setClickListener(new CheckStaffView.ClickListener() {
                    @Override
                    public void clickReduce(String userId) {
                        ll_old_info.removeView(checkStaffView);
                        signList.remove(checkStaffView);
                        if (signList.size() == 0)
                            findViewById(R.id.v_line).setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onError(Response<JECHealthResponse<StationDetailBean>> response) {
                super.onError(response);
            }
        });
    }
}
