/*
 * Runnable that sets the map fragment's toolbar navigation click to an ActivityActionClickListener
 * holding this runnable, skipping it while the toolbar is null.
 */
package asia.diningcity.android.fragments.home;

import androidx.appcompat.widget.Toolbar;

class NavigationClickSetter implements Runnable {

    public final DCNormalMapFragment fragment;

    public NavigationClickSetter(DCNormalMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Toolbar toolbar = this.fragment.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ActivityActionClickListener(this));
        }
    }
}
