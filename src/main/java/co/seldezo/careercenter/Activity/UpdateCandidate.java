/*
 * Loads one candidate's profile from the web API into a long Android form, lets the user edit it,
 * and writes it back. Volley requests on a single queue fill the lookup spinners (state, district,
 * qualification, category, area) and the search-as-you-type suggestions for city, course, skill
 * and language. Each adapter setter restores the saved choice from the temp id fields that
 * GetCandidateById fills, and that loader re-requests any lookup whose reply may have arrived
 * before it. Skills and languages live in lists kept in step with the chip adapters, so additions
 * append to both and removals arrive by position. On submit the form is checked top to bottom, and
 * only when every check passes are the values queued as POST requests carrying them in the query
 * string, while a Google map fed by the fused location client can set the latitude and longitude
 * fields.
 */
package co.seldezo.careercenter.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.seldezo.careercenter.Adapter.AreaAdapter;
import co.seldezo.careercenter.Adapter.AutoCityAdapter;
import co.seldezo.careercenter.Adapter.AutoStateAdapter;
import co.seldezo.careercenter.Adapter.CourseNewAdapter;
import co.seldezo.careercenter.Adapter.LanguageAdapter;
import co.seldezo.careercenter.Adapter.LanguageAutocompleteAdapter;
import co.seldezo.careercenter.Adapter.LanguageSelectedAdapter;
import co.seldezo.careercenter.Adapter.SelectedSkillsAdapter;
import co.seldezo.careercenter.Adapter.SkillsAutoCompleteAdapter;
import co.seldezo.careercenter.CareerCenterMainNavigation;
import co.seldezo.careercenter.Pojo.Area;
import co.seldezo.careercenter.Pojo.AutoCityDetails;
import co.seldezo.careercenter.Pojo.AutoStateDetails;
import co.seldezo.careercenter.Pojo.CategoryAll;
import co.seldezo.careercenter.Pojo.Courses;
import co.seldezo.careercenter.Pojo.District;
import co.seldezo.careercenter.Pojo.LanguagePojo;
import co.seldezo.careercenter.Pojo.Qualification;
import co.seldezo.careercenter.Pojo.SkillPojo;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.SKVolley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.angads25.toggle.LabeledSwitch;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for editing a candidate profile. It loads the record with GetCandidateById, fills the
 * lookup spinners from separate requests, and on submit sends the profile in four POST requests.
 * The two DataPass interfaces let the chip adapters report removals back through removeItem and
 * removeLanguage.
 */
public class UpdateCandidate extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, SelectedSkillsAdapter.DataPass, LanguageSelectedAdapter.DataPass {
    /**
     * Read from the "CandidateId" intent extra in onCreate, with 0 when the extra is missing. It
     * is put into every candidate URL (load, the three update calls and the cover letter) and is
     * handed on to the plan screen after a successful update.
     */
    int CandidateId;
    private static final String TAG = "UpdateCandidate";
    /**
     * The Temp fields keep what GetCandidateById read. state, DistrictAllAdapter,
     * Qualification_candidate and CategoryAdapter compare their TempId against each list entry to
     * choose the spinner position. A lookup reply handled before the candidate reply therefore
     * shows the first entry, until the loader re-requests that lookup and the selection is
     * applied.
     */
    String categoryTemp = "";
    String categoryIdTemp = "";
    String expYearTemp = "";
    /**
     * genderTemp starts as "null", which matches none of the labels genderFun looks for, so the
     * call in onCreate checks no button; the loader later overwrites it with the stored gender and
     * calls genderFun again.
     */
    String genderTemp = "null", languageTemp = "";
    String handicapTemp = "";
    String stateTemp = "";
    String districtTemp = "";
    String districtIdTemp = "";
    String areaTemp = "";
    String qualifiTempId = "";
    String Qualificationtemp, stateTempId = "", cityTempId = "", courseTempId = "", cityTemp = "", coursetemp;
    String Maritaltemp = "";
    Spinner category;
    RelativeLayout experienceLayout;
    RelativeLayout progressBarLayout;
    LinearLayout currentSalaryLayout;
    LinearLayout mapLayout, backBtn;
    LabeledSwitch switch_btn, btn_switcLocation;
    Boolean switchBtn = false;
    /**
     * Shown by GetCandidateById before its request is queued and dismissed by either its success
     * or its error listener, so it stays up for the whole load.
     */
    ProgressDialog loading;

    /**
     * These three are reset to today's date each time the date-of-birth field is clicked and serve
     * only as the date picker's starting date.
     */
    int date;
    int month;
    int year;
    /**
     * getCheckedRadioButtonId returns -1 when no button is checked; looking up that id then yields
     * no view, and the submit handler turns that case into an empty gender.
     */
    int selectedId;
    /**
     * Set by the state spinner listener from arrayListautoState and sent as StateId by
     * editLocation. It stays "" until the spinner reports a selection, which it does once the
     * state list has loaded.
     */
    String StateSelectedId = "";
    String areaId = "", DistrictSelectedId = "";
    /**
     * CitySelectedId is set by a city suggestion click, reset to "0" when the city field is
     * emptied, and on submit read back from the "CITYID" preferences when the field has text; that
     * last value is what editLocation sends.
     */
    String CitySelectedId = "";
    String stateprefId = "";
    EditText fname, lname, age, dobdate;
    RadioGroup radioGroup;
    RadioButton male, female, radioButton, other;
    /**
     * Raw strings from the load reply. org.json's getString renders a JSON null as the text
     * "null", which is why the loader and NullValidations compare so many of these with "null".
     * emailId1 and mob1 are also passed to the plan screen as loaded, not as shown in the form.
     */
    String name1 = "", lastName1 = "", emailId1 = "", mob1 = "", perAddress1 = "", pin1 = "", dateOfBirth1 = "", cAddress1 = "", cSalary1 = "", expSalary1 = "", lat1 = "", longi1 = "", cLetter1 = "";
    TextView mobileNo, email;
    String age1 = "", adhar1 = "", pan1 = "", passport1 = "", alternateMob1 = "";
    String landline1 = "", caste1 = "", subcast1 = "", jobTitle1 = "", description1 = "", resumeSummey1;
    AutoCompleteTextView courseAutotext;
    EditText ExpectedSal, CurrentSal, ResumeHead, ResumeS, edtCourse, permentAddr, curAddr, pincode, caste, alternateNo;
    EditText subCaste, jobTitle, description, adhar, pan, passport, landline, latitude, longitude, coverLetter;
    EditText Latitude1, Longitude1;
    String resumeheading1;
    Button btnUpdate, btnLocation, btnSaveLocation, addLanguage, addSkill;
    Spinner district, exp_month, experience, state, areaallcand, maritalStatus, qualifi;
    AutoCompleteTextView skill, languageAutocomplete, addCity, citycand;
    MultiAutoCompleteTextView skillsAutotext;
    /**
     * Each entry's index equals its value, so the loader can select the stored number of years
     * with setSelection on the parsed number: "3" selects position 3, whose text is "3".
     */
    String[] years = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21"};
    AreaAdapter adapter;
    AutoStateAdapter autoStateAdapter;
    CheckBox checkbox_address, handicaped;
    String firstName = "";
    String lastName = "";
    String agestr = "";
    String dobstr = "";
    String jobstr = "";
    String descstr = "";
    String emailstr = "";
    String mobstr = "";
    /**
     * Created in init_variables; every request in this class is added to it, so init_variables
     * must have run before any request is started.
     */
    RequestQueue queue;
    SearchView course, auto;
    CategoryAll categoryAll;
    LinearLayout areaHide;
    Area area;
    Courses courses;
    ImageView pinButton;
    District dr;
    String gender;
    AutoCityAdapter autoCityAdapter;
    AutoCityDetails cityDetails;
    GoogleMap mGoogleMap;
    TextView tvLocality, tvLat, tvLng, tvSnippet;
    /**
     * Each of these lists is cleared and refilled by its own request's reply, and the matching
     * spinner or suggestion adapter is rebuilt from it, so list positions and adapter positions
     * agree for the listeners that index the list.
     */
    ArrayList<AutoStateDetails> arrayListautoState = new ArrayList<>();
    ArrayList<District> districtArrayList = new ArrayList<>();
    ArrayList<AutoCityDetails> arrayListAutoCity = new ArrayList<>();
    ArrayList<String> areaall = new ArrayList<>();
    ArrayList<Area> areaArrayList = new ArrayList<>();
    ArrayList<Qualification> arrylistQuali = new ArrayList<>();
    ArrayList<CategoryAll> ArryListcategory = new ArrayList<>();

    SkillPojo selectedSkills;
    SkillPojo sk;
    SkillsAutoCompleteAdapter skillAdapter;
    SelectedSkillsAdapter selectedSkillsAdapter;
    String SkillName;

    /**
     * Set from the selected entry in the category listener and sent as CandCategoryId by
     * UpdateCandidate2; it stays "" if the category list never loads.
     */
    String categoryIdFinal = "";
    String selectedCategory, selectedLang = "";
    String selectedMaritalStatus = "", selectedQualificationId = "", selectedCourseId = "";
    /**
     * experienceTxt and the later monthstr hold the two spinner texts, both "0" by default. On
     * submit they are joined as years, ".", months, so "3" and "7" give "3.7". The loader splits
     * that text at the last "." and parses each side as a whole number, so "3.10" and "3.1" select
     * month positions 10 and 1 and stay distinct.
     */
    String experienceTxt = "0", finalExperienceStr = "", selectedCourseIdAuto = "";
    ArrayList<String> arrayListCourse = new ArrayList<>();
    ArrayList<Courses> arrayListcoursePojo = new ArrayList<>();
    ArrayList<String> maritalStatuses = new ArrayList<>();
    ArrayList<String> lang1 = new ArrayList<>();
    CourseNewAdapter courseNewAdapter;
    /**
     * Twelve digits whose first is 2 to 9: "234567890123" matches, while "123456789012" does not
     * because it starts with 1.
     */
    private String aadhaarPattern = "^[2-9]{1}[0-9]{11}$";
    /**
     * Five capital letters, four digits, then one capital letter, such as "ABCDE1234F"; the submit
     * handler uses matches(), so the whole trimmed text must fit, not just a part of it.
     */
    Pattern pan_pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
    /**
     * One capital letter followed by exactly eight digits, such as "A12345678"; the submit handler
     * tests the untrimmed text, so a trailing space makes it fail.
     */
    Pattern passportPattern = Pattern.compile("^[A-Z][0-9]{8}$");
    protected CharSequence[] colours = {"Red", "Green", "Blue", "Yellow", "Orange", "Purple"};
    protected ArrayList<CharSequence> selectedColours = new ArrayList<CharSequence>();
    protected Button selectColoursButton;
    LanguagePojo languagePojo;
    LanguageAdapter languageAdapter;
    LanguageSelectedAdapter languageSelectedAdapter;
    LanguagePojo selectedLanguage;
    LanguageAutocompleteAdapter languageAutocompleteAdapter;
    ListView languageList, courseList;
    /**
     * Filled by GetLanguageAll and shown through LanguageAdapter in the language list dialog.
     */
    ArrayList<LanguagePojo> arrayListLanguage = new ArrayList<>();

    protected void showSelectColoursDialog() {
        boolean[] checkedColours = new boolean[colours.length];
        int count = colours.length;

        for (int i = 0; i < count; i++)
            checkedColours[i] = selectedColours.contains(colours[i]);

        DialogInterface.OnMultiChoiceClickListener coloursDialogListener = new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                if (isChecked)
                    selectedColours.add(colours[which]);
                else
                    selectedColours.remove(colours[which]);
                onChangeSelectedColours();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Colours");
        builder.setMultiChoiceItems(colours, checkedColours, coloursDialogListener);
        builder.create().show();
    }

    protected void onChangeSelectedColours() {
        StringBuilder stringBuilder = new StringBuilder();

        for (CharSequence colour : selectedColours)
            stringBuilder.append(colour + ",");

        selectColoursButton.setText(stringBuilder.toString());
    }

