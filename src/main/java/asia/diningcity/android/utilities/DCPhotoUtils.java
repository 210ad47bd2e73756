/*
 * Static helpers for the app's photo and video handling. One chain builds unique file paths:
 * randomJPGPath and randomMP4Path choose a folder and call randomMediaPath, which names files from
 * getNowDateTime and getMD5ForString. Those paths feed camera intents (through getUri), resized or
 * rotated JPEGs, and view snapshots. Other helpers compress an image toward a byte limit on an
 * RxJava io thread, load a remote image into PNG bytes through Picasso, and copy a content URI
 * into the app's private media folder. The only shared mutable state is PENDING_TARGETS, which
 * holds Picasso targets between getImageByteArray and its callbacks.
 */
package asia.diningcity.android.utilities;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.graphics.drawable.DrawableCompat;

import asia.diningcity.android.callbacks.DCCompressImageListener;
import asia.diningcity.android.model.DCPictureModel;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/**
 * Every member is static, so the class is used without an instance.
 */
public class DCPhotoUtils {

    private static final String TAG = DCPhotoUtils.class.getSimpleName();

    /**
     * Folder name that getAlbumRootPath places under either external storage or the app's internal
     * files directory.
     */
    private static final String CACHE_DIRECTORY = "AlbumCache";

    // Picasso keeps only weak references to targets, so pending ones are held here until they finish.
    private static final Set<Target> PENDING_TARGETS = new HashSet<>();

    /**
     * 取得本地存放目录
     *
     * @return
     */
    public static File getAlbumRootPath(Context context) {
        // External storage is used only when it is mounted and writable; otherwise the folder
        // falls back to internal app storage.
        if (sdCardIsAvailable()) {
            return new File(Environment.getExternalStorageDirectory(), CACHE_DIRECTORY);
        } else {
            return new File(context.getFilesDir(), CACHE_DIRECTORY);
        }
    }


    /**
     * 判断SD卡是否可用
     *
     * @return
     */
    public static boolean sdCardIsAvailable() {
        // Returns false when the state is anything other than MEDIA_MOUNTED, so a read-only mount
        // also returns false through the canWrite check below.
        String status = Environment.getExternalStorageState();
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }

