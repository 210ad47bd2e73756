/*
 * Copies the fragment's album files, the number of selected pictures and the selectable limit onto
 * the photo grid adapter, then notifies the adapter of a change.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.adapters.PhotoBrowserAdapter;

import java.util.ArrayList;

/**
 * A Runnable that updates the photo grid adapter
 * with the latest file list and selection count.
 */

class PhotoBrowserUpdater implements Runnable {
    public final DCPhotoBrowserFragment fragment;

    public PhotoBrowserUpdater(final DCPhotoBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final PhotoBrowserAdapter adapter = fragment.gridAdapter;
        final ArrayList files = fragment.albumFiles;

        // A null selection list counts as zero selected pictures.
        final int count = (fragment.selectedPictures == null) ? 0 : fragment.selectedPictures.size();
        final int total = fragment.selectableCount;

        adapter.photos = files;
        adapter.selectedCount = count;
        adapter.totalCount = total;

        // The photo list is replaced as a whole, but only a one-item insertion at position 1 is
        // announced, not a full data change.
        adapter.notifyItemRangeInserted(1, 1);
    }
}
