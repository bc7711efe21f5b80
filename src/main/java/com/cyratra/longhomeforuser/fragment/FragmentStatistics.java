/*
 * Shows a statistics list for the signed-in user over a period chosen with day, week, month or
 * year buttons, sent as the codes 1 to 4. Each load, whether from onResume, a button change or a
 * swipe, goes through initData. initData calls the business endpoint when the stored role code is
 * "9" and the street endpoint otherwise, and both fill the same list. The period buttons sit in a
 * header added to the list adapter, so they scroll with the rows. The avatar follows HeadPicEvent
 * messages while the fragment is registered on the event bus, from onActivityCreated until
 * onDestroy.
 */
package com.cyratra.longhomeforuser.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.SettingActivity;
import com.cyratra.longhomeforuser.adapter.StatisticsAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.HeadPicEvent;
import com.cyratra.longhomeforuser.model.StatisticsBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.view.CircleImageView2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentStatistics extends Fragment {

    private static final String ROLENAME = "role_name";
    private static final String USER_NAME = "user_name";
    private static final String PHOTO = "photo";
    private static final String ISNEEDAUDIT = "isNeedAudit";
    private static final String ROLECODE = "role_code";
    private UserInfo userInfo;

    private CircleImageView2 fm_avatar;
    private StatisticsAdapter statisticsAdapter;
    private List<StatisticsBean> mStatisticsList = new ArrayList<>();

    private SwipeRefreshLayout srl_refresh;

    /**
     * Period code sent as the date parameter: 1 day, 2 week, 3 month, 4 year. It starts at 1 to
     * match the day button checked by default.
     */
    private String type = "1";
    /**
     * Set only by the swipe gesture, so the request callbacks know to stop the spinner.
     */
    private boolean isRefresh;

    public FragmentStatistics() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_statistics, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // userInfo must be set before initViews and before onResume's first initData, since both
        // read it.
        userInfo = new UserInfo(getActivity());
        EventUtil.register(this);
        initViews();
    }


    private void initViews() {
        ((TextView) getView().findViewById(R.id.tv_identity)).setText(userInfo.getStringInfo(ROLENAME));
        fm_avatar = (CircleImageView2) getView().findViewById(R.id.fm_avatars);
        Glide.with(this).load(userInfo.getStringInfo(PHOTO)).into(fm_avatar);

        ((TextView) getView().findViewById(R.id.tv_username)).setText(StringUtil.phoneHide(userInfo.getStringInfo(USER_NAME)));

        srl_refresh = (SwipeRefreshLayout) getView().findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                initData();
            }
        });

        View header = LayoutInflater.from(getActivity()).inflate(R.layout.statistics_header, null);
        RadioGroup radioGroup = (RadioGroup) header.findViewById(R.id.rg_date);
        // Checked before the listener is attached, so this default choice sends no request; the
        // first load comes from onResume.
        radioGroup.check(R.id.rb_day);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case stores its code and reloads at once; an unknown id leaves type and the
                // list unchanged.
                switch (checkedId) {
                    case R.id.rb_day:
                        type = "1";
                        initData();
                        break;
                    case R.id.rb_week:
                        type = "2";
                        initData();
                        break;
                    case R.id.rb_month:
                        type = "3";
                        initData();
                        break;
                    case R.id.rb_year:
                        type = "4";
                        initData();
                        break;
                    default:
                        break;
                }
            }
        });

        RecyclerView rvStatistics = (RecyclerView) getView().findViewById(R.id.rv_statistics);
        statisticsAdapter = new StatisticsAdapter(mStatisticsList);
        // The header holding the period buttons becomes the adapter's header view, above the
        // statistics rows in the same RecyclerView.
        statisticsAdapter.addHeaderView(header);
        rvStatistics.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStatistics.setAdapter(statisticsAdapter);

        getView().findViewById(R.id.iv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onActivityCreated, so returning from
        // SettingActivity also reloads the list.
        initData();
    }


    private void initData() {
        // Comparing from the constant side means a missing role code takes the street branch.
        if ("9".equals(userInfo.getStringInfo(ROLECODE))) {
            HttpBusinessStatistics();
        } else {
            HttpStreetStatistics();
        }
    }

    /**
     * Both request methods write to mStatisticsList, so if a period change overlaps a refresh,
     * whichever response arrives last decides what is shown.
     */
    private void HttpStreetStatistics() {
        OkGo.<JECHealthResponse<List<StatisticsBean>>>get(Urls.GetStreetStatistics)
                .params("userId", Urls.USER_ID)
                .params("date", type)
                .execute(new JsonCallback<JECHealthResponse<List<StatisticsBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<StatisticsBean>>> response) {
                        // Only a swipe-started load stops the spinner; loads from onResume or a
                        // button change leave isRefresh false.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        mStatisticsList.clear();
                        mStatisticsList.addAll(response.body().data);
                        statisticsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<StatisticsBean>>> response) {
                        // On failure the spinner still stops, but the previous rows stay.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Same parameters and callback handling as the street request; only the endpoint differs.
     */
    private void HttpBusinessStatistics() {
        OkGo.<JECHealthResponse<List<StatisticsBean>>>get(Urls.GetBusinessStatistics)
                .params("userId", Urls.USER_ID)
                .params("date", type)
                .execute(new JsonCallback<JECHealthResponse<List<StatisticsBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<StatisticsBean>>> response) {
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        mStatisticsList.clear();
                        mStatisticsList.addAll(response.body().data);
                        statisticsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<StatisticsBean>>> response) {
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Runs on the main thread because it touches a view; the message is used as a local file path,
     * and an empty or null one keeps the current avatar.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(HeadPicEvent messageEvent) {
        if (!TextUtils.isEmpty(messageEvent.getMessage())) {
            fm_avatar.setImageURI(Uri.fromFile(new File(messageEvent.getMessage())));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated, so avatar events stop arriving once
        // the fragment is destroyed.
        EventUtil.unregister(this);
    }
}
