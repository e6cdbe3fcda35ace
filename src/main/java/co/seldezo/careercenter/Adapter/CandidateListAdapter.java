/*
 * Feeds a list of CandidatePojo rows into an AdapterView, building each row from the
 * candidate_list layout with a serial number, name, email, mobile, state, area, city and date. A
 * row has two click paths. Tapping the view area writes the candidate id and a "companyCand" mode
 * into the "Tab" shared preferences and then opens ViewPlan. Tapping the edit icon, when the
 * candidate has a mobile number, asks for confirmation in a dialog and then opens ValidateOTP. The
 * constructor keeps the caller's list by reference, so later changes to that list show on the next
 * redraw after notifyDataSetChanged.
 */
package co.seldezo.careercenter.Adapter;

import android.app.AlertDialog;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.seldezo.careercenter.Pojo.CandidatePojo;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.ValidateOTP;
import co.seldezo.careercenter.ViewPlan;

import java.util.ArrayList;

public class CandidateListAdapter extends BaseAdapter{
    private Context context;
    /**
     * The constructor always replaces this initial empty list with the caller's list, so every
     * count and item lookup reads the caller's list directly.
     */
    private ArrayList<CandidatePojo> arrayList=new ArrayList<>();


    public CandidateListAdapter(Context context, ArrayList<CandidatePojo> arrayList){
        this.context=context;
        this.arrayList=arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so an item's id changes when items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new row from candidate_list and does not use convertView, so
        // nothing carries over from a previously drawn row.
        View gridView = inflater.inflate(R.layout.candidate_list, null);
        TextView srno = gridView.findViewById(R.id.srno);

        final CandidatePojo candidate=arrayList.get(position);
        // Serial numbers are 1-based: position 0 shows "1" and position 4 shows "5".
        int srno1= position+1;

        String srNo= String.valueOf(srno1);
        Log.e("CandidateListAdapter","position" +srNo);
        srno.setText(srNo);
        Integer.parseInt(srNo);

        // candidateId and mobile are final locals, so the click listeners created below capture
        // this row's values and not those of a row bound later.
        final int  candidateId=candidate.getCandidateId();
        final String mobile=candidate.getMobileNo();

        Log.e("CandidateAdapter","ID:"+candidateId);

        TextView txtFirstName= gridView.findViewById(R.id.txtFirstName);
        TextView txtLastName= gridView.findViewById(R.id.txtLastName);
        final TextView txtEmailId= gridView.findViewById(R.id.txtEmailId);
        final TextView txtMobileNo= gridView.findViewById(R.id.txtMobileNo);
        TextView txtCity= gridView.findViewById(R.id.txtCity);
        TextView txtYear= gridView.findViewById(R.id.txtdate);
        TextView txtState= gridView.findViewById(R.id.txtState1);
        TextView txtArea= gridView.findViewById(R.id.txtArea1);
        LinearLayout ItemClick=gridView.findViewById(R.id.ItemClick);
        RelativeLayout view= gridView.findViewById(R.id.txtView1);
        ImageView imgEdit= gridView.findViewById(R.id.imgEdit);

        final String firstName = candidate.getFirstName();

        if (!firstName.isEmpty() && !(firstName=="null")) {
            txtFirstName.setText(firstName);
        } else {
            txtFirstName.setText("");
        }

        final String lastName = candidate.getLastName();

        if (!lastName.isEmpty() && !(lastName=="null")) {
            txtLastName.setText(lastName);
        } else {
            txtLastName.setText("");
        }

        final String email = candidate.getEmailId();
        if (!email.isEmpty() && !(email=="null")) {
            txtEmailId.setText(email);
        } else {
            txtEmailId.setText("");
        }
        final String mobileNo= candidate.getMobileNo();

        if (!mobileNo.isEmpty() && !(mobileNo=="null")) {
            txtMobileNo.setText(mobileNo);
        } else {
            txtMobileNo.setText("");
        }
        String state= candidate.getState();
        if (!state.isEmpty() && !(state=="null")){
            txtState.setText(state);
        }else {
            txtState.setText("");
        }
        String area= candidate.getArea();
        if (!area.isEmpty() && !(area=="null")){
            txtArea.setText(area);
        }else {
            txtArea.setText("");
        }
        // City and date are compared with equals, so only the exact text "null" is blanked; any
        // other value is shown as it is.
        String city= candidate.getCity();
        if (city.equals("null")){
            txtCity.setText("");
        }else {
            txtCity.setText(candidate.getCity());
        }
        String date=candidate.getDate();
        if(date.equals("null")){
            txtYear.setText("");
        }else {
            txtYear.setText(date);
        }

        // The preferences are written before startActivity, and apply() updates the in-memory
        // preferences at once, so ViewPlan can read candidateId and mode as soon as it starts; the
        // intent carries the same id under the "CompanyId" key.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(context,ViewPlan.class);
                intent.putExtra("CompanyId",candidateId);

                final SharedPreferences sharedPreferences =context.getSharedPreferences("Tab", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("mode","companyCand");
                editor.putInt("candidateId",candidateId);

                editor.apply();

                context.startActivity(intent);
            }
        });
        imgEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The dialog appears only when the mobile number is neither the text "null" nor
                // empty; otherwise tapping the icon does nothing.
                if (!mobile.equals("null") && !mobile.isEmpty()) {

                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The dialog is shown before its buttons are wired, which works because the
                    // buttons live in dialogView, and that view exists before show() is called.
                    View dialogView = inflater.inflate(R.layout.otp_confirmation_dialog, null, false);
                    builder.setView(dialogView);
                    final AlertDialog alert = builder.create();
                    alert.show();
                    TextView remove_dialog_ok = dialogView.findViewById(R.id.remove_dialog_ok);
                    TextView OTPPhoneNumber = dialogView.findViewById(R.id.OTPPhoneNumber);

                    if (!mobile.equals("null")) {
                        OTPPhoneNumber.setText(mobile);
                    }
                    remove_dialog_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The email is read from the row's text view at click time, so the
                            // extra carries exactly what the row displays.
                            String EmailId = txtEmailId.getText().toString();
                            Intent intent=new Intent(context, ValidateOTP.class);
                            intent.putExtra("CandidateId",candidateId);
                            intent.putExtra("email",EmailId);
                            intent.putExtra("userType","Candidate");
                            // These extras mark a candidate with setFlag 1; the search adapters
                            // send 3 for candidates and 4 for companies to the same ValidateOTP
                            // screen.
                            intent.putExtra("setFlag",1);
                            intent.putExtra("mobile",mobile);
                            context.startActivity(intent);
                            // The dialog is cancelled after the launch so that it is not left open
                            // over the list when the user comes back.
                            alert.cancel();
                        }
                    });
                    TextView remove_dialog_cancel = dialogView.findViewById(R.id.remove_dialog_cancel);

                    remove_dialog_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancel only closes the dialog, and no intent is sent.
                            alert.cancel();

                        }
                    });
                }
            }
        });
        return gridView;
    }

}
