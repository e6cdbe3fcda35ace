/*
 * Drives the report screens under Robolectric against StubServer for a chosen centre id, and
 * checks the figures they show and the list screens their taps start. Each test starts from a
 * reset StubServer. A test that wants error replies registers them with StubServer.fault before it
 * opens its screen. open writes the centre id into the careercentre preferences before building
 * the activity, so the pref is in place from setup on. page finds a fragment's view, figure reads
 * a count from it, and names reads back the rows that a started list screen receives in its
 * Report_list extra.
 */
package co.seldezo.careercenter.Report;

import co.seldezo.careercenter.StubServer;
import co.seldezo.careercenter.Wait;
import co.seldezo.careercenter.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import co.seldezo.careercenter.Activity.DailyRegReport;
import co.seldezo.careercenter.Activity.ExpiryPlanReport;
import co.seldezo.careercenter.Activity.ExpiryRegReport;
import co.seldezo.careercenter.Activity.FreeRegIncomeReport;
import co.seldezo.careercenter.Activity.IncomeReport;
import co.seldezo.careercenter.Activity.IncomeReportsDetails;
import co.seldezo.careercenter.Activity.ReportDetails;
import co.seldezo.careercenter.Activity.ReportDetailsRoyalty;
import co.seldezo.careercenter.Activity.RoyaltyIncomeTab;
import co.seldezo.careercenter.Fragment.DailyRegFragment;
import co.seldezo.careercenter.Fragment.DailyRoyaltyIncFragment;
import co.seldezo.careercenter.Pojo.ReportlistPojo;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 3: IncomeReport opens the reports; the registration and royalty tabs count from the stand-in and open their lists. */
@RunWith(RobolectricTestRunner.class)
public class RegRoyaltyReportTest {

    /**
     * Runs before each test; tests that call fault do so after this reset and before opening their
     * screen, so each test's faults are its own.
     */
    @Before
    public void setUp() throws Exception {
        StubServer.reset();
    }

