/*
 * Toolbar navigation click handler for the public profile screen that pops the current fragment
 * off the back stack.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class ProfileNavigationClickListener implements View.OnClickListener {

    public final ProfileToolbarRunnable runnable;

    public ProfileNavigationClickListener(ProfileToolbarRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onClick(View view) {
        DCBaseFragment.popFragment();
    }
}
