/*
 * Shows the same home layout as the other home fragment, but fills its grid from Urls.GetHomeData
 * through Home2Adapter, and its entries open station screens keyed "101" to "104".
 * onActivityCreated sets up the views, registers for HeadPicEvent and starts the first load. The
 * load runs again on swipe-to-refresh and when the fragment becomes visible after setup. Results
 * replace mDatas in place, the list the adapter was built on, and the header shows the stored
 * name, role and photo, with avatar updates arriving as local file paths.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.ActivityPlanningActivity;
import com.cyratra.longhomeforuser.activity.SettingActivity;
import com.cyratra.longhomeforuser.activity.StationOldActivity;
import com.cyratra.longhomeforuser.activity.StationVisitActivity;
import com.cyratra.longhomeforuser.activity.StationledgerActivity;
import com.cyratra.longhomeforuser.adapter.Home2Adapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.HeadPicEvent;
import com.cyratra.longhomeforuser.model.HomeBean;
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

public class FragmentHome2 extends Fragment implements View.OnClickListener {
    private FragmentActivity mContext;
    private UserInfo userInfo;

    private CircleImageView2 fm_avatar;
    private RecyclerView rv_home;
    /**
     * Holds mDatas itself, so refreshes must mutate that list rather than replace it.
     */
    private Home2Adapter homeAdapter;
    /**
     * True only once setViews has finished, so a visibility change that comes earlier starts no
     * load.
     */
    private boolean isLoad = false;
    private List<HomeBean> mDatas = new ArrayList<>();
    private SwipeRefreshLayout srl_refresh;
    /**
     * Raised only by the swipe listener, so only a user-triggered refresh stops the spinner in the
     * callback.
     */
    private boolean isRefresh;
    private static final String USER_NAME = "user_name";
    private static final String ROLENAME = "role_name";
    private static final String PHOTO = "photo";
    private static final String INSID = "ins_id";
    private static final String AUDITTODAY = "auditToday";
    private static final String TYPE = "type";
    /**
     * These names are read from UserInfo or used as intent extras.
     */
    private static final String ROLECODE = "role_code";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The context and user data are needed by setViews, and setViews must create the adapter
        // and refresh layout before initData's callback can use them.
        mContext = getActivity();
        userInfo = new UserInfo(mContext);
        setViews();
        EventUtil.register(this);
        initData();
    }

    private void setViews() {

        /*标题*/
        View view = getView().findViewById(R.id.iv_title);
        view.setBackgroundResource(R.mipmap.dynamic_pic);
        rv_home = getView().findViewById(R.id.rv_home);

        srl_refresh = getView().findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                initData();
            }
        });

        //使用GridLayoutManager 展示
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        // Each item takes one of the two spans, so 4 entries give 2 full rows.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        homeAdapter = new Home2Adapter(mDatas);
        rv_home.setAdapter(homeAdapter);
        rv_home.setLayoutManager(gridLayoutManager);

       //点击
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // Dispatch uses the entry's key from the server; a key outside "101" to "104" does
                // nothing.
                switch (mDatas.get(position).getKey()) {
                    //站点老人
                    case "101":
                        intent = new Intent(mContext, StationOldActivity.class);
                        getActivity().startActivity(intent);
                        break;
                    //站点台账
                    case "102":
                        intent = new Intent(mContext, StationledgerActivity.class);
                        getActivity().startActivity(intent);
                        break;
                    //站点活动策划
                    case "103":
                        // Only the activity-planning screen gets a title extra, here the Chinese
                        // text for site activities.
                        intent = new Intent(mContext, ActivityPlanningActivity.class).putExtra("title", "站点活动");
                        getActivity().startActivity(intent);
                        break;
                    //站点走访
                    case "104":
                        intent = new Intent(mContext, StationVisitActivity.class);
                        getActivity().startActivity(intent);
                        break;

                }
            }
        });


        ((TextView) mContext.findViewById(R.id.tv_username)).setText(StringUtil.phoneHide(userInfo.getStringInfo(USER_NAME)));
        ((TextView) mContext.findViewById(R.id.tv_identity)).setText(userInfo.getStringInfo(ROLENAME));
        fm_avatar = mContext.findViewById(R.id.fm_avatars);

        Glide.with(this).load(userInfo.getStringInfo(PHOTO)).into(fm_avatar);

        mContext.findViewById(R.id.iv_setting).setOnClickListener(this);
        // Set last, so it also marks that userInfo and homeAdapter are ready.
        isLoad = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Guards against a visibility callback that arrives before onActivityCreated, when
        // userInfo is still null.
        if (isVisibleToUser && isLoad) {
            initData();
        }
    }

    private void initData() {
        // The request is tagged with the host activity so that OkGo can cancel it by that tag, and
        // it sends the static user id and the stored institution id.
        OkGo.<JECHealthResponse<List<HomeBean>>>get(Urls.GetHomeData).tag(getActivity())
                //区分不同的用户
                .params("userId", Urls.USER_ID)
                .params("insId", userInfo.getStringInfo(INSID))
                .execute(new JsonCallback<JECHealthResponse<List<HomeBean>>>() {

                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<HomeBean>>> response) {
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }

                        // Clear and then addAll, so the grid mirrors the latest server list
                        // exactly.
                        mDatas.clear();
                        mDatas.addAll(response.body().data);
                        homeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<HomeBean>>> response) {
                        // On failure the previous entries stay on screen; only a user refresh
                        // spinner is stopped.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                    }
                });
    }


    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(HeadPicEvent messageEvent) {
        //修改头像
        if (!TextUtils.isEmpty(messageEvent.getMessage())) {

            // A non-empty message is treated as a local file path and shown directly; an empty
            // message changes nothing.
            fm_avatar.setImageURI(Uri.fromFile(new File(messageEvent.getMessage())));
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_setting:

                getActivity().startActivity(new Intent(mContext, SettingActivity.class));
                break;

            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register call made in onActivityCreated.
        EventUtil.unregister(this);
    }
}
