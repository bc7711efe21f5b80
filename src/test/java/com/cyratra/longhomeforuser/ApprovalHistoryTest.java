/*
 * Each of the five pending lists reached from the approval tab gets one row refused with a reason
 * and one passed, using the row buttons and their confirm dialogs. The history tiles of the Home
 * tab are then checked against those decisions. The order matters: history counts are only right
 * after every pending list has been emptied. `refuseAndPassInList` and `button` act on a list
 * screen, and `history` checks one passed/refused pair and its search.
 */
package com.cyratra.longhomeforuser;

import static com.cyratra.longhomeforuser.ApprovalTest.approvalTab;
import static com.cyratra.longhomeforuser.ApprovalTest.homeTab;
import static com.cyratra.longhomeforuser.ApprovalTest.homeTile;
import static com.cyratra.longhomeforuser.ApprovalTest.openRow;
import static com.cyratra.longhomeforuser.ApprovalTest.page;
import static com.cyratra.longhomeforuser.ApprovalTest.rows;
import static com.cyratra.longhomeforuser.ApprovalTest.search;
import static com.cyratra.longhomeforuser.ApprovalTest.selectTab;
import static com.cyratra.longhomeforuser.ApprovalTest.step;
import static com.cyratra.longhomeforuser.ApprovalTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.activity.OwmApprovalActvity;
import com.cyratra.longhomeforuser.activity.OwmLeaveApprovalActvity;
import com.cyratra.longhomeforuser.activity.OwmReturnOrEnterApprovalActvity;
import com.cyratra.longhomeforuser.activity.OwmVisitorApprovalActvity;
import com.cyratra.longhomeforuser.fragment.PassedApprovalFragment;
import com.cyratra.longhomeforuser.fragment.PassedLeaveApprovalFragment;
import com.cyratra.longhomeforuser.fragment.PassedReturnOrEnterApprovalFragment;
import com.cyratra.longhomeforuser.fragment.PassedVisitorApprovalFragment;
import com.cyratra.longhomeforuser.fragment.RefusedApprovalFragment;
import com.cyratra.longhomeforuser.fragment.RefusedLeaveApprovalFragment;
import com.cyratra.longhomeforuser.fragment.RefusedReturnOrEnterApprovalFragment;
import com.cyratra.longhomeforuser.fragment.RefusedVisitorApprovalFragment;
import com.cyratra.longhomeforuser.fragment.WaitApprovalFragment;
import com.cyratra.longhomeforuser.fragment.WaitLeaveFragment;
import com.cyratra.longhomeforuser.fragment.WaitReturnOrEnterApprovalFragment;
import com.cyratra.longhomeforuser.fragment.WaitVisitorApprovalFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

/** My approval history (passed and refused tabs, search), after deciding in the pending lists. */
public class ApprovalHistoryTest extends AppRun {

    /** In a pending list: refuses row 0 with a reason and passes the next, with the rows' buttons. */
    private static void refuseAndPassInList(Activity home, int tileId, Class<? extends Fragment> waitC) {
        // `tile` opens the list screen behind the tile. Its wait fragment must show exactly two
        // rows before anything is tapped.
        Activity host = tile(home, tileId);
        View wait = page(host, waitC).getView();
        rows(wait, R.id.rv_approval, 2);
        button(wait, R.id.tv_refused);
        // The latest dialog is read straight after the refuse tap, so it is the reason dialog that
        // tap opened.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_reason)).setText("床位已满");
        assertTrue(d.findViewById(R.id.tv_ok).performClick());
        // Waiting for the list to drop to one row ensures the next tap on row 0 hits the remaining
        // row, not the one just refused.
        rows(wait, R.id.rv_approval, 1);
        button(wait, R.id.tv_agree);
        // The agree tap opens a confirm dialog, and only its OK button is pressed.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick());
        RecyclerView rv = wait.findViewById(R.id.rv_approval);
        // An empty adapter means both answers have come back and the list has been redrawn. Only
        // then can the screen be left.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        // `finish` ends the screen but leaves its controller in AppRun's list. That controller is
        // paused and destroyed after the test.
        host.finish();
    }

