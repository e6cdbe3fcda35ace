/*
 * Feeds a list-backed widget with PlanPeriod2 items. Each item gets one single-text row showing
 * its period name. The caller's list is held by reference, so the count, items and rows follow it
 * once the adapter is notified of a change.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.seldezo.careercenter.Pojo.PlanPeriod2;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

public class PlanPeriodAdapter extends BaseAdapter {
    Context context;
    /**
     * This is a raw list, so getView casts each element to PlanPeriod2; the constructor's generic
     * parameter is what keeps that cast valid.
     */
    private  ArrayList planPeriodArrayList;

    public PlanPeriodAdapter(Context context, ArrayList<PlanPeriod2> objects) {
       planPeriodArrayList= objects;
        this.context= context;
    }


    public int getCount() {
        return planPeriodArrayList.size();
    }

    public Object getItem(int position) {
        return planPeriodArrayList.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the row ID, so IDs shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       // The row is inflated with no parent and convertView is never checked, so each call builds
       // a fresh row.
       View view = mInflater.inflate(R.layout.auto_state_list_item, null);

        // get current item to be displayed
        PlanPeriod2 currentItem =( PlanPeriod2) planPeriodArrayList.get(position);

        // get the TextView for item name
        TextView textViewItemName = view.findViewById(R.id.autoStateId);

        //sets the text for item name from the current item object
        textViewItemName.setText(currentItem.getPeriodName());

        return view;

}
}
