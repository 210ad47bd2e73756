/*
 * Numbers eight reservation statuses 0 to 7 and turns each into localized label text. id(Context)
 * returns text from string resources rather than the int. fromId maps an int back to its constant.
 */
package asia.diningcity.android.global;

import android.content.Context;

import asia.diningcity.android.R;

public enum DCReservationStatusType {
    all(0),
    confirmed(1),
    cancelled(2),
    noShow(3),
    pending(4),
    partialNoShow(5),
    review(6),
    offPeak(7);

    private int mValue;

    DCReservationStatusType(int value){
        mValue = value;
    }

    /**
     * Looks itself up again through fromId(mValue), which finds this same constant because each
     * value is distinct; pending shows the unpaid label.
     */
    public String id(Context context){
        switch (fromId(mValue)){
            case all:
                return context.getString(R.string.reservations_all);
            case confirmed:
                return context.getString(R.string.reservations_status_confirmed);
            case cancelled:
                return context.getString(R.string.reservations_status_cancelled);
            case noShow:
                return context.getString(R.string.reservations_status_no_show);
            case partialNoShow:
                return context.getString(R.string.reservations_status_partial_no_show);
            case pending:
                return context.getString(R.string.reservations_unpaid);
            case review:
                return context.getString(R.string.reservations_status_review);
            case offPeak:
                return context.getString(R.string.reservations_status_offpeak);
        }

        // Reached only if a constant is added without a case above, since each current constant
        // has one.
        return null;
    }

    public static DCReservationStatusType fromId(int value){
        for (DCReservationStatusType type : values()){
            if (type.mValue == value)
                return type;
        }

        // Unknown ints, such as 8 or -1, resolve to all.
        return all;
    }
}
