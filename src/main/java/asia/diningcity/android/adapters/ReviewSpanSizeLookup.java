package asia.diningcity.android.adapters;

import androidx.recyclerview.widget.GridLayoutManager;

class ReviewSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final PhotoGalleryAdapter adapter;

    public ReviewSpanSizeLookup(PhotoGalleryAdapter photoGalleryAdapter) {
        super();
        this.adapter = photoGalleryAdapter;
    }

    @Override
    public final int getSpanSize(int position) {
        // Span size depends on GalleryViewType ordinals: 0 and 3 take 2 spans, 1 and 2 take 1, anything
        // else 0. Reordering the enum changes this.
        int ordinal = PhotoGalleryAdapter.GalleryViewType.fromId(this.adapter.getItemViewType(position)).ordinal();
        if (ordinal != 0) {
            if (ordinal == 1 || ordinal == 2) {
                return 1;
            }
            if (ordinal != 3) {
                return 0;
            }
        }
        return 2;
    }
}
