/*
 * Exercises the station ledger screens end to end under Robolectric: elder needs, convenience and
 * medical service records, home-visit interviews, the centre introduction wizard, the quality
 * certificate, staff archives, the self-rating steps and the supervisor's report entry. Each test
 * logs in and taps through to a form, then fills it. Sub-screens such as the signing pad, elder
 * list, gallery or camera, date picker and popup lists are answered by handing their results back
 * to the form with receiveResult. The server's answer is learned from the toast that follows.
 * Stored records are then read from PlatformServer, and uploaded files are fetched over HTTP to
 * check that they are served.
 */
package com.cyratra.longhomeforuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.activity.ElderNeedActivity;
import com.cyratra.longhomeforuser.activity.HardWareFacilityActivity;
import com.cyratra.longhomeforuser.activity.ReportParameterActivity;
import com.cyratra.longhomeforuser.activity.ServiceIntroActivity;
import com.cyratra.longhomeforuser.activity.StarRatingProcessActivity;
import com.cyratra.longhomeforuser.fragment.FragmentLedger;
import com.cyratra.longhomeforuser.fragment.FragmentStationStatistics;
import com.cyratra.longhomeforuser.model.ElderInfoBean;
import com.cyratra.longhomeforuser.model.InsFunctionBean;
import com.cyratra.longhomeforuser.server.PlatformServer;
import com.cyratra.longhomeforuser.view.carrousel.StepView;
import com.baidu.location.LocationClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

/** The station's service ledgers, centre introduction, certificate, staff and self-rating. */
public class LedgerServicesTest extends AppRun {

    /** Logs in as the station's staff (role 3, ins_type "1"), opens the Ledger tab and taps the entry. */
    private static Activity ledger(String entry) {
        Activity home = login("13800000001");
        ((SmartTabLayout) home.findViewById(R.id.viewpagertab)).getTabAt(2).performClick();
        // Gives the tab's fragment a second to load its entries before searching for the text.
        idle(Duration.ofSeconds(1));
        View root = home.getWindow().getDecorView();
        // Entries are found by their visible text anywhere in the window, so the wait lasts until
        // that text is drawn.
        waitFor(() -> find(root, entry) != null);
        assertTrue(find(root, entry).performClick());
        // The screen the entry opened is handed back to the test.
        return next(home);
    }

