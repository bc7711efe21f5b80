/*
 * Serializable holder of one file reference with url, fileName and name, each readable and
 * writable; other model classes here keep lists of it for photos, images, signatures and staff.
 */
package com.cyratra.longhomeforuser.model;

import java.io.Serializable;

public class DynamicPicBean implements Serializable {

    private String url;
    private String fileName;
    private String name;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
