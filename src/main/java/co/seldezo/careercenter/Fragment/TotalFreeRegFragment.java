/*
 * Shows a career center's free-registration income report as eight labels: candidate and company
 * figures for the level bands 1-5, 6-20 and 21-40, plus 1-40 for each. When the view is created,
 * it reads the center id from shared preferences and sends eight POST requests through one Volley
 * queue. All eight use one URL pattern and differ only in the endpoint (candidate or company) and
 * in FromLevel and ToLevel. Each response handler rebuilds its own list of ReportlistPojo rows and
 * writes the first row's TotalImcome into its matching label. Tapping a label passes that list, as
 * it stands at tap time, to ReportDetailsFreeReg, or shows a toast while the list is empty.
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
 * All setup and all eight requests start in onCreateView. Each request pairs one list with one
 * label, and no handler touches another's list or label, so the responses may arrive in any order.
 */
public class TotalFreeRegFragment extends Fragment {
    /**
     * Candidate labels for levels 1-5, 6-20, 21-40 and 1-40. Each shows a band's income once its
     * response arrives, and each is also the tap target that opens that band's rows.
     */
    TextView oneto5RegCan, sixto20RegCan, twenty1to40RegCan, totalCan;
    /**
     * Company labels, paired with the company lists in the same band order as the candidate
     * labels.
     */
    TextView oneto5RegComp, sixto20RegComp, twenty1to40RegComp, totalComp;
    /**
     * Overlay that only the 1-5 candidate request shows and hides. The other seven requests leave
     * it as it is, so it can disappear while they are still in flight.
     */
    RelativeLayout progressBarLayout;
    String TAG = "TotalRegFreeFragment";
    /**
     * Stays 0 until onCreateView reads the stored id. Each Get method copies the current value
     * into its URL at the moment it runs, not when the response comes back.
     */
    int CareerCenterId = 0;

    /**
     * Candidate rows per band. Each list is written only by its own response handler, which clears
     * and refills it, and is read only by its label's click listener, which sends it as a
     * Parcelable list extra.
     */
    ArrayList<ReportlistPojo> ArrayListTotalCand_oneto5RegCan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTotalCand_sixto20RegCan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTotalCand_twenty1to40RegCan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTotalCand_totalCan = new ArrayList<>();

    /**
     * Company rows per band, filled and read the same way as the candidate lists above.
     */
    ArrayList<ReportlistPojo> ArrayListTotalComp_oneto5RegComp = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTotalComp_sixto20RegComp = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTotal_twenty1to40RegComp = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTotalComp_totalComp = new ArrayList<>();

    private Context context;
    View view;

    /**
     * One queue, created in onCreateView, carries all eight requests.
     */
    RequestQueue queue;
    DBHelper helper;

    CardView noJobsFound;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must supply every id looked up below, because each handler calls
        // setText or setVisibility on these views without a null check.
        View view = inflater.inflate(R.layout.total_free_reg_fragment, container, false);

        progressBarLayout = view.findViewById(R.id.progressBarLayout);
        // The queue is created before any Get method runs, because each of them ends with
        // queue.add.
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

        // Reads the center id from the "careercentre" preferences under key "id", falling back to
        // 0 when it has never been stored. It must come before the eight calls, since each URL is
        // built synchronously from CareerCenterId.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("careercentre", Context.MODE_PRIVATE);
        CareerCenterId = sharedPreferences.getInt("id", Integer.parseInt("0"));

        // These calls only build and enqueue requests and then return at once. Volley later
        // delivers each reply on the main thread, so until then every label keeps the text from
        // its layout. The first call shows progressBarLayout, which is why that view is looked up
        // above.
        GetTotal_oneto5RegCan();
        GetTotalCand_sixto20RegCan();
        GetTotalCand_twenty1to40RegCan();
        GetTotalCand_total();

        GetTotalComp_oneto5RegComp();
        GetTotalComp_sixto20RegComp();
        GetTotalComp_twenty1to40RegComp();
        GetTotalComp_totalComp();

