/*
 * Opens a review's photos at a fixed index. The position is captured at construction, and a tap
 * passes the adapter's photo list, that index and the review to the listener.
 */
package asia.diningcity.android.adapters;

import android.view.View;

class IndexedClickListener implements View.OnClickListener {

    public final int position;
    public final PhotoAdapter adapter;

    public IndexedClickListener(PhotoAdapter a, int p) {
        adapter = a; position = p;
    }

    @Override
    public final void onClick(View v) {
        // When no listener is set, the tap is ignored.
        if (adapter.listener != null) {
            adapter.listener.onReviewPhotosClicked(adapter.photos,position,adapter.review);
        }
    }
}
