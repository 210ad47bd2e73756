/*
 * Click handler that replaces the benefits preview with a fresh DCBecomeVIPFragment on each tap,
 * passing null and true to replaceFragment.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

class BenefitsVipClickListener implements View.OnClickListener {
    public final DCBenefitsPreviewFragment benefitsFragment;

    public BenefitsVipClickListener(DCBenefitsPreviewFragment fragment) {
        this.benefitsFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.benefitsFragment.replaceFragment(new DCBecomeVIPFragment(), null, true);
    }
}
