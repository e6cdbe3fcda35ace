/*
 * Checks the centre's candidate list (Candidate screen) and company list (Employer screen, pager
 * page 1) against the stub server's seed, and what each row's icons open. Other tests cover a
 * centre with no companies, rows with a null or empty mobile number whose edit icon must open no
 * dialog, and list views that are remade or closed before the server answers. Each test resets the
 * stub server and signs in centre 1, unless it switches to centre 2 itself.
 */
package co.seldezo.careercenter.People;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import co.seldezo.careercenter.Candidate;
import co.seldezo.careercenter.Employer;
import co.seldezo.careercenter.Fragment.CandidateList;
import co.seldezo.careercenter.Fragment.EmployerList;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Issue 5: the centre's candidates (Candidate) and companies (Employer, tab 1), and what their rows open. */
@RunWith(RobolectricTestRunner.class)
public class PeopleListsTest {

    @Before
    public void setUp() throws Exception {
        StubServer.reset();
        PeopleUi.centre(1);
    }

    @Test
    public void candidateListShowsTheCentresCandidatesAndEditAsksForTheOtp() throws Exception {
        // Centre 1 has five candidates. The first shows an absent area as empty text, and row 4
        // carries the full record.
        Activity a = Robolectric.buildActivity(Candidate.class).setup().get();
        View[] rows = PeopleUi.rows(a.findViewById(R.id.candidate_list), 5);
        assertEquals("1", PeopleUi.text(rows[0], R.id.srno));
        assertEquals("Neha", PeopleUi.text(rows[0], R.id.txtFirstName));
        assertEquals("", PeopleUi.text(rows[0], R.id.txtArea1));
        assertEquals("Ravi", PeopleUi.text(rows[4], R.id.txtFirstName));
        assertEquals("Kumar", PeopleUi.text(rows[4], R.id.txtLastName));
        assertEquals("Pune", PeopleUi.text(rows[4], R.id.txtCity));
        assertEquals("Maharashtra", PeopleUi.text(rows[4], R.id.txtState1));
        assertEquals("Kothrud", PeopleUi.text(rows[4], R.id.txtArea1));

        // The view icon opens the plan screen, with the candidate's id sent under the CompanyId
        // extra.
        rows[4].findViewById(R.id.txtView1).performClick();
        Intent plan = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewPlan.class.getName(), plan.getComponent().getClassName());
        assertEquals(1, plan.getIntExtra("CompanyId", 0));

        // The edit icon first shows a dialog with the mobile number; only its OK button starts the
        // OTP screen, with the email and setFlag 1.
        rows[4].findViewById(R.id.imgEdit).performClick();
        View dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals("9811111111", PeopleUi.text(dialog, R.id.OTPPhoneNumber));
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
        View[] rows = PeopleUi.rows(a.findViewById(R.id.emploer_list), 2);
        assertEquals("Deccan Foods", PeopleUi.text(rows[0], R.id.company_name));
        assertEquals("Mumbai", PeopleUi.text(rows[0], R.id.txtCity1));
        assertEquals("Sahyadri Tools", PeopleUi.text(rows[1], R.id.company_name));
        assertEquals("hr@sahyadri.example", PeopleUi.text(rows[1], R.id.txtEmail1));
        // With rows present, the empty-list card stays gone.
        assertEquals(View.GONE, a.findViewById(R.id.noJobsFoundCard2).getVisibility());
    }

    /** Centre 2 has no companies: the list says so. */
    @Test
    public void employerListOfACentreWithoutCompaniesSaysNoneFound() throws Exception {
        // Switches to centre 2 before the screen is built, replacing setUp's centre 1.
        PeopleUi.centre(2);
        Activity a = Robolectric.buildActivity(Employer.class).setup().get();
        View card = a.findViewById(R.id.noJobsFoundCard2);
        // The card only appears once the server's empty answer has come back, so it is waited for.
        Wait.until(() -> card.getVisibility() == View.VISIBLE, 20000, "the no-employers card");
        assertEquals(0, ((ListView) a.findViewById(R.id.emploer_list)).getAdapter().getCount());
    }

    /** Issue 14: a row whose mobile number is "null" or empty opens no OTP dialog from its edit icon (finds 5, 25). */
    @Test
    public void editOfARowWithoutAMobileNumberAsksForNoOtp() throws Exception {
        // StubServer.fault replaces the answer of the named endpoint: here a candidate whose
        // MobileNo is JSON null and a company whose MobileNo is an empty string.
        StubServer.fault("CandidateGetByCCId", "[{\"CandidateId\":1,\"FirstName\":\"Ravi\",\"LastName\":\"Kumar\",\"EmailId\":\"ravi@mail.example\","
                + "\"MobileNo\":null,\"Gender\":\"Male\",\"CityName\":\"Pune\",\"StateName\":\"Maharashtra\",\"AreaName\":\"Kothrud\",\"Date\":\"2026-01-05\"}]");
        StubServer.fault("CompanyGetByCCId", "[{\"CompanyId\":\"1\",\"CompanyName\":\"Sahyadri Tools\",\"EmailId\":\"hr@sahyadri.example\",\"MobileNo\":\"\","
                + "\"StateName\":\"Maharashtra\",\"CityName\":\"Pune\",\"AreaName\":\"Kothrud\",\"Date\":\"2026-01-05\"}]");
        Activity c = Robolectric.buildActivity(Candidate.class).setup().get();
        View row = PeopleUi.rows(c.findViewById(R.id.candidate_list), 1)[0];
        // Keeps whichever dialog is latest before the clicks; assertSame after each click proves
        // the edit icon made no new dialog.
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        row.findViewById(R.id.imgEdit).performClick();
        assertSame(loading, ShadowAlertDialog.getLatestAlertDialog());
        Activity e = Robolectric.buildActivity(Employer.class).setup().get();
        PeopleUi.rows(e.findViewById(R.id.emploer_list), 1)[0].findViewById(R.id.imgEdit).performClick();
        assertSame(loading, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Issue 14: a list's view made again lists each row once (finds 11, 30); made again and closed before the server's answer, it crashes nothing (14, 43). */
    @Test
    public void listsMadeAgainShowEachRowOnceAndClosedEarlyCrashNothing() throws Exception {
        ActivityController<Candidate> c = Robolectric.buildActivity(Candidate.class).setup();
        PeopleUi.rows(c.get().findViewById(R.id.candidate_list), 5);
        // rows waits for exactly 5, so a remade view that added the rows again (10) would time out
        // here.
        PeopleUi.rows(PeopleUi.remade(c.get(), CandidateList.class).findViewById(R.id.candidate_list), 5);
        ActivityController<Employer> e = Robolectric.buildActivity(Employer.class).setup();
        PeopleUi.rows(e.get().findViewById(R.id.emploer_list), 2);
        PeopleUi.rows(PeopleUi.remade(e.get(), EmployerList.class).findViewById(R.id.emploer_list), 2);

        // Remade once more, then closed while answers are held back by answered(); settled
        // delivers them to destroyed screens, and the test passes if nothing throws.
        PeopleUi.remade(c.get(), CandidateList.class);
        PeopleUi.remade(e.get(), EmployerList.class);
        PeopleUi.answered();
        c.pause().stop().destroy();
        e.pause().stop().destroy();
        Wait.settled(20000);
    }
}
