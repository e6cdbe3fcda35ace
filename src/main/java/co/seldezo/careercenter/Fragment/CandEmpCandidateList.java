/*
 * Lets a user look up candidates by name and city and lists the matches. Each change in the
 * candidate or city field sends a GET through the fragment's Volley queue. Its JSON reply refills
 * candidateDetails or cityArrayList, a new adapter over that list becomes the field's dropdown,
 * and picking a row copies its name back into the field. The search button sends both fields' text
 * to the candidate search, whose reply refills searchList and is shown in the ListView. All
 * callbacks write into these shared list fields, which the item-click handlers read by position.
 */
package co.seldezo.careercenter.Fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import co.seldezo.careercenter.Adapter.AutoRegCityAdapter;
import co.seldezo.careercenter.Adapter.CandidateDetailsAdapter;
import co.seldezo.careercenter.Adapter.CandidateSearchAdapter;
import co.seldezo.careercenter.Pojo.CandidateDetails;
import co.seldezo.careercenter.Pojo.RagisterCity;
import co.seldezo.careercenter.Pojo.SearchPojo;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.SKVolley;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * No constructor is declared, so the implicit public no-argument one is what the fragment
 * framework uses to recreate it.
 */
public class CandEmpCandidateList extends Fragment{

    RequestQueue queue;

    AutoCompleteTextView candidate,cityall;

    TextView search;
     ListView listView;

    /**
     * City suggestions from the latest city reply. They are cleared and refilled on each reply and
     * read by position when a city is picked.
     */
    ArrayList<RagisterCity> cityArrayList = new ArrayList<>();
    AutoRegCityAdapter autoCityAdapter;
    RagisterCity rg;

    /**
     * Candidate name suggestions, filled from the SearchResult field of each element of the latest
     * candidate reply.
     */
    ArrayList<CandidateDetails> candidateDetails = new ArrayList<>();
    CandidateDetailsAdapter cda;
    CandidateDetails cd;
    /**
     * Rows of the latest search reply, shown in listView through csa.
     */
    ArrayList<SearchPojo> searchList = new ArrayList<>();
    CandidateSearchAdapter csa;
    /**
     * rg, cd and sp are scratch references, reassigned for each JSON element parsed.
     */
    SearchPojo sp;

    private OnFragmentInteractionListener mListener;

    /**
     * Returns a fragment whose arguments bundle is empty.
     */
    public static CandEmpCandidateList newInstance(String param1, String param2) {
        CandEmpCandidateList fragment = new CandEmpCandidateList();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_cand_emp_candidate_list, container, false);

        // One queue per created view, shared by the city lookup, the candidate lookup and the
        // search request; onDestroyView cancels them and stops it.
        queue = Volley.newRequestQueue(getContext());

        candidate = v.findViewById(R.id.candidate);
        cityall = v.findViewById(R.id.city_all);
        search = v.findViewById(R.id.search);
        listView = v.findViewById(R.id.list);

