/*
 * Progress listener for one photo in a batch upload that has no working copy. Progress becomes a
 * percentage for the whole batch. Any error reports failure with code 1002, even while the upload
 * is deferred.
 */
package asia.diningcity.android.activities;

import android.os.Message;

import asia.diningcity.android.model.DCPictureModel;
import asia.diningcity.android.rest.FileUploadBody;

import java.util.List;

class PhotoUploadCallback implements FileUploadBody.ProgressListener {
    public final MainActivity activity;
    public final Integer index;
    public final List<DCPictureModel> photos;

    public PhotoUploadCallback(MainActivity activity, Integer index, List<DCPictureModel> photos) {
        this.activity = activity;
        this.index = index;
        this.photos = photos;
    }

    @Override
    public final void onError() {
        // With no handler, both progress and error events are dropped.
        if (activity.handler == null) {
            return;
        }
        Message msg = activity.handler.obtainMessage();
        msg.what = 1002;
        activity.handler.sendMessage(msg);
    }

    @Override
    public final void onProgress(int progress) {
        if (activity.handler == null) {
            return;
        }
        Message msg = activity.handler.obtainMessage();
        msg.what = 1001;
        // Adds this photo's percent to the photos already done. Index 1 of 4 at 50% gives
        // (100+50)/4 = 37. Integer division rounds down.
        msg.arg1 = (index * 100 + progress) / photos.size();
        // arg2 carries the zero-based index, and the handler adds 1 to show the photo's number.
        msg.arg2 = index;
        activity.handler.sendMessage(msg);
    }
}
