/*
 * Walks the candidate purchase forms EditCandEmpCandidateList and RegPlanPaperCandidateActivity
 * through their spinners against StubServer, for centre 1 and candidates 3 and 4. It checks the
 * charges each choice loads, the refusals shown as toasts, the running total, and the amount and
 * target of the payment intent that the save or sign-up button starts. Spinner choices, waits and
 * API reads go through Help. buyPlanAndPaper and planYesAfterPaid hold the steps the forms share,
 * and the two assert helpers build the payment screen from the intent. The first form shows
 * charges as 300.0 and the second as 300, so the helpers take the expected text as arguments.
 */
package co.seldezo.careercenter.Selling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import co.seldezo.careercenter.Activity.EditCandEmpCandidateList;
import co.seldezo.careercenter.Activity.RegPlanPaperCandidateActivity;
import co.seldezo.careercenter.PaidRegistrationActivity;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.RazorPayCandidate;
import co.seldezo.careercenter.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The candidate purchase forms, for candidate 3 who paid the 12 months registration today: that
 * period is refused, the 6 months one is priced (the check is per period), then a Gold plan and a
 * hard copy paper subscription; the payment screen answers unpaid and nothing is recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class CandidateFormsTest {

    @Before
    public void setUp() throws Exception {
        StubServer.reset();
        // Every test runs as centre 1, stored with a synchronous commit before any form is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("careercentre", 0).edit().putInt("id", 1).commit();
    }

    /** Plan: Gold (6 Months first: 350); paper: Yes, Hard (12 Months first: 250). */
    private void buyPlanAndPaper(Activity a, String planCharge, String paperCharge) throws Exception {
        // Picks position 1 in the plan type spinner, then waits for that plan's charge before
        // moving on to the paper spinners.
        Help.choose(a, R.id.select_plan, 1, "plan types");
        Help.until(() -> Help.text(a, R.id.charges2).equals(planCharge), "plan charge");
        Help.choose(a, R.id.paper_sub, 1, "paper choice");
        // The paper charge depends on both the paper choice and the copy type, so it is awaited
        // only after the second of them is set.
        Help.choose(a, R.id.copy_Type, 1, "copy types");
        Help.until(() -> Help.text(a, R.id.charges3).equals(paperCharge), "paper charge");
    }

    /**
     * RegPlanPaperCandidateActivity loads the plan types on Paid and again on plan Yes: waits for
     * both lists, so that a later answer does not reset the chosen plan type.
     */
    static void planYesAfterPaid(Activity a) throws Exception {
        Spinner plans = a.findViewById(R.id.select_plan);
        Help.until(() -> plans.getAdapter() != null, "plan types of Paid");
        // The first adapter is kept so that the next wait can tell the list loaded by Yes from the
        // one loaded by Paid by identity, not by content.
        SpinnerAdapter first = plans.getAdapter();
        Help.choose(a, R.id.plan_status, 1, "plan choice");
        Help.until(() -> plans.getAdapter() != first, "plan types of Yes");
    }

    private void assertUnpaidAndNothingRecorded(Intent pay, Class<? extends Activity> screen) throws Exception {
        assertEquals(screen.getName(), pay.getComponent().getClassName());
        // 900 is the 300 registration plus the 350 plan plus the 250 paper.
        assertEquals(900f, pay.getFloatExtra("amount", 0), 0.01);
        Activity p = Robolectric.buildActivity(screen, pay).setup().get();
        Help.until(() -> Help.text(p, R.id.razorStatus).contains("did not go through"), "unpaid answer");
        // Reads the candidate's purchases back through Help.api: no Plan purchase may appear and
        // the paper list must be empty, since the payment was not made.
        assertFalse(Help.api("RegOrPlanPurchaseGetByCand/3").contains("\"RegOrPlan\":\"Plan\""));
        assertEquals("[]", Help.api("PaperSubPurchaseGetByCandidateId/3"));
    }

    @Test
    public void editCandidateListFormPricesAndOpensPaidRegistration() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCandEmpCandidateList.class)
                .putExtra("CandidateId", 3).putExtra("name", "Arjun");
        EditCandEmpCandidateList a = Robolectric.buildActivity(EditCandEmpCandidateList.class, intent).setup().get();
        // Choosing Paid puts 12 Months first, which candidate 3 already paid today, so a refusal
        // is expected before any charge shows.
        Help.choose(a, R.id.reg_type, 1, "registration types");           // Paid: 12 Months first
        Help.until(() -> ShadowToast.showedToast("Registration already paid"), "refusal");
        // The check is per period, so 6 Months is priced at 300 despite the paid 12 months.
        Help.choose(a, R.id.select_period, 1, "periods");                 // 6 Months
        Help.until(() -> Help.text(a, R.id.charges1).equals("300.0"), "registration charge");
        // Until a plan is chosen, the total is the registration charge alone.
        assertEquals("300.0", Help.text(a, R.id.finalAmount));
        Help.choose(a, R.id.plan_status, 1, "plan choice");
        buyPlanAndPaper(a, "350.0", "250.0");
        // 300 + 350 + 250 = 900.
        assertEquals("900.0", Help.text(a, R.id.finalAmount));

        a.findViewById(R.id.save).performClick();
        assertUnpaidAndNothingRecorded(shadowOf(a).getNextStartedActivity(), PaidRegistrationActivity.class);
        // Choosing Free drops both registration and plan from the total, leaving only the 250
        // paper.
        Help.choose(a, R.id.reg_type, 2, "registration types");           // Free: registration and plan go
        Help.until(() -> Help.text(a, R.id.finalAmount).equals("250.0"), "total of the paper alone");
    }

    /** Sara (candidate 4) holds a Gold plan: after Silver, Gold is refused and neither form keeps Silver's charge. */
    @Test
    public void aPlanTypeHeldIsRefusedAndNotCharged() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCandEmpCandidateList.class)
                .putExtra("CandidateId", 4).putExtra("name", "Sara");
        EditCandEmpCandidateList a = Robolectric.buildActivity(EditCandEmpCandidateList.class, intent).setup().get();
        // Candidate 4 has paid nothing for 12 Months, so that period is priced at 500 without a
        // refusal.
        Help.choose(a, R.id.reg_type, 1, "registration types");           // Paid: 12 Months, 500
        Help.until(() -> Help.text(a, R.id.charges1).equals("500.0"), "registration charge");
        Help.choose(a, R.id.plan_status, 1, "plan choice");
        Help.choose(a, R.id.select_plan, 2, "plan types");                // Silver: 3 Months, 150
        // 500 registration + 150 Silver = 650.
        Help.until(() -> Help.text(a, R.id.finalAmount).equals("650.0"), "total with Silver");
        Help.choose(a, R.id.select_plan, 1, "plan types");                // Gold
        Help.until(() -> ShadowToast.showedToast("Selected Plan Type already exist"), "refusal");
        // After Gold is refused, the total falls back to the registration alone instead of keeping
        // Silver's 150.
        assertEquals("500.0", Help.text(a, R.id.finalAmount));
        a.findViewById(R.id.save).performClick();
        assertOnlyRegistrationAsked(shadowOf(a).getNextStartedActivity(), PaidRegistrationActivity.class);

        // This form takes the name under firstname, where the first form used name.
        intent = new Intent(RuntimeEnvironment.getApplication(), RegPlanPaperCandidateActivity.class)
                .putExtra("CandidateId", 4).putExtra("firstname", "Sara");
        RegPlanPaperCandidateActivity b = Robolectric.buildActivity(RegPlanPaperCandidateActivity.class, intent).setup().get();
        Help.choose(b, R.id.reg_type, 1, "registration types");
        // This form shows charges without a decimal part.
        Help.until(() -> Help.text(b, R.id.charges1).equals("500"), "registration charge");
        planYesAfterPaid(b);
        Help.choose(b, R.id.select_plan, 2, "plan types");
        Help.until(() -> Help.text(b, R.id.charges2).equals("150"), "Silver's charge");
        Help.choose(b, R.id.select_plan, 1, "plan types");
        // The two forms word the refusal differently, so each test waits for its own text.
        Help.until(() -> ShadowToast.showedToast("plan type already exist"), "refusal");
        b.findViewById(R.id.signUp).performClick();
        assertOnlyRegistrationAsked(shadowOf(b).getNextStartedActivity(), RazorPayCandidate.class);
    }

    /** Charges with a fraction (Sara, candidate 4) are shown and asked in full. */
    @Test
    public void chargesWithAFractionAreAskedInFull() throws Exception {
        // Each fault makes its lookup return a charge with a half, replacing the usual
        // registration, plan and paper prices.
        StubServer.fault("GetRegistrationChargeByPeriod", "[{\"Charge\":499.5}]");
        StubServer.fault("GetPlanChargeByPlanTypeByPeriod", "[{\"Charge\":149.5}]");
        StubServer.fault("PaperSubscriptionGetByPeriodIdByCopyTypeBySubFor", "[{\"Rate\":249.5}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegPlanPaperCandidateActivity.class)
                .putExtra("CandidateId", 4).putExtra("firstname", "Sara");
        RegPlanPaperCandidateActivity b = Robolectric.buildActivity(RegPlanPaperCandidateActivity.class, intent).setup().get();
        Help.choose(b, R.id.reg_type, 1, "registration types");
        Help.until(() -> Help.text(b, R.id.charges1).equals("499.5"), "registration charge");
        planYesAfterPaid(b);
        Help.choose(b, R.id.select_plan, 2, "plan types");
        Help.until(() -> Help.text(b, R.id.charges2).equals("149.5"), "Silver's charge");
        Help.choose(b, R.id.paper_sub, 1, "paper choice");
        Help.choose(b, R.id.copy_Type, 1, "copy types");
        Help.until(() -> Help.text(b, R.id.charges3).equals("249.5"), "paper charge");
        b.findViewById(R.id.signUp).performClick();
        // 499.5 + 149.5 + 249.5 = 898.5, so the fractions reach the payment intent without
        // rounding.
        assertEquals(898.5f, shadowOf(b).getNextStartedActivity().getFloatExtra("amount", 0), 0.01);
    }

    /**
     * The intent must ask 500, and its details line must name the registration only, with no plan
     * part.
     */
    private void assertOnlyRegistrationAsked(Intent pay, Class<? extends Activity> screen) {
        assertEquals(500f, pay.getFloatExtra("amount", 0), 0.01);
        Activity p = Robolectric.buildActivity(screen, pay).setup().get();
        assertEquals("Registration: Rs. 500.0", Help.text(p, R.id.razorDetails));
    }

    @Test
    public void regPlanPaperFormPricesAndOpensRazorPayCandidate() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegPlanPaperCandidateActivity.class)
                .putExtra("CandidateId", 3).putExtra("firstname", "Arjun")
                .putExtra("email", "arjun@mail.example").putExtra("mobileNo", "9833333333");
        // The intent also carries an email and mobile number, which the other tests of this form
        // leave out.
        RegPlanPaperCandidateActivity a = Robolectric.buildActivity(RegPlanPaperCandidateActivity.class, intent).setup().get();
        Help.choose(a, R.id.reg_type, 1, "registration types");           // Paid: periods and plan types
        // Same refusal as on the first form, in this form's own wording, for the 12 months
        // candidate 3 already paid.
        Help.until(() -> ShadowToast.showedToast("This candidate Registration already paid"), "refusal");
        Help.choose(a, R.id.select_period, 1, "periods");                 // 6 Months
        Help.until(() -> Help.text(a, R.id.charges1).equals("300"), "registration charge");
        // Waits out both plan type loads before buyPlanAndPaper picks Gold, so a late reply cannot
        // reset the choice.
        planYesAfterPaid(a);
        buyPlanAndPaper(a, "350", "250");

        a.findViewById(R.id.signUp).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        // The first name given to the form is passed on to the payment screen.
        assertEquals("Arjun", pay.getStringExtra("firstname"));
        assertUnpaidAndNothingRecorded(pay, RazorPayCandidate.class);
    }
}
