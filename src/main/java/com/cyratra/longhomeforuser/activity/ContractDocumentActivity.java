/*
 * Lets the user attach up to nine contract images and a name, then saves them with two chained
 * requests. Images come from a camera capture or a gallery picker opened from a popup. Each
 * resulting path is compressed, and the compressed file's path is appended to mPicList, which
 * drives both the grid adapter and the save button's enabled state. Saving first uploads the
 * files; on success the returned file names are wrapped as JSON and posted with the name and ids,
 * and then the screen closes.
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
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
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

public class ContractDocumentActivity extends BaseActivity {
    private RecyclerView rv_release_pic;
    /**
     * Request code for the gallery picker; onActivityResult matches it to read the chosen Uris.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;
    private static final int REQUEST_CODE_BIG = 520;
    private Button bt_save;
    private EditText et_name;
    /**
     * How many more images the picker may return. It is recomputed as nine minus the current count
     * before each pick, so with 4 images attached it becomes 5.
     */
    private int maxTotal = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera writes its photo to filePath, and this activity may be recreated while the
        // camera app runs. The path is restored here so the camera branch of onActivityResult can
        // still find the file.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("filePath");
        }
        setContentView(R.layout.activity_contract_document);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filePath", filePath);
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("合同文档管理");
        ImageView iv_right = findViewById(R.id.iv_right);
        iv_right.setImageResource(R.mipmap.record_list);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setOnClickListener(v -> startActivity(new Intent(this, ContractDocumentRecordActivity.class)));
        et_name = findViewById(R.id.et_name);
        // Every edit to the name re-runs checkCouldClick, so the save button tracks both the name
        // and the image count.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkCouldClick();
            }
        });
        rv_release_pic = findViewById(R.id.rv_release_pic);
        // Three columns, and every cell spans exactly one of them.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        rv_release_pic.setLayoutManager(gridLayoutManager);
        // mAdapter is a field initializer, so it already exists when initView runs.
        rv_release_pic.setAdapter(mAdapter);
        bt_save = findViewById(R.id.bt_save);
        bt_save.setOnClickListener(v -> {
            // Only the image count is checked here; an empty name is blocked only by
            // checkCouldClick disabling the button.
            if (mPicList.size() > 0) {
                httpImg();
            } else {
                ToastUtil.showShort(getApplicationContext(), "请提供合同文本");
            }
        });
    }

    /**
     * Opens the full-size preview with the whole list and the tapped index, under
     * REQUEST_CODE_BIG.
     */
    private void viewPluImg(int position, ArrayList<String> pathe) {
        Intent intent = new Intent(this, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", pathe);
        intent.putExtra("position", position);
        startActivityForResult(intent, REQUEST_CODE_BIG);
    }

    /**
     * Maps each path to a File in the same order, without checking that the file exists.
     */
    private List<File> getFiles(List<String> list) {
        List<File> files = new ArrayList<>();
        for (String url : list) {
            files.add(new File(url));
        }
        return files;
    }

    /**
     * Sends every image as a multipart upload under the single key "file", with isPDF set to 0.
     * The callback only stores the returned beans and starts the second request, so that request
     * never runs unless the upload succeeds. tag(this) lets OkGo cancel these requests by tag.
     */
    private void httpImg() {
        OkGo.<JECHealthResponse<List<DynamicPicBean>>>post(Urls.UploadContractDocument)
                .tag(this)
                .addFileParams("file", getFiles(mPicList))
                .params("isPDF", 0)
                .execute(new JsonCallback<JECHealthResponse<List<DynamicPicBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                        // Kept in a field because httpUpdateContractDocument reads it rather than
                        // taking a parameter.
                        dynamicPicBeanList = response.body().data;
                        httpUpdateContractDocument();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                        ToastUtil.showShort(getApplicationContext(), "上传失败");

                    }
                });
    }

    private List<DynamicPicBean> dynamicPicBeanList;
    private List<DynamicPicBean> dynamicPicBeanUpLoadList;

    /**
     * Builds fresh beans that carry only the file name returned for each upload. For example, two
     * returned files give a two-element JSON array of name-only objects. A null or empty result
     * still sends the request, with an empty JSON array.
     */
    private void httpUpdateContractDocument() {
        dynamicPicBeanUpLoadList = new ArrayList<>();
        if (dynamicPicBeanList != null && dynamicPicBeanList.size() > 0) {
            for (int i = 0; i < dynamicPicBeanList.size(); i++) {
                DynamicPicBean dynamicPicBean = new DynamicPicBean();
                dynamicPicBean.setName(dynamicPicBeanList.get(i).getFileName());
                dynamicPicBeanUpLoadList.add(dynamicPicBean);
            }
        }
        // Sends the trimmed name as commentAlias, the stored ins_id, and Urls.USER_ID as the
        // operator, together with the JSON photo list.
        OkGo.<JECHealthResponse<BaseBean>>post(Urls.AddContractDocument)
                .tag(this)
                .params("insId", new UserInfo(this).getStringInfo("ins_id"))
                .params("commentAlias", et_name.getText().toString().trim())
                .params("photo", new Gson().toJson(dynamicPicBeanUpLoadList))
                .params("operatorId", Urls.USER_ID)
                .execute(new JsonCallback<JECHealthResponse<BaseBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                        ToastUtil.showShort(getApplicationContext(), "保存成功");
                        // The screen closes only after the second request succeeds.
                        finish();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<BaseBean>> response) {

                    }
                });

    }

    /**
     * Absolute paths of the compressed images, in the order their compression finished. Adapter
     * positions 0 to size-1 map onto this list, and position size is the add tile.
     */
    private ArrayList<String> mPicList = new ArrayList<>();

    RecyclerView.Adapter mAdapter = new RecyclerView.Adapter<PaypicHolder>() {
        @Override
        public PaypicHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = View.inflate(viewGroup.getContext(), R.layout.item_pic, null);
            return new PaypicHolder(view);
        }

        @Override
        public void onBindViewHolder(final PaypicHolder holder, final int position) {
            // Makes each cell square. Once the view is measured, its height is set to its measured
            // width. The listener removes itself first, so it runs only once per bind and does not
            // keep re-laying out.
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
            // The position one past the last image is the add tile.
            if (position == mPicList.size()) {
                holder.item_pic.setImageResource(R.mipmap.add_pic);
            } else {
                Glide.with(ContractDocumentActivity.this).load(mPicList.get(position)).into(holder.item_pic);
            }
            holder.item_pic.setOnClickListener(view -> {
                if (position == mPicList.size()) {
                    // Picking is allowed only while fewer than nine images are attached. maxTotal
                    // becomes the number of free slots; with 6 images it is 3.
                    if (mPicList.size() != 9) {
                        maxTotal = 9 - mPicList.size();
                        selectPic();
                    }
                } else {
                    // Tapping an existing image opens the preview instead.
                    viewPluImg(position, mPicList);
                }
            });
        }


        @Override
        public int getItemCount() {
            // Returns one cell per image plus the add tile, except at nine images, where the tile
            // is dropped. So 0 images give 1 cell (only the add tile), 5 give 6, and 9 give 9.
            if (mPicList.size() == 9) {
                return 9;
            }
            return mPicList.size() + 1;

        }
    };

    /**
     * All three permissions must be granted. If any is missing, all three are requested and the
     * popup opens from onRequestPermissionsResult instead. bt_save serves only as the anchor view
     * for the popup.
     */
    private void selectPic() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //未授权，申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSIONS);
        } else {
            new PhotoOrVedioPop(ContractDocumentActivity.this, bt_save);
        }
    }

    private static final int REQUEST_CAMERA_PERMISSIONS = 200;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSIONS) {
            //图片
            if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                new PhotoOrVedioPop(ContractDocumentActivity.this, bt_save);
            } else {
                ToastUtils.showShortToast("请打开权限");
            }
        }
    }

    private List<String> imgList;

    /**
     * Both branches replace imgList with the new paths and compress each one. Results for other
     * request codes, or with a result other than RESULT_OK, fall through with nothing added.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // The picker returns content Uris; ImageUriUtil turns each one into a file path before
            // compression.
            List<Uri> uriList = Matisse.obtainResult(intent);

            if (imgList == null) {
                imgList = new ArrayList<>();
            }
            imgList.clear();
            for (Uri data : uriList) {
                String headTempPath = ImageUriUtil.getPhotoPathFromContentUri(this, data);
                imgList.add(headTempPath);
            }
            compressImages(imgList);
        }

        // The camera returns no data in the intent, because the photo was written to filePath,
        // which was set before the camera launched.
        if (requestCode == REQUEST_CODE_VEDIO_OR_CAMERA && resultCode == RESULT_OK) {
            if (imgList == null) {
                imgList = new ArrayList<>();
            }
            imgList.clear();
            imgList.add(filePath);
            compressImages(imgList);
        }
    }

    //拍照或录像使用
    private String filePath;//文件路径
    public static final int REQUEST_CODE_VEDIO_OR_CAMERA = 999;//拍照

    /**
     * Creating an instance shows the popup at once: a full-screen popup with a transparent
     * background, anchored at the bottom of parent. Each button dismisses the popup before acting.
     */
    public class PhotoOrVedioPop extends PopupWindow {
        public PhotoOrVedioPop(final Context mContext, View parent) {

            View view = View.inflate(mContext, R.layout.popup_photo_vedio, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
            setOutsideTouchable(false);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            update();

            Button btn_camera = view.findViewById(R.id.item_popupwindows_camera);
            Button btn_photo = view.findViewById(R.id.item_popupwindows_Photo);
            Button btn_cancel = view.findViewById(R.id.item_popupwindows_cancel);

            btn_camera.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    // Uses the app's external pictures directory when external storage is mounted
                    // or built in, and the internal files directory otherwise. The file name is
                    // the current time in milliseconds plus ".jpg".
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                        filePath = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + File.separator + System.currentTimeMillis() + ".jpg";
                    } else {
                        filePath = mContext.getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
                    }

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 高版本通过FileProvider获取Uri
                        uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", new File(filePath));
                    } else { // 使用传统File Uri并通过Intent传递给照相机应用
                        uri = Uri.fromFile(new File(filePath));
                    }
                    imageUri = uri;
                    // EXTRA_OUTPUT makes the camera app write the full image to this Uri instead
                    // of returning a thumbnail.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, REQUEST_CODE_VEDIO_OR_CAMERA);
                }
            });
            btn_photo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    // The gallery picker is capped at maxTotal, and its result comes back under
                    // REQUEST_CODE_CHOOSE.
                    PictureSelectorConfig.initImgConfig(ContractDocumentActivity.this, REQUEST_CODE_CHOOSE, maxTotal);
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    private Uri imageUri;

    class PaypicHolder extends RecyclerView.ViewHolder {
        ImageView item_pic;
        ImageView start_video;

        public PaypicHolder(View itemView) {
            super(itemView);
            item_pic = itemView.findViewById(R.id.iv_pic);
            start_video = itemView.findViewById(R.id.start_video);
        }
    }

    /**
     * Starts one compression job per path; the images reach mPicList only through the compression
     * callbacks.
     */
    private void compressImages(List<String> selectListNew) {
        for (String localMedia : selectListNew) {
            luBanCompress(localMedia);
        }
    }

    /**
     * Compresses with Luban's THIRD_GEAR into the directory given by PictureCompressUtil. On
     * success the file is appended, the button state is rechecked and the grid is redrawn. On
     * error the image is not added.
     */
    private void luBanCompress(String model) {
        Luban.with(this)
                .load(model)
                .putGear(Luban.THIRD_GEAR)
                .setTargetDir(PictureCompressUtil.getCompressJpgFileAbsolutePath(getApplicationContext()))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        mPicList.add(file.getAbsolutePath());
                        checkCouldClick();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    private void checkCouldClick() {
        // The button is enabled only with at least one image and a name that is non-empty after
        // trimming.
        if (mPicList.size() > 0 && et_name.getText().toString().trim().length() > 0) {
            bt_save.setEnabled(true);
        } else {
            bt_save.setEnabled(false);
        }
    }
}
