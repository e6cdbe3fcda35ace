package co.seldezo.careercenter;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import co.seldezo.careercenter.Adapter.CandEmpListAdapter;

/**
 * Search for a candidate or a company to sell to (drawer item nav_transaction, search menu): tab 0
 * searches candidates (Fragment.CandEmpCandidateList), tab 1 companies (Fragment.CanEmpEmployerList).
 */
public class CandEmpList extends TabScreen {

    @Override
    protected String title() {
        return "Search";
    }

    @Override
    protected String[] tabs() {
        return new String[]{"Candidate", "Employer"};
    }

    @Override
    protected PagerAdapter pager(FragmentManager fm, int tabCount) {
        return new CandEmpListAdapter(this, fm, tabCount);
    }
}
