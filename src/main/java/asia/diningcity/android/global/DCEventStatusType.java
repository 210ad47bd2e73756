/*
 * Event status values; Gson maps annotated constants through their @SerializedName text and the
 * others by constant name.
 */
package asia.diningcity.android.global;

import com.google.gson.annotations.SerializedName;

public enum DCEventStatusType {
    @SerializedName("pre_booking")preBooking,
    ongoing,
    expired,
    @SerializedName("coming_soon") coming,
    unlock,
    @SerializedName("book_now") booking,
    @SerializedName("ended") ended
}
