/*
 * End-to-end tests for a station's activity work and for posting moments, run under Robolectric
 * against the server whose base URL comes from the longhome.server system property. Some records
 * are arranged directly through form POSTs. Others are entered through the screens: logging in
 * with a phone number, opening a workbench tab or tile, filling forms, choosing rows from popups,
 * date pickers and child activities, and handing child results back by hand. Results are then
 * checked in the stored records returned by PlatformServer.records, matched by title or content
 * text. Tests share that server state, so some counts and list positions depend on the records
 * other tests leave or delete.
 */
package com.cyratra.longhomeforuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.activity.ActivityPlanningActivity;
import com.cyratra.longhomeforuser.activity.ActivityRecordFormActivity;
import com.cyratra.longhomeforuser.activity.ActivityRecordListActivity;
import com.cyratra.longhomeforuser.activity.AddElderlyActvity;
import com.cyratra.longhomeforuser.activity.OwmDynamicActivity;
import com.cyratra.longhomeforuser.activity.RecordVideoActivity;
import com.cyratra.longhomeforuser.activity.ReleaseDynamicActivity;
import com.cyratra.longhomeforuser.activity.ShowVideoActivity;
import com.cyratra.longhomeforuser.activity.StationledgerActivity;
import com.cyratra.longhomeforuser.fragment.FragmentDynamic;
import com.cyratra.longhomeforuser.model.HomeBean;
import com.cyratra.longhomeforuser.utils.NoFastClickUtils;
import com.cyratra.longhomeforuser.activity.AddActActivity;
import com.cyratra.longhomeforuser.server.PlatformServer;
import com.google.gson.JsonObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/** Planning, recording and posting activities, as the station's staff (13800000001). */
public class ActivityPlanTest extends AppRun {

