/*
 * Builds a bottom-tab ViewPager whose pages, labels and icons depend on the role code stored in
 * UserInfo, with the institution type deciding between two sets when the role code is "3". It also
 * stores the login credentials passed in the intent extras and registers a local receiver that
 * toasts pushed messages. It asks the server for the latest app version and shows an update
 * dialog, fetches a face-SDK access token, and sets the face-quality thresholds. Static fields
 * (instance, viewPager, lng, lat, isExit) are shared with other classes and reset in onDestroy,
 * which also clears session state held in Urls and MyApplication. onResume and the permission
 * callback pass location handling to the first page when that page is a FragmentClock.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.google.gson.stream.JsonReader;
import com.cyratra.longhomeforuser.MyApplication;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.JECFragmentPagerItemAdapter;
import com.cyratra.longhomeforuser.fragment.FragmentApproval;
import com.cyratra.longhomeforuser.fragment.FragmentClock;
import com.cyratra.longhomeforuser.fragment.FragmentDynamic;
import com.cyratra.longhomeforuser.fragment.FragmentHome;
import com.cyratra.longhomeforuser.fragment.FragmentHome2;
import com.cyratra.longhomeforuser.fragment.FragmentLedger;
import com.cyratra.longhomeforuser.fragment.FragmentMe;
import com.cyratra.longhomeforuser.fragment.FragmentTast;
import com.cyratra.longhomeforuser.fragment.FragmentVedio;
import com.cyratra.longhomeforuser.fragment.JobFragment;
import com.cyratra.longhomeforuser.fragment.KinFragmentMe;
import com.cyratra.longhomeforuser.fragment.KinHomeFragment;
import com.cyratra.longhomeforuser.http.Convert;
import com.cyratra.longhomeforuser.http.DialogCallback;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.jpush.ExampleUtil;
import com.cyratra.longhomeforuser.model.FaceAccessToken;
import com.cyratra.longhomeforuser.model.UserBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.model.VersionBean;
import com.cyratra.longhomeforuser.utils.Config;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.utils.ToastUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.NoScrollViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 工作台
 */

public class WorkTableActivity extends BaseActivity {
    /**
     * Static so other classes can reach the pager; onDestroy sets it back to null.
     */
    private static NoScrollViewPager viewPager;
    private JECFragmentPagerItemAdapter adapter;

    /**
     * Page classes for each tab set. setLayout uses the current pages.size() as the index, so each
     * array needs at least as many entries as its matching tabN() label array, in the same order.
     */
    private Class[] fragmentArray1 = new Class[]{FragmentHome.class, FragmentApproval.class,
            FragmentVedio.class, FragmentDynamic.class};
    private Class[] fragmentArray2 = new Class[]{FragmentHome.class, FragmentVedio.class, FragmentDynamic.class};
    private Class[] fragmentArray3 = new Class[]{FragmentHome2.class, FragmentTast.class, FragmentLedger.class};
    private Class[] fragmentArray4 = new Class[]{JobFragment.class, FragmentLedger.class, FragmentMe.class};
    private Class[] fragmentArray5 = new Class[]{KinHomeFragment.class, KinFragmentMe.class};
    private Class[] fragmentArray6 = new Class[]{FragmentClock.class, FragmentMe.class};

    /**
     * Keys for values stored through UserInfo.
     */
    private static final String USER_NAME = "user_name";
    private static final String PASSWORD = "password";
    private static final String ROLECODE = "role_code";

    /**
     * Request code checked in onRequestPermissionsResult.
     */
    private static final int REQUEST_LOCATION_PERMISSIONS = 200;
    public static boolean isForeground = false;
    /**
     * Coordinates kept as strings shared across the app; onDestroy resets both to empty.
     */
    public static String lng = "";//实时经度
    public static String lat = "";//实时纬度

    private UserInfo userInfo ;

    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever the activity is not alive.
     */
    public static WorkTableActivity instance;
    /**
     * Decides whether onDestroy ends the whole process with System.exit(0); it starts out true.
     */
    public static boolean isExit = true;
    private Context context;
    private VersionDIalog dialog;
    /**
     * Installed on the update dialog. A single back press sends a down and an up event, both with
     * repeat count 0, so both are consumed and back cannot close the dialog. All other keys return
     * false and get the default handling.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; // 默认返回 false
            }
        }
    };

    /**
     * Labels for the four-page set; the order matches fragmentArray1 and cases 0 to 3 in setup.
     */
    private int[] tab() {
        return new int[]{R.string.home, R.string.approval, R.string.vedio, R.string.dynamic};
    }

