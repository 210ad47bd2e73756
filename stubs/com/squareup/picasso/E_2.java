// Bridge: hands on to com.squareup.picasso.RequestCreator.
package com.squareup.picasso;

import android.net.Uri;
import android.widget.ImageView;

public class E_2 extends RequestCreator {
    /** The request's size settings. */
    public final C_2 b = new C_2(this);

    public E_2(y_2 picasso, Uri uri) {
        super(picasso.picasso, uri, 0);
    }

    /** centerCrop */
    public E_2 a() {
        centerCrop();
        return this;
    }

    /** centerInside */
    public E_2 b() {
        centerInside();
        return this;
    }

    /** into(ImageView, Callback) */
    public void g(ImageView target, Callback callback) {
        into(target, callback);
    }

    /** into(Target) */
    public void h(Target target) {
        into(target);
    }

    /** placeholder(int) */
    public E_2 k(int placeholderResId) {
        placeholder(placeholderResId);
        return this;
    }

    /** resize(int, int) */
    public E_2 l(int targetWidth, int targetHeight) {
        resize(targetWidth, targetHeight);
        return this;
    }

    /** transform(Transformation) */
    public E_2 m(Transformation transformation) {
        transform(transformation);
        return this;
    }
}
