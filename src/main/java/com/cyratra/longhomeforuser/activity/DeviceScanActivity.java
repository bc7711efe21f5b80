/*
 * Lists nearby Bluetooth devices as the system discovers them. A broadcast receiver feeds each
 * found device into the adapter, and a tap turns the chosen device's MAC address into an SNDevice
 * event. The receiver is registered and discovery is started in onCreate, and onDestroy undoes
 * both.
 */
package com.cyratra.longhomeforuser.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.DeviceScanListAdapter;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.sinocare.multicriteriasdk.entity.SNDevice;

import java.util.ArrayList;

/**
 * Scans for Bluetooth devices of the type chosen on BindNewDeviceActivity (extras snDeviceType,
 * title). A tapped device is bound: posted as an SNDevice of that type with its MAC, which
 * StationOldActivity keeps, and both screens close.
 */
public class DeviceScanActivity extends BaseActivity {
    private DeviceScanListAdapter deviceScanListAdapter;
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Each ACTION_FOUND broadcast carries one device in EXTRA_DEVICE, and a broadcast without one
     * is ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null) {
                deviceScanListAdapter.addDevice(device);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_new_device);
        // This is 0 when the caller passed no type.
        int snDeviceType = getIntent().getIntExtra("snDeviceType", 0);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText(getIntent().getStringExtra("title"));
        RecyclerView rv_content = findViewById(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        deviceScanListAdapter = new DeviceScanListAdapter(new ArrayList<>());
        rv_content.setAdapter(deviceScanListAdapter);
        deviceScanListAdapter.setOnItemClickListener((adapter, view, position) -> {
            EventUtil.post(new SNDevice(snDeviceType, deviceScanListAdapter.getItem(position).getAddress()));
            ToastUtils.showShortToast("绑定成功");
            // The static instance is null when the picker screen is already gone, and then
            // finishing it is skipped.
            if (BindNewDeviceActivity.instance != null) {
                BindNewDeviceActivity.instance.finish();
            }
            finish();
        });
        // The receiver is registered before discovery starts so that no early result is missed.
        registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on hardware without Bluetooth. With Bluetooth off, only a
        // toast shows and the list stays empty.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            ToastUtils.showShortToast("请打开蓝牙");
        } else {
            bluetoothAdapter.startDiscovery();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Discovery runs system-wide and keeps going after the screen closes, so it is cancelled
        // here as well as the receiver being removed.
        unregisterReceiver(receiver);
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
    }
}
