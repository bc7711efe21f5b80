/*
 * Connects to the Bluetooth measuring devices passed in the launching intent through
 * MulticriteriaSDKManager and shows each incoming reading and connection state on screen. It also
 * loads the measured user's profile and lets the operator attach up to three compressed photos
 * taken with the camera or picked from the gallery. The SDK callbacks write the latest value,
 * device description and device name of each reading into shared fields, and the submit handler
 * reads them into finalList. Submitting first uploads the photos through httpImg; only when that
 * upload succeeds does httpCommit post the record with the returned file names and close the
 * screen. Overriding finish disconnects the devices whichever way the screen closes.
 */
package com.cyratra.longhomeforuser.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.DialogCallback;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.DynamicPicBean;
import com.cyratra.longhomeforuser.model.OlderInfoBean;
import com.cyratra.longhomeforuser.model.UploadMeasureBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.ImageUriUtil;
import com.cyratra.longhomeforuser.utils.NoFastClickUtils;
import com.cyratra.longhomeforuser.utils.PictureCompressUtil;
import com.cyratra.longhomeforuser.utils.PictureSelectorConfig;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.CircleImageView2;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.sinocare.multicriteriasdk.MulticriteriaSDKManager;
import com.sinocare.multicriteriasdk.SnCallBack;
import com.sinocare.multicriteriasdk.bean.BaseDetectionData;
import com.sinocare.multicriteriasdk.bean.DeviceDetectionData;
import com.sinocare.multicriteriasdk.bean.SnDataBp;
import com.sinocare.multicriteriasdk.bean.SnDataEaka;
import com.sinocare.multicriteriasdk.bean.SnDataSpo;
import com.sinocare.multicriteriasdk.entity.BoothDeviceConnectState;
import com.sinocare.multicriteriasdk.entity.DeviceDetectionState;
import com.sinocare.multicriteriasdk.entity.SNDevice;
import com.sinocare.multicriteriasdk.utils.LogUtils;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Fields are split into blocks per device kind; each block is filled by onDataComing and read back
 * by the submit handler.
 */
