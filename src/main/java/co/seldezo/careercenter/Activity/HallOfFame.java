/*
 * Fetches the hall-of-fame feedback list from the server when the screen opens and shows it
 * through HallOfFameAdapter. onCreate builds the queue and list view, then calls
 * HallOfFrameMethod. Its response callback turns each JSON object into a HallOfFramePojo, fills
 * hallOfFramePojos and then calls Hall to attach the adapter. An empty array shows a toast but
 * still sets an adapter over the empty list. A network error only shows a toast.
 */
package co.seldezo.careercenter.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import co.seldezo.careercenter.Adapter.HallOfFameAdapter;
import co.seldezo.careercenter.Pojo.HallOfFramePojo;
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

public class HallOfFame extends AppCompatActivity {

    ListView hall_listView;
    RequestQueue queue;
    LinearLayout backBtn;

    /**
     * Shared by the response callback, which clears and refills it, and by Hall, which hands it to
     * the adapter.
     */
    ArrayList<HallOfFramePojo> hallOfFramePojos = new ArrayList<>();
    /**
     * Reassigned for every array element, so it holds only the most recently parsed item.
     */
    HallOfFramePojo hofp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hall_of_fame);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        queue = Volley.newRequestQueue(HallOfFame.this);
        hall_listView=findViewById(R.id.feedbacklist);

        backBtn = findViewById(R.id.imgBack);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Must run after queue and hall_listView are assigned, because the callback uses both.
        HallOfFrameMethod();
    }
private void HallOfFrameMethod() {

    String api = "https://jobs-portal.example/api/FeedbackGetByHallOfFame";

    api = api.replaceAll(" ", "%20");
    Log.e("output",""+api);

    // A POST with a null body. The reply must parse as a JSON array; otherwise the error listener
    // runs.
    JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, api, null, new Response.Listener<JSONArray>() {
        @Override
        public void onResponse(JSONArray response) {
            // Clearing first means a repeated response replaces the entries instead of adding them
            // twice.
            hallOfFramePojos.clear();
            response.length();
            Log.e(("Response city all"), "" + response.length());
            Log.e(("Response city all8"), "" + response.toString());
            if (response.length() == 0) {
                Toast.makeText(HallOfFame.this, "No Data Found.", Toast.LENGTH_SHORT).show();
            }
            for (int i = 0; i < response.length(); i++) {
                // Each item is parsed inside its own try, so an element missing any of the five
                // keys is dropped before add while the others are kept.
                try {
                    JSONObject jsonObject = response.getJSONObject(i);
                    hofp = new HallOfFramePojo();

                    hofp.setFeedbackHeader(jsonObject.getString("FeedbackHeader"));
                    hofp.setFirstName(jsonObject.getString("FirstName"));
                    hofp.setEmailId(jsonObject.getString("EmailId"));

                    hofp.setImgUrl(jsonObject.getString("ImgUrl"));
                    hofp.setFeedbackDesc(jsonObject.getString("FeedbackDesc"));
                    hallOfFramePojos.add(hofp);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Log.e("City all", "" + hallOfFramePojos);
            // Builds a new adapter on every response instead of notifying an existing one.
            Hall();
        }
    }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Toast.makeText(HallOfFame.this, "No Internet Connectivity", Toast.LENGTH_SHORT).show();
        }
    });
    jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60,1));
    queue.add(jsonArrayRequest);
}

    private void Hall() {
        HallOfFameAdapter adapter=new HallOfFameAdapter(HallOfFame.this,hallOfFramePojos);
        hall_listView.setAdapter(adapter);
    }
}
