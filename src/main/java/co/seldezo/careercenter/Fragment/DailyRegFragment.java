/*
 * Shows today's registration counts for one career centre, split into candidate and company
 * figures, and opens a detail screen for whichever figure is tapped. onCreateView reads the centre
 * id from shared preferences, then queues eight independent GET requests on one Volley queue. Each
 * request's listener fills its own list of ReportlistPojo rows and writes that list's size into
 * one of eight TextViews. The click handlers read the same eight lists, so a tap shows whatever
 * the matching response has loaded so far. Responses arrive in no fixed order, and only the
 * free-candidate request drives the progress overlay.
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
 * Each of the eight label and list pairs belongs to exactly one Get method: that method's listener
 * clears and refills the list and sets the label, while the label's click handler only reads the
 * list.
 */
public class DailyRegFragment extends Fragment {
    View view;
    /**
     * Stays zero until onCreateView reads the stored id. Every request URL embeds it, so the read
     * has to happen before the Get calls, and a missing preference sends 0 to the server.
     */
    int CareerCenterId = 0;
    String TAG = "DailyRegFragment";
    /**
     * One queue is created each time the view is built, and all eight requests share it.
     */
    RequestQueue queue;
    /**
     * The four Can labels show candidate counts and the four Comp labels show company counts; each
     * label is also the tap target for its own list.
     */
    TextView totalRegCan, freeRegCan, paidRegCan, totalPlanRechCan, totalRegComp, freeRegComp, paidRegComp,totalPlanRechComp;
    /**
     * Lists live on the fragment rather than in the listeners so the click handlers can read what
     * the responses stored. Each starts empty, so a tap before its response arrives takes the "No
     * data found" path.
     */
    ArrayList<ReportlistPojo> ArrayListTodaysCandFree = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTodaysCandPaid = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTodaysCandFreeOrPaid = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTodaysCandPaidPlan = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTodaysCompFree = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTodaysCompPaid = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTodaysCompFreeOrPaid = new ArrayList<>();
    ArrayList<ReportlistPojo> ArrayListTodaysCompPaidPlan = new ArrayList<>();

    DBHelper helper;
    /**
     * Overlay shown while the free-candidate request is in flight; the other seven requests never
     * change it.
     */
    RelativeLayout progressBarLayout;
    CardView noJobsFound;
    private Context context;

