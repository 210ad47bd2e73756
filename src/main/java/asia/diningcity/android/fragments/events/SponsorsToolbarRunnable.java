/*
 * Runnable that installs BackNavigationClickListener on the sponsors fragment's toolbar when run.
 * It passes itself so the listener can reach the fragment, and does nothing while the toolbar is
 * null.
 */
package asia.diningcity.android.fragments.events;

class SponsorsToolbarRunnable implements Runnable {

    /***
     * field : fragment
     ****/
    public final DCEventSponsorsFragment fragment;

    public SponsorsToolbarRunnable(DCEventSponsorsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.toolbar != null) {
            this.fragment.toolbar.setNavigationOnClickListener(
                    new BackNavigationClickListener(SponsorsToolbarRunnable.this));
        }
    }
}
