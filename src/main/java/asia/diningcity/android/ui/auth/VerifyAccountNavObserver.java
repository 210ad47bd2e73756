/*
 * Sends the verify-account screen to its next destination whenever the auth step LiveData emits.
 * Null steps and steps without a case are ignored. Before leaving for password setup or account
 * update, every code box is emptied and the first one focused. The repository's fragmentTag is
 * then checked or set, so the account-update branch pops back to an existing
 * DCUpdateAccountFragment when the tag names it, instead of pushing a new one.
 */
package asia.diningcity.android.ui.auth;

import androidx.lifecycle.Observer;

import asia.diningcity.android.FullscreenMode;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.ui.auth.repositories.AuthRepository;

class VerifyAccountNavObserver implements Observer {

    public final DCVerifyAccountFragment fragment;

    public VerifyAccountNavObserver(DCVerifyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AuthRepository.AuthStep navState = (AuthRepository.AuthStep) obj;
        if (navState != null) {
            // steps are matched by their position in AuthStep
            switch (navState.ordinal()) {

                // Position 4 opens password setup and hands it the fragment's accountRepository,
                // after recording this screen in fragmentTag.
                case 4:
                    for (CFEditText editText : fragment.pendingItems)
                        editText.setText(null);
                    if (fragment.pendingItems.size() > 0)
                        fragment.pendingItems.get(0).requestFocus();
                    fragment.viewModel.repository.fragmentTag = DCVerifyAccountFragment.class.getSimpleName();
                    DCSetupPasswordFragment passwordFragment = new DCSetupPasswordFragment();
                    passwordFragment.repository = fragment.accountRepository;
                    fragment.replaceFragment(passwordFragment, null, true);
                    break;

                // Position 0 leads to account update. If fragmentTag already names
                // DCUpdateAccountFragment, the stack is popped back to that tag. Otherwise the tag
                // is set to this screen and a new update fragment is pushed with the shared
                // accountRepository.
                case 0:
                    for (CFEditText editText : fragment.pendingItems)
                        editText.setText(null);
                    if (fragment.pendingItems.size() > 0)
                        fragment.pendingItems.get(0).requestFocus();
                    String previousFragmentTag = fragment.viewModel.repository.fragmentTag;
                    if (previousFragmentTag != null && previousFragmentTag.equalsIgnoreCase(DCUpdateAccountFragment.class.getSimpleName())) {
                        DCBaseFragment.popFragmentByTag(DCUpdateAccountFragment.class.getSimpleName());
                    } else {
                        fragment.viewModel.repository.fragmentTag = DCVerifyAccountFragment.class.getSimpleName();
                        DCUpdateAccountFragment updateAccountFragment = new DCUpdateAccountFragment();
                        updateAccountFragment.accountRepository = fragment.accountRepository;
                        fragment.replaceFragment(updateAccountFragment, null, true);
                    }
                    break;

                // A new member from a social sign-up: signed in, and asked for an e-mail when it has none.
                case 3:
                    // finish() closes the host activity; when the fragment has no activity,
                    // nothing happens.
                    if (fragment.getActivity() != null) fragment.getActivity().finish();
                    break;

                // Position 6 opens e-mail setup with the shared repository and fullscreenType set
                // to fullscreen_show_status.
                case 6:
                    EmailSetupFragment emailFragment = new EmailSetupFragment();
                    emailFragment.userRepository = fragment.accountRepository;
                    emailFragment.fullscreenType = FullscreenMode.fullscreen_show_status;
                    fragment.replaceFragment(emailFragment, null, true);
                    break;

                // Position 7 just pops the current fragment.
                case 7:
                    DCBaseFragment.popFragment();
                    break;

                // Position 8 pops back to the fragment tagged "DCMeFragment".
                case 8:
                    DCBaseFragment.popFragmentByTag("DCMeFragment");
                    // The deleted member is signed out as a log-out signs out.
                    if (fragment.getActivity() != null) ((MainActivity) fragment.getActivity()).onLogout();
                    break;
            }
        }
    }
}
