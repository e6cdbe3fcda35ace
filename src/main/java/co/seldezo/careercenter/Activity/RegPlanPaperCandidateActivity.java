/*
 * Collects a candidate's choice of registration, plan and paper subscription, loads each dropdown
 * and each charge from web endpoints, and hands the total to a payment screen. All requests go
 * through one Volley queue. A choice on any spinner arrives in onItemSelected, which shows or
 * hides the matching rows and starts the next request. Each response either fills a charge field
 * and its TextView, or binds a spinner adapter whose first selection, as Android usually reports
 * it, starts the next step. Two lookups at start collect the plan types and copy types the
 * candidate already bought, and later choices are checked against them.
 */
package co.seldezo.careercenter.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import co.seldezo.careercenter.Adapter.PaperSubscriptionPeriodAdapter;
import co.seldezo.careercenter.Adapter.PlanPeriodAdapter;
import co.seldezo.careercenter.Adapter.PlanTypeAdapter;
import co.seldezo.careercenter.Adapter.RegisterPeriodAdapter;
import co.seldezo.careercenter.Database.DBHelper;
import co.seldezo.careercenter.Pojo.PaperPeriodPojo;
import co.seldezo.careercenter.Pojo.PlanPeriod;
import co.seldezo.careercenter.Pojo.PlanPeriod2;
import co.seldezo.careercenter.Pojo.PlanType;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.RazorPayCandidate;
import co.seldezo.careercenter.SKVolley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener serves all eight spinners registered in initParams; onItemSelected tells them apart
 * by view id, so each spinner needs a distinct id for its branch to run.
 */
public class RegPlanPaperCandidateActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * reg_type, plan_status, paper_sub and copy_type show the fixed arrays below. select_period,
     * select_planType, select_period1 and select_period2 get their adapters only when a web
     * response arrives.
     */
    Spinner reg_type, select_period, plan_status, select_planType, select_period1, paper_sub, copy_type, select_period2;
    RequestQueue queue;
    DBHelper helper;
    RegisterPeriodAdapter rpa;
    /**
     * planperied is the registration period id, planTy the plan type id (-1 once no plan is
     * chosen), planper the plan period id and paperId the paper period id. Each keeps its last
     * parsed value until a later selection replaces it, and 0 before any.
     */
    int cid, planperied, planTy, ccid, planper, paperId, candidateId;
    /**
     * regorplan and paperSubFor stay "Candidate" here and are saved as they are with the other
     * selections when the sign-up view is tapped.
     */
    String regtypes, planstatus1, papersubs, papersubs1, regorplan = "Candidate", paperSubFor = "Candidate", mobileNo = "", emailId = "", firstName = "", regexist = "", regorplanactive = "", selected_search_screen_id = "";
    TextView SignUp, regi_charge, plan_charge, paper_charge, txtamtfinal;
    int priceInt, regPeriodId, year, month, date;
    /**
     * price, planPrice and paperprice hold parsed charges. The total paid is not taken from these
     * fields but recomputed from the three charge TextViews in FinalAmout, so the texts are what
     * count.
     */
    Float price = 0.0f, planPrice = 0.0f, finalAmount, paperprice = 0.0f;
    /**
     * Position 0 of each array is a prompt. The branches in onItemSelected react to the texts that
     * follow it, such as "Paid", "Free", "Yes" or "No".
     */
    String[] regType = {"--Select Registration Type--", "Paid", "Free"};
    String[] planstatus = {"---Select Plan---", "Yes", "No"};
    String[] selectplanType = {"--Select Plan Type--", "Gold", "Silver", "Platinum"};
    String[] selectPeriod1 = {"---Select Period---", "3 Months", "6 Months", "12 Months"};
    String[] papersub = {"---Select Paper Subscription--", "Yes", "No"};
    String[] copyType = {"---Select Copy---", "Hard", "Soft"};
    ArrayList<PlanPeriod> planPeriodArrayList;
    ArrayList<PlanPeriod2> planPeriodArrayList2;
    ArrayList<PlanType> planTypeArrayList;
    ArrayList<PaperPeriodPojo> paperSubscriptionArrayList;
    PlanTypeAdapter pta;
    PlanPeriodAdapter ppa;
    PaperSubscriptionPeriodAdapter pspa;
    /**
     * Rows switched between VISIBLE and GONE so that only the questions relevant to the current
     * answers are shown.
     */
    LinearLayout plan_statu, sel_plan1, sel_per2, sel_per3, plan_char, paper_char, reg_charge, copy_type1, sel_per1, searchTimeName;
    EditText first_Name_show;
    SharedPreferences.Editor editor;
    ProgressDialog dialog;
    /**
     * checkPlanTypeId holds PlanTypeId strings and checkCopyTypeId holds CopyType strings from
     * earlier purchases. Both stay empty until their lookups answer, and until then every choice
     * passes the already-bought checks.
     */
    ArrayList checkPlanTypeId = new ArrayList();
    ArrayList checkCopyTypeId = new ArrayList();
    /**
     * Holds the RegOrPlan value of the first entry returned by the registration check; only the
     * text "Registration" blocks a new registration charge.
     */
    String registeratiopnCheck = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_plan_paper_candidate);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initParams();
        Intent intent = getIntent();
        // The id defaults to 0 when the extra is missing, and it is placed as is into every
        // purchase lookup URL.
        candidateId = intent.getIntExtra("CandidateId", 0);
        mobileNo = intent.getStringExtra("mobileNo");
        emailId = intent.getStringExtra("email");
        firstName = intent.getStringExtra("firstname");
        selected_search_screen_id = intent.getStringExtra("searchdata");
        Log.e("RegPlanPaperCandidate ", "candidateId" + candidateId);
        // A non-null searchdata extra decides whether the name row is shown with the passed first
        // name or hidden with an empty field.
        if (selected_search_screen_id != null) {
            searchTimeName.setVisibility(View.VISIBLE);
            first_Name_show.setText(firstName);
        } else {
            searchTimeName.setVisibility(View.GONE);
            first_Name_show.setText("");
        }
        // Binding an adapter usually makes Android report the initial selection, so onItemSelected
        // sees the prompt item of each fixed spinner once at start.
        ArrayAdapter regtype = new ArrayAdapter<String>(this, R.layout.spinner_items1, regType);
        regtype.setDropDownViewResource(R.layout.spinner_items1);
        reg_type.setAdapter(regtype);
        ArrayAdapter planStatus = new ArrayAdapter<String>(this, R.layout.spinner_items1, planstatus);
        regtype.setDropDownViewResource(R.layout.spinner_items1);
        plan_status.setAdapter(planStatus);
        ArrayAdapter paperSub = new ArrayAdapter<String>(this, R.layout.spinner_items1, papersub);
        regtype.setDropDownViewResource(R.layout.spinner_items1);
        paper_sub.setAdapter(paperSub);
        ArrayAdapter copy = new ArrayAdapter<String>(this, R.layout.spinner_items1, copyType);
        regtype.setDropDownViewResource(R.layout.spinner_items1);
        copy_type.setAdapter(copy);
        // The two purchase lookups run in parallel and answer asynchronously; they only fill
        // checkPlanTypeId and checkCopyTypeId and show nothing themselves.
        WebApi_RegOrPlanPurchasCheckExist(candidateId);
        WebApi_PaperSubPurchaseCheckExist(candidateId);
        SignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected texts are read here, but what is saved comes from the fields set in
                // onItemSelected.
                String regtypee = reg_type.getSelectedItem().toString();
                String plantypee = plan_status.getSelectedItem().toString();
                String papersubtype = paper_sub.getSelectedItem().toString();
                // amt is the registration charge as displayed, saved as RegCharge; it is "0" after
                // a Free choice or an already-paid registration.
                float amt = Float.parseFloat(regi_charge.getText().toString());
                // FinalAmout sums the three charge texts, for example 500 + 199.5 + 0 gives 699.5.
                finalAmount = FinalAmout();
                Log.e("allAmountis:", "print" + finalAmount);
                // The selections are written under fixed keys in private preferences
                // "CcCandidate"; apply updates the in-memory copy at once and writes to disk in
                // the background.
                SharedPreferences sharedPreferences = getSharedPreferences("CcCandidate", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("selRegType", regtypes);
                editor.putInt("selRegPeriod", planperied);
                editor.putFloat("RegCharge", amt);
                editor.putString("selPlan", planstatus1);
                editor.putInt("selPlanType", planTy);
                editor.putInt("selPlanPeriod", planper);
                editor.putFloat("selPlanCharge", planPrice);
                editor.putString("selPaperSub", papersubs1);
                editor.putString("selCopy", papersubs);
                editor.putInt("selPaperPeriod", paperId);
                editor.putFloat("selPaperCharge", paperprice);
                editor.putString("regorplanfor", regorplan);
                editor.putFloat("amt", finalAmount);
                editor.putString("paperSubFor", paperSubFor);
                editor.putInt("candidateId", candidateId);
                editor.apply();
                // Only a positive total opens the payment screen. A Free registration with no plan
                // and no paper sums to 0 and only shows the toast.
                if (finalAmount > 0) {
                    Intent intent = new Intent(RegPlanPaperCandidateActivity.this, RazorPayCandidate.class);
                    intent.putExtra("amount", finalAmount);
                    intent.putExtra("firstname", firstName);
                    intent.putExtra("email", emailId);
                    intent.putExtra("mobileNo", mobileNo);
                    intent.putExtra("planTyId", planTy);
                    startActivity(intent);
                } else {
                    Toast.makeText(RegPlanPaperCandidateActivity.this, "Amount should be greater than 0", Toast.LENGTH_SHORT).show();
                }
                Log.e("AllIdDisplay", "res:" + planTy + "\n" + paperId + "\n" + planperied);

            }
        });
    }

    /**
     * Sends a POST with no body for the candidate id, then rebuilds checkCopyTypeId from the
     * CopyType of each returned entry. An entry without CopyType is skipped, and an error only
     * logs.
     */
    private void WebApi_PaperSubPurchaseCheckExist(int candidateId) { //web api for value check paper subscription exist or not
        String papersubpurchaseexist = "https://careerportal.example/api/PaperSubPurchaseGetByCandidateId/" + candidateId;
        Log.e(VolleyLog.TAG, "url " + papersubpurchaseexist);
        JsonArrayRequest paperRequest = new JsonArrayRequest(Request.Method.POST, papersubpurchaseexist,
                (JSONArray) null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Clearing first means a repeated call replaces the list instead of adding
                // duplicates.
                checkCopyTypeId.clear();
                int len = response.length();
                Log.e(VolleyLog.TAG, "paperRes: "+ response.length());
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        String copy = jsonObject.getString("CopyType");
                        checkCopyTypeId.add(copy);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Papercheckexist", "error" + error.getMessage());
            }
        });
        // Each request in this class uses the same SKVolley retry policy before it is queued.
        paperRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(paperRequest);
    }

    /**
     * POSTs the candidate id and rebuilds checkPlanTypeId from each entry's PlanTypeId. getString
     * turns a numeric id into text, so 2 is stored as "2", which CheckPlanExist matches against
     * String.valueOf(planTy).
     */
    private void WebApi_RegOrPlanPurchasCheckExist(int candidateId) {//web api for planexist exist or not
        String checkPlanExistbyCandiId_url = "https://careerportal.example/api/RegOrPlanPurchaseGetByCand/" + candidateId;
        Log.e("checkplanexist", "url: " + checkPlanExistbyCandiId_url);
        JsonArrayRequest checkPlanRequest = new JsonArrayRequest(Request.Method.POST, checkPlanExistbyCandiId_url,
                (JSONArray) null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.e("checkplanexist:", "existing_planRes: " + response);
                checkPlanTypeId.clear();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        String planTypeId = jsonObject.getString("PlanTypeId");
                        checkPlanTypeId.add(planTypeId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.e("checkplanexist", "PlanIdlist " + checkPlanTypeId);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(VolleyLog.TAG, "Error:" + error.getMessage());
            }
        });
        checkPlanRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(checkPlanRequest);
    }

    /**
     * Creates the queue, finds each view and registers this activity as listener on all eight
     * spinners. The method runs once in onCreate, before any request is made.
     */
    private void initParams() {
        queue = Volley.newRequestQueue(this);
        SignUp = findViewById(R.id.signUp);
        reg_type = findViewById(R.id.reg_type);
        select_period = findViewById(R.id.select_period);
        plan_status = findViewById(R.id.plan_status);
        select_planType = findViewById(R.id.select_plan);
        select_period1 = findViewById(R.id.select_period1);
        paper_sub = findViewById(R.id.paper_sub);
        copy_type = findViewById(R.id.copy_Type);
        select_period2 = findViewById(R.id.select_period2);
        regi_charge = findViewById(R.id.charges1);
        plan_charge = findViewById(R.id.charges2);
        paper_charge = findViewById(R.id.charges3);
        txtamtfinal = findViewById(R.id.finalAmount);
        reg_type.setOnItemSelectedListener(this);
        select_period.setOnItemSelectedListener(this);
        plan_status.setOnItemSelectedListener(this);
        select_planType.setOnItemSelectedListener(this);
        select_period1.setOnItemSelectedListener(this);
        paper_sub.setOnItemSelectedListener(this);
        copy_type.setOnItemSelectedListener(this);
        select_period2.setOnItemSelectedListener(this);
        sel_per1 = findViewById(R.id.select_periodl);
        reg_charge = findViewById(R.id.reg_chargel);
        plan_statu = findViewById(R.id.plan_statusl);
        sel_plan1 = findViewById(R.id.select_planl);
        sel_per2 = findViewById(R.id.select_period1l);
        plan_char = findViewById(R.id.plan_chargel);
        copy_type1 = findViewById(R.id.copy_Typel);
        sel_per3 = findViewById(R.id.select_period2l);
        paper_char = findViewById(R.id.paper_chargel);
        searchTimeName = findViewById(R.id.searchTimeName);
        first_Name_show = findViewById(R.id.first_Name);

    }

    /**
     * A fresh planPeriodArrayList is created before the request, so each "Paid" choice rebuilds
     * the period list instead of appending to the old one. Entries lacking PeriodId or PeriodName
     * are skipped.
     */
    private void GetRegistrationPeriod() { //----Web API For Get Registration Period------
        Log.e("url", "registration");
        planPeriodArrayList = new ArrayList<>();
        String getRegistartionPeriod = "https://careerportal.example/api/GetRegistrationPeriod?CandOrComp=Candidate";
        JsonArrayRequest JsonRequest = new JsonArrayRequest(Request.Method.GET, getRegistartionPeriod,
                (JSONArray) null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                for (int i = 0; i < response.length(); i++) {
                    PlanPeriod planPeriod = new PlanPeriod();
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        String periodId = jsonObject.getString("PeriodId");
                        String periodName = jsonObject.getString("PeriodName");
                        planPeriod.setPeriodId(periodId);
                        planPeriod.setPeriodName(periodName);
                        planPeriodArrayList.add(planPeriod);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                for (int a = 0; a < planPeriodArrayList.size(); a++) {
                    Log.e(VolleyLog.TAG, "onResponse: " + planPeriodArrayList.get(a).getPlanName());
                }
                // Binding runs only after the loop, so the adapter receives the complete list; its
                // first selection then starts the registration check for that period.
                RegPeriod();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("PaidRegistration ", "onErrorResponse: " + error);

            }
        });
        JsonRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(JsonRequest);
    }

    /**
     * Wraps the current planPeriodArrayList in a new adapter on every call, which replaces any
     * earlier one on the period spinner.
     */
    private void RegPeriod() { //------Select Spinner For Registration Period----
        rpa = new RegisterPeriodAdapter(this, planPeriodArrayList);
        select_period.setAdapter(rpa);
    }

    /**
     * Each branch below compares the spinner's id, so only the block for the spinner that fired
     * runs.
     */
    @Override
    public void onItemSelected(AdapterView<?> spinner, View view, int position, long l) {
        if (spinner.getId() == R.id.reg_type) {                // ------On select Spinner for Registration Type Paid and Free----
            regtypes = reg_type.getSelectedItem().toString();
            Log.e("reg plan paper", "" + regtypes);
            // Paid shows the period, charge and plan rows and starts two requests, the period list
            // and the plan types; the plan type rows are shown here without waiting for
            // plan_status.
            if (regtypes.equals("Paid")) {
                sel_per1.setVisibility(View.VISIBLE);
                reg_charge.setVisibility(View.VISIBLE);
                plan_statu.setVisibility(View.VISIBLE);
                GetRegistrationPeriod();
                sel_plan1.setVisibility(View.VISIBLE);
                sel_per2.setVisibility(View.VISIBLE);
                plan_char.setVisibility(View.VISIBLE);
                GetDropDownPlanType(); //----Service Call Method For Plan Type----
            } else if (regtypes.equals("Free")) {
                // Writing "0" rather than clearing keeps the texts parseable by FinalAmout, so a
                // Free registration adds nothing for registration or plan.
                regi_charge.setText("0");
                plan_charge.setText("0");
                planPrice = 0.0f;
                sel_per1.setVisibility(View.GONE);
                reg_charge.setVisibility(View.GONE);
                plan_statu.setVisibility(View.GONE);
                sel_plan1.setVisibility(View.GONE);
                sel_per2.setVisibility(View.GONE);
                plan_char.setVisibility(View.GONE);
            }
        }
        // Yes shows the copy, period and charge rows; No zeroes the paper charge text and field
        // and hides those rows.
        if (spinner.getId() == R.id.paper_sub) { // -----On Select Paper Subscription---
            papersubs1 = paper_sub.getSelectedItem().toString();
            if (papersubs1 == "Yes") {
                copy_type1.setVisibility(View.VISIBLE);
                sel_per3.setVisibility(View.VISIBLE);
                paper_char.setVisibility(View.VISIBLE);
            } else if (papersubs1 == "No") {
                paper_charge.setText("0");
                paperprice = 0.0f;
                copy_type1.setVisibility(View.GONE);
                sel_per3.setVisibility(View.GONE);
                paper_char.setVisibility(View.GONE);
                // Returns the copy spinner to its prompt so that a later Yes starts with no copy
                // type chosen.
                copy_type.setSelection(0);
            }
        }
        // Yes shows the plan rows and loads plan types. No and the prompt are handled alike: the
        // charge goes to 0 and planTy to -1.
        if (spinner.getId() == R.id.plan_status) {
            planstatus1 = plan_status.getSelectedItem().toString();
            if (planstatus1 == "Yes") {
                sel_plan1.setVisibility(View.VISIBLE);
                sel_per2.setVisibility(View.VISIBLE);
                plan_char.setVisibility(View.VISIBLE);
                GetDropDownPlanType();//Calling Web Api for get data in to plan Type
            } else if (planstatus1 == "No") {
                plan_charge.setText("0");
                planPrice = 0.0f;
                sel_plan1.setVisibility(View.GONE);
                sel_per2.setVisibility(View.GONE);
                plan_char.setVisibility(View.GONE);
                // -1 marks no plan, which CheckPlanExist reports as "Please select plan first".
                planTy = -1;
            } else {
                plan_charge.setText("0");
                planPrice = 0.0f;
                sel_plan1.setVisibility(View.GONE);
                sel_per2.setVisibility(View.GONE);
                plan_char.setVisibility(View.GONE);
                planTy = -1;
            }
        }
        // The selected PeriodId is parsed into planperied, for example "3" gives 3. An empty id
        // leaves the previous value, which is still sent to WebApi_RegCheckExist.
        if (spinner.getId() == R.id.select_period) {
            PlanPeriod planPeriod = (PlanPeriod) select_period.getSelectedItem();
            String planPeriodid = planPeriod.getPeriodId();
            if (!planPeriodid.equals(null) && !planPeriodid.equals("")) {
                planperied = Integer.parseInt(planPeriodid);

            }
            WebApi_RegCheckExist(candidateId, planperied);
            Log.e("jbkj", "plan value" + planperied);
        }
        // The prompt entry, matched by name, zeroes the plan charge and sets planTy to -1. Any
        // other entry has its id parsed and checked against the plans already bought.
        if (spinner.getId() == R.id.select_plan) {
            PlanType planType = (PlanType) select_planType.getSelectedItem();
            String planTypeId = planType.getPlanType();
            String plantypeName = planType.getName();
            Log.e("plantypename:", "plantypename" + plantypeName);
            if (plantypeName.equals("--Select PlanType--")) {
                plan_charge.setText("0");
                planPrice = 0.0f;
                planTy = -1;
            } else if (!planTypeId.equals(null) && !planTypeId.equals("")) {
                planTy = Integer.parseInt(planTypeId);
                CheckPlanExist();
            }
        }
        // The plan charge is fetched for the current planTy and the newly parsed planper, so a
        // plan type has to be chosen before its period for the URL to hold real ids.
        if (spinner.getId() == R.id.select_period1) {
            PlanPeriod2 planPeriod2 = (PlanPeriod2) select_period1.getSelectedItem();
            String planPeriodid2 = planPeriod2.getPeriodId();
            if (!planPeriodid2.equals(null) && !planPeriodid2.equals("")) {
                planper = Integer.parseInt(planPeriodid2);
            }
            Log.e("ADDCANDI", "planper value" + planper);
            Log.e("plantypeId:", "plan value2" + planTy);
            PlanTypeCharges(planTy, planper);
        }
        // The prompt zeroes the paper charge, but the period list is still requested for whatever
        // copy text is selected, and select_period2 is rebuilt from that answer.
        if (spinner.getId() == R.id.copy_Type) {
            papersubs = copy_type.getSelectedItem().toString();
            Log.e("Copy Type", "Copy Type" + papersubs);
            if (papersubs.equals("---Select Copy---")) {
                paper_charge.setText("0");
                paperprice = 0.0f;
            }
            PaperSubscriptionCopyType(papersubs);// calling method
        }
        // A copy type the candidate already holds, for example "Hard" found in checkCopyTypeId,
        // zeroes the paper charge with a toast; otherwise the rate for paperId and the copy type
        // is fetched.
        if (spinner.getId() == R.id.select_period2) {
            PaperPeriodPojo paperPojo = (PaperPeriodPojo) select_period2.getSelectedItem();
            String paperPeriodId = paperPojo.getPeriodIds();
            if (!paperPeriodId.equals(null) && !paperPeriodId.equals("")) {
                paperId = Integer.parseInt(paperPeriodId);
            }
            Log.e("ADDCANDI", "paper value" + paperId);
            if (checkCopyTypeId.contains(papersubs)) {
                Toast.makeText(this, "copy type already exist", Toast.LENGTH_SHORT).show();
                paper_charge.setText("0");
                paperprice = 0.0f;
            } else {
                PaperPeriodCharge(paperId, papersubs);
            }
        }
    }

    /**
     * Has three outcomes. planTy -1 asks for a plan. planTy 2 with ["2"] in checkPlanTypeId zeroes
     * the plan charge. planTy 2 with only ["1"] loads the periods for plan type 2.
     */
    private void CheckPlanExist() {
        Log.e("jbkj", "plan value" + planTy);
        if (planTy == -1) {
            Toast.makeText(this, "Please select plan first", Toast.LENGTH_LONG).show();
        } else if (checkPlanTypeId.contains(String.valueOf(planTy))) {
            plan_charge.setText("0");
            planPrice = 0.0f;
            Toast.makeText(this, "plan type already exist", Toast.LENGTH_LONG).show();
        } else {
            PlanTypePeriod(planTy);
        }
    }

    /**
     * POSTs the candidate and period ids. An empty array or any RegOrPlan other than
     * "Registration" leads to GetRegistrationCharge; only the first entry is read.
     */
    private void WebApi_RegCheckExist(int candidateId, int periodId) {
        String Regcheckpurchaseexist = "https://careerportal.example/api/RegOrPlanPurchaseCheckExist?CandidateId=" + candidateId + "&RegisPeriodId=" + periodId;
        Log.e("RegPlanPaperCand: ", "url " + Regcheckpurchaseexist);
        JsonArrayRequest regviseCheckExist = new JsonArrayRequest(Request.Method.POST, Regcheckpurchaseexist,
                (JSONArray) null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.e("existornot", "reg:res " + response.toString());
                // Reset for each response, so an earlier paid period does not refuse this one.
                registeratiopnCheck = "";
                try {
                    if (response.length() != 0) {
                        JSONObject jsonObject = response.getJSONObject(0);
                        registeratiopnCheck = jsonObject.getString("RegOrPlan");
                        Log.e(VolleyLog.TAG, "registeration " + registeratiopnCheck);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // An already-paid registration shows "0" but leaves the price field unchanged, and
                // only the displayed text enters the total.
                if (registeratiopnCheck.equals("Registration")) {
                    regi_charge.setText("0");
                    Toast.makeText(RegPlanPaperCandidateActivity.this, "This candidate Registration already paid", Toast.LENGTH_LONG).show();
                } else {
                    GetRegistrationCharge(periodId); // Calling Web Api For Fetch Amount Registration Period
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(VolleyLog.TAG, "error" + error.getMessage());
            }
        });
        regviseCheckExist.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(regviseCheckExist);
    }

    /**
     * Fetches the rate for one period and copy type and shows it as fmt gives it.
     */
    private void PaperPeriodCharge(int pperiodId, String copyType) {
        //----- Web Api For Get Paper Period Fetch Amount-----
        String PaperChrage = "https://careerportal.example/api/PaperSubscriptionGetByPeriodIdByCopyTypeBySubFor?SubscriptionFor=Candidate&PeriodId=" + pperiodId + "&CopyType=" + copyType;
        // Only the Rate of the first entry is used. An empty array makes getJSONObject throw
        // JSONException, which is caught, so the previous paper charge stays.
        Log.e("Url", "3rd sathi" + PaperChrage);
        JsonArrayRequest PaperReq = new JsonArrayRequest(Request.Method.GET, PaperChrage,
                (JSONArray) null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.e("Add", "PaperSubscriptionCharges" + response.toString());
                try {
                    JSONObject jsonObject = response.getJSONObject(0);
                    String papePrice = jsonObject.getString("Rate");
                    double amountPaper = Double.valueOf(papePrice);
                    // The field is parsed from the same fmt text that is displayed, so both hold
                    // the same value, for example "120" becomes 120.0f.
                    paperprice = Float.valueOf(fmt(amountPaper));
                    paper_charge.setText(fmt(amountPaper));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(VolleyLog.TAG, "onErrorResponse: " + error);

            }
        });
        PaperReq.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(PaperReq);

    }

    /**
     * Only entries whose SubscriptionFor equals "Candidate" are kept. Entries missing any of the
     * four fields are dropped, because getString throws before the add.
     */
    private void PaperSubscriptionCopyType(String copyType) { //---Web Api fetch data from Paper Perid
        String PaperSubscription = "https://careerportal.example/api/PaperSubscriptionGetByCopyTypeBySubFor?CopyType=" + copyType + "&SubscriptionFor=Candidate";
        Log.d(VolleyLog.TAG, "url " + PaperSubscription);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, PaperSubscription,
                (JSONArray) null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The list is created inside the response, so each answer replaces the previous
                // period list completely.
                paperSubscriptionArrayList = new ArrayList<>();

                for (int i = 0; i < response.length(); i++) {
                    PaperPeriodPojo paperPojo = new PaperPeriodPojo();
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        String PeriodName = jsonObject.getString("PeriodName");
                        String PeriodId = jsonObject.getString("PeriodId");
                        String subscriptionFor = jsonObject.getString("SubscriptionFor");
                        String copy = jsonObject.getString("CopyType");
                        paperPojo.setCopyType(copy);
                        paperPojo.setPeriodName(PeriodName);
                        paperPojo.setSubscriptionFor(subscriptionFor);
                        paperPojo.setPeriodIds(PeriodId);
                        Log.d(VolleyLog.TAG, "string: sub " + subscriptionFor);
                        if (subscriptionFor.equals("Candidate")) {
                            paperSubscriptionArrayList.add(paperPojo);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Binding the new adapter usually selects its first entry, which runs the
                // select_period2 branch and fetches the paper charge without a tap.
                PaperPeriod();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(VolleyLog.TAG, "onErrorResponse: " + error);
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    /**
     * A new adapter on each call replaces the paper period choices with the latest filtered list.
     */
    private void PaperPeriod() { //------Select Spinner For Paper Period----
        pspa = new PaperSubscriptionPeriodAdapter(this, paperSubscriptionArrayList);
        select_period2.setAdapter(pspa);
    }

    /**
     * Fetches the charge for one plan type and period and shows it as fmt gives it.
     */
    private void PlanTypeCharges(int id, int period) { // ------Service Call Fetch Charge --for Plant Type Wise
        // The URL carries both ids; the Charge of the first returned entry becomes planPrice and
        // the plan charge text. An empty array leaves both unchanged.
        String planTypecharge = "https://careerportal.example/api/GetPlanChargeByPlanTypeByPeriod?CandOrComp=Candidate&PeriodId=" + period + "&PlanTypeId=" + id;
        JsonArrayRequest planTypereq = new JsonArrayRequest(Request.Method.GET, planTypecharge,
                (JSONArray) null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.e("Add", "PlanTypeCharges" + response.toString());
                try {
                    JSONObject jsonObject = response.getJSONObject(0);
                    String planprice = jsonObject.getString("Charge");
                    double amount = Double.valueOf(planprice);
                    planPrice = Float.valueOf(fmt(amount));
                    plan_charge.setText(fmt(amount));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(VolleyLog.TAG, "onErrorResponse: " + error);
            }
        });
        planTypereq.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(planTypereq);
    }

    /**
     * The list is created before the request is queued, and the response appends the periods for
     * that plan type to it before binding.
     */
    private void PlanTypePeriod(int id) { //------Web Api Fetch data from Plan Type
        String planTypeperiod = "https://careerportal.example/api/GetPlanPeriod?CandOrComp=Candidate&PlanTypeId=" + id;
        planPeriodArrayList2 = new ArrayList<>();
        JsonArrayRequest planTypePeriodReq = new JsonArrayRequest(Request.Method.GET, planTypeperiod,
                (JSONArray) null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                for (int i = 0; i < response.length(); i++) {
                    PlanPeriod2 planPeriod = new PlanPeriod2();
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        String periodId = jsonObject.getString("PeriodId");
                        String periodName = jsonObject.getString("PeriodName");
                        planPeriod.setPeriodId(periodId);
                        planPeriod.setPeriodName(periodName);
                        planPeriodArrayList2.add(planPeriod);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Binding after the loop lets the first period selection fetch the plan charge for
                // this plan type.
                PlanTypePeriodPlan();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(VolleyLog.TAG, "onErrorResponse: " + error);
            }
        });
        planTypePeriodReq.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(planTypePeriodReq);
    }

    /**
     * Each call installs a new adapter on the plan period spinner, replacing the previous choices.
     */
    private void PlanTypePeriodPlan() { //-----Select Plan Period---
        ppa = new PlanPeriodAdapter(this, planPeriodArrayList2);
        select_period1.setAdapter(ppa);
    }

    /**
     * POSTs with no body and builds a new list of plan types from the entries' PlanTypeId, Name,
     * Flag and Date; an entry missing any of them is left out.
     */
    private void GetDropDownPlanType() { //web Api for get Plan type--
        String planTypeServicecall = "https://careerportal.example/api/BindDropdownPlanType";
        Log.d(VolleyLog.TAG, "url planDropDown: "+planTypeServicecall);
        JsonArrayRequest planTypereq = new JsonArrayRequest(Request.Method.POST, planTypeServicecall,
                (JSONArray) null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                planTypeArrayList = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    PlanType planType = new PlanType();
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        String planTypeId = jsonObject.getString("PlanTypeId");
                        String name = jsonObject.getString("Name");
                        String flag = jsonObject.getString("Flag");
                        String date = jsonObject.getString("Date");
                        planType.setPlanType(planTypeId);
                        planType.setName(name);
                        planType.setFlag(flag);
                        planType.setDate(date);
                        Log.e(VolleyLog.TAG, "onResponse:plantype " + name);
                        planTypeArrayList.add(planType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Once bound, the spinner's first selection runs the select_plan branch, which
                // checks for an existing plan or loads periods.
                GetPlanType();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(VolleyLog.TAG, "onErrorResponse: " + error);
            }
        });
        planTypereq.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(planTypereq);
    }

    /**
     * A new adapter replaces the plan type choices each time Paid or plan Yes is chosen.
     */
    private void GetPlanType() {            //------Select Plan Type---
        pta = new PlanTypeAdapter(this, planTypeArrayList);
        select_planType.setAdapter(pta);
    }

    /**
     * No reset happens when a spinner loses its selection, so every field and charge text keeps
     * its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Fetches the registration charge for one period and shows it as fmt gives it.
     */
    private void GetRegistrationCharge(int period) {  // -----Get Registration Amount----
        // Fetches the charge for one period and reads the Charge of the first entry. An empty
        // array throws JSONException, which is caught, so the previous registration charge stays.
        String getRegistartionCharge = "https://careerportal.example/api/GetRegistrationChargeByPeriod?CandOrComp=Candidate&PeriodId=" + period;
        final JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, getRegistartionCharge,
                (JSONArray) null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    JSONObject jsonObject = response.getJSONObject(0);
                    String sharge = jsonObject.getString("Charge");
                    double amount = Double.valueOf(sharge);
                    price = Float.valueOf(fmt(amount));

                    // The cast truncates toward zero, so a charge of 499.5 gives priceInt 499,
                    // while price keeps 499.5.
                    priceInt = (int) amount;
                    // fmt shows 500.0 as "500" and 499.5 as "499.5", so the charge that is
                    // displayed and later summed keeps its fraction.
                    regi_charge.setText(fmt(amount));
                    Log.e("PriceOfRegistration", ":" + price);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(VolleyLog.TAG, "onErrorResponse: " + error);
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    /**
     * Whole values are written without a fraction. For example, 500.0 gives "500", while 499.5
     * stays "499.5".
     */
    private String fmt(double d) {
        // The cast drops the fraction, and comparing it with d tells whole values apart. For
        // example, 120.25 keeps ipart 120, fails the test and prints through Double.toString as
        // "120.25".
        long ipart = (long) d;
        if (d == ipart)
            return String.format("%d", ipart);
        else
            return String.format("%s", d);
    }

    /**
     * Parses the three charge texts rather than the price fields. Any text that is not a number
     * makes parseFloat throw NumberFormatException, so every branch that resets a charge writes
     * "0".
     */
    Float FinalAmout() { //------after registration based on pass all adding amount---
        float regAmt = Float.parseFloat(regi_charge.getText().toString());
        float planAmt = Float.parseFloat(plan_charge.getText().toString());
        float paperAmt = Float.parseFloat(paper_charge.getText().toString());
        // This local total shadows the field of the same name; the click handler stores the
        // returned value into that field.
        float finalAmount = regAmt + planAmt + paperAmt;
        Log.e("charges", ":" + regAmt + "\n" + planAmt + "\n" + paperAmt + "\n" + finalAmount);
        return finalAmount;
    }


}
