/*
 * Observes values posted to the deals fragment's view model and reloads the list when asked. A
 * PendingRequest whose source is a city change or a deal-list update triggers a reload. A deep
 * link whose content resolves to the deals target clears the value, resets the fragment and then
 * reloads. Any other value, including null, matches no branch and is ignored.
 */
package asia.diningcity.android.fragments.deals;

import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.viewmodels.PendingRequest;
import app.enums.BusEvent;
import app.enums.DeepLinkTarget;

import androidx.lifecycle.Observer;

class DealsViewModelObserver implements Observer {
    public final DCDealsFragment fragment;
    public DealsViewModelObserver(DCDealsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(Object data) {
        // A PendingRequest without a source does nothing, as does one whose source is neither of
        // the two events checked.
        if (data instanceof PendingRequest) {
            PendingRequest pendingRequest = (PendingRequest) data;
            if (pendingRequest.source != null) {
                DCDealsFragment fragment = this.fragment;
                if (pendingRequest.source.equals(BusEvent.needUpdateByCityChanged)) {
                    DCDealsFragment.DealListMode requestType = DCDealsFragment.DealListMode.getSeasonalDealCategories;
                    fragment.onLoadData();
                } else if (pendingRequest.source.equals(BusEvent.needUpdateDealList)) {
                    fragment.onLoadData();
                    // The value is set back to null after reloading. LiveData replays its latest
                    // value to new observers, and a null value reaching this method matches no
                    // branch, so the same request is not handled twice.
                    fragment.viewModel.setValue(null);
                }
            }
        } else if (data instanceof DCDeepLinkDataModel) {
            DCDeepLinkDataModel model = (DCDeepLinkDataModel) data;
            DeepLinkTarget target = DeepLinkTarget.fromId(model.getContent());
            if (target == DeepLinkTarget.deals) {
                DCDealsFragment fragment = this.fragment;
                // reset runs before onLoadData, so the deep-linked reload starts from a cleared
                // state rather than adding to the current list.
                fragment.viewModel.setValue(null);
                fragment.reset();
                fragment.onLoadData();
            }
        }

    }
}
