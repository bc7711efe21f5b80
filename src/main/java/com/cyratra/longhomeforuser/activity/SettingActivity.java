/*
 * Settings screen that shows the signed-in user's avatar, the app version and rows that depend on
 * the user's role, and handles avatar change, password change, cache clearing, update checks,
 * institution selection, opening-time picking and logout. onCreate wires the click handlers and
 * hides rows by the stored role_code, and most rows go through the shared onClick switch. A new
 * avatar comes from one of two places. From the camera, photo() writes to filePath and
 * onActivityResult copies it into filepath; from the gallery with crop, takeSuccess puts the
 * compressed path into filepath. Both paths end in setPhoto, which uploads filepath and, on
 * success, stores it under "photo" so the next onCreate shows it. The update check fills data,
 * which the confirm button later opens.
 */
package com.cyratra.longhomeforuser.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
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
import com.cyratra.longhomeforuser.dialog.TimePickPop;
import com.cyratra.longhomeforuser.http.DialogCallback;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.jpush.TagAliasOperatorHelper;
import com.cyratra.longhomeforuser.model.ClockBean;
import com.cyratra.longhomeforuser.model.HeadPicEvent;
import com.cyratra.longhomeforuser.model.InstitutionInfoBean;
import com.cyratra.longhomeforuser.model.ServerModel;
import com.cyratra.longhomeforuser.model.UserBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.model.VersionBean;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.PicUtil;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.utils.glide.GlideCatchUtil;
import com.cyratra.longhomeforuser.view.CircleImageView2;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.just.agentweb.AgentWebConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;

import static android.os.Environment.MEDIA_MOUNTED;
import static android.os.Environment.isExternalStorageRemovable;

/**
 * 设置页面
 */

public class SettingActivity extends TakePhotoActivity implements View.OnClickListener {

    /**
     * Preference key whose value is blanked on logout.
     */
    private static final String PASSWORD = "password";

    private Context context;
    private CircleImageView2 am_photo;
    /**
     * Path of the image to upload, set from the camera target in onActivityResult or from the
     * compressed gallery result in takeSuccess, then read by setPhoto and its success callback.
     */
    private String filepath = "";
    /**
     * Camera output URI built in photo(): a content URI from FileProvider on Android 7.0 and
     * later, a file URI below that.
     */
    private Uri imageUri;
    private TextView tv_version;

    /**
     * Request codes passed to requestPermissions by the avatar click handler, one per permission
     * because the handler asks for them one at a time.
     */
    private final static int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private final static int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    /**
     * Request code for the camera intent; onActivityResult acts only on this code, and only with
     * RESULT_OK.
     */
    public static final int REQUEST_CODE_VEDIO_OR_CAMERA = 999;
    private LinearLayout ll_updata;
    /**
     * Latest version returned by the update check, assigned only when the server's edition is
     * newer; the tv_ok handler reads its file link.
     */
    private VersionBean data;
    private TextView tv_content;

