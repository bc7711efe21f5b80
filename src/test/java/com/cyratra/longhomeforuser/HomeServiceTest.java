/*
 * Drives the app under Robolectric through the staff's home-visit work: logging in, opening the
 * service statistics screen from a job tile, starting a service for an elder, filling the service
 * form with items and photos, then saving or deleting it. Each step taps a view, takes the screen
 * that tap started with next(), and then idles or polls with waitFor until the asynchronous server
 * answer shows on screen. Results are checked against what the test server stored, read through
 * PlatformServer.records. service() picks one elder's latest home-service record.
 */
package com.cyratra.longhomeforuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.activity.DetailedServiceRecordContentActivity;
import com.cyratra.longhomeforuser.activity.ServiceFormActivity;
import com.cyratra.longhomeforuser.activity.ServiceFormRecordActivity;
import com.cyratra.longhomeforuser.activity.ServiceFormRecordNewActivity;
import com.cyratra.longhomeforuser.activity.ServiceFormRecordNewDetailActivity;
import com.cyratra.longhomeforuser.activity.ServiceRecordActivity;
import com.cyratra.longhomeforuser.activity.ServiceStatisticsActivity;
import com.cyratra.longhomeforuser.activity.StationledgerActivity;
import com.cyratra.longhomeforuser.activity.StudentFormActivity;
import com.cyratra.longhomeforuser.model.JobBean;
import com.cyratra.longhomeforuser.model.ServiceRecordBean;
import com.cyratra.longhomeforuser.server.PlatformServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Home-visit services of the station staff (13800000016), their records, the student form. */
public class HomeServiceTest extends AppRun {

    /**
     * Runs before every test. Location, phone state, camera and storage are granted up front, so
     * no screen on the path stops at a permission request.
     */
    @Before
    public void grant() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Logs in as station staff and opens 上门服务 (job tile 110). */
    private static Activity services() {
        Activity home = login("13800000016");
        RecyclerView rv = home.findViewById(R.id.rv_content);
        BaseQuickAdapter<?, ?> ad = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The tiles arrive from the server. Searching before the list is filled would index an
        // empty list.
        waitFor(() -> ad.getData().size() > 0);
        int i = 0;
        // Linear search for the tile by its key. The loop has no bound, so a missing tile ends in
        // get(i) running past the end of the list.
        while (!"110".equals(((JobBean) ad.getData().get(i)).getKey())) {
            i++;
        }
        // the grid is laid out inside a scroll view that leaves it no rows here; the tile's tap is its adapter's item click
        ad.getOnItemClickListener().onItemClick(ad, null, i);
        // next() returns the activity the click started. The class check makes a wrong tile fail
        // here and not at a later step.
        Activity stats = next(home);
        assertEquals(ServiceStatisticsActivity.class, stats.getClass());
        // Gives the statistics screen a second to run its first requests before callers look at
        // its rows.
        idle(Duration.ofSeconds(1));
        return stats;
    }

