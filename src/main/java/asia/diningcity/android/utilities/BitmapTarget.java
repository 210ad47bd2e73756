package asia.diningcity.android.utilities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

/**
 * Picasso target. onBitmapFailed and onBitmapLoaded end with throw null, so calling either raises NullPointerException;
 * onPrepareLoad does nothing.
 */
class BitmapTarget implements com.squareup.picasso.Target {

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
        throw null;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byteArrayOutputStream.toByteArray();
        throw null;
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {

    }

}
