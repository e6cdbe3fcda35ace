/*
 * Runs the second step of a password reset. It takes a user id, an expected OTP and an email from
 * the launching intent and checks the typed code against that OTP. Only after a match does it show
 * the new-password fields. The update button checks length and confirmation on the device, then
 * posts the id and new password to the server; a matching reply opens MainActivity. The resend
 * button asks the server for a fresh OTP for the same email and, on success, opens a new instance
 * of this screen with the new id and code. The userId, otpGen and email fields set in onCreate are
 * read by all three click handlers and by both network callbacks.
 */
package co.seldezo.careercenter.Activity;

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

import co.seldezo.careercenter.MainActivity;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.SKVolley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordOTP extends AppCompatActivity {
    String TAG = "ForgetPasswordOTP";
    LinearLayout backBtn;
    /**
     * Filled once from the intent extras in onCreate. userId must parse as an int when the update
     * button is pressed, and otpGen is the only value the typed code is compared with.
     */
    String userId, email, otpGen;
    /**
     * One Volley queue per activity instance, created in onCreate before any button can send a
     * request.
     */
    RequestQueue queue;
    EditText edtOTP, updtPassword, updtPassword2;
    RelativeLayout progressBarLayout, btnLayout2;
    TextView validateButton, resendButton, emailId, updtButton;
    LinearLayout btnLayout, passwordLayout, passwordLayout2, otpLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_otp);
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
        btnLayout2 = findViewById(R.id.btnLayout2);
        passwordLayout = findViewById(R.id.passwordLayout);
        passwordLayout2 = findViewById(R.id.passwordLayout2);
        otpLayout = findViewById(R.id.otpLayout);
        btnLayout = findViewById(R.id.btnLayout);
        validateButton = findViewById(R.id.validateButton);
        resendButton = findViewById(R.id.resendButton);
        emailId = findViewById(R.id.emailId);
        updtButton = findViewById(R.id.updtButton);
        edtOTP = findViewById(R.id.edtOTP);
        updtPassword = findViewById(R.id.updtPassword);
        updtPassword2 = findViewById(R.id.updtPassword2);

        // The extras are read with no null checks. If "otpGen" is missing, String.equals(null) is
        // false for any typed code, so the password views can never be revealed.
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        otpGen = intent.getStringExtra("otpGen");
        email = intent.getStringExtra("email");
        emailId.setText(email);
        Log.e(TAG, "userId " + userId);
        Log.e(TAG, "otpGen " + otpGen);
        Log.e(TAG, "email " +email);

        updtButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newPassword = updtPassword.getText().toString();
                String conPassword = updtPassword2.getText().toString();
                // The length check comes before the match check, so a short password is rejected
                // even when both fields agree. For example, "abc" stops here, while "abcd" goes on
                // to the comparison.
                if(newPassword.length() < 4 ){
                    Toast.makeText(ForgetPasswordOTP.this,"Password length should be greater than 3",Toast.LENGTH_SHORT).show();
                }else {
                    if (newPassword.equals(conPassword)){
                        // Integer.parseInt throws NumberFormatException if the userId extra is
                        // missing or not numeric, such as "12a".
                        int CC_id = Integer.parseInt(userId);
                        WebApi_UpdatePassword(CC_id,newPassword);
                    }else {
                        Toast.makeText(ForgetPasswordOTP.this,"Please enter correct confirm password",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears any earlier wrong-code error on the OTP field before a new code is
                // requested.
                edtOTP.setError(null);
                WebApi_GetOtp(email);
            }
        });
        validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String enteredOTP = edtOTP.getText().toString();
                Log.e("ValidateOtp ","enteredOTP  "+ enteredOTP);
                Log.e(TAG, "OTP1 is: " + otpGen);
                // The comparison is exact and case-sensitive with no trimming, so a trailing space
                // makes a correct code fail. A match hides the OTP views and shows the password
                // views, which is the only path that makes updtButton reachable.
                if (enteredOTP.equals(otpGen)) {
                    Toast.makeText(ForgetPasswordOTP.this,"OTP match successfully",Toast.LENGTH_SHORT).show();
                    otpLayout.setVisibility(View.GONE);
                    btnLayout.setVisibility(View.GONE);
                    passwordLayout.setVisibility(View.VISIBLE);
                    passwordLayout2.setVisibility(View.VISIBLE);
                    btnLayout2.setVisibility(View.VISIBLE);
                } else {
                    edtOTP.setError("Please enter correct OTP");
                }
            }
        });
    }
    /**
     * Sends the id and new password as query parameters of a POST with no body. Only the exact
     * reply string checked below counts as success; any other reply, or a network error, leaves
     * the user on this screen.
     */
    private void WebApi_UpdatePassword(int careerCenterId, String password) {
        // Uri.encode escapes spaces and reserved characters in the password, so the replaceAll
        // that follows only acts on the fixed text and the id.
        String apiName = "https://jobs-portal.example/api/CareerCenterPasswordUpdt?CareerCenterId=" + careerCenterId + "&Password=" + Uri.encode(password);
        apiName = apiName.replaceAll(" ", "%20");

        // the password part of the URL is left out of the log
        Log.e(TAG, "CareerCenter url " + apiName.substring(0, apiName.indexOf("&Password=")));

        StringRequest stringRequest = new StringRequest(Request.Method.POST, apiName,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "responce" + response);
                        // The reply is compared including its JSON quote marks, so the body must
                        // be the text Update Successfully wrapped in double quotes.
                        if (response.equals("\"Update Successfully\"")) {
                            Toast.makeText(ForgetPasswordOTP.this, "Update successfully.", Toast.LENGTH_SHORT).show();
                            // MainActivity is started without finishing this screen or clearing
                            // the back stack.
                            Intent intent = new Intent(ForgetPasswordOTP.this, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
        stringRequest.setRetryPolicy(SKVolley.getRetryPolicy(60,1));
        queue.add(stringRequest);
    }
    /**
     * Requests a new OTP for the email with user type CareerCenter. The progress overlay stays
     * visible until either the reply or the error callback hides it.
     */
    private void WebApi_GetOtp(String otpEmailId) {
        String otpApi = "https://jobs-portal.example/api/GetOtp?EmailId="+ Uri.encode(otpEmailId) + "&UserType=CareerCenter";
        otpApi = otpApi.replaceAll(" ", "%20");
        progressBarLayout.setVisibility(View.VISIBLE);
        Log.e(TAG, " OTP url is:" + otpApi);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(otpApi, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                progressBarLayout.setVisibility(View.GONE);
                // Each element of the reply array is handled on its own, so a reply holding two
                // valid entries would start two new screens.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        String otpUserId = jsonObject.getString("UserTypeId");
                        String newOtpGen = jsonObject.getString("OTPGen");
                        Log.e(TAG, "OTP " + otpUserId);
                        Log.e(TAG, "OTP " + newOtpGen);
                        // A UserTypeId of "0" means the email was not matched. The error is shown
                        // on the email text view, and no new screen starts.
                        if (otpUserId.equals("0")){
                            emailId.setError("Please enter correct email Id");
                        }else {
                            // Instead of replacing otpGen in place, a fresh copy of this activity
                            // is launched with the new id and code, and the current one stays on
                            // the back stack.
                            Intent intent = new Intent(ForgetPasswordOTP.this, ForgetPasswordOTP.class);
                            intent.putExtra("userId",otpUserId);
                            intent.putExtra("otpGen",newOtpGen);
                            intent.putExtra("email",email);
                            startActivity(intent);
                        }

                    } catch (JSONException e) {
                        // A missing key in one element skips only that element, and the loop goes
                        // on to the next.
                        e.printStackTrace();
                    }
                    Log.e(TAG, "OTP " + response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBarLayout.setVisibility(View.GONE);
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60,1));
        queue.add(jsonArrayRequest);
    }
}
