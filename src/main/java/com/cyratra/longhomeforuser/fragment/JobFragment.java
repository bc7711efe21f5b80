/*
 * Home page of job entries for the logged-in institution: a title from the stored institution
 * name, an image banner and a three-column grid of entries, both loaded from the server.
 * onActivityCreated looks up the views first and then requests banner and grid data, whose
 * callbacks write into those views. A pull-to-refresh gesture sets isRefresh and repeats both
 * requests; the grid request clears the spinner whether it succeeds or fails. Tapping a grid entry
 * dispatches on its key; for most keys a non-empty tip is shown instead of opening a page.
 */
package com.cyratra.longhomeforuser.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.ActivityPlanningActivity;
import com.cyratra.longhomeforuser.activity.AddOperatingExpensesActivity;
import com.cyratra.longhomeforuser.activity.AgentWebHasTitleActivity;
import com.cyratra.longhomeforuser.activity.BlockHeatActivity;
import com.cyratra.longhomeforuser.activity.ClockActivity;
import com.cyratra.longhomeforuser.activity.DailySelfInspectionActivity;
import com.cyratra.longhomeforuser.activity.DoctorMeasureRecordActivity;
import com.cyratra.longhomeforuser.activity.ServiceStatisticsActivity;
import com.cyratra.longhomeforuser.activity.StaffRecordsActivity;
import com.cyratra.longhomeforuser.activity.StarRatingProcessActivity;
import com.cyratra.longhomeforuser.activity.StationOldActivity;
import com.cyratra.longhomeforuser.adapter.JobAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BannerBean;
import com.cyratra.longhomeforuser.model.JobBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class JobFragment extends Fragment {
    /**
     * UserInfo key whose value becomes the page title.
     */
    private static final String INSNAME = "ins_name";
    private SwipeRefreshLayout srl_refresh;
    private RecyclerView rv_content;
    /**
     * True only from a pull-to-refresh gesture until the next grid request ends, so the initial
     * load never touches the spinner.
     */
    private  boolean isRefresh;
    private JobAdapter jobAdapter;
    private List<String> data=new ArrayList<>();
    /**
     * The list handed to jobAdapter; initData refills this same object in place instead of
     * reassigning it.
     */
    private  List<JobBean> mDatas=new ArrayList<>();
    private UserInfo userInfo;
    private XBanner xbanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_job, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before setViews, which reads the title from it, and before initData, which reads
        // the institution id and role code.
        userInfo=new UserInfo(getActivity());
         setViews();
         // The banner and grid requests run independently; neither waits for the other.
         initBannerData();
         initData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // xbanner is assigned in setViews during onActivityCreated, which comes before onResume;
        // playback resumes on each return to the foreground and pauses in onStop.
        xbanner.startAutoPlay();//开始轮播
    }

    @Override
    public void onStop() {
        super.onStop();
        xbanner.stopAutoPlay();//结束轮播
    }

    /**
     * Requests banner entries with pubWay "11". On success it sets the banner's data, Cube
     * transition, image loader and click handler, and a refresh repeats all of this.
     */
    private void initBannerData(){
        OkGo.<JECHealthResponse<List<BannerBean>>>get(Urls.GetBannerList)
                .params("pubWay","11")
                .execute(new JsonCallback<JECHealthResponse<List<BannerBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<BannerBean>>> response) {
                           // This local list shadows the field named data; the click listener
                           // below reads from it, so a tapped position indexes the pages of this
                           // same response.
                           List<BannerBean> data=response.body().data;

                        xbanner.setBannerData(data);
                        xbanner.setPageTransformer(Transformer.Cube);// 设置过渡效果
                        xbanner.loadImage(new XBanner.XBannerAdapter() {
                            @Override
                            public void loadBanner(XBanner banner, Object model, View view, int position) {
                                // Each page's image comes from getXBannerUrl(); default_image is
                                // shown while loading and when loading fails.
                                Glide.with(getActivity()).load(((BannerBean) model).getXBannerUrl()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into((ImageView) view);
                            }
                        });





                        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                            @Override
                            public void onItemClick(XBanner banner, Object model, View view, int position) {

                                // Entries with an empty or null URL do nothing on tap; others open
                                // the in-app web page with the URL and the entry's type name as
                                // its title.
                                if (!TextUtils.isEmpty(data.get(position).getUrl())) {


                                    startActivity(new Intent(getActivity(), AgentWebHasTitleActivity.class)
                                            .putExtra("url", data.get(position).getUrl())
                                            .putExtra("title",  data.get(position).getAdv_type_name())
                                    );
                                }

                            }
                        });





                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<BannerBean>>> response) {
                        super.onError(response);
                    }
                });

    }

    private void setViews() {
        getView().findViewById(R.id.back).setVisibility(View.GONE);
        ((TextView) getView().findViewById(R.id.register_tv_title)).setText(userInfo.getStringInfo(INSNAME));
        xbanner = (XBanner) getView().findViewById(R.id.xbanner);
        srl_refresh = (SwipeRefreshLayout) getView().findViewById(R.id.srl_refresh);
        rv_content = (RecyclerView) getView().findViewById(R.id.rv_content);
        // Three columns; the lookup below gives every item a span of 1, so entries fill rows of
        // three, for example seven entries give rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        // Reloads both grid and banner; only the grid request stops the spinner, on success or on
        // error.
        srl_refresh.setOnRefreshListener(() -> {
            isRefresh = true;
            initData();
            initBannerData();
        });
        rv_content.setLayoutManager(manager);
        jobAdapter = new JobAdapter(mDatas);
        rv_content.setAdapter(jobAdapter);

       // Keys arrive from the server as strings, and a key not listed falls through with no
       // action. Where a key checks its tip, a non-empty tip is shown as a toast and the page is
       // not opened.
       jobAdapter.setOnItemClickListener((adapter, view, i) -> {

            switch (mDatas.get(i).getKey()) {
                // 每日自查
                case "101":
                    if (!TextUtils.isEmpty(mDatas.get(i).getTips())) {
                        ToastUtils.showShortToast(mDatas.get(i).getTips());
                    } else {
                        startActivity(new Intent(getActivity(), DailySelfInspectionActivity.class));
                    }
                    break;
                // 活动策划
                case "102":
                    // This key opens its page without checking the tip and passes a fixed title.
                    startActivity(new Intent(getActivity(), ActivityPlanningActivity.class).putExtra("title", "活动策划"));
                    break;
                // Keys 103, 105 and 109 open no page; a tap only shows their tip, if one is set.
                case "103":
                    if (!TextUtils.isEmpty(mDatas.get(i).getTips())) {
                        ToastUtils.showShortToast(mDatas.get(i).getTips());
                    }

                    break;
                // 用户满意度
                case "104":
                    if (!TextUtils.isEmpty(mDatas.get(i).getTips())) {
                        ToastUtils.showShortToast(mDatas.get(i).getTips());
                    } else {

                        // Passes the entry's link on to the rating page.
                        startActivity(new Intent(getActivity(), StarRatingProcessActivity.class).putExtra("link", mDatas.get(i).getLink()));
                    }
                    break;
                case "105":
                    if (!TextUtils.isEmpty(mDatas.get(i).getTips())) {
                        ToastUtils.showShortToast(mDatas.get(i).getTips());
                    }
                    break;

                //在站老人：
                case "106":
                    if (!TextUtils.isEmpty(mDatas.get(i).getTips())) {
                        ToastUtils.showShortToast(mDatas.get(i).getTips());
                    } else {
                        startActivity(new Intent(getActivity(), StationOldActivity.class));
                    }

                    break;
                //从业人员：
                case "107":
                    if (!TextUtils.isEmpty(mDatas.get(i).getTips())) {
                        ToastUtils.showShortToast(mDatas.get(i).getTips());
                    } else {
                        startActivity(new Intent(getActivity(), StaffRecordsActivity.class));
                    }
                    break;
                //运营费用：
                case "108":
                    if (!TextUtils.isEmpty(mDatas.get(i).getTips())) {
                        ToastUtils.showShortToast(mDatas.get(i).getTips());
                    } else {
                        startActivity(new Intent(getActivity(), AddOperatingExpensesActivity.class));
                    }

                    break;
                case "109":
                    if (!TextUtils.isEmpty(mDatas.get(i).getTips())) {
                        ToastUtils.showShortToast(mDatas.get(i).getTips());
                    }
                    break;
                //服务统计：
                case "110":

                    if (!TextUtils.isEmpty(mDatas.get(i).getTips())) {
                        ToastUtils.showShortToast(mDatas.get(i).getTips());
                    } else {
                        startActivity(new Intent(getActivity(), ServiceStatisticsActivity.class));
                    }
                    break;

                 //考勤打卡
                case "111":

                    if (!TextUtils.isEmpty(mDatas.get(i).getTips())) {
                        ToastUtils.showShortToast(mDatas.get(i).getTips());
                    } else {
                        startActivity(new Intent(getActivity(), ClockActivity.class));
                    }
                    break;


                //医生测量记录
                case "112":

                    if (!TextUtils.isEmpty(mDatas.get(i).getTips())) {
                        ToastUtils.showShortToast(mDatas.get(i).getTips());
                    } else {
                        startActivity(new Intent(getActivity(), DoctorMeasureRecordActivity.class));
                    }
                    break;


                //圈热度
                case "113":
                    if (!TextUtils.isEmpty(mDatas.get(i).getTips())) {
                        ToastUtils.showShortToast(mDatas.get(i).getTips());
                    }  else {
                        startActivity(new Intent(getActivity(),BlockHeatActivity.class));
                    }
                    break;
            }
        });
    }

    /**
     * Fetches the grid entries for the current user, institution id and role code;
     * tag(getActivity()) groups the request under the host activity in OkGo.
     */
    private void initData() {
        OkGo.<JECHealthResponse<List<JobBean>>>get(Urls.GetJobDataV2)
                .tag(getActivity())
                .params("userId", Urls.USER_ID)
                .params("insId", userInfo.getStringInfo("ins_id"))
                .params("role", userInfo.getStringInfo("role_code"))
                .execute(new JsonCallback<JECHealthResponse<List<JobBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<JobBean>>> response) {

                        // Only a refresh-triggered load stops the spinner, and the flag is cleared
                        // so later loads leave it alone.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // Replaces the entries instead of appending, so repeated refreshes never
                        // duplicate them; notifyDataSetChanged then redraws the whole grid.
                        mDatas.clear();
                        mDatas.addAll(response.body().data);
                        jobAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<JobBean>>> response) {
                        // On failure the spinner is still stopped and the previously loaded
                        // entries stay on screen.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                    }
                });
    }
}
