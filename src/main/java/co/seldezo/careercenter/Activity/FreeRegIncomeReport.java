/*
 * Supplies the free-registration report's title and its three period fragments, which TabbedReport
 * turns into the pages of its tabbed pager.
 */
package co.seldezo.careercenter.Activity;

import androidx.fragment.app.Fragment;

import co.seldezo.careercenter.Fragment.DailyFreeRegFragment;
import co.seldezo.careercenter.Fragment.MonthlyFreeRegFragment;
import co.seldezo.careercenter.Fragment.TotalFreeRegFragment;

/**
 * Free Registration Income Report (opened from IncomeReport): Daily, Monthly and Total tabs.
 */
public class FreeRegIncomeReport extends TabbedReport {

    @Override
    protected String title() {
        return "Free Registration Income Report";
    }

    @Override
    protected Fragment[] fragments() {
        // Order matters: TabbedReport passes entries 0, 1 and 2 as the Daily, Monthly and Total
        // pages, matching its tab labels.
        return new Fragment[]{new DailyFreeRegFragment(), new MonthlyFreeRegFragment(), new TotalFreeRegFragment()};
    }
}
