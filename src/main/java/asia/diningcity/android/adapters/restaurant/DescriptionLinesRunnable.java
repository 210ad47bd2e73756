/*
 * Shows the host's phone icon only when phoneText has more than one line, and otherwise makes it
 * invisible while it still takes up its space.
 */
package asia.diningcity.android.adapters.restaurant;

import android.view.View;

class DescriptionLinesRunnable implements Runnable {
    public final RestaurantDetailHolder host;

    public DescriptionLinesRunnable(RestaurantDetailHolder host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.phoneIcon.setVisibility(host.phoneText.getLineCount() > 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
