/*
 * Data holder for one service form entry: content text, second, photo, url, fileName,
 * serviceOptionId and otherDesc, all Strings with getters and setters, plus a static nested holder
 * for a photo name.
 */
package com.cyratra.longhomeforuser.model;

public class ServiceFormBean {
    private String service_content;
    private String second;
    /**
     * photo is public as well as having accessors, so it can be changed without going through
     * setPhoto.
     */
    public String photo;
    private String url;
    private String fileName;
    private String serviceOptionId;

    public String getOtherDesc() {
        return otherDesc;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }

    private String otherDesc;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getServiceOptionId() {
        return serviceOptionId;
    }

    public void setServiceOptionId(String serviceOptionId) {
        this.serviceOptionId = serviceOptionId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getService_content() {
        return service_content;
    }

    public void setService_content(String service_content) {
        this.service_content = service_content;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    /**
     * Static nested class, so it is created without an enclosing ServiceFormBean.
     */
    public static class ServiceFormPhotoBean {
        private String name ;

        public String getName() {
            return name;
        }

        /**
         * The setter is spelled setNama, so the name is written through setNama and read through
         * getName; the get and set names differ.
         */
        public void setNama(String name) {
            this.name = name;
        }
    }
}
