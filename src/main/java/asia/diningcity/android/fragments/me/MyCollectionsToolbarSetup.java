/*
 * Runnable that sets MyCollectionsNavClickListener as the collections fragment's toolbar
 * navigation handler, doing nothing if the toolbar is still null when it runs.
 */
package asia.diningcity.android.fragments.me;

class MyCollectionsToolbarSetup implements Runnable {
    public final DCMyCollectionsFragment fragment;

    public MyCollectionsToolbarSetup(DCMyCollectionsFragment dCMyCollectionsFragment) {
        this.fragment = dCMyCollectionsFragment;
    }

    @Override
    public final void run() {
        if (this.fragment.toolbar != null) {
            this.fragment.toolbar.setNavigationOnClickListener(new MyCollectionsNavClickListener(this));
        }
    }
}
