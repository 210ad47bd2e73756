/*
 * Pops the current fragment when the toolbar's navigation icon is tapped, but only while the
 * username fragment is still attached to an activity.
 */
package asia.diningcity.android.ui.profile;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class NavigationClickListener implements View.OnClickListener {
    public final NavigationSetupRunnable host;

    public NavigationClickListener(final NavigationSetupRunnable host) { this.host = host; }

    @Override
    public final void onClick(final View view) {
        if(host.fragment.getActivity() != null)
            DCBaseFragment.popFragment();
    }
}
