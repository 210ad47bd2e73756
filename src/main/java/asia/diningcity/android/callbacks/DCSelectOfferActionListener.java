/*
 * Event menu taps pass a URL, restaurant details take nothing, and deal items pass their model.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCDealItemModel;

public interface DCSelectOfferActionListener {
    void onSelectOfferEventMenuClicked(String url);
    void onSelectOfferRestaurantDetailsClicked();
    void onSelectOfferDealItemClicked(DCDealItemModel dealItemModel);
}
