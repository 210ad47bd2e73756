/*
 * Reports a tap on a string row by passing the bound string to the adapter's listener. The
 * listener is looked up through the holder when the tap happens, and a null listener drops the
 * tap.
 */
package asia.diningcity.android.adapters;

import android.view.View;

class StringClickListener implements View.OnClickListener {
    public final StringAdapter.StringViewHolder holder;
    public final String value;

    public StringClickListener(StringAdapter.StringViewHolder holder, String value) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        StringAdapter.OnStringSelectedListener listener = holder.getAdapter().listener;
        if (listener == null) {
            return;
        }

        listener.onStringSelected(value);
    }
}
