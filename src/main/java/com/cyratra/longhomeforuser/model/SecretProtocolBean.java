/*
 * Serializable holder for two strings, content_alias and privacy_agreement, with plain getters and
 * setters and no logic.
 */
package com.cyratra.longhomeforuser.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances pass through Java object serialization with both String
 * fields included.
 */
public class SecretProtocolBean implements Serializable {

    private String content_alias;
    private String privacy_agreement;

    public String getContent_alias() {
        return content_alias;
    }

    public void setContent_alias(String content_alias) {
        this.content_alias = content_alias;
    }

    public String getPrivacy_agreement() {
        return privacy_agreement;
    }

    public void setPrivacy_agreement(String privacy_agreement) {
        this.privacy_agreement = privacy_agreement;
    }
}
