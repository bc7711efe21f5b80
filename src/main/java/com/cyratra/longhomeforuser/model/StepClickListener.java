/*
 * Single-method callback: stepClick takes no arguments and returns nothing.
 */
package com.cyratra.longhomeforuser.model;

public interface StepClickListener {
    void stepClick();
}
