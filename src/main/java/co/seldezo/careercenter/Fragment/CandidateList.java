/*
 * Lists the candidates of the career centre whose id is stored under "id" in the "careercentre"
 * shared preferences. onCreateView inflates the layout, makes a Volley queue and starts one GET
 * request. The JSON array it returns is turned into CandidatePojo rows in arrayList, which a new
 * CandidateListAdapter then binds to the ListView. A progress dialog covers the request and is
 * dismissed by whichever of the success listener, the error listener or onDestroyView runs.
 * onDestroyView also cancels the request and stops the queue.
 */
package co.seldezo.careercenter.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.seldezo.careercenter.Adapter.CandidateListAdapter;
import co.seldezo.careercenter.Pojo.CandidatePojo;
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

public class CandidateList extends Fragment {

    private OnFragmentInteractionListener mListener;
    /**
     * Holds the rows from the latest answer; the field outlives the view, which is why the success
     * listener clears it before adding.
     */
    ArrayList<CandidatePojo> arrayList = new ArrayList<>();
    ListView listView;
    /**
     * Stays 0 until onCreateView reads the stored id, and is also 0 when no id is stored, in which
     * case the request is sent with 0.
     */
    int ccId = 0;
    RequestQueue queue;
    /**
     * Kept so candidateListView can find the ListView when the answer arrives, after onCreateView
     * has returned.
     */
    View view;
    /**
     * Set each time a request starts; onDestroyView relies on it being set, which holds because
     * onCreateView always starts a request.
     */
    ProgressDialog dialog;

    SwipeRefreshLayout swipe;

    public CandidateList() {
        // Required empty public constructor
    }

    public static CandidateList newInstance(String param1, String param2) {
        CandidateList fragment = new CandidateList();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_candidate_list, container, false);
        // A new queue for each view, paired with the stop in onDestroyView.
        queue = Volley.newRequestQueue(getContext());

        ccId = getActivity().getSharedPreferences("careercentre", Context.MODE_PRIVATE).getInt("id", 0);

        WebApi_CandidateGetByCCId(ccId);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view's request ends with it: its answer reaches no view that is gone, and the queue's
        // threads stop (the next view makes its own queue).
        dialog.dismiss();
        // The predicate matches every request, so whatever is still queued or in flight is
        // cancelled, and Volley delivers neither its response nor its error.
        queue.cancelAll(request -> true);
        queue.stop();
    }

    private void WebApi_CandidateGetByCCId(int ccId) {
        // The dialog is dismissed in both the success and the error listener, and in onDestroyView,
        // which cancels the request, so every path that ends the request must dismiss it.
        dialog = ProgressDialog.show(getContext(), "Loading", "", false);
        // The id is appended as a path segment: with ccId 12 the request goes to
        // .../CandidateGetByCCId/12.
        String URL = "https://portal.example/api/CandidateGetByCCId/" + ccId;
        // JsonArrayRequest parses the body itself, so a body that is not a JSON array reaches the
        // error listener rather than onResponse.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, URL, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                dialog.dismiss();
                // Cleared first, so a view made again lists each candidate once.
                arrayList.clear();

                Log.e("CandidateList","response:"+response.toString());
                for(int i=0; i<response.length(); i++){
                    // Each element is parsed in its own try, so an element missing any of these
                    // keys, or with a non-integer CandidateId, is skipped and the rest are still
                    // listed.
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        int CandidateId = jsonObject.getInt("CandidateId");
                        String FirstName = jsonObject.getString("FirstName");
                        String LastName = jsonObject.getString("LastName");
                        String EmailId = jsonObject.getString("EmailId");
                        String MobileNo = jsonObject.getString("MobileNo");
                        String Gender = jsonObject.getString("Gender");
                        String CityName = jsonObject.getString("CityName");
                        String StateName = jsonObject.getString("StateName");
                        String AreaName = jsonObject.getString("AreaName");
                        String Date = jsonObject.getString("Date");

                        CandidatePojo candidatePojo = new CandidatePojo();
                        candidatePojo.setCandidateId(CandidateId);
                        candidatePojo.setFirstName(FirstName);
                        candidatePojo.setLastName(LastName);
                        candidatePojo.setEmailId(EmailId);
                        candidatePojo.setMobileNo(MobileNo);
                        candidatePojo.setGender(Gender);
                        candidatePojo.setCity(CityName);
                        candidatePojo.setState(StateName);
                        candidatePojo.setArea(AreaName);
                        candidatePojo.setDate(Date);
                        arrayList.add(candidatePojo);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs once after the loop and binds a fresh adapter to the full list; an empty
                // array leaves an empty list on screen.
                candidateListView();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Log.e("CandidateList","onError"+ error.getMessage());
            }
        });

        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));

        queue.add(jsonArrayRequest);
    }

    private void candidateListView() {
        // Found through the view field set in onCreateView.
        listView = view.findViewById(R.id.candidate_list);
        CandidateListAdapter candidateListAdapter = new CandidateListAdapter(getContext(), arrayList);
        listView.setAdapter(candidateListAdapter);

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
