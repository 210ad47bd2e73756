/*
 * Prepares the photo browser for choosing images. It makes a tap on the preview image close the
 * screen, then picks the access path by Android version: storage permission up to Android 10,
 * read-storage permission through 12L, and the system photo picker from 13 on. Both permission
 * requests use the same request code.
 */
package asia.diningcity.android.fragments.shared;

import android.os.Build;

import asia.diningcity.android.utilities.DCPermissions;

class PhotoBrowserPermissionRunnable implements Runnable
{
    public final DCPhotoBrowserFragment photoBrowserFragment;

    public PhotoBrowserPermissionRunnable(final DCPhotoBrowserFragment fragment)
    {
        photoBrowserFragment = fragment;
    }

    @Override
    public final void run()
    {
        final DCPhotoBrowserFragment fragment = photoBrowserFragment;

        // Set before any permission request, so the preview closes the screen even if access is
        // refused.
        fragment.previewImage.setOnClickListener(new PhotoBrowserCloseClickListener(this));

        final int version = Build.VERSION.SDK_INT;

        if (version <= Build.VERSION_CODES.Q) {

            fragment.requestPermission(DCPermissions.PERMISSION_STORAGE, 3);

        } else if (version > Build.VERSION_CODES.Q && version <= Build.VERSION_CODES.S_V2) {

            fragment.requestPermission(DCPermissions.PERMISSION_READ_STORAGE, 3);

        } else if (version >= Build.VERSION_CODES.TIRAMISU) {

            final androidx.activity.result.ActivityResultLauncher photoImportLauncher = fragment.pickerLauncher;

            // With no launcher registered, nothing is launched and nothing else is tried.
            if (photoImportLauncher != null) {
                final androidx.activity.result.PickVisualMediaRequest.Builder request = new androidx.activity.result.PickVisualMediaRequest.Builder();
                // The media type is set twice; the last value wins
                request.setMediaType(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE);
                request.setMediaType(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                // The picker's result goes to the callback registered with the launcher, not back
                // to this runnable.
                photoImportLauncher.launch(request.build(), null);
            }

        } else {

            fragment.onPermissionGranted(3);
        }
    }
}
