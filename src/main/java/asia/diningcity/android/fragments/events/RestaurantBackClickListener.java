/*
 * Toolbar back action for the restaurant share screen. It pops the top fragment only while the
 * fragment held by the owning RestaurantToolbarSetup is attached to an activity.
 */
package asia.diningcity.android.fragments.events;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class RestaurantBackClickListener implements View.OnClickListener {
    public final RestaurantToolbarSetup owner;
    
    public RestaurantBackClickListener(RestaurantToolbarSetup owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v) {
        if (owner.fragment.getActivity() != null) {
            DCBaseFragment.popFragment();
        }
    }
}
