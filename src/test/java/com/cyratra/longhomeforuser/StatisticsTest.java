/*
 * Drives the supervisor statistics screens under Robolectric against PlatformServer.
 * statisticsByKindAndPeriod turns on the statistics tab through isNeedAudit, switches to the week
 * period and checks the visit count against appointment records counted here. It then drills into
 * a ranked detail and its line chart. It also posts a visitor, then checks that hour's chart point
 * and the axis labels, captured through an intercepting Canvas. stationStatisticsDrillDown walks
 * from station statistics to a detail, a street and a station intro, carrying a picked start date
 * and checking that an end date before it is refused. fragment, row and tapRow are package-visible
 * and also used by MonitorTest, and supervisorFix is package-visible as well; noFix resets the fed
 * location after every test.
 */
package com.cyratra.longhomeforuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.activity.CommunityActivity;
import com.cyratra.longhomeforuser.activity.LineChartStatisticsActivity;
import com.cyratra.longhomeforuser.activity.StationIntroActivity;
import com.cyratra.longhomeforuser.activity.StationStatisticsDetailActivity;
import com.cyratra.longhomeforuser.activity.StationStreetStatisticsActivity;
import com.cyratra.longhomeforuser.activity.StatisticsDetailActivity;
import com.cyratra.longhomeforuser.fragment.FragmentStationStatistics;
import com.cyratra.longhomeforuser.fragment.FragmentStatistics;
import com.cyratra.longhomeforuser.model.DefiniteStatisticsBean;
import com.cyratra.longhomeforuser.model.StationStatisticsBean;
import com.cyratra.longhomeforuser.model.StatisticsBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.server.PlatformServer;
import com.google.gson.JsonObject;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** H1 statistics by kind and period, H2 station statistics drill-down (supervisors, CommunityActivity). */
public class StatisticsTest extends AppRun {

