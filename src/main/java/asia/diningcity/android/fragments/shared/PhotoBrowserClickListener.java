/*
 * Closes the photo browser when its view is clicked by popping the current fragment.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class PhotoBrowserClickListener implements View.OnClickListener {
    public final DCGalleryPhotoBrowserFragment fragment;

    public PhotoBrowserClickListener(DCGalleryPhotoBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The pop is skipped when the fragment is no longer attached to an activity.
        if (fragment.getActivity() != null) {
            DCBaseFragment.popFragment();
        }
    }
}
