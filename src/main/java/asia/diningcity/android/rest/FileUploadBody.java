/*
 * Request body that streams a file as an upload and reports its progress. writeTo copies the file
 * to the sink in 2048-byte chunks, and before each chunk it posts a ProgressUpdate to the main
 * looper. The listener's onProgress and onError calls therefore arrive in turn: progress on the UI
 * thread, errors on the writing thread.
 */
package asia.diningcity.android.rest;

import okhttp3.RequestBody;

import okhttp3.MediaType;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUploadBody extends RequestBody {

    public final File file;
    public final ProgressListener listener;
    public FileUploadBody(final File file, final ProgressListener listener) { this.file = file; this.listener = listener; }

    @Override
    public final long contentLength() { return file.length(); }

    @Override
    public final MediaType contentType() { return MediaType.parse("image/*"); }

    @Override
    public final void writeTo(final okio.BufferedSink sink) throws IOException {
        final long fileByteLength = file.length();
        final byte[] buffer = new byte[2048];

        final FileInputStream inputStream = new FileInputStream(file);

        try {
            // Progress is posted through a main-looper Handler because writeTo runs on OkHttp's
            // thread.
            final Handler handler = new Handler(Looper.getMainLooper());
            long totalRead = 0;
            int read;

            while ((read = inputStream.read(buffer)) != -1) {
                // Progress is posted before totalRead grows, so each update shows the bytes
                // written before that chunk. For a 5000-byte file, the posts are 0, 2048 (40%) and
                // 4096 (81%); no update reports 100.
                final ProgressUpdate updater = new ProgressUpdate(totalRead, fileByteLength);
                handler.post(updater);
                totalRead += read;
                sink.write(buffer, 0, read);
            }
            sink.flush();
        }

        catch (final Exception ignored) {
            // The listener is told and the exception is rethrown, so the request fails.
            ignored.printStackTrace(); listener.onError();
            inputStream.close();
            throw ignored;
        }

        finally { inputStream.close(); }
    }

    /**
     * Inner, not static, so run can reach the enclosing body's listener.
     */
    public class ProgressUpdate implements Runnable {

        public final long bytesWritten;
        public final long bytesLength;

        public ProgressUpdate(final long bytesWritten, final long bytesLength) {
            this.bytesWritten = bytesWritten;
            this.bytesLength = bytesLength;
        }

        @Override
        public final void run() {
            // The multiply is done in long, so large files cannot overflow int before the divide.
            // An empty file never posts an update, because the loop exits at once, so bytesLength
            // is never zero here.
            final int percent = (int) (100L * bytesWritten / bytesLength);
            listener.onProgress(percent);
        }
    }

    /**
     * Both methods must be implemented; onProgress takes a whole percent from 0 to 99.
     */
    public static interface ProgressListener {
        public void onProgress(int percent);
        public void onError();
    }
}
