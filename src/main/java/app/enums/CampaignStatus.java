package app.enums;

/**
 * Only preBooking, coming, booking and ended carry the annotation; ongoing, expired and unlock
 * have none.
 */
public enum CampaignStatus {
    @S4.b("pre_booking")
    preBooking,             //  before restaurant campaign start, has set pre-booking slot
    ongoing,                //  in campaign
    expired,                //  after campaign
    @S4.b("coming_soon")
    coming,                 //  before campaign start, has not set pre-booking slot
    unlock,                 //  unlock hidden menu time slot during campaign
    @S4.b("book_now")
    booking,                //  in campaign but book it time slot is still open
    @S4.b("ended")
    ended                   //  after booking campaign is over
}
