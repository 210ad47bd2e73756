/*
 * Pairs voucher statuses with integer ids from 1 to 5 and with localized labels.
 */
package asia.diningcity.android.global;

import android.content.Context;

import asia.diningcity.android.R;

public enum DCVoucherStatusType {
    available(1),
    expired(2),
    consumed(3),
    refunded(4),
    refunding(5);

    private int mValue;

    /**
     * Returns the localized label. available shares the default branch, while refunded and
     * refunding reuse the payment refund strings instead of voucher strings.
     */
    public String getString(Context context) {
        switch (this) {
            case available:
            default:
                return context.getString(R.string.vouchers_available);

            case expired:
                return context.getString(R.string.vouchers_expired);

            case consumed:
                return context.getString(R.string.vouchers_consumed);

            case refunded:
                return context.getString(R.string.payment_refund_successful);

            case refunding:
                return context.getString(R.string.payment_pending_refund);
        }
    }

    DCVoucherStatusType(int value) {
        this.mValue = value;
    }

    public int id() {
        return mValue;
    }

    /**
     * Looks up the status by id, so fromId(3) gives consumed. Ids outside 1 to 5 fall back to
     * available.
     */
    public static DCVoucherStatusType fromId(int id) {
        for(DCVoucherStatusType dcVoucherStatusType: DCVoucherStatusType.values())
            if (dcVoucherStatusType.id() == id)
                return dcVoucherStatusType;
        return DCVoucherStatusType.available;
    }
}