        cityall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A threshold of 1 opens the dropdown after one character; repeating the call on
                // each change changes nothing further.
                cityall.setThreshold(1);
                // Each change sends its own lookup. Replies may overlap, and the dropdown ends up
                // showing the reply that arrives last.
                allCity(s);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cityall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses position as an index into cityArrayList. setText fires the text watcher, so
                // a pick also sends one city lookup for the full name, and the cursor moves to the
                // end.
                cityall.setText(cityArrayList.get(position).getCityName());
                cityall.setSelection(cityall.getText().length());
            }
        });

        candidate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                candidate.setThreshold(1);
                CandidateDetails(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        candidate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the name from candidateDetails by position. As with the city field,
                // setText triggers one more candidate lookup.
                candidate.setText(candidateDetails.get(position).getName());
                candidate.setSelection(candidate.getText().length());
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Name = candidate.getText().toString();
                String CityName = cityall.getText().toString();

                // The keyboard is hidden before the name is checked.
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

                // With an empty name the error is set and the search is still sent with Search1
                // empty, so both branches make the same call.
                if (Name.isEmpty()){
                    candidate.setError("Please enter candidate name");
                    searchList(Name,CityName);
                }else {
                    searchList(Name,CityName);
                }
            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // No answer reaches a view that is gone, and the queue's threads stop (the next view makes
        // its own queue).
        queue.cancelAll(request -> true);
        queue.stop();
    }

    private void searchList(String name, String city) {

        // Name and city are encoded, so "New Delhi" becomes "New%20Delhi" and an "&" or "#" in them
        // cannot cut the query.
        String URL = "https://careers.example/api/CandidateGetBySeach/?Search1="+Uri.encode(name)+"&Search2="+Uri.encode(city)+"";
        URL = URL.replaceAll(" ","%20");
        Log.e("output", "" + URL);
        JsonArrayRequest jsObjRequest = new JsonArrayRequest(URL,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        // Cleared first so that each reply replaces the previous results.
                        searchList.clear();

                        int len = response.length();

                        Log.e("Response city all", "" + response.length());
                        Log.e("Response city all8", "" + response.toString());

                        // An empty reply shows a toast and clears both fields. That fires both
                        // text watchers, which send lookups with an empty Name. The loop then runs
                        // zero times and an empty list is shown.
                        if (response.length() == 0) {
                            Toast.makeText(getContext(), "No Data Found.", Toast.LENGTH_SHORT).show();
                            candidate.setText("");
                            cityall.setText("");
                        }

                        for (int i = 0; i < response.length(); i++) {
                            // getString throws for a missing key, so that element is skipped and
                            // the others still load; e.g. five objects where one lacks Gender give
                            // four rows.
                            try {

                                JSONObject jsonObject = response.getJSONObject(i);
                                sp = new SearchPojo();

                                sp.setCandidateId(jsonObject.getString("CandidateId"));
                                // The reply's FirstName value is what the result row stores as its
                                // name.
                                sp.setName(jsonObject.getString("FirstName"));
                                sp.setEmailId(jsonObject.getString("EmailId"));
                                sp.setCity(jsonObject.getString("CityName"));
                                sp.setArea(jsonObject.getString("AreaName"));
                                sp.setGender(jsonObject.getString("Gender"));
                                sp.setMobileNo(jsonObject.getString("MobileNo"));

                                searchList.add(sp);
                            } catch (JSONException e) {

                                e.printStackTrace();
                            }

                        }
                        Log.e("City all", "" + searchList);
                        // A new adapter is set on listView on every reply instead of updating the
                        // old one.
                        showCandidateResults();
                    }
                }, new Response.ErrorListener() {

            // On failure nothing changes: the lists and adapters keep their last contents, and the
            // user sees no message.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // The candidate lookup, the city lookup and the search share one SKVolley retry policy,
        // built from 60 and 1.
        jsObjRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));

        queue.add(jsObjRequest);
    }

    private void showCandidateResults() {
        csa = new CandidateSearchAdapter(getContext(),searchList);
        listView.setAdapter(csa);
    }

    private void CandidateDetails(CharSequence s) {
        // The typed text goes in as Name, and each reply element's SearchResult becomes one
        // suggestion.
        String URL = "https://careers.example/api/CandidateGetByTextSeach/?Name=" + Uri.encode(String.valueOf(s));
        // The typed text is encoded; spaces become %20.
        URL = URL.replaceAll(" ","%20");
        Log.e("output", "" + URL);
        JsonArrayRequest jsObjRequest = new JsonArrayRequest(URL,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        // Cleared so that the dropdown holds only this reply's suggestions.
                        candidateDetails.clear();

                        int len = response.length();

                        Log.e("Response city all", "" + response.length());
                        Log.e("Response city all8", "" + response.toString());

                        for (int i = 0; i < response.length(); i++) {
                            try {

                                JSONObject jsonObject = response.getJSONObject(i);
                                cd = new CandidateDetails();

                                // Elements without a SearchResult key throw here and are left out
                                // of the dropdown.
                                cd.setName(jsonObject.getString("SearchResult"));

                                candidateDetails.add(cd);

                            } catch (JSONException e) {

                                e.printStackTrace();
                            }

                        }
                        Log.e("City all", "" + candidateDetails);
                        candidateDe();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        jsObjRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));

        queue.add(jsObjRequest);
    }

    /**
     * Setting a fresh adapter makes the candidate dropdown show the suggestions just parsed.
     */
    private void candidateDe() {
        cda = new CandidateDetailsAdapter(getContext(),candidateDetails);
        candidate.setAdapter(cda);
    }

    private void allCity(CharSequence s) {
        // Queries the same city endpoint as the employer search. Each element gives a CityId and a
        // CityName.
        String URL = "https://careers.example/api/CityGetBySearch/?Name=" + Uri.encode(String.valueOf(s));
        // Encoded the same way as in the search URL.
        URL = URL.replaceAll(" ","%20");
        Log.e("output", "" + URL);
        JsonArrayRequest jsObjRequest = new JsonArrayRequest(URL,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        // Cleared so that this reply alone decides the city suggestions.
                        cityArrayList.clear();

                        int len = response.length();

                        Log.e("Response city all", "" + response.length());
                        Log.e("Response city all8", "" + response.toString());

                        for (int i = 0; i < response.length(); i++) {
                            try {

                                JSONObject jsonObject = response.getJSONObject(i);
                                rg = new RagisterCity();

                                rg.setCityId(jsonObject.getString("CityId"));
                                rg.setCityName(jsonObject.getString("CityName"));


                                cityArrayList.add(rg);
                            } catch (JSONException e) {

                                e.printStackTrace();
                            }

                        }
                        Log.e("City all", "" + cityArrayList);
                        showCitySuggestions();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        jsObjRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));

        queue.add(jsObjRequest);
    }

    /**
     * Rebuilds the city dropdown from cityArrayList after each city reply.
     */
    void showCitySuggestions() {

        autoCityAdapter = new AutoRegCityAdapter(getContext(), cityArrayList);
        cityall.setAdapter(autoCityAdapter);

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
