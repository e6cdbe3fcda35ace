/*
 * Connects SuggestionAdapter to RagisterCity. Each city's name is used as its row text and as the
 * entry the filter reports.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;

import co.seldezo.careercenter.Pojo.RagisterCity;

import java.util.ArrayList;

/**
 * City suggestions (RagisterCity) for the search fields.
 */
public class AutoRegCityAdapter extends SuggestionAdapter<RagisterCity> {

    public AutoRegCityAdapter(Context context, ArrayList<RagisterCity> items) {
        super(context, items);
    }

    @Override
    String name(RagisterCity item) {
        return item.getCityName();
    }
}
