/*
 * Shows the user's profile header and a paged list of the user's posts, with pull-to-refresh,
 * load-more, deletion through a confirm dialog, and avatar updates from HeadPicEvent. The fields
 * page, total, isErr and isRefresh are shared between the refresh, load-more and empty-view
 * triggers and the asynchronous callbacks of getDynamicList. Each callback captures the page it
 * asked for and compares it with the field to drop or undo stale results. onResume reloads page 1
 * every time, so the list is first fetched there and not during setup.
 */
package com.cyratra.longhomeforuser.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.ReleaseDynamicActivity;
import com.cyratra.longhomeforuser.adapter.DynamicAdapter;
import com.cyratra.longhomeforuser.dialog.OperateDialog;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.DynamicBean;
import com.cyratra.longhomeforuser.model.HeadPicEvent;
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

public class FragmentDynamic extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private RecyclerView rv_dynamic;
    /**
     * The 1-based page most recently requested. It is reset to 1 by refresh, resume, an empty-view
     * tap and a first-page error. It is incremented in onLoadMoreRequested and stepped back when a
     * later page fails.
     */
    private int page = 1;
    /**
     * Taken from the server's getTotal on each success and compared directly with page, so it acts
     * as the last page number for stopping load-more.
     */
    private int total;
    private FragmentActivity mContext;
    /**
     * Initial backing list given to the adapter; setNewData later replaces the adapter's list, so
     * code reads items through dynamicAdapter.getData() instead.
     */
    private List<DynamicBean.DynamicPersonalBean> mDatas = new ArrayList<>();
    private DynamicAdapter dynamicAdapter;
    /**
     * Empty-state view; tapping it reloads page 1.
     */
    private View notDataView;
    /**
     * Set when a first-page load fails. While true, a load-more request does not fetch but fails
     * the footer and shows the empty view.
     */
    private boolean isErr;
    private CircleImageView2 fm_avatar;
    private static final String USER_NAME = "user_name";
    private static final String ROLENAME = "role_name";
    private static final String PHOTO = "photo";
    private SwipeRefreshLayout srl_refresh;
    /**
     * Marks that the current page-1 load came from a swipe, so whichever callback finishes it also
     * stops the refresh spinner.
     */
    private boolean isRefresh;
    private UserInfo userInfo;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dynamic, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        userInfo = new UserInfo(mContext);
        EventUtil.register(this);
        setViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @SuppressLint("SetTextI18n")
    private void setViews() {
        TextView tv_name = (TextView) getView().findViewById(R.id.tv_name);
        tv_name.setText(StringUtil.phoneHide(userInfo.getStringInfo(USER_NAME)));
        TextView tv_identity = (TextView) getView().findViewById(R.id.tv_identity);
        tv_identity.setText(userInfo.getStringInfo(ROLENAME));
        fm_avatar = (CircleImageView2) getView().findViewById(R.id.fm_avatar);
        // Glide.with(this) ties the image request to this fragment's lifecycle.
        Glide.with(this).load(userInfo.getStringInfo(PHOTO)).into(fm_avatar);
        ImageView iv_right = getView().findViewById(R.id.iv_right);
        iv_right.setImageResource(R.mipmap.iv_add_dynamic);
        iv_right.setOnClickListener(this);
        // initRV needs mContext, which onActivityCreated sets before calling setViews.
        initRV();
        srl_refresh = (SwipeRefreshLayout) getView().findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);//设置下拉刷新进度圈的颜色
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                getDynamicList(page);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(HeadPicEvent messageEvent) {
        // The event message is used as a local file path. TextUtils.isEmpty also covers null, so
        // an empty message leaves the avatar unchanged.
        if (!TextUtils.isEmpty(messageEvent.getMessage())) {
            fm_avatar.setImageURI(Uri.fromFile(new File(messageEvent.getMessage())));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_right) {
            getActivity().startActivity(new Intent(getActivity(), ReleaseDynamicActivity.class));
        }
    }


    private void initRV() {
        // Looked up through the activity's view tree rather than getView(), so it finds the first
        // view with this id anywhere in the activity.
        rv_dynamic = mContext.findViewById(R.id.rv_dynamic);

        // Inflated against the RecyclerView's parent for layout parameters but not attached
        // (false); the adapter attaches it as its empty view when needed.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_dynamic.getParent(), false);
        ImageView pic = notDataView.findViewById(R.id.iv_blank_pic);
        pic.setImageResource(R.mipmap.no_vedio);
        TextView tv_blank_text = notDataView.findViewById(R.id.tv_blank_text);
        tv_blank_text.setText(R.string.no_dynamic);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                getDynamicList(page);
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv_dynamic.setLayoutManager(llm);
        dynamicAdapter = new DynamicAdapter(mDatas);

        dynamicAdapter.setOnLoadMoreListener(this, rv_dynamic);
        // The first 8 items skip the item animation, and load-more is triggered when the list
        // scrolls within 8 items of the end.
        dynamicAdapter.setNotDoAnimationCount(8);
        dynamicAdapter.setPreLoadNumber(8);
        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_operate: {
                        // The dialog gets the post's author from getPush_user. Confirming deletes
                        // the post at the clicked position, then dismisses the dialog.
                        new OperateDialog(getActivity(), dynamicAdapter.getItem(position).getPush_user()) {
                            @Override
                            public void ok() {
                                super.ok();
                                httpDeleteDynamic(position);
                                dismiss();
                            }
                        }.show();
                    }
                    break;
                }
            }
        });
        rv_dynamic.setAdapter(dynamicAdapter);
    }

    private void httpDeleteDynamic(int position) {
        // The item is captured before the request so the success callback can find it again by
        // indexOf, since its position may have shifted by then. If the list was reloaded
        // meanwhile, indexOf returns -1 and nothing is removed.
        final DynamicBean.DynamicPersonalBean item = dynamicAdapter.getItem(position);
        OkGo.<JECHealthResponse<DynamicBean>>post("http://api.example/api/TUserMoment/Delete")
                .tag(getActivity())
                .params("moment_id", item.getId())
                .params("operator_id", Urls.USER_ID)
                .execute(new JsonCallback<JECHealthResponse<DynamicBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<DynamicBean>> response) {
                        Log.e("onSuccess", "onSuccess");
                        int index = dynamicAdapter.getData().indexOf(item);
                        if (index >= 0) {
                            dynamicAdapter.remove(index);
                        }
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<DynamicBean>> response) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including right after creation, so returning from
        // ReleaseDynamicActivity shows the new post.
        page = 1;
        getDynamicList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, load-more does not fetch. It resets page to 1, fails the
        // footer and shows the tap-to-retry empty view.
        if (isErr) {
            page = 1;
            dynamicAdapter.loadMoreFail();
            dynamicAdapter.setEmptyView(notDataView);

        } else {
            // For example, with total 3 and page 3, loadMoreEnd(false) shows the no-more footer.
            // With page 2, page becomes 3 and page 3 is fetched.
            if (page >= total) {
                dynamicAdapter.loadMoreEnd(false);
            } else {
                // page is incremented before the request so the callback can compare its captured
                // page with this field.
                page++;
                getDynamicList(page);
            }
        }
    }

    private void getDynamicList(final int page) {
        // A page-1 load empties the list at once so the loading view below becomes visible.
        if (page == 1) {
            dynamicAdapter.getData().clear();
            dynamicAdapter.notifyDataSetChanged();
        }
        // The loading view is set as the empty view on every call; it only shows while the adapter
        // holds no items.
        dynamicAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_dynamic.getParent());

        // Each request asks for 10 rows; the page number is sent as a string.
        OkGo.<JECHealthResponse<DynamicBean>>get("http://api.example/api/TUserMoment/ListByUserId")
                .tag(getActivity())
                .params("userId", Urls.USER_ID)
                .params("page", page + "")
                .params("rows", "10")
                .execute(new JsonCallback<JECHealthResponse<DynamicBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<DynamicBean>> response) {
                        isErr = false;
                        total = response.body().data.getTotal();
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page clears the list and shows the empty view,
                            // returning before the final notify.
                            if (response.body().data.getMember().size() == 0) {
                                dynamicAdapter.getData().clear();
                                dynamicAdapter.notifyDataSetChanged();
                                dynamicAdapter.setEmptyView(notDataView);
                                return;
                            }
                            // Page 1 replaces the whole list instead of appending.
                            dynamicAdapter.setNewData(response.body().data.getMember());
                        } else {
                            // A reply for a page other than the current one is stale and dropped.
                            if (page != FragmentDynamic.this.page) {
                                return;
                            }
                            // Later pages append and reset the load-more footer so it can trigger
                            // again.
                            dynamicAdapter.addData(response.body().data.getMember());
                            dynamicAdapter.loadMoreComplete();
                        }
                        dynamicAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<DynamicBean>> response) {
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // A later page only rolls back if it is still the current request. For
                        // example, with the field at 3, a failed page-3 request sets it to 2, so
                        // the next load-more asks for page 3 again. If a refresh has already reset
                        // the field to 1, a late failure changes nothing.
                        if (page > 1) {
                            if (page == FragmentDynamic.this.page) {
                                FragmentDynamic.this.page = page - 1;
                                dynamicAdapter.loadMoreFail();
                            }
                            return;
                        }
                        // A failed first page sets isErr and shows the empty view, which the user
                        // can tap to retry.
                        isErr = true;
                        dynamicAdapter.setEmptyView(notDataView);
                        dynamicAdapter.notifyDataSetChanged();
                    }
                });
    }
}
