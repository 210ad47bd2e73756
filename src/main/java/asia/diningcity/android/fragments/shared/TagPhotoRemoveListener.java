/*
 * Removes the menu-review tag from the photo at the current position and shows that photo again.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.model.DCPictureModel;

class TagPhotoRemoveListener implements View.OnClickListener {
    public final DCTagPhotosFragment owner;

    public TagPhotoRemoveListener(DCTagPhotosFragment owner) {
        this.owner = owner;
    }

    @Override public final void onClick(View view) {
        // The bounds check ignores clicks when no valid photo is selected, such as a position of
        // -1.
        if (owner.position > -1 && owner.position < owner.pictures.size()) {
            DCPictureModel picture = (DCPictureModel) owner.pictures.get(owner.position);
            // The change is made on the shared picture object, so every holder of the list sees
            // it.
            picture.setMenuReview(null);
            owner.showPicture(picture);
        }
    }
}
