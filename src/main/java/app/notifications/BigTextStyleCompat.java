/*
 * Provides an expanded-text notification style that applies its text to the platform builder held
 * by an EventLogBuilder and reports a template name.
 */
package app.notifications;

import app.ui.EventLogBuilder;

import android.app.Notification;

import app.core.base.PropertyHolder;

public final class BigTextStyleCompat extends PropertyHolder {
    public CharSequence bigText;

    public BigTextStyleCompat(int i) {
        super(i);
    }

    @Override
    public final String describe() {
        // NotificationCompatBuilder.build2 stores this name in the built notification's extras.
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }

    @Override
    public final void onAttach(EventLogBuilder eventLogBuilder) {
        Notification.Builder builder = (Notification.Builder) eventLogBuilder.value;
        // The style object is not kept. Constructing it with the builder attaches it to that
        // builder, so bigText takes effect on build; the big content title is left null.
        new Notification.BigTextStyle(builder).setBigContentTitle(null).bigText(this.bigText);
    }
}
