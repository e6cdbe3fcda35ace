/*
 * Collects a feedback header and description, refuses either when blank, and posts both with the
 * centre id through a Volley queue. The reply text decides what happens next. An exact success
 * reply opens CareerCenterMainNavigation with the extra feedback set to 1 and closes this form.
 * Any other reply shows a toast and leaves the form filled for another try, and a network failure
 * shows a connectivity toast. The progress overlay is visible while the request is in flight, and
 * both callbacks hide it.
 */
package co.seldezo.careercenter.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.seldezo.careercenter.CareerCenterMainNavigation;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.SKVolley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * Sends the centre's feedback (a header and a description) and returns home with the
 * confirmation. Links the hall of fame.
 */
public class FeedbackActivity extends AppCompatActivity {
    String TAG = "FeedbackActivity";
    LinearLayout backBtn;
    RequestQueue queue;
    EditText edtHeader, edtDesc;
    TextView submitButton, hallOfFame;
    RelativeLayout progressBarLayout;
    /**
     * The centre id is read once in onCreate from the careercentre preferences and is 0 when none
     * is stored.
     */
    int CareerCenterId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        backBtn = findViewById(R.id.imgBack);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A single queue serves this activity and exists before any submit can reach
        // WebApi_FeedbackSave.
        queue = Volley.newRequestQueue(this);
        CareerCenterId = getSharedPreferences("careercentre", Context.MODE_PRIVATE).getInt("id", 0);
        edtHeader = findViewById(R.id.edtHeader);
        edtDesc = findViewById(R.id.edtDesc);
        submitButton = findViewById(R.id.submitButton);
        hallOfFame = findViewById(R.id.hallOfFame);
        progressBarLayout = findViewById(R.id.progressBarLayout);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String header = edtHeader.getText().toString().trim();
                String desc = edtDesc.getText().toString().trim();
                // The checks stop at the first blank field, so only one error shows at a time.
                // Because the text is trimmed first, input made only of spaces counts as blank.
                if (header.isEmpty()) {
                    edtHeader.setError("Please enter feedback header");
                } else if (desc.isEmpty()) {
                    edtDesc.setError("Please enter feedback description");
                } else {
                    WebApi_FeedbackSave(header, desc);
                }
            }
        });
        hallOfFame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FeedbackActivity.this, HallOfFame.class));
            }
        });
    }

    /**
     * Sends one POST with both texts in the query string and no body, then routes the user by the
     * reply. The caller has already rejected blank fields.
     */
    private void WebApi_FeedbackSave(String header, String desc) {
        // Uri.encode escapes each text, so a header like "Late fee" goes out as Late%20fee and
        // characters such as & cannot break the query.
        String api = "https://jobs-portal.example/api/FeedbackSave?CareerCenterId=" + CareerCenterId
                + "&FeedbackHeader=" + Uri.encode(header) + "&FeedbackDesc=" + Uri.encode(desc);
        api = api.replaceAll(" ", "%20");
        Log.e(TAG, "FeedbackSave url " + api);
        progressBarLayout.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, api,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBarLayout.setVisibility(View.GONE);
                        Log.e(TAG, "response " + response);
                        // The server replies with a JSON string, so the match must include the
                        // double quotes. The same words without quotes, or any other text, take
                        // the failure branch.
                        if (response.equals("\"Save Successfully\"")) {
                            Intent intent = new Intent(FeedbackActivity.this, CareerCenterMainNavigation.class);
                            // The extra travels with the intent for the home screen to read.
                            // Calling finish afterwards keeps the submitted form off the back
                            // stack.
                            intent.putExtra("feedback", 1);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(FeedbackActivity.this, "Feedback not saved, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The overlay is hidden on failure as well, so the form can be used again.
                        // The inputs are kept for a retry.
                        progressBarLayout.setVisibility(View.GONE);
                        Toast.makeText(FeedbackActivity.this, "No Internet Connectivity", Toast.LENGTH_SHORT).show();
                    }
                });
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(stringRequest);
    }
}
