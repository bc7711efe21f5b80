/*
 * Walks the home-visit screens of a station staff login through Robolectric, tapping views
 * directly and checking which screen opens, the titles, list sizes, toasts and returned results.
 * station logs in and switches the workbench tab that holds the entry being tested. open, list and
 * pickDate find a view by its text, the recycler inside a tab's fragment, or a date dialog, so
 * that each test reads as a path of taps. sign draws on a signature pad and then passes the pad's
 * result back to its caller by hand, because each test goes on to check the caller after that
 * result has arrived.
 */
package com.cyratra.longhomeforuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.activity.AddElderNeedActivity;
import com.cyratra.longhomeforuser.activity.AddMedicalServicesActivity;
import com.cyratra.longhomeforuser.activity.ApprovalDetailActivity;
import com.cyratra.longhomeforuser.activity.OldDataActivity;
import com.cyratra.longhomeforuser.activity.OldSignActivity;
import com.cyratra.longhomeforuser.activity.SelfAbibltyActivity;
import com.cyratra.longhomeforuser.activity.SignActivity;
import com.cyratra.longhomeforuser.activity.VisitOldActivity;
import com.cyratra.longhomeforuser.activity.VisitRecordActivity;
import com.cyratra.longhomeforuser.activity.VisitRecordHistoryActivity;
import com.cyratra.longhomeforuser.fragment.AlreadyVisitOldFragment;
import com.cyratra.longhomeforuser.fragment.WaitVisitOldFragment;
import com.cyratra.longhomeforuser.model.ApprovalBean;
import com.google.android.material.tabs.TabLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Visiting elders and the home-visit record, signatures, the self-care ability screen. */
@Config(qualifiers = "w411dp-h1600dp")
public class VisitTest extends AppRun {

    /** Logs in as the station's staff (role 3, ins_type "1") and opens that workbench tab. */
    private static Activity station(int tab) {
        Activity home = login("13800000001");
        ((SmartTabLayout) home.findViewById(R.id.viewpagertab)).getTabAt(tab).performClick();
        // Gives the newly selected page a second to build its views before a caller looks for
        // tiles on it.
        idle(Duration.ofSeconds(1));
        return home;
    }

    /** Taps the text (or, when the text itself takes no taps, its list row) and opens the screen it starts. */
    private static Activity open(Activity a, String text) {
        // A one-slot array lets the lambda below store the view it finds, since a lambda can only
        // capture effectively final locals.
        View[] found = new View[1];
        waitFor(() -> {
            // Idles before each search so that pending loads and layout can add the text to the
            // view tree between retries of waitFor.
            idle(Duration.ofMillis(200));
            found[0] = find(a.getWindow().getDecorView(), text);
            return found[0] != null;
        });
        View v = found[0];
        // Climbs from the matched text to the nearest ancestor with a click listener, or stops at
        // a direct child of a RecyclerView, which is a whole list row whose taps the adapter
        // handles.
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        return next(a);
    }

