/*
 * Builds a form for one elder's basic record. It has identity and contact fields, a sex picker, a
 * chronic-disease toggle with a detail field, a photo, and a list of at most two emergency-contact
 * rows. Each row is an ElderContactView, held both as a child of ll_contact and as an entry in
 * viewData. A host fills the form from a server record with setFirstData or setSecondData, or from
 * a station record with setOldData and setName, then calls checkData before reading the public
 * fields. Photo and elder selection are handed back to the host through ClickListener.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ElderBasicInfoBean;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.model.StationDetailBean;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.easypopview.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The type string passed to every constructor sets the starting state: "add" creates one empty
 * contact row and wires the add and camera buttons at once. Any other value leaves ll_contact
 * empty until setFirstData or setSecondData adds rows and wires those buttons.
 */
public class ElderBasicView extends LinearLayout {

    /**
     * Null until setClickListener is called; taps on the name row and the camera do nothing before
     * then.
     */
    private ClickListener clickListener;
    private LinearLayout ll_sex;
    public EditText et_num;
    public TextView tv_name;
    public LinearLayout ll_contact;
    public TextView tv_sex;
    public EditText et_age;
    public EditText et_phone;
    public EditText et_address;
    public EditText et_basic_info;
    public EditText et_medicine;
    public EditText et_elder_desc;
    public RadioGroup rg_disease;
    public EditText et_disease;
    public TextView tv_add_contact;
    private ImageView iv_camera;
    /**
     * Contact rows in display order. It must stay in step with the children of ll_contact, because
     * titles are numbered from its size and every removal updates both.
     */
    public List<ElderContactView> viewData = new ArrayList<>();
    private Context context;
    private String type;
    public ElderContactView elderContactView;

