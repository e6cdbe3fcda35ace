/*
 * Tests the candidate edit form (UpdateCandidate) against the stub server. open() builds the form
 * for candidate 1 and waits until the record and its spinners are filled. server() reads or writes
 * the stub server directly over HTTP so results can be checked outside the app. The tests cover a
 * save whose typed "&" and "#" must arrive whole and be read back on reopening, a record without
 * area, required-field messages, and the map filling latitude and longitude once location is
 * allowed. The last test checks the suggestion and language-checklist adapters on their own,
 * without any screen.
 */
package co.seldezo.careercenter.People;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.seldezo.careercenter.Activity.RegPlanPaperCandidateActivity;
import co.seldezo.careercenter.Activity.UpdateCandidate;
import co.seldezo.careercenter.Adapter.CourseNewAdapter;
import co.seldezo.careercenter.Adapter.LanguageAdapter;
import co.seldezo.careercenter.Adapter.LanguageAutocompleteAdapter;
import co.seldezo.careercenter.Pojo.Courses;
import co.seldezo.careercenter.Pojo.LanguagePojo;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.StubServer;
import co.seldezo.careercenter.Wait;

import java.io.InputStream;
import java.time.Duration;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: editing a candidate (seed: candidate 1, Ravi Kumar, Experienced, Pune / Kothrud). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCandidateTest {

    @Before
    public void setUp() throws Exception {
        StubServer.reset();
        // Signs centre 1 in the same way PeopleUi.centre does.
        RuntimeEnvironment.getApplication().getSharedPreferences("careercentre", 0).edit().putInt("id", 1).commit();
    }

    /** Opens the form for candidate 1 and waits until the record and its look-up lists are in. */
    static UpdateCandidate open() throws Exception {
        // The record and each look-up list arrive in separate answers, so open waits for the name,
        // category, years of experience, a non-empty area and a marital status not starting with
        // "--" together.
        UpdateCandidate a = Robolectric.buildActivity(UpdateCandidate.class,
                new Intent().putExtra("CandidateId", 1)).setup().get();
        Wait.until(() -> text(a, R.id.editName).equals("Ravi") && selected(a, R.id.spinCategory).equals("Experienced")
                && selected(a, R.id.ExperienceYear).equals("2") && !selected(a, R.id.areaId).isEmpty()
                && !selected(a, R.id.maritalStatus).startsWith("--"), 20000, "candidate 1 loaded");
        shadowOf(a).clearNextStartedActivities(); // the location permission request
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the spinners report their selections
        return a;
    }

    static String text(UpdateCandidate a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns "" when nothing is selected, so the wait conditions can call equals and isEmpty
     * without null checks.
     */
    static String selected(UpdateCandidate a, int id) {
        Object item = ((Spinner) a.findViewById(id)).getSelectedItem();
        return item == null ? "" : item.toString();
    }

    /**
     * Opens the path over a plain URL connection, outside the app's own requests. Any failure
     * gives "", which contains checks treat as not there yet, so polling simply retries.
     */
    static String server(String path) {
        try (InputStream in = new URL("https://careers.example/api/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void savingChangesWhatTheServerReturnsNextTime() throws Exception {
        UpdateCandidate a = open();
        // typed text with "&" and "#" reaches the server whole, and cuts no other column off
        ((EditText) a.findViewById(R.id.Description)).setText("Lathes & milling machines");
        ((EditText) a.findViewById(R.id.currentAddress)).setText("Flat #4, Karve Road");
        ((EditText) a.findViewById(R.id.pincode)).setText("411052");
        ((EditText) a.findViewById(R.id.languageAutocomplete)).setText("English");
        a.findViewById(R.id.addLanguage).performClick();
        ((EditText) a.findViewById(R.id.skill)).setText("C#");
        a.findViewById(R.id.addSkill).performClick();
        // Clears earlier dialogs so the wait below can only be satisfied by a dialog that the save
        // raised.
        ShadowAlertDialog.reset();
        a.findViewById(R.id.BtncandidateUpdate).performClick();

        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20000, "the buy-plan question");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to purchase plan? ", shadowOf(ask).getMessage().toString());
        // all four updates have landed (the city was not touched: the loaded one is kept)
        Wait.until(() -> server("CandidateGetById/1").contains("\"Pincode\":\"411052\"")
                && server("CandidateGetById/1").contains("\"Description\":\"Lathes & milling machines\""), 20000, "saved");
        String saved = server("CandidateGetById/1");
        // The city was never edited, yet it must still be Pune after all four updates.
        assertTrue(saved.contains("\"CityName\":\"Pune\""));
        assertTrue(saved.contains("\"CurrentAddr\":\"Flat #4, Karve Road\""));
        // The query writes "#" as %23, because a raw "#" would start the URL's fragment and cut
        // off the name.
        assertTrue(server("SkillGetBySearch/?Name=C%23").contains("\"Name\":\"C#\""));
        // ExpectedSal was never edited, and "C#" is added after the existing skill; both show that
        // the characters typed did not cut other columns off.
        assertTrue(saved.contains("\"ExpectedSal\":\"22000\"") && saved.contains("\"Skills\":\"CNC programming, C#\""));

        // Answering yes opens the plan screen with the candidate's id, first name and email.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent[] next = new Intent[1];
        Wait.until(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 5000, "the plan screen");
        Intent plan = next[0];
        assertEquals(RegPlanPaperCandidateActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(1, plan.getIntExtra("CandidateId", 0));
        assertEquals("Ravi", plan.getStringExtra("firstname"));
        assertEquals("ravi@mail.example", plan.getStringExtra("email"));

        // A second form reads everything back from the server, so its fields show what was saved,
        // not what was typed.
        UpdateCandidate again = open();
        assertEquals("Lathes & milling machines", text(again, R.id.Description));
        assertEquals("411052", text(again, R.id.pincode));
        assertEquals("Pune", text(again, R.id.cityId));
        // saved as "Marathi, Hindi, English": loaded without the space after each comma
        RecyclerView languages = again.findViewById(R.id.recyclerViewLanguage);
        @SuppressWarnings("rawtypes")
        RecyclerView.Adapter chips = languages.getAdapter();
        assertEquals(3, chips.getItemCount());
        // A holder is created and bound by hand, which reads chip 1 without laying the
        // RecyclerView out.
        RecyclerView.ViewHolder chip = chips.createViewHolder(languages, 0);
        chips.bindViewHolder(chip, 1);
        assertEquals("Hindi", ((TextView) chip.itemView.findViewById(R.id.selectedSkillName)).getText().toString());
    }

    /** A record stored with a city but no area, and no gender, saves (no gender checked) and keeps its city. */
    @Test
    public void recordWithoutGenderOrAreaSavesAndKeepsItsCity() throws Exception {
        // Both writes go straight to the server before the form opens; AreaId=0 leaves the record
        // with a city but no area.
        server("UpdateCandidate1?CandidateId=1&StateId=1&CityId=1&AreaId=0&Pincode=411038&PermanentAddr=Kothrud");
        server("UpdateCandidate?CandidateId=1&FirstName=Ravi&LastName=Kumar&DOB=1998-04-12&Description=Lathes");
        UpdateCandidate a = Robolectric.buildActivity(UpdateCandidate.class, new Intent().putExtra("CandidateId", 1)).setup().get();
        // open() cannot be used here because it waits for a non-empty area, which this record
        // lacks.
        Wait.until(() -> text(a, R.id.editName).equals("Ravi") && selected(a, R.id.ExperienceYear).equals("2"), 20000, "candidate 1 loaded");
        Wait.settled(20000);
        ShadowAlertDialog.reset();
        // Nothing is edited: the record is saved exactly as loaded.
        a.findViewById(R.id.BtncandidateUpdate).performClick();
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20000, "the buy-plan question");
        Wait.settled(20000);
        assertTrue(server("CandidateGetById/1").contains("\"CityName\":\"Pune\""));
    }

    @Test
    public void missingRequiredFieldShowsItsMessage() throws Exception {
        UpdateCandidate a = open();
        ((EditText) a.findViewById(R.id.Description)).setText("");
        // An empty description is refused first, with its own message.
        a.findViewById(R.id.BtncandidateUpdate).performClick();
        assertEquals("Please enter description", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.Description)).setText("x");
        ((EditText) a.findViewById(R.id.pincode)).setText("41105");
        a.findViewById(R.id.BtncandidateUpdate).performClick();
        // A 5-digit pincode is refused, and the stored pincode is still 411038, so nothing was
        // saved.
        assertEquals("Please enter 6 digits pincode", ShadowToast.getTextOfLatestToast());
        assertTrue(server("CandidateGetById/1").contains("\"Pincode\":\"411038\""));
    }

    @Test
    public void mapCameraFillsLatitudeAndLongitudeFromTheLastKnownLocation() throws Exception {
        UpdateCandidate a = open();
        // Location has not been allowed yet, so latitude starts empty.
        assertEquals("", text(a, R.id.latitude));
        // the user allows location after the form is in: the map goes to the last known place
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5204);
        here.setLongitude(73.8567);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Passes the grant back with the request code the activity itself asked with, which makes
        // it read the last known GPS location set above.
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});

        // The camera's position reaches the fields exactly as set: 18.5204 and 73.8567.
        Wait.until(() -> text(a, R.id.latitude).equals("18.5204"), 20000, "latitude from the camera");
        assertEquals("73.8567", text(a, R.id.longitude));
        // The map view's content description counts what was drawn: one marker and no polygons.
        assertEquals("Map: 1 marker, 0 polygons", a.getFragmentManager().findFragmentById(R.id.mapFragment).getView().getContentDescription());
    }

    /** Issue 14: the course and language suggestions keep what contains the typed text (finds 6, 26); a language checked again or unchecked is saved as the list holds it (7, 41). */
    @Test
    public void suggestionsNarrowToTheTypedTextAndCheckedLanguagesAreSavedOnce() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        ArrayList<Courses> courses = new ArrayList<>();
        for (String name : new String[]{"ITI Machinist", "B.Com"}) { Courses x = new Courses(); x.setCourseName(name); courses.add(x); }
        ArrayList<LanguagePojo> languages = new ArrayList<>();
        for (String name : new String[]{"Hindi", "Kannada"}) { LanguagePojo x = new LanguagePojo(); x.setLanguageName(name); languages.add(x); }
        // The adapters are built on the application context, with no screen involved.
        CourseNewAdapter course = new CourseNewAdapter(c, courses);
        LanguageAutocompleteAdapter language = new LanguageAutocompleteAdapter(c, languages);
        course.getFilter().filter("iti"); // Robolectric filters at once, on this thread
        language.getFilter().filter("kan");
        // "iti" keeps "ITI Machinist" whatever the case, and drops "B.Com", leaving 1.
        assertEquals(1, course.getCount());
        // "kan" keeps only Kannada, and getItem(0) returns it rather than an entry from the
        // unfiltered list.
        assertEquals("Kannada", ((LanguagePojo) language.getItem(0)).getLanguageName());
        assertEquals(1, language.getCount());

        LanguageAdapter checklist = new LanguageAdapter(c, languages);
        ((CheckBox) checklist.getView(0, null, null).findViewById(R.id.checkbox)).setChecked(true);
        CheckBox again = checklist.getView(0, null, null).findViewById(R.id.checkbox); // the row scrolled out and back
        // Checking Hindi again on a new row view still stores it only once in StringLang.
        again.setChecked(true);
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(c);
        assertEquals("[\"Hindi\"]", p.getString("StringLang", null));
        again.setChecked(false);
        // Unchecking leaves the empty JSON array, not a leftover entry.
        assertEquals("[]", p.getString("StringLang", null));
    }
}
