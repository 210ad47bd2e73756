/*
 * Back-button handler for the delete-account toolbar: a click pops the fragment stack only while
 * the runnable's fragment is attached to an activity.
 */
package asia.diningcity.android.ui.profile;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class DeleteAccountNavClickListener implements View.OnClickListener { public final DeleteAccountNavRunnable navRunnable; public DeleteAccountNavClickListener(DeleteAccountNavRunnable runnableRef) { this.navRunnable = runnableRef; }
    @Override
    public final void onClick(View view) {
        if (navRunnable.fragment.getActivity() != null) {
            DCBaseFragment.popFragment();
        }
    }
}
