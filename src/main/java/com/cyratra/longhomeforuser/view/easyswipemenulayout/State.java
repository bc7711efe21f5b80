/*
 * Marks a swipe menu as open on the left, open on the right, or closed.
 */
package com.cyratra.longhomeforuser.view.easyswipemenulayout;

public enum State {
    LEFTOPEN,
    RIGHTOPEN,
    CLOSE;

    private State() {
    }
}
