/*
 * Scrolls the password setup screen to the y of the confirm-password layout's top edge. Type 0
 * scrolls only if the confirm-password input still has focus when it runs. Any other type scrolls
 * in every case; this is the type the focus listener posts after 200 ms.
 */
package asia.diningcity.android.ui.auth;

public final class PasswordScrollRunnable implements Runnable {
    public final int type;
    public final DCSetupPasswordFragment fragment;

    public PasswordScrollRunnable(DCSetupPasswordFragment dCSetupPasswordFragment, int i) {
        this.type = i;
        this.fragment = dCSetupPasswordFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                DCSetupPasswordFragment dCSetupPasswordFragment = this.fragment;
                if (dCSetupPasswordFragment.confirmPasswordInput.hasFocus()) {
                    dCSetupPasswordFragment.scrollView.smoothScrollTo(0, dCSetupPasswordFragment.confirmPasswordLayout.getTop());
                    return;
                }
                return;
            default:
                DCSetupPasswordFragment dCSetupPasswordFragment2 = this.fragment;
                dCSetupPasswordFragment2.scrollView.smoothScrollTo(0, dCSetupPasswordFragment2.confirmPasswordLayout.getTop());
                return;
        }
    }
}
