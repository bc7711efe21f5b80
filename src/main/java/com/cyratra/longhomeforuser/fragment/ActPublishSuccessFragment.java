/*
 * Shows the closing success page of the add-activity flow. While it is registered, from
 * onActivityCreated until onDestroy, it answers NextStepEvent "5" by calling clickNextStep(true)
 * on the host, with no validation and no requests.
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
import com.cyratra.longhomeforuser.activity.AddActActivity;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.utils.EventUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 第五步——成功提示
 */
public class ActPublishSuccessFragment extends Fragment {

    /**
     * Cast in onActivityCreated; the event handler depends on that call having run.
     */
    private AddActActivity addActActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_act_publish_success, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onMessageEventMain(NextStepEvent messageEvent) {
        // Step "5" forwards straight to the host with no checks on any form data.
        if ("5".equals(messageEvent.getMessage())) {//完成
            addActActivity.clickNextStep(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventUtil.register(this);
        addActActivity = (AddActActivity) getActivity();
        initViews();
    }

    private void initViews() {
    }
}
