/*
 * Holds one of several deferred actions in a single Runnable, picked by the action index. The
 * fragment and argument are cast by that index when run, so callers must pair them to match. Index
 * 0 starts WeChat sign-in when the argument is that method. Index 1 swaps a WeChat login method in
 * a sign-in state for its next login type. Indexes 2 and 3 record the user agreement as accepted,
 * then run the wrapped Runnable. Any other index replaces the verify-account screen with the given
 * fragment.
 */
package asia.diningcity.android.ui.auth;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.ui.auth.viewmodels.SignInState;
import asia.diningcity.android.utilities.PreferenceUtils;
import app.enums.AuthMethod;

public final class SignInDispatchRunnable implements Runnable {
    public final DCBaseFragment fragment;
    public final Object argument;
    public final int action;

    public SignInDispatchRunnable(DCBaseFragment fragment, Object argument, int action) {
        super();
        this.action = action;
        this.fragment = fragment;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                DCSignInBaseFragment baseFragment = (DCSignInBaseFragment) fragment;
                baseFragment.getClass();
                AuthMethod authMethod = (AuthMethod) argument;

                // Methods other than wechat do nothing here.
                switch (authMethod) {
                    case wechat:
                        baseFragment.viewModel.signInWithWechat();
                        break;
                    default:
                        break;
                }
                break;

            case 1:
                baseFragment = (DCSignInBaseFragment) fragment;
                baseFragment.getClass();
                SignInState stateObj = (SignInState) argument;
                AuthMethod loginType = stateObj.loginMethod;

                // Both the fragment and the state take the next login type. Other methods leave
                // both unchanged.
                if (loginType == AuthMethod.wechat) {
                    AuthMethod nextLoginType = stateObj.nextLoginType;
                    baseFragment.loginType = nextLoginType;
                    stateObj.loginMethod = nextLoginType;
                }
                break;

            // Differs from case 3 only in casting the argument to a SignInDispatchRunnable rather
            // than any Runnable.
            case 2:
                DCSignInBaseFragment frag2 = (DCSignInBaseFragment) fragment;
                // Acceptance is stored before the wrapped action runs, so it is recorded even if
                // that action throws.
                PreferenceUtils.setUserAgreementAccepted(frag2.getContext());
                ((SignInDispatchRunnable) argument).run();
                break;

            case 3:
                DCSignInBaseFragment frag3 = (DCSignInBaseFragment) fragment;
                PreferenceUtils.setUserAgreementAccepted(frag3.getContext());
                ((Runnable) argument).run();
                break;

            // Every index above 3, and any negative one, lands here.
            default:
                DCVerifyAccountFragment2 frag4 = (DCVerifyAccountFragment2) fragment;
                final AccountSetupSupportFragment fragmentToShow = (AccountSetupSupportFragment) argument;
                frag4.replaceFragment(fragmentToShow, null, Boolean.TRUE);
                break;
        }
    }
}
