/*
 * Logs in with one phone number per role and checks that role's workbench, meaning its pages, tile
 * counts and banner, and which screen each tile, button or row starts. tapRow and the shadow's
 * getNextStartedActivity catch the intent that a tap queues without opening it, so extras such as
 * title, url, goal and auditToday can be checked first. opens then checks the intent's target
 * class and that launching it yields an activity of that class. page reads a workbench page's
 * fragment view through the pager adapter, and tab switches pages and waits, so a page other than
 * 0 is switched to before its views are read.
 */
package com.cyratra.longhomeforuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.activity.ActivityPlanningActivity;
import com.cyratra.longhomeforuser.activity.AgentWebHasTitleActivity;
import com.cyratra.longhomeforuser.activity.CommunityActivity;
import com.cyratra.longhomeforuser.activity.HardWareFacilityActivity;
import com.cyratra.longhomeforuser.activity.LeaveApprovalActivity;
import com.cyratra.longhomeforuser.activity.OwmApprovalActvity;
import com.cyratra.longhomeforuser.activity.OwmLeaveApprovalActvity;
import com.cyratra.longhomeforuser.activity.OwmReturnOrEnterApprovalActvity;
import com.cyratra.longhomeforuser.activity.OwmVisitorApprovalActvity;
import com.cyratra.longhomeforuser.activity.ReturnOrEnterApprovalActivity;
import com.cyratra.longhomeforuser.activity.SettingActivity;
import com.cyratra.longhomeforuser.activity.StarRatingProcessActivity;
import com.cyratra.longhomeforuser.activity.StationOldActivity;
import com.cyratra.longhomeforuser.activity.StationVisitActivity;
import com.cyratra.longhomeforuser.activity.StationledgerActivity;
import com.cyratra.longhomeforuser.activity.VedioApprovalActivity;
import com.cyratra.longhomeforuser.activity.VisitOldActivity;
import com.cyratra.longhomeforuser.activity.VisitorApprovalActivity;
import com.cyratra.longhomeforuser.adapter.JECFragmentPagerItemAdapter;
import com.cyratra.longhomeforuser.fragment.FragmentApproval;
import com.cyratra.longhomeforuser.fragment.FragmentStationStatistics;
import com.cyratra.longhomeforuser.fragment.FragmentStatistics;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Every role's workbench, its tabs and the screens its tiles open. */
@SuppressWarnings("unchecked")
public class WorkbenchTest extends AppRun {

    /** The view of the workbench's page i. */
    private static View page(Activity home, int i) {
        ViewPager vp = home.findViewById(R.id.viewpager);
        // The fragment comes from the app's pager adapter, and its view is only there once that
        // page has been created.
        return ((JECFragmentPagerItemAdapter) vp.getAdapter()).getPage(i).getView();
    }

    private static void tab(Activity home, int i) {
        ((SmartTabLayout) home.findViewById(R.id.viewpagertab)).getTabAt(i).performClick();
        // A second of idle lets the page just selected load its data before it is read.
        idle(Duration.ofSeconds(1));
    }

    /** Waits until the list has rows, lays them out and returns them. */
    private static RecyclerView rows(View page, int id) {
        RecyclerView rv = page.findViewById(id);
        // The wait requires both an adapter and at least one data row, because a list starts out
        // empty while its data loads.
        waitFor(() -> rv.getAdapter() != null && !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        // The extra idle lays the rows out so that findViewHolderForAdapterPosition can return
        // their holders.
        idle(Duration.ofSeconds(1));
        return rv;
    }

    /** Taps row i and returns the screen the app started (not opened). */
    private static Intent tapRow(Activity home, RecyclerView rv, int i) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled into place and given time first.
        rv.scrollToPosition(i);
        idle(Duration.ofSeconds(1));
        // performClick returns true only when a click listener ran, so a row that cannot be tapped
        // fails here.
        assertTrue(rv.findViewHolderForAdapterPosition(i).itemView.performClick());
        // getNextStartedActivity removes the intent from the shadow's queue, so each tap is
        // checked against its own start, and null means nothing was started.
        Intent next = shadowOf(home).getNextStartedActivity();
        return next;
    }

    private static void opens(Intent intent, Class<? extends Activity> c) {
        // Comparing the component's class name checks the explicit target without launching it,
        // and open then checks the screen that actually comes up.
        assertEquals(c.getName(), intent.getComponent().getClassName());
        assertEquals(c, open(intent).getClass());
    }

