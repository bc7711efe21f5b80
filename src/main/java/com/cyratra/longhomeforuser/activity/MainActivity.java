/*
 * Runs the launch screen: it clears the web view disk cache and, if the network is up, fetches an
 * API access token. After that, a 3-second delay reads the saved credentials and version code. If
 * the installed version is newer than the stored one, it opens the phone-login screen; otherwise
 * it logs in again with the saved account and routes by role code. All other navigation goes
 * through close(), which waits for a one-second animation on the root layout to end before
 * starting the next screen and finishing this one. The name, pass, ins_* and version fields are
 * filled in the token callback before the login and routing steps read them.
 */
package com.cyratra.longhomeforuser.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.cyratra.longhomeforuser.MyApplication;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.login.LoginByPhoneActivity;
import com.cyratra.longhomeforuser.http.DialogCallback;
import com.cyratra.longhomeforuser.http.GetTokenUtils;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.jpush.ExampleUtil;
import com.cyratra.longhomeforuser.jpush.TagAliasOperatorHelper;
import com.cyratra.longhomeforuser.model.ServerModel;
import com.cyratra.longhomeforuser.model.UserBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.NetUtil;
import com.cyratra.longhomeforuser.utils.SHA256Util;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.just.agentweb.AgentWebConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Launch activity that decides, from stored data and server replies, which screen the user lands
 * on.
 */
public class MainActivity extends BaseActivity {
    private RelativeLayout rootLayout;
    /**
     * Keys for the UserInfo store. getToken reads "user_name", "password", "ins_id", "ins_type"
     * and "ins_name" back by literal, so these strings must stay equal to those literals.
     */
    private static final String USERID = "user_id", NAME = "name",
            USER_NAME = "user_name", PASSWORD = "password", ROLENAME = "role_name",
            ROLECODE = "role_code", INSNAME = "ins_name", PHOTO = "photo",
            INSID = "ins_id", INSTYPE = "ins_type", REGION_ID = "region_id",INSINFO = "ins_info",
            ISNEEDAUDIT = "isNeedAudit";
    /**
     * Reused by showContacts and onRequestPermissionsResult when they open the login screen.
     */
    private Intent intent;
    private UserInfo userInfo;
    /**
     * Built in setupView and shared by every close() call, which each attach their own end
     * listener to it.
     */
    private AlphaAnimation alphaAnimation;
    private Context context;
    /**
     * Saved account and password, copied from the store in the token callback; an empty pass means
     * the user has never logged in.
     */
    private String name,pass;
    /**
     * Previously saved institution values, written back unchanged for role codes "3", "15" and
     * "16" after a login.
     */
    private String ins_type,ins_id,ins_name;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    private static final int BAIDU_READ_PHONE_STATE =200;
    /**
     * currentVersion comes from the package info, lastVersion from the stored "keysion" value;
     * their comparison decides whether a fresh login is forced.
     */
    private int currentVersion,lastVersion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs on every launch, so web pages never load from a disk cache left by an earlier
        // session.
        AgentWebConfig.clearDiskCache(getApplicationContext());
        context = this;
        // Created before getToken because its callbacks read and write this store.
        userInfo = new UserInfo(this);
        // Must run before getToken, since close() and postDelayed use rootLayout and
        // alphaAnimation.
        setupView();
        // Without a network only the toast is shown and no navigation happens, so the screen stays
        // open.
        if (NetUtil.checkNet(this)) {
            getToken();
        }else{
            Toast.makeText(this, "无网络。请先链接网络",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the system installer for the file at apkPath, and returns silently if the file does
     * not exist. From Android N the file is passed as a FileProvider content URI with a read
     * grant, because plain file URIs cannot be shared there; the authority string must match the
     * provider declared for the app.
     */
    public void installApk(Context context, String apkPath) {
        File apk = new File(apkPath);
        if (!apk.exists()) {
            return;
        }
        Intent intentask = new Intent(Intent.ACTION_VIEW);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intentask.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentask.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(context, "com.cyratra.longhomeforuser.FileProvider", apk);
            intentask.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intentask.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            intentask.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intentask);
    }

    /**
     * Logs in with the given account and password and, on success, saves the returned profile,
     * registers push tags and picks the next screen from the role code.
     */
    private void LoginUser(final String phonenumber1, final String password1) {
        String url = "http://api.service.example/api/Login/ByPsw/VisitStaff";
        OkGo.<JECHealthResponse<UserBean>>get(url)
                .tag(this)
                .params("account",phonenumber1)
                .params("psw",password1)
                .execute(new DialogCallback<JECHealthResponse<UserBean>>(this) {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<UserBean>> response) {
                        // Publishes the logged-in user app-wide and sets the user id used by later
                        // requests in Urls.
                        MyApplication.setUb(response.body().data);
                        Urls.USER_ID = response.body().data.getUser_id();
                        userInfo.setUserInfo(USERID, response.body().data.getUser_id());
                        userInfo.setUserInfo(NAME, response.body().data.getName());
                        userInfo.setUserInfo(USER_NAME,phonenumber1);
                        userInfo.setUserInfo(PASSWORD,password1);
                        userInfo.setUserInfo(PHOTO, response.body().data.getPhoto());
                        userInfo.setUserInfo(ROLECODE, response.body().data.getRole_code());
                        userInfo.setUserInfo(ROLENAME, response.body().data.getRole_name());
                        userInfo.setUserInfo(REGION_ID, response.body().data.getRegion_id());
                        // The audit flag is reset to 0 on each successful login.
                        userInfo.setUserInfo(ISNEEDAUDIT,0);
                        // Tags are registered only when the server sends an array.
                        if(response.body().data.getJpushTags()!=null){
                            setTag(response.body().data.getJpushTags());}
                        // Routing by role code: "3" keeps the saved ins_id and ins_type; "9" or
                        // "10" clears ins_id and goes to the community screen (close(20)); "15" or
                        // "16" also keep the saved ins_name; any other code takes ins_id from the
                        // response. Every case except "9" and "10" opens the work table. For
                        // example, role "10" stores an empty INSID and calls close(20).
                        if ("3".equals(response.body().data.getRole_code())) {
                            userInfo.setUserInfo(INSID,ins_id);
                            userInfo.setUserInfo(INSTYPE,ins_type);
                            close(10);
                        }else if("9".equals(response.body().data.getRole_code())||"10".equals(response.body().data.getRole_code())){
                            userInfo.setUserInfo(INSID,"");
                            close(20);
                        }else  if("16".equals(response.body().data.getRole_code())||"15".equals(response.body().data.getRole_code())){
                            userInfo.setUserInfo(INSID,ins_id);
                            userInfo.setUserInfo(INSTYPE,ins_type);
                            userInfo.setUserInfo(INSNAME,ins_name);
                            close(10);
                        }else{
                            userInfo.setUserInfo(INSID, response.body().data.getIns_id());
                            close(10);
                        }
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<UserBean>> response) {
                        super.onError(response);
                        // Any login failure, including wrong saved credentials, sends the user to
                        // the login screen.
                        close(5);
                    }

                });
    }

