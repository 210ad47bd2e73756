/*
 * Submit handler for the name screen. It asks the view model to save the name and ignores clicks
 * until the view model exists.
 */
package asia.diningcity.android.ui.profile;

import android.view.View;

class SubmitClickListener implements View.OnClickListener { public final DCUpdateUsernameFragment fragment; public SubmitClickListener(DCUpdateUsernameFragment fragmentref) { fragment = fragmentref; }
    @Override
    public final void onClick(View viewClicked) {
        if (fragment.viewModel == null) {
            return;
        }

        fragment.viewModel.saveName();
    }
}
