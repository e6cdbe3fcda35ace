/*
 * Supplies SkillPojo rows to a filterable list view, such as an auto-complete field, and shows
 * each skill's name. Row count, items and views all come from the skill list passed to the
 * constructor, which is kept by reference. Its filter gathers every skill name on a worker thread,
 * then stores the result in datalist on the UI thread and tells observers whether anything came
 * back.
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

import co.seldezo.careercenter.Pojo.SkillPojo;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

public class SkillsAutoCompleteAdapter  extends BaseAdapter implements Filterable {
    /**
     * Replaced by the constructor's list, which getCount, getItem and getView all read.
     */
    ArrayList<SkillPojo> skill = new ArrayList<SkillPojo>();
    ArrayList<String> datalist;
    Context context;

    public SkillsAutoCompleteAdapter(Context context, ArrayList<SkillPojo> skill) {
        this.skill = skill;
        this.context = context;
    }

    @Override
    public int getCount() {
        return skill.size();
    }

    @Override
    public Object getItem(int position) {
        return skill.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Each call inflates a new row, and the incoming convertView is replaced.
        convertView = inflater.inflate(R.layout.auto_state_list_item, null);
        SkillPojo data = skill.get(position);
        TextView skillName = convertView.findViewById(R.id.autoStateId);
        skillName.setText(data.getSkill());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter filter =  new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Returns every skill name regardless of the constraint
                FilterResults filterResults = new FilterResults();
                    ArrayList<String> FilteredSkillList = new ArrayList<String>();
                    for (int j = 0; j < skill.size(); j++) {
                            FilteredSkillList.add(skill.get(j).getSkill());
                    }
                    filterResults.values = FilteredSkillList;
                    filterResults.count = FilteredSkillList.size();

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter delivers performFiltering's result here on the UI thread, so datalist is
                // only written there.
                datalist = (ArrayList<String>) results.values;
                Log.e("gt","FilteredStateList" + datalist.toString());
                  // With three skills the count is 3 and observers hear that the data changed;
                  // with an empty skill list the count is 0 and the data is marked invalid.
                  if(results.count > 0){
                      notifyDataSetChanged();
                  }else{
                      notifyDataSetInvalidated();
                  }
            }

        };
        return filter;
    }
}
