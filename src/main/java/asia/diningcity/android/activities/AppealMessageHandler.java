/*
 * Runs on the activity's handler and turns upload messages for a single appeal file into UI
 * changes. Code 1001 updates the progress dialog, 1002 reports failure, 1003 shows success and
 * 1004 marks the appeal cancelled. AppealResponseCallback posts 1002 and 1003 through
 * activity.handler.
 */
package asia.diningcity.android.activities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.enums.AppState;
import asia.diningcity.android.R;
import asia.diningcity.android.model.DCCreateAppealModel;
import asia.diningcity.android.model.DCGeneralResponse;

class AppealMessageHandler implements Handler.Callback {
    public final MainActivity activity;
    public final DCCreateAppealModel appeal;

    public AppealMessageHandler(MainActivity activity, DCCreateAppealModel appeal) {
        this.activity = activity;
        this.appeal = appeal;
    }

    @Override
    public final boolean handleMessage(Message inputMessage) {
        switch (inputMessage.what) {
            case 1001:
                if (activity.customView != null) {
                    // The total is fixed at 1 because an appeal carries one file, so an arg2 of 0
                    // shows as 1 of 1.
                    activity.customView.setMessage(String.format(activity.getString(R.string.message_uploading), inputMessage.arg2 + 1, 1));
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
                    // Once the field is cleared, later progress and success messages skip the
                    // dialog.
                    activity.customView = null;
                }
                break;
            // This case only updates the dialog; AppealResponseCallback publishes completion of
            // the appeal itself.
            case 1003:
                if (activity.customView != null) {
                    activity.customView.setMessage(activity.getString(R.string.message_upload_success));
                    activity.customView.setProgress(100);
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The success text stays on screen for 200 ms before the coordinator layout is
                    // emptied.
                    handler.postDelayed(new ClearViewsDelayedRunnable(), 200);
                }
                break;
            case 1004:
                appeal.setCancelled(true);
                activity.paymentViewModel.setValue(appeal);
                break;
            default:
                // An unknown code returns false so the Handler's own handleMessage still receives
                // it.
                return false;
        }
        return true;
    }
}
