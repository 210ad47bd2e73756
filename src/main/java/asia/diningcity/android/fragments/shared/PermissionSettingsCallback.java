/*
 * Dialog callback for the city picker. Confirming opens the system app-details settings page for
 * this app's package; cancelling does nothing. Any exception while building or starting the
 * intent, including a missing Context, is printed and ignored.
 */
package asia.diningcity.android.fragments.shared;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import callbacks.ActionCallback2;

class PermissionSettingsCallback implements ActionCallback2 {

    private final DCCityPickerFragment fragment;

    public PermissionSettingsCallback(DCCityPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        Fragment f = fragment;
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The data URI names this app's package, so settings opens this app's own details
            // page.
            intent.setData(Uri.fromParts("package", f.getContext().getPackageName(), null));
            f.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