    /** Logs in and opens a tab of the station workbench (0 Home2, 1 Task, 2 Ledger). */
    private static Activity tab(String phone, int i) {
        // Logging in and then clicking child i of the tab strip (the first child of viewpagertab)
        // switches the workbench page; the one-second idle lets the page load before the caller
        // looks for its views.
        Activity home = login(phone);
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.viewpagertab)).getChildAt(0);
        assertTrue(strip.getChildAt(i).performClick());
        idle(Duration.ofSeconds(1));
        return home;
    }

    private static Activity follow(Activity from, int id) {
        // The tap must start exactly one activity, which next returns; the idle gives it time to
        // load its content.
        tap(from, id);
        Activity a = next(from);
        idle(Duration.ofSeconds(1));
        return a;
    }

    /** Taps row i of the list in the popup window shown last. */
    private static void pickPopup(int i) {
        // The popup is the latest one known to the application shadow, so this must run right
        // after the tap that shows it; the half-second idle lets its list bind before row i's
        // holder is looked up, since a null holder would throw here.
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
        // DatePickerDialog months are zero-based, so calling pickDate with m = 10 sets month 9,
        // which is October.
        dialog.updateDate(y, m - 1, d);
        // Confirming with the positive button is what fills the field, through the app's own date
        // listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofMillis(100));
    }

    /**
     * Used on rows inside the stage and budget containers, where every child repeats the same ids,
     * so the text is set from the given row's root rather than looked up from the activity.
     */
    private static void set(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }


    /** Taps a tile of the workbench's home grid (rv_home) and opens the screen it starts. */
    private static Activity tile(Activity home, int i) {
        RecyclerView rv = home.findViewById(R.id.rv_home);
        // The grid fills after its data loads, so the tap waits until position i has a bound
        // holder.
        waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        assertTrue(rv.findViewHolderForAdapterPosition(i).itemView.performClick());
        Activity a = next(home);
        idle(Duration.ofSeconds(1));
        return a;
    }

    /** The item view of row j of month group i in a list of groups with inner lists. */
    private static View row(Activity a, int rvId, int innerId, int i, int j) {
        // Both the month groups and each group's inner list fill asynchronously. The loop
        // therefore idles 100 ms and retries until group i is bound and its inner list has row j
        // bound. The holders are looked up again afterwards because the lambda can only return a
        // boolean. For example, row(plans, rv_activity, rv_item_activity, 1, 0) is the first plan
        // of the second month group.
        RecyclerView rv = a.findViewById(rvId);
        waitFor(() -> {
            idle(Duration.ofMillis(100));
            RecyclerView.ViewHolder g = rv.findViewHolderForAdapterPosition(i);
            if (g == null) {
                return false;
            }
            RecyclerView inner = g.itemView.findViewById(innerId);
            return inner != null && inner.findViewHolderForAdapterPosition(j) != null;
        });
        RecyclerView inner = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(innerId);
        return inner.findViewHolderForAdapterPosition(j).itemView;
    }

    /** Hands what child answered back to the screen that started it for a result. */
    private static void answer(Activity from, Activity child) {
        // The child must already be finishing, having set its result, before its result code and
        // data are delivered to from through receiveResult; the idle lets from's result handling
        // run.
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle(Duration.ofMillis(300));
    }

    /** Picks the station elder in row i of StationOldActivity, opened by tapping viewId. */
    private static void pickElder(Activity form, int viewId, int i) {
        tap(form, viewId);
        Activity old = next(form);
        RecyclerView rv = old.findViewById(R.id.rv_old);
        // The adapter is read as a BaseQuickAdapter so both its data size and its header count are
        // available.
        BaseQuickAdapter<?, ?> ad = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor(() -> ad.getData().size() > i);
        // Adapter positions include header views, so data index i sits at headerCount + i; with
        // one header, elder 0 is at position 1.
        int pos = ad.getHeaderLayoutCount() + i;
        waitFor(() -> {
            idle(Duration.ofMillis(100));
            return rv.findViewHolderForAdapterPosition(pos) != null;
        });
        // The click goes to the ll_name view inside the row, not to the row itself.
        assertTrue(rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.ll_name).performClick());
        answer(form, old);
    }

    /** Two photos chosen in the gallery the app opened for a result. */
    private static void galleryAnswers(Activity a, String... names) throws Exception {
        // The gallery must have been started for a result just before this call. The code checks
        // that it is a GET_CONTENT picker, answers RESULT_OK and puts one URI per name into
        // ClipData, so any number of names works.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Intent data = new Intent();
        ClipData clip = null;
        for (String n : names) {
            Uri uri = Uri.fromFile(photo(n));
            // The first URI creates the ClipData with an empty label, and each later one is
            // appended as an item.
            if (clip == null) {
                clip = ClipData.newRawUri("", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        data.setClipData(clip);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, data);
    }

    static File photo(String name) throws Exception {
        // The file is a 64×48 JPEG at quality 90 in the cache dir. The red channel is (40 × name
        // length) % 255, so names of different lengths give different pixels: "site1" (5 chars)
        // gives 200 and "lantern1" (8 chars) gives 320 % 255 = 65.
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(40 * name.length() % 255, 120, 200));
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream os = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return f;
    }

    /** Arranges a record on the server the way the app's own request would (form POST). */
    static void post(String path, String... kv) throws Exception {
        // The varargs are read in key, value pairs, so an odd count would throw
        // ArrayIndexOutOfBoundsException at kv[i + 1].
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            b.add(kv[i], kv[i + 1]);
        }
        // The URL is the longhome.server property plus "/api/" plus the path. Try-with-resources
        // closes the response, and the check only needs "200" to appear somewhere in the body
        // text.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("longhome.server") + "/api/" + path).post(b.build()).build()).execute()) {
            assertTrue(r.body().string().contains("200"));
        }
    }

    private static void addPlan(String title, String day) throws Exception {
        // Every plan is for institution 1001 and starts and ends on the same day. It has typeAlias
        // and prop "1", place 活动室, one stage named 开场 with duration 600 and no funds; the edit and
        // record tests later check against these values.
        post("TInstitutionActivity/Add", "activityTitle", title, "insId", "1001", "startTime", day, "endTime", day,
                "typeAlias", "1", "prop", "1", "place", "活动室", "target", "老人", "chargeMan", "吴丽",
                "riskControl", "防滑", "listProcess", "[{\"name_alias\":\"开场\",\"duration\":\"600\"}]", "listFunds", "[]",
                "operatorId", "501");
    }


    private static <T extends Fragment> T page(Activity a, Class<T> c) {
        // The first attached fragment of type c is returned; if none matches, the AssertionError
        // fails the test and names the class.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** Picks the i-th elder (letter headings skipped) in AddElderlyActvity, opened by tapping iv_add_elderly. */
    private static void addElder(Activity release, int i) {
        // The chosen elders come back from AddElderlyActvity as a result, handed over by answer()
        // at the end.
        tap(release, R.id.iv_add_elderly);
        Activity list = next(release);
        assertEquals(AddElderlyActvity.class, list.getClass());
        RecyclerView rv = list.findViewById(R.id.rv_content);
        waitFor(() -> {
            idle(Duration.ofMillis(100));
            // The wait needs more than i + 1 items because letter headings share the list with
            // elder rows.
            return rv.getAdapter().getItemCount() > i + 1;
        });
        // seen counts the elder rows passed so far, and rows without ll_name are headings that are
        // skipped. For example, with heading, elder, elder, heading, elder and i = 2, positions 1,
        // 2 and 4 raise seen to 0, 1 and 2, and the row at position 4 is clicked; the loop then
        // stops because seen is no longer below i.
        int seen = -1;
        for (int pos = 0; seen < i; pos++) {
            // The loop variable is copied into p because the lambda can only capture an
            // effectively final local.
            int p = pos;
            waitFor(() -> {
                idle(Duration.ofMillis(100));
                return rv.findViewHolderForAdapterPosition(p) != null;
            });
            View v = rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.ll_name);
            if (v != null && ++seen == i) {
                assertTrue(v.performClick());
            }
        }
        answer(release, list);
    }

    /** A new app process: no earlier tap on 发表 counts as a double click (the clock restarts per test). */
    private static void freshTapGuard() throws Exception {
        // Reflection sets lastClickTime to 0 so the next tap is far from any earlier one;
        // setLong(null, ...) reads it as a static field.
        java.lang.reflect.Field last = NoFastClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** Posts a moment as the app's Add request does. */
    private static void addMoment(String content, String elders) throws Exception {
        // elders is a comma-separated id string such as "2005,2006"; the post has no images and an
        // empty cover.
        post("TUserMoment/Add", "user_id", elders, "operator_id", "502", "content", content, "img", "[]",
                "cover", "", "coverWidth", "", "coverHeight", "");
    }

    /**
     * Every moment whose content starts with the given text is returned, so several posts can
     * share a prefix.
     */
    private static List<JsonObject> moments(String content) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject o : PlatformServer.records("moment")) {
            if (o.get("content").getAsString().startsWith(content)) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject activity(String title) {
        // The first activity record with exactly this title is returned, or null when there is
        // none; the delete checks rely on that null.
        for (JsonObject o : PlatformServer.records("activity")) {
            if (title.equals(o.get("activity_title").getAsString())) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void planActivityInFourSteps() throws Exception {
        // Tab 1 of the staff workbench holds the planning entry.
        Activity task = tab("13800000001", 1);
        Activity plans = follow(task, R.id.ll_activity_planning);
        assertEquals(ActivityPlanningActivity.class, plans.getClass());
        Activity add = follow(plans, R.id.iv_right);
        assertEquals(AddActActivity.class, add.getClass());

        // Tapping next on an empty form only raises the required-fields toast, and the form stays
        // on step one.
        tap(add, R.id.bt_next);
        toast("请输入必填项");
        type(add, R.id.et_act_theme, "重阳节登高");
        tap(add, R.id.rl_act_type);
        // Popup rows are zero-based, while the stored codes shown at the end are one higher: type
        // row 1 is stored as type_alias "2" and attribute row 3 as prop "4".
        pickPopup(1);
        tap(add, R.id.rl_act_attr);
        pickPopup(3);
        type(add, R.id.et_act_location, "岳麓山");
        type(add, R.id.et_act_object, "站点老人");
        type(add, R.id.et_sponsor, "社区");
        type(add, R.id.et_principal, "吴丽");
        pickDate(add.findViewById(R.id.tv_act_start_time), 2026, 10, 18);
        pickDate(add.findViewById(R.id.tv_act_end_time), 2026, 10, 19);
        screenshot(add, "activity-info");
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
        // The staff picker of the second stage opens its own popup, and its row 0 is chosen.
        assertTrue(flows.getChildAt(1).findViewById(R.id.rl_act_staff).performClick());
        pickPopup(0);
        screenshot(add, "activity-flow");
        tap(add, R.id.bt_next);
        idle(Duration.ofSeconds(1));

        tap(add, R.id.iv_add_budget);
        // Two budget rows are filled after one add tap.
        ViewGroup funds = add.findViewById(R.id.ll_act_budget);
        set(funds.getChildAt(0), R.id.et_act_props, "矿泉水");
        set(funds.getChildAt(0), R.id.et_act_props_amount, "20");
        set(funds.getChildAt(0), R.id.et_act_price, "2");
        set(funds.getChildAt(1), R.id.et_act_props, "重阳糕");
        set(funds.getChildAt(1), R.id.et_act_props_amount, "10");
        set(funds.getChildAt(1), R.id.et_act_price, "15.5");
        // The idle lets the total recompute. The total is 20 × 2 + 10 × 15.5 = 40 + 155 = 195,
        // shown with two decimals.
        idle(Duration.ofMillis(200));
        assertEquals("总计 ￥195.00", ((TextView) add.findViewById(R.id.tv_tatol)).getText().toString());
        screenshot(add, "activity-budget");
        tap(add, R.id.bt_next);
        idle(Duration.ofSeconds(1));

        // On the fourth step the next button's label changes to 立即发布, so the following tap
        // publishes the plan.
        assertEquals("立即发布", ((TextView) add.findViewById(R.id.bt_next)).getText().toString());
        type(add, R.id.et_risk_control, "备急救药品");
        tap(add, R.id.bt_next);
        toast("发布成功");
        assertTrue(add.isFinishing());

        // The stored record is looked up by its title; a missing record would make the next lines
        // throw NullPointerException.
        JsonObject a = activity("重阳节登高");
        System.out.println("activity plan stored " + a);
        assertEquals("2", a.get("type_alias").getAsString());
        assertEquals("4", a.get("prop").getAsString());
        assertEquals("2026-10-18", a.get("start_time").getAsString());
    }

    @Test
    public void viewEditAndDeletePlan() throws Exception {
        // The two plans fall in different months. The list shows the later month as group 0 (the
        // February plan) and the earlier one as group 1.
        addPlan("腊八施粥", "2027-01-15");
        addPlan("元宵猜灯谜", "2027-02-11");
        Activity plans = follow(tab("13800000001", 1), R.id.ll_activity_planning);
        screenshot(plans, "activity-plans");

        // edit the January plan (first row of the second month): new title and place, through the four steps
        assertTrue(row(plans, R.id.rv_activity, R.id.rv_item_activity, 1, 0).findViewById(R.id.iv_operate).performClick());
        // The operate icon opens a menu dialog, and tv_edit in it opens the edit screen.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick());
        Activity edit = next(plans);
        TextView theme2 = edit.findViewById(R.id.et_act_theme);
        // The edit screen loads the plan asynchronously, so typing waits until the old title has
        // arrived; earlier text would be overwritten.
        waitFor(() -> "腊八施粥".equals(theme2.getText().toString()));
        type(edit, R.id.et_act_theme, "腊八施粥义卖");
        type(edit, R.id.et_act_location, "食堂");
        // Four next taps pass the four steps, and the last one submits the change.
        for (int step = 0; step < 4; step++) {
            tap(edit, R.id.bt_next);
            idle(Duration.ofMillis(500));
        }
        toast("修改成功");
        JsonObject changed = activity("腊八施粥义卖");
        assertEquals("食堂", changed.get("place").getAsString());
        // The stage 开场 written by addPlan is still present, so editing the title and place kept
        // the stages.
        assertTrue(changed.get("list_process").getAsString().contains("开场"));

        // view the changed plan
        assertTrue(row(plans, R.id.rv_activity, R.id.rv_item_activity, 1, 0).findViewById(R.id.iv_operate).performClick());
        // The same row is opened again, this time through the menu's detail entry.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.findViewById(R.id.tv_detail).performClick());
        Activity read = next(plans);
        TextView theme = read.findViewById(R.id.et_act_theme);
        waitFor(() -> "腊八施粥义卖".equals(theme.getText().toString()));
        // typeAlias "1" from addPlan is shown as the label 室内活动 on the read-only screen.
        assertEquals("室内活动", ((TextView) read.findViewById(R.id.tv_act_type)).getText().toString());

        // delete the February plan (first month group)
        View feb = row(plans, R.id.rv_activity, R.id.rv_item_activity, 0, 0);
        assertEquals("元宵猜灯谜", ((TextView) feb.findViewById(R.id.tv_activity_name)).getText().toString());
        assertTrue(feb.findViewById(R.id.iv_operate).performClick());
        // Delete goes through two dialogs: the menu entry first, then a confirm dialog with tv_ok.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick());
        toast("删除成功");
        assertEquals(null, activity("元宵猜灯谜"));
        screenshot(plans, "activity-deleted");
    }

    @Test
    public void recordTemporaryActivity() throws Exception {
        // Granting the permissions up front keeps a permission prompt from interrupting the photo
        // and signature steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Tile 1 of the home grid opens the station ledger.
        Activity ledger = tile(login("13800000001"), 1);
        assertEquals(StationledgerActivity.class, ledger.getClass());
        Activity form = follow(ledger, R.id.tv_activity_record_form);
        assertEquals(ActivityRecordFormActivity.class, form.getClass());

        tap(form, R.id.rl_act_theme);
        pickPopup(0);
        type(form, R.id.et_act_temp_theme, "社区义诊");
        tap(form, R.id.tv_act_type);
        pickPopup(0);
        tap(form, R.id.tv_act_attr);
        pickPopup(1);
        pickDate(form.findViewById(R.id.tv_act_start_time), 2026, 12, 16);
        pickDate(form.findViewById(R.id.tv_act_end_time), 2026, 12, 17);
        type(form, R.id.et_act_location, "站点大厅");
        type(form, R.id.et_act_staff, "12");
        type(form, R.id.et_act_content, "量血压、测血糖");
        // Submitting before any sign-in elder is added is refused with a toast.
        tap(form, R.id.bt_set);
        toast("请添加签到人员");

        pickElder(form, R.id.ll_old, 0);
        pickElder(form, R.id.ll_old, 1);
        // The same elder is picked twice: the second pick only toasts that the elder is already
        // added, so two rows remain.
        pickElder(form, R.id.ll_old, 1);
        toast("该老人已添加");
        assertEquals(2, ((ViewGroup) form.findViewById(R.id.ll_old_info)).getChildCount());

        RecyclerView pics = form.findViewById(R.id.rv_release_pic);
        // Position 0 of the picture list is the add slot, and its popup's photo entry opens the
        // gallery.
        assertTrue(pics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic).performClick());
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick());
        galleryAnswers(form, "site1", "site2");
        // Two returned photos give three items, one more than the photos.
        waitFor(() -> pics.getAdapter().getItemCount() == 3);

        tap(form, R.id.iv_sign);
        Activity sign = next(form);
        // Confirming on the signature screen finishes it with a result that answer() hands back to
        // the form.
        tap(sign, R.id.asm_confirm);
        answer(form, sign);
        // the signature uploads in the background (nothing on screen tells when it is done)
        long until = System.currentTimeMillis() + 1500;
        // The deadline is fixed before the wait, so the test waits 1.5 s of wall-clock time and
        // then also for bt_set to become enabled.
        waitFor(() -> System.currentTimeMillis() > until);
        waitFor(() -> form.findViewById(R.id.bt_set).isEnabled());
        screenshot(form, "activity-record-form");
        tap(form, R.id.bt_set);
        // The form finishes once the submission has been accepted, so this wait marks the end of
        // the save.
        waitFor(form::isFinishing);

        JsonObject a = activity("社区义诊");
        System.out.println("activity record stored " + a);
        assertTrue(a.get("temporary").getAsBoolean());
        assertTrue(a.get("held").getAsBoolean());
        // The form saved two sign-ins and two live photos; the signature is stored as text
        // containing a name field.
        assertEquals(2, com.google.gson.JsonParser.parseString(a.get("signin_personnel").getAsString()).getAsJsonArray().size());
        assertEquals(2, com.google.gson.JsonParser.parseString(a.get("live_pic").getAsString()).getAsJsonArray().size());
        assertTrue(a.get("staff_sign_pic").getAsString().contains("name"));
    }

    @Test
    public void activityHistoryWithSearch() throws Exception {
        for (String title : new String[]{"插花课", "书法课"}) {
            // Two temporary records are added directly through AddTemporary, each already held and
            // carrying one sign-in.
            post("TInstitutionActivity/AddTemporary", "insId", "1001", "activityTitle", title, "startTime", "2026-12-01",
                    "endTime", "2026-12-01", "typeAlias", "1", "prop", "1", "place", "活动室", "acturePeople", "8",
                    "signinPersonnel", "[{\"user_id\":\"2001\",\"name\":\"刘秀英\",\"age\":\"86\",\"sex\":\"0\"}]",
                    "livePic", "[]", "staffSignPic", "[]", "contentAlias", "", "operatorId", "501");
        }
        Activity form = follow(tile(login("13800000001"), 1), R.id.tv_activity_record_form);
        Activity history = follow(form, R.id.iv_right);
        assertEquals(ActivityRecordListActivity.class, history.getClass());
        TextView total = history.findViewById(R.id.tv_total_count);
        // The expected total counts every held record on the server, including those left by other
        // tests, so the label text matches regardless of test order.
        int held = (int) PlatformServer.records("activity").stream().filter(a -> a.get("held").getAsBoolean()).count();
        waitFor(() -> ("累计记录" + held + "条").equals(total.getText().toString()));

        // iv_right on the history screen brings up the search field, and onEditorAction with
        // IME_ACTION_SEARCH runs the search as the keyboard's search key would.
        tap(history, R.id.iv_right);
        EditText search = history.findViewById(R.id.et_search);
        search.setText("插花");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "累计记录1条".equals(total.getText().toString()));
        // Here the outer and inner lists share the id rv_content.
        View first = row(history, R.id.rv_content, R.id.rv_content, 0, 0);
        assertEquals("插花课", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        screenshot(history, "activity-record-history");
    }

    @Test
    public void recordStationActivityFromItsPlan() throws Exception {
        addPlan("太极拳晨练", "2027-03-05");
        // Tile 2 opens the station activity list, confirmed by its 站点活动 title.
        Activity plans = tile(login("13800000001"), 2);
        assertEquals("站点活动", ((TextView) plans.findViewById(R.id.register_tv_title)).getText().toString());
        assertTrue(row(plans, R.id.rv_activity, R.id.rv_item_activity, 0, 0).performClick());
        Activity form = next(plans);
        assertEquals(ActivityRecordFormActivity.class, form.getClass());
        TextView theme = form.findViewById(R.id.tv_act_theme);
        // The record form is filled from the plan asynchronously, so the title is awaited before
        // the place from addPlan is checked.
        waitFor(() -> "太极拳晨练".equals(theme.getText().toString()));
        assertEquals("活动室", ((TextView) form.findViewById(R.id.et_act_location)).getText().toString());

        pickElder(form, R.id.ll_old, 0);
        type(form, R.id.et_act_staff, "6");
        type(form, R.id.et_act_content, "二十四式");
        tap(form, R.id.iv_sign);
        Activity sign = next(form);
        tap(sign, R.id.asm_confirm);
        answer(form, sign);
        // No fixed delay is used here; the wait is only for bt_set to become enabled after the
        // signature.
        waitFor(() -> form.findViewById(R.id.bt_set).isEnabled());
        screenshot(form, "activity-record-from-plan");
        tap(form, R.id.bt_set);
        waitFor(form::isFinishing);

        JsonObject a = activity("太极拳晨练");
        assertTrue(a.get("held").getAsBoolean());
        assertEquals("6", a.get("acture_people").getAsString());
        // The stored sign-ins contain id 2002 for the first station elder picked above, and
        // acture_people holds the typed staff count 6.
        assertTrue(a.get("signin_personnel").getAsString().contains("2002"));
    }

    @Test
    public void anotherExistingActivityDropsTheSignInsOfTheFirst() throws Exception {
        // the newest month, so both plans head the list; deleted at the end for the other tests
        addPlan("八段锦", "2027-06-05");
        // The id of the first plan is needed both to commit its sign-in and to delete it at the
        // end.
        String first = activity("八段锦").get("id").getAsString();
        // CommitStatistics gives the first plan one sign-in before the app opens it.
        post("TInstitutionActivity/CommitStatistics", "id", first,
                "signinPersonnel", "[{\"user_id\":\"2002\",\"name\":\"张桂兰\"}]", "acturePeople", "1", "operatorId", "501");
        addPlan("书法课", "2027-06-20");
        Activity plans = tile(login("13800000001"), 2);
        // The wait for exactly one sign-in row confirms that the opened form belongs to the plan
        // that has the committed sign-in.
        assertTrue(row(plans, R.id.rv_activity, R.id.rv_item_activity, 0, 1).performClick());
        Activity form = next(plans);
        ViewGroup signIns = form.findViewById(R.id.ll_old_info);
        waitFor(() -> signIns.getChildCount() == 1);
        tap(form, R.id.rl_act_theme);
        // Row 1 of the theme popup does not fill text; it starts a picker activity that lists
        // existing activities.
        pickPopup(1);
        Activity picker = next(form);
        assertTrue(row(picker, R.id.rv_activity, R.id.rv_item_activity, 0, 0).performClick());
        answer(form, picker);
        // Switching the form to the other plan empties the sign-in rows, which is the behaviour
        // under test.
        waitFor(() -> signIns.getChildCount() == 0);
        // Both plans are deleted so they no longer head the list and shift row positions in the
        // other tests.
        post("TInstitutionActivity/Delete", "id", first, "operatorId", "501");
        post("TInstitutionActivity/Delete", "id", activity("书法课").get("id").getAsString(), "operatorId", "501");
    }

    @Test
    public void postMomentWithPhotosAndElders() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The second phone number logs in as another user, and its tab 3 holds the moments feed
        // fragment.
        Activity home = tab("13800000002", 3);
        FragmentDynamic feed = page(home, FragmentDynamic.class);
        assertTrue(feed.getView().findViewById(R.id.iv_right).performClick());
        Activity release = next(home);
        assertEquals(ReleaseDynamicActivity.class, release.getClass());
        idle(Duration.ofSeconds(1));

        type(release, R.id.et_content, "今天下午做了手工灯笼");
        // Text alone does not enable posting; the button becomes enabled only once an elder is
        // added.
        assertTrue(!release.findViewById(R.id.bt_right).isEnabled());
        // Elder indices skip the letter headings, so 0 and 2 are the first and third elders.
        addElder(release, 0);
        addElder(release, 2);
        assertTrue(release.findViewById(R.id.bt_right).isEnabled());

        RecyclerView pics = release.findViewById(R.id.rv_release_pic);
        assertTrue(pics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic).performClick());
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick());
        galleryAnswers(release, "lantern1", "lantern2");
        waitFor(() -> pics.getAdapter().getItemCount() == 3);
        screenshot(release, "dynamic-release");
        // The tap guard is reset right before the post button so this tap is not dropped as a fast
        // repeat.
        freshTapGuard();
        tap(release, R.id.bt_right);
        waitFor(release::isFinishing);

        JsonObject m = moments("今天下午做了手工灯笼").get(0);
        System.out.println("dynamic stored " + m);
        // Both elders are saved as comma-separated ids and both photos as entries of the img
        // array.
        assertEquals(2, m.get("user_ids").getAsString().split(",").length);
        assertEquals(2, com.google.gson.JsonParser.parseString(m.get("img").getAsString()).getAsJsonArray().size());
    }

    @Test
    public void removingTheOnlyElderDisablesPosting() throws Exception {
        Activity home = tab("13800000002", 3);
        assertTrue(page(home, FragmentDynamic.class).getView().findViewById(R.id.iv_right).performClick());
        Activity release = next(home);
        idle(Duration.ofSeconds(1));
        type(release, R.id.et_content, "晚饭后散步");
        addElder(release, 0);
        assertTrue(release.findViewById(R.id.bt_right).isEnabled());
        RecyclerView elders = release.findViewById(R.id.rv_add_elderly);
        waitFor(() -> elders.findViewHolderForAdapterPosition(0) != null);
        // Deleting the only elder row disables the post button again, even though the text
        // remains.
        assertTrue(elders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick());
        assertTrue(!release.findViewById(R.id.bt_right).isEnabled());
    }

    @Test
    public void interruptedPermissionRequestAsksAgain() {
        Activity home = tab("13800000002", 3);
        assertTrue(page(home, FragmentDynamic.class).getView().findViewById(R.id.iv_right).performClick());
        Activity release = next(home);
        idle(Duration.ofSeconds(1));
        RecyclerView pics = release.findViewById(R.id.rv_release_pic);
        assertTrue(pics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic).performClick());
        // an interrupted request answers with no results
        release.onRequestPermissionsResult(200, new String[0], new int[0]);
        toast("请打开权限");
    }

    @Test
    public void postMomentWithVideo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity home = tab("13800000002", 3);
        assertTrue(page(home, FragmentDynamic.class).getView().findViewById(R.id.iv_right).performClick());
        Activity release = next(home);
        idle(Duration.ofSeconds(1));
        // This post has no text; one elder and a video are enough to enable posting.
        addElder(release, 1);

        RecyclerView pics = release.findViewById(R.id.rv_release_pic);
        assertTrue(pics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic).performClick());
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The camera entry opens RecordVideoActivity, and its bt_video button starts the system
        // video capture for a result.
        assertTrue(pop.getContentView().findViewById(R.id.item_popupwindows_camera).performClick());
        Activity recorder = next(release);
        assertEquals(RecordVideoActivity.class, recorder.getClass());
        tap(recorder, R.id.bt_video);
        Intent camera = shadowOf(recorder).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        // the camera app writes the clip where it was told; its first frame is the cover
        File clip = new File(recorder.getExternalCacheDir(), ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        try (FileOutputStream os = new FileOutputStream(clip)) {
            os.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        Bitmap frame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        // The shadow retriever returns this 64×36 bitmap as the frame at time 0 for that path,
        // which is why the stored cover_width is "64".
        ShadowMediaMetadataRetriever.addFrame(clip.getAbsolutePath(), 0, frame);
        // The capture result carries no data intent, so the app has to read the clip from the
        // output path it chose.
        shadowOf(recorder).receiveResult(camera, Activity.RESULT_OK, null);
        answer(release, recorder);
        waitFor(() -> release.findViewById(R.id.bt_right).isEnabled());
        freshTapGuard();
        tap(release, R.id.bt_right);
        waitFor(release::isFinishing);

        JsonObject m = null;
        // The loop keeps the last moment with empty content, which is this text-less video post.
        for (JsonObject o : PlatformServer.records("moment")) {
            if (o.get("content").getAsString().isEmpty()) {
                m = o;
            }
        }
        System.out.println("video dynamic stored " + m);
        assertEquals("64", m.get("cover_width").getAsString());
        assertTrue(!m.get("cover").getAsString().isEmpty());
        // The video's stored name is the name field of the first img entry, later matched against
        // the player's path extra.
        String video = com.google.gson.JsonParser.parseString(m.get("img").getAsString()).getAsJsonArray().get(0).getAsJsonObject().get("name").getAsString();

        // in the feed the post plays its video
        back(home);
        RecyclerView rv = page(home, FragmentDynamic.class).getView().findViewById(R.id.rv_dynamic);
        // The first data row sits just after the feed's header views.
        int first = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount();
        waitFor(() -> {
            idle(Duration.ofMillis(100));
            return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 0 && rv.findViewHolderForAdapterPosition(first) != null
                    && rv.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.iv_start_video).isShown();
        });
        assertTrue(rv.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.iv_start_video).performClick());
        Activity player = next(home);
        assertEquals(ShowVideoActivity.class, player.getClass());
        // The player receives the clip as its path extra, ending with the stored name.
        assertTrue(player.getIntent().getStringExtra("path").endsWith(video));
    }

    @Test
    public void myPostsListedAndDeleted() throws Exception {
        addMoment("晨练打卡", "2004");
        // The pause of just over a second gives the two moments different times, so the birthday
        // post sorts first in the feed.
        Thread.sleep(1100);
        addMoment("生日会照片", "2005,2006");
        Activity home = tab("13800000002", 3);
        FragmentDynamic feed = page(home, FragmentDynamic.class);
        RecyclerView rv = feed.getView().findViewById(R.id.rv_dynamic);
        BaseQuickAdapter<?, ?> feedAdapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The feed is complete once its data size equals the number of moments on the server.
        waitFor(() -> feedAdapter.getData().size() == PlatformServer.records("moment").size());
        screenshot(home, "dynamic-feed");
        // newest first: the birthday post, about two elders
        waitFor(() -> {
            idle(Duration.ofMillis(100));
            return rv.findViewHolderForAdapterPosition(0) != null;
        });
        assertTrue(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_operate).performClick());
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm text names the two elders of the post by their stored names.
        assertEquals("确定删除关于孙德明,周国华的汇报吗？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(confirm.findViewById(R.id.tv_ok).performClick());
        waitFor(() -> moments("生日会照片").isEmpty());

        // 我的动态 from the Home tab: month groups, search by text
        assertTrue(((ViewGroup) ((ViewGroup) home.findViewById(R.id.viewpagertab)).getChildAt(0)).getChildAt(0).performClick());
        idle(Duration.ofSeconds(1));
        RecyclerView tiles = home.findViewById(R.id.rv_home);
        BaseQuickAdapter<?, ?> tileAdapter = (BaseQuickAdapter<?, ?>) tiles.getAdapter();
        waitFor(() -> tileAdapter.getData().size() > 0);
        int key3 = 0;
        // The tile is found by its HomeBean key "3" rather than by a fixed position; the loop
        // would throw IndexOutOfBoundsException if no tile had that key.
        while (!"3".equals(((HomeBean) tileAdapter.getData().get(key3)).getKey())) {
            key3++;
        }
        Activity mine = tile(home, key3);
        assertEquals(OwmDynamicActivity.class, mine.getClass());
        EditText search = mine.findViewById(R.id.et_search);
        search.setText("晨练");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = mine.findViewById(R.id.rv_dynamic);
        BaseQuickAdapter<?, ?> mineAdapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The search is complete once the adapter holds two data entries, and the delete is then
        // taken from position 1.
        waitFor(() -> mineAdapter.getData().size() == 2);
        screenshot(mine, "dynamic-mine");
        waitFor(() -> {
            idle(Duration.ofMillis(100));
            return list.findViewHolderForAdapterPosition(1) != null;
        });
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_operate).performClick());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick());
        // The post is gone once no server record's content starts with 晨练打卡.
        waitFor(() -> moments("晨练打卡").isEmpty());
    }
}
