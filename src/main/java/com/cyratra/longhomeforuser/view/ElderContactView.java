/*
 * Provides one emergency-contact row for the elder form: a numbered title, a relationship picker,
 * name, phone and remark fields, and a reduce button whose tap goes to the owner's ClickListener.
 * Relationship choices are fetched from the server each time the picker is tapped. The selected
 * key is kept in relation while tv_relationship shows its text. Data is loaded from either contact
 * bean type through setData or setSecondData, and the inputs are disabled when Urls.CanEdit is
 * false at construction.
 */
package com.cyratra.longhomeforuser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ElderBasicInfoBean;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.view.easypopview.CustomPopWindow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ElderContactView extends LinearLayout {
    /**
     * Key of the chosen relationship, kept separately from the text in tv_relationship. It is set
     * by the picker or the setData methods and is null until then.
     */
    public String relation;
    private ClickListener clickListener;
    private TextView tv_position;
    private ImageView iv_reduce;
    public TextView tv_relationship;
    public EditText et_contact_name;
    public EditText et_contact_phone;
    public EditText et_desc;
    private LinearLayout ll_relationship;
    private Context context;

    public ElderContactView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ElderContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ElderContactView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public ElderContactView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_elder_contact, this, true);
        tv_position = (TextView) findViewById(R.id.tv_position);
        iv_reduce = (ImageView) findViewById(R.id.iv_reduce);
        // The row does not remove itself; the owner decides in clickReduce whether to remove the
        // row or clear it.
        iv_reduce.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickReduce();
            }
        });
        ll_relationship = (LinearLayout) findViewById(R.id.ll_relationship);
        ll_relationship.setOnClickListener(view -> {
            httpRelationship();
        });
        tv_relationship = (TextView) findViewById(R.id.tv_relationship);
        et_contact_name = (EditText) findViewById(R.id.et_contact_name);
        et_contact_phone = (EditText) findViewById(R.id.et_contact_phone);
        et_desc = (EditText) findViewById(R.id.et_desc);

        // Read once at construction, like the elder form, so a later change to Urls.CanEdit does
        // not reach an existing row.
        if(!Urls.CanEdit){
            iv_reduce.setEnabled(false);
            et_contact_name.setEnabled(false);
            ll_relationship.setEnabled(false);
            et_contact_phone.setEnabled(false);
            et_desc.setEnabled(false);
        }
    }

    /**
     * Sends a GET to Urls.ListRelationName on every tap. On success it opens a popup anchored to
     * tv_relationship listing the returned data, and picking an item stores its text for display
     * and its value in relation. On error only the callback's default handling runs and no popup
     * appears.
     */
    private void httpRelationship() {
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.ListRelationName)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                        CustomPopWindow customPopWindow = new CustomPopWindow(context, tv_relationship);
                        customPopWindow.setData(response.body().data);
                        customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                            @Override
                            public void onSelect(String text, String value) {
                                tv_relationship.setText(text);
                                relation = value;
                            }
                        });
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * The number is passed through StringUtil.toChinese and appended to a fixed prefix, so the
     * owner passes values such as "1" or "2" taken from its list size.
     */
    public void setTitle(String num) {
        tv_position.setText("紧急联络人" + StringUtil.toChinese(num));
    }

    public void setData(ElderBasicInfoBean.MemberBean.Contacts1Bean bean) {
        tv_relationship.setText(bean.getRelation_name());
        et_contact_name.setText(bean.getName());
        relation = bean.getRelation();
        et_contact_phone.setText(bean.getPhone());
        et_desc.setText(bean.getRemark());
    }

    /**
     * Same mapping as setData, for the second member's contact bean type.
     */
    public void setSecondData(ElderBasicInfoBean.MemberBean.Contacts2Bean bean) {
        tv_relationship.setText(bean.getRelation_name());
        et_contact_name.setText(bean.getName());
        relation = bean.getRelation();
        et_contact_phone.setText(bean.getPhone());
        et_desc.setText(bean.getRemark());
    }

    /**
     * Blanks the four visible fields; relation is not reset, so it keeps the last key chosen or
     * loaded.
     */
    public void clearDatas() {
        tv_relationship.setText("");
        et_contact_phone.setText("");
        et_desc.setText("");
        et_contact_name.setText("");

    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void clickReduce();
    }

}
