/*
 * Shows a career center's CandRoyaltyAllTotal and CompRoyaltyAllTotal figures and lets the user
 * open the candidate or company records behind them. On view creation it loads the center id from
 * shared preferences and queues three Volley GET requests on a fresh queue. Two requests build
 * record lists, and the third returns the totals written into the text views. Callbacks run on the
 * main thread in whatever order the responses come back, each touching only its own list or views.
 * A tap on a total opens the details activity with that list, or shows a toast while it is still
 * empty.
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

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import co.seldezo.careercenter.Activity.ReportDetailsRoyalty;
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

public class TotalRoyaltyIncFragment extends Fragment {
    private Context context;
    RequestQueue queue;
    DBHelper helper;
    View view;
    RelativeLayout progressBarLayout;
    /**
     * Replaced in onCreateView by the stored id, or by 0 when the preference holds no "id"; that
     * value goes into every request's query string.
     */
    int CareerCenterId=0;
    CardView noJobsFound;
    String TAG = "TotalRegFragment";
    /**
     * AllRoyaltyTotalCan and AllRoyaltyTotalComp receive the totals from the count request and
     * also open their record lists when tapped.
     */
    TextView AllRoyaltyTotalCan,AllRoyaltyOwnCenterCan,AllRoyaltyAnotherCenterCan,AllRoyaltyTotalComp,AllRoyaltyOwnCenterComp,AllRoyaltyAnotherCenterComp;
    /**
     * Built by AllRoyaltyTotalCa's callback and passed on by the candidate total's click handler.
     */
    ArrayList<ReportlistPojo> ArrayListAllRoyaltyTotalCan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListAllRoyaltyOwnCenterCan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListAllRoyaltyAnotherCenterCan = new ArrayList<>();
    /**
     * Built by AllRoyaltyTotalCo's callback and passed on by the company total's click handler.
     */
    ArrayList<ReportlistPojo> ArrayListAllRoyaltyTotalComp = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListAllRoyaltyOwnCenterComp = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListAllRoyaltyAnotherCenterComp = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.total_royalty_inc_fragment, container, false);
        progressBarLayout = view.findViewById(R.id.progressBarLayout);
        // Each view creation makes its own request queue from the activity; the three requests
        // below share it.
        queue = Volley.newRequestQueue(getActivity());

        // The id comes from the private preferences file careercentre; the fragment is attached
        // during onCreateView, so getContext() returns a context here.
        SharedPreferences pref = getContext().getSharedPreferences("careercentre", Context.MODE_PRIVATE);
        CareerCenterId=pref.getInt("id", 0);

        // Found before any request is queued so the count callback has the views to write into
        // when it runs.
        AllRoyaltyTotalCan=view.findViewById(R.id.AllRoyaltyTotalCan);
        AllRoyaltyOwnCenterCan=view.findViewById(R.id.AllRoyaltyOwnCenterCan);
        AllRoyaltyAnotherCenterCan=view.findViewById(R.id.AllRoyaltyAnotherCenterCan);
        AllRoyaltyTotalComp=view.findViewById(R.id.AllRoyaltyTotalComp);
        AllRoyaltyOwnCenterComp=view.findViewById(R.id.AllRoyaltyOwnCenterComp);
        AllRoyaltyAnotherCenterComp=view.findViewById(R.id.AllRoyaltyAnotherCenterComp);
        // Queuing order does not fix response order; the results are independent because each
        // callback writes to separate fields.
        AllRoyaltyTotalCa();
        AllRoyaltyTotalCo();
        GetRoyaltyCount();
        AllRoyaltyTotalCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until the candidate response is parsed this list has no entries, so an early
                // tap, or one after an empty or "null" response, gives the toast.
                if (ArrayListAllRoyaltyTotalCan.size()>0){
                    Intent intent = new Intent(getActivity(),ReportDetailsRoyalty.class);
                    // The list goes into the intent as parcelables under Report_list, so
                    // ReportlistPojo has to be Parcelable and the details activity has to read
                    // that key.
                    intent.putParcelableArrayListExtra("Report_list", ArrayListAllRoyaltyTotalCan);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(getActivity(),"No data found",Toast.LENGTH_SHORT).show();
                }
            }
        });
        AllRoyaltyTotalComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works like the candidate total, with the list that AllRoyaltyTotalCo builds.
                if (ArrayListAllRoyaltyTotalComp.size()>0){
                    Intent intent = new Intent(getActivity(),ReportDetailsRoyalty.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListAllRoyaltyTotalComp);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(getActivity(),"No data found",Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }
    /**
     * Requests the center's totals and shows CandRoyaltyAllTotal and CompRoyaltyAllTotal in the
     * two total views. The progress overlay is made visible only here and hidden by both
     * callbacks, so it covers this request and none of the others.
     */
    private void GetRoyaltyCount() {
        String url = "https://portal.example/api/GetTodaysCountByCareerCenterId?CareerCenterId="+CareerCenterId;
        url =  url.replaceAll(" ", "%20");
        // Shown before queuing; the response or error callback hides it again.
        progressBarLayout.setVisibility(View.VISIBLE);
        Log.e(TAG, " AllRoyaltyTotalCo url: " +url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hiding comes before any parsing, so a "null" or malformed body still
                        // clears the overlay.
                        progressBarLayout.setVisibility(View.GONE);
                        JSONArray mArray = null;
                        Log.e(TAG, "AllRoyaltyTotalCo " + response);
                        // When the whole body is the text null nothing is parsed and both views
                        // keep their current text.
                        if (!response.equals("null")) {

                            try {
                                // A body that is not a JSON array leaves mArray null after the
                                // printed exception, and the null check in the loop then stops it
                                // before the first pass.
                                mArray = new JSONArray(response);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Each element sets the views again, so the last element with a usable
                            // value decides the shown text: with two elements holding company
                            // totals "12" and "3", the view shows 3.
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                try {
                                    JSONObject mObject = mArray.getJSONObject(i);

                                    Log.e(TAG, "output2" + mObject.toString());
                                    // A missing key throws and skips this element; a JSON null
                                    // arrives as the text "null", and the checks below then leave
                                    // the view unchanged.
                                    String AllTotalCandRoyalty = mObject.getString("CandRoyaltyAllTotal");
                                    String AllTotalCompRoyalty = mObject.getString("CompRoyaltyAllTotal");

                                    if (!AllTotalCandRoyalty.equals("null")) {
                                        AllRoyaltyTotalCan.setText(AllTotalCandRoyalty);
                                    }
                                    if (!AllTotalCompRoyalty.equals("null")) {
                                        AllRoyaltyTotalComp.setText(AllTotalCompRoyalty);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the overlay is hidden and the totals keep the text they
                        // already had.
                        progressBarLayout.setVisibility(View.GONE);
                        Log.e(TAG, "Error getCount" + error.toString());
                    }
                });
        // Retry behaviour comes from SKVolley.getRetryPolicy(60, 1); the queue sends the request
        // on its worker threads and delivers the result on the main thread.
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }
    /**
     * Loads the company records behind the company total into ArrayListAllRoyaltyTotalComp. No
     * view or overlay is changed here; the list is used only when the company total is tapped.
     */
    private void AllRoyaltyTotalCo() {
        String url = "https://portal.example/api/GetByTotalCompRoyaltyByCareerCenterId?CareerCenterId="+CareerCenterId;
        url =  url.replaceAll(" ", "%20");

        Log.e(TAG, " AllRoyaltyTotalCo url: " +url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONArray mArray = null;
                        // Emptied before parsing so that a later response replaces the records
                        // rather than adding to them; a "null" or unparsable body leaves it empty.
                        ArrayListAllRoyaltyTotalComp.clear();
                        Log.e(TAG, "AllRoyaltyTotalCo1 " + response);
                        if (!response.equals("null")) {

                            try {
                                mArray = new JSONArray(response);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                try {
                                    JSONObject mObject = mArray.getJSONObject(i);

                                    Log.e(TAG, "output2" + mObject.toString());

                                    ReportlistPojo reportlistPojo = new ReportlistPojo();
                                    // The name comes from CompanyName, the mobile number from
                                    // CompanyMobileNo and the area from Name. Any missing key
                                    // throws before add, so only complete records enter the list
                                    // and later elements are still read.
                                    reportlistPojo.setName(mObject.getString("CompanyName"));
                                    reportlistPojo.setMobileNo(mObject.getString("CompanyMobileNo"));
                                    reportlistPojo.setArea(mObject.getString("Name"));
                                    reportlistPojo.setDate(mObject.getString("Date"));
                                    reportlistPojo.setStatus(mObject.getString("Status"));
                                    reportlistPojo.setRoyalty(mObject.getString("Royalty"));
                                    ArrayListAllRoyaltyTotalComp.add(reportlistPojo);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error is logged only; the list stays as it was, empty on a first
                        // load, so tapping shows the toast.
                        Log.e(TAG, "Error getCount" + error.toString());
                    }
                });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }
    /**
     * Same steps as AllRoyaltyTotalCo, but for candidate records, building
     * ArrayListAllRoyaltyTotalCan.
     */
    private void AllRoyaltyTotalCa() {
        String url = "https://portal.example/api/GetByTotalCandRoyaltyByCareerCenterId?CareerCenterId="+CareerCenterId;
        url =  url.replaceAll(" ", "%20");

        Log.e(TAG, " AllRoyaltyTotalCa url: " +url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONArray mArray = null;
                        ArrayListAllRoyaltyTotalCan.clear();
                        Log.e(TAG, "AllRoyaltyTotalCa " + response);
                        if (!response.equals("null")) {

                            try {
                                mArray = new JSONArray(response);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                try {
                                    JSONObject mObject = mArray.getJSONObject(i);

                                    Log.e(TAG, "output2" + mObject.toString());

                                    ReportlistPojo reportlistPojo = new ReportlistPojo();
                                    // The name comes from CandidateFirstName and the mobile number
                                    // from CandidateMobileNo; Name, Date, Status and Royalty map
                                    // as in the company list.
                                    reportlistPojo.setName(mObject.getString("CandidateFirstName"));
                                    reportlistPojo.setMobileNo(mObject.getString("CandidateMobileNo"));
                                    reportlistPojo.setArea(mObject.getString("Name"));
                                    reportlistPojo.setDate(mObject.getString("Date"));
                                    reportlistPojo.setStatus(mObject.getString("Status"));
                                    reportlistPojo.setRoyalty(mObject.getString("Royalty"));
                                    ArrayListAllRoyaltyTotalCan.add(reportlistPojo);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only logged; the candidate list and the total view stay as they were.
                        Log.e(TAG, "Error getCount" + error.toString());
                    }
                });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }



}
