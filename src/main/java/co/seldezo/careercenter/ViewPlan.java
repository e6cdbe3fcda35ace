package co.seldezo.careercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import co.seldezo.careercenter.Adapter.ViewPlanAdapter;

import com.google.android.material.tabs.TabLayout;

/**
 * A company's or a candidate's purchases in two tabs: registrations and plans (ActiveRegOrPlan),
 * paper subscriptions (ActivePaperSub). The fragments read the launching intent's CompanyId and
 * the "Tab" preferences (mode "companyCand" and candidateId for a candidate).
 */
public class ViewPlan extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_plan);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        LinearLayout backBtn = findViewById(R.id.imgBack);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("Registration / Plan"));
        tabLayout.addTab(tabLayout.newTab().setText("Paper Subscription"));
        final ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ViewPlanAdapter(this, getSupportFragmentManager(), 2));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
