/*
 * Shows today's royalty figures for the career centre whose id is stored in the "careercentre"
 * shared preferences. onCreateView binds six TextViews and starts three GET requests on one Volley
 * queue. Two of these fill lists of candidate and company royalty rows, and one writes the totals
 * into DailyRoyaltyTotalCan and DailyRoyaltyTotalComp. Tapping either total opens
 * ReportDetailsRoyalty with the matching list, or shows a toast while that list is empty. The
 * answers can arrive in any order, and each list holds only what its latest answer left.
 */
package co.seldezo.careercenter.Fragment;

import android.content.Context;
import android.content.Intent;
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

public class DailyRoyaltyIncFragment extends Fragment {

    DBHelper helper;
    /**
     * Shown while the totals request runs and hidden when it answers either way; the two list
     * requests leave it alone, so it can disappear while they are still loading.
     */
    RelativeLayout progressBarLayout;
    RequestQueue queue;
    CardView noJobsFound;
    View view;
    private Context context;
    int CareerCenterId = 0;
    String TAG = "DailyRegFragment";
    TextView DailyRoyaltyTotalCan, DailyRoyaltyOwnCenterCan, DailyRoyaltyAnotherCenterCan, DailyRoyaltyTotalComp, DailyRoyaltyOwnCenterComp, DailyRoyaltyAnotherCenterComp;

