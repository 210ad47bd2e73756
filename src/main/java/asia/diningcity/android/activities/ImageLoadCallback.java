/*
 * Picasso target for the splash ad image: a loaded bitmap goes into adImage and makes the skip
 * card visible.
 */
package asia.diningcity.android.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class ImageLoadCallback
	implements Target {
	public final DCSplashActivity activity;

	public ImageLoadCallback(DCSplashActivity activity) {
		this.activity = activity;
	}

	/**
	 * A failed load does nothing here, so the skip card keeps whatever visibility it had.
	 */
	@Override
	public final void onBitmapFailed(Exception e, Drawable errorDrawable) {

	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
		activity.adImage.setImageBitmap(bitmap);
		activity.skipCard.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onPrepareLoad(Drawable placeHolderDrawable) {

	}
}
