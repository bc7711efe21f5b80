/*
 * Shows a vertical list of ledger entries fetched from Urls.GetLedgerList. The request is filtered
 * by the user's stored role code only when that code is "15" or "16"; otherwise an empty role is
 * sent. onActivityCreated reads the role, builds the list and then loads it, and the response
 * replaces the adapter's backing list in place.
 */
package com.cyratra.longhomeforuser.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.LedgerAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.LedgerBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class FragmentLedger extends Fragment {
    private LedgerAdapter ledgerAdapter;
    /**
     * The adapter is built on this list, so loads must change it in place rather than replace it.
     */
    private List<LedgerBean> mList = new ArrayList<>();
    private UserInfo userInfo;
    /**
     * Stays empty unless the stored role_code is "15" or "16"; for example, a stored "12" still
     * sends role as an empty string.
     */
    private String role = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ledger, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userInfo = new UserInfo(getActivity());
        if ("16".equals(userInfo.getStringInfo("role_code")) || "15".equals(userInfo.getStringInfo("role_code"))) {
            role = userInfo.getStringInfo("role_code");
        }
        // initView must run first, because the response callback calls
        // ledgerAdapter.notifyDataSetChanged.
        initView();
        initData();
    }

    private void initData() {
        // No tag is set, so this request cannot be cancelled by tag like the home requests.
        OkGo.<JECHealthResponse<List<LedgerBean>>>get(Urls.GetLedgerList)
                .params("role", role).execute(new JsonCallback<JECHealthResponse<List<LedgerBean>>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<List<LedgerBean>>> response) {
                // Clear and then addAll, so the list shows only the latest response.
                mList.clear();
                mList.addAll(response.body().data);
                ledgerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<JECHealthResponse<List<LedgerBean>>> response) {
                // Only the base error handling runs; the list keeps whatever it showed before.
                super.onError(response);
            }
        });
    }

    private void initView() {
        RecyclerView rv_content = getView().findViewById(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        ledgerAdapter = new LedgerAdapter(mList);
        rv_content.setAdapter(ledgerAdapter);
    }

}
