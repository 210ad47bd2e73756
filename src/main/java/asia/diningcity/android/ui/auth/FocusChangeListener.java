/*
 * Reacts to focus changes on auth screen inputs, with type choosing the screen: 0 for password
 * setup, 1 for sign-in, 2 for email and any other value for phone. The fragment must be of the
 * class its branch casts to. Only the sign-in branch styles the view itself. The others post a
 * delayed scroll or pass the focus state to their fragment.
 */
package asia.diningcity.android.ui.auth;

import android.view.View;

import app.enums.AuthMethod;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int type;
    public final DCBaseFragment fragment;

    public FocusChangeListener(DCBaseFragment dCBaseFragment, int i) {
        this.type = i;
        this.fragment = dCBaseFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // z2 is cleared below for all but two login types, and it picks between the paired
        // drawables in each sign-in branch.
        boolean z2 = true;
        int i = this.type;
        DCBaseFragment dCBaseFragment = this.fragment;
        switch (i) {
            case 0:
                // Gaining focus posts PasswordScrollRunnable type 1, which scrolls to the
                // confirm-password layout after 200 ms; losing focus does nothing.
                if (z) {
                    DCSetupPasswordFragment dCSetupPasswordFragment = (DCSetupPasswordFragment) dCBaseFragment;
                    dCSetupPasswordFragment.scrollView.postDelayed(new PasswordScrollRunnable(dCSetupPasswordFragment, 1), 200);
                    return;
                }
                ((DCSetupPasswordFragment) dCBaseFragment).getClass();
                return;
            case 1:
                DCSignInBaseFragment dCSignInBaseFragment = (DCSignInBaseFragment) dCBaseFragment;
                AuthMethod authMethod = dCSignInBaseFragment.loginType;
                // Mobile and WeChat logins use the phone input style.
                if (authMethod != AuthMethod.mobile && authMethod != AuthMethod.wechat) {
                    z2 = false;
                }
                if (z) {
                    // While the input is focused, a valid input gets its order drawable and an
                    // invalid one gets a blue border. In the phone style the close-dropdown button
                    // is also hidden.
                    if (dCSignInBaseFragment.isInputValid) {
                        if (z2) {
                            dCSignInBaseFragment.rootView.findViewById(R.id.login_input).setBackgroundResource(R.drawable.login_input_order_shape);
                            return;
                        } else {
                            dCSignInBaseFragment.rootView.findViewById(R.id.login_input).setBackgroundResource(R.drawable.register_input_order);
                            return;
                        }
                    } else if (z2) {
                        dCSignInBaseFragment.rootView.findViewById(R.id.login_input).setBackgroundResource(R.drawable.login_input_blue_shape);
                        dCSignInBaseFragment.rootView.findViewById(R.id.btn_close_dropdown).setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        dCSignInBaseFragment.rootView.findViewById(R.id.login_input).setBackgroundResource(R.drawable.border_blue);
                        return;
                    }
                } else {
                    // On losing focus, a valid input keeps its order drawable while an invalid one
                    // loses its background (resource 0). The phone style shows the close-dropdown
                    // button again.
                    if (dCSignInBaseFragment.isInputValid) {
                        if (z2) {
                            dCSignInBaseFragment.rootView.findViewById(R.id.login_input).setBackgroundResource(R.drawable.login_input_order_shape);
                        } else {
                            dCSignInBaseFragment.rootView.findViewById(R.id.login_input).setBackgroundResource(R.drawable.register_input_order);
                        }
                    } else {
                        dCSignInBaseFragment.rootView.findViewById(R.id.login_input).setBackgroundResource(0);
                    }
                    if (z2) {
                        dCSignInBaseFragment.rootView.findViewById(R.id.btn_close_dropdown).setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
            // The email and phone inputs pass the new focus state straight to their fragments.
            case 2:
                ((EmailInputFragment) dCBaseFragment).updateBackground(z);
                return;
            default:
                ((PhoneInputFragment) dCBaseFragment).updateFocusState(z);
                return;
        }
    }
}
