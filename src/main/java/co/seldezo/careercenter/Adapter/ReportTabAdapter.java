package co.seldezo.careercenter.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Three-page pager of the report screens (DailyRegReport, RoyaltyIncomeTab, FreeRegIncomeReport):
 * the Daily, Monthly and Total fragments it is given, in that order.
 */
public class ReportTabAdapter extends FragmentPagerAdapter {

    private final Fragment[] pages;

    public ReportTabAdapter(FragmentManager fm, Fragment daily, Fragment monthly, Fragment total) {
        super(fm);
        this.pages = new Fragment[]{daily, monthly, total};
    }

    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
