/*
 * Click handler that forwards a tap to ShareListener.onShareLink, and ignores the tap when no
 * listener was supplied.
 */
package asia.diningcity.android.ui.share;

import callbacks.ShareListener;

import android.view.View;

class LinkClickListener implements View.OnClickListener {
    public final ShareListener listener;

    public LinkClickListener(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.onShareLink();
        }
    }
}
