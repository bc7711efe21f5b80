package com.cyratra.longhomeforuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.longhomeforuser.activity.AddOldDataActivity;
import com.cyratra.longhomeforuser.activity.AddOldDataWayActivity;
import com.cyratra.longhomeforuser.activity.StationOldActivity;
import com.cyratra.longhomeforuser.server.PlatformServer;
import com.google.gson.JsonObject;
import com.sinocare.multicriteriasdk.db.SharedPreferencesUtils;
import com.sinocare.multicriteriasdk.entity.SNDevice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** D1–D7: station elders, their files, surveys, dining and health charts. */
@Config(qualifiers = "w400dp-h2000dp")
public class ElderTest extends AppRun {

    /** The first shown view under root whose text is text, or null. */
    private static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the list row (or else the view) showing text, as a finger would. */
    private static void tapText(View root, String text) {
        idle(Duration.ofSeconds(1));
        View v = find(root, text);
        if (v == null) {
            dump(root, "");
        }
        assertTrue("no " + text, v != null);
        while (!(v.getParent() instanceof RecyclerView) && !v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        assertTrue(v.performClick());
        idle(Duration.ofMillis(100));
    }

    private static void dump(View v, String ind) {
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight()
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "")
                + (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null ? " items=" + ((RecyclerView) v).getAdapter().getItemCount() : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), ind + "  ");
            }
        }
    }

    /** Lets requests in flight answer (about 1.5 s). */
    private static void settle() {
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Picks text in the pop-up list on top. */
    private static void pick(String text) {
        settle();
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    /** Opens the station elders' list from the workbench tile. */
    private static Activity stationElders() {
        Activity home = login("13800000001");
        waitFor(() -> find(home.findViewById(R.id.rv_home), "站点老人") != null);
        tapText(home.findViewById(R.id.rv_home), "站点老人");
        Activity list = next(home);
        waitFor(() -> find(list.findViewById(R.id.rv_old), "刘秀英") != null);
        return list;
    }

    private static List<JsonObject> elders(String name) {
        List<JsonObject> out = PlatformServer.records("elder");
        out.removeIf(e -> !name.equals(e.get("name").getAsString()));
        return out;
    }

    @Test
    public void browseSearchAndPickStationElders() {
        Activity list = stationElders();
        View rv = list.findViewById(R.id.rv_old);
        assertTrue(find(rv, "陈桂兰") != null && find(rv, "王建国") != null);
        EditText search = list.findViewById(R.id.et_search_name);
        search.setText("王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> find(rv, "刘秀英") == null && find(rv, "王建国") != null);
        idle(Duration.ofSeconds(1));
        assertTrue(find(rv, "陈桂兰") == null);
        list.finish();

        // a bound device stays bound when another screen borrows the list to pick an elder
        SNDevice.feedDeviceKind(5, "身份证读卡器", "SH-IDR", "BLE");
        SharedPreferencesUtils.putMap(Collections.singletonMap("AA:BB:CC:00:11:22", 5), RuntimeEnvironment.getApplication());
        ActivityController<StationOldActivity> c = Robolectric.buildActivity(StationOldActivity.class,
                intent(StationOldActivity.class).putExtra("choose", "1")).setup();
        Activity picker = c.get();
        waitFor(() -> find(picker.findViewById(R.id.rv_old), "陈桂兰") != null);
        tapText(picker.findViewById(R.id.rv_old), "陈桂兰");
        assertTrue(picker.isFinishing());
        assertEquals(3, shadowOf(picker).getResultCode());
        assertEquals("2002", shadowOf(picker).getResultIntent().getStringExtra("userId"));
        c.pause().stop().destroy();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Activity again = open(intent(StationOldActivity.class));
        waitFor(() -> find(again.findViewById(R.id.rv_old), "陈桂兰") != null);
        assertTrue(find(again.findViewById(R.id.rv_old), "MAC:AA:BB:CC:00:11:22") != null);
    }

    @Test
    public void createElderArchive() {
        Activity list = stationElders();
        tap(list, R.id.iv_right);
        Activity way = next(list);
        tap(way, R.id.ll_build_file);
        Activity add = next(way);
        assertEquals(AddOldDataActivity.class, add.getClass());
        type(add, R.id.et_name, "黄志强");
        type(add, R.id.et_card_num, "430102195001010017");
        type(add, R.id.et_phone_num, "13911112222");
        settle();
        tap(add, R.id.rl_sex);
        pick("男");
        tap(add, R.id.bt_set);
        toast("请输入必填项");
        tap(add, R.id.rl_old_type);
        pick("高龄老人");
        tap(add, R.id.rl_is_blank_type);
        pick("是");
        tap(add, R.id.rl_address);
        pick("湖南省");
        pick("长沙市");
        pick("芙蓉区");
        pick("文艺路街道");
        pick("燕山街社区");
        assertEquals("湖南省 - 长沙市 - 芙蓉区 - 文艺路街道 - 燕山街社区", ((TextView) add.findViewById(R.id.tv_address)).getText().toString());
        type(add, R.id.et_home_address, "燕山街8号");
        tap(add, R.id.bt_set);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        JsonObject e = elders("黄志强").get(0);
        assertEquals("1001", e.get("ins_id").getAsString());
        assertEquals("4", e.get("type_alias").getAsString());
        assertEquals("430102001002", e.get("region_id").getAsString());
        assertEquals("1", e.get("sex").getAsString());
    }
}
