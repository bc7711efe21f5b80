/*
 * Shows a home screen with an auto-playing image banner above a pull-to-refresh list. Both are
 * filled from the same banner endpoint with pubWay=11, and the list request also adds isBanner=0.
 * onActivityCreated wires the views and adapter first, then fires both requests, and a pull
 * refresh fires them again. Tapping a banner page or a list row whose URL is non-empty opens
 * AgentWebHasTitleActivity with that item's url, and its type name as the title. Banner autoplay
 * runs from onResume until onStop.
 */
package com.cyratra.longhomeforuser.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.AgentWebHasTitleActivity;
import com.cyratra.longhomeforuser.adapter.HealthKnowledgeAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BannerBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class KinHomeFragment extends Fragment {

    private XBanner xbanner;
    private SwipeRefreshLayout srl_refresh;
    private RecyclerView rv_content;

    private HealthKnowledgeAdapter healthKnowledgeAdapter;
    /**
     * The adapter is built on this exact list instance. initData clears and refills it in place,
     * so notifyDataSetChanged is enough to show new rows without giving the adapter a new list.
     */
    private List<BannerBean> mDatas = new ArrayList<>();
    /**
     * Set on the adapter only after a list response that comes back with zero rows.
     */
    private View notDataView;
    /**
     * Set to true by the pull-to-refresh listener and never reset in this class. initData reads it
     * to decide whether to stop the spinner, so once a pull has happened every later list response
     * or error stops it.
     */
    private boolean isRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kin_home, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setViews has to run before the two requests, because their callbacks use xbanner, the
        // adapter and mDatas, which setViews assigns.
        setViews();

        initBannerData();
        initData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay is paired with stopAutoPlay in onStop, so the banner only turns pages while the
        // fragment is at least started.
        xbanner.startAutoPlay();

    }

    @Override
    public void onStop() {
        super.onStop();
        xbanner.stopAutoPlay();
    }

    private void initBannerData() {
        OkGo.<JECHealthResponse<List<BannerBean>>>get(Urls.GetBannerList)
                .params("pubWay", "11")
                .execute(new JsonCallback<JECHealthResponse<List<BannerBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<BannerBean>>> response) {
                        // Kept final so the click listener below can index into the same list the
                        // banner was given. The page at position 2 opens data.get(2).
                        final List<BannerBean> data = response.body().data;

                        xbanner.setBannerData(data);
                        xbanner.setPageTransformer(Transformer.Default);

                        // XBanner calls loadBanner for each page with that page's model, which is
                        // a BannerBean from data. Glide shows default_image while the image loads
                        // and if it fails.
                        xbanner.loadImage(new XBanner.XBannerAdapter() {
                            @Override
                            public void loadBanner(XBanner banner, Object model, View view, int position) {
                                Glide.with(getActivity())
                                        .load(((BannerBean) model).getXBannerUrl())
                                        .placeholder(R.drawable.default_image)
                                        .error(R.drawable.default_image)
                                        .into((ImageView) view);
                            }
                        });

                        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                            @Override
                            public void onItemClick(XBanner banner, Object model, View view, int position) {
                                // A page with a null or empty URL ignores the tap.
                                if (!TextUtils.isEmpty(data.get(position).getUrl())) {
                                    startActivity(new Intent(getActivity(), AgentWebHasTitleActivity.class)
                                            .putExtra("url", data.get(position).getUrl())
                                            .putExtra("title", data.get(position).getAdv_type_name()));
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<BannerBean>>> response) {
                        // Only the base error handling runs, so the banner keeps whatever pages it
                        // already had.
                        super.onError(response);

                    }
                });
    }

    private void setViews() {
        // getView() is non-null here because onActivityCreated runs after onCreateView has
        // returned the inflated layout.
        xbanner = (XBanner) getView().findViewById(R.id.xbanner);
        srl_refresh = (SwipeRefreshLayout) getView().findViewById(R.id.srl_refresh);
        rv_content = (RecyclerView) getView().findViewById(R.id.rv_content);
        // A pull reloads both the list and the banner, but only the list callbacks stop the
        // spinner.
        srl_refresh.setOnRefreshListener(() -> {
            isRefresh = true;
            initData();
            initBannerData();
        });


        rv_content.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The RecyclerView's parent is passed only so the view gets matching layout params;
        // attachToRoot is false, so nothing is added until setEmptyView is called.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_content.getParent(), false);
        healthKnowledgeAdapter = new HealthKnowledgeAdapter(mDatas);
        // The footer sits after the data rows, so it shows even when mDatas is empty.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.kin_home_footer, null);
        healthKnowledgeAdapter.addFooterView(view);
        rv_content.setAdapter(healthKnowledgeAdapter);

        healthKnowledgeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped item is read from the adapter's data, which is mDatas. A row with no
                // URL does nothing.
                if (!TextUtils.isEmpty(healthKnowledgeAdapter.getData().get(position).getUrl())){
                    startActivity(new Intent(getActivity(), AgentWebHasTitleActivity.class)
                            .putExtra("url",healthKnowledgeAdapter.getData().get(position).getUrl())
                            .putExtra("title",healthKnowledgeAdapter.getData().get(position).getAdv_type_name()));
                }
            }
        });

    }

    private void initData() {
        OkGo.<JECHealthResponse<List<BannerBean>>>get(Urls.GetBannerList).params("pubWay", "11")
                .params("isBanner", "0")
                .execute(new JsonCallback<JECHealthResponse<List<BannerBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<BannerBean>>> response) {
                        // The spinner is stopped only if a pull has happened, since the first
                        // automatic load never started it.
                        if (isRefresh) {
                            srl_refresh.setRefreshing(false);
                        }

                        // Replaces the rows wholesale: a 3-item response that follows a 5-item one
                        // leaves exactly 3 rows.
                        mDatas.clear();
                        mDatas.addAll(response.body().data);
                        if (mDatas.size() == 0) {
                            healthKnowledgeAdapter.setEmptyView(notDataView);
                        }
                        healthKnowledgeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<BannerBean>>> response) {
                        super.onError(response);
                        // On error the old rows stay and only the spinner is stopped.
                        if (isRefresh) {
                            srl_refresh.setRefreshing(false);
                        }
                    }
                });
    }

}
