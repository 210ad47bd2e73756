package asia.diningcity.android.utilities;

import androidx.core.content.FileProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import callbacks.ThumbCallback;

import strings.ComposerUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Image file helpers that capture a view to a PNG file, compress an image in the background to a
 * byte limit, and save a bitmap. They also shrink large photos to at most 1024 pixels on the long
 * side with EXIF rotation applied, and expose files through a FileProvider URI. New output files
 * get fresh paths from getMediaDirectory, built from a timestamp and a hash under the app's media
 * folder. Failures are printed and reported as null, or as the untouched input path in
 * resizeImage.
 */
public class ImageUtils {

    public interface ImageCallback {

    }
    
    public static final int ZERO = 0;

    public static File saveViewAsImage(View rootView, int viewId, int quality) {
        View targetView = rootView.findViewById(viewId);
        // createBitmap throws for a zero width or height, and this runs outside the try, so the
        // view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(targetView.getWidth(), targetView.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        targetView.draw(canvas);
        try {
            // getMediaDirectory returns a new file path, not a folder, so each call writes a
            // separately named file.
            File file = new File(ImageUtils.getMediaDirectory(rootView.getContext()));
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
            out.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void compressImageAsync(String path, long imageMaxLength,
                                          CompositeDisposable disposables, ThumbCallback callback) {
        // The just value is only a trigger. BitmapCompressor reads the file on the io thread, and
        // the callback runs on the main thread, receiving null on any error, including the
        // compressor giving up.
        disposables.add(Observable.just("io")
                .subscribeOn(Schedulers.io())
                .flatMap(new BitmapCompressor(path, imageMaxLength))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ByteResponseConsumer(callback),
                        e -> callback.onThumbReady(null)));
    }

    public static File saveBitmap(Bitmap bitmap, String path) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return new File(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * resize image
     *
     * @param targetPath The path of the image to be resized
     */
    public static String resizeImage(Context context, String targetPath) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in. An undecodable
        // file leaves them at -1, so it skips the resize and its path comes back unchanged.
        BitmapFactory.decodeFile(targetPath, options);

        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;

        if (bitmapWidth > 1024 || bitmapHeight > 1024) {
            String resizeImagePath = ImageUtils.getMediaDirectory(context);

            Matrix matrix = new Matrix();

            // Example: a 4000 by 3000 photo gives 1024 / 4000 = 0.256, so the result is 1024 by
            // 768 before rotation.
            float scale = 1024f / Math.max(bitmapWidth, bitmapHeight);

            matrix.postScale(scale, scale);

            //获取图片旋转角
            try {
                ExifInterface exif = new ExifInterface(targetPath);
                int tag = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface
                        .ORIENTATION_NORMAL);
                // Rotation is applied after the scale, so a 90 or 270 degree turn swaps the
                // output's width and height; other orientation values leave it unrotated.
                switch (tag) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.postRotate(270);
                        break;
                }
            } catch (IOException e) {
                Log.e("D", String.valueOf(e.getLocalizedMessage()));
            }

            try {
                options.inJustDecodeBounds = false;
                // In this branch scale is below 1, so this is 0 or 1. BitmapFactory treats both as
                // no subsampling, and the matrix alone does the shrinking.
                options.inSampleSize = (int) (scale + 0.5);
                Bitmap bitmap = BitmapFactory.decodeFile(targetPath, options);
                FileOutputStream out = new FileOutputStream(resizeImagePath);
                Bitmap sourceBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                // Any failure while decoding or writing falls through to returning the original
                // path.
                return resizeImagePath;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return targetPath;
    }

    public static Uri getFileUri(Context context, File file) {
        // The authority must match a provider declared for this package, or FileProvider rejects
        // the call.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".app.file.provider", file);
    }

    public static String getMediaDirectory(Context context) {
        String path = "media";
        File imageDirectory = new File(context.getFilesDir(), path);
        return createImagePath(imageDirectory);
    }

    public static String createImagePath(File imageDirectory) {
        // A plain file sitting where the folder should be is deleted so the folder can be created.
        if (imageDirectory.exists() && imageDirectory.isFile())
            imageDirectory.delete();

        if (!imageDirectory.exists())
            imageDirectory.mkdirs();

        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.ENGLISH);
        String date = timeFormat.format(new Date(System.currentTimeMillis()));

        StringBuilder encodeName = new StringBuilder().append(date).append("_");

        String base = UUID.randomUUID().toString();
        String digestName = base;

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = base.getBytes();
            byte[] result = digest.digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                // Bytes are signed. Adding 256 maps them to 0 to 255, and values below 16 get a
                // leading zero, so -1 becomes ff and 5 becomes 05, always two digits per byte.
                int value = b;
                if (value < 0) {
                    value += 256;
                }
                if (value < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(value));

            }
            digestName = sb.toString();
        } catch (Exception e) {
            // If MD5 is unavailable, the UUID's hash code is used instead, and it may be negative.
            digestName = Integer.toString(base.hashCode());
        }

        String compressImagePath = ComposerUtils.buildFileName(digestName, ".jpg", encodeName);


        File targetFile = new File(imageDirectory, compressImagePath);

        // Only the path is built; the file itself is not created here.
        return targetFile.getAbsolutePath();
    }
}
