/*
 * Shows a name and an ID-card number and passes them to the host NFCOrPhotoActivity when a
 * next-step event arrives. The host's public name and idCard fields are the shared state. initData
 * copies them into the views, and clearEdit blanks both views. The event handler copies the
 * trimmed view text back into those fields before calling clickNextStep(true). The views are
 * looked up in onActivityCreated, so initData and clearEdit need that step to have run first.
 */
package com.cyratra.longhomeforuser.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.NFCOrPhotoActivity;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.utils.EventUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InSureInfoFragment extends Fragment {



    /**
     * Host activity, cast in onActivityCreated; the cast fails if the fragment is placed in any
     * other activity.
     */
    private NFCOrPhotoActivity nfcOrPhotoActivity;
    private TextView tv_name;
    private TextView tv_idcard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_insure_info, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventUtil.register( this);
        nfcOrPhotoActivity = (NFCOrPhotoActivity) getActivity();
        initViews();
    }

    /**
     * Priority 1 with MAIN thread mode runs this on the UI thread, so the TextViews can be read
     * directly; only messages equal to "2" are acted on.
     */
    @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    public void  onMessageEventMain(NextStepEvent messageEvent){
        if ("2".equals(messageEvent.getMessage())) {

            if(checkCouldClickNext()){
                nfcOrPhotoActivity.name = tv_name.getText().toString().trim();
                nfcOrPhotoActivity.idCard = tv_idcard.getText().toString().trim();
                nfcOrPhotoActivity.clickNextStep(true);
            }
        }

    }

    /**
     * Only the name is required; a name of spaces trims to empty and blocks the step, while an
     * empty ID card still passes.
     */
    private boolean checkCouldClickNext() {
        return !TextUtils.isEmpty(tv_name.getText().toString().trim());
    }


    private void initViews() {
        tv_name = (TextView) getView().findViewById(R.id.tv_name);
        tv_idcard = (TextView) getView().findViewById(R.id.tv_idcard);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister( this);
    }

    public void clearEdit(){
        tv_name.setText("");
        tv_idcard.setText("");
    }

    public void initData(){
         tv_name.setText(nfcOrPhotoActivity.name);
         tv_idcard.setText(nfcOrPhotoActivity.idCard);
    }
}
