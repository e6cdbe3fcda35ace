package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.seldezo.careercenter.Pojo.ReportlistPojo;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

/**
 * Shows report rows with name, mobile number, points and date. How much of the date is shown
 * depends on a stored preference.
 */
public class ReportDetailsFreeRegAdapter extends BaseAdapter {
    ArrayList<ReportlistPojo> reportArrayList= new ArrayList<>();
    Context context;


    /**
     * Keeps the caller's list itself, replacing the initial empty list.
     */
    public ReportDetailsFreeRegAdapter(Context context, ArrayList<ReportlistPojo> reportArrayList) {
        this.context= context;
        this.reportArrayList=reportArrayList;
    }

    @Override
    public int getCount() {
        return reportArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return reportArrayList.get(position) ;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.report_list_free_reg, null);

        // Read again for every row. freeData is null if "FreeTotal" was never stored.
        SharedPreferences pref = context.getSharedPreferences("FreeTotal", Context.MODE_PRIVATE);
        String freeData= pref.getString("FreeTotal", null);

        // get current item to be displayed
        ReportlistPojo currentItem = reportArrayList.get(position);

        // get the TextViews for the item fields
        TextView textViewName = view.findViewById(R.id.name);
        TextView textViewMobileNo = view.findViewById(R.id.mobileNumber);
        TextView txtPoints = view.findViewById(R.id.points);
        TextView textViewDate = view.findViewById(R.id.date);

        // check whether the data is null
        String name= currentItem.getName();
        // equals is called on the value itself, so every getter used here must return a non-null
        // string.
        if(name.equals("null")){
            textViewName.setText("NA");
        }
        else
            textViewName.setText(name);



        // check whether the data is null
        String mobileno= currentItem.getMobileNo();
        if(mobileno.equals("null")){
            textViewMobileNo.setText("NA");
        }
        else
            textViewMobileNo.setText(mobileno);



        // check whether the data is null
        String points= currentItem.getPoints();
        if(points.equals("null")){
            txtPoints.setText("NA");
        }
        else
            txtPoints.setText(points);

        Log.e("ReportDetFreeAdapt ","Points: "+points);



        // check whether the data is null
        String date= currentItem.getDate();
        // The constant is compared first, so a missing preference (the free-registration
        // fragments never store it) shows the 10-character date.
        if(date.equals("null")){
            textViewDate.setText("NA");
        }
        else
        if("freeTotal".equals(freeData)){
            textViewDate.setText(date.substring(0,10));
        }
        else
            textViewDate.setText(date.substring(0,10));

        return view;

    }
}
