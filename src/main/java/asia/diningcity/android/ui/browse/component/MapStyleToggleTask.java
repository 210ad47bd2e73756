/*
 * Runnable that reloads restaurants on a BrowseMapStyleView. The first argument of loadRestaurants
 * is true for kind 0 and false for every other kind, and the second argument is false in both
 * cases.
 */
package asia.diningcity.android.ui.browse.component;

public final class MapStyleToggleTask implements Runnable {
    public final int kind;
    public final BrowseMapStyleView view;

    public MapStyleToggleTask(BrowseMapStyleView browseMapStyleView, int kind) {
        this.kind = kind;
        this.view = browseMapStyleView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BrowseMapStyleView browseMapStyleView = this.view;
        switch (this.kind) {
            case 0: {
                int zero = BrowseMapStyleView.ZERO;
                browseMapStyleView.loadRestaurants(true, false);
                return;
            }
            default: {
                int zero = BrowseMapStyleView.ZERO;
                browseMapStyleView.loadRestaurants(false, false);
                return;
            }
        }
    }
}
