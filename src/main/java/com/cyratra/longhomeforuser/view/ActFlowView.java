/*
 * Renders one editable step of an activity: step name, duration, content, materials and a staff
 * picker, plus a removal icon. The staff row does nothing until setPopData supplies the staff
 * list; picking an entry shows its key and stores its value in staff_id. getFillData copies the
 * visible texts into the public string fields. staff_id is kept up to date by the picker,
 * setPageData and clearEdit instead. setPageData loads an ActProcessBean and turns its stored
 * duration into the shown value by integer division by 60.
 */
package com.cyratra.longhomeforuser.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.dialog.StaffPopWindow;
import com.cyratra.longhomeforuser.model.ActProcessBean;
import com.cyratra.longhomeforuser.model.StaffBean;
import com.cyratra.longhomeforuser.utils.StringUtil;

import java.util.List;

public class ActFlowView extends LinearLayout {
    private TextView tv_act_flow_position;
    private TextView et_act_part_name;
    private EditText et_act_need_time;
    private EditText et_act_content;
    private EditText et_act_materials;
    private ImageView iv_reduce;
    private Context context;
    //点击接口
    private ClickListener clickListener;
    /**
     * Trimmed texts, set only by getFillData.
     */
    public String name_alias;
    public String duration;
    public String content_alias;
    public String material;
    public String username;
    /**
     * Set by a picker choice, setPageData or clearEdit, never by getFillData.
     */
    public String staff_id;

    TextView tv_act_staff;
    private RelativeLayout rl_act_staff;

    public ActFlowView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ActFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ActFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public ActFlowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.funtion_act_flow, this);

        tv_act_flow_position = findViewById(R.id.tv_act_flow_position);

        et_act_part_name = findViewById(R.id.et_act_part_name);
        et_act_need_time = findViewById(R.id.et_act_need_time);
        et_act_content = findViewById(R.id.et_act_content);
        et_act_materials = findViewById(R.id.et_act_materials);
        tv_act_staff = findViewById(R.id.tv_act_staff);
        rl_act_staff = findViewById(R.id.rl_act_staff);
        iv_reduce = findViewById(R.id.iv_reduce);
        // Removal is handed to the listener; nothing happens without one.
        iv_reduce.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickReduce();
            }
        });
    }

    //添加负责人
    public void setPopData(List<StaffBean> datas) {
        // Each tap builds a new popup from the list captured by this call; calling again replaces
        // both the click handler and the list.
        rl_act_staff.setOnClickListener((view) -> {
            // The popup is anchored to the step title view.
            StaffPopWindow popWindow = new StaffPopWindow(context, tv_act_flow_position);
            popWindow.setData(datas);
            popWindow.setOnSelectListener(new StaffPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String key, String value) {
                    // The key is shown to the user; the value is kept as the staff id.
                    tv_act_staff.setText(key);
                    staff_id = value;
                }
            });
        });
    }

    public void getFillData() {
        name_alias = et_act_part_name.getText().toString().trim();
        duration = et_act_need_time.getText().toString().trim();
        content_alias = et_act_content.getText().toString().trim();
        material = et_act_materials.getText().toString().trim();
        // username is read from the staff text currently shown.
        username = tv_act_staff.getText().toString().trim();
    }

    // 标题为“活动环节”加中文序号
    public void setTitle(String title) {
        String current = StringUtil.toChinese(title);
        tv_act_flow_position.setText("活动环节" + current);
    }

    public void setPageData(ActProcessBean actProcessBean) {

        if (!TextUtils.isEmpty(actProcessBean.getName_alias())) {
            et_act_part_name.setText(actProcessBean.getName_alias());
        } else {
            et_act_part_name.setText("");
        }
        // staff_id is taken straight from the bean, with no check for empty.
        this.staff_id = actProcessBean.getStaff_id();
        // For example a stored duration of "150" shows "2", since 150 / 60 is 2 in integer
        // division; an empty duration shows an empty field.
        et_act_need_time.setText(!TextUtils.isEmpty(actProcessBean.getDuration()) ? String.valueOf(Integer.valueOf(actProcessBean.getDuration()) / 60) : "");
        et_act_content.setText(actProcessBean.getContent_alias());
        et_act_materials.setText(actProcessBean.getMaterial());
        tv_act_staff.setText(actProcessBean.getUsername());
    }

    public void clearEdit() {
        et_act_part_name.setText("");
        et_act_need_time.setText("");
        et_act_content.setText("");
        et_act_materials.setText("");
        tv_act_staff.setText("");
        // Reset to an empty string, not null.
        staff_id = "";
    }

    public void setReadOnly() {
        et_act_part_name.setFocusableInTouchMode(false);
        et_act_need_time.setFocusableInTouchMode(false);
        et_act_content.setFocusableInTouchMode(false);
        et_act_materials.setFocusableInTouchMode(false);
        // While disabled, the staff row no longer opens the picker.
        rl_act_staff.setEnabled(false);
        iv_reduce.setVisibility(GONE);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void clickReduce();
    }
}
