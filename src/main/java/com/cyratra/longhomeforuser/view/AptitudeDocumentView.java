/*
 * Renders one qualification-document row: a name field, a photo slot and a removal icon. Tapping
 * the photo asks the owner to pick one through clickPhoto. After setPhoto has supplied a photo, a
 * tap instead opens PlusImageActivity in "watch" mode on the chosen photos. The photo path fields
 * are stored through setters for the owner to read and are not shown; clearEdit resets them
 * together with the name, the chosen photos and the placeholder image. When Urls.CanEdit is false
 * at inflation, the row cannot be edited or removed.
 */
package com.cyratra.longhomeforuser.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.PlusImageActivity;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.AptitudeDocumentBean;

import java.util.ArrayList;

/**
 * 描述：添加资质文件
 */
public class AptitudeDocumentView extends LinearLayout {
    private EditText et_aptitude_name;
    private ImageView iv_photo;
    private ImageView iv_reduce;
    public String registrationName;
    public String honorName;
    /**
     * True once setPhoto has run; decides whether a photo tap views or picks.
     */
    private boolean hasSelected = false;
    /**
     * Photos added through setPhoto, in order.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    /**
     * 已添加资质照片
     */
    public String registrationPhoto = "";
    public String honorPhoto = "";
    /**
     * 新添加资质照片
     */
    public String finalAddHonorPhoto = "";
    public String finalAddRegistrationPhoto = "";
    private Context context;
    //点击接口
    private ClickListener clickListener;

    public AptitudeDocumentView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AptitudeDocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AptitudeDocumentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public AptitudeDocumentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    public void setData(AptitudeDocumentBean aptitudeDocumentBean) {
        et_aptitude_name.setText(aptitudeDocumentBean.getRegistrationName());
        if (!TextUtils.isEmpty(aptitudeDocumentBean.getRegistrationPhoto())) {
            // Loading a saved photo leaves hasSelected false, so a tap still goes to clickPhoto.
            Glide.with(context).load(aptitudeDocumentBean.getRegistrationPhoto()).into(iv_photo);
        }
    }

    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.view_aptitude_document, this);

        et_aptitude_name = findViewById(R.id.et_aptitude_name);
        iv_photo = findViewById(R.id.iv_photo);
        iv_reduce = findViewById(R.id.iv_reduce);
        // CanEdit is read once here; a later change does not affect rows already built.
        if (!Urls.CanEdit) {
            et_aptitude_name.setEnabled(false);
            iv_reduce.setVisibility(GONE);
            iv_photo.setEnabled(false);
        }
        iv_reduce.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickReduce();
            }
        });
        iv_photo.setOnClickListener(view -> {
            // Viewing and picking both need a listener; without one the tap does nothing.
            if (clickListener != null) {
                if (hasSelected) {
                    // The viewer always opens at index 0, the first photo added.
                    viewPluImg(0, imgs);
                } else {
                    clickListener.clickPhoto();
                }
            }
        });
    }

    private void viewPluImg(int position, ArrayList<String> imgs) {
        Intent intent = new Intent(context, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", imgs);
        intent.putExtra("position", position);
        // The activity receives the photo list, the start index and the "watch" type as extras.
        intent.putExtra("type", "watch");
        context.startActivity(intent);
    }

    public void getFillData() {
        // Both names are taken from the same name field.
        registrationName = et_aptitude_name.getText().toString().trim();
        honorName = et_aptitude_name.getText().toString().trim();
    }

    public void clearEdit() {
        et_aptitude_name.setText("");
        honorPhoto = "";
        registrationPhoto = "";
        finalAddRegistrationPhoto = "";
        finalAddHonorPhoto = "";
        imgs.clear();
        hasSelected = false;
        // Shows the add placeholder again.
        iv_photo.setImageResource(R.mipmap.add_aptitude);
    }

    public void setFinalAddRegistrationPhoto(String finalAddRegistrationPhoto) {
        this.finalAddRegistrationPhoto = finalAddRegistrationPhoto;
    }

    public void setPhoto(String photo) {
        hasSelected = true;
        // Each call appends, so repeated picks grow the list shown in the viewer.
        imgs.add(photo);
        Glide.with(this).load(photo).into(iv_photo);
    }

    public void setRegistrationPhoto(String registrationPhoto) {
        this.registrationPhoto = registrationPhoto;
    }

    public void setHonorPhoto(String honorPhoto) {
        this.honorPhoto = honorPhoto;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void clickReduce();

        void clickPhoto();
    }
}
