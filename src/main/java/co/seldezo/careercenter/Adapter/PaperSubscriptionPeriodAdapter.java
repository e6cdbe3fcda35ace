/*
 * Lists subscription periods by name in single-text rows, reusing the auto_state_list_item layout
 * also used for districts and languages. The list is held by reference, and each row is inflated
 * anew.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.seldezo.careercenter.Pojo.PaperPeriodPojo;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

public class PaperSubscriptionPeriodAdapter extends BaseAdapter {

    Context context;
    /**
     * Declared raw, so elements come back as Object and getView casts them; an element that is not
     * a PaperPeriodPojo throws ClassCastException there.
     */
    private ArrayList paperSubscriptionArrayList;

    public PaperSubscriptionPeriodAdapter(Context context, ArrayList<PaperPeriodPojo> paperSubscriptionArrayList) {
        this.context = context;
        this.paperSubscriptionArrayList = paperSubscriptionArrayList;

    }
    @Override
    public int getCount() {
        return paperSubscriptionArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return paperSubscriptionArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflate= (LayoutInflater)context.getSystemService(
                context.LAYOUT_INFLATER_SERVICE);

        convertView=inflate.inflate(R.layout.auto_state_list_item, null);

        PaperPeriodPojo paperPeriodPojo=(PaperPeriodPojo) paperSubscriptionArrayList.get(position);
        TextView txtView = convertView.findViewById(R.id.autoStateId);
        txtView.setText(paperPeriodPojo.getPeriodName());

        return convertView;
    }
}
