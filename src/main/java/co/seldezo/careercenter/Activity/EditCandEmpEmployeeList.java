/*
 * Lets a company buy add-ons to its account: a paid registration period, a plan type with a period
 * and a set of metro and non-metro cities, and a paper subscription chosen by copy type and
 * period. Each spinner choice in onItemSelected shows or hides form rows and may start a Volley
 * request. That request's reply fills the next spinner, or writes a charge into a label and the
 * price fields. Total_Price keeps a whole-number running total on screen, while the save button
 * re-reads the three charge labels through FinalAmout, stores every choice in SharedPreferences
 * and opens the payment screen. Two lookups started in onCreate load the plan types and copy types
 * the company already bought, and later choices are checked against them.
 */
package co.seldezo.careercenter.Activity;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.seldezo.careercenter.Adapter.AutoCityAdapter;
import co.seldezo.careercenter.Adapter.SelectedCityAdapter;
import co.seldezo.careercenter.Adapter.SpinnerPaperPeriodAdapter;
import co.seldezo.careercenter.Adapter.SpinnerPeriodAdapter;
import co.seldezo.careercenter.Adapter.SpinnerPlanTypeAdapter;
import co.seldezo.careercenter.Adapter.SpinnerPlanTypePeriodAdapter;
import co.seldezo.careercenter.Pojo.AutoCityDetails;
import co.seldezo.careercenter.Pojo.PaperPeriod;
import co.seldezo.careercenter.Pojo.PlanPeriod;
import co.seldezo.careercenter.Pojo.PlanTypeCompany;
import co.seldezo.careercenter.Pojo.PlanTypePeriod;
import co.seldezo.careercenter.Pojo.RegOrPlanPurchaseDetails;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.RazorPay;
import co.seldezo.careercenter.SKVolley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for all eight spinners and receives chip removals from SelectedCityAdapter
 * through DataPass.removeItem.
 */
public class EditCandEmpEmployeeList extends AppCompatActivity implements AdapterView.OnItemSelectedListener , SelectedCityAdapter.DataPass {

    Spinner reg_type,select_period,select_period1,select_period2,plan_status,select_planType,paper_sub,copy_type;
    /**
     * Form rows that onItemSelected shows or hides as the registration, plan and paper choices
     * change; each wraps a spinner or a charge label.
     */
    LinearLayout sel_per1,reg_charge, plan_statu,sel_plan1,sel_per2,copy_type1,sel_per3,paper_char,city;
    RelativeLayout plan_char, plan_char2,plan_char3;
    /**
     * txtMetro and txtNonMetro hold the whole-number plan charge for each city category, and
     * getChargeOfPackage adds them with Integer.parseInt, so they must only ever hold integer text
     * such as "0".
     */
    TextView txtMetro,txtNonMetro,save;
    /**
     * regi_charge, paper_charge and txtTotal (the plan total) are the three labels FinalAmout
     * parses as floats, so each must hold numeric text; total_charges shows the sum that
     * Total_Price builds.
     */
    TextView regi_charge,paper_charge,txtTotal,total_charges;
    /**
     * Item 0 of each list is a placeholder that onItemSelected treats as no choice; the branches
     * compare selections against these exact literals.
     */
    final String[] regType = {"--Select Registration Type--","Paid","Free"};
    final String[] planstatus = {"---Select Plan---","Yes", "No"};
    final String[] selectplanType = {"--Select Plan Type--","Gold", "Silver", "Platinum"};
    final String[] selectPeriod1 = {"---Select Period---","3 Months", "6 Months", "12 Months"};
    final String[] papersub = {"---Select Paper Subscription--","Yes","No"};
    final String[] copyType = {"---Select Copy Type---","Hard","Soft"};
    /**
     * periodId, planTypeId, planTypePeriodId and paperPeriodId hold ids parsed from the current
     * spinner items. p1 and p2 are the whole parts of the paper and registration charges, and
     * totalCharge is the plan total; these are the three ints Total_Price adds.
     */
    int periodId,planTypeId,planTypePeriodId,paperPeriodId,p1,p2,totalCharge,cid;
    Float finalAmount;
    /**
     * price1 (paper), price2 (registration) and totcharge (plan) keep the charges as floats for
     * saving on the save button.
     */
    float price2=0,price1=0,totcharge=0;
    AutoCompleteTextView addCity;
    TextView btnSignUp;
    RequestQueue queue ;
    /**
     * city1 is scratch space for each parsed search row. selectedCity is the suggestion last
     * tapped and stays set after it is added, so pressing Add again without a new pick hits the
     * duplicate check.
     */
    AutoCityDetails city1,selectedCity;
    Button btnAddCity;
    /**
     * arrayListAutoCity holds the latest search results shown as suggestions;
     * selectedCityArraylist holds every city added to the plan, and removeItem deletes from it by
     * the position the chip adapter reports.
     */
    ArrayList<AutoCityDetails> arrayListAutoCity = new ArrayList<>(),selectedCityArraylist = new ArrayList<>();
    /**
     * Cities split by type; the size of the list for the type just changed is sent as NoOfDist
     * when the plan charge is requested.
     */
    ArrayList<AutoCityDetails> nonMetroCityArrayList = new ArrayList<>(),metroCityArrayLisy = new ArrayList<>();
    /**
     * -1 marks no choice. selectedCityTypeId is 1 for metro and 2 for non-metro and tells
     * getChargeOfPackage which label the returned charge belongs to.
     */
    int selectedPlanTypeId=-1,selectedPeriodTypeId=-1,selectedCityTypeId=-1,noOfDistricts =-1;
    AutoCityAdapter autoCityAdapter ;
    ArrayList<PlanPeriod> planPeriodArrayList ;
    EditText first_Name,fname,mobileNumber,emailId;
    String name;
    SpinnerPeriodAdapter spinnerPeriodAdapter;
    SpinnerPaperPeriodAdapter spinnerPaperPeriodAdapter;
    SpinnerPlanTypePeriodAdapter spinnerPlanTypePeriodAdapter;
    SpinnerPlanTypeAdapter spinnerPlanTypeAdapter;
    ArrayList<PaperPeriod> paperPeriodArrayList ;
    ArrayList<PlanTypePeriod> planTypePeriodArrayList ;
    ArrayList<PlanTypeCompany> planTypeArrayList;
    SelectedCityAdapter selectedCityAdapter;
    RecyclerView selectedListView;
    ArrayList<RegOrPlanPurchaseDetails>arrayListRegOrPlanPurchase = new ArrayList<>();
    /**
     * Set from the RegOrPlan field of the registration check; the text "null" means the reply held
     * no earlier purchase.
     */
    String registeratiopnCheck ="null";
    /**
     * Fixed purchase target, saved alongside the selections as regorplanfor and paperSubFor.
     */
    String regorplan ="Company";
    String paperSubFor = "Company";
    String plansstatus,regtypes,papersubs,copy;
    /**
     * Company id read from the "CompanyId" extra; every purchase lookup and the saved selection
     * use it.
     */
    int comp_Id;
    LinearLayout backBtn;
    RelativeLayout progressBarLayout;
    /**
     * Copy types, as the returned strings, that the company already subscribes to; choosing a
     * paper period for a copy type in this list gives a zero paper charge.
     */
    ArrayList checkCopyTypeId = new ArrayList();
    /**
     * Plan type ids, held as strings, that the company already bought; the Add button refuses
     * cities while the chosen plan type is in this list, which is why it converts planTypeId with
     * String.valueOf.
     */
    ArrayList checkPlanTypeId = new ArrayList();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_cand_emp_employee_list);

        // The light status bar flag draws dark status bar icons so they stay visible on a light
        // background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle("");
        backBtn = findViewById(R.id.imgBack);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
