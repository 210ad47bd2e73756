/*
 * On tap, asks the owning MeCollectionsAdapter's meFragment to replace the current screen with a
 * new DCCreateCollectionFragment. meFragment is read at tap time and must be set by then.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.fragments.me.DCCreateCollectionFragment;

class CreateCollectionClickListener implements View.OnClickListener {
    public final MeCollectionsAdapter fragmentHolder;

    public CreateCollectionClickListener(MeCollectionsAdapter fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public final void onClick(View v) {
        fragmentHolder.meFragment.replaceFragment(
                new DCCreateCollectionFragment(),
                null,
                Boolean.TRUE);
    }
}
