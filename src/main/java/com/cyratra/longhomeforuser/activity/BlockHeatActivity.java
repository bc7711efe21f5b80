/*
 * Records which functional areas a visitor used: the user enters a name and ID number, ticks areas
 * in a two-column grid loaded from the server, and submits. The two ID fields can also be filled
 * from an ID card reader. Devices saved in the SDK's shared preferences are rebuilt into list, and
 * if one of them is an ID card reader and READ_PHONE_STATE is granted, all of them are connected
 * and reader data is written into the fields. Submission runs infoCheck, which fills mList with
 * the ticked area keys, and then commitData posts the form and resets it on success. The saved
 * devices are disconnected in onDestroy.
 */
package com.cyratra.longhomeforuser.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.BlockHeatAdapter;
import com.cyratra.longhomeforuser.http.DialogCallback;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.FunctionalAreaBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sinocare.multicriteriasdk.MulticriteriaSDKManager;
import com.sinocare.multicriteriasdk.SnCallBack;
import com.sinocare.multicriteriasdk.bean.DeviceDetectionData;
import com.sinocare.multicriteriasdk.bean.SnDataIdCard;
import com.sinocare.multicriteriasdk.db.SharedPreferencesUtils;
import com.sinocare.multicriteriasdk.entity.BoothDeviceConnectState;
import com.sinocare.multicriteriasdk.entity.DeviceDetectionState;
import com.sinocare.multicriteriasdk.entity.SNDevice;
import com.sinocare.multicriteriasdk.utils.LogUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BlockHeatActivity extends AppCompatActivity {

    @BindView(R.id.back)
    Button back;
    @BindView(R.id.register_tv_title)
    TextView registerTvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.bt_commit)
    Button btCommit;

    /**
     * Backing list of blockHeatAdapter. It is refilled in place with clear and addAll so the
     * adapter keeps seeing the same list, and each item's check flag is what infoCheck reads.
     */
    private List<FunctionalAreaBean> mdata = new ArrayList<>();
    private BlockHeatAdapter blockHeatAdapter;
    /**
     * Keys of the ticked areas, rebuilt by infoCheck right before every commitData and sent as
     * funIds.
     */
    private List<String> mList = new ArrayList<>();

    public ArrayList<SNDevice> list = new ArrayList<>();
    /**
     * Last accepted connection state per device MAC, used to drop repeated state reports.
     */
    public Map<String, BoothDeviceConnectState> stateHashMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Resizes the window when the soft keyboard opens, so the layout shrinks instead of being
        // covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(R.layout.activity_block_heat);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        // initView has already created blockHeatAdapter, which this request's response callback
        // notifies.
        initData();
        //读卡器
        initIdCardData();
        // Runs after initIdCardData because it only looks at the devices that call put into list.
        initBlueTooth();
    }

    private void initData() {
        OkGo.<JECHealthResponse<List<FunctionalAreaBean>>>get(Urls.ListInsFunName)
                .params("showAll","false")
                .execute(new JsonCallback<JECHealthResponse<List<FunctionalAreaBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<FunctionalAreaBean>>> response) {
                        mdata.clear();
                        // Replaces every item with the ones in the response, so ticks set on
                        // earlier items do not carry over.
                        mdata.addAll(response.body().data);
                        blockHeatAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<FunctionalAreaBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    private void initIdCardData() {
    //读卡器
        Map<String, ?> all = SharedPreferencesUtils.getAll(this);
        Set<String> keys = all.keySet();
        // Each preference whose value is an Integer becomes a device, with the value as the first
        // constructor argument and the key as the second; entries of any other value type are
        // ignored.
        for (String key : keys) {
            Object o = all.get(key);
            if (o instanceof Integer) {
                list.add(new SNDevice((Integer) o,key));
            }
        }
    }
    private boolean isBindIdcard;
    private void initBlueTooth() {
        // With no saved devices, nothing is connected and no permission is asked for.
        if (list.size()<=0){
            return;
        }

        // The loop only ever sets isBindIdcard to true. The other devices in list are connected
        // together with the reader in startConnect.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDesc().equals("身份证读卡器")){
                isBindIdcard = true;
            }
        }

        if (isBindIdcard) {
            new RxPermissions(this)
                    .request(Manifest.permission.READ_PHONE_STATE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                startConnect();
                            } else {
                                Toast.makeText(BlockHeatActivity.this, "请先给设备赋权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }
    private void startConnect(){
        // Connects every device in list, not only the reader; the callbacks below fill fields and
        // show toasts only for the ID card reader.
        MulticriteriaSDKManager.startConnect(list, false, new SnCallBack() {
            @Override
            public void onDataComing(SNDevice snDevice, DeviceDetectionData data) {
                LogUtils.d("onDataComing", "onDataComing: ------snDevice---" + snDevice.toString());
                LogUtils.d("onDataComing", "onDataComing: -----data----" + data);

                // Reader data overwrites whatever was typed into both fields. The name is trimmed
                // here, and the ID number is trimmed later in infoCheck and commitData.
                if (snDevice.getDesc().equals("身份证读卡器")) {
                    SnDataIdCard idCard = data.getSnDataIdCard();
                    etIdCard.setText(idCard.getIdCard());
                    etName.setText(idCard.getName().trim());
                }
            }
            @Override
            public void onDeviceStateChange(SNDevice snDevice, BoothDeviceConnectState state) {
                LogUtils.d("onDeviceStateChange", "onDeviceStateChange: -----snDevice----" + snDevice.toString() + "11state:" + state.getmState());
                int mState = state.getmState();
                // Only states 0 and 2 are considered; any other state neither shows a toast nor
                // updates stateHashMap.
                if (mState!=0&&mState!=2){
                    return;
                }
                //去重，状态不发生变化的话，不给显示
                BoothDeviceConnectState boothDeviceConnectState = stateHashMap.get(snDevice.getMac());
                // Drops a report equal to the last stored state for the same MAC. The sequence 2,
                // 2 is shown once and 2, 0, 2 is shown three times. The sequence 2, 1, 2 is shown
                // once, because state 1 is skipped above and the stored 2 still matches.
                if (null!=boothDeviceConnectState&&boothDeviceConnectState.getmState() == state.getmState()) {
                    return;
                } else {
                    // Stored for every device, though only the reader gets a toast below.
                    stateHashMap.put(snDevice.getMac(), state);
                }


                if (snDevice.getDesc().equals("身份证读卡器")) {
                    ToastUtils.showShortToast("身份证读卡器" + " (" + state.getDesc() + ")");
                }
            }
            @Override
            public void onDetectionStateChange(SNDevice snDevice, DeviceDetectionState state) {
                int i = state.getStatus().ordinal();

            }
        });

        MulticriteriaSDKManager.onResume();
    }
    private void initView() {
        registerTvTitle.setText("区块热度");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.record_list);
        rvContent.setLayoutManager(new GridLayoutManager(this, 2));
        blockHeatAdapter = new BlockHeatAdapter(mdata);
        rvContent.setAdapter(blockHeatAdapter);
    }

    @OnClick({R.id.back, R.id.bt_commit, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_commit:
                // infoCheck has to run first, because it fills the mList that commitData sends.
                if (infoCheck()) {
                    commitData();
                }
                break;
            case R.id.iv_right:
                startActivity(new Intent(BlockHeatActivity.this, BlockHeatRecordActivity.class));
                break;
        }
    }

    private void commitData() {
        OkGo.<JECHealthResponse<String>>post(Urls.AddDaliyFlow)
                .params("name", etName.getText().toString().trim())
                .params("idCard", etIdCard.getText().toString().trim())
                .params("funIds", StringUtil.listToString1(mList))
                .params("insId", new UserInfo(this).getStringInfo("ins_id"))
                .params("operatorId", Urls.USER_ID)
                .execute(new DialogCallback<JECHealthResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<String>> response) {
                        // On success, both fields are emptied and every area is unticked. mList
                        // keeps the old keys until the next infoCheck rebuilds it.
                        etName.setText("");
                        etIdCard.setText("");
                        for (int i = 0; i < mdata.size(); i++) {
                            mdata.get(i).setCheck(false);
                        }
                        blockHeatAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<String>> response) {
                        super.onError(response);
                    }
                });
    }

    private boolean infoCheck() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入姓名");
            return false;
        }
        Log.v("姓名", etName.getText().toString().trim());
        // Trimmed, like the value that is sent.
        if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入身份证号");
            return false;
        }

        // Rebuilt on each check so keys from an earlier attempt don't linger; with areas A, B and
        // C and only B ticked, mList becomes just B's key.
        mList.clear();
        for (int i = 0; i < mdata.size(); i++) {
            if (mdata.get(i).getCheck()) {
                mList.add(mdata.get(i).getKey());
            }
        }

        // Both fields filled but no area ticked still blocks submission.
        if (mList.size() == 0) {
            ToastUtils.showShortToast("请至少选择一个活动区块");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets go of the devices that startConnect connected.
        MulticriteriaSDKManager.disConectDevice(list);
    }
}
