/*
 * Page-change callback that tells the gallery photo browser to show the photo at each newly
 * selected pager position.
 */
package asia.diningcity.android.fragments.shared;

import androidx.viewpager2.widget.ViewPager2;

class GalleryPageListener extends ViewPager2.OnPageChangeCallback {
    public final DCGalleryPhotoBrowserFragment fragment;

    public GalleryPageListener(DCGalleryPhotoBrowserFragment dcGalleryPhotoBrowserFragment) {
        fragment = dcGalleryPhotoBrowserFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        fragment.showPhoto(i);
    }
}
