/*
 * Toolbar navigation click handler for the collections screen, created by
 * MyCollectionsToolbarSetup; it calls DCBaseFragment.popFragment only while the collections
 * fragment still has an activity, and otherwise ignores the click.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class MyCollectionsNavClickListener implements View.OnClickListener {
    public final MyCollectionsToolbarSetup toolbarSetup;

    public MyCollectionsNavClickListener(MyCollectionsToolbarSetup myCollectionsToolbarSetup) {
        this.toolbarSetup = myCollectionsToolbarSetup;
    }

    @Override
    public final void onClick(View view) {
        MyCollectionsToolbarSetup myCollectionsToolbarSetup = this.toolbarSetup;
        if (myCollectionsToolbarSetup.fragment.getActivity() != null) {
            DCBaseFragment.popFragment();
        }
    }
}
