/*
 * Settings screen where the signed-in user can open password change, log out, or replace their
 * avatar. Tapping the avatar checks storage permissions, then opens a bottom popup that offers
 * camera or gallery. The camera path writes to a timestamped file held in filePath, which survives
 * recreation through the saved state and is copied into filepath in onActivityResult. The gallery
 * path goes through TakePhoto with a square crop and compression, and takeSuccess puts the
 * compressed path into filepath. Both paths end in setPhoto, which uploads filepath and only then
 * shows and stores it.
 */
package com.cyratra.longhomeforuser.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.cyratra.longhomeforuser.MyApplication;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.login.LoginByPhoneActivity;
import com.cyratra.longhomeforuser.activity.login.RegisteredAndForgetPasswordActivity;
import com.cyratra.longhomeforuser.http.DialogCallback;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.jpush.TagAliasOperatorHelper;
import com.cyratra.longhomeforuser.model.HeadPicEvent;
import com.cyratra.longhomeforuser.model.ServerModel;
import com.cyratra.longhomeforuser.model.UserBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.PicUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.CircleImageView2;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

/**
 * 设置亲情端界面
 */
public class KinSettingActivity extends TakePhotoActivity implements
        OnClickListener {
    /**
     * UserInfo key for the stored password; logout overwrites it with an empty string.
     */
    private static final String PASSWORD = "password";
    private CircleImageView2 am_photo;
    /**
     * Camera output path chosen in photo(); saved in onSaveInstanceState and restored in onCreate
     * so a recreated activity still knows which file the camera wrote.
     */
    private String filePath;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    /**
     * Handed to the camera as EXTRA_OUTPUT: a FileProvider content URI on Android 7.0 and later, a
     * plain file URI before.
     */
    private Uri imageUri;
    /**
     * Starts the camera in photo() and is matched in onActivityResult, so only camera results are
     * uploaded there.
     */
    public final static int REQUEST_CODE_VEDIO_OR_CAMERA = 999;
    /**
     * Path that setPhoto uploads, filled either from the compressed gallery image in takeSuccess
     * or from filePath after the camera returns.
     */
    private String filepath = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onActivityResult runs after onCreate on recreation, so restoring here lets the camera
        // branch find its file.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("filePath");
        }
        setContentView(R.layout.kin_setting_activity);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("设置");
        ((RelativeLayout) findViewById(R.id.change_pwd)).setOnClickListener(this);
        findViewById(R.id.as_exit).setOnClickListener(this);
        am_photo = (CircleImageView2) findViewById(R.id.am_photo);
        String photo = new UserInfo(this).getStringInfo("photo");
        if (!TextUtils.isEmpty(photo)){
            // Remote URLs are loaded through PicUtil; anything else is treated as a local file,
            // which is what setPhoto saves after a successful upload.
            if (photo.contains("http")){
                PicUtil.setPic(photo,am_photo,this);
            }else {
                am_photo.setImageURI(Uri.fromFile(new File(photo)));
            }
        }
        am_photo.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Write permission is checked before read, and each tap requests at most one of
                // them; the popup only opens once both are granted.
                if (ContextCompat.checkSelfPermission(
                        KinSettingActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            KinSettingActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_STORAGE_REQUEST_CODE
                    );
                } else if (ContextCompat.checkSelfPermission(
                        KinSettingActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            KinSettingActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            READ_EXTERNAL_STORAGE_REQUEST_CODE
                    );
                } else {
                    new PopupWindows(KinSettingActivity.this, am_photo);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 修改密码
            case R.id.change_pwd:
                Intent intent = new Intent(this,RegisteredAndForgetPasswordActivity.class).
                        putExtra("type","0");
                startActivity(intent);
                break;
            // 退出登录
            case R.id.as_exit:

                // Logout clears the saved password, cleans the push tags, replaces the cached
                // UserBean with an empty one and opens the phone login screen.
                UserInfo ui = new UserInfo(this);
                ui.setUserInfo(PASSWORD, "");
                clearTag();
                MyApplication.setUb(new UserBean());
                startActivity(new Intent(KinSettingActivity.this,LoginByPhoneActivity.class));

                // Other open main screens are finished and their static instance cleared, so later
                // null checks no longer see a live activity; their isExit flag is set to false
                // first.
                if (WorkTableActivity.instance!=null){
                    WorkTableActivity.isExit=false;
                    WorkTableActivity.instance.finish();
                    WorkTableActivity.instance = null;
                }

                if (CommunityActivity.instance!=null){
                    CommunityActivity.isExit = false;
                    CommunityActivity.instance.finish();
                    CommunityActivity.instance = null;
                }

                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the camera path before delegating to super so it is part of the saved state.
        outState.putString("filePath", filePath);
        super.onSaveInstanceState(outState);
    }

    private void clearTag() {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // 清除所有推送标签
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_CLEAN;
        // The sequence is incremented before the call so this clean operation gets its own number.
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().
                handleAction(getApplicationContext(),
                        TagAliasOperatorHelper.sequence,
                        tagAliasBean);
    }

    private CropOptions getCropOptions() {
        // Both aspects are 400, so the crop ratio is 400:400, a square.
        int height = Integer.parseInt("400");
        int width = Integer.parseInt("400");

        CropOptions.Builder builder = new CropOptions.Builder();

        builder.setAspectX(width).setAspectY(height);
        // Uses TakePhoto's own cropper rather than another app's.
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * Full-screen popup anchored at the bottom of the given view, with camera, gallery and cancel
     * buttons; it shows itself from the constructor.
     */
    public class PopupWindows extends PopupWindow {
        public PopupWindows(final Context mContext, View parent) {

            View view = View
                    .inflate(mContext, R.layout.item_popupwindows2, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));

            setWidth(LayoutParams.FILL_PARENT);
            setHeight(LayoutParams.FILL_PARENT);
            // A background drawable is set along with the size, and outside touches are turned
            // off.
            setBackgroundDrawable(new BitmapDrawable());
            setOutsideTouchable(false);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            update();

            Button btn_camera = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            Button btn_pic = (Button) view
                    .findViewById(R.id.item_popupwindows_Photo);
            Button btn_cancel = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);

            btn_camera.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The popup is dismissed before the camera is launched so it is gone when the
                    // user returns.
                    dismiss();
                    photo();

                }
            });

            btn_pic.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                    // Crop output goes to a timestamped jpg under a temp folder in external
                    // storage; the folder is created first if it does not exist.
                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists())
                        file.getParentFile().mkdirs();
                    Uri imageUri = Uri.fromFile(file);

                    TakePhoto takePhoto = getTakePhoto();
                    // Compression and picker options must be set on this TakePhoto instance before
                    // the pick so they apply to it.
                    configCompress(takePhoto);
                    configTakePhotoOption(takePhoto);
                    //有裁剪
                    takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());

                }
            });

            btn_cancel.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }

    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    // 执行经过压缩以及裁剪事件
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Log.i("photo", new Gson().toJson(result));
        // Only the first returned image is used, and its compressed path becomes the upload
        // source.
        filepath = result.getImages().get(0).getCompressPath();
        setPhoto();
    }

    //压缩
    private void configCompress(TakePhoto takePhoto) {
        // The size limit passed to the compressor is 204800, which is 200 × 1024.
        int maxSize = Integer.parseInt("204800");
        CompressConfig config;
        config = new CompressConfig.Builder().setMaxSize(maxSize)
                .enableReserveRaw(false)
                .create();
        takePhoto.onEnableCompress(config, false);
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses the library's own gallery picker.
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }


    /**
     * Uploads the file at filepath for the current user. Only on success does it show the image,
     * save the local path as "photo" (read again in onCreate) and post HeadPicEvent for other
     * screens. A failed upload is reported with a toast and the screen stays open.
     */
    private void setPhoto() {
        // Sends the user id and the image file as form parameters; the request is tagged with this
        // activity.
        PostRequest r = OkGo.<JECHealthResponse<ServerModel>>post("http://openapi.example/api/TSysUser/UpdatePhoto")
                .tag(this)
                .params("userId", Urls.USER_ID)
                .params("avatar", new File(filepath));
        r.execute(new DialogCallback<JECHealthResponse<ServerModel>>(this) {
            @Override
            public void onSuccess(Response<JECHealthResponse<ServerModel>> response) {
                am_photo.setImageURI(Uri.fromFile(new File(filepath)));
                new UserInfo(KinSettingActivity.this).setUserInfo("photo",filepath);
                EventUtil.post(new HeadPicEvent(filepath));
            }

            @Override
            public void onError(Response<JECHealthResponse<ServerModel>> response) {
                super.onError(response);
                ToastUtils.showShortToast("头像上传失败");
            }
        });
    }

    /**
     * 拍照返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super is called first so the TakePhotoActivity base can handle its own gallery and crop
        // results; only a successful camera result is uploaded here.
        if (requestCode == REQUEST_CODE_VEDIO_OR_CAMERA && resultCode == RESULT_OK) {

            filepath = filePath;
            setPhoto();

        }
    }

    /**
     * 调用安卓原生的相机程序
     */
    public void photo(){

        // 拍照写入的路径，先获取路径

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            // Uses the app's external pictures folder when storage is mounted or not removable,
            // otherwise internal files; the name is the current millisecond time plus .jpg.
            filePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath()
                    + File.separator + System.currentTimeMillis() + ".jpg";
        } else {
            filePath = getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
        }

        // 启动系统相机拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // 图片存放位置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0 a file URI cannot be passed to another app, so the camera gets a
            // content URI; the authority is the package name followed by ".fileprovider".
            imageUri = FileProvider.getUriForFile(
                    this.getApplicationContext(),
                    this.getApplicationContext().getPackageName() + ".fileprovider",
                    new File(filePath));
        } else {
            imageUri = Uri.fromFile(new File(filePath));
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CODE_VEDIO_OR_CAMERA);
    }


}
