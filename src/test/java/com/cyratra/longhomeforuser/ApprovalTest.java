/*
 * Drives the reviewer's approval screens end to end and checks both what the screens show and what
 * the platform server stored. approvalTab and tile reach a host screen from the workbench. page
 * finds the host's pending or done fragment. rows waits for that fragment's list and maps each
 * request id to its status. openRow, pass, refuse and step act on a detail screen, and record
 * reads a row back from a server table. refuseThenPass chains these into the flow shared by most
 * tests. Its steps must run in order, because each one expects the list counts the previous one
 * left.
 */
package com.cyratra.longhomeforuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.activity.ApprovalDetailActivity;
import com.cyratra.longhomeforuser.activity.EntryApprovalDetailActivity;
import com.cyratra.longhomeforuser.activity.LeaveApprovalActivity;
import com.cyratra.longhomeforuser.activity.LeaveApprovalDetailActivity;
import com.cyratra.longhomeforuser.activity.ReturnApprovalDetailActivity;
import com.cyratra.longhomeforuser.activity.ReturnOrEnterApprovalActivity;
import com.cyratra.longhomeforuser.activity.StationVisitActivity;
import com.cyratra.longhomeforuser.activity.VedioApprovalActivity;
import com.cyratra.longhomeforuser.activity.VisitorApprovalActivity;
import com.cyratra.longhomeforuser.activity.VisitorApprovalDetailActivity;
import com.cyratra.longhomeforuser.activity.WorkTableActivity;
import com.cyratra.longhomeforuser.fragment.AlreadyApprovalFragment;
import com.cyratra.longhomeforuser.fragment.AlreadyLeaveFragment;
import com.cyratra.longhomeforuser.fragment.AlreadyReturnOrEnterApprovalFragment;
import com.cyratra.longhomeforuser.fragment.AlreadyVisitOldFragment;
import com.cyratra.longhomeforuser.fragment.AlreadyVisitorApprovalFragment;
import com.cyratra.longhomeforuser.fragment.WaitApprovalFragment;
import com.cyratra.longhomeforuser.fragment.WaitLeaveFragment;
import com.cyratra.longhomeforuser.fragment.WaitReturnOrEnterApprovalFragment;
import com.cyratra.longhomeforuser.fragment.WaitVisitOldFragment;
import com.cyratra.longhomeforuser.fragment.WaitVisitorApprovalFragment;
import com.cyratra.longhomeforuser.model.ApprovalBean;
import com.cyratra.longhomeforuser.model.HomeBean;
import com.cyratra.longhomeforuser.server.PlatformServer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Approving and refusing requests, as role 3 of a nursing home (13800000002) or a station. */
public class ApprovalTest extends AppRun {

    /** Logs in and opens the Approval tab of the workbench. */
    static Activity approvalTab() {
        Activity home = login("13800000002");
        homeTab(home, 1);
        return home;
    }

