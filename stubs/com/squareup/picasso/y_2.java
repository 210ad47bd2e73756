// Bridge: hands on to com.squareup.picasso.Picasso (the shared instance).
package com.squareup.picasso;

import android.net.Uri;

public final class y_2 {
    final Picasso picasso;

    private y_2(Picasso picasso) {
        this.picasso = picasso;
    }

    /** Picasso.get() */
    public static y_2 d() {
        return new y_2(Picasso.get());
    }

    /** load(String) */
    public E_2 e(String path) {
        if (path == null) {
            return new E_2(this, (Uri) null);
        }
        if (path.trim().length() == 0) {
            throw new IllegalArgumentException("Path must not be empty.");
        }
        return new E_2(this, Uri.parse(path));
    }
}
