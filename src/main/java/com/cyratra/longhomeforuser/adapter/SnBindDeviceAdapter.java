/*
 * Lists SNDevice objects from the device SDK as bound-device rows. Each row has an icon chosen by
 * the device description, plus the description, model name and MAC. Taps on the unbind icon are
 * reported as child clicks. addDevice appends to the same list the rows are drawn from and redraws
 * every row. When a device already matches by type or MAC, addDevice returns that device instead,
 * unless the caller asks for a direct add.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.sinocare.multicriteriasdk.entity.SNDevice;

import java.util.Iterator;
import java.util.List;

public class SnBindDeviceAdapter extends BaseQuickAdapter<SNDevice, BaseViewHolder> {
    public SnBindDeviceAdapter(List<SNDevice> data) {
        super(R.layout.item_bind_sndevice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SNDevice item) {
        ImageView iv_device_pic = (ImageView) helper.getView(R.id.iv_device_pic);
        // Clearing the drawable first keeps a recycled row from showing the previous device's icon
        // when this device gets none below.
        iv_device_pic.setImageDrawable(null);

        // An icon is set only when the device name is non-empty and the description equals one of
        // the listed strings; the two oximeter descriptions share one icon, and any other
        // description leaves the image blank.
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

        // The MAC label is set to an empty string when no MAC is known, so a recycled row drops
        // the value it showed before.
        helper.setText(R.id.tv_device_class, item.getDesc())
                .setText(R.id.tv_device_name, "型号:" + item.getDeviceName())
                .setText(R.id.tv_device_mac, !TextUtils.isEmpty(item.getMac()) ? "MAC:" + item.getMac() : "");
        helper.addOnClickListener(R.id.iv_unbind);
    }

    /**
     * 添加设备
     *
     * @param isDecode 为true时直接添加
     * @return 已存在的同type或同MAC设备，否则添加后返回null
     */
    public SNDevice addDevice(SNDevice device, boolean isDecode) {
        // With isDecode true the device is appended with no duplicate check and null is returned.
        if (isDecode) {
            mData.add(device);
            notifyDataSetChanged();
            return null;
        }
        Iterator<SNDevice> iterator = mData.iterator();
        while (iterator.hasNext()) {
            SNDevice next = iterator.next();
            // A device counts as present if either its type or its MAC matches. For example, with
            // a stored device of type T and MAC A, adding one of type U with MAC A returns the
            // stored device and leaves the list unchanged.
            if (next.getType() == device.getType() || next.getMac().equals(device.getMac())) {
                return next;
            }
        }
        // No stored device matched, so the new one is appended and all rows are rebound.
        mData.add(device);
        notifyDataSetChanged();
        return null;
    }

}
