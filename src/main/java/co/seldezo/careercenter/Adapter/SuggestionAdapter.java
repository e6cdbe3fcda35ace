package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import co.seldezo.careercenter.R;

import java.util.ArrayList;

/**
 * Suggestions for an AutoCompleteTextView: shows each item by its name in auto_state_list_item
 * rows, in the order of the caller's list, so getItem gives the item at the caller's position.
 * The server already searched by the typed text, so the filter lets every item pass.
 */
public abstract class SuggestionAdapter<T> extends BaseAdapter implements Filterable {

    ArrayList<T> items;
    Context context;

    SuggestionAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    /** The text shown for an item. */
    abstract String name(T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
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
        TextView autoStateId = view.findViewById(R.id.autoStateId);
        autoStateId.setText(name(items.get(position)));
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList<String> found = new ArrayList<String>();
                for (T item : items) {
                    found.add(name(item));
                }
                filterResults.values = found;
                filterResults.count = found.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
