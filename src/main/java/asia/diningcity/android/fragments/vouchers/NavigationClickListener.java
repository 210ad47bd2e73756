/*
 * Toolbar back-button handler that pops the current fragment, reaching the details fragment
 * through the ToolbarSetupRunnable that created it.
 */
package asia.diningcity.android.fragments.vouchers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import asia.diningcity.android.fragments.DCBaseFragment;

class NavigationClickListener implements View.OnClickListener {

    public final ToolbarSetupRunnable owner;

    public NavigationClickListener(ToolbarSetupRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = owner.fragment.getActivity();

        // The pop is skipped when the fragment is detached and has no activity.
        if (activity != null) {
            DCBaseFragment.popFragment();
        }
    }
}
