/*
 * Receives the header's banner image load and asks the header to report its height again by
 * setting needsHeightReport and requesting layout. A failed load does this at once. A successful
 * load first sets the bitmap, then posts the relayout 100 ms later through HeaderRelayoutRunnable.
 */
package asia.diningcity.android.customs;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class HeaderImageCallback implements Target {
    public final DCCollectionHeaderView header;

    public HeaderImageCallback(DCCollectionHeaderView header) {
        this.header = header;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        Log.d(header.TAG, "onBitmapFailed");
        header.needsHeightReport = true;
        header.requestLayout();
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Log.d(header.TAG, "onBitmapLoaded");
        header.bannerView.setImageBitmap(bitmap);

        header.postDelayed(new HeaderRelayoutRunnable(this), 100);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        Log.d(header.TAG, "onPrepareLoad");
    }
}