        // Every label gets the same tap rule: open the details screen with that band's list, or
        // show "No data found" when the list has no rows.
        oneto5RegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The size is checked at tap time, so a tap counts as empty in four cases: before
                // the response arrives, after a literal "null" body, after an empty array, or
                // after every row failed to parse.
                if (ArrayListTotalCand_oneto5RegCan.size() > 0) {

                    Intent in = new Intent(getActivity(), ReportDetailsFreeReg.class);
                    // The list goes under the extra key "Report_list". All eight listeners use
                    // this same key, so the details screen receives candidate and company rows the
                    // same way.
                    in.putParcelableArrayListExtra("Report_list", ArrayListTotalCand_oneto5RegCan);
                    startActivity(in);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Candidate rows for levels 6-20, filled by GetTotalCand_sixto20RegCan.
        sixto20RegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ArrayListTotalCand_sixto20RegCan.size() > 0) {

                    Intent in = new Intent(getActivity(), ReportDetailsFreeReg.class);
                    in.putParcelableArrayListExtra("Report_list", ArrayListTotalCand_sixto20RegCan);
                    startActivity(in);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Candidate rows for levels 21-40, filled by GetTotalCand_twenty1to40RegCan.
        twenty1to40RegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ArrayListTotalCand_twenty1to40RegCan.size() > 0) {

                    Intent in = new Intent(getActivity(), ReportDetailsFreeReg.class);
                    in.putParcelableArrayListExtra("Report_list", ArrayListTotalCand_twenty1to40RegCan);
                    startActivity(in);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Candidate rows for levels 1-40, filled by GetTotalCand_total.
        totalCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ArrayListTotalCand_totalCan.size() > 0) {

                    Intent in = new Intent(getActivity(), ReportDetailsFreeReg.class);
                    in.putParcelableArrayListExtra("Report_list", ArrayListTotalCand_totalCan);
                    startActivity(in);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Company rows for levels 1-5, filled by GetTotalComp_oneto5RegComp.
        oneto5RegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ArrayListTotalComp_oneto5RegComp.size() > 0) {

                    Intent in = new Intent(getActivity(), ReportDetailsFreeReg.class);
                    in.putParcelableArrayListExtra("Report_list", ArrayListTotalComp_oneto5RegComp);
                    startActivity(in);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Company rows for levels 6-20, filled by GetTotalComp_sixto20RegComp.
        sixto20RegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ArrayListTotalComp_sixto20RegComp.size() > 0) {

                    Intent in = new Intent(getActivity(), ReportDetailsFreeReg.class);
                    in.putParcelableArrayListExtra("Report_list", ArrayListTotalComp_sixto20RegComp);
                    startActivity(in);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Company rows for levels 21-40, filled by GetTotalComp_twenty1to40RegComp.
        twenty1to40RegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ArrayListTotal_twenty1to40RegComp.size() > 0) {

                    Intent in = new Intent(getActivity(), ReportDetailsFreeReg.class);
                    in.putParcelableArrayListExtra("Report_list", ArrayListTotal_twenty1to40RegComp);
                    startActivity(in);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Company rows for levels 1-40, filled by GetTotalComp_totalComp.
        totalComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ArrayListTotalComp_totalComp.size() > 0) {

                    Intent in = new Intent(getActivity(), ReportDetailsFreeReg.class);
                    in.putParcelableArrayListExtra("Report_list", ArrayListTotalComp_totalComp);
                    startActivity(in);
                } else {
                    Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Returns the local inflated view. The fields keep references to its children, which the
        // pending responses and the click listeners use later.
        return view;
    }

