/*
 * Creates the browse view models by exact class match. Each one gets the single BrowseDataSource
 * given to this factory, so all models it creates share that source.
 */
package asia.diningcity.android.ui.browse.handle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class BrowseViewModelFactory implements ViewModelProvider.Factory {
    public final BrowseDataSource dataSource;

    public BrowseViewModelFactory(BrowseDataSource browseDataSource) {
        this.dataSource = browseDataSource;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls) {
        ViewModel browseViewModel;
        // Matching uses equals, not isAssignableFrom, so a subclass of a listed class is not
        // matched.
        boolean equals = cls.equals(BrowseViewModel.class);
        BrowseDataSource browseDataSource = this.dataSource;
        if (equals) {
            browseViewModel = new BrowseViewModel(browseDataSource);
        } else if (cls.equals(BrowseViewModel2.class)) {
            browseViewModel = new BrowseViewModel2(browseDataSource);
        } else if (cls.equals(FilterViewModel.class)) {
            browseViewModel = new FilterViewModel(browseDataSource);
        } else if (cls.equals(FilterCheckViewModel.class)) {
            browseViewModel = new FilterCheckViewModel(browseDataSource);
        } else if (cls.equals(BrowseViewModel3.class)) {
            browseViewModel = new BrowseViewModel3(browseDataSource);
        } else if (cls.equals(CityCountViewModel.class)) {
            browseViewModel = new CityCountViewModel(browseDataSource);
        } else {
            // Any class not listed above ends here, so the caller gets an exception rather than a
            // null model.
            throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
        }
        return browseViewModel;
    }
}
