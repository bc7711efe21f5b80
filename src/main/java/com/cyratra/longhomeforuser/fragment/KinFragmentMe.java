/*
 * Profile page that shows the stored avatar and user name and the installed version. It has rows
 * for settings, version check and cache clearing, all handled by one onClick switch. The version
 * check sends the installed version name to a server endpoint. It then either reports that the app
 * is current or opens a VersionDIalog whose confirm button views the returned file URL. While
 * registered through EventUtil, from onActivityCreated to onDestroy, a HeadPicEvent carrying a
 * file path replaces the avatar image.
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
import com.cyratra.longhomeforuser.activity.KinSettingActivity;
import com.cyratra.longhomeforuser.activity.VersionDIalog;
import com.cyratra.longhomeforuser.http.DialogCallback;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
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

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KinFragmentMe extends Fragment implements View.OnClickListener {


    private static final String PHOTO = "photo";
    private static final String USER_NAME = "user_name";
    private static final String ROLE_NAME = "role_name";
    private static final String ISNEEDAUDIT = "isNeedAudit";
    private UserInfo userInfo;
    private TextView tv_cache;
    private VersionDIalog dialog;


    private InstitutionInfoBean institutionInfoBean;
    private static final String ROLECODE = "role_code";
    private CircleImageView2 fm_avatar;
    private TextView tv_version;
    private VersionBean data;
    private LinearLayout ll_updata;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.kin_fragment_me, container, false);
        return rootView;
    }
    private TextView tv_content;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userInfo = new UserInfo(getActivity());
        EventUtil.register( this);
        initViews();
    }

    private void initViews() {

        TextView tv_identity = (TextView) getView().findViewById(R.id.tv_identity);
        fm_avatar = (CircleImageView2) getView().findViewById(R.id.fm_avatars);
        // Loads the avatar from the value stored under "photo", through Glide bound to this
        // fragment's lifecycle.
        Glide.with(this).load(userInfo.getStringInfo(PHOTO)).into(fm_avatar);
        ((TextView) getView().findViewById(R.id.tv_username)).setText(StringUtil.phoneHide(userInfo.getStringInfo(USER_NAME)));
        RelativeLayout rl_clear_cache = (RelativeLayout) getView().findViewById(R.id.rl_clear_cache);
        tv_content = (TextView) getView().findViewById(R.id.tv_content);
        tv_cache = (TextView) getView().findViewById(R.id.tv_cache);
        tv_version = (TextView) getView().findViewById(R.id.tv_version);
        // Reading the version also fills tv_version, so it must run after that view is found; a
        // lookup failure is only logged and the label stays unset.
        try {
            getVersionName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        rl_clear_cache.setOnClickListener(this);
        getView().findViewById(R.id.rl_version).setOnClickListener(this);
        ll_updata = (LinearLayout) getView().findViewById(R.id.ll_updata);
        getView().findViewById(R.id.rl_setting).setOnClickListener(this);
    }



    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The message is read as a local file path and empty messages are ignored; the new image is
     * set from the file directly, not through Glide.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(HeadPicEvent messageEvent) {
        if (!TextUtils.isEmpty(messageEvent.getMessage())) {
            fm_avatar.setImageURI(Uri.fromFile(new File(messageEvent.getMessage())));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister( this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_setting:
                startActivity(new Intent(getActivity(), KinSettingActivity.class));
                break;
            case R.id.rl_version:
                try {
                    getVision();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_clear_cache:
                // Clears the AgentWeb disk cache and then Glide's disk cache; the toast reports
                // only the Glide result.
                AgentWebConfig.clearDiskCache(getActivity().getApplicationContext());
                boolean isClear = GlideCatchUtil.getInstance().cleanCatchDisk();
                if (isClear) {
                    ToastUtils.showShortToast("清除缓存成功");
                } else {
                    ToastUtils.showShortToast("清除缓存失败");
                }
                break;
        }
    }
    private void getVision() throws Exception {
        // Tagged with this fragment and shown through DialogCallback on the host activity; the
        // version parameter is the installed name, and reading it refreshes tv_version again.
        OkGo.<JECHealthResponse<VersionBean>>get("http://openapi.example/api/TPlatformAppVersion/GetLastest")
                .tag(this)
                .params("version", getVersionName())
                .execute(new DialogCallback<JECHealthResponse<VersionBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<VersionBean>> response) {
                        try {
                            // A compareVersion result of zero or more shows the up-to-date toast;
                            // a negative result keeps the bean in data and opens the update
                            // dialog. Any exception here, such as from a null body, is only logged
                            // and nothing is shown.
                            if (StringUtil.compareVersion(getVersionName(), response.body().data.getEdition()) >= 0) {//最新

                                ToastUtils.showShortToast("已经是最新版本了");
                            } else {//需要更新
                                data = response.body().data;
                                startDialog(response.body().data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Response<JECHealthResponse<VersionBean>> response) {
                        super.onError(response);

                    }
                });
    }

    private void startDialog(VersionBean data) {
        // Each check builds a fresh dialog in this field, so the cancel listener below dismisses
        // the dialog just shown.
        dialog = null;
        dialog = new VersionDIalog(getActivity(), data);
        dialog.show();
        dialog.setSend(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An ACTION_VIEW intent on the returned file URL lets the system pick an app that
                // can open it.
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
                dialog.dismiss();
            }
        });
    }


    /**
     * Flags of 0 request only basic package info. The method returns versionName and also sets
     * tv_version to "V" plus that name, so version 1.2.3 shows as "V1.2.3".
     */
    private String getVersionName() throws Exception {
        //获取Context的包管理者对象
        PackageManager packageManager = getActivity().getPackageManager();
        //获取指定包名的应用程序的Package对象
        PackageInfo packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
        String appVersionName = packageInfo.versionName;

        tv_version.setText("V" + appVersionName);
        return appVersionName;
    }




}
