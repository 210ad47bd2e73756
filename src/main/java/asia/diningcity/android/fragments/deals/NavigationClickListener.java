/*
 * Handles the toolbar back arrow on the deal page by calling the static
 * DCBaseFragment.popFragment.
 */
package asia.diningcity.android.fragments.deals;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class NavigationClickListener implements View.OnClickListener {
    public final DealFragmentSetupRunnable setup;

    public NavigationClickListener(DealFragmentSetupRunnable setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View view) {
        DCBaseFragment.popFragment();
    }
}
