package asia.diningcity.android.customs;

import android.graphics.Bitmap;
import android.util.Log;

import com.squareup.picasso.I_2;

/**
 * On a failed load the header lays out at once. On success the bitmap is set first and the
 * relayout waits 100 ms.
 */
class HeaderImageCallback implements I_2 {
    public final DCCollectionHeaderView header;

    public HeaderImageCallback(DCCollectionHeaderView header) {
        this.header = header;
    }

    @Override
    public void a() {
        Log.d(header.TAG, "onBitmapFailed");
        header.needsHeightReport = true;
        header.requestLayout();
    }

    @Override
    public void b(Bitmap bitmap) {
        Log.d(header.TAG, "onBitmapLoaded");
        header.bannerView.setImageBitmap(bitmap);

        header.postDelayed(new HeaderRelayoutRunnable(this), 100);
    }

    @Override
    public void c() {
        Log.d(header.TAG, "onPrepareLoad");
    }
}
