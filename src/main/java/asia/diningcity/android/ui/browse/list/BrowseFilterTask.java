/*
 * Deferred page action for posting to a handler. 0 loads the filter collection, 1 jumps to the top
 * without animation, 2 scrolls to cuisine, and any other value scrolls to location.
 */
package asia.diningcity.android.ui.browse.list;

public final class BrowseFilterTask implements Runnable {
    public final int action;
    public final BrowseFilterPageView view;

    public BrowseFilterTask(BrowseFilterPageView view, int action){
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                view.loadFilterCollection(); break;
            case 1:
                view.scrollView.scrollTo(0, 0); break;
            case 2:
                BrowseFilterPageView.scrollToCuisine(view); break;
            default:
                BrowseFilterPageView.scrollToLocation(view);
        }
    }
}
