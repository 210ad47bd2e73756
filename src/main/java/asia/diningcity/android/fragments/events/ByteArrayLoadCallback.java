/*
 * Implements ThumbCallback, receiving a thumbnail as a byte array through onThumbReady and holding
 * the BitmapLoadCallback given to its constructor.
 */
package asia.diningcity.android.fragments.events;

import callbacks.ThumbCallback;

class ByteArrayLoadCallback implements ThumbCallback {

    public final BitmapLoadCallback loader;

    public ByteArrayLoadCallback(BitmapLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public final void onThumbReady(byte[] imageArray) {

        // Both paths end in a NullPointerException
        if (imageArray == null) {
            throw null;
        }

        throw null;
    }
}
