/*
 * Lets the user fill two lists of certificates, registration (type 1) and honor (type 2), where
 * each row holds a name and one picture taken with the camera or chosen from the gallery. Add
 * buttons append rows, and each row's photo button records its section in type and itself in
 * mAptitudeDocumentView, which the permission check, popup, activity result and compression
 * callback then use. Save checks that every row with a picture has a name, then uploads
 * registration pictures, then honor pictures, then posts both lists with the file names the server
 * returned. Each step starts only from the success of the one before it. filePath and type survive
 * recreation so a camera result can still be placed.
 */
package com.cyratra.longhomeforuser.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.AptitudeDocumentBean;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.DynamicPicBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.ImageUriUtil;
import com.cyratra.longhomeforuser.utils.PictureCompressUtil;
import com.cyratra.longhomeforuser.utils.PictureSelectorConfig;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.AptitudeDocumentView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 资质文档
 */
public class AptitudeDocumentActivity extends BaseActivity {

    /**
     * Request code for the gallery picker opened from PhotoOrVedioPop; onActivityResult matches on
     * it and reads the chosen URIs with Matisse.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Request code for the camera capture intent. On that result the picture is read from
     * filePath, not from the returned Intent, because the camera writes to the URI passed as
     * EXTRA_OUTPUT.
     */
    public static final int REQUEST_CODE_VEDIO_OR_CAMERA = 999;
    /**
     * Request code used when selectPic asks for the camera permission and both storage permissions
     * in one request.
     */
    private static final int REQUEST_CAMERA_PERMISSIONS = 200;
    private ImageView iv_add_honor, iv_add_register;
    /**
     * Paths from the latest pick in the registration section. The list is cleared on each result,
     * so compressImages only handles the new picture and not earlier ones.
     */
    private List<String> imgRegisterlist;
    private List<String> imgHonorlist;
    /**
     * URI handed to the camera as its output target. It is built from filePath, either through
     * FileProvider or as a plain file URI.
     */
    private Uri imageUri;
    /**
     * Absolute path the camera writes to. It is saved in onSaveInstanceState because the activity
     * may be recreated while the camera app is in front, and onActivityResult reads it afterwards.
     */
    private String filePath;
    LinearLayout ll_honor_credential;
    LinearLayout ll_register_credential;
    /**
     * Row whose photo button was tapped last. Picker, camera and compression results are written
     * into this row.
     */
    AptitudeDocumentView mAptitudeDocumentView;
    /**
     * Registration rows in screen order. Validation, upload and save all walk this list, and a row
     * removed from the layout is removed from it too.
     */
    List<AptitudeDocumentView> viewRegisterDatas = new ArrayList<>();
    /**
     * Holds one bean for each registration row that was created. The save path reads the rows'
     * views, not these beans.
     */
    private List<AptitudeDocumentBean> dataRegisterList = new ArrayList<>();
    List<AptitudeDocumentView> viewHonorDatas = new ArrayList<>();
    private List<AptitudeDocumentBean> dataHonorList = new ArrayList<>();
    /**
     * Local paths of the registration pictures in the last upload, in row order. They are matched
     * by position against the server's answer.
     */
    private List<String> upLoadImgRegisterlist = new ArrayList<>();
    private List<String> upLoadImgHonorlist = new ArrayList<>();
    private List<File> upLoadImgRegisterFiles;
    private List<File> upLoadHonorFiles;
    /**
     * Passed to the gallery picker setup as its limit, so a pick is meant to fill a single row.
     */
    private int maxTotal = 1;
    /**
     * Section of the current pick: 1 for registration, 2 for honor. Each row's clickPhoto sets it
     * before selectPic, and it is read again when the result comes back.
     */
    int type = 1;
    private Button bt_save;
    /**
     * Server's answer to the registration upload. Entry i holds the file name for the i-th
     * registration row that has a photo.
     */
    private List<DynamicPicBean> returnRegisterList;
    private List<DynamicPicBean> returnHonorList;

