/*
 * Shows eight monthly free-registration figures for one career centre: four for candidates and
 * four for companies, split by level ranges 1–5, 6–20, 21–40 and 1–40. It also lets the user open
 * the rows behind each figure. onCreateView reads the centre id from shared preferences, queues
 * eight POST requests on one Volley queue, and wires each label to open ReportDetailsFreeReg with
 * its list. Each response handler refills its own list from a JSON array and writes the first
 * row's TotalImcome into its label. Those eight lists are the only state the response handlers
 * share with the click listeners.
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

public class MonthlyFreeRegFragment extends Fragment {

    View view;
    /**
     * Log tag for every message here. Each request logs its URL, its raw response body and every
     * parsed row under it.
     */
    String TAG = "MonthlyRegFreeFragment";
    /**
     * Candidate labels. Each one both displays a TotalImcome value and serves as the tap target
     * that opens the rows behind that value.
     */
    TextView oneto5RegCan, sixto20RegCan, twenty1to40RegCan, totalCan;
    /**
     * Company labels, matching the candidate ones range for range: 1–5, 6–20, 21–40 and the 1–40
     * total.
     */
    TextView oneto5RegComp, sixto20RegComp, twenty1to40RegComp, totalComp;
    private Context context;
    /**
     * One queue carries all eight requests. It is created in onCreateView before any fetch method
     * runs, since each of them calls queue.add at once.
     */
    RequestQueue queue;
    DBHelper helper;
    /**
     * Read once in onCreateView and copied into every request URL when that URL is built. It must
     * therefore be set before the fetch methods are called. Stays 0 when no "id" is stored.
     */
    int CareerCenterId = 0;
    /**
     * Each candidate list is filled by exactly one response handler and read by exactly one click
     * listener. Handlers clear and refill the same ArrayList object, so the listeners always see
     * the latest rows without being re-wired.
     */
    ArrayList<ReportlistPojo> ArrayListMonthlyCand_oneto5RegCan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListMonthlyCand_sixto20RegCan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListMonthlyCand_twenty1to40RegCan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListMonthlyCand_totalCan = new ArrayList<>();

    /**
     * Company lists, fed the same way from the company endpoint.
     * ArrayListMonthly_twenty1to40RegComp belongs to this group despite its shorter name.
     */
    ArrayList<ReportlistPojo> ArrayListMonthlyComp_oneto5RegComp = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListMonthlyComp_sixto20RegComp = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListMonthly_twenty1to40RegComp = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListMonthlyComp_totalComp = new ArrayList<>();
    /**
     * Only GetMonthly_oneto5RegCan shows or hides this overlay. The other seven requests run
     * without touching it.
     */
    RelativeLayout progressBarLayout;
    CardView noJobsFound;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Local inflated root; all view lookups below go through it, and it is what onCreateView
        // returns.
        View view = inflater.inflate(R.layout.monthly_free_reg_fragment, container, false);

        // This must be found before GetMonthly_oneto5RegCan runs, because that method shows the
        // overlay right away.
        progressBarLayout = view.findViewById(R.id.progressBarLayout);

        // The queue and helper take the host activity as context. The queue has to exist before
        // the eight fetch calls below, or queue.add would have nothing to add to.
        queue = Volley.newRequestQueue(getActivity());
        helper = new DBHelper(getActivity());

        oneto5RegCan = view.findViewById(R.id.oneto5RegCan);
        sixto20RegCan = view.findViewById(R.id.sixto20RegCan);
        twenty1to40RegCan = view.findViewById(R.id.twenty1to40RegCan);
        totalCan = view.findViewById(R.id.totalCan);

        oneto5RegComp = view.findViewById(R.id.oneto5RegComp);
        sixto20RegComp = view.findViewById(R.id.sixto20RegComp);
        twenty1to40RegComp = view.findViewById(R.id.twenty1to40RegComp);
        totalComp = view.findViewById(R.id.totalComp);

        // Preferences file "careercentre" in private mode is where the centre id is expected.
        SharedPreferences sharedpreferences = getContext().getSharedPreferences("careercentre", Context.MODE_PRIVATE);
        // With no stored "id" the default 0 is used, and all eight requests are still sent with
        // CareerCenterId=0. This line must stay above the fetch calls, because each URL captures
        // the id at call time.
        CareerCenterId = sharedpreferences.getInt("id", 0);

        // All eight requests are queued back to back and answered asynchronously, so responses can
        // arrive in any order. The progress overlay follows only this first request, and the other
        // labels may still be filling after it hides.
        GetMonthly_oneto5RegCan();
        GetMonthlyCand_sixto20RegCan();
        GetMonthlyCand_twenty1to40RegCan();
        GetMonthlyCand_total();


        // Company requests use the same four level ranges as the candidate ones, against the
        // company endpoint.
        GetMonthlyComp_oneto5RegComp();
        GetMonthlyComp_sixto20RegComp();
        GetMonthlyComp_twenty1to40RegComp();
        GetMonthlyComp_totalComp();

        // The list is read at tap time, not when the listener is attached. A tap before the
        // response arrives, or after a "null" body or an error, finds an empty list and shows the
        // toast instead.
        oneto5RegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ArrayListMonthlyCand_oneto5RegCan.size() > 0) {

                    Intent intent = new Intent(getActivity(), ReportDetailsFreeReg.class);
                    // The whole row list travels as a parcelable array extra under "Report_list".
                    // The type of this call requires ReportlistPojo to be Parcelable.
                    intent.putParcelableArrayListExtra("Report_list", ArrayListMonthlyCand_oneto5RegCan);
                    startActivity(intent);

                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Same pattern for the 6–20 candidate rows: open details when any rows exist, otherwise
        // toast.
        sixto20RegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ArrayListMonthlyCand_sixto20RegCan.size() > 0) {

                    Intent intent = new Intent(getActivity(), ReportDetailsFreeReg.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListMonthlyCand_sixto20RegCan);
                    startActivity(intent);

                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Same pattern for the 21–40 candidate rows.
        twenty1to40RegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ArrayListMonthlyCand_twenty1to40RegCan.size() > 0) {

                    Intent intent = new Intent(getActivity(), ReportDetailsFreeReg.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListMonthlyCand_twenty1to40RegCan);
                    startActivity(intent);

                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The candidate total opens the 1–40 rows, which overlap the three narrower lists rather
        // than being their concatenation.
        totalCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ArrayListMonthlyCand_totalCan.size() > 0) {

                    Intent intent = new Intent(getActivity(), ReportDetailsFreeReg.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListMonthlyCand_totalCan);
                    startActivity(intent);

                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Company 1–5 rows. These items hold company names and numbers in the same fields, so the
        // same details activity and extra key serve them.
        oneto5RegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ArrayListMonthlyComp_oneto5RegComp.size() > 0) {

                    Intent intent = new Intent(getActivity(), ReportDetailsFreeReg.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListMonthlyComp_oneto5RegComp);
                    startActivity(intent);

                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Company 6–20 rows, same open-or-toast rule.
        sixto20RegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ArrayListMonthlyComp_sixto20RegComp.size() > 0) {

                    Intent intent = new Intent(getActivity(), ReportDetailsFreeReg.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListMonthlyComp_sixto20RegComp);
                    startActivity(intent);

                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Company 21–40 rows, read from ArrayListMonthly_twenty1to40RegComp.
        twenty1to40RegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ArrayListMonthly_twenty1to40RegComp.size() > 0) {

                    Intent intent = new Intent(getActivity(), ReportDetailsFreeReg.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListMonthly_twenty1to40RegComp);
                    startActivity(intent);

                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Company 1–40 rows, the widest company range.
        totalComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ArrayListMonthlyComp_totalComp.size() > 0) {

                    Intent intent = new Intent(getActivity(), ReportDetailsFreeReg.class);
                    intent.putParcelableArrayListExtra("Report_list", ArrayListMonthlyComp_totalComp);
                    startActivity(intent);

                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The fragment's view is this inflated layout. Labels start with whatever text the layout
        // gives them until a response overwrites them.
        return view;
    }

    /**
     * Fetches company rows for levels 1 to 40 and fills ArrayListMonthlyComp_totalComp and the
     * totalComp label.
     */
    private void GetMonthlyComp_totalComp() {
        // The URL is built when the method runs. With CareerCenterId 7 it ends in
        // "?CareerCenterId=7&FromLevel=1&ToLevel=40". The replaceAll turns any space into %20 so a
        // space can't break the URL.
        String url = ("https://careerportal.example/api/" + "CompFreeRegIncomeGetByCareerCenterIdByLevelByMonthly" +
                "?CareerCenterId=" + CareerCenterId + "&FromLevel=1&ToLevel=40").replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompPaid1 url: " + url);
        // A POST whose parameters travel only in the query string. The shown request sets no body.
        StringRequest sr = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    // Held by this request's own listener and null until a parse succeeds. A body
                    // that is not a JSON array leaves it null, so the loop below never runs.
                    JSONArray mArray;

                    @Override
                    public void onResponse(String response) {
                        // Clearing first makes a response replace the list rather than append to
                        // it. It also empties the list even when the body turns out to be "null"
                        // or unparseable.
                        ArrayListMonthlyComp_totalComp.clear();
                        Log.e(TAG, "GetTodaysCompPaidOut123 " + response);
                        // A body of the literal text "null" skips parsing entirely. The list stays
                        // empty, the label keeps its text and a tap shows the toast.
                        if (!response.equals("null")) {
                            try {
                                mArray = new JSONArray(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The null check in the condition covers a failed parse. An empty
                            // array "[]" simply runs zero times.
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                // Each row has its own try, so a row missing any of the five keys
                                // throws from getString, is skipped, and later rows are still
                                // read. If the first row fails, get(0) below is the first row that
                                // did parse.
                                try {

                                    JSONObject output = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + output.toString());

                                    ReportlistPojo item = new ReportlistPojo();
                                    // Company name and number go into the same name and mobile
                                    // fields that candidate handlers fill. This lets one item type
                                    // and one details screen carry either kind.
                                    item.setName(output.getString("CompanyName"));
                                    item.setMobileNo(output.getString("CompanyMobileNo"));
                                    // For company rows, Points is stored through setPoints,
                                    // as for candidate rows.
                                    item.setPoints(output.getString("Points"));
                                    item.setDate(output.getString("Date"));
                                    // Every row keeps its TotalImcome, though only the first row's
                                    // value reaches the label.
                                    item.setTotalImcome(output.getString("TotalImcome"));

                                    ArrayListMonthlyComp_totalComp.add(item);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // The label shows the TotalImcome of the first row in the list
                                // only, not a sum over the rows. If the rows carry "1200" and
                                // "300", the label reads "1200". If that text is the string "null",
                                // or no row is listed yet, the label keeps its previous text.
                                if (ArrayListMonthlyComp_totalComp.isEmpty()) continue;
                                String totalImcome = ArrayListMonthlyComp_totalComp.get(0).getTotalImcome();
                                Log.e(TAG, "1_40Co: " + totalImcome);
                                if (!totalImcome.equals("null")) {
                                    totalComp.setText(totalImcome);
                                }

                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request is only logged. The list keeps whatever it held before,
                        // which on first load is empty, and the label keeps its text.
                        Log.e(TAG, "Error getCount" + error.toString());
                    }
                }

        );
        // All eight requests apply this same retry policy from SKVolley.
        sr.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        // Adding to the queue starts the request. The method returns at once, and the handler
        // above runs later when the response is delivered.
        queue.add(sr);
    }

    /**
     * Fetches company rows for levels 21 to 40 into ArrayListMonthly_twenty1to40RegComp and the
     * twenty1to40RegComp label.
     */
    private void GetMonthlyComp_twenty1to40RegComp() {
        String url = ("https://careerportal.example/api/" + "CompFreeRegIncomeGetByCareerCenterIdByLevelByMonthly" +
                "?CareerCenterId=" + CareerCenterId + "&FromLevel=21&ToLevel=40").replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompFree url: " + url);
        StringRequest sr = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    JSONArray mArray;

                    @Override
                    public void onResponse(String response) {
                        // Reset before parsing, as in every handler, so repeated responses do not
                        // pile up rows.
                        ArrayListMonthly_twenty1to40RegComp.clear();
                        Log.e(TAG, "GetTodaysCompTotalOut " + response);
                        // A literal "null" body ends here with an empty list and an unchanged
                        // label.
                        if (!response.equals("null")) {
                            try {
                                mArray = new JSONArray(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                try {

                                    JSONObject output = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + output.toString());

                                    ReportlistPojo item = new ReportlistPojo();
                                    // Same five keys as the other company handlers. A missing key
                                    // drops only that row.
                                    item.setName(output.getString("CompanyName"));
                                    item.setMobileNo(output.getString("CompanyMobileNo"));
                                    item.setPoints(output.getString("Points"));
                                    item.setDate(output.getString("Date"));
                                    item.setTotalImcome(output.getString("TotalImcome"));

                                    ArrayListMonthly_twenty1to40RegComp.add(item);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Skips the label update until at least one row has parsed.
                                // Afterwards it rewrites the same first-row value once per loop
                                // pass.
                                if (ArrayListMonthly_twenty1to40RegComp.isEmpty()) continue;
                                String totalImcome = ArrayListMonthly_twenty1to40RegComp.get(0).getTotalImcome();
                                Log.e(TAG, "21_40Co: " + totalImcome);
                                // A first-row TotalImcome of "null" leaves the label as it was.
                                // Any other text, such as "450", is shown verbatim with no number
                                // formatting.
                                if (!totalImcome.equals("null")) {
                                    twenty1to40RegComp.setText(totalImcome);
                                }

                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are logged only. There is no toast and no retry beyond the
                        // queue's policy.
                        Log.e(TAG, "Error getCount" + error.toString());
                    }
                }

        );
        sr.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(sr);

    }

    /**
     * Fetches company rows for levels 6 to 20 into ArrayListMonthlyComp_sixto20RegComp and the
     * sixto20RegComp label.
     */
    private void GetMonthlyComp_sixto20RegComp() {
        String url = ("https://careerportal.example/api/" + "CompFreeRegIncomeGetByCareerCenterIdByLevelByMonthly" +
                "?CareerCenterId=" + CareerCenterId + "&FromLevel=6&ToLevel=20").replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompPaid url: " + url);
        StringRequest sr = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    JSONArray mArray;

                    @Override
                    public void onResponse(String response) {
                        // A response body of "[]" leaves this list empty after the clear, and a
                        // later tap on the label shows "No data found".
                        ArrayListMonthlyComp_sixto20RegComp.clear();
                        Log.e(TAG, "GetTodaysCompPaidOut " + response);
                        if (!response.equals("null")) {
                            try {
                                mArray = new JSONArray(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Iterates by index over the parsed array. A body that is not a JSON
                            // array leaves mArray null and skips this loop.
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                try {

                                    JSONObject output = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + output.toString());

                                    ReportlistPojo item = new ReportlistPojo();
                                    item.setName(output.getString("CompanyName"));
                                    item.setMobileNo(output.getString("CompanyMobileNo"));
                                    item.setPoints(output.getString("Points"));
                                    item.setDate(output.getString("Date"));
                                    item.setTotalImcome(output.getString("TotalImcome"));

                                    ArrayListMonthlyComp_sixto20RegComp.add(item);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                if (ArrayListMonthlyComp_sixto20RegComp.isEmpty()) continue;
                                // Only get(0) is read. A response with rows carrying "80" and "20"
                                // shows "80", not their sum.
                                String totalImcome = ArrayListMonthlyComp_sixto20RegComp.get(0).getTotalImcome();
                                Log.e(TAG, "6_20Co: " + totalImcome);
                                if (!totalImcome.equals("null")) {
                                    sixto20RegComp.setText(totalImcome);
                                }

                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "Error getCount" + error.toString());
                    }
                }

        );
        // Same queue and retry policy as the other seven requests.
        sr.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(sr);
    }

    /**
     * Fetches company rows for levels 1 to 5 into ArrayListMonthlyComp_oneto5RegComp and the
     * oneto5RegComp label.
     */
    private void GetMonthlyComp_oneto5RegComp() {

        String url = ("https://careerportal.example/api/" + "CompFreeRegIncomeGetByCareerCenterIdByLevelByMonthly" +
                "?CareerCenterId=" + CareerCenterId + "&FromLevel=1&ToLevel=5").replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompFree url: " + url);

        StringRequest sr = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    JSONArray mArray;

                    @Override
                    public void onResponse(String response) {
                        // The clear happens on the response, not when the request is queued. Until
                        // a response arrives, a tap still sees the previous rows.
                        ArrayListMonthlyComp_oneto5RegComp.clear();
                        Log.e(TAG, "GetTodaysCompFreeOut " + response);
                        if (!response.equals("null")) {
                            try {
                                mArray = new JSONArray(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                try {

                                    JSONObject output = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + output.toString());

                                    ReportlistPojo item = new ReportlistPojo();
                                    item.setName(output.getString("CompanyName"));
                                    item.setMobileNo(output.getString("CompanyMobileNo"));
                                    item.setPoints(output.getString("Points"));
                                    item.setDate(output.getString("Date"));
                                    item.setTotalImcome(output.getString("TotalImcome"));

                                    ArrayListMonthlyComp_oneto5RegComp.add(item);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Same first-row rule. A body like [{"TotalImcome":"200",...}]
                                // with all five keys present makes the label read "200".
                                if (ArrayListMonthlyComp_oneto5RegComp.isEmpty()) continue;
                                String totalImcome = ArrayListMonthlyComp_oneto5RegComp.get(0).getTotalImcome();
                                Log.e(TAG, "1_5Co: " + totalImcome);
                                if (!totalImcome.equals("null")) {
                                    oneto5RegComp.setText(totalImcome);
                                }

                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "Error getCount" + error.toString());
                    }
                }

        );
        sr.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(sr);
    }

    /**
     * Fetches candidate rows for levels 21 to 40 from the candidate endpoint, filling
     * ArrayListMonthlyCand_twenty1to40RegCan and the twenty1to40RegCan label.
     */
    private void GetMonthlyCand_twenty1to40RegCan() {

        // The candidate endpoint name is a separate string from the company one, so each group
        // must keep its own path.
        String url = ("https://careerportal.example/api/" + "CandFreeRegIncomeGetByCareerCenterIdByLevelByMonthy" +
                "?CareerCenterId=" + CareerCenterId + "&FromLevel=21&ToLevel=40").replaceAll(" ", "%20");
        Log.e(TAG, " TodaysCandPaidPlan url: " + url);

        StringRequest sr = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    JSONArray mArray;

                    @Override
                    public void onResponse(String response) {
                        ArrayListMonthlyCand_twenty1to40RegCan.clear();
                        Log.e(TAG, "TodaysCandPaidPlanOut " + response);
                        if (!response.equals("null")) {
                            try {
                                mArray = new JSONArray(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                try {

                                    JSONObject output = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + output.toString());

                                    ReportlistPojo item = new ReportlistPojo();
                                    // Candidate rows take only CandidateFirstName as the name and
                                    // CandidateMobileNo as the number. The other three keys match
                                    // the company rows.
                                    item.setName(output.getString("CandidateFirstName"));
                                    item.setMobileNo(output.getString("CandidateMobileNo"));
                                    item.setPoints(output.getString("Points"));
                                    item.setDate(output.getString("Date"));
                                    item.setTotalImcome(output.getString("TotalImcome"));

                                    ArrayListMonthlyCand_twenty1to40RegCan.add(item);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // No parsed row yet means no label change on this pass.
                                if (ArrayListMonthlyCand_twenty1to40RegCan.isEmpty()) continue;
                                String totalImcome = ArrayListMonthlyCand_twenty1to40RegCan.get(0).getTotalImcome();
                                Log.e(TAG, "21_40: " + totalImcome);
                                // Volley delivers listener callbacks on the main thread, which is
                                // why setText can be called directly here.
                                if (!totalImcome.equals("null")) {
                                    twenty1to40RegCan.setText(totalImcome);
                                }

                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "Error getCount" + error.toString());
                    }
                }

        );
        sr.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(sr);
    }

    /**
     * Fetches candidate rows for the full 1 to 40 range into ArrayListMonthlyCand_totalCan and the
     * totalCan label.
     */
    private void GetMonthlyCand_total() {

        String url = ("https://careerportal.example/api/" + "CandFreeRegIncomeGetByCareerCenterIdByLevelByMonthy" +
                "?CareerCenterId=" + CareerCenterId + "&FromLevel=1&ToLevel=40").replaceAll(" ", "%20");
        Log.e(TAG, " TodaysCandFreeOrPaid url: " + url);

        StringRequest sr = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    JSONArray mArray;

                    @Override
                    public void onResponse(String response) {
                        // Refilled from scratch on each response, like the narrower candidate
                        // lists.
                        ArrayListMonthlyCand_totalCan.clear();
                        Log.e(TAG, "TodaysCandFreeOrPaidOut " + response);
                        if (!response.equals("null")) {
                            try {
                                mArray = new JSONArray(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                try {

                                    JSONObject output = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + output.toString());

                                    ReportlistPojo item = new ReportlistPojo();
                                    item.setName(output.getString("CandidateFirstName"));
                                    item.setMobileNo(output.getString("CandidateMobileNo"));
                                    item.setPoints(output.getString("Points"));
                                    item.setDate(output.getString("Date"));
                                    item.setTotalImcome(output.getString("TotalImcome"));

                                    ArrayListMonthlyCand_totalCan.add(item);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                if (ArrayListMonthlyCand_totalCan.isEmpty()) continue;
                                // The total label shows the first row's TotalImcome as sent, not a
                                // figure added up from the narrower labels.
                                String totalImcome = ArrayListMonthlyCand_totalCan.get(0).getTotalImcome();
                                Log.e(TAG, "1_40: " + totalImcome);
                                if (!totalImcome.equals("null")) {
                                    totalCan.setText(totalImcome);
                                }

                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "Error getCount" + error.toString());
                    }
                }

        );
        sr.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(sr);
    }

    /**
     * Fetches candidate rows for levels 6 to 20 into ArrayListMonthlyCand_sixto20RegCan and the
     * sixto20RegCan label.
     */
    private void GetMonthlyCand_sixto20RegCan() {

        String url = ("https://careerportal.example/api/" + "CandFreeRegIncomeGetByCareerCenterIdByLevelByMonthy" +
                "?CareerCenterId=" + CareerCenterId + "&FromLevel=6&ToLevel=20").replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCandPaid url: " + url);

        StringRequest sr = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    JSONArray mArray;

                    @Override
                    public void onResponse(String response) {
                        // The list is cleared before the "null" check, so a "null" body also
                        // leaves it empty.
                        ArrayListMonthlyCand_sixto20RegCan.clear();
                        Log.e(TAG, "GetTodaysCandPaidOut " + response);
                        if (!response.equals("null")) {
                            try {
                                mArray = new JSONArray(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                try {

                                    JSONObject output = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + output.toString());

                                    ReportlistPojo item = new ReportlistPojo();
                                    item.setName(output.getString("CandidateFirstName"));
                                    item.setMobileNo(output.getString("CandidateMobileNo"));
                                    item.setPoints(output.getString("Points"));
                                    item.setDate(output.getString("Date"));
                                    item.setTotalImcome(output.getString("TotalImcome"));

                                    ArrayListMonthlyCand_sixto20RegCan.add(item);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Empty after a failed first row means the label waits for the
                                // next row that parses.
                                if (ArrayListMonthlyCand_sixto20RegCan.isEmpty()) continue;
                                String totalImcome = ArrayListMonthlyCand_sixto20RegCan.get(0).getTotalImcome();
                                Log.e(TAG, "6_20: " + totalImcome);
                                if (!totalImcome.equals("null")) {
                                    sixto20RegCan.setText(totalImcome);
                                }

                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "Error getCount" + error.toString());
                    }
                }

        );
        sr.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(sr);
    }

    /**
     * Fetches candidate rows for levels 1 to 5 and is the only fetch that drives the progress
     * overlay.
     */
    private void GetMonthly_oneto5RegCan() {
        String url = ("https://careerportal.example/api/" + "CandFreeRegIncomeGetByCareerCenterIdByLevelByMonthy" +
                "?CareerCenterId=" + CareerCenterId + "&FromLevel=1&ToLevel=5").replaceAll(" ", "%20");
        // The overlay is shown before the request is queued, so it is up while this request is in
        // flight.
        progressBarLayout.setVisibility(View.VISIBLE);
        Log.e(TAG, " GetTodaysCandFree url: " + url);

        StringRequest sr = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    JSONArray mArray;

                    @Override
                    public void onResponse(String response) {
                        // Hidden as soon as this response arrives, before parsing and whatever the
                        // body holds. Other requests may still be pending.
                        progressBarLayout.setVisibility(View.GONE);
                        ArrayListMonthlyCand_oneto5RegCan.clear();
                        Log.e(TAG, "GetTodaysCandFreeOut " + response);
                        if (!response.equals("null")) {
                            try {
                                mArray = new JSONArray(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                try {

                                    JSONObject output = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + output.toString());

                                    ReportlistPojo item = new ReportlistPojo();
                                    // Same candidate mapping as the other candidate handlers.
                                    item.setName(output.getString("CandidateFirstName"));
                                    item.setMobileNo(output.getString("CandidateMobileNo"));
                                    item.setPoints(output.getString("Points"));
                                    item.setDate(output.getString("Date"));
                                    item.setTotalImcome(output.getString("TotalImcome"));

                                    ArrayListMonthlyCand_oneto5RegCan.add(item);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // For a body with one complete row whose TotalImcome is "500", the
                                // list holds one item and the label reads "500".
                                if (ArrayListMonthlyCand_oneto5RegCan.isEmpty()) continue;
                                String totalImcome = ArrayListMonthlyCand_oneto5RegCan.get(0).getTotalImcome();
                                Log.e(TAG, "1_5: " + totalImcome);
                                if (!totalImcome.equals("null")) {
                                    oneto5RegCan.setText(totalImcome);
                                }

                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The overlay is hidden on failure too, so an error on this request does
                        // not leave it covering the screen.
                        progressBarLayout.setVisibility(View.GONE);
                        Log.e(TAG, "Error getCount" + error.toString());
                    }
                }

        );
        // Same retry policy as every other request. Once it is exhausted, the error listener above
        // runs.
        sr.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(sr);
    }
}
