/*
 * Forwards a click to the callback's onSecondActionClick(). The callback is fixed at construction,
 * and a null callback makes the click do nothing.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import callbacks.ActionCallback;

final class SecondCallbackClickListener implements View.OnClickListener {
    public final ActionCallback callback;

    public SecondCallbackClickListener(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        ActionCallback callback = this.callback;
        if (callback != null) {
            callback.onSecondActionClick();
        }
    }
}