    private int[] tab2() {
        return new int[]{R.string.home, R.string.vedio, R.string.dynamic};
    }

    private int[] tab3() {
        return new int[]{R.string.home, R.string.task, R.string.ledger};
    }

    private int[] tab4() {
        return new int[]{R.string.job, R.string.ledger, R.string.me};
    }

    private int[] tab5() {
        return new int[]{R.string.home, R.string.me};
    }

    //签到
    private int[] tab6() {
        // Used only for role code "15", paired with fragmentArray6.
        return new int[]{R.string.clock, R.string.me};
    }

    public static String getLng() {
        // Returns "" instead of null, so callers never get a null coordinate.
        return lng == null ? "" : lng;
    }

    public static String getLat() {
        return lat == null ? "" : lat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_table);
        // The transparent status bar is applied only for role code "8". On API 21 and up the
        // translucent flag is cleared and the window draws its own transparent status bar. On API
        // 19 and 20 the older translucent flag is used instead.
        if ("8".equals(new UserInfo(this).getStringInfo(ROLECODE))){
            // 状态栏透明(5.0以上)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                //clear FLAG_TRANSLUCENT_STATUS flag:
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                // LAYOUT_FULLSCREEN lets content draw under the status bar; LAYOUT_STABLE keeps
                // the insets the same when the bars change.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

                //add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                //finally change the color
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                //透明状态栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

        instance = this;
        context = this;
        isForeground = true;

        // userInfo must exist before setLayout, which reads the role code from it.
        userInfo = new UserInfo(this);
        setLayout();

        Bundle bundle = getIntent().getExtras();
        // Credentials from the extras are saved after the tabs are built. A missing "user" or
        // "pass" key makes getString return null, and that null is what gets stored.
        if (bundle != null) {
            userInfo.setUserInfo(USER_NAME, bundle.getString("user"));
            userInfo.setUserInfo(PASSWORD, bundle.getString("pass"));
        }

        // Registered here and unregistered in onDestroy; mReceiverTag tracks whether that has
        // happened.
        registerMessageReceiver();

        try {
            // getVision can throw while reading the package info. Catching it here lets the
            // face-token request and face config still run.
            getVision();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The token request is asynchronous, so setFaceConfig runs at once without waiting for the
        // token.
        getBaiduFaceAccessToken();
        setFaceConfig();
    }

    /**
     * 以license文件方式初始化
     */
    private void initAccessToken() {
        // Requests the OCR token with the license-file method. On success only the
        // Urls.hasGotOcrToken flag is set. On failure the error is printed and shown in a toast.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // The returned token string is not kept; only the flag below records success.
                accessToken.getAccessToken();
                // 调用成功，返回AccessToken对象
                Urls.hasGotOcrToken = true;
            }
            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                ToastUtil.showShort(WorkTableActivity.this,"licence方式获取token失败"+error.getMessage());
            }
        }, getApplicationContext());
    }

    /**
     * 获取人脸token
     */
    private void getBaiduFaceAccessToken(){
        // Uses a client-credentials grant built from Config's key pair. Only onSuccess is
        // overridden, so a failed request leaves Urls.FaceAccessToken as it was.
        PostRequest request =OkGo.<FaceAccessToken>post(Urls.GetFaceAccessToken);
        request.params("grant_type", "client_credentials")
                .params("client_id", Config.apiKey)
                .params("client_secret",Config.secretKey);

        request.execute(new AbsCallback<FaceAccessToken>() {
            @Override
            public FaceAccessToken convertResponse(Response response) throws Throwable {
                // Reflection reads FaceAccessToken as the type argument of this anonymous
                // AbsCallback subclass, and Convert parses the JSON body into that type. The
                // finally block closes the response even when parsing throws.
                Type genType = this.getClass().getGenericSuperclass();
                Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                JsonReader jsonReader = new JsonReader(response.body().charStream());
                try {
                    return (FaceAccessToken) Convert.fromJson(jsonReader, type);
                } finally {
                    response.close();
                }
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<FaceAccessToken> response) {
                // Publishes the token through a static field in Urls for other screens to use.
                Urls.FaceAccessToken=response.body().getAccess_token();
            }
        });
    }

    /**
     * 设置人脸SDK配置
     */
    private void setFaceConfig() {
        // Takes the SDK's current config, changes it in place, then sets it back below.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        // 设置活体动作
        config.setLivenessTypeList(MyApplication.livenessList);

        // 设置活体动作是否随机
        config.setLivenessRandom(MyApplication.isLivenessRandom);

        //    模糊度范围 (0-1) 推荐小于0.7
        config.setBlurnessValue(0.5f);
        // 光照范围 推荐大于40
        config.setBrightnessValue(40f);
        // 裁剪人脸大小
        config.setCropFaceValue(400);
        //    人脸yaw,pitch,row 角度大小 (0-45) 推荐小于15
        config.setHeadPitchValue(10);
        // Roll and yaw get the same 10 limit as pitch.
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        // 最小检测人脸(在图片人脸能够被检测到最小值)80-200， 越小越耗性能，推荐120-200
        config.setMinFaceSize(200);
        // 非人脸阈值
        config.setNotFaceValue(0.6f);
        //    人脸遮挡范围 (0-1) 推荐小于0.5
        config.setOcclusionValue(0.5f);
        // 是否进行质量检测：光照、模糊、角度、遮挡
        config.setCheckFaceQuality(true);
        // 人脸检测使用线程数
        config.setFaceDecodeNumberOfThreads(2);
        // Writes the changed config back so the SDK uses the new thresholds.
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    private void getVision() throws Exception {
        // Tagging with this ties the request to the activity. The installed version name goes with
        // the request as a parameter.
        GetRequest request = OkGo.get("http://openapi.example/api/TPlatformAppVersion/GetLastest").tag(this);
        request.params("version", getVersionName());
        request.execute(new DialogCallback<JECHealthResponse<VersionBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<JECHealthResponse<VersionBean>> response) {
                try {
                    // A result of zero or more leaves the dialog closed; only a negative result
                    // from compareVersion(installed, server) opens the update dialog. A null body
                    // or data throws, and the catch just prints it.
                    if (StringUtil.compareVersion(getVersionName(), response.body().data.getEdition()) >= 0) {
                    } else {
                        startDialog(response.body().data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored; no dialog and no message.
            @Override
            public void onError(com.lzy.okgo.model.Response<JECHealthResponse<VersionBean>> response) {
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //监控返回按钮
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Exit needs two back presses. With exitTime 0 the first press, at time 10000,
                    // gives 10000 > 2000, so it toasts and sets exitTime to 10000. A second press
                    // at 11500 gives 1500, which is not over 2000, so the activity finishes.
                    if (System.currentTimeMillis() - exitTime > 2000) {
                        Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                        exitTime = System.currentTimeMillis();
                    } else {
                        finish();
                    }
                    return true;
                }
                // Back events other than ACTION_DOWN, and all other keys, go to the default
                // handling.
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Declared to throw, so every caller has to wrap it in try/catch.
     */
    private String getVersionName() throws Exception {
        //获取软件的版本号
        PackageManager packageManager = getPackageManager();
        String packageName = getPackageName();
        PackageInfo packInfo = packageManager.getPackageInfo(packageName, 0);
        return packInfo.versionName;
    }

    private void startDialog(final VersionBean data) {
        // Each call builds a new dialog and replaces the field, which the cancel listener uses.
        dialog = null;
        dialog = new VersionDIalog(context, data);
        dialog.show();
        // The send button opens the data's file URI with an ACTION_VIEW intent and leaves the
        // dialog open.
        dialog.setSend(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(data.getFile());
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        dialog.setCancel(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a forced update, cancel closes the activity. Otherwise it only closes the
                // dialog.
                if (data.getIs_force()) {
                    finish();
                } else {
                    dialog.dismiss();

                }
            }
        });
        // Blocks back-key dismissal, so only the dialog's buttons can close it.
        dialog.setOnKeyListener(keylistener);
    }

    private void setLayout() {
        //底部按钮
        ViewGroup tab = (ViewGroup) findViewById(R.id.tab);
        LayoutInflater inflater = LayoutInflater.from(this);
        View tabContent = inflater.inflate(R.layout.custom_tab_icon_and_text, tab, false);
        tab.addView(tabContent);
        //界面
        viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);

        // In each loop pages.size(), read before add, is the index of the current label. For tab3
        // the first pass has size 0 and adds FragmentHome2, then 1 adds FragmentTast, then 2 adds
        // FragmentLedger.
        FragmentPagerItems pages = new FragmentPagerItems(this);
        // Role "3" is split by institution type "1". Then come "15", "16" and "8". Any other
        // value, including a missing role code, gets the tab2 set.
        if ("3".equals(userInfo.getStringInfo(ROLECODE))) {
            if ("1".equals(userInfo.getStringInfo(INSTYPE))) {
                for (int tabName : tab3()) {
                    pages.add(FragmentPagerItem.of(getString(tabName), fragmentArray3[pages.size()]));
                }
            } else {
                for (int tabName : tab()) {
                    pages.add(FragmentPagerItem.of(getString(tabName), fragmentArray1[pages.size()]));
                }
            }

        } else if ("15".equals(userInfo.getStringInfo(ROLECODE))) {//签到
            for (int tabName : tab6()) {
                pages.add(FragmentPagerItem.of(getString(tabName), fragmentArray6[pages.size()]));
            }
        } else if ("16".equals(userInfo.getStringInfo(ROLECODE))) {
            for (int tabName : tab4()) {
                pages.add(FragmentPagerItem.of(getString(tabName), fragmentArray4[pages.size()]));
            }
        } else if ("8".equals(userInfo.getStringInfo(ROLECODE))) {
            for (int tabName : tab5()) {
                pages.add(FragmentPagerItem.of(getString(tabName), fragmentArray5[pages.size()]));
            }
        } else {
            for (int tabName : tab2()) {
                pages.add(FragmentPagerItem.of(getString(tabName), fragmentArray2[pages.size()]));
            }
        }

        adapter = new JECFragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // A limit of 4 on each side is larger than any set here (two to four pages), so every page
        // stays alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);

        // The custom tab provider is installed before setViewPager, which is the call that creates
        // the tab views.
        setup(viewPagerTab);
        viewPagerTab.setViewPager(viewPager);
        viewPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Its role branches must match setLayout's so each position gets the label from the same
     * tabN() array plus an icon. Any position outside a set's cases throws IllegalStateException,
     * so a new page also needs a case here. Codes "16" and "15" are checked in the reverse order
     * from setLayout, but they exclude each other, so the result is the same.
     */
    public void setup(SmartTabLayout inViewPagerTab) {
        final LayoutInflater inflater = LayoutInflater.from(inViewPagerTab.getContext());
        inViewPagerTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // Each tab is inflated into the given container without attaching it; the layout
                // returns it.
                View tab = inflater.inflate(R.layout.tab_icon_and_text, container, false);
                ImageView icon = (ImageView) tab.findViewById(R.id.custom_tab_icon);
                TextView text = (TextView) tab.findViewById(R.id.custom_tab_text);
                // The role code is read again for every tab view created.
                if ("3".equals(userInfo.getStringInfo(ROLECODE))) {
                    if ("1".equals(userInfo.getStringInfo(INSTYPE))) {
                        switch (position) {
                            case 0:
                                text.setText(tab3()[0]);
                                icon.setImageResource(R.drawable.tab_home2_btn);
                                break;
                            case 1:
                                text.setText(tab3()[1]);
                                icon.setImageResource(R.drawable.tab_task_btn);
                                break;
                            case 2:
                                text.setText(tab3()[2]);
                                icon.setImageResource(R.drawable.tab_ledger_btn);
                                break;
                            default:
                                throw new IllegalStateException("Invalid position: " + position);
                        }
                    } else {
                        switch (position) {
                            case 0:
                                text.setText(tab()[0]);
                                icon.setImageResource(R.drawable.tab_home_btn);
                                break;
                            case 1:
                                text.setText(tab()[1]);
                                icon.setImageResource(R.drawable.tab_approval_btn);
                                break;
                            case 2:
                                text.setText(tab()[2]);
                                icon.setImageResource(R.drawable.tab_vedio_btn);
                                break;
                            case 3:
                                text.setText(tab()[3]);
                                icon.setImageResource(R.drawable.tab_dynamic_btn);
                                break;
                            default:
                                throw new IllegalStateException("Invalid position: " + position);
                        }
                    }
                } else if ("16".equals(userInfo.getStringInfo(ROLECODE))) {
                    switch (position) {
                        case 0:
                            text.setText(tab4()[0]);
                            icon.setImageResource(R.drawable.job_btn);
                            break;
                        case 1:
                            text.setText(tab4()[1]);
                            icon.setImageResource(R.drawable.tab_ledger_btn);
                            break;
                        case 2:
                            text.setText(tab4()[2]);
                            icon.setImageResource(R.drawable.me_btn);
                            break;
                        default:
                            throw new IllegalStateException("Invalid position: " + position);
                    }

                } else if ("15".equals(userInfo.getStringInfo(ROLECODE))) {//签到
                    switch (position) {
                        case 0:
                            text.setText(tab6()[0]);
                            icon.setImageResource(R.drawable.clock_btn);
                            break;
                        case 1:
                            text.setText(tab6()[1]);
                            icon.setImageResource(R.drawable.me_btn);
                            break;
                        default:
                            throw new IllegalStateException("Invalid position: " + position);
                    }

                } else if ("8".equals(userInfo.getStringInfo(ROLECODE))) {
                    switch (position) {
                        case 0:
                            text.setText(tab5()[0]);
                            icon.setImageResource(R.drawable.kin_tab_home_btn);
                            break;
                        case 1:
                            text.setText(tab5()[1]);
                            icon.setImageResource(R.drawable.me_btn);
                            break;
                        default:
                            throw new IllegalStateException("Invalid position: " + position);
                    }

                } else {
                    switch (position) {
                        case 0:
                            text.setText(tab2()[0]);
                            icon.setImageResource(R.drawable.tab_home_btn);
                            break;
                        case 1:
                            text.setText(tab2()[1]);
                            icon.setImageResource(R.drawable.tab_vedio_btn);
                            break;
                        case 2:
                            text.setText(tab2()[2]);
                            icon.setImageResource(R.drawable.tab_dynamic_btn);
                            break;
                        default:
                            throw new IllegalStateException("Invalid position: " + position);
                    }
                }
                return tab;
            }
        });
    }


    /**
     * Starts at 0, so the first back press always gives a gap over 2000 ms and shows the toast.
     */
    private long exitTime = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Broadcasts reach MessageReceiver only if their action equals this string; the key constants
     * name the extras it reads.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.xxj.jecbusiness.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    private static final String INSTYPE = "ins_type";

    public void registerMessageReceiver() {
        mMessageReceiver = new WorkTableActivity.MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // The receiver goes to LocalBroadcastManager, so it only gets broadcasts sent inside this
        // app's process.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
        // Marks the receiver as registered so onDestroy unregisters it only once.
        mReceiverTag = true;
    }

    private void setCostomMsg(String msg) {
        ToastUtils.showShortToast(msg);
    }

    /**
     * Builds the toast text from the message and, if not empty, the extras. A message "hi" with
     * empty extras gives "message : hi\n". Any exception is swallowed so a bad intent does not
     * crash the app.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    setCostomMsg(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    private MessageReceiver mMessageReceiver;
    private boolean mReceiverTag = false;   //在前台的Activity是否注册了广播接收器

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is cleared before unregistering so a repeated call does nothing.
        if (mReceiverTag) {
            mReceiverTag = false;
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        }

        // Clears the session state: a new empty UserBean, editing turned back on, empty user id,
        // no institution list, and blank coordinates.
        UserBean ub = new UserBean();
        Urls.CanEdit = true;

        instance = null;
        Urls.USER_ID = "";
        Urls.insBeanList = null;
        MyApplication.setUb(ub);
        lng = "";
        lat = "";
        // Drops the static pager reference so the destroyed activity's views are not held.
        viewPager = null;
        // System.exit ends the process, so every reset above must happen before it.
        if (isExit)
            System.exit(0);// 完全关闭程序
    }

    @Override
    protected void setStatusBar() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first entry of grantResults is checked. An empty array, which happens when the
        // request is cancelled, does nothing.
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSIONS:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Page 0 is a FragmentClock only in the role "15" set. For other roles the
                        // grant is ignored.
                        Fragment fragment = adapter.getPage(0);
                        if (fragment instanceof FragmentClock) {
                            ((FragmentClock) fragment).checkLocationPermission();
                        }
                    } else {
                        //提示用户开启权限
                        ToastUtils.showShortToast("获取位置权限失败，请手动开启");
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //检查定位权限是否已经获取
        int coarseLocationPermission = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both coarse and fine location must be granted before the first page is asked to act.
        int fineLocationPermission = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        if ((coarseLocationPermission == PackageManager.PERMISSION_GRANTED) && (fineLocationPermission == PackageManager.PERMISSION_GRANTED)) {
            Fragment fragment = adapter.getPage(0);
            if (fragment instanceof FragmentClock) {
                // An existing location client means setup already ran, so only the permission is
                // checked again. Otherwise the location client is created.
                if (((FragmentClock) fragment).mLocationClient != null) {
                    ((FragmentClock) fragment).checkLocationPermission();
                } else {
                    ((FragmentClock) fragment).initLocation();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
