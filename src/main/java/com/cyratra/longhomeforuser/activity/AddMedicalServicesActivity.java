/*
 * Runs a form for creating or editing one medical service record, made up of a date, a project
 * text, up to picNum photos, a doctor signature and rows of signed-in people. An "id" extra puts
 * the screen in edit mode, and checkDetail then fills the form from the server; without it the
 * form starts blank. Each photo from the camera or the gallery is compressed, shown at once from
 * its local path in mPicList, and uploaded. The server file name goes into picList, and picData
 * pairs each shown path with its file name so the viewer's result can rebuild picList. On commit,
 * mdata is built from the person rows, Mandatory validates the form, and the record is posted to
 * the edit or add endpoint.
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

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.MedicalDetailsAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.CheckStaffListBean;
import com.cyratra.longhomeforuser.model.DynamicPicBean;
import com.cyratra.longhomeforuser.model.MedicalDetailBean;
import com.cyratra.longhomeforuser.model.StationDetailBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.AndroidUtil;
import com.cyratra.longhomeforuser.utils.ImageUriUtil;
import com.cyratra.longhomeforuser.utils.PictureCompressUtil;
import com.cyratra.longhomeforuser.utils.PictureSelectorConfig;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.CheckStaffTwoView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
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

public class AddMedicalServicesActivity extends BaseActivity {
    /**
     * Holds the date as yyyy-MM-dd, either from the picker or from the loaded record; Mandatory
     * and both posts read its text.
     */
    TextView et_date;
    private EditText et_medical_services;
    private RecyclerView rv_pic_content;
    private RecyclerView rv_personnel;
    private LinearLayout ll_date,ll_old_info,ll_old,ll_commit;
    private TimePickerView startTime;
    /**
     * Formats the picker's chosen Date, so the picker's result and the posted "date" share this
     * pattern.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Pairs a shown image source (a server URL or a local compressed path) with its server file
     * name; checkDetail and photo upload success fill it, and the viewer result handler reads it.
     */
    private List<DynamicPicBean> picData = new ArrayList<>();
    private ImageView iv_sign;
    private TextView tv_sign;
    /**
     * Camera output path, set just before the camera is launched and saved in the instance state,
     * so the camera result can still find the file if the activity is recreated meanwhile.
     */
    private String path;
    public static final int REQUEST_CODE_VEDIO_OR_CAMERA = 999;
    private static final int REQUEST_CAMERA_PERMISSIONS = 200;
    public static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Reusable buffer of local paths for one pick or capture; it is cleared before each result is
     * added.
     */
    private List<String> imgliststr;
    /**
     * Number of free photo slots, computed when the camera tile is tapped and read later by the
     * popup's gallery button.
     */
    private int maxTotal;
    /**
     * Sources shown in the photo grid, in grid order; the viewer result can replace it with the
     * list the viewer returns.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Maximum number of photos; the grid shows its trailing camera tile only while mPicList holds
     * fewer than this.
     */
    private int picNum = 2;
    /**
     * Static, so one signature bitmap is shared by every instance of this activity; setBitmap
     * writes it and the signature result branch reads it.
     */
    private static Bitmap bitmap;
    /**
     * Starts empty; checkDetail replaces it with the list from the loaded record.
     */
    private List<MedicalDetailBean.SigninPersonnelListBean> signData = new ArrayList<>();
    private MedicalDetailsAdapter medicalDetailsAdapter;
    /**
     * One view per signed-in person currently shown in ll_old_info; commit reads it to build
     * mdata, and getOldData checks it for duplicate user ids.
     */
    private List<CheckStaffTwoView> signList =new ArrayList<>();
    /**
     * A non-empty id means edit mode; signName is the server file name of the doctor signature and
     * must be non-empty for Mandatory to pass.
     */
    private String id,signName;
    private File signfile;

    /**
     * The detail request is asynchronous, so its callback runs after initView has bound the views
     * it fills, even though checkDetail is called first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path");
        }
        // Pans the window instead of resizing it when the soft keyboard opens, so the form layout
        // keeps its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activit_add_medical_service);
        if (getIntent() != null) {
            if(!TextUtils.isEmpty(getIntent().getStringExtra("id"))){
                id = getIntent().getStringExtra("id");
                checkDetail();
            }
        }
        initView();
    }

    /**
     * Keeps the camera path across recreation; onCreate reads it back under the same "path" key.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", path);
    }

    /**
     * Loads the record for id and fills the form: one person row per sign-in entry, the date and
     * project text, the first signature entry, and every image. The signature step reads index 0,
     * so it expects the record to carry at least one signature.
     */
    private void checkDetail() {
        OkGo.<JECHealthResponse<MedicalDetailBean>>get(Urls.MedicalDetail)
                .params("id", id)
                .execute(new JsonCallback<JECHealthResponse<MedicalDetailBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<MedicalDetailBean>> response) {
                        MedicalDetailBean data = response.body().data;
                        signData = data.getSignin_personnel_list();
                        for (int i = 0; i < signData.size(); i++) {
                            CheckStaffTwoView checkStaffTwoView = new CheckStaffTwoView(AddMedicalServicesActivity.this);
                            checkStaffTwoView.setDetailsData(signData.get(i));
                            ll_old_info.addView(checkStaffTwoView);
                            signList.add(checkStaffTwoView);
                            // The divider is shown whenever at least one person row exists, and
                            // the reduce listener hides it again when the last row is removed.
                            findViewById(R.id.v_line).setVisibility(View.VISIBLE);
                            checkStaffTwoView.setClickListener(new CheckStaffTwoView.ClickListener() {
                                @Override
                                public void clickReduce(String data) {
                                    ll_old_info.removeView(checkStaffTwoView);
                                    signList.remove(checkStaffTwoView);
                                    if(signList.size() == 0){
                                        findViewById(R.id.v_line).setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                        et_date.setText(data.getDate());
                        et_medical_services.setText(data.getProject());
                        tv_sign.setVisibility(View.GONE);
                        iv_sign.setVisibility(View.VISIBLE);
                        // Reusing the stored file name as signName lets an edited record pass
                        // Mandatory without signing again.
                        Glide.with(AddMedicalServicesActivity.this).load(data.getDoctor_signature().get(0).getUrl()).into(iv_sign);
                        signName = data.getDoctor_signature().get(0).getFileName();
                        // Each image is appended to picData, mPicList and picList together, so all
                        // three stay aligned. For example, two images fill mPicList to picNum 2,
                        // and the grid then shows two tiles with no camera tile.
                        for (int i = 0; i < data.getImages().size(); i++) {
                            DynamicPicBean dynamicPicBean = new DynamicPicBean();
                            dynamicPicBean.setFileName(data.getImages().get(i).getFileName());
                            dynamicPicBean.setUrl(data.getImages().get(i).getUrl());
                            picData.add(dynamicPicBean);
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

    /**
     * Binds the views, wires the person picker, date picker, commit, signature and photo grid,
     * then sets the title by mode and locks the form when Urls.CanEdit is false.
     */
    private void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        ll_date = findViewById(R.id.ll_date);
        ll_old_info = findViewById(R.id.ll_old_info);
        ll_old = findViewById(R.id.ll_old);
        ll_commit = findViewById(R.id.ll_commit);
        et_medical_services = findViewById(R.id.et_medical_services);
        et_date = findViewById(R.id.et_date);
        // Request code 3 matches the onActivityResult branch that expects resultCode 3 and a
        // "userId" extra.
        ll_old.setOnClickListener(view -> startActivityForResult(new Intent(AddMedicalServicesActivity.this, StationOldActivity.class)
                .putExtra("choose", "3"), 3));
        ll_date.setOnClickListener(view -> { // 日期
            // Hides the keyboard before showing the picker, so a focused text field does not keep
            // it open over the wheels.
            if (AddMedicalServicesActivity.this.getWindow().peekDecorView() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // Builds the picker once, on first tap, and reuses it afterwards; its initial date is
            // the time of that first tap.
            if (startTime == null) {
                Calendar instance = Calendar.getInstance();
                startTime = new TimePickerBuilder(AddMedicalServicesActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        et_date.setText(sdf.format(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确认")//确认按钮文字
                        .setDate(instance)
                        .isCenterLabel(false)
                        .build();
            }
            startTime.show();
        });

        // Rebuilds mdata from scratch on every tap, so rows removed since the last attempt are not
        // sent. Any row with an empty numeric field stops the commit before Mandatory runs.
        ll_commit.setOnClickListener(v -> {
            mdata.clear();
            for (int i = 0; i <signList.size() ; i++) {
                if(TextUtils.isEmpty(signList.get(i).et_numerical.getText().toString()))
                {
                    ToastUtils.showShortToast("请填写数值");
                    return;
                }
                CheckStaffListBean personnelListBean = new CheckStaffListBean();
                personnelListBean.setUser_id(signList.get(i).userId);
                if(TextUtils.isEmpty(String.valueOf(signList.get(i).sex))){
                    personnelListBean.setSex("2");
                }else {
                    personnelListBean.setSex(signList.get(i).sex);
                }
                personnelListBean.setName(signList.get(i).tv_name.getText().toString());
                personnelListBean.setAge(signList.get(i).tv_age.getText().toString());
                personnelListBean.setText_value(signList.get(i).et_numerical.getText().toString());
                // Each person's own signature comes from that row's pic_name, which is separate
                // from the doctor signature in signName.
                personnelListBean.setSignature(signList.get(i).pic_name);
                mdata.add(personnelListBean);
            }
            // The braceless if guards the whole if/else below it, so nothing is posted unless
            // Mandatory returns true; a non-empty id then edits, and an empty one adds.
            if(Mandatory())
            if(!TextUtils.isEmpty(id)){
                editInfo();
            }else {
                addInfo();
            }
        });
        tv_sign = findViewById(R.id.tv_sign);
        iv_sign = findViewById(R.id.iv_sign);
        // The text placeholder and the signature image both open the signing screen with request
        // code 1; tv_sign is shown before any signature exists and iv_sign after.
        tv_sign.setOnClickListener(view -> startActivityForResult(new Intent(AddMedicalServicesActivity.this, OldSignActivity.class)
                .putExtra("signId","medical"), 1));
        iv_sign.setOnClickListener(view -> startActivityForResult(new Intent(AddMedicalServicesActivity.this, OldSignActivity.class)
                .putExtra("signId","medical"), 1));
        rv_pic_content = findViewById(R.id.rv_pic_content);
        // Lays the photo tiles out in three columns; onBindViewHolder makes each tile square.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_pic_content.setLayoutManager(gridLayoutManager);
        rv_pic_content.setAdapter(mAdapter);
        rv_personnel = findViewById(R.id.rv_personnel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_personnel.setLayoutManager(linearLayoutManager);
        medicalDetailsAdapter = new MedicalDetailsAdapter(signData);
        rv_personnel.setAdapter(medicalDetailsAdapter);
        if(!TextUtils.isEmpty(id)){
            ((TextView) findViewById(R.id.register_tv_title)).setText("医疗服务详情");
        }else {
            ((TextView) findViewById(R.id.register_tv_title)).setText("新增医疗服务");
        }
        // Read-only mode disables each input and hides the commit bar; the grid click and
        // viewPluImg check the same flag to block adding photos and to open the viewer in watch
        // mode.
        if (!Urls.CanEdit){
            ll_date.setEnabled(false);
            et_medical_services.setEnabled(false);
            ll_old.setEnabled(false);
            tv_sign.setEnabled(false);
            iv_sign.setEnabled(false);
            ll_commit.setVisibility(View.GONE);
        }

    }

    // 拍照
    private void takePhoto() {
        // Names the output file by the current time in milliseconds under the external storage
        // root, and passes it to the camera through a FileProvider URI whose authority is the
        // package name plus ".fileprovider".
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
        File out = new File(Environment.getExternalStorageDirectory(), fileName);
        // The path is stored before the camera starts because the result intent does not carry it;
        // the camera branch of onActivityResult reads this field.
        path = out.getPath();
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", out);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CODE_VEDIO_OR_CAMERA);
    }
    //编辑
    private void editInfo() {
        // Sends the same fields as addInfo plus the record id. Images travel as the joined server
        // file names in picList, and the people as mdata serialized to JSON by Gson. On success it
        // shows a toast and closes the screen; errors go to JsonCallback's default handling.
        OkGo.<JECHealthResponse<String>>post(Urls.MedicalEditInfo)
                .params("id",id)
                .params("insId", new UserInfo(this).getStringInfo("ins_id"))//机构ID
                .params("date", et_date.getText().toString())//时间
                .params("project", et_medical_services.getText().toString())//项目
                .params("images", StringUtil.listToString1(picList))//图片
                .params("doctorSignature", signName)//签名
                .params("signinPersonnel", new Gson().toJson(mdata))//签到人员信息
                .params("operatorId", Urls.USER_ID)
                .execute(new JsonCallback<JECHealthResponse<String>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<String>> response) {
                        ToastUtils.showShortToast("修改成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<String>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Must be called before the signing screen returns result 1, because that branch displays and
     * uploads whatever this static field holds at that moment.
     */
    public static void setBitmap(Bitmap pic) {
        bitmap = pic;
    }

    /**
     * Opens the image viewer on the tapped position with request code 520; that viewer can reply
     * with resultCode 11 and the list of images it kept.
     */
    private void viewPluImg(int position, ArrayList<String> imgs) {
        Intent intent = new Intent(AddMedicalServicesActivity.this, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", imgs);
        intent.putExtra("position", position);
        if(!Urls.CanEdit){
            intent.putExtra("type","watch");
        }
        startActivityForResult(intent, 520);
    }

    /**
     * The popup is shown only when camera, write and read storage permissions are all granted.
     * Otherwise this call asks for all three under code 200 and shows nothing.
     */
    private void selectPic(int nums) {
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat
                .checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // PhotoOrVedioPop shows itself from its constructor.
            new PhotoOrVedioPop(this, iv_sign);
        } else {
            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            REQUEST_CAMERA_PERMISSIONS);
        }
    }

    /**
     * Starts one compression per path; each finishes on its own, so photos are added to the grid
     * in the order their callbacks fire.
     */
    private void compressImages(List<String> list) {
        for (String localMedia : list) {
            luBanCompress(localMedia);
        }
    }
    //压缩图片
    private void luBanCompress(String Path) {
        // Writes a THIRD_GEAR-level compressed copy into the directory given by
        // PictureCompressUtil, leaving the source file in place.
        Luban.with(this)
                .load(new File(Path)) // 传入要压缩的图片
                .putGear(Luban.THIRD_GEAR)// 设定压缩档次
                .setTargetDir(PictureCompressUtil.getCompressJpgFileAbsolutePath(this))
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed local path is shown before the upload. picList only gains
                        // the server name once httpUploadServicePic succeeds, so a tile can appear
                        // while the upload is still pending.
                        mPicList.add(file.getAbsolutePath());
                        mAdapter.notifyDataSetChanged();
                        File file1 = new File(file.getAbsolutePath());
                        httpUploadServicePic(file1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                    }
                }).launch();
    }

    /**
     * Server file names of the uploaded photos, sent as "images"; Mandatory rejects the form when
     * joining this list gives an empty string.
     */
    private List<String> picList = new ArrayList<>();

    //上传图片
    private void httpUploadServicePic(File file) {
        OkGo.<JECHealthResponse<DynamicPicBean>>post(Urls.MedicalUploadImage)
                .params("File", file)
                .execute(new JsonCallback<JECHealthResponse<DynamicPicBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<DynamicPicBean>> response) {
                        // picData keeps the shown-path-to-file-name pairs that the viewer result
                        // handler uses to rebuild picList.
                        response.body().data.setUrl(file.getAbsolutePath());
                        picList.add(response.body().data.getFileName());
                        picData.add(response.body().data);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<DynamicPicBean>> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Photo grid over mPicList, plus one trailing camera tile while the list holds fewer than
     * picNum items.
     */
    RecyclerView.Adapter mAdapter = new RecyclerView.Adapter<AddMedicalServicesActivity.PaypicHolder>() {
        OrientationUtils orientationUtils;

        @Override
        public AddMedicalServicesActivity.PaypicHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = View.inflate(viewGroup.getContext(), R.layout.item_pic, null);
            return new AddMedicalServicesActivity.PaypicHolder(view);
        }

        @Override
        public void onBindViewHolder(AddMedicalServicesActivity.PaypicHolder holder, final int position) {
            // Makes each tile square: a one-shot pre-draw listener sets its height to its measured
            // width, and it unregisters itself first so it runs once per bind.
            holder.item_pic.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    holder.item_pic.getViewTreeObserver().removeOnPreDrawListener(this);
                    int width = holder.item_pic.getMeasuredWidth();
                    // 动态更改控件的高度
                    ViewGroup.LayoutParams lp = holder.item_pic.getLayoutParams();
                    lp.width = width;
                    lp.height = width;
                    holder.item_pic.setLayoutParams(lp);
                    return true;
                }
            });
            // A position equal to mPicList.size() can only be the camera tile, because
            // getItemCount adds that extra slot only below picNum.
            if (position == mPicList.size()) {
                holder.item_pic.setImageResource(R.mipmap.ic_camera);
            } else {
                Glide.with(AddMedicalServicesActivity.this).load(mPicList.get(position)).into(holder.item_pic);
            }
            holder.item_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == mPicList.size()) {
                        // With one photo and picNum 2, maxTotal becomes 1 and the popup opens for
                        // one more photo; in read-only mode the camera tile does nothing.
                        if (mPicList.size() != picNum && Urls.CanEdit) {
                            maxTotal = picNum - mPicList.size();

                            selectPic(maxTotal);
                        }
                    } else {
                        // 跳转到查看大图页面
                        viewPluImg(position, mPicList);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Tile counts: 0 photos give 1 tile, 1 photo gives 2, and 2 photos give 2, with the
            // camera tile gone.
            if (mPicList.size() == picNum) {
                return picNum;
            }
            return mPicList.size() + 1;
        }
    };

    /**
     * Holds the views of one item_pic tile, looked up once per created holder.
     */
    class PaypicHolder extends RecyclerView.ViewHolder {
        ImageView item_pic, start_video;

        public PaypicHolder(View itemView) {
            super(itemView);
            item_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            start_video = (ImageView) itemView.findViewById(R.id.start_video);
        }
    }

    /**
     * Writes the current signature bitmap to a file and uploads it. signName changes only on
     * success; a write failure is shown and nothing is sent.
     */
    private void httpUploadSignPic() {
        try {
            // Tagging the request with the activity lets OkGo cancel it by that tag.
            signfile = saveMyBitmap(bitmap);
            PostRequest<JECHealthResponse<DynamicPicBean>> request = OkGo
                    .<JECHealthResponse<DynamicPicBean>>post(Urls.UploadDoctorSignature).tag(this)
                    .params("File", signfile);
            request.execute(new JsonCallback<JECHealthResponse<DynamicPicBean>>() {
                @Override
                public void onSuccess(Response<JECHealthResponse<DynamicPicBean>> response) {
                    // The uploaded signature's server file name replaces any earlier one,
                    // including a name restored by checkDetail.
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

    /**
     * Always writes the same sign.png, replacing the previous signature. PNG ignores the quality
     * value 100.
     */
    public File saveMyBitmap(Bitmap mBitmap) throws IOException {
        // No separator is inserted, so the file lands inside the directory only if getSDPath's
        // result ends with one.
        File f = new File(AndroidUtil.getSDPath(this) + "sign.png");
        // The return value is ignored; FileOutputStream truncates an existing file anyway, so the
        // old signature is overwritten.
        f.createNewFile();
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Encodes the bitmap into the open stream; flush and close then follow, each in its own
        // try block.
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

    /**
     * Full-screen transparent popup that shows itself at the bottom of the parent as soon as it is
     * constructed. Each of its three buttons dismisses it first; camera then calls takePhoto, and
     * gallery opens the picker with REQUEST_CODE_CHOOSE and the current maxTotal.
     */
    public class PhotoOrVedioPop extends PopupWindow {
        public PhotoOrVedioPop(final Context mContext, View parent) {

            View view = View.inflate(mContext, R.layout.popup_photo_vedio, null);
            // Fades in the whole overlay and slides the button panel up from the bottom.
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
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
            btn_camera.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    takePhoto();
                }
            });
            btn_pic.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    // maxTotal here is the value set by the most recent camera-tile tap, so the
                    // picker is told how many slots remain.
                    PictureSelectorConfig.initMultiConfig( AddMedicalServicesActivity.this, REQUEST_CODE_CHOOSE, maxTotal);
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
     * Dispatches on request code, and each branch also checks its own result code: gallery,
     * camera, signature (1/1), person picker (3/3) and image viewer (520/11).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Matisse returns content URIs, which are turned into file paths because Luban loads
            // images from a File.
            List<Uri> mSelected = Matisse.obtainResult(data);
            if (imgliststr == null)
                imgliststr = new ArrayList<>();
            imgliststr.clear();
            for (Uri uri : mSelected) {
                imgliststr.add(ImageUriUtil.getPhotoPathFromContentUri(this, uri));
            }
            compressImages(imgliststr);
        }
        if (requestCode == REQUEST_CODE_VEDIO_OR_CAMERA && resultCode == RESULT_OK) {
            if (imgliststr == null)
                imgliststr = new ArrayList<>();
            imgliststr.clear();
            // Uses the path saved by takePhoto, or restored in onCreate, since the capture result
            // carries no file location.
            imgliststr.add(path);
            compressImages(imgliststr);
        }
        // The signature image is taken from the static bitmap, not from the intent; data only has
        // to be non-null for this branch to run.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                iv_sign.setImageBitmap(bitmap);
                tv_sign.setVisibility(View.GONE);
                iv_sign.setVisibility(View.VISIBLE);
                httpUploadSignPic();
            }
        }
        if(requestCode == 3 && resultCode == 3){
            // The person picker returns the chosen user's id; getOldData fetches that person's
            // details before a row is added.
            String userId = data.getStringExtra("userId");
            getOldData(userId);
        }
        // Rebuilds picList from the images the viewer kept, matching each one by url in picData.
        // For example, with mPicList [a, b], picData {a→x, b→y} and the viewer returning [b],
        // picList becomes [y].
        if (requestCode == 520 && resultCode == 11) {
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
    //新增医疗服务
    private void addInfo() {
        // Posts a new record with the same fields as editInfo but without an id, then shows a
        // toast and closes the screen on success.
        OkGo.<JECHealthResponse<String>>post(Urls.MedicalAddInfo)
                .params("insId", new UserInfo(this).getStringInfo("ins_id"))//机构ID
                .params("date", et_date.getText().toString())//时间
                .params("project", et_medical_services.getText().toString())//项目
                .params("images", StringUtil.listToString1(picList))//图片
                .params("doctorSignature", signName)//签名
                .params("signinPersonnel", new Gson().toJson(mdata))//签到人员信息
                .params("operatorId", Urls.USER_ID)
                .execute(new JsonCallback<JECHealthResponse<String>>() {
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
     * People rows built by the commit handler just before Mandatory runs, and posted as JSON under
     * "signinPersonnel".
     */
    private List<CheckStaffListBean> mdata = new ArrayList<>();//签到人员信息列表
    
    /**
     * Checks date, project, people, images and signature in that order; the first failure shows
     * its toast and returns false, so only one message appears per attempt.
     */
    private boolean Mandatory(){
        if(TextUtils.isEmpty(et_date.getText().toString())){
            ToastUtils.showShortToast("请选择活动日期");
            return false;
        }
        if(TextUtils.isEmpty(et_medical_services.getText().toString())){
            ToastUtils.showShortToast("请输入医疗服务项目");
            return false;
        }
        if(mdata.size() == 0){
            ToastUtils.showShortToast("请选择签到人员");
            return false;
        }
        // Checks the joined server file names rather than mPicList, so photos that are shown but
        // not yet uploaded do not count.
        if(TextUtils.isEmpty(StringUtil.listToString1(picList))){
            ToastUtils.showShortToast("请添加图片");
            return false;
        }
        if(TextUtils.isEmpty(signName)){
            ToastUtils.showShortToast("请签名");
            return false;
        }
        return true;
    }

    /**
     * Fetches the chosen person, then, if that userId is not already in signList, adds a removable
     * row the same way checkDetail does. A duplicate shows a toast and is dropped.
     */
    private void getOldData(String userId) {
        OkGo.<JECHealthResponse<StationDetailBean>>get(Urls.GetStationOldDetail)
                .params("userId", userId)
                .execute(new JsonCallback<JECHealthResponse<StationDetailBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<StationDetailBean>> response) {
                        // The duplicate check runs only after the response arrives, comparing
                        // userId against every row shown at that moment.
                        for (int i = 0; i < signList.size(); i++) {
                                if (userId.equals(signList.get(i).userId)){
                                    ToastUtils.showShortToast("该老人已添加");
                                    return;
                                }
                        }
                        CheckStaffTwoView checkStaffTwoView = new CheckStaffTwoView(AddMedicalServicesActivity.this);
                        checkStaffTwoView.setData(response.body().data);
                        ll_old_info.addView(checkStaffTwoView);
                        signList.add(checkStaffTwoView);
                        findViewById(R.id.v_line).setVisibility(View.VISIBLE);
                        checkStaffTwoView.setClickListener(new CheckStaffTwoView.ClickListener() {
                            @Override
                            public void clickReduce(String data) {
                                ll_old_info.removeView(checkStaffTwoView);
                                signList.remove(checkStaffTwoView);
                                if(signList.size() == 0){
                                    findViewById(R.id.v_line).setVisibility(View.GONE);
                                }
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
