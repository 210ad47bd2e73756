/*
 * Click listener that forwards each tap to the held callback's onAction; with a null callback the
 * tap does nothing.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import callbacks.ActionCallback;

class ActionClickListener implements View.OnClickListener {

    public final ActionCallback callback;

    public ActionClickListener(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        if (this.callback != null) {
            this.callback.onAction();
        }
    }
}
