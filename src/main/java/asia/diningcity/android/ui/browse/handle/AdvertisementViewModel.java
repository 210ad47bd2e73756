/*
 * Loads advertisements for the current region through the repository and reports each result back
 * against the request that asked for it. refresh builds a query from the caller's keyword and the
 * shared current region, then hands it to doRefresh; onLoadData passes the request's query to the
 * repository and turns the callback into a success or failure for that same request.
 */
package asia.diningcity.android.ui.browse.handle;

import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.vm.page.OnLoadCallback;
import asia.diningcity.android.vm.page.PageLoadRequest;
import asia.diningcity.android.vm.page.PageViewModel;

import java.util.List;

public class AdvertisementViewModel extends PageViewModel<AdvertisementQuery, AdvertisementData> {

    private final BrowseRepository repository;

    public AdvertisementViewModel(BrowseRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void onLoadData(PageLoadRequest<AdvertisementQuery, AdvertisementData> request) {
        repository.loadAdvertisement(request.query, new OnLoadCallback<List<DCAdvertisementModel>>() {
            @Override
            public void onLoadSuccess(List<DCAdvertisementModel> data) {
                var responseData = new AdvertisementData();
                // A null result is still reported as success, carrying the empty default list
                // rather than a failure.
                if (data != null) {
                    responseData.setAdvertisements(data);
                }
                AdvertisementViewModel.this.setLoadSuccess(request, responseData);
            }

            @Override
            public void onLoadFailed(Object error) {
                // The error object is ignored; only the request is reported as failed.
                AdvertisementViewModel.this.setLoadFailed(request);
            }
        });
    }

    public void refresh(String keyword) {
        // Without a current region or its keyword, no query is built and no refresh starts.
        if (DCShared.currentRegion != null && DCShared.currentRegion.getKeyword() != null) {
            var query = new AdvertisementQuery();
            query.setKeyword(keyword);
            query.setRegion(DCShared.currentRegion.getKeyword());
            this.doRefresh(query);
        }
    }
}
