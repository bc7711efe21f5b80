/*
 * Exercises the station's elder screens: the list with search and pick mode, creating and editing
 * an elder's file, marking dining days, health charts, the needs survey with a signature, and
 * registration from an ID card photo with a face check or from an NFC card. Screens are driven by
 * visible text: find locates a view showing a string, tapText climbs to the clickable row, and
 * pick taps an item in the latest popup after settle has let requests answer. Results are checked
 * against the server's records, read through elders and PlatformServer.records. The class runs on
 * a tall 400 by 2000 dp screen, so long forms and grids have more of their views laid out at once.
 */
package com.cyratra.longhomeforuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.longhomeforuser.activity.AddOldDataActivity;
import com.cyratra.longhomeforuser.activity.AddOldDataWayActivity;
import com.cyratra.longhomeforuser.activity.DemandSurveyActivity;
import com.cyratra.longhomeforuser.activity.DiningServicesActivity;
import com.cyratra.longhomeforuser.activity.FaceLivenessExpActivity;
import com.cyratra.longhomeforuser.activity.MonthRecordActivity;
import com.cyratra.longhomeforuser.activity.NFCOrPhotoActivity;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.cyratra.longhomeforuser.activity.OldDataActivity;
import com.cyratra.longhomeforuser.activity.PersonalBasicInfoActivity;
import com.cyratra.longhomeforuser.activity.StationOldActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.cyratra.longhomeforuser.server.PlatformServer;
import com.google.gson.JsonObject;
import com.sinocare.multicriteriasdk.MulticriteriaSDKManager;
import com.sinocare.multicriteriasdk.bean.DeviceDetectionData;
import com.sinocare.multicriteriasdk.bean.SnDataIdCard;
import com.sinocare.multicriteriasdk.db.SharedPreferencesUtils;
import com.sinocare.multicriteriasdk.entity.BoothDeviceConnectState;
import com.sinocare.multicriteriasdk.entity.SNDevice;

import androidx.test.platform.app.InstrumentationRegistry;
import android.nfc.NfcAdapter;
import cn.com.keshengxuanyi.mobilereader.NFCReaderHelper;
import cn.com.keshengxuanyi.mobilereader.UserInfo;
import com.cyratra.longhomeforuser.fragment.InSureInfoFragment;
import com.cyratra.longhomeforuser.server.CardPhotoServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** Station elders, their files, surveys, dining and health charts. */
@Config(qualifiers = "w400dp-h2000dp")
public class ElderTest extends AppRun {

    /** NFC reads ask the card photo server over UDP for the head photo: here its stand-in on this machine. */
    @BeforeClass
    public static void cardPhotoServer() throws Exception {
        // The NFC photo lookup reads its host and port from these properties. The port is whatever
        // CardPhotoServer.start() reports for the server it opened on this machine.
        System.setProperty("longhome.cardphoto.host", "127.0.0.1");
        System.setProperty("longhome.cardphoto.port", String.valueOf(CardPhotoServer.start()));
    }

