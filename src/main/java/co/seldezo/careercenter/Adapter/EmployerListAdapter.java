/*
 * Turns a list of EmployerListDataModel records into employer rows showing a serial number,
 * company, contact details, location and registration date. Each getView inflates a new row,
 * blanks any field whose text is the literal string "null", and wires two taps. The view link
 * opens ViewPlan for the company. The edit icon, when the company has a usable phone number, shows
 * an OTP confirmation dialog whose OK button opens ValidateOTP with the company's id, email and
 * phone. The id, email and phone are captured as finals so each row's listeners keep their own
 * values.
 */
package co.seldezo.careercenter.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.seldezo.careercenter.Pojo.EmployerListDataModel;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.ValidateOTP;
import co.seldezo.careercenter.ViewPlan;

import java.util.ArrayList;

public class EmployerListAdapter extends BaseAdapter {
    Context context;
    ArrayList<EmployerListDataModel> arrayListEmployer;


    public EmployerListAdapter(Context context, ArrayList<EmployerListDataModel> arrayListEmployer) {
        this.context = context;
        this.arrayListEmployer = arrayListEmployer;
    }

    @Override
    public int getCount() {
        return arrayListEmployer.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayListEmployer.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflate = (LayoutInflater) context.getSystemService(
                context.LAYOUT_INFLATER_SERVICE);

        convertView = inflate.inflate(R.layout.employer_list_item, null);

        EmployerListDataModel employerListDataModel = arrayListEmployer.get(position);

        TextView srno = convertView.findViewById(R.id.srno);
        // Serial numbers are 1-based: position 0 shows "1" and position 4 shows "5".
        int no = position + 1;
        String no1 = String.valueOf(no);
        Log.e("EmployerListAdapter", "position" + no1);
        srno.setText(no1);
        int srno1 = Integer.parseInt(no1);
        LinearLayout linearLayout = convertView.findViewById(R.id.edtLayout);

        TextView txtfname, registrationDate, txtView, txtMobileNo, txtEmail, txtState, txtCity, txtArea;

        txtfname = convertView.findViewById(R.id.company_name);
        txtEmail = convertView.findViewById(R.id.txtEmail1);
        txtMobileNo = convertView.findViewById(R.id.txtPhone1);
        txtState = convertView.findViewById(R.id.txtState1);
        txtCity = convertView.findViewById(R.id.txtCity1);
        txtArea = convertView.findViewById(R.id.txtArea1);
        txtView = convertView.findViewById(R.id.txtView1);
        registrationDate = convertView.findViewById(R.id.reg_date);
        ImageView imgEdit = convertView.findViewById(R.id.imgEdit);

        // The company id arrives as text and must parse as an int, or parseInt throws
        // NumberFormatException and the row is not built; for example "42" becomes 42 and is later
        // sent as an int extra.
        final int CompanyId = Integer.parseInt(employerListDataModel.getCompanyId());
        final String mobile = employerListDataModel.getPhoneNo();
        Log.e("EmployerListAdapter", "CompanyId" + CompanyId);
        final String Date = employerListDataModel.getDate();

        // The record carries missing values as the text "null"; each field below shows that as an
        // empty label rather than the word itself.
        if (Date.equals("null")) {
            registrationDate.setText("");
        } else {
            registrationDate.setText(Date);
        }
        final String CompanyName = employerListDataModel.getCompanyName();

        // With the literal first, a real null from the getter falls to the else branch instead of
        // throwing here.
        if ("null".equals(CompanyName)) {
            txtfname.setText("");
        } else {
            txtfname.setText(CompanyName);
        }

        final String EmailId = employerListDataModel.getEmailId();

        if ("null".equals(EmailId)) {
            txtEmail.setText("");
        } else {
            txtEmail.setText(EmailId);
        }

        String phoneNo = employerListDataModel.getPhoneNo();

        if ("null".equals(phoneNo)) {
            txtMobileNo.setText("");
        } else {
            txtMobileNo.setText(phoneNo);
        }

        String State = employerListDataModel.getStateName();

        if ("null".equals(State)) {
            txtState.setText("");
        } else {
            txtState.setText(State);
        }

        String City = employerListDataModel.getCityName();

        if ("null".equals(City)) {
            txtCity.setText("");
        } else {
            txtCity.setText(City);
        }

        String Area = employerListDataModel.getAreaName();
        if ("null".equals(Area)) {
            txtArea.setText("");

        } else {
            txtArea.setText(Area);
        }

        // Opens the plan screen for this row's company; the id goes as an int extra keyed
        // "CompanyId".
        txtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ViewPlan.class);
                intent.putExtra("CompanyId",CompanyId);
                context.startActivity(intent);
            }
        });

        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog appears only when a phone number is present; a phone that is the text
                // "null" or is empty makes the tap do nothing.
                if (!mobile.equals("null") && !mobile.isEmpty()) {
                    android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(
                            context);

                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialog = inflater.inflate(R.layout.otp_confirmation_dialog, null);
                    alertDialogBuilder.setView(dialog);
                    final android.app.AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    TextView dialog_ok_btn = dialog.findViewById(R.id.remove_dialog_ok);
                    TextView txt_mobile = dialog.findViewById(R.id.OTPPhoneNumber);

                    if (!mobile.equals("null")) {
                        txt_mobile.setText(mobile);
                    }
                    // OK hands the verification screen the company id, the email as stored, the
                    // fixed userType "Company", setFlag 2 and the phone, then closes the dialog.
                    dialog_ok_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ValidateOTP.class);
                            intent.putExtra("CompanyId",CompanyId);
                            intent.putExtra("email",EmailId);
                            intent.putExtra("userType","Company");
                            intent.putExtra("setFlag",2);
                            intent.putExtra("mobile",mobile);
                            context.startActivity(intent);
                            alertDialog.cancel();

                        }
                    });
                    // Cancel only closes the dialog; nothing is started.
                    TextView dialog_cancle_btn = dialog.findViewById(R.id.remove_dialog_cancel);
                    dialog_cancle_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.cancel();
                        }
                    });


                }
            }
        });

        return convertView;
    }


}
