/*
 * Loads eight lists of report rows from a web API for the id stored in shared preferences, and
 * shows one figure from each list on its own label. onCreateView binds the labels, reads the id,
 * queues one POST request per label and then attaches a click handler to each label. Candidate
 * rows and company rows come from two endpoints, and each endpoint is asked for levels 1–5, 6–20,
 * 21–40 and 1–40. Each response callback clears its list field, parses the body as a JSON array
 * into ReportlistPojo rows and writes the first row's TotalImcome to the matching label. Each
 * click handler passes its list to ReportDetailsFreeReg, or shows a toast while that list is still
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import co.seldezo.careercenter.Activity.ReportDetailsFreeReg;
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
 * Results are held only in the eight list fields and are fetched again each time onCreateView
 * runs. Each list is written only by its request callback and read only by the click handler of
 * the label with the matching suffix.
 */
public class DailyFreeRegFragment extends Fragment {
    /**
     * Tag for every Log.e call here, including each request URL, each raw response body and each
     * parsed row.
     */
    String TAG = "DailyRegFreeFragment";
    View view;
    private Context context;
    /**
     * One Volley queue is made per onCreateView call, and all eight requests are added to it.
     * Their responses can arrive in any order.
     */
    RequestQueue queue;
    DBHelper helper;
    /**
     * Four candidate labels and four company labels. Each one shows a fetched figure and opens its
     * own list when tapped.
     */
    TextView oneto5RegCan, sixto20RegCan, twenty1to40RegCan, totalCan, oneto5RegComp, sixto20RegComp, twenty1to40RegComp, totalComp;
    /**
     * Overlay that only the candidate 1–5 request shows and hides. The other seven requests never
     * touch it.
     */
    RelativeLayout progressBarLayout;
    CardView noJobsFound;
    /**
     * Stays 0 when preferences hold no "id", and the requests are still sent with
     * CareerCenterId=0.
     */
    int CareerCenterId = 0;

