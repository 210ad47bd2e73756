/*
 * Picasso target that sets the loaded bitmap as the background of the ranking fragment's invite
 * button, wrapped in a BitmapDrawable built with the fragment's resources. Failed loads and the
 * placeholder stage are ignored, which leaves the existing background in place.
 */
package asia.diningcity.android.fragments.events;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

class RankingBackgroundImageCallback implements com.squareup.picasso.Target {

    /***
     * field : fragment
     ****/
    public final DCEventRankingFragment fragment;

    public RankingBackgroundImageCallback(DCEventRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
        // Picasso can deliver after the fragment has left its host. The context check skips the
        // update then, because getResources needs an attached fragment.
        if (this.fragment.getContext() != null) {
            this.fragment.inviteButton.setBackground(new BitmapDrawable(
                    this.fragment.getResources(), bitmap));
        }
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
