package co.seldezo.careercenter.People;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import co.seldezo.careercenter.Candidate;
import co.seldezo.careercenter.Employer;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.StubServer;
import co.seldezo.careercenter.ValidateOTP;
import co.seldezo.careercenter.ViewPlan;
import co.seldezo.careercenter.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Issue 5: the centre's candidates (Candidate) and companies (Employer, tab 1), and what their rows open. */
@RunWith(RobolectricTestRunner.class)
public class PeopleListsTest {

    @Before
    public void setUp() throws Exception {
        StubServer.reset();
        centre(1);
    }

    static void centre(int id) {
        RuntimeEnvironment.getApplication().getSharedPreferences("careercentre", 0).edit().putInt("id", id).commit();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The rows of the list once the server answered (getView of each, as the list draws them). */
    static View[] rows(ListView list, int count) throws Exception {
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == count, 20000, count + " rows, not " + (list.getAdapter() == null ? "none" : list.getAdapter().getCount()));
        View[] rows = new View[count];
        for (int i = 0; i < count; i++) rows[i] = list.getAdapter().getView(i, null, list);
        return rows;
    }

    @Test
    public void candidateListShowsTheCentresCandidatesAndEditAsksForTheOtp() throws Exception {
        Activity a = Robolectric.buildActivity(Candidate.class).setup().get();
        View[] rows = rows(a.findViewById(R.id.candidate_list), 5);
        assertEquals("1", text(rows[0], R.id.srno));
        assertEquals("Neha", text(rows[0], R.id.txtFirstName));
        assertEquals("", text(rows[0], R.id.txtArea1));
        assertEquals("Ravi", text(rows[4], R.id.txtFirstName));
        assertEquals("Kumar", text(rows[4], R.id.txtLastName));
        assertEquals("Pune", text(rows[4], R.id.txtCity));
        assertEquals("Maharashtra", text(rows[4], R.id.txtState1));
        assertEquals("Kothrud", text(rows[4], R.id.txtArea1));

        rows[4].findViewById(R.id.txtView1).performClick();
        Intent plan = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewPlan.class.getName(), plan.getComponent().getClassName());
        assertEquals(1, plan.getIntExtra("CompanyId", 0));

        rows[4].findViewById(R.id.imgEdit).performClick();
        View dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals("9811111111", text(dialog, R.id.OTPPhoneNumber));
        dialog.findViewById(R.id.remove_dialog_ok).performClick();
        Intent otp = shadowOf(a).getNextStartedActivity();
        assertEquals(ValidateOTP.class.getName(), otp.getComponent().getClassName());
        assertEquals("ravi@mail.example", otp.getStringExtra("email"));
        assertEquals(1, otp.getIntExtra("setFlag", 0));
    }

    @Test
    public void employerListTabShowsTheCentresCompanies() throws Exception {
        Activity a = Robolectric.buildActivity(Employer.class).setup().get();
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        View[] rows = rows(a.findViewById(R.id.emploer_list), 2);
        assertEquals("Deccan Foods", text(rows[0], R.id.company_name));
        assertEquals("Mumbai", text(rows[0], R.id.txtCity1));
        assertEquals("Sahyadri Tools", text(rows[1], R.id.company_name));
        assertEquals("hr@sahyadri.example", text(rows[1], R.id.txtEmail1));
        assertEquals(View.GONE, a.findViewById(R.id.noJobsFoundCard2).getVisibility());
    }

    /** Centre 2 has no companies: the list says so. */
    @Test
    public void employerListOfACentreWithoutCompaniesSaysNoneFound() throws Exception {
        centre(2);
        Activity a = Robolectric.buildActivity(Employer.class).setup().get();
        View card = a.findViewById(R.id.noJobsFoundCard2);
        Wait.until(() -> card.getVisibility() == View.VISIBLE, 20000, "the no-employers card");
        assertEquals(0, ((ListView) a.findViewById(R.id.emploer_list)).getAdapter().getCount());
    }
}
