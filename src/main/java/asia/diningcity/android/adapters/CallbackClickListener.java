/*
 * Turns a view click into the gallery listener's see-all callback. With a null callback every
 * click is ignored, since the field is final and never set later.
 */
package asia.diningcity.android.adapters;

import android.view.View;

class CallbackClickListener implements View.OnClickListener {

    public final GalleryViewHolder.GalleryPhotoListener callback;

    public CallbackClickListener(GalleryViewHolder.GalleryPhotoListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        if (callback != null) {
            callback.onSeeAllClicked();
        }
    }
}
