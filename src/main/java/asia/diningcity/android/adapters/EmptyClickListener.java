/*
 * Click listener whose onClick ignores the click and has no effect.
 */
package asia.diningcity.android.adapters;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {}
}
