/*
 * Holds one booking note, a title with its content, as Gson reads it from JSON; both are null when
 * absent.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCBookingNoteModel {
    @SerializedName("content")
    private String content;
    @SerializedName("title")
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
