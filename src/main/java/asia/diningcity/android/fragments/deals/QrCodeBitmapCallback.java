/*
 * Last step of showing the deal's QR code on the share screen: the bitmap fetched by
 * QrCodeTokenCallback is put into the photo view, and errors are only logged.
 */
package asia.diningcity.android.fragments.deals;

import android.graphics.Bitmap;
import android.util.Log;

import callbacks.ResultCallback;

class QrCodeBitmapCallback implements ResultCallback<Bitmap>
{
    public final DCShareMomentsFragment fragment;

    public QrCodeBitmapCallback(DCShareMomentsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String errorText)
    {
        Log.d("DCShareMomentsFragment", errorText);
    }

    @Override
    public final void onSuccess(Bitmap bitmap)
    {
        this.fragment.photoView.setImageBitmap(bitmap);
    }
}
