/*
 * When run, gives the benefits preview fragment's close icon a click handler that pops the back
 * stack. If the icon is still null at that moment, nothing is wired.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

class BenefitsPreviewRunnable implements Runnable {
    public final DCBenefitsPreviewFragment benefitsFragment;

    public BenefitsPreviewRunnable(DCBenefitsPreviewFragment fragment) {
        this.benefitsFragment = fragment;
    }

    @Override
    public final void run() {
        View closeIcon = this.benefitsFragment.closeIcon;
        if (closeIcon != null) {
            closeIcon.setOnClickListener(new BenefitsPreviewClickListener(this));
        }
    }
}
