package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

/**
 * Click listener for the toolbar navigation icon (back button).
 * Pops the fragment from the back stack when the back arrow is clicked.
 */
class RestaurantNavClickListener implements View.OnClickListener {

    public final RestaurantToolbarRunnable runnable;

    public RestaurantNavClickListener(RestaurantToolbarRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
        // Pops only while attached to an activity, so a late click on a detached fragment does
        // nothing.
        if (runnable.fragment.getActivity() != null) {
            DCBaseFragment.popFragment();
        }
    }
}
