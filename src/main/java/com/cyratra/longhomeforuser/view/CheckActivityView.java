/*
 * Shows one participant row with name, sex and age, plus a removal icon, and keeps the user id,
 * sex code and age as strings for the owner. setData fills the row from separate values, and
 * setDetailsData fills it from a signed-in personnel entry. Tapping the icon passes the current
 * userId to the listener. When Urls.CanEdit is false at inflation, the icon is invisible and has
 * no click handler.
 */
package com.cyratra.longhomeforuser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ActivityStatisticsBean;

public class CheckActivityView extends LinearLayout {
    public TextView tv_name;
    public TextView tv_age;
    public TextView tv_sex;
    private ImageView iv_reduce;
    private Context context;
    //点击接口
    private ClickListener clickListener;
    public String sex;
    public String age;
    public String userId;

    public CheckActivityView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CheckActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CheckActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public CheckActivityView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    public void setData(String userId, String name, String sex, String sexCode, String age) {
        this.tv_name.setText(name);
        // A null age leaves the previous age text and field unchanged; otherwise "30" is shown as
        // "30岁".
        if (age != null) {
            this.tv_age.setText(age + "岁");
            this.age = age;
        }
        // The shown sex label and the stored sex code are separate values.
        this.tv_sex.setText(sex);
        this.sex = sexCode;
        this.userId = userId;
    }

    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.view_check_activity, this);

        tv_name = findViewById(R.id.tv_name);
        tv_age = findViewById(R.id.tv_age);
        tv_sex = findViewById(R.id.tv_sex);

        iv_reduce = findViewById(R.id.iv_reduce);
        if (!Urls.CanEdit) {
            // INVISIBLE keeps the icon's space in the layout.
            iv_reduce.setVisibility(INVISIBLE);
        } else {
            iv_reduce.setOnClickListener(view -> {
                if (clickListener != null) {
                    // userId is read at tap time, so it reflects the latest setData or
                    // setDetailsData.
                    clickListener.clickReduce(userId);
                }
            });
        }
    }

    public void setDetailsData(ActivityStatisticsBean.SigninPersonnelListBean signinPersonnelListBean) {
        this.tv_name.setText(signinPersonnelListBean.getName());
        this.tv_sex.setText(signinPersonnelListBean.getSex_name());
        this.tv_age.setText(signinPersonnelListBean.getAge() + "岁");
        // Age and sex code are stored as strings through String.valueOf.
        this.age = String.valueOf(signinPersonnelListBean.getAge());
        this.sex = String.valueOf(signinPersonnelListBean.getSex());
        this.userId = signinPersonnelListBean.getUser_id();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        /**
         * Receives the id of the user to remove.
         */
        void clickReduce(String check_user_id);
    }
}
