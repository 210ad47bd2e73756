/*
 * Forwards a tap to an optional ActionCallback. With a null callback the tap does nothing, so
 * callers may pass null.
 */
package asia.diningcity.android.adapters;

import android.view.View;

class OptionalActionClickListener implements View.OnClickListener {

    public final ActionViewHolder2.ActionCallback callback;

    public OptionalActionClickListener(ActionViewHolder2.ActionCallback c) {
        callback = c;
    }

    @Override
    public final void onClick(View v) {
        if (callback == null) return;
        callback.onAction();
    }
}
