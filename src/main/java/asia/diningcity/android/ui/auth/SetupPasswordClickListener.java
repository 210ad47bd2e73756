/*
 * Handles taps on the password setup screen, with type choosing the action: 0 goes back, and 1
 * hides the keyboard and clears focus from both password inputs. Any other value hides the error
 * text, clears input focus and asks the view model to submit the password reset.
 */
package asia.diningcity.android.ui.auth;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

public final class SetupPasswordClickListener implements View.OnClickListener {
    public final int type;
    public final DCSetupPasswordFragment fragment;

    public SetupPasswordClickListener(DCSetupPasswordFragment dCSetupPasswordFragment, int i) {
        this.type = i;
        this.fragment = dCSetupPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        DCSetupPasswordFragment dCSetupPasswordFragment = this.fragment;
        switch (i) {
            case 0:
                dCSetupPasswordFragment.getClass();
                DCBaseFragment.popFragment();
                return;
            case 1:
                // The keyboard is hidden through the root view before either input gives up focus.
                dCSetupPasswordFragment.hideKeyboard(dCSetupPasswordFragment.rootView);
                dCSetupPasswordFragment.passwordInput.clearFocus();
                dCSetupPasswordFragment.confirmPasswordInput.clearFocus();
                return;
            default:
                dCSetupPasswordFragment.errorText.setVisibility(View.GONE);
                dCSetupPasswordFragment.clearInputFocus();
                dCSetupPasswordFragment.viewModel.submitPasswordReset();
                return;
        }
    }
}