    /**
     * Searches the support fragment manager for the first fragment of the given type and returns
     * its view. Fails the test with an AssertionError naming the type rather than returning null
     * when none is attached.
     */
    private static <F extends Fragment> View page(AppCompatActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Uses findViewById's generic return as a TextView; a missing id yields null, so a following
     * getText or performClick throws NullPointerException.
     */
    private static TextView figure(View page, int id) {
        return page.findViewById(id);
    }

    /**
     * commit writes the centre id synchronously, so it is stored before the activity's lifecycle
     * begins in setup.
     */
    private static AppCompatActivity open(Class<? extends AppCompatActivity> screen, int centre) {
        RuntimeEnvironment.getApplication().getSharedPreferences("careercentre", 0).edit().putInt("id", centre).commit();
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Turns the Report_list extra into space-separated name/status pairs; two free rows give
     * "A/Free B/Free", with trim removing the trailing space. An intent without the extra yields
     * null rows and a NullPointerException.
     */
    private static String names(Intent started) {
        ArrayList<ReportlistPojo> rows = started.getParcelableArrayListExtra("Report_list");
        StringBuilder sb = new StringBuilder();
        for (ReportlistPojo r : rows) sb.append(r.getName()).append('/').append(r.getStatus()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void dailyTabCountsTodaysCandidatesAndListsThem() throws Exception {
        AppCompatActivity a = open(DailyRegReport.class, 1);
        View daily = page(a, DailyRegFragment.class);
        // Waits until the total, free and paid candidate counts read 3, 2 and 1 together, the
        // total being free plus paid, giving up after 20000 with the label shown.
        Wait.until(() -> figure(daily, R.id.totalRegCan).getText().toString().equals("3")
                && figure(daily, R.id.freeRegCan).getText().toString().equals("2")
                && figure(daily, R.id.paidRegCan).getText().toString().equals("1"), 20000, "3 / 2 / 1");
        // The company count is not covered by the wait above, so the remaining replies are allowed
        // to settle before it is read.
        Wait.settled(20000);
        assertEquals("1", figure(daily, R.id.totalRegComp).getText().toString());

        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // intent from the paid tap.
        figure(daily, R.id.freeRegCan).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(ReportDetails.class.getName(), started.getComponent().getClassName());
        assertEquals("Ravi/Free Meera/Free", names(started));
        figure(daily, R.id.paidRegCan).performClick();
        assertEquals("Arjun/Paid", names(shadowOf(a).getNextStartedActivity()));
    }

    @Test
    public void emptyCentreShowsNoDataFoundOnTap() throws Exception {
        // Centre 2 has no registrations, so every count stays at 0.
        AppCompatActivity a = open(DailyRegReport.class, 2);
        View daily = page(a, DailyRegFragment.class);
        View progress = daily.findViewById(R.id.progressBarLayout);
        // The progress layout turning GONE marks that the counts have answered; only then is a 0 a
        // result rather than the initial text.
        Wait.until(() -> progress.getVisibility() == View.GONE, 20000, "the counts answered");
        assertEquals("0", figure(daily, R.id.totalRegCan).getText().toString());
        figure(daily, R.id.totalRegCan).performClick();
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        // With no rows, the tap shows a toast and starts no activity, so the queue of started
        // intents is empty.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void royaltyTabShowsTodaysRoyaltyAndItsList() throws Exception {
        AppCompatActivity a = open(RoyaltyIncomeTab.class, 1);
        View daily = page(a, DailyRoyaltyIncFragment.class);
        Wait.until(() -> figure(daily, R.id.DailyRoyaltyTotalCan).getText().toString().equals("50"), 20000, "royalty 50");
        // The total and its list come from two requests: tap until the list has arrived.
        Wait.until(() -> {
            figure(daily, R.id.DailyRoyaltyTotalCan).performClick();
            // peekNextStartedActivity leaves the intent queued, so the loop only checks for it,
            // and the next line then takes it.
            return shadowOf(a).peekNextStartedActivity() != null;
        }, 20000, "the royalty list");
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(ReportDetailsRoyalty.class.getName(), started.getComponent().getClassName());
        ArrayList<ReportlistPojo> rows = started.getParcelableArrayListExtra("Report_list");
        assertEquals("Arjun", rows.get(0).getName());
        assertEquals("50", rows.get(0).getRoyalty());
    }

    /** An error page from every request of today's registration counts: the tab stays open at 0. */
    @Test
    public void dailyTab_errorPages_leaveCountsAtZero() throws Exception {
        // Replaces every one of today's company and candidate registration requests with an HTML
        // page instead of JSON.
        for (String e : new String[]{"GetTodaysCompPaidPlanByCareerCenterId", "GetTodaysCompFreeOrPaidByCareerCenterId",
                "GetTodaysCompPaidByCareerCenterId", "GetTodaysCompFreeByCareerCenterId", "GetTodaysCandPaidPlanByCareerCenterId",
                "GetTodaysCandFreeOrPaidByCareerCenterId", "GetTodaysCandFreeByCareerCenterId", "GetTodaysCandPaidByCareerCenterId"}) {
            StubServer.fault(e, "<html>Server error</html>");
        }
        AppCompatActivity a = open(DailyRegReport.class, 1);
        Wait.settled(20000);
        // The screen survived the unparsable replies and left the total at its 0.
        assertEquals("0", figure(page(a, DailyRegFragment.class), R.id.totalRegCan).getText().toString());
    }

    /** An error page from today's royalty requests: the tab stays open at 0 and its list is empty. */
    @Test
    public void royaltyTab_errorPages_leaveTotalsAtZero() throws Exception {
        // Covers the today's count request and both royalty requests, so neither the total nor its
        // list can load.
        for (String e : new String[]{"GetTodaysCountByCareerCenterId", "GetByTodaysCompRoyaltyByCareerCenterId",
                "GetByTodaysCandRoyaltyByCareerCenterId"}) {
            StubServer.fault(e, "<html>Server error</html>");
        }
        AppCompatActivity a = open(RoyaltyIncomeTab.class, 1);
        Wait.settled(20000);
        View daily = page(a, DailyRoyaltyIncFragment.class);
        assertEquals("0", figure(daily, R.id.DailyRoyaltyTotalCan).getText().toString());
        // The company royalty figure has no rows behind it either, so the tap gives the toast
        // instead of a list.
        figure(daily, R.id.DailyRoyaltyTotalComp).performClick();
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incomeReportOpensItsScreens() {
        AppCompatActivity a = open(IncomeReport.class, 1);
        int[] entries = {R.id.dailyRegRep, R.id.incomeReports, R.id.royaltyIncRep, R.id.freeRegIncRep, R.id.expRegRep, R.id.expPlanRep};
        Class<?>[] screens = {DailyRegReport.class, IncomeReportsDetails.class, RoyaltyIncomeTab.class, FreeRegIncomeReport.class,
                ExpiryRegReport.class, ExpiryPlanReport.class};
        // entries and screens are parallel arrays: the entry at index i must start the screen at
        // index i, and each intent is consumed so every check sees only its own tap.
        for (int i = 0; i < entries.length; i++) {
            a.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
