package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import co.seldezo.careercenter.Pojo.AutoCityDetails;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

/**
 * City suggestions for an AutoCompleteTextView: shows each AutoCityDetails by its name in
 * auto_state_list_item rows. getItem gives the AutoCityDetails at the caller's list position.
 */
public class AutoCityAdapter extends BaseAdapter implements Filterable {

    ArrayList<AutoCityDetails> autoCityDetails;
    Context context;
    ArrayList<String> datalist;

    public AutoCityAdapter(Context context, ArrayList<AutoCityDetails> autoCityDetails) {
        this.autoCityDetails = autoCityDetails;
        this.context = context;
    }

    @Override
    public int getCount() {
        return autoCityDetails.size();
    }

    @Override
    public AutoCityDetails getItem(int position) {
        return autoCityDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.auto_state_list_item, null);
        AutoCityDetails item = autoCityDetails.get(position);
        TextView autoStateId = view.findViewById(R.id.autoStateId);
        autoStateId.setText(item.getCityName());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The server already searched by the typed text, so every entry passes.
                FilterResults filterResults = new FilterResults();
                ArrayList<String> found = new ArrayList<String>();
                for (int i = 0; i < autoCityDetails.size(); i++) {
                    found.add(autoCityDetails.get(i).getCityName());
                }
                filterResults.values = found;
                filterResults.count = found.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                datalist = (ArrayList<String>) filterResults.values;
                Log.e("gt", "FilteredList" + datalist.toString());
                if (filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
