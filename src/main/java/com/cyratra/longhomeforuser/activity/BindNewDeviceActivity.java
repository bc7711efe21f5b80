/*
 * Lists the supported measuring devices and opens the scan screen for the one the user taps.
 * initView builds the list once from SNDevice type ids. It keeps only types that have a name and
 * whose description is one of six fixed values, and hands them to SnDeviceAdapter. A tap first
 * needs location permission: until initPermiss reports it granted, a tap only asks for it and does
 * nothing else, so the user must tap again afterwards. Once the flag is set, a tap starts
 * DeviceScanActivity for a result, passing the type, its description as the title, and a 0/1
 * connection kind.
 */
package com.cyratra.longhomeforuser.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.SnDeviceAdapter;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.luck.picture.lib.permissions.RxPermissions;
import com.sinocare.multicriteriasdk.entity.SNDevice;

import java.util.ArrayList;

public class BindNewDeviceActivity extends BaseActivity {
    private ArrayList<SNDevice> snDevices = new ArrayList<>();
    public static BindNewDeviceActivity instance;

    private final static int REQUEST_LOCATION_PERMISSIONS = 200;
    /**
     * Set only in the RxPermissions callback of initPermiss and starts false, so the first tap in
     * each activity instance goes to the permission request even if the permissions are already
     * held.
     */
    private boolean blueToothPermissFlag = false;
    private void initPermiss(){
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                //申请的权限
                .request(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .subscribe(b -> {
                    if (b) {
                        // 获取权限成功
                        blueToothPermissFlag=true;
                    } else {
                        // 获取权限失败
                        ToastUtils.showShortToast("未授权权限");
                        // On refusal, the platform dialog is shown again through
                        // checkLocationPermission for whichever of the two location permissions is
                        // missing; the flag stays false, so the next tap goes through initPermiss
                        // again.
                        checkLocationPermission();
                        blueToothPermissFlag=false;
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_new_device);
        instance = this;
        initView();
    }

    public void checkLocationPermission() {
        //1. 检查是否已经授权
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSIONS);
        }
    }

    private void initView() {
        ((Button) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((TextView) findViewById(R.id.register_tv_title)).setText("添加设备");
        RecyclerView rv_content = (RecyclerView) findViewById(R.id.rv_content);
        // Tries type ids 1 through 52. SNDevice(i) supplies the name and description tested below,
        // and ids with an empty name are skipped before the description is compared.
        for (int i=1;i<53;i++){
            SNDevice snDevice = new SNDevice(i);
            if (!TextUtils.isEmpty(snDevice.getDeviceName())) {
                if(snDevice.getDesc().equals("红外额温计")||snDevice.getDesc().equals("安诺心蓝牙血压计")||snDevice.getDesc().equals("身份证读卡器")||snDevice.getDesc().equals("美的心血氧仪")||snDevice.getDesc().equals("康泰血氧仪")||snDevice.getDesc().equals("UG_11_air系列血糖血尿酸仪")){
                    snDevices.add(snDevice);
                }
            }
        }
        SnDeviceAdapter snDeviceAdapter = new SnDeviceAdapter(snDevices);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        rv_content.setAdapter(snDeviceAdapter);
        snDeviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Asks for permission and drops this tap; the scan screen opens only on a tap made
                // after the grant.
                if (!blueToothPermissFlag) {
                    initPermiss();
                    return;
                }
                Intent intent=new Intent(BindNewDeviceActivity.this, DeviceScanActivity.class);
                    intent.putExtra("snDeviceType",snDeviceAdapter.getItem(position).getType());
                    intent.putExtra("title",snDeviceAdapter.getItem(position).getDesc());
                SNDevice snDevice = new SNDevice(snDeviceAdapter.getItem(position).getType());
                // Picks the Bluetooth kind from the type's SnBoothType description: "低功耗蓝牙" gives
                // 1, "经典蓝牙" gives 0, and "其他集成" gives 0 only for types 10 and 11; every other case
                // gives 1. For example, a "其他集成" device of type 12 is sent as 1.
                intent.putExtra("deviceType","低功耗蓝牙".equals(snDevice.getSnBoothType().getDesc())?1:("经典蓝牙".equals(snDevice.getSnBoothType().getDesc())?0:("其他集成".equals(snDevice.getSnBoothType().getDesc())&&(snDevice.getType()==10||snDevice.getType()==11))?0:1));
                startActivityForResult(intent,1);
            }
        });
    }
}
