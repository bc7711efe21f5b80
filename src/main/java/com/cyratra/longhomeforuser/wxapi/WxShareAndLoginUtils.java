/*
 * Starts a WeChat authorization request through the open SDK. The API object is created and
 * registered on first use and kept in a static field of the phone login screen.
 */
package com.cyratra.longhomeforuser.wxapi;

import com.cyratra.longhomeforuser.MyApplication;
import com.cyratra.longhomeforuser.activity.login.LoginByPhoneActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录
 */
public class WxShareAndLoginUtils {
    // 微信开放平台的 AppID
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * 拉起微信授权登录
     */
    public static void WxLogin() {
        // The API object is created once and then reused, so it is registered with the app ID only
        // on the first call.
        if (LoginByPhoneActivity.wxApi == null) {
            LoginByPhoneActivity.wxApi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), WX_APP_ID, true);
            LoginByPhoneActivity.wxApi.registerApp(WX_APP_ID);
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value comes back with the response, so the receiver can match it to this
        // request.
        req.state = "wx_login";
        LoginByPhoneActivity.wxApi.sendReq(req);
    }
}
