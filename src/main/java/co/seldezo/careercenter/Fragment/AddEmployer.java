/*
 * Builds the add-company form and its purchase choices, then posts the company and hands every
 * choice on through shared preferences. All spinner selections go through onItemSelected. Each
 * branch records its value, shows or hides the rows that depend on it, and sends a Volley request
 * whose reply fills the next spinner or sets a charge. Each charge is held twice: as text in the
 * charge fields, which FinalAmout adds up for payment, and as the ints totalCharge, p1 and p2,
 * which Total_Price shows. City chips live in three lists that adding, removeItem and clearCities
 * keep in step.
 */
package co.seldezo.careercenter.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.seldezo.careercenter.Adapter.AutoCityAdapter;
import co.seldezo.careercenter.Adapter.SelectedCityAdapter;
import co.seldezo.careercenter.Adapter.SpinnerPaperPeriodAdapter;
import co.seldezo.careercenter.Adapter.SpinnerPeriodAdapter;
import co.seldezo.careercenter.Adapter.SpinnerPlanTypeAdapter;
import co.seldezo.careercenter.Adapter.SpinnerPlanTypePeriodAdapter;
import co.seldezo.careercenter.CareerCenterMainNavigation;
import co.seldezo.careercenter.Pojo.AutoCityDetails;
import co.seldezo.careercenter.Pojo.PaperPeriod;
import co.seldezo.careercenter.Pojo.PlanPeriod;
import co.seldezo.careercenter.Pojo.PlanTypeCompany;
import co.seldezo.careercenter.Pojo.PlanTypePeriod;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.RazorPay;
import co.seldezo.careercenter.SKVolley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * First tab of Employer: registers a new company for this centre (CompanySave) with the purchase
 * part of EditCandEmpEmployeeList (paid registration period, plan with metro and non-metro city
 * chips, paper subscription). The choices go into the "CcCandidate" preferences; when something is
 * bought, RazorPay opens with the amount and Flag 1. Chip removals arrive through DataPass.
 */
public class AddEmployer extends Fragment implements AdapterView.OnItemSelectedListener, SelectedCityAdapter.DataPass {

    String TAG = "AddEmployer";
    Spinner reg_type, select_period, select_period1, select_period2, plan_status, select_planType, paper_sub, copy_type;
    LinearLayout sel_per1, reg_charge, plan_statu, sel_plan1, sel_per2, copy_type1, sel_per3, paper_char, city;
    RelativeLayout plan_char, plan_char2, plan_char3, progressBarLayout;
    TextView txtMetro, txtNonMetro, save;
    TextView regi_charge, paper_charge, txtTotal, total_charges;
    /**
     * Index 0 of each array is a prompt row. The code compares against "Paid", "Yes" and the
     * copy-type prompt text, and treats position 0 as no choice, so these labels and their order
     * must stay as they are.
     */
    final String[] regType = {"--Select Registration Type--", "Paid", "Free"};
    final String[] planstatus = {"---Select Plan---", "Yes", "No"};
    final String[] papersub = {"---Select Paper Subscription--", "Yes", "No"};
    final String[] copyType = {"---Select Copy Type---", "Hard", "Soft"};
    /**
     * p1 holds the paper charge and p2 the registration charge as ints, and totalCharge is the
     * summed plan charge. Together they feed Total_Price. comp_Id is the id that CompanySave
     * returns. All of these start at 0.
     */
    int periodId, planTypeId, planTypePeriodId, paperPeriodId, p1, p2, totalCharge, comp_Id;
    Float finalAmount;
    /**
     * Float copies of the paper charge (price1), the registration charge (price2) and the plan
     * total (totcharge), written to preferences on save.
     */
    float price2 = 0, price1 = 0, totcharge = 0;
    AutoCompleteTextView addCity, companyCityText;
    RequestQueue queue;
    AutoCityDetails city1, selectedCity, companyCity;
    Button btnAddCity;
    /**
     * selectedCityArraylist holds every chip in chip order, and removeItem indexes it by position.
     * The metro and non-metro lists hold the same cities split by type, and their sizes are the
     * district counts sent for pricing.
     */
    ArrayList<AutoCityDetails> arrayListAutoCity = new ArrayList<>(), selectedCityArraylist = new ArrayList<>();
    ArrayList<AutoCityDetails> nonMetroCityArrayList = new ArrayList<>(), metroCityArrayLisy = new ArrayList<>();
    ArrayList<AutoCityDetails> companyCityArrayList = new ArrayList<>();
    /**
     * These are the city type and city count sent with the next charge request. Type 1 is metro
     * and 2 is non-metro, and both stay -1 until the first city is added.
     */
    int selectedCityTypeId = -1, noOfDistricts = -1;
    AutoCityAdapter autoCityAdapter, companyCityAdapter;
    ArrayList<PlanPeriod> planPeriodArrayList;
    ArrayList<PaperPeriod> paperPeriodArrayList;
    ArrayList<PlanTypePeriod> planTypePeriodArrayList;
    ArrayList<PlanTypeCompany> planTypeArrayList;
    EditText first_Name, contactPerson, mobileNumber, emailId;
    SelectedCityAdapter selectedCityAdapter;
    RecyclerView selectedListView;
    /**
     * Fixed to Company on this screen and saved as regorplanfor and paperSubFor.
     */
    String regorplan = "Company";
    String paperSubFor = "Company";
    /**
     * Texts of the plan, registration, paper and copy spinners. Each is recorded when its spinner
     * reports a selection, a prompt row included, and stays null until then.
     */
    String plansstatus, regtypes, papersubs, copy;

