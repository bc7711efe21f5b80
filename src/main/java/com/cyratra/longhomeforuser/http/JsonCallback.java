/*
 * Parses OkGo responses into the subclass's generic type with Gson. A JECHealthResponse whose code
 * isn't 200 becomes a ServerException, which OkGo routes to onError. onError then toasts the
 * server's message, or a generic network-failure text for any other exception.
 */
package com.cyratra.longhomeforuser.http;

import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * 按子类的泛型用 Gson 解析返回的 json; 服务器返回 code 不是 200 时走 onError 并提示服务器的 msg
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    public JsonCallback() {
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        //new JsonCallback<JECHealthResponse<X>>(){} 的泛型
        Type genType = getClass().getGenericSuperclass();
        // Works only for subclasses that fix the type, such as new
        // JsonCallback<JECHealthResponse<List<X>>>(){}; a raw subclass has no ParameterizedType
        // and the cast fails.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        T data;
        try {
            data = Convert.fromJson(new JsonReader(body.charStream()), type);
        } finally {
            // Closed in finally so that the connection is released even when Gson throws.
            response.close();
        }
        if (data instanceof JECHealthResponse) {
            JECHealthResponse<?> jecResponse = (JECHealthResponse<?>) data;
            // Example: a body with code 500 and msg "x" becomes ServerException(500, "x") instead
            // of a result, and onError receives it.
            if (jecResponse.code != 200) {
                throw new ServerException(jecResponse.code, jecResponse.msg);
            }
        }
        return data;
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        Throwable exception = response.getException();
        if (exception instanceof ServerException) {
            // A null or empty server msg produces no toast at all.
            if (exception.getMessage() != null && exception.getMessage().length() > 0) {
                ToastUtils.showShortToast(exception.getMessage());
            }
        } else {
            ToastUtils.showShortToast("网络请求失败");
        }
    }

    /**
     * 服务器返回的失败: code 不是 200, message 为服务器的 msg
     */
    public static class ServerException extends Exception {

        public final int code;

        public ServerException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
