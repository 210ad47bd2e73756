package asia.diningcity.android.fragments.shared;

import paging.PageChangeListener;

/**
 * Keeps the browser's shown photo in step with the page index the pager selects.
 */
class GalleryPageListener extends PageChangeListener {
    public final DCGalleryPhotoBrowserFragment fragment;

    public GalleryPageListener(DCGalleryPhotoBrowserFragment dcGalleryPhotoBrowserFragment) {
        fragment = dcGalleryPhotoBrowserFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        fragment.showPhoto(i);
    }
}
