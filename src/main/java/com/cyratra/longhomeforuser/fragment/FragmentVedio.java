package com.cyratra.longhomeforuser.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.VedioActivity;
import com.cyratra.longhomeforuser.adapter.OrderVedioAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.model.VedioOrderBean;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of video appointments with pull-to-refresh and load-more. Page 1 always replaces the
 * rows and later pages append to them.
 */
public class FragmentVedio extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String INSID = "ins_id";
    private RecyclerView      rv_order_vedio;
    private boolean           isErr;
    private FragmentActivity  context;
    /**
     * The page number is 1-based and is the value sent as the "page" query parameter.
     */
    private int               page      = 1; // 页数从 1 开始
    private SwipeRefreshLayout srl_refresh;
    /**
     * Holds the total reported by the last successful response. onLoadMoreRequested compares it
     * directly with the page number.
     */
    private int total;
    /**
     * Set only by a swipe, so that only a swipe-started load stops the refresh spinner.
     */
    boolean isRefresh;
    private OrderVedioAdapter orderVedioAdapter;
    private List<VedioOrderBean.VedioOrderItemBean> mDatas = new ArrayList<>();
    private UserInfo userInfo;
    private View notDataView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_order_vedio, container, false);
    }

    /**
     * Called when the fragment's activity has been created and this
     * fragment's view hierarchy instantiated.  It can be used to do final
     * initialization once these pieces are in place, such as retrieving
     * views or restoring state.  It is also useful for fragments that use
     * {@link #setRetainInstance(boolean)} to retain their instance,
     * as this callback tells the fragment when it is fully associated with
     * the new activity instance.  This is called after {@link #onCreateView}
     * and before {@link #onViewStateRestored(Bundle)}.
     *
     * @param savedInstanceState If the fragment is being re-created from
     *                           a previous saved state, this is the state.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        userInfo = new UserInfo(context);
        initView();
    }

    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to {@link Activity#onStart() Activity.onStart} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, discarding any pages that were appended.
        page = 1;
        httpOrderList(page);

    }
    /**
     * Set a hint for whether this fragment's UI is currently visible to the
     * user. This hint defaults to true and is persistent across fragment instance
     * state save and restore.
     * <p>
     * <p>An app may set this to false to indicate that the fragment's UI is
     * scrolled out of visibility or is otherwise not directly visible to the
     * user. This may be used by the system to prioritize operations such as
     * fragment lifecycle updates or loader ordering behavior.</p>
     *
     * @param isVisibleToUser true if this fragment's UI is currently visible
     *                        to the user (default), false if it is not.
     * @see #isResumed()
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is built in onActivityCreated, and this hint can arrive before that. Without
        // the null check, httpOrderList would dereference a null adapter.
        if (isVisibleToUser && orderVedioAdapter != null) {
            page = 1;
            httpOrderList(page);
        }
    }

    private void initView() {
        getView().findViewById(R.id.back).setVisibility(View.GONE);
        TextView tvTitle = getView().findViewById(R.id.register_tv_title);
        tvTitle.setText("预约视频");

        // This is looked up through the activity rather than getView(), so the id must resolve
        // within the activity's whole hierarchy.
        rv_order_vedio = context.findViewById(R.id.rv_order_vedio);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_order_vedio.setLayoutManager(layoutManager);
        orderVedioAdapter = new OrderVedioAdapter(mDatas);
        orderVedioAdapter.setOnLoadMoreListener(this, rv_order_vedio);
        orderVedioAdapter.setNotDoAnimationCount(8);
        // Load-more fires once scrolling is within 8 items of the end. With 10 rows a page, that
        // happens soon after each page appears.
        orderVedioAdapter.setPreLoadNumber(8);
        rv_order_vedio.setAdapter(orderVedioAdapter);

        // Inflated against the list's parent so it gets matching layout params. It is only
        // attached later through setEmptyView.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_order_vedio.getParent(), false);
        ImageView  iv = notDataView.findViewById(R.id.iv_blank_pic);
        iv.setImageResource(R.mipmap.no_vedio);
        TextView   tv = notDataView.findViewById(R.id.tv_blank_text);
        tv.setText(R.string.no_vedio);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries whatever page is current, not necessarily page 1.
                httpOrderList(page);
            }
        });

        orderVedioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_start_vedio) {
                    httpVedioStart(position);
                }
            }
        });

        srl_refresh = context.findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                httpOrderList(page);
            }
        });
    }
    private void httpVedioStart(int position) {
        // Reports the start of the tapped appointment. On success it opens VedioActivity with that
        // row's room number, id and visitor name.
        PostRequest postRequest = OkGo.post(Urls.VEDIOSTART);
        postRequest.params("id", orderVedioAdapter.getItem(position).getId());
        postRequest.params("operatorId", Urls.USER_ID);
        postRequest.execute(new JsonCallback<JECHealthResponse<VedioOrderBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<VedioOrderBean>> response) {
                startActivity(new Intent(context, VedioActivity.class)
                        .putExtra("roomId",orderVedioAdapter.getItem(position).getVedio_room_no())
                        .putExtra("id",orderVedioAdapter.getItem(position).getId()).putExtra("visitor_name",orderVedioAdapter.getItem(position).getVisitor_name()));
            }

            @Override
            public void onError(Response<JECHealthResponse<VedioOrderBean>> response) {
                ToastUtils.showShortToast("开始视频失败");
            }
        });
    }

    private void httpOrderList(final int page) {
        // Page 1 clears the rows before the request, so a reload never shows stale and fresh rows
        // together.
        if (page == 1) {
            orderVedioAdapter.getData().clear();
            orderVedioAdapter.notifyDataSetChanged();
        }
        // The loading layout is shown only while the adapter holds no rows, which in practice
        // means during a page-1 load.
        orderVedioAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_order_vedio.getParent());
        GetRequest getRequest = OkGo.get("http://api.example/api/TInstitutionVisitAppointment/ListApp");
        // The request is tagged with this fragment so that OkGo can cancel pending requests by
        // tag.
        getRequest.tag(this);
        getRequest.params("insId", userInfo.getStringInfo(INSID));
        getRequest.params("visitorName", "");
        getRequest.params("oldName", "");
        getRequest.params("visitorPhone", "");
        getRequest.params("visitorIdcard", "");
        getRequest.params("typeAlias", "2");
        getRequest.params("status", "2");
        getRequest.params("type", "0");
        getRequest.params("visitorId", "");
        getRequest.params("visitorQrcodeColor", "");
        getRequest.params("page", page + "");
        // Asks for 10 rows per page. Both values are sent as strings.
        getRequest.params("rows", 10 + "");
        getRequest.execute(new JsonCallback<JECHealthResponse<VedioOrderBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<VedioOrderBean>> response) {
                isErr = false;
                total = response.body().data.getTotal();
                if (page == 1) {
                    // The spinner is cleared only for page-1 results, since only a swipe sets
                    // isRefresh and a swipe always requests page 1.
                    if (isRefresh) {
                        isRefresh = false;
                        srl_refresh.setRefreshing(false);
                    }
                    // An empty first page switches to notDataView and returns early, skipping the
                    // final notify.
                    if (response.body().data.getMember().size() == 0) {
                        orderVedioAdapter.getData().clear();
                        orderVedioAdapter.notifyDataSetChanged();
                        orderVedioAdapter.setEmptyView(notDataView);
                        return;
                    } else {
                        orderVedioAdapter.setNewData(response.body().data.getMember());
                    }
                } else {
                    // A reply for a page other than the current one is stale and dropped.
                    if (page != FragmentVedio.this.page) {
                        return;
                    }
                    orderVedioAdapter.addData(response.body().data.getMember());
                    // The adapter must be told the load finished, or it will not request the next
                    // page.
                    orderVedioAdapter.loadMoreComplete();
                }
                orderVedioAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<JECHealthResponse<VedioOrderBean>> response) {
                if (isRefresh) {
                    isRefresh = false;
                    srl_refresh.setRefreshing(false);
                }
                if (page > 1) {
                    if (page == FragmentVedio.this.page) {
                        FragmentVedio.this.page = page - 1;
                        orderVedioAdapter.loadMoreFail();
                    }
                    return;
                }
                // Makes the next load-more attempt fail immediately and reset to page 1 instead of
                // requesting another page.
                isErr = true;
                orderVedioAdapter.setEmptyView(notDataView);
                orderVedioAdapter.notifyDataSetChanged();
            }
        });

    }


    @Override
    public void onLoadMoreRequested() {
        if (isErr) {
            page = 1;
            orderVedioAdapter.loadMoreFail();
            orderVedioAdapter.setEmptyView(notDataView);
        } else {
            // Example: with total 3, once page 3 has loaded no further request is made. Passing
            // false keeps the end footer visible.
            if (page >= total) {
                orderVedioAdapter.loadMoreEnd(false);
            } else {
                // The page is advanced before the request. If the request fails, the page steps
                // back and the retry footer asks for it again.
                page++;
                httpOrderList(page);
            }
        }
    }

}
