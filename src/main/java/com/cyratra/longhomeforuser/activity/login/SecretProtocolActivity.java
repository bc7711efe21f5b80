/*
 * Shows either the user agreement or the privacy policy in a WebView, chosen by the Intent extra
 * "type": "1" gives the user agreement and any other value, including null, gives the privacy
 * policy. onCreate sets the title and the back button, then httpSecret fetches the agreement data
 * for client "12". The WebView is configured and loaded only in the success callback, using a URL
 * taken from the response. onDestroy cancels any request still tagged with this activity.
 */
package com.cyratra.longhomeforuser.activity.login;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.BaseActivity;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.model.SecretProtocolBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 用户协议和隐私政策
 */
public class SecretProtocolActivity extends BaseActivity {

    private WebView web_secret;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret);
        type = getIntent().getStringExtra("type");
        TextView title = findViewById(R.id.register_tv_title);
        if("1".equals(type)){
            title.setText("用户协议");
        }else{
            title.setText("隐私政策");
        }
        Button but = findViewById(R.id.back);
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        web_secret = findViewById(R.id.web_secret);

        httpSecret();

    }

    private void httpSecret() {
        // The URL to display comes from this response, so the WebView stays blank until the
        // request succeeds.
        OkGo.<JECHealthResponse<SecretProtocolBean>>get("http://openapi.health.example/api/TPlatformAgreement/GetAgreement")
                .tag(this)
                .params("client", "12")
                .execute(new JsonCallback<JECHealthResponse<SecretProtocolBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<SecretProtocolBean>> response) {
                        WebSettings webSettings = web_secret.getSettings();
                        web_secret.setWebChromeClient(new WebChromeClient());
                        webSettings.setSupportZoom(true);
                        webSettings.setBuiltInZoomControls(true);
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setJavaScriptEnabled(true);
                        web_secret.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                // 证书无效时不继续加载
                                handler.cancel();
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                // Links are opened in this same WebView rather than handed to
                                // another app; returning true tells the WebView the load was
                                // handled here.
                                view.loadUrl(url);
                                return true;
                            }

                        });
                        if("1".equals(type)){
                            // content_alias holds the user-agreement URL and privacy_agreement
                            // holds the privacy-policy URL, matching the title chosen in onCreate.
                            web_secret.loadUrl(response.body().data.getContent_alias());
                        }else{
                            web_secret.loadUrl(response.body().data.getPrivacy_agreement());
                        }
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<SecretProtocolBean>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancelTag(this) matches the .tag(this) on the request, so a late response does not load
        // into the WebView of a destroyed activity.
        OkGo.getInstance().cancelTag(this);
    }
}
