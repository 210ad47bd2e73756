/*
 * Picasso target that shows the loaded bitmap in the ranking fragment's rankingIcon; failed loads
 * and the placeholder stage are ignored.
 */
package asia.diningcity.android.fragments.events;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

class RankingHeaderImageCallback implements com.squareup.picasso.Target {

    /***
     * field : fragment
     ****/
    public final DCEventRankingFragment fragment;

    public RankingHeaderImageCallback(DCEventRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
        // The bitmap is dropped when the fragment has no context, which means it was detached
        // before loading finished.
        if (this.fragment.getContext() != null) {
            this.fragment.rankingIcon.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
