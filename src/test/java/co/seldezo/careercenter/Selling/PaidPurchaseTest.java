/*
 * Takes the purchase forms through to a paid result and checks what ViewPlan then lists. setUp
 * sets PaymentGateway's static paid field to true by reflection, and tearDown sets it back to
 * false. After a form's save, pay builds whatever activity the form started, waits for it to
 * finish, and checks that it went home. list waits for a ListView to reach a given row count, and
 * row builds one row to read a TextView. The company test reuses CompanyFormTest.open. The
 * candidate test also checks ViewPlan's "Tab" preferences through recreate and destroy.
 */
package co.seldezo.careercenter.Selling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import co.seldezo.careercenter.Activity.EditCandEmpEmployeeList;
import co.seldezo.careercenter.Activity.RegPlanPaperCandidateActivity;
import co.seldezo.careercenter.CareerCenterMainNavigation;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.StubServer;
import co.seldezo.careercenter.ViewPlan;

import com.google.android.material.tabs.TabLayout;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import paymentgateway.PaymentGateway;

/** With the gateway answering paid, the payment screen records the purchase and ViewPlan's tabs show it. */
@RunWith(RobolectricTestRunner.class)
public class PaidPurchaseTest {

    @Before
    public void setUp() throws Exception {
        StubServer.reset();
        RuntimeEnvironment.getApplication().getSharedPreferences("careercentre", 0).edit().putInt("id", 1).commit();
        // Set after the reset, and undone in tearDown, so tests that expect the unpaid answer,
        // such as CompanyFormTest, get it.
        setPaid(true);
    }

    @After
    public void tearDown() throws Exception {
        setPaid(false);
    }

    /** Starts the screen the form opened, waits until it has recorded the purchase, and checks that it went home. */
    private static void pay(Activity form) throws Exception {
        Intent pay = shadowOf(form).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Activity p = Robolectric.buildActivity((Class<Activity>) Class.forName(pay.getComponent().getClassName()), pay).setup().get();
        // Finishing is the sign that the payment screen has recorded the purchase and moved on.
        Help.until(p::isFinishing, "payment recorded");
        Intent home = shadowOf(p).getNextStartedActivity();
        assertEquals(CareerCenterMainNavigation.class.getName(), home.getComponent().getClassName());
        // Only the CLEAR_TOP bit is compared, so other flags on the Intent don't affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    private static String row(ListView list, int position, int id) {
        // Asks the adapter for a fresh view instead of reading the ListView's children, so a row
        // can be read even if it is not laid out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static ListView list(Activity a, int id, int rows) throws Exception {
        ListView l = a.findViewById(id);
        // The count must equal rows exactly; 0 is allowed, which checks for an empty list.
        Help.until(() -> l != null && l.getAdapter() != null && l.getAdapter().getCount() == rows, rows + " rows");
        return l;
    }

    @Test
    public void companyRegistrationAndPaperShowOnViewPlan() throws Exception {
        EditCandEmpEmployeeList form = CompanyFormTest.open(1, "Sahyadri Tools");
        Help.choose(form, R.id.reg_type, 1, "registration types");       // Paid: 12 Months, 2000
        Help.until(() -> Help.text(form, R.id.charges1).equals("2000.0"), "registration charge");
        Help.choose(form, R.id.paper_sub, 1, "paper choice");
        Help.choose(form, R.id.copy_Type, 1, "copy types");              // Hard, 12 Months, 600
        Help.until(() -> Help.text(form, R.id.charges3).equals("600.0"), "paper charge");
        form.findViewById(R.id.save).performClick();
        pay(form);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPlan.class).putExtra("CompanyId", 1);
        ViewPlan v = Robolectric.buildActivity(ViewPlan.class, intent).setup().get();
        // Tab 1 must be the paper tab.
        assertEquals("Paper Subscription", ((TabLayout) v.findViewById(R.id.tabLayout)).getTabAt(1).getText());
        ListView regs = list(v, R.id.regOrPlanList, 1);
        assertEquals("Registration", row(regs, 0, R.id.txtRegOrPlan));
        assertEquals("12 Months", row(regs, 0, R.id.txtRegPeriod));
        assertEquals("2000", row(regs, 0, R.id.txtAmount));
        // The end date is today plus 12 months in ISO form, matching the 12 Months period.
        assertEquals(LocalDate.now().plusMonths(12).toString(), row(regs, 0, R.id.txtEndDate));
        ListView papers = list(v, R.id.paperSubList, 1);
        assertEquals("Hard", row(papers, 0, R.id.txtCopyType));
        assertEquals("600", row(papers, 0, R.id.txtAmount));
    }

    @Test
    public void candidateRegistrationAndPlanShowOnViewPlan() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegPlanPaperCandidateActivity.class)
                .putExtra("CandidateId", 1).putExtra("firstname", "Ravi");
        RegPlanPaperCandidateActivity form = Robolectric.buildActivity(RegPlanPaperCandidateActivity.class, intent).setup().get();
        Help.choose(form, R.id.reg_type, 1, "registration types");       // Paid: 12 Months, 500
        Help.until(() -> Help.text(form, R.id.charges1).equals("500"), "registration charge");
        CandidateFormsTest.planYesAfterPaid(form);
        Help.choose(form, R.id.select_plan, 1, "plan types");            // Gold, 6 Months, 350
        Help.until(() -> Help.text(form, R.id.charges2).equals("350"), "plan charge");
        form.findViewById(R.id.signUp).performClick();
        pay(form);

        // as CandidateListAdapter opens it
        RuntimeEnvironment.getApplication().getSharedPreferences("Tab", 0).edit()
                .putString("mode", "companyCand").putInt("candidateId", 1).commit();
        // With the "Tab" preferences set above, ViewPlan shows candidate 1's purchases:
        // registration in row 0 and the plan in row 1.
        ActivityController<ViewPlan> c = Robolectric.buildActivity(ViewPlan.class, new Intent(RuntimeEnvironment.getApplication(), ViewPlan.class)
                .putExtra("CompanyId", 1)).setup();
        ListView regs = list(c.get(), R.id.regOrPlanList, 2);
        assertEquals("Plan", row(regs, 1, R.id.txtRegOrPlan));
        assertEquals("Gold", row(regs, 1, R.id.txtPlanType));
        assertEquals("6 Months", row(regs, 1, R.id.txtPlanPeriod));
        assertEquals("350", row(regs, 1, R.id.txtAmount));
        // The candidate bought no paper, so this waits for an empty paper list.
        list(c.get(), R.id.paperSubList, 0);
        // Made again (as a turned screen is), both tabs still show the candidate's (issue 14, find 9); closed, the next ViewPlan is a company's.
        c.recreate();
        // After recreate, the candidate's rows must still come back.
        assertEquals("Gold", row(list(c.get(), R.id.regOrPlanList, 2), 1, R.id.txtPlanType));
        // finish() before destroy makes this a real close rather than a recreate, and after it the
        // "Tab" preferences must be empty.
        c.get().finish();
        c.pause().stop().destroy();
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("Tab", 0).getAll().size());
    }

    /** The gateway stand-in answers unpaid; only this test code makes it answer paid. */
    private static void setPaid(boolean paid) throws Exception {
        java.lang.reflect.Field f = PaymentGateway.class.getDeclaredField("paid");
        f.setAccessible(true);
        // The field is static, so null is passed as the target. setAccessible allows the write
        // even though the field is not public.
        f.setBoolean(null, paid);
    }
}
