// Stand-in for XBanner: the page transition effects the app picks.
package com.stx.xhb.xbanner.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public enum Transformer {
    Default,
    Cube;

    /** the ViewPager transformer drawing this effect, null for a plain slide */
    public ViewPager.PageTransformer create() {
        if (this == Cube) {
            return new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    page.setPivotX(position < 0 ? page.getWidth() : 0f);
                    page.setPivotY(page.getHeight() * 0.5f);
                    page.setRotationY(90f * position);
                }
            };
        }
        return null;
    }
}
