/*
 * Acts as one LiveData observer whose type chooses both the class the response is cast to and what
 * target is. Types 0 to 2 store filters, sponsor groups or content card groups on an
 * EventLandingAdapter, then rebuild its items. Any other type treats target as EventDetailFragment
 * and styles its favorite icon from the exist flag. A mismatched type, response or target fails at
 * the cast.
 */
package asia.diningcity.android.ui.event

import androidx.lifecycle.Observer
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.model.ContentCardGroupModel
import asia.diningcity.android.model.DCEventFilterCollectionModel
import asia.diningcity.android.model.EventSponsorGroupModel
import asia.diningcity.android.model.FavoriteRestaurantExistModel
import asia.diningcity.android.ui.event.landing.EventLandingAdapter
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.getViewColor

class EventDetailObserver(val type: Int, val target: Any) : Observer<Any?> {

    override fun onChanged(response: Any?) {
        when (type) {
            0 -> {
                val filter = response as DCEventFilterCollectionModel
                val adapter = target as EventLandingAdapter
                adapter.filterCollection = filter
                // Each of the three branches rebuilds the items right after setting its field, so
                // the list always reflects the latest value of each group.
                adapter.rebuildItems()
            }
            1 -> {
                val sponsors = response as List<EventSponsorGroupModel>
                val adapter = target as EventLandingAdapter
                adapter.allSponsors = sponsors
                adapter.rebuildItems()
            }
            2 -> {
                val cards = response as List<ContentCardGroupModel>
                val adapter = target as EventLandingAdapter
                adapter.contentGroups = cards
                adapter.rebuildItems()
            }
            else -> {
                // exist true gives a solid icon in the parsed color, with defaultColor passed as
                // the fallback. False gives an outlined icon in defaultColor.
                val model = response as FavoriteRestaurantExistModel
                val actionView = (target as EventDetailFragment).bottomActionView!!
                val exist = model.exist
                val binding = actionView.binding
                binding.icFavorite.setIconStyle(
                    if (exist) DsIconView.IconVariant.SOLID else DsIconView.IconVariant.OUTLINED
                )
                val defaultColor = getViewColor(actionView, R.color.color_default_color)
                val color = if (exist) AppUtils2.parseColorOrDefault(defaultColor, "#ff2d72") else defaultColor
                binding.icFavorite.setIconColor(color)
            }
        }
    }
}
