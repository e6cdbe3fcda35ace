package co.seldezo.careercenter.Report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import co.seldezo.careercenter.Activity.IncomeReportsDetails;
import co.seldezo.careercenter.Activity.ReportDetailsFreeReg;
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
import org.robolectric.shadows.ShadowToast;

/**
 * IncomeReportsDetails against the stand-in. Centre 1 took 500 from Arjun today and 2000 from
 * Deccan Foods 35 days ago; its free candidates earn 20 points each (two registered today, four in
 * all) and its one free company, registered today, 50.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeDetailsTest {
    private static final String TODAY = LocalDate.now().toString();
    private IncomeReportsDetails screen;

    @Before
    public void setUp() throws Exception {
        StubServer.reset();
        RuntimeEnvironment.getApplication().getSharedPreferences("careercentre", 0).edit().putInt("id", 1).commit();
        screen = Robolectric.buildActivity(IncomeReportsDetails.class).setup().get();
    }

    @Test
    public void figuresByPeriod_andEachFigureListsItsRows() throws Exception {
        Wait.until(() -> text(screen, R.id.totalCanToday).equals("500") && text(screen, R.id.totalCompTotal).equals("2000")
                && text(screen, R.id.totalFreeCanToday).equals("40") && text(screen, R.id.totalFreeCanTotal).equals("80")
                && text(screen, R.id.totalFreeCompMonthly).equals("50"), 20000, "the income figures");
        assertEquals("0", text(screen, R.id.totalCompMonthly));

        // Paid: today's transactions of candidates (the screen filters on year, month and day).
        ListView rows = open(R.id.totalCanToday);
        assertEquals("Total", freeTotalPref());
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("Arjun", text(row, R.id.name));
        assertEquals("500", text(row, R.id.points));
        assertEquals(TODAY, text(row, R.id.date));

        // Free: every free candidate with the points of its level.
        rows = open(R.id.totalFreeCanTotal);
        assertEquals("freeTotal", freeTotalPref());
        assertEquals(4, rows.getAdapter().getCount());
        row = rows.getAdapter().getView(0, null, rows);
        assertEquals("Neha", text(row, R.id.name));
        assertEquals("20", text(row, R.id.points));
        assertEquals(LocalDate.now().minusDays(400).toString(), text(row, R.id.date));

        // The company's payment (listed under all time once the answers are in) was 35 days ago:
        // nothing this month.
        open(R.id.totalCompTotal);
        screen.findViewById(R.id.totalCompMonthly).performClick();
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
    }

    /** An error page from every request: the screen stays open, its figures at 0 with no rows behind them. */
    @Test
    public void errorPages_leaveFiguresWithoutRows() throws Exception {
        for (String e : FreeRegIncomeTest.FREE) StubServer.fault(e, "<html>Server error</html>");
        StubServer.fault("TransactionGetByCareerCenterId", "<html>Server error</html>");
        StubServer.fault("GetTodaysCountByCareerCenterId", "<html>Server error</html>");
        screen = Robolectric.buildActivity(IncomeReportsDetails.class).setup().get();
        Wait.settled(20000);
        assertEquals("0", text(screen, R.id.totalCanToday));
        screen.findViewById(R.id.totalFreeCanTotal).performClick();
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
    }

    /** A first row lacking keys is skipped; each free figure comes from the full row after it. */
    @Test
    public void freeFigures_skipARowLackingKeys() throws Exception {
        for (String e : FreeRegIncomeTest.FREE) StubServer.fault(e, FreeRegIncomeTest.ROW_LACKING_KEYS_THEN_70);
        screen = Robolectric.buildActivity(IncomeReportsDetails.class).setup().get();
        Wait.settled(20000);
        for (int id : new int[]{R.id.totalFreeCompToday, R.id.totalFreeCanToday, R.id.totalFreeCompMonthly, R.id.totalFreeCanMonthly,
                R.id.totalFreeCompTotal, R.id.totalFreeCanTotal}) {
            assertEquals("70", text(screen, id));
        }
    }

    private static String freeTotalPref() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("FreeTotal", 0).getString("FreeTotal", null);
    }

    /** Taps the figure until its rows have come (before that it says "No data found"); shows the list it opens. */
    private ListView open(int figure) throws InterruptedException {
        Intent[] next = new Intent[1];
        Wait.until(() -> {
            screen.findViewById(figure).performClick();
            next[0] = shadowOf(screen).getNextStartedActivity();
            return next[0] != null;
        }, 20000, "rows behind the figure");
        assertEquals(ReportDetailsFreeReg.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(ReportDetailsFreeReg.class, next[0]).setup().get().findViewById(R.id.reportListDetails);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

}
