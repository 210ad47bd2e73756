/*
 * Image load callbacks for one CollectionAdapter row. When loading starts, the adapter applies its
 * placeholder to the holder, and on success the banner is resized to fill its FrameLayout parent.
 */
package asia.diningcity.android.adapters;

import android.widget.FrameLayout;

import asia.diningcity.android.utilities.LoadListener;

class ImageLoadCallback implements LoadListener {

    public final CollectionAdapter.CollectionViewHolder holder;
    public final CollectionAdapter adapter;

    public ImageLoadCallback(CollectionAdapter a,CollectionAdapter.CollectionViewHolder h) {
        adapter = a;
        holder = h;
    }

    @Override
    public final void onLoad() {
        adapter.applyPlaceholder(holder);
    }

    @Override
    public final void onSuccess() {
        // -1 is MATCH_PARENT, applied to both width and height.
        holder.banner.setLayoutParams(new FrameLayout.LayoutParams(-1,-1));
    }
}