    private static void button(View list, int id) {
        RecyclerView rv = list.findViewById(R.id.rv_approval);
        // A row's view holder exists only after layout, so `waitFor` keeps the looper and frames
        // running until row 0 is bound.
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        assertTrue(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick());
        // The 100 ms of idle time lets the dialog opened by the click appear before the caller
        // reads it.
        idle(Duration.ofMillis(100));
    }

    /**
     * Opens a history tile of the Home tab: the passed tab holds `passed` rows, the refused tab
     * `refused` rows (state 3); a search for another name finds none, an empty one finds them again.
     */
    private static Activity history(Activity home, String key, Class<? extends Activity> owmC,
                                    Class<? extends Fragment> passedC, Class<? extends Fragment> refusedC,
                                    int passed, int refused, String other) {
        Activity owm = homeTile(home, key);
        assertEquals(owmC, owm.getClass());
        View passedView = page(owm, passedC).getView();
        // Every passed row must report status 2.
        for (int status : rows(passedView, R.id.rv_approval, passed).values()) {
            assertEquals(2, status);
        }
        selectTab(owm, 1);
        View refusedView = page(owm, refusedC).getView();
        Map<String, Integer> rows = rows(refusedView, R.id.rv_approval, refused);
        // Only the first refused row's status is checked. With a refused count of 1, that is the
        // whole list.
        assertEquals(Integer.valueOf(3), rows.values().iterator().next());
        // Searching for another name must empty the list, and an empty search must bring back the
        // full refused count.
        search(refusedView, other);
        rows(refusedView, R.id.rv_approval, 0);
        search(refusedView, "");
        rows(refusedView, R.id.rv_approval, refused);
        return owm;
    }

    @Test
    public void myApprovalsPassedAndRefused() {
        Activity home = approvalTab();
        refuseAndPassInList(home, R.id.ll_vedio_approval, WaitApprovalFragment.class);
        refuseAndPassInList(home, R.id.ll_visitor_approval, WaitVisitorApprovalFragment.class);
        refuseAndPassInList(home, R.id.ll_leave_approval, WaitLeaveFragment.class);
        refuseAndPassInList(home, R.id.ll_return_approval, WaitReturnOrEnterApprovalFragment.class);
        refuseAndPassInList(home, R.id.ll_enter_approval, WaitReturnOrEnterApprovalFragment.class);

        // Switching to the Home tab is needed because the history tiles live there, not on the
        // approval tab.
        homeTab(home, 0);
        // Each call names the tile key, the expected screen and fragment classes, and the passed
        // and refused counts. Keys 5 and 7 both lead to the return-or-enter history screen.
        history(home, "4", OwmApprovalActvity.class, PassedApprovalFragment.class, RefusedApprovalFragment.class,
                2, 1, "钱");
        history(home, "6", OwmVisitorApprovalActvity.class, PassedVisitorApprovalFragment.class,
                RefusedVisitorApprovalFragment.class, 1, 1, "周");
        history(home, "8", OwmLeaveApprovalActvity.class, PassedLeaveApprovalFragment.class,
                RefusedLeaveApprovalFragment.class, 1, 1, "钱");
        history(home, "5", OwmReturnOrEnterApprovalActvity.class, PassedReturnOrEnterApprovalFragment.class,
                RefusedReturnOrEnterApprovalFragment.class, 1, 1, "钱");
        // The last history screen is kept so that its refused row can be opened.
        Activity beds = history(home, "7", OwmReturnOrEnterApprovalActvity.class, PassedReturnOrEnterApprovalFragment.class,
                RefusedReturnOrEnterApprovalFragment.class, 1, 1, "钱");
        // Row 0 of the refused list opens its detail screen, where `step` looks for the refusal
        // step.
        Activity detail = openRow(beds, page(beds, RefusedReturnOrEnterApprovalFragment.class).getView(), R.id.rv_approval, 0);
        step(detail, "审核不通过");
    }
}
