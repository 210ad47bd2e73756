/*
 * Builds analytics events for the event listing, venue detail and event landing screens and sends
 * them through the shared DCMatomoRepository. Each method builds a label from a project name, an
 * id or an ad flag, joining the pieces with ", " in that order. It then sends the label with a
 * fixed screen id and an action id taken from DCEventNameType. The object keeps no state, and each
 * call fetches the repository afresh, so the methods can be called in any order.
 */
package asia.diningcity.android.utilities

import android.content.Context
import asia.diningcity.android.R
import asia.diningcity.android.global.DCEventNameType
import asia.diningcity.android.model.DCEventCollectionModel
import asia.diningcity.android.model.DCEventMealModel
import asia.diningcity.android.model.DCEventModel
import asia.diningcity.android.model.DCMenuModel
import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.model.DCRestaurantPicturesResponse
import asia.diningcity.android.viewmodels.DCMatomoRepository

object TrackUtil {

    @JvmStatic
    fun trackEventRestaurantListFragmentResume(event: DCEventModel?) {
        // The same screen id is used twice: once as the name passed to trackScreen, and once as
        // the first argument of the follow-up event.
        val eventName = DCEventNameType.screenEventListing.id()
        DCMatomoRepository.getRepository().trackScreen("EventListFragment", eventName)
        // When a project is known, the screen view is sent as a labelled event and the method
        // returns early, so the plain trackScreenViewEvent below is not also sent.
        if (event != null && event.project != null) {
            DCMatomoRepository.getRepository().trackEvent(
                eventName,
                DCEventNameType.screenView.id(),
                event.project
            )
            return
        }
        DCMatomoRepository.getRepository().trackScreenViewEvent(eventName)
    }

    @JvmStatic
    fun trackEventRestaurantListFragmentCollectionSelected(event: DCEventModel?, collection: DCEventCollectionModel) {
        // The label stays null when neither a project nor an id is available, and null is then
        // passed on to trackEvent as is.
        var label: String? = null
        if (event != null && event.project != null) {
            label = String.format("project: %s", event.project)
        }
        // An id of 0 counts as no id. With project "spring" and id 12, the label is "project:
        // spring, id: 12"; with no project and id 12, it is "id: 12".
        if (collection.id != 0) {
            label = if (label == null) {
                Utils.format("id: %d", collection.id)
            } else {
                Utils.format("%s, id: %d", label, collection.id)
            }
        }
        DCMatomoRepository.getRepository().trackEvent(
            DCEventNameType.screenEventListing.id(),
            DCEventNameType.tapCollectionThumbnail.id(),
            label
        )
    }

    @JvmStatic
    fun trackEventRestaurantListFragmentRestaurantSelected(event: DCEventModel?, restaurant: DCRestaurantModel) {
        var label: String? = null
        if (event != null && event.project != null) {
            label = String.format("project: %s", event.project)
        }
        if (restaurant.id != null) {
            val id = restaurant.id
            label = if (label == null) {
                Utils.format("id: %d", id)
            } else {
                Utils.format("%s, id: %d", label, id)
            }
        }
        // The ad flag is always the last piece. Only an explicit true counts as an ad, so null and
        // false both produce "ad: false".
        if (restaurant.isRestaurantAd != null && restaurant.isRestaurantAd == true) {

            // With no project and no id, the whole label is just "ad: true".
            if (label == null) {
                DCMatomoRepository.getRepository().trackEvent(
                    DCEventNameType.screenEventListing.id(),
                    DCEventNameType.tapVenueCard.id(),
                    "ad: true"
                )
                return
            }

            // For example, id 5 and no project gives "id: 5, ad: true".
            label = String.format("%s, ad: true", label)
            DCMatomoRepository.getRepository().trackEvent(
                DCEventNameType.screenEventListing.id(),
                DCEventNameType.tapVenueCard.id(),
                label
            )
            return
        }

        // Every branch sends the same screen and action ids; only the label differs.
        label = if (label == null) {
            "ad: false"
        } else {
            String.format("%s, ad: false", label)
        }

        DCMatomoRepository.getRepository().trackEvent(
            DCEventNameType.screenEventListing.id(),
            DCEventNameType.tapVenueCard.id(),
            label
        )
    }

    @JvmStatic
    fun trackEventRestaurantDetailFragmentBannerClicked(
        restaurant: DCRestaurantModel?,
        picturesResponse: DCRestaurantPicturesResponse?
    ) {
        // The tap is recorded only when the restaurant, the response, its pictures and its total
        // are all present; otherwise nothing is sent. The event itself carries no label.
        if (restaurant == null
            || picturesResponse == null
            || picturesResponse.pictures == null
            || picturesResponse.total == null
        ) {
            return
        }

        DCMatomoRepository.getRepository().trackEvent(
            DCEventNameType.screenEventVenueDetails.id(),
            DCEventNameType.tapPhotos.id(),
            null
        )
    }

