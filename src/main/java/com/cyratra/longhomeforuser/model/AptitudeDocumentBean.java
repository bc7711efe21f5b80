/*
 * Holds seven String values for one document entry, covering a name pair, an honor photo and name,
 * and a registration photo with two related names. Getters and setters store and return values as
 * given, null included, with no checks or copying.
 */
package com.cyratra.longhomeforuser.model;

public class AptitudeDocumentBean {
    private String name;
    private String nameAlias;
    private String registrationPhotoName;//注册号
    private String honorPhoto;
    private String honorName;
    /**
     * registrationPhoto, registrationName and registrationPhotoName are three independent fields.
     * Setting the photo does not fill or validate either name, so a caller must set each one it
     * needs.
     */
    private String registrationPhoto;
    private String registrationName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameAlias() {
        return nameAlias;
    }

    public void setNameAlias(String nameAlias) {
        this.nameAlias = nameAlias;
    }

    public String getRegistrationPhotoName() {
        return registrationPhotoName;
    }

    public void setRegistrationPhotoName(String registrationPhotoName) {
        this.registrationPhotoName = registrationPhotoName;
    }

    public String getHonorPhoto() {
        return honorPhoto;
    }

    public void setHonorPhoto(String honorPhoto) {
        this.honorPhoto = honorPhoto;
    }

    public String getHonorName() {
        return honorName;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public String getRegistrationPhoto() {
        return registrationPhoto;
    }

    public void setRegistrationPhoto(String registrationPhoto) {
        this.registrationPhoto = registrationPhoto;
    }

    public String getRegistrationName() {
        return registrationName;
    }

    public void setRegistrationName(String registrationName) {
        this.registrationName = registrationName;
    }
}
