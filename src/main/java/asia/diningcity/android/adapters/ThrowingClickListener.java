/*
 * Click listener whose onClick throws a NullPointerException on every click.
 */
package asia.diningcity.android.adapters;

import android.view.View;

class ThrowingClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        throw null;
    }
}
