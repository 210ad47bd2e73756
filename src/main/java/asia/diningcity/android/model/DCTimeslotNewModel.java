/*
 * Holds one time slot for a date as strings the server has already formatted, plus a seat count.
 * The keys "formated_time" and "formated_discount" are spelled exactly as they appear in the JSON.
 * Because seats is a primitive int, a missing key reads as 0.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCTimeslotNewModel {
    private String date;
    private int seats;
    @SerializedName("formated_time")
    private String formatedTime;
    @SerializedName("formated_discount")
    private String formatedDiscount;

    public String getDate() {
        return date;
    }

    public String getFormatedDiscount() {
        return formatedDiscount;
    }

    public String getFormatedTime() {
        return formatedTime;
    }

    public int getSeats() {
        return seats;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFormatedDiscount(String formatedDiscount) {
        this.formatedDiscount = formatedDiscount;
    }

    public void setFormatedTime(String formatedTime) {
        this.formatedTime = formatedTime;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }
}
