/*
 * Assigns each @BindView field of DoctorMeasureDetailActivity from its view id and clears the same
 * fields again in unbind. The constructor fills every field from the given root view. unbind may
 * run only once and drops both the activity reference and every view field.
 */
package com.cyratra.longhomeforuser.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.view.CircleImageView2;

public class DoctorMeasureDetailActivity_ViewBinding implements Unbinder {
  private DoctorMeasureDetailActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView must already have been called on
   * the target.
   */
  public DoctorMeasureDetailActivity_ViewBinding(DoctorMeasureDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorMeasureDetailActivity_ViewBinding(DoctorMeasureDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", Button.class);
    target.registerTvTitle = Utils.findRequiredViewAsType(source, R.id.register_tv_title, "field 'registerTvTitle'", TextView.class);
    target.ivHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'ivHeadPic'", CircleImageView2.class);
    target.tvNameAndAge = Utils.findRequiredViewAsType(source, R.id.tv_name_and_age, "field 'tvNameAndAge'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDeviceTempStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_temp_status, "field 'tvDeviceTempStatus'", TextView.class);
    target.tvDeviceTempValue = Utils.findRequiredViewAsType(source, R.id.tv_device_temp_value, "field 'tvDeviceTempValue'", TextView.class);
    target.tvDeviceBloodPressureStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_blood_pressure_status, "field 'tvDeviceBloodPressureStatus'", TextView.class);
    target.tvDeviceBloodHighPressureValue = Utils.findRequiredViewAsType(source, R.id.tv_device_blood_high_pressure_value, "field 'tvDeviceBloodHighPressureValue'", TextView.class);
    target.tvDeviceBloodLowPressureValue = Utils.findRequiredViewAsType(source, R.id.tv_device_blood_low_pressure_value, "field 'tvDeviceBloodLowPressureValue'", TextView.class);
    target.tvDevicePulseValue = Utils.findRequiredViewAsType(source, R.id.tv_device_pulse_value, "field 'tvDevicePulseValue'", TextView.class);
    target.tvDeviceBloodSugarStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_blood_sugar_status, "field 'tvDeviceBloodSugarStatus'", TextView.class);
    target.tvDeviceBloodSugarValue = Utils.findRequiredViewAsType(source, R.id.tv_device_blood_sugar_value, "field 'tvDeviceBloodSugarValue'", TextView.class);
    target.tvUricAcidValue = Utils.findRequiredViewAsType(source, R.id.tv_uric_acid_value, "field 'tvUricAcidValue'", TextView.class);
    target.tvDeviceBloodOxygenStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_blood_oxygen_status, "field 'tvDeviceBloodOxygenStatus'", TextView.class);
    target.tvDeviceBloodOxygenValue = Utils.findRequiredViewAsType(source, R.id.tv_device_blood_oxygen_value, "field 'tvDeviceBloodOxygenValue'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DoctorMeasureDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this object no longer holds the
    // activity.
    this.target = null;

    // Nulling each view field lets the activity drop its references to the layout's views.
    target.back = null;
    target.registerTvTitle = null;
    target.ivHeadPic = null;
    target.tvNameAndAge = null;
    target.tvPhone = null;
    target.tvDeviceTempStatus = null;
    target.tvDeviceTempValue = null;
    target.tvDeviceBloodPressureStatus = null;
    target.tvDeviceBloodHighPressureValue = null;
    target.tvDeviceBloodLowPressureValue = null;
    target.tvDevicePulseValue = null;
    target.tvDeviceBloodSugarStatus = null;
    target.tvDeviceBloodSugarValue = null;
    target.tvUricAcidValue = null;
    target.tvDeviceBloodOxygenStatus = null;
    target.tvDeviceBloodOxygenValue = null;
    target.etDesc = null;
    target.rvPic = null;
  }
}
