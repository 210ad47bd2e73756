/*
 * BrowseHandle subclass that keeps the base isDefault check, which is false for it.
 */
package asia.diningcity.android.ui.browse.handle;

public final class BrowseViewModel extends BrowseHandle {
    public BrowseViewModel(BrowseDataSource browseDataSource) {
        super(browseDataSource);
    }
}
