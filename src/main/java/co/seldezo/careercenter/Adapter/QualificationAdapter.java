/*
 * Lists qualifications as single-text rows by name and offers a Filter for autocomplete-style
 * widgets. getView always reads from Quali. The filter builds a separate list of names into
 * datalist, which only drives logging and the change notification.
 */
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

import co.seldezo.careercenter.Activity.UpdateCandidate;
import co.seldezo.careercenter.Pojo.Qualification;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

public class QualificationAdapter extends BaseAdapter implements Filterable {
    Context context;
    ArrayList<String> datalist;
    ArrayList<Qualification> Quali;

    /**
     * Takes an UpdateCandidate, so this adapter can only be built from that activity; the list is
     * kept by reference.
     */
    public QualificationAdapter(UpdateCandidate context, ArrayList<Qualification> qualiArrayList) {
        this.Quali = qualiArrayList;
        this.context= context;
    }


    public int getCount() {
        return Quali.size();
    }

    public Object getItem(int position) {
        return Quali.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new row with no parent, so convertView is never reused.
        View view = mInflater.inflate(R.layout.auto_state_list_item, null);

        // get current item to be displayed
        Qualification currentItem = Quali.get(position);

        // get the TextView for item name
        TextView textViewItemName = view.findViewById(R.id.autoStateId);

        //sets the text for item name from the current item object
        textViewItemName.setText(currentItem.getQualiName());

        return view;

    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Filter runs this on a worker thread, then hands the result to publishResults on
                // the UI thread.
                FilterResults filterResults = new FilterResults();

                final ArrayList originalList = new ArrayList();
                // The typed text in charSequence is not consulted: every qualification name is
                // copied, so the results always hold all Quali.size() entries.
                for(int i=0;i<Quali.size();i++){
                    originalList.add(Quali.get(i).getQualiName());
                }
                // tempList is another reference to originalList, not a copy.
                final ArrayList tempList = originalList;

                filterResults.values = tempList;
                filterResults.count = tempList.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                datalist = (ArrayList<String>) filterResults.values;
                Log.e("gt", "FilteredStateList" + datalist.toString());
                // With an empty Quali list the count is 0, so the adapter reports itself
                // invalidated rather than changed.
                if (filterResults.count > 0) {
                    notifyDataSetChanged();
                }
                else{
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
