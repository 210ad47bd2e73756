package asia.diningcity.android.activities;

import android.graphics.Bitmap;
import android.view.View;

import com.squareup.picasso.I_2;

class ImageLoadCallback
	implements I_2 {
	public final DCSplashActivity activity;

	public ImageLoadCallback(DCSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {

	}

	/**
	 * The bitmap goes into adImage first; only then is the skip card shown.
	 */
	@Override
	public final void b(Bitmap bitmap) {
		activity.adImage.setImageBitmap(bitmap);
		activity.skipCard.setVisibility(View.VISIBLE);
	}

	@Override
	public final void c() {

	}
}
