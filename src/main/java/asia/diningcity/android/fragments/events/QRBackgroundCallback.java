/*
 * Picasso target that sets a loaded bitmap as the background of the QR code image view. Failures
 * and the prepare-load stage are ignored, so the view keeps whatever background it already had.
 */
package asia.diningcity.android.fragments.events;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class QRBackgroundCallback implements Target {
    
    public final DCEventShareQRCodeFragment fragment;
    
    public QRBackgroundCallback(DCEventShareQRCodeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Picasso can deliver after the fragment detaches, and getResources on a detached fragment
        // throws, so the update is skipped then.
        if (fragment.getContext() != null) {
            Drawable bitmapBackground = new BitmapDrawable(fragment.getResources(), bitmap);
            fragment.qrCodeImage.setBackground(bitmapBackground);
        }
    }
    
    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }
    
    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
