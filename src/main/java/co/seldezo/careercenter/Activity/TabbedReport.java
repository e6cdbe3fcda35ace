package co.seldezo.careercenter.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import co.seldezo.careercenter.Adapter.ReportTabAdapter;
import co.seldezo.careercenter.TabScreen;

/**
 * A report opened from IncomeReport with Daily, Monthly and Total tabs; each report names its
 * title and its three fragments.
 */
public abstract class TabbedReport extends TabScreen {

    /** The Daily, Monthly and Total fragments, in that order. */
    protected abstract Fragment[] fragments();

    @Override
    protected String[] tabs() {
        return new String[]{"Daily", "Monthly", "Total"};
    }

    @Override
    protected PagerAdapter pager(FragmentManager fm, int tabCount) {
        Fragment[] pages = fragments();
        return new ReportTabAdapter(fm, pages[0], pages[1], pages[2]);
    }
}
