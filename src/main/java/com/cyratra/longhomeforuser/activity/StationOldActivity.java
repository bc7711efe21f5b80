/*
 * Shows a paged, searchable list of elders for the signed-in user's institution, with a header
 * that holds a grid of per-type counts and, only in mode "0", the bound measuring devices. Each
 * resume fetches the counts and page 1. A search action, a pull-to-refresh or a read from the
 * ID-card reader resets to page 1, and load-more steps the page forward. Bound devices are read
 * from SharedPreferences as MAC-to-type integers, replaced as SNDevice events arrive over
 * EventBus, removed through the unbind dialog and written back in onStop. When the ID-card reader
 * is among them, the SDK connection is started after the phone-state permission is granted, and
 * each card read becomes the search term.
 */
package com.cyratra.longhomeforuser.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.SnBindDeviceAdapter;
import com.cyratra.longhomeforuser.adapter.StationOldAdapter;
import com.cyratra.longhomeforuser.adapter.StationOldTypeAdapter;
import com.cyratra.longhomeforuser.dialog.DeleteDynamicDialog;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.model.StationOldBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sinocare.multicriteriasdk.MulticriteriaSDKManager;
import com.sinocare.multicriteriasdk.SnCallBack;
import com.sinocare.multicriteriasdk.bean.DeviceDetectionData;
import com.sinocare.multicriteriasdk.bean.SnDataIdCard;
import com.sinocare.multicriteriasdk.db.SharedPreferencesUtils;
import com.sinocare.multicriteriasdk.entity.BoothDeviceConnectState;
import com.sinocare.multicriteriasdk.entity.DeviceDetectionState;
import com.sinocare.multicriteriasdk.entity.SNDevice;
import com.sinocare.multicriteriasdk.utils.LogUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The adapter calls onLoadMoreRequested when the list scrolls near its end, which fetches the next
 * page of elders.
 */
