/*
 * Click handler that forwards a tap to ShareListener.onShareSave. It calls the listener directly,
 * so the listener must be non-null.
 */
package asia.diningcity.android.ui.share;

import callbacks.ShareListener;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    public final ShareListener listener;

    public SaveClickListener(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        listener.onShareSave();
    }
}
