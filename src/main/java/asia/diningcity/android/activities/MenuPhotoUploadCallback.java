/*
 * Chains menu photo uploads one at a time. Each successful response starts the next photo, the
 * last photo sends success code 1003, and an error sends 1002. While the upload is deferred, it
 * stores the next index instead of continuing.
 */
package asia.diningcity.android.activities;

import android.os.Message;
import android.util.Log;

import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCPictureModel;
import callbacks.ResultCallback;

import java.util.List;

class MenuPhotoUploadCallback implements ResultCallback<DCGeneralResponse> {
    public final MainActivity activity;
    public final Integer index;
    public final List<DCPictureModel> photos;
    public final Integer reviewId;
    public final Integer restaurantId;

    public MenuPhotoUploadCallback(MainActivity activity, Integer index, List<DCPictureModel> photos, Integer reviewId, Integer restaurantId) {
        this.activity = activity;
        this.index = index;
        this.photos = photos;
        this.reviewId = reviewId;
        this.restaurantId = restaurantId;
    }

    @Override
    public final void onSuccess(DCGeneralResponse model) {
        if (model != null) {
            // The response is only logged; it does not change the flow.
            Log.d("MainActivity", model.toString());
        }
        if (activity.handler == null) {
            return;
        }
        // Deferral is checked first, so a deferred final upload stores photos.size() instead of
        // sending 1003.
        if (activity.isDeferred) {
            activity.pendingPosition = index + 1;
        } else if (index + 1 == photos.size()) {
            Message msg = activity.handler.obtainMessage();
            msg.what = 1003;
            msg.arg1 = 100;
            activity.handler.sendMessage(msg);
        } else {
            // reviewId and restaurantId are passed on unchanged to the next photo's upload.
            activity.uploadPicture(reviewId, restaurantId, index + 1, photos);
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
