/*
 * Tests the home screen. The first test opens the drawer, follows each menu item and link, and
 * checks that "No" on the exit prompt keeps the screen open. The version tests use call to change
 * the version the server holds before the screen is built, then check whether an update sheet
 * shows and whether it can be cancelled. The feedback test sends feedback, and checks the stored
 * record and the snackbar on the home screen it returns to.
 */
package co.seldezo.careercenter.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import co.seldezo.careercenter.ApiClient;
import co.seldezo.careercenter.CandEmpList;
import co.seldezo.careercenter.Candidate;
import co.seldezo.careercenter.CareerCenterMainNavigation;
import co.seldezo.careercenter.Employer;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.StubServer;
import co.seldezo.careercenter.Wait;
import co.seldezo.careercenter.Activity.AboutUs;
import co.seldezo.careercenter.Activity.FeedbackActivity;
import co.seldezo.careercenter.Activity.IncomeReport;
import co.seldezo.careercenter.Activity.Wallet;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Issue 6: the home screen's drawer, its version check and the feedback that returns to it. */
@RunWith(RobolectricTestRunner.class)
public class StartHomeTest {

    @Before
    public void setUp() throws Exception {
        StubServer.reset();
        RuntimeEnvironment.getApplication().getSharedPreferences("careercentre", 0).edit().putInt("id", 1).commit();
    }

    /** An endpoint of the stand-in, called as a test (not the app) would. */
    static String call(String pathAndQuery) throws Exception {
        // openStream makes a plain GET, unlike Help.api, which sends a POST.
        try (InputStream in = new URL("https://careers.example/api/" + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void drawerIconMenuAndLinksOpenTheirScreens() throws Exception {
        CareerCenterMainNavigation nav = Robolectric.buildActivity(CareerCenterMainNavigation.class).setup().get();
        DrawerLayout drawer = nav.findViewById(R.id.drawer_layout);
        Toolbar toolbar = nav.findViewById(R.id.toolbar);
        // The toolbar's navigation icon must be built from R.drawable.drawer.
        assertEquals(R.drawable.drawer, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // the navigation button, which shows the custom drawer icon
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        // the drawer slides in as it is drawn: computeScroll moves it on
        Wait.until(() -> { drawer.computeScroll(); return drawer.isDrawerVisible(GravityCompat.START); }, 5000, "drawer open");

        Menu menu = ((NavigationView) nav.findViewById(R.id.nav_view)).getMenu();
        // items and screens are paired by index, and each menu action must start exactly its
        // paired activity.
        int[] items = {R.id.nav_emp_profile, R.id.nav_manage_job, R.id.nav_transaction, R.id.nav_reports, R.id.nav_wallet, R.id.nav_feedback};
        Class<?>[] screens = {Candidate.class, Employer.class, CandEmpList.class, IncomeReport.class, Wallet.class, FeedbackActivity.class};
        for (int i = 0; i < items.length; i++) {
            menu.performIdentifierAction(items[i], 0);
            // getNextStartedActivity removes the Intent it returns, so each check sees only the
            // start caused by the latest action.
            assertEquals(screens[i].getName(), shadowOf(nav).getNextStartedActivity().getComponent().getClassName());
        }
        shadowOf(nav).clickMenuItem(R.id.searchmenu);
        assertEquals(CandEmpList.class.getName(), shadowOf(nav).getNextStartedActivity().getComponent().getClassName());
        nav.findViewById(R.id.CCName).performClick();
        assertEquals(AboutUs.class.getName(), shadowOf(nav).getNextStartedActivity().getComponent().getClassName());

        // Back does not finish the screen; it shows the exit dialog checked below.
        nav.onBackPressed(); // asks first; "No" stays
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.exit_alert_no).performClick();
        assertFalse(exit.isShowing());
        // After "No" the dialog is gone and the activity is not finishing.
        assertFalse(nav.isFinishing());
    }

    @Test
    public void newerVersionOnServerShowsUpdateSheet() throws Exception {
        // Stores a newer version, not required, before the screen asks. The reply is a JSON
        // string, hence the quotes.
        assertEquals("\"Update Successfully\"", call("AppVersionUpdate?AppVersionId=2&Name=2&MustRequired=false"));
        CareerCenterMainNavigation nav = Robolectric.buildActivity(CareerCenterMainNavigation.class).setup().get();
        // The sheet appears only after the version request is answered, so the test waits for it.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog, 20000, "update sheet");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(((TextView) sheet.findViewById(R.id.update_detail)).getText().toString().contains("We recommend"));
        // With MustRequired=false the sheet keeps its cancel button.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.button_cancel).getVisibility());
    }

    @Test
    public void sameVersionShowsNoSheetAndForcedUpdateHasNoWayOut() throws Exception {
        Robolectric.buildActivity(CareerCenterMainNavigation.class).setup();
        // The log line confirms that version 1 was answered, so the missing sheet is checked after
        // the answer, not before it.
        Wait.until(() -> ShadowLog.getLogsForTag("CarrerCenter").stream().anyMatch(l -> l.msg.contains("webversion code 1")),
                20000, "version answer");
        assertFalse(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);

        // Version 3 marked as required: the next screen's sheet must offer no cancel button.
        call("AppVersionUpdate?AppVersionId=2&Name=3&MustRequired=true");
        Robolectric.buildActivity(CareerCenterMainNavigation.class).setup();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog, 20000, "forced update sheet");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.button_cancel).getVisibility());
        assertTrue(((TextView) sheet.findViewById(R.id.update_detail)).getText().toString().contains("must update"));
    }

