/*
 * Holds an appeal as the server reports it: its text, image, reason and status, plus a humanized
 * status for display. Only reason and status can be changed after parsing.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCAppealModel {
    @SerializedName("description")
    private String description;
    /**
     * Primitive, so a missing id key reads as 0 rather than null.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private String image;
    @SerializedName("reason")
    private String reason;
    @SerializedName("status")
    private String status;
    @SerializedName("status_humanize")
    private String statusHumanize;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Changes only status; statusHumanize keeps the parsed text.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusHumanize() {
        return statusHumanize;
    }
}
