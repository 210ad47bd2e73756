/*
 * Installs the back handler on the drafts fragment's toolbar when run. A null toolbar is skipped,
 * so running before the view exists does nothing.
 */
package asia.diningcity.android.fragments.me;

import androidx.appcompat.widget.Toolbar;

class DraftsToolbarSetter implements Runnable {
    public final DCDraftsFragment fragment;

    public DraftsToolbarSetter(DCDraftsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        Toolbar toolbar = fragment.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new DraftsNavigationClickListener(this));
        }
    }
}
