/*
 * Extracts one query parameter from a URL string, returning null for empty input, a missing
 * parameter or a parse failure.
 */
package asia.diningcity.android.utilities;

import android.net.Uri;

import logging.AppLogger;

public class UriUtils {

	public static String getQueryParam(final String url, final String name) {
		if (url.isEmpty() || name.isEmpty()) {
            return null;
        }
        String param;
        // Uri.getQueryParameter throws for opaque URIs such as mailto:x; the exception is logged
        // and null is returned.
        try {
            final Uri uri = Uri.parse(url);
            param = uri.getQueryParameter(name);
        } catch (Exception e) {
            param = null;
            AppLogger.logger.exception("get single param error", e);
        }
        return param;
    }

}
