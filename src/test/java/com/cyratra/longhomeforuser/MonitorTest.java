/*
 * Drives the bed-monitoring and watch-report screens under Robolectric against the in-process
 * PlatformServer, and checks what they show against its seeded records. bedMonitoring signs in,
 * taps the ninth home tile and checks the four header counts and each header tile's list. It then
 * opens one elder's detail and compares the sleep charts' points with the server's stored boboData
 * rows. bedDetailLeftBeforeItsAnswers cycles a detail screen to destruction while its requests are
 * still outstanding. watchReport posts three moments over HTTP, opens one elder's report and
 * deletes an entry through the confirm dialog.
 */
package com.cyratra.longhomeforuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static java.util.Comparator.comparing;
import static java.util.stream.Collectors.toList;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.activity.BedRegulationActivity;
import com.cyratra.longhomeforuser.activity.HealthErrorActivity;
import com.cyratra.longhomeforuser.activity.OlderListActivity;
import com.cyratra.longhomeforuser.activity.RegulationDetailActivity;
import com.cyratra.longhomeforuser.activity.SOSActivity;
import com.cyratra.longhomeforuser.activity.WatchReportActivity;
import com.cyratra.longhomeforuser.fragment.FragmentHome;
import com.cyratra.longhomeforuser.fragment.LongProtectFragment;
import com.cyratra.longhomeforuser.fragment.SleepDetectionFragment;
import com.cyratra.longhomeforuser.model.BedRegulationBean;
import com.cyratra.longhomeforuser.model.HomeBean;
import com.cyratra.longhomeforuser.server.PlatformServer;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/** I1 bed monitoring (nursing-home staff, home tile "床位监管"), I2 the watch report. */
public class MonitorTest extends AppRun {
    /**
     * Casts whatever view carries the id to TextView, so a missing or non-text id fails the test
     * with an exception.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static List<BedRegulationBean.BedRegulationItemBean.BedRegulationPeopleBean> rows(Activity a) {
        // Serves both the monitoring list and OlderListActivity, so both screens must use
        // rv_bed_regulation with a BaseQuickAdapter of people beans; the element type is unchecked
        // at runtime.
        return ((BaseQuickAdapter<BedRegulationBean.BedRegulationItemBean.BedRegulationPeopleBean, ?>)
                ((RecyclerView) a.findViewById(R.id.rv_bed_regulation)).getAdapter()).getData();
    }

    /** Opens the screen a tap on a header tile of the monitoring list starts, and returns to the list. */
    private static Activity tile(Activity list, int id) {
        // performClick returns true only when a click listener is attached, so this also checks
        // that the tile is wired.
        assertTrue(list.findViewById(id).performClick());
        return next(list);
    }

