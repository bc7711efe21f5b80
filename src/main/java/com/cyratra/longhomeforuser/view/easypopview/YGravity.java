/*
 * Source-only annotation holding int constants 0 to 4 for vertical placement choices.
 */
package com.cyratra.longhomeforuser.view.easypopview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface YGravity {

    int CENTER = 0;
    int ABOVE = 1;
    int BELOW = 2;
    int ALIGN_TOP = 3;
    int ALIGN_BOTTOM = 4;
}
