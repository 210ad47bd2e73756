package asia.diningcity.android.fragments.shared;

import android.view.View;

/**
 * Toolbar navigation click: hands the back navigation to the payment fragment.
 */

class MakePaymentNavigationClickListener implements View.OnClickListener {
    public final MakePaymentToolbarRunnable fragment;

    public MakePaymentNavigationClickListener(final MakePaymentToolbarRunnable fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The field holds the toolbar runnable, so its own fragment field reaches the payment
        // fragment.
        DCMakePaymentFragment.goBackByAction(fragment.fragment);
    }
}
