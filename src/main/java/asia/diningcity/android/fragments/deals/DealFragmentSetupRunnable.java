/*
 * Delayed setup that DCDealFragment.onStart posts on the main looper. It installs the toolbar back
 * listener when the host is a MainActivity with an action bar, then reapplies the header look for
 * the saved scroll offset. Whatever the host, it attaches the share listener to the fullscreen
 * icon when that view is bound.
 */
package asia.diningcity.android.fragments.deals;

import android.view.View;

import asia.diningcity.android.activities.MainActivity;

class DealFragmentSetupRunnable implements Runnable {
    public final DCDealFragment dealFragment;

    public DealFragmentSetupRunnable(DCDealFragment dealFragment) {
        this.dealFragment = dealFragment;
    }

    @Override
    public final void run() {
        DCDealFragment dealFragment = this.dealFragment;
        // The cast to MainActivity is only made after this instanceof check.
        if (dealFragment.getActivity() != null && (dealFragment.getActivity() instanceof MainActivity)) {
            if (((MainActivity) dealFragment.getActivity()).getSupportActionBar() != null) {
                // This replaces the null listener set in createContentView.
                dealFragment.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
            }
            dealFragment.updateToolbarForScroll(dealFragment.scrollY);
        }
        View icon = dealFragment.fullscreenIcon;
        if (icon != null) {
            // The listener gets this runnable rather than the fragment, and reaches the fragment
            // through its dealFragment field.
            icon.setOnClickListener(new ShareButtonClickListener(this));
        }
    }
}
