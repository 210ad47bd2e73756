/*
 * Runnable that wires the public profile toolbar's navigation button to pop the screen; if it runs
 * before the toolbar exists, it does nothing.
 */
package asia.diningcity.android.fragments.shared;

import androidx.appcompat.widget.Toolbar;

class ProfileToolbarRunnable implements Runnable {

    public final DCPublicUserProfileFragment fragment;

    public ProfileToolbarRunnable(DCPublicUserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Toolbar toolbar = this.fragment.toolbar;

        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ProfileNavigationClickListener(this));
        }
    }
}
