package com.cyratra.longhomeforuser.utils;

/**
 * 百度人脸/文字识别的应用 key，获取 access_token 时作 client_id 与 client_secret 发送。
 * 这里不带任何 key，由部署时填写。
 */
public class Config {

    public static String apiKey = "";
    public static String secretKey = "";
}
