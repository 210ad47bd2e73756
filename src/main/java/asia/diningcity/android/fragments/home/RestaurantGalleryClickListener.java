/*
 * Opens the full gallery for the restaurant shown in DCRestaurantFragment. The click does nothing
 * until both the restaurant and a pictures response with non-null pictures and total are loaded.
 * It then builds a DCGalleryFragment keyed by restaurantId with the allGallery type and swaps it
 * in without a tag.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.data.MediaRepository;
import asia.diningcity.android.fragments.shared.DCGalleryFragment;
import asia.diningcity.android.model.DCRestaurantPicturesResponse;

final class RestaurantGalleryClickListener implements View.OnClickListener {
	public final DCRestaurantFragment fragment;

	@Override
	public final void onClick(final View view) {
		if (fragment.restaurant != null) {
			final DCRestaurantPicturesResponse picturesResponse = fragment.picturesResponse;
			if (picturesResponse != null && picturesResponse.getPictures() != null && fragment.picturesResponse.getTotal() != null) {
				final Integer restaurantId = fragment.restaurantId;
				final MediaRepository.GalleryType allGallery = MediaRepository.GalleryType.allGallery;
				final DCGalleryFragment dcGalleryFragment = new DCGalleryFragment();
				// The gallery id and type are set directly on the new fragment before it is shown.
				dcGalleryFragment.galleryId = restaurantId;
				dcGalleryFragment.galleryType = allGallery;
				fragment.replaceFragment(dcGalleryFragment, null, true);
			}
		}
	}

	public RestaurantGalleryClickListener(final DCRestaurantFragment fragment) {
		this.fragment = fragment;
	}
}
