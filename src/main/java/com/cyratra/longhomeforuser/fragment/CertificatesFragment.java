/*
 * Runs the certificate step of a staff form. It shows a vertical list of certificate rows, each
 * with a name and one photo. Each photo is taken or picked, compressed and uploaded on its own,
 * and the rows are then posted together with the staff fields held by the host AddStaffActivity.
 * Tapping a row's photo stores that row in mAptitudeDocumentView, checks permissions and opens
 * PhotoOrVedioPop; the camera result arrives in onActivityResult and a picker result in
 * setResultData, both feeding luBanCompress and then httpRegisterImg, which writes the server file
 * name back into the row. A NextStepEvent carrying "2" validates the rows and calls
 * httpCertificates, and viewRegisterDatas is kept in step with the children of
 * ll_register_credential.
 */
package com.cyratra.longhomeforuser.fragment;

import static android.app.Activity.RESULT_OK;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.AddStaffActivity;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.AptitudeDocumentBean;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.DynamicPicBean;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.ImageUriUtil;
import com.cyratra.longhomeforuser.utils.PictureCompressUtil;
import com.cyratra.longhomeforuser.utils.PictureSelectorConfig;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.AptitudeDocumentView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 证件列表
 */

public class CertificatesFragment extends Fragment {
    /**
     * Container whose children are the certificate rows; rows are added to and removed from it
     * together with viewRegisterDatas.
     */
    private LinearLayout ll_register_credential;
    /**
     * Add-row button; also the anchor the photo popup is shown against, and hidden when
     * Urls.CanEdit is false.
     */
    private ImageView iv_add_register;

    /**
     * Host activity, set in onActivityCreated; supplies the staff fields, the add/update type and
     * the loaded staff details.
     */
    private AddStaffActivity addStaffActivity;

    /**
     * Rows on screen, in display order; validation and submission read only this list, so a row
     * missing from it is neither checked nor sent.
     */
    private List<AptitudeDocumentView> viewRegisterDatas = new ArrayList<>();
    /**
     * Beans from which rows are built; setDefaultData and setStaffDetailData clear and refill it
     * before creating rows.
     */
    private List<AptitudeDocumentBean> dataRegisterList = new ArrayList<>();
    /**
     * Created on first use; holds only the paths of the latest pick or shot, because it is cleared
     * before each result is added.
     */
    private List<String> imgRegisterlist;
    /**
     * Holds the single compressed path of the current upload; it is cleared on each compression
     * success, so every request carries one file.
     */
    private List<String> upLoadImgRegisterlist = new ArrayList<>();

    /**
     * File form of upLoadImgRegisterlist, rebuilt by getFiles at the start of each upload.
     */
    private List<File> upLoadImgRegisterFiles;
    private List<DynamicPicBean> returnRegisterList;


    /**
     * Request code handed to the picker config together with maxTotal.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;   //请求码
    /**
     * Request code for the camera intent; onActivityResult reacts only to this code with
     * RESULT_OK.
     */
    public static final int REQUEST_CODE_VEDIO_OR_CAMERA = 999; //相机
    /**
     * Path the camera is told to write to; set by the popup's camera button and read back in
     * onActivityResult, so it must still hold the same value when the camera returns.
     */
    private String filePath;
    // 调用系统相机返回的图片文件
    private Uri imageUri;

    // 权限请求码
    private static final int REQUEST_CAMERA_PERMISSIONS = 200;

    /**
     * Row whose photo is being changed; set in clickPhoto and read when the camera or picker
     * result arrives and when compression ends, so those results go to whichever row it names at
     * that moment.
     */
    private AptitudeDocumentView mAptitudeDocumentView;

