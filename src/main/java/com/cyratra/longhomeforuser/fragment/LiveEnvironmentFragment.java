/*
 * Lists six living-environment fields as rows. Tapping a row builds a CustomPopWindow, which is
 * given that row's TextView, and writes the chosen option's text back into that TextView. No
 * fields hold state: each TextView is a local captured by its row's click lambda, and each tap
 * builds a new popup and a new option list, so nothing carries over between taps. Nothing is
 * fetched or stored; a chosen value lives only in its TextView.
 */
package com.cyratra.longhomeforuser.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.view.easypopview.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

public class LiveEnvironmentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_environment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews calls getView(), which is non-null only after onCreateView has returned the
        // layout, so it runs here and not in onCreateView.
        initViews();
    }

    /**
     * The six TextViews are effectively final locals, which lets each click lambda below capture
     * its own view without any fields.
     */
    private void initViews() {
        TextView tv_kitchen_ventilation = (TextView) getView().findViewById(R.id.tv_kitchen_ventilation);
        TextView tv_fuel_type = (TextView) getView().findViewById(R.id.tv_fuel_type);
        TextView tv_drink_water = (TextView) getView().findViewById(R.id.tv_drink_water);
        TextView tv_restroom = (TextView) getView().findViewById(R.id.tv_restroom);
        TextView tv_livestock = (TextView) getView().findViewById(R.id.tv_livestock);
        TextView tv_optimal_aging = (TextView) getView().findViewById(R.id.tv_optimal_aging);
        // Each row follows the same steps: build a popup bound to the row's TextView, give it an
        // option list, then register a listener that updates only that TextView.
        getView().findViewById(R.id.rl_kitchen_ventilation).setOnClickListener(v -> {
            // Created on every tap, so a second tap makes a new popup with a new listener rather
            // than reusing the first one.
            final CustomPopWindow popWindow = new CustomPopWindow(getActivity(), tv_kitchen_ventilation);
            List<PopBean> data = new ArrayList<>();
            PopBean bean = new PopBean();
            // The list holds a single option. onSelect writes its text, not its key, so choosing
            // it sets the text to "男".
            bean.setKey("1");
            bean.setValue("男");
            data.add(bean);
            // The option list is handed over before the listener is set; the listener only fires
            // when an option is picked.
            popWindow.setData(data);
            popWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String title, String value) {
                    // The text written here comes from the option the popup reports, not from
                    // anything stored in the fragment.
                    tv_kitchen_ventilation.setText(title);
                }
            });
        });

        // The fuel-type row uses the same single option and writes only to tv_fuel_type.
        getView().findViewById(R.id.rl_fuel_type).setOnClickListener(v -> {
            final CustomPopWindow popWindow = new CustomPopWindow(getActivity(), tv_fuel_type);
            List<PopBean> data = new ArrayList<>();
            PopBean bean = new PopBean();
            bean.setKey("1");
            bean.setValue("男");
            data.add(bean);
            popWindow.setData(data);
            popWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String title, String value) {
                    tv_fuel_type.setText(title);
                }
            });
        });

        // The drinking-water row repeats the pattern for tv_drink_water.
        getView().findViewById(R.id.rl_drink_water).setOnClickListener(v -> {
            final CustomPopWindow popWindow = new CustomPopWindow(getActivity(), tv_drink_water);
            List<PopBean> data = new ArrayList<>();
            PopBean bean = new PopBean();
            bean.setKey("1");
            bean.setValue("男");
            data.add(bean);
            popWindow.setData(data);
            popWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String title, String value) {
                    tv_drink_water.setText(title);
                }
            });
        });

        // The restroom row repeats the pattern for tv_restroom.
        getView().findViewById(R.id.rl_restroom).setOnClickListener(v -> {
            final CustomPopWindow popWindow = new CustomPopWindow(getActivity(), tv_restroom);
            List<PopBean> data = new ArrayList<>();
            PopBean bean = new PopBean();
            bean.setKey("1");
            bean.setValue("男");
            data.add(bean);
            popWindow.setData(data);
            popWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String title, String value) {
                    tv_restroom.setText(title);
                }
            });
        });


        // The livestock row repeats the pattern for tv_livestock.
        getView().findViewById(R.id.rl_livestock).setOnClickListener(v -> {
            final CustomPopWindow popWindow = new CustomPopWindow(getActivity(), tv_livestock);
            List<PopBean> data = new ArrayList<>();
            PopBean bean = new PopBean();
            bean.setKey("1");
            bean.setValue("男");
            data.add(bean);
            popWindow.setData(data);
            popWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String title, String value) {
                    tv_livestock.setText(title);
                }
            });
        });

        // The last row repeats the pattern for tv_optimal_aging; each row's choice changes only
        // its own TextView.
        getView().findViewById(R.id.rl_optimal_aging).setOnClickListener(v -> {
            final CustomPopWindow popWindow = new CustomPopWindow(getActivity(), tv_optimal_aging);
            List<PopBean> data = new ArrayList<>();
            PopBean bean = new PopBean();
            bean.setKey("1");
            bean.setValue("男");
            data.add(bean);
            popWindow.setData(data);
            popWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String title, String value) {
                    tv_optimal_aging.setText(title);
                }
            });
        });
    }
}
