/*
 * Click listener that forwards each tap to the callback's onSecondAction; a null callback makes
 * the tap do nothing.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import callbacks.ActionCallback;

class SecondActionClickListener implements View.OnClickListener {

    public final ActionCallback callback;

    public SecondActionClickListener(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        if (this.callback != null) {
            this.callback.onSecondAction();
        }
    }
}
