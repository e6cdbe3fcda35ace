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

import co.seldezo.careercenter.Pojo.Courses;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

/**
 * Shows course names in auto_state_list_item rows. The list is kept by reference, and a new row is
 * inflated on every call.
 */
public class CourseNewAdapter extends BaseAdapter implements Filterable {
    Context context;
    ArrayList<Courses> arrayListCourse;
    ArrayList<String> datalist;
    public CourseNewAdapter(Context context, ArrayList<Courses> array){
        this.context=context;
        arrayListCourse=array;
    }

    @Override
    public int getCount() {
        return arrayListCourse.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayListCourse.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View Courseview = inflater.inflate(R.layout.auto_state_list_item, null);
        Courses coursespojo=arrayListCourse.get(position);
        TextView autoStateId=Courseview.findViewById(R.id.autoStateId);
        autoStateId.setText(coursespojo.getCourseName());
        return Courseview;

    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override

            protected FilterResults performFiltering(CharSequence charSequence) {


                FilterResults filterResults = new FilterResults();

                ArrayList<String> foundArrylt3 = new ArrayList<String>();
                // Every course name is collected in list order, so the count equals the size of
                // arrayListCourse.
                for (int i = 0; i < arrayListCourse.size(); i++) {

                    foundArrylt3.add((arrayListCourse.get(i).getCourseName()));

                }

                filterResults.values = foundArrylt3;
                filterResults.count = foundArrylt3.size();

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // datalist is only assigned here. getCount and getView read arrayListCourse.
                datalist = (ArrayList<String>) filterResults.values;
                Log.e("gt", "FilteredStateList" + datalist.toString());
                // An empty course list gives a count of 0, which invalidates the adapter.
                if (filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }

            }
        };
    }
}
