/*
 * Fills royalty report rows from ReportlistPojo entries with name, mobile number, royalty and
 * date, using the report_list_royalty layout. A literal "null" string in any field shows as "NA",
 * and the date keeps only its first ten characters. The list is the caller's own, kept by
 * reference.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.seldezo.careercenter.Pojo.ReportlistPojo;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

public class ReportDetailsRoyaltyAdapter extends BaseAdapter {
    /**
     * Overwritten in the constructor, so this empty list is never shown.
     */
    ArrayList<ReportlistPojo> reportArrayList= new ArrayList<>();
    Context context;

    public ReportDetailsRoyaltyAdapter(Context context, ArrayList<ReportlistPojo> reportArrayList) {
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
        // Inflated anew for each row without a parent; convertView is not reused.
        View view = mInflater.inflate(R.layout.report_list_royalty, null);

        // get current item to be displayed
        ReportlistPojo currentItem = reportArrayList.get(position);

        // get the TextViews for the item fields
        TextView textViewName = view.findViewById(R.id.name);
        TextView textViewMobileNo = view.findViewById(R.id.mobileNumber);
        TextView txtRoyalty = view.findViewById(R.id.royalty);
        TextView textViewDate = view.findViewById(R.id.date);

        // check whether the data is null
        String name= currentItem.getName();
        // equals is called on the getter's result, so each field must be non-null; a Java null
        // throws NullPointerException here and in the checks below.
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
        String royalty= currentItem.getRoyalty();
        // Royalty is shown as stored, with no number formatting.
        if(royalty.equals("null")){
            txtRoyalty.setText("NA");
        }
        else
            txtRoyalty.setText(royalty);



        // check whether the data is null
        String date= currentItem.getDate();
        // A date other than "null" needs at least ten characters for substring(0,10); a shorter
        // value throws StringIndexOutOfBoundsException.
        if(date.equals("null")){
            textViewDate.setText("NA");
        }
        else
            textViewDate.setText(date.substring(0,10));

        return view;

    }
}
