/*
 * Voucher states with integer codes 1 to 5. `fromId` resolves a code to its state. `getString`
 * picks a localised label from string resources through a `Context`, and `id` returns the code.
 */
package app.enums;

import android.content.Context;
import asia.diningcity.android.R;

public enum VoucherStatus {
    available(1),
    expired(2),
    consumed(3),
    refunded(4),
    refunding(5);

    private int mValue;

    VoucherStatus(int mValue) {
        this.mValue = mValue;
    }

    public static VoucherStatus fromId(int id) {
        for (VoucherStatus value : VoucherStatus.values()) {
            if (value.mValue == id) {
                return value;
            }
        }
        // Unknown codes, such as 0 or 6, are shown as `available`.
        return available;
    }

    /**
     * Each of the five states has its own case, each returning a different string resource.
     */
    public String getString(Context context) {
        switch (this) {
            case refunding:
                return context.getString(R.string.voucher_status);
            case refunded:
                return context.getString(R.string.voucher_status_2);
            case consumed:
                return context.getString(R.string.voucher_status_4);
            case expired:
                return context.getString(R.string.voucher_status_5);
            case available:
                return context.getString(R.string.voucher_status_3);
        }
        // Java needs a return after a switch with no default; this line repeats the `available`
        // label.
        return context.getString(R.string.voucher_status_3);
    }

    public int id() {
        return mValue;
    }
}