    /** Waits until the request behind a progress dialog has answered. */
    private static void settle() {
        // A short idle first, so a progress dialog started by the preceding action is showing
        // before the check.
        idle(Duration.ofMillis(100));
        // Done when there is no dialog at all or when the latest one has been dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the control, draws a stroke on the signing screen, confirms and hands its result back. */
    private static void sign(Activity form, int id) {
        tap(form, id);
        // The signing pad is a separate activity started by the tap.
        Activity pad = next(form);
        View sv = pad.findViewById(R.id.asm_sv);
        // All three events share this down time, which makes them one gesture.
        long t = SystemClock.uptimeMillis();
        // One stroke through (20,20), (120,60) and (200,40), 50 ms apart. This gives the pad
        // something to save.
        sv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        sv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 60, 0));
        sv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 40, 0));
        // Confirming sets the pad's result and finishes it.
        tap(pad, R.id.asm_confirm);
        // The pad's result is not delivered to the form automatically here. It is passed on with
        // the pad's starting intent, which matches the form's request.
        shadowOf(form).receiveResult(pad.getIntent(), shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        // The form uploads the signature. drain gives that upload real time, and settle waits out
        // any progress dialog.
        drain();
        settle();
    }

    /** Taps the control and waits for that toast (a new one, not an earlier one with the same text). */
    private static void expect(Activity a, int id, String text) {
        // Clearing the toasts keeps an earlier toast with the same text from passing the check at
        // once.
        ShadowToast.reset();
        tap(a, id);
        // At most 15 s of wall-clock time. After that the assertion below fails and shows the last
        // toast text instead.
        long end = System.currentTimeMillis() + 15000;
        while (!text.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            idle(Duration.ofMillis(100));
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** A screen that finished itself goes away as on a device (its fragments stop listening for events). */
    private static void gone(Activity a) {
        assertTrue(a.isFinishing());
        // Pause, stop and destroy are called in lifecycle order, because each step is only valid
        // after the one before.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
    }

    /** The uploaded file comes back from the server under its URL. */
    private static void served(String url) throws Exception {
        // A bare file name is served under /files/ on the server whose base comes from the
        // longhome.server property. For example, "a.jpg" becomes that base + "/files/a.jpg".
        if (!url.startsWith("http")) {
            url = System.getProperty("longhome.server") + "/files/" + url;
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Both a 200 status and a non-empty body are required, so an empty file fails too.
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getInputStream().readAllBytes().length > 0);
    }

    /** Waits a moment for requests in flight with nothing on screen to wait for (uploads). */
    private static void drain() {
        // Fifteen rounds of a 100 ms looper idle plus a 60 ms real sleep. That is about 1.5 s of
        // main-looper progress, and the sleeps give background upload threads real time.
        for (int i = 0; i < 15; i++) {
            idle(Duration.ofMillis(100));
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed and cutting the wait
                // short.
                throw new AssertionError(e);
            }
        }
    }

    /** A small real photo on the device, as the gallery would hand it over. */
    private static File photo(String name, int color) throws Exception {
        // A 64×48 bitmap of one colour, saved as JPEG in the cache dir. A later call with the same
        // name overwrites the file.
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** In the open photo popup, chooses the gallery and hands the picker's result (the photo) back to host. */
    private static void gallery(Activity host, File photo) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The gallery entry of the popup starts the picker.
        assertTrue(pop.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick());
        // Here the picker is read as a plain started activity, and its intent is used to route the
        // result back.
        Intent picker = shadowOf(host).getNextStartedActivity();
        // The photo is returned as the intent's data URI, as a single-choice gallery does.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The host uploads the photo. drain and settle wait for that request and its progress
        // dialog.
        drain();
        settle();
    }

    /** In the open photo popup, chooses the camera, which takes a photo of that colour for host. */
    private static void cameraPhoto(Activity host, int color) throws Exception {
        // After the photo is taken, the same upload wait as for the gallery follows.
        camera(host, color);
        drain();
        settle();
    }

    /** In the latest popup list (a chain opens one after another), taps the row showing text. */
    private static void choose(String text) {
        // In a chain, the previous choice opens the next popup. The pause lets that popup become
        // the latest one, so the search does not hit the old popup's rows.
        idle(Duration.ofMillis(300));
        waitFor(() -> {
            idle(Duration.ofMillis(50));
            // popup() re-reads the latest popup on every poll, so a newly opened one is picked up.
            return find(popup(), text) != null;
        });
        tapRow(popup(), text);
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the list row (or grid tile) showing text. */
    private static void tapRow(View root, String text) {
        View v = find(root, text);
        // Climbs from the text view to the RecyclerView's direct child, the item view that carries
        // the click. Text outside any RecyclerView climbs past the window's views and fails with a
        // cast error.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        assertTrue(v.performClick());
        idle(Duration.ofMillis(100));
    }

    /** Opens the date picker behind the control, sets the day and confirms. */
    private static void pickDate(View control, int y, int m, int d) {
        assertTrue(control.performClick());
        idle(Duration.ofMillis(100));
        DatePickerDialog dlg = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so m is lowered by one. For example, month 12 becomes
        // 11.
        dlg.getDatePicker().updateDate(y, m - 1, d);
        // The date only reaches the form through the positive button's callback.
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofMillis(100));
    }

    /** On the elder list opened by form, taps the elder and hands the choice back. */
    private static void pickElder(Activity form, String name) {
        Activity elders = next(form);
        View root = elders.getWindow().getDecorView();
        RecyclerView rv = elders.findViewById(R.id.rv_old);
        // The elder list loads from the server. An empty adapter means the first page has not
        // arrived yet.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 0);
        waitFor(() -> {
            idle(Duration.ofMillis(50));
            // A layout request on each poll lets newly arrived rows be bound, so find can see
            // their text.
            rv.requestLayout();
            return find(root, name) != null;
        });
        View v = find(root, name);
        // The click listener sits on the ll_name container, not on the text view that shows the
        // name.
        while (v.getId() != R.id.ll_name) {
            v = (View) v.getParent();
        }
        assertTrue(v.performClick());
        // Picking an elder finishes the list with a result.
        assertTrue(elders.isFinishing());
        // The result is handed back manually, keyed by the list's starting intent.
        shadowOf(form).receiveResult(elders.getIntent(), shadowOf(elders).getResultCode(), shadowOf(elders).getResultIntent());
        // The form may load the elder's details, and drain gives those requests time.
        drain();
    }

    /** The list's rows once the first page has arrived with n of them. */
    private static RecyclerView rows(Activity list, int id, int n) {
        RecyclerView rv = list.findViewById(id);
        // Waits for exactly n items. A list that holds more or fewer items keeps waiting.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == n);
        // A second of idling lets the rows lay out, so view holders exist for the positions the
        // caller reads.
        idle(Duration.ofSeconds(1));
        return rv;
    }

    @Test
    public void elderNeedsAddedAndEdited() throws Exception {
        Activity list = ledger("长者需求");
        // Two needs: the first has an empty finish text, the second is marked done.
        for (String[] need : new String[][]{{"每周测一次血压", ""}, {"需要助浴服务", "已完成"}}) {
            tap(list, R.id.ll_add);
            Activity add = next(list);
            // Only on the first pass is the empty form submitted, to check that the need text is
            // required.
            if (need[1].isEmpty()) {
                expect(add, R.id.ll_commit, "请输入长者需求");
            }
            type(add, R.id.et_need, need[0]);
            type(add, R.id.et_finish, need[1]);
            sign(add, R.id.tv_sign);
            expect(add, R.id.ll_commit, "操作成功");
            // A successful commit closes the add screen.
            assertTrue(add.isFinishing());
        }
        List<JsonObject> saved = PlatformServer.records("demand");
        assertEquals(2, saved.size());
        // The signature was uploaded and stored as the record's staff entry.
        assertTrue(saved.get(0).get("staff").getAsString().length() > 0);
        // the list shows both, newest first; the first opens for editing
        back(list);
        RecyclerView rv = rows(list, R.id.rv_content, 2);
        View done = rv.findViewHolderForAdapterPosition(0).itemView;
        // Whichever row shows the finished marker is the second need. The other row is the first
        // need.
        if (done.findViewById(R.id.tv_finished).getVisibility() != View.VISIBLE) {
            done = rv.findViewHolderForAdapterPosition(1).itemView;
        }
        assertEquals(View.VISIBLE, done.findViewById(R.id.tv_finished).getVisibility());
        // Tapping the item opens the record for editing.
        done.findViewById(R.id.ll_item).performClick();
        Activity edit = next(list);
        assertEquals("需要助浴服务", ((EditText) edit.findViewById(R.id.et_need)).getText().toString());
        // The stored signature is shown on the edit screen.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.iv_sign).getVisibility());
        // The signature's URL from the record passed to the edit screen must serve the uploaded
        // file.
        served(((ElderInfoBean.MemberBean) edit.getIntent().getSerializableExtra("data")).getStaff().get(0).getUrl());
        type(edit, R.id.et_need, "需要助浴服务，每周两次");
        expect(edit, R.id.ll_commit, "操作成功");
        // The edit updates the existing record at index 1 rather than adding a third.
        assertEquals("需要助浴服务，每周两次", PlatformServer.records("demand").get(1).get("demand").getAsString());
    }

    @Before
    public void grantPhotoPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void convenienceServicesRecordedAndEdited() throws Exception {
        Activity list = ledger("便民服务");
        // Two records, each with date, principal, content, elder and service type.
        String[][] records = {{"2026-12-10", "张站长", "上门理发", "刘秀英", "理发"}, {"2026-12-12", "吴丽", "测量血压", "陈桂兰", "量血压"}};
        for (String[] r : records) {
            tap(list, R.id.ll_add_service);
            Activity add = next(list);
            // The identity comparison picks out the first pass, where the missing date is checked
            // before anything is filled.
            if (r == records[0]) {
                expect(add, R.id.ll_commit, "请选择活动日期");
            }
            // The date string is split into year, month and day for the picker.
            String[] ymd = r[0].split("-");
            pickDate(add.findViewById(R.id.ll_date), Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            type(add, R.id.et_principal, r[1]);
            type(add, R.id.et_activity_content, r[2]);
            tap(add, R.id.ll_old);
            pickElder(add, r[3]);
            // Lets the form take in the chosen elder before the service popup opens.
            idle(Duration.ofSeconds(1));
            assertTrue(add.findViewById(R.id.ll_service).performClick());
            choose(r[4]);
            RecyclerView pics = add.findViewById(R.id.rv_pic_content);
            // The first picture tile opens the photo source popup.
            pics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic).performClick();
            // The first record goes through the gallery and the second through the camera, so both
            // paths are exercised.
            if (r == records[0]) {
                gallery(add, photo("service" + r[3], Color.rgb(200, 120, 40)));
            } else {
                cameraPhoto(add, Color.rgb(200, 120, 40));
            }
            sign(add, R.id.tv_sign);
            // Both the photo and the signature must be uploaded before this commit succeeds.
            expect(add, R.id.ll_commit, "添加成功");
        }
        List<JsonObject> saved = PlatformServer.records("convenience");
        assertEquals(2, saved.size());
        // The photo and the volunteer signature of the second record must both be served.
        served(saved.get(1).get("images").getAsString());
        served(saved.get(1).get("volunteer_signature").getAsString());
        // The elder's sign-in entry carries the service_nature value this form sends.
        assertEquals("3", saved.get(1).getAsJsonArray("signin_personnel").get(0).getAsJsonObject().get("service_nature").getAsString());
        back(list);
        RecyclerView rv = rows(list, R.id.rv_content, 2);
        // Row 0 is the newer of the two records, so the detail must show the second record's date.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_list).performClick();
        Activity detail = next(list);
        // The detail fills its fields from the server, so the wait lasts until the date appears.
        waitFor(() -> text(detail, R.id.et_date).equals("2026-12-12"));
        assertEquals("测量血压", text(detail, R.id.et_activity_content));
        type(detail, R.id.et_activity_content, "测量血压和血糖");
        // Editing the content updates the stored record in place.
        expect(detail, R.id.ll_commit, "修改成功");
        assertEquals("测量血压和血糖", PlatformServer.records("convenience").get(1).get("content").getAsString());
    }

    @Test
    public void qualityCertificateSaved() throws Exception {
        Activity home = login("13800000016");
        ((SmartTabLayout) home.findViewById(R.id.viewpagertab)).getTabAt(2).performClick();
        idle(Duration.ofSeconds(1));
        // Lets the tab's requests finish before its certificate entry is tapped.
        drain();
        assertTrue(home.findViewById(R.id.rl_quality_certification).performClick());
        Activity cert = next(home);
        // Saving without a licence photo must be refused.
        expect(cert, R.id.bt_save, "请提供营业执照");
        type(cert, R.id.et_charge_name, "王主任");
        tap(cert, R.id.iv_pic);
        gallery(cert, photo("licence", Color.rgb(30, 90, 200)));
        expect(cert, R.id.bt_save, "保存成功");
        // The station's institution record holds the certificate fields.
        JsonObject ins = PlatformServer.records("institution").get(0);
        assertEquals("王主任", ins.get("charge_man").getAsString());
        // The uploaded licence photo must be served under the stored name.
        served(ins.get("organization_pic").getAsString());
    }

    @Test
    public void centreIntroductionInThreeSteps() throws Exception {
        Activity intro = ledger("服务须知");
        // Step 1 is prefilled from the server, so the test waits for that before clearing the
        // field.
        waitFor(() -> text(intro, R.id.et_incharge_name).length() > 0);
        // The cleared name field is the required field the next toast is about.
        type(intro, R.id.et_incharge_name, "");
        expect(intro, R.id.bt_next, "请输入必填项");
        type(intro, R.id.et_incharge_name, "王主任");
        type(intro, R.id.et_staff_count, "12");
        // A valid step 1 moves the wizard on to step 2.
        tap(intro, R.id.bt_next);
        drain();
        // step 2: the two stored areas and one more
        waitFor(() -> ((ViewGroup) intro.findViewById(R.id.ll_module)).getChildCount() == 2);
        idle(Duration.ofSeconds(1));
        // Adds a third area row after the two stored ones.
        tap(intro, R.id.iv_add_module);
        ViewGroup modules = intro.findViewById(R.id.ll_module);
        // The new row is the third child, at index 2.
        View added = modules.getChildAt(2);
        // The function field opens a popup list to choose from.
        assertTrue(added.findViewById(R.id.tv_function_module).performClick());
        choose("阅览室");
        ((EditText) added.findViewById(R.id.et_use_area)).setText("45");
        ((EditText) added.findViewById(R.id.et_charge_name)).setText("郑伟");
        // The wizard moves on to step 3.
        tap(intro, R.id.bt_next);
        drain();
        // step 3
        Fragment step3 = ((AppCompatActivity) intro).getSupportFragmentManager().getFragments().get(2);
        // The fragment's view exists before it is shown, so both conditions are checked.
        waitFor(() -> step3.getView() != null && step3.getView().isShown());
        ((EditText) step3.getView().findViewById(R.id.et_desc)).setText("站点提供日间照料、助餐和文娱活动。");
        // On the last step, the next button saves everything and closes the wizard.
        expect(intro, R.id.bt_next, "保存成功");
        assertTrue(intro.isFinishing());
        JsonObject ins = PlatformServer.records("institution").get(0);
        assertEquals("王主任", ins.get("charge_man").getAsString());
        assertEquals("站点提供日间照料、助餐和文娱活动。", ins.get("simple_desc").getAsString());
        List<JsonObject> areas = PlatformServer.records("insFunction");
        // Two stored areas plus the added one make three.
        assertEquals(3, areas.size());
        // The added area is stored last, with the chosen function's alias and the area typed in.
        assertEquals("5", areas.get(2).get("name_alias").getAsString());
        assertEquals("45", areas.get(2).get("usable_area").getAsString());
    }

    /**
     * Logs in as the community supervisor (role 10), follows a station figure to the stations near
     * the fed fix, opens the station's page and taps its 数据上报 tile.
     */
    private static Activity reportFromStationPage() {
        Activity home = login("13800000010");
        // The supervisor's home screen shows station figures grouped in rv_statistics.
        RecyclerView groups = StatisticsTest.fragment(home, FragmentStationStatistics.class).getView().findViewById(R.id.rv_statistics);
        // The groups come from the server, so at least one must be present.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) groups.getAdapter()).getData().size() > 0);
        // The figure at index 1 of the first group leads to the station list.
        StatisticsTest.tapRow(StatisticsTest.row(groups, 0).findViewById(R.id.rv_statistics_item), 1, R.id.ll_item);
        StatisticsTest.supervisorFix();
        // The station list opened by the figure.
        Activity street = next(home);
        RecyclerView stations = street.findViewById(R.id.rv_statistics);
        // Stations load asynchronously, so at least one row is awaited before tapping.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) stations.getAdapter()).getData().size() > 0);
        LocationClient.feedLocation(null);
        StatisticsTest.tapRow(stations, 0, R.id.ll_item);
        Activity intro = next(street);
        RecyclerView tiles = intro.findViewById(R.id.rv_content);
        // The tile data of the station page. More than one tile must arrive before the search.
        List<?> shown = ((BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData();
        waitFor(() -> shown.size() > 1);
        int i = 0;
        // Searches for the tile by its key. There is no bound, so a missing key runs past the end
        // of the list.
        while (!"112".equals(((InsFunctionBean) shown.get(i)).getKey())) {
            i++;
        }
        View tile = StatisticsTest.row(tiles, i);
        // The found tile must be the one labelled with the report text.
        assertTrue(find(tile, "数据上报") != null);
        assertTrue(tile.performClick());
        return next(intro);
    }

    @Test
    public void stationLedgerMenuAndReport() {
        Activity home = login("13800000001");
        RecyclerView tiles = home.findViewById(R.id.rv_home);
        // The tiles load from the server. More than one must be present before the entry is
        // searched by text.
        waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 1);
        idle(Duration.ofSeconds(1));
        tapRow(home.getWindow().getDecorView(), "站点台账");
        Activity menu = next(home);
        // Only the started intents are checked here. The screens they name are never driven.
        tap(menu, R.id.tv_service_intro);
        assertEquals(ServiceIntroActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        tap(menu, R.id.tv_hardware_facility);
        assertEquals(HardWareFacilityActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // the community supervisor's station page: its 数据上报 tile opens the report screen with the ledger menu
        Activity report = reportFromStationPage();
        assertEquals(ReportParameterActivity.class, report.getClass());
        View root = report.getWindow().getDecorView();
        // The report screen's ledger menu is filled once a known entry's text appears.
        waitFor(() -> {
            idle(Duration.ofMillis(50));
            return find(root, "医疗服务") != null;
        });
        // An entry of that menu opens its ledger screen.
        assertTrue(find(root, "长者需求").performClick());
        assertEquals(ElderNeedActivity.class, next(report).getClass());
    }

    @Test
    public void homeVisitLedgerRow() throws Exception {
        Activity home = login("13800000016");
        ((SmartTabLayout) home.findViewById(R.id.viewpagertab)).getTabAt(1).performClick();
        idle(Duration.ofSeconds(1));
        RecyclerView sections = StatisticsTest.fragment(home, FragmentLedger.class).getView().findViewById(R.id.rv_content);
        // The ledger list has three sections, and the third holds the service records.
        waitFor(() -> sections.getAdapter().getItemCount() == 3);
        View records = StatisticsTest.row(sections, 2);
        assertEquals("服务记录", ((TextView) records.findViewById(R.id.tv_type)).getText().toString());
        // The home-visit entry of that section opens the service form directly.
        assertTrue(find(records, "上门服务").performClick());
        // the form opens with no elder handed on (the server asks for one): the elder is picked on it, and that service starts
        Activity form = next(home);
        // The server refuses to start a service without an elder, and that shows as this toast.
        toast("缺少服务对象");
        // The elder is picked from the form itself.
        tap(form, R.id.rl_serviced_name);
        pickElder(form, "陈桂兰");
        back(form);
        assertEquals("陈桂兰", text(form, R.id.tv_serviced_name));
        // Picking the elder starts an open service on the server: one for user 2002 with an empty
        // end time.
        waitFor(() -> PlatformServer.records("homeService").stream().anyMatch(h -> "2002".equals(h.get("user_id").getAsString())
                && h.get("end_time").getAsString().isEmpty()));
    }

    @Test
    public void centreSelfRatingSteps() throws Exception {
        Activity home = login("13800000016");
        RecyclerView tiles = home.findViewById(R.id.rv_content);
        waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 1);
        idle(Duration.ofSeconds(1));
        tapRow(home.getWindow().getDecorView(), "用户满意度");
        Activity rating = next(home);
        assertEquals(StarRatingProcessActivity.class, rating.getClass());
        assertEquals("中心自评", text(rating, R.id.register_tv_title));
        // The step titles are private to StepView, so they are read by reflection.
        Field f = StepView.class.getDeclaredField("titles");
        f.setAccessible(true);
        SparseArray<?> titles = (SparseArray<?>) f.get(rating.findViewById(R.id.sv_basic_info));
        // Keys 4 and 5 are step indexes, checked for the last two step titles.
        assertEquals("加分项", titles.get(4));
        assertEquals("否决项", titles.get(5));
    }

    @Test
    public void medicalServicesRecorded() throws Exception {
        Activity list = ledger("医疗服务");
        // Two records, each with date, item, elder and measured value.
        String[][] records = {{"2026-12-11", "测血糖", "刘秀英", "6.1"}, {"2026-12-13", "测血压", "王建国", "135/85"}};
        for (String[] r : records) {
            tap(list, R.id.ll_add_service);
            Activity add = next(list);
            String[] ymd = r[0].split("-");
            pickDate(add.findViewById(R.id.ll_date), Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            // On the first pass only, the missing item is checked after the date has been picked.
            if (r == records[0]) {
                expect(add, R.id.ll_commit, "请输入医疗服务项目");
            }
            type(add, R.id.et_medical_services, r[1]);
            tap(add, R.id.ll_old);
            pickElder(add, r[2]);
            // Lets the form take in the chosen elder before the value field is filled.
            idle(Duration.ofSeconds(1));
            type(add, R.id.et_numerical, r[3]);
            RecyclerView pics = add.findViewById(R.id.rv_pic_content);
            // The first picture tile opens the photo source popup. Gallery and camera alternate as
            // in the convenience test.
            pics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic).performClick();
            if (r == records[0]) {
                gallery(add, photo("medical" + r[2], Color.rgb(40, 160, 90)));
            } else {
                cameraPhoto(add, Color.rgb(40, 160, 90));
            }
            sign(add, R.id.tv_sign);
            expect(add, R.id.ll_commit, "添加成功");
        }
        List<JsonObject> saved = PlatformServer.records("medical");
        assertEquals(2, saved.size());
        // The second record's first sign-in entry holds the elder and the measured value.
        JsonObject elder = saved.get(1).getAsJsonArray("signin_personnel").get(0).getAsJsonObject();
        assertEquals("王建国", elder.get("name").getAsString());
        assertEquals("135/85", elder.get("text_value").getAsString());
        served(saved.get(1).get("images").getAsString());
        // The doctor's signature upload must be served as well.
        served(saved.get(1).get("doctor_signature").getAsString());
        back(list);
        RecyclerView rv = rows(list, R.id.rv_content, 2);
        // Row 0 is the newer record, so the detail must show the second record's values.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_list).performClick();
        Activity detail = next(list);
        waitFor(() -> text(detail, R.id.et_date).equals("2026-12-13"));
        assertEquals("测血压", text(detail, R.id.et_medical_services));
        assertEquals("135/85", text(detail, R.id.et_numerical));
    }

    @Test
    public void homeVisitInterviewsInTwoSteps() throws Exception {
        // Each interview has two steps: elder details and photo first, then the interview itself.
        Activity list = ledger("长者基础信息");
        String[][] visits = {{"刘秀英", "A001", "了解助餐需求", "老人希望每天送午餐"}, {"陈桂兰", "A002", "回访康复情况", "腿部恢复良好"}};
        for (String[] v : visits) {
            tap(list, R.id.ll_add);
            Activity add = next(list);
            // Lets the add screen finish its first requests before the name field is tapped.
            idle(Duration.ofSeconds(1));
            tap(add, R.id.ll_name);
            pickElder(add, v[0]);
            // Picking the elder fills the phone field from the server, so the test waits for that.
            waitFor(() -> text(add, R.id.et_phone).length() > 0);
            type(add, R.id.et_num, v[1]);
            type(add, R.id.et_basic_info, "独居，行动较慢");
            type(add, R.id.et_medicine, "无");
            ((RadioButton) add.findViewById(R.id.rb_false)).setChecked(true);
            // The camera icon opens the photo source popup.
            tap(add, R.id.iv_camera);
            if (v == visits[0]) {
                gallery(add, photo("visit" + v[1], Color.rgb(150, 60, 160)));
            } else {
                cameraPhoto(add, Color.rgb(150, 60, 160));
            }
            // The next button moves on to step 2.
            tap(add, R.id.bt_next);
            idle(Duration.ofSeconds(1));
            // Step 2 shows the elder picked in step 1.
            assertEquals(v[0], text(add, R.id.tv_service_name));
            // On the first pass only, the interview is filled without a time, to check that the
            // time is required.
            if (v == visits[0]) {
                type(add, R.id.et_visit_name, v[2]);
                type(add, R.id.et_visit_record, v[3]);
                expect(add, R.id.bt_next, "请选择访谈时间");
            }
            pickDate(add.findViewById(R.id.ll_time), 2026, 12, 15);
            type(add, R.id.et_visit_name, v[2]);
            type(add, R.id.et_visit_record, v[3]);
            expect(add, R.id.bt_next, "提交成功");
            // The add screen finished on success. gone() takes it through destruction so it stops
            // listening before the next pass.
            gone(add);
        }
        List<JsonObject> saved = PlatformServer.records("visitLedger");
        assertEquals(2, saved.size());
        // Both records' first photos must be served.
        served(saved.get(0).get("images1").getAsString());
        served(saved.get(1).get("images1").getAsString());
        back(list);
        RecyclerView rv = rows(list, R.id.rv_content, 2);
        // The first row opens for editing at step 1.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        Activity edit = next(list);
        idle(Duration.ofSeconds(1));
        // The elder's name from step 1 identifies which stored record the edit must change.
        String name = text(edit, R.id.tv_name);
        tap(edit, R.id.bt_next);
        idle(Duration.ofSeconds(1));
        type(edit, R.id.et_visit_record, "复访：情况稳定");
        expect(edit, R.id.bt_next, "提交成功");
        // Only the record with that name must carry the new interview text.
        for (JsonObject r : PlatformServer.records("visitLedger")) {
            if (name.equals(r.get("name1").getAsString())) {
                assertEquals("复访：情况稳定", r.get("interview_record").getAsString());
            }
        }
    }

    @Test
    public void homeVisitContactAfterABlankRowIsSaved() throws Exception {
        Activity list = ledger("长者基础信息");
        tap(list, R.id.ll_add);
        Activity add = next(list);
        idle(Duration.ofSeconds(1));
        tap(add, R.id.ll_name);
        pickElder(add, "刘秀英");
        waitFor(() -> text(add, R.id.et_phone).length() > 0);
        type(add, R.id.et_num, "A003");
        type(add, R.id.et_basic_info, "独居");
        type(add, R.id.et_medicine, "无");
        ((RadioButton) add.findViewById(R.id.rb_false)).setChecked(true);
        // the first contact row stays blank, the second is filled
        tap(add, R.id.tv_add_contact);
        // The tap added a second contact row at index 1.
        View second = ((ViewGroup) add.findViewById(R.id.ll_contact)).getChildAt(1);
        ((EditText) second.findViewById(R.id.et_contact_name)).setText("刘明");
        ((EditText) second.findViewById(R.id.et_contact_phone)).setText("13911112222");
        // Step 1 must accept a blank first contact when the second is filled.
        tap(add, R.id.bt_next);
        idle(Duration.ofSeconds(1));
        pickDate(add.findViewById(R.id.ll_time), 2026, 12, 16);
        type(add, R.id.et_visit_name, "了解家属情况");
        type(add, R.id.et_visit_record, "儿子每周探望");
        expect(add, R.id.bt_next, "提交成功");
        List<JsonObject> saved = PlatformServer.records("visitLedger");
        // The last stored record's contacts include the filled second contact.
        assertTrue(saved.get(saved.size() - 1).get("contacts1").toString().contains("刘明"));
    }

    @Test
    public void homeVisitContactAddedAfterARemovalIsNumberedAnew() {
        Activity list = ledger("长者基础信息");
        tap(list, R.id.ll_add);
        Activity add = next(list);
        idle(Duration.ofSeconds(1));
        ViewGroup contacts = add.findViewById(R.id.ll_contact);
        tap(add, R.id.tv_add_contact);
        // Removes the first row, leaving only the one added by the tap.
        assertTrue(contacts.getChildAt(0).findViewById(R.id.iv_reduce).performClick());
        // Adding a contact again gives two rows.
        tap(add, R.id.tv_add_contact);
        // The labels follow the rows' current positions, not the order in which the rows were
        // added.
        assertEquals("紧急联络人一", ((TextView) contacts.getChildAt(0).findViewById(R.id.tv_position)).getText().toString());
        assertEquals("紧急联络人二", ((TextView) contacts.getChildAt(1).findViewById(R.id.tv_position)).getText().toString());
    }

    /** Logs in as the station staff (role 16) and opens the staff archives from its Job tile. */
    private static Activity staffRecords() {
        Activity home = login("13800000016");
        RecyclerView tiles = home.findViewById(R.id.rv_content);
        waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 1);
        idle(Duration.ofSeconds(1));
        // The staff archive tile is found by its text among the job tiles.
        tapRow(home.getWindow().getDecorView(), "员工档案");
        return next(home);
    }

    /** Opens the archive of name from the detail icon of its row in the staff list. */
    private static Activity staffDetail(Activity staff, String name) {
        View root = staff.getWindow().getDecorView();
        // The staff list loads from the server, so the wait lasts until the name shows.
        waitFor(() -> {
            idle(Duration.ofMillis(50));
            return find(root, name) != null;
        });
        View row = find(root, name);
        // Climbs from the name's text view until a parent contains that row's detail icon.
        while (row.findViewById(R.id.iv_detail) == null) {
            row = (View) row.getParent();
        }
        assertTrue(row.findViewById(R.id.iv_detail).performClick());
        Activity edit = next(staff);
        // The archive fills from the server, so the wait lasts until the name field holds the
        // name.
        waitFor(() -> text(edit, R.id.et_name).equals(name));
        return edit;
    }

    /** On the certificates step, names the certificate in row and gives it a photo from the gallery. */
    private static void certificate(Activity form, View row, String name) throws Exception {
        ((EditText) row.findViewById(R.id.et_aptitude_name)).setText(name);
        // Each certificate row has its own photo icon, which opens the source popup.
        assertTrue(row.findViewById(R.id.iv_photo).performClick());
        // The file is named by the name's hash, so each certificate gets its own photo file.
        gallery(form, photo("cert" + name.hashCode(), Color.rgb(220, 180, 30)));
    }

    @Test
    public void staffArchiveAdded() throws Exception {
        Activity staff = staffRecords();
        tap(staff, R.id.iv_right);
        Activity add = next(staff);
        idle(Duration.ofSeconds(1));
        // Saving with no name must be refused.
        expect(add, R.id.bt_next, "请输入员工姓名");
        type(add, R.id.et_name, "赵敏");
        tap(add, R.id.rl_sex);
        choose("女");
        // pickDate lowers the month, so this is the 15th of the sixth month.
        pickDate(add.findViewById(R.id.rl_birth_day), 1990, 6, 15);
        tap(add, R.id.rl_nation);
        choose("汉族");
        tap(add, R.id.rl_home_address);
        // Five chained popups, from province down to community, each opened by the previous
        // choice.
        for (String place : new String[]{"湖南省", "长沙市", "芙蓉区", "文艺路街道", "燕山街社区"}) {
            choose(place);
        }
        type(add, R.id.et_home_address, "燕山街12号");
        type(add, R.id.et_phone_num, "13912345678");
        type(add, R.id.et_card_num, "430102199006150021");
        tap(add, R.id.rl_job);
        choose("协管员");
        tap(add, R.id.rl_culture_standard);
        choose("本科");
        tap(add, R.id.rl_register);
        for (String place : new String[]{"湖南省", "长沙市", "天心区", "坡子街街道", "西牌楼社区"}) {
            choose(place);
        }
        type(add, R.id.et_register_address, "西牌楼3号");
        // Step 1 is complete, and the next button moves on to the certificates step.
        tap(add, R.id.bt_next);
        idle(Duration.ofSeconds(1));
        // the blank certificate row and one more
        ViewGroup certs = add.findViewById(R.id.ll_register_credential);
        certificate(add, certs.getChildAt(0), "养老护理员证");
        // Adds a second certificate row after the blank one.
        tap(add, R.id.iv_add_register);
        certificate(add, certs.getChildAt(1), "健康证");
        expect(add, R.id.bt_next, "保存成功");
        // The add screen finished on success and is taken through destruction as a device would.
        gone(add);
        List<JsonObject> all = PlatformServer.records("staff");
        JsonObject saved = all.get(all.size() - 1);
        assertEquals("赵敏", saved.get("name").getAsString());
        // Sex is stored as a code, and the option chosen above stores "0".
        assertEquals("0", saved.get("sex").getAsString());
        // The chosen regions are stored as their ids, one for the home address and one for the
        // registered address.
        assertEquals("430102001002", saved.get("region_id").getAsString());
        assertEquals("430103001001", saved.get("resiger_region_id").getAsString());
        assertEquals("协管员", saved.get("position").getAsString());
        JsonArray stored = saved.getAsJsonArray("staff_cert");
        assertEquals(2, stored.size());
        // The first certificate's photo must be served.
        served(stored.get(0).getAsJsonObject().get("photo").getAsString());
        // the list shows the new archive; its detail shows what was typed
        back(staff);
        // The new archive opens from its row in the reloaded list.
        Activity detail = staffDetail(staff, "赵敏");
        assertEquals("员工详情", text(detail, R.id.register_tv_title));
        assertEquals("女", text(detail, R.id.tv_sex));
        assertEquals("1990-06-15", text(detail, R.id.tv_birth_day));
        assertEquals("民族: 汉族", text(detail, R.id.tv_nation));
        assertEquals("本科", text(detail, R.id.tv_culture_standard));
        assertEquals("13912345678", text(detail, R.id.et_phone_num));
        assertEquals("西牌楼3号", text(detail, R.id.et_register_address));
        ViewGroup shown = detail.findViewById(R.id.ll_register_credential);
        // Both certificates are shown on the detail screen.
        assertEquals(2, shown.getChildCount());
        assertEquals("健康证", ((TextView) shown.getChildAt(1).findViewById(R.id.et_aptitude_name)).getText().toString());
    }

    @Test
    public void staffArchiveEditedWithCertificates() throws Exception {
        Activity staff = staffRecords();
        // the stored one opens for editing, and gets two certificates
        Activity edit = staffDetail(staff, "吴丽");
        // A new phone number is typed in step 1.
        type(edit, R.id.et_phone_num, "13800000099");
        tap(edit, R.id.bt_next);
        idle(Duration.ofSeconds(1));
        ViewGroup certs = edit.findViewById(R.id.ll_register_credential);
        for (String name : new String[]{"养老护理员证", "健康证"}) {
            // Each pass adds a row and fills the last child, which is the row just added.
            tap(edit, R.id.iv_add_register);
            certificate(edit, certs.getChildAt(certs.getChildCount() - 1), name);
        }
        expect(edit, R.id.bt_next, "保存成功");
        // The edited archive is the first stored staff record, and it is updated in place.
        JsonObject saved = PlatformServer.records("staff").get(0);
        assertEquals("13800000099", saved.get("mobile").getAsString());
        JsonArray stored = saved.getAsJsonArray("staff_cert");
        assertEquals(2, stored.size());
        // The second certificate's name is stored in name_alias.
        assertEquals("健康证", stored.get(1).getAsJsonObject().get("name_alias").getAsString());
        served(stored.get(1).getAsJsonObject().get("photo").getAsString());
    }
}
