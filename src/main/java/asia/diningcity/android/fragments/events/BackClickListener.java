/*
 * Click handler that pops the current fragment off the back stack, but only while the fragment
 * held by the owning runnable is still attached to an activity.
 */
package asia.diningcity.android.fragments.events;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class BackClickListener implements View.OnClickListener {

    public final RankingViewSetupRunnable owner;

    public BackClickListener(RankingViewSetupRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.fragment.getActivity() != null) {
            DCBaseFragment.popFragment();
        }
    }
}
