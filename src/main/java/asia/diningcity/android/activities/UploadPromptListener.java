/*
 * Opens an alert when a message dialog is dismissed, giving the choice to defer or cancel a
 * menu-photo upload. It marks the activity's upload as deferred first, and UploadConfirmListener
 * handles both buttons using this listener's activity and upload model.
 */
package asia.diningcity.android.activities;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.MessageDialog;
import asia.diningcity.android.model.DCUploadingMenuPhotosModel;

class UploadPromptListener implements MessageDialog.DismissCallback {
    public final MainActivity activity;
    public final DCUploadingMenuPhotosModel uploadModel;

    public UploadPromptListener(MainActivity activity, DCUploadingMenuPhotosModel uploadModel) {
        this.activity = activity;
        this.uploadModel = uploadModel;
    }

    @Override
    public final void onDismiss() {
        this.activity.findRootActivity();
        // The deferred flag is raised before the alert appears and stays true until the confirm
        // button clears it.
        this.activity.isDeferred = true;
        // The alert uses the paywall success title, the defer action text and a cancel label, and
        // is attached to the root activity.
        BaseActivity.showAlertDialog(this.activity.findRootActivity(), this.activity.getString(R.string.dc_paywall_success_title), this.activity.getString(R.string.dc_upload_defer_action), this.activity.getString(R.string.cancel), new UploadConfirmListener(this));
    }
}
