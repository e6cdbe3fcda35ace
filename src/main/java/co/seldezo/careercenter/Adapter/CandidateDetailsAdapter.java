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

import co.seldezo.careercenter.Pojo.CandidateDetails;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

/**
 * Candidate-name suggestions: shows each CandidateDetails by its name in auto_state_list_item rows,
 * in the order of the caller's list.
 */
public class CandidateDetailsAdapter extends BaseAdapter implements Filterable {

    ArrayList<CandidateDetails> candidateDetails;
    Context context;
    ArrayList<String> datalist;

    public CandidateDetailsAdapter(Context context, ArrayList<CandidateDetails> candidateDetails) {
        this.candidateDetails = candidateDetails;
        this.context = context;
    }

    @Override
    public int getCount() {
        return candidateDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return candidateDetails.get(position);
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
        CandidateDetails item = candidateDetails.get(position);
        TextView autoStateId = view.findViewById(R.id.autoStateId);
        autoStateId.setText(item.getName());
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
                for (int i = 0; i < candidateDetails.size(); i++) {
                    found.add(candidateDetails.get(i).getName());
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