    /** The rows a tab of the visit screen lists. */
    private static RecyclerView list(Activity a, Class<? extends Fragment> tab) {
        // Looks first at the activity's own fragments and then one level into each one's child
        // manager, and returns the first fragment of the requested class.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.rv_approval);
            }
            // pages of a pager inside a fragment belong to that fragment's child manager
            for (Fragment g : f.getChildFragmentManager().getFragments()) {
                if (tab.isInstance(g)) {
                    return g.getView().findViewById(R.id.rv_approval);
                }
            }
        }
        // Fails the test when neither level holds a fragment of that class.
        throw new AssertionError("no tab " + tab);
    }

    private static List<?> rows(RecyclerView rv) {
        // Reads the quick adapter's data list rather than getItemCount, so the counts checked are
        // data rows only.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    private static void pickDate(Activity a, int id, int year, int month, int day) {
        tap(a, id);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month - 1 turns 3 into index 2: pickDate(record, id,
        // 2030, 3, 10) should show "2030-03-10".
        d.getDatePicker().updateDate(year, month - 1, day);
        // Clicking the positive button sends the chosen date to the dialog's date-set listener,
        // which is what fills in the field.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofMillis(200));
    }

    @Test
    public void visitEldersAndHomeVisitRecord() throws Exception {
        // Tab 1 of the station workbench is the page that holds the visit-elder entry.
        Activity home = station(1);
        home.findViewById(R.id.ll_visit_old).performClick();
        Activity visit = next(home);
        assertEquals(VisitOldActivity.class, visit.getClass());
        idle(Duration.ofSeconds(1));
        assertEquals("探访老人", text(visit, R.id.register_tv_title));
        RecyclerView wait = list(visit, WaitVisitOldFragment.class);
        // The waiting tab should list two elders and the visited tab one, with 王磊 recorded as the
        // visitor.
        waitFor(() -> rows(wait).size() == 2);
        ((TabLayout) visit.findViewById(R.id.tab_approval)).getTabAt(1).select();
        RecyclerView done = list(visit, AlreadyVisitOldFragment.class);
        waitFor(() -> rows(done).size() == 1);
        assertEquals("王磊", ((ApprovalBean.ApprovalItemBean) rows(done).get(0)).getVisitor_name());
        ((TabLayout) visit.findViewById(R.id.tab_approval)).getTabAt(0).select();
        waitFor(() -> rows(wait).size() == 2);
        idle(Duration.ofSeconds(1));
        screenshot(visit, "visit-record");

        // A tap on the row itself opens the approval detail, while the home-visit button inside
        // row 1 opens the record form.
        wait.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ApprovalDetailActivity.class, next(visit).getClass());
        wait.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_home_visiit).performClick();
        Activity record = next(visit);
        assertEquals(VisitRecordActivity.class, record.getClass());
        assertEquals("访谈记录", text(record, R.id.register_tv_title));
        // The end date goes in first, so the start date that follows is checked against it: March
        // 20 is after March 10, which gives the toast and leaves the start empty, while March 5 is
        // accepted and both fields keep their values.
        pickDate(record, R.id.tv_act_end_time, 2030, 3, 10);
        pickDate(record, R.id.tv_act_start_time, 2030, 3, 20);
        assertEquals("开始时间不得大于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(record, R.id.tv_act_start_time));
        pickDate(record, R.id.tv_act_start_time, 2030, 3, 5);
        assertEquals("2030-03-05", text(record, R.id.tv_act_start_time));
        assertEquals("2030-03-10", text(record, R.id.tv_act_end_time));

        // The right-hand icon of the record screen's title bar opens the history of visit records.
        tap(record, R.id.iv_right);
        Activity history = next(record);
        assertEquals(VisitRecordHistoryActivity.class, history.getClass());
        assertEquals("历史访谈记录", text(history, R.id.register_tv_title));
    }

    /** Draws a stroke on the pad, clears it, signs again and confirms; the caller gets result 1. */
    private static void sign(Activity caller, Activity pad) {
        View sv = pad.findViewById(R.id.asm_sv);
        idle(Duration.ofSeconds(1));
        // The first stroke is cleared and the second is kept, so the confirm step is checked on a
        // pad that has been both cleared and signed again.
        for (int round = 0; round < 2; round++) {
            // All three events share one down time t and have event times 10 ms apart, so they
            // make one gesture from (20,20) through (80,60) to (140,40).
            long t = SystemClock.uptimeMillis();
            sv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
            sv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
            sv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 140, 40, 0));
            if (round == 0) {
                tap(pad, R.id.asm_clear);
            }
        }
        tap(pad, R.id.asm_confirm);
        // Confirming should finish the pad with result code 1.
        assertTrue(pad.isFinishing());
        assertEquals(1, shadowOf(pad).getResultCode());
        // Robolectric matches the pad's own intent to the start the caller made, so the caller's
        // onActivityResult gets the right request code along with the pad's code and data.
        shadowOf(caller).receiveResult(pad.getIntent(), shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        idle(Duration.ofSeconds(1));
    }

    @Test
    public void signaturesGoBackToTheirCallers() {
        // Tab 2 holds the elder-needs and medical-services entries.
        Activity home = station(2);
        Activity needs = open(home, "长者需求");
        tap(needs, R.id.ll_add);
        Activity need = next(needs);
        assertEquals(AddElderNeedActivity.class, need.getClass());
        tap(need, R.id.tv_sign);
        Activity pad = next(need);
        assertEquals(SignActivity.class, pad.getClass());
        sign(need, pad);
        ImageView signed = need.findViewById(R.id.iv_sign);
        // The signature image is waited for because it may be filled in after the result has been
        // handled, not during it.
        waitFor(() -> signed.getDrawable() != null);
        assertEquals(View.VISIBLE, signed.getVisibility());

        // Both entries start from the same home activity, so this second flow goes through the
        // medical-services form and its pad, OldSignActivity.
        Activity services = open(home, "医疗服务");
        tap(services, R.id.ll_add_service);
        Activity medical = next(services);
        assertEquals(AddMedicalServicesActivity.class, medical.getClass());
        tap(medical, R.id.tv_sign);
        pad = next(medical);
        assertEquals(OldSignActivity.class, pad.getClass());
        sign(medical, pad);
        ImageView doctor = medical.findViewById(R.id.iv_sign);
        assertNotNull(doctor.getDrawable());
        // Once the signature is in place, the sign button is hidden and the image holds a
        // drawable.
        assertEquals(View.GONE, medical.findViewById(R.id.tv_sign).getVisibility());
    }

    @Test
    public void selfCareAbilityIsNotOpenYet() {
        // Tab 0 holds the station-elders entry.
        Activity home = station(0);
        Activity elders = open(home, "站点老人");
        View[] row = new View[1];
        waitFor(() -> {
            idle(Duration.ofMillis(200));
            row[0] = find(elders.getWindow().getDecorView(), "刘秀英");
            return row[0] != null;
        });
        View v = row[0];
        // Climbs to the list row that contains the name, so that the detail icon found next
        // belongs to that elder's row.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.findViewById(R.id.iv_detail).performClick();
        Activity file = next(elders);
        assertEquals(OldDataActivity.class, file.getClass());
        tap(file, R.id.ll_self_ability);
        // The self-care ability tile only shows a toast, and the peek checks that no screen was
        // queued to start.
        assertEquals("暂无开放", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(file).peekNextStartedActivity());
        // The screen itself, started by intent as the manifest allows, opens with nothing on it.
        Activity self = open(intent(SelfAbibltyActivity.class));
        assertEquals(SelfAbibltyActivity.class, self.getClass());
    }
}
