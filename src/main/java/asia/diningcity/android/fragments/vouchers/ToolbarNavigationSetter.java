/*
 * Runnable that installs a ToolbarNavigationClickListener on the vouchers fragment's toolbar when
 * the toolbar exists; if the toolbar is still null, running it changes nothing.
 */
package asia.diningcity.android.fragments.vouchers;

/** Sets the toolbar navigation listener */
/* package */ class ToolbarNavigationSetter implements Runnable {
    public final DCVouchersFragment fragment;

    public ToolbarNavigationSetter(DCVouchersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.toolbar != null) {
            this.fragment.toolbar.setNavigationOnClickListener(new ToolbarNavigationClickListener(this));
        }
    }
}
