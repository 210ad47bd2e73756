/*
 * Picks a file path for a new photo, stores it on the photo browser fragment as its pending path,
 * and starts the system camera through the fragment's launcher so the picture is written to that
 * file.
 */
package asia.diningcity.android.fragments.shared;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import asia.diningcity.android.utilities.ImageUtils;

import java.io.File;

// Launches the camera
class CameraIntentLauncher implements Runnable {
    public final DCPhotoBrowserFragment fragment;
    public CameraIntentLauncher(DCPhotoBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Context context = fragment.getContext();

        // Choose where the captured image will be saved
        if ("mounted".equals(Environment.getExternalStorageState())) {
            fragment.pendingPath = ImageUtils.createImagePath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        } else {
            fragment.pendingPath = ImageUtils.createImagePath(context.getCacheDir());
        }

        // Launch the camera intent which will save to the path
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri fileUri = ImageUtils.getFileUri(fragment.getActivity(), new File(fragment.pendingPath));
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // The read and write grant flags let the camera app open the content Uri given as the
        // output target.
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.cameraLauncher.launch(cameraIntent, null);
    }
}
