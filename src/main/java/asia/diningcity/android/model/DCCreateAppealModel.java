/*
 * Holds an appeal request built in the app from a booking id, a description and a picture. It also
 * has cancelled and completed flags and an appeal that can be set afterwards.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCCreateAppealModel {
    @SerializedName("appeal")
    private DCAppealModel appeal;
    @SerializedName("booking_id")
    private Integer bookingId;
    /**
     * These false defaults come from field initializers, which run when the constructor below
     * builds the object, so a new request starts with both flags false, not null.
     */
    @SerializedName("cancelled")
    private Boolean cancelled = false;
    @SerializedName("completed")
    private Boolean completed = false;
    @SerializedName("description")
    private String description;
    @SerializedName("picture")
    private DCPictureModel picture;

    public DCAppealModel getAppeal() {
        return appeal;
    }

    public void setAppeal(DCAppealModel appeal) {
        this.appeal = appeal;
    }

    public Integer getBookingId() {
        return bookingId;
    }

    public Boolean getCancelled() {
        return cancelled;
    }

    public void setCancelled(Boolean cancelled) {
        this.cancelled = cancelled;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public String getDescription() {
        return description;
    }

    public DCPictureModel getPicture() {
        return picture;
    }

    /**
     * The only constructor; bookingId, description and picture have no setters, so these three
     * values are fixed once it runs.
     */
    public DCCreateAppealModel(Integer bookingId, String description, DCPictureModel picture) {
        this.bookingId = bookingId;
        this.description = description;
        this.picture = picture;
    }
}
