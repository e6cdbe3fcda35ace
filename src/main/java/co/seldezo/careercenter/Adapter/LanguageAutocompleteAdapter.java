/*
 * Backs a language autocomplete. Rows show each LanguagePojo's name, and the Filter narrows the
 * list to names containing the typed text, ignoring case. Filtering runs off the UI thread in
 * performFiltering, and publishResults swaps the result in, after which getCount and getView work
 * on the narrowed list. The constructor keeps the caller's list by reference until the first
 * filter result replaces it.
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

import co.seldezo.careercenter.Pojo.LanguagePojo;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

public class LanguageAutocompleteAdapter extends BaseAdapter implements Filterable {
    Context context;
    /**
     * The list the rows come from; it starts as the caller's list and is replaced by each filter
     * result.
     */
    ArrayList<LanguagePojo> languageArrayList = new ArrayList<LanguagePojo>();
    public LanguageAutocompleteAdapter(Context context, ArrayList<LanguagePojo> languageArrayList) {
        this.context = context;
        this.languageArrayList = languageArrayList;
    }

    @Override
    public int getCount() {
        return languageArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return languageArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(
                context.LAYOUT_INFLATER_SERVICE);
        // Rows reuse the auto_state_list_item layout and its autoStateId text view.
        convertView = inflate.inflate(R.layout.auto_state_list_item, null);

        LanguagePojo languagePojo = languageArrayList.get(position);

        TextView languagename = convertView.findViewById(R.id.autoStateId);

        String language = languagePojo.getLanguageName();

        // A null name leaves the row's text as inflated from the layout.
        if (language !=null){
            languagename.setText(language);
        }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter myfilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                ArrayList<LanguagePojo> filteredLanguageList = new ArrayList<LanguagePojo>();

                // The languages whose name contains the typed text, any case. No text (the field
                // cleared) keeps all.
                String typed = charSequence == null ? "" : charSequence.toString().toLowerCase();
                for (int i = 0; i < languageArrayList.size(); i++) {

                    // Example: with English, French and Hindi, typing "EN" becomes "en" and keeps
                    // English and French, while typing "x" keeps none.
                    if (languageArrayList.get(i).getLanguageName().toLowerCase().contains(typed))
                        filteredLanguageList.add(languageArrayList.get(i));
                }

                results.values = filteredLanguageList;
                results.count = filteredLanguageList.size();

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // On the UI thread, the languages found become the list getCount and getView read.
                languageArrayList = (ArrayList<LanguagePojo>) filterResults.values;
                Log.e("gt", "FilteredStateList" + languageArrayList.toString());

                // A non-empty result redraws the list; an empty one calls notifyDataSetInvalidated
                // instead, telling observers the data is no longer valid.
                if (filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return myfilter;
    }
}
