/*
 * Feeds PlanTypePeriod entries to a spinner or similar adapter view, one row per entry showing its
 * period name. The list is kept by reference rather than copied, so changes made by the caller
 * appear once the view is refreshed.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.seldezo.careercenter.Pojo.PlanTypePeriod;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

public class SpinnerPlanTypePeriodAdapter extends BaseAdapter {
    Context context;
    ArrayList<PlanTypePeriod> planTypePeriodArrayList;

    public SpinnerPlanTypePeriodAdapter(Context context, ArrayList<PlanTypePeriod> planTypePeriodArrayList) {
        this.context = context;
        this.planTypePeriodArrayList = planTypePeriodArrayList;
    }

    @Override
    public int getCount() {
        return planTypePeriodArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return planTypePeriodArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Every call inflates a fresh row with no parent, so the recycled view passed in is
        // discarded and the XML root's layout params are not applied.
        view = inflater.inflate(R.layout.spinner_period_list_item, null);
        PlanTypePeriod planTypePeriod = planTypePeriodArrayList.get(i);
        TextView spinnerPeriodName = view.findViewById(R.id.spinnerPeriodName);
        spinnerPeriodName.setText(planTypePeriod.getPeriodName());
        return view;
    }
}
