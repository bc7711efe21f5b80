package com.cyratra.longhomeforuser.http;

/**
 * 接口 token 的获取时间
 */
public class GetTokenUtils {

    //最近一次取得 token 的时间 (毫秒), MainActivity 取 token 成功时记录
    public static long time;
}
