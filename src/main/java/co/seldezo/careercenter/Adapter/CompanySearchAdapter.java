/*
 * Binds CompanySearchPojo search results to rows of the employer_searchlist_item layout, showing
 * company name, city, email, registration date, contact person and mobile number. Tapping the
 * row's layout opens ValidateOTP for this company with setFlag 4 and userType "Company", and
 * clears the task stack. Tapping the view text opens ViewPlan with only the company id. Unlike the
 * candidate adapters, this class writes nothing to shared preferences.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.seldezo.careercenter.Pojo.CompanySearchPojo;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.ValidateOTP;
import co.seldezo.careercenter.ViewPlan;

import java.util.ArrayList;

public class CompanySearchAdapter extends BaseAdapter {
     ArrayList<CompanySearchPojo> searchList  = new ArrayList<>();
     Context context;
     /**
      * Sent unchanged as the userType extra to ValidateOTP.
      */
     String userType="Company";
    public CompanySearchAdapter(Context context, ArrayList<CompanySearchPojo>SerachArraylist) {
        super();
        this.searchList = SerachArraylist;
        this.context=context;
    }

    @Override
    public int getCount() {
        return searchList.size();
    }

    @Override
    public Object getItem(int position) {
        return searchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is not used.
        View gridView = inflater.inflate(R.layout.employer_searchlist_item, null);

        CompanySearchPojo companySearchdata = searchList.get(position);

        // View ids do not match the values placed in them: the name goes to txtEmail1, the city to
        // txtState1, the email to txtPhone1, the date to txtArea1 and the contact person to
        // txtCity1.
        final TextView pname=gridView.findViewById(R.id.txtEmail1);
        TextView txtCity=gridView.findViewById(R.id.txtState1);
        TextView emailid=gridView.findViewById(R.id.txtPhone1);
        TextView date=gridView.findViewById(R.id.txtArea1);
        TextView contactPers=gridView.findViewById(R.id.txtCity1);
        ImageView btnEdit=gridView.findViewById(R.id.imgEdit);
        TextView txtView=gridView.findViewById(R.id.txtView1);
        TextView txtMobileNo=gridView.findViewById(R.id.moNo);
        LinearLayout layout=gridView.findViewById(R.id.layout);

        // The company id is parsed from a string for each row: "7" gives 7, while non-numeric text
        // makes getView throw NumberFormatException before the row is returned.
        final int companyId = Integer.parseInt( companySearchdata.getCompanyId());

        final String emailid1=companySearchdata.getEmailId();
        final String names=companySearchdata.getName();
        final String mobileNo= companySearchdata.getMobile();

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, ValidateOTP.class);
                intent.putExtra("CompanyId",companyId);
                intent.putExtra("setFlag",4);
                intent.putExtra("email",emailid1);
                intent.putExtra("userType",userType);
                intent.putExtra("mobile",mobileNo);
                // The company's name travels under "name", whereas the candidate search sends its
                // name under "firstname".
                intent.putExtra("name",names);
                // CLEAR_TOP and CLEAR_TASK are both added, so the activities behind ValidateOTP
                // are cleared as it starts.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        });

        txtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the company id is passed; ViewPlan gets no preference values from this
                // path.
                Intent intent=new Intent(context,ViewPlan.class);
                intent.putExtra("CompanyId",companyId);
                context.startActivity(intent);
            }
        });

        String name = companySearchdata.getName();
        if (name =="null"){
            pname.setText("NA");
        }else {
            pname.setText(name);
        }

        String cityname=companySearchdata.getCity();
        if (cityname =="null"){
            txtCity.setText("NA");
        }else {
            txtCity.setText(cityname);
        }

        String email=companySearchdata.getEmailId();
        if (email =="null"){
            emailid.setText("NA");
        }else {
            emailid.setText(email);
        }

        String reg_date=companySearchdata.getDate();
        if (reg_date =="null"){
            date.setText("NA");
        }else {
            date.setText(reg_date);
        }

        String contactPerson=companySearchdata.getContactPerson();
        if (contactPerson =="null"){
            contactPers.setText("NA");
        }else {
            contactPers.setText(contactPerson);
        }

        String mobilenoID=companySearchdata.getMobile();
        if (mobilenoID =="null"){
            txtMobileNo.setText("NA");
        }else {
            txtMobileNo.setText(mobilenoID);
        }

        return gridView;
    }


}
