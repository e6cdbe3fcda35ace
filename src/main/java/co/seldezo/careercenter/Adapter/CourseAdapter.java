/*
 * Shows a list of Courses by name and narrows it by typed text through its Filter. contactList
 * keeps the list given to the constructor, while arrayListCourse is the list on display. The
 * filter always searches contactList, and publishResults swaps arrayListCourse for the result, so
 * getCount, getItem and getView follow the last filter. The filter never adds to or removes from
 * contactList itself.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;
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

public class CourseAdapter extends BaseAdapter implements Filterable {

    Context context;
    private ArrayList<Courses> arrayListCourse ;
    /**
     * Set by getView to the course of the row being drawn, so it holds only the most recently
     * bound course.
     */
    Courses coursespojo;
    private ArrayList<Courses> contactList;
    private ArrayList<String> datalist = new ArrayList<>();


    public CourseAdapter(Context context, ArrayList<Courses> array){
        this.context=context;
        arrayListCourse=array;
        // At first this is the same list object as arrayListCourse; it keeps the full list after
        // filters replace arrayListCourse.
        contactList=arrayListCourse;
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
        final View Courseview = inflater.inflate(R.layout.course_listitem_adapter, null);
        TextView textView1=Courseview.findViewById(R.id.course_txt);
        coursespojo=arrayListCourse.get(position);
        // The row shows only the course name; other Courses fields are not displayed.
        textView1.setText(coursespojo.getCourseName());

        return Courseview;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // An empty query shows the full list again. For example, "eng" matches
                // "Engineering" but "xyz" gives an empty list. The shown list is swapped only in
                // publishResults, on the UI thread.
                ArrayList<Courses> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    filteredList = contactList;
                } else {
                    for (Courses row : contactList) {

                        // case-insensitive match on the course name
                        if (row.getCourseName().toLowerCase().contains(charString.toLowerCase()))
                        {
                            filteredList.add(row);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                // Only values is set; publishResults ignores the count and always calls
                // notifyDataSetChanged, even for an empty result.
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // After an empty query, arrayListCourse is again the very contactList object, so
                // both fields point to one list.
                arrayListCourse = (ArrayList<Courses>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }
}
