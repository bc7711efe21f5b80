/*
 * Lists the elders of the signed-in user's institution. The adapter starts empty, and the
 * ListElderly request, sent with the locally stored ins_id, then replaces its data. The launch
 * extra "type" chooses both the title and whether a tapped row ends the screen with a result.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.ContactAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ElderlyBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The station's elders by pinyin letter. Opened for a result (ReleaseDynamicActivity), a tapped
 * elder goes back as result 666 with "id" and "name"; with type "home" the list shows leave
 * status and calls an elder's contacts.
 */
public class AddElderlyActvity extends BaseActivity {
    /**
     * This is a custom result code, not RESULT_OK, so the caller must check for 666 before reading
     * the chosen elder.
     */
    private static final int RESULT_ADD = 666;
    private ContactAdapter contactAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_new_device);
        String type = getIntent().getStringExtra("type");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("home".equals(type) ? "老人通讯录" : "选择老人");
        RecyclerView rv_content = findViewById(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        contactAdapter = new ContactAdapter(this, new ArrayList<>());
        contactAdapter.setType(type);
        contactAdapter.setItemClickListener((position, userId, name) -> {
            // In home mode a tap returns nothing and the screen stays open.
            if (!"home".equals(type)) {
                setResult(RESULT_ADD, new Intent().putExtra("id", userId).putExtra("name", name));
                finish();
            }
        });
        rv_content.setAdapter(contactAdapter);
        httpElderly();
    }

    private void httpElderly() {
        // The request is tagged with this activity so it can be cancelled by tag, and its only
        // parameter is the stored ins_id.
        OkGo.<JECHealthResponse<List<ElderlyBean>>>get(Urls.ListElderly)
                .tag(this)
                .params("insId", new UserInfo(this).getStringInfo("ins_id"))
                .execute(new JsonCallback<JECHealthResponse<List<ElderlyBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ElderlyBean>>> response) {
                        // The whole list is replaced with the response, and then a full redraw is
                        // requested explicitly.
                        contactAdapter.setData(response.body().data);
                        contactAdapter.notifyDataSetChanged();
                    }
                });
    }
}
