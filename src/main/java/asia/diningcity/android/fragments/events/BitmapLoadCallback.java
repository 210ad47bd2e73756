package asia.diningcity.android.fragments.events;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * onBitmapFailed and onPrepareLoad are left empty, so those callbacks have no effect.
 */
class BitmapLoadCallback implements com.squareup.picasso.Target {

    @Override
    public final void onBitmapLoaded(Bitmap img, com.squareup.picasso.Picasso.LoadedFrom from) {
        throw null;
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
