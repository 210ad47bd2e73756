/*
 * When run, installs NavigationClickListener on the username fragment's toolbar; it does nothing
 * if that toolbar is still null.
 */
package asia.diningcity.android.ui.profile;

import androidx.appcompat.widget.Toolbar;

class NavigationSetupRunnable implements Runnable {
    public final DCUpdateUsernameFragment fragment;

    public NavigationSetupRunnable(final DCUpdateUsernameFragment fragment) { this.fragment = fragment; }

    @Override
    public final void run() {
        final Toolbar toolbar = fragment.toolbar;
        if(toolbar != null)
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }
}
