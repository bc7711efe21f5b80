/*
 * Tests measuring an elder's vital signs, binding measuring devices and the doctor's measurement
 * records under Robolectric. The role 16 account opens workbench tiles and starts a measurement
 * for an elder. The SDK is then fed connection states and readings by device MAC, and the
 * submitted record is checked in PlatformServer and on the record screens. Bindings come either
 * from seeding the SDK's preferences in boundBefore or from the bind and scan screens, driven by
 * an ACTION_FOUND broadcast. tile(), scanAndPick and photoAndSubmit look rows up by adapter
 * position, and only laid-out rows have view holders, which the tall @Config screen helps with.
 */
package com.cyratra.longhomeforuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.longhomeforuser.activity.BindNewDeviceActivity;
import com.cyratra.longhomeforuser.activity.DeviceScanActivity;
import com.cyratra.longhomeforuser.activity.DoctorMeasureDetailActivity;
import com.cyratra.longhomeforuser.activity.DoctorMeasureRecordActivity;
import com.cyratra.longhomeforuser.activity.MeasureBodyActivity;
import com.cyratra.longhomeforuser.activity.StationOldActivity;
import com.cyratra.longhomeforuser.server.PlatformServer;
import com.google.gson.JsonObject;
import com.sinocare.multicriteriasdk.MulticriteriaSDKManager;
import com.sinocare.multicriteriasdk.bean.BaseDetectionData;
import com.sinocare.multicriteriasdk.bean.DeviceDetectionData;
import com.sinocare.multicriteriasdk.bean.SnDataBp;
import com.sinocare.multicriteriasdk.db.SharedPreferencesUtils;
import com.sinocare.multicriteriasdk.entity.BoothDeviceConnectState;
import com.sinocare.multicriteriasdk.entity.SNDevice;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Measuring vital signs, binding a measuring device, doctor measurement records. */
@Config(qualifiers = "w411dp-h1600dp")
public class MeasureTest extends AppRun {

    /**
     * Thermometer and blood pressure meter addresses. boundBefore maps them to kinds 3 and 7.
     */
    private static final String TEMP_MAC = "A0:00:00:00:00:01";
    private static final String BP_MAC = "A0:00:00:00:00:02";

    /** The kinds of device the SDK knows on this run (one outside the six the app offers). */
    @Before
    public void deviceKinds() throws Exception {
        // Registered before each test, so the stored bindings and the bind screen resolve kind
        // numbers 3, 7 and 12 to names.
        SNDevice.feedDeviceKind(3, "红外额温计", "GYY-T1", "低功耗蓝牙");
        SNDevice.feedDeviceKind(7, "安诺心蓝牙血压计", "ClinkBlood", "低功耗蓝牙");
        SNDevice.feedDeviceKind(9, "康泰血氧仪", "SpO2-PC60", "低功耗蓝牙");
        SNDevice.feedDeviceKind(12, "身份证读卡器", "HD-100", "经典蓝牙");
        SNDevice.feedDeviceKind(20, "体重秤", "WS-1", "低功耗蓝牙");
    }

