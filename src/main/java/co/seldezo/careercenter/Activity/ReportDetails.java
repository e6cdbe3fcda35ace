/*
 * Shows a report list that the launching screen passes in, rather than fetching one. onCreate
 * reads the parcelable ArrayList extra "Report_list" and binds it to the list view through
 * ReportDetailsAdapter. The launcher must supply that extra, because the list is used right after
 * it is read.
 */
package co.seldezo.careercenter.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.seldezo.careercenter.Adapter.ReportDetailsAdapter;
import co.seldezo.careercenter.Pojo.ReportlistPojo;
import co.seldezo.careercenter.R;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

public class ReportDetails extends AppCompatActivity {

    String TAG = "ReportDetails";
    LinearLayout backBtn;
    RequestQueue queue;
    ListView reportListDetails;
    ReportDetailsAdapter reportDetailsAdapter;
    ArrayList<ReportlistPojo> reportArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_details);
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

        // Replaces the empty list from the field initializer. getParcelableArrayListExtra returns
        // null when the extra is absent, and the toString call on the next line would then throw
        // NullPointerException.
        reportArrayList = getIntent().getParcelableArrayListExtra("Report_list");
        Log.e(TAG, "reportArrayList: " + reportArrayList.toString());
        reportListDetails = findViewById(R.id.reportListDetails);

        // The adapter receives this same list object, so rows appear in the order the sender built
        // them.
        reportDetailsAdapter = new ReportDetailsAdapter(ReportDetails.this,reportArrayList);
        reportListDetails.setAdapter(reportDetailsAdapter);

    }
}
