/*
 * Receives the share image requested by ShareRestaurantTokenObserver and keeps it in the
 * fragment's shareBitmap field. When the stream completes, the image is shown in badgeImage.
 */
package asia.diningcity.android.fragments.events;

import android.graphics.Bitmap;
import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableObserver;

class ShareBitmapObserver extends DisposableObserver {
    public final DCEventShareRestaurantFragment fragment;

    public ShareBitmapObserver(DCEventShareRestaurantFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onComplete() {
        // If no bitmap arrived, badgeImage keeps what it had. The context check skips the update
        // on a detached fragment.
        if (this.fragment.getContext() != null && this.fragment.shareBitmap != null) {
            this.fragment.badgeImage.setImageBitmap(
                    this.fragment.shareBitmap);
        }
    }

    @Override
    public final void onError(Throwable e) {
        // An error without a message is neither printed nor logged.
        if (e.getLocalizedMessage() != null) {
            e.printStackTrace();
            Log.e(this.fragment.TAG, e.getLocalizedMessage());
        }
    }

    @Override
    public final void onNext(Object o) {
        Bitmap bitmap = (Bitmap) o;
        if (bitmap != null) {
            this.fragment.shareBitmap = bitmap;
        }
    }
}
