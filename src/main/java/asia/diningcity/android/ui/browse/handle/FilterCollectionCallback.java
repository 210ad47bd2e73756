/*
 * Completes one filter-collection load on a FilterViewModel. A received model is wrapped in a new
 * FilterCollectionData and reported with the original request. A failure reports that request as
 * failed, and the failure message is not passed on.
 */
package asia.diningcity.android.ui.browse.handle;

import asia.diningcity.android.model.DCFilterCollectionModel;
import asia.diningcity.android.vm.page.PageListener;
import asia.diningcity.android.vm.page.PageRequest;

class FilterCollectionCallback implements PageListener<DCFilterCollectionModel> {
    public final PageRequest request;
    public final FilterViewModel viewModel;

    public FilterCollectionCallback(FilterViewModel filterViewModel, PageRequest pageRequest) {
        this.viewModel = filterViewModel;
        this.request = pageRequest;
    }

    @Override
    public void onSuccess(DCFilterCollectionModel dCFilterCollectionModel) {
        FilterCollectionData filterCollectionData = new FilterCollectionData();
        filterCollectionData.filter = dCFilterCollectionModel;
        this.viewModel.onLoadSuccess(this.request, filterCollectionData);
    }

    @Override
    public void onFailure(String str) {
        this.viewModel.onLoadFailed(this.request);
    }
}
