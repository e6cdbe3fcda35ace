/*
 * Drives the Employer screen's registration form against the stub server, then checks where the
 * saved company shows up elsewhere. A free registration returns to the main navigation. The
 * company then appears on the Employer screen's second tab and in the search screen's company tab,
 * and that row leads to the OTP screen. A paid registration with a plan for cities opens the
 * payment screen with the summed amount and leaves the choices in the "CcCandidate" preferences.
 * Each test starts from a reset stub server with centre 1 signed in, so the new company's id is
 * the same in every test.
 */
package co.seldezo.careercenter.People;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.seldezo.careercenter.CandEmpList;
import co.seldezo.careercenter.CareerCenterMainNavigation;
import co.seldezo.careercenter.Employer;
import co.seldezo.careercenter.Fragment.CanEmpEmployerList;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.RazorPay;
import co.seldezo.careercenter.StubServer;
import co.seldezo.careercenter.ValidateOTP;
import co.seldezo.careercenter.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: Employer's first tab (AddEmployer) registers a company; the list and the search find it. */
@RunWith(RobolectricTestRunner.class)
public class AddEmployerTest {

    /**
     * Resets the stub server first so records and ids from an earlier test cannot leak in, then
     * signs centre 1 in through PeopleUi.centre before any screen is built.
     */
    @Before
    public void setUp() throws Exception {
        StubServer.reset();
        PeopleUi.centre(1);
    }

    /**
     * Builds a fresh Employer screen and fills only the four text fields. City, registration type
     * and plans are left to each test, so saving straight after this still stops at the city
     * check.
     */
    private static Activity form(String name) throws Exception {
        Activity a = Robolectric.buildActivity(Employer.class).setup().get();
        ((EditText) a.findViewById(R.id.first_Name)).setText(name);
        ((EditText) a.findViewById(R.id.contactPerson)).setText("Lata Rao");
        ((EditText) a.findViewById(R.id.mobileNumber)).setText("9812300000");
        ((EditText) a.findViewById(R.id.emailId)).setText("hr@kaveri.example");
        return a;
    }

    /**
     * The save goes through the server, so the next started activity is polled for up to 20
     * seconds instead of read once; the one-slot array lets the lambda hand the intent out.
     */
    private static Intent save(Activity a) throws Exception {
        a.findViewById(R.id.save).performClick();
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so it is stored in next[0] by the same call
        // that tests it for null.
        Wait.until(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 20000, "the next screen");
        return next[0];
    }

    @Test
    public void freeCompanyIsListedOnTheSecondTabAndFoundBySearch() throws Exception {
        Activity a = form("Kaveri Steel");
        // The refusal for a missing city is read right after the click with no wait, so it is
        // shown within the click itself.
        a.findViewById(R.id.save).performClick();
        assertEquals("Please select city", ShadowToast.getTextOfLatestToast());
        PeopleUi.pick(a, R.id.cityId, "Beng");
        ((Spinner) a.findViewById(R.id.reg_type)).setSelection(2);
        Intent home = save(a);
        assertEquals(CareerCenterMainNavigation.class.getName(), home.getComponent().getClassName());
        assertEquals("Employer added successfully", ShadowToast.getTextOfLatestToast());
        // The new company's id is kept under companyId in the "CcCandidate" preferences; a fresh
        // stub server hands out 21, and the OTP intent below must carry the same id.
        int id = RuntimeEnvironment.getApplication().getSharedPreferences("CcCandidate", 0).getInt("companyId", 0);
        assertEquals(21, id);

        // Centre 1 starts with two companies, so rows waits for exactly 3, and the new company is
        // the first of them.
        Activity list = Robolectric.buildActivity(Employer.class).setup().get();
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(1);
        android.view.View row = PeopleUi.rows(list.findViewById(R.id.emploer_list), 3)[0];
        assertEquals("Kaveri Steel", PeopleUi.text(row, R.id.company_name));
        assertEquals("Bengaluru", PeopleUi.text(row, R.id.txtCity1));

        // Both fields on the company tab are suggestion boxes; picking the first suggestion for
        // "Kaver" fills the full company name.
        CandEmpList search = Robolectric.buildActivity(CandEmpList.class).setup().get();
        android.view.View tab = PeopleUi.tab(search, CanEmpEmployerList.class);
        PeopleUi.pick(tab, R.id.company, "Kaver");
        PeopleUi.pick(tab, R.id.city_all, "Bengal");
        assertEquals("Kaveri Steel", ((TextView) tab.findViewById(R.id.company)).getText().toString());
        // On this tab the button with id signUp runs the search.
        tab.findViewById(R.id.signUp).performClick();
        ListView found = tab.findViewById(R.id.list);
        row = PeopleUi.rows(found, 1)[0];
        // In this list txtCity1 holds the contact person, not a city.
        assertEquals("Lata Rao", PeopleUi.text(row, R.id.txtCity1));
        // Tapping the row opens the OTP screen with setFlag 4 and the id kept at registration as
        // CompanyId.
        row.findViewById(R.id.layout).performClick();
        Intent otp = shadowOf(search).getNextStartedActivity();
        assertEquals(ValidateOTP.class.getName(), otp.getComponent().getClassName());
        assertEquals(4, otp.getIntExtra("setFlag", 0));
        assertEquals(id, otp.getIntExtra("CompanyId", 0));
        assertEquals("Kaveri Steel", otp.getStringExtra("name"));
    }

