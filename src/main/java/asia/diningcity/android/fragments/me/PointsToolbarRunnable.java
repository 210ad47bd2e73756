/*
 * Runnable that gives DCPointsFragment's toolbar its navigation click handler, a
 * NavigateBackClickListener holding this runnable; when the toolbar is null it does nothing.
 */
package asia.diningcity.android.fragments.me;

import androidx.appcompat.widget.Toolbar;

class PointsToolbarRunnable implements Runnable {

    public final DCPointsFragment fragment;

    public PointsToolbarRunnable(DCPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Toolbar toolbar = fragment.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new NavigateBackClickListener(this));
        }
    }
}
