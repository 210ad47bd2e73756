/*
 * Dialog button handler holding an SslErrorHandler; a click cancels the load that hit the
 * certificate error, whichever button was pressed.
 */
package asia.diningcity.android.fragments.me;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslProceedListener2 implements DialogInterface.OnClickListener {

    public final SslErrorHandler handler;

    public SslProceedListener2(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.cancel(); //Cancel on SSL Certificate Errors
    }
}
