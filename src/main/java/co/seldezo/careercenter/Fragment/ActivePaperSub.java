/*
 * Shows a company's or a candidate's paper subscription purchases in a ListView. onCreateView
 * picks the path from the "mode" value in the "Tab" shared preferences: "companyCand" fetches by
 * the stored candidateId, and any other value fetches by the CompanyId extra of the host
 * activity's intent. Each path sends one Volley POST and, on success, rebuilds arrayListPaperSub
 * from the JSON array and hands it to a fresh PaperSubAdapter through function_PaperSub. The
 * editor taken in onCreateView is the one onDestroy later uses on the same preferences file.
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
import androidx.fragment.app.Fragment;

import co.seldezo.careercenter.Adapter.PaperSubAdapter;
import co.seldezo.careercenter.Pojo.PaperSubDetails;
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

public class ActivePaperSub extends Fragment {
    ListView paperSubList;
    RequestQueue queue;
    PaperSubAdapter paperSubAdapter;
    /**
     * comp_Id comes from the intent and candidate_Id from the "Tab" preferences, and mode decides
     * which one is sent.
     */
    int comp_Id, candidate_Id;
    /**
     * Set to a new object for each JSON element, so the list entries are distinct, and between
     * responses it holds the last one parsed.
     */
    PaperSubDetails paperSubDetails;
    String mode = "", mode1 = "";
    SharedPreferences.Editor editor;
    /**
     * Both fetch paths share this list, and it is cleared at the start of each successful
     * response, so a later response replaces the rows rather than adding to them.
     */
    ArrayList<PaperSubDetails> arrayListPaperSub=new ArrayList<>();
    /**
     * The two parameters are ignored and the arguments bundle stays empty, because the fragment
     * reads its inputs from the host intent and the preferences.
     */
    public static ActivePaperSub newInstance(String param1, String param2) {
        ActivePaperSub fragment = new ActivePaperSub();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public ActivePaperSub() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each creation of the view makes a new request queue and sends a new request, so a
        // recreated view fetches again from the server.
        View v = inflater.inflate(R.layout.fragment_active_paper_sub, container, false);
        queue= Volley.newRequestQueue(getContext());
        paperSubList=v.findViewById(R.id.paperSubList);

        // Defaults to 0 when the intent lacks the extra, which gives a request to
        // ".../PaperSubPurchaseGetByCompanyId/0".
        comp_Id = getActivity().getIntent().getIntExtra("CompanyId", 0);

        Log.e("ViewPaper", "CompanyId " + comp_Id);

        SharedPreferences sharedPreferences =
                getActivity().getSharedPreferences("Tab", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // The default "s" never equals "companyCand", so an empty or cleared file takes the
        // company path.
        mode = sharedPreferences.getString("mode", "s");

        candidate_Id = sharedPreferences.getInt("candidateId", 0);

        if (mode.equals("companyCand"))
        {
            WebApi_PaperSubPurchaseCandidate(candidate_Id);
        }
        else {
            WebApi_PaperSubPurchase(comp_Id);
        }
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once ViewPlan closes (not when it is made again, e.g. turned), the whole "Tab" file is
        // emptied: both tabs read it at each creation, and the next ViewPlan, opened for a company
        // unless a candidate row writes the mode again, sees the defaults and takes the company path.
        if (getActivity().isFinishing()) {
            editor.clear();
            editor.commit();
        }
    }

    private void WebApi_PaperSubPurchase(int Comp_id) {

        String url = "https://service.example/api/PaperSubPurchaseGetByCompanyId/" + Comp_id;
        Log.e("ViewPlans", "url " + url);
        // The id travels only in the URL path, because the null body means the POST sends no JSON.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        arrayListPaperSub.clear();

                        int count = response.length();

                        Log.e("ViewPlans", "paper " + count);

                        // Each element's getString calls run before the add, so a JSONException
                        // drops just that element. For example, with three objects where the
                        // second lacks "Rate", the list ends up with the first and the third.
                        for (int i = 0; i < response.length(); i++) {
                            try {

                                JSONObject jsonObject = response.getJSONObject(i);
                                paperSubDetails = new PaperSubDetails();

                                paperSubDetails.setStatus(jsonObject.getString("Status"));
                                paperSubDetails.setCopyType(jsonObject.getString("CopyType"));
                                paperSubDetails.setRate(jsonObject.getString("Rate"));
                                paperSubDetails.setPeriod(jsonObject.getString("PeriodName"));
                                paperSubDetails.setStartdate(jsonObject.getString("StartDate"));
                                paperSubDetails.setEndDate(jsonObject.getString("EndDate"));
                                paperSubDetails.setSubscription(jsonObject.getString("SubscriptionFor"));

                                arrayListPaperSub.add(paperSubDetails);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs even for an empty array, which sets an adapter over an empty list.
                        function_PaperSub();
                        Log.e("viewPlans","Paper "+response.toString());
                    }

                }, new Response.ErrorListener() {
            // A failed request leaves the list and the ListView as they were, and on a first load
            // no adapter is set.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);

    }

    /**
     * Differs from WebApi_PaperSubPurchase only in its log text and in the URL, which ends in the
     * candidate id; the parsing and display steps are the same.
     */
    private void WebApi_PaperSubPurchaseCandidate(int Cand_id) {

        String url = "https://service.example/api/PaperSubPurchaseGetByCandidateId/" + Cand_id;
        Log.e("ViewPlans", "candidate:url " + url);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        arrayListPaperSub.clear();

                        int count = response.length();

                        Log.e("ViewPlans", "paper " + count);

                        for (int i = 0; i < response.length(); i++) {
                            try {

                                JSONObject jsonObject = response.getJSONObject(i);
                                paperSubDetails = new PaperSubDetails();

                                paperSubDetails.setStatus(jsonObject.getString("Status"));
                                paperSubDetails.setCopyType(jsonObject.getString("CopyType"));
                                paperSubDetails.setRate(jsonObject.getString("Rate"));
                                paperSubDetails.setPeriod(jsonObject.getString("PeriodName"));
                                paperSubDetails.setStartdate(jsonObject.getString("StartDate"));
                                paperSubDetails.setEndDate(jsonObject.getString("EndDate"));
                                paperSubDetails.setSubscription(jsonObject.getString("SubscriptionFor"));

                                arrayListPaperSub.add(paperSubDetails);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        function_PaperSub();
                        Log.e("viewPlans","Paper "+response.toString());
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);

    }

    /**
     * Builds a new adapter on each call rather than notifying the old one, so the ListView shows
     * the list as it stands after the last parse.
     */
    private void function_PaperSub()
    {
        paperSubAdapter=new PaperSubAdapter(getActivity(),arrayListPaperSub);
        paperSubList.setAdapter(paperSubAdapter);

    }
}
