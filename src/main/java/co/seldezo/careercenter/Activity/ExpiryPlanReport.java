/*
 * Builds a report screen of eight counts for one career center, whose id is read from the
 * "careercentre" shared preferences. onCreate binds eight TextViews, each paired with its own
 * ArrayList of ReportlistPojo, and then queues eight GET requests on one Volley queue, one request
 * per endpoint; the paths differ by time window (total, current month, today) and by plan kind
 * (Cand or Comp). Each response listener clears its list, fills it from the JSON array in the
 * body, and writes the list size into its TextView. The lists are the shared state: a tap on a
 * TextView reads its list at that moment and either opens ReportDetails with it or shows a toast.
 */
package co.seldezo.careercenter.Activity;

import android.annotation.SuppressLint;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is eight parallel slots, each made of a TextView field, an ArrayList field and a fetch
 * method; the names must stay matched, since a response writes one list and one label while the
 * click handler for that label reads the same list.
 */
public class ExpiryPlanReport extends AppCompatActivity {
    LinearLayout backBtn;
    RelativeLayout progressBarLayout;
    /**
     * Count labels; each keeps the text from the layout until a response with at least one array
     * element arrives for it.
     */
    TextView TotalExpiredCan, ExpiredMonthCan, ExpiringTodayCan, ExpiringMonthCan, TotalExpiredComp, ExpiredMonthComp, ExpiringTodayComp, ExpiringMonthComp;
    /**
     * Lists are created once with the activity and reused; each response clears its list before
     * adding rows. They are passed as parcelable extras, so ReportlistPojo has to implement
     * Parcelable for putParcelableArrayListExtra to compile.
     */
    ArrayList<ReportlistPojo> ArrayListTotalExpiredCan = new ArrayList<ReportlistPojo>();
    ArrayList<ReportlistPojo> ArrayListExpiredMonthCan = new ArrayList<ReportlistPojo>();
    ArrayList<ReportlistPojo> ArrayListExpiringTodayCan = new ArrayList<ReportlistPojo>();
    ArrayList<ReportlistPojo> ArrayListExpiringMonthCan = new ArrayList<ReportlistPojo>();
    ArrayList<ReportlistPojo> ArrayListTotalExpiredComp = new ArrayList<ReportlistPojo>();
    ArrayList<ReportlistPojo> ArrayListExpiredMonthComp = new ArrayList<ReportlistPojo>();
    ArrayList<ReportlistPojo> ArrayListExpiringTodayComp = new ArrayList<ReportlistPojo>();
    ArrayList<ReportlistPojo> ArrayListExpiringMonthComp = new ArrayList<ReportlistPojo>();
    View view;
    /**
     * Stays 0 when the preferences hold no "id" entry, and every request is then still sent with
     * CareerCenterId=0.
     */
    int CareerCenterId = 0;
    String TAG = "ExpiryPlanReport";
    /**
     * One queue serves all eight requests; responses can arrive in any order, and each listener
     * touches only its own list and label.
     */
    RequestQueue queue;
    CardView noJobsFound;
    private Context context;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or the lookups return null and the
        // listener setup throws.
        setContentView(R.layout.activity_expiry_plan_report);
        // Requests dark status bar icons; the same flag is applied again once the toolbar is
        // installed as the action bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Empty title so the toolbar shows no text title.
        getSupportActionBar().setTitle("");

        backBtn = findViewById(R.id.imgBack);
        // The back control only finishes this activity, returning to whatever started it.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The queue must exist before the fetch calls at the end of onCreate, because each of them
        // adds its request to it.
        queue = Volley.newRequestQueue(this);
        progressBarLayout = findViewById(R.id.progressBarLayout);
        // The private "careercentre" preferences file is the only source of the center id used in
        // every URL.
        SharedPreferences getprefs = getSharedPreferences("careercentre", Context.MODE_PRIVATE);
        CareerCenterId = getprefs.getInt("id",0);

