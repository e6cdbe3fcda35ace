/*
 * Maps a caller-owned list of Area objects to spinner rows. Each call to getView inflates a new
 * row and sets its text to the area name, and convertView is never reused. The list is read live,
 * so changes to it show after the adapter is notified.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.seldezo.careercenter.Pojo.Area;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

/**
 * Spinner adapter showing each Area by its name in the shared auto_state_list_item row. It keeps the
 * caller's list, so positions match that list.
 */
public class AreaAdapter extends BaseAdapter {
    Context context;
    ArrayList<Area> areaArrayList;

    public AreaAdapter(Context context, ArrayList<Area> areaArrayList) {
        this.context = context;
        this.areaArrayList = areaArrayList;
    }

    @Override
    public int getCount() {
        return areaArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return areaArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id points to the same area only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated with a null parent, so layout params on the row's root are not
        // applied, and a new view is built on every call.
        convertView = inflater.inflate(R.layout.auto_state_list_item, null);
        // The position indexes the caller's list directly. For example, position 2 shows the third
        // area in that list.
        Area item = areaArrayList.get(position);
        TextView txtView = convertView.findViewById(R.id.autoStateId);
        txtView.setText(item.getAreaName());
        return convertView;
    }
}
