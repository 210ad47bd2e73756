/*
 * A click listener whose onClick does nothing.
 */
package asia.diningcity.android.adapters.home;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    NoOpClickListener() {}
    @Override
    public void onClick(View v) {}
}