    /**
     * Feeds null after every test so a location fed by supervisorFix is not left in place for the
     * next test.
     */
    @After
    public void noFix() {
        LocationClient.feedLocation(null);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Activity a, Class<T> c) {
        // Scans only the activity's top-level support fragments, not child fragments, and returns
        // the first one of type c. A non-AppCompatActivity fails the cast.
        for (Fragment f : ((AppCompatActivity) a).getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** Row pos of a list (adapter position, headers counted), scrolled into view. */
    static View row(RecyclerView rv, int pos) {
        // scrollToPosition only requests the scroll; layout happens on the main looper, so the
        // loop below idles until the holder exists.
        rv.scrollToPosition(pos);
        waitFor(() -> {
            // Each poll advances the looper 300 ms, giving layout the chance to bind the row.
            idle(Duration.ofMillis(300));
            return rv.findViewHolderForAdapterPosition(pos) != null;
        });
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps the child view id of row pos of a list. */
    static void tapRow(RecyclerView rv, int pos, int id) {
        View row = row(rv, pos);
        // Taps the row root itself when it carries the id, and otherwise its descendant with that
        // id.
        assertTrue((row.getId() == id ? row : row.findViewById(id)).performClick());
    }

    /** Appointments for visits created within the last 7 days (what the week figures count). */
    private static int visitsThisWeek() {
        Calendar c = Calendar.getInstance();
        // Minus 6 days gives a 7-day window that includes today: if today is day 10, from is day
        // 4.
        c.add(Calendar.DAY_OF_MONTH, -6);
        String from = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        int n = 0;
        for (JsonObject a : PlatformServer.records("appointment")) {
            // Only kind "appointment" counts. A create_dt on the from day at any hour compares as
            // at least from, because it shares that prefix and is longer.
            if ("appointment".equals(a.get("kind").getAsString()) && a.get("create_dt").getAsString().compareTo(from) >= 0) {
                n++;
            }
        }
        return n;
    }

    /** The location service gives the supervisor a fix in the seeded street (permissions granted). */
    static void supervisorFix() {
        // Grants these permissions so the app's location and phone-state checks pass when it
        // requests a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setLatitude(28.1900);
        fix.setLongitude(112.9980);
        // This fix stays fed until noFix replaces it with null after the test.
        LocationClient.feedLocation(fix);
    }

    @Test
    public void statisticsByKindAndPeriod() throws Exception {
        login("13800000009");
        // the statistics tab shows for an account flagged isNeedAudit = 1 (the login stores 0)
        new UserInfo(RuntimeEnvironment.getApplication()).setUserInfo("isNeedAudit", 1);
        // Opened after the flag is stored, so the flag is already set when the activity is
        // created.
        Activity home = open(intent(CommunityActivity.class));
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
        idle(Duration.ofSeconds(1));
        FragmentStatistics stats = fragment(home, FragmentStatistics.class);
        RecyclerView groups = stats.getView().findViewById(R.id.rv_statistics);
        BaseQuickAdapter<StatisticsBean, ?> adapter = (BaseQuickAdapter<StatisticsBean, ?>) groups.getAdapter();
        waitFor(() -> adapter.getData().size() == 5);
        idle(Duration.ofSeconds(1));
        // Switches the period to week. The expected figure is computed locally and then compared,
        // as a string, with member 0 of group index 2.
        stats.getView().findViewById(R.id.rb_week).performClick();
        int week = visitsThisWeek();
        waitFor(() -> String.valueOf(week).equals(adapter.getData().get(2).getMember().get(0).getCount()));
        assertEquals("探望预约", adapter.getData().get(2).getMember().get(0).getText());

        // group 3 "亲情探望" → its detail, by week
        RecyclerView cells = row(groups, 3).findViewById(R.id.rv_statistics_item);
        // Cell 0 of the group's nested grid is its first kind, visit appointments.
        tapRow(cells, 0, R.id.ll_item);
        Activity detail = next(home);
        assertEquals(StatisticsDetailActivity.class, detail.getClass());
        assertEquals("亲情探望统计", ((TextView) detail.findViewById(R.id.register_tv_title)).getText().toString());
        RecyclerView kinds = detail.findViewById(R.id.rv_kind);
        RecyclerView rank = detail.findViewById(R.id.rv_statistics);
        BaseQuickAdapter<DefiniteStatisticsBean.DefiniteStatisticsItemBean, ?> rankAdapter =
                (BaseQuickAdapter<DefiniteStatisticsBean.DefiniteStatisticsItemBean, ?>) rank.getAdapter();
        waitFor(() -> rankAdapter.getData().size() > 0);
        idle(Duration.ofSeconds(1));
        detail.findViewById(R.id.rb_week).performClick();
        // The ranked rows' totals must add up to the week count, so each appointment is attributed
        // to exactly one street.
        waitFor(() -> rankAdapter.getData().stream().mapToInt(DefiniteStatisticsBean.DefiniteStatisticsItemBean::getTotalCount).sum() == week);
        // the street supervisor sees streets ranked
        assertEquals("街道名称", ((TextView) detail.findViewById(R.id.tv_rank_type)).getText().toString());
        String top = rankAdapter.getData().get(0).getName();
        assertTrue(top.endsWith("街道"));

        // Position 1 is the first data row after the header, which is top, so the chart's title
        // must equal top.
        tapRow(rank, 1, R.id.ll_item);
        Activity chart = next(detail);
        assertEquals(LineChartStatisticsActivity.class, chart.getClass());
        assertEquals(top, ((TextView) chart.findViewById(R.id.register_tv_title)).getText().toString());
        assertEquals(1, ((RecyclerView) chart.findViewById(R.id.rv_line_chart)).getAdapter().getItemCount());

        // 出入统计 → 临时访客 by day: a visitor registered now counts at this hour; the axis reads 0 and 1
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        ActivityPlanTest.post("TInstitutionVisitor/Add", "insId", "1002", "operatorId", "502", "userName", "刘秀英", "visitDate",
                now.substring(0, 10), "visitTime", now.substring(11), "temperature", "36.6", "healthCode", "1", "functionalArea", "6");
        // Position 1 of the groups is data index 0, the entry-and-exit group; cell 0 is its first
        // kind.
        tapRow(row(groups, 1).findViewById(R.id.rv_statistics_item), 0, R.id.ll_item);
        Activity visits = next(home);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) visits.findViewById(R.id.rv_statistics)).getAdapter()).getData().size() > 0);
        tapRow(visits.findViewById(R.id.rv_statistics), 1, R.id.ll_item);
        LineChart line = row(next(visits).findViewById(R.id.rv_line_chart), 0).findViewById(R.id.line_chart);
        // Entry index equals the hour, so at 14:05 entry 14 must be exactly 1; the delta is 0.
        assertEquals(1f, line.getData().getDataSetByIndex(0).getEntries().get(Integer.parseInt(now.substring(11, 13))).getY(), 0);
        List<String> labels = new ArrayList<>();
        // Draws the chart into a Canvas that records only right-aligned text, which here is the
        // left axis labels. createBitmap needs a laid-out chart with non-zero width and height.
        line.draw(new Canvas(Bitmap.createBitmap(line.getWidth(), line.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (paint.getTextAlign() == Paint.Align.RIGHT) {
                    labels.add(text);
                }
            }
        });
        // A single visitor gives a maximum of 1, and the axis must label just 0 and 1.
        assertEquals(Arrays.asList("0", "1"), labels);
    }

    /** Picks a date in the date dialog just opened and confirms it. */
    private static void pickDate(Calendar day) {
        // The latest dialog must be a DatePickerDialog, or the cast fails.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as updateDate expects, so it is passed unchanged.
        d.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Lets the date listener run before the caller reads the label.
        idle(Duration.ofMillis(100));
    }

    private static String label(Calendar day) {
        // Month is shifted to 1-based and nothing is zero-padded, so March 5 of year Y reads
        // "Y-3-5".
        return day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void stationStatisticsDrillDown() {
        Activity home = login("13800000009");
        assertEquals(CommunityActivity.class, home.getClass());
        FragmentStationStatistics stats = fragment(home, FragmentStationStatistics.class);
        RecyclerView chart = stats.getView().findViewById(R.id.rv_chart);
        // Three chart entries and three groups come from the seeded data.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) chart.getAdapter()).getData().size() == 3);
        RecyclerView groups = stats.getView().findViewById(R.id.rv_statistics);
        BaseQuickAdapter<StationStatisticsBean, ?> adapter = (BaseQuickAdapter<StationStatisticsBean, ?>) groups.getAdapter();
        waitFor(() -> adapter.getData().size() == 3);
        // two institutions under the district, one of them a care station with three elders
        assertEquals("1", adapter.getData().get(0).getMember().get(0).getCount());
        assertEquals("3", adapter.getData().get(0).getMember().get(1).getCount());

        // a new start date: the first of last month, passed on to the detail
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MONTH, -1);
        // Subtracting the month first and then setting day 1 gives the first of last month. From
        // the 31st of March, add gives the end of February and set gives February 1.
        start.set(Calendar.DAY_OF_MONTH, 1);
        tap(home, R.id.tv_select_start_time);
        pickDate(start);
        assertEquals(label(start), ((TextView) home.findViewById(R.id.tv_select_start_time)).getText().toString());
        idle(Duration.ofSeconds(1));
        // Group 0, cell 1 is the elders count asserted as "3" above.
        RecyclerView cells = row(groups, 0).findViewById(R.id.rv_statistics_item);
        tapRow(cells, 1, R.id.ll_item);
        Activity detail = next(home);
        assertEquals(StationStatisticsDetailActivity.class, detail.getClass());
        // The detail must show the start date picked on the previous screen.
        assertEquals(label(start), ((TextView) detail.findViewById(R.id.tv_select_start_time)).getText().toString());
        waitFor(() -> "服务老人".equals(((TextView) detail.findViewById(R.id.register_tv_title)).getText().toString()));
        RecyclerView streets = detail.findViewById(R.id.rv_statistics);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) streets.getAdapter()).getData().size() == 1);

        // end before start is refused
        Calendar before = (Calendar) start.clone();
        // Cloned so start stays unchanged; before is the last day of the month before.
        before.add(Calendar.DAY_OF_MONTH, -1);
        tap(detail, R.id.tv_select_end_time);
        pickDate(before);
        assertEquals("结束时间不得小于开始时间", ShadowToast.getTextOfLatestToast());

        // the street's stations, near the supervisor's fix
        supervisorFix();
        // Position 1 is the first data row after the header.
        tapRow(streets, 1, R.id.ll_item);
        Activity street = next(detail);
        assertEquals(StationStreetStatisticsActivity.class, street.getClass());
        RecyclerView stations = street.findViewById(R.id.rv_statistics);
        BaseQuickAdapter<?, ?> stationAdapter = (BaseQuickAdapter<?, ?>) stations.getAdapter();
        waitFor(() -> stationAdapter.getData().size() == 1);
        assertEquals("文艺路街道服务老人", ((TextView) street.findViewById(R.id.register_tv_title)).getText().toString());
        tapRow(stations, 0, R.id.ll_item);
        Activity intro = next(street);
        assertEquals(StationIntroActivity.class, intro.getClass());
        assertEquals("识字岭居家养老服务站", ((TextView) intro.findViewById(R.id.register_tv_title)).getText().toString());
        assertEquals("3人", ((TextView) intro.findViewById(R.id.tv_count)).getText().toString());
        RecyclerView tiles = intro.findViewById(R.id.rv_content);
        // The station intro must load all 12 tiles before one is tapped.
        waitFor(() -> tiles.getAdapter().getItemCount() == 12);
        idle(Duration.ofSeconds(1));
        // Tile position 5 must start StationOldActivity; getNextStartedActivity reads the started
        // intent without running the activity.
        assertTrue(tiles.findViewHolderForAdapterPosition(5).itemView.performClick());
        assertEquals("com.cyratra.longhomeforuser.activity.StationOldActivity",
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
