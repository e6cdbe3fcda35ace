/*
 * Lets a career-centre user pick purchases for an existing candidate: a paid or free registration
 * with a period, an optional plan (type and period), and an optional paper subscription (copy type
 * and period). Each option list and each charge comes from the job-portal web API. Every spinner
 * reports to onItemSelected, which shows or hides the dependent rows and starts the next request.
 * The response handlers write each charge into its TextView and into price, planPrice or
 * paperprice, and FinalAmout sums the three charge TextViews, so those views are the shared state
 * the total is built from. Two requests started in onCreate load the plan types and copy types the
 * candidate already holds; choosing one of those later is charged nothing. The save button checks
 * the name and registration type, stores every selection in the "CcCandidate" preferences, and
 * opens PaidRegistrationActivity only for a non-zero total.
 */
package co.seldezo.careercenter.Activity;

import android.app.ProgressDialog;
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
import androidx.appcompat.widget.Toolbar;

import co.seldezo.careercenter.Adapter.PaperSubscriptionPeriodAdapter;
import co.seldezo.careercenter.Adapter.PlanPeriodAdapter;
import co.seldezo.careercenter.Adapter.PlanTypeAdapter;
import co.seldezo.careercenter.Adapter.RegisterPeriodAdapter;
import co.seldezo.careercenter.Database.DBHelper;
import co.seldezo.careercenter.PaidRegistrationActivity;
import co.seldezo.careercenter.Pojo.PaperPeriodPojo;
import co.seldezo.careercenter.Pojo.PlanPeriod;
import co.seldezo.careercenter.Pojo.PlanPeriod2;
import co.seldezo.careercenter.Pojo.PlanType;
import co.seldezo.careercenter.Pojo.RegOrPlanPurchaseDetails;
import co.seldezo.careercenter.R;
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
 * One listener serves all eight spinners, and onItemSelected tells them apart by view id. A new
 * spinner therefore needs both a listener registration in onCreate and its own id branch.
 */
