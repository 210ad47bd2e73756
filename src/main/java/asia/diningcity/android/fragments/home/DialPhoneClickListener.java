/*
 * Opens the phone dialer, prefilled with the restaurant's number, when the bound view is tapped.
 */
package asia.diningcity.android.fragments.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialPhoneClickListener implements View.OnClickListener {

    public final DCRestaurantFragment fragment;

    public DialPhoneClickListener(DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A null or empty number does nothing, but restaurant itself must be non-null here.
        if (this.fragment.restaurant.getPhone() != null && !this.fragment.restaurant.getPhone().isEmpty()) {
            // Any exception from starting the dial activity, such as no app handling ACTION_DIAL,
            // is printed and swallowed.
            try {
                this.fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.fragment.restaurant.getPhone())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
