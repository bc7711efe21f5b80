/*
 * Exercises the station's ledger screens end to end under Robolectric. Each test logs in through
 * the inherited login helper and opens a ledger entry from the workbench. It then fills and
 * submits forms, checks the rows PlatformServer stored, and reads them back through the record and
 * detail screens. The private helpers wrap the repeated gestures: climbing from a text to its
 * clickable parent, waiting for a fresh dialog or pop-up, confirming the date picker, and handing
 * a real PNG back as a gallery result. Uploaded photos are fetched over HTTP from the
 * longhome.server address and decoded so their pixel colours can be compared.
 */
package com.cyratra.longhomeforuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.server.PlatformServer;
import com.cyratra.longhomeforuser.view.AptitudeDocumentView;
import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.sinocare.multicriteriasdk.MulticriteriaSDKManager;
import com.sinocare.multicriteriasdk.bean.DeviceDetectionData;
import com.sinocare.multicriteriasdk.bean.SnDataIdCard;
import com.sinocare.multicriteriasdk.db.SharedPreferencesUtils;
import com.sinocare.multicriteriasdk.entity.BoothDeviceConnectState;
import com.sinocare.multicriteriasdk.entity.SNDevice;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The station's ledgers, from the Ledger tab (role 3, station) or the Job tiles (role 16). */
public class LedgerTest extends AppRun {

    /**
     * MAC address of the id card reader. recordAreaUseAndPageThroughRecords uses it as the key in
     * the SDK's stored bindings and as the address that card data and connection states are fed
     * to.
     */
    private static final String READER = "AA:BB:CC:00:11:22";

    /** Logs in as the station's staff (role 3, ins_type "1"), opens the Ledger tab and taps the entry. */
    /** The workbench the last log-in opened. */
    private static Activity workbench;

    /**
     * Tab index 2 is the Ledger tab. The one-second idle lets its page load before entry()
     * searches for the text. The home screen is kept in workbench before the entry is tapped, so a
     * later loop can reopen an entry without logging in again.
     */
    private static Activity ledger(String entry) {
        Activity home = login("13800000001");
        workbench = home;
        ((SmartTabLayout) home.findViewById(R.id.viewpagertab)).getTabAt(2).performClick();
        idle(Duration.ofSeconds(1));
        return entry(home, entry);
    }

    /** Taps the entry on the workbench and opens the screen it starts. */
    private static Activity entry(Activity home, String entry) {
        // next(home) returns the screen the tap started, so the entry text must start an activity.
        click(home.getWindow().getDecorView(), entry);
        return next(home);
    }

