/*
 * Dialog button listener that holds the SslErrorHandler of one certificate error and answers that
 * handler when its button is tapped.
 */
package asia.diningcity.android.fragments.me;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslProceedListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;
    public SslProceedListener(SslErrorHandler handler) { this.handler = handler; }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Cancels loading the page on the reported certificate error.
        handler.cancel();
    }
}