    /**
     * These lists are fields of the fragment, not of its view, so they keep their last rows while
     * the view is rebuilt. A failed request then leaves them unchanged.
     */
    ArrayList<ReportlistPojo> ArrayListTodaysCand_oneto5RegCan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTodaysCand_sixto20RegCan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTodaysCand_twenty1to40RegCan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTodaysCand_totalCan= new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTodaysComp_oneto5RegComp = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTodaysComp_sixto20RegComp = new ArrayList<>();
    /**
     * Company list for levels 21–40. It is filled by GetTodaysComp_twenty1to40RegComp and read by
     * the twenty1to40RegComp label's click handler.
     */
    ArrayList<ReportlistPojo> ArrayListTodays_twenty1to40RegComp = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTodaysComp_totalComp = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.daily_free_reg_fragment, container,false);
        progressBarLayout=view.findViewById(R.id.progressBarLayout);
        queue = Volley.newRequestQueue(getActivity());
        helper = new DBHelper(getActivity());

        oneto5RegCan=view.findViewById(R.id.oneto5RegCan);
        sixto20RegCan=view.findViewById(R.id.sixto20RegCan);
        twenty1to40RegCan=view.findViewById(R.id.twenty1to40RegCan);
        totalCan=view.findViewById(R.id.totalCan);
        oneto5RegComp=view.findViewById(R.id.oneto5RegComp);
        sixto20RegComp=view.findViewById(R.id.sixto20RegComp);
        twenty1to40RegComp=view.findViewById(R.id.twenty1to40RegComp);
        totalComp=view.findViewById(R.id.totalComp);

        // getContext() is non-null while onCreateView runs. The id must be stored as an int under
        // "id", because getInt is used to read it.
        SharedPreferences pref = getContext().getSharedPreferences("careercentre", Context.MODE_PRIVATE);
        CareerCenterId = pref.getInt("id", 0);
        // Volley delivers responses on the main thread, and this method also runs there. So no
        // callback can fill a list or set a label before onCreateView returns and the listeners
        // below are in place.
        GetTodays_oneto5RegCan();
        GetTodaysCand_sixto20RegCan();
        GetTodaysCand_twenty1to40RegCan();
        GetTodaysCand_total();
        GetTodaysComp_oneto5RegComp();
        GetTodaysComp_sixto20RegComp();
        GetTodaysComp_twenty1to40RegComp();
        GetTodaysComp_totalComp();

        // The handler checks the list at tap time. It stays empty while the request is still
        // pending, after an error, after a "null" body or an unparsable body, and when every row
        // lacked a key.
        oneto5RegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ArrayListTodaysCand_oneto5RegCan.size()>0){
                    Intent intent=new Intent(getActivity(), ReportDetailsFreeReg.class);
                    // The list is passed under the key Report_list. putParcelableArrayListExtra
                    // only compiles because ReportlistPojo is Parcelable.
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTodaysCand_oneto5RegCan);
                    startActivity(intent);
                }else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same pattern for the candidate 6–20 list, which GetTodaysCand_sixto20RegCan fills.
        sixto20RegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ArrayListTodaysCand_sixto20RegCan.size()>0){
                    Intent intent=new Intent(getActivity(), ReportDetailsFreeReg.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTodaysCand_sixto20RegCan);
                    startActivity(intent);
                }else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Candidate 21–40 list, filled by GetTodaysCand_twenty1to40RegCan.
        twenty1to40RegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ArrayListTodaysCand_twenty1to40RegCan.size()>0){
                    Intent intent=new Intent(getActivity(), ReportDetailsFreeReg.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTodaysCand_twenty1to40RegCan);
                    startActivity(intent);
                }else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Candidate list fetched with FromLevel=1&ToLevel=40. It is a separate request from the
        // three narrower ranges, not their sum.
        totalCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ArrayListTodaysCand_totalCan.size()>0){
                    Intent intent=new Intent(getActivity(), ReportDetailsFreeReg.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTodaysCand_totalCan);
                    startActivity(intent);
                }else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Company lists start here. Their rows carry company name and mobile number in the same
        // fields as the candidate rows, so the details screen gets one row type.
        oneto5RegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ArrayListTodaysComp_oneto5RegComp.size()>0){
                    Intent intent=new Intent(getActivity(), ReportDetailsFreeReg.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTodaysComp_oneto5RegComp);
                    startActivity(intent);
                }else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Company 6–20 list, filled by GetTodaysComp_sixto20RegComp.
        sixto20RegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ArrayListTodaysComp_sixto20RegComp.size()>0){
                    Intent intent=new Intent(getActivity(), ReportDetailsFreeReg.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTodaysComp_sixto20RegComp);
                    startActivity(intent);
                }else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Company 21–40 list, whose field name lacks the Comp prefix used by the other company
        // lists.
        twenty1to40RegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ArrayListTodays_twenty1to40RegComp.size()>0){
                    Intent intent=new Intent(getActivity(), ReportDetailsFreeReg.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTodays_twenty1to40RegComp);
                    startActivity(intent);
                }else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Company list for the full 1–40 range.
        totalComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ArrayListTodaysComp_totalComp.size()>0){
                    Intent intent=new Intent(getActivity(), ReportDetailsFreeReg.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListTodaysComp_totalComp);
                    startActivity(intent);
                }else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }
    /**
     * Asks the company endpoint for levels 1 to 40. Fills ArrayListTodaysComp_totalComp and sets
     * the totalComp label.
     */
    private void GetTodaysComp_totalComp() {
        // Parameters go in the query string, and the POST is sent with no body. With
        // CareerCenterId 12 the URL ends CareerCenterId=12&FromLevel=1&ToLevel=40.
        String url = "https://backend.example/api/CompFreeRegIncomeGetByCareerCenterIdByLevelByTodays?CareerCenterId=" + CareerCenterId + "&FromLevel=1&ToLevel=40";
        // Turns spaces into %20. The URL is built from fixed text and an int, so a value such as
        // CareerCenterId=12&FromLevel=1 passes through unchanged.
        url = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompPaid1 url: " + url);

        // Volley calls exactly one of the two listeners on the main thread, which is why the
        // callbacks can set label text directly.
        StringRequest req = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Clearing first means a second response replaces the rows instead of adding to
                // them. It also empties the list when the body is "null".
                ArrayListTodaysComp_totalComp.clear();
                Log.e(TAG, "GetTodaysCompPaidOut123 " + response);
                JSONArray mArray = null;
                String output = response;
                // A literal "null" body skips parsing, so the list ends empty and the label keeps
                // its previous text.
                if (!output.equals("null")) {
                    try {
                        // A body that is not a JSON array, such as {}, throws here. mArray then
                        // stays null, and the loop guard below stops before any row.
                        mArray = new JSONArray(output);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject jsonObject = null;
                        try {
                            // An element that is not an object throws. Only that row is lost, and
                            // the loop goes on to the next index.
                            jsonObject = mArray.getJSONObject(i);

                            Log.e(TAG, "output2" + jsonObject.toString());
                            ReportlistPojo mReportlistPojo = new ReportlistPojo();
                            // Any missing key throws before add is reached, so a row lacking, say,
                            // Date is dropped whole even though earlier setters ran.
                            mReportlistPojo.setName(jsonObject.getString("CompanyName"));
                            mReportlistPojo.setMobileNo(jsonObject.getString("CompanyMobileNo"));
                            // Company rows keep Points through setPoints, like candidate rows;
                            // the details adapter reads getPoints().
                            mReportlistPojo.setPoints(jsonObject.getString("Points"));
                            mReportlistPojo.setDate(jsonObject.getString("Date"));
                            // The key is spelled TotalImcome and must match the server's field
                            // name exactly, or every row is dropped.
                            mReportlistPojo.setTotalImcome(jsonObject.getString("TotalImcome"));

                            ArrayListTodaysComp_totalComp.add(mReportlistPojo);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The label always shows the TotalImcome of the first row in the list; a
                        // skipped row is not in it, so until one is listed the label is left. It
                        // is re-read after every row, so later rows never change it. With rows
                        // carrying 120, 80 and 50, the label shows 120.
                        if (ArrayListTodaysComp_totalComp.isEmpty()) continue;
                        String totalImcome=ArrayListTodaysComp_totalComp.get(0).getTotalImcome();

                        Log.e(TAG, "1_40Co: " + totalImcome);
                        // Android's getString returns the text "null" for a JSON null. This check
                        // stops that text from replacing the label.
                        if(!totalImcome.equals("null")){
                            totalComp.setText(totalImcome);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged. The list and label keep what the last successful
                // response left, and on first load a tap then shows the toast.
                Log.e(TAG, "Error getCount" + error.toString());
            }
        });

        // Every request here uses the same retry settings from SKVolley.getRetryPolicy(60, 1).
        req.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        // Adding the request starts it on Volley's worker threads, and this method returns at
        // once.
        queue.add(req);
    }
    /**
     * Asks the company endpoint for levels 21 to 40. Fills ArrayListTodays_twenty1to40RegComp and
     * sets the twenty1to40RegComp label.
     */
    private void GetTodaysComp_twenty1to40RegComp() {
        // Only FromLevel and ToLevel differ from the other company requests, so the endpoint picks
        // the rows by level range.
        String url = "https://backend.example/api/CompFreeRegIncomeGetByCareerCenterIdByLevelByTodays?CareerCenterId=" + CareerCenterId + "&FromLevel=21&ToLevel=40";
        url = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompFree url: " + url);

        StringRequest req = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Cleared before the "null" check, so even an empty answer wipes rows left by an
                // earlier response.
                ArrayListTodays_twenty1to40RegComp.clear();
                Log.e(TAG, "GetTodaysCompTotalOut " + response);
                JSONArray mArray = null;
                String output = response;
                if (!output.equals("null")) {
                    try {
                        mArray = new JSONArray(output);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // With an empty array [] the loop never runs, so the list stays empty and the
                    // label is not touched.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = mArray.getJSONObject(i);

                            Log.e(TAG, "output2" + jsonObject.toString());
                            ReportlistPojo mReportlistPojo = new ReportlistPojo();
                            // Company rows map CompanyName and CompanyMobileNo into the same name
                            // and mobile fields that candidate rows use.
                            mReportlistPojo.setName(jsonObject.getString("CompanyName"));
                            mReportlistPojo.setMobileNo(jsonObject.getString("CompanyMobileNo"));
                            mReportlistPojo.setPoints(jsonObject.getString("Points"));
                            mReportlistPojo.setDate(jsonObject.getString("Date"));
                            mReportlistPojo.setTotalImcome(jsonObject.getString("TotalImcome"));

                            ArrayListTodays_twenty1to40RegComp.add(mReportlistPojo);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only the first listed row's TotalImcome reaches the label, as in the
                        // company total.
                        if (ArrayListTodays_twenty1to40RegComp.isEmpty()) continue;
                        String totalImcome=ArrayListTodays_twenty1to40RegComp.get(0).getTotalImcome();

                        Log.e(TAG, "21_40Co: " + totalImcome);
                        if(!totalImcome.equals("null")){
                            twenty1to40RegComp.setText(totalImcome);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the candidate 1–5 request, this error path has no overlay to hide.
                Log.e(TAG, "Error getCount" + error.toString());
            }
        });

        req.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(req);
    }
    /**
     * Asks the company endpoint for levels 6 to 20. Fills ArrayListTodaysComp_sixto20RegComp and
     * sets the sixto20RegComp label.
     */
    private void GetTodaysComp_sixto20RegComp() {
        String url = "https://backend.example/api/CompFreeRegIncomeGetByCareerCenterIdByLevelByTodays?CareerCenterId=" + CareerCenterId + "&FromLevel=6&ToLevel=20";
        url = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompPaid url: " + url);

        StringRequest req = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ArrayListTodaysComp_sixto20RegComp.clear();
                Log.e(TAG, "GetTodaysCompPaidOut " + response);
                JSONArray mArray = null;
                String output = response;
                if (!output.equals("null")) {
                    try {
                        mArray = new JSONArray(output);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = mArray.getJSONObject(i);

                            Log.e(TAG, "output2" + jsonObject.toString());
                            ReportlistPojo mReportlistPojo = new ReportlistPojo();
                            mReportlistPojo.setName(jsonObject.getString("CompanyName"));
                            mReportlistPojo.setMobileNo(jsonObject.getString("CompanyMobileNo"));
                            mReportlistPojo.setPoints(jsonObject.getString("Points"));
                            mReportlistPojo.setDate(jsonObject.getString("Date"));
                            mReportlistPojo.setTotalImcome(jsonObject.getString("TotalImcome"));

                            ArrayListTodaysComp_sixto20RegComp.add(mReportlistPojo);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Example: rows [{no TotalImcome}, {TotalImcome "75"}]. Row 0 throws and
                        // is skipped, and at i = 1 the second row is list index 0, so the label
                        // shows 75.
                        if (ArrayListTodaysComp_sixto20RegComp.isEmpty()) continue;
                        String totalImcome=ArrayListTodaysComp_sixto20RegComp.get(0).getTotalImcome();
                        Log.e(TAG, "6_20Co: " + totalImcome);
                        // When TotalImcome is JSON null, the label keeps its layout text or the
                        // last figure shown.
                        if(!totalImcome.equals("null")){
                            sixto20RegComp.setText(totalImcome);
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

        req.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(req);
    }
    /**
     * Asks the company endpoint for levels 1 to 5. Fills ArrayListTodaysComp_oneto5RegComp and
     * sets the oneto5RegComp label.
     */
    private void GetTodaysComp_oneto5RegComp() {
        String url = "https://backend.example/api/CompFreeRegIncomeGetByCareerCenterIdByLevelByTodays?CareerCenterId=" + CareerCenterId + "&FromLevel=1&ToLevel=5";
        url = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompFree url: " + url);

        StringRequest req = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ArrayListTodaysComp_oneto5RegComp.clear();
                Log.e(TAG, "GetTodaysCompFreeOut " + response);
                JSONArray mArray = null;
                String output = response;
                // equals is called on the response itself, so this relies on Volley handing the
                // listener a non-null string.
                if (!output.equals("null")) {
                    try {
                        mArray = new JSONArray(output);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = mArray.getJSONObject(i);

                            Log.e(TAG, "output2" + jsonObject.toString());
                            ReportlistPojo mReportlistPojo = new ReportlistPojo();
                            mReportlistPojo.setName(jsonObject.getString("CompanyName"));
                            mReportlistPojo.setMobileNo(jsonObject.getString("CompanyMobileNo"));
                            mReportlistPojo.setPoints(jsonObject.getString("Points"));
                            mReportlistPojo.setDate(jsonObject.getString("Date"));
                            mReportlistPojo.setTotalImcome(jsonObject.getString("TotalImcome"));

                            // A row is added only after all five fields were read, so every listed
                            // row has every field set.
                            ArrayListTodaysComp_oneto5RegComp.add(mReportlistPojo);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (ArrayListTodaysComp_oneto5RegComp.isEmpty()) continue;
                        String totalImcome=ArrayListTodaysComp_oneto5RegComp.get(0).getTotalImcome();
                        Log.e(TAG, "1_5Co: " + totalImcome);
                        if(!totalImcome.equals("null")) {
                            oneto5RegComp.setText(totalImcome);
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

        req.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(req);
    }
    /**
     * Asks the candidate endpoint for levels 1 to 40. Fills ArrayListTodaysCand_totalCan and sets
     * the totalCan label.
     */
    private void GetTodaysCand_total() {
        String url = "https://backend.example/api/CandFreeRegIncomeGetByCareerCenterIdByLevelByTodays?CareerCenterId=" + CareerCenterId + "&FromLevel=1&ToLevel=40";
        url = url.replaceAll(" ", "%20");
        Log.e(TAG, " TodaysCandPaidPlan url: " + url);

        StringRequest req = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ArrayListTodaysCand_totalCan.clear();
                Log.e(TAG, "TodaysCandPaidPlanOut " + response);
                JSONArray mArray = null;
                String output = response;
                if (!output.equals("null")) {
                    try {
                        mArray = new JSONArray(output);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = mArray.getJSONObject(i);

                            Log.e(TAG, "output2" + jsonObject.toString());
                            ReportlistPojo mReportlistPojo = new ReportlistPojo();
                            // Candidate rows take their name from CandidateFirstName, so only the
                            // first name reaches the details screen.
                            mReportlistPojo.setName(jsonObject.getString("CandidateFirstName"));
                            mReportlistPojo.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            // Points goes through setPoints here, as in the company requests.
                            mReportlistPojo.setPoints(jsonObject.getString("Points"));
                            mReportlistPojo.setDate(jsonObject.getString("Date"));
                            mReportlistPojo.setTotalImcome(jsonObject.getString("TotalImcome"));

                            ArrayListTodaysCand_totalCan.add(mReportlistPojo);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // As with the company requests, the label shows only the first listed row's
                        // TotalImcome; later rows never replace it.
                        if (ArrayListTodaysCand_totalCan.isEmpty()) continue;
                        String totalImcome=ArrayListTodaysCand_totalCan.get(0).getTotalImcome();

                        Log.e(TAG, "1_40: " + totalImcome);
                        if(!totalImcome.equals("null")) {
                            totalCan.setText(totalImcome);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure here affects only the total candidate label and list. The other seven
                // requests go on independently.
                Log.e(TAG, "Error getCount" + error.toString());
            }
        });

        req.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(req);
    }
    /**
     * Asks the candidate endpoint for levels 21 to 40. Fills ArrayListTodaysCand_twenty1to40RegCan
     * and sets the twenty1to40RegCan label.
     */
    private void GetTodaysCand_twenty1to40RegCan() {
        String url = "https://backend.example/api/CandFreeRegIncomeGetByCareerCenterIdByLevelByTodays?CareerCenterId=" + CareerCenterId + "&FromLevel=21&ToLevel=40";
        url = url.replaceAll(" ", "%20");
        Log.e(TAG, " TodaysCandFreeOrPaid url: " + url);

        StringRequest req = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ArrayListTodaysCand_twenty1to40RegCan.clear();
                Log.e(TAG, "TodaysCandFreeOrPaidOut " + response);
                JSONArray mArray = null;
                String output = response;
                // Parsing matches the other requests: the body is a "null" literal, a JSON array
                // of row objects, or anything else, which leaves the list empty.
                if (!output.equals("null")) {
                    try {
                        mArray = new JSONArray(output);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = mArray.getJSONObject(i);

                            Log.e(TAG, "output2" + jsonObject.toString());
                            ReportlistPojo mReportlistPojo = new ReportlistPojo();
                            mReportlistPojo.setName(jsonObject.getString("CandidateFirstName"));
                            mReportlistPojo.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            mReportlistPojo.setPoints(jsonObject.getString("Points"));
                            mReportlistPojo.setDate(jsonObject.getString("Date"));
                            mReportlistPojo.setTotalImcome(jsonObject.getString("TotalImcome"));

                            ArrayListTodaysCand_twenty1to40RegCan.add(mReportlistPojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The list is rebuilt from index 0 on each response, so get(0) always
                        // refers to a row from this response.
                        if (ArrayListTodaysCand_twenty1to40RegCan.isEmpty()) continue;
                        String totalImcome=ArrayListTodaysCand_twenty1to40RegCan.get(0).getTotalImcome();
                        Log.e(TAG, "21_40: " + totalImcome);
                        if(!totalImcome.equals("null")) {
                            twenty1to40RegCan.setText(totalImcome);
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

        req.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(req);
    }
    /**
     * Asks the candidate endpoint for levels 1 to 5 and drives the progress overlay. Fills
     * ArrayListTodaysCand_oneto5RegCan and sets the oneto5RegCan label.
     */
    private void GetTodays_oneto5RegCan() {
        String url = "https://backend.example/api/CandFreeRegIncomeGetByCareerCenterIdByLevelByTodays?CareerCenterId=" + CareerCenterId + "&FromLevel=1&ToLevel=5";
        url = url.replaceAll(" ", "%20");
        // The overlay is shown before the request is queued. onCreateView calls this method first,
        // so the overlay appears before the other seven requests are sent.
        progressBarLayout.setVisibility(RelativeLayout.VISIBLE);
        Log.e(TAG, " GetTodaysCandFree url: " + url);

        StringRequest req = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The overlay is hidden as soon as this one response arrives, even if the other
                // seven requests are still pending.
                progressBarLayout.setVisibility(RelativeLayout.GONE);
                ArrayListTodaysCand_oneto5RegCan.clear();
                Log.e(TAG, "GetTodaysCandFreeOut " + response);
                JSONArray mArray = null;
                String output = response;
                if (!output.equals("null")) {
                    try {
                        mArray = new JSONArray(output);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = mArray.getJSONObject(i);

                            Log.e(TAG, "output2" + jsonObject.toString());
                            ReportlistPojo mReportlistPojo = new ReportlistPojo();
                            mReportlistPojo.setName(jsonObject.getString("CandidateFirstName"));
                            mReportlistPojo.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            mReportlistPojo.setPoints(jsonObject.getString("Points"));
                            mReportlistPojo.setDate(jsonObject.getString("Date"));
                            mReportlistPojo.setTotalImcome(jsonObject.getString("TotalImcome"));

                            ArrayListTodaysCand_oneto5RegCan.add(mReportlistPojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (ArrayListTodaysCand_oneto5RegCan.isEmpty()) continue;
                        String totalImcome=ArrayListTodaysCand_oneto5RegCan.get(0).getTotalImcome();
                        Log.e(TAG, "1_5: " + totalImcome);
                        if(!totalImcome.equals("null")) {
                            oneto5RegCan.setText(totalImcome);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hiding the overlay here as well means it is hidden whether this request succeeds
                // or fails.
                progressBarLayout.setVisibility(RelativeLayout.GONE);
                Log.e(TAG, "Error getCount" + error.toString());
            }
        });

        req.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(req);
    }
    /**
     * Asks the candidate endpoint for levels 6 to 20. Fills ArrayListTodaysCand_sixto20RegCan and
     * sets the sixto20RegCan label.
     */
    private void GetTodaysCand_sixto20RegCan() {
        String url = "https://backend.example/api/CandFreeRegIncomeGetByCareerCenterIdByLevelByTodays?CareerCenterId=" + CareerCenterId + "&FromLevel=6&ToLevel=20";
        url = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCandPaid url: " + url);

        StringRequest req = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ArrayListTodaysCand_sixto20RegCan.clear();
                Log.e(TAG, "GetTodaysCandPaidOut " + response);
                JSONArray mArray = null;
                String output = response;
                // A body such as
                // [{"CandidateFirstName":"A","CandidateMobileNo":"1","Points":"5","Date":"d","TotalImcome":"40"}]
                // gives one row, and the label shows 40.
                if (!output.equals("null")) {
                    try {
                        mArray = new JSONArray(output);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = mArray.getJSONObject(i);

                            Log.e(TAG, "output2" + jsonObject.toString());
                            ReportlistPojo mReportlistPojo = new ReportlistPojo();
                            mReportlistPojo.setName(jsonObject.getString("CandidateFirstName"));
                            mReportlistPojo.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                            mReportlistPojo.setPoints(jsonObject.getString("Points"));
                            mReportlistPojo.setDate(jsonObject.getString("Date"));
                            mReportlistPojo.setTotalImcome(jsonObject.getString("TotalImcome"));

                            ArrayListTodaysCand_sixto20RegCan.add(mReportlistPojo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Skips the label step while the list is still empty, for example when row
                        // 0 lacked a key.
                        if (ArrayListTodaysCand_sixto20RegCan.isEmpty()) continue;
                        String totalImcome=ArrayListTodaysCand_sixto20RegCan.get(0).getTotalImcome();
                        Log.e(TAG, "6_20: " + totalImcome);
                        if(!totalImcome.equals("null")) {
                            sixto20RegCan.setText(totalImcome);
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

        // The retry settings are set before queueing, because the request is already running once
        // it is added.
        req.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(req);
    }
}
