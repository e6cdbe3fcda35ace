/*
 * Acts as a menu of report screens. onCreate inflates the report list layout, binds six views and
 * gives each one a click handler that starts one report activity with a plain intent carrying no
 * extras. The back view finishes this screen and returns to whichever screen launched it. Nothing
 * is fetched here, so each target activity has to load its own data.
 */
package co.seldezo.careercenter.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.seldezo.careercenter.Database.DBHelper;
import co.seldezo.careercenter.R;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class IncomeReport extends AppCompatActivity {

    String TAG = "ReportList";
    LinearLayout backBtn;
    RequestQueue queue;
    TextView incomeReports, royaltyIncRep, expRegRep, expPlanRep;
    /**
     * dailyRegRep and freeRegIncRep are RelativeLayouts while the other four entries are
     * TextViews. The view types in the layout must match these declarations, or the findViewById
     * assignments in onCreate throw ClassCastException.
     */
    RelativeLayout progressBarLayout, dailyRegRep, freeRegIncRep;

    int CC_Id = 0;
    DBHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_list);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar. The title is cleared so the toolbar shows no text.
        getSupportActionBar().setTitle("");

        backBtn = findViewById(R.id.imgBack);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        queue = Volley.newRequestQueue(this);
        helper = new DBHelper(getApplicationContext());
        progressBarLayout = findViewById(R.id.progressBarLayout);
        dailyRegRep = findViewById(R.id.dailyRegRep);
        incomeReports = findViewById(R.id.incomeReports);
        royaltyIncRep = findViewById(R.id.royaltyIncRep);
        freeRegIncRep = findViewById(R.id.freeRegIncRep);
        expRegRep = findViewById(R.id.expRegRep);
        expPlanRep = findViewById(R.id.expPlanRep);

        // Every handler starts its target without finishing this menu, so pressing back from any
        // report returns here.
        dailyRegRep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IncomeReport.this, DailyRegReport.class);
                startActivity(intent);
            }
        });
        incomeReports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IncomeReport.this, IncomeReportsDetails.class);
                startActivity(intent);
            }
        });
        royaltyIncRep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IncomeReport.this, RoyaltyIncomeTab.class);
                startActivity(intent);
            }
        });
        freeRegIncRep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IncomeReport.this, FreeRegIncomeReport.class);
                startActivity(intent);
            }
        });
        expRegRep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IncomeReport.this, ExpiryRegReport.class);
                startActivity(intent);
            }
        });
        expPlanRep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IncomeReport.this, ExpiryPlanReport.class);
                startActivity(intent);
            }
        });
    }
}
