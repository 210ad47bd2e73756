/*
 * Adapts a DataWrapper to a view click listener, calling onClicked on each click and doing nothing
 * when the wrapper is null.
 */
package asia.diningcity.android.adapters.restaurant;

import callbacks.DataWrapper;

import android.view.View;

class CallbackClickListener implements View.OnClickListener {
    public final DataWrapper callback;

    public CallbackClickListener(DataWrapper callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        if (callback != null) callback.onClicked();
    }
}
