/*
 * Supplies the pages of a two-tab employer screen: page 0 is an AddEmployer fragment and page 1 an
 * EmployerList fragment. The page count comes from the caller, not from the switch.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.seldezo.careercenter.Employer;
import co.seldezo.careercenter.Fragment.AddEmployer;
import co.seldezo.careercenter.Fragment.EmployerList;

public class EmployerAdapter extends FragmentPagerAdapter {
    private Context mycontext;
    int totaltabs;

    public EmployerAdapter(Employer context, FragmentManager fragmentManager, int totalTabs) {
        super(fragmentManager);
        this.mycontext = context;
        totaltabs = totalTabs;
    }

    @Override
    public Fragment getItem(int position) {

            // Each call builds a new fragment; positions other than 0 and 1 give null, so the
            // totalTabs passed in must not exceed 2.
            switch (position) {
                case 0:
                    return new AddEmployer();
                case 1:
                    return new EmployerList();
                default:
                    return null;
            }

    }

    @Override
    public int getCount() {

            return totaltabs;

    }


}
