package asia.diningcity.android.fragments.events;

import android.graphics.Bitmap;

/**
 * a() and c() are left empty, so those callbacks have no effect.
 */
class BitmapLoadCallback implements com.squareup.picasso.I_2 {

    @Override
    public final void b(Bitmap img) {
        throw null;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void c() {

    }
}
