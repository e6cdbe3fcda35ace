package co.seldezo.careercenter.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.seldezo.careercenter.CareerCenterMainNavigation;
import co.seldezo.careercenter.MainActivity;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.StubServer;
import co.seldezo.careercenter.Wait;
import co.seldezo.careercenter.Activity.ForgetPasswordOTP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 6: sign-in, the saved sign-in, logout and the forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class StartSignInTest {

    @Before
    public void setUp() throws Exception {
        // Restoring the seed means each test sees "secret1" as centre1's password, even after
        // forgottenPasswordOtpSetsNewPassword has changed it.
        StubServer.reset();
    }

    /** Types into the sign-in screen, taps the button and waits for the next screen or a message. */
    static Intent signIn(MainActivity a, String email, String password) throws Exception {
        ((EditText) a.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) a.findViewById(R.id.edtPassword)).setText(password);
        // Without clearing, a toast left by an earlier attempt on the same activity would end the
        // wait at once; forgottenPasswordOtpSetsNewPassword calls signIn twice on one activity.
        ShadowToast.reset();
        a.findViewById(R.id.loginButton).performClick();
        // A one-slot array lets the lambda store the started Intent, since a lambda cannot assign
        // a local variable.
        Intent[] next = new Intent[1];
        // The wait stops on whichever answer comes first and throws AssertionError after 20
        // seconds of real time.
        Wait.until(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null
                || ShadowToast.getTextOfLatestToast() != null, 20000, "sign-in answer");
        // This stays null when only a toast answered, for example "Invalid email Id or password".
        return next[0];
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both fields are empty here, and only the e-mail error is checked, so the e-mail is
        // checked first.
        a.findViewById(R.id.loginButton).performClick();
        assertEquals("Please enter email Id", ((EditText) a.findViewById(R.id.edtEmail)).getError().toString());
        ((EditText) a.findViewById(R.id.edtEmail)).setText("centre1@careers.example");
        // With the e-mail now filled, the same tap moves on to the empty password.
        a.findViewById(R.id.loginButton).performClick();
        assertEquals("Please enter password", ((EditText) a.findViewById(R.id.edtPassword)).getError().toString());

        assertNull(signIn(a, "centre1@careers.example", "wrong"));
        assertEquals("Invalid email Id or password", ShadowToast.getTextOfLatestToast());
        // The default 0 comes back when a refused sign-in has saved no id.
        assertEquals(0, a.getSharedPreferences("careercentre", 0).getInt("id", 0));
    }

    @Test
    public void rightPasswordShowsHomeWithNameAndServerCounts() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent home = signIn(a, "centre1@careers.example", "secret1");
        assertEquals(CareerCenterMainNavigation.class.getName(), home.getComponent().getClassName());
        // The saved id and password are what let a later launch of MainActivity skip the sign-in
        // screen.
        assertEquals(1, a.getSharedPreferences("careercentre", 0).getInt("id", 0));
        assertEquals("secret1", a.getSharedPreferences("LoginDetails", 0).getString("password", null));

        CareerCenterMainNavigation nav = Robolectric.buildActivity(CareerCenterMainNavigation.class, home).setup().get();
        // the drawer header: name, then e-mail (not the mobile number)
        assertEquals("Asha", ((TextView) nav.findViewById(R.id.PersonName)).getText().toString());
        assertEquals("centre1@careers.example", ((TextView) nav.findViewById(R.id.Personlocation)).getText().toString());
        // seed: 5 candidates (3 today), 2 companies (1 today)
        Wait.until(() -> text(nav, R.id.totalCandidate).equals("5") && text(nav, R.id.todaysCandidate).equals("3"), 20000, "counts");
        assertEquals("2", text(nav, R.id.totalCompany));
        assertEquals("1", text(nav, R.id.todaysCompany));
        // the royalty percent (seed: 10) is kept for the purchase screens
        Wait.until(() -> "10".equals(nav.getSharedPreferences("Royalty", 0).getString("royalty", null)), 20000, "royalty rate");
    }

    @Test
    public void savedSignInGoesHomeUntilLogoutThenAsksAgain() throws Exception {
        signIn(Robolectric.buildActivity(MainActivity.class).setup().get(), "centre1@careers.example", "secret1");

        MainActivity restart = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Because the sign-in is saved, the restarted sign-in screen finishes itself and starts
        // the home screen straight away.
        assertTrue(restart.isFinishing());
        Intent home = shadowOf(restart).getNextStartedActivity();
        assertEquals(CareerCenterMainNavigation.class.getName(), home.getComponent().getClassName());

        CareerCenterMainNavigation nav = Robolectric.buildActivity(CareerCenterMainNavigation.class, home).setup().get();
        Wait.until(() -> text(nav, R.id.totalCandidate).equals("5"), 20000, "home counts");
        nav.onNavigationItemSelected(((com.google.android.material.navigation.NavigationView) nav.findViewById(R.id.nav_view))
                .getMenu().findItem(R.id.nav_logout));
        // Logout first asks for confirmation, and tapping yes leads to the sign-in screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit_alert_yes).performClick();
        Intent signInAgain = shadowOf(nav).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), signInAgain.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK removes the home screen from the back stack, so back cannot
        // return to it.
        assertTrue((signInAgain.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        MainActivity again = Robolectric.buildActivity(MainActivity.class, signInAgain).setup().get();
        // The screen staying open with no activity started shows that logout cleared the saved
        // sign-in.
        assertFalse(again.isFinishing());
        assertEquals(View.VISIBLE, again.findViewById(R.id.edtPassword).getVisibility());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordOtpSetsNewPassword() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edtEmail)).setText("centre1@careers.example");
        a.findViewById(R.id.forgotPassword).performClick();
        Intent[] otp = new Intent[1];
        // The forgot-password tap uses the typed e-mail to ask the server for a code, and the
        // started Intent carries userId, email and otpGen.
        Wait.until(() -> (otp[0] = shadowOf(a).getNextStartedActivity()) != null, 20000, "GetOtp");
        assertEquals("1", otp[0].getStringExtra("userId"));
        assertEquals("centre1@careers.example", otp[0].getStringExtra("email"));

        ForgetPasswordOTP f = Robolectric.buildActivity(ForgetPasswordOTP.class, otp[0]).setup().get();
        ((EditText) f.findViewById(R.id.edtOTP)).setText("not" + otp[0].getStringExtra("otpGen"));
        f.findViewById(R.id.validateButton).performClick();
        assertEquals("Please enter correct OTP", ((EditText) f.findViewById(R.id.edtOTP)).getError().toString());
        ((EditText) f.findViewById(R.id.edtOTP)).setText(otp[0].getStringExtra("otpGen"));
        f.findViewById(R.id.validateButton).performClick();
        // The new-password fields show only after a correct code.
        assertEquals(View.VISIBLE, f.findViewById(R.id.passwordLayout).getVisibility());
        ((EditText) f.findViewById(R.id.updtPassword)).setText("fresh+pass 9");
        ((EditText) f.findViewById(R.id.updtPassword2)).setText("fresh+pass 9");
        f.findViewById(R.id.updtButton).performClick();
        Intent[] back = new Intent[1];
        Wait.until(() -> (back[0] = shadowOf(f).getNextStartedActivity()) != null, 20000, "password update");
        assertEquals(MainActivity.class.getName(), back[0].getComponent().getClassName());

        MainActivity b = Robolectric.buildActivity(MainActivity.class, back[0]).setup().get();
        // The old password must now be refused, which signIn reports as null.
        assertNull(signIn(b, "centre1@careers.example", "secret1"));
        Intent home = signIn(b, "centre1@careers.example", "fresh+pass 9");
        assertEquals(CareerCenterMainNavigation.class.getName(), home.getComponent().getClassName());
    }

    /**
     * Reads a TextView's text as a String, so tests compare it with equals.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
