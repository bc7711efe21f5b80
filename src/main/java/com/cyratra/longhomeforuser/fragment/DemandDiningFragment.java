/*
 * Collects the dining part of a multi-step demand survey hosted by DemandSurveyActivity: whether
 * meal help or delivery is needed, the delivery place, two meal prices and the user's signature.
 * On start it fetches option labels from two list endpoints and names the radio buttons with them.
 * Tapping the signature area opens OldSignActivity; the returned bitmap, handed over through the
 * static setBitmap, is shown, written to a file and uploaded, and the returned file name is kept
 * in the host activity's signUrl. When EventBus delivers a NextStepEvent with message "3", the
 * form is checked and posted together with personal fields held by the host activity, and the
 * activity finishes on success. setOldDetailData and setNewDatailData fill the views from the
 * host's detail beans, so they need initView to have run first.
 */
package com.cyratra.longhomeforuser.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.DemandSurveyActivity;
import com.cyratra.longhomeforuser.activity.OldSignActivity;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.DynamicPicBean;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.AndroidUtil;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.NoFastClickUtils;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DemandDiningFragment extends Fragment {
    private RadioGroup yes_and_no, village_and_family;
    private TextView tv_sign;
    private ImageView iv_sign;
    private RadioButton rbt_yes, rbt_no, rbt_village, rbt_family;
    /**
     * Shared survey state lives on this host activity: personal fields, detail beans and signUrl,
     * which both the upload callback and the submit check use.
     */
    private DemandSurveyActivity demandSurveyActivity;
    /**
     * Found through the activity's view hierarchy, not this fragment's view, so they are looked up
     * with getActivity() in initView.
     */
    private EditText et_meat_and_vegetable1, et_meat_and_vegetable2;
    /**
     * Static, so it is shared by every instance of this fragment; it must be set through setBitmap
     * before the signing screen returns.
     */
    private static Bitmap bitmap;
    /**
     * 1 means yes, 2 means no and 0 means nothing selected; it is sent to the server as text.
     */
    private int isDeliveryRequired;
    /**
     * 1 means village and 2 means family; the submit switch has no default, so with nothing
     * checked it keeps its earlier value, which is 0 for a new fragment or whatever
     * setOldDetailData loaded.
     */
    private int deliveryPlace;
    private File signfile;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_demand_dining, container, false);
    }

    /**
     * This runs after onCreateView, so getView() in initView is non-null; registering here lets
     * onMessageEventMain receive events until onDestroy unregisters.
     */
    @Override
    @Subscribe
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if another activity hosts this fragment.
        demandSurveyActivity = (DemandSurveyActivity) getActivity();
        EventUtil.register(this);
        initView();
        initData();
    }

    /**
     * Sends two independent asynchronous GETs with showAll=false. Each response must hold at least
     * two entries: index 0 labels the yes or village button and index 1 labels the no or family
     * button.
     */
    private void initData() {
        GetRequest<JECHealthResponse<List<PopBean>>> needOrNotRequest = OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.ListNeedOrNot)
                .params("showAll", false);
        needOrNotRequest.execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {

            @Override
            public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                rbt_yes.setText(response.body().data.get(0).getValue());
                rbt_no.setText(response.body().data.get(1).getValue());
            }

            @Override
            public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                // Failures are left to JsonCallback's default handling, and the buttons keep their
                // layout text.
                super.onError(response);
            }
        });

        GetRequest<JECHealthResponse<List<PopBean>>> deliveryPlaceRequest = OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.ListDeliveryPlaceType)
                .params("showAll", false);
        deliveryPlaceRequest.execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                rbt_village.setText(response.body().data.get(0).getValue());
                rbt_family.setText(response.body().data.get(1).getValue());
            }

            @Override
            public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    public static void setBitmap(Bitmap map) {
        bitmap = map;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches both launches in initView, and the signing screen must return
        // result code 1 together with a non-null Intent; the image itself comes from the static
        // bitmap, not from the Intent.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                iv_sign.setImageBitmap(bitmap);
                tv_sign.setVisibility(View.GONE);
                iv_sign.setVisibility(View.VISIBLE);
                // The upload starts right after the preview is shown, so signUrl stays empty until
                // the server answers.
                httpUploadSignPic();
            }
        }
    }

    /**
     * 保存bitmap
     */

    public File saveMyBitmap(Bitmap bitmap) throws IOException {
        // The signature is always written to the same "sign.png" path, so each new signature
        // overwrites the last one.
        File f = new File(AndroidUtil.getSDPath(getActivity()) + "sign.png");
        // The boolean result is ignored; if the file already exists, the output stream below
        // truncates it anyway.
        f.createNewFile();
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * Saves the current bitmap, then posts it as the multipart field "File". The request is tagged
     * with this fragment so it can be cancelled by tag. A save failure shows a short toast asking
     * the user to sign again, and no request is sent.
     */
    private void httpUploadSignPic() {
        try {
            signfile = saveMyBitmap(bitmap);

            PostRequest postRequest = OkGo.<JECHealthResponse<DynamicPicBean>>post(Urls.UploadSignDemand).tag(this);
            postRequest.params("File", signfile)
                    .execute(new JsonCallback<JECHealthResponse<DynamicPicBean>>() {

                        @Override
                        public void onSuccess(Response<JECHealthResponse<DynamicPicBean>> response) {
                            // The server's file name, not a URL, is stored; submit sends it as
                            // userSign and refuses to proceed while it is empty.
                            demandSurveyActivity.signUrl = response.body().data.getFileName();
                        }

                        @Override
                        public void onError(Response<JECHealthResponse<DynamicPicBean>> response) {
                            super.onError(response);
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShortToast("签名保存失败，请重新签名");
        }
    }

    private void initView() {
        tv_sign = getView().findViewById(R.id.tv_sign);
        iv_sign = getView().findViewById(R.id.iv_sign);
        // Both the placeholder text and the image open the same signing screen with request code
        // 1, so the user can sign again after a signature is shown.
        tv_sign.setOnClickListener(view -> startActivityForResult(new Intent(getActivity(), OldSignActivity.class).putExtra("signId", "demand"), 1));
        iv_sign.setOnClickListener(view -> startActivityForResult(new Intent(getActivity(), OldSignActivity.class).putExtra("signId", "demand"), 1));
        et_meat_and_vegetable1 = getActivity().findViewById(R.id.et_meat_and_vegetable1);
        et_meat_and_vegetable2 = getActivity().findViewById(R.id.et_meat_and_vegetable2);
        rbt_yes = getView().findViewById(R.id.rbt_yes);
        rbt_no = getView().findViewById(R.id.rbt_no);
        rbt_village = getView().findViewById(R.id.rbt_village);
        rbt_family = getView().findViewById(R.id.rbt_family);
        yes_and_no = getView().findViewById(R.id.yes_and_no);
        village_and_family = getView().findViewById(R.id.village_and_family);
        // In read-only mode the inputs and both signature views are disabled; the radio groups
        // stay enabled, but their buttons cannot be picked.
        if (!Urls.isCanEdit) {
            et_meat_and_vegetable1.setEnabled(false);
            et_meat_and_vegetable2.setEnabled(false);
            rbt_yes.setEnabled(false);
            rbt_no.setEnabled(false);
            rbt_village.setEnabled(false);
            rbt_family.setEnabled(false);
            tv_sign.setEnabled(false);
            iv_sign.setEnabled(false);
        }
    }

    /**
     * Runs on the main thread with priority 1 for every NextStepEvent and acts only on message
     * "3". The double-click guard drops repeated triggers so the survey is not posted twice.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(NextStepEvent messageEvent) {
        if ("3".equals(messageEvent.getMessage())) {
            if (NoFastClickUtils.isDoubleClick()) {
                return;
            }


            // For example, with rbt_no checked, isDeliveryRequired becomes 2 and is later sent as
            // "2".
            switch (yes_and_no.getCheckedRadioButtonId()) {
                case R.id.rbt_yes:
                    isDeliveryRequired = 1;
                    break;
                case R.id.rbt_no:
                    isDeliveryRequired = 2;
                    break;
                default:
                    isDeliveryRequired = 0;
                    break;
            }

            switch (village_and_family.getCheckedRadioButtonId()) {
                case R.id.rbt_village:
                    deliveryPlace = 1;
                    break;
                case R.id.rbt_family:
                    deliveryPlace = 2;
                    break;
            }
            // The delivery choice is checked first and the signature second; the price fields and
            // the delivery place are not checked.
            if (isDeliveryRequired == 0) {
                ToastUtils.showLongToast("请选择是否需要助餐、配送服务");
                return;
            } else if (TextUtils.isEmpty(demandSurveyActivity.signUrl)) {
                ToastUtils.showLongToast("请填写签名");
                return;
            }
            // The institution id comes from UserInfo's stored "ins_id", the operator from
            // Urls.USER_ID, and the rest from the host activity and this form's views.
            PostRequest<JECHealthResponse<String>> postRequest =
                    OkGo.<JECHealthResponse<String>>post(Urls.AddDemandScheduling)
                            .params("insId", new UserInfo(getContext()).getStringInfo("ins_id"))
                            .params("userId", demandSurveyActivity.oldId)
                            .params("name", demandSurveyActivity.name)
                            .params("sex", demandSurveyActivity.sex)
                            .params("age", demandSurveyActivity.age)
                            .params("phone", demandSurveyActivity.phone)
                            .params("address", demandSurveyActivity.address)
                            .params("preferentialType", demandSurveyActivity.preferentialType)
                            .params("dietTabooType", demandSurveyActivity.DietTabooType)
                            .params("dietTabooTypeRemark", demandSurveyActivity.dietTabooTypeRemark)
                            .params("oneMeatAndOneVegetablePrice", et_meat_and_vegetable1.getText().toString().trim())
                            .params("oneMeatAndTwoVegetablePrice", et_meat_and_vegetable2.getText().toString().trim())
                            .params("isDeliveryRequired", isDeliveryRequired + "")
                            .params("deliveryPlace", deliveryPlace + "")
                            .params("userSign", demandSurveyActivity.signUrl)
                            .params("operatorId", Urls.USER_ID);
            postRequest.execute(new JsonCallback<JECHealthResponse<String>>() {
                @Override
                public void onSuccess(Response<JECHealthResponse<String>> response) {
                    // The response can arrive after the fragment has detached, and then
                    // getActivity() is null.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                @Override
                public void onError(Response<JECHealthResponse<String>> response) {
                    super.onError(response);
                }
            });

        }
    }

    /**
     * Fills the form from an existing record. Delivery codes other than 1 or 2 leave every button
     * unchecked. The signature image loads from the first entry of user_sign, so that list must
     * not be empty.
     */
    public void setOldDetailData() {
        et_meat_and_vegetable1.setText(demandSurveyActivity.demandDetailsBean.getOne_meat_and_one_vegetable_price() + "");
        et_meat_and_vegetable2.setText(demandSurveyActivity.demandDetailsBean.getOne_meat_and_two_vegetable_price() + "");

        isDeliveryRequired = demandSurveyActivity.demandDetailsBean.getIs_delivery_required();
        if (1 == isDeliveryRequired) {
            rbt_yes.setChecked(true);
        } else if (2 == isDeliveryRequired) {
            rbt_no.setChecked(true);
        }
        deliveryPlace = demandSurveyActivity.demandDetailsBean.getDelivery_place();
        if (1 == deliveryPlace) {
            rbt_village.setChecked(true);
        } else if (2 == deliveryPlace) {
            rbt_family.setChecked(true);
        }
        tv_sign.setVisibility(View.GONE);
        iv_sign.setVisibility(View.VISIBLE);
        Glide.with(getActivity()).load(demandSurveyActivity.demandDetailsBean.getUser_sign().get(0)).into(iv_sign);
    }

    public void setNewDatailData() {
        // "".equals(...) is false for null, so a null sign URL also takes this branch.
        if (!"".equals(demandSurveyActivity.stationDetailBean.getSign_url())) {
            tv_sign.setVisibility(View.GONE);
            iv_sign.setVisibility(View.VISIBLE);
            // signUrl gets the sign name while the image loads from the sign URL, matching the
            // upload, which also stores a file name.
            demandSurveyActivity.signUrl = demandSurveyActivity.stationDetailBean.getSign_name();
            Glide.with(getActivity()).load(demandSurveyActivity.stationDetailBean.getSign_url()).into(iv_sign);
        } else {
            tv_sign.setVisibility(View.VISIBLE);
            iv_sign.setVisibility(View.GONE);
        }
    }
}
