/*
 * Edits a free-text description for the institution whose id is stored under "ins_id" in UserInfo.
 * On start it fetches the current text with GetDescById into et_desc. When a NextStepEvent with
 * message "3" arrives, it posts the trimmed text to UpdateDescById with Urls.USER_ID as
 * operatorId. On success it shows a save toast and closes the host ServiceIntroActivity. The
 * EventUtil registration lasts from onActivityCreated to onDestroy, which bounds when a save can
 * be triggered.
 */
package com.cyratra.longhomeforuser.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.ServiceIntroActivity;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntroDuctionDescribeFragment extends Fragment {

    private ServiceIntroActivity serviceIntroActivity;
    private EditText et_desc;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_introduction_describe, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        serviceIntroActivity = (ServiceIntroActivity) getActivity();
        EventUtil.register( this);
        // initViews must run before the fetch, because the fetch's success callback writes into
        // et_desc.
        initViews();
        initDuctionDescribeData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister( this);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(NextStepEvent messageEvent) {
        if ("3".equals(messageEvent.getMessage())) {
            // The text is read when the event arrives, so edits made while the request is in
            // flight are not sent; a failure only reaches the JsonCallback base handling and the
            // screen stays open.
            OkGo.<JECHealthResponse<BaseBean>>post(Urls.UpdateDescById)
                    .params("id", new UserInfo(getContext()).getStringInfo("ins_id"))
                    .params("operatorId", Urls.USER_ID)
                    .params("desc", et_desc.getText().toString().trim())
                    .execute(new JsonCallback<JECHealthResponse<BaseBean>>() {
                        @Override
                        public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                            // The response can arrive after the fragment is detached, when
                            // getActivity() returns null; the toast and finish are then skipped.
                            if (getActivity() != null) {
                                // Uses the application context so the toast does not depend on the
                                // activity that finish() is about to close.
                                ToastUtil.showShort(getContext().getApplicationContext(),"保存成功");
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onError(Response<JECHealthResponse<BaseBean>> response) {
                            super.onError(response);

                        }
                    });
        }

    }

    public void clearEdit() {

    }

    private void initDuctionDescribeData() {
        // Fills the edit box with getSimple_desc() of the returned BaseBean, replacing anything
        // typed before the response came back.
        OkGo.<JECHealthResponse<BaseBean>>get(Urls.GetDescById)
                .params("id",new UserInfo(getActivity()).getStringInfo("ins_id"))
                 .execute(new JsonCallback<JECHealthResponse<BaseBean>>() {
                     @Override
                     public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                         et_desc.setText(response.body().data.getSimple_desc());
                     }

                     @Override
                     public void onError(Response<JECHealthResponse<BaseBean>> response) {
                         super.onError(response);
                     }
                 });
    }

    private void initViews() {
        et_desc = (EditText) getView().findViewById(R.id.et_desc);
    }
}
