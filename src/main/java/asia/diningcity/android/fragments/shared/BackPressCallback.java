/*
 * Back-press handler for the reservation details fragment: it is created enabled (super(true)) and
 * sends every back press to the fragment's static navigateBack.
 */
package asia.diningcity.android.fragments.shared;

import androidx.activity.OnBackPressedCallback;

class BackPressCallback extends OnBackPressedCallback {
    public final DCReservationDetailsFragment fragment;

    public BackPressCallback(DCReservationDetailsFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        DCReservationDetailsFragment.navigateBack(this.fragment);
    }
}
