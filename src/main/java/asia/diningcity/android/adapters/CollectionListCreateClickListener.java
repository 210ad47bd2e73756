/*
 * Click listener that replaces the owning adapter's collections fragment with a new
 * DCCreateCollectionFragment, calling replaceFragment with null and Boolean.TRUE.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.me.DCCreateCollectionFragment;

class CollectionListCreateClickListener implements View.OnClickListener {
    // opens the create collection fragment

    public final CollectionListAdapter owner;

    public CollectionListCreateClickListener(CollectionListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // This is read when the click happens, so the owner's collectionsFragment must be non-null
        // by then.
        DCBaseFragment fragment = this.owner.collectionsFragment;
        Boolean r = Boolean.TRUE;
        fragment.replaceFragment(new DCCreateCollectionFragment(), null, r);
    }
}
