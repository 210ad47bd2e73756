/*
 * Intercepts back presses while enabled, which it is from construction, and hands each one to the
 * payment fragment's static goBackByAction.
 */
package asia.diningcity.android.fragments.shared;

import androidx.activity.OnBackPressedCallback;

class MakePaymentBackPressCallback extends OnBackPressedCallback {
    public final DCMakePaymentFragment fragment;
    public MakePaymentBackPressCallback(DCMakePaymentFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        DCMakePaymentFragment.goBackByAction(fragment);
    }
}
