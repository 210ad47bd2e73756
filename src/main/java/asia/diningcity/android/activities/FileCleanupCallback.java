/*
 * Tracks progress for one file in a multi-file upload and handles its failure. Progress becomes an
 * overall percentage for the whole batch. An error deletes the working copy, then either reports
 * failure or, while the upload is deferred, records the next index to resume from.
 */
package asia.diningcity.android.activities;

import android.os.Message;
import android.util.Log;

import asia.diningcity.android.model.DCPictureModel;
import asia.diningcity.android.rest.FileUploadBody;

import java.io.File;
import java.util.List;

class FileCleanupCallback implements FileUploadBody.ProgressListener {
    public final MainActivity activity;
    public final Integer index;
    public final String sourcePath;
    public final String targetPath;
    public final List<DCPictureModel> photos;

    public FileCleanupCallback(MainActivity activity, Integer index, String sourcePath, String targetPath, List<DCPictureModel> photos) {
        this.activity = activity;
        this.photos = photos;
        this.index = index;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
    }

    @Override
    public final void onError() {
        // Only a copy whose path differs from the source is deleted.
        if (!sourcePath.equals(targetPath)) {
            File file = new File(targetPath);
            if (file.exists()) {
                if (file.delete()) {
                    Log.d("MainActivity", targetPath + " has been deleted");
                } else {
                    Log.d("MainActivity", targetPath + " has failed to delete.");
                }
            }
        }
        if (activity.handler == null) {
            return;
        }
        if (activity.isDeferred) {
            // The failed file is skipped, so resuming starts with the file after it.
            activity.pendingPosition = index + 1;
        } else {
            Message msg = activity.handler.obtainMessage();
            msg.what = 1002;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public final void onProgress(int progress) {
        if (activity.handler == null) {
            return;
        }
        Message msg = activity.handler.obtainMessage();
        msg.what = 1001;
        // Each file gets an equal share of 100. For index 1 of 4 at 50%, this gives 50/4 +
        // 1*(100/4) = 12 + 25 = 37.
        msg.arg1 = (progress / photos.size() + (index * (100 / photos.size())));
        msg.arg2 = index;
        activity.handler.sendMessage(msg);
    }
}
