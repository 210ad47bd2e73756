/*
 * Click listener that calls openRestaurant on the deal fragment on every tap, with no checks of
 * its own.
 */
package asia.diningcity.android.fragments.deals;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    public final DCDealFragment fragment;

    public RetryClickListener(DCDealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openRestaurant();
    }
}
