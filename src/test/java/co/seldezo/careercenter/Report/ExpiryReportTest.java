/*
 * Checks the registration and plan expiry dashboards. After storing centre id 1, each screen loads
 * a count for every tile from the stub server. The tests wait until the tiles show the expected
 * counts, then tap one and build the ReportDetails screen from the started intent to read its
 * first row. The seed dates are relative to today, so the expected counts and dates are derived
 * from LocalDate.now(). A fault test replaces every registration list with an error page.
 */
package co.seldezo.careercenter.Report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import co.seldezo.careercenter.Activity.ExpiryPlanReport;
import co.seldezo.careercenter.Activity.ExpiryRegReport;
import co.seldezo.careercenter.Activity.ReportDetails;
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

/** The expiry reports against the stand-in: counts per tile, and the rows a tile opens. */
@RunWith(RobolectricTestRunner.class)
public class ExpiryReportTest {
    /**
     * Every expected date and count below is computed from this one value.
     */
    private static final LocalDate TODAY = LocalDate.now();

    @Before
    public void setUp() throws Exception {
        StubServer.reset();
        RuntimeEnvironment.getApplication().getSharedPreferences("careercentre", 0).edit().putInt("id", 1).commit();
    }

    @Test
    public void registrationExpiry_countsByEndDate_andTileOpensItsRows() throws Exception {
        ExpiryRegReport a = Robolectric.buildActivity(ExpiryRegReport.class).setup().get();
        // Candidate 3's registrations ended yesterday and a year ago; company 2's ends today.
        Wait.until(() -> text(a, R.id.TotalExpiredCan).equals("2") && text(a, R.id.ExpiringTodayComp).equals("1")
                && text(a, R.id.ExpiringMonthComp).equals("1"), 20000, "registration expiry counts");
        // The registration that ended yesterday counts as expired this month only if yesterday
        // falls in this month. On the 1st, yesterday is in the previous month, so the tile shows
        // "0".
        assertEquals(TODAY.getDayOfMonth() > 1 ? "1" : "0", text(a, R.id.ExpiredMonthCan));
        assertEquals("0", text(a, R.id.TotalExpiredComp));

        a.findViewById(R.id.TotalExpiredCan).performClick();
        // The first row is the registration that ended yesterday, as the date check below shows.
        View row = firstRow(a);
        assertEquals("Arjun", text(row, R.id.name));
        assertEquals("Andheri", text(row, R.id.areaName));
        assertEquals("Expired", text(row, R.id.status));
        assertEquals(TODAY.minusDays(1).toString(), text(row, R.id.date));

        a.findViewById(R.id.ExpiringTodayCan).performClick();
        // A tile with no rows shows this toast instead of opening the details.
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void planExpiry_countsByEndDate_andTileOpensItsRows() throws Exception {
        ExpiryPlanReport a = Robolectric.buildActivity(ExpiryPlanReport.class).setup().get();
        boolean inTwoDaysThisMonth = TODAY.plusDays(2).getMonth() == TODAY.getMonth();
        // On the 30th of a 31-day month, today plus two days falls in the next month, so only one
        // company plan counts as expiring this month.
        String expiringMonthComp = inTwoDaysThisMonth ? "2" : "1";
        Wait.until(() -> text(a, R.id.TotalExpiredCan).equals("2") && text(a, R.id.ExpiringTodayCan).equals("1")
                && text(a, R.id.ExpiringTodayComp).equals("1") && text(a, R.id.ExpiringMonthComp).equals(expiringMonthComp),
                20000, "plan expiry counts");
        assertEquals("0", text(a, R.id.TotalExpiredComp));

        a.findViewById(R.id.ExpiringTodayComp).performClick();
        View row = firstRow(a);
        assertEquals("Deccan Foods", text(row, R.id.name));
        assertEquals("9877777777", text(row, R.id.mobileNumber));
        assertEquals("Active", text(row, R.id.status));
        assertEquals(TODAY.toString(), text(row, R.id.date));
    }

    /** An error page in place of every count's rows: the screen stays open with no rows, as for an empty answer. */
    @Test
    public void registrationExpiry_errorPage_showsNoRows() throws Exception {
        // These are the eight registration lists behind the tiles, four for candidates and four
        // for companies.
        for (String e : new String[]{"GetByTotalExpiredCandRegByCareerCenterId", "GetByCurrMonthExpiredCandRegByCareerCenterId",
                "GetByTodaysExpiringCandRegByCareerCenterId", "GetByCurrMonthExpiringCandRegByCareerCenterId",
                "GetByTotalExpiredCompRegByCareerCenterId", "GetByCurrMonthExpiredCompRegByCareerCenterId",
                "GetByTodaysExpiringCompRegByCareerCenterId", "GetByCurrMonthExpiringCompRegByCareerCenterId"}) {
            StubServer.fault(e, "<html>Server error</html>");
        }
        ExpiryRegReport a = Robolectric.buildActivity(ExpiryRegReport.class).setup().get();
        Wait.settled(20000);
        // An error page leaves the count at "0", as an empty answer does.
        assertEquals("0", text(a, R.id.TotalExpiredCan));
        a.findViewById(R.id.ExpiringMonthComp).performClick();
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the ReportDetails screen the tap asked for and returns its first row as shown. */
    private static View firstRow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ReportDetails.class.getName(), next.getComponent().getClassName());
        // Builds the details screen from the intent the tap started; getView(0, null, list) then
        // inflates the first row.
        ListView list = Robolectric.buildActivity(ReportDetails.class, next).setup().get().findViewById(R.id.reportListDetails);
        return list.getAdapter().getView(0, null, list);
    }

    private static String text(Activity a, int id) {
        // There are two overloads: one looks in a whole screen, the other inside a single row
        // view.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

}
