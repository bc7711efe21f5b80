/*
 * Lets the user edit an institution's person-in-charge name and business-licence image, then saves
 * both to the server. The form is pre-filled from the InstitutionInfoBean in the intent. Tapping
 * the image checks permissions and opens a popup offering camera capture or gallery selection. The
 * chosen image comes back through onActivityResult, is shown in iv_pic, and is compressed with
 * Luban into upLoadImgList. On save, a compressed file is uploaded first and its returned file
 * name becomes organizationPic; then the update request sends the name and picture and closes the
 * screen on success.
 */
package com.cyratra.longhomeforuser.activity;

import android.Manifest;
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
import android.view.animation.Animation;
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
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.DynamicPicBean;
import com.cyratra.longhomeforuser.model.InstitutionInfoBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.ImageUriUtil;
import com.cyratra.longhomeforuser.utils.PictureCompressUtil;
import com.cyratra.longhomeforuser.utils.PictureSelectorConfig;
import com.cyratra.longhomeforuser.utils.ToastUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class QualityCertificationActivity extends BaseActivity{
    /**
     * Request code for the combined camera and storage permission request; it is matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA_PERMISSIONS =    200;
    public static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Request code for the camera capture intent, kept distinct from REQUEST_CODE_CHOOSE so
     * onActivityResult can tell the two sources apart.
     */
    public static final int REQUEST_CODE_VEDIO_OR_CAMERA = 999;//拍摄的requestCode

    /**
     * Read from the "InstitutionBean" intent extra in onCreate; initView calls its getters
     * directly, so the extra must be present.
     */
    private InstitutionInfoBean institutionBean;
    private EditText et_charge_name;
    private TextView tv_example;
    private TextView tv_center_name;
    private ImageView iv_pic;
    /**
     * Local source paths of the current selection; each activity result clears it before refilling
     * it.
     */
    private List<String> imgList;
    /**
     * Target path for the camera app's output; it is set just before capture starts and read back
     * in onActivityResult.
     */
    private String filePath;
    private Uri imageUri;
    /**
     * Server-side name of the licence image: it starts from the bean's value and is replaced by
     * the upload response; an empty value blocks saving unless a new image is pending.
     */
    private String organizationPic;
    /**
     * Maximum number of images the gallery picker allows, passed to PictureSelectorConfig.
     */
    private int maxTotal=1;
    private List<File> upLoadFile;
    /**
     * Compressed image paths waiting for upload; each compression success clears it first, so it
     * holds at most one path.
     */
    private List<String> upLoadImgList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_certification);
        institutionBean = (InstitutionInfoBean) this.getIntent().getSerializableExtra("InstitutionBean");
        if (savedInstanceState != null) {
            // Restores the capture path when the activity is recreated, for example while the
            // camera app is in front, so the capture result can still find the file.
            filePath = savedInstanceState.getString("filePath");
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending capture path so the restore in onCreate can recover it.
        outState.putString("filePath", filePath);
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("资质认证");
        tv_example = (TextView) findViewById(R.id.tv_example);
        et_charge_name = (EditText) findViewById(R.id.et_charge_name);
        tv_center_name = (TextView) findViewById(R.id.tv_center_name);

        // Fields are filled only when the bean has a non-empty value, so the layout's defaults
        // stay otherwise.
        if (!TextUtils.isEmpty(institutionBean.getName())) {
            tv_center_name.setText(institutionBean.getName());
        }
        if (!TextUtils.isEmpty(institutionBean.getCharge_man())) {
            et_charge_name.setText(institutionBean.getCharge_man());
        }
        // An existing licence hides the example hint and seeds organizationPic, so saving works
        // without picking a new image.
        if (!TextUtils.isEmpty(institutionBean.getOrganization_pic())) {
            tv_example.setVisibility(View.GONE);
            organizationPic = institutionBean.getOrganization_pic();
        }
        iv_pic = (ImageView) findViewById(R.id.iv_pic);
        iv_pic.setOnClickListener(view -> {
           selectPic();
        });
        // The displayed image comes from the URL field, while organizationPic holds the separate
        // name field that is sent back on save.
        if (!TextUtils.isEmpty(institutionBean.getOrganization_pic_url())) {
            Glide.with(this).load(institutionBean.getOrganization_pic_url()).into(iv_pic);
        }
        findViewById(R.id.bt_save).setOnClickListener(view -> {
            // Compression runs asynchronously, so upLoadImgList fills only after Luban reports
            // success. Example: a freshly compressed photo takes the upload branch; with no new
            // photo and no stored name a toast asks for the licence; with a stored name only the
            // update request is sent.
            if(upLoadImgList.size()>0){
                httpImg();
            }else if(TextUtils.isEmpty(organizationPic)){
                ToastUtil.showShort(getApplicationContext(),"请提供营业执照");
            }else{
                httpUpdateOrganization();
            }
        });
    }
    /**
     * Uploads every file in upLoadImgList under the multipart field "file" and, on success, chains
     * straight into the update request.
     */
    private void httpImg() {
        OkGo.<JECHealthResponse<DynamicPicBean>>post(Urls.UpdateOpenImg)//
                .tag(this)//
                .addFileParams("file", getFiles(upLoadImgList))
                .execute(new JsonCallback<JECHealthResponse<DynamicPicBean>>() {

                     @Override
                    public void onError(Response<JECHealthResponse<DynamicPicBean>> response) {

                    }

                    @Override
                    public void onSuccess(Response<JECHealthResponse<DynamicPicBean>> response) {
                        // The returned file name replaces the old organizationPic, so the update
                        // request that follows points to the new upload.
                        organizationPic=response.body().data.getFileName();
                        httpUpdateOrganization();
                    }

                });
    }
    /**
     * Sends the institution id from stored user info ("ins_id"), the trimmed charge name, the
     * picture name and the operator id. A success shows a toast and finishes the activity.
     */
    private void httpUpdateOrganization() {
        OkGo.<JECHealthResponse<BaseBean>>post(Urls.UpdateOrganization)//
                .tag(this)//
                .params("id", new UserInfo(this).getStringInfo("ins_id"))
                .params("chargeMan", et_charge_name.getText().toString().trim())
                .params("organizationPic", organizationPic)
                .params("operatorId",Urls.USER_ID)
                .execute(new JsonCallback<JECHealthResponse<BaseBean>>() {

                    @Override
                    public void onError(Response<JECHealthResponse<BaseBean>> response) {

                    }

                    @Override
                    public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                        ToastUtil.showShort(getApplicationContext(),"保存成功");
                        finish();
                    }
                });
    }
    /**
     * Converts each path into a File in the same order; an empty list yields an empty list.
     */
    private List<File> getFiles(List<String> upLoadImgList) {
        List<File> upLoadFile = new ArrayList<>();
        for (String img : upLoadImgList) {
            upLoadFile.add(new File(img));
        }
        return upLoadFile;
    }
    /**
     * 选择图片
     */
    private void selectPic() {
        // The popup opens only when camera, write-storage and read-storage are all granted.
        // Otherwise all three are requested together with request code REQUEST_CAMERA_PERMISSIONS.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {

            // All three permissions are already granted here, so the picker popup opens
            // immediately, anchored to the image view.
            new PhotoOrVedioPop(this, iv_pic);

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSIONS);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result, which belongs to CAMERA in the request order, is checked
        // before the popup opens.
        if (requestCode == REQUEST_CAMERA_PERMISSIONS) {
            //判断是否授权通过
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new PhotoOrVedioPop(this, iv_pic);
            } else {
                ToastUtils.showShortToast("请打开权限");
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: each returned content URI is turned into a file path for compression.
        // Every URI loads into the same view, so the last one stays visible; with maxTotal 1 there
        // is only one.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            tv_example.setVisibility(View.GONE);
            List<Uri> mSelected = Matisse.obtainResult(data);
            if (imgList == null) {
                imgList = new ArrayList<>();
            }
            imgList.clear();
            for (Uri uri : mSelected) {
                // Converting the URI to a path is needed because Luban and the later File upload
                // both work on file paths.
                imgList.add(ImageUriUtil.getPhotoPathFromContentUri(QualityCertificationActivity.this, uri));
                Glide.with(this).load(uri).into(iv_pic);
            }
            compressImages(imgList);
        }
        // Camera result: the photo was written to filePath through EXTRA_OUTPUT, so the returned
        // intent data is not read.
        if (requestCode == REQUEST_CODE_VEDIO_OR_CAMERA && resultCode == RESULT_OK) {
            tv_example.setVisibility(View.GONE);
            Glide.with(this).load(filePath).into(iv_pic);
            if (imgList == null) {
                imgList = new ArrayList<>();
            }
            imgList.clear();
            imgList.add(filePath);
            compressImages(imgList);
        }
    }
    /**
     * Starts one asynchronous compression per path and does not wait for them; results arrive in
     * luBanCompress's listener.
     */
    private void compressImages(List<String> imgList) {
        for (String s : imgList){
            luBanCompress(s);
        }

    }
    /**
     * Compresses one image at Luban's THIRD_GEAR level into the directory given by
     * PictureCompressUtil and records the output path for upload.
     */
    private void luBanCompress(String localMedia) {

        //根据文件压缩
        Luban.with(this)
                .load(localMedia)                   //传人要压缩的图片
                .putGear(Luban.THIRD_GEAR)      //设定压缩档次
                .setTargetDir(PictureCompressUtil.getCompressJpgFileAbsolutePath(getApplicationContext()))                        //缓存压缩图片路径
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() { }

                    @Override
                    public void onSuccess(File file) {
                        // Clearing before adding means only the most recent successful compression
                        // is uploaded.
                        upLoadImgList.clear();
                        upLoadImgList.add(file.getAbsolutePath());
                    }
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩图片出现问题时调用
                        ToastUtil.showShort(getApplicationContext(),"图片压缩失败，请重新选择");
                    }
                }).launch();    //启动压缩
    }
    /**
     * Non-static inner class so its buttons can set the activity's filePath and imageUri and call
     * its startActivityForResult. The constructor builds the popup and shows it at once.
     */
    public class PhotoOrVedioPop extends PopupWindow {

        public PhotoOrVedioPop(Context context, View v) {

            // 包含拍摄和相册选择
            final View view = View.inflate(context, R.layout.popup_photo_vedio, null);
            // The whole content fades in while the inner panel ll_popup slides up from the bottom.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_ins);
            view.startAnimation(animation);
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2);
            ll_popup.startAnimation(animation1);
            // The popup fills the screen on a transparent background, and outside touches are not
            // treated as dismissing it, so one of the three buttons closes it.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            setBackgroundDrawable(new ColorDrawable(
                    ContextCompat.getColor(context, R.color.transparent)));
            setOutsideTouchable(false);
            setContentView(view);
            // Shown at the bottom of the anchor's window before update() applies the soft-input
            // mode set after showing.
            showAtLocation(v, Gravity.BOTTOM, 0, 0);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            update();

            Button bt_select_camera = (Button) view.findViewById(R.id.item_popupwindows_camera);
            Button bt_select_photo_pic = (Button) view.findViewById(R.id.item_popupwindows_Photo);
            Button bt_cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);

            bt_select_camera.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    // Uses the app's external Pictures directory when storage is mounted or not
                    // removable, and the internal files directory otherwise. The name is the
                    // current time in milliseconds, e.g. "<dir>/Pictures/1234567890123.jpg".
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                        // getExternalFilesDir is app-specific, so writing there needs no extra
                        // storage permission on newer platforms.
                        filePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + File.separator + System.currentTimeMillis() + ".jpg";//创建文件路径
                    } else {
                        filePath = context.getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
                    }

                    //启动界面并拍摄
                    Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // From SDK 24 the camera app gets a FileProvider content URI whose authority
                    // is the package name + ".fileprovider". That authority must match the
                    // provider declared in the manifest. Below 24 a plain file URI is
                    // passed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", new File(filePath));
                    } else {
                        imageUri = Uri.fromFile(new File(filePath));
                    }
                    intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // The result returns to this activity's onActivityResult, because the popup
                    // calls the outer class's method.
                    startActivityForResult(intentFromCapture, REQUEST_CODE_VEDIO_OR_CAMERA);
                }
            });

            bt_select_photo_pic.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    //启动图片界面
                    PictureSelectorConfig.initImgConfig(QualityCertificationActivity.this,REQUEST_CODE_CHOOSE,maxTotal);
                }
            });
            bt_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });


        }
    }

}
