/*
 * Handles the server reply for one photo in a batch upload, first deleting the working copy. A
 * missing reply is treated as a failure, or records a resume point while the upload is deferred. A
 * present reply copies the server's photo id and image URL into the shared uploading-photos model.
 * The code then finishes the batch, records where to resume, or starts the next photo.
 */
package asia.diningcity.android.activities;

import android.os.Message;
import android.util.Log;

import app.enums.AppState;
import asia.diningcity.android.model.DCPhotoResponseModel;
import asia.diningcity.android.model.DCPictureModel;
import callbacks.ResultCallback;

import java.io.File;
import java.util.List;

class PhotoResponseCallback implements ResultCallback<DCPhotoResponseModel> {
    public final MainActivity activity;
    public final String sourcePath;
    public final String targetPath;
    public final Integer index;
    public final List<DCPictureModel> photos;

    public PhotoResponseCallback(MainActivity activity, Integer index, String sourcePath, String targetPath, List<DCPictureModel> photos) {
        this.activity = activity;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.index = index;
        this.photos = photos;
    }

    @Override
    public final void onSuccess(DCPhotoResponseModel model) {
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
        // A null reply counts as a failure even though onSuccess was called.
        if (model == null) {
            if (activity.handler == null) {
                return;
            }
            if (activity.isDeferred) {
                // The failed photo is skipped, so resuming starts with the next one.
                activity.pendingPosition = index + 1;
            } else {
                Message msg = activity.handler.obtainMessage();
                msg.what = 1002;
                activity.handler.sendMessage(msg);
            }
        } else {
            if (AppState.uploadingPhotos != null && AppState.uploadingPhotos.getPictures() != null) {
                // The shared picture list is read with this callback's index, so it must hold at
                // least index + 1 entries or get throws.
                DCPictureModel currentPicture = AppState.uploadingPhotos.getPictures().get(index);
                // The picture is updated only when the status is successful and a photo is
                // present. Otherwise it keeps its old id and URL, but the batch still moves on.
                if (currentPicture != null && model.isStatus() && model.getPhoto() != null) {
                    currentPicture.setId(model.getPhoto().getId());
                    currentPicture.setImageUrl(model.getPhoto().getImageUrl());
                }
            }
            if (activity.handler == null) {
                return;
            }
            // The last photo sends 1003 even while deferred, because this test comes before the
            // deferral check. For example, index 2 of 3 completes the batch.
            if (index + 1 == photos.size()) {
                Message msg = activity.handler.obtainMessage();
                msg.what = 1003;
                msg.arg1 = 100;
                activity.handler.sendMessage(msg);
            } else if (activity.isDeferred) {
                activity.pendingPosition = index + 1;
            } else {
                activity.uploadPictures(index + 1, photos);
            }
        }
    }

    @Override
    public final void onError(String message) {
        if (activity.handler == null) {
            return;
        }
        Message msg = activity.handler.obtainMessage();
        msg.what = 1002;
        activity.handler.sendMessage(msg);
    }
}
