/*
 * Toolbar navigation click for the collection screen: pops the current fragment, but only while
 * the fragment reached through its setup owner is still attached to an activity.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class CollectionToolbarBackListener implements View.OnClickListener {

    public final CollectionToolbarSetup owner;

    public CollectionToolbarBackListener(CollectionToolbarSetup toolbarSetup) {
        this.owner = toolbarSetup;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.fragment.getActivity() == null) return;
        DCBaseFragment.popFragment();
    }
}
