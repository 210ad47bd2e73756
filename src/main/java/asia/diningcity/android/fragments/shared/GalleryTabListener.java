/*
 * Click handler that smoothly scrolls the gallery fragment's recycler view back to its first item.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class GalleryTabListener implements View.OnClickListener {
    public final DCGalleryFragment fragment;

    public GalleryTabListener(DCGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.recyclerView.smoothScrollToPosition(0);
    }
}