        TotalExpiredCan = findViewById(R.id.TotalExpiredCan);
        ExpiredMonthCan = findViewById(R.id.ExpiredMonthCan);
        ExpiringTodayCan = findViewById(R.id.ExpiringTodayCan);
        ExpiringMonthCan = findViewById(R.id.ExpiringMonthCan);
        TotalExpiredComp = findViewById(R.id.TotalExpiredComp);
        ExpiredMonthComp = findViewById(R.id.ExpiredMonthComp);
        ExpiringTodayComp = findViewById(R.id.ExpiringTodayComp);
        ExpiringMonthComp = findViewById(R.id.ExpiringMonthComp);

        // All eight click handlers follow one rule: the size check runs at tap time, so a tap
        // before the matching response arrives, after a failed request, or after an empty or
        // "null" response finds an empty list and only shows the toast.
        TotalExpiredCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ArrayListTotalExpiredCan.size()>0)
                {
                    Intent in = new Intent(ExpiryPlanReport.this, ReportDetails.class);
                    // Every handler uses the same extra key "Report_list", so ReportDetails
                    // receives one list and nothing that says which count was tapped.
                    in.putParcelableArrayListExtra("Report_list", ArrayListTotalExpiredCan);
                    startActivity(in);
                }
                else
                {
                    Toast.makeText(ExpiryPlanReport.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Reads ArrayListExpiredMonthCan, which only ExpiredMonthCa fills; pointing this handler
        // at another list would open the wrong rows under this count.
        ExpiredMonthCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ArrayListExpiredMonthCan.size()>0)
                {
                    Intent in = new Intent(ExpiryPlanReport.this, ReportDetails.class);
                    in.putParcelableArrayListExtra("Report_list", ArrayListExpiredMonthCan);
                    startActivity(in);
                }
                else
                {
                    Toast.makeText(ExpiryPlanReport.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Reads the list that ExpiringTodayCa fills, so this count and its detail rows come from
        // the same response.
        ExpiringTodayCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ArrayListExpiringTodayCan.size()>0)
                {
                    Intent in = new Intent(ExpiryPlanReport.this, ReportDetails.class);
                    in.putParcelableArrayListExtra("Report_list", ArrayListExpiringTodayCan);
                    startActivity(in);
                }
                else
                {
                    Toast.makeText(ExpiryPlanReport.this, "No data found", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Reads the list that ExpiringMonthCa fills; the toast branch covers both a pending and an
        // empty response.
        ExpiringMonthCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ArrayListExpiringMonthCan.size()>0)
                {
                    Intent in = new Intent(ExpiryPlanReport.this, ReportDetails.class);
                    in.putParcelableArrayListExtra("Report_list", ArrayListExpiringMonthCan);
                    startActivity(in);
                }
                else
                {
                    Toast.makeText(ExpiryPlanReport.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // This handler and the three after it read the Comp lists, which are filled by the fetch
        // methods whose names end in Co.
        TotalExpiredComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ArrayListTotalExpiredComp.size()>0)
                {
                    Intent in = new Intent(ExpiryPlanReport.this, ReportDetails.class);
                    in.putParcelableArrayListExtra("Report_list", ArrayListTotalExpiredComp);
                    startActivity(in);
                }
                else
                {
                    Toast.makeText(ExpiryPlanReport.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ExpiredMonthComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ArrayListExpiredMonthComp.size()>0)
                {
                    Intent in = new Intent(ExpiryPlanReport.this, ReportDetails.class);
                    in.putParcelableArrayListExtra("Report_list", ArrayListExpiredMonthComp);
                    startActivity(in);
                }
                else
                {
                    Toast.makeText(ExpiryPlanReport.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ExpiringTodayComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ArrayListExpiringTodayComp.size()>0)
                {
                    Intent in = new Intent(ExpiryPlanReport.this, ReportDetails.class);
                    in.putParcelableArrayListExtra("Report_list", ArrayListExpiringTodayComp);
                    startActivity(in);
                }
                else
                {
                    Toast.makeText(ExpiryPlanReport.this, "No data found", Toast.LENGTH_SHORT).show();
                }

            }
        });

        ExpiringMonthComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ArrayListExpiringMonthComp.size()>0)
                {
                    Intent in = new Intent(ExpiryPlanReport.this, ReportDetails.class);
                    in.putParcelableArrayListExtra("Report_list", ArrayListExpiringMonthComp);
                    startActivity(in);
                }
                else
                {
                    Toast.makeText(ExpiryPlanReport.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // All eight requests are queued in this order, but nothing waits on any of them. Only
        // TotalExpiredCa shows the progress overlay, and it hides it when its own request
        // finishes, so other counts may still change after the overlay is gone.
        TotalExpiredCa();
        ExpiredMonthCa();
        ExpiringTodayCa();
        ExpiringMonthCa();
        TotalExpiredCo();
        ExpiredMonthCo();
        ExpiringTodayCo();
        ExpiringMonthCo();

    }

    /**
     * Fetch for the current-month expiring Comp path. The seven other fetch methods repeat this
     * shape with a different path, list and label, so a change to the parsing here has to be
     * copied into each of them.
     */
    private void ExpiringMonthCo() {
        String url = "https://jobs-portal.example/api/GetByCurrMonthExpiringCompPlanByCareerCenterId?CareerCenterId=" + CareerCenterId;
        // Only spaces are replaced with %20; no other character in the URL is escaped.
        String encodedUrl = url.replaceAll(" ","%20");
        Log.e(TAG, " ExpiringMonthCo url: "+encodedUrl );

        StringRequest request = new StringRequest(Request.Method.GET, encodedUrl, new Response.Listener<String>() {
            // A field of this listener instance, so it starts null for each request; it stays null
            // when the body is not a JSON array, and the loop guard then skips all parsing.
            JSONArray mArray;
            @Override
            public void onResponse(String res) {
                // Clearing first makes the list hold only the rows from this response rather than
                // appending to earlier ones.
                ArrayListExpiringMonthComp.clear();
                Log.e(TAG,"ExpiringMonthCo "+ res);
                // A body of the literal text null leaves the list empty and the label unchanged,
                // so the label keeps its layout text rather than showing 0.
                if (res.equals("null")) {


                } else {
                    try {
                        // A parse error is only printed; the list stays empty and the label
                        // unchanged, the same visible result as the "null" body.
                        mArray = new JSONArray(res);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The null check is part of the loop condition, so with mArray null the loop
                    // ends before length() is called.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        try {
                            // getJSONObject throws when the element is not an object, which drops
                            // only that element through the catch below.
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());
                            ReportlistPojo pojo = new ReportlistPojo();
                            // Each key is read with getString, which throws when the key is
                            // absent, so one missing key drops the whole row. The "Name" value
                            // goes to setArea, while "CandidateFirstName" goes to setName.
                            pojo.setName(jsonObject.getString("CandidateFirstName"));
                            pojo.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            pojo.setArea(jsonObject.getString("Name"));
                            pojo.setDate(jsonObject.getString("Date"));
                            pojo.setStatus(jsonObject.getString("Status"));
                            ArrayListExpiringMonthComp.add(pojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The label is rewritten after every element, skipped ones included, and
                        // ends at the number of rows kept. Example: three elements where the
                        // second lacks "Status" set the text to 1, 1, then 2. With an empty array
                        // the loop never runs and the label keeps its earlier text.
                        String totalCount = String.valueOf(ArrayListExpiringMonthComp.size());
                        ExpiringMonthComp.setText(totalCount);

                    }

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure is only logged; the list keeps what it held, which is empty on first
                // load, and the label keeps its text, so a tap shows the toast.
                Log.e(TAG, "Error getCount" + error.toString());
            }

        });

        // Retry settings come from SKVolley with the arguments 60 and 1, and every one of the
        // eight requests uses the same pair.
        request.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        // Adding to the queue starts the request; Volley runs the listeners later on the main
        // thread, after onCreate has returned, which is why they can set TextView text directly.
        queue.add(request);
    }

    /**
     * Fetch for today's expiring Comp path; it fills ArrayListExpiringTodayComp and the
     * ExpiringTodayComp label, which the matching click handler reads.
     */
    private void ExpiringTodayCo() {
        String url = "https://jobs-portal.example/api/GetByTodaysExpiringCompPlanByCareerCenterId?CareerCenterId=" + CareerCenterId;
        String encodedUrl = url.replaceAll(" ","%20");
        Log.e(TAG, " ExpiringTodayCo url: "+encodedUrl );

        StringRequest request = new StringRequest(Request.Method.GET, encodedUrl, new Response.Listener<String>() {
            JSONArray mArray;
            @Override
            public void onResponse(String res) {
                // Cleared before any parsing, so a "null" or unparsable body also leaves this list
                // empty.
                ArrayListExpiringTodayComp.clear();
                Log.e(TAG,"ExpiringTodayCo "+ res);
                // The check compares the whole body text, so a body of null with surrounding
                // whitespace would go to the JSON parser instead.
                if (res.equals("null")) {


                } else {
                    try {
                        mArray = new JSONArray(res);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Each element becomes one ReportlistPojo only if it is an object holding all
                    // five keys.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());
                            ReportlistPojo pojo = new ReportlistPojo();
                            pojo.setName(jsonObject.getString("CandidateFirstName"));
                            pojo.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            pojo.setArea(jsonObject.getString("Name"));
                            pojo.setDate(jsonObject.getString("Date"));
                            pojo.setStatus(jsonObject.getString("Status"));
                            ArrayListExpiringTodayComp.add(pojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Set inside the loop, so the label shows a running count while the rows
                        // are parsed and stays untouched for an empty array.
                        String totalCount = String.valueOf(ArrayListExpiringTodayComp.size());
                        ExpiringTodayComp.setText(totalCount);

                    }

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a log entry; the ExpiringTodayComp label keeps its text and its list stays
                // as it was.
                Log.e(TAG, "Error getCount" + error.toString());
            }

        });

        request.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(request);
    }



    /**
     * Fetch for the current-month expired Comp path; it writes only ArrayListExpiredMonthComp and
     * the ExpiredMonthComp label.
     */
    private void ExpiredMonthCo() {

        String url = "https://jobs-portal.example/api/GetByCurrMonthExpiredCompPlanByCareerCenterId?CareerCenterId=" + CareerCenterId;
        String encodedUrl = url.replaceAll(" ","%20");
        Log.e(TAG, " ExpiredMonthCo url: "+encodedUrl );

        StringRequest request = new StringRequest(Request.Method.GET, encodedUrl, new Response.Listener<String>() {
            JSONArray mArray;
            @Override
            public void onResponse(String res) {
                // Emptying the list here keeps the count shown below equal to the rows from this
                // response alone.
                ArrayListExpiredMonthComp.clear();
                Log.e(TAG,"ExpiredMonthCo "+ res);
                if (res.equals("null")) {


                } else {
                    try {
                        mArray = new JSONArray(res);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The loop guard tolerates a failed parse, in which case no rows and no count
                    // are written.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());
                            ReportlistPojo pojo = new ReportlistPojo();
                            pojo.setName(jsonObject.getString("CandidateFirstName"));
                            pojo.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            pojo.setArea(jsonObject.getString("Name"));
                            pojo.setDate(jsonObject.getString("Date"));
                            pojo.setStatus(jsonObject.getString("Status"));
                            ArrayListExpiredMonthComp.add(pojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The count reflects rows kept, not array length: an element missing any
                        // key is counted out.
                        String totalCount = String.valueOf(ArrayListExpiredMonthComp.size());
                        ExpiredMonthComp.setText(totalCount);

                    }

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error getCount" + error.toString());
            }

        });

        request.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(request);

    }

    /**
     * Fetch for the total expired Comp path; its result feeds the TotalExpiredComp label and the
     * list that label's click handler passes on.
     */
    private void TotalExpiredCo() {
String url = "https://jobs-portal.example/api/GetByTotalExpiredCompPlanByCareerCenterId?CareerCenterId=" + CareerCenterId;
String encodedUrl = url.replaceAll(" ","%20");
        Log.e(TAG, " TotalExpiredCo url: "+encodedUrl );

        StringRequest request = new StringRequest(Request.Method.GET, encodedUrl, new Response.Listener<String>() {
            JSONArray mArray;
            @Override
            public void onResponse(String res) {
                // Cleared at the start of the response, which keeps this list in step with what
                // the label shows.
                ArrayListTotalExpiredComp.clear();
                Log.e(TAG,"TotalExpiredCo "+ res);
                if (res.equals("null")) {


                } else {
                    try {
                        mArray = new JSONArray(res);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Same guarded loop as the other fetches; with mArray null the whole body is
                    // ignored.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());
                            ReportlistPojo pojo = new ReportlistPojo();
                            pojo.setName(jsonObject.getString("CandidateFirstName"));
                            pojo.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            pojo.setArea(jsonObject.getString("Name"));
                            pojo.setDate(jsonObject.getString("Date"));
                            pojo.setStatus(jsonObject.getString("Status"));
                            ArrayListTotalExpiredComp.add(pojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // After an array with no valid rows the loop still runs and the label is
                        // set to 0; only an empty array leaves it unchanged.
                        String totalCount = String.valueOf(ArrayListTotalExpiredComp.size());
                        TotalExpiredComp.setText(totalCount);

                    }

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error getCount" + error.toString());
            }

        });

        request.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(request);
    }

    /**
     * Fetch for the current-month expiring Cand path; its rows use the same five keys as the Comp
     * paths, so both kinds share ReportlistPojo and ReportDetails.
     */
    private void ExpiringMonthCa() {
String url = "https://jobs-portal.example/api/GetByCurrMonthExpiringCandPlanByCareerCenterId?CareerCenterId=" + CareerCenterId;
String encodedUrl = url.replaceAll(" ","%20");
        Log.e(TAG, " ExpiringMonthCa url: "+encodedUrl );

        StringRequest request = new StringRequest(Request.Method.GET, encodedUrl, new Response.Listener<String>() {
            JSONArray mArray;
            @Override
            public void onResponse(String res) {
                // Cleared first, so ArrayListExpiringMonthCan never mixes rows from two responses.
                ArrayListExpiringMonthCan.clear();
                Log.e(TAG,"ExpiringMonthCa "+ res);
                if (res.equals("null")) {


                } else {
                    try {
                        mArray = new JSONArray(res);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Parsing here matches the other seven listeners element for element.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());
                            ReportlistPojo pojo = new ReportlistPojo();
                            pojo.setName(jsonObject.getString("CandidateFirstName"));
                            pojo.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            pojo.setArea(jsonObject.getString("Name"));
                            pojo.setDate(jsonObject.getString("Date"));
                            pojo.setStatus(jsonObject.getString("Status"));
                            ArrayListExpiringMonthCan.add(pojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Written per element; the final value equals the size of
                        // ArrayListExpiringMonthCan, the list the matching click handler opens.
                        String totalCount = String.valueOf(ArrayListExpiringMonthCan.size());
                        ExpiringMonthCan.setText(totalCount);

                    }

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error getCount" + error.toString());
            }

        });

        request.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(request);
    }

    /**
     * Fetch for today's expiring Cand path; it fills ArrayListExpiringTodayCan and the
     * ExpiringTodayCan label.
     */
    private void ExpiringTodayCa() {

String url = "https://jobs-portal.example/api/GetByTodaysExpiringCandPlanByCareerCenterId?CareerCenterId=" + CareerCenterId;
String encodedUrl = url.replaceAll(" ","%20");
        Log.e(TAG, " ExpiringTodayCa url: "+encodedUrl );

        StringRequest request = new StringRequest(Request.Method.GET, encodedUrl, new Response.Listener<String>() {
            JSONArray mArray;
            @Override
            public void onResponse(String res) {
                // Cleared before the "null" check, so that body also leaves the list empty for the
                // click handler.
                ArrayListExpiringTodayCan.clear();
                Log.e(TAG,"ExpiringTodayCa "+ res);
                if (res.equals("null")) {


                } else {
                    try {
                        mArray = new JSONArray(res);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Rows are kept in array order, which is the order ReportDetails receives them
                    // in.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());
                            ReportlistPojo pojo = new ReportlistPojo();
                            pojo.setName(jsonObject.getString("CandidateFirstName"));
                            pojo.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            pojo.setArea(jsonObject.getString("Name"));
                            pojo.setDate(jsonObject.getString("Date"));
                            pojo.setStatus(jsonObject.getString("Status"));
                            ArrayListExpiringTodayCan.add(pojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The label ends at the number of rows kept; an element that is not an
                        // object, or lacks a key, is left out of the count.
                        String totalCount = String.valueOf(ArrayListExpiringTodayCan.size());
                        ExpiringTodayCan.setText(totalCount);

                    }

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error getCount" + error.toString());
            }

        });

        request.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(request);

    }

    /**
     * Fetch for the current-month expired Cand path; it fills ArrayListExpiredMonthCan and the
     * ExpiredMonthCan label.
     */
    private void ExpiredMonthCa() {
String url = "https://jobs-portal.example/api/GetByCurrMonthExpiredCandPlanByCareerCenterId?CareerCenterId=" + CareerCenterId;
String encodedUrl = url.replaceAll(" ","%20");
        Log.e(TAG, " ExpiredMonthCa url: "+encodedUrl );

        StringRequest request = new StringRequest(Request.Method.GET, encodedUrl, new Response.Listener<String>() {
            JSONArray mArray;
            @Override
            public void onResponse(String res) {
                // Clearing here means the click handler only ever sees rows from this response.
                ArrayListExpiredMonthCan.clear();
                Log.e(TAG,"ExpiredMonthCa "+ res);
                if (res.equals("null")) {


                } else {
                    try {
                        mArray = new JSONArray(res);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A null mArray, from a body that is not a JSON array, ends the loop at once.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());
                            ReportlistPojo pojo = new ReportlistPojo();
                            pojo.setName(jsonObject.getString("CandidateFirstName"));
                            pojo.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            pojo.setArea(jsonObject.getString("Name"));
                            pojo.setDate(jsonObject.getString("Date"));
                            pojo.setStatus(jsonObject.getString("Status"));
                            ArrayListExpiredMonthCan.add(pojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Updated after each element, so the text settles on the final kept-row
                        // count once the loop ends.
                        String totalCount = String.valueOf(ArrayListExpiredMonthCan.size());
                        ExpiredMonthCan.setText(totalCount);

                    }

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error getCount" + error.toString());
            }

        });

        request.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(request);
    }

    /**
     * The only fetch that drives the progress overlay; it is queued first in onCreate, and the
     * overlay follows this request alone.
     */
    private void TotalExpiredCa() {
String url = "https://jobs-portal.example/api/GetByTotalExpiredCandPlanByCareerCenterId?CareerCenterId=" + CareerCenterId;
String encodedUrl = url.replaceAll(" ","%20");

        // Shown before the request is queued, so the overlay is up by the time onCreate returns.
        progressBarLayout.setVisibility(View.VISIBLE);
        Log.e(TAG, " TotalExpiredCa url: "+encodedUrl );

        StringRequest request = new StringRequest(Request.Method.GET, encodedUrl, new Response.Listener<String>() {
            JSONArray mArray;
            @Override
            public void onResponse(String res) {
                // Hidden at the start of the response, before any parsing, so a "null" or
                // unparsable body also removes it.
                progressBarLayout.setVisibility(View.GONE);
                ArrayListTotalExpiredCan.clear();
                Log.e(TAG,"TotalExpiredCa "+ res);
                if (res.equals("null")) {


                } else {
                    try {
                        mArray = new JSONArray(res);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());
                            ReportlistPojo pojo = new ReportlistPojo();
                            pojo.setName(jsonObject.getString("CandidateFirstName"));
                            pojo.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            pojo.setArea(jsonObject.getString("Name"));
                            pojo.setDate(jsonObject.getString("Date"));
                            pojo.setStatus(jsonObject.getString("Status"));
                            ArrayListTotalExpiredCan.add(pojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Same running count as the other fetches; the final text is the size of
                        // ArrayListTotalExpiredCan.
                        String totalCount = String.valueOf(ArrayListTotalExpiredCan.size());
                        TotalExpiredCan.setText(totalCount);
                    }

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Also hidden on failure, so the overlay comes down whether this request succeeds
                // or fails.
                progressBarLayout.setVisibility(View.GONE);
                Log.e(TAG, "Error getCount" + error.toString());
            }

        });

        request.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(request);
    }
}
