/*
 * Runnable that wires the collection fragment's toolbar navigation icon to a back listener; it
 * does nothing if the toolbar is not set yet.
 */
package asia.diningcity.android.fragments.me;

class CollectionToolbarSetup implements Runnable {

    public final DCMyCollectionFragment fragment;

    public CollectionToolbarSetup(DCMyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.toolbar == null) return;
        fragment.toolbar.setNavigationOnClickListener(new CollectionToolbarBackListener(this));
    }
}
