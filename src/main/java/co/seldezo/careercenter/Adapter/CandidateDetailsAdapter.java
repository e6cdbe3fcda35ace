/*
 * Connects SuggestionAdapter to CandidateDetails. Each candidate's name is used as its row text
 * and as the entry the filter reports.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;

import co.seldezo.careercenter.Pojo.CandidateDetails;

import java.util.ArrayList;

/**
 * Candidate-name suggestions (CandidateDetails) for the candidate search.
 */
public class CandidateDetailsAdapter extends SuggestionAdapter<CandidateDetails> {

    public CandidateDetailsAdapter(Context context, ArrayList<CandidateDetails> items) {
        super(context, items);
    }

    @Override
    String name(CandidateDetails item) {
        return item.getName();
    }
}