    /** Row i of a list (header rows skipped), once shown. */
    private static View row(Activity a, int rvId, int i) {
        RecyclerView rv = a.findViewById(rvId);
        BaseQuickAdapter<?, ?> ad = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Waits for at least i+1 data items. A smaller list has no row i to scroll to.
        waitFor(() -> ad.getData().size() > i);
        // Data index and adapter position differ by the header count. For example, with one
        // header, data row 0 sits at adapter position 1.
        int pos = ad.getHeaderLayoutCount() + i;
        // A RecyclerView only has view holders for laid-out positions, so the row is scrolled into
        // range first.
        rv.scrollToPosition(pos);
        // Each poll idles the looper so a layout pass can bind the row. The holder lookup stays
        // null until that happens.
        waitFor(() -> {
            idle(Duration.ofMillis(100));
            return rv.findViewHolderForAdapterPosition(pos) != null;
        });
        // Cannot be null here, because the wait above only ends once this holder exists.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Clicks v and asserts that a click listener ran, since performClick returns false otherwise.
     * It returns the activity that the click started, after one second of idling so its first
     * requests can answer.
     */
    private static Activity follow(Activity from, View v) {
        assertTrue(v.performClick());
        Activity a = next(from);
        idle(Duration.ofSeconds(1));
        return a;
    }

    /** Starts the service for the elder in row i and opens the service form. */
    private static Activity start(Activity stats, int i) {
        // Presses the start button inside row i. That opens a confirm dialog rather than the form.
        assertTrue(row(stats, R.id.rv_content, i).findViewById(R.id.bt_start_service).performClick());
        // Confirming the latest dialog is what starts the service and opens the form.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick());
        Activity form = next(stats);
        assertEquals(ServiceFormActivity.class, form.getClass());
        idle(Duration.ofSeconds(1));
        return form;
    }

    /** Taps row i of the list popup that opens once the server answered. */
    private static void pickPopup(int i) {
        // The popup appears only after the server has answered the tap, so this waits for it both
        // to exist and to be showing.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Re-read after the wait, because the latest popup may be a newer one than before the tap.
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rv = pw.getContentView().findViewById(R.id.rv_content);
        // Rows in the popup list bind only after layout passes, so the looper is idled between
        // checks.
        waitFor(() -> {
            idle(Duration.ofMillis(100));
            return rv.findViewHolderForAdapterPosition(i) != null;
        });
        assertTrue(rv.findViewHolderForAdapterPosition(i).itemView.performClick());
        // Lets the choice update the form before the caller's next tap.
        idle(Duration.ofMillis(100));
    }

    /** Chooses one photo in the gallery that the form's photo tile opens. */
    private static void photo(Activity form, String name) throws Exception {
        // The photo tile opens a popup with the source options rather than a picker.
        assertTrue(form.findViewById(R.id.iv_add_pic).performClick());
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The gallery entry starts a picker for a result. That request is captured on the next
        // line so it can be answered.
        assertTrue(pop.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick());
        // The recorded start request is needed to route the fake result back to the form.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream os = new FileOutputStream(f)) {
            // The width depends on the name length, so photos whose names differ in length also
            // differ in pixels. For example, "pills" gives 45×30 and "bath-before" gives 51×30.
            Bitmap.createBitmap(40 + name.length(), 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        Intent data = new Intent();
        // The file is returned as a ClipData entry with an empty label, the shape a multi-select
        // gallery result takes.
        data.setClipData(ClipData.newRawUri("", Uri.fromFile(f)));
        // Delivers RESULT_OK for the captured request, which makes the form process and upload the
        // file.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, data);
        // compressing and uploading take a moment of real time (nothing on screen tells when done)
        long until = System.currentTimeMillis() + 1500;
        // The condition only turns true after 1.5 s of wall-clock time, and waitFor keeps the
        // looper running meanwhile.
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /** Adds the item chosen in the form, once its photo is uploaded. */
    private static void addItem(Activity form, int count) {
        RecyclerView rv = form.findViewById(R.id.rv_content);
        BaseQuickAdapter<?, ?> ad = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The confirm button is pressed again on every poll. Presses made before the upload has
        // finished add nothing. Polling stops once the list holds count items, for example 2 after
        // the second service has been added.
        waitFor(() -> {
            form.findViewById(R.id.bt_sure).performClick();
            idle(Duration.ofMillis(200));
            return ad.getData().size() == count;
        });
    }

    /**
     * Scans the stored home-service records for userId. A later match overwrites an earlier one,
     * so the last matching record wins, and null comes back when none matches.
     */
    private static JsonObject service(String userId) {
        JsonObject last = null;
        for (JsonObject o : PlatformServer.records("homeService")) {
            if (userId.equals(o.get("user_id").getAsString())) {
                last = o;
            }
        }
        return last;
    }

    @Test
    public void homeVisitStartedRecordedAndEnded() throws Exception {
        // A fake network fix is fed before the form opens, so the form stores these coordinates
        // and this address with the service.
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeNetWorkLocation);
        fix.setLatitude(28.1967);
        fix.setLongitude(112.9720);
        Address address = new Address();
        address.district = "天心区";
        // The town is blank, so the stored address checked at the end equals district, street and
        // number run together.
        address.town = "";
        address.street = "识字岭路";
        address.streetNumber = "8号";
        fix.setAddress(address);
        LocationClient.feedLocation(fix);

        Activity stats = services();
        Activity form = start(stats, 0);
        // The elder id is kept only if starting the service created a record for it.
        String elder = service("2001") != null ? "2001" : null;
        // A freshly started service has an empty end time until the form is saved.
        assertTrue(service(elder).get("end_time").getAsString().isEmpty());
        // Saving with no service chosen must be refused with a toast.
        tap(form, R.id.bt_sure);
        toast("请选择服务");
        // Choosing a sub-item before a main service must also be refused.
        tap(form, R.id.rl_service_second);
        toast("请先选择服务");

        // Main service first, then its sub-item, each picked from the popup the server fills.
        tap(form, R.id.rl_service_content);
        pickPopup(0);
        tap(form, R.id.rl_service_second);
        pickPopup(0);
        // Two photos for the first item. The assertion at the end shows which of the two is kept.
        photo(form, "bath-before");
        photo(form, "bath-after");
        addItem(form, 1);
        // A different main service (popup row 1) for the second item.
        tap(form, R.id.rl_service_content);
        pickPopup(1);
        tap(form, R.id.rl_service_second);
        pickPopup(0);
        photo(form, "pills");
        addItem(form, 2);
        screenshot(form, "service-form");

        // Saving asks for confirmation. The form finishes only after the server accepted the save.
        tap(form, R.id.bt_save);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick());
        waitFor(form::isFinishing);

        JsonObject h = service(elder);
        System.out.println("service stored " + h);
        JsonArray options = h.getAsJsonArray("options");
        // One stored option per added item.
        assertEquals(2, options.size());
        // Saving ends the service, so the end time is now filled.
        assertTrue(!h.get("end_time").getAsString().isEmpty());
        assertEquals("28.1967", h.get("loc_blat").getAsString());
        assertEquals("天心区识字岭路8号", h.get("loc_address").getAsString());
        // the item keeps the photo picked last (bath-after, uploaded second in its batch of two)
        int before = Integer.parseInt(options.get(0).getAsJsonObject().get("photo").getAsString().replaceAll("\\D", "").substring(8));
        // The digits of each photo name are kept, the first eight are dropped, and the rest is
        // parsed as a number. The pills photo was uploaded right after bath-after, so its number
        // is one higher.
        int pills = Integer.parseInt(options.get(1).getAsJsonObject().get("photo").getAsString().replaceAll("\\D", "").substring(8));
        assertEquals(pills - 1, before);
    }

    @Test
    public void homeVisitSameServiceTwiceOneRemoved() throws Exception {
        // Row 0 is used here, unlike the next test, which uses row 1.
        Activity form = start(services(), 0);
        tap(form, R.id.rl_service_content);
        pickPopup(0);
        tap(form, R.id.rl_service_second);
        pickPopup(0);
        photo(form, "wash");
        addItem(form, 1);
        // the same main service again, another sub-item
        tap(form, R.id.rl_service_content);
        // Main service row 0 again, but sub-item row 1 this time. That gives a second item under
        // the same service.
        pickPopup(0);
        tap(form, R.id.rl_service_second);
        pickPopup(1);
        photo(form, "clean");
        addItem(form, 2);
        // The reduce icon on the first item's row removes that item.
        assertTrue(row(form, R.id.rv_content, 0).findViewById(R.id.iv_reduce).performClick());
        idle(Duration.ofMillis(100));
        // One item remains, so saving must still be allowed.
        assertTrue(form.findViewById(R.id.bt_save).isEnabled());

        tap(form, R.id.bt_save);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick());
        waitFor(form::isFinishing);
        // The record is found by its stored options text rather than by elder id.
        JsonObject h = PlatformServer.records("homeService").stream()
                .filter(o -> o.getAsJsonArray("options").toString().contains("助洁")).findFirst().get();
        assertEquals(1, h.getAsJsonArray("options").size());
        // Only the item that was not removed is stored, identified by its option id.
        assertEquals("12", h.getAsJsonArray("options").get(0).getAsJsonObject().get("option_id").getAsString());
    }

