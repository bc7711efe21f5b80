/*
 * Shows the special-needs step of the demand survey: a single-column list of preferential types, a
 * two-column grid of diet taboo types and a remark field, backed by mList and mData.
 * setOldDetailData reads the saved comma-separated keys from the activity's detail bean into
 * preferentialTypeKeys and dietTabooTypeKeys. initData fetches both option lists and checks each
 * entry whose key is in those lists, so the keys must be loaded before the responses arrive. When
 * a NextStepEvent with message "2" arrives, the checked entries are gathered back into key lists
 * and written to the activity with the remark before it advances.
 */
package com.cyratra.longhomeforuser.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.DemandSurveyActivity;
import com.cyratra.longhomeforuser.adapter.ListDietTabooTypeAdapter;
import com.cyratra.longhomeforuser.adapter.ListPreferentialTypeAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 特殊需求界面
 */
public class DemandAdvancedFragment extends Fragment {
    /**
     * Host activity that holds the survey values shared across steps; it is set in
     * onActivityCreated and read by every later method.
     */
    private DemandSurveyActivity demandSurveyActivity;
    private ListPreferentialTypeAdapter listPreferentialTypeAdapter;
    private ListDietTabooTypeAdapter listDietTabooTypeAdapter;
    /**
     * rv_content shows the preferential types and rv_content1 shows the diet taboo types.
     */
    private RecyclerView rv_content, rv_content1;
    private EditText et_remake;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_demand_advanced, container, false);
    }

    /**
     * mList backs the preferential adapter and mData backs the diet taboo adapter. Both lists are
     * handed to the adapters in initView and are later cleared and refilled in place rather than
     * reassigned. Each key list holds the selected keys for its option list.
     */
    private List<PopBean> mList = new ArrayList<>();
    private List<String> preferentialTypeKeys = new ArrayList<>();
    private List<PopBean> mData = new ArrayList<>();
    private List<String> dietTabooTypeKeys = new ArrayList<>();

    @Override
    @Subscribe
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast assumes the host is a DemandSurveyActivity; any other host throws
        // ClassCastException here.
        demandSurveyActivity = (DemandSurveyActivity) getActivity();
        // Registering lets onMessageEventMain receive NextStepEvent; onDestroy undoes it.
        EventUtil.register(this);
        initView();
    }

    //获取列表数据
    public void initData() {
        // Both requests send showAll=false and run independently, so their callbacks may finish in
        // either order; each callback touches only its own list and adapter.
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.ListPreferentialType)
                .params("showAll", false)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                        mList.clear();
                        mList.addAll(response.body().data);

                        // Checks every returned option whose key is in preferentialTypeKeys. For
                        // example, keys ["1","3"] against options keyed 1, 2, 3 check the first
                        // and third options. Keys with no matching option are ignored, and keys
                        // added after this callback has run are not applied.
                        for (int i = 0; i < preferentialTypeKeys.size(); i++) {
                            for (int j = 0; j < mList.size(); j++) {
                                if (preferentialTypeKeys.get(i).equals(mList.get(j).getKey())) {
                                    mList.get(j).setCheck(true);
                                }
                            }
                        }
                        // Redraws the whole list, because entries may have been both replaced and
                        // checked.
                        listPreferentialTypeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                        // A failed request leaves mList with its previous contents, which is empty
                        // on the first load.
                        super.onError(response);
                    }
                });

        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.ListDietTabooType)
                .params("showAll", false)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                        mData.clear();
                        mData.addAll(response.body().data);

                        // Same matching as for preferential types, using dietTabooTypeKeys against
                        // the diet taboo options.
                        for (int i = 0; i < dietTabooTypeKeys.size(); i++) {
                            for (int j = 0; j < mData.size(); j++) {
                                if (dietTabooTypeKeys.get(i).equals(mData.get(j).getKey())) {
                                    mData.get(j).setCheck(true);
                                }
                            }
                        }
                        listDietTabooTypeAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                        super.onError(response);
                    }
                });

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    private void initView() {
        // Views are looked up across the whole activity layout, not only this fragment's view, so
        // these ids must be unique in the activity.
        et_remake = getActivity().findViewById(R.id.et_remake);
        rv_content = getActivity().findViewById(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        listPreferentialTypeAdapter = new ListPreferentialTypeAdapter(mList);
        rv_content.setAdapter(listPreferentialTypeAdapter);

        rv_content1 = getActivity().findViewById(R.id.rv_content1);
        // Two columns, so diet taboo options fill row by row, two per row.
        rv_content1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listDietTabooTypeAdapter = new ListDietTabooTypeAdapter(mData);
        rv_content1.setAdapter(listDietTabooTypeAdapter);

        // In read-only mode only the remark field is disabled here.
        if (!Urls.isCanEdit) {
            et_remake.setEnabled(false);
        }
    }

    //回显老人数据
    public void setOldDetailData() {

        // Copies the saved string to the activity and splits it on commas. For example, "1,3"
        // becomes keys ["1","3"]. An empty string skips the split and also leaves the existing key
        // list uncleared.
        demandSurveyActivity.preferentialType = demandSurveyActivity.demandDetailsBean.getPreferential_type();
        if (!"".equals(demandSurveyActivity.preferentialType)) {
            String[] split = demandSurveyActivity.preferentialType.split(",");
            preferentialTypeKeys.clear();
            for (int i = 0; i < split.length; i++) {
                preferentialTypeKeys.add(split[i]);
            }
        }

        // The remark is shown directly. Diet taboo keys follow the same split as preferential keys
        // and are stored on the activity as DietTabooType.
        et_remake.setText(demandSurveyActivity.demandDetailsBean.getDiet_taboo_type_remark());
        demandSurveyActivity.DietTabooType = demandSurveyActivity.demandDetailsBean.getDiet_taboo_type();
        if (!"".equals(demandSurveyActivity.DietTabooType)) {
            String[] split1 = demandSurveyActivity.DietTabooType.split(",");
            dietTabooTypeKeys.clear();
            for (int i = 0; i < split1.length; i++) {
                dietTabooTypeKeys.add(split1[i]);
            }
        }


    }


    /**
     * Runs on the main thread, so the views can be read. Only message "2" belongs to this step;
     * other values are ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(NextStepEvent messageEvent) {
        if ("2".equals(messageEvent.getMessage())) {
            // 详情不能编辑，就正常跳转吧
            if (!Urls.isCanEdit) {
                // Read-only mode advances without collecting or validating anything.
                demandSurveyActivity.clickNextStep(true);
            } else {

                // The key lists are rebuilt from the current check state, so entries the user
                // unchecked drop out.
                preferentialTypeKeys.clear();
                dietTabooTypeKeys.clear();

                //特惠类型
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getCheck()) {
                        preferentialTypeKeys.add(mList.get(i).getKey());
                    }
                }

                //饮食禁忌类型
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getCheck()) {
                        dietTabooTypeKeys.add(mData.get(i).getKey());
                    }
                }

                // At least one preferential type is required. Diet taboo types and the remark may
                // be empty.
                if (preferentialTypeKeys.size() > 0) {

                    // Activity fields are written only when validation passes, so a rejected
                    // attempt leaves them unchanged, although the key lists here have already been
                    // rebuilt.
                    demandSurveyActivity.preferentialType = StringUtil.listToString1(preferentialTypeKeys);
                    demandSurveyActivity.dietTabooTypeRemark = et_remake.getText().toString().trim();
                    demandSurveyActivity.DietTabooType = StringUtil.listToString1(dietTabooTypeKeys);

                    demandSurveyActivity.clickNextStep(true);

                } else {
                    // Shows a toast asking the user to pick a preferential type and stays on this
                    // step.
                    ToastUtils.showShortToast("请选择特惠类型");
                }
            }
        }
    }


}
