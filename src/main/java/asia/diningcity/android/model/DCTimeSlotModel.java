/*
 * Describes one bookable time slot parsed from JSON: its time string, meal type code and display
 * text, deals, off-peak data and seats. Every field except isSelected is filled from a snake_case
 * key.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DCTimeSlotModel {
    @SerializedName("deals")
    private List<DCTimeSlotDealModel> deals;
    @SerializedName("meal_type")
    private String mealType ;
    @SerializedName("meal_type_text")
    private String mealTypeText ;
    @SerializedName("off_peak")
    private DCTimeSlotOffPeakModel offPeak;
    @SerializedName("seats")
    private DCTimeSlotSeatModel seats ;
    @SerializedName("time")
    private String time;
    private Boolean isSelected = false;

    public List<DCTimeSlotDealModel> getDeals() {
        return deals;
    }

    public String getMealType() {
        return mealType;
    }

    public String getMealTypeText() {
        return mealTypeText;
    }

    public DCTimeSlotOffPeakModel getOffPeak() {
        return offPeak;
    }

    public DCTimeSlotSeatModel getSeats() {
        return seats;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public String getTime() {
        return time;
    }

    public void setDeals(List<DCTimeSlotDealModel> deals) {
        this.deals = deals;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public void setMealTypeText(String mealTypeText) {
        this.mealTypeText = mealTypeText;
    }

    public void setOffPeak(DCTimeSlotOffPeakModel offPeak) {
        this.offPeak = offPeak;
    }

    public void setSeats(DCTimeSlotSeatModel seats) {
        this.seats = seats;
    }

    /**
     * Accepts null, in which case getSelected returns null. Unboxing that result into a boolean
     * would then throw.
     */
    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
