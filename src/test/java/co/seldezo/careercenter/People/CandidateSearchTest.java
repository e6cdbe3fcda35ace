/*
 * Exercises the search screen (CandEmpList), whose candidate and company tabs use the same ids and
 * each query the stub server. One test finds a candidate by name and city, follows the row to the
 * plan screen and the OTP screen, then gets an empty result for another city. One test checks that
 * text with spaces or "&" is not cut into a looser query. One test remakes both tab views and
 * closes the screen while answers are still pending.
 */
package co.seldezo.careercenter.People;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import co.seldezo.careercenter.CandEmpList;
import co.seldezo.careercenter.Fragment.CanEmpEmployerList;
import co.seldezo.careercenter.Fragment.CandEmpCandidateList;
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
import org.robolectric.shadows.ShadowToast;

/** Issue 5: CandEmpList's first tab finds candidates by name and city; a row opens the OTP gate to sell. */
@RunWith(RobolectricTestRunner.class)
public class CandidateSearchTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from a reset stub server and centre 1 signed in.
        StubServer.reset();
        PeopleUi.centre(1);
    }

    @Test
    public void searchByNameAndCityFindsTheCandidateAndItsRowOpensTheGate() throws Exception {
        CandEmpList search = Robolectric.buildActivity(CandEmpList.class).setup().get();
        // The tabs share ids, so fields and lists are looked up inside the tab's own view, never
        // on the activity.
        View tab = PeopleUi.tab(search, CandEmpCandidateList.class);
        PeopleUi.pick(tab, R.id.candidate, "Rav");
        PeopleUi.pick(tab, R.id.city_all, "Pun");
        tab.findViewById(R.id.search).performClick();
        // In these rows txtEmail1 holds the first name, txtPhone1 the email and txtCity1 the area.
        View row = PeopleUi.rows(tab.findViewById(R.id.list), 1)[0];
        assertEquals("Ravi", PeopleUi.text(row, R.id.txtEmail1));
        assertEquals("ravi@mail.example", PeopleUi.text(row, R.id.txtPhone1));
        assertEquals("Kothrud", PeopleUi.text(row, R.id.txtCity1));

        row.findViewById(R.id.txtView1).performClick();
        Intent plan = shadowOf(search).getNextStartedActivity();
        assertEquals(ViewPlan.class.getName(), plan.getComponent().getClassName());
        assertEquals(1, plan.getIntExtra("CandidateId", 0));
        // The plan screen's intent was already consumed above, so the next started activity is the
        // one from this tap.
        row.findViewById(R.id.layout).performClick();
        Intent otp = shadowOf(search).getNextStartedActivity();
        assertEquals(ValidateOTP.class.getName(), otp.getComponent().getClassName());
        assertEquals(3, otp.getIntExtra("setFlag", 0));
        assertEquals("Ravi", otp.getStringExtra("firstname"));
        assertEquals("Candidate", otp.getStringExtra("userType"));

        // Ravi lives in Pune, not in Mumbai.
        PeopleUi.pick(tab, R.id.city_all, "Mumb");
        tab.findViewById(R.id.search).performClick();
        ListView list = tab.findViewById(R.id.list);
        // The toast and the emptied adapter come with the server's answer, not with the click, so
        // both are waited for.
        Wait.until(() -> "No Data Found.".equals(ShadowToast.getTextOfLatestToast()), 20000, "no data found");
        Wait.until(() -> list.getAdapter().getCount() == 0, 20000, "an empty list");
    }

    /** Issue 14: typed text with a space or "&" is sent whole: it finds no company it doesn't name (finds 10, 27, 42; the candidate search alike). */
    @Test
    public void typedSpacesAndAmpersandsAreSentWhole() throws Exception {
        CandEmpList search = Robolectric.buildActivity(CandEmpList.class).setup().get();
        View companies = PeopleUi.tab(search, CanEmpEmployerList.class), candidates = PeopleUi.tab(search, CandEmpCandidateList.class);
        // Lets earlier work settle so that nothing refills the suggestion adapters after the text
        // below is set.
        Wait.settled(20000);
        AutoCompleteTextView company = companies.findViewById(R.id.company), city = companies.findViewById(R.id.city_all);
        company.setText("Sahyadri Foods");
        city.setText("Mumbai Suburban");
        Wait.settled(20000);
        // No suggestions at all: had only the words before the space been sent, "Sahyadri" would
        // have matched the seeded company "Sahyadri Tools".
        assertEquals(0, company.getAdapter().getCount());
        assertEquals(0, city.getAdapter().getCount());
        // The city is cleared so the company search depends on the name alone; if it were cut at
        // "&", "Deccan" would match "Deccan Foods".
        city.setText("");
        company.setText("Deccan & Sons");
        companies.findViewById(R.id.signUp).performClick();
        ((TextView) candidates.findViewById(R.id.candidate)).setText("Ravi & Meera");
        candidates.findViewById(R.id.search).performClick();
        Wait.settled(20000);
        assertEquals(0, ((ListView) companies.findViewById(R.id.list)).getAdapter().getCount());
        assertEquals(0, ((ListView) candidates.findViewById(R.id.list)).getAdapter().getCount());
    }

    /** Issue 14: a tab's view made again stops its old queue's threads (find 57); closed before an empty answer, nothing crashes (61, 62). */
    @Test
    public void tabsMadeAgainStopTheirQueueAndClosedEarlyCrashNothing() throws Exception {
        ActivityController<CandEmpList> controller = Robolectric.buildActivity(CandEmpList.class).setup();
        CandEmpList search = controller.get();
        Wait.settled(20000);
        // Counts the dispatcher threads before the views are remade; the count has to come back to
        // this number, so each remade view's new queue is balanced by an old one stopping.
        long threads = PeopleUi.dispatchers();
        View candidates = PeopleUi.remade(search, CandEmpCandidateList.class), companies = PeopleUi.remade(search, CanEmpEmployerList.class);
        Wait.until(() -> PeopleUi.dispatchers() == threads, 20000, "the old queues' threads stopped");
        ((TextView) candidates.findViewById(R.id.candidate)).setText("Zoya");
        candidates.findViewById(R.id.search).performClick();
        ((TextView) companies.findViewById(R.id.company)).setText("Zenith");
        companies.findViewById(R.id.signUp).performClick();
        // Waits until every dispatcher idles in take without running the main looper, so the
        // answers are still undelivered when the screen is destroyed below.
        PeopleUi.answered();
        controller.pause().stop().destroy();
        Wait.settled(20000);
        // Not even "No Data Found." is shown: answers that arrive after destruction raise no
        // toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
