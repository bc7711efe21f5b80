package com.cyratra.longhomeforuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyratra.longhomeforuser.server.PlatformServer;
import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** E1–E9: the station's ledgers, from the Ledger tab (role 3, station) or the Job tiles (role 16). */
public class LedgerTest extends AppRun {

    /** Logs in as the station's staff (role 3, ins_type "1"), opens the Ledger tab and taps the entry. */
    private static Activity ledger(String entry) {
        Activity home = login("13800000001");
        ((SmartTabLayout) home.findViewById(R.id.viewpagertab)).getTabAt(2).performClick();
        idle(Duration.ofSeconds(1));
        waitFor(() -> find(home.getWindow().getDecorView(), entry) != null);
        assertTrue(find(home.getWindow().getDecorView(), entry).performClick());
        return next(home);
    }

    /** The first shown view whose text is exactly text, or null. */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static View waitText(View root, String text) {
        waitFor(() -> {
            idle(Duration.ofMillis(50));
            return find(root, text) != null;
        });
        return find(root, text);
    }

    /** Taps the text, or the nearest of its parents that listens for taps. */
    private static void click(View root, String text) {
        View v = waitText(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        assertTrue(v.performClick());
        idle(Duration.ofMillis(100));
    }

    /** Waits for a dialog other than the one shown before, and returns it. */
    private static Dialog dialog(Dialog before) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        idle(Duration.ofMillis(200));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void registerVisitorsAndReadThem() throws Exception {
        Activity form = ledger("来访登记");
        View root = form.getWindow().getDecorView();
        for (String[] v : new String[][]{{"刘秀英", "36.5", "送水果"}, {"王建国", "36.8", ""}}) {
            tap(form, R.id.iv_personnel);
            Activity elders = next(form);
            click(elders.getWindow().getDecorView(), v[0]);
            assertTrue(elders.isFinishing());
            shadowOf(form).receiveResult(elders.getIntent(), shadowOf(elders).getResultCode(), shadowOf(elders).getResultIntent());
            if (v[2].isEmpty()) {
                tap(form, R.id.bt_commit);
                toast("请输入体温");
            }
            type(form, R.id.et_temperature, v[1]);
            type(form, R.id.et_note, v[2]);
            Dialog before = ShadowDialog.getLatestDialog();
            tap(form, R.id.iv_health_code);
            click(dialog(before).getWindow().getDecorView(), "绿码");
            before = ShadowDialog.getLatestDialog();
            tap(form, R.id.iv_functional_areas);
            Dialog areas = dialog(before);
            click(areas.getWindow().getDecorView(), "阅览室");
            areas.findViewById(R.id.ok_tv).performClick();
            tap(form, R.id.bt_commit);
            toast("添加成功");
        }
        List<JsonObject> saved = PlatformServer.records("visitor");
        assertEquals(2, saved.size());
        assertEquals("2001", saved.get(0).get("user_id").getAsString());
        assertEquals("6", saved.get(1).get("functional_area").getAsString());

        tap(form, R.id.iv_dining_services);
        Activity records = next(form);
        waitText(records.getWindow().getDecorView(), "刘秀英");
        click(records.getWindow().getDecorView(), "王建国");
        Activity detail = next(records);
        waitText(detail.getWindow().getDecorView(), "36.8");
        assertEquals("王建国", ((TextView) detail.findViewById(R.id.et_personnel)).getText().toString());
        assertEquals("绿码", ((TextView) detail.findViewById(R.id.et_health_code)).getText().toString());
        assertEquals("阅览室", ((TextView) detail.findViewById(R.id.et_functional_areas)).getText().toString());
        screenshot(detail, "E2-visitor-detail");
    }

    /** Sets the date in the picker the last tap opened and confirms it. */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month - 1, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofMillis(100));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void recordHardwareAndReadIt() throws Exception {
        Activity form = ledger("硬件设施");
        type(form, R.id.et_size, "2");
        tap(form, R.id.bt_save);
        toast("请填写设备名称");
        String[][] devices = {{"血压计", "YE-680", "2", "健康监测"}, {"跑步机", "T900", "1", "康复训练"}};
        for (String[] d : devices) {
            type(form, R.id.et_hardware_name, d[0]);
            type(form, R.id.et_type_specification, d[1]);
            type(form, R.id.et_size, d[2]);
            type(form, R.id.et_use, d[3]);
            type(form, R.id.et_principal, "李站长");
            tap(form, R.id.rl_buy_year);
            pickDate(2025, 3, 8);
            tap(form, R.id.bt_save);
            Dialog saved = dialog(null);
            saved.findViewById(R.id.tv_ok).performClick();
            idle(Duration.ofMillis(100));
            assertEquals("", text(form, R.id.et_hardware_name));
        }
        List<JsonObject> stored = PlatformServer.records("device");
        assertEquals(2, stored.size());
        assertEquals("2025-03-08", stored.get(1).get("buy_date").getAsString());

        tap(form, R.id.iv_right);
        Activity records = next(form);
        waitText(records.getWindow().getDecorView(), "累计记录2条");
        click(records.getWindow().getDecorView(), "跑步机");
        Activity detail = next(records);
        waitText(detail.getWindow().getDecorView(), "T900");
        assertEquals("2025-03-08", text(detail, R.id.tv_buy_year));
        assertEquals(View.GONE, detail.findViewById(R.id.bt_save).getVisibility());
    }
}
