/*
 * Collects notification settings in public fields and turns them into a platform Notification
 * through build2. build2 wraps this builder in an EventLogBuilder and treats its value as a
 * Notification.Builder. The current style, if there is one, attaches to that builder first; then
 * the notification is built and the style's describe() name is written to its extras. setStyle
 * links the style back to this builder.
 */
package app.notifications;

import app.ui.EventLogBuilder;
import app.core.base.PropertyHolder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

public final class NotificationCompatBuilder {
    public final ArrayList actions;
    public Bundle extras;
    public final ArrayList extenderList;
    public final Notification notification;
    public int priority;
    public CharSequence contentText;
    public final ArrayList people;
    public String channelId;
    public final Context context;
    public final ArrayList wearableExtenders;
    public boolean localOnly;
    public int number;
    public int defaults;
    public final boolean showTimestamp;
    public CharSequence contentTitle;
    public boolean showWhen;
    public PendingIntent contentIntent;
    public IconCompat largeIcon;
    public PropertyHolder style;
    public int colorValue;

    public NotificationCompatBuilder(Context context, String str) {
        this.actions = new ArrayList();
        this.wearableExtenders = new ArrayList();
        this.extenderList = new ArrayList();
        this.showWhen = true;
        this.localOnly = false;
        this.number = 0;
        this.defaults = 0;
        this.notification = new Notification();
        this.context = context;
        this.channelId = str;
        // The timestamp is taken when the builder is constructed, not at build time.
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.colorValue = 0;
        this.people = new ArrayList();
        this.showTimestamp = true;
    }

    // Caps text at 5120 characters.
    public static CharSequence trimText(CharSequence charSequence) {
        // For example, a 6000-character text comes back as its first 5120 characters, while null
        // and shorter text are returned unchanged.
        return (charSequence == null || charSequence.length() <= 5120) ? charSequence : charSequence.subSequence(0, 5120);
    }

    public final Notification build2() {
        Bundle extras;
        // The style must be attached before build() runs below, because the platform builder reads
        // its style only at that point.
        EventLogBuilder eventLogBuilder = new EventLogBuilder(this);
        NotificationCompatBuilder notificationCompatBuilder = (NotificationCompatBuilder) eventLogBuilder.owner;
        PropertyHolder bigTextStyleCompat = notificationCompatBuilder.style;
        if (bigTextStyleCompat != null) {
            bigTextStyleCompat.onAttach(eventLogBuilder);
        }
        Notification build = ((Notification.Builder) eventLogBuilder.value).build();
        if (bigTextStyleCompat != null) {
            notificationCompatBuilder.style.getClass();
        }
        // Extras are written only when a style is set and the platform notification has an extras
        // bundle.
        if (!(bigTextStyleCompat == null || (extras = build.extras) == null)) {
            extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", bigTextStyleCompat.describe());
        }
        return build;
    }

    public final void setLargeIcon(Bitmap bitmap) {
        IconCompat iconCompat;
        if (bitmap == null) {
            iconCompat = null;
        } else {
            // A non-null bitmap is wrapped in a new IconCompat that holds it as mObj1; a null
            // bitmap clears the large icon.
            iconCompat = new IconCompat(1);
            iconCompat.mObj1 = bitmap;
        }
        this.largeIcon = iconCompat;
    }

    // Keeps the style's back-reference to this builder in sync.
    public final void setStyle(PropertyHolder bigTextStyleCompat) {
        // The recursive call finds the style already stored and returns, so this runs at most
        // twice. Passing null while a style is set throws NullPointerException when the
        // back-reference is read.
        if (this.style != bigTextStyleCompat) {
            this.style = bigTextStyleCompat;
            NotificationCompatBuilder notificationCompatBuilder = (NotificationCompatBuilder) bigTextStyleCompat.value;
            if (notificationCompatBuilder != this) {
                bigTextStyleCompat.value = this;
                setStyle(bigTextStyleCompat);
            }
        }
    }
}
