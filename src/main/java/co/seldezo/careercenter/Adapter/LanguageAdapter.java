/*
 * Lists languages as checkbox rows and keeps the checked names in datalist. After every change it
 * saves datalist as a JSON array under the "StringLang" key of the default SharedPreferences.
 * getView builds a new row, restores its checked state from datalist, then attaches a listener
 * that adds or removes that row's name and rewrites the saved list. Checked state therefore lives
 * in datalist, not in the row views, which are rebuilt on each call.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import co.seldezo.careercenter.Pojo.LanguagePojo;
import co.seldezo.careercenter.R;

import com.google.gson.Gson;

import java.util.ArrayList;

public class LanguageAdapter extends BaseAdapter {


    Context context;
    private ArrayList<LanguagePojo> arrayListLanguage;

    /**
     * Checked names in the order they were checked; it starts empty for each adapter, so a new
     * adapter begins with nothing checked whatever the saved preference holds.
     */
    private ArrayList<String> datalist = new ArrayList<String>();
    /**
     * Reassigned on every getView and in each listener, so it holds whichever language was touched
     * last; the listener rereads it from position before use.
     */
    LanguagePojo languagePojo;



    public LanguageAdapter(Context context, ArrayList<LanguagePojo> arrayListLanguage) {
        this.context = context;
        this.arrayListLanguage = arrayListLanguage;

    }

    @Override
    public int getCount() {
        return arrayListLanguage.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayListLanguage.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(
                context.LAYOUT_INFLATER_SERVICE);
        convertView = inflate.inflate(R.layout.language_list_item, null);


        CheckBox checkBox = convertView.findViewById(R.id.checkbox);
        TextView languagechk_txt = convertView.findViewById(R.id.languagechk_txt);

         languagePojo=arrayListLanguage.get(position);
         String languageName=languagePojo.getLanguageName();
         languagechk_txt.setText(languageName);
         // A row made again (scrolled out and back) shows whether its language is in datalist.
         checkBox.setChecked(datalist.contains(languageName));

         // The listener is attached after setChecked so restoring the state above does not fire it
         // and add a name twice. Example: checking "Hindi" then "Tamil" saves ["Hindi","Tamil"],
         // and unchecking "Hindi" then saves ["Tamil"].
         checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(CompoundButton group, boolean isChecked) {
                 if (isChecked)
                 {

                     languagePojo = arrayListLanguage.get(position);
                     datalist.add((String.valueOf(languagePojo.getLanguageName().toString())));
                     Log.e("poslang","is:"+languagePojo.getLanguageName().toString());

                     // apply updates the in-memory preferences at once and writes to disk in the
                     // background.
                     SharedPreferences.Editor pref = PreferenceManager
                             .getDefaultSharedPreferences(context).edit();
                     pref.putString("StringLang", new Gson().toJson(datalist));
                     pref.apply();


                 }
                 else {

                     // remove(Object) drops only the first entry equal to this name; the saved list
                     // follows.
                     datalist.remove((String.valueOf(arrayListLanguage.get(position).getLanguageName())));
                     PreferenceManager.getDefaultSharedPreferences(context).edit().putString("StringLang", new Gson().toJson(datalist)).apply();
                 }
                 Log.e("checklist1","lang:" + datalist.size());



             }

         });


        return convertView;
    }

}
