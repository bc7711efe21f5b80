/*
 * Main screen after login: it builds a tab pager whose pages depend on the stored isNeedAudit
 * flag, and it shows incoming push message broadcasts as toasts. On creation it asks for the
 * location and phone-state permissions, stores the user and pass extras, and checks the server for
 * a newer app version, offering a download dialog if one exists. Back must be pressed twice within
 * two seconds to finish. onDestroy unregisters the receiver, clears the stored ins_id and static
 * session values in Urls and MyApplication, and ends the process while isExit is true.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyratra.longhomeforuser.MyApplication;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.JECFragmentPagerItemAdapter;
import com.cyratra.longhomeforuser.fragment.FragmentApproval;
import com.cyratra.longhomeforuser.fragment.FragmentStationStatistics;
import com.cyratra.longhomeforuser.fragment.FragmentStatistics;
import com.cyratra.longhomeforuser.http.DialogCallback;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.jpush.ExampleUtil;
import com.cyratra.longhomeforuser.model.UserBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.model.VersionBean;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.NoScrollViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class CommunityActivity extends BaseActivity {
    private Context context;
    /**
     * Set in onCreate and cleared in onDestroy, so other code can reach the running instance
     * through it.
     */
    public static CommunityActivity instance = null;
    private static NoScrollViewPager viewPager;

    private static final String ISNEEDAUDIT = "isNeedAudit";
    private UserInfo userInfo;
    /**
     * While true, onDestroy calls System.exit(0) after clearing state.
     */
    public static boolean isExit = true;
    private ViewGroup tab;
    private VersionDIalog dialog;
    // for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;
    /**
     * Records whether the receiver is registered, so onDestroy unregisters it at most once.
     */
    private boolean mReceiverTag = false;
    public static final String MESSAGE_RECEIVED_ACTION = "com.xxj.jecbusiness.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Indexes line up with the string ids from tab(): approval, station, statistics.
     */
    private Class[] fragmentArray = new Class[]{FragmentApproval.class, FragmentStationStatistics.class
            , FragmentStatistics.class};
    private Class[] fragmentArray2 = new Class[]{FragmentStationStatistics.class};
    private static final String USER_NAME = "user_name";
    private static final String PASSWORD = "password";
    private static final String ROLECODE = "role_code";

    private long exitTime = 0;

    private int[] tab() {
        // The order here must match fragmentArray and the position switch in setup.
        int[] tab = {R.string.approval, R.string.station, R.string.statistics};
        return tab;
    }

    private int[] tab2() {
        int[] tab2 = {R.string.station};
        return tab2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_table);
        instance = this;
        // context must be set before checkLocationPermission, which passes it to
        // checkSelfPermission.
        context = this;

        checkLocationPermission();
        userInfo = new UserInfo(this);
        // userInfo must exist before setLayout, which reads the isNeedAudit flag from it.
        setLayout();

        Bundle data = getIntent().getExtras();
        if (null != data) {
            // The extras are stored after the layout is built and are read only when present.
            userInfo.setUserInfo(USER_NAME, data.getString("user"));
            userInfo.setUserInfo(PASSWORD, data.getString("pass"));
        }

        registerMessageReceiver();

        try {
            // Any exception while starting the version check is printed and ignored, so it never
            // stops onCreate.
            getVision();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // The receiver is registered with LocalBroadcastManager, so it gets only broadcasts sent
        // through that manager in this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
        mReceiverTag = true;
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    // The extras line is added only when ExampleUtil.isEmpty reports text; any
                    // exception in this handler is caught and dropped.
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                    setCostomMsg(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiverTag) {
            mReceiverTag = false;
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        }
        // Clears the stored ins_id and resets the static edit flag, user id and application user
        // bean.
        new UserInfo(this).setUserInfo("ins_id", "");
        UserBean ub = new UserBean();
        instance = null;
        Urls.CanEdit = true;
        Urls.USER_ID="";
        MyApplication.setUb(ub);
        // Drops the static ViewPager reference so it does not hold this destroyed activity's
        // views.
        viewPager = null;
        if (isExit)
            System.exit(0);
    }

    private void setCostomMsg(String msg) {
        ToastUtils.showShortToast(msg);
    }

    private void setLayout() {
        tab = (ViewGroup) findViewById(R.id.tab);
        tab.addView(LayoutInflater.from(this).inflate(R.layout.custom_tab_icon_and_text, tab, false));
        viewPager = findViewById(R.id.viewpager);
        SmartTabLayout viewPagerTab = findViewById(R.id.viewpagertab);
        FragmentPagerItems pages = new FragmentPagerItems(this);
        // When the flag is 1, three tabs are added, otherwise only the station tab. pages.size()
        // before each add equals the loop index, so the first string gets fragmentArray[0], the
        // second fragmentArray[1], and so on.
        if (1 == userInfo.getIntInfo(ISNEEDAUDIT)) {
            for (int i : tab()) {
                pages.add(FragmentPagerItem.of(getString(i), fragmentArray[pages.size()]));
            }
        } else {
            for (int i : tab2()) {
                pages.add(FragmentPagerItem.of(getString(i), fragmentArray2[pages.size()]));
            }
        }
        setup(viewPagerTab);
        JECFragmentPagerItemAdapter adapter = new JECFragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // A limit of 4 exceeds the at most three tabs, so every page fragment stays created while
        // switching tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewPager);

        viewPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setup(SmartTabLayout viewPagerTab) {
        final LayoutInflater inflater = LayoutInflater.from(viewPagerTab.getContext());
        viewPagerTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View tabView = inflater.inflate(R.layout.tab_icon_and_text, container, false);
                ImageView icon = (ImageView) tabView.findViewById(R.id.custom_tab_icon);
                TextView text = (TextView) tabView.findViewById(R.id.custom_tab_text);
                // Uses the same flag as setLayout so labels and icons match the pages added there;
                // positions outside the switch keep the layout defaults.
                if (1 == userInfo.getIntInfo(ISNEEDAUDIT)) {
                    switch (position) {
                        case 0:
                            text.setText(tab()[0]);
                            icon.setImageResource(R.drawable.tab_approval_btn);
                            break;
                        case 1:
                            text.setText(tab()[1]);
                            icon.setImageResource(R.drawable.tab_approval_btn);
                            break;
                        case 2:
                            text.setText(tab()[2]);
                            icon.setImageResource(R.drawable.tab_statistics_btn);
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            text.setText(tab2()[0]);
                            icon.setImageResource(R.drawable.tab_statistics_btn);
                            break;
                    }
                }
                return tabView;
            }
        });

    }

    private void startDialog(final VersionBean data) {
        dialog = null;
        // Each call creates a new dialog and replaces the field.
        dialog = new VersionDIalog(context, data);
        dialog.show();
        dialog.setSend(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // The download button opens the file URL from the version record with a VIEW
                // intent.
                intent.setData(Uri.parse(data.getFile()));
                startActivity(intent);
            }
        });
        dialog.setCancel(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // For a forced update, cancel finishes this activity instead of only dismissing
                // the dialog.
                if (data.getIs_force()) {
                    finish();
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.setOnKeyListener(keylistener);
    }
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // Consumes the first back press (repeat count 0) so back does not dismiss the version
            // dialog; other keys and repeated events pass through.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };

    /**
     * Sends the installed version name and, on success, compares it with the server edition;
     * errors are ignored.
     */
    private void getVision() throws Exception {
        OkGo.<JECHealthResponse<VersionBean>>get("https://api.example/api/TPlatformAppVersion/GetLastest").tag(this)
                .params("version", getVersionName())
                .execute(new DialogCallback<JECHealthResponse<VersionBean>>(this) {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<VersionBean>> response) {
                        try {
                            String nowversion = getVersionName();
                            String serverversion = response.body().data.getEdition();
                            // When StringUtil.compareVersion returns zero or more for installed
                            // versus server edition, no dialog is shown; otherwise the update
                            // dialog opens.
                            if (StringUtil.compareVersion(nowversion, serverversion) >= 0)
                                return;

                            startDialog(response.body().data);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<VersionBean>> response) {

                    }
                });

    }

    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // Flags 0 request only the basic package info, which includes versionName.
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        String version = packInfo.versionName;
        return version;
    }

    //需要申请运行时权限
    private static final int REQUEST_LOCATION_PERMISSIONS = 200;

    public void checkLocationPermission() {
        // Requests all three permissions together if any one of them is not granted, and shows a
        // toast first.
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showShortToast("获取位置权限失败，请手动开启");
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_PHONE_STATE}, REQUEST_LOCATION_PERMISSIONS);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // First press at t=10000 ms with exitTime 0 gives a gap over 2000, so the toast is
            // shown and exitTime becomes 10000; a second press at 11500 gives 1500 and finishes.
            // Both presses are consumed.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                // 大于2s 没按退出
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSIONS) {
            // Only the first result, coarse location, is checked; a denial shows the toast again.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // 如果没有获取权限，那么可以提示用户去设置界面--->应用权限开启权限
                ToastUtils.showShortToast("获取位置权限失败，请手动开启");
                return;
            }
        }
    }
}
