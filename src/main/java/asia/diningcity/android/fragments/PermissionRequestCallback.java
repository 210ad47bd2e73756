/*
 * Carries the choice made in DCPermissionFragment to the system: allowing requests the stored
 * permissions under the stored request code, and denying passes that code to the fragment's
 * onPermissionDenied.
 */
package asia.diningcity.android.fragments;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import asia.diningcity.android.fragments.shared.DCPermissionFragment;

import java.util.ArrayList;

class PermissionRequestCallback implements DCPermissionFragment.PermissionListener {

    public final DCBaseFragment fragment;
    public final ArrayList permissions;
    public final int requestCode;

    public PermissionRequestCallback(DCBaseFragment fragment, ArrayList permissions, int requestCode) {
        this.fragment = fragment;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public final void onAllow() {
        // The raw list is copied into a String array, so each element must be a String or toArray
        // throws ArrayStoreException.
        String[] permissionsArray = new String[permissions.size()];
        permissions.toArray(permissionsArray);

        Activity activity = fragment.getActivity();

        // No system request is made once the fragment has lost its activity.
        if(activity == null)
            return;

        ActivityCompat.requestPermissions(
                fragment.getActivity(),
                permissionsArray,
                requestCode
        );
    }

    @Override
    public final void onDeny() {
        fragment.onPermissionDenied(requestCode);
    }
}
