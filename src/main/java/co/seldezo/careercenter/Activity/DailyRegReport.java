/*
 * Gives TabbedReport the registration report's title and its three fragments, so the registration
 * figures appear under Daily, Monthly and Total tabs.
 */
package co.seldezo.careercenter.Activity;

import androidx.fragment.app.Fragment;

import co.seldezo.careercenter.Fragment.DailyRegFragment;
import co.seldezo.careercenter.Fragment.MonthlyRegFragment;
import co.seldezo.careercenter.Fragment.TotalRegFragment;

/**
 * Registration Report (opened from IncomeReport): Daily, Monthly and Total tabs.
 */
public class DailyRegReport extends TabbedReport {

    @Override
    protected String title() {
        return "Registration Report";
    }

    @Override
    protected Fragment[] fragments() {
        // The order matters because TabbedReport passes pages 0, 1 and 2 to ReportTabAdapter as
        // Daily, Monthly and Total.
        return new Fragment[]{new DailyRegFragment(), new MonthlyRegFragment(), new TotalRegFragment()};
    }
}