    RecyclerView recyclerViewLanguage, recyclerViewSkills;
    /**
     * Holds the current address copied when the same-address checkbox changes.
     */
    String addr = "";
    /**
     * Suggestions from the latest course search reply; CourseNewAdapter is rebuilt over this list
     * on every reply, and the course item click reads the chosen course back through that adapter.
     */
    ArrayList<Courses> coursesarraylist = new ArrayList<>();
    String selectedSkillsId = "";

    /**
     * Must stay index-aligned with the chips in languageSelectedAdapter, because removeLanguage
     * deletes from this list by the chip's position. The submit handler joins the names held here
     * into the Languages parameter.
     */
    ArrayList<LanguagePojo> SelectedLanguageArrayList = new ArrayList<>();
    ArrayList<LanguagePojo> LanguageArrayList = new ArrayList<>();
    ArrayList<SkillPojo> Skills = new ArrayList<>();
    /**
     * Same pairing as for languages: index-aligned with the chips in selectedSkillsAdapter so
     * removeItem can delete by position, and joined into the Skills parameter on submit.
     */
    ArrayList<SkillPojo> SelectedSkillsArrayList = new ArrayList<>();
    ArrayList<SkillPojo> SelectedSkillsArrayListNewGet = new ArrayList<>();
    ArrayList<String> preferedSkills = new ArrayList<>();


