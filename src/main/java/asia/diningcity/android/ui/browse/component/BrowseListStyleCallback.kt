/*
 * Dispatches one untyped callback to one of five behaviours, chosen by caseIndex at construction.
 * Cases 0 and 1 re-render a BrowseListStyleView. Each pairs the incoming page state with the
 * current value of the other kind from the view's view models, so renderState always gets search
 * state first and ads state second. Cases 2 and 3 pass advertisement data to static helpers. Any
 * other index treats the view as an EventDetailReviewListView and the argument as a review card
 * position.
 */
package asia.diningcity.android.ui.browse.component

import android.view.ViewGroup
import asia.diningcity.android.adapters.AdapterUtils
import asia.diningcity.android.model.DCAdvertisementModel
import asia.diningcity.android.ui.event.data.EventTrackingHelper
import asia.diningcity.android.ui.event.detail.EventDetailReviewListView
import asia.diningcity.android.ui.common.restaurant.AdvertisementsState
import asia.diningcity.android.ui.common.restaurant.RestaurantAdsState
import asia.diningcity.android.ui.common.restaurant.RestaurantSearchState
import asia.diningcity.android.vm.page.PageLiveData

class BrowseListStyleCallback(val view: ViewGroup, val caseIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        // Every branch casts without checks, so a wrong caseIndex or argument type ends in a
        // ClassCastException.
        when(caseIndex){
            0 -> {
                val value = argument as PageLiveData<RestaurantAdsState>

                (view as BrowseListStyleView).let {
                    val state = value

                    // This value is null when the view model or its value is absent, and
                    // renderState then receives that null.
                    val old = it.browseViewModel?.liveData?.value as PageLiveData<RestaurantSearchState>?

                    it.renderState(old, state)
                }
            }
            1 -> {
                val value = argument as PageLiveData<RestaurantSearchState>

                (view as BrowseListStyleView).let {
                    val state = value

                    val old = it.listViewModel?.liveData?.value as PageLiveData<RestaurantAdsState>?

                    it.renderState(state, old) }
            }
            2 -> {
                BrowseListStyleView.applyAdvertisement(view as BrowseListStyleView, argument as PageLiveData<AdvertisementsState>)
            }
            3 -> {
                BrowseListStyleView.applyPinnedAdvertisements(view as BrowseListStyleView, argument as List<DCAdvertisementModel>) }
            else -> {
                // Tracks a review card's exposure only the first time its position is seen
                val position = argument as Int
                val uniqueKey = AdapterUtils.appendInt(position, "review-")
                val reviewView = view as EventDetailReviewListView

                // The set's add result is the gate: it is false for a key already present, so none
                // of the tracking below runs.
                if (reviewView.visibleItems.add(uniqueKey)) {
                    val eventId = reviewView.analyticsProject
                    val restaurantId = reviewView.analyticsRestaurantId
                    val restaurantName = reviewView.analyticsRestaurantName
                    val source = reviewView.analyticsSource
                    val params = AdapterUtils.buildParamsMap(eventId, "restaurant_id", restaurantId, "restaurant_name", restaurantName)
                    EventTrackingHelper.putIfNotNull(params, "card_position", position)
                    EventTrackingHelper.putIfNotEmpty(params, "source", source)
                    EventTrackingHelper.trackEvent(params, "rw_menu_detail_review_card_exposure")
                }
            }
        }
    }
}
