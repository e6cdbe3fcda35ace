/*
 * Drives the company purchase form in Robolectric and checks what it charges and what it starts.
 * Each test opens the form with a company id and name through open. It picks spinner rows through
 * Help.choose and adds cities through addCity, then waits for the charge fields to show the
 * expected text. Last, it checks the total and the Intent that save starts for RazorPay. setUp
 * resets StubServer and stores id 1 before every test, so each test builds its activity from the
 * same starting state.
 */
package co.seldezo.careercenter.Selling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import co.seldezo.careercenter.Activity.EditCandEmpEmployeeList;
import co.seldezo.careercenter.Pojo.AutoCityDetails;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.RazorPay;
import co.seldezo.careercenter.StubServer;
import co.seldezo.careercenter.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The company's purchase form (EditCandEmpEmployeeList), started as ValidateOTP starts it. */
@RunWith(RobolectricTestRunner.class)
public class CompanyFormTest {

    /**
     * Runs before each test, so values set with StubServer.fault in one test, as in
     * chargesWithAFractionAreAsked, are not meant to reach the next.
     */
    @Before
    public void setUp() throws Exception {
        StubServer.reset();
        // commit() writes synchronously, so the id is stored before any activity in the test reads
        // these preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("careercentre", 0).edit().putInt("id", 1).commit();
    }

