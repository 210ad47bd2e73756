/*
 * Loads advertisements for the current region through the page view-model cycle. refresh builds a
 * query from a keyword and the current region's keyword and passes it to doRefresh. onLoadData
 * fetches through the repository and reports back for the same request with setLoadSuccess or
 * setLoadFailed.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.vm.page.OnLoadCallback;
import asia.diningcity.android.vm.page.PageLoadRequest;
import asia.diningcity.android.vm.page.PageViewModel;

import java.util.List;

public class AdvertisementViewModel extends PageViewModel<AdvertisementQuery, AdvertisementData> {

    private final RestaurantRepository repository;

    public AdvertisementViewModel(RestaurantRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void onLoadData(PageLoadRequest<AdvertisementQuery, AdvertisementData> request) {
        repository.loadAdvertisement(request.query, new OnLoadCallback<List<DCAdvertisementModel>>() {
            @Override
            public void onLoadSuccess(List<DCAdvertisementModel> advertisements) {
                AdvertisementData data = new AdvertisementData();
                // A null list keeps the empty default, so a successful load never exposes a null
                // list.
                if (advertisements != null) {
                    data.setAdvertisements(advertisements);
                }
                setLoadSuccess(request, data);
            }

            @Override
            public void onLoadFailed(Object error) {
                // The error detail is dropped; only the failure of this request is recorded.
                setLoadFailed(request);
            }
        });
    }

    public void refresh(String keyword) {
        // Without a current region that has a keyword, nothing is loaded and no success or failure
        // is reported.
        if (DCShared.currentRegion != null && DCShared.currentRegion.getKeyword() != null) {
            AdvertisementQuery query = new AdvertisementQuery();
            query.keyword = keyword;
            query.region = DCShared.currentRegion.getKeyword();
            doRefresh(query);
        }
    }
}
