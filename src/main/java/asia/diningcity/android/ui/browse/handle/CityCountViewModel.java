/*
 * BrowseHandle whose searches always pass true as the default flag, overriding the instanceof
 * check made in BrowseHandle.
 */
package asia.diningcity.android.ui.browse.handle;

public final class CityCountViewModel extends BrowseHandle {
    public CityCountViewModel(BrowseDataSource browseDataSource) {
        super(browseDataSource);
    }

    @Override // asia.diningcity.android.ui.browse.handle.BrowseHandle
    public final boolean isDefault() {
        return true;
    }
}