public class StationOldActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String INSNAME = "ins_name";
    private RecyclerView rv_old;
    /**
     * Backing rows of stationAdapter; page 1 replaces them and later pages append to them.
     */
    private List<StationOldBean.StationItemOldBean> mDatas = new ArrayList<>();
    private SwipeRefreshLayout srl_refresh;
    private StationOldAdapter stationAdapter;
    /**
     * True while a pull-to-refresh request is pending; it keeps the current rows on screen instead
     * of showing the loading view, and either response callback clears it.
     */
    private boolean isRefresh;
    private StationOldTypeAdapter stationOldTypeAdapter;
    private List<PopBean> oldTypeList = new ArrayList<>();
    private EditText et_search_name;
    /**
     * Set when a page-1 request fails and cleared by any success; while set, load-more reports
     * failure instead of fetching.
     */
    private boolean isErr;
    private View notDataView;
    /**
     * Total from the last successful reply, compared with page to decide whether load-more ends.
     */
    private int total;
    /**
     * Current 1-based page; each request asks for 10 rows.
     */
    private int page = 1;
    /**
     * Search term sent as the name parameter; kept in sync by the text watcher and overwritten by
     * card reads.
     */
    private String name = "";
    /**
     * From the intent; may be null, and every check uses "selectElder".equals(type), so null is
     * handled.
     */
    private String type = "";
    /**
     * "0" unless the intent carries a non-empty value; only "0" builds, loads and saves the device
     * section.
     */
    private String choose = "0";
    private SnBindDeviceAdapter snDeviceAdapter;
    private LinearLayout ll_open_or_close;
    private TextView tv_open_or_close;
    /**
     * Whether the device list is expanded to show every bound device or collapsed to the first.
     */
    private boolean isOpen;
    private ImageView iv_open_or_close;
    /**
     * Every bound device; onMessageEventMain keeps at most one entry per type and per MAC.
     */
    public ArrayList<SNDevice> list = new ArrayList<>();
    /**
     * Data shown by snDeviceAdapter: a copy of list when expanded, else only list's first entry.
     */
    private ArrayList<SNDevice> bindVisiableList = new ArrayList<>();
    /**
     * Last handled connect state per MAC, so repeated reports of the same state raise no second
     * toast.
     */
    public Map<String, BoothDeviceConnectState> stateHashMap = new HashMap<>();
    /**
     * Whether any bound device is the ID-card reader; once true, newly added devices no longer
     * restart the connection.
     */
    private boolean isBindIdcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_old);
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            if (!TextUtils.isEmpty(getIntent().getStringExtra("choose"))) {
                choose = getIntent().getStringExtra("choose");
            }
        }
        EventUtil.register(this);
        initView();
        // initView must run first because initData and initBlueTooth use snDeviceAdapter and the
        // toggle views, which initView creates only in mode "0".
        if ("0".equals(choose)) {
            initData();
            initBlueTooth();
        }
    }

    /**
     * Rebuilds the bound devices from SharedPreferences in the MAC-to-type form onStop writes;
     * only Integer values count, e.g. {"AA:BB": 3} yields new SNDevice(3, "AA:BB").
     */
    private void initData() {
        Map<String, ?> map = SharedPreferencesUtils.getAll(this);
        Set<String> keys = map.keySet();
        for (String key : keys) {
            Object value = map.get(key);
            if (value instanceof Integer) {
                int type = (int) value;
                list.add(new SNDevice(type, key));
            }
        }
        // Starts collapsed, so only the first device is visible.
        if (list.size() > 0) {
            bindVisiableList.add(list.get(0));
            snDeviceAdapter.notifyDataSetChanged();
        }
        // The expand toggle is shown only when there is more than one device to hide.
        if (list.size() > 1) {
            ll_open_or_close.setVisibility(View.VISIBLE);
        } else {
            ll_open_or_close.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread for every SNDevice posted on the bus, at priority 1.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(SNDevice snDevice) {
        // Replace any bound device of the same type or with the same MAC
        for (Iterator<SNDevice> iterator = list.iterator(); iterator.hasNext(); ) {
            SNDevice device = iterator.next();
            if (device.getType() == snDevice.getType()  || device.getMac().equals(snDevice.getMac())) {
                iterator.remove();
            }
        }
        // The new device goes to the end, so the collapsed view keeps showing the current first
        // entry unless the loop removed it.
        list.add(snDevice);
        if (isOpen) {
            bindVisiableList.clear();
            bindVisiableList.addAll(list);
        } else {
            bindVisiableList.clear();
            bindVisiableList.add(list.get(0));
        }
        snDeviceAdapter.notifyDataSetChanged();

        // With a single device there is nothing to expand, so the toggle is hidden.
        if (list.size() > 1) {
            ll_open_or_close.setVisibility(View.VISIBLE);
        } else {
            ll_open_or_close.setVisibility(View.GONE);
        }

        if (!isBindIdcard) {
            initBlueTooth();
        }
    }

    /**
     * Does nothing without devices; connects only if one device's description matches the reader
     * string, and never resets isBindIdcard to false.
     */
    private void initBlueTooth() {
        if (list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDesc().equals("身份证读卡器")) {
                isBindIdcard = true;
            }
        }
        if (isBindIdcard) {
            // READ_PHONE_STATE must be granted before connecting; a refusal shows a toast and
            // leaves the devices unconnected.
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        //获取权限成功回调接口
                        startConnect();
                    } else {
                        Toast.makeText(StationOldActivity.this, "请先给设备赋权限", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Hands the whole bound list to the SDK; the callbacks act only on the ID-card reader.
     */
    private  void startConnect(){
        MulticriteriaSDKManager.startConnect(list,false, new SnCallBack() {
            @Override
            public void onDataComing(SNDevice snDevice, DeviceDetectionData data) {//数据接收
                LogUtils.d("onDataComing","onDataComing: ------snDevice---"+snDevice.toString());
                LogUtils.d("onDataComing","onDataComing: -----data----"+data);
                    // A card read becomes the search term and reloads from page 1; setText also
                    // runs the watcher, which stores the trimmed text, and the next line then
                    // stores the number as read.
                    if (snDevice.getDesc().equals("身份证读卡器")) {
                        SnDataIdCard snDataIdCard = data.getSnDataIdCard();
                        et_search_name.setText(snDataIdCard.getIdCard());
                        name = snDataIdCard.getIdCard();
                        page = 1;
                        httpStationOldList(page);
                    }
            }

            @Override
            public void onDeviceStateChange(SNDevice snDevice, BoothDeviceConnectState boothDeviceConnectState) {//状态变化
                LogUtils.d("onDeviceStateChange","onDeviceStateChange: -----snDevice----"+snDevice.toString()+"11state:"+boothDeviceConnectState.getmState());
                // Only states 0 and 2 are handled; a repeat of the state already recorded for the
                // same MAC returns early, so the toast shows only when the state changes.
                if (boothDeviceConnectState.getmState() == 0 || boothDeviceConnectState.getmState() == 2) {
                    BoothDeviceConnectState beforeState = stateHashMap.get(snDevice.getMac());
                    if (beforeState != null && beforeState.getmState() == boothDeviceConnectState.getmState()) {
                        return;
                    }
                    stateHashMap.put(snDevice.getMac(), boothDeviceConnectState);
                    if (snDevice.getDesc().equals("身份证读卡器")) {
                        ToastUtils.showShortToast("身份证读卡器 (" + boothDeviceConnectState.getDesc() + ")");
                    }
                }
            }

            @Override
            public void onDetectionStateChange(SNDevice snDevice, DeviceDetectionState deviceDetectionState) {
                // Every listed detection status is ignored, and others fall through with no
                // action.
                switch (deviceDetectionState.getStatus()) {
                    case STATE_TIME_SET_SUCCESS:
                        break;
                    case STATE_TIME_SET_FAI:
                        break;
                    case STATE_CLEAN_HISTORY_DATA_SUCCESS:
                        break;
                    case STATE_CLEAN_HISTORY_DATA_FAIL:
                        break;
                    case STATE_NO_HISTORY_DATA:
                        break;
                    case STATE_NO_HISTORY_DATA_FAIL:
                        break;
                }
            }
        });
        MulticriteriaSDKManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
        // Lets go of the devices that startConnect connected.
        MulticriteriaSDKManager.disConectDevice(list);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only mode "0" loads the bound devices, so only it writes them back.
        if (!"0".equals(choose)) {
            return;
        }
        // The whole preferences file is cleared first so unbound devices are not restored, then
        // each device is stored as MAC to type, e.g. "AA:BB" to 3, the form initData reads back.
        SharedPreferencesUtils.clear(this);
        Map<String, Object> map = new HashMap<>();
        for (SNDevice device : list) {
            map.put(device.getMac(), device.getType());
        }
        SharedPreferencesUtils.putMap(map, this);
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("站点老人档案");
        ImageView iv_right = (ImageView) findViewById(R.id.iv_right);
        // The second check below overrides this one, so the add button shows only when
        // Urls.CanEdit is true and type is not "selectElder".
        if ("selectElder".equals(type)) {
            iv_right.setVisibility(View.GONE);
        } else {
            iv_right.setVisibility(View.VISIBLE);
        }

        if (!Urls.CanEdit || "selectElder".equals(type)) {
            iv_right.setVisibility(View.GONE);
        } else {
            iv_right.setVisibility(View.VISIBLE);
        }

        iv_right.setBackgroundResource(R.mipmap.add_date);
        iv_right.setOnClickListener(v -> startActivity(new Intent(StationOldActivity.this, AddOldDataWayActivity.class)));

        // The header becomes the first row of the elder list, so the search box, device section
        // and type grid scroll with it.
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_doctor_station_old_header, null);

        LinearLayout lL_bind = headView.findViewById(R.id.lL_bind);
        if ("0".equals(choose)) {
            lL_bind.setVisibility(View.VISIBLE);
            RecyclerView rv_device_list = headView.findViewById(R.id.rv_device_list);
            // Vertical scrolling is turned off so the nested device list lays out fully inside the
            // header instead of scrolling on its own.
            rv_device_list.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            View notDataView = getLayoutInflater().inflate(R.layout.no_device_view, (ViewGroup) rv_device_list.getParent(), false);
            snDeviceAdapter = new SnBindDeviceAdapter(bindVisiableList);
            snDeviceAdapter.setEmptyView(notDataView);
            rv_device_list.setAdapter(snDeviceAdapter);
            snDeviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the unbind icon opens the confirmation dialog.
                    if (view.getId() == R.id.iv_unbind) {
                        new DeleteDynamicDialog(StationOldActivity.this, "确定删除" + snDeviceAdapter.getItem(position).getDesc() + "吗？") {
                            @Override
                            public void ok() {
                                dismiss();
                                // When expanded the visible data matches list row for row, and
                                // when collapsed only position 0 is visible, so the same index
                                // removes the device from both.
                                list.remove(position);
                                snDeviceAdapter.getData().remove(position);
                                // Expanded with one or no device left: collapse and hide the
                                // toggle, since the visible data already equals list.
                                if (isOpen) {
                                    if (list.size() <= 1) {
                                        isOpen = false;
                                        tv_open_or_close.setText("展开");
                                        iv_open_or_close.setImageResource(R.mipmap.device_open);
                                        ll_open_or_close.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Collapsed: refill the visible slot with the new first device
                                    // and show the toggle only if more than one remain.
                                    if (list.size() >= 1) {//保证列表一直有一个顶层Item
                                        bindVisiableList.clear();
                                        bindVisiableList.add(list.get(0));
                                        tv_open_or_close.setText("展开");
                                        iv_open_or_close.setImageResource(R.mipmap.device_open);
                                        ll_open_or_close.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
                                    }
                                }
                                snDeviceAdapter.notifyDataSetChanged();
                                // Recomputes isBindIdcard from the remaining devices; the loop
                                // stops at the first reader, e.g. [reader, meter] gives true, and
                                // [meter] or an empty list gives false.
                                if (list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getDesc().equals("身份证读卡器")) {
                                            isBindIdcard = true;
                                            break;
                                        } else {
                                            isBindIdcard = false;
                                        }
                                    }
                                } else {
                                    isBindIdcard = false;
                                }
                            }
                        }.show();
                    }
                }
            });
            LinearLayout ll_bind_device = headView.findViewById(R.id.ll_bind_device);
            ll_bind_device.setOnClickListener(v -> {
                // Opens the binding screen with request code 666.
                startActivityForResult(new Intent(this, BindNewDeviceActivity.class), 666);
            });

            ll_open_or_close = headView.findViewById(R.id.ll_open_or_close);
            tv_open_or_close = headView.findViewById(R.id.tv_open_or_close);
            iv_open_or_close = headView.findViewById(R.id.iv_open_or_close);
            // Flips between every device and the first one; the toggle is only visible with more
            // than one device, so list.get(0) exists when collapsing.
            ll_open_or_close.setOnClickListener(v -> {
                isOpen = !isOpen;
                if (isOpen) {
                    tv_open_or_close.setText("收起");
                    iv_open_or_close.setImageResource(R.mipmap.device_close);
                    bindVisiableList.clear();
                    bindVisiableList.addAll(list);
                } else {
                    tv_open_or_close.setText("展开");
                    iv_open_or_close.setImageResource(R.mipmap.device_open);
                    bindVisiableList.clear();
                    bindVisiableList.add(list.get(0));
                }
                snDeviceAdapter.notifyDataSetChanged();
            });
        }

        RecyclerView rv_old_type = headView.findViewById(R.id.rv_old_type);
        // Three equal columns, every count item taking a single span.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rv_old_type.setLayoutManager(gridLayoutManager);
        stationOldTypeAdapter = new StationOldTypeAdapter(oldTypeList);
        rv_old_type.setAdapter(stationOldTypeAdapter);

        rv_old = findViewById(R.id.rv_old);
        rv_old.setLayoutManager(new LinearLayoutManager(this));
        stationAdapter = new StationOldAdapter(mDatas);
        stationAdapter.addHeaderView(headView);
        // Load-more scrolling is watched on rv_old and requests the next page through
        // onLoadMoreRequested.
        stationAdapter.setOnLoadMoreListener(this, rv_old);
        stationAdapter.setNotDoAnimationCount(8);
        stationAdapter.setPreLoadNumber(8);
        stationAdapter.setType(type);
        // Shown when a search returns no elders or a request fails.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_old.getParent(), false);
        rv_old.setAdapter(stationAdapter);
        // The adapter is told the mode only when it is not the default "0".
        if (!"0".equals(choose)) {
            stationAdapter.setChoose(choose);
        }

        srl_refresh = findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        // Marks the request as a refresh so httpStationOldList keeps the old rows until the reply
        // arrives.
        srl_refresh.setOnRefreshListener(() -> {
            isRefresh = true;
            page = 1;
            httpStationOldList(page);
        });

        et_search_name = headView.findViewById(R.id.et_search_name);
        et_search_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable etSearch) {
                // An empty box clears the filter, so the next search lists every elder.
                if (etSearch.length() > 0) {
                    name = etSearch.toString().trim();
                } else {
                    name = "";
                }
            }
        });
        et_search_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action fetches; typing alone just updates name, and
                // returning false lets default handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search_name);
                    page = 1;
                    httpStationOldList(page);
                }
                return false;
            }
        });
    }

    /**
     * The page argument shadows the field, so the callbacks compare it with the field to tell
     * whether their reply is still current.
     */
    private void httpStationOldList(int page) {
        // A new search (not a refresh) clears the rows at once and shows the loading view until
        // the reply.
        if (page == 1 && !isRefresh) {
            stationAdapter.getData().clear();
            stationAdapter.notifyDataSetChanged();
            stationAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_old.getParent());
        }
        OkGo.<JECHealthResponse<StationOldBean>>get(Urls.GetStationOldList)
                .params("insId", new UserInfo(StationOldActivity.this).getStringInfo("ins_id"))
                .params("name", name)
                .params("page", page)
                .params("rows", "10")
                .execute(new JsonCallback<JECHealthResponse<StationOldBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<StationOldBean>> response) {
                        isErr = false;
                        // Stored before the page check so load-more can compare against it even
                        // for an empty result.
                        total = response.body().data.getTotal();
                        if (page == 1) {
                            stationAdapter.getData().clear();
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page shows the no-data view and returns, skipping the
                            // final notify.
                            if (response.body().data.getMember().size() == 0) {
                                stationAdapter.getData().clear();
                                stationAdapter.notifyDataSetChanged();
                                stationAdapter.setEmptyView(notDataView);
                                return;
                            } else {
                                stationAdapter.setNewData(response.body().data.getMember());
                            }

                        } else {
                            // A reply for a page other than the current one is stale and dropped.
                            if (page != StationOldActivity.this.page) {
                                return;
                            }
                            stationAdapter.addData(response.body().data.getMember());
                            stationAdapter.loadMoreComplete();
                        }
                        stationAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<StationOldBean>> response) {
                        super.onError(response);
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // A failed first page makes the next load-more report failure and reset to
                        // page 1 instead of fetching; a failed later page steps back for a retry.
                        if (page == 1) {
                            isErr = true;
                        } else if (page == StationOldActivity.this.page) {
                            StationOldActivity.this.page--;
                            stationAdapter.loadMoreFail();
                        }
                        // The no-data view appears only when there are no rows, so a failed later
                        // page keeps the loaded rows visible.
                        stationAdapter.setEmptyView(notDataView);
                        stationAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Every return to the screen, for example from the add-elder screen, reloads the counts and
     * restarts at page 1 with the current search term.
     */
    @Override
    public void onResume() {
        super.onResume();
        initStationTypeCount();
        page = 1;
        httpStationOldList(page);
    }

    /**
     * Fetches counts for the institution and role; the rows are copied into oldTypeList so the
     * adapter keeps the same list instance.
     */
    private void initStationTypeCount() {
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetStationOldCount)
                .params("insId", new UserInfo(StationOldActivity.this).getStringInfo("ins_id"))
                .params("role", new UserInfo(StationOldActivity.this).getStringInfo("role_code"))
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                        oldTypeList.clear();
                        oldTypeList.addAll(response.body().data);
                        stationOldTypeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, load-more resets to page 1 and shows failure instead of
        // requesting page 2.
        if (isErr) {
            page = 1;
            stationAdapter.loadMoreFail();
            stationAdapter.setEmptyView(notDataView);
            return;
        }
        // Ends loading when page has reached total; e.g. page 2 with total 5 requests page 3,
        // while page 5 with total 5 stops.
        if (page >= total) {
            stationAdapter.loadMoreEnd(false);

        } else {
            page += 1;
            httpStationOldList(page);
        }
    }
}
