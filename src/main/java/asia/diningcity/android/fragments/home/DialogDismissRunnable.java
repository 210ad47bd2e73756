/*
 * Runnable that calls the static DCBaseFragment.popFragment each time it is run.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.fragments.DCBaseFragment;

class DialogDismissRunnable implements Runnable {
    public final NavigationClickListener holder;

    public DialogDismissRunnable(NavigationClickListener ctx) {
        holder = ctx;
    }

    @Override
    public final void run() {
        DCBaseFragment.popFragment();
    }
}
