package co.seldezo.careercenter;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import co.seldezo.careercenter.Adapter.ViewPlanAdapter;

/**
 * A company's or a candidate's purchases in two tabs: registrations and plans (ActiveRegOrPlan),
 * paper subscriptions (ActivePaperSub). The fragments read the launching intent's CompanyId and
 * the "Tab" preferences (mode "companyCand" and candidateId for a candidate).
 */
public class ViewPlan extends TabScreen {

    @Override
    protected String title() {
        return "Purchases";
    }

    @Override
    protected String[] tabs() {
        return new String[]{"Registration / Plan", "Paper Subscription"};
    }

    @Override
    protected PagerAdapter pager(FragmentManager fm, int tabCount) {
        return new ViewPlanAdapter(this, fm, tabCount);
    }
}
