/*
 * Holds the list of sponsor groups that one all-sponsors item displays.
 */
package asia.diningcity.android.ui.event.landing

import asia.diningcity.android.model.EventSponsorGroupModel

data class AllSponsorsItem(
    val data: List<EventSponsorGroupModel>
)
