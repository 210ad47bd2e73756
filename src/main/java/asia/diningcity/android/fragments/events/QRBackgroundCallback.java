package asia.diningcity.android.fragments.events;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.I_2;

/**
 * Sets the downloaded bitmap as the QR image background; the other two callbacks do nothing.
 */
class QRBackgroundCallback implements I_2 {
    
    public final DCEventShareQRCodeFragment fragment;
    
    public QRBackgroundCallback(DCEventShareQRCodeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void b(Bitmap bitmap) {
        // Skipped once the fragment has no context.
        if (fragment.getContext() != null) {
            Drawable bitmapBackground = new BitmapDrawable(fragment.getResources(), bitmap);
            fragment.qrCodeImage.setBackground(bitmapBackground);
        }
    }
    
    @Override
    public final void a() {
    }
    
    @Override
    public final void c() {
    }
}
