/*
 * Shrinks the image at a file path until its encoded bytes fit a size limit and wraps the bytes in
 * an Observable. It serves as the flatMap mapper in ImageUtils.compressImageAsync, and the
 * incoming item is ignored.
 */
package asia.diningcity.android.utilities;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

class BitmapCompressor implements Function {

    public final String path;
    public final long maxBytes;

    public BitmapCompressor(String path, long maxBytes) {
        this.path = path;
        this.maxBytes = maxBytes;
    }

    @Override
    public final Object apply(Object o) {
        Bitmap originBitmap = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The first measurement is a full-quality PNG; if it already fits, those PNG bytes are
        // what gets emitted.
        originBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte [] bytes = byteArrayOutputStream.toByteArray();

        int quality = 100;
        double scale = 1.0;
        
        // Lower the quality first, then shrink the bitmap step by step until it fits. These passes
        // encode JPEG, since PNG ignores the quality.
        while (bytes.length > maxBytes) {
            if (quality < 30) {
                // Returning null gives up; RxJava's flatMap signals a null mapper result as an
                // error.
                if (scale < 0.4) return null;
                scale -= 0.2;
                try {
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    // Each pass rescales the already-shrunk bitmap, so scales compound: 0.8 then
                    // 0.6 leaves about 0.48 of the original width.
                    originBitmap = Bitmap.createScaledBitmap(originBitmap,
                            (int)(originBitmap.getWidth() * scale),
                            (int)(originBitmap.getHeight() * scale), false);
                    originBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                    bytes = byteArrayOutputStream.toByteArray();
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }

            } else {
                // Quality steps 100, 80, 60, 40, 20; once it is 20 the next pass switches to
                // scaling, which keeps quality 20.
                quality -= 20;
                try {
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    originBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                    bytes = byteArrayOutputStream.toByteArray();
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return Observable.create(new BytesRequestBody(bytes));
    }

}
