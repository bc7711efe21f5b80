// Stand-in for OkGo 3.x com.lzy.okgo.request.base.Request, written from the app's calls: the
// request builder shared by GET and POST (url, tag, params) and execute(callback), which sends
// the request through OkHttp on a background thread and reports to the callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    /** Text params in the order given; a key may hold several values. */
    protected final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** isReplace (true when not given) replaces an earlier value of the key, false adds one. A null value is not sent. */
    public R params(String key, String value, boolean... isReplace) {
        putParam(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        putParam(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    public R params(String key, double value, boolean... isReplace) {
        putParam(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    public R params(String key, boolean value, boolean... isReplace) {
        putParam(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    protected void putParam(String key, String value, boolean... isReplace) {
        if (key == null || value == null) {
            return;
        }
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = urlParamsMap.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }

    /** The OkHttp request to send, with this builder's tag. */
    protected abstract okhttp3.Request generateRequest();

    /** The callback may be for a subtype of T: OkGo.get(url) without a type argument is a request for Object. */
    public void execute(Callback<? extends T> callback) {
        send((Callback<T>) callback);
    }

    private void send(final Callback<T> callback) {
        runOnMain(() -> callback.onStart(this));
        final Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
        } catch (RuntimeException e) {
            // A url OkHttp cannot read fails the request like a failed connection.
            OkGo.getInstance().getDelivery().post(() -> {
                callback.onError(Response.<T>error(e, null));
                callback.onFinish();
            });
            return;
        }
        OkGo.getInstance().addPendingCall(call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(call, callback, Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response rawResponse) {
                if (!rawResponse.isSuccessful()) {
                    // An HTTP status outside 2xx is an error; its body is not converted.
                    rawResponse.close();
                    deliver(call, callback, Response.<T>error(
                            new IOException("HTTP " + rawResponse.code() + " " + rawResponse.message()), rawResponse));
                    return;
                }
                Response<T> response;
                try {
                    response = Response.success(callback.convertResponse(rawResponse), rawResponse);
                } catch (Throwable t) {
                    response = Response.error(t, rawResponse);
                } finally {
                    rawResponse.close();
                }
                deliver(call, callback, response);
            }
        });
    }

    private void deliver(final Call call, final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(() -> {
            OkGo.getInstance().removePendingCall(call);
            if (call.isCanceled()) {
                return;
            }
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            OkGo.getInstance().getDelivery().post(runnable);
        }
    }
}
