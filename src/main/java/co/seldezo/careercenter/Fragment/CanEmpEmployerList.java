/*
 * Lets a user look up employers by company name and city and lists the matches. Each change in the
 * company or city field sends a GET through the fragment's Volley queue. The JSON reply refills
 * companyDetails or cityArrayList, a new adapter over that list becomes the field's dropdown, and
 * picking a row copies its name back into the field. The search button reads both fields, requires
 * a company name, and sends a search whose reply refills searchList for the ListView. Every
 * callback writes into these shared list fields, which the item-click handlers then read by
 * position.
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
import co.seldezo.careercenter.Adapter.CompanyDetailsAdapter;
import co.seldezo.careercenter.Adapter.CompanySearchAdapter;
import co.seldezo.careercenter.Pojo.CompanyDetails;
import co.seldezo.careercenter.Pojo.CompanySearchPojo;
import co.seldezo.careercenter.Pojo.RagisterCity;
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

public class CanEmpEmployerList extends Fragment {
    RequestQueue queue;

    TextView search;
    ListView listView;
    AutoCompleteTextView cityall,company;

    /**
     * City suggestions from the latest city reply. Each reply clears and refills this list, and a
     * picked row is read from it by position.
     */
    ArrayList<RagisterCity> cityArrayList = new ArrayList<>();
    AutoRegCityAdapter autoCityAdapter;
    RagisterCity rg;

    /**
     * Company suggestions from the latest company reply, cleared and refilled the same way and
     * read by position when a row is picked.
     */
    ArrayList<CompanyDetails> companyDetails = new ArrayList<>();
    CompanyDetailsAdapter cda;
    /**
     * cd, csp and rg are scratch references, reassigned for each JSON element parsed.
     */
    CompanyDetails cd;
    /**
     * Rows of the latest search reply, shown in listView through csa.
     */
    ArrayList<CompanySearchPojo> searchList = new ArrayList<>();
    CompanySearchAdapter csa;
    CompanySearchPojo csp;

    private OnFragmentInteractionListener mListener;

    public CanEmpEmployerList() {
    }

    /**
     * Returns a fragment whose arguments bundle is empty.
     */
    public static CanEmpEmployerList newInstance(String param1, String param2) {
        CanEmpEmployerList fragment = new CanEmpEmployerList();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_can_emp_employer_list, container, false);

        // One queue per created view, shared by the company lookup, the city lookup and the search
        // request; onDestroyView cancels them and stops it.
        queue = Volley.newRequestQueue(getContext());

        search = v.findViewById(R.id.signUp);

        company = v.findViewById(R.id.company);
        cityall = v.findViewById(R.id.city_all);
        listView = v.findViewById(R.id.list);

        company.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A threshold of 1 lets the dropdown open after one character; setting it on every
                // change has the same effect as setting it once.
                company.setThreshold(1);
                // Every change, each typed character included, sends its own lookup. Replies can
                // overlap, so the dropdown shows whichever reply arrives last.
                companyDet(s);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        company.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used as an index into companyDetails, the list behind the current
                // dropdown adapter. setText fires the text watcher again, so choosing a row also
                // sends one lookup for the full name; the cursor then moves to the end.
                company.setText(companyDetails.get(position).getName());
                company.setSelection(company.getText().length());
            }
        });

        cityall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cityall.setThreshold(1);
                allCity(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cityall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same as the company pick: the name comes from cityArrayList by position, and
                // setText sends one more city lookup.
                cityall.setText(cityArrayList.get(position).getCityName());
                cityall.setSelection(cityall.getText().length());
            }
        });

        //-----search-----
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Name = company.getText().toString();
                String CityName = cityall.getText().toString();

                // The keyboard is hidden before the check, so it also closes when only the error
                // is shown.
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

                // Only the company name is required. An empty city is sent as an empty Search2,
                // e.g. "?Search1=Acme&Search2=".
                if (Name.isEmpty()){
                    company.setError("Please enter company name");
                }else {
                    companySearchList(Name,CityName);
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

    private void companySearchList(String name, String city) {

        // Both values are encoded, so "New Delhi" becomes "New%20Delhi" and an "&" or "#" in them
        // cannot cut the query.
        String URL = "https://careers.example/api/CompanyGetBySearch/?Search1="+Uri.encode(name)+"&Search2="+Uri.encode(city)+"";
        URL = URL.replaceAll(" ","%20");
        Log.e("output", "" + URL);
        JsonArrayRequest jsObjRequest = new JsonArrayRequest(URL,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        // Cleared first so that a reply replaces the previous results instead of
                        // adding to them.
                        searchList.clear();

                        int len = response.length();

                        Log.e("Response city all", "" + response.length());
                        Log.e("Response city all8", "" + response.toString());

                        // An empty reply shows a toast and clears both fields. Clearing them fires
                        // both text watchers, and each sends a lookup with an empty Name. The loop
                        // below then runs zero times, so an empty adapter replaces the old
                        // results.
                        if (response.length() == 0) {
                            Toast.makeText(getContext(), "No Data Found.", Toast.LENGTH_SHORT).show();
                            cityall.setText("");
                            company.setText("");
                        }

                        for (int i = 0; i < response.length(); i++) {
                            // getString throws when a key is missing, so that element is skipped
                            // and the rest still load; e.g. three objects where the second lacks
                            // MobileNo give two rows.
                            try {

                                JSONObject jsonObject = response.getJSONObject(i);
                                csp = new CompanySearchPojo();

                                csp.setCompanyId(jsonObject.getString("CompanyId"));
                                csp.setName(jsonObject.getString("CompanyName"));
                                csp.setCategoryName(jsonObject.getString("CompCategoryName"));
                                csp.setCity(jsonObject.getString("CityName"));
                                csp.setContactPerson(jsonObject.getString("ContactPerson"));
                                csp.setDate(jsonObject.getString("Date"));
                                csp.setMobile(jsonObject.getString("MobileNo"));
                                csp.setEmailId(jsonObject.getString("EmailId"));

                                searchList.add(csp);
                            } catch (JSONException e) {

                                e.printStackTrace();
                            }

                        }
                        Log.e("City all", "" + searchList);
                        // A new adapter is built over searchList on every reply instead of
                        // notifying the old one.
                        showCompanyResults();
                    }
                }, new Response.ErrorListener() {

            // On failure the lists and adapters keep their previous contents, and the user sees no
            // message.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // The company lookup, the city lookup and the search all use the same SKVolley retry
        // policy, built from the arguments 60 and 1.
        jsObjRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));

        queue.add(jsObjRequest);
    }

    private void showCompanyResults() {
        csa = new CompanySearchAdapter(getContext(),searchList);
        listView.setAdapter(csa);
    }



    private void companyDet(CharSequence s) {
        // Only Name is sent. Each element of the reply gives one suggestion through its
        // SearchResult string.
        String URL = "https://careers.example/api/CompanyGetByTextSearch/?Name=" + Uri.encode(String.valueOf(s));

        Log.e("output", "" + URL);
        JsonArrayRequest jsObjRequest = new JsonArrayRequest(URL,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        // Cleared on every reply, so the dropdown never mixes suggestions from two
                        // replies.
                        companyDetails.clear();

                        int len = response.length();

                        Log.e("Response city all", "" + response.length());
                        Log.e("Response city all8", "" + response.toString());

                        for (int i = 0; i < response.length(); i++) {
                            try {

                                JSONObject jsonObject = response.getJSONObject(i);
                                cd = new CompanyDetails();

                                cd.setName(jsonObject.getString("SearchResult"));

                                companyDetails.add(cd);

                            } catch (JSONException e) {

                                e.printStackTrace();
                            }

                        }
                        Log.e("City all", "" + companyDetails);
                        companyDe();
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
     * Setting a new adapter makes the dropdown show the suggestions just parsed for the current
     * text.
     */
    private void companyDe() {
        cda = new CompanyDetailsAdapter(getContext(),companyDetails);
        company.setAdapter(cda);
    }

    private void allCity(CharSequence s) {
        // Each reply element gives a CityId and a CityName. Only CityName is written back when a
        // city is picked.
        String URL = "https://careers.example/api/CityGetBySearch/?Name=" + Uri.encode(String.valueOf(s));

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