    /**
     * Candidate royalty rows for today, replaced by each DailyRoyaltyTotalCa answer and passed on
     * when DailyRoyaltyTotalCan is tapped.
     */
    ArrayList<ReportlistPojo> ArrayListDailyRoyaltyTotalCan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListDailyRoyaltyOwnCenterCan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListDailyRoyaltyAnotherCenterCan = new ArrayList<>();
    /**
     * Company royalty rows for today, replaced by each DailyRoyaltyTotalCo answer and passed on
     * when DailyRoyaltyTotalComp is tapped.
     */
    ArrayList<ReportlistPojo> ArrayListDailyRoyaltyTotalComp = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListDailyRoyaltyOwnCenterComp = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListDailyRoyaltyAnotherCenterComp = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.daily_royalty_inc_fragment, container, false);
        progressBarLayout = view.findViewById(R.id.progressBarLayout);

        queue = Volley.newRequestQueue(getActivity());
        // 0 when no id is stored, in which case all three requests are sent with CareerCenterId=0.
        CareerCenterId = getContext().getSharedPreferences("careercentre", Context.MODE_PRIVATE).getInt("id", 0);

        DailyRoyaltyTotalCan = view.findViewById(R.id.DailyRoyaltyTotalCan);
        DailyRoyaltyOwnCenterCan = view.findViewById(R.id.DailyRoyaltyOwnCenterCan);
        DailyRoyaltyAnotherCenterCan = view.findViewById(R.id.DailyRoyaltyAnotherCenterCan);
        DailyRoyaltyTotalComp = view.findViewById(R.id.DailyRoyaltyTotalComp);
        DailyRoyaltyOwnCenterComp = view.findViewById(R.id.DailyRoyaltyOwnCenterComp);
        DailyRoyaltyAnotherCenterComp = view.findViewById(R.id.DailyRoyaltyAnotherCenterComp);


        // The three requests are queued in this order but run on Volley's network threads, so
        // their answers can arrive in any order; nothing here waits for one before starting
        // another.
        DailyRoyaltyTotalCa();
        DailyRoyaltyTotalCo();
        GetRoyaltyCount();

        DailyRoyaltyTotalCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list holds only what the latest answer left, so a tap before the candidate
                // rows have loaded, or after an empty or failed load, shows the toast instead.
                if (ArrayListDailyRoyaltyTotalCan.size() > 0) {
                    Intent intent = new Intent(getActivity(), ReportDetailsRoyalty.class);
                    // ReportlistPojo must be Parcelable for this call to compile; the rows travel
                    // under the "Report_list" key.
                    intent.putParcelableArrayListExtra("Report_list", ArrayListDailyRoyaltyTotalCan);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        DailyRoyaltyTotalComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the candidate total, applied to the company rows.
                if (ArrayListDailyRoyaltyTotalComp.size() > 0) {
                    Intent intent = new Intent(getActivity(), ReportDetailsRoyalty.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListDailyRoyaltyTotalComp);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });


        return view;
    }

    /**
     * Fetches today's totals and writes them into the two total TextViews; unlike the other two
     * requests it fills no list.
     */
    private void GetRoyaltyCount() {

        // With CareerCenterId 7 the query string is ?CareerCenterId=7.
        String url = "https://portal.example/api/GetTodaysCountByCareerCenterId?CareerCenterId=" + CareerCenterId;
        // replaceAll takes a regex, but a lone space matches itself, so each space becomes %20.
        String url1 = url.replaceAll(" ", "%20");

        progressBarLayout.setVisibility(View.VISIBLE);
        Log.e(TAG, " DailyRoyaltyTotalCo url: " + url1);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url1, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String response) {
                progressBarLayout.setVisibility(View.GONE);
                Log.e(TAG, "DailyRoyaltyTotalCo " + response);
                // A body of exactly "null" means no data, and the totals keep their previous text.
                if (!response.equals("null")) {
                    try {
                        // On a parse failure mArray stays null, and the loop guard below then
                        // skips every row.
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Each row overwrites the totals, so when there are several rows the last one
                    // wins.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        try {
                            JSONObject mObject = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + mObject.toString());
                            // org.json's getString turns a JSON null into the text "null", which
                            // the checks below catch so the old text is kept; a missing key throws
                            // instead and skips the row.
                            String CandRoyaltyTotal = mObject.getString("CandRoyaltyTotal");
                            String CompRoyaltyTotal = mObject.getString("CompRoyaltyTotal");
                            if (!CandRoyaltyTotal.equals("null")) {
                                DailyRoyaltyTotalCan.setText(CandRoyaltyTotal);
                            }
                            if (!CompRoyaltyTotal.equals("null")) {
                                DailyRoyaltyTotalComp.setText(CompRoyaltyTotal);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBarLayout.setVisibility(View.GONE);
                Log.e(TAG, "Error getCount" + error.toString());
            }
        });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);

    }

    /**
     * Fills ArrayListDailyRoyaltyTotalComp from today's company royalty rows for the centre; its
     * answer changes no view.
     */
    private void DailyRoyaltyTotalCo() {
        String url = "https://portal.example/api/GetByTodaysCompRoyaltyByCareerCenterId?CareerCenterId=" + CareerCenterId;
        url = url.replaceAll(" ", "%20");
        Log.e(TAG, " DailyRoyaltyTotalCo url: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String response) {
                // Cleared before parsing, so each answer replaces the rows, and a "null" or
                // unparsable body leaves the list empty; the error listener does not clear it.
                ArrayListDailyRoyaltyTotalComp.clear();
                Log.e(TAG, "DailyRoyaltyTotalCo " + response);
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
                            // Each row takes its name from CompanyName, its mobile from
                            // CompanyMobileNo and its area from the "Name" key, and needs all six
                            // keys; a missing one throws and the row is dropped.
                            reportlistPojo.setName(mObject.getString("CompanyName"));
                            reportlistPojo.setMobileNo(mObject.getString("CompanyMobileNo"));
                            reportlistPojo.setArea(mObject.getString("Name"));
                            reportlistPojo.setDate(mObject.getString("Date"));
                            reportlistPojo.setStatus(mObject.getString("Status"));
                            reportlistPojo.setRoyalty(mObject.getString("Royalty"));
                            ArrayListDailyRoyaltyTotalComp.add(reportlistPojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error getCount" + error.toString());
            }
        });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);

    }

    /**
     * The candidate counterpart of DailyRoyaltyTotalCo, filling ArrayListDailyRoyaltyTotalCan from
     * a separate endpoint.
     */
    private void DailyRoyaltyTotalCa() {
        String url = "https://portal.example/api/GetByTodaysCandRoyaltyByCareerCenterId?CareerCenterId=" + CareerCenterId;
        url = url.replaceAll(" ", "%20");
        Log.e(TAG, " DailyRoyaltyTotalCa url: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String response) {
                // Cleared first for the same reason as the company list.
                ArrayListDailyRoyaltyTotalCan.clear();
                Log.e(TAG, "DailyRoyaltyTotalCa " + response);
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
                            // Only the candidate's first name is kept as the row name; the other
                            // keys map as in the company rows.
                            reportlistPojo.setName(mObject.getString("CandidateFirstName"));
                            reportlistPojo.setMobileNo(mObject.getString("CandidateMobileNo"));
                            reportlistPojo.setArea(mObject.getString("Name"));
                            reportlistPojo.setDate(mObject.getString("Date"));
                            reportlistPojo.setStatus(mObject.getString("Status"));
                            reportlistPojo.setRoyalty(mObject.getString("Royalty"));
                            ArrayListDailyRoyaltyTotalCan.add(reportlistPojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error getCount" + error.toString());
            }
        });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);

    }
}