    @Test
    public void stationWorkbenchTilesTasksAndLedger() throws Exception {
        Activity home = login("13800000001");
        RecyclerView tiles = rows(page(home, 0), R.id.rv_home);
        screenshot(home, "workbench-station");
        // The station account has four tiles, and the first reads 站点老人.
        assertEquals(4, tiles.getAdapter().getItemCount());
        assertEquals("站点老人", ((TextView) tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_type)).getText().toString());
        // StationOldActivity's own screen is ElderTest's: here only that the tile starts it
        assertEquals(StationOldActivity.class.getName(), tapRow(home, tiles, 0).getComponent().getClassName());
        opens(tapRow(home, tiles, 1), StationledgerActivity.class);
        // The activity-planning tile passes its page title as the "title" extra.
        Intent plan = tapRow(home, tiles, 2);
        assertEquals("站点活动", plan.getStringExtra("title"));
        opens(plan, ActivityPlanningActivity.class);
        opens(tapRow(home, tiles, 3), StationVisitActivity.class);

        tab(home, 1);
        page(home, 1).findViewById(R.id.ll_visit_old).performClick();
        opens(shadowOf(home).getNextStartedActivity(), VisitOldActivity.class);
        page(home, 1).findViewById(R.id.ll_data_entry).performClick();
        // The data-entry button is checked only by its "goal" extra, not by the class it starts.
        assertEquals("set", shadowOf(home).getNextStartedActivity().getStringExtra("goal"));
        page(home, 1).findViewById(R.id.ll_activity_planning).performClick();
        opens(shadowOf(home).getNextStartedActivity(), ActivityPlanningActivity.class);