    @JvmStatic
    fun trackEventRestaurantDetailFragmentMenuClicked(
        event: DCEventModel?,
        menu: DCMenuModel?
    ) {
        // Both arguments may be null. A missing project or menu id just leaves its piece out of
        // the label, which may end up null.
        var label: String? = null
        if (event?.project != null) {
            label = String.format("project: %s", event.project)
        }
        if (menu?.id != null) {
            val id = menu.id
            label = if (label == null) {
                Utils.format("id: %d", id)
            } else {
                Utils.format("%s, id: %d", label, id)
            }
        }

        DCMatomoRepository.getRepository().trackEvent(
            DCEventNameType.screenEventVenueDetails.id(),
            DCEventNameType.tapDishDetails.id(),
            label
        )
    }

    @JvmStatic
    fun trackEventRestaurantDetailFragmentFavoriteClicked(event: DCEventModel) {
        // The label is null when the event has no project.
        val label = if (event.project != null) {
            String.format("project: %s", event.project)
        } else null

        DCMatomoRepository.getRepository().trackEvent(
            DCEventNameType.screenEventVenueDetails.id(),
            DCEventNameType.tapAddToCollection.id(),
            label
        )
    }

    @JvmStatic
    fun trackEventRestaurantDetailFragmentCreateReviewClicked(
        event: DCEventModel,
        restaurant: DCRestaurantModel?
    ) {
        // The label follows the same rule as the other venue detail taps: project first, then ",
        // id: N" when the restaurant has an id.
        var label = if (event.project != null) {
            String.format("project: %s", event.project)
        } else null

        if (restaurant?.id != null) {
            val id = restaurant.id
            label = if (label == null) {
                Utils.format("id: %d", id)
            } else {
                Utils.format("%s, id: %d", label, id)
            }
        }

        DCMatomoRepository.getRepository().trackEvent(
            DCEventNameType.screenEventVenueDetails.id(),
            DCEventNameType.tapAddReview.id(),
            label
        )
    }

    @JvmStatic
    fun trackEventRestaurantDetailFragmentTagClicked(
        context: Context,
        event: DCEventModel,
        title: String
    ) {
        // The label is built before checking whether the title matches a tab.
        val label = String.format("project: %s", event.project)
        // The tab is identified by comparing its shown title with localized strings. The title
        // must therefore come from the same string resources in the current locale, or no branch
        // matches.
        val eventAction = when {
            title == context.getString(R.string.restaurant_menu) -> {
                DCEventNameType.tapMenuTab.id()
            }

            title == context.getString(R.string.restaurant_details) -> {
                DCEventNameType.tapDetailsTab.id()
            }

            title == context.getString(R.string.restaurant_reviews) -> {
                DCEventNameType.tapReviewsTab.id()
            }

            else -> null
        }

        // A title that matches none of the three tabs sends nothing.
        if (eventAction != null) {
            DCMatomoRepository.getRepository().trackEvent(
                DCEventNameType.screenEventVenueDetails.id(),
                eventAction,
                label
            )
        }
    }

    @JvmStatic
    fun trackEventRestaurantDetailFragmentMenuMealClicked(
        meal: DCEventMealModel?,
        event: DCEventModel?
    ) {
        var label: String? = null
        if (event?.project != null) {
            label = String.format("project: %s", event.project)
        }
        // Only a positive meal id is added to the label; 0 or a negative id is left out.
        if (meal != null && meal.id > 0) {
            label = if (label == null) {
                Utils.format("id: %d", meal.id)
            } else {
                Utils.format("%s, id: %d", label, meal.id)
            }
        }

        DCMatomoRepository.getRepository().trackEvent(
            DCEventNameType.screenEventVenueDetails.id(),
            DCEventNameType.tapMealTab.id(),
            label
        )
    }

    @JvmStatic
    fun trackEventLandingFragmentOnResume(project: String?) {
        // The screen is always tracked first. Then one of the two view events follows, depending
        // on whether a project is known.
        DCMatomoRepository.getRepository().trackScreen("EventLandingFragment", DCEventNameType.screenEventDetail.id())

        if (project != null) {
            DCMatomoRepository.getRepository().trackEvent(
                DCEventNameType.screenEventDetail.id(),
                DCEventNameType.screenView.id(),
                Utils.format("project: %s", project)
            )
        } else {
            DCMatomoRepository.getRepository().trackScreenViewEvent(DCEventNameType.screenEventDetail.id())
        }
    }
}
