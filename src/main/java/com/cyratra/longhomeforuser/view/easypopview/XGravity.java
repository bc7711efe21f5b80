/*
 * Source-only annotation holding int constants 0 to 4 for horizontal placement choices.
 */
package com.cyratra.longhomeforuser.view.easypopview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface XGravity {

    int CENTER = 0;
    int LEFT = 1;
    int RIGHT = 2;
    int ALIGN_LEFT = 3;
    int ALIGN_RIGHT = 4;
}
