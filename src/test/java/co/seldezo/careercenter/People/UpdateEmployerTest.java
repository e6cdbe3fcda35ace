/*
 * Drives the company-edit screen under Robolectric and checks what the server holds afterwards.
 * Each test clears the stub server and stores centre id 1 before any screen is built. Tests then
 * open company 1 (or company 2) through the "CompanyId" extra and wait until its fields and
 * spinners are filled. They act on the views and check the next started screen, the toasts, the
 * "CcCandidate" preferences or the server's own answer. The cases covered are a plain save and
 * reload, validation messages, the paid path, refused or dropped charges, server faults, a missing
 * state list and map long-presses.
 */
package co.seldezo.careercenter.People;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import co.seldezo.careercenter.CareerCenterMainNavigation;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.RazorPay;
import co.seldezo.careercenter.StubServer;
import co.seldezo.careercenter.UpdateEmployer;
import co.seldezo.careercenter.Wait;
import co.seldezo.careercenter.Pojo.AutoStateDetails;

import java.io.InputStream;
import java.time.Duration;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: editing a company (seed: company 1, Sahyadri Tools, Maharashtra / Pune / Kothrud, no paid registration). */
@RunWith(RobolectricTestRunner.class)
public class UpdateEmployerTest {

    @Before
    public void setUp() throws Exception {
        // Clears the stub first, so a fault or a save left by an earlier test cannot change what
        // this test loads.
        StubServer.reset();
        // Stores centre id 1 under "id" in the "careercentre" preferences. commit writes it
        // synchronously, so it is in place before any screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("careercentre", 0).edit().putInt("id", 1).commit();
    }

    /**
     * Builds the screen for company 1, then polls for up to 20 s until the name shows the seed and
     * all three spinners have a selection. The 200 ms idle runs the selection callbacks that are
     * still queued on the main looper.
     */
    static UpdateEmployer open() throws Exception {
        UpdateEmployer a = Robolectric.buildActivity(UpdateEmployer.class, new Intent().putExtra("CompanyId", 1)).setup().get();
        Wait.until(() -> text(a, R.id.employerName).equals("Sahyadri Tools") && selected(a, R.id.categoryType) != null
                && selected(a, R.id.areaId) != null && selected(a, R.id.spinState) != null, 20000, "company 1 loaded");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the spinners report their selections
        return a;
    }

