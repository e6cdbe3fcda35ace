/*
 * Feeds PaperPeriod entries to a spinner or similar adapter view, one row per entry showing its
 * period name. The list is kept by reference, so later changes to it appear once the view is
 * refreshed.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.seldezo.careercenter.Pojo.PaperPeriod;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

public class SpinnerPaperPeriodAdapter extends BaseAdapter {
    Context context;
    ArrayList<PaperPeriod> paperPeriodArrayList;

    public SpinnerPaperPeriodAdapter(Context context, ArrayList<PaperPeriod> paperPeriodArrayList) {
        this.context = context;
        this.paperPeriodArrayList = paperPeriodArrayList;
    }

    @Override
    public int getCount() {
        return paperPeriodArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return paperPeriodArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // A new row is inflated on each call with no parent, so the passed view is discarded and
        // root layout params from the XML are not applied.
        view = inflater.inflate(R.layout.spinner_period_list_item, null);
        PaperPeriod paperPeriod = paperPeriodArrayList.get(i);
        TextView spinnerPeriodName = view.findViewById(R.id.spinnerPeriodName);
        spinnerPeriodName.setText(paperPeriod.getPeriodName());
        return view;
    }
}
