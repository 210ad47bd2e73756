/*
 * BrowseHandle subclass for which the inherited isDefault check returns true.
 */
package asia.diningcity.android.ui.browse.handle;

public final class BrowseViewModel2 extends BrowseHandle {
    public BrowseViewModel2(BrowseDataSource browseDataSource) {
        super(browseDataSource);
    }
}
