/*
 * Toolbar back handler for the VIP screen that pops the current fragment through
 * DCBaseFragment.popFragment, but only while getActivity is non-null.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class ToolbarBackClickListener implements View.OnClickListener {

    public final BecomeVipToolbarSetupRunnable host;

    public ToolbarBackClickListener(BecomeVipToolbarSetupRunnable host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.fragment.getActivity() != null) {
            DCBaseFragment.popFragment();
        }
    }
}
