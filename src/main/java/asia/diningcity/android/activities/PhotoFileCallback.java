/*
 * Handles progress and errors for a single-file upload. Progress passes straight through as the
 * first file's progress. An error deletes the working copy, then either reports failure or, while
 * the upload is deferred, records position 1.
 */
package asia.diningcity.android.activities;

import android.os.Message;
import android.util.Log;

import asia.diningcity.android.rest.FileUploadBody;

import java.io.File;

class PhotoFileCallback implements FileUploadBody.ProgressListener {
    public final MainActivity activity;
    public final String sourcePath;
    public final String targetPath;

    public PhotoFileCallback(MainActivity activity, String sourcePath, String targetPath) {
        this.activity = activity;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
    }

    @Override
    public final void onError() {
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
        // With no handler, the working file is still cleaned up but nothing is reported.
        if (activity.handler == null) {
            return;
        }
        if (activity.isDeferred) {
            activity.pendingPosition = 1;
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
        // With a single file, that file's percentage is the overall percentage, and an arg2 of 0
        // shows as the first file.
        msg.arg1 = progress;
        msg.arg2 = 0;
        activity.handler.sendMessage(msg);
    }
}
