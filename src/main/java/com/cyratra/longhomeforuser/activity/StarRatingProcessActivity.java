/*
 * Runs a five-step self-assessment screen. A StepView header shows five titled steps starting at
 * step 1, and below it one step fragment at a time sits in fl_content. setFragment hides every
 * step fragment it holds and then adds or shows the fragment for the given index, so fragments
 * keep their state when hidden. After the activity is recreated, onCreate first picks up the
 * fragments the manager restored, so setFragment shows those fragments instead of adding new ones.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.fragment.StarRatingStpe1;
import com.cyratra.longhomeforuser.fragment.StarRatingStpe2;
import com.cyratra.longhomeforuser.fragment.StarRatingStpe3;
import com.cyratra.longhomeforuser.fragment.StarRatingStpe4;
import com.cyratra.longhomeforuser.fragment.StarRatingStpe5;
import com.cyratra.longhomeforuser.view.carrousel.StepView;

public class StarRatingProcessActivity extends BaseActivity {
    private StepView sv_basic_info;
    private StarRatingStpe1 starRatingStpe1;
    private StarRatingStpe2 starRatingStpe2;
    private StarRatingStpe3 starRatingStpe3;
    private StarRatingStpe4 starRatingStpe4;
    private StarRatingStpe5 starRatingStpe5;

    /**
     * 1-based current step and the step count, passed together to StepView.setProcess.
     */
    private int process = 1;
    private int totalProcess = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and initView so the fields are set before initView's
        // setFragment calls decide between add and show.
        if (savedInstanceState != null) {
            // Reuse the fragments the manager restored instead of adding duplicates.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof StarRatingStpe1) {
                    starRatingStpe1 = (StarRatingStpe1) fragment;
                } else if (fragment instanceof StarRatingStpe2) {
                    starRatingStpe2 = (StarRatingStpe2) fragment;
                } else if (fragment instanceof StarRatingStpe3) {
                    starRatingStpe3 = (StarRatingStpe3) fragment;
                } else if (fragment instanceof StarRatingStpe4) {
                    starRatingStpe4 = (StarRatingStpe4) fragment;
                } else if (fragment instanceof StarRatingStpe5) {
                    starRatingStpe5 = (StarRatingStpe5) fragment;
                }
            }
        }
        setContentView(R.layout.activity_star_rating_process);
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        TextView registerTvTitle = findViewById(R.id.register_tv_title);
        registerTvTitle.setText("中心自评");
        sv_basic_info = findViewById(R.id.sv_basic_info);
        // The header starts at step 1 of 5; the titles below are keyed 1 to 5 in the same order as
        // the fragment indexes 0 to 4.
        sv_basic_info.setProcess(totalProcess, process);
        sv_basic_info.setColor(ContextCompat.getColor(this,R.color.color_f9563b));
        sv_basic_info.setTitle(1, "设置设备");
        sv_basic_info.setTitle(2, "服务开展");
        sv_basic_info.setTitle(3, "运营管理");
        sv_basic_info.setTitle(4, "加分项");
        sv_basic_info.setTitle(5, "否决项");
        // Indexes 0 to 3 attach the first four step fragments one after another, each call hiding
        // the ones before it, and the last call shows step 1 again; on a restored activity every
        // call takes the show branch.
        setFragment(0);
        setFragment(1);
        setFragment(2);
        setFragment(3);
        setFragment(0);
    }

    /**
     * The index is 0-based (0 is step 1). Each call commits its own transaction, and an index
     * outside 0 to 4 only hides the fragments.
     */
    private void setFragment(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        // Every step fragment held so far is hidden first, so exactly the chosen one stays visible
        // after the commit.
        if (starRatingStpe1 != null) {
            beginTransaction.hide(starRatingStpe1);
        }
        if (starRatingStpe2 != null) {
            beginTransaction.hide(starRatingStpe2);
        }
        if (starRatingStpe3 != null) {
            beginTransaction.hide(starRatingStpe3);
        }
        if (starRatingStpe4 != null) {
            beginTransaction.hide(starRatingStpe4);
        }
        if (starRatingStpe5 != null) {
            beginTransaction.hide(starRatingStpe5);
        }
        switch (index) {
            case 0:
                if (starRatingStpe1 == null) {
                    starRatingStpe1 = new StarRatingStpe1();
                    beginTransaction.add(R.id.fl_content, starRatingStpe1);
                } else {
                    beginTransaction.show(starRatingStpe1);
                }
                break;
            case 1:
                if (starRatingStpe2 == null) {
                    starRatingStpe2 = new StarRatingStpe2();
                    beginTransaction.add(R.id.fl_content, starRatingStpe2);
                } else {
                    beginTransaction.show(starRatingStpe2);
                }
                break;
            case 2:
                if (starRatingStpe3 == null) {
                    starRatingStpe3 = new StarRatingStpe3();
                    beginTransaction.add(R.id.fl_content, starRatingStpe3);
                } else {
                    beginTransaction.show(starRatingStpe3);
                }
                break;
            case 3:
                if (starRatingStpe4 == null) {
                    starRatingStpe4 = new StarRatingStpe4();
                    beginTransaction.add(R.id.fl_content, starRatingStpe4);
                } else {
                    beginTransaction.show(starRatingStpe4);
                }
                break;
            case 4:
                if (starRatingStpe5 == null) {
                    starRatingStpe5 = new StarRatingStpe5();
                    beginTransaction.add(R.id.fl_content, starRatingStpe5);
                } else {
                    beginTransaction.show(starRatingStpe5);
                }
                break;
        }
        // commit() is asynchronous, but the transactions queued by consecutive calls are applied
        // in the order they were committed.
        beginTransaction.commit();
    }

}
