/*
 * Toolbar navigation handler that pops the current fragment, reaching the nickname fragment
 * through the setup task that installed it; it does nothing once that fragment has no activity.
 */
package asia.diningcity.android.ui.profile;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class ToolbarBackClickListener implements View.OnClickListener {

    public final ToolbarSetupTask setupTask;

    public ToolbarBackClickListener(final ToolbarSetupTask setupTask) {
        this.setupTask = setupTask;
    }

    @Override
    public void onClick(final View v) {
        if (this.setupTask.nicknameFragment.getActivity() == null) {
            return;
        }

        DCBaseFragment.popFragment();

    }
}
