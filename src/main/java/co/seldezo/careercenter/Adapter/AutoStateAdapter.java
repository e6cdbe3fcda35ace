/*
 * Maps a caller-owned list of AutoStateDetails to spinner rows. Each call to getView inflates a
 * new row and sets its text to the state name, and convertView is never reused. The list is read
 * live, so changes to it show after the adapter is notified.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.seldezo.careercenter.Pojo.AutoStateDetails;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

/**
 * Spinner adapter showing each state by its name in the shared auto_state_list_item row. It keeps the
 * caller's list, so positions match that list.
 */
public class AutoStateAdapter extends BaseAdapter {
    Context context;
    ArrayList<AutoStateDetails> arrayListautoState;

    public AutoStateAdapter(Context context, ArrayList<AutoStateDetails> arrayListautoState) {
        this.context = context;
        this.arrayListautoState = arrayListautoState;
    }

    @Override
    public int getCount() {
        return arrayListautoState.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayListautoState.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id points to the same state only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated with a null parent, so layout params on the row's root are not
        // applied, and a new view is built on every call.
        convertView = inflater.inflate(R.layout.auto_state_list_item, null);
        // The position indexes the caller's list directly. For example, position 0 shows the first
        // state in that list.
        AutoStateDetails item = arrayListautoState.get(position);
        TextView txtView = convertView.findViewById(R.id.autoStateId);
        txtView.setText(item.getStatename());
        return convertView;
    }
}
