/*
 * Forwards a tap on an access-code row to the adapter's listener, with the position captured when
 * the row was bound.
 */
package asia.diningcity.android.adapters;

import android.view.View;

class AccessCodeClickListener implements View.OnClickListener {
    public final AccessCodeAdapter adapter;
    public final int position;

    public AccessCodeClickListener(AccessCodeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at tap time, so one set after binding still receives taps; a null
        // listener drops the tap.
        if (adapter.listener == null) {
            return;
        }

        adapter.listener.onAccessCodeSelected(position);
    }
}
