/*
 * When run, sets the back arrow of the connection fragment's toolbar to pop the fragment. If there
 * is no toolbar, nothing is set.
 */
package asia.diningcity.android.fragments.me;

class ToolbarSetupRunnable implements Runnable {
    public final DCUserConnectionFragment fragment;

    public ToolbarSetupRunnable(DCUserConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.toolbar != null) {
            fragment.toolbar.setNavigationOnClickListener(new ToolbarBackClickListener(this));
        }
    }
}