    @Test
    public void homeVisitDeletedWhileInProgress() throws Exception {
        Activity stats = services();
        // Starts for the elder in row 1, whose record the later steps look up by user id.
        Activity form = start(stats, 1);
        JsonObject open = service("2002");
        assertTrue(open.get("end_time").getAsString().isEmpty());
        // 历史服务台账 of the station, from the form's title bar
        Activity history = follow(form, form.findViewById(R.id.iv_right));
        assertEquals(ServiceFormRecordActivity.class, history.getClass());
        // Only finished services count towards the total shown on the history screen.
        long done = PlatformServer.records("homeService").stream().filter(h -> !h.get("end_time").getAsString().isEmpty()).count();
        TextView total = history.findViewById(R.id.tv_total_count);
        // The screen builds its count label from that number, so the text must match exactly.
        waitFor(() -> ("累计记录" + done + "条").equals(total.getText().toString()));

        // The form is still the screen the service belongs to. Its delete button removes the open
        // service.
        tap(form, R.id.bt_delete);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick());
        waitFor(form::isFinishing);
        // The open record is gone by id, not merely ended.
        assertTrue(PlatformServer.records("homeService").stream().noneMatch(h -> h.get("id").equals(open.get("id"))));
    }

    @Test
    public void serviceRecordsAndDetails() throws Exception {
        // Starts a service directly through the server API, so at least one finished record exists
        // before the screens open.
        ActivityPlanTest.post("THomeService/Start", "insId", "1001", "userId", "2002", "operatorId", "516");
        // The id of the record just started is needed to finish it.
        String id = service("2002").get("id").getAsString();
        // Finishes the service with one detail item and a location, which gives it an end time.
        ActivityPlanTest.post("THomeService/Finish", "processId", id, "insId", "1001", "userId", "2002", "operatorId", "516",
                "serviceDetailList", "[{\"second\":\"理发\",\"service_content\":\"生活照料\",\"serviceOptionId\":\"12\",\"otherDesc\":\"\",\"fileName\":\"cut.jpg\"}]",
                "locBlng", "112.97", "locBlat", "28.19", "locAddress", "识字岭路");
        Activity stats = services();
        // The statistics figure counts the finished services, and its label is that count followed
        // by 次.
        long today = PlatformServer.records("homeService").stream().filter(h -> !h.get("end_time").getAsString().isEmpty()).count();
        TextView count = stats.findViewById(R.id.tv_count);
        waitFor(() -> (today + "次").equals(count.getText().toString().trim()));

        // today's services → one record's content
        Activity todays = follow(stats, stats.findViewById(R.id.ll_today_service));
        assertEquals(ServiceRecordActivity.class, todays.getClass());
        View first = row(todays, R.id.rv_service_record, 0);
        // The first record's elder name, read from the adapter data, is what the content screen
        // must show.
        String name = ((ServiceRecordBean.MemberBean) ((BaseQuickAdapter<?, ?>) ((RecyclerView) todays.findViewById(R.id.rv_service_record))
                .getAdapter()).getData().get(0)).getUsername();
        Activity content = follow(todays, first.findViewById(R.id.rl_detail_info));
        assertEquals(DetailedServiceRecordContentActivity.class, content.getClass());
        TextView who = content.findViewById(R.id.tv_server_name_and_age);
        // The header starts with the name and continues with the age.
        waitFor(() -> who.getText().toString().startsWith(name));
        screenshot(content, "service-content");

        // one elder's records → a record's detail
        Activity records = follow(stats, row(stats, R.id.rv_content, 1).findViewById(R.id.bt_service_record));
        assertEquals(ServiceFormRecordNewActivity.class, records.getClass());
        Activity detail = follow(records, row(records, R.id.rv_content, 0).findViewById(R.id.tv_detail));
        assertEquals(ServiceFormRecordNewDetailActivity.class, detail.getClass());
        // The detail header must begin with the name of the elder in row 1.
        assertTrue(((TextView) detail.findViewById(R.id.tv_server_name_and_age)).getText().toString().startsWith("陈桂兰"));
        screenshot(detail, "service-detail");
    }

    @Test
    public void studentFormOpensFromTheLedgerMenu() {
        // This account's home screen carries the ledger entry as a tile in rv_home.
        Activity home = login("13800000001");
        RecyclerView rv = home.findViewById(R.id.rv_home);
        // Polls until the tile at position 1 has been laid out.
        waitFor(() -> {
            idle(Duration.ofMillis(100));
            return rv.findViewHolderForAdapterPosition(1) != null;
        });
        // The tile at position 1 is the one that opens the station ledger.
        Activity ledger = follow(home, rv.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(StationledgerActivity.class, ledger.getClass());
        Activity form = follow(ledger, ledger.findViewById(R.id.tv_student_form));
        assertEquals(StudentFormActivity.class, form.getClass());
    }
}
