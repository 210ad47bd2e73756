/*
 * Back-press callback, enabled from construction by super(true), that pops the given gallery
 * fragment whenever system back reaches it.
 */
package asia.diningcity.android.fragments.shared;

import androidx.activity.OnBackPressedCallback;

class GalleryBackCallback extends OnBackPressedCallback {

    public final DCGalleryFragment fragment;

    public GalleryBackCallback(DCGalleryFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        fragment.popFragment();
    }
}
