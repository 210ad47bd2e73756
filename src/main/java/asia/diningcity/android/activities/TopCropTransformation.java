/*
 * Picasso transformation that draws the ad bitmap into a new bitmap sized to adImage, keeping the
 * top part of tall images, and then recycles the source.
 */
package asia.diningcity.android.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.squareup.picasso.Transformation;

class TopCropTransformation
	implements Transformation {
	public final DCSplashActivity activity;

	public TopCropTransformation(DCSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Bitmap transform(Bitmap source) {
		int targetWidth = activity.adImage.getWidth();
		int targetHeight = activity.adImage.getHeight();
		// Before adImage is laid out its size is 0, so the source is returned untouched.
		if (targetWidth <= 0 || targetHeight <= 0) {
			return source;
		}

		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();

		int width = targetWidth, height = targetHeight;

		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Rect srcRect = new Rect();
		Rect dstRect = new Rect();

		// Source is proportionally taller than the target: keep only its top part
		if ((sourceHeight / sourceWidth) > (targetHeight / targetWidth)) {
			// Example: a 1000x3000 source and a 500x1000 target give 3 > 2, so the top 1000x2000
			// of the source is scaled into the full 500x1000.
			srcRect.set(0, 0, sourceWidth, sourceWidth * targetHeight / targetWidth);
			dstRect.set(0, 0, targetWidth, targetHeight);
		} else {
			srcRect.set(0, 0, sourceWidth, sourceHeight);
			// Example: a 1000x1000 source and a 500x1000 target give 1 > 2, which is false, so the
			// whole image is drawn 500x500 at the top and the rest stays transparent.
			dstRect.set(0, 0, targetWidth, sourceHeight * targetWidth / sourceWidth);
		}

		Paint paint = new Paint(
			Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(source, srcRect, dstRect, paint);

		source.recycle();
		return result;
	}

	@Override
	public final String key() {
		return "topCrop";
	}
}
