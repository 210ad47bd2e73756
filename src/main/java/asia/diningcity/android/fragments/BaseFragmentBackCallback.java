/*
 * Handles the system back press for a DCBaseFragment: the press is ignored on the update-account
 * screen or when AppState holds no fragment manager, and otherwise the back stack is popped or the
 * activity is finished.
 */
package asia.diningcity.android.fragments;

import app.enums.AppState;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import asia.diningcity.android.activities.DCLoginActivity;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.shared.DCPermissionFragment;

import java.util.List;

class BaseFragmentBackCallback extends OnBackPressedCallback {

    public final DCBaseFragment fragment;

    public BaseFragmentBackCallback(DCBaseFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        if(fragment.isUpdateAccountScreen())
            return;

        FragmentManager fragmentManager = AppState.fragmentManager;

        if(fragmentManager == null)
            return;

        // In MainActivity or DCLoginActivity one back stack entry is not enough to pop; for
        // example, with one entry there the activity finishes, while in other activities that
        // entry is popped.
        int min = fragment.requireActivity() instanceof MainActivity
                || fragment.requireActivity() instanceof DCLoginActivity
                ? 2
                : 1;

        if(fragmentManager.getBackStackEntryCount() >= min) {
            // Not allowing to back for Permissions Request Fragment
            List<Fragment> fragments = AppState.fragmentManager.getFragments();

            // The last fragment in the manager's list is treated as the top one, and a
            // DCPermissionFragment there swallows the press without popping or finishing.
            if(fragments.size() > 0 && fragments.get(fragments.size() - 1) instanceof DCPermissionFragment)
                return;

            DCBaseFragment.popFragment();
        } else
            fragment.requireActivity().finish();
    }
}
