/*
 * Click listener that pops the given gallery fragment, giving a view the same effect as the system
 * back callback.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class GalleryBackClickListener implements View.OnClickListener {

    public final DCGalleryFragment fragment;

    public GalleryBackClickListener(DCGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.popFragment();
    }
}
