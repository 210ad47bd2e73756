/*
 * Click listener that calls the photo thumbnail adapter's onAddClicked, reading the listener at
 * click time and doing nothing when it is null.
 */
package asia.diningcity.android.adapters;

import android.view.View;

class GalleryButtonListener implements View.OnClickListener {

    public final PhotoThumbnailAdapter owner;

    public GalleryButtonListener(PhotoThumbnailAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onAddClicked();
        }
    }
}
