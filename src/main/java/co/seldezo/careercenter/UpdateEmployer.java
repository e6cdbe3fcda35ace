/*
 * Edits one employer's profile, loaded by the company id passed in the launching intent, and sells
 * that company a paid registration, a plan priced per chosen city, and a paper subscription.
 * WebApi_companyGetById fills the form and stores the saved state, city, area and category ids.
 * The state, area and category lists arrive in separate responses, which then pre-select those
 * stored ids. Spinner choices call onItemSelected, which loads periods and charges into text
 * labels; adding or removing plan cities re-prices one city tier at a time. On save, the form is
 * checked, the choices go into SharedPreferences, and three update requests go out. FinalAmout
 * adds up the labels, and a non-zero total opens the payment screen. A map lets the user place
 * markers and copy a geocoded position into the latitude and longitude fields.
 */
package co.seldezo.careercenter;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.seldezo.careercenter.Adapter.AreaAdapter;
import co.seldezo.careercenter.Adapter.AutoCityAdapter;
import co.seldezo.careercenter.Adapter.AutoStateAdapter;
import co.seldezo.careercenter.Adapter.CompCatergoryAdapter;
import co.seldezo.careercenter.Adapter.SelectedCityAdapter;
import co.seldezo.careercenter.Adapter.SelectedCityAdapter2;
import co.seldezo.careercenter.Adapter.SpinnerPaperPeriodAdapter;
import co.seldezo.careercenter.Adapter.SpinnerPeriodAdapter;
import co.seldezo.careercenter.Adapter.SpinnerPlanTypeAdapter;
import co.seldezo.careercenter.Adapter.SpinnerPlanTypePeriodAdapter;
import co.seldezo.careercenter.Pojo.Area;
import co.seldezo.careercenter.Pojo.AutoCityDetails;
import co.seldezo.careercenter.Pojo.AutoStateDetails;
import co.seldezo.careercenter.Pojo.CompCategoryDetails;
import co.seldezo.careercenter.Pojo.PaperPeriod;
import co.seldezo.careercenter.Pojo.PlanPeriod;
import co.seldezo.careercenter.Pojo.PlanTypeCompany;
import co.seldezo.careercenter.Pojo.PlanTypePeriod;
import co.seldezo.careercenter.Pojo.RegOrPlanPurchaseDetails;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.angads25.toggle.LabeledSwitch;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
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
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the shared listener for most form spinners: one onItemSelected method tells them
 * apart by view id. It also receives chip removals from SelectedCityAdapter2 through removeItem,
 * and it takes the map, Play services and location callbacks.
 */
