/*
 * Serializable read-only holder for token, expires_in, id, count, regionId and url. It has getters
 * but no setters, and only token and expires_in are public fields.
 */
package com.cyratra.longhomeforuser.model;

import java.io.Serializable;

public class ServerModel implements Serializable {
    private static final long serialVersionUID = -828322761336296999L;

    public String token;

    public String expires_in;

    private String id;

    private int count;

    public String getRegionId() {
        return regionId;
    }

    private String regionId;

    private String url;

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the token field under the name access_token, the label toString also uses.
     */
    public String getAccess_token() {
        return token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    @Override
    public String toString() {
        return "ServerModel{" +
                "access_token='" + token + '\'' +
                ", expires_in='" + expires_in + '\'' +
                '}';
    }
}
