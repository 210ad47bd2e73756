/*
 * Click listener for the photo browser. It asks the owning fragment for a picture-taking
 * permission set chosen by the Android API level, using request code 4, and reads the fragment
 * from the owner at click time.
 */
package asia.diningcity.android.adapters;

import android.os.Build;
import android.view.View;

import asia.diningcity.android.fragments.shared.DCPhotoBrowserFragment;
import asia.diningcity.android.utilities.DCPermissions;

class PhotoBrowserClickListener implements View.OnClickListener {

    public final PhotoBrowserAdapter owner;

    public PhotoBrowserClickListener(PhotoBrowserAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        DCPhotoBrowserFragment fragment = owner.fragment;
        // Picks the id set that matches the running Android version
        int sdkInt = Build.VERSION.SDK_INT;
        // Levels up to 29 use the base set, levels 30 to 32 use the ANDROID_R set, and levels 33
        // and above use the TIRAMISU set; for example, API 31 requests
        // PERMISSION_TAKE_PICTURE_ANDROID_R.
        if (sdkInt <= 29) {
            fragment.requestPermission(DCPermissions.PERMISSION_TAKE_PICTURE, 4);
        } else if (sdkInt > 29 && sdkInt <= 32) {
            fragment.requestPermission(DCPermissions.PERMISSION_TAKE_PICTURE_ANDROID_R, 4);
        } else if (sdkInt >= 33) {
            fragment.requestPermission(DCPermissions.PERMISSION_TAKE_PICTURE_ANDROID_TIRAMISU, 4);
        } else {
            fragment.onPermissionGranted(3);
        }
    }
}