    /**
     * Builds the view, loads the centre id, starts all eight requests and wires each label to its
     * list. It uses getContext() and getActivity(), so it relies on the fragment being attached,
     * which holds while the view is being created.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.daily_reg_fragment, container, false);
        progressBarLayout = view.findViewById(R.id.progressBarLayout);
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

        // Reads the id saved in the "careercentre" preferences file; getInt returns 0 when the
        // "id" key is absent.
        SharedPreferences preferences = getContext().getSharedPreferences("careercentre", Context.MODE_PRIVATE);
        CareerCenterId = preferences.getInt("id", 0);

        // All eight requests are queued here, before the click listeners are set. Volley delivers
        // their responses on the main thread after this method has returned, so the lists and
        // labels fill in later, in whatever order the server answers.
        GetTodaysCandFree();
        GetTodaysCandPaid();
        GetTodaysCandFreeOrPaid();
        GetTodaysCandPaidPlan();

        GetTodaysCompFree();
        GetTodaysCompPaid();
        GetTodaysCompFreeOrPaid();
        GetTodaysCompPaidPlan();

        // Total-candidates label: opens ReportDetails with the combined list when it has rows and
        // otherwise shows a toast. The seven handlers below follow the same pattern, each with its
        // own list.
        totalRegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(ArrayListTodaysCandFreeOrPaid.size()>0){
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    // The rows travel in the intent as a parcelable array list under
                    // "Report_list", so ReportlistPojo has to implement Parcelable. ReportDetails
                    // gets the rows as they stand at the moment of the tap.
                    intent.putParcelableArrayListExtra("Report_list",ArrayListTodaysCandFreeOrPaid);
                    startActivity(intent);
                }
                else {
                    // An empty list covers three cases: the response had no rows, it has not
                    // arrived yet, or the request failed.
                    Toast.makeText(getActivity(),"No data found",Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Free-candidates label opens the list filled by GetTodaysCandFree.
        freeRegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ArrayListTodaysCandFree.size()>0){
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list",ArrayListTodaysCandFree);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(getActivity(),"No data found",Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Paid-candidates label opens the list filled by GetTodaysCandPaid.
        paidRegCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ArrayListTodaysCandPaid.size()>0){
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list",ArrayListTodaysCandPaid);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(getActivity(),"No data found",Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Candidate plan-recharge label opens the list filled by GetTodaysCandPaidPlan.
        totalPlanRechCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ArrayListTodaysCandPaidPlan.size()>0){
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list",ArrayListTodaysCandPaidPlan);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(getActivity(),"No data found",Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Total-companies label opens the list filled by GetTodaysCompFreeOrPaid.
        totalRegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(ArrayListTodaysCompFreeOrPaid.size()>0){
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list",ArrayListTodaysCompFreeOrPaid);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(getActivity(),"No data found",Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Free-companies label opens the list filled by GetTodaysCompFree.
        freeRegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ArrayListTodaysCompFree.size()>0){
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list",ArrayListTodaysCompFree);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(getActivity(),"No data found",Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Paid-companies label opens the list filled by GetTodaysCompPaid.
        paidRegComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ArrayListTodaysCompPaid.size()>0){
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list",ArrayListTodaysCompPaid);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(getActivity(),"No data found",Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Company plan-recharge label opens the list filled by GetTodaysCompPaidPlan.
        totalPlanRechComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ArrayListTodaysCompPaidPlan.size()>0){
                    Intent intent = new Intent(getActivity(), ReportDetails.class);
                    intent.putParcelableArrayListExtra("Report_list",ArrayListTodaysCompPaidPlan);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(getActivity(),"No data found",Toast.LENGTH_SHORT).show();

                }
            }
        });


        // Returns the inflated layout while all eight requests are still pending.
        return view;
    }

    /**
     * Fetches today's company plan recharges for the centre and shows their count in
     * totalPlanRechComp. Like the other seven Get methods, it only builds and queues the request
     * and then returns; all parsing happens later in the listener.
     */
    private void GetTodaysCompPaidPlan() {
        String url = "https://portal.example/api/GetTodaysCompPaidPlanByCareerCenterId?CareerCenterId="+CareerCenterId;
        // Replaces spaces with %20 so the string stays a valid URL; the appended int id itself
        // contains no spaces.
        url = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompPaid url: " + url);
        // StringRequest hands the raw response body to onResponse as a string, so the JSON parsing
        // below is done by hand.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    // Each call creates a new listener, so this field starts as null for every
                    // request. If parsing fails it stays null, and the loop below runs zero times.
                    JSONArray mArray;

                    @Override
                    public void onResponse(String s) {
                        // Cleared on every response before the refill, so a repeated delivery does
                        // not append duplicate rows.
                        ArrayListTodaysCompPaidPlan.clear();
                        Log.e(TAG, "GetTodaysCompPaidOut " + s);

                        // A body that is the literal text null means no rows. The list stays empty
                        // and the label keeps its previous text.
                        if (!s.equals("null")) {
                            try {
                                // Throws when the body is not a JSON array, for example a JSON
                                // object or plain text. The exception is caught and only printed.
                                mArray = new JSONArray(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Walks every element; the null check covers the case where the body
                            // failed to parse.
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {


                                // The try block wraps each element separately. If one object lacks
                                // a key, getString throws and that element is skipped, while the
                                // remaining elements still load.
                                try {
                                    JSONObject jsonObject = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jsonObject.toString());

                                    ReportlistPojo reportlistPojo = new ReportlistPojo();
                                    // Company rows take name, mobile number and area from the
                                    // CompanyName, CompanyMobileNo and AreaName keys; the
                                    // candidate methods use different keys for the same fields.
                                    reportlistPojo.setName(jsonObject.getString("CompanyName"));
                                    reportlistPojo.setMobileNo(jsonObject.getString("CompanyMobileNo"));
                                    reportlistPojo.setArea(jsonObject.getString("AreaName"));
                                    reportlistPojo.setDate(jsonObject.getString("Date"));
                                    reportlistPojo.setStatus(jsonObject.getString("Status"));
                                    ArrayListTodaysCompPaidPlan.add(reportlistPojo);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The label is rewritten after every element, so it counts up
                                // during the loop and ends at the number of rows that parsed.
                                // Example: three objects where the second lacks Status give 1,
                                // then 1, then 2. With an empty array the loop body never runs and
                                // the label is not touched.
                                String count = String.valueOf(ArrayListTodaysCompPaidPlan.size());
                                totalPlanRechComp.setText(count);

                            }


                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors such as a timeout, no connection or an HTTP error status are only
                        // logged. The list and the label are left exactly as they were before the
                        // request.
                        Log.e(TAG, "Error getCount" + error.toString());


                    }
                });


        // Each of the eight requests gets its retry policy from SKVolley, built with the same two
        // arguments.
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        // Adding the request to the queue starts it asynchronously, so the method returns before
        // any response.
        queue.add(stringRequest);
    }



    /**
     * Fetches today's company registrations of either kind and writes the count to totalRegComp;
     * the list it fills is the one behind the total-companies tap.
     */
    private void GetTodaysCompFreeOrPaid() {
        String url = "https://portal.example/api/GetTodaysCompFreeOrPaidByCareerCenterId?CareerCenterId="+CareerCenterId;
        url = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompFree url: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    JSONArray mArray;

                    @Override
                    public void onResponse(String s) {
                        // Same clear-then-refill step as in the other listeners, so the list
                        // always reflects only the latest response.
                        ArrayListTodaysCompFreeOrPaid.clear();
                        Log.e(TAG, "GetTodaysCompTotalOut " + s);

                        if (!s.equals("null")) {
                            try {
                                mArray = new JSONArray(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {


                                try {
                                    JSONObject jsonObject = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jsonObject.toString());


                                    ReportlistPojo reportlistPojo = new ReportlistPojo();
                                    // Each object needs all five keys (CompanyName,
                                    // CompanyMobileNo, AreaName, Date and Status), or it is
                                    // skipped by the catch below.
                                    reportlistPojo.setName(jsonObject.getString("CompanyName"));
                                    reportlistPojo.setMobileNo(jsonObject.getString("CompanyMobileNo"));
                                    reportlistPojo.setArea(jsonObject.getString("AreaName"));
                                    reportlistPojo.setDate(jsonObject.getString("Date"));
                                    reportlistPojo.setStatus(jsonObject.getString("Status"));

                                    ArrayListTodaysCompFreeOrPaid.add(reportlistPojo);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The count comes from the list rather than from the array length,
                                // so elements that failed to parse are not counted.
                                String count = String.valueOf(ArrayListTodaysCompFreeOrPaid.size());

                                totalRegComp.setText(count);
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
     * Fetches today's paid company registrations into ArrayListTodaysCompPaid and shows their
     * count in paidRegComp.
     */
    private void GetTodaysCompPaid() {
        String url = "https://portal.example/api/GetTodaysCompPaidByCareerCenterId?CareerCenterId="+CareerCenterId;
        url = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompPaid url: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    JSONArray mArray;

                    @Override
                    public void onResponse(String s) {
                        // Clearing here, and not when the request is sent, means the previous rows
                        // stay visible to taps until the new response arrives.
                        ArrayListTodaysCompPaid.clear();
                        Log.e(TAG, "GetTodaysCompPaidOut " + s);

                        if (!s.equals("null")) {
                            try {
                                mArray = new JSONArray(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {


                                try {
                                    JSONObject jsonObject = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jsonObject.toString());

                                    ReportlistPojo reportlistPojo = new ReportlistPojo();
                                    reportlistPojo.setName(jsonObject.getString("CompanyName"));
                                    reportlistPojo.setMobileNo(jsonObject.getString("CompanyMobileNo"));
                                    reportlistPojo.setArea(jsonObject.getString("AreaName"));
                                    reportlistPojo.setDate(jsonObject.getString("Date"));
                                    reportlistPojo.setStatus(jsonObject.getString("Status"));
                                    ArrayListTodaysCompPaid.add(reportlistPojo);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                String count = String.valueOf(ArrayListTodaysCompPaid.size());
                                paidRegComp.setText(count);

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
     * Fetches today's free company registrations into ArrayListTodaysCompFree and shows their
     * count in freeRegComp.
     */
    private void GetTodaysCompFree() {
        String url = "https://portal.example/api/GetTodaysCompFreeByCareerCenterId?CareerCenterId="+CareerCenterId;
        url = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCompFree url: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    JSONArray mArray;

                    @Override
                    public void onResponse(String s) {
                        ArrayListTodaysCompFree.clear();
                        Log.e(TAG, "GetTodaysCompFreeOut " + s);

                        if (!s.equals("null")) {
                            try {
                                mArray = new JSONArray(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Same guarded loop as the other listeners: it runs zero times when
                            // mArray is null and once per array element otherwise.
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {


                                try {
                                    JSONObject jsonObject = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jsonObject.toString());

                                    ReportlistPojo reportlistPojo = new ReportlistPojo();
                                    reportlistPojo.setName(jsonObject.getString("CompanyName"));
                                    reportlistPojo.setMobileNo(jsonObject.getString("CompanyMobileNo"));
                                    reportlistPojo.setArea(jsonObject.getString("AreaName"));
                                    reportlistPojo.setDate(jsonObject.getString("Date"));
                                    reportlistPojo.setStatus(jsonObject.getString("Status"));

                                    ArrayListTodaysCompFree.add(reportlistPojo);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                String count = String.valueOf(ArrayListTodaysCompFree.size());
                                freeRegComp.setText(count);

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
     * Fetches today's candidate plan recharges into ArrayListTodaysCandPaidPlan and shows their
     * count in totalPlanRechCan.
     */
    private void GetTodaysCandPaidPlan() {
        String url = "https://portal.example/api/GetTodaysCandPaidPlanByCareerCenterId?CareerCenterId="+CareerCenterId;
        url = url.replaceAll(" ", "%20");
        Log.e(TAG, " TodaysCandPaidPlan url: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    JSONArray mArray;

                    @Override
                    public void onResponse(String s) {
                        ArrayListTodaysCandPaidPlan.clear();
                        Log.e(TAG, "TodaysCandPaidPlanOut " + s);

                        if (!s.equals("null")) {
                            try {
                                mArray = new JSONArray(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {


                                try {
                                    JSONObject jsonObject = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jsonObject.toString());

                                    ReportlistPojo reportlistPojo = new ReportlistPojo();
                                    // Candidate rows read CandidateFirstName and
                                    // CandidateMobileNo, and take the area field from the Name key
                                    // instead of AreaName.
                                    reportlistPojo.setName(jsonObject.getString("CandidateFirstName"));
                                    reportlistPojo.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                                    reportlistPojo.setArea(jsonObject.getString("Name"));
                                    reportlistPojo.setDate(jsonObject.getString("Date"));
                                    reportlistPojo.setStatus(jsonObject.getString("Status"));
                                    ArrayListTodaysCandPaidPlan.add(reportlistPojo);


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Set inside the loop like the other counts, so the final text
                                // equals the number of rows that parsed.
                                String count = String.valueOf(ArrayListTodaysCandPaidPlan.size());
                                totalPlanRechCan.setText(count);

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
     * Fetches today's candidate registrations of either kind and fills the list behind
     * totalRegCan.
     */
    private void GetTodaysCandFreeOrPaid() {
        String url = "https://portal.example/api/GetTodaysCandFreeOrPaidByCareerCenterId?CareerCenterId="+CareerCenterId;
        url = url.replaceAll(" ", "%20");
        Log.e(TAG, " TodaysCandFreeOrPaid url: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    JSONArray mArray;

                    @Override
                    public void onResponse(String s) {
                        ArrayListTodaysCandFreeOrPaid.clear();
                        Log.e(TAG, "TodaysCandFreeOrPaidOut " + s);

                        if (!s.equals("null")) {
                            try {
                                mArray = new JSONArray(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {


                                try {
                                    JSONObject jsonObject = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jsonObject.toString());

                                    ReportlistPojo reportlistPojo = new ReportlistPojo();
                                    reportlistPojo.setName(jsonObject.getString("CandidateFirstName"));
                                    reportlistPojo.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                                    reportlistPojo.setArea(jsonObject.getString("Name"));
                                    reportlistPojo.setDate(jsonObject.getString("Date"));
                                    reportlistPojo.setStatus(jsonObject.getString("Status"));
                                    ArrayListTodaysCandFreeOrPaid.add(reportlistPojo);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Example: a two-element array where both objects parse leaves the
                                // label showing 2; a body of "null" or "[]" never reaches this
                                // line.
                                String count = String.valueOf(ArrayListTodaysCandFreeOrPaid.size());
                                totalRegCan.setText(count);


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
     * Fetches today's free candidate registrations. It is the only request that shows and hides
     * the progress overlay, so the overlay tracks this request alone and not the other seven.
     */
    private void GetTodaysCandFree() {
        String url = "https://portal.example/api/GetTodaysCandFreeByCareerCenterId?CareerCenterId="+CareerCenterId;
        url = url.replaceAll(" ", "%20");
        // Shown before the request is queued. Both the response listener and the error listener
        // hide it again, so it does not stay up when the request fails.
        progressBarLayout.setVisibility(View.VISIBLE);
        Log.e(TAG, " GetTodaysCandFree url: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    JSONArray mArray;

                    @Override
                    public void onResponse(String s) {
                        // Hidden first, before any parsing, so a "null" body or an unparsable one
                        // still clears the overlay.
                        progressBarLayout.setVisibility(View.GONE);
                        ArrayListTodaysCandFree.clear();
                        Log.e(TAG, "GetTodaysCandFreeOut " + s);

                        if (!s.equals("null")) {
                            try {
                                mArray = new JSONArray(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Same per-element parsing as the other listeners: rows missing any of
                            // CandidateFirstName, CandidateMobileNo, Name, Date or Status are
                            // dropped.
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {


                                try {
                                    JSONObject jsonObject = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jsonObject.toString());

                                    ReportlistPojo reportlistPojo = new ReportlistPojo();
                                    reportlistPojo.setName(jsonObject.getString("CandidateFirstName"));
                                    reportlistPojo.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                                    reportlistPojo.setArea(jsonObject.getString("Name"));
                                    reportlistPojo.setDate(jsonObject.getString("Date"));
                                    reportlistPojo.setStatus(jsonObject.getString("Status"));
                                    ArrayListTodaysCandFree.add(reportlistPojo);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Written once per element, so during the loop the label briefly
                                // shows partial counts before it settles on the final size.
                                String count = String.valueOf(ArrayListTodaysCandFree.size());
                                freeRegCan.setText(count);

                            }


                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error path hides the overlay too; otherwise a failed request would
                        // leave it covering the screen.
                        progressBarLayout.setVisibility(View.GONE);
                        Log.e(TAG, "Error getCount" + error.toString());


                    }
                });


        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }

    /**
     * Fetches today's paid candidate registrations into ArrayListTodaysCandPaid and shows their
     * count in paidRegCan.
     */
    private void GetTodaysCandPaid() {
        String url = "https://portal.example/api/GetTodaysCandPaidByCareerCenterId?CareerCenterId="+CareerCenterId;
        url = url.replaceAll(" ", "%20");
        Log.e(TAG, " GetTodaysCandPaid url: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    JSONArray mArray;

                    @Override
                    public void onResponse(String s) {
                        // Same clear-then-refill step, so taps on paidRegCan see only this
                        // response's rows.
                        ArrayListTodaysCandPaid.clear();
                        Log.e(TAG, "GetTodaysCandPaidOut " + s);

                        if (!s.equals("null")) {
                            try {
                                mArray = new JSONArray(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; mArray != null && i < mArray.length(); i++) {


                                try {
                                    JSONObject jsonObject = mArray.getJSONObject(i);
                                    Log.e(TAG, "output2" + jsonObject.toString());

                                    ReportlistPojo reportlistPojo = new ReportlistPojo();
                                    reportlistPojo.setName(jsonObject.getString("CandidateFirstName"));
                                    reportlistPojo.setMobileNo(jsonObject.getString("CandidateMobileNo"));
                                    reportlistPojo.setArea(jsonObject.getString("Name"));
                                    reportlistPojo.setDate(jsonObject.getString("Date"));
                                    reportlistPojo.setStatus(jsonObject.getString("Status"));
                                    ArrayListTodaysCandPaid.add(reportlistPojo);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                String count = String.valueOf(ArrayListTodaysCandPaid.size());
                                paidRegCan.setText(count);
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


        // Uses the same retry policy and the same shared queue as the other seven requests.
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }




}
