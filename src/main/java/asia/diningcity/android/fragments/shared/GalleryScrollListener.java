/*
 * Sums vertical scroll deltas into the gallery fragment's loadedCount and shows menuButton only
 * while that running total is at least 10. Example: scrolling down by 6 and then 6 gives 12 and
 * shows the button; scrolling back up by 5 gives 7 and hides it.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class GalleryScrollListener extends RecyclerView.OnScrollListener {
    public final DCGalleryFragment fragment;
    public GalleryScrollListener(DCGalleryFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Log.d(fragment.TAG, String.valueOf(recyclerView.getScrollY()));
        fragment.loadedCount += dy;
        if (fragment.loadedCount < 10) {
            fragment.menuButton.setVisibility(View.GONE);
        } else {
            fragment.menuButton.setVisibility(View.VISIBLE);
        }
    }
}
