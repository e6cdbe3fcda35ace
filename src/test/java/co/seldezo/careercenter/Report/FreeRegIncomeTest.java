package co.seldezo.careercenter.Report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import co.seldezo.careercenter.Activity.FreeRegIncomeReport;
import co.seldezo.careercenter.Activity.ReportDetailsFreeReg;
import co.seldezo.careercenter.Fragment.DailyFreeRegFragment;
import co.seldezo.careercenter.Fragment.MonthlyFreeRegFragment;
import co.seldezo.careercenter.Fragment.TotalFreeRegFragment;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.Wait;
import co.seldezo.careercenter.StubServer;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Free-registration income by level through FreeRegIncomeReport and the stand-in. Centre 1's free
 * candidates, oldest first: Neha (level 1), Sara (2), Ravi and Meera (3, 4; registered today), 20
 * points each in band 1-5; its one free company, Sahyadri Tools (today), 50 points.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeRegIncomeTest {
    private FreeRegIncomeReport screen;

    @Before
    public void setUp() throws Exception {
        StubServer.reset();
        RuntimeEnvironment.getApplication().getSharedPreferences("careercentre", 0).edit().putInt("id", 1).commit();
        screen = Robolectric.buildActivity(FreeRegIncomeReport.class).setup().get();
    }

    @Test
    public void levelBandsPerPeriod_andFigureListsRowsWithPoints() throws Exception {
        View daily = page(DailyFreeRegFragment.class);
        Wait.until(() -> text(daily, R.id.oneto5RegCan).equals("40") && text(daily, R.id.totalCan).equals("40")
                && text(daily, R.id.totalComp).equals("50"), 20000, "today's income by level");
        assertEquals("0", text(daily, R.id.sixto20RegCan));

        ListView rows = open(daily, R.id.totalCan);
        assertEquals(2, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("Meera", text(row, R.id.name));
        assertEquals("20", text(row, R.id.points));
        assertEquals(LocalDate.now().toString(), text(row, R.id.date));

        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        View total = page(TotalFreeRegFragment.class);
        Wait.until(() -> text(total, R.id.oneto5RegCan).equals("80"), 20000, "all-time income of levels 1-5");
    }

    /** The company rows used to keep Points in the area field, and the list read getPoints(). */
    @Test
    public void companyFigure_listsTheCompanyPoints() throws Exception {
        View daily = page(DailyFreeRegFragment.class);
        ListView rows = open(daily, R.id.oneto5RegComp);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("Sahyadri Tools", text(row, R.id.name));
        assertEquals("50", text(row, R.id.points));
    }

    /** The six free-registration income endpoints (today, this month, all), which this screen and IncomeReportsDetails call. */
    static final String[] FREE = {"CompFreeRegIncomeGetByCareerCenterIdByLevelByTodays", "CandFreeRegIncomeGetByCareerCenterIdByLevelByTodays",
            "CompFreeRegIncomeGetByCareerCenterIdByLevelByMonthly", "CandFreeRegIncomeGetByCareerCenterIdByLevelByMonthy",
            "CompFreeRegIncomeGetByCareerCenterIdByLevel", "CandFreeRegIncomeGetByCareerCenterIdByLevel"};

    /** An error page from every request: each period's page stays open with its figures at 0. */
    @Test
    public void errorPages_leaveEachPeriodAtZero() throws Exception {
        for (String e : FREE) StubServer.fault(e, "<html>Server error</html>");
        eachPageShows("0");
    }

    /** A first row lacking keys is skipped; each figure comes from the full row after it. */
    @Test
    public void rowLackingKeys_isSkipped_andTheNextRowGivesTheFigure() throws Exception {
        for (String e : FREE) StubServer.fault(e, ROW_LACKING_KEYS_THEN_70);
        eachPageShows("70");
    }

    /** A first row lacking keys, then a full company and candidate row of today whose TotalImcome is 70. */
    static final String ROW_LACKING_KEYS_THEN_70 = "[{\"Points\":\"5\"},{\"CompanyName\":\"Vega Works\",\"CompanyMobileNo\":\"9800000000\","
            + "\"CandidateFirstName\":\"Asha\",\"CandidateMobileNo\":\"9800000001\",\"Points\":\"70\",\"Date\":\""
            + LocalDate.now() + "T10:00:00\",\"TotalImcome\":\"70\"}]";

    /** Opens the screen anew (after the faults), then each period's page in turn; all eight figures show the value. */
    private void eachPageShows(String value) throws InterruptedException {
        screen = Robolectric.buildActivity(FreeRegIncomeReport.class).setup().get();
        Class<?>[] pages = {DailyFreeRegFragment.class, MonthlyFreeRegFragment.class, TotalFreeRegFragment.class};
        for (int p = 0; p < pages.length; p++) {
            ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(p);
            View v = page(pages[p].asSubclass(Fragment.class));
            Wait.settled(20000);
            for (int id : new int[]{R.id.totalComp, R.id.twenty1to40RegComp, R.id.sixto20RegComp, R.id.oneto5RegComp,
                    R.id.totalCan, R.id.twenty1to40RegCan, R.id.sixto20RegCan, R.id.oneto5RegCan}) {
                assertEquals(pages[p].getSimpleName(), value, text(v, id));
            }
        }
    }

    private View page(Class<? extends Fragment> type) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        Wait.until(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        }, 20000, type.getSimpleName());
        return found[0].getView();
    }

    /** Taps the figure until its rows have come (before that it says "No data found"); shows the list it opens. */
    private ListView open(View page, int figure) throws InterruptedException {
        Intent[] next = new Intent[1];
        Wait.until(() -> {
            page.findViewById(figure).performClick();
            next[0] = shadowOf(screen).getNextStartedActivity();
            return next[0] != null;
        }, 20000, "rows behind the figure");
        assertEquals(ReportDetailsFreeReg.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(ReportDetailsFreeReg.class, next[0]).setup().get().findViewById(R.id.reportListDetails);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

}
