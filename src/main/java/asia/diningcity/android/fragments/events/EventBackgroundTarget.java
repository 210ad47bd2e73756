package asia.diningcity.android.fragments.events;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Applies a loaded bitmap as the ranking icon background. onBitmapFailed and onPrepareLoad are left empty on purpose,
 * so nothing changes when they are called.
 */
class EventBackgroundTarget implements Target {
    public final DCEventRankingFragment fragment;

    public EventBackgroundTarget(DCEventRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // A detached fragment has no context and getResources would throw, so the bitmap is
        // dropped instead.
        if (fragment.getContext() != null) {
            fragment.rankingIcon.setBackground(new BitmapDrawable(fragment.getResources(), bitmap));
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
