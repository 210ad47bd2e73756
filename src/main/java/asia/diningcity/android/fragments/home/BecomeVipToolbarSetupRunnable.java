/*
 * Runnable that, once run, points the VIP fragment's toolbar navigation button at a
 * ToolbarBackClickListener holding this runnable; while the toolbar is null nothing is set.
 */
package asia.diningcity.android.fragments.home;

import androidx.appcompat.widget.Toolbar;

class BecomeVipToolbarSetupRunnable implements Runnable {

    public final DCBecomeVIPFragment fragment;

    public BecomeVipToolbarSetupRunnable(DCBecomeVIPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Toolbar toolbar = this.fragment.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ToolbarBackClickListener(this));
        }
    }
}
