/*
 * Opens the menu's photos full screen when the header image is clicked. It uses the menu cached by
 * the view model's repository and starts at the first photo.
 */
package asia.diningcity.android.ui.menu.details;

import android.view.View;

import app.enums.ReviewTarget;

import asia.diningcity.android.data.MenuRepository;
import asia.diningcity.android.fragments.deals.DCFullPhotosFragment;
import asia.diningcity.android.model.DCMenuModel;

class PhotosClickListener implements View.OnClickListener {
    public final DCMenuDetailsFragment fragment;

    public PhotosClickListener(DCMenuDetailsFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View v) {
        MenuRepository repository = fragment.viewModel.repository;
        // cachedMenu stays null until a load stores it, so clicks before then do nothing.
        DCMenuModel menuModel = repository != null ? repository.cachedMenu : null;
        // A missing or empty photo list also ends the click here, so the photo screen never opens
        // with nothing to show.
        if (menuModel == null || menuModel.getPhotos() == null || menuModel.getPhotos().isEmpty()) return;
        // The arguments are the full list, start index 0, the eventMenu target, the fragment's
        // menuId and the photo count.
        DCFullPhotosFragment photosFragment = DCFullPhotosFragment.newInstance(
                menuModel.getPhotos(), 0,
                false, ReviewTarget.eventMenu,
                fragment.menuId, menuModel.getPhotos().size()
        );
        fragment.replaceFragment(photosFragment, null, true);
    }
}