    /** Paid registration (12 months: 2000) and a Gold plan (6 months) for one metro and one non-metro city, the metro one removed again. */
    @Test
    public void somethingBoughtOpensRazorPayWithTheAmountAndFlag1() throws Exception {
        Activity a = form("Kaveri Steel");
        PeopleUi.pick(a, R.id.cityId, "Pune");
        // Position 1 of reg_type is the paid registration; select waits until charges1 shows its
        // price.
        PeopleUi.select(a, R.id.reg_type, 1, R.id.charges1, "2000.0");
        // Choosing a plan leaves charges2 at "0", because the plan's charge comes only from the
        // cities added below.
        PeopleUi.select(a, R.id.plan_status, 1, R.id.charges2, "0");
        PeopleUi.select(a, R.id.select_plan, 1, R.id.charges2, "0");
        // Plan periods arrive from the server after the plan is chosen, so they are waited for
        // before any city is added.
        Wait.until(() -> ((Spinner) a.findViewById(R.id.select_period1)).getSelectedItem() != null, 20000, "plan periods");
        PeopleUi.pick(a, R.id.city_all, "Pun");
        a.findViewById(R.id.add_city).performClick();
        // Adding the first city puts 5000 in metro_charges.
        Wait.until(() -> ((TextView) a.findViewById(R.id.metro_charges)).getText().toString().equals("5000"), 20000, "metro charge");
        PeopleUi.pick(a, R.id.city_all, "Baram");
        a.findViewById(R.id.add_city).performClick();
        // After the second city the plan charge is 7000: 5000 for the metro city plus 2000 for the
        // other.
        Wait.until(() -> ((TextView) a.findViewById(R.id.charges2)).getText().toString().equals("7000"), 20000, "plan charge");
        RecyclerView chips = a.findViewById(R.id.category_list_view);
        Wait.until(() -> chips.getChildCount() == 2, 20000, "two chips");
        // Chip 0 is the first city added (Pune), which is why only "Baramati" is left in Cities at
        // the end; removing it takes the plan charge back to 2000.
        chips.getChildAt(0).findViewById(R.id.remove_cat).performClick();
        Wait.until(() -> ((TextView) a.findViewById(R.id.charges2)).getText().toString().equals("2000"), 20000, "plan charge after the removal");
        // Total = 2000 for the registration + 2000 left on the plan = 4000.
        assertEquals("4000", ((TextView) a.findViewById(R.id.total_charges)).getText().toString());

        // A save with something to pay opens the payment screen, which gets the total as a float
        // extra and Flag 1.
        Intent pay = save(a);
        assertEquals(RazorPay.class.getName(), pay.getComponent().getClassName());
        assertEquals(4000f, pay.getFloatExtra("amount", 0), 0.001);
        assertEquals(1, pay.getIntExtra("Flag", 0));
        // The choices are stored in "CcCandidate" for the payment screen, and Cities lists only
        // the city still chipped.
        SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("CcCandidate", 0);
        assertEquals(21, p.getInt("companyId", 0));
        assertEquals("Paid", p.getString("selRegType", null));
        assertEquals(1, p.getInt("selRegPeriod", 0));
        assertEquals(1, p.getInt("selPlanType", 0));
        assertEquals(2, p.getInt("selPlanPeriod", 0));
        assertEquals("Baramati", p.getString("Cities", null));
        assertEquals("Company", p.getString("regorplanfor", null));
    }
}
