/*
 * Drives a career center's home screen. It fills the drawer header from the local database, asks
 * the server for total and today's registration counts for the stored career center id, caches a
 * royalty value in SharedPreferences, and compares the installed version code with a server list
 * to offer a store update. onCreate runs these steps in order: it binds the dashboard views,
 * starts the version check, reads the id, wires the drawer, then queues the Volley requests on the
 * one queue it creates. Each network result arrives in a callback that writes to views or
 * preferences, and failures are only logged. Back press and the drawer's logout item reuse the
 * same confirmation layout but do different things on yes.
 */
package co.seldezo.careercenter;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.seldezo.careercenter.Activity.AboutUs;
import co.seldezo.careercenter.Activity.FeedbackActivity;
import co.seldezo.careercenter.Activity.IncomeReport;
import co.seldezo.careercenter.Activity.Wallet;
import co.seldezo.careercenter.Database.DBHelper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the navigation view's item listener in onCreate, so each drawer tap arrives at
 * onNavigationItemSelected.
 */
public class CareerCenterMainNavigation extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Header labels; ULocation is given the stored e-mail, not a location.
     */
    TextView UName, ULocation;
    /**
     * Read from preferences file careercentre, key id, defaulting to 0; appended as the
     * CareerCenterId query value of both count requests.
     */
    int CareercenterId;
    /**
     * Created once in onCreate before any request method runs, since each of them adds its request
     * to this queue.
     */
    RequestQueue queue;
    DBHelper helper;
    RelativeLayout layout;
    SwipeRefreshLayout swipe;
    String TAG = "CarrerCenter";
    /**
     * todaysCandidate and todaysCompany are filled by WebApi_TodaysCount; totalCandidate and
     * totalCompany are filled by WebApi_TotalCount.
     */
    TextView todaysCompany, todaysCandidate;
    TextView totalCompany, totalCandidate;
    TextView totalComp, totalCan;
    TextView changeCan, changeComp;
    /**
     * Both royalty labels receive the same RoyaltyTotal value from WebApi_TotalCount.
     */
    TextView royaltyCan, royaltyComp;
    /**
     * EmailId and Password stay null unless the LoginDetails preferences hold emailId and
     * password.
     */
    String userName = "", userEmail = "", EmailId, Password;
    /**
     * Assigned in showUpdateDilogue before the sheet is shown, so the button listeners that
     * dismiss it see the current sheet.
     */
    BottomSheetDialog btmSheetDialog;
    /**
     * appVersionCode comes from the installed package and maxVersionCode from the server. Both
     * start at 0, so if the package lookup fails, any server code above 0 offers the update.
     */
    int appVersionCode = 0, maxVersionCode = 0;
    MyInterface myInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_career_center_main_navigation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // dark status bar icons
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Created before the three request methods at the end of onCreate, which all add to it.
        queue = Volley.newRequestQueue(this);
        helper = new DBHelper(getApplicationContext());
        swipe = findViewById(R.id.swipe2);
        // A pull starts another instance of this activity instead of reloading in place; its
        // onCreate then issues all requests again.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Intent i = new Intent(CareerCenterMainNavigation.this, CareerCenterMainNavigation.class);
                startActivity(i);
            }
        });
        swipe.setColorSchemeResources(R.color.colorPrimary, R.color.buttoncolor, R.color.brand_new_fade_color);
        layout = findViewById(R.id.mainroot);
        todaysCandidate = findViewById(R.id.todaysCandidate);
        totalCandidate = findViewById(R.id.totalCandidate);
        totalCan = findViewById(R.id.totalCan);
        changeCan = findViewById(R.id.changeCan);
        royaltyCan = findViewById(R.id.royaltyCan);
        todaysCompany = findViewById(R.id.todaysCompany);
        totalCompany = findViewById(R.id.totalCompany);
        totalComp = findViewById(R.id.totalComp);
        changeComp = findViewById(R.id.changeComp);
        royaltyComp = findViewById(R.id.royaltyComp);
        // Runs before CareercenterId is read because it needs only the package info. The server
        // version check it starts finishes asynchronously.
        getVersionInfo();
        SharedPreferences _shared = getSharedPreferences("careercentre", MODE_PRIVATE);
        // Read before WebApi_TotalCount and WebApi_TodaysCount below, because both build their
        // URLs from this id. It defaults to 0 when no id was stored.
        CareercenterId = _shared.getInt("id", 0);
        // When the launching intent sets the extra feedback to 1, a confirmation snackbar appears
        // on the root layout. Any other value, or no extra, shows nothing.
        if (getIntent().getIntExtra("feedback", 0) == 1) {
            Snackbar sk = Snackbar.make(layout, "Feedback updated Successfully", Snackbar.LENGTH_LONG);
            sk.setAction("ACTION", null).setActionTextColor(getResources().getColor(android.R.color.holo_blue_dark)).show();
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // With the default indicator disabled and a custom drawer icon set, toolbar navigation
        // taps reach only the listener below, which opens or closes the drawer by hand.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setHomeAsUpIndicator(R.drawable.drawer);
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDrawerVisible is true even while the drawer is partly open, so a tap during
                // the slide closes it.
                if (drawer.isDrawerVisible(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        View headerView = navigationView.getHeaderView(0);
        navigationView.setNavigationItemSelectedListener(this);
        UName = headerView.findViewById(R.id.PersonName);
        ULocation = headerView.findViewById(R.id.Personlocation);
        // With an empty result, userName and userEmail keep their empty defaults, so the header
        // labels are cleared.
        Cursor cc = helper.get_CareerCenterDetails();
        // A non-zero count guarantees the first moveToNext succeeds. Only the first row is used:
        // column 3 is the name and column 5 the e-mail (column 2 is the mobile number).
        if (cc.getCount() != 0) {
            if (cc.moveToNext()) {
                userName = cc.getString(3);
            }
            userEmail = cc.getString(5);
        }
        UName.setText(userName);
        ULocation.setText(userEmail);
        // Both requests run asynchronously and may finish in either order. Each fills only its own
        // labels, so the order does not change the result.
        WebApi_TotalCount();
        WebApi_TodaysCount();
        SharedPreferences sharedPref = getSharedPreferences("LoginDetails", Context.MODE_PRIVATE);
        String Email_id = sharedPref.getString("emailId", null);
        String userPwd = sharedPref.getString("password", null);
        // A missing key returns null, and the field then stays null as declared.
        if (Email_id != null) {
            EmailId = Email_id;
        }
        if (userPwd != null) {
            Password = userPwd;
        }
        // Queued last, after the login details have been read into the fields.
        WebApi_CC_Royalty(EmailId, Password);
    }

    /**
     * Reads the installed versionCode and versionName, then starts the server check, so
     * appVersionCode is set before the comparison in the callback. It also shows the version name
     * and makes the CCName label open AboutUs.
     */
    private void getVersionInfo() {
        String versionName = "";
        try {
            PackageManager pm = getPackageManager();
            PackageInfo appVersionInfo = pm.getPackageInfo(getPackageName(), 0);
            appVersionCode = appVersionInfo.versionCode;
            versionName = appVersionInfo.versionName;
            Log.e("CCversion name:", "is:" + versionName + " appVersionCode: " + appVersionCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        checkVersionCode();
        TextView tv = findViewById(R.id.versionCode);
        TextView ccName = findViewById(R.id.CCName);
        tv.setText(String.format("%s", versionName));
        ccName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CareerCenterMainNavigation.this, AboutUs.class));
            }
        });
    }

    /**
     * Fetches the version list through the Retrofit service built from ApiClient. A failed call
     * only logs, so the screen keeps working without a prompt.
     */
    private void checkVersionCode() {
        myInterface = ApiClient.getApiClient().create(MyInterface.class);
        myInterface.checkVersion().enqueue(new Callback<ArrayList<VersionApp>>() {
            @Override
            public void onResponse(Call<ArrayList<VersionApp>> call, Response<ArrayList<VersionApp>> response) {
                // A null body, as with an unsuccessful HTTP status, skips the check entirely.
                if (response.body() != null) {
                    ArrayList<VersionApp> versionModel = new ArrayList<>();
                    ArrayList<VersionApp> models = new ArrayList<>();
                    versionModel.addAll(response.body());
                    if (versionModel.size() > 1) {
                        // The server list is read positionally: the element at index 1 carries
                        // this app's version record (the first is another app's), so a shorter
                        // list has none for this app and skips the check.
                        VersionApp appModel = versionModel.get(1);
                        String mustRequired = appModel.getMustRequired();
                        // The record's name is parsed as the latest version code, so it must be a
                        // plain integer string; anything else throws NumberFormatException inside
                        // this callback.
                        maxVersionCode = Integer.parseInt(appModel.getName());
                        Log.e(TAG, "appversion " + appVersionCode + " webversion code " + maxVersionCode + mustRequired);
                        // Example: with installed code 12 and server code 13 the dialog is shown;
                        // a server code of 12 or lower shows nothing. mustRequired is passed on
                        // unchanged.
                        if (maxVersionCode > appVersionCode) {
                            showUpdateDilogue(mustRequired);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<VersionApp>> call, Throwable t) {
                Log.e("Versionerror", "" + t.getMessage());
                Log.e("error", "" + t.toString());
            }
        });
    }

    /**
     * Builds the update bottom sheet. Only the exact string "true" makes the update forced; any
     * other value, such as "True" or "false", gives the optional sheet.
     */
    private void showUpdateDilogue(String mustRequired) {
        final View view = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog, null);
        TextView tvNote = view.findViewById(R.id.update_detail);
        Button btnUpdate = view.findViewById(R.id.button_update);
        Button btnDismiss = view.findViewById(R.id.button_cancel);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed first, then the store is opened by its market URI. If no
                // app handles that URI, the ActivityNotFoundException path opens the store's web
                // page instead.
                btmSheetDialog.dismiss();
                final String appPackageName = getPackageName();
                Log.e(TAG, "onClick: package name : " + appPackageName);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    // A forced update finishes this activity only when the market intent started;
                    // on the web-page fallback path the activity stays open.
                    if (mustRequired.equals("true")) {
                        finish();
                    }
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btmSheetDialog.dismiss();
            }
        });
        // The sheet is created after the listeners are set. The listeners read the field only on
        // click, and by then it is assigned.
        btmSheetDialog = new BottomSheetDialog(this);
        btmSheetDialog.setContentView(view);
        // Forced mode hides the dismiss button and blocks back and outside taps, so Update is the
        // only way out of the sheet.
        if (mustRequired.equals("true")) {
            String updateDetail = "New version of CareerCenter app is available. You must update it to continue. Thank you!";
            tvNote.setText(updateDetail);
            btnDismiss.setVisibility(View.GONE);
            btmSheetDialog.setCancelable(false);
            btmSheetDialog.setCanceledOnTouchOutside(false);
        } else {
            String updateDetail = "New version of WorkPortal app is available. We recommend to update it. Thank you!";
            tvNote.setText(updateDetail);
        }
        btmSheetDialog.show();
    }

    private void WebApi_CC_Commission() {
        String url = "https://workportal.example/api/CCCommisionGetByAll";
        Log.e("CareerCenterMainNav: ", "Royaltyurl: " + url);

        JsonArrayRequest jsObjRequest = new JsonArrayRequest(Request.Method.GET, url, null, new com.android.volley.Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {
                Log.e("CareerCenterMainNav: ", "Royalty login:" + response.toString());
                for (int i = 0; i < response.length(); i++) {
                    try {
                        String commission = response.getJSONObject(i).getString("Commission");
                        if (commission != null) {
                            SharedPreferences sharedPref = getSharedPreferences("Commission", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putString("Commission", commission);
                            editor.apply();
                        }
                        Log.e("CCMainActivity ", "Commission: " + commission);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Log.e("CCMainActivity", "error:" + e);
            }
        });
        jsObjRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsObjRequest);
    }

    /**
     * Requests the royalty list and caches it in preferences file Royalty, key royalty. The error
     * listener only logs, leaving any earlier cached value in place.
     */
    private void WebApi_CC_Royalty(String emailId, String userPwd) {

        String url = "https://workportal.example/api/CCRoyaltyGetByAll";
        Log.e("CareerCenterMainNav: ", "Royaltyurl: " + url);

        JsonArrayRequest jsObjRequest = new JsonArrayRequest(Request.Method.GET, url, null, new com.android.volley.Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {
                Log.e("CareerCenterMainNav: ", "Royalty login:" + response.toString() + "lrn " + response.length());
                // An empty array stores "0", so readers of the key see zero rather than an earlier
                // value.
                if (response == null || response.length() == 0) {
                    SharedPreferences sharedPref = getSharedPreferences("Royalty", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("royalty", "0");
                    editor.apply();
                }
                // Each element overwrites the same key, so the last element wins:
                // [{"Royalty":"5"},{"Royalty":"7"}] leaves "7".
                for (int i = 0; i < response.length(); i++) {
                    Log.e("CareerCenterMainNav: ", "RoyaltyCheck:" + response.toString());
                    try {
                        // getString throws JSONException when the key is absent. The catch prints
                        // that element's error and skips it, and the loop goes on.
                        String royalty = response.getJSONObject(i).getString("Royalty");
                        if (royalty != null) {
                            SharedPreferences sharedPref = getSharedPreferences("Royalty", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putString("royalty", royalty);
                            editor.apply();
                        }

                        Log.e("MainActivity ", "Royalty: " + royalty);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Log.e("MainActivity", "error:" + e);
            }
        });
        jsObjRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsObjRequest);
    }

    /**
     * Each menu item opens its screen, and logout asks for confirmation first; the drawer is
     * closed in every case. Returning false means NavigationView does not mark the tapped item as
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_emp_profile) {
            Intent i = new Intent(this, Candidate.class);
            startActivity(i);
        } else if (id == R.id.nav_manage_job) {
            Intent i = new Intent(this, Employer.class);
            startActivity(i);
        } else if (id == R.id.nav_transaction) {
            Intent i = new Intent(this, CandEmpList.class);
            startActivity(i);
        } else if (id == R.id.nav_reports) {
            Intent i = new Intent(this, IncomeReport.class);
            startActivity(i);
        } else if (id == R.id.nav_wallet) {
            Intent i = new Intent(this, Wallet.class);
            startActivity(i);
        } else if (id == R.id.nav_feedback) {
            Intent i = new Intent(this, FeedbackActivity.class);
            startActivity(i);
        } else if (id == R.id.nav_logout) {
            // Uses the same exit_dialog layout as onBackPressed, but yes here logs out instead of
            // ending the process.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(CareerCenterMainNavigation.this);
            LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View updateDialog = li.inflate(R.layout.exit_dialog, null);
            dialogBuilder.setView(updateDialog);
            final android.app.AlertDialog alert = dialogBuilder.create();
            alert.show();
            TextView yesBtn = updateDialog.findViewById(R.id.exit_alert_yes);
            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    helper.Logout();
                    // NEW_TASK with CLEAR_TASK clears the whole task, this activity included,
                    // before MainActivity starts, so back cannot return to the dashboard.
                    Intent i = new Intent(CareerCenterMainNavigation.this, MainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    alert.dismiss();
                }
            });
            TextView noBtn = updateDialog.findViewById(R.id.exit_alert_no);
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog; the user stays logged in.
                    alert.cancel();
                }
            });
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Opens the same list as the transaction drawer item, then still passes the item to super.
        if (id == R.id.searchmenu) {
            Intent i = new Intent(this, CandEmpList.class);
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests today's counts for CareercenterId and shows the candidate and company counts in the
     * today labels. Errors are only logged, leaving the labels as they were.
     */
    private void WebApi_TodaysCount() {
        String url = "https://workportal.example/api/GetTodaysCountByCareerCenterId?CareerCenterId=" + CareercenterId;
        url = url.replaceAll(" ", "%20");
        Log.e(TAG, " search url is:" + url);
        StringRequest jsObjRequest = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String response) {
                Log.e(TAG, "TodaysCount1: " + response.toString());
                Log.e(TAG, "length" + response.length());
                // The server's literal text null means no data; anything else is parsed as a JSON
                // array.
                if (!response.equals("null")) {
                    try {
                        // If parsing fails, mArray stays null and the views keep their values.
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (mArray != null) {
                        // Each element writes to the same two labels, so with several elements the
                        // last one is shown.
                        for (int i = 0; i < mArray.length(); i++) {
                            try {
                                JSONObject obj = mArray.getJSONObject(i);
                                Log.e(TAG, "output2" + obj.toString());
                                // All ten keys are read before any label is set. If any one of
                                // them is missing, getString throws and neither label changes for
                                // that element.
                                String RegisCount = obj.getString("RegisCount");
                                String CandidateCount = obj.getString("CandidateCount");
                                String CandidatePaidRegCount = obj.getString("CandidatePaidRegCount");
                                String CandidatePaidPlanCount = obj.getString("CandidatePaidPlanCount");
                                String HardCopyCount = obj.getString("HardCopyCount");
                                String SoftCopyCount = obj.getString("SoftCopyCount");

                                String CompanyCount = obj.getString("CompanyCount");
                                String CompanyPaidRegCount = obj.getString("CompanyPaidRegCount");
                                String CompanyPaidPlanCount = obj.getString("CompanyPaidPlanCount");
                                String RoyaltyTotal = obj.getString("RoyaltyTotal");

                                // getString returns a JSON null as the text "null", which this
                                // check lets through to the label.
                                if (CandidateCount != null) {
                                    todaysCandidate.setText(CandidateCount);
                                }
                                if (CompanyCount != null) {
                                    todaysCompany.setText(CompanyCount);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error getCount" + error.toString());
            }
        });
        jsObjRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsObjRequest);
    }

    /**
     * Requests the all-time counts for CareercenterId and fills the total candidate and company
     * labels and both royalty labels.
     */
    private void WebApi_TotalCount() {
        String url = "https://workportal.example/api/GetAllCountByCareerCenterId?CareerCenterId=" + CareercenterId;
        url = url.replaceAll(" ", "%20");
        Log.e(TAG, " search url is:" + url);
        StringRequest jsObjRequest = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            JSONArray mArray;

            @Override
            public void onResponse(String response) {
                Log.e(TAG, "output1" + response.toString());
                Log.e(TAG, "length" + response.length());
                if (response != null) {
                    try {
                        mArray = new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The mArray check in the loop condition keeps a failed parse from throwing;
                    // the loop then runs zero times.
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        try {
                            JSONObject obj = mArray.getJSONObject(i);
                            Log.e(TAG, "output2" + obj.toString());
                            String RegisCount = obj.getString("RegisCount");
                            String CandidateCount = obj.getString("CandidateCount");
                            String CandidatePaidRegCount = obj.getString("CandidatePaidRegCount");
                            String CandidatePaidPlanCount = obj.getString("CandidatePaidPlanCount");
                            String HardCopyCount = obj.getString("HardCopyCount");
                            String SoftCopyCount = obj.getString("SoftCopyCount");
                            String CompanyCount = obj.getString("CompanyCount");
                            String CompanyPaidRegCount = obj.getString("CompanyPaidRegCount");
                            String CompanyPaidPlanCount = obj.getString("CompanyPaidPlanCount");
                            String RoyaltyTotal = obj.getString("RoyaltyTotal");
                            // Each label is set only when its value is not the text "null".
                            // Example: CandidateCount "120", CompanyCount null and RoyaltyTotal
                            // "450" set totalCandidate to 120 and both royalty labels to 450, and
                            // leave totalCompany as it was.
                            if (!CandidateCount.equals("null")) {
                                totalCandidate.setText(CandidateCount);
                            }
                            if (!RoyaltyTotal.equals("null")) {
                                royaltyCan.setText(RoyaltyTotal);
                            }
                            if (!CompanyCount.equals("null")) {
                                totalCompany.setText(CompanyCount);
                            }
                            if (!RoyaltyTotal.equals("null")) {
                                royaltyComp.setText(RoyaltyTotal);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error getCount" + error.toString());
            }
        });
        jsObjRequest.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(jsObjRequest);
    }

    /**
     * Replaces the default back action, so back never finishes the activity directly, even with
     * the drawer open; it asks whether to exit instead.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(CareerCenterMainNavigation.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.exit_dialog, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        TextView yesBtn = dialogView.findViewById(R.id.exit_alert_yes);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes moves the task to the back, then kills this process and exits, ending the
                // app rather than finishing activities one by one.
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        });
        TextView noBtn = dialogView.findViewById(R.id.exit_alert_no);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No just closes the dialog and leaves the dashboard as it was.
                alertDialog.cancel();
            }
        });
    }
}
