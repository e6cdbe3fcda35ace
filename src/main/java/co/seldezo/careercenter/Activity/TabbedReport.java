package co.seldezo.careercenter.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import co.seldezo.careercenter.Adapter.ReportTabAdapter;
import co.seldezo.careercenter.R;

/**
 * A report opened from IncomeReport with Daily, Monthly and Total tabs; each report names its
 * title and its three fragments.
 */
public abstract class TabbedReport extends AppCompatActivity {

    protected abstract String title();

    /** The Daily, Monthly and Total fragments, in that order. */
    protected abstract Fragment[] tabs();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_tabs);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        ((TextView) findViewById(R.id.reportTitle)).setText(title());
        LinearLayout backBtn = findViewById(R.id.imgBack);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Fragment[] tabs = tabs();
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ReportTabAdapter(getSupportFragmentManager(), tabs[0], tabs[1], tabs[2]));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }
}
