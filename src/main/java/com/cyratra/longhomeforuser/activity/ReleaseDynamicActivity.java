/*
 * Builds a post from trimmed text, pictures or a single video, and one to three elderly people
 * chosen on another screen, then uploads it in a chain of requests. Pictures are compressed into
 * local files and kept in mPicList. A video keeps its path in imgliststr and puts a thumbnail file
 * at the front of mPicList. The post button is enabled only while there is text or a picture and
 * at least one elder is listed. Posting runs httpImg, then httpVedio in video mode, then
 * httpDynamic, each from the previous request's success callback, and the screen closes after the
 * final request succeeds.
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.AddElderAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.DynamicBean;
import com.cyratra.longhomeforuser.model.DynamicPicBean;
import com.cyratra.longhomeforuser.utils.ImageUriUtil;
import com.cyratra.longhomeforuser.utils.NoFastClickUtils;
import com.cyratra.longhomeforuser.utils.PicUtil;
import com.cyratra.longhomeforuser.utils.PictureCompressUtil;
import com.cyratra.longhomeforuser.utils.PictureSelectorConfig;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布动态
 */
public class ReleaseDynamicActivity extends BaseActivity implements View.OnClickListener {

    private Button bt_right;
    private EditText et_content;
    private ImageView iv_add_elderly;
    private RecyclerView rv_release_pic;
    private RecyclerView rv_add_elderly;
    /**
     * REQUEST_ADD and RESULT_ADD are matched together in onActivityResult. RESULT_ADD has the same
     * value as RESULT_CODE_VEDIO, so only the request code tells the two results apart.
     */
    private static final int REQUEST_ADD = 66; //跳转添加老人的动态
    private static final int RESULT_ADD = 666; //老人添加回动态码
    public static final int REQUEST_CODE_CHOOSE = 23; //选择相册
    /**
     * One request code serves both the recorded video and the camera photo from
     * RecordVideoActivity. The result code, RESULT_CODE_VEDIO or RESULT_CODE_CAMERA, says which
     * one came back.
     */
    public static final int REQUEST_CODE_VEDIO_OR_CAMERA = 999; //选择录像或者相机
    public static final int RESULT_CODE_VEDIO = 666; //选择录像回调
    public static final int RESULT_CODE_CAMERA = 667; //选择相机回调
    private static final int REQUEST_CAMERA_PERMISSIONS = 200;
    private AddElderAdapter addElderAdapter;
    /**
     * Holds local file paths shown in the grid: compressed pictures, or in video mode the
     * thumbnail at index 0. Its size decides where the add cell goes and feeds the enable check.
     */
    private ArrayList<String> mPicList = new ArrayList<>(); //图片集合
    /**
     * Kept index-parallel with mElderlyIdList: entries are added in pairs and removed at the same
     * position.
     */
    private ArrayList<String> mElderlyList = new ArrayList<>(); //老人名字集合
    private ArrayList<String> mElderlyIdList = new ArrayList<>(); //老人id集合
    /**
     * Set by the add-cell click to 9 minus the current count, so 4 pictures give 5. The picker
     * popup reads it.
     */
    private int maxTotal; //最大图片能选择多少张
    /**
     * Raw paths from the latest selection, cleared before each new result. In video mode its
     * single entry is the video file that httpVedio uploads.
     */
    private List<String> imgliststr;
    /**
     * Set from the latest selection result. It switches the grid, the upload chain and the cover
     * fields between picture and video handling.
     */
    private boolean isVedio; //是否为视频
    /**
     * Upload response whose file names are copied into the post's img parameter. It is never
     * cleared here, so its value stays from the last successful upload.
     */
    private List<DynamicPicBean> dynamicPicBeanList;
    private List<DynamicPicBean> dynamicPicBeanUpLoadList;
    /**
     * Server file name of the uploaded video thumbnail. It is set empty before a picture post.
     */
    private String cover;
    /**
     * Thumbnail width and height as decimal strings, for example "720". Both are empty for picture
     * posts.
     */
    private String coverWidth;
    private String coverHeight;
    private String vedioUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_dynamic);
        initView();
    }

    private void initView() {
        bt_right = findViewById(R.id.bt_right);
        Button back = findViewById(R.id.back);

        bt_right.setVisibility(View.VISIBLE);
        bt_right.setText("发表");
        bt_right.setEnabled(false);

        et_content = findViewById(R.id.et_content);
        iv_add_elderly = findViewById(R.id.iv_add_elderly);
        rv_release_pic = findViewById(R.id.rv_release_pic);
        rv_add_elderly = findViewById(R.id.rv_add_elderly);

        bt_right.setOnClickListener(this);
        back.setOnClickListener(this);
        iv_add_elderly.setOnClickListener(this);

        initRecyclerView();
        initAdapter();
        initListener();
    }

    private void initListener() {
        et_content.addTextChangedListener(new TextWatcher() {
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
    }

    /**
     * The button is enabled only when (trimmed text is non-empty or at least one picture exists)
     * and at least one elder is listed. For example, text with no elder leaves it disabled. This
     * runs after every change to the text, the pictures or the elders.
     */
    private void checkCouldClick() {
        if (et_content.getText().toString().trim().length() > 0 || mPicList.size() > 0) {
            if (mElderlyList.size() > 0) {
                bt_right.setEnabled(true);
            } else {
                bt_right.setEnabled(false);
            }
        } else {
            bt_right.setEnabled(false);
        }
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_add_elderly.setLayoutManager(layoutManager);

        addElderAdapter = new AddElderAdapter(mElderlyList);
        addElderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Both lists are removed at the same position so names and ids stay
                        // paired. A freed slot makes adding possible again, so the add button is
                        // re-enabled.
                        mElderlyList.remove(position);
                        mElderlyIdList.remove(position);
                        iv_add_elderly.setEnabled(true);
                        checkCouldClick();
                        addElderAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        rv_add_elderly.setAdapter(addElderAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_right:
                // Returns early when NoFastClickUtils reports a double click, so one tap does not
                // start the upload chain twice.
                if (NoFastClickUtils.isDoubleClick()) return;

                if (isHaveContent()) {
                    // In video mode httpImg stores the thumbnail's server file name in cover, then
                    // uploads the video; the moment is posted from httpVedio's success callback.
                    if (isVedio) {
                        httpImg();
                    } else {
                        // Clears any thumbnail name left from an earlier video selection so a
                        // picture post does not send it as cover.
                        cover = "";
                        httpImg();
                    }
                }
                break;
            case R.id.iv_add_elderly:
                startActivityForResult(new Intent(this, AddElderlyActvity.class), REQUEST_ADD);
                break;
        }
    }

    /**
     * Grid adapter with one cell per entry of mPicList plus a trailing add cell. In video mode it
     * shows a single cell holding the thumbnail.
     */
    RecyclerView.Adapter mAdapter = new RecyclerView.Adapter<PaypicHolder>() {
        OrientationUtils orientationUtils;
        @Override
        public PaypicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_pic, null);
            PaypicHolder viewHolder = new PaypicHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final PaypicHolder holder, final int position) {
            ViewTreeObserver vto = holder.item_pic.getViewTreeObserver();
            // The pre-draw listener removes itself before resizing, so the cell is squared only
            // once per bind: its height is set to its measured width.
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    holder.item_pic.getViewTreeObserver().removeOnPreDrawListener(this);
                    int width = holder.item_pic.getMeasuredWidth();
                    //获取到宽度后将Item的宽度给到Height
                    ViewGroup.LayoutParams params = holder.item_pic.getLayoutParams();
                    params.width = width;
                    params.height = width;
                    holder.item_pic.setLayoutParams(params);
                    return true;
                }
            });

            // Position equal to the list size is the trailing add cell. For example, with 3
            // pictures, position 3 shows the add icon.
            if (position == mPicList.size()) {
                holder.item_pic.setImageResource(R.mipmap.dynamic_un_add);
            } else {
                Glide.with(ReleaseDynamicActivity.this)
                        .load(mPicList.get(position))
                        .into(holder.item_pic);
            }

            // In video mode the one cell shows a play icon and opens the recorded or picked video,
            // passing the thumbnail path with it.
            if (isVedio) {
                holder.start_video.setImageResource(R.mipmap.start_video);
                holder.item_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ReleaseDynamicActivity.this, ShowVideoActivity.class);
                        intent.putExtra("path",vedioUrl);
                        intent.putExtra("thumb",mPicList.get(position));
                        startActivity(intent);
                    }
                });
            } else {
                holder.item_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the add cell reacts to clicks. At 9 pictures no add cell exists,
                        // and the size check guards it as well.
                        if (position == mPicList.size()) {
                            if (mPicList.size() != 9) {
                                maxTotal = 9 - mPicList.size();
                                selectPic(maxTotal);
                            }
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            if (isVedio) {
                // Both branches give 1, so video mode always shows exactly one cell.
                return mPicList.size() != 0 ? 1 : mPicList.size() + 1;
            } else {
                // Gives one extra cell for adding until there are 9 pictures. At 9 the count stays
                // 9 and no add cell is drawn.
                return mPicList.size() == 9 ? 9 : mPicList.size() + 1;
            }
        }
    };

    class PaypicHolder extends RecyclerView.ViewHolder {
        ImageView item_pic;
        ImageView start_video;

        public PaypicHolder(View itemView) {
            super(itemView);
            item_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            start_video = itemView.findViewById(R.id.start_video);
        }
    }

    private void initRecyclerView() {
        // Three columns, each cell one span wide, which the square-sizing in onBindViewHolder
        // relies on.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rv_release_pic.setLayoutManager(manager);
        rv_release_pic.setAdapter(mAdapter);
    }

    /**
     * The chooser opens only when camera, write-storage and read-storage are all granted.
     * Otherwise all three are requested, and onRequestPermissionsResult opens the chooser if they
     * are granted. The popup reads maxTotal, which the caller has already set; the total argument
     * is not read here.
     */
    private void selectPic(int total) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 没有权限，申请权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_CAMERA_PERMISSIONS);

        } else {
            // The popup is anchored to the post button's window and shows itself from its
            // constructor.
            new PhotoOrVedioPop(this,bt_right);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSIONS:
                // Camera and both storage results must be granted before the chooser opens.
                if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    // 申请成功，可以拍照
                    new PhotoOrVedioPop(this,bt_right);
                } else {
                    ToastUtils.showShortToast("请打开权限");
                }
                break;
        }
    }

    /**
     * Each picture is added in its own compression success callback. A failed compression adds
     * nothing and shows a message.
     */
    private void compressImages(List<String> photos) {
        for (String s : photos) {
            luBanCompress(s);
        }
    }

    private void luBanCompress(String imgUrl) {

        // Each compressed copy is written to the directory from PictureCompressUtil. The grid
        // shows that copy, not the original file.
        Luban.with(this)
                .load(imgUrl)
                .putGear(Luban.THIRD_GEAR)
                .setTargetDir(PictureCompressUtil.getCompressJpgFileAbsolutePath(getApplicationContext()))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed path is appended and the button state rechecked, because
                        // a picture alone can satisfy the content rule.
                        mPicList.add(file.getAbsolutePath());
                        checkCouldClick();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast("图片压缩失败");
                    }
                }).launch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //相册选择回调
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            // The first URI's path alone decides the mode for the whole selection: if it contains
            // "/video/", the selection is treated as video.
            if (mSelected.get(0).getPath().contains("/video/")) {
                isVedio = true;
            } else {
                isVedio = false;
            }

            if (imgliststr == null) {
                imgliststr = new ArrayList<>();
            }
            imgliststr.clear();

            for (Uri uri : mSelected) {
                // Content URIs are converted into file paths because the compressor, the thumbnail
                // builder and getFiles all work on paths.
                imgliststr.add(ImageUriUtil.getPhotoPathFromContentUri(this, uri));
            }

            if (!isVedio) {
                // Compression reports back through callbacks, so pictures reach mPicList in those
                // callbacks rather than by the time this method returns.
                compressImages(imgliststr);
                coverWidth = "";
                coverHeight = "";
            } else {
                vedioUrl = imgliststr.get(0);
                // The thumbnail's pixel size becomes the cover size sent with the post. Its file
                // is inserted at index 0 so the single video cell displays it.
                Bitmap bitmap = PicUtil.createVideoThumbnail(imgliststr.get(0));
                coverWidth = bitmap.getWidth() + "";
                coverHeight = bitmap.getHeight() + "";
                mPicList.add(0, PicUtil.bitmap2File(bitmap, System.currentTimeMillis() + ""));
                checkCouldClick();
                mAdapter.notifyDataSetChanged();
            }
        }

        //自带录制视频回调
        if (requestCode == REQUEST_CODE_VEDIO_OR_CAMERA && resultCode == RESULT_CODE_VEDIO) {
            // RecordVideoActivity returns the recorded file under "path". It is handled like a
            // picked video: a thumbnail is built and becomes the cover.
            vedioUrl = data.getStringExtra("path");
            isVedio = true;
            if (imgliststr == null) {
                imgliststr = new ArrayList<>();
            }
            imgliststr.clear();
            imgliststr.add(vedioUrl);

            Bitmap bitmap = PicUtil.createVideoThumbnail(vedioUrl);
            coverWidth = bitmap.getWidth() + "";
            coverHeight = bitmap.getHeight() + "";
            mPicList.add(0, PicUtil.bitmap2File(bitmap,System.currentTimeMillis()+""));
            checkCouldClick();
            mAdapter.notifyDataSetChanged();
        }

        //相机选择回调
        if (requestCode == REQUEST_CODE_VEDIO_OR_CAMERA && resultCode == RESULT_CODE_CAMERA) {
            isVedio = false;
            coverWidth = "";
            coverHeight = "";

            if (imgliststr == null) {
                imgliststr = new ArrayList<>();
            }
            imgliststr.clear();
            // The camera result carries a photo path under "bitmap". It is compressed and added
            // like a picked picture.
            String photoPath = data.getStringExtra("bitmap");
            imgliststr.add(photoPath);
            compressImages(imgliststr);
        }

        //跳转添加老人动态回调
        if (requestCode == REQUEST_ADD && resultCode == RESULT_ADD) {
            String id = data.getStringExtra("id");

            // At most three elders are kept. With three already listed, the returned elder is
            // discarded and the add button disabled until one is deleted.
            if (mElderlyList.size() < 3) {
                mElderlyIdList.add(id);
                String name = data.getStringExtra("name");
                mElderlyList.add(name);
            } else {
                iv_add_elderly.setEnabled(false); //最多能够添加三个老人
            }

            checkCouldClick();
            addElderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks only for content. The elder requirement is enforced through the button's enabled
     * state in checkCouldClick.
     */
    private boolean isHaveContent() {
        return mPicList.size() > 0 || et_content.getText().toString().trim().length() > 0;
    }

    private void httpImg() {

        // All files in mPicList go up in one request under "init_assess_files". In video mode that
        // is just the thumbnail.
        if (mPicList.size() > 0) {
            PostRequest<JECHealthResponse<List<DynamicPicBean>>> request = OkGo.<JECHealthResponse<List<DynamicPicBean>>>post("https://api.example/api/TUserMoment/UploadImg").tag(this);
            request.addFileParams("init_assess_files", getFiles(mPicList));
            request.execute(new JsonCallback<JECHealthResponse<List<DynamicPicBean>>>() {
                @Override
                public void onSuccess(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                    if (!isVedio){
                        dynamicPicBeanList = response.body().data;
                        httpDynamic();
                    }else {
                        // In video mode the first returned file name is taken as the thumbnail's
                        // server name, and the video upload starts next.
                        cover = response.body().data.get(0).getFileName();
                        httpVedio();
                    }
                }

                @Override
                public void onError(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                    ToastUtils.showShortToast("上传失败");
                }
            });
        } else {
            // With no pictures, a picture-mode post is sent as text only. In video mode with an
            // empty list, no request is made.
            if (!isVedio) {
                httpDynamic();
            }
        }
    }

    private void httpVedio() {
        // The guard checks mPicList, which in video mode holds the thumbnail, while the uploaded
        // file comes from imgliststr.
        if (mPicList.size() > 0) {
            PostRequest<JECHealthResponse<List<DynamicPicBean>>> request = OkGo.<JECHealthResponse<List<DynamicPicBean>>>post("https://api.example/api/TUserMoment/UploadVideo").tag(this);
            request.addFileParams("init_assess_files", getFiles(imgliststr));
            request.execute(new JsonCallback<JECHealthResponse<List<DynamicPicBean>>>() {
                @Override
                public void onSuccess(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                    // The returned video file names replace the list, so the post's img field
                    // names the video rather than the thumbnail.
                    dynamicPicBeanList = response.body().data;
                    httpDynamic();
                }

                @Override
                public void onError(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                    ToastUtils.showShortToast("上传失败");
                }
            });
        }else {
            httpDynamic();
        }
    }

    private void httpDynamic() {
        // Only the file name is set on each new DynamicPicBean before Gson serializes the list.
        // For example, two uploaded pictures give a JSON array of two objects.
        dynamicPicBeanUpLoadList = new ArrayList<>();

        if (dynamicPicBeanList != null) {
            if (dynamicPicBeanList.size() > 0) {
                for (int i = 0; i < dynamicPicBeanList.size(); i++) {
                    DynamicPicBean dynamicPicBean = new DynamicPicBean();
                    dynamicPicBean.setName(dynamicPicBeanList.get(i).getFileName());
                    dynamicPicBeanUpLoadList.add(dynamicPicBean);
                }
            }
        }

        PostRequest<JECHealthResponse<DynamicBean>> request = OkGo.<JECHealthResponse<DynamicBean>>post("https://api.example/api/TUserMoment/Add").tag(this);
        // Elder ids are joined by StringUtil.listToString into one parameter, in the order they
        // were added.
        request.params("user_id", StringUtil.listToString(mElderlyIdList));
        request.params("operator_id", Urls.USER_ID);
        request.params("content", et_content.getText().toString().trim());
        request.params("img", new Gson().toJson(dynamicPicBeanUpLoadList));
        request.params("cover",cover);
        request.params("coverWidth",coverWidth);
        request.params("coverHeight",coverHeight);

        request.execute(new JsonCallback<JECHealthResponse<DynamicBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<DynamicBean>> response) {
                // The screen closes only after the post succeeds. On error nothing is shown and
                // the screen stays open, so the user can post again.
                finish();
            }

            @Override
            public void onError(Response<JECHealthResponse<DynamicBean>> response) {
            }
        });

    }



    /**
     * Wraps each path in a File in order, without checking whether the file exists.
     */
    private List<File> getFiles(List<String> src) {
        List<File> files = new ArrayList<>();
        for (String s : src) {
            files.add(new File(s));
        }
        return files;
    }

    /**
     * Full-screen transparent popup, shown at the bottom of the anchor view as soon as it is
     * built. Its record button opens RecordVideoActivity under REQUEST_CODE_VEDIO_OR_CAMERA, and
     * its picture button opens the picker under REQUEST_CODE_CHOOSE, limited to maxTotal. Every
     * button dismisses the popup before acting.
     */
    public class PhotoOrVedioPop extends PopupWindow {
        public PhotoOrVedioPop(Context mContext,View parent) {
            View view = View.inflate(mContext, R.layout.popup_photo_vedio, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext,R.color.transparent)));
            setOutsideTouchable(false);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            update();

            Button btn_camera = (Button) view.findViewById(R.id.item_popupwindows_camera);
            Button btn_pic = (Button) view.findViewById(R.id.item_popupwindows_Photo);
            Button btn_cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);

            btn_camera.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    Intent intent1 = new Intent(ReleaseDynamicActivity.this, RecordVideoActivity.class);
                    startActivityForResult(intent1,REQUEST_CODE_VEDIO_OR_CAMERA);
                }
            });
            btn_pic.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    PictureSelectorConfig.initMultiConfig(ReleaseDynamicActivity.this, REQUEST_CODE_CHOOSE,maxTotal);
                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