    /** Taps tab i of the workbench's bottom bar. */
    static void homeTab(Activity home, int i) {
        // The tab layout's first child is the strip that holds one view per tab, so child i is tab
        // i. Clicking it switches pages as a finger would. performClick returns true only if a
        // click listener ran, so the assert also catches a tab that ignores the tap.
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.viewpagertab)).getChildAt(0);
        assertTrue(strip.getChildAt(i).performClick());
        // The second of idling lets the newly shown page build its views, so callers can look up
        // tiles on it right away.
        idle(Duration.ofSeconds(1));
    }

    /** Taps a tile (or button) of a screen and opens the screen it starts. */
    static Activity tile(Activity home, int id) {
        // isShown requires the view and every ancestor to be visible. A tile on a page that is not
        // selected would fail here, instead of being clicked silently while hidden.
        assertTrue(home.findViewById(id).isShown());
        tap(home, id);
        // The screen started by the tap is taken from the home activity. The idle then lets that
        // screen run its first loads.
        Activity a = next(home);
        idle(Duration.ofSeconds(1));
        return a;
    }

    /**
     * Looks for a fragment of class c among the activity's own fragments and then one level down
     * in each one's child manager. Deeper nesting is not searched, and the first match wins. When
     * nothing matches it throws an AssertionError naming the class, so the test fails there and
     * not later on a null view.
     */
    static <T extends Fragment> T page(Activity a, Class<T> c) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
            // pages of a pager inside a fragment belong to that fragment's child manager
            for (Fragment g : f.getChildFragmentManager().getFragments()) {
                if (c.isInstance(g)) {
                    return c.cast(g);
                }
            }
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    /**
     * Waits until the list in root holds n rows (none: its "no data" view shows, so the answer
     * came) and returns their ids with their states.
     */
    static Map<String, Integer> rows(View root, int rvId, int n) {
        RecyclerView rv = root.findViewById(rvId);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // For n above zero, the row count alone is enough. An empty adapter looks the same before
        // and after an empty answer, so n = 0 also requires the list's blank view to be present.
        // For example, rows(root, id, 0) right after a search only returns once the blank view has
        // been added.
        waitFor(() -> adapter.getData().size() == n && (n > 0 || rv.findViewById(R.id.tv_blank_text) != null));
        // The extra idle lets the RecyclerView lay out and bind the rows, so openRow can find
        // their view holders.
        idle(Duration.ofSeconds(1));
        // LinkedHashMap keeps adapter order, so keySet lists ids from top to bottom.
        // refuseThenPass relies on this when it treats ids.get(0) as the first row. Two rows with
        // the same id would collapse into one entry.
        Map<String, Integer> rows = new LinkedHashMap<>();
        for (Object o : adapter.getData()) {
            // Every adapter item is cast to ApprovalItemBean. A list that holds another bean type
            // would throw ClassCastException here.
            rows.put(((ApprovalBean.ApprovalItemBean) o).getId(), ((ApprovalBean.ApprovalItemBean) o).getStatus());
        }
        return rows;
    }

    /** Taps row i of the list and opens the detail screen it starts. */
    static Activity openRow(Activity host, View root, int rvId, int i) {
        RecyclerView rv = root.findViewById(rvId);
        // A view holder exists only for rows that have been laid out, so row i has to be inside
        // the visible part of the list.
        waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        assertTrue(rv.findViewHolderForAdapterPosition(i).itemView.performClick());
        Activity a = next(host);
        idle(Duration.ofSeconds(1));
        return a;
    }

    private static void pass(Activity detail) {
        // tv_ok on the detail opens a confirmation dialog. The dialog's own tv_ok is the one that
        // sends the approval.
        tap(detail, R.id.tv_ok);
        // getLatestDialog only sees the confirmation if the tap showed it right away on the main
        // looper. Otherwise an older dialog would be clicked.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.findViewById(R.id.tv_ok).performClick());
    }

    private static void refuse(Activity detail, String reason) {
        tap(detail, R.id.tv_refuse);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_reason)).setText(reason);
        assertTrue(d.findViewById(R.id.tv_ok).performClick());
    }

    /** Waits until the detail shows that state. */
    static void step(Activity detail, String expected) {
        waitFor(() -> {
            // The view is looked up on every poll because it may not exist before the detail's
            // data arrives. A null result keeps the wait going instead of throwing.
            TextView tv = detail.findViewById(R.id.tv_step);
            // Idling inside the condition runs the main looper between polls, which lets the
            // detail's response update the text being compared.
            idle(Duration.ofMillis(100));
            return tv != null && expected.equals(tv.getText().toString());
        });
    }

    static void selectTab(Activity host, int i) {
        ((TabLayout) host.findViewById(R.id.tab_approval)).getTabAt(i).select();
        idle(Duration.ofSeconds(1));
    }

    static JsonObject record(String table, String id) {
        // A linear scan that compares ids as strings, so numeric and string ids in the table both
        // match. An absent id fails with the table and id in the message.
        for (JsonObject o : PlatformServer.records(table)) {
            if (id.equals(o.get("id").getAsString())) {
                return o;
            }
        }
        throw new AssertionError(table + " " + id);
    }

    /**
     * On a host with a pending and a done tab holding waiting requests (done already holding
     * done ones): refuses the first pending request in its detail with a reason, passes the next
     * one; the pending tab loses both and the done tab shows them with their state. Checks what
     * the server stored in table.
     */
    private static void refuseThenPass(Activity host, Class<? extends Fragment> waitC, Class<? extends Fragment> doneC,
                                       Class<? extends Activity> detailC, int waiting, int done, String table) {
        // In the video test, waiting = 2 and done = 1. The pending list goes from 2 rows to 1
        // after the refusal and to 0 after the pass, while the done list grows from 1 to 3.
        View wait = page(host, waitC).getView();
        // The ids are copied now because the later rows() calls build new maps, and the original
        // order is needed to pick out the refused and passed requests.
        List<String> ids = new ArrayList<>(rows(wait, R.id.rv_approval, waiting).keySet());
        Activity refused = openRow(host, wait, R.id.rv_approval, 0);
        assertEquals(detailC, refused.getClass());
        // The detail must show the pending state before acting, so the refusal is not sent against
        // a half-loaded screen.
        step(refused, "待审核");
        refuse(refused, "时间冲突");
        step(refused, "审核不通过");
        refused.finish();

        // Switching to the done tab and back is what brings the pending list up to date after the
        // refusal. The next rows() call waits for one row fewer.
        selectTab(host, 1);
        selectTab(host, 0);
        // Only the first request should be gone. The remaining ids have to keep their order.
        assertEquals(ids.subList(1, waiting), new ArrayList<>(rows(wait, R.id.rv_approval, waiting - 1).keySet()));
        Activity passed = openRow(host, wait, R.id.rv_approval, 0);
        pass(passed);
        step(passed, "审核通过");
        passed.finish();

        selectTab(host, 1);
        // The done list holds the requests it already had plus the two just decided.
        Map<String, Integer> doneRows = rows(page(host, doneC).getView(), R.id.rv_approval, done + 2);
        // Status 3 is the refused request and status 2 the passed one, the same codes the server
        // record is checked for below.
        assertEquals(Integer.valueOf(3), doneRows.get(ids.get(0)));
        assertEquals(Integer.valueOf(2), doneRows.get(ids.get(1)));
        selectTab(host, 0);
        // The pending list is reloaded again to check that it has lost both decided requests.
        rows(wait, R.id.rv_approval, waiting - 2);

        JsonObject r = record(table, ids.get(0));
        assertEquals(3, r.get("status").getAsInt());
        // The refusal reason is stored as the audit opinion.
        assertEquals("时间冲突", r.get("audit_opinion").getAsString());
        // The reviewer's id is stored with the decision.
        assertEquals("502", r.get("auditor_id").getAsString());
        assertEquals(2, record(table, ids.get(1)).get("status").getAsInt());
    }

    @Test
    public void videoAppointmentsRefusedAndPassed() throws Exception {
        Activity host = tile(approvalTab(), R.id.ll_vedio_approval);
        assertEquals(VedioApprovalActivity.class, host.getClass());
        assertEquals("预约审核", ((TextView) host.findViewById(R.id.register_tv_title)).getText().toString());
        View wait = page(host, WaitApprovalFragment.class).getView();
        // Waits for both pending rows before the empty refusal, so the later refuseThenPass call
        // still finds the same 2.
        rows(wait, R.id.rv_approval, 2);
        Activity detail = openRow(host, wait, R.id.rv_approval, 0);
        assertEquals(ApprovalDetailActivity.class, detail.getClass());
        step(detail, "待审核");
        // An empty reason must be rejected: a toast asks for one, and the reason dialog stays
        // open.
        refuse(detail, "");
        toast("请填写拒绝理由");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog is dismissed and the detail finished, so refuseThenPass starts from the host
        // with nothing decided.
        ShadowDialog.getLatestDialog().dismiss();
        detail.finish();
        refuseThenPass(host, WaitApprovalFragment.class, AlreadyApprovalFragment.class, ApprovalDetailActivity.class, 2, 1, "appointment");
    }

    @Test
    public void visitorRequestsRefusedAndPassed() {
        Activity host = tile(approvalTab(), R.id.ll_visitor_approval);
        assertEquals(VisitorApprovalActivity.class, host.getClass());
        refuseThenPass(host, WaitVisitorApprovalFragment.class, AlreadyVisitorApprovalFragment.class,
                VisitorApprovalDetailActivity.class, 2, 0, "appointment");
    }

    @Test
    public void leaveRequestsRefusedAndPassed() {
        Activity host = tile(approvalTab(), R.id.ll_leave_approval);
        assertEquals(LeaveApprovalActivity.class, host.getClass());
        refuseThenPass(host, WaitLeaveFragment.class, AlreadyLeaveFragment.class,
                LeaveApprovalDetailActivity.class, 2, 0, "leave");
    }

    @Test
    public void returnsRefusedAndPassed() {
        Activity host = tile(approvalTab(), R.id.ll_return_approval);
        assertEquals(ReturnOrEnterApprovalActivity.class, host.getClass());
        // This host class serves both return and bed requests. The title and the detail class that
        // opens tell the two tiles apart.
        assertEquals("返院审核", ((TextView) host.findViewById(R.id.register_tv_title)).getText().toString());
        refuseThenPass(host, WaitReturnOrEnterApprovalFragment.class, AlreadyReturnOrEnterApprovalFragment.class,
                ReturnApprovalDetailActivity.class, 2, 0, "returnApply");
    }

    @Test
    public void bedReservationsRefusedAndPassed() {
        Activity host = tile(approvalTab(), R.id.ll_enter_approval);
        assertEquals(ReturnOrEnterApprovalActivity.class, host.getClass());
        // The same host opened from the bed tile has to show its own title and open the entry
        // detail.
        assertEquals("床位审核", ((TextView) host.findViewById(R.id.register_tv_title)).getText().toString());
        refuseThenPass(host, WaitReturnOrEnterApprovalFragment.class, AlreadyReturnOrEnterApprovalFragment.class,
                EntryApprovalDetailActivity.class, 2, 0, "bedOrder");
    }

    /** Opens the home tile with that key (FragmentHome, FragmentHome2) and the screen it starts. */
    static Activity homeTile(Activity home, String key) {
        // Looks for a tile on the home screen of another role by the key of its bean rather than
        // by its position. If no tile has the key, the loop runs past the end and throws
        // IndexOutOfBoundsException.
        RecyclerView rv = home.findViewById(R.id.rv_home);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());
        idle(Duration.ofSeconds(1));
        int i = 0;
        while (!key.equals(((HomeBean) adapter.getData().get(i)).getKey())) {
            i++;
        }
        // Scrolling first lays out row i, so it has a view holder to click even when it starts off
        // screen.
        rv.scrollToPosition(i);
        idle(Duration.ofSeconds(1));
        assertTrue(rv.findViewHolderForAdapterPosition(i).itemView.performClick());
        Activity a = next(home);
        idle(Duration.ofSeconds(1));
        return a;
    }

    /**
     * Types a name in the list's search box and presses search, once the list's earlier loads are
     * answered (a late one would refill it).
     */
    static void search(View root, String name) {
        // Waits until earlier list loads are answered, as the method's comment explains.
        answered();
        EditText et = root.findViewById(R.id.et_search);
        et.setText(name);
        // Calling onEditorAction with IME_ACTION_SEARCH fires the field's editor-action listener,
        // just as the keyboard's search key would.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(Duration.ofMillis(100));
    }

    @Test
    public void stationVisitPassed() {
        // Logs in with the station account, whose home is the work table and not the approval
        // workbench.
        Activity home = login("13800000001");
        assertEquals(WorkTableActivity.class, home.getClass());
        Activity visits = homeTile(home, "104");
        assertEquals(StationVisitActivity.class, visits.getClass());
        View root = visits.getWindow().getDecorView();
        // The list starts with two visit requests, one of which is 4011.
        assertTrue(rows(root, R.id.rv_record, 2).containsKey("4011"));
        search(root, "孙");
        // A name that matches nothing leaves the list empty with its blank view showing.
        rows(root, R.id.rv_record, 0);
        search(root, "刘");
        // Only one request matches the second search, so row 0 is request 4011.
        rows(root, R.id.rv_record, 1);
        Activity detail = openRow(visits, root, R.id.rv_record, 0);
        assertEquals(ApprovalDetailActivity.class, detail.getClass());
        // Waits for the elder's name to appear, so the pass acts on a fully loaded detail.
        waitFor(() -> "刘秀英".equals(((TextView) detail.findViewById(R.id.tv_elderly_name)).getText().toString()));
        pass(detail);
        step(detail, "审核通过");
        // The pass is recorded with this account's own reviewer id, which differs from the one the
        // nursing-home reviewer gets in refuseThenPass.
        assertEquals("501", record("appointment", "4011").get("auditor_id").getAsString());
        detail.finish();

        // Task tab › visits to elders: the pending tab has lost it, the done tab shows it passed
        homeTab(home, 1);
        Activity visitOld = tile(home, R.id.ll_visit_old);
        // The pending visit list now holds one row.
        rows(page(visitOld, WaitVisitOldFragment.class).getView(), R.id.rv_approval, 1);
        selectTab(visitOld, 1);
        // In the done list, request 4011 carries status 2, the passed state.
        assertEquals(Integer.valueOf(2), rows(page(visitOld, AlreadyVisitOldFragment.class).getView(), R.id.rv_approval, 2).get("4011"));
    }
}
