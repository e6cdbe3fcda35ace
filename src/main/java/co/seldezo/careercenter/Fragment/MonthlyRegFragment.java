/*
 * Shows a monthly registration dashboard for one career centre, with eight counts: candidates and
 * companies, each split into free, paid, free-or-paid and paid-plan groups. When the view is
 * created, the fragment reads the centre id from shared preferences. It then queues eight
 * independent GET requests on one Volley queue, and each request fills its own list of
 * ReportlistPojo rows and writes that list's size into its own TextView. Tapping one of those
 * TextViews opens ReportDetails with the matching list, so the lists are the state shared between
 * the response callbacks and the click handlers. A tap before its response has arrived, or after
 * an empty or failed response, finds an empty list and only shows a toast.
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

public class MonthlyRegFragment extends Fragment {
    private Context context;
    /**
     * Eight count labels. Each one is written only by its own request callback and opens the
     * detail screen for its matching list when clicked.
     */
    TextView freeRegCan, paidRegCan, totalPlanRechCan, totalRegCan, freeRegComp, paidRegComp, totalPlanRechComp, totalRegComp;
    /**
     * Created once per onCreateView call. Every request in this fragment is added to this queue.
     */
    RequestQueue queue;
    DBHelper helper;
    String TAG = "MonthlyRegFragment";
    /**
     * Centre id sent as the CareerCenterId query parameter on every request. It stays 0 when the
     * preference is missing, and the requests are still sent with 0.
     */
    int CareerCenterId=0;
    /**
     * Candidate lists, one per report type. Each is cleared and refilled by its response callback
     * and handed to ReportDetails by its click handler, so a list only ever holds rows from its
     * latest response.
     */
    ArrayList<ReportlistPojo> ArrayListMonthlyCandFree=new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListMonthlyCandPaid=new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListMonthlyCandFreeOrPaid=new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListMonthlyCandPaidPlan=new ArrayList<>();

    /**
     * Company lists, paired with the company labels in the same way the candidate lists are paired
     * with the candidate labels.
     */
    ArrayList<ReportlistPojo> ArrayListMonthlyCompFree=new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListMonthlyCompPaid=new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListMonthlyCompFreeOrPaid=new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListMonthlyCompPaidPlan=new ArrayList<>();
    /**
     * Overlay that is visible while the free-candidate request is pending. None of the other seven
     * requests change its visibility.
     */
    RelativeLayout progressBarLayout;
    View view;
    CardView noJobsFound;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All view lookups below use this local view, and it is the one returned to the framework
        // at the end of the method.
        View view = inflater.inflate(R.layout.monthly_reg_fragment, container,false);
        progressBarLayout=view.findViewById(R.id.progressBarLayout);
        // The queue and the label lookups must come before the Get calls below. Those calls
        // enqueue requests through queue, and their callbacks write into these labels.
        queue = Volley.newRequestQueue(getActivity());
        helper=new DBHelper(getActivity());

        totalRegCan=view.findViewById(R.id.totalRegCan);
        freeRegCan=view.findViewById(R.id.freeRegCan);
        paidRegCan=view.findViewById(R.id.paidRegCan);
        totalPlanRechCan=view.findViewById(R.id.totalPlanRechCan);

        totalRegComp=view.findViewById(R.id.totalRegComp);
        freeRegComp=view.findViewById(R.id.freeRegComp);
        paidRegComp=view.findViewById(R.id.paidRegComp);
        totalPlanRechComp=view.findViewById(R.id.totalPlanRechComp);

        // The id is read before the requests are built because each URL concatenates
        // CareerCenterId at call time. Moving this read below the Get calls would send 0.
        SharedPreferences sharedPrefs= getContext().getSharedPreferences("careercentre", Context.MODE_PRIVATE);
        CareerCenterId=sharedPrefs.getInt("id", 0);

        // The eight requests are queued without waiting on each other, so their responses can
        // arrive in any order. That is harmless because each callback touches only its own list
        // and label. Volley delivers responses on the main thread, so no callback runs until this
        // method has returned, by which time the click listeners below are all set.
        GetMonthlyCandFree();
        GetMonthlyCandPaid();
        GetMonthlyCandFreeOrPaid();
        GetMonthlyCandPaidPlan();

        GetMonthlyCompFree();
        GetMonthlyCompPaid();
        GetMonthlyCompFreeOrPaid();
        GetMonthlyCompPaidPlan();
        // Each handler reads its list at tap time rather than keeping a copy, so a tap made after
        // the response sees the loaded rows. A non-empty list is passed to ReportDetails under the
        // Report_list key. An empty one, whether not loaded yet, empty in the response or
        // unparseable, only shows a toast.
        totalRegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Total candidate registrations use the free-or-paid list, not the sum of the free
                // and paid lists.
                if(ArrayListMonthlyCandFreeOrPaid.size()>0){
                    Intent intent=new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListMonthlyCandFreeOrPaid);
                    startActivity(intent);
                }else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Free candidate registrations follow the same check-then-open pattern with
        // ArrayListMonthlyCandFree.
        freeRegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ArrayListMonthlyCandFree.size()>0){
                    Intent intent=new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListMonthlyCandFree);
                    startActivity(intent);
                }else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Paid candidate registrations, backed by ArrayListMonthlyCandPaid.
        paidRegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ArrayListMonthlyCandPaid.size()>0){
                    Intent intent=new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListMonthlyCandPaid);
                    startActivity(intent);
                }else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Candidate paid-plan rows, backed by ArrayListMonthlyCandPaidPlan.
        totalPlanRechCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ArrayListMonthlyCandPaidPlan.size()>0){
                    Intent intent=new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListMonthlyCandPaidPlan);
                    startActivity(intent);
                }else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The company total likewise comes from its own free-or-paid list rather than from adding
        // the free and paid lists.
        totalRegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ArrayListMonthlyCompFreeOrPaid.size()>0){
                    Intent intent=new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListMonthlyCompFreeOrPaid);
                    startActivity(intent);
                }else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Free company registrations, backed by ArrayListMonthlyCompFree.
        freeRegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ArrayListMonthlyCompFree.size()>0){
                    Intent intent=new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListMonthlyCompFree);
                    startActivity(intent);
                }else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Paid company registrations, backed by ArrayListMonthlyCompPaid.
        paidRegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ArrayListMonthlyCompPaid.size()>0){
                    Intent intent=new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListMonthlyCompPaid);
                    startActivity(intent);
                }else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Company paid-plan rows, backed by ArrayListMonthlyCompPaidPlan.
        totalPlanRechComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ArrayListMonthlyCompPaidPlan.size()>0){
                    Intent intent=new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListMonthlyCompPaidPlan);
                    startActivity(intent);
                }else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The layout is returned with every label and listener attached, while the eight requests
        // keep running in the queue.
        return view;
    }

    /**
     * Loads the company paid-plan rows into ArrayListMonthlyCompPaidPlan and shows their count on
     * totalPlanRechComp.
     */
    private void GetMonthlyCompPaidPlan() {
        // The URL is built from the centre id, and any space is turned into %20 before the request
        // is created.
        String url = ("https://careers-portal.example/api/GetMonthlyCompPaidPlanByCareerCenterId?CareerCenterId="+CareerCenterId).replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompPaid url: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String output) {
                        // Clearing first means a repeated response replaces the rows instead of
                        // appending to them. The list is cleared even if the body then fails to
                        // parse.
                        ArrayListMonthlyCompPaidPlan.clear();
                        JSONArray mArray = null;
                        Log.e(TAG, "GetTodaysCompPaidOut "+output);
                        // A literal null body skips parsing entirely. The list stays empty and the
                        // label keeps its earlier text, because the label is only written inside
                        // the loop.
                        if(!output.equals("null")){
                            try {
                                // A body that is not a JSON array leaves mArray null, so the loop
                                // guard runs no iterations.
                                mArray = new JSONArray(output);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // An empty array also runs no iterations, so the label is left as it
                            // was instead of showing 0.
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                JSONObject jResults = null;
                                try {
                                    jResults = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jResults.toString());
                                    ReportlistPojo pojo = new ReportlistPojo();
                                    // Company rows take name, mobile, area, date and status from
                                    // CompanyName, CompanyMobileNo, AreaName, Date and Status. A
                                    // missing key throws before add, so only that element is
                                    // dropped and the others are kept.
                                    pojo.setName(jResults.getString("CompanyName"));
                                    pojo.setMobileNo(jResults.getString("CompanyMobileNo"));
                                    pojo.setArea(jResults.getString("AreaName"));
                                    pojo.setDate(jResults.getString("Date"));
                                    pojo.setStatus(jResults.getString("Status"));
                                    ArrayListMonthlyCompPaidPlan.add(pojo);


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // The count is rewritten after every element, including dropped
                                // ones. For example, three elements where the second lacks Status
                                // produce the texts 1, 1 and 2, ending at the list size.
                                String count=String.valueOf(ArrayListMonthlyCompPaidPlan.size());
                                totalPlanRechComp.setText(count);
                            }

                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or server error only a log line is written. The list and
                        // the label keep what they held before.
                        Log.e(TAG, "Error getCount"+error.toString());
                    }
                });
        // The retry policy from SKVolley is attached before the request is handed to the queue.
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60,1));
        queue.add(stringRequest);
    }

    /**
     * Loads all company registrations, free or paid, into ArrayListMonthlyCompFreeOrPaid and shows
     * their count on totalRegComp.
     */
    private void GetMonthlyCompFreeOrPaid() {
        // Same URL scheme with the FreeOrPaid endpoint, so this list is loaded separately rather
        // than derived from the free and paid lists.
        String url = ("https://careers-portal.example/api/GetMonthlyCompFreeOrPaidByCareerCenterId?CareerCenterId="+CareerCenterId).replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompFree url: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String output) {
                        // Emptied on every response, so a later response with no rows leaves the
                        // total list empty.
                        ArrayListMonthlyCompFreeOrPaid.clear();
                        JSONArray mArray = null;
                        Log.e(TAG, "GetTodaysCompTotalOut "+output);
                        // The null body is compared as the four-character text null, not as a Java
                        // null reference.
                        if(!output.equals("null")){
                            try {
                                mArray = new JSONArray(output);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Each array element is handled in its own try block, so one bad
                            // element does not stop the rest.
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                JSONObject jResults = null;
                                try {
                                    jResults = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jResults.toString());
                                    ReportlistPojo pojo = new ReportlistPojo();
                                    // Uses the same company field keys as the paid-plan request,
                                    // so both lists hold the same kind of rows.
                                    pojo.setName(jResults.getString("CompanyName"));
                                    pojo.setMobileNo(jResults.getString("CompanyMobileNo"));
                                    pojo.setArea(jResults.getString("AreaName"));
                                    pojo.setDate(jResults.getString("Date"));
                                    pojo.setStatus(jResults.getString("Status"));
                                    ArrayListMonthlyCompFreeOrPaid.add(pojo);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The final text equals the number of elements that parsed, not
                                // the array length, whenever some element lacked a key.
                                String count=String.valueOf(ArrayListMonthlyCompFreeOrPaid.size());
                                totalRegComp.setText(count);
                            }

                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only logged, so a tap on the total label after an error
                        // shows the toast.
                        Log.e(TAG, "Error getCount"+error.toString());
                    }
                });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60,1));
        // Queued here and processed asynchronously. The method returns before any response
        // arrives.
        queue.add(stringRequest);
    }

    /**
     * Loads paid company registrations into ArrayListMonthlyCompPaid and shows their count on
     * paidRegComp.
     */
    private void GetMonthlyCompPaid() {
        // Paid-company endpoint, with the same centre id parameter.
        String url = ("https://careers-portal.example/api/GetMonthlyCompPaidByCareerCenterId?CareerCenterId="+CareerCenterId).replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompPaid url: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String output) {
                        // Cleared before parsing, so rows from an earlier response are never mixed
                        // with new ones.
                        ArrayListMonthlyCompPaid.clear();
                        JSONArray mArray = null;
                        Log.e(TAG, "GetTodaysCompPaidOut "+output);
                        // When the body is the text null, the paid label keeps its previous value.
                        if(!output.equals("null")){
                            try {
                                mArray = new JSONArray(output);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The mArray null check in the loop condition protects against the
                            // parse failure above.
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                JSONObject jResults = null;
                                try {
                                    jResults = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jResults.toString());
                                    ReportlistPojo pojo = new ReportlistPojo();
                                    // A JSONException from any of these five reads skips the add
                                    // below for this element.
                                    pojo.setName(jResults.getString("CompanyName"));
                                    pojo.setMobileNo(jResults.getString("CompanyMobileNo"));
                                    pojo.setArea(jResults.getString("AreaName"));
                                    pojo.setDate(jResults.getString("Date"));
                                    pojo.setStatus(jResults.getString("Status"));
                                    ArrayListMonthlyCompPaid.add(pojo);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // The label is set after each element, so during parsing it
                                // briefly shows partial counts.
                                String count=String.valueOf(ArrayListMonthlyCompPaid.size());
                                paidRegComp.setText(count);
                            }

                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors leave ArrayListMonthlyCompPaid unchanged from its last state.
                        Log.e(TAG, "Error getCount"+error.toString());
                    }
                });
        // The retry policy is set before the request enters the queue.
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60,1));
        queue.add(stringRequest);
    }

    /**
     * Loads free company registrations into ArrayListMonthlyCompFree and shows their count on
     * freeRegComp.
     */
    private void GetMonthlyCompFree() {
        // Free-company endpoint, with the same centre id parameter.
        String url = ("https://careers-portal.example/api/GetMonthlyCompFreeByCareerCenterId?CareerCenterId="+CareerCenterId).replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompFree url: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String output) {
                        // Emptied first, so the free-company click handler sees only rows from
                        // this response.
                        ArrayListMonthlyCompFree.clear();
                        JSONArray mArray = null;
                        Log.e(TAG, "GetTodaysCompFreeOut "+output);
                        // A null body skips both parsing and the label update.
                        if(!output.equals("null")){
                            try {
                                mArray = new JSONArray(output);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Runs once per array element, and the loop condition also stops it
                            // when parsing failed.
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                JSONObject jResults = null;
                                try {
                                    jResults = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jResults.toString());
                                    ReportlistPojo pojo = new ReportlistPojo();
                                    // Company rows use the CompanyName, CompanyMobileNo and
                                    // AreaName keys.
                                    pojo.setName(jResults.getString("CompanyName"));
                                    pojo.setMobileNo(jResults.getString("CompanyMobileNo"));
                                    pojo.setArea(jResults.getString("AreaName"));
                                    pojo.setDate(jResults.getString("Date"));
                                    pojo.setStatus(jResults.getString("Status"));
                                    ArrayListMonthlyCompFree.add(pojo);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // After the last element the label matches
                                // ArrayListMonthlyCompFree.size().
                                String count=String.valueOf(ArrayListMonthlyCompFree.size());
                                freeRegComp.setText(count);
                            }

                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only logs the error. This callback does not touch the progress overlay.
                        Log.e(TAG, "Error getCount"+error.toString());
                    }
                });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60,1));
        // Enqueued alongside the other seven requests, with no ordering between them.
        queue.add(stringRequest);
    }

    /**
     * Loads candidate paid-plan rows into ArrayListMonthlyCandPaidPlan and shows their count on
     * totalPlanRechCan.
     */
    private void GetMonthlyCandPaidPlan() {
        // Candidate paid-plan endpoint, with the same centre id parameter.
        String url = ("https://careers-portal.example/api/GetMonthlyCandPaidPlanByCareerCenterId?CareerCenterId="+CareerCenterId).replaceAll(" ", "%20");
        Log.e(TAG, " TodaysCandPaidPlan url: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String output) {
                        // Cleared before parsing so that a second response replaces the rows.
                        ArrayListMonthlyCandPaidPlan.clear();
                        JSONArray mArray = null;
                        Log.e(TAG, "TodaysCandPaidPlanOut "+output);
                        // When the body is the text null, the list stays empty and
                        // totalPlanRechCan is not written.
                        if(!output.equals("null")){
                            try {
                                mArray = new JSONArray(output);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The loop does nothing when the body failed to parse or holds an
                            // empty array.
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                JSONObject jResults = null;
                                try {
                                    jResults = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jResults.toString());
                                    ReportlistPojo pojo = new ReportlistPojo();
                                    // Candidate rows take the name from CandidateFirstName, the
                                    // mobile from CandidateMobileNo and the area field from the
                                    // Name key, unlike the company rows.
                                    pojo.setName(jResults.getString("CandidateFirstName"));
                                    pojo.setMobileNo(jResults.getString("CandidateMobileNo"));
                                    pojo.setArea(jResults.getString("Name"));
                                    pojo.setDate(jResults.getString("Date"));
                                    pojo.setStatus(jResults.getString("Status"));
                                    ArrayListMonthlyCandPaidPlan.add(pojo);


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Written per element, so the final text is the number of rows
                                // actually added.
                                String count=String.valueOf(ArrayListMonthlyCandPaidPlan.size());
                                totalPlanRechCan.setText(count);
                            }

                        }


                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Error path only logs. The paid-plan list keeps its previous contents.
                        Log.e(TAG, "Error getCount"+error.toString());
                    }
                });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60,1));
        // Queued without waiting for any other request.
        queue.add(stringRequest);
    }

    /**
     * Loads all candidate registrations, free or paid, into ArrayListMonthlyCandFreeOrPaid and
     * shows their count on totalRegCan.
     */
    private void GetMonthlyCandFreeOrPaid() {
        // Candidate free-or-paid endpoint, loaded on its own rather than derived from the free and
        // paid lists.
        String url = ("https://careers-portal.example/api/GetMonthlyCandFreeOrPaidByCareerCenterId?CareerCenterId="+CareerCenterId).replaceAll(" ", "%20");
        Log.e(TAG, " TodaysCandFreeOrPaid url: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String output) {
                        // Clearing here resets the list that backs the total candidate label's
                        // click handler.
                        ArrayListMonthlyCandFreeOrPaid.clear();
                        JSONArray mArray = null;
                        Log.e(TAG, "TodaysCandFreeOrPaidOut "+output);
                        // A null body means neither the list nor totalRegCan changes after the
                        // clear.
                        if(!output.equals("null")){
                            try {
                                mArray = new JSONArray(output);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Each element is parsed independently in the loop below.
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                JSONObject jResults = null;
                                try {
                                    jResults = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jResults.toString());
                                    ReportlistPojo pojo = new ReportlistPojo();
                                    // Same candidate key mapping as the other candidate requests,
                                    // with area read from Name.
                                    pojo.setName(jResults.getString("CandidateFirstName"));
                                    pojo.setMobileNo(jResults.getString("CandidateMobileNo"));
                                    pojo.setArea(jResults.getString("Name"));
                                    pojo.setDate(jResults.getString("Date"));
                                    pojo.setStatus(jResults.getString("Status"));
                                    ArrayListMonthlyCandFreeOrPaid.add(pojo);


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // The total label ends at the size of the free-or-paid list once
                                // the loop finishes.
                                String count=String.valueOf(ArrayListMonthlyCandFreeOrPaid.size());
                                totalRegCan.setText(count);
                            }

                        }


                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only logged, and the total label keeps its earlier text.
                        Log.e(TAG, "Error getCount"+error.toString());
                    }
                });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60,1));
        // Added to the shared queue, and its response is handled independently of the others.
        queue.add(stringRequest);
    }

    /**
     * Loads free candidate registrations into ArrayListMonthlyCandFree and shows their count on
     * freeRegCan. This is the only request that drives the progress bar.
     */
    private void GetMonthlyCandFree() {
        // Free-candidate endpoint, the first request started in onCreateView.
        String url = ("https://careers-portal.example/api/GetMonthlyCandFreeByCareerCenterId?CareerCenterId="+CareerCenterId).replaceAll(" ", "%20");
        // The overlay is shown before the request is queued. Both the success callback and the
        // error callback hide it, so it is hidden again whatever the outcome, even while the other
        // seven requests may still be pending.
        progressBarLayout.setVisibility(View.VISIBLE);
        Log.e(TAG, " GetTodaysCandFree url: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String output) {
                        // Hidden first so the overlay goes away even when the body is null or
                        // fails to parse.
                        progressBarLayout.setVisibility(View.GONE);
                        // Cleared after hiding the overlay, before any parsing starts.
                        ArrayListMonthlyCandFree.clear();
                        JSONArray mArray = null;
                        Log.e(TAG, "GetTodaysCandFreeOut "+output);
                        // A null body hides the overlay but leaves freeRegCan unchanged.
                        if(!output.equals("null")){
                            try {
                                mArray = new JSONArray(output);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Loops over the parsed array, or not at all when parsing failed.
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                JSONObject jResults = null;
                                try {
                                    jResults = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jResults.toString());
                                    ReportlistPojo pojo = new ReportlistPojo();
                                    // Same candidate field mapping as the other candidate
                                    // requests.
                                    pojo.setName(jResults.getString("CandidateFirstName"));
                                    pojo.setMobileNo(jResults.getString("CandidateMobileNo"));
                                    pojo.setArea(jResults.getString("Name"));
                                    pojo.setDate(jResults.getString("Date"));
                                    pojo.setStatus(jResults.getString("Status"));
                                    ArrayListMonthlyCandFree.add(pojo);


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Rewritten per element, so the last value is the number of rows
                                // added.
                                String count=String.valueOf(ArrayListMonthlyCandFree.size());
                                freeRegCan.setText(count);
                            }

                        }


                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The overlay is hidden on error as well, so a failed request does not
                        // leave it on screen.
                        progressBarLayout.setVisibility(View.GONE);
                        Log.e(TAG, "Error getCount"+error.toString());
                    }
                });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60,1));
        // Queued with the same retry policy as the other requests.
        queue.add(stringRequest);
    }
    /**
     * Loads paid candidate registrations into ArrayListMonthlyCandPaid and shows their count on
     * paidRegCan.
     */
    private void GetMonthlyCandPaid() {
        // Paid-candidate endpoint, with the same centre id parameter.
        String url = ("https://careers-portal.example/api/GetMonthlyCandPaidByCareerCenterId?CareerCenterId="+CareerCenterId).replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCandPaid url: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String output) {
                        // Emptied before parsing, so the paid-candidate click handler never sees
                        // stale rows mixed with new ones.
                        ArrayListMonthlyCandPaid.clear();
                        JSONArray mArray = null;
                        Log.e(TAG, "GetTodaysCandPaidOut "+output);
                        // When the body is the text null, paidRegCan is not written.
                        if(!output.equals("null")){
                            try {
                                mArray = new JSONArray(output);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // No iterations when mArray is null or the array is empty.
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                JSONObject jResults = null;
                                try {
                                    jResults = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jResults.toString());
                                    ReportlistPojo pojo = new ReportlistPojo();
                                    // Candidate keys again, with the area field taken from Name.
                                    pojo.setName(jResults.getString("CandidateFirstName"));
                                    pojo.setMobileNo(jResults.getString("CandidateMobileNo"));
                                    pojo.setArea(jResults.getString("Name"));
                                    pojo.setDate(jResults.getString("Date"));
                                    pojo.setStatus(jResults.getString("Status"));
                                    ArrayListMonthlyCandPaid.add(pojo);


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // The label ends at the list size after the last element.
                                String count=String.valueOf(ArrayListMonthlyCandPaid.size());
                                paidRegCan.setText(count);
                            }

                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only logs, leaving ArrayListMonthlyCandPaid as it was.
                        Log.e(TAG, "Error getCount"+error.toString());
                    }
                });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60,1));
        // The last of the eight requests to be queued, though its response may arrive at any
        // point.
        queue.add(stringRequest);
    }
}
