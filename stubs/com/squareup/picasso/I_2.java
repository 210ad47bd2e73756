// Bridge: stands for com.squareup.picasso.Target; each callback calls the short-named member.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface I_2 extends Target {
    /** onBitmapFailed */
    void a();

    /** onBitmapLoaded */
    void b(Bitmap bitmap);

    /** onPrepareLoad */
    void c();

    @Override
    default void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        b(bitmap);
    }

    @Override
    default void onBitmapFailed(Exception e, Drawable errorDrawable) {
        a();
    }

    @Override
    default void onPrepareLoad(Drawable placeHolderDrawable) {
        c();
    }
}
