/*
 * Inflates fragment_write_self_inspection and has no behaviour of its own. The view is returned
 * unattached, as onCreateView requires, and the fragment manager places it in container.
 */
package com.cyratra.longhomeforuser.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyratra.longhomeforuser.R;

/**
 * 每日自检 — 填写
 */
public class WriteSelfInspectionFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_write_self_inspection, container, false);
    }
}
