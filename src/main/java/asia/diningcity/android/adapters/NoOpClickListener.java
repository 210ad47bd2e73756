/*
 * Click listener whose onClick returns at once and has no effect.
 */
package asia.diningcity.android.adapters;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        return;
    }
}
