/*
 * Checks clocking in and out against a location client whose readings the test supplies, a
 * push-opened alarm screen, and the video appointment and call screens. Before each test, location
 * permissions are granted and the GPS provider is enabled. After each test, a null reading is fed
 * so no position carries over. feed builds a GPS reading with an address, press taps the clock
 * button and answers the remark dialog when one appears, and todayClock reads the user's clock
 * record from the server. Clock assertions branch on whether the current time is before 17:30,
 * because that decides whether the first press clocks in or clocks out.
 */
package com.cyratra.longhomeforuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.activity.ClockActivity;
import com.cyratra.longhomeforuser.activity.OwmLaunchActvity;
import com.cyratra.longhomeforuser.activity.VedioActivity;
import com.cyratra.longhomeforuser.activity.health.ClockAlarmActivity;
import com.cyratra.longhomeforuser.fragment.FragmentHome;
import com.cyratra.longhomeforuser.fragment.FragmentVedio;
import com.cyratra.longhomeforuser.fragment.JobFragment;
import com.cyratra.longhomeforuser.model.JobBean;
import com.cyratra.longhomeforuser.model.VedioOrderBean;
import com.cyratra.longhomeforuser.server.PlatformServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalTime;
import java.util.List;

/** J1 clock in and out (roles 15 and 16), J2 the push alarm, J3 video appointments and calls. */
public class ClockTest extends AppRun {

    @Before
    public void locationOn() {
        // Both permissions are granted up front, so the clock screen never stops to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With the GPS provider enabled, the screen treats location as switched on and waits for
        // readings.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void noFix() {
        // Clearing the fed reading keeps one test's position from reaching the next test's clock
        // screen.
        LocationClient.feedLocation(null);
    }

    private static void feed(double lat, double lng, String street) {
        BDLocation fix = new BDLocation();
        // The reading is typed as GPS, with coordinates and an address. The empty town and street
        // number leave the shown address as province, city, district and street.
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        Address a = new Address();
        a.province = "湖南省";
        a.city = "长沙市";
        a.district = "芙蓉区";
        a.town = "";
        a.street = street;
        a.streetNumber = "";
        fix.setAddress(a);
        LocationClient.feedLocation(fix);
    }

    /**
     * Returns the first clock record of the user, matched only by user id, or null when there is
     * none. Callers then dereference it, so a missing record ends the test with a
     * NullPointerException.
     */
    private static JsonObject todayClock(String userId) {
        for (JsonObject c : PlatformServer.records("clock")) {
            if (userId.equals(c.get("user_id").getAsString())) {
                return c;
            }
        }
        return null;
    }

    /** Presses the clock button; a late, early or field clock asks for a remark first. Returns the toast. */
    private static String press(Activity a, String remark) {
        // Old toasts are cleared, so the wait below only ends on the toast this press produces.
        ShadowToast.reset();
        assertTrue(a.findViewById(R.id.ll_clock_bg_1).performClick());
        idle(Duration.ofMillis(100));
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog may be an old one, so the remark is only filled in when that dialog is
        // showing and has the remark field. An in-range, on-time press goes straight to its toast.
        if (d != null && d.isShowing() && d.findViewById(R.id.et_remark_reason) != null) {
            ((EditText) d.findViewById(R.id.et_remark_reason)).setText(remark);
            assertTrue(d.findViewById(R.id.bt_remark_sure).performClick());
        }
        // Waits for any toast, whether it reports success or failure, and returns its text for the
        // caller to compare.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void clockInAndOutInRange() {
        Activity home = login("13800000015");
        waitFor(() -> "郑伟".equals(text(home, R.id.tv_name)));
        assertEquals("识字岭居家养老服务站", text(home, R.id.tv_title_name));
        assertEquals("上班08:30", text(home, R.id.tv_work_time));
        // These coordinates fall inside the station's clock range, as the location line asserted
        // next confirms.
        feed(28.1936, 112.9983, "识字岭路");
        waitFor(() -> text(home, R.id.tv_clock_location).startsWith("已进入打卡范围:湖南省长沙市芙蓉区"));
        // Before 17:30, the first press clocks in and a second press clocks out early. From 17:30
        // on, the first press is already the clock-out. For example, at 09:00 the test sees the
        // clock-in toast, then the clock-out toast.
        boolean beforeEnd = LocalTime.now().isBefore(LocalTime.of(17, 30));
        String first = press(home, "路上堵车");
        assertEquals(beforeEnd ? "上班打卡成功" : "下班打卡成功", first);
        if (beforeEnd) {
            waitFor(() -> text(home, R.id.tv_clock_time).endsWith("已打卡"));
            waitFor(() -> "下班打卡".equals(text(home, R.id.tv_clock_type)));
            assertEquals("下班打卡成功", press(home, "家中有事"));
        }
        waitFor(() -> text(home, R.id.tv_clock_time_1).endsWith("已打卡"));
        JsonObject c = todayClock("515");
        // Both paths end clocked out. The outside flag stays 0 in range, and the leave-early flag
        // is 1 only when clocking out before 17:30.
        assertFalse(c.get("clock_out_time").getAsString().isEmpty());
        assertEquals("0", c.get("is_outside_off").getAsString());
        assertEquals(beforeEnd ? "1" : "0", c.get("is_leave_early").getAsString());
    }

