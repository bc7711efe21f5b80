package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.sinocare.multicriteriasdk.entity.SNDevice;

import java.util.Iterator;
import java.util.List;

/**
 * Same icon and model display as SnBindDeviceAdapter, without the MAC line or an unbind click.
 */
public class SnDeviceAdapter extends BaseQuickAdapter<SNDevice, BaseViewHolder> {
    public SnDeviceAdapter(List<SNDevice> data) {
        super(R.layout.item_sndevice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SNDevice item) {
        ImageView iv_device_pic = (ImageView) helper.getView(R.id.iv_device_pic);

        // An icon is picked only when the device has a name. Descriptions must match exactly, and
        // a null desc throws.
        if (!TextUtils.isEmpty(item.getDeviceName())) {

            switch (item.getDesc()) {
                case "身份证读卡器":
                    iv_device_pic.setImageResource(R.mipmap.device_idcard);
                    break;
                case "安诺心蓝牙血压计":
                    iv_device_pic.setImageResource(R.mipmap.device_blood_pressure);
                    break;
                case "美的心血氧仪":
                case "康泰血氧仪":
                    iv_device_pic.setImageResource(R.mipmap.device_blood_oxygen);
                    break;
                case "UG_11_air系列血糖血尿酸仪":
                    iv_device_pic.setImageResource(R.mipmap.device_blood_sugar);
                    break;
                case "红外额温计":
                    iv_device_pic.setImageResource(R.mipmap.device_temp);
                    break;
            }
        }

        helper.setText(R.id.tv_device_class, item.getDesc())
                .setText(R.id.tv_device_name, "型号:" + item.getDeviceName());

    }

    /**
     * 添加设备
     *
     * @param isDecode 为true时直接添加
     * @return 已存在的同type或同MAC设备，否则添加后返回null
     */
    public SNDevice addDevice(SNDevice device, boolean isDecode) {
        // With isDecode the device is appended without checking for duplicates.
        if (isDecode) {
            mData.add(device);
            notifyDataSetChanged();
            return null;
        }
        Iterator<SNDevice> iterator = mData.iterator();
        while (iterator.hasNext()) {
            SNDevice next = iterator.next();
            // A match on either type or MAC returns the existing device and skips the add.
            // Existing entries need a non-null MAC.
            if (next.getType() == device.getType() || next.getMac().equals(device.getMac())) {
                return next;
            }
        }
        mData.add(device);
        notifyDataSetChanged();
        return null;
    }

}
