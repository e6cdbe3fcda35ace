/*
 * Feeds a list of District objects into an adapter-backed view, one text row per district showing
 * its name. The list is held by reference from the constructor, so getCount and getView read
 * whatever it holds at call time, and the row position doubles as the item id.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.seldezo.careercenter.Activity.UpdateCandidate;
import co.seldezo.careercenter.Pojo.District;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

public class DistrictAdapter extends BaseAdapter {
    Context context;
    private ArrayList dist;

    public DistrictAdapter(UpdateCandidate context, ArrayList<District> dist) {
        this.context = context;
        this.dist = dist;
    }
    @Override
    public int getCount() {
        return dist.size();

    }

    @Override
    public Object getItem(int position) {
        return dist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Every call inflates a new auto_state_list_item row and does not reuse convertView, so
        // each row's text is set from scratch.
        LayoutInflater inflate= (LayoutInflater)context.getSystemService(
                context.LAYOUT_INFLATER_SERVICE);

        convertView=inflate.inflate(R.layout.auto_state_list_item, null);

        // The list field is raw, hence the cast; an element that is not a District throws
        // ClassCastException here.
        District d=(District)dist.get(position);

        TextView txtView = convertView.findViewById(R.id.autoStateId);

       txtView.setText(d.getDistName());

        return convertView;
    }

}