        tab(home, 2);
        // Each of the two sections holds its own recycler with the same id, so the search inside
        // section 0's row finds the inner list of nine items, not the outer one.
        RecyclerView sections = rows(page(home, 2), R.id.rv_content);
        assertEquals(2, sections.getAdapter().getItemCount());
        RecyclerView items = sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_content);
        assertEquals(9, items.getAdapter().getItemCount());
        // The tap goes to the label inside item 1, which is where that item's click is handled.
        items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_kind).performClick();
        opens(shadowOf(home).getNextStartedActivity(), HardWareFacilityActivity.class);
    }

    @Test
    public void nursingHomeWorkbenchTilesAndApprovalTab() throws Exception {
        Activity home = login("13800000002");
        RecyclerView tiles = rows(page(home, 0), R.id.rv_home);
        // The nursing-home account has nine tiles, and tiles 3 to 7 are the audit tiles.
        assertEquals(9, tiles.getAdapter().getItemCount());
        // the audit tiles pass their desc on to the history screens' "您" + desc header
        Class<?>[] histories = {OwmApprovalActvity.class, OwmReturnOrEnterApprovalActvity.class,
                OwmVisitorApprovalActvity.class, OwmReturnOrEnterApprovalActvity.class, OwmLeaveApprovalActvity.class};
        // Tile 3 + i pairs with histories[i]: i = 0 is tile 3 and OwmApprovalActvity, and i = 4 is
        // tile 7 and OwmLeaveApprovalActvity, with tiles 4 and 6 both opening the return-or-enter
        // history.
        for (int i = 0; i < histories.length; i++) {
            Intent audits = tapRow(home, tiles, 3 + i);
            // Every audit tile is expected to pass the same "auditToday" text.
            assertEquals("今日审核0条", audits.getStringExtra("auditToday"));
            opens(audits, (Class<? extends Activity>) histories[i]);
        }

        tab(home, 1);
        View approval = page(home, 1);
        // ids and screens are parallel arrays, and the return and enter buttons both open
        // ReturnOrEnterApprovalActivity.
        int[] ids = {R.id.ll_vedio_approval, R.id.ll_return_approval, R.id.ll_visitor_approval, R.id.ll_enter_approval, R.id.ll_leave_approval};
        Class<?>[] screens = {VedioApprovalActivity.class, ReturnOrEnterApprovalActivity.class, VisitorApprovalActivity.class,
                ReturnOrEnterApprovalActivity.class, LeaveApprovalActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // isShown is true only when the view and all its ancestors are visible, so a button
            // that is hidden for this role fails before the tap.
            assertTrue(approval.findViewById(ids[i]).isShown());
            assertTrue(approval.findViewById(ids[i]).performClick());
            opens(shadowOf(home).getNextStartedActivity(), (Class<? extends Activity>) screens[i]);
        }
        // Pages 2 and 3 are only switched to, so their loading runs before the screenshot, and
        // nothing on them is asserted.
        tab(home, 2);
        tab(home, 3);
        screenshot(home, "workbench-dynamic");
    }

    @Test
    public void staffWorkbenchBannerTilesAndMe() throws Exception {
        Activity home = login("13800000016");
        View job = page(home, 0);
        // The staff account's tiles sit in rv_content of page 0, thirteen of them.
        RecyclerView tiles = rows(job, R.id.rv_content);
        screenshot(home, "workbench-staff");
        assertEquals(13, tiles.getAdapter().getItemCount());
        // Tile 2 takes the tap but starts nothing, so the empty start queue afterwards is what
        // shows that it is not open.
        assertTrue(tiles.findViewHolderForAdapterPosition(2).itemView.performClick());
        toast("该功能暂未开放");
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        opens(tapRow(home, tiles, 3), StarRatingProcessActivity.class);

        ViewGroup banner = (ViewGroup) job.findViewById(R.id.xbanner);
        // The banner's first child is the ViewPager holding its pages.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        waitFor(() -> pages.getAdapter().getCount() == 2);
        idle(Duration.ofSeconds(1));
        // getChildAt(0) is the first child view the pager holds, which is the view whose click is
        // checked here.
        pages.getChildAt(0).performClick();
        Intent article = shadowOf(home).getNextStartedActivity();
        assertEquals("健康知识", article.getStringExtra("title"));
        opens(article, AgentWebHasTitleActivity.class);

        tab(home, 1);
        // Page 1 lists three rows, and page 2 holds the settings entry.
        assertEquals(3, rows(page(home, 1), R.id.rv_content).getAdapter().getItemCount());
        tab(home, 2);
        page(home, 2).findViewById(R.id.rl_setting).performClick();
        opens(shadowOf(home).getNextStartedActivity(), SettingActivity.class);
    }

    @Test
    public void supervisorsSeeStationStatisticsAndAuditTabs() {
        // The grants go to the shadow application before the supervisor logins, so permission
        // checks for location and phone state pass throughout this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // The street account lands on CommunityActivity with a single page, the station
        // statistics.
        Activity street = login("13800000009");
        assertEquals(CommunityActivity.class, street.getClass());
        ViewPager vp = street.findViewById(R.id.viewpager);
        assertEquals(1, vp.getAdapter().getCount());
        assertTrue(((JECFragmentPagerItemAdapter) vp.getAdapter()).getPage(0) instanceof FragmentStationStatistics);

        Activity community = login("13800000010");
        assertEquals(CommunityActivity.class, community.getClass());
        // The flag is stored after the first screen was built, so a fresh CommunityActivity is
        // opened to read it, and this one shows three pages with approval first and statistics
        // third.
        new UserInfo(community).setUserInfo("isNeedAudit", 1);
        Activity audit = open(intent(CommunityActivity.class));
        idle(Duration.ofSeconds(1));
        JECFragmentPagerItemAdapter pages = (JECFragmentPagerItemAdapter) ((ViewPager) audit.findViewById(R.id.viewpager)).getAdapter();
        assertEquals(3, pages.getCount());
        Fragment approval = pages.getPage(0);
        assertTrue(approval instanceof FragmentApproval);
        assertTrue(pages.getPage(2) instanceof FragmentStatistics);
        // On this approval page the return button is shown while the video approval button is
        // gone.
        assertEquals(View.VISIBLE, approval.getView().findViewById(R.id.ll_return_approval).getVisibility());
        assertEquals(View.GONE, approval.getView().findViewById(R.id.ll_vedio_approval).getVisibility());
    }

    @Test
    public void familyHomeBannerAndArticles() throws Exception {
        Activity home = login("13800000008");
        View kin = page(home, 0);
        RecyclerView articles = rows(kin, R.id.rv_content);
        screenshot(home, "workbench-family");
        // Row 0 of the family home carries the notice title and an article URL.
        Intent article = tapRow(home, articles, 0);
        assertEquals("通知公告", article.getStringExtra("title"));
        assertTrue(article.getStringExtra("url").endsWith("/pages/article_3.html"));
        Activity web = open(article);
        assertEquals("通知公告", ((TextView) web.findViewById(R.id.register_tv_title)).getText().toString());
        // The WebView's shadow reports the last URL it was told to load, which shows that the
        // screen loaded the article it was passed.
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.web_secret)).getLastLoadedUrl().endsWith("article_3.html"));

        ViewPager banner = (ViewPager) ((ViewGroup) kin.findViewById(R.id.xbanner)).getChildAt(0);
        waitFor(() -> banner.getAdapter().getCount() == 2);
        idle(Duration.ofSeconds(1));
        // As on the staff page, a tap on the banner's first page view should start the titled web
        // screen.
        banner.getChildAt(0).performClick();
        opens(shadowOf(home).getNextStartedActivity(), AgentWebHasTitleActivity.class);
    }
}
