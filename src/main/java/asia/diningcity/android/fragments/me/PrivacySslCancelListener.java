/*
 * Dialog button handler for a failed SSL check on the privacy page. It cancels the pending load
 * through the SslErrorHandler, so the page is not shown, then pops the current fragment to leave
 * the screen.
 */
package asia.diningcity.android.fragments.me;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import asia.diningcity.android.fragments.DCBaseFragment;

class PrivacySslCancelListener implements DialogInterface.OnClickListener {

    public final PrivacyWebViewClient owner;
    public final SslErrorHandler handler;

    public PrivacySslCancelListener(PrivacyWebViewClient owner, SslErrorHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.cancel();
        DCBaseFragment.popFragment();
    }
}