    /**
     * Polls until the text appears, idling 50 ms per round so queued main-looper work runs between
     * searches. The found view is not kept, so the tree is searched once more after the wait.
     */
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
        // The text usually sits in a TextView inside a row whose container holds the listener. The
        // climb stops at the root, whose parent is no longer a View. If no ancestor listens,
        // performClick returns false and the assertion fails.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        assertTrue(v.performClick());
        idle(Duration.ofMillis(100));
    }

    /** Waits for a dialog other than the one shown before, and returns it. */
    private static Dialog dialog(Dialog before) {
        // The comparison is by identity, so a dialog still showing from an earlier tap is not
        // returned again. Passing null accepts any showing dialog. The 200 ms idle lets its
        // content lay out before callers search it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        idle(Duration.ofMillis(200));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void registerVisitorsAndReadThem() throws Exception {
        // Registers two visits. The second has an empty note, and that case also checks the form's
        // refusal to commit without a temperature.
        Activity form = ledger("来访登记");
        View root = form.getWindow().getDecorView();
        for (String[] v : new String[][]{{"刘秀英", "36.5", "送水果"}, {"王建国", "36.8", ""}}) {
            tap(form, R.id.iv_personnel);
            Activity elders = next(form);
            click(elders.getWindow().getDecorView(), v[0]);
            assertTrue(elders.isFinishing());
            // Robolectric does not route a finished activity's result back on its own. The
            // picker's result code and intent are therefore delivered to the form by hand.
            shadowOf(form).receiveResult(elders.getIntent(), shadowOf(elders).getResultCode(), shadowOf(elders).getResultIntent());
            // Here commit is tapped before the temperature is typed, so the form must refuse with
            // the temperature prompt.
            if (v[2].isEmpty()) {
                tap(form, R.id.bt_commit);
                toast("请输入体温");
            }
            type(form, R.id.et_temperature, v[1]);
            type(form, R.id.et_note, v[2]);
            // The latest dialog is recorded before the tap, so dialog() waits for the one this tap
            // opens and not the previous one.
            Dialog before = ShadowDialog.getLatestDialog();
            tap(form, R.id.iv_health_code);
            click(dialog(before).getWindow().getDecorView(), "绿码");
            before = ShadowDialog.getLatestDialog();
            tap(form, R.id.iv_functional_areas);
            Dialog areas = dialog(before);
            click(areas.getWindow().getDecorView(), "阅览室");
            // The area pick takes effect only after the dialog's confirm control is tapped.
            areas.findViewById(R.id.ok_tv).performClick();
            tap(form, R.id.bt_commit);
            toast("添加成功");
        }
        // a later pick of a person without age or phone keeps none of the earlier person's
        tap(form, R.id.iv_personnel);
        Activity elders = next(form);
        click(elders.getWindow().getDecorView(), "刘秀英");
        shadowOf(form).receiveResult(elders.getIntent(), shadowOf(elders).getResultCode(), shadowOf(elders).getResultIntent());
        assertEquals("13900000001", text(form, R.id.et_phone));
        shadowOf(form).receiveResult(elders.getIntent(), 3, new Intent().putExtra("name", "张桂芳")
                .putExtra("age", "").putExtra("phone", "").putExtra("userId", "2099"));
        assertEquals("", text(form, R.id.et_age));
        assertEquals("", text(form, R.id.et_phone));
        // Only the two committed visits are stored. The third pick is never submitted.
        List<JsonObject> saved = PlatformServer.records("visitor");
        assertEquals(2, saved.size());
        assertEquals("2001", saved.get(0).get("user_id").getAsString());
        assertEquals("6", saved.get(1).get("functional_area").getAsString());

        tap(form, R.id.iv_dining_services);
        Activity records = next(form);
        // Waiting for the first visitor's row confirms the list has loaded before the second row
        // is clicked.
        waitText(records.getWindow().getDecorView(), "刘秀英");
        click(records.getWindow().getDecorView(), "王建国");
        Activity detail = next(records);
        waitText(detail.getWindow().getDecorView(), "36.8");
        // The detail screen reuses the form's views, so the values are read back from the same
        // ids.
        assertEquals("王建国", ((TextView) detail.findViewById(R.id.et_personnel)).getText().toString());
        assertEquals("绿码", ((TextView) detail.findViewById(R.id.et_health_code)).getText().toString());
        assertEquals("阅览室", ((TextView) detail.findViewById(R.id.et_functional_areas)).getText().toString());
        screenshot(detail, "visitor-detail");
    }

    /** Sets the date in the picker the last tap opened and confirms it. */
    private static void pickDate(int year, int month, int day) {
        // The last opened dialog must be the DatePickerDialog, or the cast fails. DatePicker
        // months are zero-based, hence month - 1: pickDate(2025, 3, 8) sets month index 2, which
        // the app stores as "2025-03-08".
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month - 1, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofMillis(100));
    }

    @Test
    public void recordHardwareAndReadIt() throws Exception {
        // A first save with only the size typed must be refused with the device-name prompt.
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
            // The save confirmation is the only dialog expected here, so any showing dialog is
            // accepted. Tapping tv_ok closes it, and the emptied name field shows the form was
            // reset for the next device.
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
        // The summary line counts both saved devices.
        waitText(records.getWindow().getDecorView(), "累计记录2条");
        click(records.getWindow().getDecorView(), "跑步机");
        Activity detail = next(records);
        waitText(detail.getWindow().getDecorView(), "T900");
        assertEquals("2025-03-08", text(detail, R.id.tv_buy_year));
        // Opened from the list, the detail screen hides save, so the record is read-only there.
        assertEquals(View.GONE, detail.findViewById(R.id.bt_save).getVisibility());
    }

    /** A small real picture on the device, as the gallery would hand one back. */
    private static File picture(String name, int color) throws Exception {
        // Writes a solid 64×48 PNG of one colour into the app's external files dir. The file is
        // named after the argument, so a repeated name overwrites the earlier file.
        Bitmap bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name + ".png");
        try (FileOutputStream os = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return f;
    }

    /**
     * Taps the photo control, chooses the album in the pop-up and hands the picture back as the
     * gallery does (data Uri).
     */
    private static void choosePhoto(Activity a, View control, File picture) {
        // Permissions are granted at application level before the tap, so the screen's permission
        // checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(control.performClick());
        idle(Duration.ofMillis(100));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick());
        // Choosing the album must start an ACTION_GET_CONTENT intent. The file Uri goes back as
        // that intent's data.
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle(Duration.ofMillis(100));
    }

    /** The picture the server serves at url (the upload came back). */
    private static Bitmap served(String url) throws Exception {
        // The URL must point at the test server named in the longhome.server property, and it
        // serves as the assertion message. A 200 response and a non-null decode prove the stored
        // bytes are a real image.
        assertTrue(url, url.startsWith(System.getProperty("longhome.server")));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            Bitmap b = BitmapFactory.decodeStream(in);
            assertNotNull(b);
            return b;
        }
    }

    @Test
    public void uploadQualificationDocumentsAndReadThem() throws Exception {
        Activity screen = ledger("资质文档");
        // the screen is recreated while the camera is open, and the picture still reaches the row
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ViewGroup rows = screen.findViewById(R.id.ll_register_credential);
        assertTrue(rows.getChildAt(0).findViewById(R.id.iv_photo).performClick());
        idle(Duration.ofMillis(100));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.getContentView().findViewById(R.id.item_popupwindows_camera).performClick());
        // The camera intent is captured before the screen is recreated. Its result is then
        // delivered to the new instance, form.
        Intent camera = shadowOf(screen).getNextStartedActivity();
        Activity form = recreate(screen);
        takePicture(camera, Color.BLUE);
        // The result carries no data intent, so the recreated screen must find the picture without
        // a data Uri.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        ViewGroup register = form.findViewById(R.id.ll_register_credential);
        ViewGroup honor = form.findViewById(R.id.ll_honor_credential);
        AptitudeDocumentView first = (AptitudeDocumentView) register.getChildAt(0);
        // The row's registrationPhoto is filled only once the picture has been handled. Waiting
        // for it keeps the name check below from racing the upload.
        waitFor(() -> !TextUtils.isEmpty(first.registrationPhoto));
        // With a photo but no certificate name, save must be refused.
        tap(form, R.id.bt_save);
        toast("请输入证书名称");
        ((EditText) first.findViewById(R.id.et_aptitude_name)).setText("养老机构设立许可证");
        AptitudeDocumentView award = (AptitudeDocumentView) honor.getChildAt(0);
        // The honour row takes the gallery path, so both photo sources are covered.
        choosePhoto(form, award.findViewById(R.id.iv_photo), picture("award", Color.RED));
        waitFor(() -> !TextUtils.isEmpty(award.honorPhoto));
        ((EditText) award.findViewById(R.id.et_aptitude_name)).setText("示范站点");
        tap(form, R.id.bt_save);
        toast("保存成功");
        // A successful save finishes the screen, but its views still handle the record-list tap
        // below.
        waitFor(form::isFinishing);
        List<JsonObject> stored = PlatformServer.records("aptitude");
        assertEquals(2, stored.size());
        assertEquals("养老机构设立许可证", stored.get(0).get("name_alias").getAsString());

        tap(form, R.id.iv_right);
        Activity records = next(form);
        waitText(records.getWindow().getDecorView(), "示范站点");
        View row = find(records.getWindow().getDecorView(), "养老机构设立许可证");
        ((View) row.getParent()).findViewById(R.id.iv_pic).performClick();
        Intent viewer = shadowOf(records).getNextStartedActivity();
        Bitmap back = served(viewer.getStringArrayListExtra("img_list").get(0));
        // A blue pixel shows the camera picture, not the red award, was stored for the first row.
        assertEquals(Color.BLUE, back.getPixel(10, 10));
    }

    @Test
    public void uploadContractsAndReadThem() throws Exception {
        // A name alone leaves save disabled, because at least one page picture is needed.
        Activity form = ledger("合同文档");
        type(form, R.id.et_name, "场地租赁合同");
        assertFalse(form.findViewById(R.id.bt_save).isEnabled());
        String[][] contracts = {{"场地租赁合同", "2"}, {"物业服务合同", "1"}};
        for (int n = 0; n < contracts.length; n++) {
            if (n > 0) {
                // The previous form finished on save, so each later contract reopens the entry
                // from the remembered workbench.
                form = entry(workbench, "合同文档");
            }
            Activity a = form;
            type(a, R.id.et_name, contracts[n][0]);
            RecyclerView grid = a.findViewById(R.id.rv_release_pic);
            for (int i = 0; i < Integer.parseInt(contracts[n][1]); i++) {
                // The idle lets the grid lay out the slot added by the previous pick before
                // getChildAt(i) reads it.
                idle(Duration.ofMillis(200));
                int added = i;
                // Child i is the add slot after i pictures. The item count includes that slot, so
                // after the first pick the count is 0 + 2 = 2.
                choosePhoto(a, grid.getChildAt(i).findViewById(R.id.iv_pic), picture("page" + n + i, Color.GREEN));
                waitFor(() -> grid.getAdapter().getItemCount() == added + 2);
            }
            assertTrue(a.findViewById(R.id.bt_save).isEnabled());
            tap(a, R.id.bt_save);
            toast("保存成功");
            waitFor(a::isFinishing);
        }
        List<JsonObject> stored = PlatformServer.records("contract");
        assertEquals(2, stored.size());

        tap(form, R.id.iv_right);
        Activity records = next(form);
        waitText(records.getWindow().getDecorView(), "物业服务合同");
        // The row is the name text's parent, and its picture list must hold both pages of the
        // first contract.
        View row = (View) find(records.getWindow().getDecorView(), "场地租赁合同").getParent();
        RecyclerView pics = row.findViewById(R.id.rv_pic);
        assertEquals(2, pics.getAdapter().getItemCount());
        pics.getChildAt(1).performClick();
        Intent viewer = shadowOf(records).getNextStartedActivity();
        // Index 1 in img_list is the second page, which must come back green from the server.
        assertEquals(Color.GREEN, served(viewer.getStringArrayListExtra("img_list").get(1)).getPixel(5, 5));
    }

    /** Waits for the pop-up list the last tap opened and chooses text in it. */
    private static void choose(String text) {
        // Polls the latest pop-up until it is showing and contains the text, idling between checks
        // so it can open and fill.
        waitFor(() -> {
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            idle(Duration.ofMillis(50));
            return pop != null && pop.isShowing() && find(pop.getContentView(), text) != null;
        });
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    @Test
    public void recordOperatingExpensesFilterEditAndDelete() throws Exception {
        // The role 16 account reaches the expense entry directly from its workbench tiles.
        Activity home = login("13800000016");
        Activity form = entry(home, "运营支出");
        String[][] expenses = {{"120.50", "物品采购", "现金"}, {"300", "水电费", "银行转账"}};
        for (String[] e : expenses) {
            type(form, R.id.et_price, e[0]);
            tap(form, R.id.rl_money_funds);
            choose(e[1]);
            tap(form, R.id.rl_pay_way);
            choose(e[2]);
            // With amount, use and payment way set but no invoice photo, save stays disabled.
            assertFalse(form.findViewById(R.id.bt_save).isEnabled());
            choosePhoto(form, form.findViewById(R.id.iv_invoice), picture("invoice", Color.YELLOW));
            waitFor(() -> form.findViewById(R.id.bt_save).isEnabled());
            tap(form, R.id.bt_save);
            toast("添加成功");
            // An empty use field after the add shows the form was reset for the next expense.
            waitFor(() -> text(form, R.id.tv_money_funds).isEmpty());
        }
        List<JsonObject> stored = PlatformServer.records("expense");
        assertEquals(2, stored.size());
        assertEquals("4", stored.get(1).get("use_way").getAsString());

        tap(form, R.id.iv_right);
        Activity list = next(form);
        View root = list.getWindow().getDecorView();
        // The total is 120.50 + 300 = 420.50, while each row shows its amount as a negative
        // figure.
        waitText(root, "420.50");
        waitText(root, "-120.50");
        // Filtering by one use must drop the other expense's row.
        tap(list, R.id.tv_use_way);
        choose("水电费");
        waitText(root, "300.00");
        assertNull(find(root, "-120.50"));
        click(root, "-300");
        Activity detail = next(list);
        waitText(detail.getWindow().getDecorView(), "银行转账");
        type(detail, R.id.et_price, "350");
        tap(detail, R.id.bt_save);
        toast("保存成功");
        // Returning to the list reloads it, so the edited amount appears as 350.00 and the server
        // holds "350".
        back(list);
        waitText(root, "350.00");
        assertEquals("350", PlatformServer.records("expense").get(1).get("amount").getAsString());

        tap(list, R.id.tv_use_way);
        // Choosing the all-uses filter brings the first expense back, so it can be opened and
        // deleted.
        choose("全部");
        click(root, "-120.50");
        detail = next(list);
        waitText(detail.getWindow().getDecorView(), "现金");
        tap(detail, R.id.bt_delete);
        // Delete asks for confirmation first. Confirming finishes the detail screen, and one
        // expense remains.
        dialog(null).findViewById(R.id.tv_ok).performClick();
        Activity closing = detail;
        waitFor(closing::isFinishing);
        assertEquals(1, PlatformServer.records("expense").size());
    }

    @Test
    public void expenseForAnActivityKeepsItsActivity() throws Exception {
        // Creates an activity directly through the server API. The newest activity record supplies
        // the id that the expense must reference.
        ActivityPlanTest.post("TInstitutionActivity/Add", "activityTitle", "重阳游园", "insId", "1001",
                "startTime", "2027-10-09", "endTime", "2027-10-09", "typeAlias", "1", "prop", "1", "place", "花园",
                "target", "老人", "chargeMan", "吴丽", "riskControl", "防滑", "listProcess", "[]", "listFunds", "[]",
                "operatorId", "501");
        List<JsonObject> acts = PlatformServer.records("activity");
        String actId = acts.get(acts.size() - 1).get("id").getAsString();
        Activity form = entry(login("13800000016"), "运营支出");
        type(form, R.id.et_price, "88");
        tap(form, R.id.rl_pay_way);
        choose("现金");
        // The invoice and payment way are set first, so save enablement depends only on the use
        // and its activity.
        choosePhoto(form, form.findViewById(R.id.iv_invoice), picture("invoice", Color.YELLOW));
        tap(form, R.id.rl_money_funds);
        choose("物品采购");
        waitFor(() -> form.findViewById(R.id.bt_save).isEnabled());
        // the activity use waits for its activity, and the activity picked last enables save
        tap(form, R.id.rl_money_funds);
        choose("举办活动");
        assertFalse(form.findViewById(R.id.bt_save).isEnabled());
        tap(form, R.id.rl_activity_title);
        // The activity picker's result is handed back by hand, with the id and title it would
        // return.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("actId", actId).putExtra("activityTitle", "重阳游园"));
        idle(Duration.ofMillis(100));
        assertTrue(form.findViewById(R.id.bt_save).isEnabled());
        tap(form, R.id.bt_save);
        toast("添加成功");
        List<JsonObject> stored = PlatformServer.records("expense");
        JsonObject added = stored.get(stored.size() - 1);
        assertEquals(actId, added.get("ins_activity_id").getAsString());

        tap(form, R.id.iv_right);
        Activity list = next(form);
        click(list.getWindow().getDecorView(), "-88");
        Activity detail = next(list);
        waitText(detail.getWindow().getDecorView(), "重阳游园");
        type(detail, R.id.et_price, "99");
        tap(detail, R.id.bt_save);
        toast("保存成功");
        stored = PlatformServer.records("expense");
        // Editing the amount must keep the expense linked to the same activity.
        assertEquals(actId, stored.get(stored.size() - 1).get("ins_activity_id").getAsString());
        // the other expense test counts the institution's expenses
        ActivityPlanTest.post("TInstitutionExpenses/Delete", "id", added.get("id").getAsString(), "operatorId", "516");
        // The activity created for this test is removed as well.
        ActivityPlanTest.post("TInstitutionActivity/Delete", "id", actId, "operatorId", "516");
    }

    @Test
    public void recordAreaUseAndPageThroughRecords() {
        // an id card reader bound before
        SNDevice.feedDeviceKind(12, "身份证读卡器", "HD-100", "经典蓝牙");
        // Stores READER as a bound device of kind 12 in the SDK's preferences, so the screen
        // treats the reader as paired.
        SharedPreferencesUtils.putMap(Collections.singletonMap(READER, 12), RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity home = login("13800000016");
        View tiles = waitText(home.getWindow().getDecorView(), "运营支出");
        // Climbs from a tile's text to the tile RecyclerView, then scrolls to position 12 so the
        // lower tile is laid out and can be found.
        while (!(tiles instanceof RecyclerView)) {
            tiles = (View) tiles.getParent();
        }
        ((RecyclerView) tiles).scrollToPosition(12);
        Activity form = entry(home, "区块热度");
        View root = form.getWindow().getDecorView();
        // a card on the reader fills name and id card
        assertTrue(MulticriteriaSDKManager.feedMeasurement(READER,
                new DeviceDetectionData().setSnDataIdCard(new SnDataIdCard("刘秀英 ", "430102194003120021"))));
        // The reader's name has a trailing space, which the form must trim.
        assertEquals("刘秀英", text(form, R.id.et_name));
        // The area list loads on its own, so it is awaited before the empty commit.
        waitText(root, "阅览室");
        tap(form, R.id.bt_commit);
        toast("请至少选择一个活动区块");
        // eleven visits: more than the record list's first page of ten
        for (int i = 0; i < 11; i++) {
            type(form, R.id.et_name, i == 0 ? "刘秀英" : "访客" + i);
            // Each visitor gets a distinct 18-character id. For example, i = 1 gives
            // "43010219500101" + "1001".
            type(form, R.id.et_id_card, i == 0 ? "430102194003120021" : "43010219500101" + (1000 + i));
            // Visits alternate between two areas: even i takes the first, odd i the second.
            click(root, i % 2 == 0 ? "阅览室" : "棋牌室");
            tap(form, R.id.bt_commit);
            // The cleared name shows the commit finished and the form was reset before the next
            // visit.
            waitFor(() -> text(form, R.id.et_name).isEmpty());
        }
        List<JsonObject> stored = PlatformServer.records("blockHeat");
        assertEquals(11, stored.size());
        assertEquals("5", stored.get(0).get("fun_ids").getAsString());

        tap(form, R.id.iv_right);
        Activity records = next(form);
        RecyclerView rv = records.findViewById(R.id.rv_content);
        // the first page holds ten of the eleven (records stored in the same second have no set order)
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 10);
        // Scrolling to the last row prompts the next page, which brings the loaded count to 11.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> {
            idle(Duration.ofMillis(50));
            return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 11;
        });
        // leaving the screen lets the reader go
        close(form);
        assertFalse(MulticriteriaSDKManager.feedConnectState(READER, new BoothDeviceConnectState(2, "已连接")));
    }

    @Test
    public void submitDailyFlowStatistics() throws Exception {
        Activity home = login("13800000001");
        // The station account opens the ledger screen directly, and each day's form is started
        // from it.
        Activity ledgers = entry(home, "站点台账");
        Activity form = null;
        String[][] days = {{"8", "12", "3", "15"}, {"9", "6", "2", "8"}};
        for (String[] d : days) {
            tap(ledgers, R.id.tv_daily_flow_statistics_form);
            form = next(ledgers);
            Activity a = form;
            type(a, R.id.et_table_games_count, d[1]);
            type(a, R.id.et_books_count, d[2]);
            type(a, R.id.et_total_count, d[3]);
            // Only the first day checks the missing-date refusal and attaches the two photos. The
            // second day submits without photos.
            if (d[0].equals("8")) {
                tap(a, R.id.bt_commit);
                toast("请选择日期");
                // Photos are added through the tv_ controls. The matching iv_ previews show a
                // drawable once a picture is taken in.
                choosePhoto(a, a.findViewById(R.id.tv_table_game_count), picture("chess", Color.MAGENTA));
                waitFor(() -> ((ImageView) a.findViewById(R.id.iv_table_game_count)).getDrawable() != null);
                choosePhoto(a, a.findViewById(R.id.tv_books_count), picture("books", Color.CYAN));
                waitFor(() -> ((ImageView) a.findViewById(R.id.iv_books_count)).getDrawable() != null);
            }
            tap(a, R.id.iv_day_select);
            // December of 2026, on the day in d[0], so the first record's date is "2026-12-08".
            pickDate(2026, 12, Integer.parseInt(d[0]));
            tap(a, R.id.bt_commit);
            waitFor(a::isFinishing);
        }
        List<JsonObject> stored = PlatformServer.records("dailyFlow");
        assertEquals(2, stored.size());
        assertEquals("2026-12-08", stored.get(0).get("check_in_time").getAsString());
        assertEquals("12", stored.get(0).get("chess_card").getAsString());
        String photo = stored.get(0).get("library_photo").getAsString();
        // library_photo holds a path relative to the server's /files/ route, which is prefixed
        // here to fetch it.
        assertEquals(Color.CYAN, served(System.getProperty("longhome.server") + "/files/" + photo).getPixel(3, 3));
    }

    @Test
    public void dailySelfInspectionOpensOnWriteTabAndSwitches() {
        Activity home = login("13800000016");
        // The screen opens on the write tab, which shows the today's-check text.
        Activity screen = entry(home, "每日自查");
        idle(Duration.ofSeconds(1));
        View root = screen.getWindow().getDecorView();
        assertNotNull(find(root, "今日自检"));
        // Switching to the records tab must remove the write tab's text and show the records list.
        find(root, "自检记录").performClick();
        idle(Duration.ofSeconds(1));
        assertNull(find(root, "今日自检"));
        assertNotNull(screen.findViewById(R.id.rv_content));
        // rb_self_inspection switches back to the write tab.
        screen.findViewById(R.id.rb_self_inspection).performClick();
        idle(Duration.ofSeconds(1));
        assertNotNull(find(root, "今日自检"));
    }
}