    //动画结束后进入的界面:5：登录页  10：工作台  20：社区页
    private void close(final int closeCode) {

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                        switch (closeCode) {
                            case 5:
                                startActivity(new Intent(MainActivity.this,LoginByPhoneActivity.class));
                                break;
                            case 10:
                                startActivity(new Intent(MainActivity.this, WorkTableActivity.class));
                                break;
                            case 20:
                                startActivity(new Intent(context,CommunityActivity.class));
                                break;
                        }
                        // Finishing after the next screen starts removes the launch screen from
                        // the back stack.
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        finish();
                    }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Starting the animation is what later fires onAnimationEnd, about 1000 ms from now.
        rootLayout.startAnimation(alphaAnimation);
    }

    private void setupView() {
        rootLayout = (RelativeLayout) findViewById(R.id.activity_main);
        // Start and end alpha are both 1.0, so nothing visibly fades; the animation acts only as a
        // one-second timer for close().
        alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
        alphaAnimation.setDuration(1000);
    }

    /**
     * Requests an access token with a fixed account and the SHA-256 hash of a password. On success
     * it stores the token and then runs the delayed version and login checks.
     */
    private void getToken() {
        OkGo.<JECHealthResponse<ServerModel>>get("http://api.service.example/api/token/get")
                .tag(this)
                .params("account", "VisitStaffAndroid")
                .params("password", SHA256Util.getSHA256StrJava("YOUR_API_PASSWORD"))
                .execute(new JsonCallback<JECHealthResponse<ServerModel>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ServerModel>> response) {
                        // The fetch time is recorded next to the token in GetTokenUtils.time.
                        GetTokenUtils.time = System.currentTimeMillis();
                        Urls.Token = response.body().data.getAccess_token();
                        // Saved values are read only after the token arrives, so the login that
                        // follows can use both.
                        name = userInfo.getStringInfo("user_name");
                        pass = userInfo.getStringInfo("password");
                        ins_id = userInfo.getStringInfo("ins_id");
                        ins_type = userInfo.getStringInfo("ins_type");
                        ins_name = userInfo.getStringInfo("ins_name");
                        // Waits 3000 ms on the UI thread before the version check, which keeps the
                        // launch screen visible for at least that long.
                        rootLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PackageInfo info = null;
                                try {
                                    // 获取当前程序包的PackageInfo类，其中存放着Apk文件的相关信息
                                    info = getPackageManager().getPackageInfo(getPackageName(), 0);
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                //获取当前的程序版本号
                                currentVersion = info.versionCode;
                                lastVersion = userInfo.getIntInfo("keysion");
                                getPermissions();
                            }
                        },3000);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ServerModel>> response) {
                        super.onError(response);
                        // Without a token, the app falls back to the login screen.
                        close(5);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this activity, so their callbacks do not run after
        // it is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
    /**
     * Returns the Wi-Fi MAC address reported by the WifiManager, or "" when it reports null.
     */
    public static String getWifiMac(Context ctx) {
        WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        String macAddress = wifiManager.getConnectionInfo().getMacAddress();
        if (macAddress == null) {
            return "";
        } else {
            return macAddress;
        }
    }
    /**
     * Runs the version and login check first. On Android N and above it then sets the process VM
     * policy to a fresh builder's result, which has no detections enabled.
     */
    private void getPermissions(){
        showContacts();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

    }
    /**
     * Example: currentVersion 5 and lastVersion 4 open the login screen, store 5 and finish. On
     * the next launch, 5 > 5 is false, so the saved password triggers LoginUser, or close(5) if
     * none is saved.
     */
    public void showContacts() {
        if(currentVersion > lastVersion) {
            intent = new Intent(context, LoginByPhoneActivity.class);
            startActivity(intent);
            userInfo.setUserInfo("keysion", currentVersion);
            finish();
        }else{
            if (!TextUtils.isEmpty(pass)) { //已登陆
                LoginUser(name, pass);
            } else {//没登陆过
                close(5);
            }
        }
    }

    /**
     * Repeats the showContacts decision, but only for request code BAIDU_READ_PHONE_STATE (200);
     * other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == BAIDU_READ_PHONE_STATE){
            if(currentVersion > lastVersion) {
                intent = new Intent(context, LoginByPhoneActivity.class);
                startActivity(intent);
                userInfo.setUserInfo("keysion", currentVersion);
                finish();
            }else{
            if (!TextUtils.isEmpty(pass)) { //已登陆
                LoginUser(name, pass);
            } else {//没登陆过
                close(5);
            }
            }
        }


    }

    /**
     * Explains that system permissions are needed. The positive button opens the app's settings
     * page; the negative button shows a toast and continues with the same saved-login or
     * login-screen choice as showContacts.
     */
    public void startAlertDiaLog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("说明");
        builder.setMessage("程序使用时需要系统权限");
        builder.setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startSetting();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(context, "当您点击我们会再次询问", Toast.LENGTH_SHORT).show();
                if (!TextUtils.isEmpty(pass)) { //已登陆
                    LoginUser(name, pass);
                } else {//没登陆过
                    close(5);
                }

            }
        });

        // show() builds and displays its own dialog, so the result of create() is not needed here.
        builder.create();
        builder.show();
    }

    //手机设置界面
    public void startSetting() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        // Opens the system app-details screen for this package, with request code 10.
        startActivityForResult(intent, 10);
    }

    /**
     * Copies the tags into a LinkedHashSet, which keeps their order and drops duplicates. If any
     * tag fails validation, a toast is shown and no tags are sent. An empty array sends an empty
     * set.
     */
    private void setTag( String[] tags) {
        // 标签数组转换成 Set
        Set<String> tagSet = new LinkedHashSet<String>();
        for (String sTagItme : tags) {
            if (!ExampleUtil.isValidTagAndAlias(sTagItme)) {
                ToastUtils.showShortToast("格式不对");
                return;
            }
            tagSet.add(sTagItme);
        }
        //调用JPush API设置Tag
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        tagAliasBean.tags = tagSet;
        // The shared static sequence is incremented before each call, so every set action gets a
        // new number.
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

}
