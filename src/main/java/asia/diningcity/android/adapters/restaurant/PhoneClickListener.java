/*
 * On a click, checks that the host has a tag listener and that its restaurant has a non-empty
 * phone number. When both hold, the branch makes no call.
 */
package asia.diningcity.android.adapters.restaurant;

import android.view.View;

class PhoneClickListener implements View.OnClickListener {
    public final RestaurantDetailHolder host;

    public PhoneClickListener(RestaurantDetailHolder host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        if (host.tagListener != null && host.restaurant.getPhone() != null
                && !host.restaurant.getPhone().isEmpty()) {
            // the listener takes no action for the phone number
        }
    }
}
