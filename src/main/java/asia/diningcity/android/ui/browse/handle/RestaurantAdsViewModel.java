/*
 * Loads sponsored restaurants for the browse list through BrowseRepository. refresh builds a query
 * from the given keyword and the current shared region and passes it to doRefresh. onLoadData
 * turns the repository callback into setLoadSuccess or setLoadFailed for that same request.
 */
package asia.diningcity.android.ui.browse.handle;

import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.vm.page.OnLoadCallback;
import asia.diningcity.android.vm.page.PageLoadRequest;
import asia.diningcity.android.vm.page.PageViewModel;

import java.util.List;

public class RestaurantAdsViewModel extends PageViewModel<RestaurantAdsQuery, RestaurantAdsData> {

    private final BrowseRepository repository;

    public RestaurantAdsViewModel(BrowseRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void onLoadData(PageLoadRequest<RestaurantAdsQuery, RestaurantAdsData> request) {
        repository.loadRestaurantAds(request.query, new OnLoadCallback<List<DCRestaurantModel>>() {
            @Override
            public void onLoadSuccess(List<DCRestaurantModel> result) {
                RestaurantAdsData data = new RestaurantAdsData();
                // A null result keeps the empty default list, so readers of this data get an empty
                // list rather than null.
                if (result != null) {
                    data.setRestaurants(result);
                }
                setLoadSuccess(request, data);
            }

            @Override
            public void onLoadFailed(Object error) {
                setLoadFailed(request);
            }
        });
    }

    public void refresh(String keyword) {
        // Without a current region keyword, no query is built and no load starts.
        if (DCShared.currentRegion == null || DCShared.currentRegion.getKeyword() == null) {
            return;
        }
        RestaurantAdsQuery query = new RestaurantAdsQuery();
        query.setKeyword(keyword);
        query.setRegion(DCShared.currentRegion.getKeyword());
        doRefresh(query);
    }
}
