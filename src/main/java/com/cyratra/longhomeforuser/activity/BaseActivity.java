/*
 * Base activity for the app's screens. It locks portrait orientation, keeps the soft keyboard
 * hidden on entry and keeps the screen on. It binds ButterKnife views after each setContentView
 * and hides the keyboard on finish. On destroy it unbinds the views and cancels OkGo requests
 * tagged with the activity, and getResources pins the font scale to 1 so the system font size
 * setting does not resize text.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;

public class BaseActivity extends AppCompatActivity {
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        /* 输入软件默认不会自动弹出 */
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // 屏幕不息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bind = ButterKnife.bind(this);
        setStatusBar();
    }

    /**
     * Hook called after each layout is set and bound; it is empty here so subclasses can override
     * it.
     */
    protected void setStatusBar() {
    }

    @Override
    public void finish() {
        super.finish();

        // peekDecorView returns null when no window content has been created yet, and then there
        // is no keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(),
                    0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        // Cancels only requests built with tag(this), such as those in
        // AptitudeDocumentRecordActivity, so their callbacks do not run against destroyed views.
        OkGo.getInstance().cancelTag(this);
    }


    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Example: a system font scale of 1.3 is reset to 1, and scaledDensity is set equal to
        // density, so sp units size the same as dp.
        if (resources != null && configuration.fontScale != 1) {
            //非默认值
            configuration.fontScale = 1; //设置默认
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Context configurationContext = createConfigurationContext(configuration);
                resources = configurationContext.getResources();
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
            } else {
                resources.updateConfiguration(configuration, displayMetrics);
            }
        }
        return resources;
    }
}