    public ElderBasicView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, String type) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        this.type = type;
        initView();
    }

    public ElderBasicView(Context context, AttributeSet attrs, int defStyleAttr, String type) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.type = type;
        initView();
    }

    public ElderBasicView(Context context, AttributeSet attrs, String type) {
        super(context, attrs);
        this.context = context;
        this.type = type;
        initView();
    }

    public ElderBasicView(Context context, String type) {
        super(context);
        this.context = context;
        this.type = type;
        initView();
    }

    /**
     * Runs from each constructor after context and type are assigned, because both are read here;
     * it inflates the layout into this view before any findViewById call.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_elder_basic, this, true);
        et_num = (EditText) findViewById(R.id.et_num);
        LinearLayout ll_name = (LinearLayout) findViewById(R.id.ll_name);
        tv_name = (TextView) findViewById(R.id.tv_name);
        ll_name.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.selectOld();
            }
        });
        ll_sex = (LinearLayout) findViewById(R.id.ll_sex);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        // Each tap builds a new popup anchored to tv_sex offering two options keyed "1" and "2";
        // only the chosen text is kept and the key is dropped.
        ll_sex.setOnClickListener(view -> {
            CustomPopWindow customPopWindow = new CustomPopWindow(context, tv_sex);
            List<PopBean> data = new ArrayList<>();
            PopBean popBean = new PopBean();
            popBean.setKey("1");
            popBean.setValue("男");
            PopBean popBean2 = new PopBean();
            popBean2.setKey("2");
            popBean2.setValue("女");
            data.add(popBean);
            data.add(popBean2);
            customPopWindow.setData(data);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String text, String value) {
                    tv_sex.setText(text);
                }
            });
        });
        et_age = (EditText) findViewById(R.id.et_age);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_address = (EditText) findViewById(R.id.et_address);
        et_basic_info = (EditText) findViewById(R.id.et_basic_info);
        et_medicine = (EditText) findViewById(R.id.et_medicine);
        et_elder_desc = (EditText) findViewById(R.id.et_elder_desc);
        rg_disease = (RadioGroup) findViewById(R.id.rg_disease);
        et_disease = (EditText) findViewById(R.id.et_disease);
        // Shows the disease detail field only while rb_true is checked; rg_disease.check in
        // setFirstData and setSecondData also reaches this listener whenever the checked button
        // changes.
        rg_disease.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_true) {
                    et_disease.setVisibility(View.VISIBLE);
                } else {
                    et_disease.setVisibility(View.GONE);
                }
            }
        });
        tv_add_contact = (TextView) findViewById(R.id.tv_add_contact);
        iv_camera = (ImageView) findViewById(R.id.iv_camera);
        ll_contact = (LinearLayout) findViewById(R.id.ll_contact);
        // In add mode one empty row titled "1" is created at once, so the form starts with a
        // contact row.
        if ("add".equals(type)) {
            elderContactView = new ElderContactView(context);
            elderContactView.setTitle(String.valueOf(viewData.size() + 1));
            ll_contact.addView(elderContactView);
            viewData.add(elderContactView);
            // Captures the field elderContactView, which is assigned only here and so still refers
            // to this first row. With one row left the tap clears its fields instead of removing
            // it, so reducing never empties the list.
            elderContactView.setClickListener(new ElderContactView.ClickListener() {
                @Override
                public void clickReduce() {
                    if (viewData.size() <= 1) {
                        elderContactView.clearDatas();
                    } else {
                        ll_contact.removeView(elderContactView);
                        viewData.remove(elderContactView);
                        tv_add_contact.setVisibility(View.VISIBLE);
                    }
                }
            });
            setClickThing();
        }
       // Urls.CanEdit is read once, at construction, so changing it later does not affect an
       // existing view. Each radio button is disabled individually because disabling the group
       // does not disable its children.
       if(!Urls.CanEdit){
           et_num.setEnabled(false);
           ll_name.setEnabled(false);
           ll_sex.setEnabled(false);
           et_age.setEnabled(false);
           et_phone.setEnabled(false);
           et_address.setEnabled(false);
           et_basic_info.setEnabled(false);
           rg_disease.setEnabled(false);
           ((RadioButton)findViewById(R.id.rb_true)).setEnabled(false);
           ((RadioButton)findViewById(R.id.rb_false)).setEnabled(false);
           et_disease.setEnabled(false);
           et_medicine.setEnabled(false);
           tv_add_contact.setEnabled(false);
           iv_camera.setEnabled(false);
           et_elder_desc.setEnabled(false);
       }

    }

    /**
     * Wires the add-contact and camera buttons. It runs in add mode and again at the end of
     * setFirstData and setSecondData; each setOnClickListener call replaces the earlier listener,
     * so repeated calls do not stack handlers.
     */
    private void setClickThing() {
        tv_add_contact.setOnClickListener(view -> {
            // Rows are capped at two by the child count of ll_contact: with zero or one child a
            // row is added, and once the count reaches two the button is hidden until a row is
            // removed.
            if (ll_contact.getChildCount() < 2) {
                ElderContactView elderContactView = new ElderContactView(context);
                // All rows are renumbered after the add, so the rows are numbered "1" and then "2".
                ll_contact.addView(elderContactView);
                viewData.add(elderContactView);
                for (int i = 0; i < viewData.size(); i++) {
                    viewData.get(i).setTitle(String.valueOf(i + 1));
                }
                if (ll_contact.getChildCount() >= 2) {
                    tv_add_contact.setVisibility(View.GONE);
                }
                // Captures the local row created by this tap, which shadows the field, so the
                // reduce button acts on its own row.
                elderContactView.setClickListener(new ElderContactView.ClickListener() {
                    @Override
                    public void clickReduce() {
                        if (viewData.size() <= 1) {
                            elderContactView.clearDatas();
                        } else {
                            ll_contact.removeView(elderContactView);
                            viewData.remove(elderContactView);
                            tv_add_contact.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
        iv_camera.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickPic();
            }
        });
    }

    /**
     * Fills the form from the member's ...1 getters and appends one contact row per entry of
     * getContacts1 after any rows already present, then wires the add and camera buttons.
     */
    public void setFirstData(ElderBasicInfoBean.MemberBean bean) {
        et_num.setText(bean.getNo1());
        tv_name.setText(bean.getName1());
        tv_sex.setText(bean.getSex1_name());
        et_age.setText(bean.getAge1());
        et_phone.setText(bean.getPhone1());
        et_address.setText(bean.getAddress1());
        et_basic_info.setText(bean.getBase_info1());
        // "0" selects rb_false; any other value, null included, selects rb_true and fills the
        // detail field.
        if ("0".equals(bean.getHas_chronic_diseases1())) {
            rg_disease.check(R.id.rb_false);
            et_disease.setVisibility(View.GONE);
        } else {
            rg_disease.check(R.id.rb_true);
            et_disease.setText(bean.getChronic_diseases1());
        }
        et_medicine.setText(bean.getAllergy1());
        if (bean.getContacts1() != null && bean.getContacts1().size() > 0) {
            // With two or more contacts the add button is hidden; with exactly one it stays
            // visible so a second can be added.
            if (bean.getContacts1().size() >= 2) {
                tv_add_contact.setVisibility(View.GONE);
            }
            for (int i = 0; i < bean.getContacts1().size(); i++) {
                ElderContactView elderContactView = new ElderContactView(context);
                // The title is taken from viewData's size before this row is added, so in a view
                // with no earlier rows the entries are titled 1 and then 2 in list order.
                elderContactView.setTitle(String.valueOf(viewData.size() + 1));
                elderContactView.setClickListener(new ElderContactView.ClickListener() {
                    @Override
                    public void clickReduce() {
                        if (viewData.size() <= 1) {
                            elderContactView.clearDatas();
                        } else {
                            ll_contact.removeView(elderContactView);
                            viewData.remove(elderContactView);
                            tv_add_contact.setVisibility(View.VISIBLE);
                        }
                    }
                });
                elderContactView.setData(bean.getContacts1().get(i));
                viewData.add(elderContactView);
                ll_contact.addView(elderContactView);
            }

        }
        et_elder_desc.setText(bean.getRelevant_description1());
        if (bean.getImages1() != null && bean.getImages1().size() > 0) {
            // Only the first image is shown; a later setPic or setEmptyPic call replaces it.
            Glide.with(this).load(bean.getImages1().get(0).getUrl()).into(iv_camera);

        }
        setClickThing();
    }

    /**
     * Mirrors setFirstData using the ...2 getters and Contacts2Bean entries, filled through the
     * row's setSecondData.
     */
    public void setSecondData(ElderBasicInfoBean.MemberBean bean) {
        et_num.setText(bean.getNo2());
        tv_name.setText(bean.getName2());
        tv_sex.setText(bean.getSex2_name());
        et_age.setText(bean.getAge2());
        et_phone.setText(bean.getPhone2());
        et_address.setText(bean.getAddress2());
        et_basic_info.setText(bean.getBase_info2());
        // Same rule as the first member: "0" selects rb_false, and anything else selects rb_true
        // with the detail text.
        if ("0".equals(bean.getHas_chronic_diseases2())) {
            rg_disease.check(R.id.rb_false);
            et_disease.setVisibility(View.GONE);
        } else {
            rg_disease.check(R.id.rb_true);
            et_disease.setText(bean.getChronic_diseases2());
        }
        if (bean.getContacts2() != null && bean.getContacts2().size() > 0) {
            if (bean.getContacts2().size() >= 2) {
                tv_add_contact.setVisibility(View.GONE);
            }
            for (int i = 0; i < bean.getContacts2().size(); i++) {
                ElderContactView elderContactView = new ElderContactView(context);
                elderContactView.setSecondData(bean.getContacts2().get(i));
                elderContactView.setTitle(String.valueOf(viewData.size() + 1));
                elderContactView.setClickListener(new ElderContactView.ClickListener() {
                    @Override
                    public void clickReduce() {
                        if (viewData.size() <= 1) {
                            elderContactView.clearDatas();
                        } else {
                            ll_contact.removeView(elderContactView);
                            viewData.remove(elderContactView);
                            tv_add_contact.setVisibility(View.VISIBLE);
                        }
                    }
                });
                viewData.add(elderContactView);
                ll_contact.addView(elderContactView);
            }

        }
        et_medicine.setText(bean.getAllergy2());
        et_elder_desc.setText(bean.getRelevant_description2());
        if (bean.getImages2() != null && bean.getImages2().size() > 0) {
            Glide.with(this).load(bean.getImages2().get(0).getUrl()).into(iv_camera);
        }
        setClickThing();
    }

    /**
     * Loads the given path into the photo slot through Glide, replacing any image shown there.
     */
    public void setPic(String path) {
        Glide.with(this).load(path).into(iv_camera);
    }

    /**
     * Checks the required fields in screen order and stops at the first blank one, showing its
     * prompt and returning false. Whitespace-only input counts as blank because of trim. The
     * disease detail is required only while rb_true is checked, and neither the contact rows nor
     * et_elder_desc are checked.
     */
    public boolean checkData() {
        if (TextUtils.isEmpty(et_num.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入编号");
            return false;
        }
        if (TextUtils.isEmpty(tv_name.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(tv_sex.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择性别");
            return false;
        }
        if (TextUtils.isEmpty(et_age.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入年龄");
            return false;
        }
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入联系电话");
            return false;
        }
        if (TextUtils.isEmpty(et_address.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入家庭地址");
            return false;
        }
        if (TextUtils.isEmpty(et_basic_info.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入基本情况描述");
            return false;
        }
        if (TextUtils.isEmpty(et_medicine.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入过敏药物");
            return false;
        }
        if(rg_disease.getCheckedRadioButtonId()==R.id.rb_true){
            if (TextUtils.isEmpty(et_disease.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入慢性疾病");
                return false;
            }
        }
        return true;
    }

    /**
     * tv_name has no input of its own in this view, so the host sets the name through this method.
     */
    public void setName(String name) {
        tv_name.setText(name);
    }

    /**
     * Copies fields from a station record. Region and address are joined with no separator, so "A"
     * and "B" become "AB", and et_num and tv_name are left as they were.
     */
    public void setOldData(StationDetailBean bean) {
        tv_sex.setText(bean.getSex_name());
        et_age.setText(bean.getAge());
        et_phone.setText(bean.getMobile());
        et_address.setText(bean.getRegion_merge_name() + bean.getAddress());
    }

    /**
     * Puts the placeholder camera image back in the photo slot.
     */
    public void setEmptyPic(){
        iv_camera.setImageResource(R.mipmap.elder_camera);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Host callbacks: clickPic fires on a camera tap once the buttons are wired, and selectOld
     * fires on a tap of the name row.
     */
    public interface ClickListener {
        void clickPic();

        void selectOld();
    }

}
