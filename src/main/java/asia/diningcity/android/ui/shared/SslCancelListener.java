/*
 * Dialog button listener for a certificate error. It cancels the pending load through the SSL
 * error handler and then pops the current fragment, so the user leaves the browser.
 */
package asia.diningcity.android.ui.shared;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import asia.diningcity.android.fragments.DCBaseFragment;

class SslCancelListener implements DialogInterface.OnClickListener {
    public final DeepLinkWebViewClient webClient;
    public final SslErrorHandler handler;

    public SslCancelListener(DeepLinkWebViewClient webClient, SslErrorHandler handler) {
        this.webClient = webClient;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.cancel();
        DCBaseFragment.popFragment();
    }
}
