/*
 * Runnable that sets a SearchSubmitClickListener as the toolbar navigation click handler for the
 * search screen and skips a null toolbar.
 */
package asia.diningcity.android.fragments.events;

class SearchToolbarSetup implements Runnable {
    public final DCEventSearchFragment fragment;

    public SearchToolbarSetup(DCEventSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.toolbar != null) {
            fragment.toolbar.setNavigationOnClickListener(new SearchSubmitClickListener(this));
        }
    }
}