public class UpdateEmployer extends AppCompatActivity implements AdapterView.OnItemSelectedListener, SelectedCityAdapter2.DataPass,
        OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener {
    /**
     * Marker count that closes a shape. setMarker draws the polygon when the fifth marker is
     * added. The next long-press then clears all five markers and the polygon before placing a new
     * first marker.
     */
    static final int POLYGON_POINTS = 5;
    private static final String TAG = "UpdateEmployer";

    /**
     * Holds the PlanTypeId of each plan the company already bought, as strings read from
     * WebApi_RegOrPlanPurchas. The add-city button compares String.valueOf(planTypeId) against it
     * to block buying a plan type twice. Because the entries are strings, an int lookup would
     * never match.
     */
    ArrayList checkPlanTypeId = new ArrayList();
    /**
     * Holds the CopyType text of each paper subscription the company already has, filled by
     * WebApi_PaperSubPurchase. The select_period2 branch compares the copy spinner's text against
     * it before fetching a charge.
     */
    ArrayList checkCopyTypeId = new ArrayList();

    int p1, p2, p3;
    /**
     * state_Id and city_Id come from the loaded record, with a stored "null" turned into -1. On
     * save they are the fallback when the user picked no new state or city (selected id 0).
     * planTypeId is set to -1 when the plan is switched off or the placeholder plan type is
     * chosen; the add-city button rejects that value.
     */
    int cid, city_Id, state_Id, totalCharge, paperPeriodId, planTypePeriodId, planTypeId;
    String regtypes, plansstatus, papersubs, copy, cityId, stateId;
    /**
     * Name of the area currently selected in spinArea. The city TextWatcher resets it to "" on
     * every edit of the city box, so a save needs an area chosen again for the current city text.
     */
    String areaName;
    /**
     * Computed by FinalAmout when Save passes validation. WebApi_CompanyUpdate's response reads it
     * later: a value of 0 sends the user to the main screen, because no payment screen was opened.
     */
    Float finalAmount;
    Spinner spinState, spinArea, select_period, reg_type, plan_status, select_planType, select_period1, paper_sub, copy_type, select_period2, category_type;
    EditText youtube, landlineNo, vimeo, contactPerson, employerName, website, facebook, twitter, googlePlus, pincode, address, description, foundedDate, linkedin, alternatePhone;
    EditText latitude, longitude;
    Button btnSaveLocation;
    TextView txtTotal, txtMetro, txtNonMetro, total_charges, paper_charge, regi_charge, plan_charge, btnSignUp;
    AutoCompleteTextView addCity, state, addCity2;
    LinearLayout plan_statu, sel_per1, reg_charge, sel_plan1, sel_per2,
            copy_type1, sel_per3, paper_char, city;

    RelativeLayout plan_char, plan_char2, plan_char3;
    RecyclerView selectedListView;
    Button btnAddCity;
    TextView editButton;
    TextView mobileNo;
    TextView email;
    RequestQueue queue;
    SpinnerPaperPeriodAdapter spinnerPaperPeriodAdapter;
    SpinnerPlanTypePeriodAdapter spinnerPlanTypePeriodAdapter;
    SpinnerPlanTypeAdapter spinnerPlanTypeAdapter;
    SpinnerPeriodAdapter spinnerPeriodAdapter;
    SelectedCityAdapter selectedCityAdapter;
    SelectedCityAdapter2 selectedCityAdapter2;
    AutoCityDetails selectedCity;
    AutoCityDetails city1;
    LabeledSwitch btn_switcLocation;
    LinearLayout mapLayout;
    /**
     * Ids the user picked in this session; 0 means nothing picked. The save handler uses the 0
     * state and city values to fall back to the stored state_Id and city_Id. CitySelectedId and
     * AreaSelectedId return to 0 on every change to the location city text.
     */
    int CategorySelectedId, StateSelectedId, CitySelectedId, CitySelectedId2, AreaSelectedId;
    RelativeLayout progressBarLayout;
    /**
     * Raw strings from the company record, which may be the text "null". CompCategory and AllAreas
     * use them to pre-select the stored category and area whenever those lists are rebound.
     */
    String CompCategoryId, areaId;
    /**
     * Both values are fixed at "Company". They are only written to SharedPreferences on save, next
     * to the purchase choices.
     */
    String regorplan = "Company";
    String paperSubFor = "Company";
    /**
     * price2 is the registration charge, price1 the paper charge and totcharge the plan total. All
     * three are saved to preferences. The amount actually charged comes from the text labels read
     * by FinalAmout, not from these fields.
     */
    float price2 = 0, price1 = 0, totcharge = 0;
    LinearLayout backBtn;
    /**
     * Holds the text "null" until a registration check finds an existing purchase.
     * WebApi_RegCheckExist resets it at the start of each response.
     */
    String registeratiopnCheck = "null";
    AutoStateAdapter autoStateAdapter;
    AutoCityAdapter autoCityAdapter;
    AreaAdapter adapter;
    CompCatergoryAdapter compCatergoryAdapter;
    int comp_Id;
    ArrayList<RegOrPlanPurchaseDetails> arrayListRegOrPlanPurchase = new ArrayList<>();
    RegOrPlanPurchaseDetails regOrPlanPurchaseDetails;
    CompCategoryDetails compCategoryDetails;
    Area area;
    /**
     * Suggestions for the location city box (addCity). arrayListAutoCity holds the suggestions for
     * the plan-city box (addCity2). city1() and city2() both store their adapter in the single
     * autoCityAdapter field, so that field holds whichever list was bound most recently.
     */
    ArrayList<AutoCityDetails> arrayListAutoCity1 = new ArrayList<>();
    ArrayList<Area> areaArrayList = new ArrayList<>();
    int year, month, date, periodId;
    int gotPlanTypeId;

    ArrayList<CompCategoryDetails> arrayListCompCategory = new ArrayList<>();
    ArrayList<AutoStateDetails> arrayListautoState = new ArrayList<>();
    ArrayList<AutoCityDetails> arrayListAutoCity = new ArrayList<>();
    /**
     * selectedCityArraylist keeps every plan city the user added, in chip order; removeItem
     * removes from it by chip position. The metro and non-metro lists split the same cities by
     * type, and their sizes are sent as NoOfDist when a tier is priced.
     */
    ArrayList<AutoCityDetails> selectedCityArraylist = new ArrayList<>();
    ArrayList<AutoCityDetails> nonMetroCityArrayList = new ArrayList<>();
    ArrayList<AutoCityDetails> metroCityArrayLisy = new ArrayList<>();
    ArrayList<PlanTypeCompany> planTypeArrayList;
    ArrayList<PlanPeriod> planPeriodArrayList;
    ArrayList<PlanTypePeriod> planTypePeriodArrayList;
    ArrayList<PaperPeriod> paperPeriodArrayList;
    GoogleMap mGoogleMap;
    /**
     * Markers placed by long-press or by geoLocate, at most POLYGON_POINTS at a time. shape holds
     * the polygon drawn from them, or null once cleared.
     */
    ArrayList<Marker> markers = new ArrayList();
    Polygon shape;

    /**
     * selectedCityTypeId picks the tier that getChargeOfPackage prices and which label the result
     * fills: 1 is metro, 2 is non-metro. noOfDistricts is the number of cities in that tier. Both
     * start at -1 until a city is added or removed.
     */
    int selectedCityTypeId = -1;
    int noOfDistricts = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_employer);
        // Asks the system to draw dark status-bar icons over this screen's light background.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        backBtn = findViewById(R.id.imgBack);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every lookup and update below uses this id. A launch without the extra reads 0.
        comp_Id = getIntent().getIntExtra("CompanyId", 0);
        Log.e("ValidateOtp", "getCompanyId " + comp_Id);
        // One Volley queue serves every request in the activity. Responses come back on the main
        // thread in any order, which is why several list handlers re-apply the stored selection
        // when they finish.
        queue = Volley.newRequestQueue(this);
        // The map fragment is only asked for its map when Play services report success. Otherwise
        // mGoogleMap stays null and the map callbacks never run.
        if (googleServicesAvailable()) {
            initMap();
        }

        btnSaveLocation = findViewById(R.id.btnSaveLocation);

        progressBarLayout = findViewById(R.id.progressBarLayout);

        // Fixed spinner labels, each led by a prompt entry. Binding an adapter selects position 0,
        // so onItemSelected first receives the prompt text. The reset branches rely on that prompt
        // falling into their "else" case.
        String[] registrationArray = {"--Select Registration Type--", "Paid", "Free"};
        String[] CategoryArray = {"--Select Category Type--", "HR"};
        String[] planStatusArray = {"---Select Plan---", "Yes", "No"};
        String[] plantypeArray = {"--Select Plan Type--", "Gold", "Silver", "Platinum"};
        String[] periodArray = {"---Select Period---", "3 Months", "6 Months", "12 Months"};
        String[] paperSubArray = {"---Select Paper Subscription--", "Yes", "No"};
        String[] copyTypeArray = {"---Select Copy Type---", "Hard", "Soft"};
        //Hooks
        editButton = findViewById(R.id.editBtn);
        email = findViewById(R.id.editEmail);
        mobileNo = findViewById(R.id.mobileNo);
        txtMetro = findViewById(R.id.metro_charges);
        txtNonMetro = findViewById(R.id.nonMetro_charges);
        regi_charge = findViewById(R.id.charges1);
        txtTotal = findViewById(R.id.charges2);
        paper_charge = findViewById(R.id.charges3);
        btnAddCity = findViewById(R.id.add_city);
        selectedListView = findViewById(R.id.category_list_view);
        employerName = findViewById(R.id.employerName);
        website = findViewById(R.id.website);
        pincode = findViewById(R.id.pincode);
        address = findViewById(R.id.address);
        facebook = findViewById(R.id.facebook);
        twitter = findViewById(R.id.twitter);
        googlePlus = findViewById(R.id.googlePlus);
        youtube = findViewById(R.id.youtube);
        vimeo = findViewById(R.id.vimeo);
        linkedin = findViewById(R.id.linkedin);
        foundedDate = findViewById(R.id.foundedDate);
        alternatePhone = findViewById(R.id.alternatePhone);
        landlineNo = findViewById(R.id.landlineNo);
        contactPerson = findViewById(R.id.contactPerson);
        description = findViewById(R.id.description);
        latitude = findViewById(R.id.latitude);
        longitude = findViewById(R.id.longitude);
        btn_switcLocation = findViewById(R.id.btn_switcLocation);
        mapLayout = findViewById(R.id.mapLayout);
        spinState = findViewById(R.id.spinState);
        spinArea = findViewById(R.id.areaId);
        category_type = findViewById(R.id.categoryType);
        reg_type = findViewById(R.id.reg_type);
        select_period = findViewById(R.id.select_period);
        plan_status = findViewById(R.id.plan_status);
        select_planType = findViewById(R.id.select_plan);
        select_period1 = findViewById(R.id.select_period1);
        paper_sub = findViewById(R.id.paper_sub);
        copy_type = findViewById(R.id.copy_Type);
        select_period2 = findViewById(R.id.select_period2);
        addCity = findViewById(R.id.cityId);
        state = findViewById(R.id.stateId);
        addCity2 = findViewById(R.id.city_all);
        sel_per1 = findViewById(R.id.select_periodl);
        reg_charge = findViewById(R.id.reg_chargel);
        plan_statu = findViewById(R.id.plan_statusl);
        sel_plan1 = findViewById(R.id.select_planl);
        sel_per2 = findViewById(R.id.select_period1l);
        plan_char = findViewById(R.id.plan_chargel);
        copy_type1 = findViewById(R.id.copy_Typel);
        sel_per3 = findViewById(R.id.select_period2l);
        paper_char = findViewById(R.id.paper_chargel);
        city = findViewById(R.id.city);
        plan_char2 = findViewById(R.id.plan_charge2);
        plan_char3 = findViewById(R.id.plan_charge3);
        foundedDate = findViewById(R.id.foundedDate);
        //ClickListeners
        category_type.setOnItemSelectedListener(this);
        reg_type.setOnItemSelectedListener(this);
        select_period.setOnItemSelectedListener(this);
        plan_status.setOnItemSelectedListener(this);
        select_planType.setOnItemSelectedListener(this);
        select_period1.setOnItemSelectedListener(this);
        paper_sub.setOnItemSelectedListener(this);
        copy_type.setOnItemSelectedListener(this);
        select_period2.setOnItemSelectedListener(this);

        // Lays out the chosen-city chips left to right and wraps them onto new lines.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        selectedListView.setLayoutManager(flowLayoutManager);
        // The activity is passed as both the context and the DataPass callback, so removing a chip
        // calls removeItem here.
        selectedCityAdapter2 = new SelectedCityAdapter2(this, this);
        selectedListView.setAdapter(selectedCityAdapter2);
        selectedListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stops scrolling parents from taking over the gesture while the finger is
                        // down, so the chip list gets the whole touch. The flag is released on
                        // ACTION_UP. Returning true marks the event as consumed.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Let the list handle the touch itself.
                v.onTouchEvent(event);
                return true;
            }
        });

        selectedListView.setClickable(true);
        btn_switcLocation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The switch's on state hides the map section and the off state shows it.
                if (btn_switcLocation.isOn()) {
                    mapLayout.setVisibility(View.GONE);
                } else {
                    mapLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // The three loads run in parallel. The record fills the form and stores the ids the state,
        // area and category lists pre-select. The two purchase lists feed the duplicate checks in
        // the add-city button and in the paper-period branch.
        WebApi_companyGetById(comp_Id);
        WebApi_RegOrPlanPurchas(comp_Id);
        WebApi_PaperSubPurchase(comp_Id);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the names of the chosen plan cities, in chip order, for the "Cities"
                // preference.
                ArrayList<String> cityarraylist = new ArrayList<>();
                cityarraylist.clear();
                for (int i = 0; i < selectedCityArraylist.size(); i++) {
                    cityarraylist.add(selectedCityArraylist.get(i).getCityName());
                }
                Log.e(TAG, "AreaNameSelected " + areaName);
                String cName = employerName.getText().toString();
                String cEmail = email.getText().toString();
                String cMobile = mobileNo.getText().toString();
                String cWebsiteUrl = website.getText().toString();
                String regCharges = regi_charge.getText().toString();
                String subCharges = txtTotal.getText().toString();
                String papCharges = paper_charge.getText().toString();
                String cityNameText = addCity.getText().toString();
                // No state yet (the list has not loaded, or its request failed) reads as "".
                String spinStateText = spinState.getSelectedItem() == null ? "" : spinState.getSelectedItem().toString();
                Log.e(TAG, "spinStateText " + spinStateText);
                String pincodeText = pincode.getText().toString();
                String addressText = address.getText().toString();
                String facebookText = facebook.getText().toString();
                String twitterText = twitter.getText().toString();
                String googlePlusText = googlePlus.getText().toString();
                String youtubeText = youtube.getText().toString();
                String vimeoText = vimeo.getText().toString();
                String linkedinText = linkedin.getText().toString();
                String latitudeText = latitude.getText().toString();
                String longitudeText = longitude.getText().toString();
                String alternateNoText = alternatePhone.getText().toString();
                String landlineNoText = landlineNo.getText().toString();
                String contactPersonText = contactPerson.getText().toString();
                String foundedDateText = foundedDate.getText().toString();
                String descriptionText = description.getText().toString();
                // List.toString gives "[Pune, Nagpur]"; removing both brackets leaves "Pune,
                // Nagpur". An empty list gives "".
                String cities = cityarraylist.toString().replaceAll("\\[", "").replaceAll("\\]", "");
                // Worked out before validation, so its value is ready for both the payment check
                // below and WebApi_CompanyUpdate's response. For example, labels "500.0", "250"
                // and "1200" give 1950.0.
                finalAmount = FinalAmout();
                // Checks run in order, and only the first failure is shown as a toast. Nothing is
                // saved or sent until every check passes.
                if (cName.isEmpty()) {
                    Toast.makeText(UpdateEmployer.this, "Please enter name", Toast.LENGTH_LONG).show();
                } else if (!alternateNoText.isEmpty() && alternateNoText.length() != 10) {
                    Toast.makeText(UpdateEmployer.this, "Please enter 10 digit phone number", Toast.LENGTH_LONG).show();
                } else if (contactPersonText.isEmpty()) {
                    Toast.makeText(UpdateEmployer.this, "Please enter contact person name", Toast.LENGTH_LONG).show();
                } else if (spinStateText.isEmpty()) {
                    Toast.makeText(UpdateEmployer.this, "Please select state", Toast.LENGTH_LONG).show();
                } else if (cityNameText.isEmpty()) {
                    Toast.makeText(UpdateEmployer.this, "Please select city", Toast.LENGTH_LONG).show();
                } else if ((areaName == null) || (areaName.isEmpty())) {
                    Toast.makeText(UpdateEmployer.this, "Please select city and area", Toast.LENGTH_LONG).show();
                } else if (pincodeText.length() != 6) {
                    Toast.makeText(UpdateEmployer.this, "Please enter 6 digits pincode", Toast.LENGTH_LONG).show();
                } else if (addressText.isEmpty()) {
                    Toast.makeText(UpdateEmployer.this, "Please enter address", Toast.LENGTH_LONG).show();
                } else if (foundedDateText.isEmpty()) {
                    Toast.makeText(UpdateEmployer.this, "The founded date field is required", Toast.LENGTH_LONG).show();
                } else if (descriptionText.isEmpty()) {
                    Toast.makeText(UpdateEmployer.this, "The description field is required", Toast.LENGTH_LONG).show();
                } else {

                    // The chosen options and their charges are stored before the requests are
                    // sent. apply() writes in the background.
                    SharedPreferences.Editor editor = getSharedPreferences("CcCandidate", MODE_PRIVATE).edit();
                    editor.putString("EmployerName", cName);
                    editor.putString("emailId", cEmail);
                    editor.putString("mobileNo", cMobile);
                    editor.putString("website", cWebsiteUrl);
                    editor.putString("selRegType", regtypes);
                    editor.putInt("selRegPeriod", periodId);
                    editor.putFloat("RegCharge", price2);
                    editor.putString("selPlan", plansstatus);
                    editor.putInt("selPlanType", planTypeId);
                    editor.putInt("selPlanPeriod", planTypePeriodId);
                    editor.putFloat("selPlanCharge", totcharge);
                    editor.putString("selPaperSub", papersubs);
                    editor.putString("selCopy", copy);
                    editor.putInt("selPaperPeriod", paperPeriodId);
                    editor.putFloat("selPaperCharge", price1);
                    editor.putInt("companyId", comp_Id);
                    editor.putString("regorplanfor", regorplan);
                    editor.putString("paperSubFor", paperSubFor);
                    editor.putString("Cities", cities);
                    editor.apply();

                    // The three update requests are queued one after another without waiting for
                    // each other, and each reports its own failure in a toast. Only
                    // WebApi_CompanyUpdate shows and hides the progress overlay on success.
                    WebApi_CompanyUpdate(comp_Id, cName, cEmail, cMobile, CategorySelectedId, cWebsiteUrl, alternateNoText, landlineNoText, contactPersonText, foundedDateText, descriptionText);
                    Log.e(TAG, "StateSelectedId " + StateSelectedId);
                    Log.e(TAG, "CitySelectedId " + CitySelectedId);
                    // A selected id of 0 means the user did not pick that value this session, so
                    // the stored one from the record is sent instead. For example, picking only
                    // city 42 while the state stays 0 sends state_Id with 42. The area always
                    // comes from AreaSelectedId.
                    if (StateSelectedId == 0 && CitySelectedId == 0) {
                        editCompanyLocation(comp_Id, state_Id, city_Id, AreaSelectedId, pincodeText, addressText, latitudeText, longitudeText);
                    } else if (StateSelectedId == 0 && CitySelectedId != 0) {
                        editCompanyLocation(comp_Id, state_Id, CitySelectedId, AreaSelectedId, pincodeText, addressText, latitudeText, longitudeText);
                    } else if (StateSelectedId != 0 && CitySelectedId == 0) {
                        editCompanyLocation(comp_Id, StateSelectedId, city_Id, AreaSelectedId, pincodeText, addressText, latitudeText, longitudeText);
                    } else {
                        editCompanyLocation(comp_Id, StateSelectedId, CitySelectedId, AreaSelectedId, pincodeText, addressText, latitudeText, longitudeText);
                    }
                    WebApi_UpdateSocial(comp_Id, facebookText, twitterText, googlePlusText, youtubeText, vimeoText, linkedinText);

                    // A positive total opens the payment screen at once, with the amount, flag 3
                    // and the plan type id; the update responses arrive after that. With a zero
                    // total, WebApi_CompanyUpdate's success handler opens the main screen instead.
                    if (finalAmount > 0) {
                        Intent intent = new Intent(UpdateEmployer.this, RazorPay.class);
                        intent.putExtra("amount", finalAmount);
                        intent.putExtra("Flag", 3);
                        intent.putExtra("planTyId", planTypeId);
                        startActivity(intent);
                    }
                }
            }
        });
        // The static spinners get their adapters only after their listeners are attached. Each
        // binding therefore sends an initial prompt selection to onItemSelected, which hides and
        // zeroes the sections that depend on that spinner.
        ArrayAdapter<String> spiRegAdapter = new ArrayAdapter<String>(this, R.layout.spinner_items1, registrationArray);
        spiRegAdapter.setDropDownViewResource(R.layout.spinner_items1);
        reg_type.setAdapter(spiRegAdapter);
        ArrayAdapter<String> spiPlanAdapter = new ArrayAdapter<String>(this, R.layout.spinner_items1, planStatusArray);
        spiRegAdapter.setDropDownViewResource(R.layout.spinner_items1);
        plan_status.setAdapter(spiPlanAdapter);

        ArrayAdapter<String> spiPaperAdapter = new ArrayAdapter<String>(this, R.layout.spinner_items1, paperSubArray);
        spiRegAdapter.setDropDownViewResource(R.layout.spinner_items1);
        paper_sub.setAdapter(spiPaperAdapter);

        ArrayAdapter<String> spiCopyAdapter = new ArrayAdapter<String>(this, R.layout.spinner_items1, copyTypeArray);
        spiRegAdapter.setDropDownViewResource(R.layout.spinner_items1);
        copy_type.setAdapter(spiCopyAdapter);

        // The state list and the company record load in parallel. state() runs after each of them,
        // so the stored state is selected whichever answer comes second.
        GetStateAll();
        spinState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // getSelectedItem is null while the adapter is missing or empty, for example
                // before the state list arrives.
                Object item = spinState.getSelectedItem();
                if (item != null) {
                    AutoStateDetails stateObj = (AutoStateDetails) spinState.getSelectedItem();
                    String StateSelctedId = stateObj.getStateid();
                    // A blank state id leaves StateSelectedId at its previous value.
                    if (!StateSelctedId.equals(null) && !StateSelctedId.equals("")) {
                        StateSelectedId = Integer.parseInt(StateSelctedId);
                    }
                    Log.e("Update Employer", "SpinStateSelectedId " + StateSelectedId);
                    Log.e("Update Employer", "stateObj " + stateObj);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Runs when the box gains or loses focus. Leaving it without a picked city clears the
        // typed text, so free text cannot pass the city check. With a picked city, the areas for
        // that id are loaded again.
        addCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                if (CitySelectedId == 0) {
                    addCity.setText("");
                } else {
                    allArea(CitySelectedId);
                }
            }
        });
        addCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change to the text resets the location choice. That includes setText from
                // the record or from a suggestion click. allArea(0) empties the area spinner, and
                // then a city search runs for the new text.
                CitySelectedId = 0;
                AreaSelectedId = 0;
                areaName = "";
                allArea(CitySelectedId);
                // Suggestions appear from the first typed character.
                addCity.setThreshold(1);
                CityGetByAll(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        addCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // setText fires the TextWatcher, which sets CitySelectedId to 0, so the id has to
                // be assigned after this call. Swapping the two steps would leave the picked city
                // with id 0.
                addCity.setText(arrayListAutoCity1.get(i).getCityName());
                addCity.setSelection(addCity.getText().length());
                // The id is read from autoCityAdapter, the field that both city search paths
                // overwrite. The name, however, comes from arrayListAutoCity1.
                AutoCityDetails city = autoCityAdapter.getItem(i);
                CitySelectedId = Integer.parseInt(city.getCityId());
                Log.e("Update Employer", "CitySelectedId  " + CitySelectedId);

                allArea(CitySelectedId);

                // Clearing focus fires the focus listener above. With CitySelectedId now non-zero,
                // that listener requests this city's areas a second time.
                addCity.clearFocus();
                pincode.requestFocus();

            }
        });
        // Replaces the activity listener set on this spinner earlier. A blank category id leaves
        // CategorySelectedId unchanged, so it keeps its previous value (0 until a category is
        // selected). That value is sent as CompCategoryId on save.
        category_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                CompCategoryDetails categoryDetails = (CompCategoryDetails) category_type.getSelectedItem();
                String CompSelectedId = categoryDetails.getCompCategoryId();
                if (!CompSelectedId.equals(null) && !CompSelectedId.equals("")) {
                    CategorySelectedId = Integer.parseInt(CompSelectedId);
                }
                Log.e("Update Employer", "CategorySelectedId " + CategorySelectedId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Setting a new area adapter with items selects one automatically. That fills
        // AreaSelectedId and areaName without a tap, so a loaded city passes the area check once
        // its list arrives.
        spinArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                Object item = spinArea.getSelectedItem();
                if (item != null) {
                    Area areaObj = (Area) spinArea.getSelectedItem();
                    String AreaSelctedId = areaObj.getAreaId();
                    areaName = areaObj.getAreaName();
                    if (!AreaSelctedId.equals(null) && !AreaSelctedId.equals("")) {
                        AreaSelectedId = Integer.parseInt(AreaSelctedId);
                    }
                    Log.e("Update Employer", "AreaSelectedId " + AreaSelectedId);
                    Log.e("Update Employer", "areaName3 " + areaObj);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        foundedDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker at today's date; setMaxDate then stops later dates from being
                // chosen.
                final Calendar c1 = Calendar.getInstance();
                year = c1.get(Calendar.YEAR);
                month = c1.get(Calendar.MONTH);
                date = c1.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(UpdateEmployer.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int DOBYear, int DOBMonth, int DOBDay) {
                        // The picker's month starts at 0, hence the +1. Parts are not zero-padded,
                        // so 7 March 2015 becomes "2015-3-7".
                        foundedDate.setText(DOBYear + "-" + (DOBMonth + 1) + "-" + DOBDay);
                    }
                }, year, month, date);
                datePickerDialog.show();
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            }
        });

        // The plan-city box searches on each keystroke. Unlike the location box, it does not reset
        // any id; the picked city is held in selectedCity until the add button is pressed.
        addCity2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                addCity2.setThreshold(1);
                CityGetByAll2(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        addCity2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                addCity2.setText(arrayListAutoCity.get(i).getCityName());
                addCity2.setSelection(addCity2.getText().length());
                AutoCityDetails city = autoCityAdapter.getItem(i);
                // Kept until Add City is pressed; the button's checks below read it.
                selectedCity = autoCityAdapter.getItem(i);
                Log.e(" UpdateEmployer", "selectedCity " + selectedCity);
                CitySelectedId2 = Integer.parseInt(city.getCityId());
                Log.e(" UpdateEmployer", "selectedCity " + CitySelectedId2);
            }
        });
        // Adding a plan city needs all of the following: a plan period, a plan type that is not
        // -1, text in the box, a plan type the company has not bought, a picked city, and a city
        // not already chosen. The first failing check shows its toast.
        btnAddCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("Update Employer", " Selected plan type id " + planTypeId);
                // planTypePeriodId stays 0 until a plan period with an id has been selected.
                if (planTypePeriodId == 0) {
                    Toast.makeText(UpdateEmployer.this, "Please select plan first", Toast.LENGTH_LONG).show();
                } else if (planTypeId == -1) {
                    Toast.makeText(UpdateEmployer.this, "Please select plan first", Toast.LENGTH_LONG).show();
                } else if (addCity2.getText().toString().length() == 0) {
                    Toast.makeText(UpdateEmployer.this, "Please enter a city", Toast.LENGTH_LONG).show();
                } else if (checkPlanTypeId.contains(String.valueOf(planTypeId))) {
                    Log.e("Update Employer", "  element found " + planTypeId);
                    Toast.makeText(UpdateEmployer.this, "Selected plan type already exist", Toast.LENGTH_LONG).show();
                } else {
                    Log.e("Update Employer", " element not found " + checkPlanTypeId);
                    Log.e(TAG, "onClick bt: city list " + arrayListAutoCity.toString());
                    Log.e(TAG, "onClick: " + "selected city list " + selectedCityArraylist.toString());
                    Log.e(TAG, "selected city" + selectedCity);
                    if (selectedCity == null) {
                        Toast.makeText(UpdateEmployer.this, "Please enter a city", Toast.LENGTH_SHORT).show();
                    } else if (selectedCityArraylist.contains(selectedCity)) {
                        Toast.makeText(UpdateEmployer.this, ("Please select different city"), Toast.LENGTH_SHORT).show();

                    } else {
                        selectedCityAdapter2.addItem(selectedCity);
                        selectedCityAdapter2.notifyDataSetChanged();
                        // The city type text decides the tier. A city whose type is neither
                        // "Metro" nor "Non-Metro" is still added as a chip and to
                        // selectedCityArraylist, but no charge is requested for it.
                        if (selectedCity.getCityType().equals("Non-Metro")) {
                            selectedCityTypeId = 2;
                            nonMetroCityArrayList.add(selectedCity);
                            // The count after adding is sent as NoOfDist. For example, the third
                            // non-metro city sends 3, and the answer replaces the whole non-metro
                            // label instead of adding to it.
                            noOfDistricts = nonMetroCityArrayList.size();
                            getChargeOfPackage();
                            Log.e("Update Employer", "non metro" + noOfDistricts);
                        } else if (selectedCity.getCityType().equals("Metro")) {
                            selectedCityTypeId = 1;
                            metroCityArrayLisy.add(selectedCity);
                            noOfDistricts = metroCityArrayLisy.size();
                            getChargeOfPackage();
                            Log.e("Update Employer", " metro" + noOfDistricts);
                        }
                        selectedCityArraylist.add(selectedCity);
                    }
                }
                // The box is cleared after every outcome. selectedCity is left as it was, so
                // pressing Add again with the same city hits the "different city" check.
                addCity2.setText("");
            }
        });
    }

    private void initMap() {
        // The map arrives asynchronously in onMapReady; mGoogleMap is null until then.
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.mapFragment);
        mapFragment.getMapAsync(this);
    }

    private void WebApi_RegCheckExist(int compId, int regTypeId) {
        // Asks whether the company already bought the registration period regTypeId. The response
        // is a JSON array.
        final String url = "https://portal-api.example/api/RegOrPlanPurchaseCheckExist?CompanyId=" + compId + "&RegisPeriodId=" + regTypeId;
        Log.e(TAG, "url " + url);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.e(TAG, "paper " + response.toString());
                registeratiopnCheck = "null";
                try {
                    // An empty array means no purchase exists, so registeratiopnCheck stays "null"
                    // and the charge is fetched.
                    if (response.length() != 0) {
                        JSONObject jsonObject = response.getJSONObject(0);
                        registeratiopnCheck = jsonObject.getString("RegOrPlan");
                        Log.e(TAG, "registeration " + registeratiopnCheck);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // registeratiopnCheck is reset to the text "null" for each response, so it holds
                // "Registration" only when this period is already paid. That stops the charge from
                // being fetched and zeroes the one shown, so the period is not bought again.
                if (registeratiopnCheck.equals("Registration")) {
                    Toast.makeText(UpdateEmployer.this, "Registration already paid", Toast.LENGTH_LONG).show();
                    price2 = 0;
                    regi_charge.setText("0");
                } else {
                    GetRegistrationChargeByPeriod(regTypeId);
                }
            }
        }, new Response.ErrorListener() {
            // On failure nothing is fetched or changed, so the registration label keeps its last
            // value.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    private void WebApi_PaperSubPurchase(int compId) {
        // Loads the company's existing paper subscriptions so the paper-period branch can block a
        // copy type that was already bought.
        String url = "https://portal-api.example/api/PaperSubPurchaseGetByCompanyId/" + compId;
        Log.e(TAG, "url " + url);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Cleared first, so the list mirrors this answer only. An empty answer or a failed
                // request leaves nothing to block.
                checkCopyTypeId.clear();
                int no = response.length();
                Log.e(TAG, "paper " + response.length());
                for (int i = 0; i < response.length(); i++) {

                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        checkCopyTypeId.add(jsonObject.getString("CopyType"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.e(TAG, "PaperType " + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);

    }

    private void WebApi_RegOrPlanPurchas(int compId1) {
        // Loads the company's past registration or plan purchases. Only their PlanTypeId values
        // are kept, for the add-city check.
        String url = "https://portal-api.example/api/RegOrPlanPurchaseGetByComp/" + compId1;
        Log.e("UpdateEmployer:", "url: " + url);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.e("UpdateEmployer:", "existing plan " + response);
                checkPlanTypeId.clear();
                for (int i1 = 0; i1 < response.length(); i1++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i1);

                        checkPlanTypeId.add(jsonObject.getString("PlanTypeId"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.e(TAG, "PlanIdlist " + checkPlanTypeId);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error:" + error.getMessage());
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    private void WebApi_GetAllCompanyCategory() {
        // Requested only from the company record handler, after CompCategoryId is set, so
        // CompCategory can read it.
        final String url = "https://portal-api.example/api/CompCategoryGetByAll";
        Log.e("UpdateEmployer:", "url: " + url);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.e("UpdateEmployer:", "response" + response);
                // the category list is refilled from this answer
                arrayListCompCategory.clear();
                int no = response.length();
                for (int i = 0; i < response.length(); i++) {

                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        compCategoryDetails = new CompCategoryDetails();
                        compCategoryDetails.setCompCategoryId(jsonObject.getString("CompCategoryId"));
                        compCategoryDetails.setCompCategoryName(jsonObject.getString("Name"));
                        arrayListCompCategory.add(compCategoryDetails);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                CompCategory();
                Log.e(TAG, "list " + arrayListCompCategory);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error:" + error.getMessage());
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    private void CompCategory() {
        // Binding a new adapter replaces the previous list view. Without an explicit selection the
        // spinner would show the first category, not the company's.
        compCatergoryAdapter = new CompCatergoryAdapter(this, arrayListCompCategory);
        category_type.setAdapter(compCatergoryAdapter);
        // The record holds the text "null" when no category is stored. In that case the spinner
        // keeps its default first item.
        if (!CompCategoryId.equals("null")) {
            int pos = 0;
            for (int i = 0; i < arrayListCompCategory.size(); i++) {
                // Parsing and printing the stored id normalizes it, so "07" matches "7". If no
                // entry matches, pos stays 0 and the first category is selected.
                String catID = Integer.toString(Integer.parseInt(CompCategoryId));
                if (arrayListCompCategory.get(i).getCompCategoryId().equals(catID)) {
                    pos = i;
                    break;
                }
            }
            Log.e(TAG, "CompCategoryId " + pos);
            // false turns off the selection animation. The spinner's listener still reports the
            // new position and sets CategorySelectedId.
            category_type.setSelection(pos, false);
        }
    }

    private void getChargeOfPackage() {
        // Prices one tier: plan type, plan period, tier id (1 metro, 2 non-metro) and the number
        // of cities in that tier.
        String urls = "https://portal-api.example/api/GetPlanChargeByPlanTypeByPeriod/?CandOrComp=Company&PlanTypeId=" + planTypeId + "&PeriodId=" + planTypePeriodId + "&CityTypeId=" + selectedCityTypeId + "&NoOfDist=" + noOfDistricts;
        urls = urls.replaceAll(" ", "%20");
        Log.e("Update Employer", "getCharge url " + urls);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(urls, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.e("Update Employer", "getCharge " + response.toString());
                try {
                    int charge;
                    // An empty answer prices the tier at 0. This happens, for example, after the
                    // last metro city is removed and NoOfDist is 0.
                    if (response.length() == 0) {
                        charge = 0;
                    } else {
                        JSONObject jsonObject = response.getJSONObject(0);
                        double p = Double.parseDouble(jsonObject.getString("Charge"));
                        // The plan's labels and total hold whole numbers: a fraction is dropped.
                        charge = (int) p;
                    }
                    if (selectedCityTypeId == 1) {
                        txtMetro.setText(String.valueOf(charge));
                    } else if (selectedCityTypeId == 2) {
                        txtNonMetro.setText(String.valueOf(charge));
                    } else {
                        Toast.makeText(UpdateEmployer.this, "Error", Toast.LENGTH_SHORT).show();
                    }
                    // Both labels only ever hold whole-number text ("0" or an int value), so they
                    // parse as ints. For example, metro "3000" plus a non-metro answer of 1500.75
                    // (kept as 1500) gives a total of 4500.
                    totalCharge = Integer.parseInt(txtMetro.getText().toString()) + Integer.parseInt(txtNonMetro.getText().toString());
                    txtTotal.setText(String.valueOf(totalCharge));
                    totcharge = totalCharge;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    private void CityGetByAll2(CharSequence charSequence) {
        // Uri.encode escapes the search text, so names with spaces or symbols are sent safely
        // within the query.
        String cit_all = "https://portal-api.example/api/CityGetBySearch/?Name=" + Uri.encode(charSequence.toString());
        cit_all = cit_all.replaceAll(" ", "%20");
        Log.e("Update Employer", "Searched City " + cit_all);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(cit_all, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Each answer clears and rebuilds the suggestion list. When keystrokes overlap,
                // whichever answer arrives last decides the suggestions.
                arrayListAutoCity.clear();
                int i = response.length();
                Log.e("Update Employer", "Searched City " + response.length());
                for (i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        city1 = new AutoCityDetails();
                        city1.setCityId(jsonObject.getString("CityId"));
                        city1.setCityName(jsonObject.getString("CityName"));
                        city1.setCityType(jsonObject.getString("CityTypeName"));


                        arrayListAutoCity.add(city1);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                Log.e("Update Employer", "CityAll2" + arrayListAutoCity.toString());
                city2();
                Log.e("Update Employer", "CityAll2" + arrayListAutoCity.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    private void city2() {

        // A new adapter per answer shows the refreshed list. Assigning autoCityAdapter here also
        // changes which list addCity's click handler reads from.
        autoCityAdapter = new AutoCityAdapter(this, arrayListAutoCity);
        addCity2.setAdapter(autoCityAdapter);
    }

    private void editCompanyLocation(int companyId, int stateID, int cityId, int areaID, String Pincode, String Address, String Latitude, String Longitude) {


        // Every value travels in the query string of a POST. The free-text fields are escaped with
        // Uri.encode, and the ids are plain ints.
        final String url = "https://portal-api.example/api/CompanyUpdate2?CompanyId=" + companyId + "&StateId=" + stateID + "&CityId=" + cityId + "&AreaId=" + areaID +
                "&Pincode=" + Uri.encode(Pincode) + "&PermanentAddr=" + Uri.encode(Address) + "&Latitude=" + Uri.encode(Latitude) + "&Longitude=" + Uri.encode(Longitude);
        String url2 = url.replaceAll(" ", "%20");
        Log.e("UpdateEmployer", "Company url " + url2);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url2, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, "location response: " + response);
                // Success is only the exact response body "Update Successfully" including its JSON
                // quotes. Any other body counts as failure.
                if (!response.equals("\"Update Successfully\"")) {
                    Toast.makeText(UpdateEmployer.this, "Address and location not updated", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hides the overlay that WebApi_CompanyUpdate showed, in case this request fails
                // first.
                progressBarLayout.setVisibility(View.GONE);
                Toast.makeText(UpdateEmployer.this, "Address and location not updated", Toast.LENGTH_LONG).show();
            }
        });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);

    }

    private void WebApi_UpdateSocial(int companyId, String facebooks, String twitters, String googlePlus, String youtubes,
                                     String vimeos, String linkedin) {
        // Sends the six social links for the company. Each link is escaped separately, and empty
        // fields are sent as empty parameters.
        final String url = "https://portal-api.example/api/CompanyUpdate3?CompanyId=" + companyId + "&FacebookUrl=" + Uri.encode(facebooks) + "&TwitterUrl=" +
                Uri.encode(twitters) + "&GooglePlusUrl=" + Uri.encode(googlePlus) + "&YoutubeUrl=" + Uri.encode(youtubes) + "&VimeoUrl=" + Uri.encode(vimeos) + "&LinkedinUrl=" + Uri.encode(linkedin);
        String url2 = url.replaceAll(" ", "%20");
        Log.e("Update Employer", "Url: " + url2);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url2, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Update Employer", "response is: " + response);
                // As with the location update, only the exact quoted string counts as success.
                // Anything else shows the same toast as a network error.
                if (!response.equals("\"Update Successfully\"")) {
                    Toast.makeText(UpdateEmployer.this, "Social links not updated", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBarLayout.setVisibility(View.GONE);
                Toast.makeText(UpdateEmployer.this, "Social links not updated", Toast.LENGTH_LONG).show();
            }
        });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }

    private void WebApi_CompanyUpdate(int companyId, String cName, String email, String cmobile, int categoryId, String cWebsiteUrl, String alternateNo, String landlineNo, String contactPersonText, String foundedDate, String descriptionText) {

        final String url = "https://portal-api.example/api/CompanyUpdate1/?CompanyId=" + companyId + "&Name=" + Uri.encode(cName) + "&EmailId=" + Uri.encode(email) + "&MobileNo=" + Uri.encode(cmobile) + "&Website=" + Uri.encode(cWebsiteUrl)
                + "&CompCategoryId=" + categoryId + "&AlternateContactNo=" + Uri.encode(alternateNo) + "&Landline=" + Uri.encode(landlineNo) + "&ContactPerson=" + Uri.encode(contactPersonText) +
                "&FoundedDate=" + Uri.encode(foundedDate) + "&Description=" + Uri.encode(descriptionText);
        // The overlay stays up until this request answers, whether with success, a failure body or
        // an error.
        progressBarLayout.setVisibility(View.VISIBLE);
        String url2 = url.replaceAll(" ", "%20");
        Log.e("EditCompany", "Url:" + url2);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url2, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("EditCompany", "response:" + response);


                if (response.equals("\"Update Successfully\"")) {
                    // finalAmount is unboxed here, so 0.0 equals 0. A zero total returns to the
                    // main screen; a positive total already opened the payment screen from the
                    // Save handler.
                    if (finalAmount == 0) {
                        Intent intent = new Intent(UpdateEmployer.this, CareerCenterMainNavigation.class);
                        startActivity(intent);
                    }
                    Toast.makeText(UpdateEmployer.this, "Information updated successfully ", Toast.LENGTH_LONG).show();
                    progressBarLayout.setVisibility(View.GONE);
                } else {
                    Toast.makeText(UpdateEmployer.this, "Information not updated", Toast.LENGTH_LONG).show();
                    progressBarLayout.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBarLayout.setVisibility(View.GONE);
                Log.e("EditCompany", "error:" + error.getMessage());
            }
        });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }

    /**
     * No city (0, as the city TextWatcher asks right before the picked or loaded city's areas) has
     * no areas: emptied at once, so that empty answer cannot arrive after the city's areas.
     */
    private void allArea(int cityId) {
        if (cityId == 0) {
            areaArrayList.clear();
            AllAreas();
            return;
        }
        // Requests the areas of the given city; the answer refills the shared area list.
        String url = "https://portal-api.example/api/AreaGetByCityId/" + cityId;
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The list is rebuilt per answer, so areas from an earlier city do not mix with
                // the current ones.
                areaArrayList.clear();
                int no = response.length();
                Log.e(" in adapter  res:", "" + response);
                for (int i = 0; i < response.length(); i++) {

                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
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
                // A failure leaves the previous area list and selection in place.
                Toast.makeText(UpdateEmployer.this, "error", Toast.LENGTH_SHORT).show();

            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    private void AllAreas() {
        // Binding a new adapter makes the spinner report a selection when the list has items,
        // which updates AreaSelectedId and areaName.
        adapter = new AreaAdapter(this, areaArrayList);

        spinArea.setAdapter(adapter);
        // The stored area id from the record stays set after the city changes. For a new city, no
        // entry usually matches, pos stays 0, and the first area is selected.
        if (areaId != null && !areaId.equals("null")) {
            int pos = 0;
            for (int i = 0; i < areaArrayList.size(); i++) {
                String ShowAreaselectionId = Integer.toString(Integer.parseInt(areaId));
                if (areaArrayList.get(i).getAreaId().equals(ShowAreaselectionId)) {
                    pos = i;
                    break;
                }
            }
            Log.e(TAG, "position " + pos);
            spinArea.setSelection(pos, false);
        }
    }

    private void GetStateAll() {
        // Requested once from onCreate. Rows are appended without clearing the list first.
        String url = "https://portal-api.example/api/StateGetByAll";
        Log.e(TAG, "url" + url);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {


                int no1 = response.length();
                Log.e("Statealllength", "" + response.length());
                // A row that fails to parse is skipped, and the rest are still added.
                for (int j = 0; j < response.length(); j++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(j);


                        AutoStateDetails state = new AutoStateDetails();

                        state.setStateid(jsonObject.getString("StateId"));
                        state.setStatename(jsonObject.getString("Name"));


                        arrayListautoState.add(state);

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
     * Selects the company's stored state (state_Id) once both the list and the record are in, so
     * the spinner's first automatic selection does not replace it; the record calls this again.
     */
    private void state() {

        // Rebinding makes the spinner report a selection. Before the record arrives, state_Id is 0
        // and the stored state has not been applied yet; the record's call to state() selects it.
        autoStateAdapter = new AutoStateAdapter(this, arrayListautoState);
        spinState.setAdapter(autoStateAdapter);
        for (int i = 0; i < arrayListautoState.size(); i++) {
            if (arrayListautoState.get(i).getStateid().equals(String.valueOf(state_Id))) spinState.setSelection(i, false);
        }
    }

    private void CityGetByAll(CharSequence charSequence) {
        // Searches cities for the location box. The answer feeds addCity's suggestions and the ids
        // its click handler reads.
        String cit_all = "https://portal-api.example/api/CityGetBySearch/?Name=" + Uri.encode(charSequence.toString());
        cit_all = cit_all.replaceAll(" ", "%20");
        Log.e("Add Employer", "Searched City " + cit_all);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(cit_all, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Rebuilt per answer. The list cannot be cleared while the dropdown is open,
                // because the answer arrives on the main thread.
                arrayListAutoCity1.clear();
                int i = response.length();
                Log.e("Add Location", "Searched City " + response.length());
                for (i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        city1 = new AutoCityDetails();
                        city1.setCityId(jsonObject.getString("CityId"));
                        city1.setCityName(jsonObject.getString("CityName"));
                        city1.setCityType(jsonObject.getString("CityTypeName"));


                        arrayListAutoCity1.add(city1);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                Log.e("Update Employer", "CityAll" + arrayListAutoCity1.toString());
                city1();
                Log.e("Update Employer", "CityAll" + arrayListAutoCity1.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Unlike the plan-city search, a failure here shows a toast.
                Toast.makeText(UpdateEmployer.this, "Error", Toast.LENGTH_SHORT).show();

            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    private void city1() {

        autoCityAdapter = new AutoCityAdapter(this, arrayListAutoCity1);
        addCity.setAdapter(autoCityAdapter);
    }

    private void WebApi_companyGetById(int companyId) {
        // The overlay stays visible until the record answers; on a network error the handler only
        // logs, so it is not hidden.
        progressBarLayout.setVisibility(View.VISIBLE);
        final String url = "https://portal-api.example/api/CompanyGetById/" + companyId;
        Log.e(TAG, "CompanyURL:" + url);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                progressBarLayout.setVisibility(View.GONE);
                Log.e("CompanyNavigation", "response" + response);
                // Each object in the array overwrites the same fields and views. With several
                // rows, the last one shapes the form.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        int cId = jsonObject.getInt("CompanyId");
                        String cName = jsonObject.getString("CompanyName");

                        String cCatName = jsonObject.getString("CompCategoryName");
                        CompCategoryId = jsonObject.getString("CompCategoryId");
                        String cContactPerson = jsonObject.getString("ContactPerson");
                        String cSAddress = jsonObject.getString("PermanentAddr");
                        String cPincode = jsonObject.getString("Pincode");
                        String cEmail = jsonObject.getString("EmailId");
                        String cMobile = jsonObject.getString("MobileNo");
                        String cWebsiteUrl = jsonObject.getString("Website");
                        String cFoundDate = jsonObject.getString("FoundedDate");
                        String cDescription = jsonObject.getString("Description");
                        String cLatitude = jsonObject.getString("Latitude");
                        String cLongitude = jsonObject.getString("Longitude");
                        String cFacebook = jsonObject.getString("FacebookUrl");
                        String cTwitter = jsonObject.getString("TwitterUrl");
                        String cGooglePlus = jsonObject.getString("GooglePlusUrl");
                        String cYoutube = jsonObject.getString("YoutubeUrl");
                        String cLinkedIn = jsonObject.getString("LinkedinUrl");
                        String cRegisType = jsonObject.getString("RegisType");
                        String areaName = jsonObject.getString("AreaName");
                        String aPlanType = jsonObject.getString("PlanTypeName");
                        String aRegPeriodName = jsonObject.getString("RegPeriodName");
                        String cVimeo = jsonObject.getString("VimeoUrl");
                        String cCompCategoryName = jsonObject.getString("CompCategoryName");
                        String cLogo = jsonObject.getString("Logo");
                        String cityname = jsonObject.getString("CityName");
                        cityId = jsonObject.getString("CityId");
                        String stateName = jsonObject.getString("StateName");
                        stateId = jsonObject.getString("StateId");
                        areaId = jsonObject.getString("AreaId");
                        // A stored null reaches getString as the text "null". Replacing it with
                        // "-1" lets parseInt succeed: "null" becomes -1, and "12" is unchanged.
                        cityId = cityId.replace("null", "-1");
                        stateId = stateId.replace("null", "-1");
                        city_Id = Integer.parseInt(cityId);
                        state_Id = Integer.parseInt(stateId);
                        // Selects the stored state in case the state list arrived first; otherwise
                        // GetStateAll's own call to state() does it.
                        state();
                        String cAlternateNo = jsonObject.getString("AlternateContactNo");
                        String cLandlineNo = jsonObject.getString("Landline");

                        // Each field turns the text "null" into an empty box. Placing the cursor
                        // at the end lets the user continue typing after the loaded text.
                        if (cLatitude.equals("null")) {
                            latitude.setText("");
                        } else {
                            latitude.setText(cLatitude);
                        }
                        latitude.setSelection(latitude.getText().length());
                        if (cLongitude.equals("null")) {
                            longitude.setText("");
                        } else {
                            longitude.setText(cLongitude);
                        }
                        longitude.setSelection(longitude.getText().length());
                        if (cAlternateNo.equals("null")) {
                            alternatePhone.setText("");
                        } else {
                            alternatePhone.setText(cAlternateNo);
                        }
                        alternatePhone.setSelection(alternatePhone.getText().length());
                        if (cLandlineNo.equals("null")) {
                            landlineNo.setText("");
                        } else {
                            landlineNo.setText(cLandlineNo);
                        }
                        landlineNo.setSelection(landlineNo.getText().length());
                        if (cContactPerson.equals("null")) {
                            contactPerson.setText("");
                        } else {
                            contactPerson.setText(cContactPerson);
                        }
                        contactPerson.setSelection(contactPerson.getText().length());
                        if (cFoundDate.equals("null")) {
                            foundedDate.setText("");
                        } else {
                            // Keeps the first ten characters, so "2015-03-07T00:00:00" shows
                            // "2015-03-07".
                            String date = cFoundDate.substring(0, 10);
                            foundedDate.setText(date);
                        }
                        foundedDate.setSelection(foundedDate.getText().length());
                        if (cDescription.equals("null")) {
                            description.setText("");
                        } else {
                            description.setText(cDescription);
                        }
                        description.setSelection(description.getText().length());
                        if (cEmail.equals("null")) {
                            email.setText("");
                        } else {
                            email.setText(cEmail);
                        }
                        if (cMobile.equals("null")) {
                            mobileNo.setText("");
                        } else {
                            mobileNo.setText(cMobile);
                        }

                        if (cName.equals("null")) {
                            employerName.setText("");
                        } else {
                            employerName.setText(cName);
                        }
                        employerName.setSelection(employerName.getText().length());
                        if (cWebsiteUrl.equals("null")) {
                            website.setText("");
                        } else {
                            website.setText(cWebsiteUrl);
                        }
                        website.setSelection(website.getText().length());
                        if (cPincode.equals("null")) {
                            pincode.setText("");
                        } else {
                            pincode.setText(cPincode);
                        }
                        pincode.setSelection(pincode.getText().length());
                        if (cSAddress.equals("null")) {
                            address.setText("");
                        } else {
                            address.setText(cSAddress);
                        }
                        address.setSelection(address.getText().length());
                        if (cFacebook.equals("null")) {
                            facebook.setText("");
                        } else {
                            facebook.setText(cFacebook);
                        }
                        facebook.setSelection(facebook.getText().length());
                        if (cTwitter.equals("null")) {
                            twitter.setText("");
                        } else {
                            twitter.setText(cTwitter);
                        }
                        twitter.setSelection(twitter.getText().length());
                        if (cGooglePlus.equals("null")) {
                            googlePlus.setText("");
                        } else {
                            googlePlus.setText(cGooglePlus);
                        }
                        googlePlus.setSelection(googlePlus.getText().length());
                        if (cYoutube.equals("null")) {
                            youtube.setText("");
                        } else {
                            youtube.setText(cYoutube);
                        }
                        youtube.setSelection(youtube.getText().length());
                        if (cVimeo.equals("null")) {
                            vimeo.setText("");
                        } else {
                            vimeo.setText(cVimeo);
                        }
                        vimeo.setSelection(vimeo.getText().length());
                        if (cLinkedIn.equals("null")) {
                            linkedin.setText("");
                        } else {
                            linkedin.setText(cLinkedIn);
                        }
                        linkedin.setSelection(linkedin.getText().length());
                        if (cityname.equals("null")) {
                            addCity.setText("");
                        } else {
                            // setText fires the city TextWatcher. That sets CitySelectedId and
                            // AreaSelectedId to 0, empties the areas and starts a search for this
                            // name. The next line then reloads the stored city's areas.
                            addCity.setText(cityname);
                        }
                        addCity.setSelection(addCity.getText().length());
                        // Uses the stored city id, not CitySelectedId, because the TextWatcher has
                        // just set that to 0. On save the same stored id is sent unless the user
                        // picks another city.
                        allArea(city_Id);

                        // Requested only now, so CompCategoryId is already set when CompCategory
                        // pre-selects it.
                        WebApi_GetAllCompanyCategory();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error" + error.getMessage());
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    /**
     * Handles every spinner that still has this listener. Each branch runs when the spinner is
     * bound, on the prompt entry, as well as on user picks.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        Spinner spinner = (Spinner) adapterView;
        // "Paid" shows the period, charge and plan sections and loads the registration periods.
        // Any other entry hides them and resets the chosen cities and every plan and registration
        // label to "0". The paper section is left alone.
        if (spinner.getId() == R.id.reg_type) {
            regtypes = reg_type.getSelectedItem().toString();
            if (regtypes == "Paid") {
                select_period.setVisibility(View.VISIBLE);
                sel_per1.setVisibility(View.VISIBLE);
                reg_charge.setVisibility(View.VISIBLE);
                plan_statu.setVisibility(View.VISIBLE);
                sel_plan1.setVisibility(View.VISIBLE);
                sel_per2.setVisibility(View.VISIBLE);
                plan_char.setVisibility(View.VISIBLE);
                city.setVisibility(View.VISIBLE);
                btnAddCity.setVisibility(View.VISIBLE);
                selectedListView.setVisibility(View.VISIBLE);
                plan_char2.setVisibility(View.VISIBLE);
                plan_char3.setVisibility(View.VISIBLE);
                GetRegistrationPeriod();
            } else {
                copy_type1.setVisibility(View.GONE);
                sel_per1.setVisibility(View.GONE);
                reg_charge.setVisibility(View.GONE);
                plan_statu.setVisibility(View.GONE);
                sel_plan1.setVisibility(View.GONE);
                sel_per2.setVisibility(View.GONE);
                plan_char.setVisibility(View.GONE);
                city.setVisibility(View.GONE);
                btnAddCity.setVisibility(View.GONE);
                selectedListView.setVisibility(View.GONE);
                plan_char2.setVisibility(View.GONE);
                plan_char3.setVisibility(View.GONE);
                plan_char.setVisibility(View.GONE);
                txtTotal.setText("0");
                txtMetro.setText("0");
                txtNonMetro.setText("0");
                addCity2.setText("");
                metroCityArrayLisy.clear();
                nonMetroCityArrayList.clear();
                selectedCityArraylist.clear();
                arrayListAutoCity.clear();
                selectedCityAdapter2.clearAll();
                selectedCityAdapter2.notifyDataSetChanged();
                regi_charge.setText("0");
            }
        }
        // Choosing a registration period first checks whether the company already bought it. Only
        // if not does WebApi_RegCheckExist fetch its charge.
        if (spinner.getId() == R.id.select_period) {
            PlanPeriod planPeriod = (PlanPeriod) select_period.getSelectedItem();
            String perId = planPeriod.getPeriodId();
            if (!perId.equals(null) && !perId.equals("")) {
                periodId = Integer.parseInt(perId);
            }
            Log.e("Add Employer", "periodId " + periodId);
            WebApi_RegCheckExist(comp_Id, periodId);
        }
        // "Yes" shows the plan section and loads the plan types. Any other entry hides it, clears
        // the chosen cities and charges, and sets planTypeId to -1 so Add City refuses.
        if (spinner.getId() == R.id.plan_status) {
            plansstatus = plan_status.getSelectedItem().toString();
            if (plansstatus == "Yes") {
                sel_plan1.setVisibility(View.VISIBLE);
                sel_per2.setVisibility(View.VISIBLE);
                plan_char.setVisibility(View.VISIBLE);
                city.setVisibility(View.VISIBLE);
                btnAddCity.setVisibility(View.VISIBLE);
                selectedListView.setVisibility(View.VISIBLE);
                plan_char2.setVisibility(View.VISIBLE);
                plan_char3.setVisibility(View.VISIBLE);
                BindDropdownPlanType();
            } else {
                btnAddCity.setVisibility(View.GONE);
                selectedListView.setVisibility(View.GONE);
                plan_char2.setVisibility(View.GONE);
                plan_char3.setVisibility(View.GONE);
                sel_plan1.setVisibility(View.GONE);
                sel_per2.setVisibility(View.GONE);
                plan_char.setVisibility(View.GONE);
                city.setVisibility(View.GONE);
                txtTotal.setText("0");
                txtMetro.setText("0");
                txtNonMetro.setText("0");
                addCity2.setText("");
                metroCityArrayLisy.clear();
                nonMetroCityArrayList.clear();
                selectedCityArraylist.clear();
                arrayListAutoCity.clear();
                planTypeId = -1;
                selectedCityAdapter2.clearAll();
                selectedCityAdapter2.notifyDataSetChanged();
            }
        }

        // A plan type named "--Select PlanType--" maps to -1, and periods are still requested for
        // that id. An id of 0 zeroes the charge labels and empties selectedCityArraylist.
        if (spinner.getId() == R.id.select_plan) {
            PlanTypeCompany plantype = (PlanTypeCompany) select_planType.getSelectedItem();
            String PlanSelctedId = plantype.getPlanId();
            String PlanType_Name = plantype.getPlanName();
            if (!PlanSelctedId.equals(null) && !PlanSelctedId.equals("")) {
                planTypeId = Integer.parseInt(PlanSelctedId);
                if (PlanType_Name.equals("--Select PlanType--")) {
                    planTypeId = -1;
                }
            }
            Log.e("Add Employer", "planId " + PlanType_Name.toString());
            Log.e("Add Employer", "planId " + planTypeId);
            GetPlanPeriod(planTypeId);
            if (planTypeId == 0) {
                txtTotal.setText("0");
                txtMetro.setText("0");
                txtNonMetro.setText("0");
                selectedCityArraylist.clear();
            }

        }
        // A plan period change drops every chosen city and zeroes the metro, non-metro and total
        // labels, because the charges depend on the period.
        if (spinner.getId() == R.id.select_period1) {
            PlanTypePeriod period = (PlanTypePeriod) select_period1.getSelectedItem();
            String perId = period.getPeriodId();
            if (!perId.equals(null) && !perId.equals("")) {
                planTypePeriodId = Integer.parseInt(perId);
            }
            Log.e("Add Employer", "planPeriodId " + planTypePeriodId);
            if (!planPeriodArrayList.isEmpty() || planPeriodArrayList != null) {
                metroCityArrayLisy.clear();
                nonMetroCityArrayList.clear();
                selectedCityArraylist.clear();
                arrayListAutoCity.clear();
                txtMetro.setText("0");
                txtNonMetro.setText("0");
                txtTotal.setText("0");
                selectedCityAdapter2.clearAll();
                selectedCityAdapter2.notifyDataSetChanged();
            }
        }
        Log.e("AddEmployer2", "planPeriodId " + planTypePeriodId);

        // "Yes" shows the copy type, period and charge rows. Any other entry hides them, zeroes
        // the paper label and resets the copy spinner to its prompt, which runs the copy branch
        // below.
        if (spinner.getId() == R.id.paper_sub) {
            papersubs = paper_sub.getSelectedItem().toString();
            if (papersubs == "Yes") {
                copy_type1.setVisibility(View.VISIBLE);
                sel_per3.setVisibility(View.VISIBLE);
                paper_char.setVisibility(View.VISIBLE);
            } else {
                copy_type1.setVisibility(View.GONE);
                sel_per3.setVisibility(View.GONE);
                paper_char.setVisibility(View.GONE);
                paper_charge.setText("0");
                copy_type.setSelection(0);
            }
        }
        // Periods are requested for every copy selection, including the prompt. The prompt zeroes
        // price1 and the paper label.
        if (spinner.getId() == R.id.copy_Type) {
            copy = copy_type.getSelectedItem().toString();
            PaperSubscriptionGetByCopyTypeBySubFor(copy);
            Log.e("Add Employer", "copyType1" + copy);
            if (copy.equals("---Select Copy Type---")) {
                price1 = 0;
                paper_charge.setText("0");
            }
        }
        // A copy type the company already has is priced at 0, with a toast. Otherwise the charge
        // for this period and copy type is fetched.
        if (spinner.getId() == R.id.select_period2) {
            PaperPeriod paperPeriod = (PaperPeriod) select_period2.getSelectedItem();
            String PerId = paperPeriod.getPeriodId();
            if (!PerId.equals(null) && !PerId.equals("")) {
                paperPeriodId = Integer.parseInt(PerId);
            }
            Log.e("Update Employer", "paperPeriodId " + paperPeriodId);

            Log.e("Update Employer", "copyType " + copy + " checkCopyTypeId " + checkCopyTypeId);
            if (checkCopyTypeId.contains(copy)) {
                Log.e("Update Employer", "  element found " + copy);
                Toast.makeText(UpdateEmployer.this, "Selected Copy Type already exist", Toast.LENGTH_LONG).show();
                price1 = 0;
                paper_charge.setText("0");
            } else {
                Log.e("Update Employer", "  element not found " + checkCopyTypeId);
                PaperSubscriptionCharge(paperPeriodId, copy);
            }
        }
    }

    private void PaperSubscriptionCharge(int PeriodId, String copytype) {
        // The copy type is escaped because it comes from spinner text. SubscriptionFor is always
        // Company.
        String url = "https://portal-api.example/api/PaperSubscriptionGetByPeriodIdByCopyTypeBySubFor?PeriodId=" + PeriodId + "&CopyType=" + Uri.encode(copytype) + "&SubscriptionFor=Company";
        url = url.replaceAll(" ", "%20");
        Log.e("UpdateEmployer", "Paper Charge url " + url);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.e("UpdateEmployer", "period response" + response.toString());

                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        String rate = jsonObject.getString("Rate");
                        Log.e("UpdateEmployer", "Paper Charge" + rate);
                        double p = Double.valueOf(rate);
                        // price1 is stored from the same text fmt gives the label, so the
                        // preference and the label agree.
                        price1 = Float.valueOf(fmt(p));
                        p1 = (int) p;

                        // The label shows the charge as fmt gives it, so 250.0 shows "250" and
                        // 99.5 shows "99.5": FinalAmout sums what price1 holds. When the response
                        // has several rows, the last one wins.
                        paper_charge.setText(fmt(p));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("UpdateEmployer ", "onErrorResponse: " + error);
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));

        queue.add(jsonArrayRequest);
    }

    private void PaperSubscriptionGetByCopyTypeBySubFor(String copy) {
        // Loads the paper periods for one copy type. Binding them to select_period2 selects the
        // first one, which prices it right away.
        String url = "https://portal-api.example/api/PaperSubscriptionGetByCopyTypeBySubFor?CopyType=" + Uri.encode(copy) + "&SubscriptionFor=Company";
        Log.e(TAG, "PaperPeriod " + url);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.e(TAG, "PaperPeriod " + response.toString());
                // A new list per answer replaces the previous copy type's periods.
                paperPeriodArrayList = new ArrayList();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        PaperPeriod paper_p = new PaperPeriod();
                        JSONObject jsonObject = response.getJSONObject(i);
                        String peridId = jsonObject.getString("PeriodId");
                        String periodName = jsonObject.getString("PeriodName");
                        String coppyType = jsonObject.getString("CopyType");

                        paper_p.setPeriodId(peridId);
                        paper_p.setPeriodName(periodName);
                        paper_p.setCopyType(coppyType);
                        paperPeriodArrayList.add(paper_p);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                spinnerPaperPeriodAdapter = new SpinnerPaperPeriodAdapter(UpdateEmployer.this, paperPeriodArrayList);
                select_period2.setAdapter(spinnerPaperPeriodAdapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("UpdateEmployer", "onErrorResponse: " + error);
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));

        queue.add(jsonArrayRequest);
    }

    private void GetPlanPeriod(int planTypeId) {
        // Loads the periods for one plan type. Binding them to select_period1 selects the first
        // one, and that selection clears any chosen cities.
        String url = "https://portal-api.example/api/GetPlanPeriod?CandOrComp=Company&PlanTypeId=" + planTypeId;
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                planTypePeriodArrayList = new ArrayList();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        PlanTypePeriod period = new PlanTypePeriod();
                        JSONObject jsonObject = response.getJSONObject(i);
                        String peridId = jsonObject.getString("PeriodId");
                        String periodName = jsonObject.getString("PeriodName");
                        period.setPeriodId(peridId);
                        period.setPeriodName(periodName);
                        planTypePeriodArrayList.add(period);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                spinnerPlanTypePeriodAdapter = new SpinnerPlanTypePeriodAdapter(UpdateEmployer.this, planTypePeriodArrayList);
                select_period1.setAdapter(spinnerPlanTypePeriodAdapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("UpdateEmployer", "onErrorResponse: " + error);
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));

        queue.add(jsonArrayRequest);
    }

    private void BindDropdownPlanType() {
        // Loads the plan types for the company plan. Binding them to select_planType triggers the
        // select_plan branch with the first entry.
        String url = "https://portal-api.example/api/BindDropdownPlanType";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                planTypeArrayList = new ArrayList();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        PlanTypeCompany p = new PlanTypeCompany();
                        JSONObject jsonObject = response.getJSONObject(i);
                        String planId = jsonObject.getString("PlanTypeId");
                        String planName = jsonObject.getString("Name");
                        p.setPlanId(planId);
                        p.setPlanName(planName);
                        planTypeArrayList.add(p);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                spinnerPlanTypeAdapter = new SpinnerPlanTypeAdapter(UpdateEmployer.this, planTypeArrayList);
                select_planType.setAdapter(spinnerPlanTypeAdapter);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.d("UpdateEmployer", "onErrorResponse: " + error);

            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));

        queue.add(jsonArrayRequest);
    }

    private void GetRegistrationChargeByPeriod(int periodId) {
        // Fetches the registration charge for one period. It is called only after
        // WebApi_RegCheckExist finds no existing purchase.
        String url = "https://portal-api.example/api/GetRegistrationChargeByPeriod?CandOrComp=Company&PeriodId=" + periodId;
        planPeriodArrayList = new ArrayList();

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.e("Update Employer", "period responde" + response.toString());

                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        String charge = jsonObject.getString("Charge");
                        double p = Double.valueOf(charge);
                        // Each row overwrites price2 and the label, so the last row wins. The
                        // label shows the float's text, so 500 shows as "500.0", which FinalAmout
                        // still parses.
                        price2 = Float.valueOf(fmt(p));
                        p2 = (int) p;
                        String strtxtTotal = String.valueOf(price2);
                        regi_charge.setText(strtxtTotal);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Update Employer ", "onErrorResponse: " + error);
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    /**
     * Prints whole values without a fraction and keeps the fraction otherwise: 250.0 gives "250"
     * and 99.5 gives "99.5".
     */
    private String fmt(double p) {
        // The cast test catches whole values such as 250.0, which are printed through the long
        // branch with no decimal point.
        if (p == (long) p)
            return String.format("%d", (long) p);
        else
            return String.format("%s", p);
    }

    private void GetRegistrationPeriod() {
        // A new list each time. Its adapter binds to select_period, and the first period then runs
        // the registration check.
        planPeriodArrayList = new ArrayList();
        String url = "https://portal-api.example/api/GetRegistrationPeriod?CandOrComp=Company";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                Log.e("Add Employer", "period responde" + response.toString());

                for (int i = 0; i < response.length(); i++) {
                    try {
                        PlanPeriod period = new PlanPeriod();
                        JSONObject jsonObject = response.getJSONObject(i);
                        String peridId = jsonObject.getString("PeriodId");
                        String periodName = jsonObject.getString("PeriodName");
                        period.setPeriodId(peridId);
                        period.setPeriodName(periodName);
                        planPeriodArrayList.add(period);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                spinnerPeriodAdapter = new SpinnerPeriodAdapter(UpdateEmployer.this, planPeriodArrayList);
                select_period.setAdapter(spinnerPeriodAdapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("PaidRegistration ", "onErrorResponse: " + error);
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);

    }

    @Override
    public void removeItem(int position, String cityId, String cityType) {
        // Removes by chip position. This relies on the adapter's positions matching the order in
        // which cities were added to selectedCityArraylist.
        selectedCityArraylist.remove(position);
        // The removed city is also dropped from its tier list by comparing ids as ints. The tier
        // is then priced again with its new size, so its label and the total update.
        if (cityType.equals("Non-Metro")) {
            Iterator iterator = this.nonMetroCityArrayList.iterator();
            while (iterator.hasNext()) {
                if (Integer.parseInt(((AutoCityDetails) iterator.next()).getCityId()) == Integer.parseInt(cityId))
                    iterator.remove();
                selectedCityTypeId = 2;
                noOfDistricts = nonMetroCityArrayList.size();
                getChargeOfPackage();
            }
        }
        if (cityType.equals("Metro")) {
            Iterator itr2 = this.metroCityArrayLisy.iterator();
            while (itr2.hasNext()) {
                if (Integer.parseInt(((AutoCityDetails) itr2.next()).getCityId()) == Integer.parseInt(cityId))
                    itr2.remove();
            }
            selectedCityTypeId = 1;
            noOfDistricts = metroCityArrayLisy.size();
            getChargeOfPackage();
            getChargeOfPackage();
        }
        Log.e(UpdateEmployer.TAG, metroCityArrayLisy.size() + " " + nonMetroCityArrayList.size());
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null location shows a toast; otherwise the map animates to the fix at zoom 15.
        if (location == null) {
            Toast.makeText(this, "Cant get current location", Toast.LENGTH_LONG).show();
        } else {
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(ll, 15);
            mGoogleMap.animateCamera(update);
        }
    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        if (mGoogleMap != null) {
            // A long-press places a draggable marker titled "Local" at the pressed point, through
            // setMarker.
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
                    // After a drag, the new position is looked up and the marker's title becomes
                    // the first result's locality. A failed or empty lookup keeps the old title.
                    Geocoder geocoder = new Geocoder(UpdateEmployer.this);
                    List<Address> list = new ArrayList<>();

                    LatLng latLng = marker.getPosition();
                    double lat = latLng.latitude;
                    double lon = latLng.longitude;
                    try {
                        list = geocoder.getFromLocation(lat, lon, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (list != null && !list.isEmpty()) {
                        marker.setTitle(list.get(0).getLocality());
                    }
                    marker.showInfoWindow();
                    Log.e("map1", "latitude" + lat);
                    Log.e("map1", "logitude" + lon);


                }

            });
            mGoogleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    // Returning null keeps the default window frame and uses getInfoContents for
                    // what goes inside it.
                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    // Fills the custom layout with the marker's title, coordinates and snippet.
                    View view = getLayoutInflater().inflate(R.layout.info_window, null);
                    TextView tvLocality = view.findViewById(R.id.tv_locality);
                    TextView tvLat = view.findViewById(R.id.tv_lat);
                    TextView tvLng = view.findViewById(R.id.tv_lng);
                    TextView tvSnippet = view.findViewById(R.id.tv_snippet);

                    LatLng latLng = marker.getPosition();

                    tvLocality.setText(marker.getTitle());
                    tvLat.setText("Latitude: " + latLng.latitude);
                    tvLng.setText("Longitude: " + latLng.longitude);
                    tvSnippet.setText(marker.getSnippet());

                    return view;
                }
            });
        }
        // Moves the camera, without animation, to a fixed starting point at zoom 15 once the map
        // is ready.
        goToLocationZoom(39.008224, -76.8984527, 15);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }


    }

    /**
     * moveCamera jumps straight to the position; onLocationChanged animates instead.
     */
    private void goToLocationZoom(double v, double v1, float zoom) {
        LatLng ll = new LatLng(v, v1);
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(ll, zoom);
        mGoogleMap.moveCamera(update);

    }

    private void setMarker(String locality, double lat, double lon) {
        // Once five markers exist, the next placement first removes them and their polygon, so
        // each shape has exactly five corners.
        if (markers.size() == POLYGON_POINTS) {
            removeEverything();
        }
        MarkerOptions options = new MarkerOptions()
                .title(locality)
                .draggable(true)
                .position(new LatLng(lat, lon))
                .snippet("Office Address");
        Log.e("map", "latitude" + lat);
        Log.e("map", "logitude" + lon);
        Log.e("MapLatLong", "flag: " + getIntent().getIntExtra("JobLocation", 0));
        markers.add(mGoogleMap.addMarker(options));

        // The polygon is drawn only when the fifth marker is added, joining the markers in the
        // order they were placed.
        if (markers.size() == POLYGON_POINTS) {
            drawPolygon();
        }
    }

    private void drawPolygon() {
        // The fill colour, stroke width and red stroke are fixed values, and the corners are the
        // first POLYGON_POINTS marker positions.
        PolygonOptions options = new PolygonOptions()
                .fillColor(0x330000FF)
                .strokeWidth(3)
                .strokeColor(Color.RED);

        for (int i = 0; i < POLYGON_POINTS; i++) {
            options.add(markers.get(i).getPosition());
        }
        shape = mGoogleMap.addPolygon(options);
    }

    private void removeEverything() {
        // Removes each marker from the map, empties the list and drops the polygon reference, so
        // the next marker starts a new shape.
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        shape.remove();
        shape = null;
    }


    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private boolean googleServicesAvailable() {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int isAvailable = api.isGooglePlayServicesAvailable(this);
        // Returns true only on SUCCESS. A problem the user can fix shows Play services' dialog,
        // and the method still returns false, so the map is not set up on this launch.
        if (isAvailable == ConnectionResult.SUCCESS) {
            return true;
        } else if (api.isUserResolvableError(isAvailable)) {
            api.getErrorDialog(this, isAvailable, 0).show();

        } else {
            Toast.makeText(this, "Cant connect to play services", Toast.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * Its signature matches a view click handler. It geocodes the search box text and takes only
     * the first match.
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
            // A failed lookup leaves list null. Replacing it with an empty list sends both a
            // failure and no match to the same toast.
            if (list == null) {
                list = new ArrayList<>();
            }
            Log.e("MapLatLong", "address " + list.toString());
            Log.e("MapLatLong", "address size " + list.size());
            if (list.size() == 0) {
                Toast.makeText(this, "Please modify search to get desired location", Toast.LENGTH_SHORT).show();
            } else {
                Address address = list.get(0);
                String locality = address.getLocality();

                Toast.makeText(this, locality, Toast.LENGTH_LONG).show();

                double lat = address.getLatitude();
                double lon = address.getLongitude();
                // Centres the map on the match and adds a marker titled with its locality, which
                // counts toward the five-marker shape.
                goToLocationZoom(lat, lon, 15);
                setMarker(locality, lat, lon);

                String Latitude = String.valueOf(lat);
                String Longitude = String.valueOf(lon);
                // Each successful search replaces the save button's listener. Pressing it copies
                // the coordinates of the most recent match into the latitude and longitude boxes.
                btnSaveLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        latitude.setText(Latitude);
                        longitude.setText(Longitude);
                    }
                });

            }

        }
    }

    Float FinalAmout() {
        // Adds the registration, paper and plan-total labels as shown, not the price fields. For
        // example, "500.0" + "250" + "4500" gives 5250.0. Every reset path writes "0" into a
        // label, so a hidden section adds nothing.
        Float regCharge = Float.parseFloat(regi_charge.getText().toString());
        Float paperCharge = Float.parseFloat(paper_charge.getText().toString());
        Float finalAmount = Float.parseFloat(txtTotal.getText().toString());
        Float add = regCharge + paperCharge + finalAmount;

        Log.e("charges", ":" + regCharge + "\n" + paperCharge + "\n" + finalAmount + "\n" + add);

        return add;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch while a view has focus hides the keyboard. The event is still passed on, so
        // taps reach their targets as usual.
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(UpdateEmployer.this.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Declares a single callback that receives a Uri.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
