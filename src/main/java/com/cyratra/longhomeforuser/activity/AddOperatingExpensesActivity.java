/*
 * Form for recording one operating expense: a date, a spending use, a payment method, an amount
 * and one invoice picture, plus either free text or a chosen activity for two particular uses. The
 * lists of uses and payment methods are fetched from the server on the first tap and kept in
 * cached popup windows. The picture comes from the camera or a gallery picker, is compressed with
 * Luban and kept as the only entry of mPicList. checkCouldClick runs again after every input
 * change and is the only code that enables the save button. Saving first uploads the picture, then
 * posts the form with the returned file name, and on success clears the form for the next entry.
 */
package com.cyratra.longhomeforuser.activity;

import android.Manifest;
import android.app.Activity;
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.DynamicPicBean;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.ImageUriUtil;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.cyratra.longhomeforuser.utils.PictureCompressUtil;
import com.cyratra.longhomeforuser.utils.PictureSelectorConfig;
import com.cyratra.longhomeforuser.utils.ToastUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.easypopview.CustomPopWindow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddOperatingExpensesActivity extends BaseActivity {


    /**
     * Holds the same yyyy-MM-dd text shown in tv_register_day. This field is the value posted; the
     * TextView is only for display.
     */
    TextView tv_register_day;
    String registrationDate;
    private EditText et_price;
    private TextView tv_money_funds, tv_pay_way;
    private Button bt_save;
    private TimePickerView pvTime;
    /**
     * The pattern gives a four-digit year, a two-digit month and a two-digit day joined by
     * hyphens. getDay uses it for both the label and the posted date.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    private ImageView iv_invoice;

    /**
     * Raw paths of the picture just picked or taken. It is cleared on each result and passed to
     * compression, while mPicList keeps the compressed output that is actually uploaded.
     */
    private List<String> imgliststr;
    private CustomPopWindow customPopWindow;
    public static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Passed to the gallery picker as its selection limit. One picture matches the single invoice
     * preview and the clear-then-add handling of mPicList.
     */
    private int maxTotal = 1;
    private String payMethod;  //支付方式
    private String useWay;   //资金用途
    /**
     * Set to the file name returned by the upload response and posted as the invoice parameter. It
     * is reset to empty after a successful save.
     */
    private String invoice;   //发票
    private LinearLayout ll_activity_title;  //选择活动
    private RelativeLayout rl_activity_title;  //选择活动
    private TextView tv_activity_title;  //选择活动标题
    private LinearLayout ll_other;  //其他
    private EditText et_other;//其他内容
    /**
     * Id of the activity picked in ActivityPlanningActivity. It stays empty unless the use is the
     * activity one, and it is cleared when another use is picked or after saving. It is always
     * posted, possibly empty.
     */
    private String ins_activity_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // filePath must survive recreation. The camera app writes to that path, and if the system
        // rebuilds this activity in the meantime, onActivityResult would otherwise have no path to
        // preview and compress.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("filePath");
        }
        setContentView(R.layout.activity_add_operating_expenses);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filePath", filePath);
    }


    private void initView() {
        bt_save = findViewById(R.id.bt_save);
        iv_invoice = findViewById(R.id.iv_invoice);
        tv_register_day = findViewById(R.id.tv_register_day);
        tv_money_funds = findViewById(R.id.tv_money_funds);
        tv_pay_way = findViewById(R.id.tv_pay_way);
        et_price = findViewById(R.id.et_price);
        RelativeLayout rl_register_day = findViewById(R.id.rl_register_day);
        RelativeLayout rl_money_funds = findViewById(R.id.rl_money_funds);
        RelativeLayout rl_pay_way = findViewById(R.id.rl_pay_way);


        findViewById(R.id.back).setOnClickListener(v -> {
            finish();
        });
        ((TextView) findViewById(R.id.register_tv_title)).setText("运营支出");
        ImageView iv_right = findViewById(R.id.iv_right);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.record_list);

        ll_activity_title=findViewById(R.id.ll_activity_title);
        rl_activity_title=findViewById(R.id.rl_activity_title);
        tv_activity_title=findViewById(R.id.tv_activity_title);
        ll_other=findViewById(R.id.ll_other);
        et_other=findViewById(R.id.et_other);

        iv_right.setOnClickListener(v -> {
            //跳转列表
            startActivity(new Intent(this, OperatingExpensesActivity.class));
        });
        // Opens the activity list in select mode. The chosen id and title come back in
        // onActivityResult under SELECT_CODE.
        rl_activity_title.setOnClickListener(v -> {
            //选择活动标题
            startActivityForResult(new Intent(this,ActivityPlanningActivity.class).putExtra("type","select"),SELECT_CODE);
        });


        // Every edit of the amount re-evaluates whether save may be enabled.
        et_price.addTextChangedListener(new TextWatcher() {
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
        et_other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The other text only affects the button when the chosen use is "其他" (other), so
                // edits made under any other use are ignored here.
                if ("其他".equals(tv_money_funds.getText().toString().trim())){
                    checkCouldClick();
                }
            }
        });


        rl_register_day.setOnClickListener(v -> {
            //时间选择器
            KeyBoardUtil.hideKeyboard(v);
            // The picker is built on the first tap and reused afterwards. Its starting date is the
            // current day at the time it is built.
            if (pvTime == null) {
                final Calendar selectedDate = Calendar.getInstance();
                // setType shows only the year, month and day columns, which matches the date-only
                // format that getDay produces.
                pvTime = new TimePickerBuilder(AddOperatingExpensesActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        registrationDate = getDay(date);
                        tv_register_day.setText(getDay(date));
                        checkCouldClick();
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setDate(selectedDate)
                        .isCenterLabel(false)
                        .build();
            }
            pvTime.show();

        });
        // The payment list is requested from the server only until its popup exists; see
        // httpPayWay.
        rl_pay_way.setOnClickListener(v -> {
            KeyBoardUtil.hideKeyboard(v);
            httpPayWay();
        });
        // The use list follows the same fetch-once, then reuse pattern; see httpUseWay.
        rl_money_funds.setOnClickListener(v -> {
            KeyBoardUtil.hideKeyboard(v);
            httpUseWay();
        });
        iv_invoice.setOnClickListener(v -> {
            KeyBoardUtil.hideKeyboard(v);
            selectPic();

        });




        // isHaveContent guards the save, and the button is disabled before the request so a second
        // tap cannot start another upload. Both failure paths, in httpImg and in
        // httpAddOperatingExpenses, call checkCouldClick to enable it again.
        bt_save.setOnClickListener(v ->{
            if (isHaveContent()){
                bt_save.setEnabled(false);
                httpImg();
            }
        });



    }

    /**
     * First step of saving. It uploads every path in mPicList (at most one, since each compression
     * clears the list) as file parts named "file". It then takes the file name from the first
     * returned item, and only after that posts the expense record.
     */
    private void httpImg() {
        PostRequest<JECHealthResponse<List<DynamicPicBean>>> postRequest = OkGo.<JECHealthResponse<List<DynamicPicBean>>>post(Urls.UploadOperatingExpensesImg).tag(this);
        postRequest.addFileParams("file", getFiles(mPicList));
        postRequest.execute(new JsonCallback<JECHealthResponse<List<DynamicPicBean>>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                invoice = response.body().data.get(0).getFileName();
                httpAddOperatingExpenses();
            }

            @Override
            public void onError(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                super.onError(response);
                checkCouldClick();
            }
        });

    }

    /**
     * Second step, run only after the upload succeeds. It posts the institution id stored in
     * UserInfo under "ins_id", the operator Urls.USER_ID, the invoice name and the form values.
     * commentAlias carries the other text and is empty unless the use is other.
     */
    private void httpAddOperatingExpenses() {//添加运营支出
        PostRequest<JECHealthResponse<BaseBean>> postRequest = OkGo.<JECHealthResponse<BaseBean>>post(Urls.AddOperatingExpenses).tag(this);
        postRequest.params("insId", new UserInfo(this).getStringInfo("ins_id"));
        postRequest.params("operatorId", Urls.USER_ID);
        postRequest.params("invoice", invoice);
        postRequest.params("registrationDate", registrationDate);
        postRequest.params("payMethod", payMethod);
        postRequest.params("useWay", useWay);
        postRequest.params("amount", et_price.getText().toString().trim());
        postRequest.params("commentAlias", et_other.getText().toString().trim());
        postRequest.params("insActivityId", ins_activity_id);
        postRequest.execute(new JsonCallback<JECHealthResponse<BaseBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                ToastUtil.showShort(getApplicationContext(),"添加成功");
                // On success the form is emptied for the next entry. payMethod and useWay keep
                // their old values, but their TextViews are cleared, so checkCouldClick keeps save
                // disabled until both are picked again, and picking them overwrites the old
                // values.
                et_price.setText("");
                rl_activity_title.setVisibility(View.GONE);
                ll_activity_title.setVisibility(View.GONE);
                ll_other.setVisibility(View.GONE);
                et_other.setVisibility(View.GONE);
                tv_activity_title.setText("");
                et_other.setText("");
                tv_pay_way.setText("");
                tv_money_funds.setText("");
                tv_register_day.setText("");
                registrationDate = null;
                ins_activity_id = "";
                // Clearing mPicList and restoring the placeholder means the next record needs a
                // new picture before save can be enabled.
                mPicList.clear();
                invoice = "";
                iv_invoice.setImageResource(R.mipmap.add_pic);
                checkCouldClick();
            }

            @Override
            public void onError(Response<JECHealthResponse<BaseBean>> response) {
                super.onError(response);
                checkCouldClick();
            }
        });
    }

    /**
     * Only checks for a compressed picture. The other required fields are already enforced by the
     * enabled state of the button that calls this.
     */
    private boolean isHaveContent() {
        if (mPicList.size() > 0) {
            return true;
        }
        return  false;
    }

    private static final int SELECT_CODE = 66;

    private String filePath;
    private Uri imageUri;
    /**
     * Request code passed with the camera capture intent and matched in onActivityResult.
     */
    public static final int REQUEST_CODE_VEDIO_OR_CAMERA = 999;

    /**
     * Opens the source popup only when camera, write-storage and read-storage permissions are all
     * granted. Otherwise it asks for all three at once, and onRequestPermissionsResult opens the
     * popup if they are then granted.
     */
    private void selectPic() {
        int cameraPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int sdStoragePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int sdReadPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (cameraPermission == PackageManager.PERMISSION_GRANTED&&sdStoragePermission == PackageManager.PERMISSION_GRANTED&& sdReadPermission == PackageManager.PERMISSION_GRANTED) {
            new PhotoOrVedioPop(this, bt_save);

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_CAMERA_PERMISSIONS);
        }

    }

    /**
     * Request code that ties the permission request in selectPic to its answer in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA_PERMISSIONS = 200;

    /**
     * Full-screen transparent popup shown at the bottom of the window that holds the parent view,
     * offering camera, gallery or cancel. It shows itself in its constructor, so creating it is
     * all that callers do.
     */
    public class PhotoOrVedioPop extends PopupWindow {

        public PhotoOrVedioPop(final Context context, final View parent) {

            View view = View.inflate(context, R.layout.popup_photo_vedio, null);
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
            LinearLayout ll_popup = view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));

            setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
            setOutsideTouchable(false);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);

            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            update();

            Button btn_camera = view
                    .findViewById(R.id.item_popupwindows_camera);
            Button btn_pic = view
                    .findViewById(R.id.item_popupwindows_Photo);
            Button btn_cancel = view
                    .findViewById(R.id.item_popupwindows_cancel);
            btn_camera.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    PhotoOrVedioPop.this.dismiss();

                    // Internal app storage is used only when external storage is not mounted and
                    // is also removable; otherwise the picture goes to the app's external pictures
                    // directory. The millisecond timestamp gives each shot its own .jpg name.
                    if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                            && Environment.isExternalStorageRemovable()) {
                        filePath = context.getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
                    } else {
                        filePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + File.separator + System.currentTimeMillis() + ".jpg";
                    }
                    // File URIs can't be shared with the camera app from Android 7.0 on
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The authority must equal the package name plus ".fileprovider" as
                        // declared for the FileProvider, otherwise getUriForFile throws.
                        imageUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", new File(filePath));
                    } else {
                        imageUri = Uri.fromFile(new File(filePath));
                    }

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // With EXTRA_OUTPUT the camera writes the image to filePath, which is why the
                    // result handler reads filePath rather than the returned Intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, REQUEST_CODE_VEDIO_OR_CAMERA);

                }
            });
            btn_pic.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    PhotoOrVedioPop.this.dismiss();
                    // Gallery selection is capped at maxTotal pictures, and the result comes back
                    // under REQUEST_CODE_CHOOSE.
                    PictureSelectorConfig.initImgConfig(AddOperatingExpensesActivity.this, REQUEST_CODE_CHOOSE, maxTotal);
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    PhotoOrVedioPop.this.dismiss();

                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picture source replaces imgliststr with its new path and shows a preview at once.
        // The compressed copy arrives later through luBanCompress, and only that copy can enable
        // save.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {

            List<Uri> list = Matisse.obtainResult(data);
            if (imgliststr == null) {
                imgliststr = new ArrayList<>();
            }
            imgliststr.clear();
            for (Uri uri : list) {
                imgliststr.add(ImageUriUtil.getPhotoPathFromContentUri(this, uri));
                // The preview is loaded once per Uri, so the last Uri decides what is shown. With
                // maxTotal set to 1 there is only one.
                Glide.with(this).load(uri).into(iv_invoice);
            }
            compressImages(imgliststr);
        }
        if (requestCode == REQUEST_CODE_VEDIO_OR_CAMERA && resultCode == Activity.RESULT_OK) {
            Glide.with(this).load(filePath).into(iv_invoice);
            if (imgliststr == null) {
                imgliststr = new ArrayList<>();
            }
            imgliststr.clear();
            imgliststr.add(filePath);
            compressImages(imgliststr);

        }
        // ActivityPlanningActivity returns the id and title in the extras "actId" and
        // "activityTitle". The title text is what checkCouldClick checks for the activity use.
        if  (requestCode==SELECT_CODE&&resultCode== Activity.RESULT_OK){
            ins_activity_id=data.getStringExtra("actId");
            tv_activity_title.setText(data.getStringExtra("activityTitle"));
            checkCouldClick();
        }
    }

    private void compressImages(List<String> listLocalMedia) {
        for (String localMedia : listLocalMedia) {
            luBanCompress(localMedia);
        }
    }

    /**
     * Absolute paths of compressed pictures ready to upload. Each successful compression clears
     * the list first, so it holds only the latest picture.
     */
    private ArrayList<String> mPicList = new ArrayList<>();

    /**
     * Compression runs asynchronously and writes into the directory given by PictureCompressUtil.
     * The 100 passed to ignoreBy is Luban's size threshold in KB, below which the file is returned
     * without being compressed.
     */
    private void luBanCompress(String localMedia) {
        Luban.with(this)
                .load(localMedia)
                .ignoreBy(100)
                .setTargetDir(PictureCompressUtil.getCompressJpgFileAbsolutePath(getApplicationContext()))
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false skips compression for empty paths and for .gif files in
                        // any letter case.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        mPicList.clear();
                        mPicList.add(file.getAbsolutePath());
                        checkCouldClick();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression only logs the error. mPicList keeps its previous
                        // content, so the button state does not change.
                        Log.e("erroe",e.toString());
                    }
                }).launch();
    }

    /**
     * Save needs a compressed picture, a non-blank amount, a chosen use and a chosen payment
     * method. The use "其他" (other) also needs other text, and "举办活动" (hold an activity) also needs
     * an activity title. Example: with a picture, amount 50, a payment method, use other and an
     * empty text box, the branch at 499 keeps the button disabled.
     */
    final void checkCouldClick() {
        if (mPicList.size() > 0&&et_price.getText().toString().trim().length() > 0 &&  tv_money_funds.getText().toString().trim().length() > 0 &&   tv_pay_way.getText().toString().trim().length() > 0  ) {
            if ("其他".equals(tv_money_funds.getText().toString().trim())){
                if (et_other.getText().toString().trim().length()>0){
                    bt_save.setEnabled(true);
                }else {
                    bt_save.setEnabled(false);
                }
            }else if ("举办活动".equals(tv_money_funds.getText().toString().trim())){
                if (tv_activity_title.getText().toString().trim().length()>0){
                    bt_save.setEnabled(true);
                }else {
                    bt_save.setEnabled(false);
                }
            }
            else {
                bt_save.setEnabled(true);
            }
        } else {
            bt_save.setEnabled(false);
        }
    }


    /**
     * Wraps each path in a File for OkGo's multipart upload. The files are not checked for
     * existence here.
     */
    private List<File> getFiles(List<String> list) {
        List<File> fileList = new ArrayList<>();
        for (String s : list) {
            fileList.add(new File(s));
        }
        return fileList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only the request made in selectPic. If any of the three permissions is refused,
        // a toast asks the user to enable permissions and the popup is not opened.
        if (requestCode == REQUEST_CAMERA_PERMISSIONS) {
            // The chooser opens only when camera, write-storage and read-storage were all granted.
            if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                new PhotoOrVedioPop(this, bt_save);
            } else {
                ToastUtils.showShortToast("请打开权限");
            }
        }
    }
    /**
     * Cached popup for spending uses. It is null until the first successful fetch, and later taps
     * show it again without a new request.
     */
    private CustomPopWindow customUseWayPopWindow;
    private List<PopBean> useWayList;
    private void httpUseWay() {
        if (customUseWayPopWindow==null){
            OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetUseWayList)
                    .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                        @Override
                        public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                            customUseWayPopWindow=new CustomPopWindow(AddOperatingExpensesActivity.this,tv_money_funds);
                            customUseWayPopWindow.setData(response.body().data);
                            customUseWayPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                                @Override
                                public void onSelect(String show, String realValue) {
                                    // The displayed label goes to tv_money_funds and drives the
                                    // branches below, while realValue is the useWay value sent to
                                    // the server.
                                    useWayList = response.body().data;
                                    tv_money_funds.setText(show);
                                    useWay = realValue;
                                    // Each special use reveals its extra input and hides the other
                                    // one. Any other choice hides both inputs and clears the
                                    // "other" text and the chosen activity.
                                    if ("其他".equals(show)){
                                        ll_other.setVisibility(View.VISIBLE);
                                        et_other.setVisibility(View.VISIBLE);
                                        rl_activity_title.setVisibility(View.GONE);
                                        ll_activity_title.setVisibility(View.GONE);
                                        tv_activity_title.setText("");
                                        ins_activity_id = "";
                                    }else if ("举办活动".equals(show)) {
                                        rl_activity_title.setVisibility(View.VISIBLE);
                                        ll_activity_title.setVisibility(View.VISIBLE);
                                        ll_other.setVisibility(View.GONE);
                                        et_other.setText("");
                                        et_other.setVisibility(View.GONE);

                                    }else {
                                        ll_other.setVisibility(View.GONE);
                                        et_other.setText("");
                                        et_other.setVisibility(View.GONE);
                                        rl_activity_title.setVisibility(View.GONE);
                                        ll_activity_title.setVisibility(View.GONE);
                                        tv_activity_title.setText("");
                                        ins_activity_id = "";
                                    }
                                    checkCouldClick();
                                }
                            });
                        }

                        // A failed fetch leaves customUseWayPopWindow null, so the next tap sends
                        // the request again.
                        @Override
                        public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                            super.onError(response);
                        }
                    });

        }else {
            customUseWayPopWindow.showAtLocation(tv_pay_way, Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * Same pattern as httpUseWay. The payment list is fetched once and the popup cached; a pick
     * stores the display text in tv_pay_way and the posted value in payMethod.
     */
    private void httpPayWay() {
        //获取支付方式
        if (customPopWindow == null) {
            OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetPayWayList)
                    .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                        @Override
                        public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                            customPopWindow = new CustomPopWindow(AddOperatingExpensesActivity.this, tv_pay_way);
                            customPopWindow.setData(response.body().data);
                            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                                @Override
                                public void onSelect(String show, String realValue) {
                                    tv_pay_way.setText(show);
                                    payMethod = realValue;
                                    checkCouldClick();
                                }
                            });
                        }

                        // On failure customPopWindow stays null, so the next tap on the payment
                        // row fetches again.
                        @Override
                        public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                            super.onError(response);
                        }
                    });


        } else {
            customPopWindow.showAtLocation(tv_pay_way, Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * Formats the picked date with the shared sdf, so the label and the posted registrationDate
     * share the yyyy-MM-dd form.
     */
    final String getDay(Date date) {
        return sdf.format(date);
    }
}