    @Test
    public void bedMonitoring() {
        Activity home = login("13800000002");
        FragmentHome fragment = StatisticsTest.fragment(home, FragmentHome.class);
        RecyclerView tiles = fragment.getView().findViewById(R.id.rv_home);
        @SuppressWarnings("unchecked")
        List<HomeBean> data = ((BaseQuickAdapter<HomeBean, ?>) tiles.getAdapter()).getData();
        // All nine tiles must be loaded first, because index 8 below is the last of them.
        waitFor(() -> data.size() == 9);
        // row() scrolls position 8 into view first, since a RecyclerView row that is not laid out
        // has no view holder to click.
        assertTrue(StatisticsTest.row(tiles, 8).performClick());
        Activity list = next(home);
        assertEquals(BedRegulationActivity.class, list.getClass());
        waitFor(() -> rows(list).size() == 3);
        // Lets the header counts settle after the rows arrive; 1 on bed plus 2 off bed gives the
        // three rows.
        idle(Duration.ofSeconds(1));
        // 赵淑珍 lies on her mattress sensor; 孙德明 has left his, 周国华 has none
        assertEquals("1", text(list, R.id.tv_on_bed_value));
        assertEquals("2", text(list, R.id.tv_leave_bed_value));
        assertEquals("1", text(list, R.id.tv_sos_value));
        assertEquals("1", text(list, R.id.tv_health_anomoly));

        // Each header tile starts its own activity from the same list, so the list is reused for
        // every tile.
        Activity onBed = tile(list, R.id.ll_on_bed_number);
        assertEquals(OlderListActivity.class, onBed.getClass());
        assertEquals("在床老人", text(onBed, R.id.register_tv_title));
        waitFor(() -> rows(onBed).size() == 1);
        assertEquals("赵淑珍", rows(onBed).get(0).getName());
        Activity offBed = tile(list, R.id.ll_leave_bed);
        assertEquals("离床老人", text(offBed, R.id.register_tv_title));
        waitFor(() -> rows(offBed).size() == 2);

        Activity sos = tile(list, R.id.ll_sos);
        assertEquals(SOSActivity.class, sos.getClass());
        RecyclerView sosRows = sos.findViewById(R.id.rv_sos);
        // The SOS and health lists must each hold one row, matching the header counts of "1".
        waitFor(() -> ((BaseQuickAdapter<?, ?>) sosRows.getAdapter()).getData().size() == 1);
        Activity health = tile(list, R.id.ll_health_anomoly);
        assertEquals(HealthErrorActivity.class, health.getClass());
        RecyclerView healthRows = health.findViewById(R.id.rv_health_error);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) healthRows.getAdapter()).getData().size() == 1);

        // 孙德明's detail: the anti-wandering device and the mattress sensor
        int row = 1 + rows(list).indexOf(rows(list).stream().filter(p -> "孙德明".equals(p.getName())).findFirst().get());
        RecyclerView rv = list.findViewById(R.id.rv_bed_regulation);
        // The row index is the data index plus one because adapter position 0 is the header; a row
        // that is not laid out gives a null holder and throws here.
        assertTrue(rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_item).performClick());
        Activity detail = next(list);
        assertEquals(RegulationDetailActivity.class, detail.getClass());
        // Gives the detail time to attach its fragments, since fragment() throws AssertionError
        // when none matches.
        idle(Duration.ofSeconds(1));
        View protect = StatisticsTest.fragment(detail, LongProtectFragment.class).getView();
        // contains rather than equals, so the check holds whatever text surrounds the IMEI.
        waitFor(() -> text(protect, R.id.tv_imei).contains("860000000002005"));
        waitFor(() -> text(protect, R.id.tv_temperature).equals("温度 36.5°C"));
        // Not waited on: the test relies on humidity being set in the same update that set the
        // temperature.
        assertEquals("湿度 55.0%", text(protect, R.id.tv_humidit));
        View sleep = StatisticsTest.fragment(detail, SleepDetectionFragment.class).getView();
        waitFor(() -> text(sleep, R.id.tv_imei).contains("BB20050001"));
        assertEquals("18次/分", text(sleep, R.id.tv_breath_unit));
        // the day's 翻身 (turn-overs) and 在床 points are his stored readings, oldest first
        ScatterChart turns = sleep.findViewById(R.id.good_data_chart);
        // Chart data stays null until the fragment fills it, so reading entries earlier would
        // throw.
        waitFor(() -> turns.getData() != null);
        // Keeps user 2005's records whose create_dt starts with the day shown in tv_select_day.
        List<JsonObject> day = PlatformServer.records("boboData").stream().filter(d -> d.get("user_id").getAsString().equals("2005")
                && d.get("create_dt").getAsString().startsWith(text(sleep, R.id.tv_select_day))).collect(toList());
        // Sorting create_dt as strings gives chronological order only while every timestamp shares
        // one fixed-width format.
        day.sort(comparing(d -> d.get("create_dt").getAsString()));
        // ys truncates each y to an int, so stored turn_over text such as "3" matches an entry
        // whose y is 3.0.
        assertEquals(day.stream().map(d -> d.get("turn_over").getAsString()).collect(toList()), ys(turns));
        assertEquals(day.stream().map(d -> d.get("on_bed").getAsString()).collect(toList()), ys(sleep.findViewById(R.id.on_bed_chart)));
    }

    @Test
    public void bedDetailLeftBeforeItsAnswers() {
        login("13800000002");
        // Builds the detail straight from an intent with the userId extra instead of going through
        // the list; setup() drives create, start and resume.
        ActivityController<RegulationDetailActivity> detail = Robolectric.buildActivity(RegulationDetailActivity.class,
                intent(RegulationDetailActivity.class).putExtra("userId", "2005")).setup();
        idle(Duration.ofSeconds(1));
        View sleep = StatisticsTest.fragment(detail.get(), SleepDetectionFragment.class).getView();
        waitFor(() -> text(sleep, R.id.tv_imei).contains("BB20050001"));
        answered();
        // back on the screen both tabs ask again, and the user leaves before the answers arrive
        detail.pause().resume().pause().stop().destroy();
        // This second call comes after destroy(), so whatever it delivers or checks happens once
        // the activity is gone.
        answered();
    }

    private static List<String> ys(Chart<?> chart) {
        // Reads only data set 0; the int cast truncates, so a y of 2.9 becomes "2".
        return chart.getData().getDataSetByIndex(0).getEntries().stream().map(e -> String.valueOf((int) e.getY())).collect(toList());
    }

    /** A moment the staff member posted about elders (as from the app's publish screen). */
    private static void postMoment(String operator, String elders, String content) throws Exception {
        // An unset longhome.server property yields "null/api/..." with no protocol, so new URL
        // throws MalformedURLException.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("longhome.server") + "/api/TUserMoment/Add").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // Only content is URL-encoded; elders is a comma-separated id list such as "2004,2005"
            // and is sent as given.
            out.write(("operator_id=" + operator + "&user_id=" + elders + "&content=" + URLEncoder.encode(content, "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and reads the status; anything but 200 fails the test.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    @Test
    public void watchReport() throws Exception {
        login("13800000002");
        // Two of the three moments name 2004, so its report shows 2. The server keeps all three
        // until the delete.
        postMoment("502", "2004", "今天精神很好");
        postMoment("502", "2004,2005", "下午参加了手工活动");
        postMoment("502", "2005", "午睡两小时");
        Activity report = open(intent(WatchReportActivity.class).putExtra("oldId", "2004").putExtra("oldName", "赵淑珍"));
        assertEquals("赵淑珍的所有汇报", text(report, R.id.register_tv_title));
        RecyclerView rv = report.findViewById(R.id.rv_dynamic);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);

        idle(Duration.ofSeconds(1));
        // Position 0 is the first report; iv_operate opens the delete confirmation.
        assertTrue(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_operate).performClick());
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The message view is looked up through the dialog window's decor view.
        assertEquals("确定删除这条动态吗?", text(confirm.getWindow().getDecorView(), R.id.tv_content));
        assertTrue(confirm.findViewById(R.id.tv_ok).performClick());
        waitFor(() -> adapter.getData().size() == 1);
        // Deleting one of the three posted moments leaves 3 - 1 = 2, which assumes the moment
        // store began this test empty.
        assertEquals(2, PlatformServer.records("moment").size());
    }
}
