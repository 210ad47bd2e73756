/*
 * Handles the two buttons of the deferred-upload alert that UploadPromptListener opens. Cancel
 * marks the upload as cancelled and posts it to the activity's paymentViewModel. Confirm clears
 * the deferred flag and resumes the upload at the activity's pending position.
 */
package asia.diningcity.android.activities;

import callbacks.ActionCallback2;

class UploadConfirmListener implements ActionCallback2 {
    public final UploadPromptListener parent;

    public UploadConfirmListener(UploadPromptListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onCancel() {
        this.parent.uploadModel.setCancelled(true);
        // The same model instance is posted back with its cancelled flag set, so observers of
        // paymentViewModel can tell the upload was abandoned.
        this.parent.activity.paymentViewModel.setValue(this.parent.uploadModel);
    }

    @Override
    public final void onConfirm() {
        this.parent.activity.isDeferred = false;
        // The upload resumes only for a valid index: pendingPosition must be at least 0 and below
        // the number of pictures. With 3 pictures, position 2 uploads and position 3 does nothing.
        if (this.parent.activity.pendingPosition > -1 && this.parent.uploadModel != null && this.parent.uploadModel.getPictures() != null && this.parent.uploadModel.getPictures().size() > this.parent.activity.pendingPosition) {
            this.parent.activity.uploadPicture(this.parent.uploadModel.getRestaurantId(), this.parent.uploadModel.getMenuId(), this.parent.activity.pendingPosition, this.parent.uploadModel.getPictures());
            // Reset to -1 after starting, so a repeated confirm cannot restart the same upload.
            this.parent.activity.pendingPosition = -1;
        }
    }
}
