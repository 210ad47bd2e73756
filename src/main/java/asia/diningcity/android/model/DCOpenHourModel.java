/*
 * Holds a restaurant schedule setting read from JSON by Gson. The fields cover booking limits,
 * seats, the time interval, minutes in advance, an off-peak count and the owner reference. Most
 * fields are primitive ints, so any key missing from the JSON reads as 0, not null, and a real
 * zero cannot be told apart from a missing value. The class has no logic of its own.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DCOpenHourModel {

    private int id;

    @SerializedName("max_at_one_time")
    private int maxAtOneTime;

    /**
     * Declared with a wildcard, so Gson has no element type to target. JSON objects inside come
     * back as generic maps and numbers as Double, and readers must cast with care.
     */
    @SerializedName("meal_times")
    private List<?> mealTimes;

    @SerializedName("minutes_in_advance")
    private int minutesInAdvance;

    @SerializedName("off_peak_times_count")
    private int offPeakTimesCount;

    /**
     * Paired with ownerType, which is kept as a raw string. Together they name the owning record,
     * and the id alone does not say which kind it is.
     */
    @SerializedName("owner_id")
    private int ownerId;

    @SerializedName("owner_type")
    private String ownerType;

    private int seats;

    /**
     * A primitive int like the others, so 0 here may just mean the key was absent. Code that
     * divides by it or steps a loop by it must guard against zero.
     */
    @SerializedName("time_interval")
    private int timeInterval;

    public int getId() {
        return id;
    }

    public int getMaxAtOneTime() {
        return maxAtOneTime;
    }

    public List<?> getMealTimes() {
        return mealTimes;
    }

    public int getMinutesInAdvance() {
        return minutesInAdvance;
    }

    public int getOffPeakTimesCount() {
        return offPeakTimesCount;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public int getSeats() {
        return seats;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxAtOneTime(int maxAtOneTime) {
        this.maxAtOneTime = maxAtOneTime;
    }

    public void setMealTimes(List<?> mealTimes) {
        this.mealTimes = mealTimes;
    }

    public void setMinutesInAdvance(int minutesInAdvance) {
        this.minutesInAdvance = minutesInAdvance;
    }

    public void setOffPeakTimesCount(int offPeakTimesCount) {
        this.offPeakTimesCount = offPeakTimesCount;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

}
