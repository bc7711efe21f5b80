// Stand-in for MPAndroidChart: a candle-stick entry; the app only tests for it with instanceof.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    public CandleEntry(float x, float y) {
        super(x, y);
    }
}
