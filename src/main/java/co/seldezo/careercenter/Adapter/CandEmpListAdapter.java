/*
 * Pager for CandEmpList that builds a new fragment each time the pager asks for a page. The page
 * count is whatever tab count the activity passes in.
 */
package co.seldezo.careercenter.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.seldezo.careercenter.CandEmpList;
import co.seldezo.careercenter.Fragment.CanEmpEmployerList;
import co.seldezo.careercenter.Fragment.CandEmpCandidateList;

/**
 * Two-page pager of the search screen. Page 0 searches candidates, page 1 companies.
 */
public class CandEmpListAdapter extends FragmentPagerAdapter {

    private CandEmpList mycontext;
    int totaltabs;

    /**
     * The activity reference is stored, and totalTabs becomes the page count without any check.
     */
    public CandEmpListAdapter(CandEmpList mycontext, FragmentManager fm, int totalTabs) {
        super(fm);
        this.mycontext = mycontext;
        this.totaltabs = totalTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new CandEmpCandidateList();
            case 1:
                return new CanEmpEmployerList();
            default:
                // Only positions 0 and 1 have a fragment, so the tab count passed in must not be
                // more than 2.
                return null;
        }
    }

    @Override
    public int getCount() {
        return totaltabs;
    }
}