public class EditCandEmpCandidateList extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    LinearLayout backBtn;

    /**
     * Charges as numbers, kept alongside the charge TextViews: price is the registration,
     * planPrice the plan, paperprice the paper subscription. They start at 0 and are the values
     * saved as RegCharge, selPlanCharge and selPaperCharge.
     */
    Float price=0.0F;
    Float planPrice=0.0F;
    Float paperprice =0.0F;

    /**
     * One Volley queue, created in onCreate and shared by every request below. Volley delivers
     * responses on the main thread, so the handlers may touch views and fields directly.
     */
    RequestQueue queue;
    ProgressDialog dialog;

    TextView SignUp;
    DBHelper helper;
    EditText firstName;
    String firstName1,papersubs,papersubs1,planstatus1,name,regtypes;
    /**
     * Total taken from FinalAmout when save is pressed; it is stored as amt and also passed on as
     * the amount extra.
     */
    Float finalAmount;
    Spinner reg_type,select_period,plan_status,select_planType,select_period1,paper_sub,copy_type,select_period2;
    TextView regi_charge,plan_charge,paper_charge,txtamtfinal;
    LinearLayout sel_per1, reg_charge,plan_statu,sel_plan1,sel_per2, plan_char,copy_type1,sel_per3,paper_char;
    /**
     * Ids parsed from the selected spinner items: planperied is the registration period, planTy
     * the plan type (-1 for the placeholder entry), planper the plan period and paperId the paper
     * period. Each one keeps its last value when the selected item carries an empty id.
     */
    int planperied,planTy,planper,regPeriodId,ccid,paperId;
    RegisterPeriodAdapter rpa;
    PaperSubscriptionPeriodAdapter pspa;
    PlanPeriodAdapter ppa;
    PlanTypeAdapter pta;
    /**
     * Option lists for the registration period, plan period and plan type spinners. Each is
     * replaced by a new list on every load, and its adapter is rebuilt once the response has
     * filled it.
     */
    ArrayList<PlanPeriod> planPeriodArrayList;
    ArrayList<PlanPeriod2> planPeriodArrayList2;
    ArrayList<PlanType> planTypeArrayList;
    int date, month, year,candiId,cid;
    SharedPreferences.Editor editor;
    /**
     * Paper periods for the chosen copy type, limited to rows whose SubscriptionFor is
     * "Candidate".
     */
    ArrayList<PaperPeriodPojo> paperSubscriptionArrayList;
    /**
     * Holds the literal text "null" unless the last check-exist response had rows; it is reset for
     * each response, so only a paid period is refused.
     */
    String registeratiopnCheck = "null";
    /**
     * CopyType strings of the candidate's existing paper subscriptions, filled by
     * WebApi_PaperSubPurchase; select_period2 refuses a copy type found here. Until that response
     * arrives the list is empty, so no copy type is refused.
     */
    ArrayList checkCopyTypeId = new ArrayList();
    /**
     * PlanTypeId strings of the candidate's existing registration or plan purchases, filled by
     * WebApi_RegOrPlanPurchas. The list is matched against String.valueOf(planTy), so plan type 2
     * is refused only if the server sent the text "2".
     */
    ArrayList checkPlanTypeId = new ArrayList();
    ArrayList<RegOrPlanPurchaseDetails> arrayListRegOrPlanPurchase = new ArrayList<>();

    /**
     * Item 0 of each array is a placeholder. The save handler compares the registration type with
     * this exact text, so a change here must be made there too.
     */
    String[] regType = new String[]{
            "--Select Registration Type--",
            "Paid",
            "Free"
    };

    String[] planstatus = new String[]{
            "---Select Plan---",
            "Yes",
            "No"
    };

    String[] selectplanType = new String[]{
            "--Select Plan Type--",
            "Gold",
            "Silver",
            "Platinum"
    };

    String[] selectPeriod1 = new String[]{
            "---Select Period---",
            "3 Months",
            "6 Months",
            "12 Months"
    };
    /**
     * "Yes" and "No" are compared literally in onItemSelected to show or hide the copy type and
     * paper period rows.
     */
    String[] papersub = new String[]{
            "---Select Paper Subscription--",
            "Yes",
            "No"
    };

    /**
     * The chosen text ("Hard" or "Soft") is sent as the CopyType query value and matched against
     * checkCopyTypeId, so it must equal the text the API uses.
     */
    String[] copyType = new String[]{
            "---Select Copy---",
            "Hard",
            "Soft"
    };

    /**
     * Both constants are saved, as regorplanfor and paperSubFor, marking these purchases as made
     * for a candidate.
     */
    String regorplan = "Candidate";
    String paperSubFor = "Candidate";

    /**
     * Binds the views, reads the candidate from the intent, starts the two already-purchased
     * lookups, then wires the spinners and the save button. The lookups are queued before any
     * spinner has an adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_cand_emp_candidate_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar was just set as the action bar, so getSupportActionBar returns it here; its
        // title is blanked.
        getSupportActionBar().setTitle("");
        backBtn = findViewById(R.id.imgBack);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Requests dark status bar icons, for use over a light status bar background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        queue = Volley.newRequestQueue(this);


        firstName = findViewById(R.id.first_Name);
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


        sel_per1 = findViewById(R.id.select_period3);
        reg_charge = findViewById(R.id.reg_charge2);
        plan_statu = findViewById(R.id.plan_status2);
        sel_plan1 = findViewById(R.id.select_plan2);
        sel_per2 = findViewById(R.id.select_period12);
        plan_char = findViewById(R.id.plan_charge2);
        copy_type1 = findViewById(R.id.copy_Type2);
        sel_per3 = findViewById(R.id.select_period22);
        paper_char = findViewById(R.id.paper_charge2);


        // name prefills the first-name field. CandidateId falls back to 0 when the extra is
        // missing, and that 0 is then sent in every candidate URL below.
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        cid = intent.getIntExtra("CandidateId",0);
        Log.e("ValidateOtp", "name " + name);

        firstName.setText(name);


        // Both lookups need cid, so they run only after it has been read from the intent.
        WebApi_PaperSubPurchase(cid);
        WebApi_RegOrPlanPurchas(cid);



        // The same listener serves all eight spinners; onItemSelected dispatches on the view id.
        reg_type.setOnItemSelectedListener(this);
        select_period.setOnItemSelectedListener(this);
        plan_status.setOnItemSelectedListener(this);
        select_planType.setOnItemSelectedListener(this);
        select_period1.setOnItemSelectedListener(this);
        paper_sub.setOnItemSelectedListener(this);
        copy_type.setOnItemSelectedListener(this);
        select_period2.setOnItemSelectedListener(this);

        // Only the four fixed spinners get array adapters here. The period and plan type spinners
        // get theirs after their lists load from the API.
        ArrayAdapter regTypeAdapter = new ArrayAdapter(this, R.layout.spinner_items1, regType);
        regTypeAdapter.setDropDownViewResource(R.layout.spinner_items1);

        reg_type.setAdapter(regTypeAdapter);

        ArrayAdapter planStatusAdapter = new ArrayAdapter(this, R.layout.spinner_items1, planstatus);
        regTypeAdapter.setDropDownViewResource(R.layout.spinner_items1);

        plan_status.setAdapter(planStatusAdapter);

        ArrayAdapter paperSubAdapter = new ArrayAdapter(this, R.layout.spinner_items1, papersub);
        regTypeAdapter.setDropDownViewResource(R.layout.spinner_items1);

        paper_sub.setAdapter(paperSubAdapter);

        ArrayAdapter copyTypeAdapter = new ArrayAdapter(this, R.layout.spinner_items1, copyType);
        regTypeAdapter.setDropDownViewResource(R.layout.spinner_items1);

        copy_type.setAdapter(copyTypeAdapter);

        SignUp = findViewById(R.id.save);
        // Validates the form, stores every selection in the "CcCandidate" preferences, and hands
        // over to payment only when something is charged.
        SignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String selregtype = reg_type.getSelectedItem().toString();
                plan_status.getSelectedItem().toString();
                paper_sub.getSelectedItem().toString();

                firstName1 = firstName.getText().toString();

                // An empty name or the placeholder registration type ends the save with a toast,
                // and nothing is stored.
                if (firstName1.isEmpty()) {
                    Toast.makeText(EditCandEmpCandidateList.this, "Please enter first name", Toast.LENGTH_SHORT).show();
                }
                else if (selregtype.equals("--Select Registration Type--")) {
                    Toast.makeText(EditCandEmpCandidateList.this, "Please select registraton type", Toast.LENGTH_SHORT).show();

                } else {

                    // The total is recomputed from the three charge TextViews rather than read
                    // back from txtamtfinal.
                    finalAmount = FinalAmout();
                    Log.e("allAmountis:", "print" + finalAmount);
                    SharedPreferences cc = getSharedPreferences("careercentre", MODE_PRIVATE);
                    // ccid is read from the "careercentre" preferences, falling back to 0.
                    ccid = cc.getInt("id", 0);


                    // Ids and texts are saved as onItemSelected last set them. The charge fields
                    // are the ones zeroed whenever a row is dropped or refused.
                    SharedPreferences preferences = getSharedPreferences("CcCandidate", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("selRegType", regtypes);
                    editor.putInt("selRegPeriod", planperied);
                    editor.putFloat("RegCharge", price);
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
                    editor.putInt("candidateId", cid);
                    Log.e("existorNot", "candidateId1:" + cid);

                    // apply writes to disk in the background but updates the in-memory preferences
                    // at once, so the next activity reading "CcCandidate" sees these values.
                    editor.apply();
                    // finalAmount unboxes to a float here. A total of 0.0 ends in the toast
                    // instead of payment, for example a free registration with no plan or paper,
                    // or only items the candidate already holds.
                    if (finalAmount != 0) {
                        Intent intent = new Intent(EditCandEmpCandidateList.this, PaidRegistrationActivity.class);
                        intent.putExtra("amount", finalAmount);
                        // CLEAR_TOP and CLEAR_TASK are set on the payment intent, which receives
                        // the total as the float extra "amount".
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }else{
                        Toast.makeText(EditCandEmpCandidateList.this, "To save this you should have to purchase at " +
                                "least one item.", Toast.LENGTH_SHORT).show();
                    }

                }
            }

        });

    }

    /**
     * Loads the candidate's registration or plan purchases and keeps only each row's PlanTypeId in
     * checkPlanTypeId. A failed request is only logged and leaves the list as it was.
     */
    private void WebApi_RegOrPlanPurchas(final int cid) {
        String url = "https://jobportal.example/api/RegOrPlanPurchaseGetByCand/" + cid;
        Log.e("UpdateEmployer:", "url: " + url);

        JsonArrayRequest arrayRequest = new JsonArrayRequest(Request.Method.POST, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                Log.e("UpdateEmployer:", "existing plan " + response);

                // The list is cleared first, so a repeated response leaves no duplicates or stale
                // ids. A row without PlanTypeId throws in getString and is skipped by the catch.
                checkPlanTypeId.clear();
                for (int i = 0; i < response.length(); i++) {

                    try {

                        JSONObject object = response.getJSONObject(i);
                        String planTypeId = object.getString("PlanTypeId");
                        checkPlanTypeId.add(planTypeId);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.e("UpdateEmployer", "PlanIdlist " + checkPlanTypeId);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("UpdateEmployer", "Error:" + error.getMessage());
            }
        });

        arrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(arrayRequest);
    }

    /**
     * Works like WebApi_RegOrPlanPurchas for paper subscriptions, putting each row's CopyType into
     * checkCopyTypeId. Errors are ignored, so after a failed first load the list stays empty and
     * no copy type is refused.
     */
    private void WebApi_PaperSubPurchase(int cid) {
        String url = "https://jobportal.example/api/PaperSubPurchaseGetByCandidateId/" + cid;
        Log.e("UpdateEmployer", "url " + url);

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                checkCopyTypeId.clear();
                response.length();
                Log.e("update Candidate", "paper " + response.length());
                for (int i = 0; i < response.length(); i++) {

                    try {

                        JSONObject object = response.getJSONObject(i);
                        // A row without CopyType is skipped through the catch.
                        String copy = object.getString("CopyType");
                        checkCopyTypeId.add(copy);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.e("update Candidate", "PaperType " + checkCopyTypeId);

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
     * Fetches the candidate registration periods and binds them to select_period through
     * RegPeriod. The list is replaced before the request is queued, so choosing Paid again starts
     * from an empty list. A row missing PeriodId or PeriodName is skipped.
     */
    private void GetRegistrationPeriod() {

        Log.e("url", "registration");
        planPeriodArrayList = new ArrayList<>();
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, "https://jobportal.example/api/GetRegistrationPeriod?CandOrComp=Candidate", null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                for (int i = 0; i < response.length(); i++) {

                    try {
                        PlanPeriod planPeriod = new PlanPeriod();
                        JSONObject jsonObject = response.getJSONObject(i);

                        String periodId = jsonObject.getString("PeriodId");
                        String PerioName = jsonObject.getString("PeriodName");
                        planPeriod.setPeriodId(periodId);
                        planPeriod.setPeriodName(PerioName);
                        planPeriodArrayList.add(planPeriod);
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                }
                for (int i = 0; i < planPeriodArrayList.size(); i++) {
                    Log.e(VolleyLog.TAG, "onResponse: " + planPeriodArrayList.get(i).getPlanName());
                }

                // The adapter is built only after the loop, so the spinner never shows a
                // half-filled list.
                RegPeriod();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(EditCandEmpCandidateList.this, "Connection Error", Toast.LENGTH_SHORT).show();
                Log.d("PaidRegistration ", "onErrorResponse: " + error);

            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    /**
     * Wraps planPeriodArrayList in a RegisterPeriodAdapter. The spinner's items are PlanPeriod
     * objects, which onItemSelected casts back to read the period id.
     */
    private void RegPeriod() {

        rpa = new RegisterPeriodAdapter(this, planPeriodArrayList);
        select_period.setAdapter(rpa);

    }

    /**
     * Each if compares the sender's id, so only one branch matches per call. Registration, plan
     * and paper choices toggle rows; period choices start the charge lookups, whose responses
     * update the charge TextViews and the total.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Spinner spinner = (Spinner) parent;

        if (spinner.getId() == R.id.reg_type) {

            regtypes = reg_type.getSelectedItem().toString();
            // "Paid" shows the period, charge and plan rows and loads the periods. Any other
            // value, "Free" or the placeholder, drops the registration charge and the whole plan
            // section.
            if (regtypes.equals("Paid")) {

                sel_per1.setVisibility(View.VISIBLE);
                reg_charge.setVisibility(View.VISIBLE);
                plan_statu.setVisibility(View.VISIBLE);
                GetRegistrationPeriod();
                // Adds what regi_charge shows now to the shown total. The period's own charge
                // arrives later, and GetRegistrationCharge then replaces the total with
                // FinalAmout. Example: regi_charge "0" and total "250.0" give "250.0".
                Float regcharge = Float.valueOf(regi_charge.getText().toString());
                Float txtamt = Float.valueOf(txtamtfinal.getText().toString());
                txtamtfinal.setText(String.valueOf(txtamt + regcharge));

            } else {
                // regi_charge is set to "0" before clearPlanCharge runs FinalAmout, so the
                // recomputed total leaves the registration out.
                regi_charge.setText("0");
                sel_per1.setVisibility(View.GONE);
                reg_charge.setVisibility(View.GONE);

                plan_statu.setVisibility(View.GONE);
                sel_plan1.setVisibility(View.GONE);
                sel_per2.setVisibility(View.GONE);
                plan_char.setVisibility(View.GONE);
                // Leaving paid registration also hides the plan rows and zeroes plan_charge, so
                // FinalAmout no longer counts the plan, and the total shows what is left.
                price = 0.0F;
                clearPlanCharge();

            }

        }

        if (spinner.getId() == R.id.paper_sub) {

            papersubs1 = paper_sub.getSelectedItem().toString();

            // "Yes" only shows the rows; the charge is set once a copy type and a period are
            // chosen. Any other value clears the paper charge first, so the total drops it.
            if (papersubs1.equals("Yes")) {
                copy_type1.setVisibility(View.VISIBLE);
                sel_per3.setVisibility(View.VISIBLE);
                paper_char.setVisibility(View.VISIBLE);
            } else {
                clearPaperCharge();
                copy_type1.setVisibility(View.GONE);
                sel_per3.setVisibility(View.GONE);
                paper_char.setVisibility(View.GONE);
                // Resets the copy type to its placeholder, so a later "Yes" starts with no copy
                // chosen.
                copy_type.setSelection(0);

            }
        }


        if (spinner.getId() == R.id.plan_status) {

            planstatus1 = plan_status.getSelectedItem().toString();

            // "Yes" shows the plan rows and reloads the plan types. Any other value zeroes the
            // plan charge before hiding the rows.
            if (planstatus1.equals("Yes")) {

                sel_plan1.setVisibility(View.VISIBLE);
                sel_per2.setVisibility(View.VISIBLE);
                plan_char.setVisibility(View.VISIBLE);
                GetDropDownPlanType();
            } else {
                clearPlanCharge();
                sel_plan1.setVisibility(View.GONE);
                sel_per2.setVisibility(View.GONE);
                plan_char.setVisibility(View.GONE);

            }
        }

        if (spinner.getId() == R.id.select_period) {

            PlanPeriod planPeriod = (PlanPeriod) select_period.getSelectedItem();
            String periodId = planPeriod.getPeriodId();
            // Only a non-empty id is parsed; otherwise planperied keeps its previous value. A
            // non-numeric id makes parseInt throw.
            if ((!(periodId.equals(null))) && (!(periodId.equals("")))) {
                planperied = Integer.parseInt(periodId);
            }

            Log.e("jbkj", "plan value" + planperied);

            // Each period choice is first checked against what the candidate has already paid. The
            // charge request is started from that check's response.
            WebApi_RegCheckExist(cid, planperied);
        }

        if (spinner.getId() == R.id.select_plan) {
            PlanType planType = (PlanType) select_planType.getSelectedItem();

            String gplanType = planType.getPlanType();
            String gplanName = planType.getName();
            // Example: an item with id "3" sets planTy to 3. An item named "--Select PlanType--"
            // sets -1 whatever its id, which marks that no plan type is chosen.
            if ((!(gplanType.equals(null))) && (!(gplanType.equals("")))) {
                planTy = Integer.parseInt(gplanType);

                if (gplanName.equals("--Select PlanType--")) {
                    planTy = -1;
                }
            }

            Log.e("jbkj", "plan value" + planTy);

            // Periods are loaded for every value, including 0 and -1. For those two values the
            // plan charge is also zeroed.
            PlanTypePeriod(planTy);

            if (planTy == 0) {
                clearPlanCharge();
            }
            if (planTy == -1) {
                clearPlanCharge();
            }
        }
        if (spinner.getId() == R.id.select_period1) {

            PlanPeriod2 planPeriod2 = (PlanPeriod2) select_period1.getSelectedItem();
            String planPeriodId = planPeriod2.getPeriodId();
            // Same parse rule as the registration period: an empty id leaves planper unchanged.
            if ((!(planPeriodId.equals(null))) && (!(planPeriodId.equals("")))) {
                planper = Integer.parseInt(planPeriodId);
            }

            Log.e("ADDCANDI", "planper value" + planper);
            Log.e("plantypeId:", "plan value2" + planTy);
            // A plan type the candidate already holds is not charged. The toast is shown and
            // the plan charge is zeroed so FinalAmout and the saved selPlanCharge leave it out.
            if (checkPlanTypeId.contains(String.valueOf(planTy))) {
                Log.e("Update Employer", "  element found " + planTy);
                Toast.makeText(this, "Selected Plan Type already exist", Toast.LENGTH_LONG).show();
                clearPlanCharge();
            } else {
                Log.e("Update Employer", " element not found " + checkPlanTypeId);
                // Only a plan type the candidate does not hold is priced, for the pair planTy and
                // planper.
                PlanTypeCharges(planTy, planper);
            }
        }
        if (spinner.getId() == R.id.copy_Type) {


            // papersubs is the copy text ("Hard", "Soft" or the placeholder). It feeds both the
            // period lookup and the exist check in select_period2.
            papersubs = copy_type.getSelectedItem().toString();
            Log.e("Copy Type", "Copy Type" + papersubs);


            // Periods are reloaded for the new copy type; choosing the placeholder also drops the
            // paper charge.
            PaperSubscriptionCopyType(papersubs);
            if (papersubs.equals("---Select Copy---")) {

                clearPaperCharge();
            }


        }

        if (spinner.getId() == R.id.select_period2) {
            PaperPeriodPojo paperPeriodPojo = (PaperPeriodPojo) select_period2.getSelectedItem();
            String paperPeriodId = paperPeriodPojo.getPeriodIds();
            // An empty period id leaves paperId at its previous value.
            if ((!(paperPeriodId.equals(null))) && (!(paperPeriodId.equals("")))) {
                paperId = Integer.parseInt(paperPeriodId);
            }

            Log.e("ADDCANDI", "paper value" + paperId);

            // Example: with checkCopyTypeId ["Hard"], choosing Hard and any period shows the toast
            // and sets the paper charge to 0, while Soft is priced by PaperPeriodCharge.
            if (checkCopyTypeId.contains(papersubs)) {
                Log.e("Update Candidate", "  element found " + papersubs);
                Toast.makeText(this, "Selected Copy Type already exist", Toast.LENGTH_LONG).show();
                clearPaperCharge();
            } else {
                Log.e("Update Candidate", "  element not found " + checkCopyTypeId);
                PaperPeriodCharge(paperId, papersubs);
            }
        }

    }


    // WebApi call to check Registration already done or not done
    private void WebApi_RegCheckExist(final int cid, final int planperied) {
        // POSTs the candidate and the registration period; the first row of the response tells
        // whether this period was already bought. Errors are ignored, so price and regi_charge
        // keep their earlier values.
        String url = "https://jobportal.example/api/RegOrPlanPurchaseCheckExist?CandidateId=" + cid + "&RegisPeriodId=" + planperied;
        Log.e("Update Candidate", "url " + url);

        JsonArrayRequest arrayRequest = new JsonArrayRequest(Request.Method.POST, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.e("Update Candidate", "Regestration " + response.toString());

                // Reset for each response: an empty array means this period is not paid.
                registeratiopnCheck = "null";
                try {
                    // Only the first row is read. A RegOrPlan value other than "Registration"
                    // counts as not paid.
                    if (response.length() != 0) {
                        JSONObject jsonObject = response.getJSONObject(0);

                        registeratiopnCheck = jsonObject.getString("RegOrPlan");
                        Log.e("Update Candidate", "registeration " + registeratiopnCheck);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (registeratiopnCheck.equals("Registration")) {
                    Toast.makeText(EditCandEmpCandidateList.this, "Registration already paid", Toast.LENGTH_LONG).show();
                    // A paid period is not charged again (as RegPlanPaperCandidateActivity does).
                    price = 0.0F;
                    regi_charge.setText("0");
                } else {
                    // Not paid, so the charge for this period is fetched and shown.
                    GetRegistrationCharge(planperied);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        arrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(arrayRequest);

    }

    /**
     * Prices a paper subscription for a period and copy type from the first row's Rate. An empty
     * array makes getJSONObject(0) throw; the catch leaves paperprice and the total unchanged.
     */
    private void PaperPeriodCharge(final int paperId, String papersubs) {
        // The copy type goes into the query exactly as selected, for example CopyType=Hard.
        String url = "https://jobportal.example/api/PaperSubscriptionGetByPeriodIdByCopyTypeBySubFor?SubscriptionFor=Candidate&PeriodId=" + paperId + "&CopyType=" + papersubs;
        Log.e("Url", "3rd sathi" + url);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.e("Add", "PaperSubscriptionCharges" + response.toString());
                try {

                    JSONObject jsonObject = response.getJSONObject(0);
                    String PeriodCharge = jsonObject.getString("Rate");
                    double amount = Double.valueOf(PeriodCharge);
                    // fmt followed by Float.valueOf turns the rate into a float; a Rate of
                    // "1200.00" becomes 1200.0.
                    paperprice = Float.valueOf(fmt(amount));
                    paper_charge.setText(String.valueOf(paperprice));
                    // This total adds the three price fields, not the TextViews that FinalAmout
                    // reads. The two agree as long as every change to a field also writes its
                    // TextView, as the charge and clear methods do.
                    Float totalPrice = (price + planPrice + paperprice);
                    txtamtfinal.setText(String.valueOf(totalPrice));


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(EditCandEmpCandidateList.this, "Connection Error", Toast.LENGTH_SHORT).show();
                Log.d(VolleyLog.TAG, "onErrorResponse: " + error);
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }


    /**
     * Loads the paper periods offered for one copy type and binds them to select_period2 through
     * PaperPeriod. Rows whose SubscriptionFor is not "Candidate" are dropped.
     */
    private void PaperSubscriptionCopyType(String papersubs) {

        String url = "https://jobportal.example/api/PaperSubscriptionGetByCopyTypeBySubFor?CopyType=" + papersubs + "&SubscriptionFor=Candidate";
        Log.d(VolleyLog.TAG, "url " + url);
        JsonArrayRequest arrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                // A new list for each response, so periods from the previous copy type do not
                // remain.
                paperSubscriptionArrayList = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        PaperPeriodPojo paperPeriodPojo = new PaperPeriodPojo();

                        JSONObject jsonObject = response.getJSONObject(i);
                        String PeriodName = jsonObject.getString("PeriodName");
                        String Periodid = jsonObject.getString("PeriodId");
                        String SubscriptionFor = jsonObject.getString("SubscriptionFor");
                        String CopyType = jsonObject.getString("CopyType");
                        paperPeriodPojo.setCopyType(CopyType);
                        paperPeriodPojo.setPeriodName(PeriodName);
                        paperPeriodPojo.setSubscriptionFor(SubscriptionFor);
                        paperPeriodPojo.setPeriodIds(Periodid);
                        Log.d(VolleyLog.TAG, "string: sub " + SubscriptionFor);

                        if (SubscriptionFor.equals("Candidate")) {
                            paperSubscriptionArrayList.add(paperPeriodPojo);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Rebinding happens even when the list is empty, which leaves select_period2 with
                // no items.
                PaperPeriod();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(VolleyLog.TAG, "onErrorResponse: " + error);
            }
        });

        arrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(arrayRequest);
    }

    /**
     * select_period2's items are PaperPeriodPojo objects, which onItemSelected casts back to read
     * the period id.
     */
    private void PaperPeriod() {
        pspa = new PaperSubscriptionPeriodAdapter(EditCandEmpCandidateList.this, paperSubscriptionArrayList);
        select_period2.setAdapter(pspa);
    }

    /**
     * Prices a plan type for a period from the first row's Charge, stores it in planPrice and
     * plan_charge, then shows FinalAmout. An empty response throws, is caught, and changes
     * nothing.
     */
    private void PlanTypeCharges(int planTy, final int planper) {
        String url = "https://jobportal.example/api/GetPlanChargeByPlanTypeByPeriod?CandOrComp=Candidate&PeriodId=" + planper + "&PlanTypeId=" + planTy;
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.e("Add", "PlanTypeCharges" + response.toString());
                try {

                    JSONObject jsonObject = response.getJSONObject(0);
                    String PeriodCharge = jsonObject.getString("Charge");
                    double amount = Double.valueOf(PeriodCharge);
                    // Example: a Charge of "499.5" stays 499.5 through fmt, while "500" becomes
                    // 500.0.
                    planPrice = Float.valueOf(fmt(amount));
                    plan_charge.setText(String.valueOf(planPrice));
                    // The total shown is the sum that is paid, paper charge included.
                    txtamtfinal.setText(String.valueOf(FinalAmout()));
                    Log.e("PriceOfPlan", ":" + planPrice);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(EditCandEmpCandidateList.this, "Connection Error", Toast.LENGTH_SHORT).show();
                Log.d(VolleyLog.TAG, "onErrorResponse: " + error);
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    /**
     * Loads the plan periods for one plan type into a new planPeriodArrayList2, then binds
     * select_period1. Rows missing PeriodId or PeriodName are skipped.
     */
    private void PlanTypePeriod(int planTy) {
        String url = "https://jobportal.example/api/GetPlanPeriod?CandOrComp=Candidate&PlanTypeId=" + planTy;
        planPeriodArrayList2 = new ArrayList<>();

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                for (int i = 0; i < response.length(); i++) {

                    try {
                        PlanPeriod2 planPeriod2 = new PlanPeriod2();
                        JSONObject jsonObject = response.getJSONObject(i);

                        String periodId = jsonObject.getString("PeriodId");
                        String periodName = jsonObject.getString("PeriodName");
                        planPeriod2.setPeriodId(periodId);
                        planPeriod2.setPeriodName(periodName);
                        planPeriodArrayList2.add(planPeriod2);
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                }
                // The adapter is rebuilt once the loop has finished, even when no rows arrived.
                PlanTypePeriodPlan();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(EditCandEmpCandidateList.this, "Connection Error", Toast.LENGTH_SHORT).show();
                Log.d(VolleyLog.TAG, "onErrorResponse: " + error);
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    /**
     * select_period1's items are PlanPeriod2 objects, read back in onItemSelected.
     */
    private void PlanTypePeriodPlan() {
        ppa = new PlanPeriodAdapter(EditCandEmpCandidateList.this, planPeriodArrayList2);
        select_period1.setAdapter(ppa);
    }


    /**
     * POSTs for the plan type list, copies each row's id, name, flag and date into a PlanType, and
     * binds select_planType through GetPlanType.
     */
    private void GetDropDownPlanType() {

        String url = "https://jobportal.example/api/BindDropdownPlanType";

        Log.d(VolleyLog.TAG, "url planDropDown: " + url);

        JsonArrayRequest arrayRequest = new JsonArrayRequest(Request.Method.POST, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                // The list is built inside the response, so the previous list stays in use until
                // the new one arrives.
                planTypeArrayList = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {

                    try {
                        PlanType planType = new PlanType();
                        JSONObject jsonObject = response.getJSONObject(i);

                        String planTypeId = jsonObject.getString("PlanTypeId");
                        String planName = jsonObject.getString("Name");
                        String Flag = jsonObject.getString("Flag");
                        String Date = jsonObject.getString("Date");
                        planType.setPlanType(planTypeId);
                        planType.setName(planName);
                        planType.setFlag(Flag);
                        planType.setDate(Date);

                        Log.d(VolleyLog.TAG, "onResponse: " + planName);


                        planTypeArrayList.add(planType);
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                }
                GetPlanType();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(EditCandEmpCandidateList.this, "Connection Error", Toast.LENGTH_SHORT).show();
                Log.d(VolleyLog.TAG, "onErrorResponse: " + error);
            }
        });
        arrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(arrayRequest);
    }

    /**
     * select_planType's items are PlanType objects; onItemSelected reads their id and name.
     */
    private void GetPlanType() {
        pta = new PlanTypeAdapter(EditCandEmpCandidateList.this, planTypeArrayList);
        select_planType.setAdapter(pta);
    }


    /**
     * Sets price and regi_charge for the chosen period, and shows the new total (the sum that is
     * paid, FinalAmout).
     */
    private void GetRegistrationCharge(int regPeriodId) {
        // The period id goes into the query, and the first row's Charge is the price.
        String url = "https://jobportal.example/api/GetRegistrationChargeByPeriod?CandOrComp=Candidate&PeriodId=" + regPeriodId;
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // An empty array throws here and is caught, so price, regi_charge and the
                    // total keep their earlier values.
                    JSONObject jsonObject = response.getJSONObject(0);

                    String PeriodCharge = jsonObject.getString("Charge");
                    double amount = Double.valueOf(PeriodCharge);
                    // Example: a Charge of "750.0" gives fmt "750" and a price of 750.0.
                    price = Float.valueOf(fmt(amount));
                    regi_charge.setText(String.valueOf(price));
                    txtamtfinal.setText(String.valueOf(FinalAmout()));

                    Log.e("PriceOfRegistration", ":" + price);

            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
    }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Toast.makeText(EditCandEmpCandidateList.this, "Connection Error", Toast.LENGTH_SHORT).show();
            Log.d(VolleyLog.TAG, "onErrorResponse: " + error);
        }
    });
    jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);

}

    /**
     * Renders a whole amount without a decimal part and any other amount as Java prints a double,
     * so the text can be parsed back with Float.valueOf. Example: 750.0 gives "750", and 499.5
     * gives "499.5".
     */
    private String fmt(double d) {
        // A value equal to its long cast has no fraction; for instance 750.0 equals 750.
        if (d == (long) d)
            return String.format("%d", (long) d);
        else
            return String.format("%s", d);
    }

    /** Drops the plan's charge from the total shown and from what is saved (a changed or refused plan). */
    private void clearPlanCharge() {
        plan_charge.setText("0");
        planPrice = 0.0F;
        // The total is recomputed after plan_charge is set to "0", because FinalAmout reads that
        // view.
        txtamtfinal.setText(String.valueOf(FinalAmout()));
    }

    /** Drops the paper subscription's charge from the total shown and from what is saved. */
    private void clearPaperCharge() {
        paper_charge.setText("0");
        paperprice = 0.0F;
        txtamtfinal.setText(String.valueOf(FinalAmout()));
    }

    /**
     * Sums the three charge TextViews, the figure shown as the total and paid on save. Each view
     * must hold a number: this code writes only "0" or String.valueOf of a float into them, and
     * any other text makes parseFloat throw. Example: "750.0", "0" and "250.0" give 1000.0.
     */
    Float FinalAmout() {
        float regAmt = Float.parseFloat(regi_charge.getText().toString());
        float planAmt = Float.parseFloat(plan_charge.getText().toString());
        float paperAmt = Float.parseFloat(paper_charge.getText().toString());

        float amout  =  regAmt+planAmt+paperAmt;
        Log.e("charges", ":"+regAmt+"\n"+planAmt+"\n"+paperAmt+"\n"+amout);
        return amout;
    }


    /**
     * Nothing to do, since each row's state is set only when an item is chosen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
