// Stand-in for the deep-link SDK's utilities (the SDK's build is not served; the first commit holds only part of it).
package ai.velvatro.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class VelvaTroUtil {
    private VelvaTroUtil() {
    }

    /** Reads the stream to its end as UTF-8 and closes it; a null stream gives "". */
    public static String getInputStreamString(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
