/*
 * Carries one message string, fixed by the constructor; it has the same shape as HeadPicEvent but
 * is a distinct type.
 */
package com.cyratra.longhomeforuser.model;

public class NextStepEvent {

    private String message;

    public NextStepEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
