/*
 * Adapts a CompanyDetails list for name suggestions, drawing each company's name into an
 * auto_state_list_item row. Its filter collects every company name in list order and hands them to
 * publishResults. publishResults stores the names in datalist and notifies observers. getCount and
 * getView keep reading companyDetails, which the filter never replaces.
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

import co.seldezo.careercenter.Pojo.CompanyDetails;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

public class CompanyDetailsAdapter extends BaseAdapter implements Filterable {

    ArrayList<CompanyDetails> companyDetails ;
    Context context;
    /**
     * Filled only by publishResults, so it stays null until the first filter run completes.
     */
    ArrayList<String> datalist ;



    public CompanyDetailsAdapter(Context context, ArrayList<CompanyDetails> array){
        companyDetails=array;
        this.context=context;

    }
    @Override
    public int getCount() {
        return companyDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return companyDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View rowView = inflater.inflate(R.layout.auto_state_list_item, null);
        CompanyDetails company=companyDetails.get(position);
        TextView autoStateId=rowView.findViewById(R.id.autoStateId);
        autoStateId.setText(company.getName());
        return rowView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override

            protected FilterResults performFiltering(CharSequence charSequence) {


                // The typed text is not consulted here: with companies A, B and C the result is
                // the names A, B, C with a count of 3 for any query.
                FilterResults filterResults = new FilterResults();

                ArrayList<String> companyNames = new ArrayList<String>();
                for (int i = 0; i < companyDetails.size(); i++) {

                    companyNames.add((companyDetails.get(i).getName()));

                }

                filterResults.values = companyNames;
                filterResults.count = companyNames.size();

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                datalist = (ArrayList<String>) filterResults.values;
                Log.e("gt", "FilteredStateList" + datalist.toString());
                // A count of 0, which happens only when companyDetails is empty, invalidates the
                // adapter instead of just asking for a redraw.
                if (filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }

            }
        };
    }
}