    /**
     * Requests company rows for levels 1 through 40 and fills ArrayListTotalComp_totalComp and the
     * totalComp label. For example, the reply
     * [{"CompanyName":"A","CompanyMobileNo":"9","Points":"3","Date":"d","TotalImcome":"1500"},{…
     * "TotalImcome":"1500"}] gives a list of two rows, and the label reads 1500.
     */
    private void GetTotalComp_totalComp() {
        // The id is concatenated as a decimal int. With CareerCenterId 7 the query ends
        // "CareerCenterId=7&FromLevel=1&ToLevel=40", a range that spans all three smaller bands.
        String url = "https://careerhub.example/api/" + "CompFreeRegIncomeGetByCareerCenterIdByLevel?CareerCenterId=" + CareerCenterId + "&FromLevel=1&ToLevel=40";

        String replacedUrl = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompPaid1 url: " + replacedUrl);

        // This is a POST, but every parameter travels in the query string and the request carries
        // no body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, replacedUrl,
                new Response.Listener<String>() {

                    // Each Get call creates a new anonymous listener, so this array belongs to one
                    // request only.
                    JSONArray mArray;

                    @Override
                    public void onResponse(String response) {
                        // The list is cleared before parsing, so a reply replaces the previous
                        // rows rather than adding to them.
                        ArrayListTotalComp_totalComp.clear();
                        Log.e(TAG, "GetTodaysCompPaidOut123 " + response);
                        // A body that is the literal text null skips parsing. The list stays empty
                        // and the label keeps whatever it showed before.
                        if (!response.equals("null")) {
                            try {
                                // If the body is not a JSON array, the exception is printed and
                                // mArray stays null, and the loop condition below then ends the
                                // loop before its first pass.
                                mArray = new JSONArray(response);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The null test sits in the loop condition, so one check covers both a
                            // failed parse and normal iteration.
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                JSONObject jsonObject;
                                try {
                                    // getString throws when a key is missing, so that row is
                                    // dropped and the loop moves on. If row 0 fails and row 1
                                    // parses, then row 1 becomes index 0 and supplies the label.
                                    jsonObject = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jsonObject.toString());

                                    ReportlistPojo item = new ReportlistPojo();
                                    item.setName(jsonObject.getString("CompanyName"));
                                    item.setMobileNo(jsonObject.getString("CompanyMobileNo"));
                                    // Company rows put the JSON "Points" value into the points
                                    // field, like candidate rows, where the details screen
                                    // reads it.
                                    item.setPoints(jsonObject.getString("Points"));
                                    item.setDate(jsonObject.getString("Date"));
                                    item.setTotalImcome(jsonObject.getString("TotalImcome"));

                                    ArrayListTotalComp_totalComp.add(item);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The label always shows TotalImcome from the first row in the
                                // list, whatever the row count. It is read again on every later
                                // pass of the loop, so the label is set once per row but always to
                                // the same value; while no row is listed it is left as it was.
                                if (ArrayListTotalComp_totalComp.isEmpty()) continue;
                                String totalImcome = ArrayListTotalComp_totalComp.get(0).getTotalImcome();
                                Log.e(TAG, "1_40Co: " + totalImcome);
                                // org.json gives the text "null" for a JSON null value, so a null
                                // TotalImcome leaves the label unchanged instead of printing the
                                // word.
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
                        // A network or server error is only logged. The list and the label keep
                        // their previous state, and a later tap shows the toast if the list is
                        // still empty.
                        Log.e(TAG, "Error getCount" + error.toString());

                    }
                });

        // Every request in this class uses the same arguments to the app's SKVolley retry policy
        // helper.
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        // Enqueuing returns at once. The listener runs later on the main thread, which is why it
        // can call setText directly.
        queue.add(stringRequest);

    }

    /**
     * Requests company rows for levels 21-40 and fills ArrayListTotal_twenty1to40RegComp and its
     * label. Apart from the band, the list and the label, the parsing and label rules match the
     * 1-40 company request.
     */
    private void GetTotalComp_twenty1to40RegComp() {
        // With CareerCenterId 7, the query ends "CareerCenterId=7&FromLevel=21&ToLevel=40".
        String url = "https://careerhub.example/api/" + "CompFreeRegIncomeGetByCareerCenterIdByLevel?CareerCenterId=" + CareerCenterId + "&FromLevel=21&ToLevel=40";

        String replacedUrl = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompFree url: " + replacedUrl);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, replacedUrl,
                new Response.Listener<String>() {

                    JSONArray mArray;

                    @Override
                    public void onResponse(String response) {
                        // Clearing first makes a repeated reply replace the rows instead of
                        // doubling them.
                        ArrayListTotal_twenty1to40RegComp.clear();
                        Log.e(TAG, "GetTodaysCompTotalOut " + response);
                        // A literal "null" body leaves this band's list empty and its label as it
                        // was.
                        if (!response.equals("null")) {
                            try {
                                mArray = new JSONArray(response);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                JSONObject jsonObject;
                                try {
                                    jsonObject = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jsonObject.toString());

                                    ReportlistPojo item = new ReportlistPojo();
                                    // Company rows read the keys CompanyName and CompanyMobileNo.
                                    // The candidate requests fill the same pojo fields from their
                                    // own key names.
                                    item.setName(jsonObject.getString("CompanyName"));
                                    item.setMobileNo(jsonObject.getString("CompanyMobileNo"));
                                    item.setPoints(jsonObject.getString("Points"));
                                    item.setDate(jsonObject.getString("Date"));
                                    item.setTotalImcome(jsonObject.getString("TotalImcome"));

                                    ArrayListTotal_twenty1to40RegComp.add(item);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The label comes from index 0 whatever the row count. With rows
                                // "800" and "900", it shows 800.
                                if (ArrayListTotal_twenty1to40RegComp.isEmpty()) continue;
                                String totalImcome = ArrayListTotal_twenty1to40RegComp.get(0).getTotalImcome();
                                Log.e(TAG, "21_40Co: " + totalImcome);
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
                        // Only logged; the label and list stay as they were.
                        Log.e(TAG, "Error getCount" + error.toString());

                    }
                });

        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);

    }

    /**
     * Requests company rows for levels 6-20 and fills ArrayListTotalComp_sixto20RegComp and the
     * sixto20RegComp label, following the same steps as the other company requests.
     */
    private void GetTotalComp_sixto20RegComp() {
        String url = "https://careerhub.example/api/" + "CompFreeRegIncomeGetByCareerCenterIdByLevel?CareerCenterId=" + CareerCenterId + "&FromLevel=6&ToLevel=20";

        String replacedUrl = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompPaid url: " + replacedUrl);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, replacedUrl,
                new Response.Listener<String>() {

                    JSONArray mArray;

                    @Override
                    public void onResponse(String response) {
                        // The reset happens on every reply, including the literal "null" one, so
                        // that body also empties the list.
                        ArrayListTotalComp_sixto20RegComp.clear();
                        Log.e(TAG, "GetTodaysCompPaidOut " + response);
                        if (!response.equals("null")) {
                            try {
                                // An unparsable body leaves mArray null, and no rows are added.
                                mArray = new JSONArray(response);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                JSONObject jsonObject;
                                try {
                                    jsonObject = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jsonObject.toString());

                                    ReportlistPojo item = new ReportlistPojo();
                                    item.setName(jsonObject.getString("CompanyName"));
                                    item.setMobileNo(jsonObject.getString("CompanyMobileNo"));
                                    // Missing keys such as Points make getString throw, and that
                                    // whole row is skipped.
                                    item.setPoints(jsonObject.getString("Points"));
                                    item.setDate(jsonObject.getString("Date"));
                                    item.setTotalImcome(jsonObject.getString("TotalImcome"));

                                    ArrayListTotalComp_sixto20RegComp.add(item);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Skipping while the list is empty means a band whose rows have
                                // all failed so far never reads index 0.
                                if (ArrayListTotalComp_sixto20RegComp.isEmpty()) continue;
                                String totalImcome = ArrayListTotalComp_sixto20RegComp.get(0).getTotalImcome();
                                Log.e(TAG, "6_20Co: " + totalImcome);
                                // A JSON null income comes back as the text "null" and is not
                                // shown.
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
                });

        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);

    }

    /**
     * Requests company rows for levels 1-5 and fills ArrayListTotalComp_oneto5RegComp and the
     * oneto5RegComp label.
     */
    private void GetTotalComp_oneto5RegComp() {
        String url = "https://careerhub.example/api/" + "CompFreeRegIncomeGetByCareerCenterIdByLevel?CareerCenterId=" + CareerCenterId + "&FromLevel=1&ToLevel=5";

        String replacedUrl = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompFree url: " + replacedUrl);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, replacedUrl,
                new Response.Listener<String>() {

                    JSONArray mArray;

                    @Override
                    public void onResponse(String response) {
                        // The list is emptied on every reply before the body is inspected.
                        ArrayListTotalComp_oneto5RegComp.clear();
                        Log.e(TAG, "GetTodaysCompFreeOut " + response);
                        if (!response.equals("null")) {
                            try {
                                mArray = new JSONArray(response);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                JSONObject jsonObject;
                                try {
                                    jsonObject = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jsonObject.toString());

                                    ReportlistPojo item = new ReportlistPojo();
                                    item.setName(jsonObject.getString("CompanyName"));
                                    item.setMobileNo(jsonObject.getString("CompanyMobileNo"));
                                    item.setPoints(jsonObject.getString("Points"));
                                    item.setDate(jsonObject.getString("Date"));
                                    item.setTotalImcome(jsonObject.getString("TotalImcome"));

                                    ArrayListTotalComp_oneto5RegComp.add(item);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Only the first listed row's income is shown. With the reply
                                // [{…"TotalImcome":"250"}], the list holds one row and the label
                                // reads 250.
                                if (ArrayListTotalComp_oneto5RegComp.isEmpty()) continue;
                                String totalImcome = ArrayListTotalComp_oneto5RegComp.get(0).getTotalImcome();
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
                        // The error is only logged, so the label keeps its layout text until a
                        // reply succeeds.
                        Log.e(TAG, "Error getCount" + error.toString());

                    }
                });

        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);

    }

    /**
     * Requests candidate rows for all levels 1-40 and fills ArrayListTotalCand_totalCan and the
     * totalCan label. The flow matches the company requests, except that it uses the candidate
     * endpoint and candidate key names.
     */
    private void GetTotalCand_total() {
        // The candidate endpoint takes the same three query parameters as the company one. With id
        // 7, the query ends "CareerCenterId=7&FromLevel=1&ToLevel=40".
        String url = "https://careerhub.example/api/" + "CandFreeRegIncomeGetByCareerCenterIdByLevel?CareerCenterId=" + CareerCenterId + "&FromLevel=1&ToLevel=40";

        String replacedUrl = url.replaceAll(" ", "%20");
        Log.e(TAG, " TodaysCandPaidPlan url: " + replacedUrl);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, replacedUrl,
                new Response.Listener<String>() {

                    JSONArray mArray;

                    @Override
                    public void onResponse(String response) {
                        // Cleared first, so this list reflects only the latest reply.
                        ArrayListTotalCand_totalCan.clear();
                        Log.e(TAG, "TodaysCandPaidPlanOut " + response);
                        if (!response.equals("null")) {
                            try {
                                mArray = new JSONArray(response);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                JSONObject jsonObject;
                                try {
                                    jsonObject = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jsonObject.toString());

                                    ReportlistPojo item = new ReportlistPojo();
                                    // Candidate rows read CandidateFirstName and CandidateMobileNo
                                    // into the same name and mobile fields that company rows fill
                                    // from the company keys.
                                    item.setName(jsonObject.getString("CandidateFirstName"));
                                    item.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                                    // For candidates, "Points" goes into the points field too.
                                    item.setPoints(jsonObject.getString("Points"));
                                    item.setDate(jsonObject.getString("Date"));
                                    item.setTotalImcome(jsonObject.getString("TotalImcome"));

                                    ArrayListTotalCand_totalCan.add(item);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // If every row so far has failed to parse, the label is not
                                // touched on this pass.
                                if (ArrayListTotalCand_totalCan.isEmpty()) continue;
                                String totalImcome = ArrayListTotalCand_totalCan.get(0).getTotalImcome();
                                Log.e(TAG, "1_40: " + totalImcome);
                                if (!totalImcome.equals("null")) {
                                    // The label gets the first row's TotalImcome text as sent. No
                                    // number formatting or summing happens here.
                                    totalCan.setText(totalImcome);
                                }

                            }

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the 1-40 candidate list stays as it was, empty if no reply
                        // has come.
                        Log.e(TAG, "Error getCount" + error.toString());

                    }
                });

        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }


    /**
     * Requests candidate rows for levels 21-40 and fills ArrayListTotalCand_twenty1to40RegCan and
     * its label.
     */
    private void GetTotalCand_twenty1to40RegCan() {
        // CandFreeRegIncomeGetByCareerCenterIdByLevel?CareerCenterId=1&FromLevel=21&ToLevel=40
        String url = "https://careerhub.example/api/" + "CandFreeRegIncomeGetByCareerCenterIdByLevel?CareerCenterId=" + CareerCenterId + "&FromLevel=21&ToLevel=40";

        String replacedUrl = url.replaceAll(" ", "%20");
        Log.e(TAG, " TodaysCandFreeOrPaid url: " + replacedUrl);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, replacedUrl,
                new Response.Listener<String>() {

                    JSONArray mArray;

                    @Override
                    public void onResponse(String response) {
                        // The list is reset before the "null" check, so a "null" body empties it
                        // and a tap then shows the toast.
                        ArrayListTotalCand_twenty1to40RegCan.clear();
                        Log.e(TAG, "TodaysCandFreeOrPaidOut " + response);
                        if (!response.equals("null")) {
                            try {
                                mArray = new JSONArray(response);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // A failed parse leaves mArray null, and this condition ends the loop
                            // at once.
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                JSONObject jsonObject;
                                try {
                                    jsonObject = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jsonObject.toString());

                                    ReportlistPojo item = new ReportlistPojo();
                                    item.setName(jsonObject.getString("CandidateFirstName"));
                                    item.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                                    item.setPoints(jsonObject.getString("Points"));
                                    item.setDate(jsonObject.getString("Date"));
                                    item.setTotalImcome(jsonObject.getString("TotalImcome"));

                                    ArrayListTotalCand_twenty1to40RegCan.add(item);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The label always follows index 0. Rows after the first add to
                                // the list but never change the label's text.
                                if (ArrayListTotalCand_twenty1to40RegCan.isEmpty()) continue;
                                String totalImcome = ArrayListTotalCand_twenty1to40RegCan.get(0).getTotalImcome();
                                Log.e(TAG, "21_40: " + totalImcome);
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
                        // Only logged; nothing is retried here beyond the queue's retry policy.
                        Log.e(TAG, "Error getCount" + error.toString());

                    }
                });

        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }

    /**
     * Requests candidate rows for levels 1-5 and fills ArrayListTotalCand_oneto5RegCan and its
     * label. It is the only request that drives progressBarLayout.
     */
    private void GetTotal_oneto5RegCan() {
        // CandFreeRegIncomeGetByCareerCenterIdByLevel?CareerCenterId=1&FromLevel=1&ToLevel=5
        String url = "https://careerhub.example/api/" + "CandFreeRegIncomeGetByCareerCenterIdByLevel?CareerCenterId=" + CareerCenterId + "&FromLevel=1&ToLevel=5";

        String replacedUrl = url.replaceAll(" ", "%20");
        // The overlay is shown just before this request is queued, and it stays visible until this
        // one request answers or fails.
        progressBarLayout.setVisibility(View.VISIBLE);
        Log.e(TAG, " GetTodaysCandFree url: " + replacedUrl);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, replacedUrl,
                new Response.Listener<String>() {

                    JSONArray mArray;

                    @Override
                    public void onResponse(String response) {
                        // Hidden on any reply, including "null" and unparsable bodies, before
                        // anything else happens. The other seven requests may still be pending at
                        // this point.
                        progressBarLayout.setVisibility(View.GONE);
                        // Clearing here makes the 1-5 list match only this reply.
                        ArrayListTotalCand_oneto5RegCan.clear();
                        Log.e(TAG, "GetTodaysCandFreeOut " + response);
                        if (!response.equals("null")) {
                            try {
                                mArray = new JSONArray(response);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                JSONObject jsonObject;
                                try {
                                    jsonObject = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jsonObject.toString());

                                    ReportlistPojo item = new ReportlistPojo();
                                    item.setName(jsonObject.getString("CandidateFirstName"));
                                    item.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                                    item.setPoints(jsonObject.getString("Points"));
                                    item.setDate(jsonObject.getString("Date"));
                                    item.setTotalImcome(jsonObject.getString("TotalImcome"));

                                    ArrayListTotalCand_oneto5RegCan.add(item);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // With rows "100" and "120", the label shows 100, and both rows go
                                // to the details screen on tap.
                                if (ArrayListTotalCand_oneto5RegCan.isEmpty()) continue;
                                String totalImcome = ArrayListTotalCand_oneto5RegCan.get(0).getTotalImcome();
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
                        // Also hidden on failure, so an error never leaves the overlay covering
                        // the screen.
                        progressBarLayout.setVisibility(View.GONE);
                        Log.e(TAG, "Error getCount" + error.toString());

                    }
                });

        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }

    /**
     * Requests candidate rows for levels 6-20 and fills ArrayListTotalCand_sixto20RegCan and the
     * sixto20RegCan label.
     */
    private void GetTotalCand_sixto20RegCan() {

        // CandFreeRegIncomeGetByCareerCenterIdByLevel?CareerCenterId=1&FromLevel=6&ToLevel=20
        String url = "https://careerhub.example/api/" + "CandFreeRegIncomeGetByCareerCenterIdByLevel?CareerCenterId=" + CareerCenterId + "&FromLevel=6&ToLevel=20";

        String replacedUrl = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCandPaid url: " + replacedUrl);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, replacedUrl,
                new Response.Listener<String>() {

                    JSONArray mArray;

                    @Override
                    public void onResponse(String response) {
                        // Reset first, so a reply always replaces the band's rows.
                        ArrayListTotalCand_sixto20RegCan.clear();
                        Log.e(TAG, "GetTodaysCandPaidOut " + response);
                        // A literal "null" reply leaves the 6-20 list empty and the label
                        // unchanged.
                        if (!response.equals("null")) {
                            try {
                                mArray = new JSONArray(response);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                JSONObject jsonObject;
                                try {
                                    jsonObject = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jsonObject.toString());

                                    ReportlistPojo item = new ReportlistPojo();
                                    item.setName(jsonObject.getString("CandidateFirstName"));
                                    item.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                                    // Points is read with getString like the other fields, so a
                                    // row without it is dropped entirely, not stored with a blank.
                                    item.setPoints(jsonObject.getString("Points"));
                                    item.setDate(jsonObject.getString("Date"));
                                    item.setTotalImcome(jsonObject.getString("TotalImcome"));

                                    ArrayListTotalCand_sixto20RegCan.add(item);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The first successfully parsed row sets the label. If row 0 lacks
                                // a key, row 1's income is shown instead.
                                if (ArrayListTotalCand_sixto20RegCan.isEmpty()) continue;
                                String totalImcome = ArrayListTotalCand_sixto20RegCan.get(0).getTotalImcome();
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
                        // Only logged; the 6-20 candidate list and label keep their previous
                        // state.
                        Log.e(TAG, "Error getCount" + error.toString());

                    }
                });

        // The same retry helper arguments as the other seven requests, after which the request is
        // queued and the method returns.
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);

    }



}
