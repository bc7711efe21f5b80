/*
 * Shows a button that starts FaceLivenessExpActivity for a face check. When a MonitorSuccessEvent
 * arrives, it posts the elder's identity data to the AddNFCOrCameraElder endpoint together with
 * the best face image from the event. The identity data comes from fields on the host
 * NFCOrPhotoActivity. On success the host is told to move on. The fragment listens for events from
 * onActivityCreated until onDestroy, so the host must have filled its identity fields before the
 * event fires.
 */
package com.cyratra.longhomeforuser.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.FaceLivenessExpActivity;
import com.cyratra.longhomeforuser.activity.NFCOrPhotoActivity;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.MonitorSuccessEvent;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceMnitorFragment extends Fragment {
    private ImageView iv_pic;
    /**
     * Set by casting getActivity() in onActivityCreated, so the fragment only works inside
     * NFCOrPhotoActivity; any other host makes the cast throw ClassCastException.
     */
    private NFCOrPhotoActivity nfcOrPhotoActivity;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration lasts until onDestroy, so events are handled even while the fragment's view
        // is not on screen.
        EventUtil.register(this);
        nfcOrPhotoActivity = (NFCOrPhotoActivity) getActivity();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mnitor, container, false);
    }

    public void clearEdit() {

    }

    /**
     * ThreadMode.MAIN runs the handler on the UI thread, and priority 1 puts it ahead of
     * default-priority subscribers of the same thread mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(MonitorSuccessEvent monitorSuccessEvent) {
        httpSaveElderInfo(monitorSuccessEvent.getBestImage0());
    }

    /**
     * Sends one POST with form parameters read at call time. operatorId comes from the static
     * Urls.USER_ID and insId is read from UserInfo under "ins_id".
     */
    private void httpSaveElderInfo(String bestImage0) {
        OkGo.<JECHealthResponse<BaseBean>>post(Urls.AddNFCOrCameraElder)
                .params("name", nfcOrPhotoActivity.name)
                .params("nation", nfcOrPhotoActivity.nation)
                .params("idCard", nfcOrPhotoActivity.idCard)
                .params("idCardFace", nfcOrPhotoActivity.infrontPic)
                .params("idCardEmblem", nfcOrPhotoActivity.backPic)
                .params("faceImg", bestImage0)
                .params("operatorId", Urls.USER_ID)
                .params("insId", new UserInfo(getActivity()).getStringInfo("ins_id"))
                .params("address", nfcOrPhotoActivity.address)
                .execute(new JsonCallback<JECHealthResponse<BaseBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                        // Advancing happens only after the server accepts the record;
                        // clickNextStep is called with true.
                        nfcOrPhotoActivity.clickNextStep(true);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<BaseBean>> response) {
                        super.onError(response);
                    }
                });
    }

    private void initViews() {
        Button bt_monitor = getView().findViewById(R.id.bt_monitor);
        bt_monitor.setOnClickListener(v -> {
            // Started through the activity rather than the fragment, so the result with request
            // code 999 arrives in the activity's onActivityResult, not in this fragment.
            getActivity().startActivityForResult(new Intent(getActivity(), FaceLivenessExpActivity.class), 999);
        });
    }
}
