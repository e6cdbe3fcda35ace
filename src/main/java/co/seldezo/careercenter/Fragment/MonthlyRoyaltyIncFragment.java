/*
 * Shows a career center's monthly royalty figures for candidates and companies, and lets the user
 * open the records behind each total. When the view is created it reads the center id from shared
 * preferences and queues three Volley GET requests on one queue. One request fills the candidate
 * record list, one fills the company record list, and one returns the two totals shown in the text
 * views. Responses arrive later on the main thread in no fixed order, and each callback writes
 * only its own list or views. Tapping a total starts the details activity with the matching list,
 * or shows a toast while that list is empty.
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

public class MonthlyRoyaltyIncFragment extends Fragment {
    private Context context;
    RequestQueue queue;
    DBHelper helper;
    View view;
    RelativeLayout progressBarLayout;
    /**
     * Stays 0 until onCreateView reads the stored id; if the preference has no "id" key, getInt
     * returns the default 0 and every request is sent with CareerCenterId=0.
     */
    int CareerCenterId=0;
    CardView noJobsFound;
    String TAG = "MonthlyRegFragment";
    /**
     * The count response writes into MonthlyRoyaltyTotalCan and MonthlyRoyaltyTotalComp, and those
     * same two views are the tap targets that open the detail lists.
     */
    TextView MonthlyRoyaltyTotalCan,MonthlyRoyaltyOwnCenterCan,MonthlyRoyaltyAnotherCenterCan,MonthlyRoyaltyTotalComp,MonthlyRoyaltyOwnCenterComp,MonthlyRoyaltyAnotherCenterComp;
    /**
     * Filled by the candidate request's callback and read by the candidate total's click handler;
     * it starts empty and stays empty until that response has been parsed.
     */
    ArrayList<ReportlistPojo> ArrayListMonthlyRoyaltyTotalCan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListMonthlyRoyaltyOwnCenterCan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListMonthlyRoyaltyAnotherCenterCan = new ArrayList<>();
    /**
     * Filled by the company request's callback and handed to the details activity when the company
     * total is tapped.
     */
    ArrayList<ReportlistPojo> ArrayListMonthlyRoyaltyTotalComp = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListMonthlyRoyaltyOwnCenterComp = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListMonthlyRoyaltyAnotherCenterComp = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the view and the framework
        // attaches it to the container itself.
        View view = inflater.inflate(R.layout.monthly_royalty_inc_fragment, container, false);
        progressBarLayout = view.findViewById(R.id.progressBarLayout);
        // A new request queue is created each time the view is created, with the activity as
        // context; all three requests below go through it.
        queue = Volley.newRequestQueue(getActivity());

        // Reads the id saved in the private preferences file careercentre; getContext() is
        // non-null here because onCreateView runs while the fragment is attached.
        SharedPreferences pref = getContext().getSharedPreferences("careercentre", Context.MODE_PRIVATE);
        CareerCenterId=pref.getInt("id", 0);

        // Looked up before the requests are queued so that the fields are set by the time the
        // count callback writes into them.
        MonthlyRoyaltyTotalCan=view.findViewById(R.id.MonthlyRoyaltyTotalCan);
        MonthlyRoyaltyOwnCenterCan=view.findViewById(R.id.MonthlyRoyaltyOwnCenterCan);
        MonthlyRoyaltyAnotherCenterCan=view.findViewById(R.id.MonthlyRoyaltyAnotherCenterCan);
        MonthlyRoyaltyTotalComp=view.findViewById(R.id.MonthlyRoyaltyTotalComp);
        MonthlyRoyaltyOwnCenterComp=view.findViewById(R.id.MonthlyRoyaltyOwnCenterComp);
        MonthlyRoyaltyAnotherCenterComp=view.findViewById(R.id.MonthlyRoyaltyAnotherCenterComp);
        // The three requests run concurrently and their callbacks may come back in any order,
        // which does not matter here because each writes to different fields.
        MonthlyRoyaltyTotalCa();
        MonthlyRoyaltyTotalCo();
        GetRoyaltyCount();
        MonthlyRoyaltyTotalCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is empty until the candidate response has been parsed, so a tap before
                // then, or after an empty or "null" response, shows the toast instead.
                if (ArrayListMonthlyRoyaltyTotalCan.size()>0){
                    Intent intent = new Intent(getActivity(),ReportDetailsRoyalty.class);
                    // Passes the list as parcelables under the key Report_list, so ReportlistPojo
                    // has to be Parcelable and the details activity has to read that same key.
                    intent.putParcelableArrayListExtra("Report_list", ArrayListMonthlyRoyaltyTotalCan);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(getActivity(),"No data found",Toast.LENGTH_SHORT).show();
                }
            }
        });
        MonthlyRoyaltyTotalComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the candidate total, but using the company list that
                // MonthlyRoyaltyTotalCo fills.
                if (ArrayListMonthlyRoyaltyTotalComp.size()>0){
                    Intent intent = new Intent(getActivity(),ReportDetailsRoyalty.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListMonthlyRoyaltyTotalComp);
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
     * Fetches the monthly totals for the center and writes them into the two total views. It is
     * the only request here that shows the progress overlay, and both its success and error
     * callbacks hide it again, so the overlay tracks this request alone.
     */
    private void GetRoyaltyCount() {
        String url = "https://portal.example/api/GetTodaysCountByCareerCenterId?CareerCenterId="+CareerCenterId;
        // Percent-encodes spaces; replaceAll reads its first argument as a regular expression,
        // here a single space character.
        url =  url.replaceAll(" ", "%20");
        progressBarLayout.setVisibility(View.VISIBLE);
        Log.e(TAG, " MonthlyRoyaltyTotalCo url: " +url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hidden first so the overlay goes away even when the body is "null" or
                        // fails to parse.
                        progressBarLayout.setVisibility(View.GONE);
                        JSONArray mArray = null;
                        Log.e(TAG, "MonthlyRoyaltyTotalCo " + response);
                        // A body that is the literal text null is skipped entirely, and the views
                        // keep their current text.
                        if (!response.equals("null")) {

                            try {
                                // If the body is not a JSON array, the exception is printed and
                                // mArray stays null, so the loop below runs zero times.
                                mArray = new JSONArray(response);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Each element overwrites the views, so with several elements the last
                            // usable value wins: for two elements whose candidate totals are "4"
                            // and "9", the view ends showing 9.
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                try {
                                    JSONObject mObject = mArray.getJSONObject(i);

                                    Log.e(TAG, "output2" + mObject.toString());
                                    // getString throws when a key is missing, which skips this
                                    // element. It turns a JSON null into the text "null", which
                                    // the checks below ignore so the view keeps its previous text.
                                    String TotalMonthlyCandRoyalty = mObject.getString("CandRoyaltyMonthlyTotal");
                                    String TotalMonthlyCompRoyalty = mObject.getString("CompRoyaltyMonthlyTotal");

                                    if (!TotalMonthlyCandRoyalty.equals("null")) {
                                        MonthlyRoyaltyTotalCan.setText(TotalMonthlyCandRoyalty);
                                    }
                                    if (!TotalMonthlyCompRoyalty.equals("null")) {
                                        MonthlyRoyaltyTotalComp.setText(TotalMonthlyCompRoyalty);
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
                        // On a network or server error only the overlay is hidden; the totals keep
                        // whatever text they already had.
                        progressBarLayout.setVisibility(View.GONE);
                        Log.e(TAG, "Error getCount" + error.toString());
                    }
                });
        // Retry settings come from SKVolley.getRetryPolicy with arguments 60 and 1; the queue then
        // performs the request on its own worker threads.
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }

    /**
     * Fetches the company records behind the monthly company total and turns each JSON object into
     * a ReportlistPojo. It touches neither the progress overlay nor any view; the list is read
     * only when the company total is tapped.
     */
    private void MonthlyRoyaltyTotalCo() {
        String url = "https://portal.example/api/GetByMonthlyCompRoyaltyByCareerCenterId?CareerCenterId="+CareerCenterId;
        url =  url.replaceAll(" ", "%20");

        Log.e(TAG, " MonthlyRoyaltyTotalCo url: " +url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONArray mArray = null;
                        // Cleared before parsing so that a response arriving after the view is
                        // created again replaces the old records instead of appending to them;
                        // after a "null" or unparsable body the list ends empty.
                        ArrayListMonthlyRoyaltyTotalComp.clear();
                        Log.e(TAG, "MonthlyRoyaltyTotalCo " + response);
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
                                    // CompanyName becomes the name, CompanyMobileNo the mobile
                                    // number and Name the area. A missing key throws before add,
                                    // so a partly filled record is never added and the loop moves
                                    // on to the next element.
                                    reportlistPojo.setName(mObject.getString("CompanyName"));
                                    reportlistPojo.setMobileNo(mObject.getString("CompanyMobileNo"));
                                    reportlistPojo.setArea(mObject.getString("Name"));
                                    reportlistPojo.setDate(mObject.getString("Date"));
                                    reportlistPojo.setStatus(mObject.getString("Status"));
                                    reportlistPojo.setRoyalty(mObject.getString("Royalty"));
                                    ArrayListMonthlyRoyaltyTotalComp.add(reportlistPojo);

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
                        // Errors are only logged and the list is left as it was, which on a first
                        // load means empty, so a tap shows the toast.
                        Log.e(TAG, "Error getCount" + error.toString());
                    }
                });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }
    /**
     * Same flow as MonthlyRoyaltyTotalCo, but for candidate records, filling
     * ArrayListMonthlyRoyaltyTotalCan.
     */
    private void MonthlyRoyaltyTotalCa() {
        String url = "https://portal.example/api/GetByMonthlyCandRoyaltyByCareerCenterId?CareerCenterId="+CareerCenterId;
        url =  url.replaceAll(" ", "%20");

        Log.e(TAG, " MonthlyRoyaltyTotalCa url: " +url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONArray mArray = null;
                        ArrayListMonthlyRoyaltyTotalCan.clear();
                        Log.e(TAG, "MonthlyRoyaltyTotalCa " + response);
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
                                    // Candidate records use CandidateFirstName as the name and
                                    // CandidateMobileNo as the mobile number; Name, Date, Status
                                    // and Royalty map the same way as for companies.
                                    reportlistPojo.setName(mObject.getString("CandidateFirstName"));
                                    reportlistPojo.setMobileNo(mObject.getString("CandidateMobileNo"));
                                    reportlistPojo.setArea(mObject.getString("Name"));
                                    reportlistPojo.setDate(mObject.getString("Date"));
                                    reportlistPojo.setStatus(mObject.getString("Status"));
                                    reportlistPojo.setRoyalty(mObject.getString("Royalty"));
                                    ArrayListMonthlyRoyaltyTotalCan.add(reportlistPojo);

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
                        // Only logged; the candidate list keeps its earlier contents and the
                        // candidate total view is not changed.
                        Log.e(TAG, "Error getCount" + error.toString());
                    }
                });

        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }

}
