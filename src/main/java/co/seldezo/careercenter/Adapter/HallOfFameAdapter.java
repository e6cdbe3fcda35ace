/*
 * Shows Hall of Fame feedback entries, each row with a header, first name, email, description and
 * a circular image loaded by Picasso. getView inflates a new row on each call and blanks any text
 * field holding the literal "null". It builds the image address by putting a fixed media host in
 * front of the stored image path.
 */
package co.seldezo.careercenter.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.seldezo.careercenter.Activity.HallOfFame;
import co.seldezo.careercenter.Pojo.HallOfFramePojo;
import co.seldezo.careercenter.R;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class HallOfFameAdapter extends BaseAdapter {
    Context context;
    ArrayList<HallOfFramePojo> hallOfFramePojos;
    /**
     * These view fields belong to the whole adapter and are reassigned on every getView, so they
     * point at the last row built; each row's text is set before they move on.
     */
    TextView header, fname, emailid, discription;
    CircleImageView image;

    public HallOfFameAdapter(HallOfFame context, ArrayList<HallOfFramePojo> hallOfFramePojos) {
        this.context = context;
        this.hallOfFramePojos = hallOfFramePojos;
    }

    @Override
    public int getCount() {
        return hallOfFramePojos.size();
    }

    @Override
    public Object getItem(int position) {
        return hallOfFramePojos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String imageurl;


        LayoutInflater inflate = (LayoutInflater) context.getSystemService(
                context.LAYOUT_INFLATER_SERVICE);
        convertView = inflate.inflate(R.layout.hall_of_frame_list, null);
        HallOfFramePojo hallOfFramePojo = hallOfFramePojos.get(position);


        header = convertView.findViewById(R.id.headerHall);
        String header1 = hallOfFramePojo.getFeedbackHeader();
        // equals is called on the getter's result, so these four text values must not be null; the
        // word "null" is the only missing marker handled.
        if (header1.equals("null")) {
            header.setText("");
        } else {
            header.setText(header1);
        }
        fname = convertView.findViewById(R.id.fnameHall);
        String fname1 = hallOfFramePojo.getFirstName();
        if (fname1.equals("null")) {
            fname.setText("");
        } else {
            fname.setText(fname1);
        }

        emailid = convertView.findViewById(R.id.emailHall);
        String email = hallOfFramePojo.getEmailId();
        if (email.equals("null")) {
            emailid.setText("");
        } else {
            emailid.setText(email);
        }

        discription = convertView.findViewById(R.id.descHall);
        String desc = hallOfFramePojo.getFeedbackDesc();
        if (desc.equals("null")) {
            discription.setText("");
        } else {
            discription.setText(desc);
        }
        image = convertView.findViewById(R.id.imagehall);

        String imgUrl = hallOfFramePojo.getImgUrl();

        // A stored path such as "img/a.jpg" is appended directly after the host prefix, which
        // already ends in a slash.
        if (imgUrl != null) {
             imageurl = "https://media-host.example/" + imgUrl;
        }else {
            // Picasso rejects an empty path; a null path just leaves the view without an image
            imageurl = null;
        }

        // Picasso loads in the background into this row's image view; the call returns before the
        // image arrives.
        Picasso.with(context).load(imageurl).into(image);


        return convertView;

    }
}
