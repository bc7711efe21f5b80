/*
 * A row view for one person that shows name, age and signature image, and lets the user choose a
 * service nature from a popup list. The chosen entry's key is kept in typeAlias and its name is
 * shown in tv_service. setConstant supplies the choices; setData or setDetailsData fills the
 * person's data. Taps on the reduce icon go to a ClickListener with the row's userId.
 * Urls.CanEdit, read once at construction, decides whether either tap does anything.
 */
package com.cyratra.longhomeforuser.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.MedicalDetailBean;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.model.StationDetailBean;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.cyratra.longhomeforuser.view.easypopview.CustomPopWindow;

import java.util.List;

/**
 * typeAlias and userId are public, so the owning screen can read the chosen service key and the
 * person's id from each row.
 */
public class CheckStaffView extends LinearLayout {
    private Context context;
    public TextView tv_name;
    public TextView tv_age;
    public TextView tv_service;
    public ImageView tv_name_pic;
    public LinearLayout ll_service;
    private ImageView iv_reduce;
    public String pic_name;
    private List<PopBean> serviceList;
    public String typeAlias;
    public String userId;
    private ClickListener clickListener;

    public CheckStaffView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CheckStaffView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CheckStaffView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public CheckStaffView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    /**
     * Sets neither tv_service nor typeAlias, so a row filled this way has no service nature until
     * the user picks one. The image is only loaded when sign_url is non-empty.
     */
    public void setData(StationDetailBean data) {
        tv_name.setText(data.getName());
        tv_age.setText(data.getAge());
        if (!TextUtils.isEmpty(data.getSign_url()))
            Glide.with(this).load(data.getSign_url()).into(tv_name_pic);
        pic_name = data.getSign_name();
        userId=data.getUser_id();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_check_staff, this);
        tv_name = findViewById(R.id.tv_name);
        tv_age = findViewById(R.id.tv_age);
        tv_service = findViewById(R.id.tv_service);
        tv_name_pic = findViewById(R.id.tv_name_pic);
        ll_service = findViewById(R.id.ll_service);
        iv_reduce = findViewById(R.id.iv_reduce);
        // With editing off, the reduce icon is hidden and ll_service gets no click listener, so
        // the service nature cannot be changed.
        if (!Urls.CanEdit){
            iv_reduce.setVisibility(View.INVISIBLE);
        } else {
            iv_reduce.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.clickReduce(userId);
                }
            });
            // 选择性质
            ll_service.setOnClickListener(v -> {
                // Hides the soft keyboard before the popup opens.
                KeyBoardUtil.hideKeyboard(tv_name);
                CustomPopWindow window = new CustomPopWindow(context, tv_service);
                // serviceList is read when the row is tapped, so setConstant only needs to run
                // before the first tap.
                window.setData(serviceList);
                window.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                    @Override
                    public void onSelect(String name, String key) {
                        tv_service.setText(name);
                        // Stores the key, not the shown name, in typeAlias, matching what
                        // setDetailsData loads from getService_nature.
                        typeAlias = key;
                    }
                });
            });
        }
    }

    public void setConstant(List<PopBean> list) {
        serviceList = list;
    }

    public void setDetailsData(MedicalDetailBean.SigninPersonnelListBean signinPersonnelBean) {
        tv_name.setText(signinPersonnelBean.getName());
        // Appending "" turns the age into a String, so setText shows it as text.
        tv_age.setText(signinPersonnelBean.getAge() + "");
        // Only the first signature entry is used. With an empty list, pic_name and the image stay
        // as they were.
        if (signinPersonnelBean.getSignature().size() > 0) {
            pic_name = signinPersonnelBean.getSignature().get(0).getFileName();
            Glide.with(this).load(signinPersonnelBean.getSignature().get(0).getUrl()).into(tv_name_pic);
        }
        // Restores both the shown name and its key, so an unchanged row still reports the saved
        // service nature.
        tv_service.setText(signinPersonnelBean.getService_nature_name());
        typeAlias=signinPersonnelBean.getService_nature();
        userId=signinPersonnelBean.getUser_id();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void clickReduce(String user_id);
    }
}
