package callbacks;

/** Receives a compressed thumbnail image, as for a share message. */
public interface ThumbCallback {
    void onThumbReady(byte[] thumb);
}
