package asia.diningcity.android.utilities;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Picasso target. a() and b() end with throw null, so calling either raises NullPointerException;
 * c() does nothing.
 */
class BitmapTarget implements com.squareup.picasso.I_2 {

    @Override
    public final void a() {
        throw null;
    }

    @Override
    public final void b(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byteArrayOutputStream.toByteArray();
        throw null;
    }

    @Override
    public final void c() {

    }

}
