/*
 * Lists the current institution's visit registrations in pages of 10 with load-more scrolling.
 * page and totalPage hold the paging state: initData fetches the current page, replacing the
 * adapter's content for page 1 and appending for later pages. onLoadMoreRequested either advances
 * page and fetches again or tells the adapter there is no more.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.RegistrationAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.RegistrationBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class RegistrationRecordActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * 1-based page to request; it is raised before a load-more fetch and lowered again if that
     * fetch fails.
     */
    private int page = 1;
    /**
     * Taken from the response's total field and compared against page to decide whether more pages
     * exist.
     */
    private int totalPage = 1;
    private boolean isErr;
    private boolean isRefresh;
    private View notDataView;
    private RegistrationAdapter registrationAdapter;
    private RecyclerView rv_content;
    private  List<RegistrationBean.MemberBean> mdata = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_record);
        initView();
        initData();
    }

    private void initData() {
        // A first-page load empties the list and shows the loading layout as the empty view while
        // the request runs.
        if (page == 1) {
            registrationAdapter.getData().clear();
            registrationAdapter.notifyDataSetChanged();
        }
        registrationAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_content.getParent());
       OkGo.<JECHealthResponse<RegistrationBean>>get(Urls.ListVisit)
               .params("page", page + "")
               .params("rows", 10 + "")
               .params("insId", new UserInfo(this).getStringInfo("ins_id"))
               .execute(new JsonCallback<JECHealthResponse<RegistrationBean>>() {
                   @Override
                   public void onSuccess(Response<JECHealthResponse<RegistrationBean>> response) {
                       isErr = false;
                       // totalPage is refreshed on every successful response, so a changed count
                       // takes effect on the next load-more check.
                       totalPage = response.body().data.getTotal();
                       if (page == 1) {
                           if (isRefresh) {
                               isRefresh = false;
                           }

                           // An empty first page switches the empty view to notDataView and
                           // returns before the final notifyDataSetChanged.
                           if (response.body().data.getMember().size() == 0) {
                               registrationAdapter.getData().clear();
                               registrationAdapter.notifyDataSetChanged();
                               registrationAdapter.setEmptyView(notDataView);
                               return;
                           }

                           registrationAdapter.setNewData(response.body().data.getMember());
                       } else {
                           // Later pages are appended and the load-more footer is reset so further
                           // loads can trigger.
                           registrationAdapter.addData(response.body().data.getMember());
                          registrationAdapter.loadMoreComplete();
                       }
                       registrationAdapter.notifyDataSetChanged();
                   }

                   @Override
                   public void onError(Response<JECHealthResponse<RegistrationBean>> response) {
                       super.onError(response);
                       // Rolling back keeps the page number in step with the data shown. Example:
                       // loading page 3 fails, page returns to 2, and the next load-more asks for
                       // page 3 again.
                       if (page > 1) {
                           page--;
                           registrationAdapter.loadMoreFail();
                       }
                   }
               });
    }

    private void initView() {
        Button btn_back = findViewById(R.id.back);
        btn_back.setOnClickListener(view -> finish());
        TextView tv_title = findViewById(R.id.register_tv_title);
        tv_title.setText("登记表记录");
        rv_content = findViewById(R.id.rv_content);
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_content.getParent(), false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(layoutManager);
        registrationAdapter = new RegistrationAdapter(mdata);
        // Load-more is bound to rv_content and, with a preload number of 8, fires when 8 items
        // remain before the end.
        registrationAdapter.setOnLoadMoreListener(this, rv_content);
        registrationAdapter.setNotDoAnimationCount(8);
        registrationAdapter.setPreLoadNumber(8);
        rv_content.setAdapter(registrationAdapter);
    }

    @Override
    public void onLoadMoreRequested() {
        if (isErr) {
            page = 1;
            registrationAdapter.loadMoreFail();
            registrationAdapter.setEmptyView(notDataView);
            return;
        }
        // Example: with totalPage 3 and page 3 no request is made and loading ends; with page 2
        // the page becomes 3 and initData fetches it.
        if (page >= totalPage) {
            registrationAdapter.loadMoreEnd(false);
        } else {
            page++;
            initData();
        }
    }
}
