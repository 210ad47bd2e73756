/*
 * Confirms deletion of the photo currently shown in a DCFullPhotosFragment, reached through the
 * ShowDialogClickListener that owns this listener, and sends the delete request with a
 * DeletePhotoCallback. The button index is not checked, so any button using this listener triggers
 * the deletion.
 */
package asia.diningcity.android.fragments.deals;

import android.content.DialogInterface;

import asia.diningcity.android.model.DCBasePhotoModel;
import asia.diningcity.android.model.DCPhotoModel;

class FullPhotoDeleteListener implements DialogInterface.OnClickListener {
    public final ShowDialogClickListener owner;

    public FullPhotoDeleteListener(ShowDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DCFullPhotosFragment fragment = this.owner.fragment;
        // Only DCPhotoModel items at an index below the list size are deleted. With 3 photos and
        // currentIndex 3, or with another photo type at that index, nothing happens.
        if (fragment.photos.size() > fragment.currentIndex && fragment.photos.get(fragment.currentIndex) instanceof DCPhotoModel) {
            DCBasePhotoModel photoModel = (DCPhotoModel) fragment.photos.get(fragment.currentIndex);
            fragment.restaurantService.deletePhoto(photoModel.getId(), new DeletePhotoCallback(fragment));
        }

    }
}
