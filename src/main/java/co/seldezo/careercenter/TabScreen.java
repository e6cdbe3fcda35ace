/*
 * Serves as the base for tabbed screens. A subclass supplies the title, the tab names and a pager
 * adapter, and onCreate wires them together. The tabs are added before the adapter is built so
 * that their count can be passed to pager(). The two listeners at the end keep swiping and tab
 * taps in step with each other.
 */
package co.seldezo.careercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * A screen of tabs (layout activity_tabs): a title, a back button, and one page a tab from the
 * screen's pager adapter.
 */
public abstract class TabScreen extends AppCompatActivity {

    protected abstract String title();

    /** The tabs' names, in the pager adapter's order. */
    protected abstract String[] tabs();

    /**
     * tabCount equals the number of names returned by tabs(), so the adapter can make one page per
     * tab.
     */
    protected abstract PagerAdapter pager(FragmentManager fm, int tabCount);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar title is blanked so that only the screenTitle text shows.
        getSupportActionBar().setTitle("");
        ((TextView) findViewById(R.id.screenTitle)).setText(title());
        LinearLayout backBtn = findViewById(R.id.imgBack);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Tabs appear in the order of the array, and page positions follow that same order.
        for (String tab : tabs()) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(pager(getSupportFragmentManager(), tabLayout.getTabCount()));
        // Swiping moves the selected tab, and the next line makes a tab tap move the pager.
        // Dropping either listener lets the two drift apart.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
