/*
 * Carries one message string, set only by the constructor and read by getMessage.
 */
package com.cyratra.longhomeforuser.model;

public class HeadPicEvent {

    private String message;

    public HeadPicEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
