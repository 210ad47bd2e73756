/*
 * Turns upload messages for a menu photo batch into UI changes and model updates. Code 1001 shows
 * the current photo number and progress. Code 1002 clears the views, shows a failure dialog and
 * drops the progress dialog. Code 1003 shows success and publishes the model as completed, and
 * 1004 publishes the model as cancelled.
 */
package asia.diningcity.android.activities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.enums.AppState;
import asia.diningcity.android.R;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCUploadingMenuPhotosModel;

class PhotoUploadFallbackHandler implements Handler.Callback {
    public final MainActivity activity;
    public final DCUploadingMenuPhotosModel model;

    public PhotoUploadFallbackHandler(MainActivity activity, DCUploadingMenuPhotosModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final boolean handleMessage(Message inputMessage) {
        switch (inputMessage.what) {
            case 1001:
                if (activity.customView != null) {
                    // arg2 is zero-based, so index 0 of 3 shows as 1 of 3. The total comes from
                    // the model's picture list, which must not be null here.
                    activity.customView.setMessage(String.format(activity.getString(R.string.message_uploading), inputMessage.arg2 + 1, model.getPictures().size()));
                    activity.customView.setProgress(inputMessage.arg1);
                }
                break;
            case 1002:
                AppState.coordinatorLayout.removeAllViews();
                DCGeneralResponse generalResponse = new DCGeneralResponse();
                generalResponse.setMessage(activity.getString(R.string.common_menu_photo_upload_failed));
                activity.showResponseDialog(generalResponse);
                if (activity.customView != null) {
                    activity.customView.dismiss();
                    // Once the field is cleared, later progress messages no longer reach the
                    // dialog.
                    activity.customView = null;
                }
                break;
            case 1003:
                if (activity.customView != null) {
                    activity.customView.setMessage(activity.getString(R.string.message_upload_success));
                    activity.customView.setProgress(100);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new PhotoUploadClearViewsRunnable(), 200);
                }
                // Completion is published even when the dialog is already gone, so
                // paymentViewModel observers learn of it either way.
                model.setCompleted(true);
                activity.paymentViewModel.setValue(model);
                break;
            case 1004:
                model.setCancelled(true);
                activity.paymentViewModel.setValue(model);
                break;
            default:
                // Returning false lets the Handler's own handleMessage deal with any other code.
                return false;
        }
        return true;
    }
}
