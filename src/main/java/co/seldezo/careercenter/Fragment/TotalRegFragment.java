/*
 * Shows registration totals for candidates and companies in eight tappable counters, and opens a
 * detail screen listing the rows behind a counter. onCreateView reads the centre id from shared
 * preferences and then fires eight Volley GET requests on one queue, one per counter. Each
 * response callback rebuilds its own ReportlistPojo list from a JSON array and writes that list's
 * size into its paired TextView. Click handlers read the lists only when tapped, so a counter
 * tapped before its response has arrived shows a "No data found" toast. Only the free-candidate
 * request shows and hides the progress overlay.
 */
package co.seldezo.careercenter.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import co.seldezo.careercenter.Activity.ReportDetails;
import co.seldezo.careercenter.Database.DBHelper;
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
 * Fragment whose state is the eight ReportlistPojo lists, each written by exactly one request
 * callback and read by exactly one click handler.
 */
public class TotalRegFragment extends Fragment {

     /**
      * Log tag shared by every Log.e call in this class, including the URL, raw response and
      * per-row output logs.
      */
     String TAG = "MonthlyRegFragment";
    View view;
    private Context context;
    DBHelper helper;
    /**
     * Queue built in onCreateView; all eight requests are added to it, and Volley delivers their
     * callbacks on the main thread, which is why the callbacks can call setText directly.
     */
    RequestQueue queue;
    CardView noJobsFound;

    /**
     * Counters: the four ending in Can belong to candidate requests and the four ending in Comp to
     * company requests; each shows the size of one list and is also the click target that opens
     * that list.
     */
    TextView totalRegCan, freeRegCan, paidRegCan, totalPlanRechCan, totalRegComp, freeRegComp, paidRegComp, totalPlanRechComp;
    RelativeLayout progressBarLayout;
    /**
     * Stays 0 until onCreateView reads shared preferences, and is appended as the CareerCenterId
     * query value to every request URL, so it must be set before any Get* method runs.
     */
    int CareerCenterId = 0;

    /**
     * Lists are filled only inside response callbacks and never at creation, so until a response
     * arrives each is empty and its counter's tap shows the toast instead of opening
     * ReportDetails.
     */
    ArrayList<ReportlistPojo> ArrayListTotalCandFree = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTotalCandPaid = new ArrayList<>();
    /**
     * Backs totalRegCan; the other candidate lists back freeRegCan, paidRegCan and
     * totalPlanRechCan in the order declared, and the four Comp lists follow the same order for
     * the company counters.
     */
    ArrayList<ReportlistPojo> ArrayListTotalCandFreeOrPaid = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTotalCandPaidPlan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTotalCompFree = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTotalCompPaid = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTotalCompFreeOrPaid = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTotalCompPaidPlan = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container (false), since a Fragment's root view is
        // attached by the fragment manager after onCreateView returns.
        View view = inflater.inflate(R.layout.total_reg_fragment, container, false);
        progressBarLayout = view.findViewById(R.id.progressBarLayout);
        // A new queue is made each time the view is created, so re-creating the view issues a
        // fresh set of eight requests on a fresh queue.
        queue = Volley.newRequestQueue(getActivity());
        helper = new DBHelper(getActivity());

        totalRegCan = view.findViewById(R.id.totalRegCan);
        freeRegCan = view.findViewById(R.id.freeRegCan);
        paidRegCan = view.findViewById(R.id.paidRegCan);
        totalPlanRechCan = view.findViewById(R.id.totalPlanRechCan);
        totalRegComp = view.findViewById(R.id.totalRegComp);
        freeRegComp = view.findViewById(R.id.freeRegComp);
        paidRegComp = view.findViewById(R.id.paidRegComp);
        totalPlanRechComp = view.findViewById(R.id.totalPlanRechComp);
        // Reads the "careercentre" preferences file privately; the id under key "id" defaults to 0
        // when absent, and that 0 is then sent to the server as is.
        SharedPreferences preferences = getContext().getSharedPreferences("careercentre", Context.MODE_PRIVATE);
        CareerCenterId = preferences.getInt("id", 0);
        // These calls only build and enqueue requests and return at once; the eight responses
        // arrive later and in no fixed order, and each touches only its own list and TextView, so
        // their order does not matter.
        GetTotalCandFree();
        GetTotalCandPaid();
        GetTotalCandFreeOrPaid();
        GetTotalCandPaidPlan();

        // Company requests are enqueued after the candidate ones but are not chained to them; a
        // slow or failed candidate request does not delay or block these.
        GetTotalCompFree();
        GetTotalCompPaid();
        GetTotalCompFreeOrPaid();
        GetTotalCompPaidPlan();


