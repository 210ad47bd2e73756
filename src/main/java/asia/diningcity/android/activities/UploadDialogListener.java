/*
 * When the upload progress dialog is dismissed, marks the upload as deferred so the upload
 * callbacks store a resume index instead of continuing or reporting. It then asks the user whether
 * to continue the upload.
 */
package asia.diningcity.android.activities;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.MessageDialog;
import asia.diningcity.android.model.DCUploadingMenuPhotosModel;

class UploadDialogListener implements MessageDialog.DismissCallback {
    public final MainActivity activity;
    public final DCUploadingMenuPhotosModel model;

    public UploadDialogListener(MainActivity activity, DCUploadingMenuPhotosModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onDismiss() {
        activity.findRootActivity();
        activity.isDeferred = true;
        // PendingUploadCallback receives this listener so it can reach the same activity and model
        // when the user answers.
        BaseActivity.showAlertDialog(activity.findRootActivity()
        , activity.getString(R.string.caption_continue_upload)
        , activity.getString(R.string.common_ok)
        , activity.getString(R.string.common_cancel)
        , new PendingUploadCallback(this));
    }
}
