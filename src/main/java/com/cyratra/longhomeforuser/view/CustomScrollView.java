/*
 * Forwards every scroll position change of this scroll view to one registered listener. The
 * listener gets the same new and old offsets the framework passes in.
 */
package com.cyratra.longhomeforuser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView
 */
public class CustomScrollView extends ScrollView {

    private Callbacks callbacks;

    public interface Callbacks {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops the forwarding.
     */
    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base handling runs before the listener sees the change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (callbacks != null) {
            callbacks.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
