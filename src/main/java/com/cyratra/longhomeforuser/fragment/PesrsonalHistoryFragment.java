/*
 * Builds a personal-history form whose rows each open a one-option popup (CustomPopWindow)
 * anchored on that row's label and copy the chosen title into the label. Five of the rows also
 * show their detail inputs when the title is exactly "有" and hide them otherwise. For operation,
 * trauma and transfusion those inputs include a date row, and each date row opens its own
 * year-month-day picker, built on first tap and reused after that. Picked dates are written to the
 * row's label as text through getDay and the shared sdf. All wiring happens in initViews, which
 * runs from onActivityCreated once onCreateView has inflated the layout.
 */
package com.cyratra.longhomeforuser.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.view.easypopview.CustomPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Personal-history form. Each selector row opens a popup, writes the chosen text into its label,
 * and shows or hides that row's detail inputs.
 */
public class PesrsonalHistoryFragment extends Fragment {

    /**
     * Pattern yyyy-MM-dd pads month and day to two digits. All three date pickers share this
     * formatter through getDay.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Operation-date picker: null until its row is first tapped, then kept and shown again on
     * later taps.
     */
    private TimePickerView pvTime;
    /**
     * Trauma-date picker, built lazily the same way as pvTime.
     */
    private TimePickerView pvTime2;
    /**
     * Transfusion-date picker, built lazily the same way as pvTime.
     */
    private TimePickerView pvTime3;
    /**
     * Kept as fields so the select listeners can show or hide the date rows, and so the date-row
     * click listeners can be attached to them.
     */
    RelativeLayout rl_operation_time,rl_trauma_time,rl_transfusion_time;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_personal_history, container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // By this point onCreateView has returned the inflated layout, so every getView() call in
        // initViews is non-null.
        super.onActivityCreated(savedInstanceState);
        initViews();

    }

    /**
     * The looked-up views are locals that the click and select lambdas capture. Each listener
     * reaches only the views of its own row.
     */
    private void initViews() {
        TextView tv_drug_allergy_history = getView().findViewById(R.id.tv_drug_allergy_history);
        TextView tv_exposure_history = getView().findViewById(R.id.tv_exposure_history);
        TextView tv_sickness = getView().findViewById(R.id.tv_sickness);
        TextView tv_operation = getView().findViewById(R.id.tv_operation);
        TextView tv_operation_time = getView().findViewById(R.id.tv_operation_time);
        TextView tv_trauma = getView().findViewById(R.id.tv_trauma);
        TextView tv_trauma_time = getView().findViewById(R.id.tv_trauma_time);
        TextView tv_transfusion = getView().findViewById(R.id.tv_transfusion);
        TextView tv_transfusion_time = getView().findViewById(R.id.tv_transfusion_time);
        TextView tv_genetic_history = getView().findViewById(R.id.tv_genetic_history);
        EditText et_sickness_name = getView().findViewById(R.id.et_sickness_name);
        EditText et_operation = getView().findViewById(R.id.et_operation);
        EditText et_trauma = getView().findViewById(R.id.et_trauma);
        EditText et_transfusion = getView().findViewById(R.id.et_transfusion);
        EditText et_genetic = getView().findViewById(R.id.et_genetic);


        rl_trauma_time = (RelativeLayout) getView().findViewById(R.id.rl_trauma_time);
        rl_transfusion_time = (RelativeLayout) getView().findViewById(R.id.rl_transfusion_time);
        // These three fields must be assigned before the setOnClickListener calls on them further
        // down. Reordering would call a method on null.
        rl_operation_time = (RelativeLayout) getView().findViewById(R.id.rl_operation_time);

        // 药物过敏史
        getView().findViewById(R.id.rl_drug_allergy_history).setOnClickListener(v -> {
            // A new popup is made on every tap. Nothing from an earlier selection carries over
            // except the label text.
            CustomPopWindow customPopWindow = new CustomPopWindow(getActivity(), tv_drug_allergy_history);
            // Every row's popup gets a list with a single entry, key "1". So the selection
            // callback only ever receives the title derived from that entry.
            List<PopBean> data = new ArrayList<>();
            PopBean popBean = new PopBean();
            popBean.setKey("1");
            popBean.setValue("男");
            data.add(popBean);
            customPopWindow.setData(data);
            // The listener is attached after setData, on the same popup instance that was just
            // filled.
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {

                @Override
                public void onSelect(String title, String value) {
                    // The label shows the selected option's text, not its key.
                    tv_drug_allergy_history.setText(title);
                }
            });
        });

        // 毒物接触史
        getView().findViewById(R.id.rl_exposure_history).setOnClickListener(v -> {
            CustomPopWindow customPopWindow = new CustomPopWindow(getActivity(), tv_exposure_history);
            List<PopBean> data = new ArrayList<>();
            PopBean popBean = new PopBean();
            popBean.setKey("1");
            popBean.setValue("男");
            data.add(popBean);
            customPopWindow.setData(data);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {

                @Override
                public void onSelect(String title, String value) {
                    // Unlike the disease, operation, trauma, transfusion and genetic rows, this
                    // row only updates its label and toggles no inputs.
                    tv_exposure_history.setText(title);
                }
            });
        });
        // 既往史-疾病
        getView().findViewById(R.id.rl_sickness).setOnClickListener(v -> {
            CustomPopWindow customPopWindow = new CustomPopWindow(getActivity(), tv_sickness);
            List<PopBean> data = new ArrayList<>();
            PopBean popBean = new PopBean();
            popBean.setKey("1");
            popBean.setValue("男");
            data.add(popBean);
            customPopWindow.setData(data);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {

                @Override
                public void onSelect(String title, String value) {
                    // Only a title exactly equal to "有" reveals the name input. Any other title,
                    // including null, hides it.
                    if("有".equals(title)){
                        et_sickness_name.setVisibility(View.VISIBLE);
                    }else {
                        et_sickness_name.setVisibility(View.GONE);
                    }
                    tv_sickness.setText(title);
                }
            });
        });
        // 手术
        getView().findViewById(R.id.rl_operation).setOnClickListener(v -> {
            CustomPopWindow customPopWindow = new CustomPopWindow(getActivity(), tv_operation);
            List<PopBean> data = new ArrayList<>();
            PopBean popBean = new PopBean();
            popBean.setKey("1");
            popBean.setValue("男");
            data.add(popBean);
            customPopWindow.setData(data);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {

                @Override
                public void onSelect(String title, String value) {
                    // Hiding the date row does not clear tv_operation_time. A date chosen before
                    // switching away stays in the label and shows again if "有" is picked later.
                    if("有".equals(title)){
                        et_operation.setVisibility(View.VISIBLE);
                        rl_operation_time.setVisibility(View.VISIBLE);
                    }else {
                        et_operation.setVisibility(View.GONE);
                        rl_operation_time.setVisibility(View.GONE);
                    }
                    tv_operation.setText(title);
                }
            });
        });
        // Tapping the date row only works once the row is visible, which happens after "有" is
        // selected above.
        rl_operation_time.setOnClickListener(v -> {
            if (pvTime == null) {
                // The start date is captured only when the picker is first built. Reopening the
                // picker later does not reset it to the current time.
                Calendar nowTime = Calendar.getInstance();
                // setType flags year, month and day on and hour, minute and second off. So the
                // callback's Date carries only a calendar day, formatted as yyyy-MM-dd.
                pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The Date goes through getDay, so the label always uses the sdf pattern.
                        tv_operation_time.setText(getDay(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确认").setDate(nowTime)
                        .isCenterLabel(false).build();
            }
            // After the first tap this just reopens the cached picker.
            pvTime.show();
        });


        // 外伤
        getView().findViewById(R.id.rl_trauma).setOnClickListener(v -> {
            CustomPopWindow customPopWindow = new CustomPopWindow(getActivity(), tv_trauma);
            List<PopBean> data = new ArrayList<>();
            PopBean popBean = new PopBean();
            popBean.setKey("1");
            popBean.setValue("男");
            data.add(popBean);
            customPopWindow.setData(data);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {

                @Override
                public void onSelect(String title, String value) {
                    // Same rule as the operation row: both the detail input and the date row
                    // follow the "有" answer.
                    if("有".equals(title)){
                        et_trauma.setVisibility(View.VISIBLE);
                        rl_trauma_time.setVisibility(View.VISIBLE);
                    }else {
                        et_trauma.setVisibility(View.GONE);
                        rl_trauma_time.setVisibility(View.GONE);
                    }

                    tv_trauma.setText(title);
                }
            });
        });
        // Trauma date row: same lazy-build pattern as the operation row, with its own picker field
        // so the two selections stay independent.
        rl_trauma_time.setOnClickListener(v -> {
            if (pvTime2 == null) {
                Calendar nowTime = Calendar.getInstance();
                pvTime2 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tv_trauma_time.setText(getDay(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确认").setDate(nowTime)
                        .isCenterLabel(false).build();
            }
            pvTime2.show();
        });

        // 输血
        getView().findViewById(R.id.rl_transfusion).setOnClickListener(v -> {
            CustomPopWindow customPopWindow = new CustomPopWindow(getActivity(), tv_transfusion);
            List<PopBean> data = new ArrayList<>();
            PopBean popBean = new PopBean();
            popBean.setKey("1");
            popBean.setValue("男");
            data.add(popBean);
            customPopWindow.setData(data);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {

                @Override
                public void onSelect(String title, String value) {
                    if("有".equals(title)){
                        et_transfusion.setVisibility(View.VISIBLE);
                        rl_transfusion_time.setVisibility(View.VISIBLE);
                    }else {
                        et_transfusion.setVisibility(View.GONE);
                        rl_transfusion_time.setVisibility(View.GONE);
                    }
                    tv_transfusion.setText(title);
                }
            });
        });
        // Transfusion date row, again with its own picker, pvTime3.
        rl_transfusion_time.setOnClickListener(v -> {
            if (pvTime3 == null) {
                Calendar nowTime = Calendar.getInstance();
                pvTime3 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tv_transfusion_time.setText(getDay(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确认").setDate(nowTime)
                        .isCenterLabel(false).build();
            }
            pvTime3.show();
        });
        // 遗传病史
        getView().findViewById(R.id.rl_genetic_history).setOnClickListener(v -> {
            CustomPopWindow customPopWindow = new CustomPopWindow(getActivity(), tv_genetic_history);
            List<PopBean> data = new ArrayList<>();
            PopBean popBean = new PopBean();
            popBean.setKey("1");
            popBean.setValue("男");
            data.add(popBean);
            customPopWindow.setData(data);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {

                @Override
                public void onSelect(String title, String value) {
                    // Genetic history has a detail input but no date row, so only et_genetic is
                    // toggled.
                    if("有".equals(title)){
                        et_genetic.setVisibility(View.VISIBLE);
                    }else {
                        et_genetic.setVisibility(View.GONE);
                    }
                    tv_genetic_history.setText(title);
                }
            });
        });


    }
    /**
     * Package-private and final. Formats with the shared sdf, so each picker's label gets the same
     * yyyy-MM-dd form.
     */
    final String getDay(Date date) {
        return  sdf.format(date);
    }
}
