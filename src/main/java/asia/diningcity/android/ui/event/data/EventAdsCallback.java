/*
 * Turns a page of restaurant results into a RestaurantAdsState with every item tagged as an ad,
 * and reports success or failure to the EventRestaurantAdsPage against the same PageRequest it was
 * issued with.
 */
package asia.diningcity.android.ui.event.data;

import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.ui.common.restaurant.RestaurantAdsState;
import asia.diningcity.android.vm.page.PageListener;
import asia.diningcity.android.vm.page.PageRequest;

import java.util.List;

class EventAdsCallback implements PageListener<List<DCRestaurantModel>> {

  public final EventRestaurantAdsPage page;

  public final PageRequest request;

  public EventAdsCallback(EventRestaurantAdsPage page, PageRequest request) {
    this.page = page;
    this.request = request;
  }

  @Override
  public final void onSuccess(List<DCRestaurantModel> restaurants) {
    RestaurantAdsState data = new RestaurantAdsState();
    if (restaurants != null) {
      // Every restaurant delivered here is shown as an ad
      for (DCRestaurantModel item : restaurants) {
        item.setRestaurantAd(Boolean.TRUE);
      }
      data.advertisements = restaurants;
    }
    // Called even when the list is null, with a state that has no advertisements assigned here.
    page.onLoadSuccess(request, data);
  }

  @Override
  public final void onFailure(String error) {
    // The error text is dropped; only the request is reported as failed.
    page.onLoadFailed(request);
  }
}
