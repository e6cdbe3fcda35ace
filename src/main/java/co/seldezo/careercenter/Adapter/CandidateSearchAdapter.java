/*
 * Binds SearchPojo results of a candidate search to rows of the employer_list_items layout,
 * showing name, email, city, area, gender and mobile number. Tapping the row's layout sends the
 * candidate's id, email, mobile and name to ValidateOTP with setFlag 3 and clears the task stack.
 * Tapping the view text stores the candidate id and a "companyCand" mode in the "Tab" preferences
 * and then opens ViewPlan. The constructor keeps the result list by reference.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.seldezo.careercenter.Pojo.SearchPojo;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.ValidateOTP;
import co.seldezo.careercenter.ViewPlan;

import java.util.ArrayList;

public class CandidateSearchAdapter extends BaseAdapter {
    ArrayList<SearchPojo> searchList  = new ArrayList<>();
    Context context;
    /**
     * Sent unchanged as the userType extra to ValidateOTP.
     */
    String userType="Candidate";


    public CandidateSearchAdapter(Context context, ArrayList<SearchPojo>SerachArraylist) {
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
        View gridView = inflater.inflate(R.layout.employer_list_items, null);

        SearchPojo candidateSearchdata = searchList.get(position);

        // View ids do not match the values placed in them: the name goes to txtEmail1, the email
        // to txtPhone1, the city to txtState1, the area to txtCity1 and the gender to txtArea1.
        final TextView txtName=gridView.findViewById(R.id.txtEmail1);
        TextView txtMailId=gridView.findViewById(R.id.txtPhone1);
        TextView txtState=gridView.findViewById(R.id.txtState1);
        TextView txtCity=gridView.findViewById(R.id.txtCity1);
        TextView txtArea=gridView.findViewById(R.id.txtArea1);
        final TextView txtMobileNo=gridView.findViewById(R.id.moNo);
        ImageView btnEdit=gridView.findViewById(R.id.imgEdit);
        TextView txtView=gridView.findViewById(R.id.txtView1);
        LinearLayout layout=gridView.findViewById(R.id.layout);

        // The id arrives as a string and is parsed once per row: "12" gives 12, while text such as
        // "12a" makes getView throw NumberFormatException.
        final int candidateId = Integer.parseInt( candidateSearchdata.getCandidateId());

        final String mail=candidateSearchdata.getEmailId();
        final String names=candidateSearchdata.getName();
        final String mobile=candidateSearchdata.getMobileNo();

        Log.e("CandsearchAdapt" , "CandidateId: "+candidateId);

        // CLEAR_TOP and CLEAR_TASK are both added to the ValidateOTP launch, so the activities
        // behind it are cleared as it starts.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, ValidateOTP.class);
                intent.putExtra("CandidateId",candidateId);
                intent.putExtra("setFlag",3);
                intent.putExtra("email",mail);
                intent.putExtra("userType",userType);
                intent.putExtra("mobile",mobile);
                intent.putExtra("firstname",names);
                intent.putExtra("searchdata","search");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        });

        // Unlike the row tap, this path writes the candidate id and the "companyCand" mode to the
        // "Tab" preferences before opening ViewPlan; the intent carries the id under
        // "CandidateId", whereas CandidateListAdapter uses "CompanyId".
        txtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(context,ViewPlan.class);

                intent.putExtra("CandidateId",candidateId);
                final SharedPreferences sharedPreferences =context.getSharedPreferences("Tab", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("mode","companyCand");
                editor.putInt("candidateId",candidateId);

                editor.apply();

                context.startActivity(intent);
            }
        });

        String name = candidateSearchdata.getName();
        if (name =="null"){
            txtName.setText("NA");
        }else {
            txtName.setText(name);
        }

        String mailId=candidateSearchdata.getEmailId();
        if (mailId =="null"){
            txtMailId.setText("NA");
        }else {
            txtMailId.setText(mailId);
        }


        String city=candidateSearchdata.getCity();
        if (city =="null"){
            txtState.setText("NA");
        }else {
            txtState.setText(city);
        }

        String area=candidateSearchdata.getArea();
        if (area =="null"){
            txtCity.setText("NA");
        }else {
            txtCity.setText(area);
        }

        String gender=candidateSearchdata.getGender();
        if (gender =="null"){
            txtArea.setText("NA");
        }else {
            txtArea.setText(gender);
        }
        String mobileNo=candidateSearchdata.getMobileNo();
        if (mobileNo=="null"){
            txtMobileNo.setText("NA");
        }else {
            txtMobileNo.setText(mobileNo);
        }
        return gridView;
    }
}
