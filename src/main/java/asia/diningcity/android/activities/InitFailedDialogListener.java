package asia.diningcity.android.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import callbacks.ActionCallback2;

/**
 * Buttons of the dialog MainActivity shows when its installed resources are broken. "Later" (the
 * right, confirming button) closes the app; "Restore now" (the left one) opens the app's store
 * page so it can be installed again, then closes the app.
 */
class InitFailedDialogListener implements ActionCallback2 {
    public final MainActivity activity;

    public InitFailedDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.finish();
    }

    @Override
    public final void onCancel() {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        activity.finish();
    }
}
