/*
 * BrowseHandle subclass with no changes of its own, so the inherited isDefault check is false for
 * it.
 */
package asia.diningcity.android.ui.browse.handle;

public class FilterCheckViewModel extends BrowseHandle {
    public FilterCheckViewModel(BrowseDataSource browseDataSource) {
        super(browseDataSource);
    }
}
