/*
 * Runs on the activity's handler and maps batch-upload message codes to UI changes and model
 * updates. Code 1001 updates the photo number and progress, 1002 shows the failure dialog and
 * drops the progress dialog, 1003 shows success and publishes completion, and 1004 publishes
 * cancellation.
 */
package asia.diningcity.android.activities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.enums.AppState;
import asia.diningcity.android.R;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCUploadingMenuPhotosModel;

class PhotoUploadHandler implements Handler.Callback {
    public final MainActivity activity;
    public final DCUploadingMenuPhotosModel model;

    public PhotoUploadHandler(MainActivity activity, DCUploadingMenuPhotosModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final boolean handleMessage(Message inputMessage) {
        switch (inputMessage.what) {
        case 1001:
            if (activity.customView != null) {
                // The zero-based arg2 becomes a one-based photo number out of the model's picture
                // count; for example, 1 of 4 becomes "2 of 4".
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
                // The field is cleared so later 1001 and 1003 messages skip the closed dialog.
                activity.customView = null;
            }
            break;
        case 1003:
            if (activity.customView != null) {
                activity.customView.setMessage(activity.getString(R.string.message_upload_success));
                activity.customView.setProgress(100);
                Handler handler = new Handler(Looper.getMainLooper());
                // The success text stays on screen for 200 ms before a posted runnable clears the
                // views.
                handler.postDelayed(new ClearViewsRunnable(), 200);
            }
            // The model is marked completed and published whether or not a dialog was showing.
            model.setCompleted(true);
            activity.paymentViewModel.setValue(model);
            break;
        case 1004:
            model.setCancelled(true);
            activity.paymentViewModel.setValue(model);
            break;
        default:
            // Codes not listed here are left to the Handler by returning false.
            return false;
        }
        return true;
    }
}
