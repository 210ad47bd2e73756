/*
 * Closes the photo browser on a system back press by popping the current fragment.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.fragments.DCBaseFragment;

class PhotoBrowserBackCallback extends androidx.activity.OnBackPressedCallback {
    public final DCGalleryPhotoBrowserFragment fragment;

    public PhotoBrowserBackCallback(DCGalleryPhotoBrowserFragment fragment) {
        // Passing true enables the callback from creation, so it takes back presses as soon as it
        // is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        fragment.getClass();
        DCBaseFragment.popFragment();
    }
}
