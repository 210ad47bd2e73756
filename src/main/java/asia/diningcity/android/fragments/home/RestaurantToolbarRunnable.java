package asia.diningcity.android.fragments.home;

/**
 * Runnable for setting up the toolbar navigation click listener.
 * Handles back navigation when the toolbar navigation icon is clicked.
 */
class RestaurantToolbarRunnable implements Runnable {

    public final DCRestaurantFragment fragment;

    public RestaurantToolbarRunnable(DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Without a toolbar no listener is set, so running this too early has no effect.
        if (fragment.toolbar != null) {
            fragment.toolbar.setNavigationOnClickListener(new RestaurantNavClickListener(this));
        }
    }
}
