/*
 * Logs a DOM state string received through a WebView value callback under the fixed tag
 * "HtmlCardVH", prefixed with the bracketed name given at construction.
 */
package asia.diningcity.android.ui.event.landing;

import android.util.Log;
import android.webkit.ValueCallback;

public final class DomStateCallback implements ValueCallback {

    public final String TAG;

    public DomStateCallback(String name) {
        TAG = name;
    }

    @Override
    public void onReceiveValue(Object o) {
        // A value that is not a String fails this cast with a ClassCastException.
        String domState = (String) o;
        // forces HtmlCardWebClient's static initialization
        int kind = HtmlCardWebClient.defaultKind;
        Log.d("HtmlCardVH", "[" + TAG + "] DOM state: " + domState);
    }
}