    @Test
    public void stationStaffClocksOutsideRangeWithRemark() {
        Activity home = login("13800000016");
        JobFragment jobs = StatisticsTest.fragment(home, JobFragment.class);
        RecyclerView tiles = jobs.getView().findViewById(R.id.rv_content);
        @SuppressWarnings("unchecked")
        List<JobBean> data = ((BaseQuickAdapter<JobBean, ?>) tiles.getAdapter()).getData();
        // The job page must show all 13 tiles before tile 10, the clock tile, is clicked.
        waitFor(() -> data.size() == 13);
        assertTrue(StatisticsTest.row(tiles, 10).performClick());
        Activity clock = next(home);
        assertEquals(ClockActivity.class, clock.getClass());
        waitFor(() -> "吴丽".equals(text(clock, R.id.tv_name)));
        // Opened from a tile, the clock screen shows a back button.
        assertEquals(View.VISIBLE, clock.findViewById(R.id.back).getVisibility());
        // two kilometres away from the station
        feed(28.2100, 113.0100, "五一大道");
        waitFor(() -> text(clock, R.id.tv_clock_location).startsWith("当前地点:"));
        // Out of range, the button turns into a field clock, which asks for a remark.
        waitFor(() -> "外勤打卡".equals(text(clock, R.id.tv_clock_type)));
        boolean beforeEnd = LocalTime.now().isBefore(LocalTime.of(17, 30));
        assertEquals(beforeEnd ? "上班打卡成功" : "下班打卡成功", press(clock, "上门服务途中"));
        JsonObject c = todayClock("516");
        // The outside flag and the remark go to the clock-in or clock-out columns, depending on
        // which clock the press made.
        assertEquals("1", c.get(beforeEnd ? "is_outside_on" : "is_outside_off").getAsString());
        assertEquals("上门服务途中", c.get(beforeEnd ? "comment_in" : "comment_out").getAsString());
        // the card reloads with the time clocked
        waitFor(() -> text(clock, beforeEnd ? R.id.tv_clock_time : R.id.tv_clock_time_1).endsWith("已打卡"));
        tap(clock, R.id.back);
        // The back button finishes the screen.
        assertTrue(clock.isFinishing());
    }

