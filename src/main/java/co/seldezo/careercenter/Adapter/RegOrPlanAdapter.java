/*
 * Shows registration or plan records as rows of nine text fields taken from RegOrPlanDetails. Each
 * field replaces the literal string "null" with "NA". The start and end dates are cut to their
 * first ten characters. The records list is the caller's own, held by reference.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.seldezo.careercenter.Pojo.RegOrPlanDetails;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

public class RegOrPlanAdapter extends BaseAdapter {
    /**
     * This empty list is replaced by the constructor's argument, so it exists only until
     * construction finishes.
     */
    ArrayList<RegOrPlanDetails> arrayListRegOrPlan= new ArrayList<>();
    Context context;

    public RegOrPlanAdapter(Context context, ArrayList<RegOrPlanDetails> arrayListRegOrPlan) {
        this.context= context;
        this.arrayListRegOrPlan=arrayListRegOrPlan;
    }

    @Override
    public int getCount() {
        return arrayListRegOrPlan.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayListRegOrPlan.get(position) ;
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as IDs, so IDs are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call with no parent; convertView is ignored.
        View view = mInflater.inflate(R.layout.registeration_plan_list, null);

        // get current item to be displayed
        RegOrPlanDetails currentItem = arrayListRegOrPlan.get(position);

        // get the TextViews for the item fields
        TextView txtStatus = view.findViewById(R.id.txtStatus);
        TextView txtRegOrPlan = view.findViewById(R.id.txtRegOrPlan);
        TextView txtPlanType = view.findViewById(R.id.txtPlanType);
        TextView txtRegPeriod = view.findViewById(R.id.txtRegPeriod);
        TextView txtPlanPeriod = view.findViewById(R.id.txtPlanPeriod);
        TextView txtAmount = view.findViewById(R.id.txtAmount);
        TextView txtStartDate = view.findViewById(R.id.txtStartDate);
        TextView txtEndDate = view.findViewById(R.id.txtEndDate);
        TextView txtRegiOrPlanFor = view.findViewById(R.id.txtRegiOrPlanFor);




        // check whether the data is null
        String RegiOrPlanFor= currentItem.getRegiOrPlan();
        // The constant is the receiver, so a getter returning a real Java null skips the "NA"
        // branch instead of throwing, and setText then shows empty text; the same holds for the
        // text fields below.
        if("null".equals(RegiOrPlanFor)){
            txtRegiOrPlanFor.setText("NA");
        }
        else
            txtRegiOrPlanFor.setText(RegiOrPlanFor);



        // check whether the data is null
        String status= currentItem.getStatus();
        if("null".equals(status)){
            txtStatus.setText("NA");
        }
        else
            txtStatus.setText(status);



        // check whether the data is null
        String RegOrPlan= currentItem.getRegOrPlan();
        if("null".equals(RegOrPlan)){
            txtRegOrPlan.setText("NA");
        }
        else
            txtRegOrPlan.setText(RegOrPlan);



        // check whether the data is null
        String PlanType= currentItem.getPlanType();
        if("null".equals(PlanType)){
            txtPlanType.setText("NA");
        }
        else
            txtPlanType.setText(PlanType);



        // check whether the data is null
        String RegistrationPeriod= currentItem.getRegistrationPeriod();
        if("null".equals(RegistrationPeriod)){
            txtRegPeriod.setText("NA");
        }
        else
            txtRegPeriod.setText(RegistrationPeriod);



        // check whether the data is null
        String PlanPeriod= currentItem.getPlanPeriod();
        if("null".equals(PlanPeriod)){
            txtPlanPeriod.setText("NA");
        }
        else
            txtPlanPeriod.setText(PlanPeriod);



        //check whether the data is null

        String Amount= currentItem.getAmount();
        // Amount is shown exactly as stored, with no number formatting.
        if("null".equals(Amount)){
            txtAmount.setText("NA");
        }
        else
            txtAmount.setText(Amount);



        // check whether the data is null
        String startdate= currentItem.getStartdate();
        // A date other than "null" must have at least ten characters, or substring throws
        // StringIndexOutOfBoundsException; a 19-character value shows only characters 0 to 9. A
        // Java null passes the equals check and then throws NullPointerException in substring.
        if("null".equals(startdate)){
            txtStartDate.setText("NA");
        }
        else
            txtStartDate.setText(startdate.substring(0,10));


        // End dates follow the same rules as start dates: literal "null" shows "NA", and anything
        // else needs at least ten characters.
        String endDate= currentItem.getEndDate();
        if("null".equals(endDate)){
            txtEndDate.setText("NA");
        }
        else
            txtEndDate.setText(endDate.substring(0,10));

        return view;

    }
}
