package asia.diningcity.android.fragments.shared;

import androidx.activity.OnBackPressedCallback;

class BackPressCallback2 extends OnBackPressedCallback {
    public final DCMakePaymentFragment fragment;
    public BackPressCallback2(DCMakePaymentFragment fragment) {
        // Enabled from construction, so every back press goes to goBack while this callback is
        // registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        DCMakePaymentFragment.goBackByAction(fragment);
    }
}
