/*
 * Shows cities chosen on the UpdateEmployer screen as removable rows in a RecyclerView, and tells
 * that screen about each removal through DataPass. Items arrive through addItem and leave by the
 * cancel icon or clearAll. Neither adding nor clearing notifies the view, so the caller must.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.seldezo.careercenter.Pojo.AutoCityDetails;
import co.seldezo.careercenter.R;
import co.seldezo.careercenter.UpdateEmployer;

import java.util.ArrayList;

public class SelectedCityAdapter2 extends RecyclerView.Adapter<SelectedCityAdapter2.MyViewHolder> {

    ArrayList<AutoCityDetails> arrayListAutocity = new ArrayList<>();
    Context mContext;
    /**
     * Assigned the UpdateEmployer on each removal, so UpdateEmployer must implement this adapter's
     * DataPass.
     */
    DataPass dataPass;
    UpdateEmployer updateEmployer;

    public SelectedCityAdapter2(Context context, UpdateEmployer updateEmployer) {
        this.mContext = context;
        this.updateEmployer = updateEmployer;
    }

    /**
     * Every row uses the same layout, whatever the view type.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {

        // The captured position stays correct because every removal calls notifyDataSetChanged,
        // which rebinds all rows.
        final AutoCityDetails autoCityDetails = arrayListAutocity.get(position);
        myViewHolder.cityName.setText(autoCityDetails.getCityName());
        Log.e("SelectedSkillAdapter ", "cityName " + autoCityDetails.getCityName());
        final String cityId = autoCityDetails.getCityId();
        final String cityTypeId = autoCityDetails.getCityType();


        myViewHolder.Cancelcity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The row is dropped before the owner is told, so removeItem gets the position the
                // city held before removal, along with its id and type id.
                arrayListAutocity.remove(position);
                notifyDataSetChanged();
                dataPass = updateEmployer;
                dataPass.removeItem(position, cityId, cityTypeId);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayListAutocity.size();
    }

    public void clearAll() {
        // The view stays stale until the caller calls a notify method.
        arrayListAutocity.clear();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView cityName;
        ImageView Cancelcity;

        public MyViewHolder(View itemView) {
            super(itemView);
            cityName =itemView.findViewById(R.id.txt_cat_name);
            Cancelcity =itemView.findViewById(R.id.remove_cat);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public void addItem(AutoCityDetails detail){
        // There is no notify here; adding several cities and then notifying once redraws them all.
        arrayListAutocity.add(detail);
    }

    /**
     * Callback on the owner's side: autoId carries the city id and cityTypeId the city type.
     */
    public interface DataPass {
        void removeItem(int position, String autoId, String cityTypeId);
    }
}