    @Test
    public void locationTurnedOffBeforeTheCardLoads() {
        login("13800000016");
        // Opens the clock screen directly, so the location change below happens while the first
        // card request is still unanswered.
        Activity clock = open(intent(ClockActivity.class));
        // the user turns location off while today's card is still on its way
        LocationManager lm = (LocationManager) clock.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Notifying on the location settings URI reaches any content observer registered for it,
        // just as a real settings change would.
        clock.getContentResolver().notifyChange(Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED), null);
        // The test only needs the card to arrive and show the name after location went off; the
        // screen must not fail along the way.
        waitFor(() -> "吴丽".equals(text(clock, R.id.tv_name)));
    }

    @Test
    public void pushAlarmOpensTheVideoCall() {
        login("13800000002");
        // the push of a video visit: the appointment's room and id in the message's extras
        Activity alarm = open(intent(ClockAlarmActivity.class).putExtra("msg", "周丽发起视频探望").putExtra("flag", 0)
                .putExtra("cn.jpush.android.EXTRA", "{\"biz_type\":\"2\",\"vedio_room_no\":\"800403\",\"id\":\"4003\","
                        + "\"visitor_name\":\"周丽\",\"visitor_photo\":\"\"}"));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("周丽发起视频探望", ((TextView) d.findViewById(R.id.tv_message)).getText().toString());
        // Confirming a video push finishes the alarm and starts the call screen with the room
        // number from the extras.
        assertTrue(d.findViewById(R.id.bt_confirm).performClick());
        assertTrue(alarm.isFinishing());
        Activity call = next(alarm);
        assertEquals(VedioActivity.class, call.getClass());
        assertEquals("房间号：800403", text(call, R.id.tv_room));

        // any other push only stops the alarm
        Activity reminder = open(intent(ClockAlarmActivity.class).putExtra("msg", "请按时打卡").putExtra("flag", 0)
                .putExtra("cn.jpush.android.EXTRA", "{\"biz_type\":\"1\"}"));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick());
        assertTrue(reminder.isFinishing());
        // No screen is started after the cancel.
        assertEquals(null, shadowOf(reminder).getNextStartedActivity());
    }

    @Test
    public void videoAppointmentCallAndMyLaunches() {
        Activity home = login("13800000002");
        FragmentVedio vedio = StatisticsTest.fragment(home, FragmentVedio.class);
        RecyclerView rv = vedio.getView().findViewById(R.id.rv_order_vedio);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<VedioOrderBean.VedioOrderItemBean, ?> orders = (BaseQuickAdapter<VedioOrderBean.VedioOrderItemBean, ?>) rv.getAdapter();
        // The nurse has exactly one video appointment, and its room number must be set before the
        // call starts.
        waitFor(() -> orders.getData().size() == 1);
        String room = orders.getData().get(0).getVedio_room_no();
        assertFalse(room.isEmpty());
        idle(Duration.ofSeconds(1));
        // The start button sits inside the row, so it is looked up in that row's item view.
        assertTrue(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_start_vedio).performClick());
        Activity call = next(home);
        assertEquals(VedioActivity.class, call.getClass());
        assertEquals("周丽", text(call, R.id.register_tv_title));
        assertEquals("房间号：" + room, text(call, R.id.tv_room));
        JsonObject a = PlatformServer.records("appointment").stream().filter(x -> "4003".equals(x.get("id").getAsString())).findFirst().get();
        // Starting the call stores an actual start time on appointment 4003.
        assertFalse(a.get("actual_start_time").getAsString().isEmpty());
        tap(call, R.id.bt_hang_up);
        // Hanging up finishes the call screen.
        assertTrue(call.isFinishing());

        // 我的发起 (home tile 2) lists the visits this nurse launched
        FragmentHome fragment = StatisticsTest.fragment(home, FragmentHome.class);
        RecyclerView tiles = fragment.getView().findViewById(R.id.rv_home);
        // The tile list has to be loaded, with at least 9 tiles, before tile 1 is clicked.
        waitFor(() -> tiles.getAdapter().getItemCount() >= 9);
        assertTrue(StatisticsTest.row(tiles, 1).performClick());
        Activity launched = next(home);
        assertEquals(OwmLaunchActvity.class, launched.getClass());
        RecyclerView mine = launched.findViewById(R.id.rv_own_launch);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) mine.getAdapter()).getData().size() == 1);
        // The launched-visit list shows the same actual start time the server stored when the call
        // started.
        assertEquals(a.get("actual_start_time").getAsString(),
                ((TextView) StatisticsTest.row(mine, 0).findViewById(R.id.tv_real_start_time)).getText().toString());
    }
}
