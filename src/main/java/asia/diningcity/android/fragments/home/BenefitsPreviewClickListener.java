/*
 * Click handler for the benefits preview's close icon: any tap pops the top fragment off the back
 * stack through DCBaseFragment's static popFragment call.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class BenefitsPreviewClickListener implements View.OnClickListener {
    public final BenefitsPreviewRunnable benefitsPreview;

    public BenefitsPreviewClickListener(BenefitsPreviewRunnable runnable) {
        this.benefitsPreview = runnable;
    }

    @Override
    public final void onClick(View view) {
        DCBaseFragment.popFragment();
    }
}
