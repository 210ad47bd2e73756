/*
 * Opens the restaurant's full picture gallery by replacing the restaurant fragment with a
 * DCGalleryFragment when the bound view is tapped.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.data.MediaRepository;
import asia.diningcity.android.fragments.shared.DCGalleryFragment;
import asia.diningcity.android.model.DCRestaurantPicturesResponse;

class OpenGalleryClickListener implements View.OnClickListener {

    public final DCRestaurantFragment fragment;

    public OpenGalleryClickListener(DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.restaurant != null) {
            DCRestaurantPicturesResponse his = this.fragment.picturesResponse;
            // The gallery opens only once a restaurant is loaded and picturesResponse has both a
            // pictures list and a total; before that, the tap is ignored.
            if (his != null && his.getPictures() != null && this.fragment.picturesResponse.getTotal() != null) {
                DCGalleryFragment pictureFragment = new DCGalleryFragment();
                // The gallery is keyed by restaurantId with type allGallery, not by the pictures
                // already fetched.
                pictureFragment.galleryId = this.fragment.restaurantId;
                pictureFragment.galleryType = MediaRepository.GalleryType.allGallery;
                this.fragment.replaceFragment(pictureFragment, null, Boolean.TRUE);
            }
        }
    }
}
