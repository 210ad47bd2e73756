/*
 * WebView client for the privacy policy page that answers an SSL certificate error with a blocking
 * dialog instead of loading the page.
 */
package asia.diningcity.android.fragments.me;

import android.app.AlertDialog;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PrivacyWebViewClient extends WebViewClient {

    public final DCPrivacyPolicyFragment fragment;

    public PrivacyWebViewClient(DCPrivacyPolicyFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        String message = "SSL cert is invalid. Install a valid certificate to view this page.";
        builder.setMessage(message);
        // Not cancelable, so the dialog can only be closed by its cancel button, which cancels the
        // pending handler and leaves the screen.
        builder.setCancelable(false);
        builder.setNegativeButton("cancel", new PrivacySslCancelListener(this, handler));
        final AlertDialog dialog = builder.create();
        dialog.show();
    }
}
