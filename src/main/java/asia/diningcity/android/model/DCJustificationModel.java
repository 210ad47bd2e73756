/*
 * Holds a single notification text, parsed from the notification key.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCJustificationModel {
    @SerializedName("notification")
    private String notification;

    public String getNotification() {
        return notification;
    }
}
