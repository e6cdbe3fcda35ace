/*
 * Shows chosen cities as removable rows in a RecyclerView and reports each removal to its owning
 * screen through DataPass. Items enter through addItem and leave by the cancel icon or clearAll.
 * The owner is either an AddEmployer fragment or an EditCandEmpEmployeeList activity, set by
 * whichever constructor was used.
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

import co.seldezo.careercenter.Activity.EditCandEmpEmployeeList;
import co.seldezo.careercenter.Fragment.AddEmployer;
import co.seldezo.careercenter.Pojo.AutoCityDetails;
import co.seldezo.careercenter.R;

import java.util.ArrayList;

public class SelectedCityAdapter extends RecyclerView.Adapter<SelectedCityAdapter.MyViewHolder> {

    /**
     * Owned by the adapter and starting empty. addItem and clearAll change it without notifying,
     * so the caller must call a notify method for the change to show.
     */
    ArrayList<AutoCityDetails> selectedCityArraylist = new ArrayList<>();
    Context context;
    /**
     * Both AddEmployer and EditCandEmpEmployeeList are assigned here, so each must implement
     * DataPass.
     */
    DataPass dataPass;
    AddEmployer addEmployer;
    EditCandEmpEmployeeList editCandEmpEmployeeList;
    /**
     * Set only by the EditCandEmpEmployeeList constructor; it stays null with the AddEmployer
     * constructor, and that steers the removal callback.
     */
    Context mContext;

    public SelectedCityAdapter(Context context, AddEmployer addEmployer) {
        this.context = context;
        this.addEmployer = addEmployer;
    }

    public SelectedCityAdapter(EditCandEmpEmployeeList editCandEmpEmployeeList){
        mContext = editCandEmpEmployeeList;
        this.editCandEmpEmployeeList = editCandEmpEmployeeList;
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

        // The position comes from binding time. Every removal calls notifyDataSetChanged, so all
        // rows are rebound and each listener gets a fresh position.
        final AutoCityDetails autoCityDetails = selectedCityArraylist.get(position);
        myViewHolder.cityName.setText(autoCityDetails.getCityName());
        Log.e("SelectedSkillAdapter ", "cityName " + autoCityDetails.getCityName());
        final String cityId = autoCityDetails.getCityId();
        final String cityTypeId = autoCityDetails.getCityType();


        myViewHolder.Cancelcity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The item is removed locally before the callback, so the owner receives the
                // position it had before removal. For example, removing index 1 of three cities
                // leaves two, and position 1 is reported with that city's ids.
                selectedCityArraylist.remove(position);
                notifyDataSetChanged();
                // With the first constructor mContext is null, and instanceof is false for null,
                // so the callback goes to addEmployer.
                if (mContext instanceof EditCandEmpEmployeeList) {
                    dataPass = editCandEmpEmployeeList;
                } else {
                    dataPass = addEmployer;
                }
                dataPass.removeItem(position, cityId, cityTypeId);
            }
        });

    }

    @Override
    public int getItemCount() {
        return selectedCityArraylist.size();
    }

    public void clearAll() {
        selectedCityArraylist.clear();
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
        selectedCityArraylist.add(detail);
    }

    /**
     * Callback that lets the owner drop its own record of a city; autoId receives the city id and
     * cityTypeId the city type.
     */
    public interface DataPass {
        void removeItem(int position, String autoId, String cityTypeId);
    }
}
