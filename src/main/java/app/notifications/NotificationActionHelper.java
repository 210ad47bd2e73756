/*
 * Static helper that turns off the authentication-required flag on a platform notification action
 * builder.
 */
package app.notifications;

import android.app.Notification;

public abstract class NotificationActionHelper {
    public static void disableAuthenticationRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }
}