    /**
     * Casting to TextView also serves EditText and AutoCompleteTextView, which are its subclasses.
     */
    static String text(UpdateEmployer a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns null while the spinner has nothing selected, which open() waits past.
     */
    static Object selected(UpdateEmployer a, int id) {
        return ((Spinner) a.findViewById(id)).getSelectedItem();
    }

    static String stateName(UpdateEmployer a) {
        // Needs the state spinner to hold AutoStateDetails items and to have a selection;
        // otherwise the cast or the call throws.
        return ((AutoStateDetails) selected(a, R.id.spinState)).getStatename();
    }

    /**
     * Reads the raw body of an API path. Any failure yields an empty string, so a contains check
     * inside Wait.until just fails and is retried instead of throwing.
     */
    static String server(String path) {
        try (InputStream in = new URL("https://portal-api.example/api/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns, so the lambda keeps it in the
     * one-element array at the moment it is found.
     */
    static Intent nextStarted(UpdateEmployer a) throws Exception {
        Intent[] next = new Intent[1];
        Wait.until(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 20000, "the next screen");
        return next[0];
    }

    @Test
    public void savingChangesWhatTheServerReturnsNextTime() throws Exception {
        UpdateEmployer a = open();
        // Checking the seed state first means the later Karnataka check proves a change, not the
        // starting value.
        assertEquals("Maharashtra", stateName(a));
        ((EditText) a.findViewById(R.id.description)).setText("Cutting tools and dies");
        ((EditText) a.findViewById(R.id.facebook)).setText("fb.example/sahyadri");
        ((Spinner) a.findViewById(R.id.spinState)).setSelection(1); // Karnataka
        // The new selection is reported through the looper, so the test waits for it before
        // saving.
        Wait.until(() -> stateName(a).equals("Karnataka"), 5000, "state picked");
        a.findViewById(R.id.editBtn).performClick();

        // nothing bought: the update answers and the home screen opens
        assertEquals(CareerCenterMainNavigation.class.getName(), nextStarted(a).getComponent().getClassName());
        // The match is exact, including the trailing space of the message.
        assertEquals("Information updated successfully ", ShadowToast.getTextOfLatestToast());
        // Polls the server, twice per attempt, until both the new state and the new link are
        // stored.
        Wait.until(() -> server("CompanyGetById/1").contains("\"StateName\":\"Karnataka\"")
                && server("CompanyGetById/1").contains("fb.example/sahyadri"), 20000, "saved");

        // A fresh screen reloads company 1 from the server, so what it shows is what was saved.
        UpdateEmployer again = open();
        assertEquals("Cutting tools and dies", text(again, R.id.description));
        assertEquals("fb.example/sahyadri", text(again, R.id.facebook));
        // the stored state is shown, not the first of the list (and so kept by the next save)
        Wait.until(() -> stateName(again).equals("Karnataka"), 5000, "stored state shown");
    }

    @Test
    public void missingRequiredFieldShowsItsMessage() throws Exception {
        UpdateEmployer a = open();
        ((EditText) a.findViewById(R.id.contactPerson)).setText("");
        a.findViewById(R.id.editBtn).performClick();
        assertEquals("Please enter contact person name", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.contactPerson)).setText("Anil Gokhale");
        ((EditText) a.findViewById(R.id.pincode)).setText("4110");
        a.findViewById(R.id.editBtn).performClick();
        assertEquals("Please enter 6 digits pincode", ShadowToast.getTextOfLatestToast());
        // The server still holds the seed pincode, so neither refused click reached it.
        assertTrue(server("CompanyGetById/1").contains("\"Pincode\":\"411038\""));
    }

    @Test
    public void paidRegistrationGoesToThePayment() throws Exception {
        UpdateEmployer a = open();
        ((Spinner) a.findViewById(R.id.reg_type)).setSelection(1); // Paid: periods, then the charge of the first
        // Waits until the first period's charge has been fetched; it shows as the float text
        // "2000.0".
        Wait.until(() -> text(a, R.id.charges1).equals("2000.0"), 20000, "registration charge");
        a.findViewById(R.id.editBtn).performClick();

        Intent pay = nextStarted(a);
        Wait.settled(20000); // the update's answers come before the test ends, not in the next one
        assertEquals(RazorPay.class.getName(), pay.getComponent().getClassName());
        // The delta of 0 requires the amount extra to be exactly 2000.
        assertEquals(2000f, pay.getFloatExtra("amount", 0), 0);
        assertEquals(3, pay.getIntExtra("Flag", 0));
        // The choices made on this screen are read back from the "CcCandidate" preferences: type
        // Paid, period 1 and a purchase for a company.
        SharedPreferences buy = a.getSharedPreferences("CcCandidate", 0);
        assertEquals("Paid", buy.getString("selRegType", null));
        assertEquals(1, buy.getInt("selRegPeriod", 0));
        assertEquals("Company", buy.getString("regorplanfor", null));
    }

    /**
     * Company 2 holds period 1: its refusal zeroes the charge, the next period is priced; a dropped copy type is not saved.
     * The picks that the next one follows at once report once, as a tap does: setSelection(int) would report them twice
     * here, and the twin request's late answer would price the pick made after it.
     */
    @Test
    public void refusedOrDroppedChargesAreNotSaved() throws Exception {
        UpdateEmployer a = Robolectric.buildActivity(UpdateEmployer.class, new Intent().putExtra("CompanyId", 2)).setup().get();
        Wait.until(() -> text(a, R.id.employerName).equals("Deccan Foods"), 20000, "company 2 loaded");
        // Lets the load's requests finish before the first pick, so their answers cannot arrive
        // after it.
        Wait.settled(20000);
        ((Spinner) a.findViewById(R.id.reg_type)).setSelection(1); // Paid: 12 Months, held
        Wait.settled(20000);
        // Company 2 already holds the 12-month period, so picking Paid is refused with this toast.
        assertEquals("Registration already paid", ShadowToast.getTextOfLatestToast());
        ((Spinner) a.findViewById(R.id.select_period)).setSelection(1, false); // 6 Months
        Wait.until(() -> text(a, R.id.charges1).equals("1200.0"), 20000, "6 months priced");
        ((Spinner) a.findViewById(R.id.select_period)).setSelection(0, false); // 12 Months again
        // Returning to the held period must show "0", not reuse the 1200.0 price of the 6-month
        // pick.
        Wait.until(() -> text(a, R.id.charges1).equals("0"), 20000, "refused charge zeroed");
        ((Spinner) a.findViewById(R.id.paper_sub)).setSelection(1);
        Wait.settled(20000);
        ((Spinner) a.findViewById(R.id.copy_Type)).setSelection(1, false); // Hard, 12 Months
        // This charge shows as "600" with no decimal, unlike the registration charge.
        Wait.until(() -> text(a, R.id.charges3).equals("600"), 20000, "paper charge");
        ((Spinner) a.findViewById(R.id.copy_Type)).setSelection(0, false); // the placeholder
        Wait.settled(20000);
        ((EditText) a.findViewById(R.id.pincode)).setText("400053");
        ((EditText) a.findViewById(R.id.address)).setText("Andheri East");
        ((EditText) a.findViewById(R.id.foundedDate)).setText("2001-01-01");
        ((EditText) a.findViewById(R.id.description)).setText("Packaged foods");
        a.findViewById(R.id.editBtn).performClick();
        Wait.settled(20000);
        SharedPreferences buy = a.getSharedPreferences("CcCandidate", 0);
        // The default of -1 tells a missing key from a stored 0, so both charges must actually be
        // saved as 0.
        assertEquals(0f, buy.getFloat("RegCharge", -1), 0);
        assertEquals(0f, buy.getFloat("selPaperCharge", -1), 0);
    }

    /** A broken server: the failed updates are told (not success) and the overlay goes; charges with a fraction are asked. */
    @Test
    public void failedUpdatesAreShownAndChargesWithAFractionAreAsked() throws Exception {
        // Both update calls return an HTML page, and the three charge lookups return values with a
        // fraction.
        StubServer.fault("CompanyUpdate1", "<html>Server error</html>");
        StubServer.fault("CompanyUpdate2", "<html>Server error</html>");
        StubServer.fault("GetRegistrationChargeByPeriod", "[{\"Charge\":1999.5}]");
        StubServer.fault("PaperSubscriptionGetByPeriodIdByCopyTypeBySubFor", "[{\"Rate\":99.5}]");
        StubServer.fault("GetPlanChargeByPlanTypeByPeriod", "[{\"Charge\":2500.5}]");
        UpdateEmployer a = open();
        ((Spinner) a.findViewById(R.id.reg_type)).setSelection(1);
        Wait.until(() -> text(a, R.id.charges1).equals("1999.5"), 20000, "registration charge");
        ((Spinner) a.findViewById(R.id.paper_sub)).setSelection(1); // Yes, Hard
        Wait.settled(20000);
        ((Spinner) a.findViewById(R.id.copy_Type)).setSelection(1);
        Wait.until(() -> text(a, R.id.charges3).equals("99.5"), 20000, "paper charge");
        ((Spinner) a.findViewById(R.id.plan_status)).setSelection(1); // Yes, Gold, Pune
        Wait.settled(20000);
        ((Spinner) a.findViewById(R.id.select_plan)).setSelection(1);
        Wait.settled(20000);
        AutoCompleteTextView city = a.findViewById(R.id.city_all);
        city.setText("Pun");
        Wait.until(() -> city.getAdapter() != null && city.getAdapter().getCount() == 1, 20000, "Pune suggested");
        // Calls the listener directly for item 0; the parent and view arguments are null.
        city.getOnItemClickListener().onItemClick(null, null, 0, 0);
        a.findViewById(R.id.add_city).performClick();
        // The plan charge of 2500.5 is shown whole, as 2500.
        Wait.until(() -> text(a, R.id.metro_charges).equals("2500"), 20000, "plan charge, whole");
        a.findViewById(R.id.editBtn).performClick();
        // The amount is 1999.5 + 99.5 + 2500 = 4599: the two fractional charges are kept, and the
        // plan charge is taken as shown.
        assertEquals(4599f, nextStarted(a).getFloatExtra("amount", 0), 0);
        Wait.settled(20000);
        // showedToast looks at every toast shown, not only the latest, because each failed update
        // shows its own message.
        assertTrue(ShadowToast.showedToast("Information not updated"));
        assertTrue(ShadowToast.showedToast("Address and location not updated"));
        // After the failures the progress overlay must be hidden rather than left over the screen.
        assertEquals(View.GONE, a.findViewById(R.id.progressBarLayout).getVisibility());
    }

    /** The state list failed to load: the save asks for a state. */
    @Test
    public void noStateListAsksForAState() throws Exception {
        StubServer.fault("StateGetByAll", "<html>Server error</html>");
        // Built directly rather than through open(), which would wait forever for a state
        // selection.
        UpdateEmployer a = Robolectric.buildActivity(UpdateEmployer.class, new Intent().putExtra("CompanyId", 1)).setup().get();
        Wait.until(() -> text(a, R.id.employerName).equals("Sahyadri Tools"), 20000, "company 1 loaded");
        Wait.settled(20000);
        a.findViewById(R.id.editBtn).performClick();
        // With no state list there is nothing selected, so the save stops and asks for a state.
        assertEquals("Please select state", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressesPlaceMarkersAndTheFifthClosesThePolygon() throws Exception {
        UpdateEmployer a = open();
        View map = a.getFragmentManager().findFragmentById(R.id.mapFragment).getView();
        // Five long presses at x = 40, 70, 100, 130, 160, with y alternating between 60 and 110.
        for (int i = 0; i < 5; i++) map.performLongClick(40 + 30 * i, 60 + (i % 2) * 50);
        // The map view reports its marker and polygon counts in its content description.
        assertEquals("Map: 5 markers, 1 polygon", map.getContentDescription());
        // the sixth starts a new set; a tap on it shows its info window
        map.performLongClick(100, 100);
        assertEquals("Map: 1 marker, 0 polygons", map.getContentDescription());
        map.performClick();
        // The info window's views are looked up inside the map view itself.
        TextView snippet = ((ViewGroup) map).findViewById(R.id.tv_snippet);
        assertEquals("Office Address", snippet.getText().toString());
        assertTrue(((TextView) ((ViewGroup) map).findViewById(R.id.tv_lat)).getText().toString().startsWith("Latitude: "));
    }
}
