/*
 * Read-only version info: edition and content strings, a file string and an is_force flag that
 * reads false when unset.
 */
package com.cyratra.longhomeforuser.model;

public class VersionBean {

    private String edition;
    private String content;
    private String file;
    private boolean is_force;

    public String getEdition() {
        return edition;
    }

    public String getContent() {
        return content;
    }

    public String getFile() {
        return file;
    }

    public boolean getIs_force() {
        return is_force;
    }
}
