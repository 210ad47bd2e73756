/*
 * Reports the result of one filter-options load back to EventFilterViewModel for a single
 * PageRequest. A failure reports that request as failed and ignores the message. A success wraps
 * the model in a new EventFilterResult before reporting it.
 */
package asia.diningcity.android.ui.event.data;

import asia.diningcity.android.model.DCEventFilterCollectionModel;
import asia.diningcity.android.vm.page.PageListener;
import asia.diningcity.android.vm.page.PageRequest;

class EventFilterOptionsCallback implements PageListener<DCEventFilterCollectionModel> {

   public final EventFilterViewModel viewModel;
   public final PageRequest request;


   public EventFilterOptionsCallback(EventFilterViewModel viewModel, PageRequest request) {
      // The request is kept so the result is tied to the load that asked for it.
      this.viewModel = viewModel;
      this.request = request;
   }

   @Override
   public final void onFailure(String message) {
      PageRequest request = this.request;
      this.viewModel.onLoadFailed(request);
   }

   @Override
   public final void onSuccess(DCEventFilterCollectionModel model) {
      EventFilterResult result = new EventFilterResult();
      result.filterCollection = model;
      this.viewModel.onLoadSuccess(this.request, result);
   }
}
