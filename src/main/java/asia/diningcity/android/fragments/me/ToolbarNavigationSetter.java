/*
 * Installs a BrowseClickListener, built from this runnable, as the navigation click handler on the
 * partner voucher-code screen's toolbar. A null toolbar is skipped.
 */
package asia.diningcity.android.fragments.me;

import androidx.appcompat.widget.Toolbar;

class ToolbarNavigationSetter implements Runnable {
    public final DCPartnerVoucherCodeFragment fragment;
    public ToolbarNavigationSetter(DCPartnerVoucherCodeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        Toolbar toolbar = fragment.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new BrowseClickListener(this));
        }
    }
}
