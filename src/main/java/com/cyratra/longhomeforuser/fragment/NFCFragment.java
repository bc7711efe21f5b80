/*
 * Shows the identity-card fields handed over by the hosting NFCOrPhotoActivity, a reader status
 * line, and a portrait bitmap that arrives through an event. Views are bound and the fragment
 * registers on the event bus in onActivityCreated, so setNFCData, clearEdit, setStatus and both
 * event handlers depend on that having run. When a NextStepEvent with message "1" arrives and a
 * name is shown, the name and id number are copied back into the activity before it advances.
 * setNFCData pushes nation and address into the activity at once.
 */
package com.cyratra.longhomeforuser.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.com.keshengxuanyi.mobilereader.UserInfo;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.NFCOrPhotoActivity;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.UpDateBitmapEvent;
import com.cyratra.longhomeforuser.utils.EventUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NFCFragment extends Fragment {


    /**
     * Host activity, cast in onActivityCreated, so attaching this fragment to any other activity
     * throws a ClassCastException there; results are written into this activity's public fields.
     */
    private NFCOrPhotoActivity nfcOrPhotoActivity;
    private TextView readerstat;
    private TextView readerstatText;
    private TextView tv_name;
    private TextView tv_sex;
    private TextView tv_nation;
    private TextView tv_birth;
    private TextView tv_address;
    private TextView tv_idcard;
    private TextView tv_depart;
    private TextView tv_date;
    private ImageView iv_head_pic;

    public NFCFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_nfc, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pairs with the unregister in onDestroy, so events arrive from the time views are bound
        // until the fragment is destroyed.
        EventUtil.register(this);
        nfcOrPhotoActivity = (NFCOrPhotoActivity) getActivity();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * 主线程，优先级1
     *
     * @param messageEvent
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(NextStepEvent messageEvent) {
        if ("1".equals(messageEvent.getMessage())) {
            // Nothing is copied and the activity does not advance while the name view is empty,
            // for example before any card data was set or after clearEdit.
            if (checkCouldClickNext()) {
                nfcOrPhotoActivity.name = tv_name.getText().toString().trim();
                nfcOrPhotoActivity.idCard = tv_idcard.getText().toString().trim();
                nfcOrPhotoActivity.clickNextStep(true);
            }
        }

    }


    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(UpDateBitmapEvent bitmapEvent) {
        iv_head_pic.setImageBitmap(bitmapEvent.getBitmap());
    }


    /**
     * A name of only spaces counts as empty because of the trim; other fields such as the id
     * number are not checked.
     */
    private boolean checkCouldClickNext() {
        if (TextUtils.isEmpty(tv_name.getText().toString().trim())) {
            return false;
        }
        return true;
    }


    private void initViews() {
        readerstat = (TextView) getView().findViewById(R.id.readerstat);
        readerstatText = (TextView) getView().findViewById(R.id.readerstatText);


        tv_name = (TextView) getView().findViewById(R.id.tv_name);
        tv_sex = (TextView) getView().findViewById(R.id.tv_sex);
        tv_nation = (TextView) getView().findViewById(R.id.tv_nation);
        tv_birth = (TextView) getView().findViewById(R.id.tv_birth);
        tv_address = (TextView) getView().findViewById(R.id.tv_address);
        tv_idcard = (TextView) getView().findViewById(R.id.tv_idcard);
        tv_depart = (TextView) getView().findViewById(R.id.tv_depart);
        tv_date = (TextView) getView().findViewById(R.id.tv_date);
        iv_head_pic = (ImageView) getView().findViewById(R.id.iv_head_pic);
    }

    /**
     * 设置Edit内容
     *
     * @param userInfo
     */
    public void setNFCData(UserInfo userInfo) {
        tv_name.setText(userInfo.name);
        tv_sex.setText(userInfo.sex);
        tv_nation.setText(userInfo.nation);
        tv_birth.setText(userInfo.brithday);
        tv_idcard.setText(userInfo.id);
        tv_address.setText(userInfo.address);
        // Joins the two validity values with a hyphen, e.g. "A" and "B" show as "A-B".
        tv_date.setText(userInfo.exper + "-" + userInfo.exper2);
        tv_depart.setText(userInfo.issue);
        // Nation and address reach the activity here, while name and id number are taken only when
        // the next-step event passes the name check.
        nfcOrPhotoActivity.nation = userInfo.nation;
        nfcOrPhotoActivity.address = userInfo.address;
    }

    /**
     * Empties only the text fields; the portrait, the status line and values already copied into
     * the activity stay as they were.
     */
    public void clearEdit() {
        tv_name.setText("");
        tv_sex.setText("");
        tv_nation.setText("");
        tv_birth.setText("");
        tv_idcard.setText("");
        tv_address.setText("");
        tv_date.setText("");
        tv_depart.setText("");
    }

    /**
     * 设置状态
     *
     * @param msgTemp
     */
    public void setStatus(String msgTemp) {
        readerstatText.setText(msgTemp);
    }
}
