/*
 * Exercises the OTP gate screen against the stub server. Each test builds the gate with the extras
 * a list screen sends and waits until the progress overlay is hidden. It then reads the code the
 * screen logged, types codes and checks which screen, if any, starts. The setFlag value chooses
 * the target: 1 goes to the candidate update, 2 to the company update, and 3 and 4 to the
 * candidate and company edit lists. Each target receives the id, and flags 3 and 4 also receive a
 * name. Resending a code and an unknown email are covered too.
 */
package co.seldezo.careercenter.People;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import co.seldezo.careercenter.Activity.EditCandEmpCandidateList;
import co.seldezo.careercenter.Activity.EditCandEmpEmployeeList;
import co.seldezo.careercenter.Activity.UpdateCandidate;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.StubServer;
import co.seldezo.careercenter.UpdateEmployer;
import co.seldezo.careercenter.ValidateOTP;
import co.seldezo.careercenter.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Issue 5: ValidateOTP asks GetOtp for the customer, refuses a wrong code and routes the right one by setFlag. */
@RunWith(RobolectricTestRunner.class)
public class ValidateOtpTest {

    @Before
    public void setUp() throws Exception {
        StubServer.reset();
        PeopleUi.centre(1);
    }

    /** The extras the list adapters put (CandidateListAdapter, EmployerListAdapter, CandidateSearchAdapter, CompanySearchAdapter). */
    private static Intent gate(int flag, String userType, String idKey, int id, String email) {
        // idKey varies with the user type, so the same builder serves candidates and companies;
        // the mobile number is fixed.
        return new Intent(RuntimeEnvironment.getApplication(), ValidateOTP.class).putExtra("setFlag", flag)
                .putExtra("userType", userType).putExtra(idKey, id).putExtra("email", email).putExtra("mobile", "9811111111");
    }

    /** Starts the gate, waits for the code the server sent (the screen logs it) and returns it, or null for none. */
    private static String start(ValidateOTP[] screen, Intent intent) throws Exception {
        // Clearing the logs first means lastCode() only sees the code sent for this start.
        ShadowLog.clear();
        // The screen goes into the caller's array, so later taps reach it; a second start replaces
        // it.
        screen[0] = Robolectric.buildActivity(ValidateOTP.class, intent).setup().get();
        ValidateOTP a = screen[0];
        // The overlay leaving the visible state marks the arrival of the server's answer.
        Wait.until(() -> a.findViewById(R.id.progressBarLayout).getVisibility() != android.view.View.VISIBLE, 20000, "the OTP answer");
        return lastCode();
    }

    /** The last code the screen logged since the logs were cleared, or null. */
    private static String lastCode() {
        String code = null;
        // The last match wins, so after a resend the newest code is returned.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ValidateOTP"))
            if (item.msg.startsWith("OTP1 is: ")) code = item.msg.substring(9);
        return code;
    }

    private static Intent enter(ValidateOTP a, String code) {
        ((EditText) a.findViewById(R.id.edtOTP)).setText(code);
        a.findViewById(R.id.validateButton).performClick();
        // Returns null when the code is refused, because then no screen has started.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void wrongCodeIsRefusedAndTheRightOneOpensTheScreenOfTheFlag() throws Exception {
        ValidateOTP[] a = new ValidateOTP[1];
        String otp = start(a, gate(1, "Candidate", "CandidateId", 1, "ravi@mail.example"));
        assertEquals("ravi@mail.example", ((TextView) a[0].findViewById(R.id.emailId)).getText().toString());
        // An empty code starts nothing and sets an error on the field.
        assertNull(enter(a[0], ""));
        assertEquals("Please enter correct OTP", ((EditText) a[0].findViewById(R.id.edtOTP)).getError().toString());
        // Picks a code that is certain to differ from the one the server sent.
        assertNull(enter(a[0], otp.equals("1111") ? "2222" : "1111"));
        Intent next = enter(a[0], otp);
        assertEquals(UpdateCandidate.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("CandidateId", 0));

        String code = start(a, gate(2, "Company", "CompanyId", 1, "hr@sahyadri.example"));
        next = enter(a[0], code);
        assertEquals(UpdateEmployer.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("CompanyId", 0));

        // The "firstname" extra arrives at the next screen as "name".
        code = start(a, gate(3, "Candidate", "CandidateId", 2, "meera@mail.example").putExtra("firstname", "Meera").putExtra("searchdata", "search"));
        next = enter(a[0], code);
        assertEquals(EditCandEmpCandidateList.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("CandidateId", 0));
        assertEquals("Meera", next.getStringExtra("name"));

        code = start(a, gate(4, "Company", "CompanyId", 2, "jobs@deccan.example").putExtra("name", "Deccan Foods"));
        next = enter(a[0], code);
        assertEquals(EditCandEmpEmployeeList.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("CompanyId", 0));
        assertEquals("Deccan Foods", next.getStringExtra("name"));
    }

    /** A new code each time: the one asked before a resend no longer opens the screen. */
    @Test
    public void resendGivesANewCodeAndAnUnknownEmailGetsNone() throws Exception {
        ValidateOTP[] a = new ValidateOTP[1];
        String first = start(a, gate(2, "Company", "CompanyId", 1, "hr@sahyadri.example"));
        // Clearing again makes the wait below end only on the resent code.
        ShadowLog.clear();
        a[0].findViewById(R.id.resendButton).performClick();
        Wait.until(() -> lastCode() != null, 20000, "the second code");
        String second = lastCode();
        // The old code is only tried when the server gave a different one; an identical code would
        // still be valid.
        if (!first.equals(second)) assertNull(enter(a[0], first));
        assertEquals(UpdateEmployer.class.getName(), enter(a[0], second).getComponent().getClassName());

        // No code is logged for an unknown email, so start returns null.
        assertNull(start(a, gate(1, "Candidate", "CandidateId", 9, "nobody@mail.example")));
        assertEquals("This email id is not registered", ((TextView) a[0].findViewById(R.id.emailId)).getError().toString());
        // Without a code sent, any entry is refused.
        assertNull(enter(a[0], "0"));
    }
}
