/*
 * Carries a single Bitmap, assigned only in the constructor and returned by getBitmap.
 */
package com.cyratra.longhomeforuser.model;

import android.graphics.Bitmap;

public class UpDateBitmapEvent {

    private Bitmap bitmap;

    public UpDateBitmapEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