    /** A list holding only the first record (another app's, version 7) has none for this app: no crash, no sheet. */
    @Test
    public void oneRecordVersionListShowsNoSheet() throws Exception {
        // Makes the version list hold only one record, for the case the method's comment
        // describes.
        StubServer.fault("AppVersionGetByAll", "[{\"Name\":\"7\",\"MustRequired\":\"true\"}]");
        Robolectric.buildActivity(CareerCenterMainNavigation.class).setup();
        okhttp3.OkHttpClient http = (okhttp3.OkHttpClient) ApiClient.getApiClient().callFactory();
        // Waits until OkHttp has no running call, then until settled, so the answer has been
        // handled before the test checks that no sheet appeared.
        Wait.until(() -> http.dispatcher().runningCallsCount() == 0, 20000, "version answer");
        Wait.settled(20000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
    }

    @Test
    public void feedbackSentReturnsHomeWithSnackbarAndIsStored() throws Exception {
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        f.findViewById(R.id.submitButton).performClick();
        // An empty header leaves an error on the header field.
        assertEquals("Please enter feedback header", ((EditText) f.findViewById(R.id.edtHeader)).getError().toString());
        ((EditText) f.findViewById(R.id.edtHeader)).setText("Faster search & more");
        ((EditText) f.findViewById(R.id.edtDesc)).setText("Search by mobile number, please.");
        f.findViewById(R.id.submitButton).performClick();
        // A one-element array lets the lambda keep the Intent it found, since captured locals must
        // be effectively final.
        Intent[] home = new Intent[1];
        Wait.until(() -> (home[0] = shadowOf(f).getNextStartedActivity()) != null, 20000, "feedback saved");
        assertEquals(CareerCenterMainNavigation.class.getName(), home[0].getComponent().getClassName());
        // The home Intent must carry feedback=1, and this same Intent builds the home screen
        // below.
        assertEquals(1, home[0].getIntExtra("feedback", 0));
        // Reads back centre 1's feedback, the id set in setUp. The stored text is the assert
        // message, so a failure shows what was saved.
        String stored = call("FeedbackGetByCareerCenterId?CareerCenterId=1");
        assertTrue(stored, stored.contains("\"FeedbackHeader\":\"Faster search & more\""));
        assertTrue(stored, stored.contains("\"FeedbackDesc\":\"Search by mobile number, please.\""));

        CareerCenterMainNavigation nav = Robolectric.buildActivity(CareerCenterMainNavigation.class, home[0]).setup().get();
        // The snackbar is added after the screen is set up, so the test waits for its text view.
        Wait.until(() -> nav.findViewById(com.google.android.material.R.id.snackbar_text) != null, 5000, "snackbar");
        assertEquals("Feedback updated Successfully",
                ((TextView) nav.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }
}
