/*
 * Lists the skills a user has picked, each row showing a name and a cancel icon. addItem and
 * clearAll change the backing list without notifying the view, so callers must refresh it
 * afterwards. Cancelling a row removes it, redraws the list and, for an UpdateCandidate host,
 * reports the position and skill id through DataPass.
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
import co.seldezo.careercenter.Pojo.SkillPojo;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

public class SelectedSkillsAdapter extends RecyclerView.Adapter<SelectedSkillsAdapter.MyViewHolder> {

    private ArrayList<SkillPojo> selectedSkillsArrayList = new ArrayList<>();
    private Context context;
    DataPass dataPass;
    /**
     * Overwritten on every bind, so it ends up holding whichever row was bound last.
     */
    String SkillId;

    public SelectedSkillsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.skills_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The final position is reused by the click handler below; since a removal rebinds every
        // row, each handler then holds its row's new index.
        final SkillPojo skillPojo = selectedSkillsArrayList.get(position);
        holder.SkillName.setText(skillPojo.getSkill());
        Log.e("SelectedSkillAdapter ","SkillName "+ skillPojo.getSkill());
        SkillId = skillPojo.getSkillID();

        holder.CancelSkill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with three skills, cancelling position 1 leaves two, which are
                // rebound at positions 0 and 1.
                selectedSkillsArrayList.remove(position);
                notifyDataSetChanged();
                // Only an UpdateCandidate context is cast to DataPass; any other context leaves
                // the field unchanged.
                if (context instanceof UpdateCandidate) {
                    dataPass = (DataPass) context;
                }

                // Use the id of the clicked row, not the last bound one
                String clickedSkillId = skillPojo.getSkillID();
                if(clickedSkillId != null) {
                    dataPass.removeItem(position,clickedSkillId);
                }else {
                    // A skill with no id is reported with the fixed string "1".
                    dataPass.removeItem(position,"1");
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return selectedSkillsArrayList.size();
    }

    public void addItem(SkillPojo data) {
        selectedSkillsArrayList.add(data);
    }

    public void clearAll() {
        selectedSkillsArrayList.clear();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView SkillName;
        ImageView CancelSkill;

        public MyViewHolder(View view) {
            super(view);
            SkillName = view.findViewById(R.id.selectedSkillName);
            CancelSkill = view.findViewById(R.id.cancelSkill);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Implemented by the host to learn which row and skill id were cancelled.
     */
    public interface DataPass {
        void removeItem(int position, String SkillID);
    }
}
