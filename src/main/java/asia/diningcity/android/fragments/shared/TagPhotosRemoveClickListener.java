package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.model.DCPictureModel;

/**
 * Removes the currently viewed photo from the list.
 * If the list is empty after this, clicks the action button.
 * If there are other photos, move to the first one and refresh thumbnails
 */

class TagPhotosRemoveClickListener implements View.OnClickListener {
    public final DCTagPhotosFragment fragment;

    public TagPhotosRemoveClickListener(final DCTagPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Out-of-range positions, including the -1 used for no photos, are ignored.
        if(fragment.position > -1 && fragment.position < fragment.pictures.size()) {
            fragment.pictures.remove(fragment.position);

            if(fragment.pictures.isEmpty()) {
                // Removing the last photo triggers the action button instead of showing anything.
                fragment.actionButton.callOnClick();
                return;
            }

            // After a removal the view always returns to the first photo.
            fragment.position = 0;
            fragment.updateThumbnails();
            fragment.showPicture((DCPictureModel) fragment.pictures.get(fragment.position));
        }
    }
}
