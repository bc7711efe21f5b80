/*
 * Connects the views of MeasureBodyActivity's layout to its fields through Butter Knife, and
 * clears them again on unbind. The constructor looks up each view by id in the source view and
 * assigns it, and unbind nulls the same fields so the activity no longer holds its views.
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

public class MeasureBodyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as cleared.
   */
  private MeasureBodyActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this constructor runs.
   */
  public MeasureBodyActivity_ViewBinding(MeasureBodyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing from source or the view is not of the given
   * class. The quoted field text appears in that error message.
   */
  public MeasureBodyActivity_ViewBinding(MeasureBodyActivity target, View source) {
    this.target = target;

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
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'btCommit'", Button.class);
  }

  @Override
  public void unbind() {
    MeasureBodyActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later unbind sees null and
    // fails fast.
    this.target = null;

    // Each field is nulled so the activity no longer holds its views after unbinding.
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
    target.btCommit = null;
  }
}