//--------------------edittext settings-------------------------------------
        fname = findViewById(R.id.first_Name);
        final Intent intent = getIntent();
        // The "name" extra pre-fills the company name field; when it is absent, setText receives
        // null and the field shows empty.
        name = intent.getStringExtra("name");
        cid = intent.getIntExtra("companyId",0);
        Log.e("ValidateOtp", "name "+name);
        fname.setText(name);

        // One queue serves every request on this screen, so it must exist before the two purchase
        // lookups below are queued.
        queue = Volley.newRequestQueue(EditCandEmpEmployeeList.this);

        // comp_Id reads the "CompanyId" extra, a key distinct from "companyId" used for cid above,
        // and falls back to 0 when absent.
        comp_Id = getIntent().getIntExtra("CompanyId",0);
        Log.e("company", "companyId2:"+comp_Id);

        //-----------------------------spinner settings------------------------------------------------------

        reg_type = findViewById(R.id.reg_type);
        select_period = findViewById(R.id.select_period);
        plan_status = findViewById(R.id.plan_status);
        select_planType = findViewById(R.id.select_plan);
        select_period1 = findViewById(R.id.select_period1);
        paper_sub = findViewById(R.id.paper_sub);
        copy_type = findViewById(R.id.copy_Type);
        select_period2 = findViewById(R.id.select_period2);

        //-------------------------textview settings------------------------------------------

        total_charges = findViewById(R.id.total_charges);
        save = findViewById(R.id.save);
        regi_charge = findViewById(R.id.charges1);
        txtTotal = findViewById(R.id.charges2);
        paper_charge = findViewById(R.id.charges3);
        addCity = findViewById(R.id.city_all);
        btnAddCity = findViewById(R.id.add_city);
        selectedListView = findViewById(R.id.category_list_view);

        //--------------------set listener---------------------------------------------------

        reg_type.setOnItemSelectedListener(this);
        select_period.setOnItemSelectedListener(this);
        plan_status.setOnItemSelectedListener(this);
        select_planType.setOnItemSelectedListener(this);
        select_period1.setOnItemSelectedListener(this);
        paper_sub.setOnItemSelectedListener(this);
        copy_type.setOnItemSelectedListener(this);
        select_period2.setOnItemSelectedListener(this);

        //--------------------layout Settings------------------------------------------------------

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
        txtMetro = findViewById(R.id.metro_charges);
        txtNonMetro = findViewById(R.id.nonMetro_charges);
        btnSignUp = findViewById(R.id.signUp);
        first_Name = findViewById(R.id.first_Name);

        progressBarLayout = findViewById(R.id.progressBarLayout);

        // Both lookups are asynchronous; the duplicate checks in the Add button and in the
        // select_period2 branch see only the purchases whose reply has already arrived.
        WebApi_PaperSubPurchase(comp_Id);
        WebApi_RegOrPlanPurchas(comp_Id); //Api call to fetch already puechased registration and plan type

        // Only attaches the save button's click handler; nothing is sent until the button is
        // pressed.
        btnSignUp();

