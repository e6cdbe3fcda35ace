/*
 * Gives TabScreen the wallet's title, four tab labels and a pager adapter; the labels and the
 * adapter's pages are kept separately.
 */
package co.seldezo.careercenter.Activity;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import co.seldezo.careercenter.Adapter.WalletTabAdapter;
import co.seldezo.careercenter.TabScreen;

/**
 * The centre's wallet: tabs for all, paid, commission and added transactions.
 */
public class Wallet extends TabScreen {

    @Override
    protected String title() {
        return "Wallet";
    }

    @Override
    protected String[] tabs() {
        // The position of each label here is the position of the page WalletTabAdapter shows under
        // it.
        return new String[]{"All", "Paid", "Commission", "Added"};
    }

    @Override
    protected PagerAdapter pager(FragmentManager fm, int tabCount) {
        // The adapter receives this activity and the tab count from TabScreen to build its pages.
        return new WalletTabAdapter(this, fm, tabCount);
    }
}
