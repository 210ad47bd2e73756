/*
 * Click listener whose onClick ends every tap by throwing, whatever view was tapped.
 */
package asia.diningcity.android.adapters;

import android.view.View;

class NoopClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // Always throws a NullPointerException
        throw null;
    }
}
