package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

/**
 * Click listener for the toolbar navigation icon (back button).
 * Pops the fragment from the back stack when the back arrow is clicked.
 */
class ToolbarNavClickListener implements View.OnClickListener {

    public final CollectionMapToolbarSetupRunnable toolbarSetup;

    public ToolbarNavClickListener(CollectionMapToolbarSetupRunnable toolbarSetup) {
        this.toolbarSetup = toolbarSetup;
    }

    @Override
    public void onClick(View v) {
        // Pops only while attached to an activity, so a click after detaching does nothing.
        if (toolbarSetup.fragment.getActivity() != null) {
            DCBaseFragment.popFragment();
        }
    }
}
