/*
 * Toggles the host's phoneText between one line and all lines, using the phone icon's tag as the
 * expanded flag and rotating the icon to match.
 */
package asia.diningcity.android.adapters.restaurant;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
    public final RestaurantDetailHolder host;

    public ExpandClickListener(RestaurantDetailHolder host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        if (host.phoneIcon.getTag() == null) {
            host.phoneIcon.setTag("expanded");
            host.phoneText.setMaxLines(Integer.MAX_VALUE);
        } else {
            host.phoneIcon.setTag(null);
            host.phoneText.setMaxLines(1);
        }
        // The first click finds a null tag, sets it, shows every line and turns the icon to 180.
        // The next click reverses all three.
        host.phoneIcon.setRotation(host.phoneIcon.getTag() == null ? 0 : 180);
    }
}
