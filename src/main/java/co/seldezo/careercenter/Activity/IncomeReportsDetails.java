/*
 * Shows a career center's income figures for candidates and companies over today, this month and
 * all time, and opens a detail list behind each figure. onCreate reads the center id from shared
 * preferences and builds the current year, month and day as zero-padded strings. It then queues
 * thirteen Volley requests at once: one count request that sets the six paid figures directly, six
 * transaction requests that each read the same transaction endpoint and keep the rows for one
 * party and one period, and six free-registration income requests that each fill a list and set
 * one free figure. Responses arrive in no fixed order, and each writes only its own list and view,
 * so a click that comes before a given response finds that list empty and shows a toast. Every
 * click handler stores a Total or freeTotal marker in the FreeTotal preferences and then starts
 * ReportDetailsFreeReg with the matching list as a parcelable extra.
 */
package co.seldezo.careercenter.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import co.seldezo.careercenter.Pojo.ReportlistPojo;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.SKVolley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IncomeReportsDetails extends AppCompatActivity {

    /**
     * One Volley queue is shared by all thirteen requests. It is assigned in onCreate before any
     * request method runs, because each request method ends with queue.add.
     */
    RequestQueue queue;
    /**
     * The overlay is shown only while the all-time company transaction request is in flight. No
     * other request touches it, so it can disappear while the other requests are still loading.
     */
    RelativeLayout progressBarLayout;
    CardView noJobsFound;
    LinearLayout backBtn;
    /**
     * The center id is read from the careercentre preferences under the key id. It is 0 when
     * nothing is stored, and that 0 is still sent in every request URL.
     */
    int CareerCenterId = 0;
    /**
     * Paid candidate rows from the transaction endpoint, one list per period. Each list is cleared
     * and refilled only by its own Transaction...Can response, and it is what the matching
     * totalCan view hands to the detail screen.
     */
    ArrayList<ReportlistPojo> ArrayListTodaysCand_total = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListMonthlyCand_total = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTotalCand_total = new ArrayList<>();

    /**
     * Free-registration candidate rows, filled by GetTodaysCand_FreeTotal,
     * GetMonthlyCand_FreeTotal and GetTotalCand_FreeTotal and opened from the totalFreeCan views.
     * Unlike the paid lists, these rows also carry TotalImcome.
     */
    ArrayList<ReportlistPojo> ArrayListTodaysCand_totalCan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListMonthlyCand_totalCan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTotalCand_totalCan = new ArrayList<>();

    /**
     * Paid company rows, filled by TransactionTodaysCo, TransactionMonthlyCo and
     * TransactionTotalCo from the same endpoint as the candidate lists, keeping only rows marked
     * Company.
     */
    ArrayList<ReportlistPojo> ArrayListTodaysComp_total = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListMonthlyComp_total = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTotalComp_total = new ArrayList<>();

    /**
     * Free-registration company rows, filled by the three Comp_FreeTotal requests. The first row
     * of each list also supplies the text of its totalFreeComp view.
     */
    ArrayList<ReportlistPojo> ArrayListTodaysComp_totalComp = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListMonthlyComp_totalComp= new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTotalComp_totalComp = new ArrayList<>();

    String TAG = "IncomeReportDetails";

    /**
     * Twelve figures in all. The six paid ones (totalCan and totalComp) get their text from
     * GetCountByCareerCenter, not from the lists they open. Each of the six free ones gets its
     * text from the first row of the list it opens.
     */
    TextView totalCanToday,totalCanMonthly,totalCanTotal,
            totalFreeCanToday,totalFreeCanMonthly,totalFreeCanTotal,
            totalCompToday, totalCompMonthly, totalCompTotal,
            totalFreeCompToday, totalFreeCompMonthly, totalFreeCompTotal;

    /**
     * Today's date as strings shaped like the server's date parts: a four-digit year, a two-digit
     * month and a two-digit day, so that a plain equals can compare them with substrings of a Date
     * value. They are computed once per onCreate, so the today and month filters use the date at
     * the time the activity was created.
     */
    String cYear, cMonth, cDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_report_details);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getSupportActionBar().setTitle("");

       // The back control is a LinearLayout with the id imgBack; clicking it finishes this
       // activity.
       backBtn = findViewById(R.id.imgBack);
       backBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
            IncomeReportsDetails.this.finish();
           }
       });

        queue = Volley.newRequestQueue(this);
        progressBarLayout = findViewById(R.id.progressBarLayout);
        queue = Volley.newRequestQueue(this);
        // The center id must be read before any request method runs, because each of them builds
        // its URL from CareerCenterId at call time.
        SharedPreferences prfs = getSharedPreferences("careercentre", Context.MODE_PRIVATE);
        CareerCenterId = prfs.getInt("id", 0);

        // All twelve views are looked up before the requests are queued, because the response
        // callbacks write into them and would hit null fields otherwise.
        totalCanToday = findViewById(R.id.totalCanToday);
        totalCanMonthly = findViewById(R.id.totalCanMonthly);
        totalCanTotal = findViewById(R.id.totalCanTotal);
        totalFreeCanToday = findViewById(R.id.totalFreeCanToday);
        totalFreeCanMonthly = findViewById(R.id.totalFreeCanMonthly);
        totalFreeCanTotal = findViewById(R.id.totalFreeCanTotal);
        totalCompToday = findViewById(R.id.totalCompToday);
        totalCompMonthly = findViewById(R.id.totalCompMonthly);
        totalCompTotal = findViewById(R.id.totalCompTotal);
        totalFreeCompToday = findViewById(R.id.totalFreeCompToday);
        totalFreeCompMonthly = findViewById(R.id.totalFreeCompMonthly);
        totalFreeCompTotal = findViewById(R.id.totalFreeCompTotal);

        //current Date
        final Calendar Cal = Calendar.getInstance();
        cYear = String.valueOf(Cal.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so one is added. January is 0 and becomes 1, which the
        // padding below turns into 01 to match characters 5 and 6 of a server date.
        int cMyMonth = Cal.get(Calendar.MONTH) + 1;
        cMonth = String.valueOf(cMyMonth);
        // Single digits are padded: month 3 gives "3" with length 1 and becomes "03", while month
        // 11 stays "11". Without this, a string compare against the server's two-digit month would
        // never match for months 1 to 9.
        if (cMonth.length() == 1) {
            cMonth = "0" + cMonth;
        }
        // Calendar.DATE is the day of the month. It is padded the same way, so day 7 becomes 07
        // and compares equal to characters 8 and 9 of the server date.
        cDate = String.valueOf(Cal.get(Calendar.DATE));
        if (cDate.length() == 1) {
            cDate = "0" + cDate;
        }
        Log.e(TAG, " CurrentDate: cYear " + cYear + "cMonth" + cMonth + "cDate" + cDate);

        // Each request method only enqueues and returns at once, so none of the figures or lists
        // are filled when onCreate returns; they fill in later as responses come back on the main
        // thread.
        GetCountByCareerCenter();

        //Total count
        TransactionTotalCan();
        // The order of these calls sets only the order of queueing. Volley may complete the
        // requests in any order, and each response clears and fills only its own list, so no call
        // depends on another.
        TransactionMonthlyCan();
        TransactionTodaysCan();
        GetTodaysCand_FreeTotal();
        GetMonthlyCand_FreeTotal();
        GetTotalCand_FreeTotal();

        // Company transaction requests come next; of all the requests, only TransactionTotalCo
        // shows the progress overlay.
        TransactionTotalCo();
        TransactionMonthlyCo();
        TransactionTodaysCo();
        GetTodaysComp_FreeTotal();
        GetMonthlyComp_FreeTotal();
        GetTotalComp_FreeTotal();

        // Each of the twelve click handlers follows the same pattern: it opens the detail screen
        // only if the list holds at least one row, and otherwise shows a toast. The check is on
        // the list, not the text, so a paid figure already set by the count request can show a
        // value while its list is still empty, and clicking it then shows the toast.
        totalCanTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ArrayListTotalCand_total.size() > 0){

                    // The marker is written with apply(), which updates the in-memory preferences
                    // at once, so any read of this preference later in the process sees the new
                    // value even before the disk write finishes.
                    SharedPreferences prfs = getSharedPreferences("FreeTotal", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prfs.edit();
                    // Paid figures store Total and free figures store freeTotal under the same
                    // key. The intent itself carries only the list, under Report_list.
                    editor.putString("FreeTotal", "Total");
                    editor.apply();
                    Intent reportDetailsFreeReg= new Intent(IncomeReportsDetails.this, ReportDetailsFreeReg.class);
                    // putParcelableArrayListExtra takes only lists of Parcelable items, so
                    // ReportlistPojo has to stay Parcelable for this line to compile.
                    reportDetailsFreeReg.putParcelableArrayListExtra("Report_list", ArrayListTotalCand_total);
                    startActivity(reportDetailsFreeReg);

                }else {
                    Toast.makeText(IncomeReportsDetails.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        totalCanMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the current-month paid candidate rows, which TransactionMonthlyCan fills
                // with every row in the current year and month, today's included.
                if(ArrayListMonthlyCand_total.size() > 0){

                    SharedPreferences prfs = getSharedPreferences("FreeTotal", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prfs.edit();
                    editor.putString("FreeTotal", "Total");
                    editor.apply();
                    Intent reportDetailsFreeReg= new Intent(IncomeReportsDetails.this, ReportDetailsFreeReg.class);
                    reportDetailsFreeReg.putParcelableArrayListExtra("Report_list", ArrayListMonthlyCand_total);
                    startActivity(reportDetailsFreeReg);

                }else {
                    Toast.makeText(IncomeReportsDetails.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        totalCanToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the paid candidate rows whose Date matched the year, month and day
                // computed in onCreate.
                if(ArrayListTodaysCand_total.size() > 0){

                    SharedPreferences prfs = getSharedPreferences("FreeTotal", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prfs.edit();
                    editor.putString("FreeTotal", "Total");
                    editor.apply();
                    Intent reportDetailsFreeReg= new Intent(IncomeReportsDetails.this, ReportDetailsFreeReg.class);
                    reportDetailsFreeReg.putParcelableArrayListExtra("Report_list", ArrayListTodaysCand_total);
                    startActivity(reportDetailsFreeReg);

                }else {
                    Toast.makeText(IncomeReportsDetails.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // From here on, the candidate handlers check and send the free-registration lists instead
        // of the transaction lists, and store freeTotal as the marker.
        totalFreeCanToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ArrayListTodaysCand_totalCan.size() > 0){

                    SharedPreferences prfs = getSharedPreferences("FreeTotal", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prfs.edit();
                    editor.putString("FreeTotal", "freeTotal");
                    editor.apply();
                    Intent reportDetailsFreeReg= new Intent(IncomeReportsDetails.this, ReportDetailsFreeReg.class);
                    reportDetailsFreeReg.putParcelableArrayListExtra("Report_list", ArrayListTodaysCand_totalCan);
                    startActivity(reportDetailsFreeReg);
                }else {
                    Toast.makeText(IncomeReportsDetails.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        totalFreeCanMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ArrayListMonthlyCand_totalCan.size() > 0){
                    SharedPreferences prfs = getSharedPreferences("FreeTotal", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prfs.edit();
                    editor.putString("FreeTotal", "freeTotal");
                    editor.apply();
                    Intent reportDetailsFreeReg= new Intent(IncomeReportsDetails.this, ReportDetailsFreeReg.class);
                    reportDetailsFreeReg.putParcelableArrayListExtra("Report_list", ArrayListMonthlyCand_totalCan);
                    startActivity(reportDetailsFreeReg);
                }else {
                    Toast.makeText(IncomeReportsDetails.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        totalFreeCanTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ArrayListTotalCand_totalCan.size() > 0){

                    SharedPreferences prfs = getSharedPreferences("FreeTotal", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prfs.edit();
                    editor.putString("FreeTotal", "freeTotal");
                    editor.apply();
                    Intent reportDetailsFreeReg= new Intent(IncomeReportsDetails.this, ReportDetailsFreeReg.class);
                    reportDetailsFreeReg.putParcelableArrayListExtra("Report_list", ArrayListTotalCand_totalCan);
                    startActivity(reportDetailsFreeReg);

                }else {
                    Toast.makeText(IncomeReportsDetails.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The company handlers mirror the candidate ones. Paid views send the Transaction...Co
        // lists with Total, and free views send the Comp_FreeTotal lists with freeTotal.
        totalCompTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ArrayListTotalComp_total.size() > 0){

                    SharedPreferences prfs = getSharedPreferences("FreeTotal", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prfs.edit();
                    editor.putString("FreeTotal", "Total");
                    editor.apply();
                    Intent reportDetailsFreeReg= new Intent(IncomeReportsDetails.this, ReportDetailsFreeReg.class);
                    reportDetailsFreeReg.putParcelableArrayListExtra("Report_list", ArrayListTotalComp_total);
                    startActivity(reportDetailsFreeReg);

                }else {
                    Toast.makeText(IncomeReportsDetails.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        totalCompMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ArrayListMonthlyComp_total.size() > 0){

                    SharedPreferences prfs = getSharedPreferences("FreeTotal", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prfs.edit();
                    editor.putString("FreeTotal","Total");
                    editor.apply();
                    Intent reportDetailsFreeReg= new Intent(IncomeReportsDetails.this, ReportDetailsFreeReg.class);
                    reportDetailsFreeReg.putParcelableArrayListExtra("Report_list", ArrayListMonthlyComp_total);
                    startActivity(reportDetailsFreeReg);

                }else {
                    Toast.makeText(IncomeReportsDetails.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        totalCompToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ArrayListTodaysComp_total.size() > 0){

                    SharedPreferences prfs = getSharedPreferences("FreeTotal", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prfs.edit();
                    editor.putString("FreeTotal", "Total");
                    editor.apply();
                    Intent reportDetailsFreeReg= new Intent(IncomeReportsDetails.this, ReportDetailsFreeReg.class);
                    reportDetailsFreeReg.putParcelableArrayListExtra("Report_list", ArrayListTodaysComp_total);
                    startActivity(reportDetailsFreeReg);

                }else {
                    Toast.makeText(IncomeReportsDetails.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        totalFreeCompToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ArrayListTodaysComp_totalComp.size() > 0){
                    SharedPreferences prfs = getSharedPreferences("FreeTotal", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prfs.edit();
                    editor.putString("FreeTotal","freeTotal");
                    editor.apply();
                    Intent reportDetailsFreeReg= new Intent(IncomeReportsDetails.this, ReportDetailsFreeReg.class);
                    reportDetailsFreeReg.putParcelableArrayListExtra("Report_list", ArrayListTodaysComp_totalComp);
                    startActivity(reportDetailsFreeReg);
                }else {
                    Toast.makeText(IncomeReportsDetails.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        totalFreeCompMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ArrayListMonthlyComp_totalComp.size() > 0){
                    SharedPreferences prfs = getSharedPreferences("FreeTotal", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prfs.edit();
                    editor.putString("FreeTotal", "freeTotal");
                    editor.apply();
                    Intent reportDetailsFreeReg= new Intent(IncomeReportsDetails.this, ReportDetailsFreeReg.class);
                    reportDetailsFreeReg.putParcelableArrayListExtra("Report_list", ArrayListMonthlyComp_totalComp);
                    startActivity(reportDetailsFreeReg);
                }else {
                    Toast.makeText(IncomeReportsDetails.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        totalFreeCompTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ArrayListTotalComp_totalComp.size() > 0){
                    SharedPreferences prfs = getSharedPreferences("FreeTotal", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prfs.edit();
                    editor.putString("FreeTotal", "freeTotal");
                    editor.apply();
                    Intent reportDetailsFreeReg= new Intent(IncomeReportsDetails.this, ReportDetailsFreeReg.class);
                    reportDetailsFreeReg.putParcelableArrayListExtra("Report_list", ArrayListTotalComp_totalComp);
                    startActivity(reportDetailsFreeReg);
                }else {
                    Toast.makeText(IncomeReportsDetails.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Requests the center's transactions and keeps only the company rows whose Date falls on the
     * year, month and day computed in onCreate. It uses the same URL as the other five Transaction
     * methods and differs from TransactionMonthlyCo only in also matching the day.
     */
    private void TransactionTodaysCo() {
        // POST with the id in the query string and no body parameters. The response is expected to
        // be the text of a JSON array.
        String url = ("https://careerapi.example/api/TransactionGetByCareerCenterId?CareerCenterId=" + CareerCenterId).replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompFree url: " + url);
        StringRequest mStrRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            // Held on the listener object. It stays null if parsing fails, and the loop condition
            // then runs no passes.
            JSONArray mArray;

            @Override
            public void onResponse(String mResponse) {
                // The list is cleared before parsing so that it holds only this response's rows.
                // After a "null" body or a parse failure, it stays empty.
                ArrayListTodaysComp_total.clear();
                Log.e(TAG, "GetTodaysCompTotalOut " + mResponse);
                // A body of exactly null (the JSON null literal) means no rows. It is checked
                // before parsing because it is not a JSON array and would make the JSONArray
                // constructor throw.
                if (!mResponse.equals("null")) {
                    try {
                        mArray = new JSONArray(mResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // mArray != null is tested on every pass, which covers the case where the
                    // JSONArray constructor threw.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject oo = null;
                        // A JSONException in one element, such as a missing CandOrComp,
                        // CompanyName, CompanyMobileNo, Amt or Date key, drops only that element;
                        // the loop goes on with the next index.
                        try {
                            oo = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + oo.toString());
                            // Rows are split by the CandOrComp text: an exact, case-sensitive
                            // Company here, and Candidate in the candidate methods. Any other
                            // value is ignored by all six transaction methods.
                            String candOrComp = oo.getString("CandOrComp");
                            if (candOrComp.equals("Company")) {
                                String date = oo.getString("Date"); // yyyy-MM-ddTHH:mm:ss
                                // getString returns the text null for a JSON null Date, so such
                                // rows are skipped instead of being cut into substrings.
                                if (!date.equals("null")) {
                                    // Fixed positions in yyyy-MM-ddTHH:mm:ss: characters 0 to 3
                                    // are the year, 5 and 6 the month, and 8 and 9 the day. They
                                    // compare as strings, which works because cMonth and cDate
                                    // were zero-padded, so day 5 is 05 on both sides.
                                    String subDate = date.substring(8, 10);
                                    String subMonth = date.substring(5, 7);
                                    String subYear = date.substring(0, 4);
                                    Log.e(TAG, " gettingDate: subYear " + subYear+ "subMonth" + subMonth + "subDate" + subDate);
                                    // All three parts must match for a row to count as today's; a
                                    // row from the same day of another month fails the month test.
                                    if (cYear.equals(subYear)) {
                                        if (cMonth.equals(subMonth)) {
                                            if (cDate.equals(subDate)) {
                                                // Transaction rows put Amt into the points field,
                                                // whereas the free-income methods read Points
                                                // instead.
                                                ReportlistPojo items = new ReportlistPojo();
                                                items.setName(oo.getString("CompanyName"));
                                                items.setMobileNo(oo.getString("CompanyMobileNo"));
                                                items.setPoints(oo.getString("Amt"));
                                                items.setDate(oo.getString("Date"));
                                                ArrayListTodaysComp_total.add(items);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network or server error, only a log line is written, and the list keeps
                // whatever it held, which is empty on first load.
                Log.e(TAG, "Error getCount" + volleyError.toString());
            }
        });
        // Every request in this class gets the retry policy from SKVolley with the arguments 60
        // and 1.
        mStrRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        // Enqueuing is the last step. The listener runs later on the main thread, where Volley
        // delivers responses by default, so touching views and lists there needs no locking.
        queue.add(mStrRequest);
    }
    /**
     * Same request and day test as TransactionTodaysCo, but it keeps Candidate rows and reads
     * CandidateFirstName and CandidateMobileNo into ArrayListTodaysCand_total.
     */
    private void TransactionTodaysCan() {
        String url = ("https://careerapi.example/api/TransactionGetByCareerCenterId?CareerCenterId=" + CareerCenterId).replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompFree url: " + url);
        StringRequest mStrRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String mResponse) {
                ArrayListTodaysCand_total.clear();
                Log.e(TAG, "GetTodaysCompTotalOut " + mResponse);
                if (!mResponse.equals("null")) {
                    try {
                        mArray = new JSONArray(mResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject oo = null;
                        try {
                            oo = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + oo.toString());
                            String candOrComp = oo.getString("CandOrComp");
                            if (candOrComp.equals("Candidate")) {
                                String date = oo.getString("Date"); // yyyy-MM-ddTHH:mm:ss
                                if (!date.equals("null")) {

                                    String subDate = date.substring(8, 10);
                                    String subMonth = date.substring(5, 7);
                                    String subYear = date.substring(0, 4);
                                    Log.e(TAG, " gettingDate: subYear " + subYear+ "subMonth" + subMonth + "subDate" + subDate);
                                    if (cYear.equals(subYear)) {
                                        if (cMonth.equals(subMonth)) {
                                            // Worked case: with onCreate run on the fifth day of
                                            // the third month, cMonth is 03 and cDate is 05. A row
                                            // from the same year with 03 at positions 5 and 6 and
                                            // 05 at 8 and 9 is added, while one with 03 and 06 is
                                            // left out.
                                            if (cDate.equals(subDate)) {
                                                ReportlistPojo items = new ReportlistPojo();
                                                items.setName(oo.getString("CandidateFirstName"));
                                                items.setMobileNo(oo.getString("CandidateMobileNo"));
                                                items.setPoints(oo.getString("Amt"));
                                                items.setDate(oo.getString("Date"));
                                                ArrayListTodaysCand_total.add(items);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "Error getCount" + volleyError.toString());
            }
        });
        mStrRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(mStrRequest);
    }
    /**
     * Keeps the company rows whose year and month match the current ones, whatever the day, in
     * ArrayListMonthlyComp_total.
     */
    private void TransactionMonthlyCo() {
        String url = ("https://careerapi.example/api/TransactionGetByCareerCenterId?CareerCenterId=" + CareerCenterId).replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompFree url: " + url);
        StringRequest mStrRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String mResponse) {
                ArrayListMonthlyComp_total.clear();
                Log.e(TAG, "GetTodaysCompTotalOut " + mResponse);
                if (!mResponse.equals("null")) {
                    try {
                        mArray = new JSONArray(mResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject oo = null;
                        try {
                            oo = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + oo.toString());
                            String candOrComp = oo.getString("CandOrComp");
                            if (candOrComp.equals("Company")) {
                                String date = oo.getString("Date"); // yyyy-MM-ddTHH:mm:ss
                                if (!date.equals("null")) {
                                    String subDate = date.substring(8, 10);
                                    String subMonth = date.substring(5, 7);
                                    String subYear = date.substring(0, 4);
                                    Log.e(TAG, " gettingDate: subYear " + subYear+ "subMonth" + subMonth + "subDate" + subDate);
                                    // There is no day check here, so every row of the current
                                    // month is added, including today's. A row dated today
                                    // therefore appears in both the today list and the monthly
                                    // list.
                                    if (cYear.equals(subYear)) {
                                        if (cMonth.equals(subMonth)) {
                                            ReportlistPojo items = new ReportlistPojo();
                                            items.setName(oo.getString("CompanyName"));
                                            items.setMobileNo(oo.getString("CompanyMobileNo"));
                                            items.setPoints(oo.getString("Amt"));
                                            items.setDate(oo.getString("Date"));
                                            ArrayListMonthlyComp_total.add(items);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "Error getCount" + volleyError.toString());
            }
        });
        mStrRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(mStrRequest);
    }
    /**
     * Candidate counterpart of TransactionMonthlyCo: it keeps Candidate rows from the current year
     * and month in ArrayListMonthlyCand_total.
     */
    private void TransactionMonthlyCan() {
        String url = ("https://careerapi.example/api/TransactionGetByCareerCenterId?CareerCenterId=" + CareerCenterId).replaceAll(" ", "%20");
        Log.e(TAG, "TransactionMonthlyCan url: " + url);
        StringRequest mStrRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String mResponse) {
                ArrayListMonthlyCand_total.clear();
                Log.e(TAG, "TransactionMonthlyCanOut " + mResponse);
                if (!mResponse.equals("null")) {
                    try {
                        mArray = new JSONArray(mResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject oo = null;
                        try {
                            oo = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + oo.toString());
                            String candOrComp = oo.getString("CandOrComp");
                            // Only the Candidate text is accepted; company rows in the same
                            // response are left to the company methods, which parse the whole
                            // response again on their own.
                            if (candOrComp.equals("Candidate")) {
                                String date = oo.getString("Date"); // yyyy-MM-ddTHH:mm:ss
                                if (!date.equals("null")) {

                                    String subDate = date.substring(8, 10);
                                    String subMonth = date.substring(5, 7);
                                    String subYear = date.substring(0, 4);
                                    Log.e(TAG, " gettingDate: subYear " + subYear+ "subMonth" + subMonth + "subDate" + subDate);
                                    if (cYear.equals(subYear)) {
                                        if (cMonth.equals(subMonth)) {
                                            ReportlistPojo items = new ReportlistPojo();
                                            items.setName(oo.getString("CandidateFirstName"));
                                            items.setMobileNo(oo.getString("CandidateMobileNo"));
                                            items.setPoints(oo.getString("Amt"));
                                            items.setDate(oo.getString("Date"));
                                            ArrayListMonthlyCand_total.add(items);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "Error getCount" + volleyError.toString());
            }
        });
        mStrRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(mStrRequest);
    }
    /**
     * Keeps every Company row with no date test. It is the only request tied to the progress
     * overlay.
     */
    private void TransactionTotalCo() {
        String url = ("https://careerapi.example/api/TransactionGetByCareerCenterId?CareerCenterId=" + CareerCenterId).replaceAll(" ", "%20");
        // The overlay is shown before enqueuing and hidden on both the response path and the error
        // path, so it does not stay up after this request ends.
        progressBarLayout.setVisibility(View.VISIBLE);
        Log.e(TAG, " TransactionTotalCourl: " + url);
        StringRequest mStrRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String mResponse) {
                // It is hidden before parsing, so it is already gone while the rows are being
                // added to the list.
                progressBarLayout.setVisibility(View.GONE);
               ArrayListTotalComp_total.clear();
                Log.e(TAG, "TransactionTotalCoOut " + mResponse);

                if (!mResponse.equals("null")) {
                    try {
                        mArray = new JSONArray(mResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject oo = null;
                        try {
                            oo = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + oo.toString());

                            String candOrComp = oo.getString("CandOrComp");
                            // The all-time lists never read Date for filtering, so rows with a
                            // null Date are still added, carrying the text null as their date.
                            if (candOrComp.equals("Company")) {
                                ReportlistPojo items = new ReportlistPojo();
                                items.setName(oo.getString("CompanyName"));
                                items.setMobileNo(oo.getString("CompanyMobileNo"));
                                items.setPoints(oo.getString("Amt"));
                                items.setDate(oo.getString("Date"));
                                ArrayListTotalComp_total.add(items);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The whole list is logged after every element, including elements that
                        // were dropped or skipped.
                        Log.e(TAG, "ArrayListTotalComp_total: " + ArrayListTotalComp_total.toString());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressBarLayout.setVisibility(View.GONE);
                Log.e(TAG, "Error getCount" + volleyError.toString());
            }
        });
        mStrRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(mStrRequest);
    }

    //Total Candidate
    private void TransactionTotalCan() {
        // All-time candidate counterpart of TransactionTotalCo, without the progress overlay:
        // every Candidate row goes into ArrayListTotalCand_total, whatever its date.
        String url = ("https://careerapi.example/api/TransactionGetByCareerCenterId?CareerCenterId=" + CareerCenterId).replaceAll(" ", "%20");
        Log.e(TAG, " TransactionTotalCanUrl: " + url);
        StringRequest mStrRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            JSONArray mArray;
            @Override
            public void onResponse(String mResponse) {
                ArrayListTotalCand_total.clear();
                Log.e(TAG, "TransactionTotalCanOut " + mResponse);

                if (!mResponse.equals("null")) {
                    try {
                        mArray = new JSONArray(mResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject oo = null;
                        try {
                            oo = mArray.getJSONObject(i);

                            Log.e(TAG, "output2" + oo.toString());

                            String candOrComp= oo.getString("CandOrComp");
                            if (candOrComp.equals("Candidate")) {
                                ReportlistPojo items = new ReportlistPojo();
                                items.setName(oo.getString("CandidateFirstName"));
                                items.setMobileNo(oo.getString("CandidateMobileNo"));
                                items.setPoints(oo.getString("Amt"));
                                items.setDate(oo.getString("Date"));
                                ArrayListTotalCand_total.add(items);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.e(TAG, "ArrayListTotalCand_total: " + ArrayListTotalCand_total.toString());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "Error getCount" + volleyError.toString());
            }
        });
        mStrRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(mStrRequest);
    }

    /**
     * Fetches the six paid amounts from a different endpoint than the transaction lists and writes
     * them straight into the totalCan and totalComp views. It fills no list, so a paid figure and
     * the rows behind it come from separate responses that can arrive at different times.
     */
    private void GetCountByCareerCenter() {
        String url = ("https://careerapi.example/api/GetTodaysCountByCareerCenterId?CareerCenterId=" + CareerCenterId).replaceAll(" ", "%20");
        Log.e(TAG, " GetCountByCareerCenter url: " + url);
        // This is the only GET in the class; every other request is a POST.
        StringRequest mStrRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String mResponse) {

                Log.e(TAG, "GetCountByCareerCenter " + mResponse);
                if (!mResponse.equals("null")) {
                    try {
                        mArray = new JSONArray(mResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Each array element sets the views in turn, so with several elements, the
                    // last element that has a non-null value for a field decides that view's text.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject oo = null;
                        try {
                            oo = mArray.getJSONObject(i);
                            Log.e(TAG, "GetCountOutput111" + oo.toString());


                            // All six getString calls run before any setText. If one key is
                            // missing, the exception skips the whole element, and none of its six
                            // values are shown.
                            String candAmtTotal = oo.getString("CandAmtTotal");
                            String candAmtMonthlyTotal = oo.getString("CandAmtMonthlyTotal");
                            String candAmtAllTotal = oo.getString("CandAmtAllTotal");
                            String compAmtTotal = oo.getString("CompAmtTotal");
                            String compAmtMonthlyTotal = oo.getString("CompAmtMonthlyTotal");
                            String compAmtAllTotal = oo.getString("CompAmtAllTotal");


                            // A JSON null comes back from getString as the text null. Such a field
                            // keeps the view's previous text, which is the layout's own text if no
                            // earlier element set it.
                            if(!candAmtTotal.equals("null")){
                                totalCanToday.setText(candAmtTotal);
                            }
                            if(!candAmtMonthlyTotal.equals("null")){
                                totalCanMonthly.setText(candAmtMonthlyTotal);
                            }
                            if(!candAmtAllTotal.equals("null")){
                                totalCanTotal.setText(candAmtAllTotal);
                            }
                            if(!compAmtTotal.equals("null")){
                                totalCompToday.setText(compAmtTotal);
                            }
                            if(!compAmtMonthlyTotal.equals("null")){
                                totalCompMonthly.setText(compAmtMonthlyTotal);
                            }
                            if(!compAmtAllTotal.equals("null")){
                                totalCompTotal.setText(compAmtAllTotal);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On error, the six paid views keep their layout text and no list changes, because
                // this request fills none.
                Log.e(TAG, "Error getCount" + volleyError.toString());
            }
        });
        mStrRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(mStrRequest);
    }

    /**
     * Free-registration income from companies for levels 1 to 40, with no date bound. It fills the
     * list behind totalFreeCompTotal and sets that figure from the first listed row's
     * TotalImcome.
     */
    private void GetTotalComp_FreeTotal() {
        // The level range 1 to 40 is fixed in the query string, and the same range is used by all
        // six free-income requests.
        String url = ("https://careerapi.example/api/CompFreeRegIncomeGetByCareerCenterIdByLevel?CareerCenterId=" + CareerCenterId + "&" + "FromLevel=1&ToLevel=40").replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompPaid1 url: " + url);
        StringRequest mStrRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            JSONArray mArray;
            @Override
            public void onResponse(String mResponse) {
               // The list is cleared at the start of the response, so it holds only the rows of
               // this response and no rows from earlier loads.
               ArrayListTotalComp_totalComp.clear();
                Log.e(TAG, "GetTodaysCompPaidOut123 " + mResponse);
                if (!mResponse.equals("null")) {
                    try {
                        mArray = new JSONArray(mResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject oo = null;
                        try {
                            oo = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + oo.toString());
                            // Each row takes Points rather than Amt, plus TotalImcome, which the
                            // paid rows never set.
                            ReportlistPojo items = new ReportlistPojo();
                            items.setName(oo.getString("CompanyName"));
                            items.setMobileNo(oo.getString("CompanyMobileNo"));
                            items.setPoints(oo.getString("Points"));
                            items.setDate(oo.getString("Date"));
                            items.setTotalImcome(oo.getString("TotalImcome"));
                            ArrayListTotalComp_totalComp.add(items);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The shown figure is the TotalImcome of the first row in the list only,
                        // so that field is treated as one total for the whole response. The view
                        // is set inside the loop, once per row from that one on; while the list is
                        // empty (the rows so far lacked a key) it is left as it was.
                        if (ArrayListTotalComp_totalComp.isEmpty()) continue;
                        String totalImcome = ArrayListTotalComp_totalComp.get(0).getTotalImcome();
                        Log.e(TAG, "1_40TCO: " + totalImcome);
                        // A JSON null TotalImcome arrives as the text null and leaves
                        // totalFreeCompTotal unchanged.
                        if(!totalImcome.equals("null")){
                            totalFreeCompTotal.setText(totalImcome);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Errors leave both ArrayListTotalComp_totalComp and totalFreeCompTotal untouched.
                Log.e(TAG, "Error getCount" + volleyError.toString());
            }
        });
        mStrRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(mStrRequest);

    }
    /**
     * Free-registration income from candidates for levels 1 to 40, with no date bound. It fills
     * the list behind totalFreeCanTotal and sets that figure from the first listed row's
     * TotalImcome.
     */
    private void GetTotalCand_FreeTotal() {

        // Same shape as GetTotalComp_FreeTotal, but for candidate rows, reading CandidateFirstName
        // and CandidateMobileNo into ArrayListTotalCand_totalCan.
        String url = ("https://careerapi.example/api/CandFreeRegIncomeGetByCareerCenterIdByLevel?CareerCenterId=" + CareerCenterId + "&" + "FromLevel=1&ToLevel=40").replaceAll(" ", "%20");
        Log.e(TAG, " TodaysCandPaidPlan url: " + url);
        StringRequest mStrRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String mResponse) {
                ArrayListTotalCand_totalCan.clear();
                Log.e(TAG, "TodaysCandPaidPlanOut " + mResponse);

                if (!mResponse.equals("null")) {
                    try {
                        mArray = new JSONArray(mResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject oo = null;
                        try {
                            oo = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + oo.toString());
                            ReportlistPojo items = new ReportlistPojo();
                            items.setName(oo.getString("CandidateFirstName"));
                            items.setMobileNo(oo.getString("CandidateMobileNo"));
                            items.setPoints(oo.getString("Points"));
                            items.setDate(oo.getString("Date"));
                            items.setTotalImcome(oo.getString("TotalImcome"));
                            ArrayListTotalCand_totalCan.add(items);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Worked case with three elements where the first lacks Points: pass 0
                        // throws before add, the list is empty, and the loop continues. Pass 1
                        // adds the second element at index 0 and sets the text from its
                        // TotalImcome. Pass 2 adds the third element, but get(0) is still the
                        // second element, so the same text is set again.
                        if (ArrayListTotalCand_totalCan.isEmpty()) continue;
                        String totalImcome = ArrayListTotalCand_totalCan.get(0).getTotalImcome();
                        Log.e(TAG, "1_40TCa: " + totalImcome);
                        if(!totalImcome.equals("null")){
                            totalFreeCanTotal.setText(totalImcome);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "Error getCount" + volleyError.toString());
            }
        });
        mStrRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(mStrRequest);

    }
    /**
     * Monthly company free income. It differs from GetTotalComp_FreeTotal only in the ByMonthly
     * endpoint path and the list and view it fills; this method applies no date test of its own,
     * so every returned row is kept.
     */
    private void GetMonthlyComp_FreeTotal() {
        String url = ("https://careerapi.example/api/CompFreeRegIncomeGetByCareerCenterIdByLevelByMonthly?CareerCenterId=" + CareerCenterId + "&" + "FromLevel=1&ToLevel=40").replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompPaid1 url: " + url);
        StringRequest mStrRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String mResponse) {
               ArrayListMonthlyComp_totalComp.clear();
                Log.e(TAG, "GetTodaysCompPaidOut123 " + mResponse);
                if (!mResponse.equals("null")) {
                    try {
                        mArray = new JSONArray(mResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject oo = null;
                        try {
                            oo = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + oo.toString());
                            ReportlistPojo items = new ReportlistPojo();
                            items.setName(oo.getString("CompanyName"));
                            items.setMobileNo(oo.getString("CompanyMobileNo"));
                            items.setPoints(oo.getString("Points"));
                            items.setDate(oo.getString("Date"));
                            items.setTotalImcome(oo.getString("TotalImcome"));
                            ArrayListMonthlyComp_totalComp.add(items);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Same first-row rule as the other free requests: the shown value is the
                        // first kept row's TotalImcome, set again on each later pass.
                        if (ArrayListMonthlyComp_totalComp.isEmpty()) continue;
                        String totalImcome = ArrayListMonthlyComp_totalComp.get(0).getTotalImcome();
                        Log.e(TAG, "1_40MCo: " + totalImcome);
                        if(!totalImcome.equals("null")){
                            totalFreeCompMonthly.setText(totalImcome);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "Error getCount" + volleyError.toString());
            }
        });
        mStrRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(mStrRequest);
    }
    /**
     * Monthly candidate free income, requested from the ByMonthy endpoint path as written, filling
     * ArrayListMonthlyCand_totalCan and totalFreeCanMonthly.
     */
    private void GetMonthlyCand_FreeTotal() {

        String url = ("https://careerapi.example/api/CandFreeRegIncomeGetByCareerCenterIdByLevelByMonthy?CareerCenterId=" + CareerCenterId + "&" + "FromLevel=1&ToLevel=40").replaceAll(" ", "%20");
        Log.e(TAG, " TodaysCandFreeOrPaid url: " + url);
        StringRequest mStrRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String mResponse) {
                ArrayListMonthlyCand_totalCan.clear();
                Log.e(TAG, "TodaysCandFreeOrPaidOut " + mResponse);

                if (!mResponse.equals("null")) {
                    try {
                        mArray = new JSONArray(mResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject oo = null;
                        try {
                            oo = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + oo.toString());
                            ReportlistPojo items = new ReportlistPojo();
                            items.setName(oo.getString("CandidateFirstName"));
                            items.setMobileNo(oo.getString("CandidateMobileNo"));
                            items.setPoints(oo.getString("Points"));
                            items.setDate(oo.getString("Date"));
                            items.setTotalImcome(oo.getString("TotalImcome"));
                            ArrayListMonthlyCand_totalCan.add(items);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // With an empty array, no pass runs, so totalFreeCanMonthly keeps its
                        // layout text, the list stays empty, and a click on the figure shows the
                        // No data found toast.
                        if (ArrayListMonthlyCand_totalCan.isEmpty()) continue;
                        String totalImcome = ArrayListMonthlyCand_totalCan.get(0).getTotalImcome();
                        Log.e(TAG, "1_40MCa: " + totalImcome);
                        if(!totalImcome.equals("null")){
                            totalFreeCanMonthly.setText(totalImcome);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "Error getCount" + volleyError.toString());
            }
        });
        mStrRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(mStrRequest);

    }
    /**
     * Today's company free income from the ByTodays endpoint path. As with the other free
     * requests, the rows are kept as returned, with no comparison against cYear, cMonth or cDate.
     */
    private void GetTodaysComp_FreeTotal() { 
        String url = ("https://careerapi.example/api/CompFreeRegIncomeGetByCareerCenterIdByLevelByTodays?CareerCenterId=" + CareerCenterId + "&" + "FromLevel=1&ToLevel=40").replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompPaid1 url: " + url);
        StringRequest mStrRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String mResponse) {
               ArrayListTodaysComp_totalComp.clear();
                Log.e(TAG, "GetTodaysCompPaidOut123 " + mResponse);
                if (!mResponse.equals("null")) {
                    try {
                        mArray = new JSONArray(mResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject oo = null;
                        try {
                            oo = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + oo.toString());
                            ReportlistPojo items = new ReportlistPojo();
                            items.setName(oo.getString("CompanyName"));
                            items.setMobileNo(oo.getString("CompanyMobileNo"));
                            items.setPoints(oo.getString("Points"));
                            items.setDate(oo.getString("Date"));
                            items.setTotalImcome(oo.getString("TotalImcome"));
                            ArrayListTodaysComp_totalComp.add(items);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The rows for totalFreeCompToday follow the same first-row rule, so a
                        // later row's TotalImcome never replaces the first kept row's value.
                        if (ArrayListTodaysComp_totalComp.isEmpty()) continue;
                        String totalImcome = ArrayListTodaysComp_totalComp.get(0).getTotalImcome();
                        Log.e(TAG, "1_40TCo: " + totalImcome);
                        if(!totalImcome.equals("null")){
                            totalFreeCompToday.setText(totalImcome);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "Error getCount" + volleyError.toString());
            }
        });
        mStrRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(mStrRequest);

    }
    /**
     * Today's candidate free income, filling ArrayListTodaysCand_totalCan and totalFreeCanToday.
     * It is queued first among the free requests, but it may finish in any position.
     */
    private void GetTodaysCand_FreeTotal() {

        String url = ("https://careerapi.example/api/CandFreeRegIncomeGetByCareerCenterIdByLevelByTodays?CareerCenterId=" + CareerCenterId + "&" + "FromLevel=1&ToLevel=40").replaceAll(" ", "%20");
        Log.e(TAG, " TodaysCandPaidPlan url: " + url);
        StringRequest mStrRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String mResponse) {
                ArrayListTodaysCand_totalCan.clear();
                Log.e(TAG, "TodaysCandPaidPlanOut " + mResponse);

                if (!mResponse.equals("null")) {
                    try {
                        mArray = new JSONArray(mResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The loop runs zero times for an empty array or a failed parse, which leaves
                    // both the list and the figure as the clear and the layout left them.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject oo = null;
                        try {
                            oo = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + oo.toString());
                            ReportlistPojo items = new ReportlistPojo();
                            items.setName(oo.getString("CandidateFirstName"));
                            items.setMobileNo(oo.getString("CandidateMobileNo"));
                            items.setPoints(oo.getString("Points"));
                            items.setDate(oo.getString("Date"));
                            items.setTotalImcome(oo.getString("TotalImcome"));
                            ArrayListTodaysCand_totalCan.add(items);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // As in the other free requests, the figure is taken from the first row in
                        // the list and rewritten on every later pass of the loop.
                        if (ArrayListTodaysCand_totalCan.isEmpty()) continue;
                        String totalImcome = ArrayListTodaysCand_totalCan.get(0).getTotalImcome();
                        Log.e(TAG, "1_40TC: " + totalImcome);
                        if(!totalImcome.equals("null")){
                            totalFreeCanToday.setText(totalImcome);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "Error getCount" + volleyError.toString());
            }
        });
        mStrRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(mStrRequest);

    }
}
