/*
 * Checks a one-time code before an edit or purchase screen opens. onCreate reads the flag, ids and
 * contact details from the intent and requests a code at once. The reply stores the expected code
 * in otpGen, and the validate button compares the typed text against it. Resend asks again, and
 * the newest reply replaces otpGen. Only a match calls openNext, which starts the chosen screen
 * and closes this one.
 */
package co.seldezo.careercenter;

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

import co.seldezo.careercenter.Activity.EditCandEmpCandidateList;
import co.seldezo.careercenter.Activity.EditCandEmpEmployeeList;
import co.seldezo.careercenter.Activity.UpdateCandidate;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The gate before editing or selling to a candidate or company: asks the server to send a code to
 * the customer, checks the typed code against it, then opens the screen chosen by "setFlag":
 * 1 UpdateCandidate, 2 UpdateEmployer, 3 EditCandEmpCandidateList, 4 EditCandEmpEmployeeList.
 * Started by CandidateListAdapter, EmployerListAdapter, CandidateSearchAdapter and
 * CompanySearchAdapter.
 */
public class ValidateOTP extends AppCompatActivity {
    String TAG = "ValidateOTP";
    LinearLayout backBtn;
    RequestQueue queue;
    EditText edtOTP;
    RelativeLayout progressBarLayout;
    TextView validateButton, resendButton, emailId, mobileNo;
    /**
     * otpGen is the code carried by the latest reply. It stays null until a reply with a nonzero
     * UserTypeId arrives, and a "0" reply resets it to null.
     */
    String email, mobile, userType, name, otpGen;
    /**
     * A missing id extra reads as 0. setFlag defaults to 0, which openNext ignores.
     */
    int setFlag, candidateId, companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_otp);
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

        queue = Volley.newRequestQueue(this);
        progressBarLayout = findViewById(R.id.progressBarLayout);
        validateButton = findViewById(R.id.validateButton);
        resendButton = findViewById(R.id.resendButton);
        emailId = findViewById(R.id.emailId);
        mobileNo = findViewById(R.id.mobileNo);
        edtOTP = findViewById(R.id.edtOTP);

        // The list rows put the candidate's name under "firstname", the company search under "name".
        Intent intent = getIntent();
        setFlag = intent.getIntExtra("setFlag", 0);
        userType = intent.getStringExtra("userType");
        email = intent.getStringExtra("email");
        mobile = intent.getStringExtra("mobile");
        candidateId = intent.getIntExtra("CandidateId", 0);
        companyId = intent.getIntExtra("CompanyId", 0);
        name = intent.hasExtra("firstname") ? intent.getStringExtra("firstname") : intent.getStringExtra("name");
        emailId.setText(email);
        // The mobile field is left blank when the number is absent or arrives as the literal text
        // "null".
        mobileNo.setText(mobile == null || mobile.equals("null") ? "" : mobile);
        Log.e(TAG, "setFlag " + setFlag + " userType " + userType + " email " + email);

        // A code is requested as soon as the screen opens, before any button is pressed.
        WebApi_GetOtp(email);

        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears an earlier mismatch error. otpGen keeps the old code until the new reply
                // overwrites it.
                edtOTP.setError(null);
                WebApi_GetOtp(email);
            }
        });
        validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String enteredOTP = edtOTP.getText().toString().trim();
                Log.e(TAG, "enteredOTP " + enteredOTP);
                // Rejects blank input, input typed before any code has arrived, and any trimmed
                // text that differs from otpGen. The comparison is exact and case-sensitive.
                if (enteredOTP.isEmpty() || otpGen == null || !enteredOTP.equals(otpGen)) {
                    edtOTP.setError("Please enter correct OTP");
                } else {
                    Toast.makeText(ValidateOTP.this, "OTP match successfully", Toast.LENGTH_SHORT).show();
                    openNext();
                }
            }
        });
    }

    /** Opens the screen the flag names, with the extras that screen reads. */
    private void openNext() {
        Intent next;
        switch (setFlag) {
            case 1:
                next = new Intent(this, UpdateCandidate.class);
                next.putExtra("CandidateId", candidateId);
                break;
            case 2:
                next = new Intent(this, UpdateEmployer.class);
                next.putExtra("CompanyId", companyId);
                break;
            case 3:
                next = new Intent(this, EditCandEmpCandidateList.class);
                next.putExtra("CandidateId", candidateId);
                next.putExtra("name", name);
                break;
            case 4:
                next = new Intent(this, EditCandEmpEmployeeList.class);
                next.putExtra("CompanyId", companyId);
                next.putExtra("name", name);
                break;
            // An unknown flag, including the default 0, returns without opening anything and
            // leaves this screen open.
            default:
                return;
        }
        startActivity(next);
        // Finishing removes the code screen, so Back from the next screen skips it.
        finish();
    }

    private void WebApi_GetOtp(String otpEmailId) {
        // String.valueOf turns a null email or user type into the text "null" instead of failing.
        // Uri.encode escapes characters such as @ and spaces for the query string.
        String otpApi = "https://jobs-portal.example/api/GetOtp?EmailId=" + Uri.encode(String.valueOf(otpEmailId)) + "&UserType=" + Uri.encode(String.valueOf(userType));
        progressBarLayout.setVisibility(View.VISIBLE);
        Log.e(TAG, " OTP url is:" + otpApi);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(otpApi, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                progressBarLayout.setVisibility(View.GONE);
                // Each element is handled in turn, so when there are several objects the last one
                // decides otpGen. An empty array leaves otpGen as it was and shows no toast.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        String otpUserId = jsonObject.getString("UserTypeId");
                        // "0": no such customer, so no code was sent and none is accepted.
                        if (otpUserId.equals("0")) {
                            otpGen = null;
                            emailId.setError("This email id is not registered");
                        } else {
                            otpGen = jsonObject.getString("OTPGen");
                            Log.e(TAG, "OTP1 is: " + otpGen);
                            Toast.makeText(ValidateOTP.this, "OTP sent", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A malformed element is skipped, and otpGen keeps whatever value it had
                        // before.
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBarLayout.setVisibility(View.GONE);
                // otpGen is unchanged after a failed request, so a code from an earlier reply is
                // still accepted.
                Toast.makeText(ValidateOTP.this, "Could not send the OTP", Toast.LENGTH_SHORT).show();
            }
        });
        // Uses the same 60-second timeout and single retry that RazorPay uses for its saves.
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }
}
