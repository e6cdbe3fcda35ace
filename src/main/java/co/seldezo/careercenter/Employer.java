package co.seldezo.careercenter;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import co.seldezo.careercenter.Adapter.EmployerAdapter;

/**
 * The centre's companies (drawer item nav_manage_job): tab 0 adds a company (Fragment.AddEmployer),
 * tab 1 lists them (Fragment.EmployerList).
 */
public class Employer extends TabScreen {

    @Override
    protected String title() {
        return "Employers";
    }

    @Override
    protected String[] tabs() {
        return new String[]{"Add Employer", "Employer List"};
    }

    @Override
    protected PagerAdapter pager(FragmentManager fm, int tabCount) {
        return new EmployerAdapter(this, fm, tabCount);
    }
}
