/*
 * Each category stores an Android string resource id as its value rather than a small code.
 */
package app.enums;

import android.content.Context;
import asia.diningcity.android.R;

public enum NotificationCategory {
    system(R.string.system),
    promotion(R.string.promotion);

    private int mValue;

    NotificationCategory(int i) {
        mValue = i;
    }

    /**
     * Expects a resource id such as R.string.promotion, not an ordinal; anything else returns
     * system.
     */
    public static NotificationCategory fromId(int i) {
        for (NotificationCategory notificationCategory : values()) {
            if (notificationCategory.mValue == i) {
                return notificationCategory;
            }
        }
        return system;
    }

    public int id() {
        return mValue;
    }

    /**
     * Resolves the stored resource to text in the given context's locale.
     */
    public String toString(Context context) {
        return context.getString(mValue);
    }
}
