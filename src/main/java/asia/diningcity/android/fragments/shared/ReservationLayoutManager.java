package asia.diningcity.android.fragments.shared;

import android.content.Context;

/**
 * Only the context is passed to the parent, and h() always returns -1.
 */
class ReservationLayoutManager extends K1.C_2 {
    public ReservationLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final int h() {
        return -1;
    }
}
