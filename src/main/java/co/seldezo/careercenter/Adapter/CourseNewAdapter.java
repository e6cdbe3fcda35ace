/*
 * Lists Courses by name in auto_state_list_item rows and narrows them by typed text. The filter
 * scans arrayListCourse, which is the list on display, and publishResults replaces that same field
 * with the matches. Each filter therefore starts from whatever the previous one left, not from the
 * constructor's list.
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

import co.seldezo.careercenter.Pojo.Courses;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

public class CourseNewAdapter extends BaseAdapter implements Filterable {
    Context context;
    /**
     * This list is both what the adapter shows and the source the filter searches; each publish
     * replaces it.
     */
    ArrayList<Courses> arrayListCourse;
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
        // A new row is inflated for each call; convertView is not used.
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

                ArrayList<Courses> foundCourses = new ArrayList<Courses>();
                // The courses whose name contains the typed text (any case), in list order: "mech"
                // keeps "Diploma in Mechanical Engineering". No text (the field cleared) keeps all.
                String typed = charSequence == null ? "" : charSequence.toString().toLowerCase();
                // Because the scan runs over the current arrayListCourse, typing "mech" and then
                // "mechx" makes the second search look only at the courses the first one kept.
                for (int i = 0; i < arrayListCourse.size(); i++) {

                    if (arrayListCourse.get(i).getCourseName().toLowerCase().contains(typed))
                        foundCourses.add((arrayListCourse.get(i)));

                }

                filterResults.values = foundCourses;
                // The count travels with the list so that publishResults can choose between
                // notifying and invalidating.
                filterResults.count = foundCourses.size();

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // On the UI thread, the courses found become the list getCount and getView read.
                arrayListCourse = (ArrayList<Courses>) filterResults.values;
                Log.e("gt", "FilteredStateList" + arrayListCourse.toString());
                // No course found gives a count of 0, which invalidates the adapter.
                if (filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }

            }
        };
    }
}
