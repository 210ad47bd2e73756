package asia.diningcity.android.utilities;

/**
 * Holds the bytes built by BitmapCompressor. The array is stored as given, not copied.
 */
class BytesRequestBody implements D8.q_2 {

    public final byte [] bytes;

    public BytesRequestBody(byte [] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final void b(Q8.d0_2 emitter) {
        emitter.c(bytes);
        emitter.a();
    }

}
