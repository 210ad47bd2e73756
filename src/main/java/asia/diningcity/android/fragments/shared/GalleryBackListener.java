/*
 * Click handler for the gallery's back button. It pops the current fragment through
 * DCBaseFragment's static popFragment and does not use the held fragment.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class GalleryBackListener implements View.OnClickListener {
    public final DCGalleryFragment fragment;

    public GalleryBackListener(DCGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DCBaseFragment.popFragment();
    }
}