    /**
     * File the camera writes to; it is kept in onSaveInstanceState and restored in onCreate so the
     * path survives if the activity is recreated while the camera app is in front.
     */
    private String filePath; //用来获取得到的图片地址
    private TextView tvCache;
    private UserInfo userInfo;
    private RelativeLayout rl_company, rl_name, rl_staff_position, rl_opening_time;
    private RelativeLayout rl_opinion;
    /**
     * Institution passed in the "InstitutionBean" extra; it supplies the start and end times for
     * the opening-time row and may be null.
     */
    private InstitutionInfoBean institutionBean;
    private TextView tv_opening_time;
    /**
     * Created on the first opening-time click and reused afterwards.
     */
    private TimePickPop timePickPop;
    private RelativeLayout select_ins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore filePath first, so a camera result delivered after recreation still points at
        // the photo that was taken.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("filePath");
        }
        setContentView(R.layout.activity_setting);
        userInfo = new UserInfo(this);
        context = this;
        if (getIntent() != null) {
            institutionBean = (InstitutionInfoBean) getIntent().getSerializableExtra("InstitutionBean");
        }
        tv_content = (TextView) findViewById(R.id.tv_content);
        TextView tv_title = (TextView) findViewById(R.id.register_tv_title);
        tv_version = (TextView) findViewById(R.id.tv_version);
        // A lookup failure is only logged and leaves the version label as laid out.
        try {
            tv_version.setText("V" + getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        am_photo = (CircleImageView2) findViewById(R.id.am_photo);
        // A stored value containing "http" is treated as a remote URL and loaded through PicUtil;
        // anything else is treated as a local file path, which is the form setPhoto stores.
        String path = new UserInfo(this).getStringInfo("photo");//获取头像地址
        if (!TextUtils.isEmpty(path)) {
            if (path.contains("http")) {
                PicUtil.setPic(path, am_photo, context);
            } else {
                am_photo.setImageURI(Uri.fromFile(new File(path)));
            }
        }
        am_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permissions are checked one at a time, write first; each click requests at most
                // one missing permission, and the picker popup opens only on a click where both
                // are already granted.
                if(ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(SettingActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                }else if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(SettingActivity.this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},READ_EXTERNAL_STORAGE_REQUEST_CODE);
                }else {
                    new PopupWindows(context,am_photo);
                }
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText("设置");
        findViewById(R.id.change_pwd).setOnClickListener(this);  //修改密码
        select_ins = (RelativeLayout) findViewById(R.id.select_ins);
        // The institution selector is made visible only when Urls.insBeanList is non-null;
        // otherwise it keeps the visibility from the layout.
        if (Urls.insBeanList != null) {
            select_ins.setVisibility(View.VISIBLE);
        }
        select_ins.setOnClickListener(this);
        RelativeLayout cache = (RelativeLayout) findViewById(R.id.cache);
        cache.setOnClickListener(this);
        RelativeLayout rlVersion = (RelativeLayout) findViewById(R.id.rl_version);
        rlVersion.setOnClickListener(this);
        rl_opening_time = (RelativeLayout) findViewById(R.id.rl_opening_time);
        tv_opening_time = (TextView) findViewById(R.id.tv_opening_time);
        // Shows "start-end" when a start time exists and an empty label otherwise; without an
        // institution the layout text stays.
        if (institutionBean != null) {
            if(!TextUtils.isEmpty(institutionBean.getStarttime())){
                tv_opening_time.setText(institutionBean.getStarttime() + "-" + institutionBean.getEndtime());
            }else {
                tv_opening_time.setText("");
            }
        }
        rl_name = (RelativeLayout) findViewById(R.id.rl_name);
        rl_company = (RelativeLayout) findViewById(R.id.rl_company);
        rl_staff_position = (RelativeLayout) findViewById(R.id.rl_staff_position);
        rl_opinion = (RelativeLayout) findViewById(R.id.rl_opinion);
        // Role codes 9 and 10 hide the name, company, position and feedback rows and force the
        // cache and version rows visible.
        if ("9".equals(userInfo.getStringInfo("role_code")) || "10".equals(userInfo.getStringInfo("role_code"))) {
            rl_name.setVisibility(View.GONE);
            rl_company.setVisibility(View.GONE);
            rl_staff_position.setVisibility(View.GONE);
            cache.setVisibility(View.VISIBLE);
            rlVersion.setVisibility(View.VISIBLE);
            rl_opinion.setVisibility(View.GONE);
        }

        // Role codes 15 and 16 hide the institution, cache, version and opening-time rows, and
        // fetch name, company and position from the server through initData instead.
        if ("16".equals(userInfo.getStringInfo("role_code")) || "15".equals(userInfo.getStringInfo("role_code"))) {
            select_ins.setVisibility(View.GONE);
            cache.setVisibility(View.GONE);
            rlVersion.setVisibility(View.GONE);
            rl_opening_time.setVisibility(View.GONE);
            // initData runs before tv_name, tv_company and tv_staff_position are looked up below;
            // OkGo delivers the callback on the main thread once the response arrives, after
            // onCreate has returned, so those fields are set by then.
            initData();
        }
        ll_updata = (LinearLayout) findViewById(R.id.ll_updata);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.rl_opinion).setOnClickListener(this);
        rl_opening_time.setOnClickListener(this);
        tvCache = (TextView) findViewById(R.id.tv_cache);
        findViewById(R.id.as_exit).setOnClickListener(this);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_company = (TextView) findViewById(R.id.tv_company);
        tv_staff_position = (TextView) findViewById(R.id.tv_staff_position);

    }

    private TextView tv_name;
    private TextView tv_company;
    private TextView tv_staff_position;

    /**
     * Returns the versionName of the running package, looked up with flags 0; it throws if the
     * package can't be found, and both callers catch that.
     */
    private String getVersionName() throws Exception {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是当前应用的包名
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        String version = packInfo.versionName;//版本号
        return version;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_pwd:   //修改密码
                startActivity(new Intent(context, RegisteredAndForgetPasswordActivity.class).putExtra("type", "0"));
                break;
            case R.id.cache:
                // Clears the web view disk cache first and Glide's disk cache second; the toast
                // reports only the boolean from the Glide clean.
                AgentWebConfig.clearDiskCache(getApplicationContext());
                boolean b = GlideCatchUtil.getInstance().cleanCatchDisk();
                if (b) {
                    ToastUtils.showShortToast("清除缓存成功");
                } else {
                    ToastUtils.showShortToast("清除缓存失败");
                }
                break;
            case R.id.as_exit:  //退出
                // Logout resets the edit flags in Urls, blanks the saved password, clears the push
                // tags and replaces the application's user with an empty UserBean. It then opens
                // the login screen, finishes the work-table and community screens if they are
                // alive, and finishes this screen last.
                Urls.CanEdit = true;
                Urls.isCanEdit = true;
                UserInfo sp = new UserInfo(context);
                sp.setUserInfo(PASSWORD, "");
                clearTag();
                MyApplication.setUb(new UserBean());
                startActivity(new Intent(context, LoginByPhoneActivity.class));
                //结束工作台
                if (WorkTableActivity.instance != null) {
                    WorkTableActivity.isExit = false;
                    WorkTableActivity.instance.finish();
                    // Nulling the static reference after finish means later checks see no live
                    // instance, and the finished activity is no longer held.
                    WorkTableActivity.instance = null;
                }
                if (CommunityActivity.instance != null) {
                    CommunityActivity.isExit = false;
                    CommunityActivity.instance.finish();
                    CommunityActivity.instance = null;
                }
                finish();
                break;
            case R.id.tv_cancel:
                ll_updata.setVisibility(View.GONE);
                break;
            case R.id.tv_ok:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // data is assigned only when the update check finds a newer version, which is also
                // the only case where the code makes ll_updata visible; the file URL is opened
                // with ACTION_VIEW so whatever app handles it can fetch it.
                Uri content_url = Uri.parse(data.getFile());
                intent.setData(content_url);
                startActivity(intent);
                break;
            case R.id.rl_version:
                try {
                    getVision();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_opinion:
                startActivity(new Intent(context, SubmiOpinionActivity.class));
                break;
            case R.id.select_ins:
                startActivity(new Intent(context, SelectInsActivity.class));
                break;

            case R.id.rl_opening_time:
                // The popup and its listeners are built on the first click, and showAtLocation is
                // called on later clicks; every click dims the window to 0.5, and dismissal
                // restores 1.0.
                if (timePickPop == null) {
                    timePickPop = new TimePickPop(this, tv_opening_time);
                    timePickPop.setOnSelectListener(new TimePickPop.OnSelectListener() {
                        @Override
                        public void onSelect(String start_time, String end_time) {
                            // Writes the picked times as "start-end", the same format onCreate
                            // uses.
                            tv_opening_time.setText(start_time + "-" + end_time);
                        }
                    });
                    timePickPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (SettingActivity.this != null) {
                                setBackgroundAlpha(SettingActivity.this,1.0f);
                            }
                        }
                    });
                } else {
                    timePickPop.showAtLocation(tv_opening_time, Gravity.BOTTOM, 0, 0);
                }
                setBackgroundAlpha(this,0.5f);
                break;
        }

    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    private void setBackgroundAlpha(Activity activity,float bgAlpha) {
        // Alpha 1 clears FLAG_DIM_BEHIND and any other value adds it; for example, 0.5f while the
        // time picker is open halves the window alpha and dims behind it, and the dismiss call
        // with 1.0f undoes both.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }


    private void getVision() throws Exception {
        // Sends the installed versionName as the "version" parameter; the request is tagged with
        // this activity and uses a DialogCallback bound to it.
        OkGo.<JECHealthResponse<VersionBean>>get("http://openapi.app.example/api/TPlatformAppVersion/GetLastest")
                .tag(this)
                .params("version", getVersionName())
                .execute(new DialogCallback<JECHealthResponse<VersionBean>>(this) {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<VersionBean>> response) {
                        String currentVersion;
                        String newVersion;
                        try {
                            currentVersion = getVersionName();
                            newVersion = response.body().data.getEdition();
                            // A compareVersion result below zero is taken to mean the server
                            // edition is newer, so the release notes are shown in ll_updata and
                            // the response is kept in data; any other result shows a toast saying
                            // the app is up to date.
                            int isUp = StringUtil.compareVersion(currentVersion, newVersion);

                            if (isUp < 0) {
                                data = response.body().data;
                                tv_content.setText(data.getContent());
                                ll_updata.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtils.showShortToast("已经是最新版本了");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<VersionBean>> response) {
                        super.onError(response);
                        ToastUtils.showShortToast("检查更新失败");
                    }
                });
    }

    private void clearTag() {
        // Builds a clean action for the push tags; the shared static sequence is incremented first
        // so that this call passes a new sequence number to handleAction.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_CLEAN;
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    private CropOptions getCropOptions() {
        // Aspect 400:400 gives a square crop, and setWithOwnCrop makes the library's own cropper
        // do it.
        int height = Integer.parseInt("400");
        int width = Integer.parseInt("400");
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(true);// 使用自带裁剪工具
        return builder.create();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Log.i("photo", new Gson().toJson(result));
        // Only the first image is used, and its compressed path rather than the original, because
        // configCompress turns compression on before the pick.
        filepath = result.getImages().get(0).getCompressPath();
        setPhoto();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filePath", filePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_VEDIO_OR_CAMERA:
                if (resultCode == RESULT_OK) {
                    // Copy the camera target into the upload path; filePath was restored in
                    // onCreate if the activity was recreated in the meantime.
                    filepath = filePath;
                    setPhoto();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 压缩配置
     */
    private void configCompress(TakePhoto takePhoto) {
        // Passes 204800 to setMaxSize with reserve-raw turned off before the gallery pick.
        int size = Integer.parseInt("204800");
        CompressConfig config;
        config = new CompressConfig.Builder().setMaxSize(size).enableReserveRaw(false).create();
        takePhoto.onEnableCompress(config, false);
    }

    /**
     * 配置选择图片来源
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Use the library's own gallery picker rather than the system one.
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * Uploads filepath as the multipart "avatar" file along with Urls.USER_ID. Only on success
     * does it change the image, store the path under "photo" and broadcast a HeadPicEvent through
     * EventUtil; on failure it only shows a toast.
     */
    private void setPhoto() {
        OkGo.<JECHealthResponse<ServerModel>>post("http://openapi.app.example/api/TSysUser/UpdatePhoto")
                .tag(context)
                .params("userId", Urls.USER_ID)
                .params("avatar", new File(filepath))
                .execute(new DialogCallback<JECHealthResponse<ServerModel>>(this) {

                    @Override
                    public void onSuccess(Response<JECHealthResponse<ServerModel>> response) {
                        am_photo.setImageURI(Uri.fromFile(new File(filepath)));
                        UserInfo userInfo = new UserInfo(SettingActivity.this);
                        userInfo.setUserInfo("photo", filepath);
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
     * Full-screen sheet offering camera, gallery or cancel; the constructor inflates, animates and
     * shows it at once, so creating an instance is all a caller needs to do.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(final Context mContext, View parent) {

            View view = View
                    .inflate(mContext, R.layout.item_popupwindows2, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));
            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            setOutsideTouchable(false);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            update();
            Button item_popupwindows_camera = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            Button item_popupwindows_Photo = (Button) view
                    .findViewById(R.id.item_popupwindows_Photo);
            Button item_popupwindows_cancel = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);
            item_popupwindows_camera.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Dismiss before launching so the sheet is not left showing when the camera or
                    // gallery returns.
                    dismiss();
                    photo();
                }
            });
            item_popupwindows_Photo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    // Crop output goes to a file named with the current milliseconds under a temp
                    // folder on external storage, and the folder is created if needed. Compression
                    // and gallery options are set on the TakePhoto instance before picking, and
                    // the result arrives in takeSuccess.
                    File file = new File(Environment.getExternalStorageDirectory(),
                            "/temp/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                    Uri imageUri = Uri.fromFile(file);
                    TakePhoto takePhoto = getTakePhoto();
                    configCompress(takePhoto);//配置对照片的处理
                    configTakePhotoOption(takePhoto); //配置是否使用系统的图库
                    takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
                }
            });
            item_popupwindows_cancel
                    .setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
        }
    }

    /**
     * Starts the camera with an output file; the result comes back in onActivityResult under
     * REQUEST_CODE_VEDIO_OR_CAMERA.
     */
    public void photo() {
        // 存放照片的文件夹
        if ((MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !isExternalStorageRemovable())) {
            // Uses the app-specific external pictures folder when storage is mounted or not
            // removable, and the internal files folder otherwise, with a name of the current
            // milliseconds plus ".jpg".
            filePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + File.separator + System.currentTimeMillis() + ".jpg";

        } else {
            filePath = context.getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
        }
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", new File(filePath));
        } else {
            imageUri = Uri.fromFile(new File(filePath));
        }

        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intentCamera, REQUEST_CODE_VEDIO_OR_CAMERA);
    }

    /**
     * Fetches the profile for the stored user_id and fills the name, company and position labels;
     * an error leaves them unchanged.
     */
    private void initData() {
        OkGo.<JECHealthResponse<ClockBean>>get(Urls.GetInfo)
                .params("userId", userInfo.getStringInfo("user_id"))
                .execute(new JsonCallback<JECHealthResponse<ClockBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ClockBean>> response) {
                        tv_name.setText(response.body().data.getUserInfo().getName());
                        tv_company.setText(response.body().data.getUserInfo().getInsName());
                        tv_staff_position.setText(response.body().data.getUserInfo().getPosition());
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ClockBean>> response) {
                        super.onError(response);
                    }
                });
    }

}
