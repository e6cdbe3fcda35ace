/*
 * Starts each of the three report list screens with an intent whose Report_list extra holds two
 * rows, then checks what the list rows display. row builds a ReportlistPojo with fixed fields, and
 * show puts two of them into the intent, builds the screen and waits until its ListView has two
 * child views. text reads one field of one child. The first row carries the string "null" for area
 * and points, and the assertions expect it displayed as NA.
 */
package co.seldezo.careercenter.Report;

import co.seldezo.careercenter.Wait;
import co.seldezo.careercenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import co.seldezo.careercenter.Activity.ReportDetails;
import co.seldezo.careercenter.Activity.ReportDetailsFreeReg;
import co.seldezo.careercenter.Activity.ReportDetailsRoyalty;
import co.seldezo.careercenter.Pojo.ReportlistPojo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 2: the three report lists show the rows of their Report_list extra. */
@RunWith(RobolectricTestRunner.class)
public class ReportListsTest {

    /**
     * Every row has status Free, a timestamp with a time part, points as the string "null" and
     * royalty 50; only the name and the area vary.
     */
    private static ReportlistPojo row(String name, String area) {
        ReportlistPojo p = new ReportlistPojo();
        p.setName(name);
        p.setMobileNo("9811111111");
        p.setArea(area);
        p.setStatus("Free");
        p.setDate("2026-12-17T10:00:00");
        p.setPoints("null");
        p.setRoyalty("50");
        return p;
    }

    /** Starts the list screen with two rows (the first with "null" values) and returns its rows once shown. */
    private static ListView show(Class<? extends Activity> screen) throws Exception {
        ArrayList<ReportlistPojo> rows = new ArrayList<>();
        rows.add(row("Ravi", "null"));
        rows.add(row("Meera", "Hadapsar"));
        // putParcelableArrayListExtra accepts only Parcelable elements, so ReportlistPojo must
        // implement Parcelable for this call to compile.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putParcelableArrayListExtra("Report_list", rows);
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        ListView list = a.findViewById(R.id.reportListDetails);
        // Children exist only after the list lays out its rows, so the wait is on getChildCount,
        // which is what text reads from.
        Wait.until(() -> list.getChildCount() == 2, 10000, "two rows shown");
        return list;
    }

    /**
     * Reads from a laid-out child view, so the row index must be below the two children that show
     * waited for.
     */
    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void registrationAndRoyaltyListsShowTheRows() throws Exception {
        ListView reg = show(ReportDetails.class);
        assertEquals("Ravi", text(reg, 0, R.id.name));
        assertEquals("NA", text(reg, 0, R.id.areaName));
        assertEquals("Hadapsar", text(reg, 1, R.id.areaName));
        // The date column shows only the day part of the timestamp, before its T.
        assertEquals("2026-12-17", text(reg, 1, R.id.date));
        ListView royalty = show(ReportDetailsRoyalty.class);
        assertEquals("Meera", text(royalty, 1, R.id.name));
        assertEquals("50", text(royalty, 1, R.id.royalty));
    }

    /** The free-registration fragments open it without the FreeTotal pref that only IncomeReportsDetails stores. */
    @Test
    public void freeRegistrationListOpensWithoutFreeTotalPref() throws Exception {
        // Confirms the pref is absent before opening the screen, so the screen is started in the
        // state the fragments leave it in.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("FreeTotal", 0).contains("FreeTotal"));
        ListView free = show(ReportDetailsFreeReg.class);
        assertEquals("Ravi", text(free, 0, R.id.name));
        // The "null" points string of the first row is displayed as NA.
        assertEquals("NA", text(free, 0, R.id.points));
        assertEquals("2026-12-17", text(free, 1, R.id.date));
    }
}
