/*
 * Back-button handler for the account settings toolbar: a click pops the fragment stack, but only
 * while the fragment held by its runnable is still attached to an activity.
 */
package asia.diningcity.android.ui.profile;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class AccountSettingsNavClickListener implements View.OnClickListener { public final AccountSettingsNavRunnable navRunnable; public AccountSettingsNavClickListener(AccountSettingsNavRunnable runnableRef) { this.navRunnable = runnableRef; }
    @Override
    public final void onClick(View view) {
        if (navRunnable.fragment.getActivity() != null) {
            DCBaseFragment.popFragment();
        }
    }
}
