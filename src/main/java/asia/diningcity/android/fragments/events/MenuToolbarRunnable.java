/*
 * Runnable that installs MenuBackNavigationClickListener on the event menu toolbar when run, and
 * does nothing while the toolbar is null.
 */
package asia.diningcity.android.fragments.events;

class MenuToolbarRunnable implements Runnable {

    /***
     * field : fragment
     ****/
    public final DCEventMenuFragment fragment;

    public MenuToolbarRunnable(DCEventMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.toolbar != null) {
            this.fragment.toolbar.setNavigationOnClickListener(
                    new MenuBackNavigationClickListener(MenuToolbarRunnable.this));
        }
    }
}
