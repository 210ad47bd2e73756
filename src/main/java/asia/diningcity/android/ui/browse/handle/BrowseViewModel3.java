/*
 * Plain ViewModel, not a paged one. It keeps the data source and a MutableLiveData that starts out
 * holding a new, empty BrowseState.
 */
package asia.diningcity.android.ui.browse.handle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class BrowseViewModel3 extends ViewModel {
    public final BrowseDataSource dataSource;
    public final MutableLiveData state;

    public BrowseViewModel3(BrowseDataSource browseDataSource) {
        this.dataSource = browseDataSource;
        this.state = new MutableLiveData(new BrowseState());
    }
}
