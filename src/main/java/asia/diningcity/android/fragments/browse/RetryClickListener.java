/*
 * Click handler, attached by ButtonBindRunnable, that calls showHud(false) on the bound fragment
 * and then calls the static DCBaseFragment.popFragment.
 */
package asia.diningcity.android.fragments.browse;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class RetryClickListener implements View.OnClickListener {
    public final ButtonBindRunnable binder;

    public RetryClickListener(ButtonBindRunnable binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        binder.fragment.showHud(false);
        DCBaseFragment.popFragment();
    }
}
