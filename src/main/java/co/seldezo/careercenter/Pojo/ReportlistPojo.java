/*
 * Holds one report row as eight Strings and implements Android's Parcelable so rows can be passed
 * between components in a Parcel. writeToParcel flattens the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package co.seldezo.careercenter.Pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <h>ReportlistPojo</h>
 * This Pojo will hold the details from report list.
 */
public class ReportlistPojo implements Parcelable {

    private String Name,MobileNo,Area,Status,Date,Points,Royalty,TotalImcome;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side without
     * the other shifts every value into the wrong field.
     */
    public ReportlistPojo(Parcel parcel) {
        this.Name = parcel.readString();
        this.MobileNo = parcel.readString();
        this.Area = parcel.readString();
        this.Status = parcel.readString();
        this.Date = parcel.readString();
        this.Points = parcel.readString();
        this.Royalty = parcel.readString();
        this.TotalImcome = parcel.readString();

    }

    /**
     * Leaves every field null; Parcel writeString accepts null and readString returns it, so an
     * unfilled row still round-trips.
     */
    public ReportlistPojo() {

    }

    /**
     * Android looks up this static field to rebuild instances; newArray only allocates the array,
     * leaving each slot null.
     */
    public static final Parcelable.Creator<ReportlistPojo> CREATOR = new Parcelable.Creator<ReportlistPojo>() {
        @Override
        public ReportlistPojo createFromParcel(Parcel in) {
            return new ReportlistPojo(in);
        }

        @Override
        public ReportlistPojo[] newArray(int size) {
            return new ReportlistPojo[size];
        }
    };

    public String getTotalImcome() {
        return TotalImcome;
    }

    public void setTotalImcome(String totalImcome) {
        TotalImcome = totalImcome;
    }

    public  String getRoyalty() {
        return Royalty;
    }

    public void setRoyalty( String royalty) {
        Royalty = royalty;
    }



    public String getPoints() {
        return Points;
    }

    public void setPoints(String points) {
        Points = points;
    }



    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(Name);
        dest.writeString(MobileNo);
        dest.writeString(Area);
        dest.writeString(Status);
        dest.writeString(Date);
        dest.writeString(Points);
        dest.writeString(Royalty);
        dest.writeString(TotalImcome);


    }

    /**
     * Returns 0 because only Strings are written and no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
