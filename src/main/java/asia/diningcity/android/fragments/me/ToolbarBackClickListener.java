/*
 * Pops the current fragment when the toolbar's back arrow is pressed, but only while the
 * connection fragment still has an activity.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class ToolbarBackClickListener implements View.OnClickListener {
    public final ToolbarSetupRunnable toolbarOwner;

    public ToolbarBackClickListener(ToolbarSetupRunnable toolbarOwner) {
        this.toolbarOwner = toolbarOwner;
    }

    @Override
    public void onClick(View view) {
        if (toolbarOwner.fragment.getActivity() != null) {
            DCBaseFragment.popFragment();
        }
    }
}
