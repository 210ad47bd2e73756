/*
 * Uses Android string resource ids as each constant's value, so id() returns a resource id rather
 * than text, and toString(Context) resolves it to localized text.
 */
package asia.diningcity.android.global;

import android.content.Context;

import asia.diningcity.android.R;

public enum DCNotificationType {
    system(R.string.notification_system),
    promotion(R.string.notification_promotion);

    private int mValue;

    DCNotificationType(int value){
        mValue = value;
    }

    public String toString(Context context) {
        return context.getString(mValue);
    }

    public int id(){
        return mValue;
    }

    /**
     * Expects a resource id as returned by id(); any other int gives system.
     */
    public static DCNotificationType fromId(int value){
        for (DCNotificationType type : values()){
            if (type.mValue == value){
                return type;
            }
        }

        return DCNotificationType.system;
    }
}
