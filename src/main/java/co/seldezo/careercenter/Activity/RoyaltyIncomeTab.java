/*
 * Supplies the royalty report's title and its three period fragments, which TabbedReport turns
 * into the pages of its tabbed pager.
 */
package co.seldezo.careercenter.Activity;

import androidx.fragment.app.Fragment;

import co.seldezo.careercenter.Fragment.DailyRoyaltyIncFragment;
import co.seldezo.careercenter.Fragment.MonthlyRoyaltyIncFragment;
import co.seldezo.careercenter.Fragment.TotalRoyaltyIncFragment;

/**
 * Royalty Income Report (opened from IncomeReport): Daily, Monthly and Total tabs.
 */
public class RoyaltyIncomeTab extends TabbedReport {

    @Override
    protected String title() {
        return "Royalty Income Report";
    }

    @Override
    protected Fragment[] fragments() {
        // Order matters: TabbedReport passes entries 0, 1 and 2 as the Daily, Monthly and Total
        // pages, matching its tab labels.
        return new Fragment[]{new DailyRoyaltyIncFragment(), new MonthlyRoyaltyIncFragment(), new TotalRoyaltyIncFragment()};
    }
}
