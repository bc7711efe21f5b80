/*
 * Builds the user's "me" screen: it shows the stored avatar, user name and installed version name,
 * and routes taps on its rows to certification, cache clearing, settings and the update check.
 * Setup runs after the host activity exists: a UserInfo is created and the fragment is registered
 * for events before initViews binds views, since initViews reads that UserInfo and then calls
 * initData. initData fetches institution info on first setup and again on every resume, and stores
 * it for the settings and certification screens. The update check keeps the newer server version
 * in a field, which the "ok" row and the dialog use to open its download address. onDestroy
 * cancels tagged requests and unregisters from events.
 */
package com.cyratra.longhomeforuser.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.QualityCertificationActivity;
import com.cyratra.longhomeforuser.activity.SettingActivity;
import com.cyratra.longhomeforuser.activity.VersionDIalog;
import com.cyratra.longhomeforuser.http.DialogCallback;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.HeadPicEvent;
import com.cyratra.longhomeforuser.model.InstitutionInfoBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.model.VersionBean;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.utils.glide.GlideCatchUtil;
import com.cyratra.longhomeforuser.view.CircleImageView2;
import com.just.agentweb.AgentWebConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentMe extends Fragment implements View.OnClickListener {


    /**
     * Key under which UserInfo stores the login name shown in tv_username.
     */
    private static final String USER_NAME = "user_name";
    /**
     * Key under which UserInfo stores the avatar address loaded by Glide.
     */
    private static final String PHOTO = "photo";
    private static final String ROLECODE = "role_code";
    private static final String ROLENAME = "role_name";
    private UserInfo userInfo;
    private TextView tv_content;
    private TextView tv_cache;
    private LinearLayout ll_updata;
    private TextView tv_version;
    /**
     * The latest update dialog; startDialog replaces it on each check, so the cancel listener
     * always dismisses the one currently shown.
     */
    private VersionDIalog dialog;
    private static final String ISNEEDAUDIT = "isNeedAudit";
    private CircleImageView2 fm_avatar;
    /**
     * Server version info, set only when the server reports a version newer than the installed
     * one; the tv_ok case reads its file address.
     */
    private VersionBean data;
    /**
     * Filled asynchronously by initData and passed as the "InstitutionBean" extra. It stays null
     * until the first request succeeds, and a failed request keeps the previous value.
     */
    private InstitutionInfoBean institutionInfoBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before initViews, which reads PHOTO and USER_NAME from it.
        userInfo = new UserInfo(getActivity());
        // Registered here and unregistered in onDestroy, so avatar events arrive for the whole
        // lifetime of the fragment.
        EventUtil.register(this);
        initViews();
    }

    private void initViews() {
        TextView tv_identity = getView().findViewById(R.id.tv_identity);
        fm_avatar = getView().findViewById(R.id.fm_avatars);
        Glide.with(this).load(userInfo.getStringInfo(PHOTO)).into(fm_avatar);
        TextView tv_username = getView().findViewById(R.id.tv_username);
        tv_username.setText(StringUtil.phoneHide(userInfo.getStringInfo(USER_NAME)));

        //质量认证
        RelativeLayout rl_quality_certification = getView().findViewById(R.id.rl_quality_certification);
        rl_quality_certification.setOnClickListener(this);
        //清除缓存
        RelativeLayout rl_clear_cache = getView().findViewById(R.id.rl_clear_cache);
        tv_content = getView().findViewById(R.id.tv_content);
        tv_cache = getView().findViewById(R.id.tv_cache);
        tv_version = getView().findViewById(R.id.tv_version);
        // getVersionName declares Exception because the package lookup can fail; a failure only
        // leaves the version label unset.
        try {
            // Called for its side effect of writing "V" plus the version name into tv_version,
            // which must already be bound.
            getVersionName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        rl_clear_cache.setOnClickListener(this);

        //更新
        View rl_version = getView().findViewById(R.id.rl_version);
        rl_version.setOnClickListener(this);
        ll_updata = getView().findViewById(R.id.ll_updata);
        View tv_cancel = getView().findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        View tv_ok = getView().findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
        //设置
        View rl_setting = getView().findViewById(R.id.rl_setting);
        rl_setting.setOnClickListener(this);

        //隐藏质量认证入口及其分隔线
        View qualityCertificationRow = getView().findViewById(R.id.rl_quality_certification);
        qualityCertificationRow.setVisibility(View.GONE);
        View viewRent = getView().findViewById(R.id.view_ren);
        viewRent.setVisibility(View.GONE);

        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches so that institution edits made on the settings or certification screens are
        // picked up on return.
        initData();
    }

    private void initData() {
        // The institution id comes from the "ins_id" entry in UserInfo.
        GetRequest<JECHealthResponse<InstitutionInfoBean>> request = OkGo.<JECHealthResponse<InstitutionInfoBean>>get(Urls.GetInstitutionInfo)
                .params("id", userInfo.getStringInfo("ins_id"));
        request.execute(new JsonCallback<JECHealthResponse<InstitutionInfoBean>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<JECHealthResponse<InstitutionInfoBean>> response) {
                    institutionInfoBean = response.body().data;
            }

            @Override
            public void onError(Response<JECHealthResponse<InstitutionInfoBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Runs on the main thread because it changes the avatar view. Priority 1 places it ahead of
     * default-priority subscribers for the same event.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(HeadPicEvent messageEvent) {
        // An empty message is ignored; otherwise it is treated as a local file path and shown
        // directly, without reloading through Glide.
        if (!TextUtils.isEmpty(messageEvent.getMessage())) {
            fm_avatar.setImageURI(Uri.fromFile(new File(messageEvent.getMessage())));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this fragment, such as the version check.
        OkGo.getInstance().cancelTag(this);
        EventUtil.unregister(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_quality_certification:
                //去修改页面，需要机构信息
                startActivity(new Intent(getActivity(), QualityCertificationActivity.class).putExtra("InstitutionBean",institutionInfoBean));
                break;
            case R.id.rl_clear_cache:
                // The web disk cache is cleared first, but the toast reports only the result of
                // the Glide cache cleanup.
                AgentWebConfig.clearDiskCache(getActivity().getApplicationContext());
                if (GlideCatchUtil.getInstance().cleanCatchDisk()) {
                    ToastUtils.showShortToast("清除缓存成功");
                } else {
                    ToastUtils.showShortToast("清除缓存失败");
                }
                break;
            case R.id.rl_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class).putExtra("InstitutionBean",institutionInfoBean));
                break;
            case R.id.rl_version:
                try {
                    // Wrapped because getVision declares Exception from the version-name lookup.
                    getVision();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_cancel:
                // Hides the inline update panel without changing any version state.
                ll_updata.setVisibility(View.GONE);
                break;
            case R.id.tv_ok:
                /* 版本更新：打开下载地址 */
                Intent intent = new Intent();
                // ACTION_VIEW on the server's file address lets the system choose an app, usually
                // a browser, to download the update.
                intent.setAction("android.intent.action.VIEW");
                Uri content = Uri.parse(data.getFile());
                intent.setData(content);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    private void getVision() throws Exception {

        // Tagged with this fragment so that onDestroy can cancel it. The installed version name is
        // sent as the "version" parameter.
        GetRequest<JECHealthResponse<VersionBean>> request = OkGo.<JECHealthResponse<VersionBean>>get("https://openapi.example/api/TPlatformAppVersion/GetLastest").tag(this)
                .params("version", getVersionName());
        // DialogCallback is built with the activity, which it uses as the context for its dialog.
        request.execute(new DialogCallback<JECHealthResponse<VersionBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<JECHealthResponse<VersionBean>> response) {
                try {
                    // Versions are compared part by part as numbers. A local value equal to or
                    // above the server's counts as up to date.
                    if (StringUtil.compareVersion(getVersionName(), response.body().data.getEdition()) >= 0) {
                        ToastUtils.showShortToast("已经是最新版本了");
                    } else {
                        // Stored so that the tv_ok case can open the same download address later.
                        data = response.body().data;
                        startDialog(response.body().data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<JECHealthResponse<VersionBean>> response) {
            }
        });
    }

    private void startDialog(final VersionBean data) {
        // Drops the previous reference so the field always holds the dialog just shown.
        dialog = null;
        dialog = new VersionDIalog(getActivity(), data);
        dialog.show();

        dialog.setSend(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Uses the final parameter captured by the listener, not the field, so it opens
                // the address of the version this dialog was built for.
                Uri content = Uri.parse(data.getFile());
                intent.setData(content);
                startActivity(intent);
            }
        });
        dialog.setCancel(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取版本名称
     */
    private String getVersionName() throws Exception {
        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
        // Also updates the version label, so every version check refreshes it as well.
        tv_version.setText("V" + packInfo.versionName);
        return packInfo.versionName;
    }
}
