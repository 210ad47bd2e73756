/*
 * Maps reservation status codes 0 to 7 to constants and localized labels, with all covering both
 * code 0 and unknown codes.
 */
package app.enums;

import android.content.Context;
import asia.diningcity.android.R;

public enum ReservationStatus {
    all(0),
    confirmed(1),
    cancelled(2),
    noShow(3),
    pending(4),
    partialNoShow(5),
    review(6),
    offPeak(7);

    private int mValue;

    ReservationStatus(int i) {
        mValue = i;
    }

    /**
     * Unknown ids such as 8 return all, so they read the same as code 0.
     */
    public static ReservationStatus fromId(int i) {
        for (ReservationStatus reservationStatus : values()) {
            if (reservationStatus.mValue == i) {
                return reservationStatus;
            }
        }
        return all;
    }

    /**
     * fromId(mValue) returns this same constant, since the ids are unique, and each of the eight
     * constants has its own case. offPeak uses the time_slots_title resource rather than a
     * reservation_status one.
     */
    public String id(Context context) {
        switch (fromId(this.mValue)) {
            case all:
                return context.getString(R.string.reservation_status);
            case confirmed:
                return context.getString(R.string.reservation_status_3);
            case cancelled:
                return context.getString(R.string.reservation_status_2);
            case noShow:
                return context.getString(R.string.reservation_status_4);
            case pending:
                return context.getString(R.string.reservation_status_7);
            case partialNoShow:
                return context.getString(R.string.reservation_status_5);
            case review:
                return context.getString(R.string.reservation_status_6);
            case offPeak:
                return context.getString(R.string.time_slots_title);
            default:
                return null;
        }
    }
}
