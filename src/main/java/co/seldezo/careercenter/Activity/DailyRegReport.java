package co.seldezo.careercenter.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import co.seldezo.careercenter.Adapter.ReportTabAdapter;
import co.seldezo.careercenter.Fragment.DailyRegFragment;
import co.seldezo.careercenter.Fragment.MonthlyRegFragment;
import co.seldezo.careercenter.Fragment.TotalRegFragment;
import co.seldezo.careercenter.R;

/**
 * Registration Report (opened from IncomeReport): Daily, Monthly and Total tabs.
 */
public class DailyRegReport extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_tabs);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        ((TextView) findViewById(R.id.reportTitle)).setText("Registration Report");
        LinearLayout backBtn = findViewById(R.id.imgBack);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ReportTabAdapter(getSupportFragmentManager(),
                new DailyRegFragment(), new MonthlyRegFragment(), new TotalRegFragment()));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }
}