    /**
     * Package-private so PaidPurchaseTest opens the same form. setup() runs create, start and
     * resume, and returns the live activity with the "CompanyId" and "name" extras it was started
     * with.
     */
    static EditCandEmpEmployeeList open(int companyId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCandEmpEmployeeList.class)
                .putExtra("CompanyId", companyId).putExtra("name", name);
        return Robolectric.buildActivity(EditCandEmpEmployeeList.class, intent).setup().get();
    }

    /**
     * Picks a city as a user would: type a prefix, wait for one matching suggestion, tap it, then
     * press add_city.
     */
    private void addCity(EditCandEmpEmployeeList a, String typed) throws Exception {
        AutoCompleteTextView city = a.findViewById(R.id.city_all);
        // Lets the screen's earlier requests be answered before typing, so a late answer can't
        // replace the suggestion list after the text is set.
        Wait.settled(20000);
        city.setText(typed);
        // Requiring exactly one suggestion, whose name starts with the typed text, makes row 0 the
        // city meant. "Pun" and "Bara" are each expected to match one city.
        Help.until(() -> city.getAdapter() != null && city.getAdapter().getCount() == 1
                && ((AutoCityDetails) city.getAdapter().getItem(0)).getCityName().startsWith(typed), "suggestion for " + typed);
        // Calls the item listener directly for row 0, so no dropdown has to be shown. The view and
        // parent arguments are null.
        city.getOnItemClickListener().onItemClick(null, null, 0, 0);
        a.findViewById(R.id.add_city).performClick();
    }

    /**
     * Prices registration, a Gold plan with a metro and a non-metro city, and hard-copy paper. It
     * then checks that an unpaid payment records nothing, and that dropping the paper removes its
     * charge.
     */
    @Test
    public void pricesRegistrationPlanCitiesAndPaperThenPaymentAnswersUnpaid() throws Exception {
        EditCandEmpEmployeeList a = open(1, "Sahyadri Tools");
        assertEquals("Sahyadri Tools", Help.text(a, R.id.first_Name));
        Help.choose(a, R.id.reg_type, 1, "registration types");                 // Paid: 12 Months first
        Help.until(() -> Help.text(a, R.id.charges1).equals("2000.0"), "registration charge");
        Help.choose(a, R.id.plan_status, 1, "plan choice");                     // Yes
        Help.choose(a, R.id.select_plan, 1, "plan types");                      // Gold (after --Select PlanType--)
        Spinner periods = a.findViewById(R.id.select_period1);
        // City charges depend on the plan's periods, so the test waits for Gold's two periods
        // before adding any city.
        Help.until(() -> periods.getAdapter() != null && periods.getAdapter().getCount() == 2, "plan periods");

        addCity(a, "Pun");                                                 // Pune, Metro: Gold for 6 months, 5000 a city
        Help.until(() -> Help.text(a, R.id.metro_charges).equals("5000"), "metro charge");
        addCity(a, "Bara");                                                // Baramati, Non-Metro: 2000
        // Plan charge for two cities: 5000 for Pune plus 2000 for Baramati gives 7000.
        Help.until(() -> Help.text(a, R.id.charges2).equals("7000"), "plan charge of two cities");
        // 2000 registration plus 7000 plan gives 9000. The total shows no decimal, while charges1
        // shows "2000.0".
        assertEquals("9000", Help.text(a, R.id.total_charges));

        RecyclerView chips = a.findViewById(R.id.category_list_view);
        Help.until(() -> chips.getChildCount() == 2, "two city chips");
        // Chip 0 is Pune because it was added first.
        chips.getChildAt(0).findViewById(R.id.remove_cat).performClick(); // remove Pune
        // Removing Pune takes its 5000 off the plan charge, 7000 − 5000 = 2000, and the metro
        // charge falls to 0.
        Help.until(() -> Help.text(a, R.id.charges2).equals("2000") && Help.text(a, R.id.metro_charges).equals("0"), "charge without Pune");
        Help.until(() -> chips.getChildCount() == 1, "one chip left");

        Help.choose(a, R.id.paper_sub, 1, "paper choice");                      // Yes
        Help.choose(a, R.id.copy_Type, 1, "copy types");                        // Hard: 12 Months first, 600
        Help.until(() -> Help.text(a, R.id.charges3).equals("600.0"), "paper charge");
        // 2000 registration plus 2000 plan (Baramati) plus 600 paper gives 4600.
        assertEquals("4600", Help.text(a, R.id.total_charges));

        a.findViewById(R.id.save).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(RazorPay.class.getName(), pay.getComponent().getClassName());
        // The amount travels as a float extra. The 0 default makes a missing extra fail the check.
        assertEquals(4600f, pay.getFloatExtra("amount", 0), 0.01);
        assertEquals(2, pay.getIntExtra("Flag", 0));

        RazorPay p = Robolectric.buildActivity(RazorPay.class, pay).setup().get();
        // The gateway answers unpaid unless PaidPurchaseTest sets it to paid, so RazorPay shows
        // the failure text.
        Help.until(() -> Help.text(p, R.id.razorStatus).contains("did not go through"), "unpaid answer");
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
        // Both purchase lists for company 1 stay empty, so an unpaid payment records neither the
        // registration and plan nor the paper.
        assertEquals("[]", Help.api("RegOrPlanPurchaseGetByComp/1"));
        assertEquals("[]", Help.api("PaperSubPurchaseGetByCompanyId/1"));

        // Choosing row 2 of paper_sub clears charges3, and the total falls from 4600 to 4000.
        Help.choose(a, R.id.paper_sub, 2, "paper choice");                      // No: its charge goes
        Help.until(() -> Help.text(a, R.id.total_charges).equals("4000") && Help.text(a, R.id.charges3).equals("0"), "total without paper");
        a.findViewById(R.id.save).performClick();
        // The -1 default makes the check fail unless save wrote selPaperCharge, and the value
        // written must be 0.
        assertEquals(0f, a.getSharedPreferences("CcCandidate", 0).getFloat("selPaperCharge", -1), 0);
    }

    /** Charges with a fraction: registration and paper are asked in full, the plan (whole-number labels) without it. */
    @Test
    public void chargesWithAFractionAreAsked() throws Exception {
        // These three faults give the registration, plan and paper charge requests fractional
        // answers.
        StubServer.fault("GetRegistrationChargeByPeriod", "[{\"Charge\":1999.5}]");
        StubServer.fault("GetPlanChargeByPlanTypeByPeriod", "[{\"Charge\":2500.5}]");
        StubServer.fault("PaperSubscriptionGetByPeriodIdByCopyTypeBySubFor", "[{\"Rate\":599.5}]");
        EditCandEmpEmployeeList a = open(1, "Sahyadri Tools");
        Help.choose(a, R.id.reg_type, 1, "registration types");
        Help.until(() -> Help.text(a, R.id.charges1).equals("1999.5"), "registration charge");
        Help.choose(a, R.id.plan_status, 1, "plan choice");
        Help.choose(a, R.id.select_plan, 1, "plan types");
        addCity(a, "Pun");
        // The plan's 2500.5 shows as 2500 in metro_charges.
        Help.until(() -> Help.text(a, R.id.metro_charges).equals("2500"), "metro charge");
        Help.choose(a, R.id.paper_sub, 1, "paper choice");
        Help.choose(a, R.id.copy_Type, 1, "copy types");
        Help.until(() -> Help.text(a, R.id.charges3).equals("599.5"), "paper charge");
        a.findViewById(R.id.save).performClick();
        // 1999.5 + 2500 + 599.5 = 5099. The plan's half is dropped from the amount, while
        // registration and paper keep theirs.
        assertEquals(5099f, shadowOf(a).getNextStartedActivity().getFloatExtra("amount", 0), 0.01);
    }

    /**
     * The check is per period: a period the company paid is refused and not charged, another is
     * priced. A plan whose type is changed leaves nothing of its charge in the total or the payment.
     */
    @Test
    public void refusedOrChangedChoicesAreNotCharged() throws Exception {
        EditCandEmpEmployeeList a = open(2, "Deccan Foods");              // paid 12 Months, 35 days ago
        Help.choose(a, R.id.reg_type, 1, "registration types");           // Paid: 12 Months first
        Help.until(() -> ShadowToast.showedToast("Registration already paid"), "refusal");
        Help.choose(a, R.id.select_period, 1, "periods");                 // 6 Months
        // Only the paid 12-month period is refused, so 6 Months is still priced at 1200.0.
        Help.until(() -> Help.text(a, R.id.charges1).equals("1200.0"), "charge of 6 months");

        Help.choose(a, R.id.plan_status, 1, "plan choice");               // Yes
        Help.choose(a, R.id.select_plan, 2, "plan types");                // Silver: 3 Months
        Spinner periods = a.findViewById(R.id.select_period1);
        // Silver's single period must load before Mumbai is added.
        Help.until(() -> periods.getAdapter() != null && periods.getAdapter().getCount() == 1, "Silver's period");
        addCity(a, "Mum");                                                 // Mumbai, Metro: 2000
        // 1200 registration plus 2000 for Mumbai gives 3200.
        Help.until(() -> Help.text(a, R.id.total_charges).equals("3200"), "total with the plan");
        Help.choose(a, R.id.select_plan, 1, "plan types");                // Gold: its cities and charge go
        // After the switch to Gold, the Silver city's 2000 must leave both the plan charge and the
        // total.
        Help.until(() -> Help.text(a, R.id.total_charges).equals("1200") && Help.text(a, R.id.charges2).equals("0"), "total without the plan");
        a.findViewById(R.id.save).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(1200f, pay.getFloatExtra("amount", 0), 0.01);
        RazorPay p = Robolectric.buildActivity(RazorPay.class, pay).setup().get();
        // The payment details list only the registration, so nothing of the dropped plan reaches
        // RazorPay.
        assertEquals("Registration: Rs. 1200.0", Help.text(p, R.id.razorDetails));

        // Clears earlier toasts, so the wait below sees a new refusal rather than the one from the
        // start of the test.
        ShadowToast.reset();
        Help.choose(a, R.id.select_period, 0, "periods");                 // 12 Months again
        Help.until(() -> ShadowToast.showedToast("Registration already paid"), "refusal again");
        // A refused period sets charges1 to "0", with no decimal.
        assertEquals("0", Help.text(a, R.id.charges1));

        a.findViewById(R.id.save).performClick();
        assertEquals("To save this you should have to purchase at least one item.", ShadowToast.getTextOfLatestToast());
        // With nothing priced, save shows the message and starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
