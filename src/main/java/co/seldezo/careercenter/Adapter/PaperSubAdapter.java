/*
 * Renders paper subscription details as list rows: who the subscription is for, its status, copy
 * type, amount, period and start and end dates. Each getView inflates a new paper_sub_list row and
 * fills seven labels from one PaperSubDetails. A label is left empty wherever its value is the
 * literal text "null", and dates are cut to their first ten characters.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.seldezo.careercenter.Pojo.PaperSubDetails;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

public class PaperSubAdapter extends BaseAdapter {
    Context context;
    ArrayList<PaperSubDetails> arrayListPaperSub;


    public PaperSubAdapter(Context context, ArrayList<PaperSubDetails> arrayListPaperSub) {
        this.context = context;
        this.arrayListPaperSub = arrayListPaperSub;
    }

    @Override
    public int getCount() {
        return arrayListPaperSub.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayListPaperSub.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflate = (LayoutInflater) context.getSystemService(
                context.LAYOUT_INFLATER_SERVICE);

        convertView = inflate.inflate(R.layout.paper_sub_list, null);

        PaperSubDetails paperSubDetails = arrayListPaperSub.get(position);


        TextView Status, CopyType, Amount, PaperPeriod, StartDate, EndDate, SubscriptionFor;

        Status = convertView.findViewById(R.id.txtStatus);
        CopyType = convertView.findViewById(R.id.txtCopyType);
        Amount = convertView.findViewById(R.id.txtAmount);
        PaperPeriod = convertView.findViewById(R.id.txtPaperPeriod);
        StartDate = convertView.findViewById(R.id.txtStartDate);
        EndDate = convertView.findViewById(R.id.txtEndDate);
        SubscriptionFor = convertView.findViewById(R.id.txtSubscriptionFor);

        String SubscriptionFor1 = paperSubDetails.getSubscription();

        // With the literal first, a real null passes to setText instead of throwing; only the text
        // "null" is blanked.
        if ("null".equals(SubscriptionFor1)) {
            SubscriptionFor.setText("");
        } else {
            SubscriptionFor.setText(SubscriptionFor1);
        }

        String Status1 = paperSubDetails.getStatus();

        if ("null".equals(Status1)) {
            Status.setText("");
        } else {
            Status.setText(Status1);
        }

        String CopyType1 = paperSubDetails.getCopyType();

        if ("null".equals(CopyType1)) {
            CopyType.setText("");
        } else {
            CopyType.setText(CopyType1);
        }
        // The rate is shown as stored, with no number formatting.
        String Amount1 = paperSubDetails.getRate();
        if ("null".equals(Amount1)) {
            Amount.setText("");
        } else {
            Amount.setText(Amount1);
        }

        String Period1 = paperSubDetails.getPeriod();
        if ("null".equals(Period1)) {
            PaperPeriod.setText("");
        } else {
            PaperPeriod.setText(Period1);
        }
        String StartDate1 = paperSubDetails.getStartdate();
        if ("null".equals(StartDate1)) {
            StartDate.setText("");
        } else {
            // Keeps the first ten characters, the date part of a timestamp, so
            // "yyyy-MM-ddTHH:mm:ss" gives "yyyy-MM-dd". A value shorter than ten characters, or
            // null, makes this call throw.
            StartDate.setText(StartDate1.substring(0,10));
        }
        String EndDate1 = paperSubDetails.getEndDate();
        if ("null".equals(EndDate1)) {
            EndDate.setText("");
        } else {
            // Same cut as the start date, with the same ten-character minimum.
            EndDate.setText(EndDate1.substring(0,10));
        }

        return convertView;
    }
}
