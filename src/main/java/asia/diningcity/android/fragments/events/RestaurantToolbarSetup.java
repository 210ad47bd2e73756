/*
 * Runnable that attaches the back-navigation listener to the restaurant share screen's toolbar and
 * does nothing while the toolbar is null.
 */
package asia.diningcity.android.fragments.events;

class RestaurantToolbarSetup implements Runnable {
    public final DCEventShareRestaurantFragment fragment;
    
    public RestaurantToolbarSetup(DCEventShareRestaurantFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        if (fragment.toolbar != null) {
            fragment.toolbar.setNavigationOnClickListener(new RestaurantBackClickListener(this));
        }
    }
}
