// Stand-in for Baidu OCR's entry point (com.baidu.ocr.sdk.OCR). No recognition service: each request is
// answered, in order and on the main thread, by what a run feeds (feedAccessToken / feedAccessTokenError,
// feedIDCardResult / feedIDCardError); a request made before anything is fed waits for the next feed.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.util.LinkedList;

public class OCR {
    private static OCR instance;

    private final Answers<AccessToken> tokenAnswers = new Answers<>();
    private final Answers<IDCardResult> idCardAnswers = new Answers<>();
    private AccessToken accessToken;
    private IDCardParams lastIDCardParams;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        tokenAnswers.ask(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                accessToken = result;
                listener.onResult(result);
            }

            @Override
            public void onError(OCRError error) {
                listener.onError(error);
            }
        });
    }

    /** The token given by the last successful initAccessToken, or null before one. */
    public String getLicense() {
        return accessToken != null ? accessToken.getAccessToken() : null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        lastIDCardParams = params;
        idCardAnswers.ask(listener);
    }

    // ---- fed by a run ----

    public static void feedAccessToken(AccessToken token) {
        getInstance(null).tokenAnswers.answer(token, null);
    }

    public static void feedAccessTokenError(OCRError error) {
        getInstance(null).tokenAnswers.answer(null, error);
    }

    public static void feedIDCardResult(IDCardResult result) {
        getInstance(null).idCardAnswers.answer(result, null);
    }

    public static void feedIDCardError(OCRError error) {
        getInstance(null).idCardAnswers.answer(null, error);
    }

    /** The params of the last recognizeIDCard call. */
    public static IDCardParams getLastIDCardParams() {
        return getInstance(null).lastIDCardParams;
    }

    /** Pairs requests with fed answers, first come first served. */
    private static class Answers<T> {
        private final LinkedList<OnResultListener<T>> waiting = new LinkedList<>();
        private final LinkedList<Object[]> fed = new LinkedList<>();

        synchronized void ask(OnResultListener<T> listener) {
            waiting.add(listener);
            match();
        }

        synchronized void answer(T result, OCRError error) {
            fed.add(new Object[]{result, error});
            match();
        }

        @SuppressWarnings("unchecked")
        private void match() {
            while (!waiting.isEmpty() && !fed.isEmpty()) {
                OnResultListener<T> listener = waiting.removeFirst();
                Object[] answer = fed.removeFirst();
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (answer[1] != null) {
                        listener.onError((OCRError) answer[1]);
                    } else {
                        listener.onResult((T) answer[0]);
                    }
                });
            }
        }
    }
}
