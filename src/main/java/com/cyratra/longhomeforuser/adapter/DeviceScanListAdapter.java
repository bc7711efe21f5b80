/*
 * Holds Bluetooth devices found by a scan and shows each one with a type label and its MAC
 * address. Devices come in through addDevice, which drops any device whose address is already
 * listed, and clearData empties the list.
 */
package com.cyratra.longhomeforuser.adapter;

import android.bluetooth.BluetoothDevice;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;

import java.util.List;

public class DeviceScanListAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {

    public DeviceScanListAdapter(List<BluetoothDevice> data) {
        super(R.layout.item_scan_bluetooth, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BluetoothDevice bluetoothDevice) {
        String name = bluetoothDevice.getName();
        TextView tv = helper.getView(R.id.tv_device_type);

        // A null or empty name shows a fixed unknown-device label.
        if (name == null || name.isEmpty()) {
            tv.setText("未知设备");
        } else {
            // The checks run in order and the first substring that matches wins, adding a
            // device-type label to the raw name. A name that matches none of them is shown
            // unchanged.
            if (name.contains("HD-")) {     //读卡器
                tv.setText(name + "身份证读卡器");
            } else if (name.contains("GYY-T")) {    //红外
                tv.setText(name + "红外额温计");
            } else if (name.contains("BDE_WEIXIN")) {   //血糖尿酸
                tv.setText(name + "血糖尿酸测试仪");
            } else if (name.contains("ClinkBlood")) {   //血压
                tv.setText(name + "安诺心血压计");
            } else if (name.contains("MEDXING-")) {     //血氧
                tv.setText(name + "美的心血氧仪");
            } else if (name.contains("SpO")) {      //康泰血氧
                tv.setText(name + "康泰血氧仪");
            } else {
                tv.setText(name);
            }
        }

        helper.setText(R.id.tv_device_mac, "MAC:" + bluetoothDevice.getAddress());
    }

    /**
     * 将扫描到的蓝牙设备存储到列表
     */
    public void addDevice(BluetoothDevice device) {
        // This is a linear search by MAC address, so repeated scan callbacks for the same device
        // still leave one row. The cost grows with the size of the list.
        for (BluetoothDevice bt : mData) {
            if (bt.getAddress().equals(device.getAddress())) {
                return;
            }
        }

        mData.add(device);
        notifyDataSetChanged();
    }

    /**
     * 清空列表数据
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }
}
