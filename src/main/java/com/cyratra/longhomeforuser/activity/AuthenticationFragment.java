/*
 * Fragment hosted by NFCOrPhotoActivity that forwards a next-step signal from the event bus to its
 * host. It registers in onActivityCreated, where it also takes its host from getActivity(), and
 * unregisters in onDestroy. When a NextStepEvent with message "4" arrives on the main thread, it
 * calls clickNextStep(true) on the host.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.utils.EventUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthenticationFragment extends Fragment {
    private NFCOrPhotoActivity nfcOrPhotoActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_authentication, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(NextStepEvent messageEvent) {
        if ("4".equals(messageEvent.getMessage())){
            nfcOrPhotoActivity.clickNextStep(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventUtil.register(this);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        nfcOrPhotoActivity = (NFCOrPhotoActivity) getActivity();
        initView();
    }

    private void initView() {

    }

}
