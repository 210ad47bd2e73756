/*
 * Dialog button listener for a certificate error: it cancels the pending WebView load through the
 * handler it holds, then calls DCBaseFragment.popFragment.
 */
package asia.diningcity.android.fragments.me;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import asia.diningcity.android.fragments.DCBaseFragment;

class SslCancelListener implements DialogInterface.OnClickListener {
    public final InAppBrowserWebViewClient owner;
    public final SslErrorHandler handler;
    public SslCancelListener(InAppBrowserWebViewClient owner, SslErrorHandler handler) { this.owner = owner; this.handler = handler; }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.cancel();
        DCBaseFragment.popFragment();
    }
}