        return Environment.getExternalStorageDirectory().canWrite();
    }

    /**
     * 应用语言配置
     *
     * @param context
     * @param locale
     * @return
     */
    public static Context applyLanguageForContext(Context context, Locale locale) {

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // On N and above the locale applies only to the new context returned here, so callers must
        // use the return value. Below N the shared Resources is updated in place and the same
        // context is returned. In both branches the Configuration taken from getResources is
        // changed in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return context;
    }


    /**
     * 照相。
     *
     * @param activity      the caller Activity
     * @param takePhotoCode the status request TAKE_PHOTO for onActivityResult Callback
     * @param mediaFile     the photo file user want to store.
     */
    public static void takeImage(Activity activity, int takePhotoCode, File mediaFile) {
        // The camera app writes the full-size image to mediaFile, and the result comes back in the
        // caller's onActivityResult under takePhotoCode.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(activity, mediaFile));
        // These flags let the camera app read and write the content URI that getUri returns on N
        // and above.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, takePhotoCode);
    }

    public static void takeVideo(Activity activity, int recordVideoCode, File mediaFile,
                                 int videoQuality, long maxDuration, long maxFileSize) {
        // Same flow as takeImage, plus the quality, duration-limit and size-limit extras that the
        // recording app reads.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(activity, mediaFile));
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality);//video record mode
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxDuration);//the max video record duration
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxFileSize);//the max video file size
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, recordVideoCode);
    }

    public static Uri getUri(Context context, File mediaFile) {
        Uri fileUri;
        // 判断版本是否在7.0以上
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            fileUri = Uri.fromFile(mediaFile);//通过文件地址生成一个Uri
        } else {
            fileUri = DCCameraFileProvider.getUriForFile(context, DCCameraFileProvider.getProviderName(context), mediaFile);
        }
        return fileUri;
    }

    /**
     * random create a file path
     *
     * @param context
     * @param isAppMedia save to local folder or public album
     * @return File absolute path
     */
    public static String randomJPGPath(Context context, boolean isAppMedia) {
        // When isAppMedia is true the path is under the app's private files/media folder; when
        // false it is under the public DCIM folder.
        File file = isAppMedia ?
                new File(context.getFilesDir(), "media") :
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        return randomJPGPath(file);
    }


    /**
     * random create a file path
     *
     * @return File absolute path
     */
    public static String randomJPGPath() {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        return randomJPGPath(file);
    }

    /**
     * random create a file path
     *
     * @param context
     * @return File absolute path
     */
    public static String randomJPGPath(Context context) {
        // Falls back to the internal cache directory when external storage is not mounted;
        // otherwise uses public DCIM.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = context.getCacheDir();
            return randomJPGPath(file);
        } else {
            return randomJPGPath();
        }
    }

    /**
     * random create a file path
     *
     * @param mediaDirectory the save file folder
     * @return File absolute path
     */
    public static String randomJPGPath(File mediaDirectory) {
        return randomMediaPath(mediaDirectory,".jpg");
    }

    /**
     * random create a file path
     *
     * @return File absolute path
     */
    @Deprecated
    public static String randomMP4Path() {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        return randomMP4Path(file);
    }

    /**
     * random create a file path
     *
     * @param context
     * @return File absolute path
     */
    public static String randomMP4Path(Context context) {
        // Same storage choice as randomJPGPath(Context), but it produces an .mp4 path in the
        // public Movies folder.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = context.getCacheDir();
            return randomMP4Path(file);
        } else {
            return randomMP4Path();
        }
    }

    /**
     * random create a file path
     *
     * @param mediaDirectory the save file folder
     * @return File absolute path
     */
    public static String randomMP4Path(File mediaDirectory) {
        return randomMediaPath(mediaDirectory,".mp4");
    }

    /**
     * @param mediaDirectory file save folder
     * @param extension .jpg or .mp4
     * @return File absolute path
     */
    private static String randomMediaPath(File mediaDirectory,String extension){
        File directory = mediaDirectory;
        // A plain file at the directory's path would block mkdirs, so it is deleted first. Only
        // the path is returned; no media file is created.
        if (directory.exists() && directory.isFile()) {
            directory.delete();
        }
        if (!directory.exists()) {
            directory.mkdirs();// Create the storage directory if it does not exist
        }
        String formatDate = getNowDateTime("yyyyMMdd_HHmmssSSS");
        String random = getMD5ForString(UUID.randomUUID().toString());
        // The name is the time with millisecond precision, an underscore, 32 hex characters from
        // the MD5 of a random UUID, and the extension. Two calls in the same millisecond therefore
        // still differ.
        String filename = formatDate + "_" + random +extension;
        File file = new File(directory, filename);
        return file.getAbsolutePath();
    }

    public static String getNowDateTime(String dateFormat) {
        Date date = new Date(System.currentTimeMillis());
        // Locale.ENGLISH keeps the digits and separators the same whatever the device language is,
        // so file names stay consistent.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        return format.format(date);
    }

    public static String getMimeType(String urlString) {
        String extension = getExtension(urlString);
        // Returns an empty string rather than null when the extension is missing or unknown, so
        // callers can test with isEmpty.
        if (MimeTypeMap.getSingleton().hasExtension(extension)) {
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            return !TextUtils.isEmpty(mimeType) ? mimeType : "";
        } else
            return "";
    }

    public static String getExtension(String urlString) {
        if (TextUtils.isEmpty(urlString))
            urlString = "";
        else
            urlString = urlString.toLowerCase();
        // The URL is lower-cased first, so a name such as photo.JPG is looked up as jpg. Null or
        // empty input ends up as an empty extension.
        String extension = MimeTypeMap.getFileExtensionFromUrl(urlString);
        return !TextUtils.isEmpty(extension) ? extension : "";
    }


    public static void setDrawableTint(Drawable drawable, int color) {
        // mutate keeps the tint off other drawables that share the same constant state, such as
        // other users of the same resource.
        DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), color);
    }

    public static Drawable getTintDrawable(Drawable drawable, int color) {
        // Callers must use the returned wrapper, because the tint is set on it and not necessarily
        // on the original drawable.
        Drawable tint = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tint, color);
        return tint;
    }


    public static ColorStateList getColorStateList(int normalColor, int selectedColor) {
        // ColorStateList uses the first entry whose states all match, and an empty state set
        // matches anything. A checked, pressed or selected view therefore gets selectedColor, and
        // every other view gets normalColor.
        int[][] states = {
                new int[]{android.R.attr.state_checked},
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_selected},
                new int[]{},
                new int[]{},
                new int[]{}
        };

        int[] colors = new int[]{
                selectedColor,
                selectedColor,
                selectedColor,
                normalColor,
                normalColor,
                normalColor
        };

        return new ColorStateList(states, colors);
    }

    public static SpannableString getColorText(CharSequence text, int start, int end, int color) {
        SpannableString spannableString = new SpannableString(text);

        // start and end must lie within the text, or setSpan throws IndexOutOfBoundsException.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static int getAlphaColor(int color, int alpha) {
        // Only the alpha byte is replaced (0 to 255). For example, 0xFF112233 with alpha 128 gives
        // 0x80112233.
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public static String convertDuration(long duration) {
        // The duration is in milliseconds and is truncated to whole seconds. For example,
        // 3,725,000 gives 3725 s, which is 1 h, 2 min and 5 s, shown as "01:02:05". 65,000 gives
        // "01:05", because the hour part is left out when it is zero.
        long audioLong = duration / 1000;
        int allHour = (int) (audioLong / 3600);
        int allMinute = (int) ((audioLong - allHour * 3600) / 60);
        int allSecond = (int) (audioLong - allHour * 3600 - allMinute * 60);
        String hourString = "";
        if (allHour > 0) {
            // Hours below 10 get a leading zero; hours of 100 or more print all their digits.
            String hourStringTemp = allHour >= 10 ? Integer.toString(allHour) : "0" + allHour;
            hourString = hourStringTemp + ":";
        }
        String minuteString = allMinute > 0 ? (allMinute >= 10 ? Integer.toString(allMinute) : "0" + allMinute) : "00";
        minuteString += ":";
        String secondString = allSecond > 0 ? (allSecond >= 10 ? Integer.toString(allSecond) : "0" + allSecond) : "00";
        String durationString = hourString + minuteString + secondString;

        return durationString;
    }

    public static String getMD5ForString(String string) {
        StringBuilder MD5 = new StringBuilder();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] array = messageDigest.digest(string.getBytes());
            for (int i = 0; i < array.length; i++) {
                int a = array[i];
                // Java bytes are signed, so adding 256 maps them to 0 to 255. Values below 16 get
                // a leading "0", so every byte gives two hex digits (10 gives "0a", -1 gives
                // "ff").
                if (a < 0)
                    a += 256;
                if (a < 16)
                    MD5.append("0");
                MD5.append(Integer.toHexString(a));
            }
            return MD5.toString();

        } catch (Exception e) {
            //ignore
        }

        // Reached only if the MD5 digest cannot be obtained. The result is then the decimal String
        // hashCode, which is shorter and not hex.
        return Integer.toString(string.hashCode());
    }

    public static Bitmap getResizedBitmap(String filepath, int newWidth, int newHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(filepath, options);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Width and height are scaled separately, so the aspect ratio is not kept. A 200x100 file
        // asked for 100x100 gets factors 0.5 and 1.0. The file must decode, because decodeFile
        // returns null on failure and getWidth would then throw.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }

    public static Pair<Integer, Integer> getDecodedBitmapSize(String filepath) {
        // Read only the bitmap bounds
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // With inJustDecodeBounds set, no pixels are allocated; only outWidth and outHeight are
        // filled in.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, bmOptions);
        // If the file cannot be decoded, BitmapFactory leaves both fields at -1, so the pair is
        // (-1, -1).
        return new Pair<>(bmOptions.outWidth,bmOptions.outHeight);
    }

    public static String getResizedBitmapFilePath(Context context, String filePath) {
        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bmOptions);
        int width = bmOptions.outWidth;
        int height = bmOptions.outHeight;
        int targetSize = 1024;
        // Images no larger than 1024 on both sides are not copied; the original path comes back
        // unchanged.
        if (width <= targetSize && height <= targetSize) {
            return filePath;
        }
        Matrix matrix = new Matrix();
        // scale the longer side down to 1024
        float scale = (float) targetSize / Math.max(width, height);
        matrix.postScale(scale, scale);
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // The rotation is added after the scale, so the saved JPEG is upright while the
            // original file keeps its EXIF tag. If the EXIF cannot be read, the image is only
            // scaled.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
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
            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
        }
        // The resized copy always goes to the app-private files/media folder, whatever folder the
        // source came from.
        String resizedBitmapFilePath = DCPhotoUtils.randomJPGPath(context, true);
        try {
            bmOptions.inJustDecodeBounds = false;
            bmOptions.inSampleSize = (int) (scale + 0.5);
            Bitmap sourceBmp = BitmapFactory.decodeFile(filePath, bmOptions);
            // scale and rotate
            Bitmap bmp = Bitmap.createBitmap(sourceBmp, 0, 0, sourceBmp.getWidth(), sourceBmp.getHeight(), matrix, false);
            FileOutputStream fos = new FileOutputStream(resizedBitmapFilePath);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return resizedBitmapFilePath;
        } catch (Exception e) {
            e.printStackTrace();
            // Any decode or write failure returns the original path, so callers always get a
            // usable file path.
            return filePath;
        }

    }

    /**
     * 保存bitmap到本地
     *
     * @param filePath
     * @return
     */
    public static File getFile(Bitmap bitmap, String filePath) {
        try {
            FileOutputStream fos = new FileOutputStream(filePath);
            // PNG is lossless, so the quality argument has no effect here; despite its name, the
            // method writes the bitmap to filePath.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null on a write failure instead of a File that may be partial.
            return null;
        }
        return new File(filePath);
    }

    /**
     * get photo by view's layout file path
     *
     * @param v
     * @param id
     * @param isAppMedia
     * @return
     */
    public static File captureView(View v, int id, boolean isAppMedia) {
        // Defaults to JPEG quality 50.
        return captureView(v, id, 50, isAppMedia);
    }

    public static File captureView(View v, int id, int quality) {
        return captureView(v, id, quality, false);
    }

    public static File captureView(View v, int id, int quality, boolean isAppMedia) {
        View layout = v.findViewById(id);
        // The view must already be laid out with a non-zero size; createBitmap throws on a zero
        // width or height, and this happens outside the try.
        Bitmap bm = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        layout.draw(canvas);
        FileOutputStream fos;
        try {
            // The snapshot goes to files/media when isAppMedia is true, otherwise to public DCIM
            // or the cache dir through randomJPGPath.
            File mediaFile = new File(DCPhotoUtils.randomJPGPath(v.getContext(), isAppMedia));
            fos = new FileOutputStream(mediaFile);
            bm.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.close();
            return mediaFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static File saveByCapture(View v, int id) {
        // Full-quality JPEG saved to app-private storage.
        return captureView(v, id, 100, true);
    }

    public static void compressImageTo(String filePath, long fileSize, CompositeDisposable disposable, DCCompressImageListener listener) {
        // The work runs on the io scheduler and the result is delivered on the main thread. Adding
        // the subscription to the caller's CompositeDisposable lets the caller cancel it, for
        // example by clearing it when a screen is destroyed.
        disposable.add(Observable.just("io")
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<byte[]>>() {
                    @Override
                    public ObservableSource<byte[]> apply(String s) throws Throwable {
                        Bitmap originalBitmap = BitmapFactory.decodeFile(filePath);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        int quality = 100;
                        // The first measurement is a lossless PNG. If that already fits within
                        // fileSize, the loop is skipped and the PNG bytes are emitted unchanged.
                        originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte[] compressData = baos.toByteArray();
                        // scale factor
                        double size = 1.0;
                        // Quality steps down by 20 from 100 (80, 60, 40, 20). Once it is below 30,
                        // the bitmap itself is shrunk instead. These passes encode JPEG, since PNG
                        // ignores the quality.
                        while (compressData.length > fileSize){
                            // Once quality reaches 20, each pass shrinks the bitmap with the
                            // factor size, which takes the values 0.8, 0.6, 0.4 and 0.2 in turn.
                            if (quality < 30) {
                                // once quality is low, shrink the bitmap instead
                                if (size >= 0.4) {
                                    size = size - 0.2;
                                    try {
                                        ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
                                        // Each factor applies to the bitmap already shrunk, so the
                                        // effect compounds. A 1000-pixel width becomes 800, then
                                        // 480, then 192, then 38.
                                        originalBitmap = Bitmap.createScaledBitmap(originalBitmap, (int) (originalBitmap.getWidth() * size),
                                                (int) (originalBitmap.getHeight() * size), false);
                                        originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos2);
                                        compressData = baos2.toByteArray();
                                        baos2.flush();
                                        baos2.close();
                                        continue;
                                    } catch (Exception e) {//format the file failure
                                        e.printStackTrace();
                                    }
                                }
                                // Returning null from flatMap makes RxJava raise a
                                // NullPointerException. That goes to the error consumer, so the
                                // listener gets null when even the smallest size stays above
                                // fileSize.
                                return null;
                            }
                            // reduce the compress quality
                            quality -= 20;
                            // format
                            try {
                                ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
                                originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos2);
                                compressData = baos2.toByteArray();
                                baos2.flush();
                                baos2.close();
                            } catch (Exception e) {//format the file failure
                                e.printStackTrace();
                                return null;
                            }
                        }
                        // compressData is reassigned in the loop, so an effectively final copy is
                        // needed for the anonymous class below to capture it.
                        byte[] finalCompressData = compressData;
                        return Observable.create(new ObservableOnSubscribe<byte[]>() {
                            @Override
                            public void subscribe(ObservableEmitter<byte[]> emitter) throws Throwable {
                                emitter.onNext(finalCompressData);
                                emitter.onComplete();
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) throws Throwable {
                        // Runs on the main thread, because of observeOn above.
                        listener.onCompressImageResult(bytes);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Log.e(TAG, "Failed to compress image", throwable);
                        // Any failure, including a file that does not decode, is logged and
                        // reported to the listener as null, so one callback covers both outcomes.
                        listener.onCompressImageResult(null);
                    }
                })
        );
    }

    public static void getImageByteArray(String imageUrl, ImageCallback callback) {
        // The bitmap is encoded as lossless PNG at full size, whatever format the remote image
        // had.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The target is released on success and on failure alike, so the set does not keep
                // finished loads.
                PENDING_TARGETS.remove(this);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                // Callback with byte array
                callback.onSuccess(byteArray);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                PENDING_TARGETS.remove(this);
                // Callback with error
                callback.onFailure(e);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        // Added before the load starts, so the strong reference exists before Picasso can call
        // back.
        PENDING_TARGETS.add(target);
        Picasso.get().load(imageUrl).into(target);
    }

    /**
     * Exactly one of these methods is called per getImageByteArray request: onSuccess with PNG
     * bytes or onFailure with Picasso's exception.
     */
    public interface ImageCallback {
        void onSuccess(byte[] byteArray);

        void onFailure(Exception e);
    }

    /**
     * 拷贝
     * @param context
     * @param contentUri
     * @return
     */
    public static DCPictureModel copyMediaContentToAppStorage(Context context, Uri contentUri) {
        // Returns null for every failure path, including null input, an unreadable URI and I/O
        // errors; on success the model carries only the absolute path.
        if (context == null || contentUri == null) {
            Log.e(TAG, "context or contentUri is null");
            return null;
        }
        //get the file name from contentUri
        String fileName = getFileNameFromUri(context, contentUri);
        if (fileName != null) {
            // keep only the last name segment
            fileName = new File(fileName).getName();
        }
        // getName removes directory parts, so "a/b/c.jpg" becomes "c.jpg". An empty result, "." or
        // ".." is replaced with the current millis plus ".jpg".
        if (TextUtils.isEmpty(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
            fileName = System.currentTimeMillis() + ".jpg";
        }

        // ensure media save folder exist
        File targetDir = new File(context.getFilesDir(), "media");
        // The copy always lands in files/media, the same folder randomJPGPath uses when isAppMedia
        // is true.
        if (!targetDir.exists()) {
            if (!targetDir.mkdirs()) {
                Log.e(TAG, "Failed to create directory: " + targetDir.getAbsolutePath());
                return null;
            }
        }

        // create the final save file
        File targetFile = getUniqueFile(targetDir, fileName);

        // copy file
        try (InputStream in = context.getContentResolver().openInputStream(contentUri);
             OutputStream out = new FileOutputStream(targetFile)) {
            // The FileOutputStream has already created an empty target file by this point, so it
            // is deleted before returning.
            if (in == null) {
                Log.e(TAG, "Failed to open input stream for URI: " + contentUri);
                targetFile.delete();
                return null;
            }

            // copy with a 100KB buffer
            copyStream(in, out);

            // The model gets a path only after copyStream has finished without throwing.
            DCPictureModel media = new DCPictureModel();
            media.setPath(targetFile.getAbsolutePath());
            return media;

        } catch (IOException e) {
            // A partly written file is removed, so a later copy with the same name will not get a
            // numbered suffix because of it.
            Log.e(TAG, "Error copying file: " + e.getMessage());
            // delete copy error file
            if (targetFile.exists() && !targetFile.delete()) {
                Log.w(TAG, "Failed to delete incomplete file: " + targetFile.getAbsolutePath());
            }
            return null;
        }
    }

    private static String getFileNameFromUri(Context context, Uri uri) {
        String result = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DISPLAY_NAME};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                    if (columnIndex != -1) {
                        result = cursor.getString(columnIndex);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Error querying content resolver: " + e.getMessage());
            }
        }

        // fall back to the last path segment
        if (result == null) {
            String path = uri.getPath();
            if (path != null) {
                int cut = path.lastIndexOf('/');
                // A path ending in "/" has no segment after the last slash, so the result stays
                // null.
                if (cut != -1 && cut < path.length() - 1) {
                    result = path.substring(cut + 1);
                }
            }
        }

        return result;
    }

    private static File getUniqueFile(File targetDir, String originalFileName) {
        File temp = new File(targetDir, originalFileName);
        // The split is at the last dot, so "a.tar.gz" keeps ".gz" as the extension and ".hidden"
        // gives an empty base name.
        int lastDotIndex = originalFileName.lastIndexOf('.');
        String name = (lastDotIndex != -1) ? originalFileName.substring(0, lastDotIndex) : originalFileName;
        String extension = (lastDotIndex != -1) ? originalFileName.substring(lastDotIndex) : "";
        int counter = 1;

        // Counts up until the name is free. If "photo.jpg" exists, the next names tried are
        // "photo_1.jpg", then "photo_2.jpg".
        while (temp.exists()) {
            String newName = name + "_" + counter + extension;
            temp = new File(targetDir, newName);
            counter++;
        }

        return temp;
    }


    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        // The streams are neither flushed nor closed here; the caller owns them, as the
        // try-with-resources in copyMediaContentToAppStorage does.
        byte[] buffer = new byte[100 * 1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

}
