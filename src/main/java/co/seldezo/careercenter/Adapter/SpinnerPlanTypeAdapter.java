/*
 * Feeds PlanTypeCompany entries to a spinner or similar adapter view, one row per entry showing
 * its plan name. The list is kept by reference, so the caller's later edits appear after the view
 * is refreshed.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.seldezo.careercenter.Pojo.PlanTypeCompany;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

public class SpinnerPlanTypeAdapter extends BaseAdapter {
    Context context;
    ArrayList<PlanTypeCompany> planTypeArrayList;

    public SpinnerPlanTypeAdapter(Context context, ArrayList<PlanTypeCompany> planTypeArrayList) {
        this.context = context;
        this.planTypeArrayList = planTypeArrayList;
    }

    @Override
    public int getCount() {
        return planTypeArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return planTypeArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
         // A new row is inflated on each call with no parent, so the recycled view is thrown away
         // and the XML root's layout params are not applied.
         view = inflater.inflate(R.layout.spinner_period_list_item, null);
         PlanTypeCompany planTypeCompany = planTypeArrayList.get(i);
         TextView spinnerPeriodName = view.findViewById(R.id.spinnerPeriodName);
         spinnerPeriodName.setText(planTypeCompany.getPlanName());
        return view;
    }
}
