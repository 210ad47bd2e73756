/*
 * Holds one notification: its creation time as a string and a nested message with a title and a
 * body, reached through getMessage(), which returns null when the message key is absent.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCNotificationModel {
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("message")
    private DCNotificationModel.DCMessageModel message;

    public String getCreatedAt() {
        return createdAt;
    }

    public DCNotificationModel.DCMessageModel getMessage() {
        return message;
    }

    public static class DCMessageModel {
        @SerializedName("body")
        private String body;
        @SerializedName("title")
        private String title;

        public String getBody() {
            return body;
        }

        public String getTitle() {
            return title;
        }
    }
}
