/*
 * Leaves the verify-account screen on click by popping the current fragment through
 * DCBaseFragment.popFragment.
 */
package asia.diningcity.android.ui.auth;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class VerifyBackClickListener implements View.OnClickListener {

    public final DCVerifyAccountFragment fragment;

    public VerifyBackClickListener(DCVerifyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DCBaseFragment.popFragment();
    }
}
