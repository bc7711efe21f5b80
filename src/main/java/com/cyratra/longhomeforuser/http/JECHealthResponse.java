package com.cyratra.longhomeforuser.http;

/**
 * 服务器返回的统一格式: {"code":200,"msg":"...","time":"yyyy-MM-dd HH:mm:ss","data":...}
 * code 为 200 表示成功, 否则 msg 是服务器给出的原因
 */
public class JECHealthResponse<T> {

    public int code;

    public String msg;

    //服务器时间
    public String time;

    public T data;
}
