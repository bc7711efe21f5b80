/*
 * A row view that shows one person's name, sex, age and signature image, plus an editable numeric
 * field, and reports taps on its reduce icon to a ClickListener together with that person's
 * userId. Either setData or setDetailsData fills it, depending on whether the source is a
 * StationDetailBean or a MedicalDetailBean entry. Whether the row can be edited is decided once,
 * in initView, from Urls.CanEdit.
 */
package com.cyratra.longhomeforuser.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.MedicalDetailBean;
import com.cyratra.longhomeforuser.model.StationDetailBean;

/**
 * The public fields let the owning screen read the shown widgets and the stored values (pic_name,
 * sex, userId) back when it collects the rows.
 */
public class CheckStaffTwoView extends LinearLayout {
    private Context context;
    public TextView tv_name;
    public TextView tv_age;
    public TextView tv_sex;
    public ImageView tv_name_pic;
    public EditText et_numerical;
    public ImageView iv_reduce;

    public String pic_name;
    public String sex;
    private ClickListener clickListener;
    private String typeAlias;
    public String userId;

    public CheckStaffTwoView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CheckStaffTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CheckStaffTwoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public CheckStaffTwoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    /**
     * Does not touch et_numerical. When sign_url is empty, Glide is skipped, so any image already
     * in tv_name_pic stays.
     */
    public void setData(StationDetailBean data) {
        tv_name.setText(data.getName());
        tv_sex.setText(data.getSex_name());
        tv_age.setText(data.getAge());
        if (!TextUtils.isEmpty(data.getSign_url()))
            Glide.with(this).load(data.getSign_url()).into(tv_name_pic);
        sex=data.getSex();
        pic_name = data.getSign_name();
        userId=data.getUser_id();
    }

    /**
     * Every constructor ends here, so the inflated children exist before any setter runs.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_check_staff_two, this);
        tv_name = findViewById(R.id.tv_name);
        tv_age = findViewById(R.id.tv_age);
        tv_sex = findViewById(R.id.tv_sex);
        tv_name_pic = findViewById(R.id.tv_name_pic);
        et_numerical = findViewById(R.id.et_numerical);
        iv_reduce = findViewById(R.id.iv_reduce);
        // Urls.CanEdit is read only at construction; changing it later does not update rows that
        // already exist. INVISIBLE keeps the icon's space, so the layout does not shift.
        if (!Urls.CanEdit) {
            iv_reduce.setVisibility(View.INVISIBLE);
            et_numerical.setEnabled(false);
        } else {
            // The lambda reads clickListener and userId at tap time, so setClickListener and the
            // data setters can run after construction.
            iv_reduce.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.clickReduce(userId);
                }
            });
        }
    }

    public void setDetailsData(MedicalDetailBean.SigninPersonnelListBean signinPersonnelBean) {
        tv_name.setText(signinPersonnelBean.getName());
        tv_sex.setText(signinPersonnelBean.getSex_name());
        // Appending "" turns the age into a String, so setText shows it as text.
        tv_age.setText(signinPersonnelBean.getAge() + "");
        sex=String.valueOf(signinPersonnelBean.getSex());
        // Only the first signature entry is used. An empty list leaves pic_name and the image as
        // they were.
        if (signinPersonnelBean.getSignature().size() > 0) {
            pic_name = signinPersonnelBean.getSignature().get(0).getFileName();
            Glide.with(this).load(signinPersonnelBean.getSignature().get(0).getUrl()).into(tv_name_pic);
        }
        et_numerical.setText(signinPersonnelBean.getText_value());
        userId=signinPersonnelBean.getUser_id();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void clickReduce(String user_id);
    }
}
