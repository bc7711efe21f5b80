package com.cyratra.longhomeforuser;

import android.app.Application;
import android.text.TextUtils;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.cyratra.longhomeforuser.model.UserBean;
import com.cyratra.longhomeforuser.utils.UtilsMainModule;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MyApplication extends Application {

    private static MyApplication instance;
    //当前登录的用户
    private static UserBean ub;

    //人脸活体检测的动作
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    //活体动作是否随机
    public static boolean isLivenessRandom = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UtilsMainModule.init(this);
        initOkGo();
    }

    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //系统属性 longhome.server (如 http://127.0.0.1:8080) 给出时, 所有请求改发到这个地址, 路径和参数不变
        String server = System.getProperty("longhome.server");
        if (!TextUtils.isEmpty(server)) {
            final HttpUrl serverUrl = HttpUrl.get(server);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder()
                        .scheme(serverUrl.scheme())
                        .host(serverUrl.host())
                        .port(serverUrl.port())
                        .build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build());
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static void setUb(UserBean userBean) {
        ub = userBean;
    }
}
