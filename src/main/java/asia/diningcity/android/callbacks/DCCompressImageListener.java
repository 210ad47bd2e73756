/*
 * Single callback that receives the result of an image compression as raw bytes.
 */
package asia.diningcity.android.callbacks;

public interface DCCompressImageListener {
    void onCompressImageResult(byte[] data);
}
