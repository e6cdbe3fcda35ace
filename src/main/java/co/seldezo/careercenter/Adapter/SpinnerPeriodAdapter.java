/*
 * Feeds PlanPeriod entries to a spinner or similar adapter view, one row per entry showing its
 * period name. The list is kept by reference, so edits made to it by the caller show after a
 * refresh.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.seldezo.careercenter.Pojo.PlanPeriod;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

public class SpinnerPeriodAdapter extends BaseAdapter {
    Context context;
    ArrayList<PlanPeriod> planPeriodArrayList;

    public SpinnerPeriodAdapter(Context context, ArrayList<PlanPeriod> planPeriodArrayList) {
        this.context = context;
        this.planPeriodArrayList = planPeriodArrayList;
    }

    @Override
    public int getCount() {
        return planPeriodArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return planPeriodArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Every call inflates a fresh row without a parent, so the recycled view is ignored and
        // the XML root's layout params are dropped.
        view = inflater.inflate(R.layout.spinner_period_list_item, null);
        PlanPeriod planPeriod = planPeriodArrayList.get(i);
        TextView spinnerPeriodName = view.findViewById(R.id.spinnerPeriodName);
        spinnerPeriodName.setText(planPeriod.getPeriodName());
        return view;
    }
}
