/*
 * Click handler on the create-collection screen that pops the top fragment on every click, with no
 * check that the fragment is still attached.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class CollectionBrowseClickListener implements View.OnClickListener {
    public final DCCreateCollectionFragment fragment;

    public CollectionBrowseClickListener(DCCreateCollectionFragment fragment) {this.fragment = fragment;}

    @Override
    public void onClick(View v) {

        DCBaseFragment.popFragment();
    }
}
