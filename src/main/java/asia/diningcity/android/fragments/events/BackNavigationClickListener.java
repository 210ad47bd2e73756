/*
 * Toolbar navigation handler installed by SponsorsToolbarRunnable; a tap calls the static
 * DCBaseFragment.popFragment.
 */
package asia.diningcity.android.fragments.events;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class BackNavigationClickListener implements View.OnClickListener {

    /***
     * field : owner
     ****/
    public final SponsorsToolbarRunnable owner;

    public BackNavigationClickListener(SponsorsToolbarRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The pop is skipped once the sponsors fragment has no activity, so a late tap after
        // leaving the screen does nothing.
        if (owner.fragment.getActivity() != null) {
            DCBaseFragment.popFragment();
        }
    }
}
