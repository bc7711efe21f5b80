// Stand-in for MPAndroidChart: a point (x, y), e.g. the offset at which a MarkerView is drawn from its entry.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
