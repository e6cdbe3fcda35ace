/*
 * Shows a company's or a candidate's registration or plan purchases in a ListView, in the same way
 * ActivePaperSub shows paper subscriptions. onCreateView reads "mode" and "candidateId" from the
 * "Tab" shared preferences and the CompanyId extra from the host activity's intent. It then sends
 * one Volley POST, by candidate when mode is "companyCand" and otherwise by company. A successful
 * response rebuilds arrayListRegOrPlan from the JSON array, and function_RegOrPlan sets a new
 * RegOrPlanAdapter on the list. The fragment has no onDestroy of its own, so it only reads those
 * preferences and never clears them.
 */
package co.seldezo.careercenter.Fragment;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import co.seldezo.careercenter.Adapter.RegOrPlanAdapter;
import co.seldezo.careercenter.Pojo.RegOrPlanDetails;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.SKVolley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActiveRegOrPlan extends Fragment {

    ListView regOrPlanList;
    RegOrPlanAdapter regOrPlanAdapter;
    /**
     * Filled only inside a response callback and cleared first there, so each successful response
     * replaces the rows.
     */
    ArrayList<RegOrPlanDetails> arrayListRegOrPlan=new ArrayList<>();
    RequestQueue queue;
    CardView cardView;
    int comp_Id, candidate_Id;
    SharedPreferences.Editor editor;
    String mode = "", mode1 = "";


    /**
     * Its parameters are not stored, and the arguments bundle is left empty.
     */
    public static ActiveRegOrPlan newInstance(String param1, String param2) {
        ActiveRegOrPlan fragment = new ActiveRegOrPlan();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    public ActiveRegOrPlan() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_active_reg_plan, container, false);
        // Makes a new request queue per view creation, so each recreated view sends a fresh
        // request.
        queue= Volley.newRequestQueue(getContext());
        regOrPlanList=v.findViewById(R.id.regOrPlanList);

        // A missing extra gives 0, so the company URL then ends in "/0".
        comp_Id = getActivity().getIntent().getIntExtra("CompanyId", 0);

        Log.e("ViewPlans", "CompanyId " + comp_Id);

        SharedPreferences sharedPreferences =
                getActivity().getSharedPreferences("Tab", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Reads the same "Tab" file that ActivePaperSub clears once ViewPlan closes, so a ViewPlan
        // made again still sees "companyCand".
        mode = sharedPreferences.getString("mode", "s");

        // Defaults to 0, so mode "companyCand" with no stored id asks for
        // ".../RegOrPlanPurchaseGetByCand/0".
        candidate_Id = sharedPreferences.getInt("candidateId", 0);

        // An exact, case-sensitive match, so any other stored mode, or the "s" default, falls to
        // the company request.
        if (mode.equals("companyCand"))
        {
            WebApi_RegOrPlanPurchaseCandidate(candidate_Id);
        }
        else {
            WebApi_RegOrPlanPurchase(comp_Id);
        }
      return v;
    }

    private void WebApi_RegOrPlanPurchase(int Comp_id) {

        String url = "https://service.example/api/RegOrPlanPurchaseGetByComp/" + Comp_id;
        Log.e("ViewPlans", "url " + url);
        // A POST with a null body, so the only input the server gets is the id at the end of the
        // URL.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        arrayListRegOrPlan.clear();

                        int count = response.length();

                        Log.e("ViewPlans", "plans " + count);

                        // Each element's getString calls run before the add, so an element missing
                        // any of the nine keys is dropped and the rest still load. For example, of
                        // four objects where one lacks "Amt", three reach the list.
                        for (int i = 0; i < response.length(); i++) {
                            try {

                                JSONObject jsonObject = response.getJSONObject(i);
                                // A new object for each element, so no two list entries share
                                // state.
                                RegOrPlanDetails regOrPlanDetails=new RegOrPlanDetails();

                                regOrPlanDetails.setStatus(jsonObject.getString("Status"));
                                regOrPlanDetails.setRegOrPlan(jsonObject.getString("RegOrPlan"));
                                regOrPlanDetails.setPlanType(jsonObject.getString("PlanTypeName"));
                                regOrPlanDetails.setRegistrationPeriod(jsonObject.getString("RegisPeriodName"));
                                regOrPlanDetails.setPlanPeriod(jsonObject.getString("PlanPeriodName"));
                                regOrPlanDetails.setAmount(jsonObject.getString("Amt"));
                                regOrPlanDetails.setStartdate(jsonObject.getString("StartDate"));
                                regOrPlanDetails.setEndDate(jsonObject.getString("EndDate"));
                                // Two keys that look alike go to two setters: "RegOrPlan" went to
                                // setRegOrPlan above, and "RegOrPlanFor" goes to setRegiOrPlan.
                                regOrPlanDetails.setRegiOrPlan(jsonObject.getString("RegOrPlanFor"));

                                arrayListRegOrPlan.add(regOrPlanDetails);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Logs the same count as the earlier log line, which is the length of the
                        // array, not the number of rows that parsed.
                        Log.e("ViewPlans", "plans " + count);
                        // Called for an empty array too, which leaves an adapter over an empty
                        // list.
                        function_RegOrPlan();
                        Log.e("viewPlans","plan"+response.toString());
                    }

                }, new Response.ErrorListener() {
            // Nothing is done on failure, so the list keeps its earlier rows, or has no adapter if
            // no response has arrived yet.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Uses the same SKVolley retry settings as the candidate request and the paper
        // subscription requests.
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);

    }

    /**
     * Same parsing and display as WebApi_RegOrPlanPurchase. Only the log text and the URL, which
     * ends in the candidate id, differ, and the count is logged once.
     */
    private void WebApi_RegOrPlanPurchaseCandidate(int Cand_id) {

        String url = "https://service.example/api/RegOrPlanPurchaseGetByCand/" + Cand_id ;
        Log.e("ViewPlans", "candidateurl " + url);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        arrayListRegOrPlan.clear();

                        int count = response.length();

                        Log.e("ViewPlans", "plans " + count);

                        for (int i = 0; i < response.length(); i++) {
                            try {

                                JSONObject jsonObject = response.getJSONObject(i);
                                RegOrPlanDetails regOrPlanDetails=new RegOrPlanDetails();

                                regOrPlanDetails.setStatus(jsonObject.getString("Status"));
                                regOrPlanDetails.setRegOrPlan(jsonObject.getString("RegOrPlan"));
                                regOrPlanDetails.setPlanType(jsonObject.getString("PlanTypeName"));
                                regOrPlanDetails.setRegistrationPeriod(jsonObject.getString("RegisPeriodName"));
                                regOrPlanDetails.setPlanPeriod(jsonObject.getString("PlanPeriodName"));
                                regOrPlanDetails.setAmount(jsonObject.getString("Amt"));
                                regOrPlanDetails.setStartdate(jsonObject.getString("StartDate"));
                                regOrPlanDetails.setEndDate(jsonObject.getString("EndDate"));
                                regOrPlanDetails.setRegiOrPlan(jsonObject.getString("RegOrPlanFor"));

                                arrayListRegOrPlan.add(regOrPlanDetails);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        function_RegOrPlan();
                        Log.e("viewPlans","plan"+response.toString());
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);

    }

    private void function_RegOrPlan()
    {
        // Takes getContext() where ActivePaperSub passes getActivity(), and the new adapter made
        // on each call replaces the old one on the ListView.
        regOrPlanAdapter=new RegOrPlanAdapter(getContext(),arrayListRegOrPlan);
        regOrPlanList.setAdapter(regOrPlanAdapter);

    }
}
