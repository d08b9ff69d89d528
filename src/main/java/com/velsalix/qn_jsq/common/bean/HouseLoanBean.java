/*
 * Parcelable holder for the inputs of a house-loan calculation: repayment type, provident-fund and
 * commercial amounts, term in years, the two rates and a date string. writeToParcel, the Parcel
 * constructor and readFromParcel all use the same field order: int, float, float, int, float,
 * float, string. Changing one of them without the others would read values into the wrong fields.
 */
package com.velsalix.qn_jsq.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseLoanBean implements Parcelable {
    private int type;//还款方式
    private float all_gong;//公积金
    private float all;//商贷
    private int year;//年限
    private float rate;//商贷利率
    private float rate_gong;//公积金利率
    private String date;

    public HouseLoanBean() {

    }

    /**
     * Refills an existing instance from a parcel, in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel parcel) {
        this.type = parcel.readInt();
        this.all_gong = parcel.readFloat();
        this.all = parcel.readFloat();
        this.year = parcel.readInt();
        this.rate = parcel.readFloat();
        this.rate_gong = parcel.readFloat();
        this.date = parcel.readString();
    }

    /**
     * Required by Parcelable; the platform uses it to rebuild instances through the Parcel
     * constructor and to size arrays.
     */
    public static final Creator<HouseLoanBean> CREATOR = new Creator<HouseLoanBean>() {
        @Override
        public HouseLoanBean createFromParcel(Parcel source) {
            return new HouseLoanBean(source);
        }

        @Override
        public HouseLoanBean[] newArray(int size) {
            return new HouseLoanBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeFloat(this.all_gong);
        dest.writeFloat(this.all);
        dest.writeInt(this.year);
        dest.writeFloat(this.rate);
        dest.writeFloat(this.rate_gong);
        dest.writeString(this.date);
    }

    public HouseLoanBean(Parcel parcel) {
        this.type = parcel.readInt();
        this.all_gong = parcel.readFloat();
        this.all = parcel.readFloat();
        this.year = parcel.readInt();
        this.rate = parcel.readFloat();
        this.rate_gong = parcel.readFloat();
        this.date = parcel.readString();
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public float getAll() {
        return all;
    }

    public float getAll_gong() {
        return all_gong;
    }

    public String getDate() {
        return date;
    }

    public float getRate() {
        return rate;
    }

    public float getRate_gong() {
        return rate_gong;
    }

    public int getType() {
        return type;
    }

    public int getYear() {
        return year;
    }

    public void setAll(float all) {
        this.all = all;
    }

    public void setAll_gong(float all_gong) {
        this.all_gong = all_gong;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setRate_gong(float rate_gong) {
        this.rate_gong = rate_gong;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYear(int year) {
        this.year = year;
    }


}
