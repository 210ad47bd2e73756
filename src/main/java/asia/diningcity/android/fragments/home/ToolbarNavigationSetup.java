/*
 * Runnable that wires the collection fragment's toolbar navigation button to a
 * NavigationBackClickListener when run; while the toolbar field is null it does nothing.
 */
package asia.diningcity.android.fragments.home;

import androidx.appcompat.widget.Toolbar;

class ToolbarNavigationSetup implements Runnable {
    public final DCCollectionFragment owner;

    public ToolbarNavigationSetup(DCCollectionFragment context) {
        owner = context;
    }

    @Override
    public final void run() {
        Toolbar toolbar = owner.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new NavigationBackClickListener(this));
        }
    }
}