public class MeasureBodyActivity extends BaseActivity {
    /**
     * Tag passed to LogUtils for the SDK callback logs.
     */
    private static final String TAG = "666";
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.register_tv_title)
    TextView registerTvTitle;
    @BindView(R.id.tv_device_temp_status)
    TextView tvDeviceTempStatus;
    @BindView(R.id.tv_device_temp_value)
    TextView tvDeviceTempValue;
    @BindView(R.id.tv_device_blood_pressure_status)
    TextView tvDeviceBloodPressureStatus;
    @BindView(R.id.tv_device_blood_high_pressure_value)
    TextView tvDeviceBloodHighPressureValue;
    @BindView(R.id.tv_device_blood_low_pressure_value)
    TextView tvDeviceBloodLowPressureValue;
    @BindView(R.id.tv_device_pulse_value)
    TextView tvDevicePulseValue;
    @BindView(R.id.tv_device_blood_oxygen_status)
    TextView tvDeviceBloodOxygenStatus;
    @BindView(R.id.tv_device_blood_oxygen_value)
    TextView tvDeviceBloodOxygenValue;
    @BindView(R.id.tv_device_blood_sugar_value)
    TextView tvDeviceBloodSugarValue;
    @BindView(R.id.tv_device_blood_sugar_status)
    TextView tvDeviceBloodSugarStatus;
    @BindView(R.id.tv_uric_acid_value)
    TextView tvUricAcidValue;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.iv_head_pic)
    CircleImageView2 ivHeadPic;
    @BindView(R.id.tv_name_and_age)
    TextView tvNameAndAge;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Devices taken from the "snDevices" intent extra. When it is null, onCreate stops early.
     * finish disconnects and clears it.
     */
    private ArrayList<SNDevice> bleDevices;
    /**
     * 体温值-----------------------------------------------
     **/
    private String temp;
    /**
     * Description and device name of the thermometer that sent the last reading, filled in
     * onDataComing and sent with the type "1" entry.
     */
    private String deviceTempName;
    private String deviceTempModel;
    /**
     * 血压计值-----------------------------------------------
     **/
    private String deviceBloodPressureName;
    private String deviceBloodPressureModel;
    /**
     * These ints stay 0 until a blood pressure reading arrives. Submit checks the matching
     * TextViews, not these fields, so a value is only sent once its view shows text.
     */
    private int highBloodPressure;
    private int lowBloodPressure;
    private int pulse;
    /**
     * 血氧值-----------------------------------------------
     **/
    private String spo = "";
    private String deviceBloodOxygenName;
    private String deviceBloodOxygenModel;
    /**
     * 血糖值-----------------------------------------------
     **/
    private float bloodSugar;
    private float ua;
    private String deviceBloodSugarUaName;
    private String deviceBloodSugarUaModel;
    /**
     * 绑定情况-----------------------------------------------
     **/
    private boolean isBindBloodOxygen;
    private boolean isBindBloodPressure;
    private boolean isBindBloodSugar;
    private boolean isBindTemp;
    /**
     * 数据上传-----------------------------------------------
     **/
    private String userId;
    /**
     * Cleared at the start of every submit attempt, filled in validation order, then serialized
     * with Gson as the healthData parameter.
     */
    private List<UploadMeasureBean> finalList = new ArrayList<>();
    /**
     * Filled only by a successful photo upload in httpImg. httpCommit reads it, so the commit must
     * never run before that upload completes.
     */
    private List<DynamicPicBean> dynamicPicBeanList;

    /**
     * Last state with value 0 or 2 per device MAC address. It lets onDeviceStateChange drop
     * repeats of the same state.
     */
    public Map<String, BoothDeviceConnectState> stateHashMap = new HashMap<>();

    /**
     * One timer for the whole activity. onDestroy cancels it, and a cancelled Timer can no longer
     * schedule tasks.
     */
    private final Timer timer = new Timer();
    /**
     * Periodic oximeter task, replaced when the oximeter reaches state 2 and cancelled when it
     * reaches state 0.
     */
    private TimerTask task;
    /**
     * Receives the what = 1 messages posted by the oximeter task. It only passes them to the
     * superclass.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path, because the activity can be recreated while the camera
        // app is in front, and onActivityResult needs that path.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path");
        }
        setContentView(R.layout.activity_measure_body);
        // initBlueTooth finishes the activity and leaves bleDevices null when the extra is
        // missing. The return then avoids initView looping over a null list.
        initBlueTooth();
        if (bleDevices == null) {
            return;
        }
        // Read before getUserData, which sends it as a request parameter.
        userId = getIntent().getStringExtra("userId");
        initRecyclerView();
        initView();
        getUserData();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", path);
    }

    /**
     * Sets the title and the initial status labels from the bound device list, and installs the
     * submit handler that validates readings and starts the upload chain.
     */
    private void initView() {
        back.setOnClickListener(view -> finish());
        registerTvTitle.setText("测量详情");
        // Matches each device by exact description. Either oximeter description sets the oxygen
        // flag. A device matching none of the strings changes no flag.
        for (int i = 0; i < bleDevices.size(); i++) {
            if (bleDevices.get(i).getDesc().equals("红外额温计")) {
                isBindTemp = true;
            } else if (bleDevices.get(i).getDesc().equals("安诺心蓝牙血压计")) {
                isBindBloodPressure = true;
            } else if (bleDevices.get(i).getDesc().equals("美的心血氧仪") || bleDevices.get(i).getDesc().equals("康泰血氧仪")) {
                isBindBloodOxygen = true;
            } else if (bleDevices.get(i).getDesc().equals("UG_11_air系列血糖血尿酸仪")) {
                isBindBloodSugar = true;
            }
        }
        // Bound devices show "not connected" and unbound ones "not bound" until
        // onDeviceStateChange replaces the text with the SDK's state description.
        if (isBindTemp) {
            tvDeviceTempStatus.setText("红外额温计 (未连接)");
        } else {
            tvDeviceTempStatus.setText("红外额温计 (未绑定)");
        }
        if (isBindBloodPressure) {
            tvDeviceBloodPressureStatus.setText("血压计 (未连接)");
        } else {
            tvDeviceBloodPressureStatus.setText("血压计 (未绑定)");
        }
        if (isBindBloodOxygen) {
            tvDeviceBloodOxygenStatus.setText("血氧仪 (未连接)");
        } else {
            tvDeviceBloodOxygenStatus.setText("血氧仪 (未绑定)");
        }
        if (isBindBloodSugar) {
            tvDeviceBloodSugarStatus.setText("血糖尿酸测试仪 (未连接)");
        } else {
            tvDeviceBloodSugarStatus.setText("血糖尿酸测试仪 (未绑定)");
        }

        // Submit handler. It validates in a fixed order and, if every check passes, starts the
        // photo upload that leads to the commit.
        btCommit.setOnClickListener(view -> {
            // Ignores taps that NoFastClickUtils reports as a double click, so one press cannot
            // start two uploads.
            if (NoFastClickUtils.isDoubleClick()) {
                return;
            }
            // An earlier attempt may have stopped halfway with some entries added, so the list is
            // rebuilt from scratch on every tap.
            finalList.clear();
            if (isBindTemp && isBindBloodPressure) {
                // Checks run in order: temperature text, remark, high pressure, low pressure,
                // pulse. The first empty one shows a toast and stops, leaving a partly filled list
                // that the next tap clears.
                if (TextUtils.isEmpty(tvDeviceTempValue.getText().toString().trim())) {
                    ToastUtils.showShortToast("请先测量体温再提交");
                } else {
                    UploadMeasureBean uploadMeasureBean = new UploadMeasureBean();
                    // Sends the raw temperature string from the device, without the "℃" suffix
                    // shown in the view.
                    uploadMeasureBean.setValue(temp);
                    uploadMeasureBean.setType("1");
                    uploadMeasureBean.setDeviceName(deviceTempName);
                    uploadMeasureBean.setDeviceModel(deviceTempModel);
                    finalList.add(uploadMeasureBean);

                    if (TextUtils.isEmpty(etDesc.getText().toString().trim())) {
                        ToastUtils.showShortToast("请先填写备注在提交");
                    } else {
                        if (TextUtils.isEmpty(tvDeviceBloodHighPressureValue.getText().toString().trim())) {
                            ToastUtils.showShortToast("请先测量血压再提交");
                        } else {
                            UploadMeasureBean uploadMeasureBean2 = new UploadMeasureBean();
                            // Converts the int to text, e.g. 120 becomes "120". The same blood
                            // pressure device name and model go on the high, low and pulse
                            // entries.
                            uploadMeasureBean2.setValue(highBloodPressure + "");
                            uploadMeasureBean2.setType("2");
                            uploadMeasureBean2.setDeviceName(deviceBloodPressureName);
                            uploadMeasureBean2.setDeviceModel(deviceBloodPressureModel);
                            finalList.add(uploadMeasureBean2);

                            if (TextUtils.isEmpty(tvDeviceBloodLowPressureValue.getText().toString().trim())) {
                                ToastUtils.showShortToast("请先测量血压再提交");
                            } else {
                                UploadMeasureBean uploadMeasureBean3 = new UploadMeasureBean();
                                uploadMeasureBean3.setValue(lowBloodPressure + "");
                                uploadMeasureBean3.setType("3");
                                uploadMeasureBean3.setDeviceName(deviceBloodPressureName);
                                uploadMeasureBean3.setDeviceModel(deviceBloodPressureModel);
                                finalList.add(uploadMeasureBean3);

                                if (TextUtils.isEmpty(tvDevicePulseValue.getText().toString().trim())) {
                                    ToastUtils.showShortToast("请先测量血压再提交");
                                } else {
                                    UploadMeasureBean uploadMeasureBean4 = new UploadMeasureBean();
                                    uploadMeasureBean4.setValue(pulse + "");
                                    uploadMeasureBean4.setType("4");
                                    uploadMeasureBean4.setDeviceName(deviceBloodPressureName);
                                    uploadMeasureBean4.setDeviceModel(deviceBloodPressureModel);
                                    finalList.add(uploadMeasureBean4);

                                    // Optional readings are added only when their views show text.
                                    // For example, an oxygen view showing "98%" adds an entry with
                                    // spo "98" and type "8".
                                    if (!TextUtils.isEmpty(tvDeviceBloodOxygenValue.getText().toString().trim())) {
                                        UploadMeasureBean uploadMeasureBean5 = new UploadMeasureBean();
                                        uploadMeasureBean5.setValue(spo);
                                        uploadMeasureBean5.setType("8");
                                        uploadMeasureBean5.setDeviceName(deviceBloodOxygenName);
                                        uploadMeasureBean5.setDeviceModel(deviceBloodOxygenModel);
                                        finalList.add(uploadMeasureBean5);
                                    }
                                    if (!TextUtils.isEmpty(tvDeviceBloodSugarValue.getText().toString().trim())) {
                                        UploadMeasureBean uploadMeasureBean6 = new UploadMeasureBean();
                                        uploadMeasureBean6.setValue(bloodSugar + "");
                                        uploadMeasureBean6.setType("5");
                                        uploadMeasureBean6.setDeviceName(deviceBloodSugarUaName);
                                        uploadMeasureBean6.setDeviceModel(deviceBloodSugarUaModel);
                                        finalList.add(uploadMeasureBean6);
                                    }
                                    // Uric acid shares the glucose device's name and model,
                                    // because both readings come from the same meter.
                                    if (!TextUtils.isEmpty(tvUricAcidValue.getText().toString().trim())) {
                                        UploadMeasureBean uploadMeasureBean7 = new UploadMeasureBean();
                                        uploadMeasureBean7.setValue(ua + "");
                                        uploadMeasureBean7.setType("7");
                                        uploadMeasureBean7.setDeviceName(deviceBloodSugarUaName);
                                        uploadMeasureBean7.setDeviceModel(deviceBloodSugarUaModel);
                                        finalList.add(uploadMeasureBean7);
                                    }
                                    // At least one photo is required. httpImg uploads the photos,
                                    // and its success callback calls httpCommit.
                                    if (mPicList.size() > 0) {
                                        httpImg();
                                    } else {
                                        ToastUtils.showShortToast("请先添加图片再提交");
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                ToastUtils.showShortToast("请先绑定设备再提交");
            }
        });
    }

    /**
     * Posts the measurement record. It runs only from httpImg's success callback, after
     * dynamicPicBeanList holds the uploaded file names.
     */
    private void httpCommit() {
        List<String> urlFileList = new ArrayList<>();
        // Collects the file names returned by the upload, in the order the server returned them.
        for (int i = 0; i < dynamicPicBeanList.size(); i++) {
            String fileName = dynamicPicBeanList.get(i).getFileName();
            urlFileList.add(fileName);
        }
        // pics is joined by StringUtil.listToString, operatorId comes from the stored "user_id",
        // commentAlias is the trimmed remark, and healthData is finalList as JSON. The request is
        // tagged with this activity.
        OkGo.<JECHealthResponse<BaseBean>>post(Urls.AddMeasureRecord).tag(this)
                .params("userId", userId)
                .params("pics", StringUtil.listToString(urlFileList))
                .params("operatorId", new UserInfo(this).getStringInfo("user_id"))
                .params("commentAlias", etDesc.getText().toString().trim())
                .params("healthData", new Gson().toJson(finalList))
                .execute(new DialogCallback<JECHealthResponse<BaseBean>>(MeasureBodyActivity.this) {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                        // On success the screen closes, and the finish override then disconnects
                        // the Bluetooth devices.
                        ToastUtils.showShortToast("提交成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<BaseBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * RecyclerView控制
     */
    private void initRecyclerView() {
        // Three columns with every cell one span wide, so the up to three photos plus the add cell
        // fit in one or two rows.
        GridLayoutManager gm1 = new GridLayoutManager(this, 3);
        gm1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rvPic.setLayoutManager(gm1);
        rvPic.setAdapter(mAdapter);
    }

    /**
     * 获取个人信息
     */
    private void getUserData() {
        // Fetches the measured user's profile with a plain JsonCallback, so no progress dialog is
        // shown, and fills the header views.
        OkGo.<JECHealthResponse<OlderInfoBean>>get(Urls.GetUserInfoByUserId)
                .params("userId", userId)
                .execute(new JsonCallback<JECHealthResponse<OlderInfoBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<OlderInfoBean>> response) {
                        // Loads the avatar only when a photo URL is present. Otherwise the view
                        // keeps whatever the layout sets.
                        if (!TextUtils.isEmpty(response.body().data.getPhoto_url())) {
                            Glide.with(MeasureBodyActivity.this).load(response.body().data.getPhoto_url()).into(ivHeadPic);
                        }
                        // Appends the age with a space and "岁" only when the age is non-empty,
                        // e.g. name "A" with age "80" gives "A 80岁", and with no age just "A".
                        tvNameAndAge.setText(response.body().data.getName() + (TextUtils.isEmpty(response.body().data.getAge()) ? "" : " " + response.body().data.getAge() + "岁"));
                        // Masks the mobile number through StringUtil.phoneHide. An empty number
                        // leaves the text empty.
                        tvPhone.setText(TextUtils.isEmpty(response.body().data.getMobile()) ? "" : StringUtil.phoneHide(response.body().data.getMobile()));
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<OlderInfoBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 蓝牙操作
     */
    private void initBlueTooth() {
        // Reads the device list to measure with from the intent.
        bleDevices = getIntent().getParcelableArrayListExtra("snDevices");                              //获取需要检测的設備列表
        // Without a device list there is nothing to connect: the user is told, the activity
        // finishes, and onCreate returns on the same null check.
        if (bleDevices == null) {
            Toast.makeText(this, "设备选择不正确", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // Connecting starts only once READ_PHONE_STATE is granted. If it is denied, only a toast
        // appears and the status labels keep the text initView set.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            startConnect();
                        } else {
                            Toast.makeText(MeasureBodyActivity.this, "请先给设备赋权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * 开启连接设备
     */
    private void startConnect() {
        // Registers one callback for all devices. Every reading and every state change from the
        // SDK is routed through the methods below.
        MulticriteriaSDKManager.startConnect(bleDevices, false, new SnCallBack() {
            @Override
            public void onDetectionStateChange(SNDevice snDevice, DeviceDetectionState deviceDetectionState) {
                // The listed detection states fall through to a break, so detection state changes
                // cause no visible effect.
                DeviceDetectionState.DetectionStateEnum status = deviceDetectionState.getStatus();
                switch (status) {
                    case STATE_TIME_SET_SUCCESS:
                    case STATE_TIME_SET_FAI:
                    case STATE_CLEAN_HISTORY_DATA_SUCCESS:
                    case STATE_CLEAN_HISTORY_DATA_FAIL:
                    case STATE_NO_HISTORY_DATA:
                    case STATE_NO_HISTORY_DATA_FAIL:
                        break;
                }
            }

            @Override
            public void onDataComing(SNDevice snDevice, DeviceDetectionData data) {
                LogUtils.d(TAG, "onDataComing: ------snDevice---" + snDevice.toString());
                LogUtils.d(TAG, "onDataComing: -----data----" + data);
                // Readings are routed by the device's description, using the same strings initView
                // matches.
                if (snDevice.getDesc().equals("红外额温计")) {
                    BaseDetectionData snDataTemp = data.getSnDataTemp();
                    // The view gets the value with "℃" appended, while temp keeps the bare value
                    // for upload.
                    tvDeviceTempValue.setText(snDataTemp.getTemperature() + "℃");
                    temp = snDataTemp.getTemperature();
                    deviceTempName = snDevice.getDesc();
                    deviceTempModel = snDevice.getDeviceName();
                } else if (snDevice.getDesc().equals("安诺心蓝牙血压计")) {
                    SnDataBp snDataBp = data.getSnDataBp();
                    // Each pressure is shown with the description of the unit the device reports
                    // appended. The pulse gets "次/分". The bare numbers are stored for submit.
                    tvDeviceBloodHighPressureValue.setText(snDataBp.getBloodMeasureHigh() + snDataBp.getUnit().getDesc());
                    highBloodPressure = snDataBp.getBloodMeasureHigh();
                    tvDeviceBloodLowPressureValue.setText(snDataBp.getBloodMeasureLow() + snDataBp.getUnit().getDesc());
                    lowBloodPressure = snDataBp.getBloodMeasureLow();
                    tvDevicePulseValue.setText(snDataBp.getCheckHeartRate() + "次/分");
                    pulse = snDataBp.getCheckHeartRate();

                    deviceBloodPressureName = snDevice.getDesc();
                    deviceBloodPressureModel = snDevice.getDeviceName();
                } else if (snDevice.getDesc().equals("美的心血氧仪") || snDevice.getDesc().equals("康泰血氧仪")) {
                    SnDataSpo snDataSpo = data.getSnDataSpo();
                    // Only the oximeter branch guards against missing data. The view and spo
                    // update only when the result is non-empty and differs from the last one, so
                    // repeats of the same value are skipped.
                    if (snDataSpo != null) {
                        //上面设备为血氧设备
                        if (!TextUtils.isEmpty(snDataSpo.getSpo2Result()) && !spo.equals(snDataSpo.getSpo2Result())) {
                            tvDeviceBloodOxygenValue.setText(snDataSpo.getSpo2Result() + "%");
                            spo = snDataSpo.getSpo2Result();
                        }
                        deviceBloodOxygenName = snDevice.getDesc();
                        deviceBloodOxygenModel = snDevice.getDeviceName();
                    }
                } else if (snDevice.getDesc().equals("UG_11_air系列血糖血尿酸仪")) {
                    SnDataEaka snDataEaka = data.getSnDataEaka();
                    // One meter reports both blood sugar and uric acid, told apart by the sample
                    // type description. Each reading fills only its own view and field, so a sugar
                    // reading followed by a uric acid reading fills both.
                    if (snDataEaka.getSampleType().getDesc().equals("血糖")) {
                        tvDeviceBloodSugarValue.setText(snDataEaka.getGlucose() + "" + snDataEaka.getGlucoseUnit().getDesc());
                        bloodSugar = snDataEaka.getGlucose();
                    } else if (snDataEaka.getSampleType().getDesc().equals("尿酸")) {
                        tvUricAcidValue.setText(snDataEaka.getUaResult() + "" + snDataEaka.getUaResultUnit().getDesc());
                        ua = snDataEaka.getUaResult();
                    }

                    // Recorded for either sample type, since both upload entries use the same
                    // meter's name and model.
                    deviceBloodSugarUaName = snDevice.getDesc();
                    deviceBloodSugarUaModel = snDevice.getDeviceName();
                }
            }

            @Override
            public void onDeviceStateChange(SNDevice snDevice, BoothDeviceConnectState boothDeviceConnectState) {
                LogUtils.d(TAG, "onDeviceStateChange: -----snDevice----" + snDevice.toString() + "11state:" + boothDeviceConnectState.getmState());
                // Only states 0 and 2 update the screen. Any other state value is logged and
                // otherwise ignored.
                int mState = boothDeviceConnectState.getmState();
                if (mState == 0 || mState == 2) {
                    // Compares with the last recorded state for the same MAC. Repeating the same
                    // state returns early, so the status text and the oximeter task are not
                    // redone.
                    BoothDeviceConnectState preDeviceState = stateHashMap.get(snDevice.getMac());
                    if (preDeviceState != null && preDeviceState.getmState() == boothDeviceConnectState.getmState()) {
                        //上一个状态和当前状态相同不做处理
                        return;
                    }
                    stateHashMap.put(snDevice.getMac(), boothDeviceConnectState);
                    //记录状态变化
                    if (snDevice.getDesc().equals("红外额温计")) {
                        tvDeviceTempStatus.setText("红外额温计 (" + boothDeviceConnectState.getDesc() + ")");
                    } else if (snDevice.getDesc().equals("安诺心蓝牙血压计")) {
                        tvDeviceBloodPressureStatus.setText("血压计 (" + boothDeviceConnectState.getDesc() + ")");
                    } else if (snDevice.getDesc().equals("美的心血氧仪") || snDevice.getDesc().equals("康泰血氧仪")) {
                        tvDeviceBloodOxygenStatus.setText("血氧仪 (" + boothDeviceConnectState.getDesc() + ")");
                        // When the oximeter enters state 2, a task is scheduled that first runs
                        // after 3000 ms and then every 15000 ms. Each run posts a what = 1 message
                        // and sends the command "9B011C" to the device through exeCmd.
                        if (boothDeviceConnectState.getmState() == 2) {
                            task = new TimerTask() {
                                @Override
                                public void run() {
                                    Message message = new Message();
                                    message.what = 1;
                                    handler.sendMessage(message);
                                    MulticriteriaSDKManager.exeCmd(snDevice, "9B011C");
                                    Log.e("timer", "sadasdas");
                                }
                            };
                            //启动任务 延迟3秒,每15秒重复
                            timer.schedule(task, 3000, 15000);
                        } else {
                            // In state 0 the pending oximeter task is cancelled and dropped. The
                            // shared timer itself keeps running.
                            if (task != null) {
                                task.cancel();
                                task = null;
                            }
                        }
                    } else if (snDevice.getDesc().equals("UG_11_air系列血糖血尿酸仪")) {
                        tvDeviceBloodSugarStatus.setText("血糖尿酸测试仪 (" + boothDeviceConnectState.getDesc() + ")");
                    }
                }
            }
        });
        // Called after startConnect has registered the devices and the callback.
        MulticriteriaSDKManager.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    /**
     * Request codes that onActivityResult uses to tell apart gallery picks, camera shots and the
     * large-image viewer.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;
    public static final int REQUEST_CODE_VEDIO_OR_CAMERA = 999;
    private static final int REQUEST_CAMERA_PERMISSIONS = 200;
    private static final int REQUEST_CODE_BIG = 521;
    /**
     * Paths of compressed photos, shown in the grid and uploaded on submit. The adapter stops
     * offering the add cell at three entries.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Reused buffer of source paths waiting to be compressed, cleared before each new batch.
     */
    private List<String> imgliststr;
    /**
     * Output path of the current camera shot, set before the camera starts and kept in the saved
     * instance state.
     */
    private String path;
    private List<File> picfiles;
    /**
     * 最多选择图片数量
     */
    private int maxTotal;

    /**
     * 浏览图片地址
     */
    private void viewPluImg(int position, ArrayList<String> imgs) {
        // Opens the large-image viewer at the tapped position. A result code of 11 returns the
        // possibly edited list to onActivityResult.
        Intent intent = new Intent(this, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", imgs);
        intent.putExtra("position", position);
        startActivityForResult(intent, REQUEST_CODE_BIG);
    }

    /**
     * 请求权限并且后续操作
     */
    private void selectPic() {
        // The chooser popup appears only when camera and both storage permissions are already
        // granted. Otherwise four permissions, including RECORD_AUDIO, are requested and
        // onRequestPermissionsResult shows the popup.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // tvPhone only serves as the anchor whose window the popup is shown in.
            new PhotoOrVedioPop(this, tvPhone);
        } else {
            /*
             * 申请权限
             */
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_CAMERA_PERMISSIONS);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSIONS) {
            // Only the first result is checked, which is CAMERA given the order of the requested
            // array.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                /*权限打开了，弹出选择框*/
                new PhotoOrVedioPop(this, tvPhone);
            } else {
                ToastUtils.showShortToast("请打开权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册多选图片
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<Uri> result = Matisse.obtainResult(data);
            if (imgliststr == null) {
                imgliststr = new ArrayList<>();
            }
            imgliststr.clear();
            for (Uri uri : result) {
                imgliststr.add(ImageUriUtil.getPhotoPathFromContentUri(this, uri));
            }
            compressImages(imgliststr);
        }
        //拍照or视频
        if (requestCode == REQUEST_CODE_VEDIO_OR_CAMERA && resultCode == RESULT_OK) {
            if (imgliststr == null) {
                imgliststr = new ArrayList<>();
            }
            imgliststr.clear();
            imgliststr.add(path);
            compressImages(imgliststr);
        }
        //大图浏览
        if (REQUEST_CODE_BIG == requestCode && resultCode == 11) {
            mPicList.clear();
            mPicList.addAll(data.getStringArrayListExtra("img_list"));
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 压缩后刷新界面
     */
    private void compressImages(List<String> imgList) {
        // Each image is compressed separately and asynchronously. Results are added to mPicList in
        // the order compression finishes, not the input order.
        for (String s : imgList) {
            luBanCompress(s);
        }
    }

    /**
     * 压缩图片
     */
    private void luBanCompress(String localMedia) {
        // Luban compresses each file at THIRD_GEAR into the directory from PictureCompressUtil and
        // reports through the listener.
        Luban.with(this)
                .load(new File(localMedia))
                .putGear(Luban.THIRD_GEAR)
                .setTargetDir(PictureCompressUtil.getCompressJpgFileAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Only successfully compressed files are added and shown. A failure shows
                        // a toast and that image is left out.
                        mPicList.add(file.getAbsolutePath());
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast("图片压缩失败");
                    }
                }).launch();
    }

    /**
     * 上传测量图片
     */
    private void httpImg() {
        // Converts the compressed paths to File objects and sends all of them under the multipart
        // name "file" in one request.
        picfiles = getFiles(mPicList);
        PostRequest request = OkGo.<JECHealthResponse<List<DynamicPicBean>>>post(Urls.UploadMeasureImg).tag(this)
                .addFileParams("file", picfiles);
        request.execute(new DialogCallback<JECHealthResponse<List<DynamicPicBean>>>(this) {
            @Override
            public void onSuccess(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                // Stores the returned file descriptions before chaining to httpCommit, which reads
                // them.
                dynamicPicBeanList = response.body().data;
                httpCommit();
            }

            @Override
            public void onError(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 转换成file
     */
    private List<File> getFiles(List<String> StringList) {
        // Builds one File per path, in the same order as the input list.
        List<File> files = new ArrayList<>();
        for (String s : StringList) {
            files.add(new File(s));
        }
        return files;
    }

    /**
     * 适配器
     */
    RecyclerView.Adapter mAdapter = new RecyclerView.Adapter<PaypicHolder>() {
        @Override
        public PaypicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_pic, null);
            return new PaypicHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final PaypicHolder holder, final int position) {

            // Makes each cell square once it is measured: before the first draw, the height is set
            // to the measured width, e.g. 300 px wide gives 300 × 300. The listener then removes
            // itself.
            holder.item_pic.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            holder.item_pic.getViewTreeObserver().removeOnPreDrawListener(this);
                            int width = holder.item_pic.getMeasuredWidth();
                            ViewGroup.LayoutParams para = holder.item_pic.getLayoutParams();
                            para.height = width;
                            para.width = width;
                            holder.item_pic.setLayoutParams(para);//重新设置布局参数
                            return true;
                        }
                    });

            // The position one past the last photo is the add cell. For example, with two photos,
            // positions 0 and 1 show images and position 2 shows the add icon.
            if (position == mPicList.size()) {
                holder.item_pic.setImageResource(R.mipmap.add_pic);

            } else {
                Glide.with(MeasureBodyActivity.this).load(mPicList.get(position)).into(holder.item_pic);
            }
            holder.item_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the add cell with fewer than three photos sets maxTotal to the
                    // remaining room, e.g. one photo leaves 2, then asks for permissions or shows
                    // the chooser.
                    if (position == mPicList.size()) {
                        if (mPicList.size() != 3) {
                            maxTotal = 3 - mPicList.size();
                            selectPic();
                        }
                    } else {    //浏览大图
                        viewPluImg(position, mPicList);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // With three photos there is no add cell, so the count is 3. Otherwise it is the photo
            // count plus one, e.g. no photos gives 1, just the add cell.
            if (mPicList.size() == 3) {
                return 3;
            } else {
                return mPicList.size() + 1;
            }
        }
    };

    /**
     * 图片适配器view
     */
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
     * 选择拍照或相册
     */
    public class PhotoOrVedioPop extends PopupWindow {

        /**
         * Building this popup also shows it: it fills the screen over a transparent background,
         * ignores outside touches and animates its panel in from the bottom.
         */
        public PhotoOrVedioPop(Context context, View view) {

            View localView = View.inflate(context, R.layout.popup_photo_vedio, null);
            Animation alpha_ins = AnimationUtils.loadAnimation(context, R.anim.fade_ins);
            localView.startAnimation(alpha_ins);
            LinearLayout linearLayout = (LinearLayout) localView.findViewById(R.id.ll_popup);
            Animation push_bottom_in = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2);
            linearLayout.startAnimation(push_bottom_in);
            int w = ViewGroup.LayoutParams.MATCH_PARENT;
            int h = ViewGroup.LayoutParams.MATCH_PARENT;
            setWidth(w);
            setHeight(h);
            ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(context, R.color.transparent));
            setBackgroundDrawable(dw);
            setOutsideTouchable(false);
            setContentView(localView);
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
            //防止虚拟软键盘被弹出菜单遮住
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.update();

            Button item_popupwindows_one = (Button) localView
                    .findViewById(R.id.item_popupwindows_camera);
            Button item_popupwindows_two = (Button) localView
                    .findViewById(R.id.item_popupwindows_Photo);
            Button item_popupwindows_cancel = (Button) localView
                    .findViewById(R.id.item_popupwindows_cancel);

            //选择相机
            item_popupwindows_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();

                    // The shot goes to a file in the external storage root named with the current
                    // time in milliseconds plus ".jpg". path is set before launch because
                    // onActivityResult reads it.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File file = new File(Environment.getExternalStorageDirectory(), String.valueOf(System.currentTimeMillis()) + ".jpg");
                    path = file.getPath();
                    // Shares the file with the camera app through the FileProvider whose authority
                    // is the package name plus ".fileprovider".
                    Uri imageUri = FileProvider.getUriForFile(MeasureBodyActivity.this, getPackageName() + ".fileprovider", file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, REQUEST_CODE_VEDIO_OR_CAMERA);

                }
            });

            //选择相册
            item_popupwindows_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    // Opens the gallery picker with the gallery request code, limited to maxTotal
                    // images.
                    PictureSelectorConfig.initImgConfig(MeasureBodyActivity.this, REQUEST_CODE_CHOOSE, maxTotal);
                }
            });

            //取消
            item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (bleDevices != null) {
            MulticriteriaSDKManager.disConectDevice(bleDevices);
            bleDevices.clear();
        }
    }
}
