/*
 * Drives the progress dialog and handler for two kinds of observed state: photo uploads for a menu
 * or a review, and creation of an appeal. For each kind, a cancelled model clears the dialog, the
 * handler and the deferred state. A model that is not completed shows a MessageDialog on the
 * shared coordinator layout, installs a main-looper Handler with a callback for its type and
 * starts the work. A completed model closes the dialog. These steps share the activity's
 * customView, handler, handlerCallback, isDeferred and pendingPosition fields with the handler
 * callbacks.
 */
package asia.diningcity.android.activities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.Observer;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.MessageDialog;
import asia.diningcity.android.model.DCCreateAppealModel;
import asia.diningcity.android.model.DCUploadingMenuPhotosModel;
import asia.diningcity.android.utilities.ImageUtils;

import state.AppGlobals;

class UploadStatusObserver implements Observer {
    public final MainActivity activity;

    public UploadStatusObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        if (o instanceof DCUploadingMenuPhotosModel) {
            DCUploadingMenuPhotosModel model = (DCUploadingMenuPhotosModel)o;
            // Cancelling a photo upload also clears the global draft review and the uploading
            // photos; the appeal branch below leaves those alone.
            if (model.getCancelled()) {
                if (activity.customView != null) {
                    activity.customView.dismiss();
                    activity.customView = null;
                }
                AppGlobals.draftReview = null;
                AppGlobals.uploadingPhotos = null;
                // Only the references are cleared here. A new handler and callback are created
                // when the next upload starts.
                if (activity.handler != null) {
                    activity.handler = null;
                    activity.handlerCallback = null;
                }
                // With isDeferred false, the next appeal is sent at once instead of only setting
                // pendingPosition.
                activity.isDeferred = false;
                activity.pendingPosition = -1;
            } else if (!model.getCompleted()) {
                switch (model.getType()) {
                    case menu: {
                        // A menu upload needs at least one picture and a coordinator layout; if
                        // either is missing, nothing is shown or uploaded.
                        if (model.getPictures() != null && model.getPictures().size() != 0
                                && AppGlobals.coordinatorLayout != null) {
                            activity.getContext();
                            activity.customView = new MessageDialog(activity, AppGlobals.coordinatorLayout,
                                    null, "", -2, activity.getString(R.string.primary_button_text),
                                    new UploadPromptListener(activity, model));
                            activity.customView.show();
                            // The callback and handler are installed before uploadPicture is
                            // called, so they exist when the upload starts.
                            activity.handlerCallback = new PhotoUploadHandler(activity, model);
                            activity.handler = new Handler(Looper.getMainLooper(), activity.handlerCallback);
                            // Menu uploads carry the restaurant id and menu id; review uploads
                            // below take only the pictures.
                            activity.uploadPicture(model.getRestaurantId(), model.getMenuId(), 0,
                                    model.getPictures());
                        }
                        break;
                    }
                    case review: {
                        // A review with pictures shows the dialog and uploads first, and one
                        // without pictures is submitted at once with null.
                        if (model.getPictures() != null && model.getPictures().size() != 0) {
                            // If the coordinator layout is missing, the break below is still
                            // reached, so a review with pictures is neither uploaded nor
                            // submitted.
                            if (AppGlobals.coordinatorLayout != null) {
                                activity.getContext();
                                activity.customView = new MessageDialog(activity.getContext(),
                                        AppGlobals.coordinatorLayout, null, "", -2,
                                        activity.getString(R.string.primary_button_text),
                                        new UploadDialogListener(activity, model));
                                activity.customView.show();
                                activity.handlerCallback = new PhotoUploadFallbackHandler(activity, model);
                                activity.handler = new Handler(Looper.getMainLooper(), activity.handlerCallback);
                                activity.uploadPictures(0, model.getPictures());
                            }
                            break;
                        }
                        activity.submitReview(null);
                        break;
                    }
                    default:
                        break;
                }
            } else if (model.getType().equals(DCUploadingMenuPhotosModel.DCUploadingMenuPhotosType.review)) {
                if (activity.customView != null) {
                    activity.customView.dismiss();
                    activity.customView = null;
                }
                activity.submitReview(model.getPictures());
            } else if (model.getType().equals(DCUploadingMenuPhotosModel.DCUploadingMenuPhotosType.menu)) {
                if (activity.customView != null) {
                    activity.customView.dismiss();
                    activity.customView = null;
                }
            }
        } else if (o instanceof DCCreateAppealModel) {
            DCCreateAppealModel model = (DCCreateAppealModel)o;
            // Appeal cancellation resets the same activity fields as photo cancellation but keeps
            // the global draft and photos.
            if (model.getCancelled()) {
                if (activity.customView != null) {
                    activity.customView.dismiss();
                    activity.customView = null;
                }
                if (activity.handler != null) {
                    activity.handler = null;
                    activity.handlerCallback = null;
                }
                activity.isDeferred = false;
                activity.pendingPosition = -1;
            } else if (!model.getCompleted()) {
                if (AppGlobals.coordinatorLayout != null) {
                    activity.getContext();
                    // The appeal dialog has neither button text nor a listener.
                    activity.customView = new MessageDialog(activity, AppGlobals.coordinatorLayout,
                            null, "", -2, null, null);
                    activity.customView.show();
                    activity.handlerCallback = new AppealMessageHandler(activity, model);
                    activity.handler = new Handler(Looper.getMainLooper(), activity.handlerCallback);
                    // While deferred, the appeal is not sent: pendingPosition is set to 1, and the
                    // dialog and handler stay in place.
                    if (activity.isDeferred) {
                        activity.pendingPosition = 1;
                    } else {
                        String path = model.getPicture().getPath();
                        if (model.getPicture().getImageUrl() != null) {
                            // Picture is already uploaded: report completed progress right away
                            activity.handler.obtainMessage();
                            Message message = activity.handler.obtainMessage();
                            message.what = 1003;
                            message.arg1 = 100;
                            // sendMessage queues the message, so AppealMessageHandler
                            // handles it on the main thread after onChanged returns.
                            activity.handler.sendMessage(message);
                        } else {
                            // Only the resized copy is sent. Both the original path and the
                            // compressed path go to the file and response callbacks.
                            String compressedPath = ImageUtils.resizeImage(activity, path);
                            activity.repository.createAppeal(model.getBookingId(), compressedPath,
                                    model.getDescription(),
                                    new PhotoFileCallback(activity, path, compressedPath),
                                    new AppealResponseCallback(activity, path, compressedPath, model));
                        }
                    }
                }
            } else {
                // A completed appeal only closes the dialog and, unlike cancellation, keeps the
                // handler fields.
                if (activity.customView != null) {
                    activity.customView.dismiss();
                    activity.customView = null;
                }
            }
        }
    }
}
