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
 * Shows eight registration totals for the stored career centre, four for candidates and four for
 * companies. Each total comes from its own request, and tapping a total opens ReportDetails with
 * the rows behind it.
 */
public class TotalRegFragment extends Fragment {

     String TAG = "MonthlyRegFragment";
    View view;
    private Context context;
    DBHelper helper;
    RequestQueue queue;
    CardView noJobsFound;

    TextView totalRegCan, freeRegCan, paidRegCan, totalPlanRechCan, totalRegComp, freeRegComp, paidRegComp, totalPlanRechComp;
    RelativeLayout progressBarLayout;
    int CareerCenterId = 0;

    ArrayList<ReportlistPojo> ArrayListTodaysCandFree = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTodaysCandPaid = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTodaysCandFreeOrPaid = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTodaysCandPaidPlan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTodaysCompFree = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTodaysCompPaid = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTodaysCompFreeOrPaid = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTodaysCompPaidPlan = new ArrayList<>();


    /**
     * Binds the eight count labels, reads the centre id, starts all eight requests and attaches
     * the tap handlers. Labels keep their layout text until a response with at least one parsed
     * entry arrives.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.total_reg_fragment, container, false);
        progressBarLayout = view.findViewById(R.id.progressBarLayout);
        // The queue is created with the activity context on every view creation. All eight
        // requests in this fragment are added to it.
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
        SharedPreferences preferences = getContext().getSharedPreferences("careercentre", Context.MODE_PRIVATE);
        // When no id has been stored, 0 is used and the requests are still sent with
        // CareerCenterId=0.
        CareerCenterId = preferences.getInt("id", 0);
        // The eight requests run in parallel on the same queue and may finish in any order. Each
        // one owns exactly one list and one label, so no result depends on another.
        GetTodaysCandFree();
        GetTodaysCandPaid();
        GetTodaysCandFreeOrPaid();
        GetTodaysCandPaidPlan();

        GetTodaysCompFree();
        GetTodaysCompPaid();
        GetTodaysCompFreeOrPaid();
        GetTodaysCompPaidPlan();


        totalRegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is read at tap time. A tap before the response arrives, or after an
                // empty one, shows the toast.
                if (ArrayListTodaysCandFreeOrPaid.size() > 0) {
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    // All eight tiles use the same extra key, so the receiving screen gets only
                    // the list, with no hint of which tile opened it.
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTodaysCandFreeOrPaid);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        freeRegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ArrayListTodaysCandFree.size() > 0) {
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTodaysCandFree);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        paidRegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ArrayListTodaysCandPaid.size() > 0) {
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTodaysCandPaid);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        totalPlanRechCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ArrayListTodaysCandPaidPlan.size() > 0) {
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTodaysCandPaidPlan);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        totalRegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ArrayListTodaysCompFreeOrPaid.size() > 0) {
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTodaysCompFreeOrPaid);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        freeRegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ArrayListTodaysCompFree.size() > 0) {
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTodaysCompFree);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        paidRegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ArrayListTodaysCompPaid.size() > 0) {
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTodaysCompPaid);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        totalPlanRechComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ArrayListTodaysCompPaidPlan.size() > 0) {
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTodaysCompPaidPlan);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }
    /**
     * Fetches company paid-plan rows into ArrayListTodaysCompPaidPlan and totalPlanRechComp.
     */
    private void GetTodaysCompPaidPlan() {
        String url = "https://portal.example/api/GetTotalCompPaidPlanByCareerCenterId?CareerCenterId="+CareerCenterId;
        // replaceAll takes a regex, and a single space matches itself literally. Only spaces are
        // encoded; nothing else in the URL is escaped.
        String url1 = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompPaid url: " + url1);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url1, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ArrayListTodaysCompPaidPlan.clear();
                Log.e(TAG, "GetTodaysCompPaidOut " + response);
                JSONArray mArray = null;
                if (!response.equals("null")) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {

                        try {
                            JSONObject output2 = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + output2.toString());

                            ReportlistPojo reportlistPojo = new ReportlistPojo();

                            // Company rows put the company's fields into the same ReportlistPojo
                            // slots that candidate rows use, so one details screen can show both
                            // kinds.
                            reportlistPojo.setName(output2.getString("CompanyName"));
                            reportlistPojo.setMobileNo(output2.getString("CompanyMobileNo"));
                            reportlistPojo.setArea(output2.getString("AreaName"));
                            reportlistPojo.setDate(output2.getString("Date"));
                            reportlistPojo.setStatus(output2.getString("Status"));

                            ArrayListTodaysCompPaidPlan.add(reportlistPojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // As in the other seven handlers, the label is set per entry, so it only
                        // changes when at least one entry comes back.
                        String tot = String.valueOf(ArrayListTodaysCompPaidPlan.size());
                        totalPlanRechComp.setText(tot);


                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list and label are left as they were. A tap then shows whatever
                // the last successful response held, or the toast if there was none.
                Log.e(TAG, "Error getCount" + error.toString());

            }
        });
        // Every request in this class passes the same arguments to SKVolley.getRetryPolicy, so a
        // change here should be made in all eight places to keep them alike.
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }
    /**
     * Fetches all company registrations into ArrayListTodaysCompFreeOrPaid and totalRegComp.
     */
    private void GetTodaysCompFreeOrPaid() {
        String url = "https://portal.example/api/GetTotalCompFreeOrPaidByCareerCenterId?CareerCenterId="+CareerCenterId;
        String url1 = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompFree url: " + url1);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url1, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ArrayListTodaysCompFreeOrPaid.clear();
                Log.e(TAG, "GetTodaysCompTotalOut " + response);
                JSONArray mArray = null;
                if (!response.equals("null")) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {

                        try {
                            JSONObject output2 = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + output2.toString());

                            ReportlistPojo reportlistPojo = new ReportlistPojo();

                            reportlistPojo.setName(output2.getString("CompanyName"));
                            reportlistPojo.setMobileNo(output2.getString("CompanyMobileNo"));
                            reportlistPojo.setArea(output2.getString("AreaName"));
                            reportlistPojo.setDate(output2.getString("Date"));
                            reportlistPojo.setStatus(output2.getString("Status"));

                            ArrayListTodaysCompFreeOrPaid.add(reportlistPojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String tot = String.valueOf(ArrayListTodaysCompFreeOrPaid.size());
                        totalRegComp.setText(tot);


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
     * Fetches paid company registrations into ArrayListTodaysCompPaid and paidRegComp.
     */
    private void GetTodaysCompPaid() {
        String url = "https://portal.example/api/GetTotalCompPaidByCareerCenterId?CareerCenterId="+CareerCenterId;
        String url1 = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompPaid url: " + url1);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url1, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ArrayListTodaysCompPaid.clear();
                Log.e(TAG, "GetTodaysCompPaidOut " + response);
                JSONArray mArray = null;
                if (!response.equals("null")) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {

                        try {
                            JSONObject output2 = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + output2.toString());

                            ReportlistPojo reportlistPojo = new ReportlistPojo();

                            reportlistPojo.setName(output2.getString("CompanyName"));
                            reportlistPojo.setMobileNo(output2.getString("CompanyMobileNo"));
                            reportlistPojo.setArea(output2.getString("AreaName"));
                            reportlistPojo.setDate(output2.getString("Date"));
                            reportlistPojo.setStatus(output2.getString("Status"));

                            ArrayListTodaysCompPaid.add(reportlistPojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String tot = String.valueOf(ArrayListTodaysCompPaid.size());
                        paidRegComp.setText(tot);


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
     * Fetches free company registrations into ArrayListTodaysCompFree and freeRegComp.
     */
    private void GetTodaysCompFree() {
        String url = "https://portal.example/api/GetTotalCompFreeByCareerCenterId?CareerCenterId="+CareerCenterId;
        String url1 = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompFree url: " + url1);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url1, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ArrayListTodaysCompFree.clear();
                Log.e(TAG, "GetTodaysCompFreeOut " + response);
                JSONArray mArray = null;
                if (!response.equals("null")) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {

                        try {
                            JSONObject output2 = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + output2.toString());

                            ReportlistPojo reportlistPojo = new ReportlistPojo();

                            reportlistPojo.setName(output2.getString("CompanyName"));
                            reportlistPojo.setMobileNo(output2.getString("CompanyMobileNo"));
                            reportlistPojo.setArea(output2.getString("AreaName"));
                            reportlistPojo.setDate(output2.getString("Date"));
                            reportlistPojo.setStatus(output2.getString("Status"));

                            ArrayListTodaysCompFree.add(reportlistPojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String tot = String.valueOf(ArrayListTodaysCompFree.size());
                        freeRegComp.setText(tot);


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
     * Fetches candidate paid-plan rows into ArrayListTodaysCandPaidPlan and totalPlanRechCan.
     */
    private void GetTodaysCandPaidPlan() {
        String url = "https://portal.example/api/GetTotalCandPaidPlanByCareerCenterId?CareerCenterId="+CareerCenterId;
        String url1 = url.replaceAll(" ", "%20");
        Log.e(TAG, " TodaysCandPaidPlan url: " + url1);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url1, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ArrayListTodaysCandPaidPlan.clear();
                Log.e(TAG, "TodaysCandPaidPlanOut " + response);
                JSONArray mArray = null;
                if (!response.equals("null")) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {

                        try {
                            JSONObject output2 = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + output2.toString());

                            ReportlistPojo reportlistPojo = new ReportlistPojo();

                            reportlistPojo.setName(output2.getString("CandidateFirstName"));
                            reportlistPojo.setMobileNo(output2.getString("CandidateMobileNo"));
                            reportlistPojo.setArea(output2.getString("Name"));
                            reportlistPojo.setDate(output2.getString("Date"));
                            reportlistPojo.setStatus(output2.getString("Status"));

                            ArrayListTodaysCandPaidPlan.add(reportlistPojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String tot = String.valueOf(ArrayListTodaysCandPaidPlan.size());
                        totalPlanRechCan.setText(tot);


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
     * Fetches all candidate registrations, free or paid, into ArrayListTodaysCandFreeOrPaid and
     * totalRegCan.
     */
    private void GetTodaysCandFreeOrPaid() {
        String url = "https://portal.example/api/GetTotalCandFreeOrPaidByCareerCenterId?CareerCenterId="+CareerCenterId;
        String url1 = url.replaceAll(" ", "%20");
        Log.e(TAG, " TodaysCandFreeOrPaid url: " + url1);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url1, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ArrayListTodaysCandFreeOrPaid.clear();
                Log.e(TAG, "TodaysCandFreeOrPaidOut " + response);
                JSONArray mArray = null;
                if (!response.equals("null")) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {

                        try {
                            JSONObject output2 = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + output2.toString());

                            ReportlistPojo reportlistPojo = new ReportlistPojo();

                            reportlistPojo.setName(output2.getString("CandidateFirstName"));
                            reportlistPojo.setMobileNo(output2.getString("CandidateMobileNo"));
                            reportlistPojo.setArea(output2.getString("Name"));
                            reportlistPojo.setDate(output2.getString("Date"));
                            reportlistPojo.setStatus(output2.getString("Status"));

                            ArrayListTodaysCandFreeOrPaid.add(reportlistPojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String tot = String.valueOf(ArrayListTodaysCandFreeOrPaid.size());
                        totalRegCan.setText(tot);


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
     * Fetches free candidate registrations into ArrayListTodaysCandFree and freeRegCan. It is the
     * only request that shows and hides progressBarLayout.
     */
    private void GetTodaysCandFree() {
        String url = "https://portal.example/api/GetTotalCandFreeByCareerCenterId?CareerCenterId="+CareerCenterId;
        String url1 = url.replaceAll(" ", "%20");
        // The overlay is shown here, not in onCreateView. Moving this call out of
        // GetTodaysCandFree would leave the overlay tied to no request.
        progressBarLayout.setVisibility(View.VISIBLE);
        Log.e(TAG, " GetTodaysCandFree url: " + url1);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url1, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Only this request drives the progress overlay. It is hidden when this response
                // arrives, whether or not the other seven have finished.
                progressBarLayout.setVisibility(View.GONE);
                // The list is cleared before it is refilled, so a repeated response replaces the
                // entries instead of adding to them. This also happens for a null body, which
                // empties the tile's list while its label keeps its old number.
                ArrayListTodaysCandFree.clear();
                Log.e(TAG, "GetTodaysCandFreeOut " + response);
                JSONArray mArray = null;
                // A body of exactly the four characters null is treated as "no data", and the list
                // stays cleared. Any other body that is not a JSON array leaves mArray null, so
                // the loop is skipped as well.
                if (!response.equals("null")) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {

                        try {
                            JSONObject output2 = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + output2.toString());

                            ReportlistPojo reportlistPojo = new ReportlistPojo();

                            // Candidate rows map "CandidateFirstName" and "CandidateMobileNo", and
                            // take the area from "Name". Company rows use "CompanyName",
                            // "CompanyMobileNo" and "AreaName" instead.
                            reportlistPojo.setName(output2.getString("CandidateFirstName"));
                            reportlistPojo.setMobileNo(output2.getString("CandidateMobileNo"));
                            reportlistPojo.setArea(output2.getString("Name"));
                            reportlistPojo.setDate(output2.getString("Date"));
                            reportlistPojo.setStatus(output2.getString("Status"));

                            // An entry missing any of the five keys throws before this add and is
                            // skipped, but the loop moves on. The label shows how many entries
                            // parsed, not the array length: five entries with one lacking "Status"
                            // show 4.
                            ArrayListTodaysCandFree.add(reportlistPojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The count is written inside the loop, once per array entry. When the
                        // array is empty, the body is the literal null, or the body does not
                        // parse, the loop never runs and the label keeps whatever text it had
                        // before.
                        String tot = String.valueOf(ArrayListTodaysCandFree.size());
                        freeRegCan.setText(tot);


                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The overlay is also hidden on failure; otherwise it would stay visible after a
                // timeout.
                progressBarLayout.setVisibility(View.GONE);
                Log.e(TAG, "Error getCount" + error.toString());

            }
        });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }

    /**
     * Fetches paid candidate registrations into ArrayListTodaysCandPaid and paidRegCan.
     */
    private void GetTodaysCandPaid() {
        String url = "https://portal.example/api/GetTotalCandPaidByCareerCenterId?CareerCenterId="+CareerCenterId;
        String url1 = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCandPaid url: " + url1);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url1, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ArrayListTodaysCandPaid.clear();
                Log.e(TAG, "GetTodaysCandPaidOut " + response);
                JSONArray mArray = null;
                if (!response.equals("null")) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {

                        try {
                            JSONObject output2 = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + output2.toString());

                            ReportlistPojo reportlistPojo = new ReportlistPojo();

                            reportlistPojo.setName(output2.getString("CandidateFirstName"));
                            reportlistPojo.setMobileNo(output2.getString("CandidateMobileNo"));
                            reportlistPojo.setArea(output2.getString("Name"));
                            reportlistPojo.setDate(output2.getString("Date"));
                            reportlistPojo.setStatus(output2.getString("Status"));

                            ArrayListTodaysCandPaid.add(reportlistPojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String tot = String.valueOf(ArrayListTodaysCandPaid.size());
                        paidRegCan.setText(tot);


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
