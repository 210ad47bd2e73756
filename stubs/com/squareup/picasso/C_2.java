// Bridge: the size settings of a com.squareup.picasso.RequestCreator; a(w, h) hands on to resize.
package com.squareup.picasso;

public final class C_2 {
    private final RequestCreator creator;

    C_2(RequestCreator creator) {
        this.creator = creator;
    }

    /** resize(int, int) */
    public void a(int targetWidth, int targetHeight) {
        creator.resize(targetWidth, targetHeight);
    }
}
