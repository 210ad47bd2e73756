/*
 * Click handler that acts as a tap on the restaurant fragment's bookButton by calling its
 * callOnClick, so both views run the same listener.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {

    public final DCRestaurantFragment fragment;

    public ForwardClickListener(DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.bookButton.callOnClick();
    }
}
