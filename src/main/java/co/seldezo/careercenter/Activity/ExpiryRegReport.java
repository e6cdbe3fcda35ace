/*
 * Shows an expiry report for one career center as eight counts: four for candidate registrations
 * and four for company registrations. onCreate reads the center id from shared preferences, wires
 * the views and click listeners, then queues eight GET requests on one Volley queue. Each response
 * handler clears its own ReportlistPojo list, fills it from a JSON array and writes the list size
 * into its own TextView. Those lists are the only state shared between the request handlers and
 * the click listeners, which pass a list to ReportDetails when tapped. Only the total-expired
 * candidate request drives the progress overlay.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpiryRegReport extends AppCompatActivity {
    private Context context;
    View view;
    /**
     * Single Volley queue shared by all eight fetch methods; each of them ends with queue.add, so
     * it must be created before they run.
     */
    RequestQueue queue;
    LinearLayout backBtn;
    /**
     * Candidate count labels; each one is written by exactly one fetch method and opens its
     * matching list when tapped.
     */
    TextView TotalExpiredCan,ExpiredMonthCan,ExpiringTodayCan,ExpiringMonthCan;
    /**
     * Company count labels, paired with the Comp lists below in the same way the candidate labels
     * are paired with the Can lists.
     */
    TextView TotalExpiredComp,ExpiredMonthComp,ExpiringTodayComp,ExpiringMonthComp;

    RelativeLayout progressBarLayout;
    CardView noJobsFound;
    /**
     * Backing lists, one per label. A fetch method's response handler clears and refills its list,
     * and the label's click listener sends that same list to ReportDetails. They start empty, so a
     * tap before the response arrives shows the no-data toast.
     */
    ArrayList<ReportlistPojo> ArrayListTotalExpiredCan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListExpiredMonthCan  = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListExpiringTodayCan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListExpiringMonthCan  = new ArrayList<>();

    ArrayList<ReportlistPojo> ArrayListTotalExpiredComp = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListExpiredMonthComp  = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListExpiringTodayComp = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListExpiringMonthComp  = new ArrayList<>();

    /**
     * Career center id appended to every request URL; it stays 0 when preferences hold no "id"
     * entry, and the requests are still sent with that value.
     */
    int CareerCenterId=0;

    String TAG = "ExpiryRegReport";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expiry_reg_report);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getSupportActionBar().setTitle("");

        //backbutton
        backBtn = findViewById(R.id.imgBack);
        // The back layout in the toolbar finishes the activity, returning to whatever screen
        // started it.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The queue and progressBarLayout must both be assigned before the fetch calls at the end
        // of onCreate, because TotalExpiredCa shows the overlay as soon as it runs.
        queue = Volley.newRequestQueue(this);
        progressBarLayout = findViewById(R.id.progressBarLayout);

        SharedPreferences prefs = getSharedPreferences("careercentre", Context.MODE_PRIVATE);
        // Reads the id from the private "careercentre" preferences file, falling back to 0 if no
        // id was stored there.
        CareerCenterId = prefs.getInt("id", 0);


        //CANDIDATES
        TotalExpiredCan =findViewById(R.id.TotalExpiredCan);
        ExpiredMonthCan =findViewById(R.id.ExpiredMonthCan);
        ExpiringTodayCan =findViewById(R.id.ExpiringTodayCan);
        ExpiringMonthCan =findViewById(R.id.ExpiringMonthCan);

        //COMPANY
        TotalExpiredComp =findViewById(R.id.TotalExpiredComp);
        ExpiredMonthComp =findViewById(R.id.ExpiredMonthComp);
        ExpiringTodayComp =findViewById(R.id.ExpiringTodayComp);
        ExpiringMonthComp =findViewById(R.id.ExpiringMonthComp);



        // All eight listeners follow the same rule: if the list holds at least one parsed record
        // it goes to ReportDetails under the "Report_list" key, otherwise a short "No data found"
        // toast appears and nothing opens. The list is read at tap time, so it reflects whatever
        // the latest response left in it.
        TotalExpiredCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ArrayListTotalExpiredCan.size() > 0) {
                    Intent intent = new Intent(ExpiryRegReport.this, ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTotalExpiredCan);
                    startActivity(intent);
                } else {
                    Toast.makeText(ExpiryRegReport.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Opens the current-month expired candidate records filled by ExpiredMonthCa.
        ExpiredMonthCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ArrayListExpiredMonthCan.size() > 0) {
                    Intent intent = new Intent(ExpiryRegReport.this, ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListExpiredMonthCan);
                    startActivity(intent);
                } else {
                    Toast.makeText(ExpiryRegReport.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens the candidate records expiring today, filled by ExpiringTodayCa.
        ExpiringTodayCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ArrayListExpiringTodayCan.size() > 0) {
                    Intent intent = new Intent(ExpiryRegReport.this, ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListExpiringTodayCan);
                    startActivity(intent);
                } else {
                    Toast.makeText(ExpiryRegReport.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Opens the candidate records expiring this month, filled by ExpiringMonthCa.
        ExpiringMonthCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ArrayListExpiringMonthCan.size() > 0) {
                    Intent intent = new Intent(ExpiryRegReport.this, ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListExpiringMonthCan);
                    startActivity(intent);
                } else {
                    Toast.makeText(ExpiryRegReport.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Company labels use the same rule, reading the four Comp lists that the Co fetch methods
        // fill.
        TotalExpiredComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ArrayListTotalExpiredComp.size() > 0) {
                    Intent intent = new Intent(ExpiryRegReport.this, ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTotalExpiredComp);
                    startActivity(intent);
                } else {
                    Toast.makeText(ExpiryRegReport.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ExpiredMonthComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ArrayListExpiredMonthComp.size() > 0) {
                    Intent intent = new Intent(ExpiryRegReport.this, ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListExpiredMonthComp);
                    startActivity(intent);
                } else {
                    Toast.makeText(ExpiryRegReport.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ExpiringTodayComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ArrayListExpiringTodayComp.size() > 0) {
                    Intent intent = new Intent(ExpiryRegReport.this, ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListExpiringTodayComp);
                    startActivity(intent);
                } else {
                    Toast.makeText(ExpiryRegReport.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Opens the company records expiring this month, filled by ExpiringMonthCo.
        ExpiringMonthComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ArrayListExpiringMonthComp.size() > 0) {
                    Intent intent = new Intent(ExpiryRegReport.this, ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListExpiringMonthComp);
                    startActivity(intent);
                } else {
                    Toast.makeText(ExpiryRegReport.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });







        //candidates
        TotalExpiredCa();
        // All eight requests are queued back to back without waiting for one another. Volley
        // delivers the responses on the main thread in whatever order they finish; that order does
        // not matter because each handler touches only its own list and label. The listeners are
        // attached beforehand, so any label can be tapped while results are still loading.
        ExpiredMonthCa();
        ExpiringTodayCa();
        ExpiringMonthCa();

        //company
        TotalExpiredCo();
        ExpiredMonthCo();
        ExpiringTodayCo();
        ExpiringMonthCo();

    }

    /**
     * Fetches company registrations expiring in the current month into ArrayListExpiringMonthComp
     * and writes their count to ExpiringMonthComp.
     */
    private void ExpiringMonthCo() {
        // Any space in the built URL becomes %20. The query carries only the integer id, so the id
        // is the only part that varies between calls.
        String url = ("https://backend.example/api/GetByCurrMonthExpiringCompRegByCareerCenterId?CareerCenterId=" + CareerCenterId).replaceAll(" ", "%20");
        Log.e(TAG, " ExpiringMonthCo url: " + url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            // The field belongs to the listener, and a new listener is created on each call, so it
            // starts null for every request and stays null if parsing fails.
            JSONArray mArray;

            @Override
            public void onResponse(String response) {
                // Clearing first means a repeated fetch replaces the earlier records instead of
                // appending to them. It runs before the "null" check, so a "null" body leaves the
                // list empty.
                ArrayListExpiringMonthComp.clear();
                Log.e(TAG, "ExpiringMonthCo " + response);
                // A body that is exactly the text null counts as no data. The loop is skipped and
                // the label keeps whatever text it had before.
                if (!response.equals("null")) {
                    try {
                        // A body that is not a JSON array is only logged here and leaves mArray
                        // null, which the loop condition checks, so nothing is added.
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());

                            ReportlistPojo result = new ReportlistPojo();
                            // Company records are read with the same keys as candidate records.
                            // getString throws when a key is missing or null, so that element
                            // falls to the catch below and never reaches the list.
                            result.setName(jsonObject.getString("CandidateFirstName"));
                            result.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            result.setArea(jsonObject.getString("Name"));
                            result.setDate(jsonObject.getString("Date"));
                            result.setStatus(jsonObject.getString("Status"));

                            ArrayListExpiringMonthComp.add(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The label is rewritten after every element, including one that failed,
                        // so it shows the running size and ends at the final count. For example,
                        // three elements where the second lacks "Status" write 1, 1, 2 and leave 2
                        // on screen. An empty array never enters the loop, so the label is not
                        // written.
                        String s = String.valueOf(ArrayListExpiringMonthComp.size());
                        ExpiringMonthComp.setText(s);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server failure is only logged. The list was not cleared on this
                // path, so records from an earlier successful response to this request stay in
                // place.
                Log.e(TAG, "Error getCount" + error.toString());
            }
        });
        // The retry policy comes from the SKVolley helper with arguments 60 and 1, the same for
        // all eight requests.
        request.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        // Adding the request to the queue starts it asynchronously; the method returns before any
        // response is handled.
        queue.add(request);
    }

    /**
     * Fetches company registrations expiring today into ArrayListExpiringTodayComp and writes
     * their count to ExpiringTodayComp.
     */
    private void ExpiringTodayCo() {
        String url = ("https://backend.example/api/GetByTodaysExpiringCompRegByCareerCenterId?CareerCenterId=" + CareerCenterId).replaceAll(" ", "%20");
        Log.e(TAG, " ExpiringTodayCo url: " + url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String response) {
                // Emptied on every successful response, so the tap listener never sees a mix of
                // old and new records.
                ArrayListExpiringTodayComp.clear();
                Log.e(TAG, "ExpiringTodayCo " + response);
                if (!response.equals("null")) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The null check guards the loop against a body that could not be parsed; for
                    // a parsed empty array, length 0 ends the loop at once.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());

                            ReportlistPojo result = new ReportlistPojo();
                            result.setName(jsonObject.getString("CandidateFirstName"));
                            result.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            result.setArea(jsonObject.getString("Name"));
                            result.setDate(jsonObject.getString("Date"));
                            result.setStatus(jsonObject.getString("Status"));

                            // Only fully read records are added, so the list size, and with it the
                            // label, counts successfully parsed elements rather than raw array
                            // entries.
                            ArrayListExpiringTodayComp.add(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String s = String.valueOf(ArrayListExpiringTodayComp.size());
                        // The text is written from the handler because Volley calls it on the main
                        // thread, where view updates are allowed.
                        ExpiringTodayComp.setText(s);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Uses the same "Error getCount" log text as the other requests; the URL logged
                // before the request is what tells the failing calls apart.
                Log.e(TAG, "Error getCount" + error.toString());
            }
        });
        request.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(request);
    }

    /**
     * Fetches company registrations that expired during the current month into
     * ArrayListExpiredMonthComp and writes their count to ExpiredMonthComp.
     */
    private void ExpiredMonthCo() {
        String url = ("https://backend.example/api/GetByCurrMonthExpiredCompRegByCareerCenterId?CareerCenterId=" + CareerCenterId).replaceAll(" ", "%20");
        Log.e(TAG, " ExpiredMonthCo url: " + url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String response) {
                ArrayListExpiredMonthComp.clear();
                Log.e(TAG, "ExpiredMonthCo " + response);
                // The comparison is on the exact four-letter text, so a body such as "[]" passes
                // and simply yields an empty loop.
                if (!response.equals("null")) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());

                            ReportlistPojo result = new ReportlistPojo();
                            result.setName(jsonObject.getString("CandidateFirstName"));
                            result.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            result.setArea(jsonObject.getString("Name"));
                            result.setDate(jsonObject.getString("Date"));
                            result.setStatus(jsonObject.getString("Status"));

                            // On success each element adds one record in array order, and
                            // ReportDetails receives the records in that order.
                            ArrayListExpiredMonthComp.add(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String s = String.valueOf(ArrayListExpiredMonthComp.size());
                        // The label shows digits only, for example "5" after five valid elements,
                        // and holds no unit text.
                        ExpiredMonthComp.setText(s);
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
     * Fetches all expired company registrations into ArrayListTotalExpiredComp and writes their
     * count to TotalExpiredComp.
     */
    private void TotalExpiredCo() {
        String url = ("https://backend.example/api/GetByTotalExpiredCompRegByCareerCenterId?CareerCenterId=" + CareerCenterId).replaceAll(" ", "%20");
        Log.e(TAG, " TotalExpiredCo url: " + url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String response) {
                ArrayListTotalExpiredComp.clear();
                Log.e(TAG, "TotalExpiredCo " + response);
                if (!response.equals("null")) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Each element is parsed on its own inside the try, so one bad element does
                    // not stop the others from being read.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());

                            ReportlistPojo result = new ReportlistPojo();
                            result.setName(jsonObject.getString("CandidateFirstName"));
                            result.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            // The "Name" field is stored as the record's area, while the person's
                            // name comes from "CandidateFirstName".
                            result.setArea(jsonObject.getString("Name"));
                            result.setDate(jsonObject.getString("Date"));
                            result.setStatus(jsonObject.getString("Status"));

                            ArrayListTotalExpiredComp.add(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String s = String.valueOf(ArrayListTotalExpiredComp.size());
                        // With no successful response yet, the label shows only what the layout
                        // set, since nothing in this class writes it elsewhere.
                        TotalExpiredComp.setText(s);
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
     * Fetches candidate registrations expiring in the current month into ArrayListExpiringMonthCan
     * and writes their count to ExpiringMonthCan.
     */
    private void ExpiringMonthCa() {
        String url = ("https://backend.example/api/GetByCurrMonthExpiringCandRegByCareerCenterId?CareerCenterId=" + CareerCenterId).replaceAll(" ", "%20");
        Log.e(TAG, " ExpiringMonthCa url: " + url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String response) {
                ArrayListExpiringMonthCan.clear();
                Log.e(TAG, "ExpiringMonthCa " + response);
                if (!response.equals("null")) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Iterates only when parsing succeeded; mArray.length() is read on every pass,
                    // but the array does not change during the loop.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());

                            ReportlistPojo result = new ReportlistPojo();
                            // The candidate endpoints return the same five keys as the company
                            // ones, and all of them are mapped onto ReportlistPojo fields.
                            result.setName(jsonObject.getString("CandidateFirstName"));
                            result.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            result.setArea(jsonObject.getString("Name"));
                            result.setDate(jsonObject.getString("Date"));
                            result.setStatus(jsonObject.getString("Status"));

                            ArrayListExpiringMonthCan.add(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String s = String.valueOf(ArrayListExpiringMonthCan.size());
                        // Ends showing the number of records in the list, which is exactly what
                        // the matching click listener checks before opening ReportDetails.
                        ExpiringMonthCan.setText(s);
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
     * Fetches candidate registrations expiring today into ArrayListExpiringTodayCan and writes
     * their count to ExpiringTodayCan.
     */
    private void ExpiringTodayCa() {
        String url = ("https://backend.example/api/GetByTodaysExpiringCandRegByCareerCenterId?CareerCenterId=" + CareerCenterId).replaceAll(" ", "%20");
        Log.e(TAG, " ExpiringTodayCa url: " + url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String response) {
                ArrayListExpiringTodayCan.clear();
                Log.e(TAG, "ExpiringTodayCa " + response);
                // A literal "null" body leaves the list cleared, so a later tap on this label
                // shows the no-data toast.
                if (!response.equals("null")) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());

                            ReportlistPojo result = new ReportlistPojo();
                            result.setName(jsonObject.getString("CandidateFirstName"));
                            result.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            result.setArea(jsonObject.getString("Name"));
                            result.setDate(jsonObject.getString("Date"));
                            result.setStatus(jsonObject.getString("Status"));

                            // Each record is a new ReportlistPojo, so records from different
                            // responses are separate objects.
                            ArrayListExpiringTodayCan.add(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String s = String.valueOf(ArrayListExpiringTodayCan.size());
                        // Multiple elements mean multiple setText calls in a row; only the last
                        // value stays on screen.
                        ExpiringTodayCan.setText(s);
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
     * Fetches candidate registrations that expired during the current month into
     * ArrayListExpiredMonthCan and writes their count to ExpiredMonthCan.
     */
    private void ExpiredMonthCa() {
        String url = ("https://backend.example/api/GetByCurrMonthExpiredCandRegByCareerCenterId?CareerCenterId=" + CareerCenterId).replaceAll(" ", "%20");
        Log.e(TAG, " ExpiredMonthCa url: " + url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String response) {
                // Clearing happens before logging and parsing, so even an unparseable body empties
                // this list.
                ArrayListExpiredMonthCan.clear();
                Log.e(TAG, "ExpiredMonthCa " + response);
                if (!response.equals("null")) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            // Each element is logged in full before its fields are read, including
                            // elements that later fail on a missing key.
                            Log.e(TAG, "output2" + jsonObject.toString());

                            ReportlistPojo result = new ReportlistPojo();
                            result.setName(jsonObject.getString("CandidateFirstName"));
                            result.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            result.setArea(jsonObject.getString("Name"));
                            result.setDate(jsonObject.getString("Date"));
                            result.setStatus(jsonObject.getString("Status"));

                            ArrayListExpiredMonthCan.add(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String s = String.valueOf(ArrayListExpiredMonthCan.size());
                        ExpiredMonthCan.setText(s);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The progress overlay is not touched here; only the total-expired candidate
                // request controls it.
                Log.e(TAG, "Error getCount" + error.toString());
            }
        });
        request.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(request);
    }

    //TOTAL EXPIRED CANDIDATE REGISTRATIONS LIST
    private void TotalExpiredCa() {
        // The only request that shows progressBarLayout. It becomes visible before the request is
        // queued and is hidden when this one request succeeds or fails, even if the other seven
        // are still in flight.
        String url = ("https://backend.example/api/GetByTotalExpiredCandRegByCareerCenterId?CareerCenterId=" + CareerCenterId).replaceAll(" ", "%20");
        progressBarLayout.setVisibility(View.VISIBLE);
        Log.e(TAG, " TotalExpiredCa url: " + url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String response) {
                // Hidden first, so the overlay goes away even when the body is "null" or fails to
                // parse.
                progressBarLayout.setVisibility(View.GONE);
                ArrayListTotalExpiredCan.clear();
                Log.e(TAG, "TotalExpiredCa " + response);
                if (!response.equals("null")) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // For a valid array of n objects that all carry the five keys, the list ends
                    // with n records and the label reads n.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());

                            ReportlistPojo result = new ReportlistPojo();
                            result.setName(jsonObject.getString("CandidateFirstName"));
                            result.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            result.setArea(jsonObject.getString("Name"));
                            result.setDate(jsonObject.getString("Date"));
                            result.setStatus(jsonObject.getString("Status"));

                            ArrayListTotalExpiredCan.add(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String s = String.valueOf(ArrayListTotalExpiredCan.size());
                        // This label belongs to the same request that hid the overlay, so it is
                        // updated right after the overlay goes away.
                        TotalExpiredCan.setText(s);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Also hidden on failure; without this the overlay would stay on screen after a
                // failed request.
                progressBarLayout.setVisibility(View.GONE);
                Log.e(TAG, "Error getCount" + error.toString());
            }
        });
        // Uses the same retry settings as the company and candidate requests above, so this
        // request is retried on the same terms as the rest.
        request.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(request);
    }


}
