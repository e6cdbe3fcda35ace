/*
 * Connects SuggestionAdapter to AutoCityDetails. Each city's name is used as its row text and as
 * the entry the filter reports.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;

import co.seldezo.careercenter.Pojo.AutoCityDetails;

import java.util.ArrayList;

/**
 * City suggestions (AutoCityDetails) for the forms' city fields.
 */
public class AutoCityAdapter extends SuggestionAdapter<AutoCityDetails> {

    public AutoCityAdapter(Context context, ArrayList<AutoCityDetails> items) {
        super(context, items);
    }

    @Override
    String name(AutoCityDetails item) {
        return item.getCityName();
    }
}