    /**
     * Binds views, attaches listeners, then starts the requests. init_variables must run before
     * any listener is attached because it assigns the views they use. The load and lookup requests
     * are queued at the end, and Volley delivers their replies on the main thread only after this
     * method returns, so views found later here, such as the two experience spinners, already
     * exist when a reply uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_candidate);

        // Requests dark status bar icons, suited to a light status bar background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        backBtn = findViewById(R.id.imgBack);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateCandidate.this.finish();
            }
        });

        // With the extra missing this is 0, and 0 is still used in the load URL and in every
        // update URL.
        CandidateId = getIntent().getIntExtra("CandidateId", 0);
        Log.e("UpdateCandidatecId", "CID" + CandidateId);

        // The location client must exist before fetchLastLocation reads it. Without permission
        // that call only asks for it, and onRequestPermissionsResult calls it again once fine
        // location is granted.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        fetchLastLocation();

        init_variables();

        // The map is requested here only when Play services report success; otherwise
        // googleServicesAvailable has already shown a dialog or a toast. fetchLastLocation can
        // still request the map later if it finds a location.
        if (googleServicesAvailable()) {
            initMap();
        }

        edtCourse = findViewById(R.id.edtcourse);
        edtCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCourse();

            }
        });
        // Runs on every change, checked or unchecked: the current address is copied into the
        // permanent address and the caret moved to its end, and unchecking does not bring back the
        // earlier text.
        checkbox_address.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                addr = curAddr.getText().toString();
                permentAddr.setText(addr);
                permentAddr.setSelection(permentAddr.getText().length());

            }
        });

        // Each text change starts a new course search, and its reply swaps in a fresh adapter;
        // with a threshold of 1 the suggestions can drop down after a single typed character.
        courseAutotext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                courseAutotext.setThreshold(1);
                Api_GetCourseGetBySearch(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        courseAutotext.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the suggestions the current CourseNewAdapter shows (those its
                // filter kept). Apart from loading, the course id changes only here, so typing a
                // name without picking a suggestion keeps the earlier id.
                courseAutotext.setText(((Courses) courseNewAdapter.getItem(position)).getCourseName());
                courseAutotext.setSelection(courseAutotext.getText().length());
                Courses courses = (Courses) courseNewAdapter.getItem(position);
                selectedCourseId = courses.getCourseId();
                Log.e("selectedl", "" + selectedCourseId);
            }
        });

        // The typed text becomes a new language unless a chosen language already has exactly that
        // name; the check is case-sensitive, so "hindi" and "Hindi" count as different. A new name
        // is appended to the list and to the chips in that order and also saved through
        // LanguageSave. The field is cleared in every case, including empty input.
        addLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = languageAutocomplete.getText().toString();
                if (!name.isEmpty()) {
                    String selected = "null";
                    for (int i = 0; i < SelectedLanguageArrayList.size(); i++) {
                        if (SelectedLanguageArrayList.get(i).getLanguageName().equals(name)) {
                            Log.e("UpdateCandidate", " Lang already exist");
                            selected = "exist";
                        }
                    }
                    if (selected.equals("exist")) {
                        Toast.makeText(UpdateCandidate.this, "Selected language already exist.", Toast.LENGTH_SHORT).show();
                    } else {
                        LanguagePojo p = new LanguagePojo();
                        p.setLanguageName(name);
                        SelectedLanguageArrayList.add(p);
                        SelectedLanguage(p);
                        AddingNewLanguages(name);
                    }

                }
                languageAutocomplete.setText("");
            }
        });

        languageAutocomplete.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                languageAutocomplete.setThreshold(1);
                WebApi_LanguageGetBySearch(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Picking a suggestion fills the field with its name and hands the item to
        // SelectedLanguages, which rejects a name that is already chosen, otherwise adds it to
        // both the chips and the list, and clears the field either way.
        languageAutocomplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // i indexes the suggestions the current LanguageAutocompleteAdapter shows (those
                // its filter kept).
                languageAutocomplete.setText(((LanguagePojo) languageAutocompleteAdapter.getItem(i)).getLanguageName());
                languageAutocomplete.setSelection(languageAutocomplete.getText().length());

                selectedLanguage = (LanguagePojo) languageAutocompleteAdapter.getItem(i);
                if (selectedLanguage != null) {
                    SelectedLanguages(selectedLanguage);
                }
                Log.e("UpdateCandidate ", "onItemSelected: " + selectedLanguage.getLanguageName());
            }
        });

        // The flow layout wraps the language chips onto new rows instead of scrolling them
        // sideways.
        FlowLayoutManager languageLayoutManager = new FlowLayoutManager();
        recyclerViewLanguage.setLayoutManager(languageLayoutManager);

        // Passing this activity as the adapter's DataPass lets a chip removal call back into
        // removeLanguage.
        languageSelectedAdapter = new LanguageSelectedAdapter(this);
        recyclerViewLanguage.setAdapter(languageSelectedAdapter);

        // Same rules as adding a language: an exact, case-sensitive duplicate check against
        // SelectedSkillsArrayList, then append to the list and the chips in that order, save the
        // name through SkillSave, and clear the field in every case.
        addSkill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = skill.getText().toString();
                if (!name.isEmpty()) {
                    String selected = "null";
                    for (int i = 0; i < SelectedSkillsArrayList.size(); i++) {
                        if (SelectedSkillsArrayList.get(i).getSkill().equals(name)) {
                            Log.e("UpdateCandidate", " skill already exist");
                            selected = "exist";
                        }
                    }
                    if (selected.equals("exist")) {
                        Toast.makeText(UpdateCandidate.this, "Selected skill already exist.", Toast.LENGTH_SHORT).show();
                    } else {
                        SkillPojo p = new SkillPojo();
                        p.setSkill(name);
                        SelectedSkillsArrayList.add(p);
                        SelectedSkill(p);
                        AddingNewSkills(name);
                    }

                }
                skill.setText("");
            }
        });

        // Searches on every text change; each reply replaces Skills and rebuilds skillAdapter, so
        // the suggestions shown follow whichever reply arrived last.
        skill.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                skill.setThreshold(1);
                allSkill(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // SkillName is kept here so that SelectedSkills can record it in preferedSkills when the
        // skill is accepted as new.
        skill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {

                skill.setText(Skills.get(i).getSkill());
                skill.setSelection(skill.getText().length());
                selectedSkills = (SkillPojo) skillAdapter.getItem(i);
                SkillPojo b = (SkillPojo) skillAdapter.getItem(i);
                SkillName = b.getSkill();
                Log.e("Post New Job", "" + SkillName);
                if (selectedSkills != null) {
                    SelectedSkills(selectedSkills);
                }
                Log.e("hiii=<", "onItemSelected: " + selectedSkills.getSkill());
            }
        });

        FlowLayoutManager skillLayoutManager = new FlowLayoutManager();
        recyclerViewSkills.setLayoutManager(skillLayoutManager);

        // Passing this activity as the adapter's DataPass lets a chip removal call back into
        // removeItem.
        selectedSkillsAdapter = new SelectedSkillsAdapter(this);
        recyclerViewSkills.setAdapter(selectedSkillsAdapter);

        // Opens a picker starting at today, with today as the latest date it allows, so a future
        // birth date cannot be chosen. The result is written as year-month-day with no zero
        // padding, the month raised by one because the picker counts months from 0, so
        // single-digit months and days stay one digit. getAge then fills the age field or clears
        // both fields.
        dobdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == dobdate) {

                    // Get Current Date
                    Calendar c = Calendar.getInstance();
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    date = c.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog dpd = new DatePickerDialog(UpdateCandidate.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    dobdate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                    getAge(year, monthOfYear, dayOfMonth);
                                }
                            }, year, month, date);
                    dpd.show();
                    dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
                }
            }
        });

        // Reads every field, runs the checks from top to bottom and shows the message of the first
        // one that fails; nothing is sent until all of them pass.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                firstName = fname.getText().toString();
                lastName = lname.getText().toString();
                agestr = age.getText().toString();
                dobstr = dobdate.getText().toString();
                jobstr = jobTitle.getText().toString();
                emailstr = email.getText().toString();
                mobstr = mobileNo.getText().toString();
                final String alternate_no = alternateNo.getText().toString();
                final String landlineNo = landline.getText().toString();
                final String cast = caste.getText().toString();
                final String subCast = subCaste.getText().toString();
                String adhar1 = adhar.getText().toString();
                String pan1 = pan.getText().toString().trim();
                String passport1 = passport.getText().toString();
                final String latitude1 = latitude.getText().toString();
                final String longitude1 = longitude.getText().toString();
                String category1 = category.getSelectedItem().toString();
                Log.e("UpdateCandidate", " categoryFresher " + category1);
                selectedId = radioGroup.getCheckedRadioButtonId();
                Log.e("UpdateCandidate", " selectedIdGender " + selectedId);
                // Null when no gender button is checked, which the gender line further down
                // handles.
                radioButton = findViewById(selectedId);
                String curreAddr = curAddr.getText().toString();
                String pmentAddr = permentAddr.getText().toString();
                String pincod = pincode.getText().toString();
                descstr = description.getText().toString();
                String expectedSal = ExpectedSal.getText().toString();
                String currentSal = CurrentSal.getText().toString();
                String resumeHead = ResumeHead.getText().toString();
                String resumeS = ResumeS.getText().toString();


                // Both matchers are built up front but consulted only when their field is
                // non-empty, so an empty PAN or passport passes.
                Matcher panMatcher = pan_pattern.matcher(pan1);
                Matcher passportMatcher = passportPattern.matcher(passport1);

                if (firstName.isEmpty()) {
                    Toast.makeText(UpdateCandidate.this, "Please enter first name", Toast.LENGTH_SHORT).show();
                } else if (lastName.isEmpty()) {
                    Toast.makeText(UpdateCandidate.this, "Please enter last name", Toast.LENGTH_SHORT).show();
                } else if (dobstr.isEmpty() || dobstr.equals("null")) {
                    Toast.makeText(UpdateCandidate.this, "Please select date of birth", Toast.LENGTH_SHORT).show();
                } else if (curreAddr.isEmpty()) {
                    Toast.makeText(UpdateCandidate.this, "Please enter current address", Toast.LENGTH_SHORT).show();
                } else if (pmentAddr.isEmpty()) {
                    Toast.makeText(UpdateCandidate.this, "Please enter perment address ", Toast.LENGTH_SHORT).show();
                } else if (pincod.isEmpty()) {
                    Toast.makeText(UpdateCandidate.this, "Please enter pincode", Toast.LENGTH_SHORT).show();

                } else if (pincod.length() < 6) {
                    // This branch rejects only lengths below six: "12345" fails here and "123456"
                    // passes on to the next check.
                    Toast.makeText(UpdateCandidate.this, "Please enter 6 digits pincode", Toast.LENGTH_SHORT).show();

                } else if (descstr.isEmpty()) {
                    Toast.makeText(UpdateCandidate.this, "Please enter description", Toast.LENGTH_SHORT).show();
                } else if (!category1.equals("Fresher") && experienceTxt.equals("0") && monthstr.equals("0")) {
                    Toast.makeText(UpdateCandidate.this, "Please select experience", Toast.LENGTH_SHORT).show();
                } else if (expectedSal.isEmpty()) {
                    Toast.makeText(UpdateCandidate.this, "Please enter expected salary", Toast.LENGTH_SHORT).show();
                } else if (!category1.equals("Fresher") && currentSal.isEmpty()) {
                    Toast.makeText(UpdateCandidate.this, "Please enter current salary", Toast.LENGTH_SHORT).show();
                } else if (resumeS.isEmpty()) {
                    Toast.makeText(UpdateCandidate.this, "Please enter resume summery", Toast.LENGTH_SHORT).show();
                } else if (!adhar1.matches(aadhaarPattern) && !adhar1.isEmpty() && adhar1.length() != 12) {
                    Toast.makeText(UpdateCandidate.this, "Please enter valid aadhaar number", Toast.LENGTH_SHORT).show();
                } else if (!panMatcher.matches() && !pan1.isEmpty()) {
                    Toast.makeText(UpdateCandidate.this, "Please enter valid pan number", Toast.LENGTH_SHORT).show();
                } else if (!passportMatcher.matches() && !passport1.isEmpty()) {
                    Toast.makeText(UpdateCandidate.this, "Please enter valid passport number", Toast.LENGTH_SHORT).show();
                } else if (!alternate_no.isEmpty() && alternate_no.length() < 10) {
                    Toast.makeText(UpdateCandidate.this, "Enter valid alternate mobile number", Toast.LENGTH_SHORT).show();
                } else {

                    // The gender sent is the checked button's label text, or "" when none is
                    // checked (a record stored without a gender).
                    gender = radioButton == null ? "" : radioButton.getText().toString();
                    // With years "2" and months "11" this gives "2.11", which the loader later
                    // splits back into positions 2 and 11.
                    finalExperienceStr = experienceTxt + "." + monthstr;

                    ArrayList<String> LanguagesArrayList = new ArrayList<>();
                    LanguagesArrayList.clear();
                    for (int i = 0; i < SelectedLanguageArrayList.size(); i++) {
                        LanguagesArrayList.add(SelectedLanguageArrayList.get(i).getLanguageName());
                    }
                    Log.d("UpdateCandidate", "LanguagesArrayList1: " + LanguagesArrayList.toString());

                    // List.toString gives "[Hindi, English]", and dropping the brackets leaves
                    // "Hindi, English": names separated by a comma and a space. Any bracket inside
                    // a name is dropped too, and an empty selection gives "". The loader splits
                    // the stored text on the comma and the spaces after it.
                    selectedLang = LanguagesArrayList.toString().replace("[", "").replace("]", "");


                    // Skill Object
                    ArrayList<String> SkillsArrayList = new ArrayList<>();
                    SkillsArrayList.clear();
                    for (int i = 0; i < SelectedSkillsArrayList.size(); i++) {
                        SkillsArrayList.add(SelectedSkillsArrayList.get(i).getSkill());
                    }
                    Log.d("PostNewJob", "SkillsArrayList1: " + SkillsArrayList.toString());

                    skill_str = SkillsArrayList.toString().replace("[", "").replace("]", "");



                    // With the city field empty, city id "0" and area id 0 are sent. Otherwise the
                    // city id is read from the "CITYID" preferences, where the load stores the
                    // saved city and the city item click the picked one, and "s" is sent if
                    // nothing was ever stored there. These preferences persist across launches of
                    // the app.
                    if (addCity.getText().toString().isEmpty()) {
                        CitySelectedId = "0";
                        AreaSelectedId = 0;
                    } else {
                        SharedPreferences sharedPreferences = getSharedPreferences("CITYID", MODE_PRIVATE);
                        CitySelectedId = sharedPreferences.getString("cityid", "s");
                    }

                    // The four requests are queued back to back without waiting for each other, so
                    // they can finish in any order. Only the UpdateCandidate2 reply can open the
                    // follow-up dialog; the others only log, apart from the toast editLocation
                    // shows for an empty reply.
                    WebApi_UpdateCandidate(CandidateId, firstName, lastName, gender, dobstr, agestr, jobstr, descstr, emailstr, mobstr);
                    editLocation(CandidateId, StateSelectedId, CitySelectedId, AreaSelectedId, pincode.getText().toString(), pmentAddr);

                    String coverletter = coverLetter.getText().toString();
                    addCoverletter(coverletter);

                    Log.e("ExperienceCalc1:", "" + finalExperienceStr);

                    // Besides the checked text fields, this sends the category id, the selected
                    // marital status text, the qualification and course ids, the handicap text,
                    // the experience as years.months, and the comma-joined language and skill
                    // names.
                    WebApi_UpdateCandidate2(CandidateId, curreAddr, currentSal, expectedSal, alternate_no,
                            landlineNo, cast, subCast, adhar1, pan1, passport1, resumeHead, resumeS,
                            latitude1, longitude1, categoryIdFinal, selectedLang, selectedMaritalStatus,
                            handicapTemp, selectedQualificationId, finalExperienceStr, selectedCourseId, skill_str);

                }
            }
        });

        btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The adapter is built from arrayListautoState, so the position indexes that list. The
        // listener also runs for selections made in code, so when state() restores the stored
        // state, StateSelectedId takes that state's id.
        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AutoStateDetails c = arrayListautoState.get(position);
                StateSelectedId = c.getStateid();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Every change starts a city search. When the field becomes empty, the city and area ids
        // fall back to "0" and 0 and the area list is requested for city "0".
        addCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (addCity.getText().toString().isEmpty()) {
                    CitySelectedId = "0";
                    AreaSelectedId = 0;
                    allArea(CitySelectedId);
                }
                addCity.setThreshold(1);
                CityGetByAll(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Stores the picked city's id in the "CITYID" preferences, which the submit handler reads
        // back. An id of "null", "" or "0" is stored as "" and hides the area row; a real id shows
        // the row and loads that city's areas as long as the suggestion list is not empty.
        addCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                addCity.setText(arrayListAutoCity.get(i).getCityName());
                addCity.setSelection(addCity.getText().length());
                if (addCity.length() == 0) {
                    areaHide.setVisibility(View.GONE);
                }

                AutoCityDetails c = autoCityAdapter.getItem(i);
                CitySelectedId = c.getCityId();

                Log.e("Update Employer", "CitySelectedId  " + CitySelectedId);
                if (CitySelectedId.equals("null") || CitySelectedId.isEmpty() || CitySelectedId.equals("0")) {
                    CitySelectedId = "";
                    areaHide.setVisibility(View.GONE);
                }
                else {
                    if (arrayListAutoCity.isEmpty()) {
                        areaHide.setVisibility(View.GONE);
                    } else {
                        areaHide.setVisibility(View.VISIBLE);
                        allArea(CitySelectedId);
                    }
                }

                // apply() writes the preference asynchronously, but the in-memory value is visible
                // at once, so a submit right after the click already reads the new id.
                SharedPreferences sharedPreference = getSharedPreferences("CITYID", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreference.edit();
                editor.putString("cityid", CitySelectedId);
                editor.apply();

                Log.e("cityidchanges ", "cityid:::" + CitySelectedId);
            }
        });


        // The adapter is built from districtArrayList, so the position indexes that list and
        // DistrictSelectedId gets that district's id.
        district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String txt = district.getSelectedItem().toString(); // Not Required
                District c = districtArrayList.get(position);
                DistrictSelectedId = c.getDistId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The selected area's string id is parsed into AreaSelectedId, which editLocation sends;
        // an empty id leaves the previous value, such as 0 after the city field was cleared.
        areaallcand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Area s = (Area) areaallcand.getSelectedItem();
                String Id = s.getAreaId();

                if (!Id.equals(null) && !Id.equals("")) {
                    AreaSelectedId = Integer.parseInt(Id);
                }
                Log.e("Update Employer", "AreaSelectedId: " + AreaSelectedId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(UpdateCandidate.this, "nothing selected :", Toast.LENGTH_SHORT).show();
            }
        });

        // The qualification list is requested here and again by the loader when a qualification is
        // stored; the listener reads the id at the spinner position from arrylistQuali, which
        // backs the adapter.
        allQulification();
        qualifi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectedQualificationId = qualifi.getSelectedItem().toString(); // Not Required
                Qualification qualification = arrylistQuali.get(position);
                selectedQualificationId = qualification.getQualiId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Selecting the "Fresher" category hides the experience and current salary rows, matching
        // the submit checks that skip those fields for that category; any other category shows
        // them again.
        allCategory();
        category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedCategory = category.getSelectedItem().toString();
                CategoryAll categoryItem = ArryListcategory.get(position);
                categoryIdFinal = categoryItem.getCategoryId();

                if (categoryItem.getCategoryName().equals("Fresher")) {
                    experienceLayout.setVisibility(View.GONE);
                    currentSalaryLayout.setVisibility(View.GONE);
                } else {
                    experienceLayout.setVisibility(View.VISIBLE);
                    currentSalaryLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The candidate reply fills the Temp fields and re-requests the lookups it needs, while
        // the state and district lists are also requested here; because both paths end in the
        // adapter setters, the stored state and district are restored whichever reply arrives
        // first.
        GetCandidateById(CandidateId);
        GetStateAll();
        allDistrict();
        // Appends the four marital status entries to maritalStatuses, so this must run once per
        // activity; a second call would list every entry twice.
        initCustomSpinnerMaritalstatus();
        // The two experience spinners are looked up and filled inside these calls, which happens
        // before the loader's reply can select the stored years and months.
        allExperienceYear();
        allExperienceMonth();
        // Before the load, handicapTemp is "" and genderTemp is "null", so these two calls change
        // nothing now; the loader calls them again with the stored values.
        handicapFun();
        genderFun();

        // The switch stores the text "true" or "false" in handicapTemp, which the submit handler
        // sends as the Handicap parameter.
        switch_btn.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(LabeledSwitch labeledSwitch, boolean isOn) {
                if (isOn) {
                    handicapTemp = "true";

                } else {
                    handicapTemp = "false";
                }
            }
        });

        // The map row is hidden while the switch reads on and shown while it reads off.
        btn_switcLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_switcLocation.isOn()) {
                    mapLayout.setVisibility(View.GONE);
                } else {
                    mapLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * When neither fine nor coarse location is granted, asks for fine location only and returns;
     * the answer arrives in onRequestPermissionsResult. With permission, the last known location
     * may be null, and then nothing happens; otherwise it is stored and the map is requested
     * again, so onMapReady runs a second time with currentLocation set.
     */
    private void fetchLastLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
            return;
        }

        Task<Location> task = fusedLocationProviderClient.getLastLocation();

        task.addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    currentLocation = location;
                    Log.e("TestMapActivity", "currentLocation: " + currentLocation.toString());
                    MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.mapFragment);
                    mapFragment.getMapAsync(UpdateCandidate.this);
                }
            }
        });
    }

    /**
     * Ties the permission request to the matching case in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 101;
    FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Set only by the last-location success callback; onMapReady uses it to center the map, add
     * the current-location marker and attach the camera-idle listener.
     */
    Location currentLocation;


    /**
     * The name goes into the query encoded. The response is only logged, so a
     * failed save leaves the language chosen locally anyway.
     */
    private void AddingNewLanguages(String name) {
        String urlLanguageSave = "https://careers.example/api/LanguageSave?" +
                "Name=" + Uri.encode(name);
        urlLanguageSave = urlLanguageSave.replaceAll(" ", "%20");
        Log.e("UpdateCandidate", "LanguageSaveUrl: " + urlLanguageSave);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlLanguageSave, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("UpdateCandidate", "LanguageSaveResponse:" + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("UpdateCandidate", "error:" + error.getMessage());
            }
        });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }

    /**
     * The name goes into the query encoded. The response is only logged, so a
     * failed save leaves the skill chosen locally anyway.
     */
    private void AddingNewSkills(String name) {
        String urlSkillSave = "https://careers.example/api/SkillSave?" +
                "Name=" + Uri.encode(name);
        urlSkillSave = urlSkillSave.replaceAll(" ", "%20");
        Log.e("UpdateCandidate", "SkillSaveUrl: " + urlSkillSave);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlSkillSave, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("UpdateCandidate", "SkillSaveResponse:" + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("UpdateCandidate", "error:" + error.getMessage());
            }
        });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }

    /**
     * Adds only the chip; the add-skill click has already appended the skill to
     * SelectedSkillsArrayList, so both stay in the same order for removeItem.
     */
    private void SelectedSkill(SkillPojo selectedSkills) {
        selectedSkillsAdapter.addItem(selectedSkills);
        selectedSkillsAdapter.notifyDataSetChanged();
    }

    /**
     * Adds only the chip; the caller has already appended the language to
     * SelectedLanguageArrayList. removeLanguage deletes from that list by position, so both must
     * receive the same items in the same order.
     */
    private void SelectedLanguage(LanguagePojo selectedLanguage) {
        languageSelectedAdapter.addItem(selectedLanguage);
        languageSelectedAdapter.notifyDataSetChanged();
    }

    /**
     * Uses an exact, case-sensitive comparison; selectedName ends up equal to name when any chosen
     * language matches. On success the chip and SelectedLanguageArrayList grow together, keeping
     * removeLanguage's positions valid.
     */
    private void SelectedLanguages(LanguagePojo selectedLanguage) {
        Log.e("UpdateCandidate", "selectedLanguage " + selectedLanguage);
        String name = selectedLanguage.getLanguageName();
        String selectedName = "null", selectedArrayName = "null";
        for (int i = 0; i < SelectedLanguageArrayList.size(); i++) {
            selectedArrayName = SelectedLanguageArrayList.get(i).getLanguageName();
            if (selectedArrayName.equals(name)) {
                selectedName = selectedArrayName;
            }
        }
        Log.e("UpdateCandidate", "selectedName " + name + " selectedArrayName " + selectedArrayName);
        if (selectedLanguage == null) {
            Toast.makeText(this, "Please enter a language", Toast.LENGTH_SHORT).show();
        } else if (selectedName.equals(name)) {
            Toast.makeText(this, "Please select different language", Toast.LENGTH_SHORT).show();
            languageAutocomplete.setText("");
        } else {
            languageSelectedAdapter.addItem(selectedLanguage);
            languageSelectedAdapter.notifyDataSetChanged();
            SelectedLanguageArrayList.add(selectedLanguage);
            Log.e("UpdateCandidate", "preferedLanguageArrayList " + SelectedLanguageArrayList);
            languageAutocomplete.setText("");
        }
    }

    /**
     * A reply row missing "LanguageId" or "Name" throws before it is added, so that row is skipped
     * while the rest load. The finished list replaces the suggestion adapter through
     * LanguageFunction.
     */
    private void WebApi_LanguageGetBySearch(CharSequence name) {
        String urlnew = "https://careers.example/api/LanguageGetBySearch/?" +
                "Name=" + Uri.encode(String.valueOf(name));
        urlnew = urlnew.replaceAll(" ", "%20");
        Log.e("UpdateCandidate ", "output " + urlnew);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(urlnew, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                LanguageArrayList.clear();
                Log.e("UpdateCandidate ", "ResponseLanguage all " + response.length());
                Log.e("UpdateCandidate ", "ResponseLanguage all " + response.toString());
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = response.getJSONObject(i);
                        languagePojo = new LanguagePojo();
                        languagePojo.setLanguageId(jsonObject.getString("LanguageId"));
                        languagePojo.setLanguageName(jsonObject.getString("Name"));
                        LanguageArrayList.add(languagePojo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.e("UpdateCandidate", " LanguageArrayList: " + LanguageArrayList);
                LanguageFunction();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("postnewjob", "error" + error.getMessage());
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    /**
     * A new adapter is built for each reply because the list behind it was cleared and refilled.
     */
    private void LanguageFunction() {
        languageAutocompleteAdapter = new LanguageAutocompleteAdapter(UpdateCandidate.this, LanguageArrayList);
        languageAutocomplete.setAdapter(languageAutocompleteAdapter);
    }

    /**
     * The map fragment comes from the layout, and getMapAsync calls onMapReady once the map is
     * ready.
     */
    private void initMap() {
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.mapFragment);
        mapFragment.getMapAsync(this);
    }

    /**
     * Returns true only for SUCCESS. A status the user can resolve shows Play services' own error
     * dialog, and any other status shows a toast; both return false, so onCreate skips initMap.
     */
    private boolean googleServicesAvailable() {

        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int isAvailable = api.isGooglePlayServicesAvailable(this);
        if (isAvailable == ConnectionResult.SUCCESS)
            return true;
        else if (api.isUserResolvableError(isAvailable)) {
            Dialog dialog = api.getErrorDialog(this, isAvailable, 0);
            dialog.show();
        } else {
            Toast.makeText(this, "Cant connect to play services", Toast.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * Compares names exactly. If no chosen skill matches, the chip, SelectedSkillsArrayList and
     * preferedSkills all grow, chip and list in step for removeItem; a match only shows a toast.
     * The field is cleared either way.
     */
    private void SelectedSkills(SkillPojo selectedSkills) {
        Log.e("UpdateCandidate", "onClick bt: Skill list " + Skills.toString());
        Log.e("UpdateCandidate", "onClick: selected Skill list " + SelectedSkillsArrayList.toString());
        Log.e("UpdateCandidate", "selected Skill" + selectedSkills);
        String name = selectedSkills.getSkill();
        String selectedName = "null", selectedArrayName = "null";
        for (int i = 0; i < SelectedSkillsArrayList.size(); i++) {
            selectedArrayName = SelectedSkillsArrayList.get(i).getSkill();
            if (selectedArrayName.equals(name)) {
                selectedName = selectedArrayName;
            }
        }
        Log.e("UpdateCandidate", "selectedName " + name + " selectedArrayName " + selectedArrayName);
        if (selectedSkills == null) {
            Toast.makeText(this, "Please enter a Skill", Toast.LENGTH_SHORT).show();
        } else if (selectedName.equals(name)) {
            Toast.makeText(this, "Please select different skill", Toast.LENGTH_SHORT).show();
            skill.setText("");
        } else {
            selectedSkillsAdapter.addItem(selectedSkills);
            selectedSkillsAdapter.notifyDataSetChanged();
            SelectedSkillsArrayList.add(selectedSkills);
            preferedSkills.add(SkillName);
            Log.e("UpdateCandidate", "preferedSkill " + preferedSkills);
            Log.e("UpdateCandidate", "preferedSkillArrayList " + SelectedSkillsArrayList);
            skill.setText("");
        }
    }

    /**
     * Used by the loader, which has already appended the skill to SelectedSkillsArrayList, so only
     * the chip is added here.
     */
    private void SelectedSkillsGet(SkillPojo selectedSkills) {
        selectedSkillsAdapter.addItem(selectedSkills);
        selectedSkillsAdapter.notifyDataSetChanged();
    }

    /**
     * Comma-and-space joined skill names, built in the submit handler and sent as the Skills
     * parameter.
     */
    String skill_str;

    /**
     * Replaces Skills with the reply's rows, skipping any row that lacks "SkillId" or "Name", then
     * rebuilds the suggestion adapter; a failed request is only logged and keeps the previous
     * suggestions.
     */
    private void allSkill(CharSequence name) {
        String urlnew = "https://careers.example/api/SkillGetBySearch/?" +
                "Name=" + Uri.encode(String.valueOf(name));
        urlnew = urlnew.replaceAll(" ", "%20");
        Log.e("output", "" + urlnew);

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(urlnew, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Skills.clear();
                Log.e("Response city all", "" + response.length());
                Log.e("Response city all8", "" + response.toString());
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = response.getJSONObject(i);
                        sk = new SkillPojo();
                        sk.setSkillID(jsonObject.getString("SkillId"));
                        sk.setSkill(jsonObject.getString("Name"));
                        Skills.add(sk);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.e("City all", "" + Skills);
                setSkillAdapter();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("postnewjob", "error" + error.getMessage());
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    /**
     * A fresh adapter per reply, since Skills was cleared and refilled behind it.
     */
    private void setSkillAdapter() {
        skillAdapter = new SkillsAutoCompleteAdapter(UpdateCandidate.this, Skills);
        skill.setAdapter(skillAdapter);
    }

    /**
     * Uses a lowercase "name" parameter, unlike the other searches. Each row's id is kept with its
     * name so the item click can set selectedCourseId. A failed request is ignored, so the
     * previous suggestions stay.
     */
    private void Api_GetCourseGetBySearch(CharSequence query) {
        String url = "https://careers.example/api/CourseGetBySearch?" +
                "name=" + Uri.encode(String.valueOf(query));
        url = url.replaceAll(" ", "%20");
        Log.e("urlSearchCourse", "course:url" + url);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {
                coursesarraylist.clear();
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = response.getJSONObject(i);
                        Log.e("output", "" + jsonObject.toString());
                        Courses courses = new Courses();
                        String res = jsonObject.getString("CourseName");
                        String id = jsonObject.getString("CourseId");
                        courses.setCourseName(res);
                        courses.setCourseId(id);

                        coursesarraylist.add(courses);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                function_course_adapter();
                Log.e("StateAll", "" + response.toString());

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    /**
     * The course item click reads the chosen course back from this adapter, so it must be the one
     * currently attached to the field.
     */
    private void function_course_adapter() {
        courseNewAdapter = new CourseNewAdapter(UpdateCandidate.this, coursesarraylist);
        courseAutotext.setAdapter(courseNewAdapter);
    }

    private void dialogCourse() {

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.course_listitem);
        courseList = dialog.findViewById(R.id.courselistview);
        course = dialog.findViewById(R.id.searchCourse);
        Button btn = dialog.findViewById(R.id.btnOk);
        course.setQueryHint("Search course");

        course.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return true;
            }
        });

        courseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        dialog.show();
    }


    private void languageDialogboxDynamic() {

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.language_listitem);
        languageList = dialog.findViewById(R.id.langlistview);
        Button btn = dialog.findViewById(R.id.btnOk);
        GetLanguageAll();

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(UpdateCandidate.this);
                Gson gson = new Gson();
                String json = sharedPreferences.getString("StringLang", "");
                if (!json.equals("") && !json.equals("null")) {
                    Type type = new TypeToken<List<String>>(){}.getType();
                    List<String> listLanguage = gson.fromJson(json, type);
                    TextUtils.join(",", listLanguage);

                    dialog.dismiss();
                }
            }
        });

        dialog.show();

    }

    /**
     * Each text value is encoded with Uri.encode and put in the query string of a POST with no
     * body; the candidate id goes in as a plain number. The reply decides whether the follow-up
     * dialog opens.
     */
    private void WebApi_UpdateCandidate2(int id, String currentAddr, String currentSal, String expectedSal,
                                         String alternateMob, String landlineNo, String cast, String subCast,
                                         String adharNo, String panNo, String passportNo, String resumeHeading,
                                         String resumeSummery, String lati, String longi, String categoryId,
                                         String languages, String marital, String handicap, String qualificationId,
                                         String exp, String courseId, String skills) {

        String urlupdate2 = "https://careers.example/api/UpdateCandidate2/?" +
                "CandidateId=" + id +
                "&CurrentAddr=" + Uri.encode(currentAddr) +
                "&CurrentSal=" + Uri.encode(currentSal) +
                "&ExpectedSal=" + Uri.encode(expectedSal) +
                "&AlternateMobNo=" + Uri.encode(alternateMob) +
                "&Landline=" + Uri.encode(landlineNo) +
                "&Caste=" + Uri.encode(cast) +
                "&SubCaste=" + Uri.encode(subCast) +
                "&Adhar=" + Uri.encode(adharNo) +
                "&PAN=" + Uri.encode(panNo) +
                "&Passport=" + Uri.encode(passportNo) +
                "&ResumeHeading=" + Uri.encode(resumeHeading) +
                "&ResumeSummery=" + Uri.encode(resumeSummery) +
                "&Latitude=" + Uri.encode(lati) +
                "&Longitude=" + Uri.encode(longi) +
                "&CandCategoryId=" + Uri.encode(categoryId) +
                "&Languages=" + Uri.encode(languages) +
                "&MaritalStatus=" + Uri.encode(marital) +
                "&Handicap=" + Uri.encode(handicap) +
                "&QualificationId=" + Uri.encode(qualificationId) +
                "&Experience=" + Uri.encode(exp) +
                "&CourseId=" + Uri.encode(courseId) +
                "&Skills=" + Uri.encode(skills);

        // The values are encoded, so a "&" or "#" in typed text cannot cut the query.
        urlupdate2 = urlupdate2.replaceAll(" ", "%20");

        Log.e("UpdateCandidate", "UrlUpdatecandidate2::" + urlupdate2);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlupdate2, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The body must equal the text Update Successfully including its surrounding
                // double quotes; any other body, or a failure, is only logged and the user sees no
                // message.
                if (response.equals("\"Update Successfully\"")) {
                    Log.e("response", "update2:" + response);
                    alertDialogBuyPlan();
                }
                Log.e("UpdateCandidate", "UpdateCandidate2:" + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("UpdateCandidate", "error:" + error.getMessage());
            }
        });

        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }

    /**
     * Offered after a successful UpdateCandidate2 reply. "Yes" opens the plan screen with the
     * candidate id, the first name as typed, and the email and mobile number as loaded; "No" opens
     * the main navigation with a toast. Neither choice finishes this activity.
     */
    private void alertDialogBuyPlan() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Alert!");
        alertDialog.setMessage("Do you want to purchase plan? ");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(UpdateCandidate.this, RegPlanPaperCandidateActivity.class);
                intent.putExtra("CandidateId", CandidateId);
                intent.putExtra("firstname", firstName);
                intent.putExtra("email", emailId1);
                intent.putExtra("mobileNo", mob1);
                startActivity(intent);
            }
        });
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(UpdateCandidate.this, CareerCenterMainNavigation.class));
                Toast.makeText(UpdateCandidate.this, "Data update successfully", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        alertDialog.create().show();
    }

    /**
     * Creates the request queue and binds the views from the layout; every listener and request
     * set up in onCreate uses these fields, so this has to run first.
     */
    private void init_variables() {
        queue = Volley.newRequestQueue(UpdateCandidate.this);
        checkbox_address = findViewById(R.id.checkboxAddress);

        fname = findViewById(R.id.editName);
        lname = findViewById(R.id.editLastname);
        age = findViewById(R.id.editAge);
        dobdate = findViewById(R.id.dob);
        btnUpdate = findViewById(R.id.BtncandidateUpdate);
        radioGroup = findViewById(R.id.rgroup);
        // Starts with no gender checked; genderFun checks one once the stored gender has loaded.
        radioGroup.clearCheck();
        courseAutotext = findViewById(R.id.courseAutocomplete);
        state = findViewById(R.id.stateId);
        addCity = findViewById(R.id.cityId);
        areaallcand = findViewById(R.id.areaId);
        citycand = findViewById(R.id.city_all);
        district = findViewById(R.id.district);
        qualifi = findViewById(R.id.qualification);
        male = findViewById(R.id.radio_male);
        female = findViewById(R.id.radio_female);
        other = findViewById(R.id.other);
        curAddr = findViewById(R.id.currentAddress);
        permentAddr = findViewById(R.id.permentAddress);
        pincode = findViewById(R.id.pincode);
        mobileNo = findViewById(R.id.mobile);
        alternateNo = findViewById(R.id.alternetMobNo);
        landline = findViewById(R.id.landline);
        email = findViewById(R.id.email);
        caste = findViewById(R.id.caste);
        subCaste = findViewById(R.id.subcaste);
        jobTitle = findViewById(R.id.JobTitle);
        description = findViewById(R.id.Description);
        adhar = findViewById(R.id.Adhar);
        pan = findViewById(R.id.PAN);
        maritalStatus = findViewById(R.id.maritalStatus);

        passport = findViewById(R.id.Passport);
        handicaped = findViewById(R.id.Handicap);
        ExpectedSal = findViewById(R.id.ExpectedSalary);
        CurrentSal = findViewById(R.id.CurrentSalary);
        ResumeHead = findViewById(R.id.ResumeHeading);
        ResumeS = findViewById(R.id.ResumeSummery);
        coverLetter = findViewById(R.id.CoverLetter);
        category = findViewById(R.id.spinCategory);
        areaHide = findViewById(R.id.areaAddVisibility);
        experienceLayout = findViewById(R.id.experienceLayout);
        currentSalaryLayout = findViewById(R.id.currentSalaryLayout);
        switch_btn = findViewById(R.id.btn_switch);

        btnLocation = findViewById(R.id.btnLocation);
        pinButton = findViewById(R.id.pin);
        latitude = findViewById(R.id.latitude);
        longitude = findViewById(R.id.longitude);
        btn_switcLocation = findViewById(R.id.btn_switcLocation);
        mapLayout = findViewById(R.id.mapLayout);
        btnSaveLocation = findViewById(R.id.btnSaveLocation);
        skill = findViewById(R.id.skill);
        recyclerViewSkills = findViewById(R.id.recyclerViewSkills);
        recyclerViewLanguage = findViewById(R.id.recyclerViewLanguage);
        languageAutocomplete = findViewById(R.id.languageAutocomplete);
        addLanguage = findViewById(R.id.addLanguage);
        addSkill = findViewById(R.id.addSkill);
    }


    /**
     * Sends the cover letter on its own for CandidateId, encoded in the query string; the reply is
     * only logged.
     */
    private void addCoverletter(String Coverletter) {

        String url = "https://careers.example/api/CandCoverLetterUpdate?" +
                "CandidateId=" + CandidateId +
                "&CoverLetter=" + Uri.encode(Coverletter);

        url = url.replaceAll(" ", "%20");

        Log.e("msg", "" + url);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: " + response);
                if (response.equals("\"Update Successfully\"")) {
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "onErrorResponse: " + error);
            }
        });

        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }

    /**
     * Sent as AreaId; 0 until an area is selected, and reset to 0 when the city field is emptied
     * or a submit finds it empty.
     */
    int AreaSelectedId;

    /**
     * StateId and CityId go in as encoded strings while AreaId goes in as a plain number. An empty
     * reply shows "No response"; any other reply is only logged.
     */
    private void editLocation(int candidateid, String stateid, String cityid, int areaid, String pincode, String paddr) {

        Log.e("edit", "selected " + cityid);
        String url = "https://careers.example/api/UpdateCandidate1?" +
                "CandidateId=" + candidateid +
                "&StateId=" + Uri.encode(stateid) +
                "&CityId=" + Uri.encode(cityid) +
                "&AreaId=" + areaid +
                "&Pincode=" + Uri.encode(pincode) +
                "&PermanentAddr=" + Uri.encode(paddr);

        url = url.replaceAll(" ", "%20");
        Log.e("locationurl1:", "" + url);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response.length() == 0) {
                    Toast.makeText(UpdateCandidate.this, "No response", Toast.LENGTH_SHORT).show();
                }
                Log.e("response in", "location:" + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                    }
                };
                int DELAY = 5000;
                handler.postDelayed(runnable, DELAY);
            }
        });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }


    private void WebApi_UpdateCandidate(int id, String fnm, String lnm, String gender, String dob, String age, String jobT,
                                        String about, String email, String mob) {

        String urlupdateaccount = "https://careers.example/api/UpdateCandidate/?" +
                "CandidateId=" + id +
                "&FirstName=" + Uri.encode(fnm) +
                "&LastName=" + Uri.encode(lnm) +
                "&Gender=" + Uri.encode(gender) +
                "&DOB=" + Uri.encode(dob) +
                "&Age=" + Uri.encode(age) +
                "&JobTitle=" + Uri.encode(jobT) +
                "&Description=" + Uri.encode(about) +
                "&EmailId=" + Uri.encode(email) +
                "&MobileNo=" + Uri.encode(mob);

        urlupdateaccount = urlupdateaccount.replaceAll(" ", "%20");

        Log.e("UpdateCandidate", "Url1:" + urlupdateaccount);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlupdateaccount, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("UpdateCandidate", "UpdateCandidate1:" + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("UpdateCandidate", "error:" + error.getMessage());

            }
        });

        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }

    /**
     * Shows a progress dialog and requests the candidate by id; the dialog is dismissed on reply
     * or on error. The reply is an array and each element is applied in turn, so a second element
     * would overwrite the fields and append its languages and skills again.
     */
    private void GetCandidateById(int CandidateId) {

        loading = ProgressDialog.show(UpdateCandidate.this, "Please wait", "loading", false);

        String url = "https://careers.example/api/CandidateGetById/" + CandidateId;
        Log.e("candidateurlis:", "url" + url);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {
                loading.dismiss();

                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = response.getJSONObject(i);

                        // A "null" city name clears the city field and drops the area name, and a
                        // "null" city id becomes "0" together with the area id. A stored city is
                        // shown and its id stored for the submit (else another candidate's city,
                        // or none, would be sent), with or without an area. The area row is shown
                        // only when an area name is stored; that branch also loads the areas so
                        // AllAreas can select areaId.
                        cityTempId = jsonObject.getString("CityId");
                        cityTemp = jsonObject.getString("CityName");
                        areaId = jsonObject.getString("AreaId");
                        areaTemp = jsonObject.getString("AreaName");
                        if (cityTemp.equals("null")) {
                            addCity.setText("");
                            areaTemp = "";
                        }
                        if (cityTempId.equals("null")) {
                            cityTempId = "0";
                            areaId = "0";
                        }
                        if (areaTemp.isEmpty() || areaTemp.equals("null")) {
                            areaTemp = "";
                            if (!cityTemp.equals("null")) {
                                addCity.setText(cityTemp);
                                getSharedPreferences("CITYID", MODE_PRIVATE).edit().putString("cityid", cityTempId).apply();
                            }
                        } else {
                            addCity.setText(cityTemp);
                            addCity.setSelection(addCity.getText().length());
                            getSharedPreferences("CITYID", MODE_PRIVATE).edit().putString("cityid", cityTempId).apply();
                            areaHide.setVisibility(View.VISIBLE);
                            allArea(cityTempId);
                        }

                        // The district list is re-requested only when both a district name and an
                        // id are stored, so DistrictAllAdapter can select districtIdTemp.
                        districtTemp = jsonObject.getString("DistrictName");
                        districtIdTemp = jsonObject.getString("DistrictId");
                        if (districtTemp.equals("null") || districtTemp.isEmpty()) {
                            districtTemp = "";
                        } else {
                            if (districtIdTemp.equals("null") || districtIdTemp.isEmpty()) {
                                districtIdTemp = "";
                            } else {
                                allDistrict();
                            }
                        }

                        // The stored course id goes straight into selectedCourseId, so it is sent
                        // back unchanged unless a course suggestion is picked.
                        selectedCourseId = jsonObject.getString("CourseId");
                        coursetemp = jsonObject.getString("CourseName");
                        if (coursetemp.equals("null") || coursetemp.isEmpty()) {
                            coursetemp = "";
                        } else {
                            courseAutotext.setText(coursetemp);
                            courseAutotext.setSelection(edtCourse.getText().length());
                        }
                        if (selectedCourseId.equals("null") || selectedCourseId.isEmpty()) {
                            selectedCourseId = "";
                        }
                        // A stored qualification name triggers a second list request so
                        // Qualification_candidate can select qualifiTempId; a "null" or empty id
                        // becomes "" and leaves the spinner on its first entry.
                        qualifiTempId = jsonObject.getString("QualificationId");
                        Qualificationtemp = jsonObject.getString("QualificationName");
                        if (qualifiTempId.equals("null") || qualifiTempId.isEmpty()) {
                            qualifiTempId = "";
                        }
                        if (Qualificationtemp.equals("null") || Qualificationtemp.isEmpty()) {
                            Qualificationtemp = "";
                        } else {
                            allQulification();
                        }

                        // Category
                        categoryIdTemp = jsonObject.getString("CandCategoryId");
                        categoryTemp = jsonObject.getString("CandCategoryName");
                        // Same pattern as districts: the category list is re-requested only when
                        // both name and id are stored, and CategoryAdapter is also called at the
                        // end of this reply, so the stored category is applied even if the list
                        // arrived first.
                        if (categoryTemp.equals("null") || categoryTemp.isEmpty()) {
                            categoryTemp = "";
                        } else {
                            if (categoryIdTemp.equals("null") || categoryIdTemp.isEmpty()) {
                                categoryIdTemp = "";
                            } else {
                                allCategory();
                            }
                        }

                        // A stored state with an id re-requests the state list so state() can
                        // select stateTempId.
                        stateTempId = jsonObject.getString("StateId");
                        stateTemp = jsonObject.getString("StateName");
                        if (stateTemp.equals("null")) {
                            stateTemp = "";
                        } else {
                            if (stateTempId.equals("null") || stateTempId.isEmpty()) {
                                stateTempId = "";
                            } else {
                                GetStateAll();
                            }
                        }
                        //experience, exp_month
                        expYearTemp = jsonObject.getString("Experience");
                        if (expYearTemp.equals("null") || expYearTemp.isEmpty()) {
                            expYearTemp = "";
                        } else {
                            // A stored "12.4" gives "12" and "4", selecting positions 12 and 4;
                            // the spinner listeners then set experienceTxt and monthstr to those
                            // texts.
                            String Experience_year = expYearTemp.substring(0, expYearTemp.lastIndexOf("."));
                            experience.setSelection(Integer.parseInt(Experience_year));
                            String Experience_month = expYearTemp.substring(expYearTemp.lastIndexOf(".") + 1);
                            exp_month.setSelection(Integer.parseInt(Experience_month));
                            Log.e("UpdateCandidate", "Experience: " + Experience_year + " " + Experience_month + " " + experience);
                        }

                        name1 = jsonObject.getString("FirstName");
                        lastName1 = jsonObject.getString("LastName");
                        emailId1 = jsonObject.getString("EmailId");
                        mob1 = jsonObject.getString("MobileNo");
                        perAddress1 = jsonObject.getString("PermanentAddr");
                        pin1 = jsonObject.getString("Pincode");
                        dateOfBirth1 = jsonObject.getString("DOB");
                        cAddress1 = jsonObject.getString("CurrentAddr");
                        cLetter1 = jsonObject.getString("CoverLetter");
                        adhar1 = jsonObject.getString("Adhar");
                        pan1 = jsonObject.getString("PAN");
                        passport1 = jsonObject.getString("Passport");
                        age1 = jsonObject.getString("Age");
                        caste1 = jsonObject.getString("Caste");
                        subcast1 = jsonObject.getString("SubCaste");
                        jobTitle1 = jsonObject.getString("JobTitle");
                        description1 = jsonObject.getString("Description");
                        resumeheading1 = jsonObject.getString("ResumeHeading");
                        resumeSummey1 = jsonObject.getString("ResumeSummery");

                        // The split is on the comma and the spaces after it, so pieces do not
                        // start with a space. Each piece goes to both
                        // SelectedLanguageArrayList and the chip adapter in the same order, with
                        // no duplicate check.
                        String languages = jsonObject.getString("Languages");
                        if (languages.equals("null") || languages.isEmpty()) {
                            languageAutocomplete.setText("");
                        } else {
                            String delims = ",\\s*";
                            String[] tokens = languages.split(delims);
                            List<String> languageNames = new ArrayList<String>(Arrays.asList(tokens));

                            for (int k = 0; k < languageNames.size(); k++) {
                                LanguagePojo p = new LanguagePojo();
                                String languageName = String.valueOf(languageNames.get(k));
                                Log.e("list", "122" + languageNames.toString());

                                p.setLanguageName(languageName);
                                SelectedLanguageArrayList.add(p);
                                languageAutocomplete.setText("");
                                SelectedLanguagesGet(p);
                            }
                        }

                        // The split is on the comma and the spaces after it, as for languages.
                        // Each piece goes to both SelectedSkillsArrayList and the chip
                        // adapter in the same order, with no duplicate check.
                        String skills = jsonObject.getString("Skills");
                        if (skills.equals("null") || skills.isEmpty()) {
                            skill.setText("");
                        } else {
                            String delims = ",\\s*";
                            String[] tokens = skills.split(delims);
                            List<String> skillNames = new ArrayList<String>(Arrays.asList(tokens));
                            for (int k = 0; k < skillNames.size(); k++) {
                                SkillPojo selectedSkills = new SkillPojo();
                                String skillName = String.valueOf(skillNames.get(k));
                                Log.e("list", "122" + skillNames.toString());

                                selectedSkills.setSkill(skillName);
                                SelectedSkillsArrayList.add(selectedSkills);
                                skill.setText("");
                                SelectedSkillsGet(selectedSkills);
                            }
                        }

                        // The stored value must equal one of the maritalStatuses entries exactly,
                        // for example "Married", for getPosition in setMaritalStatusAdapter to find
                        // it.
                        Maritaltemp = jsonObject.getString("MaritalStatus");
                        if (Maritaltemp.equals("null") || Maritaltemp.isEmpty()) {
                            Maritaltemp = "";
                        } else {
                            setMaritalStatusAdapter();
                        }

                        alternateMob1 = jsonObject.getString("AlternateMobNo");
                        if (alternateMob1.equals("null") || alternateMob1.isEmpty()) {
                            alternateNo.setText("");
                        } else {
                            alternateNo.setText(alternateMob1);
                            alternateNo.setSelection(alternateNo.getText().length());
                        }

                        landline1 = jsonObject.getString("Landline");
                        if (landline1.equals("null") || landline1.isEmpty()) {
                            landline.setText("");
                        } else {
                            landline.setText(landline1);
                            landline.setSelection(landline.getText().length());
                        }

                        // Read here and applied by genderFun at the end of this reply; a value
                        // other than "Male", "Female" or "Other" leaves no button checked.
                        genderTemp = jsonObject.getString("Gender");

                        if (dateOfBirth1.equals("null")) {
                            dobdate.setText("");
                        } else {
                            // Only the first ten characters are shown, so a date in yyyy-MM-dd
                            // form followed by a time shows just the date part.
                            String DOB = dateOfBirth1.substring(0, 10);
                            dobdate.setText(DOB);
                        }
                        // These fields are filled even when the loaded text is "null";
                        // NullValidations clears such fields afterwards.
                        fname.setText(name1);
                        fname.setSelection(fname.getText().length());
                        lname.setText(lastName1);
                        lname.setSelection(lname.getText().length());
                        email.setText(emailId1);
                        mobileNo.setText(mob1);
                        permentAddr.setText(perAddress1);
                        permentAddr.setSelection(permentAddr.getText().length());
                        age.setText(age1);
                        age.setSelection(age.getText().length());
                        pincode.setText(pin1);
                        pincode.setSelection(pincode.getText().length());
                        curAddr.setText(cAddress1);
                        curAddr.setSelection(curAddr.getText().length());

                        cSalary1 = jsonObject.getString("CurrentSal");
                        expSalary1 = jsonObject.getString("ExpectedSal");
                        if (cSalary1.isEmpty() || cSalary1.equals("null")) {
                            CurrentSal.setText("");
                        } else {
                            CurrentSal.setText(cSalary1);
                            CurrentSal.setSelection(CurrentSal.getText().length());
                        }

                        if (expSalary1.isEmpty() || expSalary1.equals("null")) {
                            ExpectedSal.setText("");
                        } else {
                            ExpectedSal.setText(expSalary1);
                            ExpectedSal.setSelection(ExpectedSal.getText().length());
                        }

                        // Filled from the record; the map's camera-idle listener or the
                        // save-location button can overwrite them before submit, and whatever they
                        // hold then is sent.
                        lat1 = jsonObject.getString("Latitude");
                        longi1 = jsonObject.getString("Longitude");
                        if (lat1.equals("null")) {
                            latitude.setText("");
                        } else {
                            latitude.setText(lat1);
                        }
                        latitude.setSelection(latitude.getText().length());
                        if (longi1.equals("null")) {
                            longitude.setText("");
                        } else {
                            longitude.setText(longi1);
                        }
                        longitude.setSelection(longitude.getText().length());
                        caste.setText(caste1);
                        caste.setSelection(caste.getText().length());
                        subCaste.setText(subcast1);
                        subCaste.setSelection(subCaste.getText().length());
                        jobTitle.setText(jobTitle1);
                        jobTitle.setSelection(jobTitle.getText().length());
                        description.setText(description1);
                        description.setSelection(description.getText().length());
                        ResumeHead.setText(resumeheading1);
                        ResumeHead.setSelection(ResumeHead.getText().length());
                        ResumeS.setText(resumeSummey1);
                        ResumeS.setSelection(ResumeS.getText().length());
                        adhar.setText(adhar1);
                        adhar.setSelection(adhar.getText().length());
                        pan.setText(pan1);
                        pan.setSelection(pan.getText().length());
                        passport.setText(passport1);
                        passport.setSelection(passport.getText().length());
                        coverLetter.setText(cLetter1);
                        coverLetter.setSelection(coverLetter.getText().length());

                        // "null" or empty becomes "false"; any other value goes through
                        // handicapFun, which sets the switch for "true" and "false".
                        handicapTemp = jsonObject.getString("Handicap");
                        if (handicapTemp.equals("null") || handicapTemp.isEmpty()) {
                            handicapTemp = "false";
                        } else {
                            handicapFun();
                        }

                        // Must come after the setText calls above, which first copy any "null"
                        // text into the fields.
                        NullValidations();

                        // Rebuilding the category adapter here applies categoryIdTemp even when
                        // the category list arrived before this reply.
                        CategoryAdapter();
                        genderFun();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("UpdateCandidate", "Error" + error.getMessage());
                loading.dismiss();
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    private void SelectedLanguagesGet(LanguagePojo selectedLanguage) {
        languageSelectedAdapter.addItem(selectedLanguage);
        languageSelectedAdapter.notifyDataSetChanged();
    }

    /**
     * Clears each field whose loaded text is "null". For the first six fields an empty loaded
     * value is cleared as well, which changes nothing, since the field already holds that empty
     * text.
     */
    void NullValidations() {
        if (name1.equals("null") || name1.isEmpty()) {
            fname.setText("");
        }
        if (lastName1.equals("null") || lastName1.isEmpty()) {
            lname.setText("");
        }
        if (perAddress1.equals("null") || perAddress1.isEmpty()) {
            permentAddr.setText("");
        }
        if (pin1.equals("null") || pin1.isEmpty()) {
            pincode.setText("");
        }
        if (age1.equals("null") || age1.isEmpty()) {
            age.setText("");
        }
        if (dateOfBirth1.equals("null") || dateOfBirth1.isEmpty()) {
            dobdate.setText("");
        }
        if (cAddress1.equals("null")) {
            curAddr.setText("");
        }
        if (cLetter1.equals("null")) {
            coverLetter.setText("");
        }
        if (adhar1.equals("null")) {
            adhar.setText("");
        }
        if (pan1.equals("null")) {
            pan.setText("");
        }
        if (passport1.equals("null")) {
            passport.setText("");
        }
        if (caste1.equals("null")) {
            caste.setText("");
        }
        if (subcast1.equals("null")) {
            subCaste.setText("");
        }
        if (jobTitle1.equals("null")) {
            jobTitle.setText("");
        }
        if (description1.equals("null")) {
            description.setText("");
        }
        if (resumeheading1.equals("null")) {
            ResumeHead.setText("");
        }
        if (resumeSummey1.equals("null")) {
            ResumeS.setText("");
        }
    }

    // Age Calculator
    private void getAge(int year, int month, int day) {

        Log.e("EditProfile", "AGE: " + year + " " + month + " " + day);

        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        dob.set(year, month, day);
        // Counts calendar years and subtracts one when today's day of the year comes before the
        // birth date's, i.e. the birthday is still ahead this year: a year difference of 20 then
        // gives 19. Ages 14 through 75 inclusive are written to the age field; anything else shows
        // the alert and clears both the age and the date.
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        Log.e("EditProfile", "Today " + today.get(Calendar.YEAR));
        Log.e("EditProfile", "DOB " + dob.get(Calendar.YEAR));
        Log.e("EditProfile", "DateT " + today.get(Calendar.DAY_OF_MONTH));
        Log.e("EditProfile", "DateD " + dob.get(Calendar.DAY_OF_MONTH));
        // birthday not reached yet this year
        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
            Log.e("EditProfile", "TodayD " + today.get(Calendar.DAY_OF_YEAR));
            Log.e("EditProfile", "DOBD " + dob.get(Calendar.DAY_OF_YEAR));
            Log.e("EditProfile", "DOBD " + dob.get(Calendar.MONTH));
            age--;
        }

        String ageS = new Integer(age).toString();
        Log.e("EditProfile", "ageS " + ageS);

        int ageYears = Integer.parseInt(ageS);
        //Display age
        if (ageYears >= 14 && ageYears <= 75) {
            this.age.setText(ageS);
        } else {
            ageAlert();
            this.age.setText("");
            dobdate.setText("");
        }
    }

    private void ageAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialog.setTitle("Alert!");
        // Setting Dialog Message
        alertDialog.setMessage("Age must be at least 14 and less than 75 years.");
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.create().show();
    }


    // ================================================= GET City, Area ============================================
    private void GetStateAll() {

        Log.e("AddLocation", "url" + "https://careers.example/api/StateGetByAll");

        // Each reply replaces arrayListautoState and rebuilds the spinner through state(); a
        // failed request is ignored, so the spinner keeps its previous list.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, "https://careers.example/api/StateGetByAll", null,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        arrayListautoState.clear();
                        Log.e("Statealllength", "" + response.length());

                        for (int i = 0; i < response.length(); i++) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = response.getJSONObject(i);
                                AutoStateDetails sd = new AutoStateDetails();

                                sd.setStateid(jsonObject.getString("StateId"));
                                sd.setStatename(jsonObject.getString("Name"));

                                arrayListautoState.add(sd);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        state();
                        Log.e("StateAll", "" + response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    /**
     * The adapter is built over arrayListautoState, so the position found here is also the spinner
     * position. A stored state id selects its entry without animation; a "null" or empty id
     * becomes "" and the first entry stays selected.
     */
    private void state() {
        autoStateAdapter = new AutoStateAdapter(this, arrayListautoState);
        state.setAdapter(autoStateAdapter);
        if (!stateTempId.equals("null") && !stateTempId.isEmpty()) {
            // falls back to the first entry when the saved state is not in the list
            int position = 0;
            for (int i = 0; i < arrayListautoState.size(); i++) {
                if (arrayListautoState.get(i).getStateid().equals(stateTempId)) {
                    position = i;
                    break;
                }
            }
            state.setSelection(position, false);
        } else {
            stateTempId = "";
        }
    }

    /**
     * Each reply clears and refills districtArrayList and rebuilds the spinner through
     * DistrictAllAdapter, which restores districtIdTemp; a failed request shows a short "error"
     * toast.
     */
    private void allDistrict() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("https://careers.example/api/DistrictGetByAll", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                districtArrayList.clear();
                Log.e(" in adapter  res:", "" + response);

                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = response.getJSONObject(i);

                        dr = new District();

                        dr.setDistId(jsonObject.getString("DistrictId"));
                        dr.setDistName(jsonObject.getString("Name"));

                        districtArrayList.add(dr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                DistrictAllAdapter();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(UpdateCandidate.this, "error", Toast.LENGTH_SHORT).show();
            }
        });

        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    /**
     * Runs once per change of the city field. Each row supplies an id, a name and a city type, and
     * the rebuilt adapter is what the city click reads the id from; a failed search shows an
     * "Error" toast.
     */
    private void CityGetByAll(CharSequence name) {

        String url = "https://careers.example/api/CityGetBySearch/?" +
                "Name=" + Uri.encode(String.valueOf(name));

        url = url.replaceAll(" ", "%20");

        Log.e("Add Employer", "Searched City " + url);

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                arrayListAutoCity.clear();
                Log.e("Add Location", "Searched City " + response.length());

                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = response.getJSONObject(i);

                        cityDetails = new AutoCityDetails();

                        cityDetails.setCityId(jsonObject.getString("CityId"));
                        cityDetails.setCityName(jsonObject.getString("CityName"));
                        cityDetails.setCityType(jsonObject.getString("CityTypeName"));

                        arrayListAutoCity.add(cityDetails);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.e("Update Employer", "CityAll" + arrayListAutoCity.toString());
                setCityAdapter();
                Log.e("Update Employer", "CityAll" + arrayListAutoCity.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(UpdateCandidate.this, "Error", Toast.LENGTH_SHORT).show();
            }
        });

        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    /**
     * The city click reads the chosen city's id from this adapter, so it must be the one built
     * over the latest reply.
     */
    private void setCityAdapter() {
        autoCityAdapter = new AutoCityAdapter(this, arrayListAutoCity);
        addCity.setAdapter(autoCityAdapter);
    }

    /**
     * The city id is appended to the path as it is, without encoding; after the field is emptied
     * this requests the areas of city "0".
     */
    private  void allArea(String cityId){

        String Urlara = "https://careers.example/api/AreaGetByCityId/"+cityId;

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Urlara, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                areaArrayList.clear();
                Log.e(" in adapter  res:", "" + response);

                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = response.getJSONObject(i);

                        area = new Area();

                        area.setAreaId(jsonObject.getString("AreaId"));
                        area.setAreaName(jsonObject.getString("AreaName"));

                        areaArrayList.add(area);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                AllAreas();
                Log.e("All city Details", "" + areaArrayList);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(UpdateCandidate.this, "error", Toast.LENGTH_SHORT).show();
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    /**
     * Compares each area id with areaId after a round trip through int, so a stored "05" matches
     * an entry "5". With no match the first entry is selected; areaId is set only by the loader.
     */
    private void AllAreas() {

        adapter = new AreaAdapter(this, areaArrayList);

        areaallcand.setAdapter(adapter);

        if (!areaId.equals("null")) {
            int position = 0;
            for (int i = 0; i < areaArrayList.size(); i++) {
                if (areaArrayList.get(i).getAreaId().equals(Integer.toString(Integer.parseInt(areaId)))) {
                    position = i;
                    break;
                }
            }

            Log.e("Updatecandidate", "position " + position);
            areaallcand.setSelection(position, false);
        }
    }

    /**
     * Each reply replaces arrylistQuali and rebuilds the spinner through Qualification_candidate;
     * a failed request is only logged.
     */
    private void allQulification() {

        Log.e("output", "" + "https://careers.example/api/QualificationGetByAll");

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("https://careers.example/api/QualificationGetByAll", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                arrylistQuali.clear();
                Log.e("Response qualification:", "" + response.toString());

                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = response.getJSONObject(i);
                        Qualification q = new Qualification();

                        String QualificationId = jsonObject.getString("QualificationId");
                        String Name = jsonObject.getString("Name");

                        q.setQualiId(QualificationId);
                        q.setQualiName(Name);

                        arrylistQuali.add(q);
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
                Log.e("UpdateCandidate", "Qualification all" + arrylistQuali);
                Qualification_candidate();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("UpdateCandidate", "error" + error.getMessage());
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    /**
     * ArrayAdapter shows each item's toString in text1 for both the closed spinner and the
     * dropdown. The stored qualification is selected without animation, or the first entry stays
     * when none is stored or it is not in the list.
     */
    void Qualification_candidate() {
        ArrayAdapter<Qualification> dataAdapterQualification = new ArrayAdapter<Qualification>(this,
                R.layout.spinner_items1, R.id.text1, arrylistQuali);
        dataAdapterQualification.setDropDownViewResource(R.layout.spinner_items1);
        qualifi.setAdapter(dataAdapterQualification);
        if (!qualifiTempId.equals("null") && !qualifiTempId.isEmpty()) {
            int position = 0;
            for (int i = 0; i < arrylistQuali.size(); i++) {
                if (arrylistQuali.get(i).getQualiId().equals(qualifiTempId)) {
                    position = i;
                    break;
                }
            }
            qualifi.setSelection(position, false);
        } else {
            qualifiTempId = "";
        }
    }

    /**
     * Each reply replaces ArryListcategory and rebuilds the spinner through CategoryAdapter; a
     * failed request is only logged.
     */
    private void allCategory() {

        Log.e("output", "" + "https://careers.example/api/CandCategoryGetByAll");

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("https://careers.example/api/CandCategoryGetByAll", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                ArryListcategory.clear();
                Log.e("Response", "category" + response.toString());
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject;
                    try {
                        CategoryAll categoryItem = new CategoryAll();
                        jsonObject = response.getJSONObject(i);

                        String Category_Id = jsonObject.getString("CandCategoryId");
                        String Name = jsonObject.getString("Name");

                        categoryItem.setCategoryId(Category_Id);
                        categoryItem.setCategoryName(Name);

                        ArryListcategory.add(categoryItem);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                CategoryAdapter();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("UpdateCandidate", "error" + error.getMessage());
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    /**
     * Same restore pattern as the other lookups: the stored category id selects its entry without
     * animation, and an unknown id falls back to the first entry.
     */
    private void CategoryAdapter() {
        ArrayAdapter<CategoryAll> cat = new ArrayAdapter<CategoryAll>(this,
                R.layout.spinner_items1, R.id.text1, ArryListcategory);
        cat.setDropDownViewResource(R.layout.spinner_items1);
        category.setAdapter(cat);
        if (!categoryIdTemp.equals("null") && !categoryIdTemp.isEmpty()) {
            int position = 0;
            for (int i = 0; i < ArryListcategory.size(); i++) {
                if (ArryListcategory.get(i).getCategoryId().equals(categoryIdTemp)) {
                    position = i;
                    break;
                }
            }
            category.setSelection(position, false);
        } else {
            categoryIdTemp = "";
        }
    }

    private void allCourses() {

        Log.e("UpdateCandidate", "course url:" + "https://careers.example/api/CourseGetByAll");

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("https://careers.example/api/CourseGetByAll", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                arrayListCourse.clear();
                Log.e("course", "res:" + response.toString());
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject;
                    try {
                        Courses courses = new Courses();
                        jsonObject = response.getJSONObject(i);

                        String courseName = jsonObject.getString("Name");

                        courses.setCourseId(jsonObject.getString("CourseId"));
                        courses.setCourseName(courseName);
                        arrayListcoursePojo.add(courses);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("UpdateCandidate", "error" + error.getMessage());
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    private void CourseAdapter() {
    }

    /**
     * Position 0 is a placeholder entry. The listener stores whatever text is selected, so a
     * spinner left on the placeholder sends that placeholder text as MaritalStatus.
     */
    private void initCustomSpinnerMaritalstatus() {
        maritalStatuses.add("--Select Marital Status--");
        maritalStatuses.add("Married");
        maritalStatuses.add("Divorced");
        maritalStatuses.add("Single");

        setMaritalStatusAdapter();
        maritalStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectedMaritalStatus = maritalStatus.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The spinner is looked up here rather than in init_variables, so this must run before the
     * loader's reply selects the stored years.
     */
    private void allExperienceYear() {
        experience = findViewById(R.id.ExperienceYear);
        experienceAdapter();

        experience.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The year text, from "0" to "21", read when the submit handler checks and joins
                // the experience.
                experienceTxt = experience.getSelectedItem().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void allExperienceMonth() {
        exp_month = findViewById(R.id.Expmonth);
        // As with the years, each entry's index equals its value, here 0 through 12, so the loader
        // can select a month by its number.
        String[] months = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};

        ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_items1, R.id.text1, months);
        monthAdapter.setDropDownViewResource(R.layout.spinner_items1);
        exp_month.setAdapter(monthAdapter);
        exp_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                monthstr = exp_month.getSelectedItem().toString();
                Log.e("ExperienceCalc:", "" + finalExperienceStr);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Starts at "0", matching the first month entry, so the experience check works even before the
     * month spinner reports a selection.
     */
    String monthstr = "0";

    /**
     * Builds a new adapter over the shared maritalStatuses list on every call and selects
     * Maritaltemp's entry; the list itself is filled only by initCustomSpinnerMaritalstatus.
     */
    void setMaritalStatusAdapter() {
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(this, R.layout.spinner_items1, R.id.text1, maritalStatuses);
        statusAdapter.setDropDownViewResource(R.layout.spinner_items1);
        Log.e("UpdateCandidate", "initCustomSpinnerMaritalstatus: " + Maritaltemp);
        maritalStatus.setAdapter(statusAdapter);
        if (Maritaltemp != null) {
            int spinnerPosition = statusAdapter.getPosition(Maritaltemp);
            maritalStatus.setSelection(spinnerPosition);
        } else {
            maritalStatus.setSelection(0);
        }
    }

    /**
     * The stored district id selects its entry without animation; an id not found falls back to
     * the first entry, and a "null" or empty id becomes "".
     */
    private void DistrictAllAdapter() {

        ArrayAdapter<District> districtAdapter = new ArrayAdapter<District>(this,
                R.layout.spinner_items1, R.id.text1, districtArrayList);
        districtAdapter.setDropDownViewResource(R.layout.spinner_items1);
        district.setAdapter(districtAdapter);
        if (!districtIdTemp.equals("null") && !districtIdTemp.isEmpty()) {
            int position = 0;
            for (int i = 0; i < districtArrayList.size(); i++) {
                if (districtArrayList.get(i).getDistId().equals(districtIdTemp)) {
                    position = i;
                    break;
                }

            }
            district.setSelection(position, false);
        } else {
            districtIdTemp = "";

        }
    }

    /**
     * Fills the year spinner from years; the selection listener is attached in allExperienceYear.
     */
    void experienceAdapter() {
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_items1, R.id.text1, years);
        yearAdapter.setDropDownViewResource(R.layout.spinner_items1);
        experience.setAdapter(yearAdapter);
    }


    private void GetLanguageAll() {
        String urlnew = "https://careers.example/api/LanguageGetByAll";
        Log.e("UpdateCandidate", "url" + urlnew);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, urlnew, null,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        arrayListLanguage.clear();
                        Log.e("languageRes:", "" + response.length());
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = response.getJSONObject(i);

                                LanguagePojo pojo = new LanguagePojo();
                                pojo.setLanguageId(jsonObject.getString("LanguageId"));
                                pojo.setLanguageName(jsonObject.getString("Name"));
                                arrayListLanguage.add(pojo);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.e("languagelist:", "" + arrayListLanguage);
                        }
                        language_adapter();
                        Log.e("UpdateCandidate", "" + response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("error:", "" + error.getMessage());
            }
        });

        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    private void language_adapter() {
        languageAdapter = new LanguageAdapter(UpdateCandidate.this, arrayListLanguage);
        languageList.setAdapter(languageAdapter);
    }

    /**
     * Maps "true" to switch on, and "null" or "false" to switch off with "false" stored. Any other
     * text, such as "" before the load, changes neither the switch nor handicapTemp.
     */
    private void handicapFun() {
        if (handicapTemp.equals("true")) {
            switch_btn.setOn(true);
            switchBtn = false;
            handicapTemp = "true";
        }
        if (handicapTemp.equals("null")) {
            switchBtn = false;
            switch_btn.setOn(false);
            handicapTemp = "false";
        }
        if (handicapTemp.equals("false")) {
            switchBtn = false;
            handicapTemp = "false";
            switch_btn.setOn(false);
        }
    }

    /**
     * Matches the exact, case-sensitive label text, so "male" checks nothing and leaves the group
     * as it was.
     */
    void genderFun() {
        if (genderTemp.equals("Male")) {
            male.setChecked(true);
        } else if (genderTemp.equals("Female")) {
            female.setChecked(true);
        } else if (genderTemp.equals("Other")) {
            other.setChecked(true);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 23 &&
                checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        }
    }

    @Override
    public void onConnectionSuspended(int reason) {

    }

    /**
     * Can run twice: once from initMap and again when fetchLastLocation finds a location. A long
     * press adds a draggable marker, a finished drag titles the marker with its reverse-geocoded
     * locality, and info windows use a custom content view showing the marker's title, position
     * and snippet.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mGoogleMap = googleMap;

        //Map Listeners
        if (mGoogleMap != null) {
            mGoogleMap.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
                @Override
                public void onMapLongClick(LatLng latLng) {

                    setMarker("Local", latLng.latitude, latLng.longitude);
                }
            });

            mGoogleMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
                @Override
                public void onMarkerDragStart(Marker marker) {

                }

                @Override
                public void onMarkerDrag(Marker marker) {

                }

                @Override
                public void onMarkerDragEnd(Marker marker) {

                    // Reverse geocoding asks for one result; an IOException leaves the list null
                    // and the title unchanged, while the info window still opens.
                    Geocoder gc = new Geocoder(UpdateCandidate.this);
                    LatLng ll = marker.getPosition();
                    List<Address> list = null;
                    double lat = ll.latitude;
                    double lng = ll.longitude;
                    try {
                        list = gc.getFromLocation(lat, lng, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (list != null && !list.isEmpty()) {
                        marker.setTitle(list.get(0).getLocality());
                    }
                    marker.showInfoWindow();

                    Log.e("map1", "latitude"+lat);
                    Log.e("map1", "logitude"+lng);
                }
            });

            mGoogleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                // Returning null here makes the map keep its default window frame and fill it with
                // the view from getInfoContents.
                @Override
                public View getInfoWindow(Marker marker) {
                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    View v = getLayoutInflater().inflate(R.layout.info_window, null);

                    tvLocality = v.findViewById(R.id.tv_locality);
                    tvLat = v.findViewById(R.id.tv_lat);
                    tvLng = v.findViewById(R.id.tv_lng);
                    tvSnippet = v.findViewById(R.id.tv_snippet);

                    LatLng ll = marker.getPosition();
                    tvLocality.setText(marker.getTitle());
                    tvLat.setText("Latitude: " + ll.latitude);
                    tvLng.setText("Longitude: " + ll.longitude);
                    tvSnippet.setText(marker.getSnippet());

                    return v;
                }
            });
        }
        // The camera first jumps to fixed coordinates at zoom 15, which is where the map stays
        // when no current location is known.
        GoTo_specific_Address_zoom(39.008224, -76.8984527, 15);
        if (currentLocation != null) {
            LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).title("Current Location");
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
            // This second animation replaces the one started just above, so the camera ends
            // centred on the current location at zoom 14.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
            googleMap.addMarker(markerOptions);

            // After each camera stop, including the end of the animation above, the center's
            // coordinates are written to the latitude and longitude fields, which the submit
            // handler sends, and every marker on the map is replaced by a single "New Location"
            // marker.
            mGoogleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    // The camera's center becomes the new location
                    LatLng midLatLng = mGoogleMap.getCameraPosition().target;
                    String lati = String.valueOf(midLatLng.latitude);
                    String longi = String.valueOf(midLatLng.longitude);

                    Log.e("TestMapActivity", "midLatLng: " + midLatLng.toString() + " lati" +lati+ " longi"+longi);
                    if (!lati.equals("null") && !longi.equals("null")) {
                        latitude.setText(lati);
                        longitude.setText(longi);
                    }

                    MarkerOptions markerOptions = new MarkerOptions().position(midLatLng).title("New Location");
                    googleMap.clear();
                    googleMap.addMarker(markerOptions);
                }
            });
        }
    }

    /**
     * Markers from long presses and searches collect in markers; when there are POLYGON_POINTS of
     * them a polygon joins them, and adding the next marker clears them all.
     */
    Polygon shape;
    static final int POLYGON_POINTS = 5;
    List<Marker> markers = new ArrayList<Marker>();

    /**
     * With four markers present, the fifth is added and the polygon drawn; adding a sixth first
     * removes the five markers and the polygon, so the list restarts with one marker.
     */
    private void setMarker(String title, double latitude, double longitude) {
        if (markers.size() == POLYGON_POINTS) {
            removeEverything();
        }

        MarkerOptions options = new MarkerOptions().title(title).draggable(true).position(new LatLng(latitude, longitude));
        options.snippet("Office Address");
        Log.e("map", "latitude"+latitude);
        Log.e("map", "logitude"+longitude);

        Log.e("MapLatLong", "flag: " + getIntent().getIntExtra("JobLocation", 0));

        markers.add(mGoogleMap.addMarker(options));
        if (markers.size() == POLYGON_POINTS) {
            drawPolygon();
        }
    }

    /**
     * moveCamera jumps without animation; it uses mGoogleMap, which onMapReady sets.
     */
    private void GoTo_specific_Address_zoom(double latitude, double longitude, float zoom) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom);
        mGoogleMap.moveCamera(cameraUpdate);
    }

    /**
     * Joins the first POLYGON_POINTS markers in the order they were added, outlined in red with a
     * stroke width of 3.
     */
    private void drawPolygon() {
        PolygonOptions options = new PolygonOptions().fillColor(0x330000FF).strokeWidth(3).strokeColor(Color.RED);

        for (int i = 0; i < POLYGON_POINTS; i++) {
            options.add(markers.get(i).getPosition());
        }

        shape = mGoogleMap.addPolygon(options);
    }

    /**
     * Removes each marker from the map and empties the list, then removes the polygon; setMarker
     * calls this only once POLYGON_POINTS markers exist, after drawPolygon has set shape.
     */
    private void removeEverything() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        shape.remove();
        shape = null;

    }

    /**
     * Geocodes the search field's text to one match. An empty field does nothing; no match, or an
     * IOException, shows a hint toast. A match moves the camera there at zoom 15, adds a marker
     * titled with its locality, and rebinds the save button so it writes this match's coordinates
     * into the latitude and longitude fields; each later search replaces that binding.
     */
    public void geoLocate(View view) {
        EditText et = findViewById(R.id.editText);
        String location = et.getText().toString();
        if (!location.isEmpty()) {
            Geocoder gc = new Geocoder(this);
            List<Address> list = null;
            try {
                list = gc.getFromLocationName(location, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // An IOException leaves the list null; replacing it with an empty list sends that case
            // to the same toast as no match.
            if (list == null) {
                list = new ArrayList<>();
            }

            Log.e("MapLatLong", "address " + list.toString());
            Log.e("MapLatLong", "address size " + list.size());
            if (list.size() == 0) {
                Toast.makeText(this, "Please modify search to get desired location", Toast.LENGTH_SHORT).show();
            } else {
                Address add = list.get(0);
                String locality = add.getLocality();

                Toast.makeText(this, locality, Toast.LENGTH_LONG).show();

                double lat = add.getLatitude();
                double lng = add.getLongitude();

                GoTo_specific_Address_zoom(lat, lng, 15);
                setMarker(locality, lat, lng);


                String latitudeStr = String.valueOf(lat);
                String longitudeStr = String.valueOf(lng);
                btnSaveLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        latitude.setText(latitudeStr);
                        longitude.setText(longitudeStr);
                    }
                });
            }
        }
    }

    /**
     * fetchLastLocation asks for fine location only, so grantResults[0] is that permission; a
     * denial leaves the map without a current location.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE: {
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fetchLastLocation();
                }
            }
            break;
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Moves the camera to the new location at zoom 15; a null location shows a toast instead.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location == null)
            Toast.makeText(this, "Cant get current location", Toast.LENGTH_LONG).show();
        else {
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(ll, 15);
            mGoogleMap.animateCamera(update);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * pos indexes SelectedLanguageArrayList, which lines up with the chips because both are
     * appended in the same order; selectedItem is not read. The removed name is left out of the
     * Languages value on the next submit.
     */
    @Override
    public void removeLanguage(int pos, String selectedItem) {
        SelectedLanguageArrayList.remove(pos);
        languageSelectedAdapter.notifyDataSetChanged();
    }

    /**
     * Same for skills: pos indexes SelectedSkillsArrayList and selectedItem is not read; the
     * removed skill is left out of the Skills value on the next submit.
     */
    @Override
    public void removeItem(int pos, String selectedItem) {
        SelectedSkillsArrayList.remove(pos);
        selectedSkillsAdapter.notifyDataSetChanged();
    }
}
