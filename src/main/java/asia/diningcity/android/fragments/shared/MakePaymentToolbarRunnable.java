/*
 * Attaches MakePaymentNavigationClickListener to the fragment's toolbar, so navigation clicks call
 * DCMakePaymentFragment.goBackByAction for this runnable's fragment.
 */
package asia.diningcity.android.fragments.shared;

import androidx.appcompat.widget.Toolbar;

/**
 * Sets the navigation click handler of the toolbar.
 */

class MakePaymentToolbarRunnable implements Runnable {
    public final DCMakePaymentFragment fragment;

    public MakePaymentToolbarRunnable(final DCMakePaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final Toolbar toolbar = fragment.toolbar;
        // With no toolbar, no handler is attached.
        if(toolbar != null) {
            toolbar.setNavigationOnClickListener(new MakePaymentNavigationClickListener(this));
        }
    }
}