    /** Taps the list row (or else the view) showing text, as a finger would. */
    private static void tapText(View root, String text) {
        // Idling first lets pending layout finish, so the text is present when searched for.
        idle(Duration.ofSeconds(1));
        // A missing text fails with a message naming it, and not with a NullPointerException.
        View v = find(root, text);
        assertTrue("no " + text, v != null);
        // Climbs from the text view until it reaches a direct child of a RecyclerView (the row
        // itself), a view with a click listener, or a view whose parent is not a View. A label
        // inside a row's layout therefore ends at the row, and a label in a popup ends at its
        // clickable item.
        while (!(v.getParent() instanceof RecyclerView) && !v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        assertTrue(v.performClick());
        idle(Duration.ofMillis(100));
    }

    /** Lets requests in flight answer (about 1.5 s). */
    private static void settle() {
        // The time is measured on the wall clock. waitFor keeps polling until 1.5 s have passed,
        // so responses due in that time can arrive.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Picks text in the pop-up list on top. */
    private static void pick(String text) {
        settle();
        // Each pick acts on the newest popup window, which is why the five address picks below
        // work one level after another.
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    /** Opens the station elders' list from the workbench tile. */
    private static Activity stationElders() {
        Activity home = login("13800000001");
        // Waits until the home tile list shows the station-elders tile before tapping it.
        waitFor(() -> find(home.findViewById(R.id.rv_home), "站点老人") != null);
        tapText(home.findViewById(R.id.rv_home), "站点老人");
        Activity list = next(home);
        // The list counts as loaded once this elder's row appears.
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
        // Waits until the filtered list holds only matching rows: one elder gone, another still
        // there.
        waitFor(() -> find(rv, "刘秀英") == null && find(rv, "王建国") != null);
        idle(Duration.ofSeconds(1));
        assertTrue(find(rv, "陈桂兰") == null);
        list.finish();

        // a bound device stays bound when another screen borrows the list to pick an elder
        SNDevice.feedDeviceKind(12, "身份证读卡器", "HD-100", "经典蓝牙");
        // Binds a reader's MAC address to device kind 12 in the device library's preferences, the
        // same kind registered on the line above.
        SharedPreferencesUtils.putMap(Collections.singletonMap("AA:BB:CC:00:11:22", 12), RuntimeEnvironment.getApplication());
        // Pick mode is opened with its own controller, so its result can be read and the activity
        // destroyed on purpose.
        ActivityController<StationOldActivity> c = Robolectric.buildActivity(StationOldActivity.class,
                intent(StationOldActivity.class).putExtra("choose", "1")).setup();
        Activity picker = c.get();
        waitFor(() -> find(picker.findViewById(R.id.rv_old), "陈桂兰") != null);
        tapText(picker.findViewById(R.id.rv_old), "陈桂兰");
        assertTrue(picker.isFinishing());
        // Picking a row finishes the list with result code 3 and the chosen elder's id.
        assertEquals(3, shadowOf(picker).getResultCode());
        assertEquals("2002", shadowOf(picker).getResultIntent().getStringExtra("userId"));
        // Destroying the picker is the step the binding must survive. The list opened next still
        // shows the bound MAC.
        c.pause().stop().destroy();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Activity again = open(intent(StationOldActivity.class));
        waitFor(() -> find(again.findViewById(R.id.rv_old), "陈桂兰") != null);
        assertTrue(find(again.findViewById(R.id.rv_old), "MAC:AA:BB:CC:00:11:22") != null);
        // a card on the bound reader searches by its number, and leaving the list lets the reader go
        assertTrue(MulticriteriaSDKManager.feedMeasurement("AA:BB:CC:00:11:22",
                new DeviceDetectionData().setSnDataIdCard(new SnDataIdCard("王建国", "430102194509180013"))));
        // Reading a card on the bound reader puts the card's ID number in the search box.
        assertEquals("430102194509180013", text(again, R.id.et_search_name));
        close(again);
        // Once the list is closed, feeding a connect state is no longer accepted, so the reader
        // was let go.
        assertFalse(MulticriteriaSDKManager.feedConnectState("AA:BB:CC:00:11:22", new BoothDeviceConnectState(2, "已连接")));
    }

    @Test
    public void createElderArchive() {
        Activity list = stationElders();
        // The right icon opens the choice of how to create a file. ll_build_file picks the manual
        // form.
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
        // Submitting before the required pick fields are set is refused with a toast.
        toast("请输入必填项");
        tap(add, R.id.rl_old_type);
        pick("高龄老人");
        tap(add, R.id.rl_is_blank_type);
        pick("是");
        // The address is picked in five cascading popups. Each pick opens the next level, and the
        // chosen names are joined with " - ".
        tap(add, R.id.rl_address);
        pick("湖南省");
        pick("长沙市");
        pick("芙蓉区");
        pick("文艺路街道");
        pick("燕山街社区");
        assertEquals("湖南省 - 长沙市 - 芙蓉区 - 文艺路街道 - 燕山街社区", ((TextView) add.findViewById(R.id.tv_address)).getText().toString());
        type(add, R.id.et_home_address, "燕山街8号");
        tap(add, R.id.bt_set);
        // A dialog after submitting marks the save. By then the new elder exists on the server.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        JsonObject e = elders("黄志强").get(0);
        // Each popup pick is stored on the record as a code.
        assertEquals("1001", e.get("ins_id").getAsString());
        assertEquals("4", e.get("type_alias").getAsString());
        assertEquals("430102001002", e.get("region_id").getAsString());
        assertEquals("1", e.get("sex").getAsString());
    }

    /** Opens an elder's file from the detail icon of the row. */
    private static Activity elderFile(Activity list, String name) {
        // Climbs from the name to its row, because the detail icon is looked up inside that row.
        View v = find(list.findViewById(R.id.rv_old), name);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        assertTrue(v.findViewById(R.id.iv_detail).performClick());
        return next(list);
    }

    @Test
    public void editElderPersonalInfo() throws Exception {
        Activity list = stationElders();
        Activity file = elderFile(list, "陈桂兰");
        assertEquals(OldDataActivity.class, file.getClass());
        tap(file, R.id.ll_personal_info);
        Activity info = next(file);
        waitFor(() -> "陈桂兰".equals(((TextView) info.findViewById(R.id.et_name)).getText().toString()));
        // Clearing the name and pressing next must be refused with a toast before any other step.
        type(info, R.id.et_name, "");
        tap(info, R.id.bt_next);
        toast("请输入老人姓名");
        type(info, R.id.et_name, "陈桂兰");
        type(info, R.id.et_phone_num, "13977778888");
        type(info, R.id.et_home_address, "识字岭路5栋302");
        // a head photo taken with the camera is uploaded and goes with the record
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(info, R.id.iv_old_head);
        // The camera helper returns a yellow image. face_photo is set once that image has been
        // uploaded.
        camera(info, Color.YELLOW);
        waitFor(() -> ((PersonalBasicInfoActivity) info).face_photo != null);
        tap(info, R.id.bt_next);
        // The first press goes to the second page, and the button there becomes the submit button.
        assertEquals("提交", ((TextView) info.findViewById(R.id.bt_next)).getText().toString());
        settle();
        tap(info, R.id.bt_next);
        // The screen finishes after a successful submit.
        waitFor(info::isFinishing);
        JsonObject e = elders("陈桂兰").get(0);
        assertEquals("13977778888", e.get("mobile").getAsString());
        assertEquals("识字岭路5栋302", e.get("address").getAsString());
        // The record keeps the uploaded photo reference the screen held.
        assertEquals(((PersonalBasicInfoActivity) info).face_photo, e.get("photo").getAsString());
    }

    @Test
    public void markDiningDaysAndReadRecords() {
        Activity file = elderFile(stationElders(), "王建国");
        tap(file, R.id.ll_dining_services);
        Activity dining = next(file);
        View days = dining.findViewById(R.id.rv_content);
        // Every month has a day 28, so its presence means the day grid is drawn.
        waitFor(() -> find(days, "28") != null);
        tapText(days, "3");
        tapText(days, "5");
        tap(dining, R.id.bt_commit);
        toast("提交成功");
        List<JsonObject> saved = PlatformServer.records("dining");
        saved.removeIf(d -> !"2003".equals(d.get("user_id").getAsString()));
        assertEquals(2, saved.size());
        // The first seven characters of the stored date are its year and month. They are used to
        // find the month's record row below.
        String month = saved.get(0).get("date").getAsString().substring(0, 7);
        assertTrue(saved.get(0).get("date").getAsString().endsWith("-03"));

        Activity again = open(intent(DiningServicesActivity.class).putExtra("oldId", "2003"));
        tap(again, R.id.iv_dining_services);
        Activity records = next(again);
        waitFor(() -> find(records.findViewById(R.id.rv_content), "就餐日期：3,5日") != null);
        assertTrue(find(records.findViewById(R.id.rv_content), month) != null);
        tapText(records.findViewById(R.id.rv_content), "就餐日期：3,5日");
        View check = find(records.findViewById(R.id.rv_content), month);
        // Climbs from the month text until an ancestor contains the check button of that record.
        while (check.findViewById(R.id.ll_check) == null) {
            check = (View) check.getParent();
        }
        assertTrue(check.findViewById(R.id.ll_check).performClick());
        Activity monthRecord = next(records);
        assertEquals(MonthRecordActivity.class, monthRecord.getClass());
        View grid = monthRecord.findViewById(R.id.rv_content);
        waitFor(() -> find(grid, "28") != null);
        idle(Duration.ofSeconds(1));
        // In the month view, only marked days show the red point: day 5 was marked and day 4 was
        // not.
        assertEquals(View.VISIBLE, ((View) find(grid, "5").getParent()).findViewById(R.id.tv_red_point).getVisibility());
        assertEquals(View.INVISIBLE, ((View) find(grid, "4").getParent()).findViewById(R.id.tv_red_point).getVisibility());
    }

    @Test
    public void diningDaysSubmittedBeforeTheNextMonthLoads() {
        login("13800000001");
        Activity dining = open(intent(DiningServicesActivity.class).putExtra("oldId", "2004"));
        View days = dining.findViewById(R.id.rv_content);
        waitFor(() -> find(days, "28") != null);
        // The month is read before switching, because the saved date must use this month and not
        // the one being loaded.
        String month = text(dining, R.id.tv_year_month);
        tapText(days, "7");
        // submit pressed while the next month's days are still on their way: the grid shown is this month's
        assertTrue(dining.findViewById(R.id.iv_month_up).performClick());
        assertTrue(dining.findViewById(R.id.bt_commit).performClick());
        toast("提交成功");
        List<JsonObject> saved = PlatformServer.records("dining");
        saved.removeIf(d -> !"2004".equals(d.get("user_id").getAsString()));
        assertEquals(1, saved.size());
        // The date is built as the shown year-month plus "-07". For example, a grid showing
        // 2024-03 stores 2024-03-07.
        assertEquals(month + "-07", saved.get(0).get("date").getAsString());
    }

    /** Stores one measurement of the elder on the server, as the measuring screen would. */
    private static void measured(String userId, String healthData) throws Exception {
        // Posts a measurement straight to the server endpoint with the given health data.
        // ActivityPlanTest.post builds the request from the name and value pairs.
        ActivityPlanTest.post("TMeasureRecord/Add", "userId", userId, "operatorId", "1", "commentAlias", "晨测",
                "pics", "m.png", "healthData", healthData);
    }

    @Test
    public void healthChartsOfAnElder() throws Exception {
        measured("2001", "[{\"type\":\"1\",\"value\":\"36.6\"},{\"type\":\"2\",\"value\":\"128\"},{\"type\":\"3\",\"value\":\"82\"}]");
        measured("2001", "[{\"type\":\"1\",\"value\":\"37.1\"},{\"type\":\"4\",\"value\":\"72\"}]");
        measured("2002", "[{\"type\":\"1\",\"value\":\"38.0\"}]");
        Activity file = elderFile(stationElders(), "刘秀英");
        tap(file, R.id.ll_health_data);
        Activity health = next(file);
        LineChart temp = health.findViewById(R.id.temp_chart);
        waitFor(() -> temp.getData() != null && ((LineChart) health.findViewById(R.id.blood_pressure_chart)).getData() != null);
        // Elder 2001 has two measurements that carry a temperature, so the temperature line has
        // two points, the second being 37.1. Elder 2002's reading does not appear.
        assertEquals(2, temp.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(37.1f, temp.getData().getDataSetByIndex(0).getEntries().get(1).getY(), 0.01);
        // Only the first measurement carries the blood-pressure types, so that chart has one
        // point.
        assertEquals(1, ((LineChart) health.findViewById(R.id.blood_pressure_chart)).getData().getDataSetByIndex(0).getEntryCount());
        assertTrue(((TextView) health.findViewById(R.id.tv_temp)).getText().toString().startsWith("体温"));

        tap(health, R.id.ll_start_time);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        // Setting the start date to tomorrow puts it after the end date, which the screen must
        // refuse with a toast.
        d.updateDate(tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH), tomorrow.get(java.util.Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("开始时间不得大于结束时间");
    }

    @Test
    public void needsSurveyWithSignature() {
        Activity file = elderFile(stationElders(), "刘秀英");
        settle();
        tap(file, R.id.ll_demand_survey);
        Activity survey = next(file);
        waitFor(() -> "刘秀英".equals(((TextView) survey.findViewById(R.id.et_name)).getText().toString()));
        // An empty phone is refused when pressing next on the first page.
        type(survey, R.id.et_phone, "");
        tap(survey, R.id.bt_next);
        toast("请输入联系电话");
        type(survey, R.id.et_phone, "13955556666");
        tap(survey, R.id.bt_next);
        settle();
        // The options are tapped by their shown text on the second page.
        tapText(survey.getWindow().getDecorView(), "高龄");
        tapText(survey.getWindow().getDecorView(), "忌辛辣");
        tapText(survey.getWindow().getDecorView(), "低盐");
        tap(survey, R.id.bt_next);
        assertEquals("提交", ((TextView) survey.findViewById(R.id.bt_next)).getText().toString());
        type(survey, R.id.et_meat_and_vegetable1, "12");
        survey.findViewById(R.id.rbt_yes).performClick();
        survey.findViewById(R.id.rbt_family).performClick();
        settle();
        tap(survey, R.id.bt_next);
        // Submitting without a signature is refused.
        toast("请填写签名");

        tap(survey, R.id.tv_sign);
        Activity sign = next(survey);
        View pad = sign.findViewById(R.id.asm_sv);
        long t = android.os.SystemClock.uptimeMillis();
        // A down, move and up sequence draws one stroke on the pad, so there is something to
        // confirm.
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 200, 40, 0));
        tap(sign, R.id.asm_confirm);
        assertEquals(1, shadowOf(sign).getResultCode());
        // Results are not routed back between activities in this test run, so the signature result
        // is handed to the survey with receiveResult.
        shadowOf(survey).receiveResult(sign.getIntent(), 1, shadowOf(sign).getResultIntent());
        settle();
        tap(survey, R.id.bt_next);
        waitFor(survey::isFinishing);
        JsonObject saved = PlatformServer.records("survey").get(0);
        assertEquals("2001", saved.get("user_id").getAsString());
        assertEquals("13955556666", saved.get("phone").getAsString());
        // The chosen options are stored as codes. Several choices are joined with commas.
        assertEquals("3", saved.get("preferential_type").getAsString());
        assertEquals("2,4", saved.get("diet_taboo_type").getAsString());
        assertEquals("1", saved.get("is_delivery_required").getAsString());
        assertEquals("2", saved.get("delivery_place").getAsString());
        assertTrue(!saved.get("user_sign").getAsString().isEmpty());
    }

    @Test
    public void needsSurveyRecreatedKeepsOneSetOfPages() {
        login("13800000001");
        android.content.Intent survey = intent(DemandSurveyActivity.class).putExtra("oldId", "2001");
        ActivityController<DemandSurveyActivity> c = Robolectric.buildActivity(DemandSurveyActivity.class, survey).setup();
        waitFor(() -> "刘秀英".equals(((TextView) c.get().findViewById(R.id.et_name)).getText().toString()));
        // a rotation: the restored pages are used again, not covered by new ones
        android.os.Bundle state = new android.os.Bundle();
        // Saving the state and destroying the activity simulates a rotation. setup(state) then
        // rebuilds the activity from that saved state.
        c.pause().saveInstanceState(state).stop().destroy();
        ActivityController<DemandSurveyActivity> again = Robolectric.buildActivity(DemandSurveyActivity.class, survey).setup(state);
        idle(Duration.ofSeconds(1));
        int pages = again.get().getSupportFragmentManager().getFragments().size();
        again.pause().stop().destroy();
        // Three fragments means the restored pages were reused. Adding new pages on top would give
        // more.
        assertEquals(3, pages);
    }

    @Test
    public void registerElderByIdCardPhotoAndFace() throws Exception {
        // the card photo is read with BitmapFactory.decodeFile, which under native graphics needs
        // java.io opened to the class path (surefire argLine --add-opens=java.base/java.io=ALL-UNNAMED)
        // the face service keys are filled in at deployment
        com.cyratra.longhomeforuser.utils.Config.apiKey = "station-face-key";
        com.cyratra.longhomeforuser.utils.Config.secretKey = "station-face-secret";
        login("13800000001");
        // Logging in fetches the face service token. Registration needs it before the face step.
        waitFor(() -> !android.text.TextUtils.isEmpty(com.cyratra.longhomeforuser.http.Urls.FaceAccessToken));
        Activity reg = open(intent(NFCOrPhotoActivity.class).putExtra("type", "photo"));
        idle(Duration.ofSeconds(1));
        java.io.File card = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        try (java.io.FileOutputStream os = new java.io.FileOutputStream(card)) {
            // Writes a small 64 by 40 JPEG to the cache. It serves both as the card picture the
            // camera returns and as the face image below.
            android.graphics.Bitmap.createBitmap(64, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, os);
        }
        CameraActivity.feedImage(card);
        // The OCR result fed here is what the card picture is read as.
        OCR.feedIDCardResult(new IDCardResult().setName("何桂芳").setIdNumber("430102194404040022")
                .setEthnic("汉").setAddress("长沙市芙蓉区燕山街9号"));
        tap(reg, R.id.iv_identify_infront);
        Activity camera = next(reg);
        // The camera's result is handed back by hand, as with the signature.
        shadowOf(reg).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        settle();
        tap(reg, R.id.bt_next);
        idle(Duration.ofSeconds(1));
        // After the card is read, the next page shows the name from the OCR result.
        assertEquals("何桂芳", ((TextView) reg.findViewById(R.id.tv_name)).getText().toString());
        tap(reg, R.id.bt_next);
        idle(Duration.ofSeconds(1));
        tap(reg, R.id.bt_monitor);
        Activity face = next(reg);
        assertEquals(FaceLivenessExpActivity.class, face.getClass());
        // The face check finishes with result code 1 once it receives the image, and that result
        // completes the registration.
        FaceLivenessActivity.feedFaceImage(java.nio.file.Files.readAllBytes(card.toPath()));
        waitFor(face::isFinishing);
        assertEquals(1, shadowOf(face).getResultCode());
        shadowOf(reg).receiveResult(face.getIntent(), 1, shadowOf(face).getResultIntent());
        // The elder record appears on the server only after the face result has been delivered.
        waitFor(() -> !elders("何桂芳").isEmpty());
        JsonObject e = elders("何桂芳").get(0);
        assertEquals("430102194404040022", e.get("id_card").getAsString());
        assertEquals("1001", e.get("ins_id").getAsString());
        assertEquals("1", e.get("id_card_face").getAsString());
        // Waits for outstanding requests, so the button label has its final text.
        answered();
        assertEquals("继续登记", text(reg, R.id.bt_next));
        idle(Duration.ofSeconds(1));
        screenshot(reg, "elder-registered");
    }

    @Test
    public void readIdCardByNfcWithPhotoFromTheCardPhotoServer() throws Exception {
        // Switches on NFC hardware, the NFC system feature and the adapter, so the screen can
        // accept a tag.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        android.graphics.Bitmap face = android.graphics.Bitmap.createBitmap(102, 126, android.graphics.Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 126; y++) {
            // Draws a vertical line down column 51 whose red value is twice the row, so pixel (51,
            // 100) is rgb(200, 90, 160).
            face.setPixel(51, y, android.graphics.Color.rgb(2 * y, 90, 160));
        }
        java.io.ByteArrayOutputStream photo = new java.io.ByteArrayOutputStream();
        face.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, photo);
        UserInfo card = new UserInfo();
        card.name = "张秀兰";
        card.sex = "女";
        card.nation = "汉";
        card.brithday = "19450305";
        card.address = "长沙市天心区书院路12号";
        card.id = "430103194503050028";
        card.issue = "长沙市公安局天心分局";
        card.exper = "20150101";
        card.exper2 = "长期";
        // Feeds a card: the tag id, the card fields, and the photo bytes the reader reports.
        NFCReaderHelper.feedCard("04a1b2c3", card, photo.toByteArray());

        Activity reg = open(intent(NFCOrPhotoActivity.class).putExtra("type", "nfc"));
        idle(Duration.ofSeconds(1));
        assertEquals("nfc识别", ((TextView) reg.findViewById(R.id.register_tv_title)).getText().toString());
        tap(reg, R.id.bt_next);
        // Pressing next before any card is read leaves the name empty.
        assertEquals("", ((TextView) reg.findViewById(R.id.tv_name)).getText().toString());
        // A discovered tag arrives as a new intent, the way a foreground NFC dispatch would
        // deliver it.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(reg,
                new android.content.Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag()));
        back(reg);
        android.widget.ImageView head = reg.findViewById(R.id.iv_head_pic);
        // the card's photo replaces the placeholder
        waitFor(() -> ((android.graphics.drawable.BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 102);
        assertEquals("430103194503050028", ((TextView) reg.findViewById(R.id.tv_idcard)).getText().toString());
        // The validity period is shown as its start and end joined with "-".
        assertEquals("20150101-长期", ((TextView) reg.findViewById(R.id.tv_date)).getText().toString());
        tap(reg, R.id.bt_next);
        idle(Duration.ofSeconds(1));
        // The insurance page of the next step shows the name from the card.
        assertEquals("张秀兰", ((TextView) ((androidx.fragment.app.FragmentActivity) reg).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InSureInfoFragment).findFirst().get().getView().findViewById(R.id.tv_name)).getText().toString());
        idle(Duration.ofSeconds(2));
        screenshot(reg, "elder-nfc");
    }
}
