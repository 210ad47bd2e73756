/*
 * Closes the current screen by popping the fragment stack through the static
 * DCBaseFragment.popFragment; neither the clicked view nor the held toolbar setup is used.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class InfoClickListener implements View.OnClickListener {
    public final PaymentMethodsToolbarSetup holder;

    public InfoClickListener(PaymentMethodsToolbarSetup holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DCBaseFragment.popFragment();
    }
}
