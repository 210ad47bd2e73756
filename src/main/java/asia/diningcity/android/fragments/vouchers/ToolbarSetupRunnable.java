/*
 * Runnable that attaches the back-navigation click listener to the details fragment's toolbar, and
 * does nothing while that toolbar is null.
 */
package asia.diningcity.android.fragments.vouchers;

import androidx.appcompat.widget.Toolbar;

class ToolbarSetupRunnable implements Runnable {
    public final DCVoucherDetailsFragment fragment;

    public ToolbarSetupRunnable(DCVoucherDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Toolbar toolbar = fragment.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        }
    }
}