//-----------------selected city list settings------------------

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        selectedListView.setLayoutManager(flowLayoutManager);
        // The activity is passed in as the DataPass whose removeItem updates the city lists when a
        // chip is removed.
        selectedCityAdapter = new SelectedCityAdapter(this);
        selectedListView.setAdapter(selectedCityAdapter);
        selectedListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stops the scrolling parent from taking the gesture so the city chips
                        // receive it.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // The event still goes to the list's own handler before it is reported as
                // consumed, so the list keeps processing gestures while the parent is held off.
                v.onTouchEvent(event);
                return true;
            }
        });
        selectedListView.setClickable(true);

        addCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A threshold of 1 lets suggestions drop down after a single character.
                addCity.setThreshold(1);
                // Each change sends a new search with the whole current text. This also runs when
                // code sets the text, such as the chosen name after a tap or the empty string
                // after Add.
                CityGetByAll(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        addCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The name is read from arrayListAutoCity and the stored city from
                // autoCityAdapter, both at the tapped index.
                addCity.setText(arrayListAutoCity.get(pos).getCityName());
                addCity.setSelection(addCity.getText().length());
                AutoCityDetails autoCityDetails = autoCityAdapter.getItem(pos);
                selectedCity = autoCityAdapter.getItem(pos);
                Log.e("Add Employer","selectedCity " + selectedCity);
            }
        });

        btnAddCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e(TAG, "onClick bt: city list "+ arrayListAutoCity.toString());
                Log.e(TAG, "onClick: selected city list "+ selectedCityArraylist.toString());
                Log.e(TAG, "selected city"+selectedCity);

                // The checks run in order and the first failure shows its message. A plan period
                // must be chosen (0 is the unset int default), a plan type must be chosen, the
                // field must not be empty, and the plan type must not be one the company already
                // owns.
                if(planTypePeriodId == 0) {
                    Toast.makeText(EditCandEmpEmployeeList.this,"Please select plan first",Toast.LENGTH_LONG).show();
                }
                else if( planTypeId == -1){
                    Toast.makeText(EditCandEmpEmployeeList.this,"Please select plan first",Toast.LENGTH_LONG).show();
                }
                else if(addCity.getText().toString().length()==0){
                    Toast.makeText(EditCandEmpEmployeeList.this, "Please enter a city",Toast.LENGTH_LONG).show();
                }
                else if(checkPlanTypeId.contains(String.valueOf(planTypeId))){
                    Log.e("Update Employer","  element found "+planTypeId);
                    Toast.makeText(EditCandEmpEmployeeList.this,"Selected Plan Type already exist",Toast.LENGTH_LONG).show();
                }
                else {
                    Log.e("Update Employer"," element not found "+ checkPlanTypeId);


                    Log.e(TAG, "onClick bt: city list "+ arrayListAutoCity.toString());
                    Log.e(TAG, "onClick: selected city list "+ selectedCityArraylist.toString());
                    Log.e(TAG, "selected city"+selectedCity);

                    // Typing alone never sets selectedCity; only tapping a suggestion does, so
                    // typed text without a pick is refused here.
                    if(selectedCity == null){
                        Toast.makeText(EditCandEmpEmployeeList.this, "Please enter a city", Toast.LENGTH_SHORT).show();
                    }
                    else if (selectedCityArraylist.contains(selectedCity)) {
                        Toast.makeText(EditCandEmpEmployeeList.this, "Please select different city", Toast.LENGTH_SHORT).show();
                    } else {

                        selectedCityAdapter.addItem(selectedCity);
                        selectedCityAdapter.notifyDataSetChanged();
                        // The city type text picks the category. Example: adding a second
                        // non-metro city makes nonMetroCityArrayList size 2, so the charge is
                        // requested with CityTypeId=2 and NoOfDist=2 and lands in txtNonMetro. A
                        // type matching neither string is still listed but requests no charge.
                        if(selectedCity.getCityType().equals("Non-Metro")){
                            selectedCityTypeId = 2;
                            nonMetroCityArrayList.add(selectedCity);
                            noOfDistricts = nonMetroCityArrayList.size();
                            getChargeOfPackage();
                            Log.e("Add Employer","non metro" + noOfDistricts);
                        } else if(selectedCity.getCityType().equals("Metro")){
                            selectedCityTypeId = 1;
                            metroCityArrayLisy.add(selectedCity);
                            noOfDistricts = metroCityArrayLisy.size();
                            getChargeOfPackage();
                            Log.e("Add Employer"," metro"+ noOfDistricts);
                        }
                        selectedCityArraylist.add(selectedCity);
                        // Clearing the field also fires the TextWatcher, which starts a search for
                        // the empty text.
                        addCity.setText("");
                    }
                }
            }
        });

        //-------------------registration spinner adapter-----------------------------------------------

        ArrayAdapter<String> regTypeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_items1, regType);
        regTypeAdapter.setDropDownViewResource(R.layout.spinner_items1);
        reg_type.setAdapter(regTypeAdapter);

        //--------------------plan spinner adpater-----------------------------------------------------

        ArrayAdapter<String> planStatusAdapter = new ArrayAdapter<String>(this, R.layout.spinner_items1, planstatus);
        regTypeAdapter.setDropDownViewResource(R.layout.spinner_items1);
        plan_status.setAdapter(planStatusAdapter);

        //---------------paper subscription spinner adapter---------------------------------------------

        ArrayAdapter<String> papersublist = new ArrayAdapter<String>(this, R.layout.spinner_items1, papersub);
        regTypeAdapter.setDropDownViewResource(R.layout.spinner_items1);
        paper_sub.setAdapter(papersublist);

        //---------------copy spinner adapter-------------------------------------------------------

        ArrayAdapter<String> copylist = new ArrayAdapter<String>(this, R.layout.spinner_items1, copyType);
        regTypeAdapter.setDropDownViewResource(R.layout.spinner_items1);
        copy_type.setAdapter(copylist);

        //--------------shared pref-------------------------------------------------

        SharedPreferences preferences = getSharedPreferences("LoginType",MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("login_type","candidate");
        editor.apply();

    }


    /**
     * Loads the plan types the company already bought into checkPlanTypeId with a bodiless POST;
     * replies add to that list without clearing it.
     */
    private void WebApi_RegOrPlanPurchas(final int CompanyId) {

        String url = "https://careers-api.example/api/RegOrPlanPurchaseGetByComp/"+CompanyId;
        Log.e("UpdateEmployer:", "url: " + url);
        final JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST,url,null,new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                Log.e("UpdateEmployer:", "existing plan "+ response);
                arrayListRegOrPlanPurchase.clear();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject o = response.getJSONObject(i);

                        // Kept as strings, so any comparison against an int id must convert it
                        // first.
                        checkPlanTypeId.add(o.getString("PlanTypeId"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.e("UpdateEmployer","PlanIdlist " + checkPlanTypeId);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure nothing is added, so the Add button blocks no plan type.
                Log.e("UpdateEmployer", "Error:" + error.getMessage());
            }
        });
        // SKVolley builds the retry policy; every request on this screen uses the same arguments.
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }


    /**
     * Loads the copy types the company already subscribes to; checkCopyTypeId is cleared on each
     * reply, so it mirrors the latest successful one.
     */
    private void WebApi_PaperSubPurchase(final int CompanyId) {

        String url = "https://careers-api.example/api/PaperSubPurchaseGetByCompanyId/"+CompanyId;
        Log.e("UpdateEmployer", "url " + url);
        final JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST,url,null,new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                    checkCopyTypeId.clear();

                    int size = response.length();
                    Log.e("UpdateEmployer", "paper " + response.length());
                    for(int i = 0; i < response.length(); i++)
                    {
                        try {
                            JSONObject o = response.getJSONObject(i);
                            // Stored as the raw CopyType text; the select_period2 branch matches
                            // it against the copy spinner's label, such as "Hard".
                            checkCopyTypeId.add(o.getString("CopyType"));


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    Log.e("UpdateEmployer","PaperType " + response.toString());

            }

        }, new Response.ErrorListener() {
            // Errors are ignored, so checkCopyTypeId stays empty and no copy type is blocked.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }


    /**
     * The handler checks the name, stores all selections and then either starts payment or refuses
     * a zero amount.
     */
    private void btnSignUp() {

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //----------------------city list adding in string------------------
                ArrayList<String> city_name = new ArrayList<>();
                city_name.clear();
                for (int i = 0; i < selectedCityArraylist.size(); i++) {
                    city_name.add(selectedCityArraylist.get(i).getCityName());
                }

                //---------------edittext or textview retreving----------------------------------

                String fname = first_Name.getText().toString();
                String selRegType = reg_type.getSelectedItem().toString();

                String regi_charge1 = regi_charge.getText().toString();

                String paper_charge1 = paper_charge.getText().toString();
                String txtTotal1 = txtTotal.getText().toString();

                // Example: names Pune and Nashik print as "[Pune, Nashik]", and removing the
                // brackets gives "Pune, Nashik" for the Cities key.
                String city = city_name.toString().replaceAll("\\[", "").replaceAll("\\]","");
                Log.e("AddEmployer", "selected city list "+selectedCityArraylist);

                if (fname.isEmpty()) {

                    Toast.makeText(EditCandEmpEmployeeList.this, "Please enter employer or company name", Toast.LENGTH_LONG).show();

                }
                else if(selRegType.isEmpty()){
                    Toast.makeText(EditCandEmpEmployeeList.this, "Please select  registration type", Toast.LENGTH_SHORT).show();
                }

                else {

                    // FinalAmout re-reads the three labels instead of the int parts, so it keeps
                    // fractions that Total_Price drops. Example: registration 2500.5, paper 0 and
                    // plan 1200 give 3700.5 here but 3700 on screen.
                    finalAmount = FinalAmout();
                    Log.e("allAmountis:", "print" + finalAmount);

                    // The selections, company id, amount and city names are written to the
                    // "CcCandidate" preferences before payment starts; apply saves them
                    // asynchronously.
                    SharedPreferences preferences=getSharedPreferences("CcCandidate",MODE_PRIVATE);
                    SharedPreferences.Editor editor=preferences.edit();

                    // String choices are stored as their spinner labels, so an untouched spinner
                    // saves its placeholder text.
                    editor.putString("selRegType",regtypes);
                    editor.putInt("selRegPeriod",periodId);
                    editor.putFloat("RegCharge",price2);
                    editor.putString("selPlan",plansstatus);
                    editor.putInt("selPlanType",planTypeId);
                    editor.putInt("selPlanPeriod",planTypePeriodId);
                    editor.putFloat("selPlanCharge",totcharge);
                    editor.putString("selPaperSub",papersubs);
                    editor.putString("selCopy",copy);
                    editor.putInt("selPaperPeriod",paperPeriodId);
                    editor.putFloat("selPaperCharge",price1);

                    editor.putInt("companyId",comp_Id);
                    Log.e("company", "companyId2:"+comp_Id);

                    editor.putString("regorplanfor",regorplan);
                    editor.putFloat("amt",finalAmount);
                    editor.putString("paperSubFor",paperSubFor);

                    editor.putString("Cities",city);

                    editor.apply();

                    // The Float is unboxed for the test; only a total of exactly zero, meaning
                    // nothing to buy, is refused.
                    if(finalAmount !=0)
                    {
                        Intent razorPayIntent = new Intent(EditCandEmpEmployeeList.this, RazorPay.class);
                        razorPayIntent.putExtra("amount", finalAmount);
                        // The amount goes to the payment activity as a float extra together with
                        // Flag 2.
                        razorPayIntent.putExtra("Flag", 2);
                        startActivity(razorPayIntent);                    }
                    else {

                        Toast.makeText(EditCandEmpEmployeeList.this,"To save this you should have to purchase at least one item.",Toast.LENGTH_SHORT).show();

                    }
                }


            }
        });
    }

    /**
     * Requests the plan charge for the current plan type, plan period, city category and city
     * count. It writes the charge to that category's label, then rebuilds the plan total from both
     * labels and refreshes total_charges.
     */
    private void getChargeOfPackage() {
        String url = "https://careers-api.example/api/GetPlanChargeByPlanTypeByPeriod/?CandOrComp=Company&PlanTypeId="
                + planTypeId +"&PeriodId="+ planTypePeriodId +"&CityTypeId="+selectedCityTypeId+"&NoOfDist="+noOfDistricts;

        // Spaces become %20 so the request URL stays valid.
        url = url.replaceAll(" ", "%20");
        Log.e("Add Employer", "getCharge url " + url);

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.e("Add Employer", "getCharge " + response.toString());

                try {
                    JSONObject object = null;
                    int totalPackageCharge;
                    // An empty reply is treated as no charge, so the category shows 0; otherwise
                    // only the first object is read.
                    if(response.length() == 0)
                        totalPackageCharge = 0;
                    else {
                        object = response.getJSONObject(0);
                        String chargeObj = object.getString("Charge");
                        // Server text "2500.0" gives 2500 (the plan's labels and total hold whole
                        // numbers: a fraction is dropped). The value lands in txtMetro or
                        // txtNonMetro according to selectedCityTypeId.
                        totalPackageCharge = (int) Double.parseDouble(chargeObj);

                    }
                    // Any other id, such as the -1 default, writes no label and shows a toast, but
                    // the total below is still rebuilt from both labels.
                    if(selectedCityTypeId == 1)
                        txtMetro.setText(String.valueOf(totalPackageCharge));
                    else if(selectedCityTypeId == 2)
                        txtNonMetro.setText(String.valueOf(totalPackageCharge));
                    else Toast.makeText(EditCandEmpEmployeeList.this, "Error", Toast.LENGTH_SHORT).show();

                    // Both labels are re-read so the total covers both categories. Example: metro
                    // label 3000 plus a new non-metro charge of 1500 gives totalCharge 4500, shown
                    // in txtTotal and kept in totcharge as 4500.0.
                    totalCharge = Integer.parseInt(txtMetro.getText().toString()) + Integer.parseInt(txtNonMetro.getText().toString());
                    txtTotal.setText(String.valueOf(totalCharge));
                    totcharge = (float) totalCharge;
                    Total_Price();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the labels and totals keep their previous values.
                Toast.makeText(EditCandEmpEmployeeList.this, "error", Toast.LENGTH_SHORT).show();
            }
        });

        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60,1));
        queue.add(jsonArrayRequest);


    }


    // -----------------------fetching cities for auto complete----------------------------------------


    private void CityGetByAll(CharSequence a) {


        // The typed text goes into the query unencoded except for spaces, which the next line
        // turns into %20.
        String url = "https://careers-api.example/api/CityGetBySearch/?Name=" + a ;
        url = url.replaceAll(" ","%20");

        Log.e("Add Employer", "Searched City " + url);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        // Each reply replaces the suggestions with its own results.
                        arrayListAutoCity.clear();
                        int size = response.length();
                        Log.e("Add Location", "Searched City " + response.length());

                        for (int i = 0; i < response.length(); i++) {
                            try {

                                JSONObject o = response.getJSONObject(i);
                                // A new object per row, since the list keeps each reference.
                                city1 = new AutoCityDetails();
                                city1.setCityId(o.getString("CityId"));
                                city1.setCityName(o.getString("CityName"));
                                city1.setCityType(o.getString("CityTypeName"));
                                arrayListAutoCity.add(city1);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        Log.e("Add Employer", "CityAll" + arrayListAutoCity.toString());

                        // A new adapter is built for each reply, so autoCityAdapter always
                        // reflects the latest results that onItemClick reads from.
                        city1();

                        Log.e("Add Employer", "CityAll" + arrayListAutoCity.toString());

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed search leaves the previous suggestions in place.
                        Toast.makeText(EditCandEmpEmployeeList.this, "Error", Toast.LENGTH_SHORT).show();
                    }
                });

        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    private void city1() {
        // Binds the current results to the suggestion field; this adapter is the one onItemClick
        // takes the picked city from.
        autoCityAdapter = new AutoCityAdapter(this,arrayListAutoCity);
        addCity.setAdapter(autoCityAdapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


        // Each branch is chosen by the spinner's id and may start requests whose replies install
        // new adapters on other spinners. One choice can therefore cascade through several
        // branches.
        Spinner spinner = (Spinner) parent;
        if (spinner.getId() == R.id.reg_type) {

            // The == tests in this method compare references. They match because getSelectedItem
            // returns the literal stored in the array, and String.toString returns that same
            // object, so the arrays must keep supplying these literals.
            regtypes = reg_type.getSelectedItem().toString();
            // Paid shows the registration, plan and city rows and loads registration periods. Free
            // or the placeholder hides them and zeroes every registration and plan value.
            if(regtypes =="Paid") {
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

            }else {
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

                regi_charge.setText("0");
                txtTotal.setText("0");
                // Fields and labels are zeroed together so Total_Price and FinalAmout agree once
                // the rows are hidden.
                price2 = 0; p2 = 0; totcharge = 0; totalCharge = 0;
                Total_Price();
                txtMetro.setText("0");
                txtNonMetro.setText("0");
                // Picked cities are dropped from every list and from the chips, so a later Paid
                // choice starts with none.
                selectedCityArraylist.clear();
                addCity.setText("");
                metroCityArrayLisy.clear();
                nonMetroCityArrayList.clear();
                selectedCityArraylist.clear();
                arrayListAutoCity.clear();
                selectedCityAdapter.clearAll();
                selectedCityAdapter.notifyDataSetChanged();
            }
        }
        if (spinner.getId() == R.id.select_period) {
            // The item is a PlanPeriod from GetRegistrationPeriod; an empty id keeps the previous
            // periodId.
            PlanPeriod periodType = (PlanPeriod) select_period.getSelectedItem();
            String periodTypeId = periodType.getPeriodId();

            if(!periodTypeId.equals(null) && !periodTypeId.equals("")) {
                periodId = Integer.parseInt(periodTypeId);
            }
            Log.e("Add Employer","periodId "+periodId);
            // Before any charge is shown, the server is asked whether the company already bought
            // this period.
            WebApi_RegCheckExist(comp_Id,periodId);

        }

        if(spinner.getId() == R.id.plan_status){

            plansstatus = plan_status.getSelectedItem().toString();

            // Yes shows the plan rows and loads plan types. Anything else hides them, zeroes the
            // plan total and sets planTypeId to -1 so the Add button refuses cities.
            if(plansstatus =="Yes"){
                sel_plan1.setVisibility(View.VISIBLE);
                sel_per2.setVisibility(View.VISIBLE);
                plan_char.setVisibility(View.VISIBLE);
                city.setVisibility(View.VISIBLE);
                btnAddCity.setVisibility(View.VISIBLE);
                selectedListView.setVisibility(View.VISIBLE);
                plan_char2.setVisibility(View.VISIBLE);
                plan_char3.setVisibility(View.VISIBLE);

                BindDropdownPlanType();
            }
            else {
                btnAddCity.setVisibility(View.GONE);
                selectedListView.setVisibility(View.GONE);
                plan_char2.setVisibility(View.GONE);
                plan_char3.setVisibility(View.GONE);

                sel_plan1.setVisibility(View.GONE);
                sel_per2.setVisibility(View.GONE);
                plan_char.setVisibility(View.GONE);
                city.setVisibility(View.GONE);

                txtTotal.setText("0");
                totcharge = 0; totalCharge = 0;
                Total_Price();
                txtMetro.setText("0");
                txtNonMetro.setText("0");
                addCity.setText("");
                metroCityArrayLisy.clear();
                nonMetroCityArrayList.clear();
                selectedCityArraylist.clear();
                arrayListAutoCity.clear();
                planTypeId = -1;

                selectedCityAdapter.clearAll();
                selectedCityAdapter.notifyDataSetChanged();
            }
        }
        if (spinner.getId() == R.id.select_plan) {

            // Plan types come from BindDropdownPlanType; an item named "--Select PlanType--" maps
            // to -1.
            PlanTypeCompany planType = (PlanTypeCompany) select_planType.getSelectedItem();
            String pId = planType.getPlanId();
            String pName = planType.getPlanName();

            if(!pId.equals(null) && !pId.equals("")) {
                planTypeId = Integer.parseInt(pId);
                if(pName.equals("--Select PlanType--")){
                    planTypeId = -1;
                }
            }
            Log.e("Add Employer","planId "+planTypeId);

           // Plan periods are reloaded for every plan type choice, including -1.
           GetPlanPeriod(planTypeId);

                // Id 0 zeroes the plan labels and empties the three city lists.
                if(planTypeId == 0){
                    txtTotal.setText("0");
                    txtMetro.setText("0");
                    txtNonMetro.setText("0");
                    selectedCityArraylist.clear();
                    metroCityArrayLisy.clear();
                    nonMetroCityArrayList.clear();
                }

        }
        if(spinner.getId() == R.id.select_period1){
            PlanTypePeriod planPeriod = (PlanTypePeriod) select_period1.getSelectedItem();
            // Empty ids keep the last value, as in the other branches.
            String planTypePeriodIdId = planPeriod.getPeriodId();

            if(!planTypePeriodIdId.equals(null) && !planTypePeriodIdId.equals("")) {
                planTypePeriodId = Integer.parseInt(planTypePeriodIdId);
            }
            Log.e("Add Employer","planPeriodId "+planTypePeriodId);

            // Whenever planPeriodArrayList exists, choosing a plan period clears every picked city
            // and zeroes the plan total. Charges already fetched were priced for the previous
            // period.
            if(!planPeriodArrayList.isEmpty() || planPeriodArrayList != null) {

                metroCityArrayLisy.clear();
                nonMetroCityArrayList.clear();
                selectedCityArraylist.clear();
                arrayListAutoCity.clear();

                txtMetro.setText("0");
                txtNonMetro.setText("0");
                txtTotal.setText("0");
                totcharge = 0; totalCharge = 0;
                Total_Price();

                selectedCityAdapter.clearAll();
                selectedCityAdapter.notifyDataSetChanged();
            }


        }

        if(spinner.getId() == R.id.paper_sub){

            // Yes shows the copy type, paper period and paper charge rows.
            papersubs = paper_sub.getSelectedItem().toString();

            if(papersubs =="Yes"){

                copy_type1.setVisibility(View.VISIBLE);
                sel_per3.setVisibility(View.VISIBLE);
                paper_char.setVisibility(View.VISIBLE);
            }else {
                copy_type1.setVisibility(View.GONE);
                sel_per3.setVisibility(View.GONE);
                paper_char.setVisibility(View.GONE);

                paper_charge.setText("0");
                // Resetting to the placeholder fires the copy_Type branch again, which zeroes
                // paper_charge and price1 and reloads periods for the placeholder copy type.
                copy_type.setSelection(0);
            }

        }
        if(spinner.getId() == R.id.copy_Type){

            copy = copy_type.getSelectedItem().toString();
            // Periods for this copy type are reloaded on every change, placeholder included. The
            // new adapter on select_period2 then reports its first item, which prices it through
            // the select_period2 branch.
            PaperSubscriptionGetByCopyTypeBySubFor(copy);
            Log.e("Add Employer","copyType1"+copy);

            // The placeholder copy type carries no paper charge.
            if(copy.equals("---Select Copy Type---")) {
                paper_charge.setText("0");
                price1 = 0; p1 = 0;
                Total_Price();
            }

        }
        if(spinner.getId() == R.id.select_period2){

            // The item comes from PaperSubscriptionGetByCopyTypeBySubFor; an empty id keeps the
            // previous paperPeriodId.
            PaperPeriod paperPeriod = (PaperPeriod) select_period2.getSelectedItem();
            String paperPeriodIdId = paperPeriod.getPeriodId();

            if(!paperPeriodIdId.equals(null) && !paperPeriodIdId.equals("")) {
                paperPeriodId = Integer.parseInt(paperPeriodIdId);
            }

            Log.e("Add Employer","paperPeriodId "+paperPeriodId);
            Log.e("Add Employer","copyType"+copy);

            // A copy type the company already has is priced at 0 instead of being fetched.
            // Example: with "Hard" in checkCopyTypeId, any Hard period leaves paper_charge at 0
            // and p1 at 0.
            if(checkCopyTypeId.contains(copy)){
                Log.e("Update Employer","  element found "+copy);
                Toast.makeText(EditCandEmpEmployeeList.this,"Selected Copy Type already exist",Toast.LENGTH_LONG).show();
                paper_charge.setText("0");
                price1 = 0; p1 = 0;
                Total_Price();
            }
            else {
                Log.e("Update Employer","  element not found "+ checkCopyTypeId);
                PaperSubscriptionCharge(paperPeriodId,copy);
            }

        }
    }

    /**
     * Asks whether the company already bought the given registration period. The reply then either
     * zeroes the registration charge or fetches it through GetRegistrationChargeByPeriod, so the
     * charge request waits on this reply.
     */
    private void WebApi_RegCheckExist(final int CompanyId,final int prdId) {
        String url = "https://careers-api.example/api/RegOrPlanPurchaseCheckExist?CompanyId="+CompanyId+"&RegisPeriodId="+prdId;
        Log.e("UpdateEmployer", "url " + url);
        final JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST,url,null,new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                Log.e("UpdateEmployer", "paper " + response.toString());
                registeratiopnCheck = "null";
                try {
                    if (response.length() != 0) {
                        // Only the first row's RegOrPlan is read.
                        JSONObject o = response.getJSONObject(0);
                        registeratiopnCheck = o.getString("RegOrPlan");
                        Log.e("UpdateEmployer","registeration " + registeratiopnCheck);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // registeratiopnCheck is reset to the text "null" for each response, so it holds
                // "Registration" only when this period is already paid. A paid period's charge
                // is then zeroed, so the period is not bought again.
                if(registeratiopnCheck.equals("Registration")){
                    Toast.makeText(EditCandEmpEmployeeList.this,"Registration already paid",Toast.LENGTH_LONG).show();
                    price2 = 0; p2 = 0;
                    regi_charge.setText("0");
                    Total_Price();
                }
                else {

                    GetRegistrationChargeByPeriod(prdId);

                }

            }
        }, new Response.ErrorListener() {
            // On failure neither branch runs, so the registration label keeps its earlier value.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    //------------------paper subscription charge api---------------------------------------

    private void PaperSubscriptionCharge(int paperPeriodId,final String copy) {

        // Prices one paper period for a copy type. If several rows return, each overwrites price1,
        // p1 and the label, so the last row decides.
        String url = "https://careers-api.example/api/PaperSubscriptionGetByPeriodIdByCopyTypeBySubFor?PeriodId=" + paperPeriodId + "&CopyType=" + copy + "&SubscriptionFor=Company";
        url = url.replaceAll(" ", "%20");
        Log.e("Add Employer","Paper Charge url "+ url);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url,null,

                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        Log.e("Add Employer", "period response" + response.toString());
                        for (int i = 0; i < response.length(); i++) {
                            try {

                                JSONObject period = response.getJSONObject(i);

                                String rate = period.getString("Rate");

                                Log.e("Add Employer", "Paper Charge"+rate);
                                double amount = Double.valueOf(rate);
                                // price1 keeps the float value, so the view shows "2500.0". p1
                                // keeps the whole part, 2500, for Total_Price.
                                price1 = Float.valueOf(fmt(amount));
                                p1 = (int) amount;

                                paper_charge.setText(String.valueOf(price1));
                                Total_Price();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request leaves the previous paper charge on screen and in the fields.
                Toast.makeText(EditCandEmpEmployeeList.this, "Connection Error", Toast.LENGTH_SHORT).show();
                Log.d("Add Employer ", "onErrorResponse: " + error);
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }


    /**
     * Loads the paper periods offered for a copy type into a new list and binds a new adapter on
     * select_period2; the copy type goes into the URL unencoded.
     */
    private void PaperSubscriptionGetByCopyTypeBySubFor(final String copyType){

        String url = "https://careers-api.example/api/PaperSubscriptionGetByCopyTypeBySubFor?CopyType=" + copyType +"&SubscriptionFor=Company";

        Log.e("Add Employer", "PaperPeriod "+url);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url,null,

                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        Log.e("Add Employer","PaperPeriod " + response.toString());

                        // A new list for each reply, so the adapter never holds rows from an
                        // earlier copy type.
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

                        spinnerPaperPeriodAdapter = new SpinnerPaperPeriodAdapter(EditCandEmpEmployeeList.this,paperPeriodArrayList);
                        // The new adapter makes select_period2 report its first period, which runs
                        // the paper pricing branch.
                        select_period2.setAdapter(spinnerPaperPeriodAdapter);

                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(EditCandEmpEmployeeList.this, "Connection Error", Toast.LENGTH_SHORT).show();
                Log.d("ContentValues", "onErrorResponse: " + error);
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);

    }
    /**
     * Loads the periods offered for a plan type into select_period1.
     */
    private void GetPlanPeriod(int PId) {
        String url = "https://careers-api.example/api/GetPlanPeriod?CandOrComp=Company&PlanTypeId=" + PId ;

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url,null,

                new Response.Listener<JSONArray>() {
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

                        spinnerPlanTypePeriodAdapter = new SpinnerPlanTypePeriodAdapter(EditCandEmpEmployeeList.this,planTypePeriodArrayList);
                        // The new adapter makes select_period1 report its first period, whose
                        // branch clears picked cities and zeroes the plan total.
                        select_period1.setAdapter(spinnerPlanTypePeriodAdapter);

                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(EditCandEmpEmployeeList.this, "Connection Error", Toast.LENGTH_SHORT).show();
                Log.d("ContentValues", "onErrorResponse: " + error);
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);


    }

    /**
     * Loads every plan type with a bodiless POST; rows that fail to parse are skipped.
     */
    private void BindDropdownPlanType() {

        String url = "https://careers-api.example/api/BindDropdownPlanType" ;

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST,url,null,
                new Response.Listener<JSONArray>() {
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

                        spinnerPlanTypeAdapter = new SpinnerPlanTypeAdapter(EditCandEmpEmployeeList.this,planTypeArrayList);
                        // The new adapter makes select_planType report its first plan type, which
                        // runs the select_plan branch and loads that type's periods.
                        select_planType.setAdapter(spinnerPlanTypeAdapter);

                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(EditCandEmpEmployeeList.this, "Connection Error", Toast.LENGTH_SHORT).show();
                Log.d("ContentValues", "onErrorResponse: " + error);
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);


    }

    //--------------registration charge api calling------------------------------

    private void GetRegistrationChargeByPeriod(int prdId) {
        // Fetches the charge for one registration period. As with paper charges, every row
        // overwrites price2, p2 and the label, so the last row wins.
        String url = "https://careers-api.example/api/GetRegistrationChargeByPeriod?CandOrComp=Company&PeriodId=" + prdId;
        planPeriodArrayList = new ArrayList<>();

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url,null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.e("Add Employer", "period responde" + response.toString());
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                JSONObject period = response.getJSONObject(i);

                                String charge = period.getString("Charge");
                                double amount = Double.valueOf(charge);
                                // price2 keeps the float for the label and for saving; p2 keeps
                                // the whole part for Total_Price. Example: "1999.5" gives price2
                                // 1999.5 and p2 1999.
                                price2 = Float.valueOf(fmt(amount));
                                p2 = (int) amount;

                                regi_charge.setText(String.valueOf(price2));
                                Total_Price();
                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(EditCandEmpEmployeeList.this, "Connection Error", Toast.LENGTH_SHORT).show();
                Log.d("Add Employer ", "onErrorResponse: " + error);
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);

    }

    /**
     * Prints a whole-valued double without a decimal part and any other value as is. For example
     * 2500.0 becomes "2500" and 2500.5 becomes "2500.5".
     */
    private String fmt(double d)
    {
        // The cast drops any fraction, so the test holds only for whole values within long range.
        if(d == (long) d)
            return String.format("%d",(long)d);
        else
            return String.format("%s",d);
    }


    private void GetRegistrationPeriod() {

        // The list is created before the request, so it exists even when the request fails.
        planPeriodArrayList = new ArrayList<>();

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET,"https://careers-api.example/api/GetRegistrationPeriod?CandOrComp=Company",null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        Log.e("Add Employer", "period responde" + response.toString());

                        for (int i = 0; i < response.length(); i++) {
                            try {
                                PlanPeriod planPeriod = new PlanPeriod();

                                JSONObject obj = response.getJSONObject(i);

                                String periodId = obj.getString("PeriodId");
                                String periodName = obj.getString("PeriodName");

                                planPeriod.setPeriodId(periodId);
                                planPeriod.setPeriodName(periodName);

                                planPeriodArrayList.add(planPeriod);
                                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The new adapter makes select_period report its first period, which runs
                        // the registration check for it.
                        spinnerPeriodAdapter = new SpinnerPeriodAdapter(EditCandEmpEmployeeList.this,planPeriodArrayList);
                        select_period.setAdapter(spinnerPeriodAdapter);


                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(EditCandEmpEmployeeList.this, "Connection Error", Toast.LENGTH_SHORT).show();
                Log.d("PaidRegistration ", "onErrorResponse: " + error);
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);

    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * DataPass callback for a removed chip. position indexes selectedCityArraylist, cityPos is the
     * city id and ctype its type. The city is dropped from its category list and the charge for
     * that category is requested again with the smaller count.
     */
    @Override
    public void removeItem(int position, String cityPos,String ctype) {

        selectedCityArraylist.remove(position);
        // Example: removing the only non-metro city empties nonMetroCityArrayList, so the charge
        // is requested with NoOfDist=0 and txtNonMetro takes whatever that reply gives.
        if(ctype.equals("Non-Metro")){
            Iterator<AutoCityDetails> cityDetailsIterator = nonMetroCityArrayList.iterator();

            while (cityDetailsIterator.hasNext()){
                AutoCityDetails cityDetails = cityDetailsIterator.next();
                // Ids are compared as integers, so "07" and "7" count as the same city, and a
                // non-numeric id throws NumberFormatException.
                if(Integer.parseInt(cityDetails.getCityId()) == Integer.parseInt(cityPos)){
                    cityDetailsIterator.remove();
                }
                selectedCityTypeId = 2;
                noOfDistricts = nonMetroCityArrayList.size();
                getChargeOfPackage();
            }
        }
        if(ctype.equals("Metro")) {
            Iterator<AutoCityDetails> cityDetailsIterator = metroCityArrayLisy.iterator();

            while (cityDetailsIterator.hasNext()){
                AutoCityDetails cityDetails = cityDetailsIterator.next();
                if(Integer.parseInt(cityDetails.getCityId()) == Integer.parseInt(cityPos)){
                    cityDetailsIterator.remove();
                }

            }

            // Metro removal recomputes the count once after the whole list is scanned.
            selectedCityTypeId = 1;
            noOfDistricts = metroCityArrayLisy.size();
            getChargeOfPackage();
            getChargeOfPackage();
        }
        Log.e(TAG, "" + metroCityArrayLisy.size() + " " + nonMetroCityArrayList.size());
    }
    private void Total_Price() {

        // Adds the whole-number plan, paper and registration parts. Example: totalCharge 4500, p1
        // 500 and p2 2500 show 7500.
        String total = String.valueOf(totalCharge+p1+p2);
        total_charges.setText(total);
        Log.e(TAG, "total " +total );

    }

    Float FinalAmout() {
        // Any label with empty or non-numeric text throws NumberFormatException here, which is why
        // every reset writes "0" rather than clearing the labels.
        float regAmt = Float.parseFloat(regi_charge.getText().toString());
        float paperAmt = Float.parseFloat(paper_charge.getText().toString());
        float planAmt = Float.parseFloat(txtTotal.getText().toString());

        // The float sum is boxed; the save handler unboxes it for the zero test and the payment
        // extra.
        final Float sum = regAmt + paperAmt + planAmt;
        Log.e("charges", ":" + regAmt + "\n" + paperAmt + "\n" + planAmt + "\n" + sum);
        return sum;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On every touch while a view has focus, the soft keyboard is hidden and the event is then
        // dispatched normally, so taps still reach their targets.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }
}