    /**
     * Passed to the picker as the maximum number of images it may return.
     */
    private int maxTotal = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_certificates, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException unless the host is AddStaffActivity.
        addStaffActivity = (AddStaffActivity) getActivity();
        // Registers for NextStepEvent; onDestroy unregisters, so events arrive until the fragment
        // is destroyed.
        EventUtil.register(this);
        // Runs here because initViews looks views up through getView(), which is only available
        // once onCreateView has returned.
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with this fragment, which covers both the photo
        // upload and the form submit.
        OkGo.getInstance().cancelTag(this);
        EventUtil.unregister(this);
    }

    /**
     * Runs on the main thread because it shows toasts and reads row views; priority 1 orders it
     * ahead of lower-priority subscribers to the same event.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(NextStepEvent messageEvent) {
        // Only message "2" triggers validation and submission; other messages are ignored here.
        if ("2".equals(messageEvent.getMessage())) {
            for (int i = 0; i < viewRegisterDatas.size(); i++) {
                AptitudeDocumentView data = viewRegisterDatas.get(i);
                // A row with an uploaded photo but no name stops the whole submission at the first
                // such row, with one toast.
                if (!TextUtils.isEmpty(data.finalAddRegistrationPhoto)) {
                    data.getFillData();
                    if (TextUtils.isEmpty(data.registrationName)) {
                        ToastUtils.showShortToast("请输入证书名称");
                        return;
                    }
                }
                // getFillData is called on every row before registrationName is read; a row with a
                // name but no uploaded file name also stops submission.
                data.getFillData();
                if (!TextUtils.isEmpty(data.registrationName)) {
                    if (TextUtils.isEmpty(data.finalAddRegistrationPhoto)) {
                        ToastUtils.showShortToast("请选择证书图片");
                        return;
                    }
                }
            }
            // Reached only when no row failed either check; a row with neither name nor photo
            // passes both and is still sent as an entry.
            httpCertificates();
        }
    }

    // 上传证照照片
    private void httpRegisterImg() {
        // Rebuilds the file list from the one compressed path placed in upLoadImgRegisterlist by
        // luBanCompress.
        upLoadImgRegisterFiles = getFiles(upLoadImgRegisterlist);
        final AptitudeDocumentView targetView = mAptitudeDocumentView;
        PostRequest<JECHealthResponse<List<DynamicPicBean>>> request = OkGo.<JECHealthResponse<List<DynamicPicBean>>>post(Urls.UploadStaffImg)
                .tag(this);
        // All files go under the single form field "file"; the reply is parsed as a list of
        // DynamicPicBean.
        request.addFileParams("file", upLoadImgRegisterFiles);
        request.execute(new JsonCallback<JECHealthResponse<List<DynamicPicBean>>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                // The name is written to the row that was in mAptitudeDocumentView when the
                // upload started. Only the first returned entry is used, matching the single
                // file sent.
                List<DynamicPicBean> picList = response.body().data;
                // A null or empty list is reported like a transport error and leaves the row's
                // uploaded name unchanged.
                if (picList != null && !picList.isEmpty()) {
                    targetView.setFinalAddRegistrationPhoto(picList.get(0).getFileName());
                } else {
                    ToastUtils.showShortToast("图片上传失败");
                }
            }

            @Override
            public void onError(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                ToastUtils.showShortToast("图片上传失败");
            }
        });
    }

    // 提交证书表单
    private void httpCertificates() {
        // Builds one bean per row in display order: name carries the uploaded server file name and
        // nameAlias the typed name, so a row named "A" with upload "b.jpg" gives name "b.jpg",
        // nameAlias "A".
        List<AptitudeDocumentBean> list = new ArrayList<>();
        for (int i = 0; i < viewRegisterDatas.size(); i++) {
            AptitudeDocumentView data = viewRegisterDatas.get(i);
            data.getFillData();
            AptitudeDocumentBean bean = new AptitudeDocumentBean();
            bean.setName(data.finalAddRegistrationPhoto);
            bean.setNameAlias(data.registrationName);
            list.add(bean);
        }
        // Type "add" posts a new archive with the institution id from UserInfo; any other value
        // posts an update keyed by staffId. Both send the same staff fields and the same staffCert
        // JSON array.
        if ("add".equals(addStaffActivity.type)) {
            OkGo.<JECHealthResponse<BaseBean>>post(Urls.AddStaffArchives).tag(this)
                    .params("insId", new UserInfo(getActivity()).getStringInfo("ins_id"))
                    .params("name", addStaffActivity.name)
                    .params("sex", addStaffActivity.sex)
                    .params("birth", addStaffActivity.birth)
                    .params("nation", addStaffActivity.nation)
                    .params("regionId", addStaffActivity.regionId)
                    .params("address", addStaffActivity.address)
                    .params("mobile", addStaffActivity.mobile)
                    .params("idCard", addStaffActivity.idcard)
                    .params("position", addStaffActivity.position)
                    .params("education", addStaffActivity.education)
                    .params("resigerRegionId", addStaffActivity.resigerRegionId)
                    .params("resigerRegionAddress", addStaffActivity.resigerRegionAddress)
                    .params("staffCert", new Gson().toJson(list))
                    .params("operatorId", Urls.USER_ID)
                    .execute(new JsonCallback<JECHealthResponse<BaseBean>>() {
                @Override
                public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                    ToastUtils.showShortToast("保存成功");
                    // The activity may already be gone when the reply arrives, so finishing is
                    // guarded by this null check.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                @Override
                public void onError(Response<JECHealthResponse<BaseBean>> response) {
                    ToastUtils.showShortToast("保存失败");
                }
            });
        } else {
            // Same fields as the add request, with userId in place of insId.
            OkGo.<JECHealthResponse<BaseBean>>post(Urls.UpdateStaffArchives).tag(this)
                    .params("userId", addStaffActivity.staffId)
                    .params("name", addStaffActivity.name)
                    .params("sex", addStaffActivity.sex)
                    .params("birth", addStaffActivity.birth)
                    .params("nation", addStaffActivity.nation)
                    .params("regionId", addStaffActivity.regionId)
                    .params("address", addStaffActivity.address)
                    .params("mobile", addStaffActivity.mobile)
                    .params("idCard", addStaffActivity.idcard)
                    .params("position", addStaffActivity.position)
                    .params("education", addStaffActivity.education)
                    .params("resigerRegionId", addStaffActivity.resigerRegionId)
                    .params("resigerRegionAddress", addStaffActivity.resigerRegionAddress)
                    .params("staffCert", new Gson().toJson(list))
                    .params("operatorId", Urls.USER_ID)
                    .execute(new JsonCallback<JECHealthResponse<BaseBean>>() {
                @Override
                public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                    ToastUtils.showShortToast("保存成功");
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                @Override
                public void onError(Response<JECHealthResponse<BaseBean>> response) {
                    ToastUtils.showShortToast("保存失败");
                }
            });
        }
    }


    private void initViews() {
        ll_register_credential = (LinearLayout) getView().findViewById(R.id.ll_register_credential);
        iv_add_register = (ImageView) getView().findViewById(R.id.iv_add_register);
        // Only the add button is hidden here; the row listeners below are attached regardless of
        // this flag.
        if (!Urls.CanEdit) {
            iv_add_register.setVisibility(View.GONE);
        }
        // Each tap appends a blank bean and a new row to both lists and the container; its
        // listener matches the ones set in setDefaultData and setStaffDetailData.
        iv_add_register.setOnClickListener(view -> {
            AptitudeDocumentView aptitudeDocumentView = new AptitudeDocumentView(getActivity());
            AptitudeDocumentBean bean = new AptitudeDocumentBean();
            bean.setRegistrationName("");
            bean.setRegistrationPhoto("");
            bean.setRegistrationPhotoName("");
            aptitudeDocumentView.setClickListener(new AptitudeDocumentView.ClickListener() {
                @Override
                public void clickReduce() {
                    // The last remaining row is cleared rather than removed, so the list keeps at
                    // least one row; otherwise the row leaves both the container and
                    // viewRegisterDatas.
                    if (viewRegisterDatas.size() <= 1) {
                        aptitudeDocumentView.clearEdit();
                    } else {
                        ll_register_credential.removeView(aptitudeDocumentView);
                        viewRegisterDatas.remove(aptitudeDocumentView);
                    }
                }

                @Override
                public void clickPhoto() {
                    // Records the row before opening the photo flow, since the camera, picker,
                    // compression and upload results all find their row through this field.
                    mAptitudeDocumentView = aptitudeDocumentView;
                    selectPic(aptitudeDocumentView);
                }
            });
            dataRegisterList.add(bean);
            viewRegisterDatas.add(aptitudeDocumentView);
            ll_register_credential.addView(aptitudeDocumentView);
        });

        // Starts the list with a single blank row.
        setDefaultData();
    }

    /**
     * Replaces all rows with one blank row: after the clears dataRegisterList is empty, so the
     * size check always adds one blank bean and the loop builds exactly one row, without calling
     * setData on it.
     */
    public void setDefaultData() {
        dataRegisterList.clear();
        viewRegisterDatas.clear();
        ll_register_credential.removeAllViews();
        if (dataRegisterList.size() == 0) {
            AptitudeDocumentBean bean = new AptitudeDocumentBean();
            bean.setRegistrationName("");
            bean.setRegistrationPhoto("");
            bean.setRegistrationPhotoName("");
            dataRegisterList.add(bean);
        }
        for (int i = 0; i < dataRegisterList.size(); i++) {
            AptitudeDocumentView aptitudeDocumentView = new AptitudeDocumentView(getActivity());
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
                    mAptitudeDocumentView = aptitudeDocumentView;
                    selectPic(aptitudeDocumentView);
                }
            });
            viewRegisterDatas.add(aptitudeDocumentView);
            ll_register_credential.addView(aptitudeDocumentView);
        }
    }

    /**
     * Opens the camera/gallery popup only when CAMERA, WRITE_EXTERNAL_STORAGE and
     * READ_EXTERNAL_STORAGE are all granted; otherwise the popup waits for
     * onRequestPermissionsResult. The parameter is not read; the row comes from
     * mAptitudeDocumentView.
     */
    private void selectPic(AptitudeDocumentView aptitudeDocumentView) {
        // 动态权限判断
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
        ) {
            // 拍照和读写权限都开启了 正常执行
            PhotoOrVedioPop pop = new PhotoOrVedioPop(getActivity(), iv_add_register);
        } else {
            // All three permissions are asked for under REQUEST_CAMERA_PERMISSIONS, the code
            // checked in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            }, REQUEST_CAMERA_PERMISSIONS);
        }
    }

    /**
     * Rebuilds the rows from addStaffActivity.stationStaffDetailBean, which must be loaded and
     * whose getStaff_cert() must be non-null. Each cert keeps its alias and only its first photo's
     * url and file name, so a cert with two photos shows only the first; a cert with none gets
     * blanks.
     */
    public void setStaffDetailData() {
        ll_register_credential.removeAllViews();
        dataRegisterList.clear();
        viewRegisterDatas.clear();
        for (int i = 0; i < addStaffActivity.stationStaffDetailBean.getStaff_cert().size(); i++) {
            AptitudeDocumentBean bean = new AptitudeDocumentBean();
            bean.setRegistrationName(addStaffActivity.stationStaffDetailBean.getStaff_cert().get(i).getName_alias());
            if (addStaffActivity.stationStaffDetailBean.getStaff_cert().get(i).getPhoto() != null && addStaffActivity.stationStaffDetailBean.getStaff_cert().get(i).getPhoto().size() > 0) {
                bean.setRegistrationPhoto(addStaffActivity.stationStaffDetailBean.getStaff_cert().get(i).getPhoto().get(0).getUrl());
                bean.setRegistrationPhotoName(addStaffActivity.stationStaffDetailBean.getStaff_cert().get(i).getPhoto().get(0).getFileName());
            } else {
                bean.setRegistrationPhoto("");
                bean.setRegistrationPhotoName("");
            }
            dataRegisterList.add(bean);
        }

        // With no certs, one blank row is built so the list is never empty.
        if (dataRegisterList.size() == 0) {
            AptitudeDocumentBean bean = new AptitudeDocumentBean();
            bean.setRegistrationName("");
            bean.setRegistrationPhoto("");
            bean.setRegistrationPhotoName("");
            dataRegisterList.add(bean);
        }
        for (int i = 0; i < dataRegisterList.size(); i++) {
            AptitudeDocumentView aptitudeDocumentView = new AptitudeDocumentView(getActivity());
            aptitudeDocumentView.setData(dataRegisterList.get(i));
            // Seeds the row's uploaded name with the stored file name, so an unchanged certificate
            // passes the photo check and is resubmitted without a new upload.
            aptitudeDocumentView.setFinalAddRegistrationPhoto(dataRegisterList.get(i).getRegistrationPhotoName());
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
                    mAptitudeDocumentView = aptitudeDocumentView;
                    selectPic(aptitudeDocumentView);
                }
            });
            viewRegisterDatas.add(aptitudeDocumentView);
            ll_register_credential.addView(aptitudeDocumentView);
        }
    }

    /**
     * Handles a picker result: each returned URI is turned into a file path, shown in the current
     * row and collected, then each collected path is compressed and uploaded on its own.
     */
    public void setResultData(Intent data) {
        List<Uri> list = Matisse.obtainResult(data);
        if (imgRegisterlist == null) {
            imgRegisterlist = new ArrayList<>();
        }
        imgRegisterlist.clear();
        for (Uri uri : list) {
            // 得到绝对地址
            imgRegisterlist.add(ImageUriUtil.getPhotoPathFromContentUri(getActivity(), uri));
            mAptitudeDocumentView.setPhoto(ImageUriUtil.getPhotoPathFromContentUri(getActivity(), uri));
        }
        compressImages(imgRegisterlist);
    }


    /**
     * Maps paths to File objects in the same order; an empty list gives an empty list, and no path
     * is checked for existence.
     */
    private List<File> getFiles(List<String> paths) {
        List<File> uploadFiles = new ArrayList<>();
        for (String string : paths) {
            uploadFiles.add(new File(string));
        }
        return uploadFiles;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], the CAMERA result, decides whether the popup opens; the storage
        // results are not read.
        if (requestCode == REQUEST_CAMERA_PERMISSIONS) {
            //如果用户同意权限，弹出选择框
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhotoOrVedioPop pop = new PhotoOrVedioPop(getActivity(), iv_add_register);
            } else {
                // A refusal, or an empty result array from an interrupted request, ends here with
                // a toast.
                ToastUtils.showShortToast("请打开权限");
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照返回
        if (requestCode == REQUEST_CODE_VEDIO_OR_CAMERA && resultCode == RESULT_OK) {
            // Shows the full-size shot at once; luBanCompress replaces it with the compressed file
            // on success.
            mAptitudeDocumentView.setPhoto(filePath);

            if (imgRegisterlist == null) {
                imgRegisterlist = new ArrayList<>();
            }
            imgRegisterlist.clear();
            imgRegisterlist.add(filePath);
            compressImages(imgRegisterlist);
        }
    }

    /**
     * 刷新图片
     */
    private void compressImages(List<String> list) {
        // Each path is compressed separately and each success starts its own upload, so three
        // paths would give three single-file uploads.
        for (String string : list) {
            luBanCompress(string);
        }
    }


    /**
     * 图片压缩
     */
    private void luBanCompress(String localMedia) {
        // THIRD_GEAR selects Luban's compression level; output is written to the directory from
        // PictureCompressUtil.
        Luban.with(getActivity())
                .load(localMedia)
                .putGear(Luban.THIRD_GEAR)
                .setTargetDir(PictureCompressUtil.getCompressJpgFileAbsolutePath(getActivity().getApplicationContext()))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Swaps the preview to the compressed file, then queues just that path and
                        // uploads it.
                        mAptitudeDocumentView.setPhoto(file.getAbsolutePath());
                        upLoadImgRegisterlist.clear();
                        upLoadImgRegisterlist.add(file.getAbsolutePath());
                        httpRegisterImg();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure nothing is uploaded; the row keeps the uncompressed preview
                        // and its uploaded name is unchanged.
                        ToastUtils.showShortToast("图片压缩失败");
                    }
                }).launch();
    }


    /*
     * 自定义底部弹框
     * */
    public class PhotoOrVedioPop extends PopupWindow {
        /**
         * The constructor builds and shows the popup, so creating the object is enough to display
         * it; it covers the screen with a transparent background and animates its panel in from
         * the bottom.
         */
        public PhotoOrVedioPop(final Context context, final View parent) {
            View view = View.inflate(context, R.layout.popup_photo_vedio, null);
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
            setOutsideTouchable(false);
            setContentView(view);
            // parent is only used to find the window to show in, with the popup placed at the
            // bottom.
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
                    // Uses app-specific external pictures storage when external storage is mounted
                    // or built in, else internal files; the name is the current time in
                    // milliseconds, so 1234 gives ".../1234.jpg".
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                            || !Environment.isExternalStorageRemovable()) {
                        filePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + File.separator + System.currentTimeMillis() + ".jpg";
                    } else {
                        filePath = context.getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
                    }
                    // 跳转到系统照相机
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // 这里对应 Provider 中的 android:authorities ,因为拍照需要写入sd卡中，所以需要配置读写权限
                        imageUri = FileProvider.getUriForFile(getContext().getApplicationContext(), getContext().getApplicationContext().getPackageName() + ".fileprovider", new File(filePath));
                    } else {
                        imageUri = Uri.fromFile(new File(filePath));
                    }
                    // 将拍照结果保存至 imageUri 中
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // Started from the fragment so the result comes back to this fragment's
                    // onActivityResult.
                    startActivityForResult(cameraIntent, REQUEST_CODE_VEDIO_OR_CAMERA);
                }
            });

            btn_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Launches the picker through PictureSelectorConfig with the activity,
                    // REQUEST_CODE_CHOOSE and a limit of maxTotal images.
                    PictureSelectorConfig.initImgConfig(getActivity(), REQUEST_CODE_CHOOSE, maxTotal);
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the popup; no row or path is changed.
                    dismiss();
                }
            });
        }
    }
}
