package com.cyratra.longhomeforuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.longhomeforuser.activity.ActivityPlanningActivity;
import com.cyratra.longhomeforuser.activity.AddActActivity;
import com.cyratra.longhomeforuser.server.PlatformServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** F1–F7: planning, recording and posting activities, as the station's staff (13800000001). */
public class ActivityPlanTest extends AppRun {

    /** Logs in and opens a tab of the station workbench (0 Home2, 1 Task, 2 Ledger). */
    private static Activity tab(String phone, int i) {
        Activity home = login(phone);
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.viewpagertab)).getChildAt(0);
        assertTrue(strip.getChildAt(i).performClick());
        idle(Duration.ofSeconds(1));
        return home;
    }

    private static Activity follow(Activity from, int id) {
        tap(from, id);
        Activity a = next(from);
        idle(Duration.ofSeconds(1));
        return a;
    }

    /** Taps row i of the list in the popup window shown last. */
    private static void pickPopup(int i) {
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rv = pw.getContentView().findViewById(R.id.rv_content);
        idle(Duration.ofMillis(500));
        assertTrue(rv.findViewHolderForAdapterPosition(i).itemView.performClick());
        idle(Duration.ofMillis(100));
    }

    /** Taps a date field and confirms that day in the date picker it opens. */
    private static void pickDate(View field, int y, int m, int d) {
        assertTrue(field.performClick());
        idle(Duration.ofMillis(100));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(y, m - 1, d);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofMillis(100));
    }

    private static void set(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static JsonObject activity(String title) {
        for (JsonObject o : PlatformServer.records("activity")) {
            if (title.equals(o.get("activity_title").getAsString())) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void planActivityInFourSteps() throws Exception {
        Activity task = tab("13800000001", 1);
        Activity plans = follow(task, R.id.ll_activity_planning);
        assertEquals(ActivityPlanningActivity.class, plans.getClass());
        Activity add = follow(plans, R.id.iv_right);
        assertEquals(AddActActivity.class, add.getClass());

        tap(add, R.id.bt_next);
        toast("请输入必填项");
        type(add, R.id.et_act_theme, "重阳节登高");
        tap(add, R.id.rl_act_type);
        pickPopup(1);
        tap(add, R.id.rl_act_attr);
        pickPopup(3);
        type(add, R.id.et_act_location, "岳麓山");
        type(add, R.id.et_act_object, "站点老人");
        type(add, R.id.et_sponsor, "社区");
        type(add, R.id.et_principal, "吴丽");
        pickDate(add.findViewById(R.id.tv_act_start_time), 2026, 10, 18);
        pickDate(add.findViewById(R.id.tv_act_end_time), 2026, 10, 19);
        screenshot(add, "f1-info");
        tap(add, R.id.bt_next);
        idle(Duration.ofSeconds(1));

        // two stages, the second with a staff member in charge
        tap(add, R.id.iv_add_flow);
        ViewGroup flows = add.findViewById(R.id.ll_act_flow);
        assertEquals(2, flows.getChildCount());
        set(flows.getChildAt(0), R.id.et_act_part_name, "集合");
        set(flows.getChildAt(0), R.id.et_act_need_time, "30");
        set(flows.getChildAt(1), R.id.et_act_part_name, "登山");
        set(flows.getChildAt(1), R.id.et_act_need_time, "90");
        set(flows.getChildAt(1), R.id.et_act_materials, "拐杖");
        assertTrue(flows.getChildAt(1).findViewById(R.id.rl_act_staff).performClick());
        pickPopup(0);
        screenshot(add, "f1-flow");
        tap(add, R.id.bt_next);
        idle(Duration.ofSeconds(1));

        tap(add, R.id.iv_add_budget);
        ViewGroup funds = add.findViewById(R.id.ll_act_budget);
        set(funds.getChildAt(0), R.id.et_act_props, "矿泉水");
        set(funds.getChildAt(0), R.id.et_act_props_amount, "20");
        set(funds.getChildAt(0), R.id.et_act_price, "2");
        set(funds.getChildAt(1), R.id.et_act_props, "重阳糕");
        set(funds.getChildAt(1), R.id.et_act_props_amount, "10");
        set(funds.getChildAt(1), R.id.et_act_price, "15.5");
        idle(Duration.ofMillis(200));
        assertEquals("总计 ￥195.00", ((TextView) add.findViewById(R.id.tv_tatol)).getText().toString());
        screenshot(add, "f1-budget");
        tap(add, R.id.bt_next);
        idle(Duration.ofSeconds(1));

        assertEquals("立即发布", ((TextView) add.findViewById(R.id.bt_next)).getText().toString());
        type(add, R.id.et_risk_control, "备急救药品");
        tap(add, R.id.bt_next);
        toast("发布成功");
        assertTrue(add.isFinishing());

        JsonObject a = activity("重阳节登高");
        System.out.println("F1 stored " + a);
        assertEquals("2", a.get("type_alias").getAsString());
        assertEquals("4", a.get("prop").getAsString());
        assertEquals("2026-10-18", a.get("start_time").getAsString());
    }
}
