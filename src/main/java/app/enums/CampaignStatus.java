package app.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Only preBooking, coming, booking and ended carry the annotation; ongoing, expired and unlock
 * have none.
 */
public enum CampaignStatus {
    @SerializedName("pre_booking")
    preBooking,             //  before restaurant campaign start, has set pre-booking slot
    ongoing,                //  in campaign
    expired,                //  after campaign
    @SerializedName("coming_soon")
    coming,                 //  before campaign start, has not set pre-booking slot
    unlock,                 //  unlock hidden menu time slot during campaign
    @SerializedName("book_now")
    booking,                //  in campaign but book it time slot is still open
    @SerializedName("ended")
    ended                   //  after booking campaign is over
}
