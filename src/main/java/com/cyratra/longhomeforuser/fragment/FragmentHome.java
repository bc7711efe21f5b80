/*
 * Shows the home screen as a two-column grid of business entries loaded from the server. A tap on
 * an entry opens the activity that matches the entry's key. onActivityCreated builds the views,
 * registers for events and starts the first load. The same initData request runs again on
 * swipe-to-refresh and whenever the fragment becomes visible after setup. Each result replaces the
 * contents of mDatas in place, which is the same list the adapter reads, and the header shows the
 * stored user name, role and photo, with a HeadPicEvent able to swap the photo for a local file.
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
import com.cyratra.longhomeforuser.activity.AddElderlyActvity;
import com.cyratra.longhomeforuser.activity.BedRegulationActivity;
import com.cyratra.longhomeforuser.activity.OwmApprovalActvity;
import com.cyratra.longhomeforuser.activity.OwmDynamicActivity;
import com.cyratra.longhomeforuser.activity.OwmLaunchActvity;
import com.cyratra.longhomeforuser.activity.OwmLeaveApprovalActvity;
import com.cyratra.longhomeforuser.activity.OwmReturnOrEnterApprovalActvity;
import com.cyratra.longhomeforuser.activity.OwmVisitorApprovalActvity;
import com.cyratra.longhomeforuser.activity.SettingActivity;
import com.cyratra.longhomeforuser.adapter.HomeAdapter;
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

public class FragmentHome extends Fragment implements View.OnClickListener {
    private FragmentActivity mContext;
    private UserInfo userInfo;

    private CircleImageView2 fm_avatar;
    private RecyclerView rv_home;
    /**
     * Built on mDatas itself, so that list must be changed in place with clear and addAll;
     * assigning a new list to mDatas would leave the adapter showing the old one.
     */
    private HomeAdapter homeAdapter;
    /**
     * Becomes true only as the last step of setViews, so setUserVisibleHint starts no request
     * before userInfo, the adapter and the refresh layout exist.
     */
    private boolean isLoad = false;
    private List<HomeBean> mDatas = new ArrayList<>();
    private SwipeRefreshLayout srl_refresh;
    /**
     * Set only by the swipe listener, so only a pull-to-refresh load stops the spinner; loads from
     * onActivityCreated or from a visibility change leave it false.
     */
    private boolean isRefresh;
    /**
     * The first four keys are read from UserInfo; AUDITTODAY and TYPE are extra names put on
     * intents for the activities this screen starts.
     */
    private static final String USER_NAME = "user_name";
    private static final String ROLENAME = "role_name";
    private static final String PHOTO = "photo";
    private static final String INSID = "ins_id";
    private static final String AUDITTODAY = "auditToday";
    private static final String TYPE = "type";
    private static final String ROLECODE = "role_code";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext and userInfo must be set before setViews, which reads both, and setViews must
        // run before initData so that homeAdapter and srl_refresh exist when the response callback
        // arrives.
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
                // The flag is set before the request so that the callback knows it must stop the
                // refresh spinner.
                isRefresh = true;
                initData();
            }
        });

        //使用GridLayoutManager 展示
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        // Every item takes 1 of the 2 spans, so entries fill two per row; for example, 5 entries
        // give rows of 2, 2 and 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        homeAdapter = new HomeAdapter(mDatas);
        rv_home.setAdapter(homeAdapter);
        rv_home.setLayoutManager(gridLayoutManager);
        //点击某一项事件
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // Dispatch uses the server-supplied key, not the position, so the order of the
                // grid can change freely. Any key other than "1" to "9" does nothing, and keys "5"
                // and "7" open the same screen, told apart only by the TYPE extra "back" or
                // "enter".
                switch (mDatas.get(position).getKey()) {
                    //录入老人
                    case "1":
                        getActivity().startActivity(new Intent(mContext, AddElderlyActvity.class).putExtra(TYPE, "home"));
                        break;
                    case "2":
                        getActivity().startActivity(new Intent(mContext, OwmLaunchActvity.class));
                        break;
                    case "3":
                        getActivity().startActivity(new Intent(mContext, OwmDynamicActivity.class));
                        break;
                    case "4":
                        intent = new Intent(mContext, OwmApprovalActvity.class);
                        // The auditToday extra is attached only when the entry carries a
                        // description, so the target activity finds the extra absent rather than
                        // holding null.
                        if (mDatas.get(position).getDesc() != null) {
                            intent.putExtra(AUDITTODAY, mDatas.get(position).getDesc());
                        }
                        getActivity().startActivity(intent);
                        break;

                    case "5":
                        intent = new Intent(mContext, OwmReturnOrEnterApprovalActvity.class);
                        if (mDatas.get(position).getDesc() != null) {
                            intent.putExtra(AUDITTODAY, mDatas.get(position).getDesc());
                        }
                        intent.putExtra(TYPE, "back");
                        getActivity().startActivity(intent);
                        break;
                    case "6":
                        intent = new Intent(mContext, OwmVisitorApprovalActvity.class);
                        if (mDatas.get(position).getDesc() != null) {
                            intent.putExtra(AUDITTODAY, mDatas.get(position).getDesc());
                        }
                        getActivity().startActivity(intent);
                        break;
                    case"7":
                        intent = new Intent(mContext, OwmReturnOrEnterApprovalActvity.class);
                        if (mDatas.get(position).getDesc() != null) {
                            intent.putExtra(AUDITTODAY, mDatas.get(position).getDesc());
                        }
                        intent.putExtra(TYPE, "enter");
                        getActivity().startActivity(intent);
                        break;

                    case "8"://请假审核
                        intent = new Intent(mContext, OwmLeaveApprovalActvity.class);
                        if (mDatas.get(position).getDesc() != null) {
                            intent.putExtra(AUDITTODAY, mDatas.get(position).getDesc());
                        }
                        getActivity().startActivity(intent);
                        break;

                    case "9":
                        intent = new Intent(mContext, BedRegulationActivity.class);
                        getActivity().startActivity(intent);
                        break;
                }
            }
        });


        ((TextView) mContext.findViewById(R.id.tv_username)).setText(StringUtil.phoneHide(userInfo.getStringInfo(USER_NAME)));
        ((TextView) mContext.findViewById(R.id.tv_identity)).setText(userInfo.getStringInfo(ROLENAME));
        fm_avatar = mContext.findViewById(R.id.fm_avatars);

        // Glide.with(this) ties the image load to this fragment's lifecycle, so the load is
        // dropped when the fragment is destroyed.
        Glide.with(this).load(userInfo.getStringInfo(PHOTO)).into(fm_avatar);

        mContext.findViewById(R.id.iv_setting).setOnClickListener(this);
        isLoad = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before onActivityCreated, for example by a pager.
        // Requiring isLoad prevents initData from running while userInfo is still null.
        if (isVisibleToUser && isLoad) {
            initData();
        }
    }

    private void initData() {
        // The request is tagged with the host activity so that OkGo can cancel it by that tag. The
        // user id comes from the static Urls.USER_ID and the institution from the stored ins_id.
        OkGo.<JECHealthResponse<List<HomeBean>>>get(Urls.BUSINESSSTATISTICS2).tag(getActivity())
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

                        // Clearing first means the grid shows exactly the server list, never the
                        // old entries plus the new ones.
                        mDatas.clear();
                        mDatas.addAll(response.body().data);
                        homeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<HomeBean>>> response) {
                        // On failure the grid keeps its previous entries; only the spinner is
                        // stopped.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                    }
                });
    }


    /**
     * Delivered on the main thread because the handler changes a view.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(HeadPicEvent messageEvent) {
        //修改头像
        if (!TextUtils.isEmpty(messageEvent.getMessage())) {

            // The event message is taken as a local file path; an empty or null message leaves the
            // avatar unchanged.
            fm_avatar.setImageURI(Uri.fromFile(new File(messageEvent.getMessage())));
        }

    }


    @Override
    public void onClick(View v) {
        // Only the settings icon is wired to this listener; any other id falls through and does
        // nothing.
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
        // Pairs with the register call in onActivityCreated, so the bus drops this fragment before
        // it is gone.
        EventUtil.unregister(this);
    }
}