    /** Taps the role 16 workbench tile with that text. */
    private static Activity tile(Activity home, String text) {
        // Waits until the tile list has items, then idles so the rows are laid out. It compares
        // each row's tv_type text exactly and throws if no tile matches.
        RecyclerView rv = home.findViewById(R.id.rv_content);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        idle(Duration.ofSeconds(1));
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (text.equals(((TextView) row.findViewById(R.id.tv_type)).getText().toString())) {
                row.performClick();
                return next(home);
            }
        }
        throw new AssertionError("no tile " + text);
    }

    /** The list row (child of a RecyclerView) holding a TextView whose text starts so, once shown. */
    private static View row(Activity a, String text) {
        // A one-element array lets the polling lambda hand out the view it found.
        View[] found = new View[1];
        waitFor(() -> {
            idle(Duration.ofMillis(200));
            found[0] = startingWith(a.getWindow().getDecorView(), text);
            return found[0] != null;
        });
        View v = found[0];
        // Climbs to the direct child of a RecyclerView, the row's item view. If the text is not
        // inside a list, the cast fails once the parent is no longer a View.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * A depth-first search that returns the first shown TextView, in child order, whose text
     * starts with the prefix. Hidden rows are skipped.
     */
    private static View startingWith(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = startingWith(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Logs in the role 16 account with a thermometer and a BP meter bound before. */
    private static Activity loginWithDevices() {
        boundBefore();
        return login("13800000016");
    }

    /** A thermometer and a BP meter bound on an earlier run (the SDK's store), and the permissions given. */
    private static void boundBefore() {
        // Maps each MAC to its kind number, in the form the SDK keeps its bindings.
        Map<String, Object> bound = new HashMap<>();
        bound.put(TEMP_MAC, 3);
        bound.put(BP_MAC, 7);
        SharedPreferencesUtils.putMap(bound, RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts measuring that elder and feeds the two devices' readings. */
    private static Activity measure(Activity elders, String name, String temp, int high, int low, int pulse) {
        // The tap must open MeasureBodyActivity. Only the thermometer is reported connected, while
        // both devices get a reading. The two-second idle lets the screen show the values.
        row(elders, name).findViewById(R.id.tv_start).performClick();
        Activity m = next(elders);
        assertEquals(MeasureBodyActivity.class, m.getClass());
        assertTrue(MulticriteriaSDKManager.feedConnectState(TEMP_MAC, new BoothDeviceConnectState(2, "已连接")));
        MulticriteriaSDKManager.feedMeasurement(TEMP_MAC, new DeviceDetectionData().setSnDataTemp(new BaseDetectionData(temp)));
        MulticriteriaSDKManager.feedMeasurement(BP_MAC, new DeviceDetectionData().setSnDataBp(new SnDataBp(high, low, pulse, "mmHg")));
        idle(Duration.ofSeconds(2));
        return m;
    }

    /** Adds a photo from the camera or the gallery, types the remark and submits. */
    private static void photoAndSubmit(Activity m, String remark, boolean camera) throws Exception {
        // Position 0 is the add slot. After one picture the count becomes 2.
        RecyclerView rv = m.findViewById(R.id.rv_pic);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic).performClick();
        idle(Duration.ofMillis(500));
        if (camera) {
            camera(m, Color.GRAY);
        } else {
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            pop.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
            Intent pick = shadowOf(m).getNextStartedActivity();
            // The file name includes the remark's length, so the two remarks in
            // doctorMeasureRecords write to different files.
            File jpg = new File(RuntimeEnvironment.getApplication().getCacheDir(), remark.length() + "photo.jpg");
            try (FileOutputStream os = new FileOutputStream(jpg)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            shadowOf(m).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        }
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        type(m, R.id.et_desc, remark);
        idle(Duration.ofSeconds(2));
        // Earlier toasts are cleared before the submit.
        ShadowToast.reset();
        tap(m, R.id.bt_commit);
        toast("提交成功");
        assertTrue(m.isFinishing());
    }

    @Test
    public void measureVitalSigns() throws Exception {
        Activity m = measure(tile(loginWithDevices(), "在站老人"), "刘秀英", "36.6", 128, 82, 72);
        waitFor(() -> text(m, R.id.tv_name_and_age).startsWith("刘秀英"));
        assertEquals("红外额温计 (已连接)", text(m, R.id.tv_device_temp_status));
        assertEquals("36.6℃", text(m, R.id.tv_device_temp_value));
        assertEquals("128mmHg", text(m, R.id.tv_device_blood_high_pressure_value));
        assertEquals("72次/分", text(m, R.id.tv_device_pulse_value));
        tap(m, R.id.bt_commit);
        // Submitting without a remark is refused.
        assertEquals("请先填写备注在提交", ShadowToast.getTextOfLatestToast());
        photoAndSubmit(m, "饭后测量，精神好", false);

        List<JsonObject> stored = PlatformServer.records("measure");
        assertEquals(1, stored.size());
        JsonObject r = stored.get(0);
        assertEquals("2001", r.get("user_id").getAsString());
        assertEquals("516", r.get("operator_id").getAsString());
        assertEquals("饭后测量，精神好", r.get("comment_alias").getAsString());
        // The types are 1 to 4, and the values are the fed readings in order: temperature 36.6,
        // high 128, low 82, pulse 72.
        assertEquals("[1:36.6, 2:128, 3:82, 4:72]", readings(r));
        assertTrue(!r.get("pics").getAsString().isEmpty());
    }

    /** Answers, as the user would in the system dialog, the permission request the screen made. */
    private static void answerPermissions(Activity a, boolean grant) {
        // Robolectric records the permission request as a started activity carrying the standard
        // names extra. Each result is 0 (granted) or -1 (denied), and the matching result extras
        // are delivered back.
        idle(Duration.ofMillis(200));
        Intent req = shadowOf(a).getNextStartedActivity();
        String[] names = req.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, grant ? 0 : -1);
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle(Duration.ofMillis(200));
    }

    /** On the scan screen: a device found nearby is listed, and tapping it binds it. */
    private static void scanAndPick(Activity bind, int kind, String mac, String name) {
        // The row at position kind opens DeviceScanActivity. The found device is broadcast as
        // ACTION_FOUND and then appears as a row labelled with its MAC. Tapping that row must bind
        // the device and finish both the scan and bind screens.
        RecyclerView kinds = bind.findViewById(R.id.rv_content);
        kinds.findViewHolderForAdapterPosition(kind).itemView.performClick();
        Activity scan = next(bind);
        assertEquals(DeviceScanActivity.class, scan.getClass());
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(mac);
        shadowOf(device).setName(name);
        scan.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        idle(Duration.ofSeconds(1));
        row(scan, "MAC:" + mac).performClick();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing() && bind.isFinishing());
    }

    @Test
    public void bindDevicesFromScan() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        // The default adapter is switched on, so the scan screen can run.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity elders = tile(login("13800000016"), "在站老人");
        row(elders, "暂无绑定设备");
        elders.findViewById(R.id.ll_bind_device).performClick();
        Activity bind = next(elders);
        assertEquals(BindNewDeviceActivity.class, bind.getClass());
        idle(Duration.ofSeconds(1));
        RecyclerView kinds = bind.findViewById(R.id.rv_content);
        // The bind screen lists four kinds.
        assertEquals(4, kinds.getAdapter().getItemCount());
        // No location permission yet: a tap only asks for it; denied, the screen says so.
        kinds.findViewHolderForAdapterPosition(0).itemView.performClick();
        answerPermissions(bind, false);
        assertEquals("未授权权限", ShadowToast.getTextOfLatestToast());
        // Drains every started intent, so none can be a launch of the scan screen.
        for (Intent i; (i = shadowOf(bind).getNextStartedActivity()) != null; ) {
            assertTrue(i.getComponent() == null || !i.getComponent().getClassName().endsWith("DeviceScanActivity"));
        }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // This tap only passes the permission check. scanAndPick then taps the same row to open
        // the scan.
        kinds.findViewHolderForAdapterPosition(1).itemView.performClick();
        scanAndPick(bind, 1, BP_MAC, "ClinkBlood-01");
        idle(Duration.ofSeconds(1));
        elders.findViewById(R.id.ll_bind_device).performClick();
        bind = next(elders);
        idle(Duration.ofSeconds(1));
        // Each opening of the screen first checks the permission on a tap, then a tap opens the scan.
        ((RecyclerView) bind.findViewById(R.id.rv_content)).findViewHolderForAdapterPosition(0).itemView.performClick();
        scanAndPick(bind, 0, TEMP_MAC, "GYY-T1");
        idle(Duration.ofSeconds(1));
        row(elders, "MAC:" + BP_MAC);
        // With two devices bound, the expand control shows. Tapping it reveals the second device's
        // row.
        assertEquals(View.VISIBLE, elders.findViewById(R.id.ll_open_or_close).getVisibility());
        elders.findViewById(R.id.ll_open_or_close).performClick();
        row(elders, "MAC:" + TEMP_MAC);
        screenshot(elders, "device-bound");
    }

    @Test
    public void doctorMeasureRecords() throws Exception {
        Activity home = loginWithDevices();
        // The first measurement picks its photo from the gallery, and the second uses the camera.
        photoAndSubmit(measure(tile(home, "在站老人"), "陈桂兰", "36.4", 118, 76, 70), "晨起测量", false);
        photoAndSubmit(measure(tile(home, "在站老人"), "王建国", "37.0", 135, 88, 80), "午后测量", true);

        Activity records = tile(home, "测量记录");
        assertEquals(DoctorMeasureRecordActivity.class, records.getClass());
        row(records, "王建国");
        row(records, "陈桂兰").findViewById(R.id.rl_all).performClick();
        Activity detail = next(records);
        assertEquals(DoctorMeasureDetailActivity.class, detail.getClass());
        waitFor(() -> text(detail, R.id.tv_device_temp_value).equals("36.4℃"));
        assertEquals("118mmHg", text(detail, R.id.tv_device_blood_high_pressure_value));
        assertEquals("76mmHg", text(detail, R.id.tv_device_blood_low_pressure_value));
        assertEquals("70次/分", text(detail, R.id.tv_device_pulse_value));
        assertEquals("晨起测量", text(detail, R.id.et_desc));
        waitFor(() -> text(detail, R.id.tv_name_and_age).startsWith("陈桂兰"));
        RecyclerView pics = detail.findViewById(R.id.rv_pic);
        // The one photo added by photoAndSubmit appears as the only picture item.
        assertEquals(1, pics.getAdapter().getItemCount());
        idle(Duration.ofSeconds(1));
        screenshot(detail, "measure-detail");
    }

    @Test
    public void pickingAnElderKeepsBoundDevices() {
        // Seeds the two bindings, so the check below can see whether picking an elder clears them.
        boundBefore();
        Activity home = login("13800000001");
        ((com.ogaclejapan.smarttablayout.SmartTabLayout) home.findViewById(R.id.viewpagertab)).getTabAt(2).performClick();
        idle(Duration.ofSeconds(1));
        row(home, "来访登记").findViewById(R.id.tv_kind).performClick();
        Activity visitor = next(home);
        tap(visitor, R.id.iv_personnel);
        Activity picker = next(visitor);
        assertEquals(StationOldActivity.class, picker.getClass());
        row(picker, "陈桂兰").findViewById(R.id.ll_name).performClick();
        assertTrue(picker.isFinishing());
        // The stop callback is called by hand on the finished picker. Afterwards the SDK's store
        // must still hold both bindings.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnStop(picker);
        Map<String, ?> kept = SharedPreferencesUtils.getAll(RuntimeEnvironment.getApplication());
        assertEquals(Integer.valueOf(3), kept.get(TEMP_MAC));
        assertEquals(Integer.valueOf(7), kept.get(BP_MAC));
    }

    private static String readings(JsonObject r) {
        StringBuilder s = new StringBuilder("[");
        // Builds "[type:value, ...]" in array order. The separator is added only once the builder
        // holds more than the opening bracket.
        r.getAsJsonArray("healthData").forEach(h -> s.append(s.length() > 1 ? ", " : "")
                .append(h.getAsJsonObject().get("type").getAsString()).append(':')
                .append(h.getAsJsonObject().get("value").getAsString()));
        return s.append(']').toString();
    }
}
