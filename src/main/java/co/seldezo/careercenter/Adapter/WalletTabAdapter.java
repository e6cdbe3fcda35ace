/*
 * Backs a four-tab pager of transaction lists: positions 0 to 3 map to AllTransaction,
 * PaidTransaction, CommissionsTransaction and AddedTransaction, and any other position yields
 * null. The tab count supplied by the caller therefore has to stay at four or fewer.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.seldezo.careercenter.Fragment.AddedTransaction;
import co.seldezo.careercenter.Fragment.AllTransaction;
import co.seldezo.careercenter.Fragment.CommissionsTransaction;
import co.seldezo.careercenter.Fragment.PaidTransaction;

public class WalletTabAdapter extends FragmentPagerAdapter {
    Context context;
    int totalTabs;

    public WalletTabAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        this.context = context;
        this.totalTabs = totalTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; the pager only asks for positions whose fragment its
        // FragmentManager does not already hold.
        switch(position){
            case 0:
                AllTransaction allTransaction = new AllTransaction();
                return allTransaction;
            case 1:
                PaidTransaction paidTransaction = new PaidTransaction();
                return paidTransaction;
            case 2:
                CommissionsTransaction commissionsTransaction = new CommissionsTransaction();
                return commissionsTransaction;
            case 3:
                AddedTransaction addedTransaction = new AddedTransaction();
                return addedTransaction;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }

    // Makes the pager reload every page on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
