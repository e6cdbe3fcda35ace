/*
 * Supplies CompCategoryDetails items to a list or dropdown, drawing each category name into the
 * autoStateId text of an auto_state_list_item row; the constructor keeps the caller's list, so
 * size and items follow that list.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.seldezo.careercenter.Pojo.CompCategoryDetails;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

public class CompCatergoryAdapter extends BaseAdapter{



    ArrayList<CompCategoryDetails> arrayListCompCategory ;
    Context context;

    public CompCatergoryAdapter(Context context, ArrayList<CompCategoryDetails> array){
        arrayListCompCategory=array;
        this.context=context;
    }
    @Override
    public int getCount() {
        return arrayListCompCategory.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayListCompCategory.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated for each call without using convertView; the same row layout is
        // used by CompanyDetailsAdapter and CourseNewAdapter.
        final View rowView = inflater.inflate(R.layout.auto_state_list_item, null);
        CompCategoryDetails compCategoryDetails= arrayListCompCategory.get(position);
        TextView autoStateId=rowView.findViewById(R.id.autoStateId);
        autoStateId.setText(compCategoryDetails.getCompCategoryName());
        return rowView;
    }


}
