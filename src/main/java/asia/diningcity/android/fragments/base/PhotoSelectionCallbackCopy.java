/*
 * Receives the changed photo list from the photo tagging screen, replaces the fragment's photos
 * with it and redraws the photo list.
 */
package asia.diningcity.android.fragments.base;

import asia.diningcity.android.fragments.shared.DCTagPhotosFragment;

import java.util.ArrayList;

class PhotoSelectionCallbackCopy implements DCTagPhotosFragment.PicturesListener {

    public final DCCreateReviewFragment fragment;

    public PhotoSelectionCallbackCopy(DCCreateReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPicturesChanged(ArrayList photosList) {
        fragment.photos = photosList;
        fragment.setupPhotoList();
    }
}