    /**
     * Builds the rows before restoring state, so the default first row of each section exists when
     * a saved type picks a row from them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aptitude_document);
        initView();
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("filePath");
            type = savedInstanceState.getInt("type");
            // A recreated screen has only the first row of each section, so a pending picture goes
            // to that row of its section.
            mAptitudeDocumentView = (type == 1 ? viewRegisterDatas : viewHonorDatas).get(0);
        }
    }

    /**
     * Stores the camera target path and the section, so a recreated screen can still place the
     * captured picture.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filePath", filePath);
        outState.putInt("type", type);
    }

    /**
     * Wires the back button, title, save button, record list button and both add buttons, then
     * creates the first row of each section through setDefaultData.
     */
    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> {
            finish();
        });
        TextView tv_title = findViewById(R.id.register_tv_title);
        tv_title.setText("资质文档管理");

        bt_save = findViewById(R.id.bt_save);
        // Only rows that have a picture are checked, so a row with a name and no picture passes.
        // Any checked row with an empty name stops the save with a toast before any upload starts.
        // For example, a honor row with a picture and no name blocks saving even when every
        // registration row is complete.
        bt_save.setOnClickListener(v -> {
            //判断已选图片的证书是否填写了名字
            for (int i = 0; i < viewHonorDatas.size(); i++) {
                AptitudeDocumentView aptitudeDocumentView = viewHonorDatas.get(i);
                if (!TextUtils.isEmpty(aptitudeDocumentView.honorPhoto)) {
                    //图片不为空的才判断
                    aptitudeDocumentView.getFillData();
                    if (TextUtils.isEmpty(aptitudeDocumentView.honorName)) {
                        ToastUtils.showShortToast("请输入证书名称");
                        return;
                    }
                }
            }
            for (int i = 0; i < viewRegisterDatas.size(); i++) {
                AptitudeDocumentView aptitudeDocumentView = viewRegisterDatas.get(i);
                if (!TextUtils.isEmpty(aptitudeDocumentView.registrationPhoto)) {
                    //图片不为空的才判断
                    aptitudeDocumentView.getFillData();
                    if (TextUtils.isEmpty(aptitudeDocumentView.registrationName)) {
                        ToastUtils.showShortToast("请输入证书名称");
                        return;
                    }
                }
            }
            httpRegisterImg();
        });
        ImageView iv_right = findViewById(R.id.iv_right);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.record_list);
        // Opens the record list screen; this screen stays open beneath it.
        iv_right.setOnClickListener(v -> {
            startActivity(new Intent(AptitudeDocumentActivity.this, AptitudeDocumentRecordActivity.class));
        });

        ll_honor_credential = findViewById(R.id.ll_honor_credential);
        ll_register_credential = findViewById(R.id.ll_register_credential);

        iv_add_honor = findViewById(R.id.iv_add_honor);
        iv_add_register = findViewById(R.id.iv_add_register);

        // Each tap adds a new honor row. Its listeners capture that new row, so remove and photo
        // actions always apply to the row that was tapped.
        iv_add_honor.setOnClickListener(v -> {
            AptitudeDocumentView aptitudeDocumentView = new AptitudeDocumentView(AptitudeDocumentActivity.this);
            AptitudeDocumentBean aptitudeDocumentBean = new AptitudeDocumentBean();
            aptitudeDocumentBean.setRegistrationName("");
            aptitudeDocumentBean.setRegistrationPhoto("");
            aptitudeDocumentView.setClickListener(new AptitudeDocumentView.ClickListener() {
                @Override
                public void clickReduce() {
                    // Each section keeps at least one row. With one row left it is only cleared;
                    // otherwise it leaves both the layout and viewHonorDatas.
                    if (viewHonorDatas.size() <= 1) {
                        aptitudeDocumentView.clearEdit();
                    } else {
                        ll_honor_credential.removeView(aptitudeDocumentView);
                        viewHonorDatas.remove(aptitudeDocumentView);
                    }
                }

                @Override
                public void clickPhoto() {
                    type = 2;
                    mAptitudeDocumentView = aptitudeDocumentView;
                    selectPic(aptitudeDocumentView);
                }
            });
            dataHonorList.add(aptitudeDocumentBean);
            viewHonorDatas.add(aptitudeDocumentView);
            ll_honor_credential.addView(aptitudeDocumentView);
        });

        // Same as the honor add button, but the new row goes into the registration lists and its
        // photo pick sets type to 1.
        iv_add_register.setOnClickListener(v -> {
            AptitudeDocumentView aptitudeDocumentView = new AptitudeDocumentView(AptitudeDocumentActivity.this);
            AptitudeDocumentBean aptitudeDocumentBean = new AptitudeDocumentBean();
            aptitudeDocumentBean.setRegistrationName("");
            aptitudeDocumentBean.setRegistrationPhoto("");
            aptitudeDocumentView.setClickListener(new AptitudeDocumentView.ClickListener() {
                @Override
                public void clickReduce() {
                    if (viewRegisterDatas.size() <= 1) {
                        aptitudeDocumentView.clearEdit();
                    } else {
                        ll_register_credential.removeView(aptitudeDocumentView);
                        viewRegisterDatas.remove(aptitudeDocumentView);
                    }
                }

                @Override
                public void clickPhoto() {
                    type = 1;
                    mAptitudeDocumentView = aptitudeDocumentView;
                    selectPic(aptitudeDocumentView);
                }
            });
            dataRegisterList.add(aptitudeDocumentBean);
            viewRegisterDatas.add(aptitudeDocumentView);
            ll_register_credential.addView(aptitudeDocumentView);
        });
        setDefaultData();
    }

    /**
     * 上传加入注册执业登记证书
     */
    private void httpRegisterImg() {
        // First step of the save chain. It collects the photo path of every registration row that
        // has one, in row order, and sends them all in one multipart request under the "file" key.
        // With no pictures it moves straight on to the honor upload.
        upLoadImgRegisterlist.clear();
        for (int i = 0; i < viewRegisterDatas.size(); i++) {
            AptitudeDocumentView aptitudeDocumentView = viewRegisterDatas.get(i);
            aptitudeDocumentView.getFillData();
            if (!TextUtils.isEmpty(aptitudeDocumentView.registrationPhoto)) {
                upLoadImgRegisterlist.add(aptitudeDocumentView.registrationPhoto);
            }
        }
        if (upLoadImgRegisterlist.size() > 0) {
            upLoadImgRegisterFiles = getFiles(upLoadImgRegisterlist);
            OkGo.<JECHealthResponse<List<DynamicPicBean>>>post(Urls.UpLoadAptitudeDocumentImg)
                    .tag(this)
                    .addFileParams("file", upLoadImgRegisterFiles)
                    .execute(new JsonCallback<JECHealthResponse<List<DynamicPicBean>>>() {
                        @Override
                        public void onSuccess(Response<JECHealthResponse<List<DynamicPicBean>>> response) {

                            // Server file names are matched to rows by position. The rows that
                            // have a photo are listed again in the same order as
                            // upLoadImgRegisterlist, and the i-th name goes to the i-th such row.
                            // For rows A (photo), B (none), C (photo), names 0 and 1 go to A and
                            // C, while B keeps its finalAddRegistrationPhoto unchanged.
                            returnRegisterList = response.body().data;
                            List<AptitudeDocumentView> aptitudeDocumentViewsTemp = new ArrayList<>();
                            for (int i = 0; i < viewRegisterDatas.size(); i++) {
                                AptitudeDocumentView aptitudeDocumentView = viewRegisterDatas.get(i);
                                if (!TextUtils.isEmpty(aptitudeDocumentView.registrationPhoto)) {
                                    aptitudeDocumentViewsTemp.add(aptitudeDocumentView);
                                }
                            }
                            for (int i = 0; i < aptitudeDocumentViewsTemp.size(); i++) {
                                AptitudeDocumentView aptitudeDocumentView = aptitudeDocumentViewsTemp.get(i);
                                aptitudeDocumentView.finalAddRegistrationPhoto = returnRegisterList.get(i).getFileName();
                            }
                            //上传注册证书成功则开始上传荣誉证书
                            httpHonorImg();
                        }

                        @Override
                        public void onError(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                            ToastUtils.showShortToast("上传失败，请重试");
                        }
                    });
        } else {
            //没有注册证书图片则直接上传荣誉证书
            httpHonorImg();
        }

    }

    /**
     * 上传加入荣誉证书
     */
    private void httpHonorImg() {
        // Second step, reached only after the registration step finished. It uses the same
        // position matching as httpRegisterImg, over the honor rows and finalAddHonorPhoto.
        upLoadImgHonorlist.clear();
        for (int i = 0; i < viewHonorDatas.size(); i++) {
            AptitudeDocumentView aptitudeDocumentView = viewHonorDatas.get(i);
            aptitudeDocumentView.getFillData();
            if (!TextUtils.isEmpty(aptitudeDocumentView.honorPhoto)) {
                upLoadImgHonorlist.add(aptitudeDocumentView.honorPhoto);
            }
        }
        if (upLoadImgHonorlist.size() > 0) {
            upLoadHonorFiles = getFiles(upLoadImgHonorlist);
            OkGo.<JECHealthResponse<List<DynamicPicBean>>>post(Urls.UpLoadAptitudeDocumentImg)
                    .tag(this)
                    .addFileParams("file", upLoadHonorFiles)
                    .execute(new JsonCallback<JECHealthResponse<List<DynamicPicBean>>>() {
                        @Override
                        public void onSuccess(Response<JECHealthResponse<List<DynamicPicBean>>> response) {

                            returnHonorList = response.body().data;
                            List<AptitudeDocumentView> aptitudeDocumentViewsTemp = new ArrayList<>();
                            for (int i = 0; i < viewHonorDatas.size(); i++) {
                                AptitudeDocumentView aptitudeDocumentView = viewHonorDatas.get(i);
                                if (!TextUtils.isEmpty(aptitudeDocumentView.honorPhoto)) {
                                    aptitudeDocumentViewsTemp.add(aptitudeDocumentView);
                                }
                            }
                            for (int i = 0; i < aptitudeDocumentViewsTemp.size(); i++) {
                                AptitudeDocumentView aptitudeDocumentView = aptitudeDocumentViewsTemp.get(i);
                                aptitudeDocumentView.finalAddHonorPhoto = returnHonorList.get(i).getFileName();
                            }
                            //两个接口都请求成功则进行添加资质文档接口请求
                            httpAddAptitude();
                        }

                        @Override
                        public void onError(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                            ToastUtils.showShortToast("上传失败，请重试");
                        }
                    });
        } else {
            //没有荣誉证书图片则直接添加资质文档
            httpAddAptitude();
        }
    }

    /**
     * 添加资质文档
     */
    private void httpAddAptitude() {
        // Last step. It builds one bean per row of each section, including rows without a picture,
        // with the server file name from the upload steps as name and the typed certificate name
        // as alias.
        List<AptitudeDocumentBean> registrationAptitudeDocumentBeans = new ArrayList<>();
        for (int i = 0; i < viewRegisterDatas.size(); i++) {
            AptitudeDocumentView aptitudeDocumentView = viewRegisterDatas.get(i);
            aptitudeDocumentView.getFillData();
            AptitudeDocumentBean aptitudeDocumentBean = new AptitudeDocumentBean();
            aptitudeDocumentBean.setName(aptitudeDocumentView.finalAddRegistrationPhoto);
            aptitudeDocumentBean.setNameAlias(aptitudeDocumentView.registrationName);
            registrationAptitudeDocumentBeans.add(aptitudeDocumentBean);
        }

        List<AptitudeDocumentBean> honorAptitudeDocumentBeans = new ArrayList<>();
        for (int i = 0; i < viewHonorDatas.size(); i++) {
            AptitudeDocumentView aptitudeDocumentView = viewHonorDatas.get(i);
            aptitudeDocumentView.getFillData();
            AptitudeDocumentBean aptitudeDocumentBean = new AptitudeDocumentBean();
            aptitudeDocumentBean.setName(aptitudeDocumentView.finalAddHonorPhoto);
            aptitudeDocumentBean.setNameAlias(aptitudeDocumentView.honorName);
            honorAptitudeDocumentBeans.add(aptitudeDocumentBean);
        }

        // Both lists go as JSON strings in form fields, together with the institution id from
        // UserInfo and the operator id. On success the screen closes; on failure the rows stay as
        // they are so save can be retried.
        OkGo.<JECHealthResponse<BaseBean>>post(Urls.AddAptitudeDocument)
                .tag(this)
                .params("insId", new UserInfo(AptitudeDocumentActivity.this).getStringInfo("ins_id"))
                .params("operatorId", Urls.USER_ID)
                .params("registrationName", new Gson().toJson(registrationAptitudeDocumentBeans))
                .params("honorName", new Gson().toJson(honorAptitudeDocumentBeans))
                .execute(new JsonCallback<JECHealthResponse<BaseBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                        ToastUtils.showShortToast("保存成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<BaseBean>> response) {
                        ToastUtils.showShortToast("保存失败，请重试");
                    }
                });
    }

    /**
     * Wraps each path in a File in the same order. That way the upload's file order matches the
     * row order used to match the server's names.
     */
    private List<File> getFiles(List<String> list) {
        List<File> uploadFiles = new ArrayList<>();
        for (String path : list) {
            File file = new File(path);
            uploadFiles.add(file);
        }
        return uploadFiles;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSIONS:
                // The popup opens after the permission dialog only when every requested permission
                // was granted.
                boolean granted = grantResults.length > 0;
                for (int result : grantResults) {
                    granted &= result == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    // bt_save only serves as the anchor view, because the popup shows itself from
                    // its constructor.
                    new PhotoOrVedioPop(AptitudeDocumentActivity.this, bt_save);
                } else {
                    ToastUtils.showShortToast("请打开权限");
                }
                break;
        }
    }

    /**
     * 检测权限之后选择照片或录像
     */
    final void selectPic(AptitudeDocumentView aptitudeDocumentView) {
        // The popup opens only when camera, write-storage and read-storage are all granted.
        // Otherwise all three are requested together under REQUEST_CAMERA_PERMISSIONS.
        if (ActivityCompat.checkSelfPermission(AptitudeDocumentActivity.this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(AptitudeDocumentActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(AptitudeDocumentActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            new PhotoOrVedioPop(AptitudeDocumentActivity.this, bt_save);
        } else {
            //权限还没有授予，需要在这里写申请权限的代码
            ActivityCompat.requestPermissions(AptitudeDocumentActivity.this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSIONS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both results go to mAptitudeDocumentView and are split by type. setPhoto gets the
        // original path at once, while the path later uploaded is the one the compression callback
        // stores.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (type == 1) {
                List<Uri> mSelected = Matisse.obtainResult(data);
                if (imgRegisterlist == null) {
                    imgRegisterlist = new ArrayList<>();
                }
                imgRegisterlist.clear();
                // Each URI is converted and passed to setPhoto in turn, so the row ends up holding
                // the last one.
                for (Uri uri : mSelected) {
                    imgRegisterlist.add(ImageUriUtil.getPhotoPathFromContentUri(AptitudeDocumentActivity.this, uri));
                    mAptitudeDocumentView.setPhoto(ImageUriUtil.getPhotoPathFromContentUri(AptitudeDocumentActivity.this, uri));
                }
                compressImages(imgRegisterlist);

            } else {
                List<Uri> mSelected = Matisse.obtainResult(data);
                if (imgHonorlist == null) {
                    imgHonorlist = new ArrayList<>();
                }
                imgHonorlist.clear();
                for (Uri uri : mSelected) {
                    imgHonorlist.add(ImageUriUtil.getPhotoPathFromContentUri(AptitudeDocumentActivity.this, uri));
                    mAptitudeDocumentView.setPhoto(ImageUriUtil.getPhotoPathFromContentUri(AptitudeDocumentActivity.this, uri));
                }
                compressImages(imgHonorlist);
            }
        }
        if (requestCode == REQUEST_CODE_VEDIO_OR_CAMERA && resultCode == RESULT_OK) {
            if (type == 1) {
                // The camera returns no path here. The picture is the file at filePath that was
                // passed as EXTRA_OUTPUT.
                mAptitudeDocumentView.setPhoto(filePath);
                //打开相机获取得到的图片加入压缩
                if (imgRegisterlist == null) {
                    imgRegisterlist = new ArrayList<>();
                }
                imgRegisterlist.clear();
                imgRegisterlist.add(filePath);
                compressImages(imgRegisterlist);

            } else {
                mAptitudeDocumentView.setPhoto(filePath);
                //打开相机获取得到的图片加入压缩
                if (imgHonorlist == null) {
                    imgHonorlist = new ArrayList<>();
                }
                imgHonorlist.clear();
                imgHonorlist.add(filePath);
                compressImages(imgHonorlist);
            }
        }
    }


    /**
     * Starts one compression per path. Each runs on its own and reports back through the listener
     * set in luBanCompress.
     */
    private void compressImages(List<String> imgList) {
        for (String media : imgList) {
            luBanCompress(media);
        }
    }

    //==============================================================================================
    // 鲁班压缩
    //==============================================================================================

    private void luBanCompress(String localMedia) {
        // Compresses one picture into the app's compress folder with Luban's third gear, and then
        // stores the resulting path on the row.
        final int compressType = type;
        final AptitudeDocumentView compressView = mAptitudeDocumentView;
        Luban.with(this)
                .load(localMedia)
                .putGear(Luban.THIRD_GEAR)
                .setTargetDir(PictureCompressUtil.getCompressJpgFileAbsolutePath(getApplicationContext()))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // type and mAptitudeDocumentView are captured when compression starts, so
                        // the compressed path goes to the row that started this pick.
                        if (compressType == 1) {
                            compressView.setRegistrationPhoto(file.getAbsolutePath());
                        } else {
                            compressView.setHonorPhoto(file.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the uncompressed path is stored instead, so the
                        // row still has a picture to upload.
                        if (compressType == 1) {
                            compressView.setRegistrationPhoto(localMedia);
                        } else {
                            compressView.setHonorPhoto(localMedia);
                        }
                    }
                }).launch();
    }

    @SuppressLint("RestrictedApi")
    private void checkCouldClick() {
        if (upLoadImgRegisterlist.size() > 0 && upLoadImgRegisterlist.size() > 0) {
            bt_save.setEnabled(false);
        } else {
            bt_save.setEnabled(true);
        }
    }

    /**
     * 加载默认数据
     */
    public void setDefaultData() {
        // The bean list is cleared right before its size is checked, so each section always starts
        // with exactly one empty row. The row listeners match those from the add buttons.
        dataHonorList.clear();
        if (dataHonorList.size() == 0) {
            AptitudeDocumentBean dataHonorBean = new AptitudeDocumentBean();
            dataHonorBean.setRegistrationName("");
            dataHonorBean.setRegistrationPhoto("");
            dataHonorList.add(dataHonorBean);
        }

        for (int i = 0; i < dataHonorList.size(); i++) {
            AptitudeDocumentView aptitudeDocumentView = new AptitudeDocumentView(this);
            aptitudeDocumentView.setClickListener(new AptitudeDocumentView.ClickListener() {
                @Override
                public void clickReduce() {
                    if (viewHonorDatas.size() <= 1) {
                        aptitudeDocumentView.clearEdit();
                    } else {
                        ll_honor_credential.removeView(aptitudeDocumentView);
                        viewHonorDatas.remove(aptitudeDocumentView);
                    }
                }

                @Override
                public void clickPhoto() {

                    type = 2;
                    mAptitudeDocumentView = aptitudeDocumentView;
                    selectPic(aptitudeDocumentView);
                }
            });
            viewHonorDatas.add(aptitudeDocumentView);
            ll_honor_credential.addView(aptitudeDocumentView);
        }

        // Registration gets the same single default row, and its photo pick sets type to 1.
        dataRegisterList.clear();
        if (dataRegisterList.size() == 0) {
            AptitudeDocumentBean dataRegisteredBean = new AptitudeDocumentBean();
            dataRegisteredBean.setRegistrationName("");
            dataRegisteredBean.setRegistrationPhoto("");
            dataRegisterList.add(dataRegisteredBean);
        }
        for (int i = 0; i < dataRegisterList.size(); i++) {
            AptitudeDocumentView aptitudeDocumentView = new AptitudeDocumentView(this);
            aptitudeDocumentView.setClickListener(new AptitudeDocumentView.ClickListener() {
                @Override
                public void clickReduce() {
                    if (viewRegisterDatas.size() <= 1) {
                        aptitudeDocumentView.clearEdit();
                    } else {
                        ll_register_credential.removeView(aptitudeDocumentView);
                        viewRegisterDatas.remove(aptitudeDocumentView);
                    }
                }

                @Override
                public void clickPhoto() {
                    type = 1;
                    mAptitudeDocumentView = aptitudeDocumentView;
                    selectPic(aptitudeDocumentView);
                }
            });
            viewRegisterDatas.add(aptitudeDocumentView);
            ll_register_credential.addView(aptitudeDocumentView);
        }
    }

    /**
     * Full-screen popup offering camera, gallery and cancel. Every button dismisses it before
     * acting.
     */
    public class PhotoOrVedioPop extends PopupWindow {

        @SuppressLint("ResourceType")
        public PhotoOrVedioPop(final Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.popup_photo_vedio, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

            // Fills the parent with a transparent background, does not close on outside touches,
            // and is shown from the bottom of the anchor's window.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
            setOutsideTouchable(false);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            update();

            Button btnCamera = view.findViewById(R.id.item_popupwindows_camera);
            Button btnPic = view.findViewById(R.id.item_popupwindows_Photo);
            Button btnCancel = view.findViewById(R.id.item_popupwindows_cancel);

            // Creates a new .jpg path named by the current time in milliseconds, so each capture
            // writes its own file.
            btnCamera.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    //根据外部存储状态选择照片保存路径
                    if (!"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
                        filePath = mContext.getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
                    } else {
                        filePath = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + File.separator + System.currentTimeMillis() + ".jpg";
                    }
                    //创建拍照意图
                    Intent it = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    // 下面两个方法都是根据图片路径创建图片的Uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName()+".fileprovider", new File(filePath));
                    } else {
                        imageUri = Uri.fromFile(new File(filePath));
                    }
                    //将创建照片的Uri传入Intent
                    it.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(it, REQUEST_CODE_VEDIO_OR_CAMERA);
                }
            });
            btnPic.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    // Opens the gallery picker with REQUEST_CODE_CHOOSE and the maxTotal limit;
                    // the result comes back in onActivityResult.
                    PictureSelectorConfig.initImgConfig(AptitudeDocumentActivity.this, REQUEST_CODE_CHOOSE, maxTotal);
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
