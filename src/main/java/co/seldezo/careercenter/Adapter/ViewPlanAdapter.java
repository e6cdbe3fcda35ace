/*
 * Supplies the two fragments of a tabbed pager: position 0 gets ActiveRegOrPlan and position 1
 * gets ActivePaperSub. The tab count comes from the caller and must not exceed two, because any
 * higher position yields null.
 */
package co.seldezo.careercenter.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.seldezo.careercenter.Fragment.ActivePaperSub;
import co.seldezo.careercenter.Fragment.ActiveRegOrPlan;
import co.seldezo.careercenter.ViewPlan;

public class ViewPlanAdapter extends FragmentPagerAdapter {

    private ViewPlan mycontext;
    int totaltabs;

    public ViewPlanAdapter(ViewPlan mycontext, FragmentManager fm, int totalTabs) {
        super(fm);
        this.mycontext = mycontext;
        this.totaltabs = totalTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new ActiveRegOrPlan();
            case 1:
                return new ActivePaperSub();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Returns the count given to the constructor, not the number of cases handled in getItem.
        return totaltabs;
    }
}
