// Stand-in for AgentWeb: AgentWebConfig.clearDiskCache, which empties the WebView's cache (memory and disk).
package com.just.agentweb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public class AgentWebConfig {

    public static void clearDiskCache(final Context context) {
        Runnable clear = new Runnable() {
            @Override
            public void run() {
                WebView webView = new WebView(context);
                webView.clearCache(true);
                webView.destroy();
            }
        };
        // a WebView lives on the main thread only
        if (Looper.myLooper() == Looper.getMainLooper()) {
            clear.run();
        } else {
            new Handler(Looper.getMainLooper()).post(clear);
        }
    }
}
