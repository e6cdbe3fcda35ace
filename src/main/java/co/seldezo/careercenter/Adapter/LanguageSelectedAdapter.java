/*
 * Shows the languages a candidate has chosen as removable chips in a RecyclerView. The caller
 * fills the list with addItem or empties it with clearAll and must notify the adapter itself.
 * Tapping a chip's cancel icon removes the chip and redraws the list. It then reports the removal,
 * with the language id, back to the hosting UpdateCandidate through DataPass.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.seldezo.careercenter.Activity.UpdateCandidate;
import co.seldezo.careercenter.Pojo.LanguagePojo;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

public class LanguageSelectedAdapter extends RecyclerView.Adapter<LanguageSelectedAdapter.MyViewHolder> {
    private ArrayList<LanguagePojo> selectedLanguageArrayList = new ArrayList<>();
    Context context;
    /**
     * Overwritten on each bind, so it holds the id of the row bound most recently, not of any
     * particular row.
     */
    String LanguageId;

    /**
     * Implemented by the hosting UpdateCandidate. removeLanguage gets the removed position and the
     * language id, or "1" when the id is null.
     */
    public interface DataPass {
        public void removeLanguage(int pos, String value);

    }

    DataPass dataPass;

    public LanguageSelectedAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public LanguageSelectedAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Chips use the skills item layout; attachToRoot is false because the RecyclerView adds
        // the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.skills_item_layout, parent, false);
        LanguageSelectedAdapter.MyViewHolder vh = new LanguageSelectedAdapter.MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageSelectedAdapter.MyViewHolder holder, int position) {
        LanguagePojo languagePojo = selectedLanguageArrayList.get(position);
        holder.LanguageName.setText(languagePojo.getLanguageName());
        Log.e("SelectedSkillAdapter ", "SkillName " + languagePojo.getLanguageName());
        LanguageId = languagePojo.getLanguageId();
        // the field holds the id of the last bound row, so keep this row's id for its own click
        final String rowLanguageId = LanguageId;
        holder.CancelLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time; notifyDataSetChanged rebinds every
                // row, so each remaining chip's listener gets its new position. Example: with
                // three chips, removing index 0 moves the other two to indexes 0 and 1 on rebind.
                selectedLanguageArrayList.remove(position);
                notifyDataSetChanged();
                // dataPass is set only when the context is an UpdateCandidate, so the adapter
                // must be created with one.
                if (context instanceof UpdateCandidate) {
                    dataPass = (LanguageSelectedAdapter.DataPass) context;
                }
                if (rowLanguageId != null) {
                    dataPass.removeLanguage(position, rowLanguageId);
                } else {
                    dataPass.removeLanguage(position, "1");
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return selectedLanguageArrayList.size();
    }

    /**
     * Neither addItem nor clearAll notifies the adapter; the caller must call notifyDataSetChanged
     * for the change to show.
     */
    public void addItem(LanguagePojo languagePojo) {
        selectedLanguageArrayList.add(languagePojo);
    }

    public void clearAll() {
        selectedLanguageArrayList.clear();
    }

    /**
     * Holds the chip's name text and its cancel icon, looked up once per inflated view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView LanguageName;
        ImageView CancelLanguage;

        public MyViewHolder(View itemView) {
            super(itemView);
            LanguageName = itemView.findViewById(R.id.selectedSkillName);
            CancelLanguage = itemView.findViewById(R.id.cancelSkill);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
