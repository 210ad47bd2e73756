package asia.diningcity.android.fragments.home;

import androidx.activity.OnBackPressedCallback;

import asia.diningcity.android.fragments.DCBaseFragment;

/**
 * Back callback for DCRestaurantFragment.
 * Pops the fragment when back is pressed.
 */
class RestaurantBackCallback extends OnBackPressedCallback {

    public final DCRestaurantFragment fragment;

    public RestaurantBackCallback(DCRestaurantFragment fragment) {
        // Created enabled, so every back press lands here and pops the fragment.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        DCBaseFragment.popFragment();
    }
}
