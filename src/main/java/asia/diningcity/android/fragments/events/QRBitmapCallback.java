/*
 * Receives the generated QR bitmap, keeps it on the fragment, and shows it in the logo image view
 * while the fragment is attached. Errors are only logged.
 */
package asia.diningcity.android.fragments.events;

import android.graphics.Bitmap;
import android.util.Log;

class QRBitmapCallback implements callbacks.ResultCallback<Bitmap> {
    public final DCEventShareQRCodeFragment fragment;
    
    public QRBitmapCallback(DCEventShareQRCodeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onSuccess(Bitmap bitmap) {
        // The bitmap is stored before the context check, so it is kept even when the view is not
        // updated.
        fragment.qrCodeBitmap = bitmap;
        if (fragment.getContext() != null) {
            fragment.logoImage.setImageBitmap(fragment.qrCodeBitmap);
        }
    }
    
    @Override
    public final void onError(String error) {
        Log.e(fragment.tag, error);
    }
}
