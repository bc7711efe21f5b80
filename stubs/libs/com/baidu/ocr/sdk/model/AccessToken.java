// Stand-in for Baidu OCR's access token (com.baidu.ocr.sdk.model.AccessToken): the token a run feeds.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
