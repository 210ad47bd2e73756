/*
 * Finishes an appeal upload. On success it removes any separate working file and attaches the
 * server's appeal to the request model. It then either reports success or, while the upload is
 * deferred, records where to resume. A failure is passed to the handler as code 1002.
 */
package asia.diningcity.android.activities;

import android.os.Message;
import android.util.Log;

import asia.diningcity.android.model.DCAppealModel;
import asia.diningcity.android.model.DCCreateAppealModel;
import callbacks.ResultCallback;

import java.io.File;

class AppealResponseCallback implements ResultCallback<DCAppealModel> {
    public final MainActivity activity;
    public final String sourcePath;
    public final String targetPath;
    public final DCCreateAppealModel appeal;

    public AppealResponseCallback(MainActivity activity, String sourcePath, String targetPath, DCCreateAppealModel appeal) {
        this.activity = activity;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.appeal = appeal;
    }

    @Override
    public final void onSuccess(DCAppealModel model) {
        // The working file is deleted only when its path differs from the source, so the user's
        // original file is never removed.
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
        if (model != null) {
            appeal.setAppeal(model);
        }
        // With no handler, the appeal model is updated but nothing is reported or published.
        if (activity.handler != null) {
            if (activity.isDeferred) {
                // While the upload is deferred, completion is neither signalled nor published. The
                // stored position is read when the user confirms that the upload should continue.
                activity.pendingPosition = 1;
            } else {
                Message msg = activity.handler.obtainMessage();
                msg.what = 1003;
                msg.arg1 = 100;
                activity.handler.sendMessage(msg);
                appeal.setCompleted(true);
                activity.paymentViewModel.setValue(appeal);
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
