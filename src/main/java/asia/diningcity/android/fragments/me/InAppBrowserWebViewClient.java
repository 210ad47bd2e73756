/*
 * WebViewClient for DCInAppBrowserFragment that decides, for each navigation, whether the WebView
 * loads the URL itself, blocks it, or hands it to another app. Only http and https URLs that skip
 * the listed link hosts reach the WebView. Certificate errors are left to the base class handling.
 */
package asia.diningcity.android.fragments.me;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class InAppBrowserWebViewClient extends WebViewClient {

    public final DCInAppBrowserFragment fragment;
    public final String initialUrl;

    public InAppBrowserWebViewClient(DCInAppBrowserFragment fragment, String initialUrl) {
        this.fragment = fragment;
        this.initialUrl = initialUrl;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        String url = request.getUrl().toString();
        // Matching URLs other than the initial one (compared ignoring case) are swallowed:
        // returning true stops the load and nothing else happens. The contains test matches the
        // host text anywhere in the URL, including its path or query.
        if (!url.equalsIgnoreCase(initialUrl) && (url.startsWith("https://links.example/") || url.startsWith("app://links.example") || url.contains("partner.example"))) {
            return true;
        }

        // Any other scheme is opened through an ACTION_VIEW intent, and true is returned even when
        // the start fails, so the WebView never tries to load it.
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // From Android 11, the intent may start only a non-browser default handler;
                    // otherwise startActivity throws and the catch below absorbs it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER | Intent.FLAG_ACTIVITY_REQUIRE_DEFAULT);
                }
                fragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        return false;
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        super.onReceivedSslError(view, handler, error);
    }
}
