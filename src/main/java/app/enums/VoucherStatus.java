package app.enums;

import android.content.Context;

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

    /**
     * Ids start at 1, so 0 and other unknown ids map to available.
     */
    public static VoucherStatus fromId(int id) {
        for (VoucherStatus value : VoucherStatus.values()) {
            if (value.mValue == id) {
                return value;
            }
        }
        return available;
    }

    public String getString(Context context) {
        switch (this) {
            case refunding:
                return context.getString(2131952573);
            case refunded:
                return context.getString(2131952575);
            case consumed:
                return context.getString(2131953722);
            case expired:
                return context.getString(2131953730);
            case available:
                return context.getString(2131953717);
        }
        // Java requires this return after a switch on an enum; a new constant without a case lands
        // here.
        return context.getString(2131953717);
    }

    public int id() {
        return mValue;
    }
}
