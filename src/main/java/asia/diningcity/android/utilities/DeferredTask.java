/*
 * Runnable that does one of two deferred UI steps on a target held as a KeyEvent.Callback, chosen
 * by kind. Kind 0 treats the target as a FragmentActivity and asks for the notification permission
 * at most once per process. Any other kind treats the target as a RelativeLayout and clears its
 * card_properties tag.
 */
package asia.diningcity.android.utilities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import asia.diningcity.android.R;
import androidx.core.content.ContextCompat;

import java.time.format.DateTimeFormatter;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final KeyEvent.Callback target;

    public DeferredTask(KeyEvent.Callback activityOrView, int kind) {
        this.kind = kind;
        this.target = activityOrView;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // PushHelper.permissionRequested is shared across the process, so after one
                // request later runs do nothing, even if the user denied it.
                if (!PushHelper.permissionRequested) {
                    FragmentActivity activity = (FragmentActivity) target;
                    final int res = ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS);
                    if (res != PackageManager.PERMISSION_GRANTED) {
                        // The flag is set before the request so that a second queued run skips it.
                        // The activity's permission result callback receives 6 as the request
                        // code.
                        PushHelper.permissionRequested = true;
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.POST_NOTIFICATIONS},
                                6);
                    }
                }
                break;
            }
            default: {
                DateTimeFormatter formatter = AppUtils2.dateTimeFormatter;
                // The cast throws ClassCastException if a target that is not a RelativeLayout is
                // paired with any kind other than 0.
                RelativeLayout card = (RelativeLayout) target;
                card.setTag(R.id.card_properties, null);
                break;
            }
        }
    }
}