        // Each listener checks its list at tap time rather than capturing a snapshot, so a tap
        // after the response shows the latest rows, while a tap before it finds the list empty.
        totalRegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list can mean the response has not arrived, the request failed, the
                // body was "null" or unparsable, or every row failed to parse; all of these lead
                // to the same toast.
                if (ArrayListTotalCandFreeOrPaid.size() > 0) {
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    // Every handler uses the same extra key "Report_list", so ReportDetails
                    // receives whichever list was tapped under that one key; this compiles only
                    // because ReportlistPojo is Parcelable.
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTotalCandFreeOrPaid);
                    startActivity(intent);
                } else {
                    // Shown for any empty list, so the user cannot tell a pending request from a
                    // failed one.
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens the free-candidate rows; same check-then-launch pattern as totalRegCan.
        freeRegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ArrayListTotalCandFree.size() > 0) {
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTotalCandFree);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens the paid-candidate rows filled by GetTotalCandPaid.
        paidRegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ArrayListTotalCandPaid.size() > 0) {
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTotalCandPaid);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens the candidate paid-plan rows filled by GetTotalCandPaidPlan.
        totalPlanRechCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ArrayListTotalCandPaidPlan.size() > 0) {
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTotalCandPaidPlan);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // First company counter; opens the list filled by GetTotalCompFreeOrPaid.
        totalRegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ArrayListTotalCompFreeOrPaid.size() > 0) {
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTotalCompFreeOrPaid);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens the free-company rows filled by GetTotalCompFree.
        freeRegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ArrayListTotalCompFree.size() > 0) {
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTotalCompFree);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens the paid-company rows filled by GetTotalCompPaid.
        paidRegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ArrayListTotalCompPaid.size() > 0) {
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTotalCompPaid);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens the company paid-plan rows filled by GetTotalCompPaidPlan.
        totalPlanRechComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ArrayListTotalCompPaidPlan.size() > 0) {
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTotalCompPaidPlan);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Returned before any response has arrived, so the counters first show whatever text the
        // layout gives them.
        return view;
    }
    /**
     * Fetches company paid-plan rows into ArrayListTotalCompPaidPlan and totalPlanRechComp.
     */
    private void GetTotalCompPaidPlan() {
        // The query value is the int id, so the URL changes only when CareerCenterId does; it is
        // read at call time, which is why onCreateView loads it first.
        String url = "https://portal.example/api/GetTotalCompPaidPlanByCareerCenterId?CareerCenterId="+CareerCenterId;
        // replaceAll treats its first argument as a regex, but a single space has no special
        // meaning there, so every space becomes %20.
        String url1 = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompPaid url: " + url1);
        // Listener and error listener are anonymous inner classes holding a reference to this
        // fragment, which lets them write to its lists and TextViews when the response lands.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url1, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Clearing at the start of the callback, not when the request is sent, keeps the
                // previous rows visible to taps until new data replaces them.
                ArrayListTotalCompPaidPlan.clear();
                Log.e(TAG, "GetTodaysCompPaidOut " + response);
                JSONArray mArray = null;
                // A body that is the literal text "null" is skipped without parsing; the list then
                // stays empty and the counter keeps its earlier text.
                if (!response.equals("null")) {
                    try {
                        // If the body is not a JSON array, the exception is printed and mArray
                        // stays null, which the loop condition uses to skip every iteration.
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // With an empty array or a null mArray the loop body never runs, so setText
                    // below is never called and the counter is not reset to 0.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {

                        try {
                            // Each element must be a JSON object; a non-object element throws here
                            // and only that element is skipped.
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());

                            ReportlistPojo reportlistPojo = new ReportlistPojo();

                            // Company rows map CompanyName, CompanyMobileNo and AreaName into
                            // name, mobile number and area; candidate methods use different keys
                            // for the same fields.
                            reportlistPojo.setName(jsonObject.getString("CompanyName"));
                            reportlistPojo.setMobileNo(jsonObject.getString("CompanyMobileNo"));
                            reportlistPojo.setArea(jsonObject.getString("AreaName"));
                            reportlistPojo.setDate(jsonObject.getString("Date"));
                            // getString throws when the key is absent, so a row missing any of
                            // these five keys is dropped as a whole and never half-added.
                            reportlistPojo.setStatus(jsonObject.getString("Status"));

                            // Added only after all five setters succeed, so the list holds only
                            // complete rows.
                            ArrayListTotalCompPaidPlan.add(reportlistPojo);
                        } catch (JSONException e) {
                            // Catching per element keeps the loop going: for three elements where
                            // the second lacks "Status", the list ends with two rows.
                            e.printStackTrace();
                        }

                        // Runs on every iteration, even after a skipped row, so the counter tracks
                        // rows added so far; in the three-element example above it reads 1, 1,
                        // then 2.
                        String tot = String.valueOf(ArrayListTotalCompPaidPlan.size());
                        totalPlanRechComp.setText(tot);


                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error is only logged; the list keeps whatever the last
                // successful response left in it, and the counter is unchanged.
                Log.e(TAG, "Error getCount" + error.toString());

            }
        });
        // All eight requests in this class use this same SKVolley policy with the same arguments,
        // so changing it here alone makes this request behave differently from the others.
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        // Enqueuing starts the request; the callbacks above run later on the main thread.
        queue.add(stringRequest);
    }
    /**
     * Fetches all company registrations into ArrayListTotalCompFreeOrPaid and totalRegComp.
     */
    private void GetTotalCompFreeOrPaid() {
        // Same query shape as the other company requests; only the endpoint path differs.
        String url = "https://portal.example/api/GetTotalCompFreeOrPaidByCareerCenterId?CareerCenterId="+CareerCenterId;
        String url1 = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompFree url: " + url1);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url1, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Clears the list that totalRegComp's handler opens, so a tap between this clear
                // and the end of the loop sees only the rows added so far.
                ArrayListTotalCompFreeOrPaid.clear();
                Log.e(TAG, "GetTodaysCompTotalOut " + response);
                JSONArray mArray = null;
                // Same "null"-body guard as every other callback in this class.
                if (!response.equals("null")) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The loop condition re-checks mArray every pass, which is what guards against
                    // a failed parse.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {

                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());

                            ReportlistPojo reportlistPojo = new ReportlistPojo();

                            // Same key mapping as the other company requests, so ReportDetails
                            // gets company rows in the same shape from any company counter.
                            reportlistPojo.setName(jsonObject.getString("CompanyName"));
                            reportlistPojo.setMobileNo(jsonObject.getString("CompanyMobileNo"));
                            reportlistPojo.setArea(jsonObject.getString("AreaName"));
                            reportlistPojo.setDate(jsonObject.getString("Date"));
                            reportlistPojo.setStatus(jsonObject.getString("Status"));

                            ArrayListTotalCompFreeOrPaid.add(reportlistPojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // With N parsable rows totalRegComp ends at N; with zero rows it is left
                        // untouched.
                        String tot = String.valueOf(ArrayListTotalCompFreeOrPaid.size());
                        totalRegComp.setText(tot);


                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors leave totalRegComp and its list as they were.
                Log.e(TAG, "Error getCount" + error.toString());

            }
        });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }

    /**
     * Fetches paid company registrations into ArrayListTotalCompPaid and paidRegComp.
     */
    private void GetTotalCompPaid() {
        // Paid-company endpoint, called with the same CareerCenterId as the other seven.
        String url = "https://portal.example/api/GetTotalCompPaidByCareerCenterId?CareerCenterId="+CareerCenterId;
        String url1 = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompPaid url: " + url1);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url1, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Only this callback writes ArrayListTotalCompPaid, so its contents always come
                // from the latest successful response of this request.
                ArrayListTotalCompPaid.clear();
                Log.e(TAG, "GetTodaysCompPaidOut " + response);
                JSONArray mArray = null;
                if (!response.equals("null")) {
                    try {
                        // An unparsable body is printed and ignored; no toast or counter change
                        // follows.
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {

                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());

                            ReportlistPojo reportlistPojo = new ReportlistPojo();

                            // A company row needs all five keys present to be kept.
                            reportlistPojo.setName(jsonObject.getString("CompanyName"));
                            reportlistPojo.setMobileNo(jsonObject.getString("CompanyMobileNo"));
                            reportlistPojo.setArea(jsonObject.getString("AreaName"));
                            reportlistPojo.setDate(jsonObject.getString("Date"));
                            reportlistPojo.setStatus(jsonObject.getString("Status"));

                            ArrayListTotalCompPaid.add(reportlistPojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // setText receives the decimal string of the size, e.g. "4" after four
                        // good rows.
                        String tot = String.valueOf(ArrayListTotalCompPaid.size());
                        paidRegComp.setText(tot);


                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure is logged only; paidRegComp keeps its earlier text.
                Log.e(TAG, "Error getCount" + error.toString());

            }
        });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }

    /**
     * Fetches free company registrations into ArrayListTotalCompFree and freeRegComp.
     */
    private void GetTotalCompFree() {
        // Free-company endpoint; the id is concatenated as an int, so no other encoding is needed.
        String url = "https://portal.example/api/GetTotalCompFreeByCareerCenterId?CareerCenterId="+CareerCenterId;
        String url1 = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompFree url: " + url1);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url1, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Cleared here, before parsing, so a "null" body or parse failure still leaves the
                // list empty afterwards.
                ArrayListTotalCompFree.clear();
                Log.e(TAG, "GetTodaysCompFreeOut " + response);
                JSONArray mArray = null;
                if (!response.equals("null")) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Iterates by index over the parsed array; the length is re-read on each pass.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {

                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());

                            ReportlistPojo reportlistPojo = new ReportlistPojo();

                            // Same company key mapping as the other company requests.
                            reportlistPojo.setName(jsonObject.getString("CompanyName"));
                            reportlistPojo.setMobileNo(jsonObject.getString("CompanyMobileNo"));
                            reportlistPojo.setArea(jsonObject.getString("AreaName"));
                            reportlistPojo.setDate(jsonObject.getString("Date"));
                            reportlistPojo.setStatus(jsonObject.getString("Status"));

                            ArrayListTotalCompFree.add(reportlistPojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Counter update happens inside the loop, so an empty array leaves
                        // freeRegComp at its layout text.
                        String tot = String.valueOf(ArrayListTotalCompFree.size());
                        freeRegComp.setText(tot);


                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only logged; no retry beyond what the shared retry policy provides.
                Log.e(TAG, "Error getCount" + error.toString());

            }
        });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }

    /**
     * Fetches candidate paid-plan rows into ArrayListTotalCandPaidPlan and totalPlanRechCan.
     */
    private void GetTotalCandPaidPlan() {
        // Candidate paid-plan endpoint, with the same query parameter as the others.
        String url = "https://portal.example/api/GetTotalCandPaidPlanByCareerCenterId?CareerCenterId="+CareerCenterId;
        String url1 = url.replaceAll(" ", "%20");
        Log.e(TAG, " TodaysCandPaidPlan url: " + url1);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url1, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Only this callback writes ArrayListTotalCandPaidPlan, the list behind
                // totalPlanRechCan.
                ArrayListTotalCandPaidPlan.clear();
                Log.e(TAG, "TodaysCandPaidPlanOut " + response);
                JSONArray mArray = null;
                // The "null" body check compares the whole response text exactly; a body with
                // surrounding whitespace would go on to the parser.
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

                            ReportlistPojo reportlistPojo = new ReportlistPojo();

                            // Candidate rows take the name from CandidateFirstName and the area
                            // from the key "Name", unlike company rows, which use CompanyName and
                            // AreaName.
                            reportlistPojo.setName(jsonObject.getString("CandidateFirstName"));
                            reportlistPojo.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            reportlistPojo.setArea(jsonObject.getString("Name"));
                            reportlistPojo.setDate(jsonObject.getString("Date"));
                            // Date and Status use the same keys in candidate and company rows.
                            reportlistPojo.setStatus(jsonObject.getString("Status"));

                            ArrayListTotalCandPaidPlan.add(reportlistPojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Updated after each element, so with N parsable rows totalPlanRechCan
                        // ends at N.
                        String tot = String.valueOf(ArrayListTotalCandPaidPlan.size());
                        totalPlanRechCan.setText(tot);


                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Error is logged only; the counter and list are unchanged.
                Log.e(TAG, "Error getCount" + error.toString());

            }
        });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }


    /**
     * Fetches all candidate registrations, free or paid, into ArrayListTotalCandFreeOrPaid and
     * totalRegCan.
     */
    private void GetTotalCandFreeOrPaid() {
        // Endpoint for the combined free-or-paid candidate total shown in totalRegCan.
        String url = "https://portal.example/api/GetTotalCandFreeOrPaidByCareerCenterId?CareerCenterId="+CareerCenterId;
        String url1 = url.replaceAll(" ", "%20");
        Log.e(TAG, " TodaysCandFreeOrPaid url: " + url1);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url1, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Cleared first so repeated responses never append duplicates onto earlier rows.
                ArrayListTotalCandFreeOrPaid.clear();
                Log.e(TAG, "TodaysCandFreeOrPaidOut " + response);
                JSONArray mArray = null;
                if (!response.equals("null")) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Skipped entirely when parsing failed or the array is empty.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {

                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());

                            ReportlistPojo reportlistPojo = new ReportlistPojo();

                            // Same candidate key mapping as the other candidate requests.
                            reportlistPojo.setName(jsonObject.getString("CandidateFirstName"));
                            reportlistPojo.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            reportlistPojo.setArea(jsonObject.getString("Name"));
                            reportlistPojo.setDate(jsonObject.getString("Date"));
                            reportlistPojo.setStatus(jsonObject.getString("Status"));

                            ArrayListTotalCandFreeOrPaid.add(reportlistPojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Size after each added row, so a skipped row does not raise the count.
                        String tot = String.valueOf(ArrayListTotalCandFreeOrPaid.size());
                        totalRegCan.setText(tot);


                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only logged; totalRegCan keeps its last value.
                Log.e(TAG, "Error getCount" + error.toString());

            }
        });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }

    /**
     * Fetches free candidate registrations into ArrayListTotalCandFree and freeRegCan. It is the
     * only request that shows and hides progressBarLayout.
     */
    private void GetTotalCandFree() {
        String url = "https://portal.example/api/GetTotalCandFreeByCareerCenterId?CareerCenterId="+CareerCenterId;
        String url1 = url.replaceAll(" ", "%20");
        // The overlay is shown here, not in onCreateView. Moving this call out of
        // GetTotalCandFree would leave the overlay tied to no request.
        progressBarLayout.setVisibility(View.VISIBLE);
        Log.e(TAG, " GetTodaysCandFree url: " + url1);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url1, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hidden on success before parsing, so the overlay goes away as soon as this one
                // response arrives, whatever the other seven requests are doing.
                progressBarLayout.setVisibility(View.GONE);
                // Cleared after hiding the overlay; both happen even when the body is "null" or
                // unparsable.
                ArrayListTotalCandFree.clear();
                Log.e(TAG, "GetTodaysCandFreeOut " + response);
                JSONArray mArray = null;
                if (!response.equals("null")) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // An empty array hides the overlay but leaves freeRegCan at its layout text.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {

                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());

                            ReportlistPojo reportlistPojo = new ReportlistPojo();

                            // Same candidate key mapping as the other candidate requests.
                            reportlistPojo.setName(jsonObject.getString("CandidateFirstName"));
                            reportlistPojo.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            reportlistPojo.setArea(jsonObject.getString("Name"));
                            reportlistPojo.setDate(jsonObject.getString("Date"));
                            reportlistPojo.setStatus(jsonObject.getString("Status"));

                            ArrayListTotalCandFree.add(reportlistPojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Counter follows the list size, so a row missing a key lowers the final
                        // count by one.
                        String tot = String.valueOf(ArrayListTotalCandFree.size());
                        freeRegCan.setText(tot);


                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The overlay is also hidden on error; without this line a failed request would
                // leave it visible with nothing to hide it.
                progressBarLayout.setVisibility(View.GONE);
                Log.e(TAG, "Error getCount" + error.toString());

            }
        });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }

    /**
     * Fetches paid candidate registrations into ArrayListTotalCandPaid and paidRegCan.
     */
    private void GetTotalCandPaid() {
        // Paid-candidate endpoint using the same CareerCenterId as the rest.
        String url = "https://portal.example/api/GetTotalCandPaidByCareerCenterId?CareerCenterId="+CareerCenterId;
        String url1 = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCandPaid url: " + url1);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url1, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Only this callback writes ArrayListTotalCandPaid, the list behind paidRegCan.
                ArrayListTotalCandPaid.clear();
                Log.e(TAG, "GetTodaysCandPaidOut " + response);
                JSONArray mArray = null;
                if (!response.equals("null")) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs once per array element, while mArray is non-null.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {

                        try {
                            JSONObject jsonObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + jsonObject.toString());

                            ReportlistPojo reportlistPojo = new ReportlistPojo();

                            // Same candidate key mapping as the other candidate requests.
                            reportlistPojo.setName(jsonObject.getString("CandidateFirstName"));
                            reportlistPojo.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            reportlistPojo.setArea(jsonObject.getString("Name"));
                            reportlistPojo.setDate(jsonObject.getString("Date"));
                            reportlistPojo.setStatus(jsonObject.getString("Status"));

                            ArrayListTotalCandPaid.add(reportlistPojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // paidRegCan shows the number of rows kept so far, e.g. "2" after two good
                        // rows and one bad one.
                        String tot = String.valueOf(ArrayListTotalCandPaid.size());
                        paidRegCan.setText(tot);


                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Error is only logged; paidRegCan and its list keep their earlier state.
                Log.e(TAG, "Error getCount" + error.toString());

            }
        });
        // Same retry policy as the other seven requests.
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }
}
