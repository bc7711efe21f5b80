// Stand-in for OkGo 3.x com.lzy.okgo.callback.Callback, written from the app's calls: what a
// request reports to. convertResponse runs on a background thread, every other method on the
// main thread, in the order onStart, then onSuccess or onError, then onFinish.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Turns the HTTP answer into T; whatever it throws goes to onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
