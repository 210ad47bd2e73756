/*
 * Handles the user's answer to the continue-upload prompt. Cancelling marks the upload cancelled
 * and publishes it. Confirming ends deferral and resumes from the stored position.
 */
package asia.diningcity.android.activities;

import callbacks.ActionCallback2;

class PendingUploadCallback implements ActionCallback2 {
    public final UploadDialogListener owner;

    public PendingUploadCallback(UploadDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel() {
        owner.model.setCancelled(true);
        owner.activity.paymentViewModel.setValue(owner.model);
    }

    @Override
    public final void onConfirm() {
        owner.activity.isDeferred = false;
        // The upload resumes only when a position was stored (anything but -1) that lies inside
        // the picture list. The marker is then reset to -1 so it is used only once.
        if (owner.activity.pendingPosition > -1 && owner.model != null && owner.model.getPictures() != null && owner.model.getPictures().size() > owner.activity.pendingPosition) {
            owner.activity.uploadPictures(owner.activity.pendingPosition, owner.model.getPictures());
            owner.activity.pendingPosition = -1;
        }
    }
}
