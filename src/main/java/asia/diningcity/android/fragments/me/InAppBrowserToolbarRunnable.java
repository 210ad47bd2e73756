/*
 * Runnable that connects the in-app browser toolbar's navigation button to an
 * InAppBrowserNavClickListener; when the fragment's toolbar is null it does nothing.
 */
package asia.diningcity.android.fragments.me;

import androidx.appcompat.widget.Toolbar;

class InAppBrowserToolbarRunnable implements Runnable {

    public final DCInAppBrowserFragment fragment;

    public InAppBrowserToolbarRunnable(DCInAppBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Toolbar toolbar = fragment.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new InAppBrowserNavClickListener(this));
        }
    }
}
