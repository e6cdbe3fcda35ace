/*
 * Decides on launch whether to show the sign-in form or go straight to CareerCenterMainNavigation,
 * depending on whether DBHelper returns any saved centre row. The form feeds two Volley requests
 * on one queue. The login call, on success, stores the centre id, the entered credentials and a
 * DBHelper row before opening the home screen. The OTP call opens ForgetPasswordOTP. Both show
 * progressBarLayout while in flight and hide it in every response and error callback.
 */
package co.seldezo.careercenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import co.seldezo.careercenter.Activity.ForgetPasswordOTP;
import co.seldezo.careercenter.Database.DBHelper;

import com.android.volley.Response;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in screen of a career centre (the launcher). A centre still saved in DBHelper, that is not
 * logged out, goes straight to the home screen.
 */
public class MainActivity extends AppCompatActivity {
    String TAG = "MainActivity";
    /**
     * Created in onCreate only on the signed-out path; both web calls add to it, so it must exist
     * before any button is clicked.
     */
    RequestQueue queue;
    DBHelper helper;
    EditText edtEmail, edtPassword;
    TextView loginButton, forgotPassword;
    RelativeLayout progressBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new DBHelper(getApplicationContext());
        // The cursor is closed right after its count is read, so no cursor stays open when the
        // activity finishes early.
        Cursor cc = helper.get_CareerCenterDetails();
        boolean signedIn = cc.getCount() != 0;
        cc.close();
        // Returning before setContentView means no layout is inflated, and the view fields and
        // queue stay null for this finished instance.
        if (signedIn) {
            startActivity(new Intent(MainActivity.this, CareerCenterMainNavigation.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        queue = Volley.newRequestQueue(this);
        edtEmail = findViewById(R.id.edtEmail);
        edtPassword = findViewById(R.id.edtPassword);
        loginButton = findViewById(R.id.loginButton);
        forgotPassword = findViewById(R.id.forgotPassword);
        progressBarLayout = findViewById(R.id.progressBarLayout);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The e-mail is trimmed but the password is not, so a password of only spaces
                // counts as entered and is sent as typed. The e-mail is checked first, so at most
                // one field shows an error per tap.
                String email = edtEmail.getText().toString().trim();
                String password = edtPassword.getText().toString();
                if (email.isEmpty()) {
                    edtEmail.setError("Please enter email Id");
                } else if (password.isEmpty()) {
                    edtPassword.setError("Please enter password");
                } else {
                    WebApi_CareerCenterLogin(email, password);
                }
            }
        });
        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the e-mail is needed for the reset path; the password field is not read
                // here.
                String email = edtEmail.getText().toString().trim();
                if (email.isEmpty()) {
                    edtEmail.setError("Please enter email Id");
                } else {
                    WebApi_GetOtp(email);
                }
            }
        });
    }

    private void WebApi_CareerCenterLogin(final String emailId, final String password) {
        // Uri.encode escapes each value, e.g. "a b@x" becomes "a%20b%40x", so spaces, ampersands
        // or equals signs in the input cannot split the query string.
        String url = "https://careers.example/api/CareerCenterLogin?EmailId=" + Uri.encode(emailId) + "&Password=" + Uri.encode(password);
        url = url.replaceAll(" ", "%20");
        progressBarLayout.setVisibility(View.VISIBLE);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Hidden first so the overlay clears on every outcome, including the empty-array
                // and JSON-error paths below.
                progressBarLayout.setVisibility(View.GONE);
                // An empty array: no centre with this e-mail and password.
                if (response.length() == 0) {
                    Toast.makeText(MainActivity.this, "Invalid email Id or password", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // Only the first element is read; any further entries in the array are
                    // ignored.
                    JSONObject jsonObject = response.getJSONObject(0);
                    int id = jsonObject.getInt("CareerCenterId");
                    String name = jsonObject.getString("FirstName");
                    String lname = jsonObject.getString("LastName");
                    String mobile = jsonObject.getString("MobileNo");
                    String email = jsonObject.getString("EmailId");

                    // Three stores are written before navigation: the id under "id", the entered
                    // (not the returned) e-mail and password, and a DBHelper row. On the next
                    // launch onCreate skips this screen when DBHelper returns a row.
                    SharedPreferences.Editor cc = getSharedPreferences("careercentre", MODE_PRIVATE).edit();
                    cc.putInt("id", id);
                    cc.apply();
                    SharedPreferences.Editor login = getSharedPreferences("LoginDetails", Context.MODE_PRIVATE).edit();
                    login.putString("emailId", emailId);
                    login.putString("password", password);
                    login.apply();
                    helper.Save_careercenterinfo(id, mobile, name, lname, email);

                    startActivity(new Intent(MainActivity.this, CareerCenterMainNavigation.class));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBarLayout.setVisibility(View.GONE);
                Log.e(TAG, "login error " + error);
                // Any Volley failure, including a server error status or a timeout, shows the same
                // connectivity message.
                Toast.makeText(MainActivity.this, "No Internet Connectivity", Toast.LENGTH_SHORT).show();
            }
        });
        // The OTP call below uses the same SKVolley retry settings.
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }

    private void WebApi_GetOtp(final String otpEmailId) {
        String otpApi = "https://jobs-portal.example/api/GetOtp?EmailId=" + Uri.encode(otpEmailId) + "&UserType=CareerCenter";
        otpApi = otpApi.replaceAll(" ", "%20");
        progressBarLayout.setVisibility(View.VISIBLE);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(otpApi, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                progressBarLayout.setVisibility(View.GONE);
                // Each element is handled on its own. An entry with UserTypeId "0" marks the
                // e-mail field and any other starts a ForgetPasswordOTP screen, so several entries
                // can open several screens. An empty array does nothing beyond hiding the overlay.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        String otpUserId = jsonObject.getString("UserTypeId");
                        String otpGen = jsonObject.getString("OTPGen");
                        // "0": no centre has this e-mail
                        if (otpUserId.equals("0")) {
                            edtEmail.setError("Please enter correct email Id");
                        } else {
                            Intent intent = new Intent(MainActivity.this, ForgetPasswordOTP.class);
                            // The OTP screen receives the user id and generated OTP as strings,
                            // plus the e-mail as entered after trimming.
                            intent.putExtra("userId", otpUserId);
                            intent.putExtra("otpGen", otpGen);
                            intent.putExtra("email", otpEmailId);
                            // MainActivity is not finished here, unlike after login, so going back
                            // returns to the sign-in form.
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBarLayout.setVisibility(View.GONE);
                Toast.makeText(MainActivity.this, "No Internet Connectivity", Toast.LENGTH_SHORT).show();
            }
        });
        jsonArrayRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsonArrayRequest);
    }
}