    public AddEmployer() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_employer, container, false);
        // One queue carries all of this fragment's requests.
        queue = Volley.newRequestQueue(getContext());

        first_Name = v.findViewById(R.id.first_Name);
        contactPerson = v.findViewById(R.id.contactPerson);
        mobileNumber = v.findViewById(R.id.mobileNumber);
        emailId = v.findViewById(R.id.emailId);
        companyCityText = v.findViewById(R.id.cityId);

        reg_type = v.findViewById(R.id.reg_type);
        select_period = v.findViewById(R.id.select_period);
        plan_status = v.findViewById(R.id.plan_status);
        select_planType = v.findViewById(R.id.select_plan);
        select_period1 = v.findViewById(R.id.select_period1);
        paper_sub = v.findViewById(R.id.paper_sub);
        copy_type = v.findViewById(R.id.copy_Type);
        select_period2 = v.findViewById(R.id.select_period2);

        total_charges = v.findViewById(R.id.total_charges);
        save = v.findViewById(R.id.save);
        regi_charge = v.findViewById(R.id.charges1);
        txtTotal = v.findViewById(R.id.charges2);
        paper_charge = v.findViewById(R.id.charges3);
        addCity = v.findViewById(R.id.city_all);
        btnAddCity = v.findViewById(R.id.add_city);
        selectedListView = v.findViewById(R.id.category_list_view);

        // All eight spinners share this fragment as their listener, and onItemSelected tells them
        // apart by view id.
        reg_type.setOnItemSelectedListener(this);
        select_period.setOnItemSelectedListener(this);
        plan_status.setOnItemSelectedListener(this);
        select_planType.setOnItemSelectedListener(this);
        select_period1.setOnItemSelectedListener(this);
        paper_sub.setOnItemSelectedListener(this);
        copy_type.setOnItemSelectedListener(this);
        select_period2.setOnItemSelectedListener(this);

        sel_per1 = v.findViewById(R.id.select_periodl);
        reg_charge = v.findViewById(R.id.reg_chargel);
        plan_statu = v.findViewById(R.id.plan_statusl);
        sel_plan1 = v.findViewById(R.id.select_planl);
        sel_per2 = v.findViewById(R.id.select_period1l);
        plan_char = v.findViewById(R.id.plan_chargel);
        copy_type1 = v.findViewById(R.id.copy_Typel);
        sel_per3 = v.findViewById(R.id.select_period2l);
        paper_char = v.findViewById(R.id.paper_chargel);
        city = v.findViewById(R.id.city);
        plan_char2 = v.findViewById(R.id.plan_charge2);
        plan_char3 = v.findViewById(R.id.plan_charge3);
        txtMetro = v.findViewById(R.id.metro_charges);
        txtNonMetro = v.findViewById(R.id.nonMetro_charges);
        progressBarLayout = v.findViewById(R.id.progressBarLayout);

        // The save view has been found by this point, so its click handler can be attached.
        btnSave();

        //-----------------selected city list settings------------------

        selectedListView.setLayoutManager(new FlowLayoutManager());
        // The adapter receives this fragment as its DataPass, so chip removals come back through
        // removeItem.
        selectedCityAdapter = new SelectedCityAdapter(getContext(), this);
        selectedListView.setAdapter(selectedCityAdapter);
        // While a finger is down, the parent is asked not to intercept, so the gesture stays with
        // the chip list. Lifting the finger allows interception again.
        selectedListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Each event is passed to the list's own handler and then reported as consumed.
                v.onTouchEvent(event);
                return true;
            }
        });
        selectedListView.setClickable(true);

        // The company's own city: suggestions from the server; the one picked is sent with CompanySave.
        companyCityText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A threshold of 1 lets suggestions appear after a single character.
                companyCityText.setThreshold(1);
                // Every text change sends a search for the current text. The reply refills
                // companyCityArrayList and puts a new adapter on this field.
                CityGetByAll(s, companyCityArrayList, companyCityText, false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        companyCityText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The pick comes from the adapter built on the last reply. That adapter wraps
                // companyCityArrayList, so it matches the rows on screen.
                AutoCityDetails picked = companyCityAdapter.getItem(pos);
                companyCityText.setText(picked.getCityName());
                companyCityText.setSelection(companyCityText.getText().length());
                // Save checks companyCity against the field text, so editing the name after a pick
                // makes the city invalid again.
                companyCity = picked;
            }
        });

        // The plan's cities (chips).
        addCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                addCity.setThreshold(1);
                // Same search as for the company city, but forPlan set to true stores the new
                // adapter in autoCityAdapter for the chip picker.
                CityGetByAll(charSequence, arrayListAutoCity, addCity, true);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        addCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // arrayListAutoCity and autoCityAdapter wrap the same list, so the shown name and
                // selectedCity come from the same row.
                addCity.setText(arrayListAutoCity.get(pos).getCityName());
                addCity.setSelection(addCity.getText().length());
                selectedCity = autoCityAdapter.getItem(pos);
                Log.e(TAG, "selectedCity " + selectedCity);
            }
        });

        btnAddCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A city can be added only after a plan period and a plan type are chosen.
                // planTypeId is -1 after a reset or when the placeholder type is picked.
                if (planTypePeriodId == 0 || planTypeId == -1) {
                    Toast.makeText(getContext(), "Please select plan first", Toast.LENGTH_LONG).show();
                } else if (addCity.getText().toString().length() == 0 || selectedCity == null) {
                    Toast.makeText(getContext(), "Please enter a city", Toast.LENGTH_LONG).show();
                } else if (selectedCityArraylist.contains(selectedCity)) {
                    Toast.makeText(getContext(), "Please select different city", Toast.LENGTH_SHORT).show();
                } else {
                    // The chip is shown first, and its charge is then asked for according to its
                    // type.
                    selectedCityAdapter.addItem(selectedCity);
                    selectedCityAdapter.notifyDataSetChanged();
                    // "Metro" is city type 1 and "Non-Metro" 2; the charge is asked for the number
                    // of chosen cities of that type.
                    if (selectedCity.getCityType().equals("Non-Metro")) {
                        // For example, with two non-metro chips already added, a third makes
                        // noOfDistricts 3 and asks for the non-metro charge for 3 districts.
                        selectedCityTypeId = 2;
                        nonMetroCityArrayList.add(selectedCity);
                        noOfDistricts = nonMetroCityArrayList.size();
                        getChargeOfPackage();
                    } else if (selectedCity.getCityType().equals("Metro")) {
                        selectedCityTypeId = 1;
                        metroCityArrayLisy.add(selectedCity);
                        noOfDistricts = metroCityArrayLisy.size();
                        getChargeOfPackage();
                    }
                    // The city joins the chip list in both type branches. A city of any other type
                    // gets a chip but no charge request.
                    selectedCityArraylist.add(selectedCity);
                    // Clearing the text fires the watcher, which runs an empty search and replaces
                    // the suggestions.
                    addCity.setText("");
                }
            }
        });

        // The prompt row comes first, and save treats its position 0 as no registration type
        // chosen.
        ArrayAdapter<String> regAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_items1, regType);
        regAdapter.setDropDownViewResource(R.layout.spinner_items1);
        reg_type.setAdapter(regAdapter);

        // The plan prompt's row text does not equal "Yes", so the plan_status branch keeps the
        // plan rows hidden until "Yes" is picked.
        ArrayAdapter<String> planAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_items1, planstatus);
        planAdapter.setDropDownViewResource(R.layout.spinner_items1);
        plan_status.setAdapter(planAdapter);

        ArrayAdapter<String> paperAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_items1, papersub);
        paperAdapter.setDropDownViewResource(R.layout.spinner_items1);
        paper_sub.setAdapter(paperAdapter);

        // The copy prompt's text is the exact string the copy_Type branch compares against.
        ArrayAdapter<String> copyAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_items1, copyType);
        copyAdapter.setDropDownViewResource(R.layout.spinner_items1);
        copy_type.setAdapter(copyAdapter);

        return v;
    }

    private void btnSave() {
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // City names are taken in chip order.
                ArrayList<String> city_name = new ArrayList<>();
                for (int i = 0; i < selectedCityArraylist.size(); i++) {
                    city_name.add(selectedCityArraylist.get(i).getCityName());
                }
                // List.toString gives "[A, B]", and removing the brackets leaves "A, B", the comma
                // list saved as Cities. With no chips the result is an empty string.
                final String cities = city_name.toString().replaceAll("\\[", "").replaceAll("\\]", "");
                final String fname = first_Name.getText().toString().trim();
                final String person = contactPerson.getText().toString().trim();
                final String mobile = mobileNumber.getText().toString().trim();
                final String email = emailId.getText().toString().trim();

                // The checks stop at the first failure. The mobile check counts characters only,
                // and the email check only requires an @.
                if (fname.isEmpty()) {
                    Toast.makeText(getContext(), "Please enter employer or company name", Toast.LENGTH_LONG).show();
                } else if (person.isEmpty()) {
                    Toast.makeText(getContext(), "Please enter contact person name", Toast.LENGTH_LONG).show();
                } else if (mobile.length() != 10) {
                    Toast.makeText(getContext(), "Please enter 10 digit mobile number", Toast.LENGTH_LONG).show();
                } else if (!email.contains("@")) {
                    Toast.makeText(getContext(), "Please enter email id", Toast.LENGTH_LONG).show();
                } else if (companyCity == null || !companyCity.getCityName().equals(companyCityText.getText().toString())) {
                    Toast.makeText(getContext(), "Please select city", Toast.LENGTH_LONG).show();
                } else if (reg_type.getSelectedItemPosition() == 0) {
                    Toast.makeText(getContext(), "Please select  registration type", Toast.LENGTH_SHORT).show();
                } else {
                    // The amount is read from the charge fields before the request is sent, so it
                    // reflects what the screen showed at the moment of the tap.
                    finalAmount = FinalAmout();
                    WebApi_CompanySave(fname, person, mobile, email, cities);
                }
            }
        });
    }

    /**
     * Saves the company; with its new id, the choices go into "CcCandidate" and RazorPay opens
     * when something is bought, else the home screen.
     */
    private void WebApi_CompanySave(final String fname, String person, final String mobile, final String email, final String cities) {
        // The centre id comes from the careercentre preferences and is 0 when none is stored.
        int ccId = getActivity().getSharedPreferences("careercentre", Context.MODE_PRIVATE).getInt("id", 0);
        // Only the company's own details go to the server. The purchase choices and the chip
        // cities go only into preferences here.
        String url = "https://careers-api.example/api/CompanySave?CareerCenterId=" + ccId + "&CompanyName=" + Uri.encode(fname)
                + "&ContactPerson=" + Uri.encode(person) + "&MobileNo=" + Uri.encode(mobile) + "&EmailId=" + Uri.encode(email)
                + "&CityId=" + companyCity.getCityId();
        Log.e(TAG, "CompanySave url " + url);
        progressBarLayout.setVisibility(View.VISIBLE);
        // Save is disabled while the request is in flight so a second tap cannot post the company
        // twice. Both callbacks enable it again.
        save.setEnabled(false);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBarLayout.setVisibility(View.GONE);
                save.setEnabled(true);
                Log.e(TAG, "CompanySave " + response);
                try {
                    // The reply must be the new company id as a bare integer, with surrounding
                    // whitespace trimmed. Anything else shows a toast and returns before any
                    // preference is written.
                    comp_Id = Integer.parseInt(response.trim());
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The choices are written before the screen changes. Because apply updates the
                // in-memory values at once and saves to disk in the background, the next screen
                // reads the same values.
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("CcCandidate", Context.MODE_PRIVATE).edit();
                editor.putString("EmployerName", fname);
                editor.putString("emailId", email);
                editor.putString("mobileNo", mobile);
                editor.putString("selRegType", regtypes);
                editor.putInt("selRegPeriod", periodId);
                // price2 is the registration charge, totcharge the plan total and price1 the paper
                // charge, each as a float.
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
                // The stored amount matches the one passed to RazorPay, since both come from
                // finalAmount.
                editor.putFloat("amt", finalAmount);
                editor.putString("paperSubFor", paperSubFor);
                editor.putString("Cities", cities);
                editor.apply();

                // For example, registration 500 with plan 4500 and no paper gives 5000 and opens
                // RazorPay. Free registration with no paper gives 0, which shows the success toast
                // and goes home.
                if (finalAmount != 0) {
                    Intent razorPayIntent = new Intent(getActivity(), RazorPay.class);
                    razorPayIntent.putExtra("amount", finalAmount);
                    razorPayIntent.putExtra("Flag", 1);
                    startActivity(razorPayIntent);
                } else {
                    Toast.makeText(getContext(), "Employer added successfully", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), CareerCenterMainNavigation.class));
                }
                // The host activity finishes in both branches, so Back does not return to the
                // filled form.
                getActivity().finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBarLayout.setVisibility(View.GONE);
                save.setEnabled(true);
                Toast.makeText(getContext(), "Connection Error", Toast.LENGTH_SHORT).show();
            }
        });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }

    /**
     * Asks for the plan charge for the current plan type and period, city type and number of
     * cities of that type. The reply rewrites that type's charge field and the totals.
     */
    private void getChargeOfPackage() {
        String url = "https://careers-api.example/api/GetPlanChargeByPlanTypeByPeriod/?CandOrComp=Company&PlanTypeId="
                + planTypeId + "&PeriodId=" + planTypePeriodId + "&CityTypeId=" + selectedCityTypeId + "&NoOfDist=" + noOfDistricts;
        url = url.replaceAll(" ", "%20");
        // The type is captured now because selectedCityTypeId can change before the reply arrives.
        // The reply must update the field of the type it was priced for.
        final int cityTypeId = selectedCityTypeId;
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    int totalPackageCharge;
                    // An empty reply prices this type at 0.
                    if (response.length() == 0)
                        totalPackageCharge = 0;
                    else
                        totalPackageCharge = Integer.parseInt(fmt(Double.parseDouble(response.getJSONObject(0).getString("Charge"))));
                    if (cityTypeId == 1)
                        txtMetro.setText(String.valueOf(totalPackageCharge));
                    else
                        txtNonMetro.setText(String.valueOf(totalPackageCharge));
                    // The plan total is rebuilt from both fields, so the other type keeps its
                    // earlier charge. For example, metro 3000 and non-metro 1500 give 4500.
                    totalCharge = Integer.parseInt(txtMetro.getText().toString()) + Integer.parseInt(txtNonMetro.getText().toString());
                    txtTotal.setText(String.valueOf(totalCharge));
                    // The float copy is what gets saved as selPlanCharge.
                    totcharge = (float) totalCharge;
                    Total_Price();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getContext(), "error", Toast.LENGTH_SHORT).show();
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    /** City suggestions into the given list and field (the plan's chips or the company's city). */
    private void CityGetByAll(CharSequence a, final ArrayList<AutoCityDetails> list, final AutoCompleteTextView field, final boolean forPlan) {
        String url = "https://careers-api.example/api/CityGetBySearch/?Name=" + a;
        // Spaces in the typed text become %20. For example, "New Del" is sent as Name=New%20Del.
        url = url.replaceAll(" ", "%20");
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The list is cleared and refilled in place rather than replaced, because the
                // click handlers read the same list object.
                list.clear();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject o = response.getJSONObject(i);
                        city1 = new AutoCityDetails();
                        city1.setCityId(o.getString("CityId"));
                        city1.setCityName(o.getString("CityName"));
                        city1.setCityType(o.getString("CityTypeName"));
                        list.add(city1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A new adapter is built for each reply, and forPlan decides which field's click
                // handler will find it.
                AutoCityAdapter adapter = new AutoCityAdapter(getContext(), list);
                if (forPlan) autoCityAdapter = adapter;
                else companyCityAdapter = adapter;
                field.setAdapter(adapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    /** Clears the plan's cities and their charges. */
    private void clearCities() {
        // The charge fields go back to "0" rather than empty, because FinalAmout and the plan
        // total parse them as numbers.
        txtTotal.setText("0");
        txtMetro.setText("0");
        txtNonMetro.setText("0");
        // Clearing the text also triggers a new empty search through the watcher.
        addCity.setText("");
        metroCityArrayLisy.clear();
        nonMetroCityArrayList.clear();
        selectedCityArraylist.clear();
        arrayListAutoCity.clear();
        // The chips and all three city lists are emptied together so their positions and counts
        // stay matched.
        selectedCityAdapter.clearAll();
        selectedCityAdapter.notifyDataSetChanged();
        totalCharge = 0;
        totcharge = 0;
        // The total is redrawn without the plan charge, leaving paper plus registration.
        Total_Price();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // One handler serves all eight spinners, and the id checks below decide which branch runs.
        // Setting an adapter or a selection on a spinner can call back here for that spinner.
        Spinner spinner = (Spinner) parent;
        if (spinner.getId() == R.id.reg_type) {
            regtypes = reg_type.getSelectedItem().toString();
            // "Paid" shows the period, charge and plan-choice rows, while the prompt or "Free"
            // hides them.
            int shown = regtypes.equals("Paid") ? View.VISIBLE : View.GONE;
            sel_per1.setVisibility(shown);
            reg_charge.setVisibility(shown);
            plan_statu.setVisibility(shown);
            if (regtypes.equals("Paid")) {
                GetRegistrationPeriod();
            } else {
                // Without a paid registration, everything paid is reset: the registration charge,
                // the plan rows, the plan type, the plan prompt and the chips.
                sel_plan1.setVisibility(View.GONE);
                sel_per2.setVisibility(View.GONE);
                plan_char.setVisibility(View.GONE);
                city.setVisibility(View.GONE);
                plan_char2.setVisibility(View.GONE);
                plan_char3.setVisibility(View.GONE);
                regi_charge.setText("0");
                price2 = 0;
                p2 = 0;
                planTypeId = -1;
                // Returning the plan spinner to its prompt can call back into the plan_status
                // branch, which hides the same rows and clears the chips again.
                plan_status.setSelection(0);
                clearCities();
            }
        }
        if (spinner.getId() == R.id.select_period) {
            PlanPeriod periodType = (PlanPeriod) select_period.getSelectedItem();
            // An empty id keeps the previous periodId, and that period is priced again.
            if (!periodType.getPeriodId().equals("")) {
                periodId = Integer.parseInt(periodType.getPeriodId());
            }
            GetRegistrationChargeByPeriod(periodId);
        }
        if (spinner.getId() == R.id.plan_status) {
            plansstatus = plan_status.getSelectedItem().toString();
            int shown = plansstatus.equals("Yes") ? View.VISIBLE : View.GONE;
            sel_plan1.setVisibility(shown);
            sel_per2.setVisibility(shown);
            plan_char.setVisibility(shown);
            city.setVisibility(shown);
            plan_char2.setVisibility(shown);
            plan_char3.setVisibility(shown);
            if (plansstatus.equals("Yes")) {
                BindDropdownPlanType();
            } else {
                // Answering "No" or leaving the prompt blocks adding cities and drops the chips
                // along with their charges.
                planTypeId = -1;
                clearCities();
            }
        }
        if (spinner.getId() == R.id.select_plan) {
            PlanTypeCompany planType = (PlanTypeCompany) select_planType.getSelectedItem();
            if (!planType.getPlanId().equals("")) {
                planTypeId = Integer.parseInt(planType.getPlanId());
                // The server's placeholder row maps to -1: no city can be added until a plan type is chosen.
                if (planType.getPlanName().equals("--Select PlanType--")) {
                    planTypeId = -1;
                }
            }
            // Periods are fetched for the new type, and the chips are dropped because they were
            // priced for the old type.
            GetPlanPeriod(planTypeId);
            clearCities();
        }
        // The package charge depends on the plan period, so changing it drops the chosen cities.
        if (spinner.getId() == R.id.select_period1) {
            PlanTypePeriod planPeriod = (PlanTypePeriod) select_period1.getSelectedItem();
            // An empty period id keeps the old value, and the chips are cleared either way.
            if (!planPeriod.getPeriodId().equals("")) {
                planTypePeriodId = Integer.parseInt(planPeriod.getPeriodId());
            }
            clearCities();
        }
        if (spinner.getId() == R.id.paper_sub) {
            papersubs = paper_sub.getSelectedItem().toString();
            int shown = papersubs.equals("Yes") ? View.VISIBLE : View.GONE;
            copy_type1.setVisibility(shown);
            sel_per3.setVisibility(shown);
            paper_char.setVisibility(shown);
            // "No" or the prompt zeroes the paper charge and redraws the total, then returns the
            // copy type to its prompt.
            if (!papersubs.equals("Yes")) {
                paper_charge.setText("0");
                price1 = 0;
                p1 = 0;
                Total_Price();
                copy_type.setSelection(0);
            }
        }
        if (spinner.getId() == R.id.copy_Type) {
            copy = copy_type.getSelectedItem().toString();
            // The prompt zeroes the paper charge and empties the period spinner, so an old period
            // cannot be priced.
            if (copy.equals("---Select Copy Type---")) {
                paper_charge.setText("0");
                price1 = 0;
                p1 = 0;
                Total_Price();
                select_period2.setAdapter(null);
            } else {
                // A real copy type fetches its periods, and the new adapter then reports its first
                // row to the select_period2 branch.
                PaperSubscriptionGetByCopyTypeBySubFor(copy);
            }
        }
        if (spinner.getId() == R.id.select_period2) {
            PaperPeriod paperPeriod = (PaperPeriod) select_period2.getSelectedItem();
            if (!paperPeriod.getPeriodId().equals("")) {
                paperPeriodId = Integer.parseInt(paperPeriod.getPeriodId());
            }
            // Prices the chosen period for the current copy type.
            PaperSubscriptionCharge(paperPeriodId, copy);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Sets the paper charge from the Rate in the reply. With several rows the last one wins, and
     * an empty reply leaves the charge unchanged.
     */
    private void PaperSubscriptionCharge(int paperPeriodId, final String copy) {
        String url = "https://careers-api.example/api/PaperSubscriptionGetByPeriodIdByCopyTypeBySubFor?PeriodId=" + paperPeriodId + "&CopyType=" + copy + "&SubscriptionFor=Company";
        url = url.replaceAll(" ", "%20");
        requestArray(Request.Method.GET, url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                for (int i = 0; i < response.length(); i++) {
                    try {
                        double amount = Double.valueOf(response.getJSONObject(i).getString("Rate"));
                        // price1 keeps the float for preferences and p1 the int for Total_Price.
                        // For example, "350.00" gives 350.0 and 350.
                        price1 = Float.valueOf(fmt(amount));
                        p1 = Integer.parseInt(fmt(amount));
                        paper_charge.setText(String.valueOf(price1));
                        Total_Price();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /** Fills select_period2 for the copy type; setting the adapter prices its first row. */
    private void PaperSubscriptionGetByCopyTypeBySubFor(final String copyType) {
        String url = "https://careers-api.example/api/PaperSubscriptionGetByCopyTypeBySubFor?CopyType=" + copyType + "&SubscriptionFor=Company";
        requestArray(Request.Method.GET, url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // A new list is built for each reply, so the earlier adapter keeps its own rows.
                paperPeriodArrayList = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        PaperPeriod paperPeriod = new PaperPeriod();
                        JSONObject obj = response.getJSONObject(i);
                        paperPeriod.setPeriodId(obj.getString("PeriodId"));
                        paperPeriod.setPeriodName(obj.getString("PeriodName"));
                        paperPeriod.setCopyType(obj.getString("CopyType"));
                        paperPeriodArrayList.add(paperPeriod);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                select_period2.setAdapter(new SpinnerPaperPeriodAdapter(getContext(), paperPeriodArrayList));
            }
        });
    }

    /** Fills select_period1 for the plan type. */
    private void GetPlanPeriod(int PId) {
        String url = "https://careers-api.example/api/GetPlanPeriod?CandOrComp=Company&PlanTypeId=" + PId;
        requestArray(Request.Method.GET, url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                planTypePeriodArrayList = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        PlanTypePeriod planTypePeriod = new PlanTypePeriod();
                        JSONObject obj = response.getJSONObject(i);
                        planTypePeriod.setPeriodId(obj.getString("PeriodId"));
                        planTypePeriod.setPeriodName(obj.getString("PeriodName"));
                        planTypePeriodArrayList.add(planTypePeriod);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Setting the adapter reports its first row to the select_period1 branch, which
                // records that period and clears the chips.
                select_period1.setAdapter(new SpinnerPlanTypePeriodAdapter(getContext(), planTypePeriodArrayList));
            }
        });
    }

    /** Fills the plan type spinner from the server, with its placeholder row. */
    private void BindDropdownPlanType() {
        String url = "https://careers-api.example/api/BindDropdownPlanType";
        // This lookup is a POST with no body, while the others here use GET.
        requestArray(Request.Method.POST, url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                planTypeArrayList = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        PlanTypeCompany planTypeCompany = new PlanTypeCompany();
                        JSONObject obj = response.getJSONObject(i);
                        planTypeCompany.setPlanId(obj.getString("PlanTypeId"));
                        planTypeCompany.setPlanName(obj.getString("Name"));
                        planTypeArrayList.add(planTypeCompany);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Setting the adapter reports its first row to the select_plan branch, which loads
                // that type's periods and clears the chips.
                select_planType.setAdapter(new SpinnerPlanTypeAdapter(getContext(), planTypeArrayList));
            }
        });
    }

    /**
     * Sets the registration charge from the Charge in the reply. With several rows the last one
     * wins, and an empty reply leaves the charge unchanged.
     */
    private void GetRegistrationChargeByPeriod(int prdId) {
        String url = "https://careers-api.example/api/GetRegistrationChargeByPeriod?CandOrComp=Company&PeriodId=" + prdId;
        requestArray(Request.Method.GET, url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                for (int i = 0; i < response.length(); i++) {
                    try {
                        double amount = Double.valueOf(response.getJSONObject(i).getString("Charge"));
                        price2 = Float.valueOf(fmt(amount));
                        // p2 is the int used by Total_Price, and price2 is the float saved with
                        // the choices.
                        p2 = Integer.parseInt(fmt(amount));
                        regi_charge.setText(String.valueOf(price2));
                        Total_Price();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /** Fills the registration period spinner; setting the adapter prices its first row. */
    private void GetRegistrationPeriod() {
        requestArray(Request.Method.GET, "https://careers-api.example/api/GetRegistrationPeriod?CandOrComp=Company", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                planPeriodArrayList = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        PlanPeriod planPeriod = new PlanPeriod();
                        JSONObject obj = response.getJSONObject(i);
                        planPeriod.setPeriodId(obj.getString("PeriodId"));
                        planPeriod.setPeriodName(obj.getString("PeriodName"));
                        planPeriodArrayList.add(planPeriod);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The new adapter's first row reaches the select_period branch, which prices it.
                select_period.setAdapter(new SpinnerPeriodAdapter(getContext(), planPeriodArrayList));
            }
        });
    }

    /** Whole-valued charges without a decimal part: 2500.0 gives "2500". */
    private String fmt(double d) {
        // A fractional value keeps its Double text, so 2500.5 gives "2500.5".
        if (d == (long) d)
            return String.format("%d", (long) d);
        else
            return String.format("%s", d);
    }

    /**
     * From SelectedCityAdapter when a chip is removed: position indexes selectedCityArraylist,
     * cityId is the CityId; the charge of that city type is asked again for the cities left.
     */
    @Override
    public void removeItem(int position, String cityId, String ctype) {
        // The chip list is indexed by position. The typed list is searched by id, because its
        // order differs once types are mixed: chips [M1, N1, M2] give the metro list [M1, M2].
        selectedCityArraylist.remove(position);
        // Any type other than "Metro" is treated as non-metro here.
        ArrayList<AutoCityDetails> ofType = ctype.equals("Metro") ? metroCityArrayLisy : nonMetroCityArrayList;
        Iterator<AutoCityDetails> cityDetailsIterator = ofType.iterator();
        // Every entry with that id is removed.
        while (cityDetailsIterator.hasNext()) {
            if (cityDetailsIterator.next().getCityId().equals(cityId)) {
                cityDetailsIterator.remove();
            }
        }
        selectedCityTypeId = ctype.equals("Metro") ? 1 : 2;
        // For example, removing one of three non-metro cities asks for type 2 with 2 districts,
        // and removing the last one asks for 0 districts.
        noOfDistricts = ofType.size();
        getChargeOfPackage();
    }

    /** The on-screen total: plan cities + paper + registration. */
    private void Total_Price() {
        // For example, plan 4500, paper 350 and registration 500 show 5350. This adds the int
        // copies, while FinalAmout parses the text fields.
        total_charges.setText(String.valueOf(totalCharge + p1 + p2));
    }

    /** The amount to pay: the three charge fields. */
    Float FinalAmout() {
        // Each field holds number text, either "0" after a reset or a charge such as "500.0". For
        // example, "500.0", "350.0" and "4500" add up to 5350.0.
        float regAmt = Float.parseFloat(regi_charge.getText().toString());
        float paperAmt = Float.parseFloat(paper_charge.getText().toString());
        float planAmt = Float.parseFloat(txtTotal.getText().toString());
        return regAmt + paperAmt + planAmt;
    }

    /** Sends a request for a JSON array; a failure shows "Connection Error". */
    private void requestArray(int method, String url, Response.Listener<JSONArray> listener) {
        // No request body is sent, and the method argument decides GET or POST. Only the success
        // listener differs from caller to caller.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(method, url, null, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getContext(), "Connection Error", Toast.LENGTH_SHORT).show();
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }
}
