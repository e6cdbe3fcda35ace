/*
 * Lists the employers registered to the career centre whose id is stored in the "careercentre"
 * shared preferences. onCreateView makes a Volley queue, binds the progress layout, the
 * empty-state card and the ListView, and starts one GET request. Its listener parses the raw body
 * into EmployerListDataModel rows in arrayListEmployer, binds them through a new
 * EmployerListAdapter, and shows the card when no rows came back. onDestroyView cancels anything
 * still pending and stops the queue, so the listeners never run after the view is gone.
 */
package co.seldezo.careercenter.Fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import co.seldezo.careercenter.Adapter.EmployerListAdapter;
import co.seldezo.careercenter.Pojo.EmployerListDataModel;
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

public class EmployerList extends Fragment {
    ListView listView;
    CardView noJobsFound;
    EmployerListAdapter employerListAdapter;
    RequestQueue queue;
    RelativeLayout progressBarLayout;
    /**
     * 0 until onCreateView reads the stored id, and also 0 when no id is stored.
     */
    int ccId = 0;
    String TAG = "EmployerList";
    /**
     * Outlives the view, so the response listener clears it before adding.
     */
    ArrayList<EmployerListDataModel> arrayListEmployer = new ArrayList<>();
    private OnFragmentInteractionListener mListener;

    public EmployerList() {
    }

    /**
     * Returns a fragment with an empty arguments Bundle attached.
     */
    public static EmployerList newInstance(String param1, String param2) {
        EmployerList fragment = new EmployerList();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_employer_list, container, false);
        // A new queue for each view, stopped again in onDestroyView.
        queue = Volley.newRequestQueue(getContext());
        progressBarLayout = view.findViewById(R.id.progressBarLayout);
        // Only the response listener touches this card, showing it when no rows were parsed.
        noJobsFound = view.findViewById(R.id.noJobsFoundCard2);
        listView = view.findViewById(R.id.emploer_list);
        ccId = getActivity().getSharedPreferences("careercentre", Context.MODE_PRIVATE).getInt("id", 0);
        WebApi_CompanyList(ccId);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view's requests end with it: no answer reaches a view that is gone, and the queue's
        // threads stop (the next view makes its own queue).
        queue.cancelAll(request -> true);
        queue.stop();
    }


    /**
     * Called with the career-centre id read in onCreateView.
     */
    private void WebApi_CompanyList(int ccId) {

        // With ccId 12 this is .../CompanyGetByCCId/12.
        String url = "https://portal.example/api/CompanyGetByCCId/" + ccId;

        url = url.replaceAll(" ", "%20");

        // Hidden again in both listeners, so it stays up for the whole request, retries included.
        progressBarLayout.setVisibility(View.VISIBLE);

        Log.e(TAG, " search url is:" + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String response) {
                progressBarLayout.setVisibility(View.GONE);
                Log.e(TAG, "output1" + response.toString());
                Log.e(TAG, "length" + response.length());
                // Cleared first, so a view made again lists each employer once.
                arrayListEmployer.clear();
                try {
                    // A StringRequest delivers the raw body, so parsing happens here and a
                    // malformed body still reaches this listener rather than the error one.
                    mArray = new JSONArray(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // mArray stays null when the response is not a JSON array (e.g. "null")
                for (int i = 0; mArray != null && i < mArray.length(); i++) {
                    // Each row is parsed in its own try; a row missing any of the eight keys is
                    // dropped and the rest still show.
                    try {
                        JSONObject mObject = mArray.getJSONObject(i);
                        Log.e(TAG, "output2" + mObject.toString());

                        EmployerListDataModel employerListDataModel = new EmployerListDataModel();
                        // getString also accepts a numeric CompanyId and returns it as text.
                        employerListDataModel.setCompanyId(mObject.getString("CompanyId"));
                        employerListDataModel.setCompanyName(mObject.getString("CompanyName"));
                        employerListDataModel.setEmailId(mObject.getString("EmailId"));
                        employerListDataModel.setPhoneNo(mObject.getString("MobileNo"));
                        employerListDataModel.setStateName(mObject.getString("StateName"));
                        employerListDataModel.setCityName(mObject.getString("CityName"));
                        employerListDataModel.setAreaName(mObject.getString("AreaName"));
                        employerListDataModel.setDate(mObject.getString("Date"));

                        arrayListEmployer.add(employerListDataModel);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Called even when no row was parsed, so the list is rebound to an empty adapter.
                function_employer_adapter();
                // Shows the empty-state card; nothing in this code hides it again for this view.
                if (arrayListEmployer.size() <= 0) {
                    noJobsFound.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBarLayout.setVisibility(View.GONE);
                // On error the list and the card are left as they were, and only a toast reports
                // it.
                Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
            }
        });

        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);

    }

    private void function_employer_adapter() {
        // getView() is non-null here: onDestroyView cancels the requests whose answers come here.
        listView = getView().findViewById(R.id.emploer_list);
        employerListAdapter = new EmployerListAdapter(getActivity(), arrayListEmployer);
        listView.setAdapter(employerListAdapter);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
