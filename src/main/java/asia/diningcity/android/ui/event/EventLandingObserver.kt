/*
 * Acts as one LiveData observer for the landing screen, with type choosing the data. Type 0 stores
 * a region globally and reloads event detail. Type 1 toggles the loading view. Type 2 pushes
 * landing info to the adapter and the main view. Any other type rebinds the main view with new
 * sponsors. Types 2 and other pair their value with the view model's current other value, so
 * whichever arrives second shows both.
 */
package asia.diningcity.android.ui.event

import android.view.View
import androidx.lifecycle.Observer
import asia.diningcity.android.model.DCRegionModel
import asia.diningcity.android.model.EventLandingInfoModel
import asia.diningcity.android.model.EventSponsorGroupModel
import asia.diningcity.android.utilities.PreferenceUtils
import app.enums.AppState

class EventLandingObserver(val fragment: EventLandingFragment, val type: Int) : Observer<Any?> {

    override fun onChanged(response: Any?) {
        when (type) {
            0 -> {
                val region = response as DCRegionModel?
                if (region != null) {
                    AppState.region = region
                    fragment.loadEventDetail()
                }
            }
            1 -> {
                val show = response as Boolean
                // false removes the loading view from layout with GONE, and true shows it.
                fragment.binding!!.lyLoading.visibility = if (!show) View.GONE else View.VISIBLE
            }
            2 -> {
                val info = response as EventLandingInfoModel
                fragment.adapter!!.landingInfo = info
                fragment.adapter!!.rebuildItems()
                // unlocked is true when a preference is stored under the project key, and it is
                // set before the main view binds.
                info.unlocked = PreferenceUtils.getPreference(fragment.context, fragment.project) != null
                fragment.binding!!.eventLandingMainView.bind(
                    info,
                    fragment.landingViewModel!!.sponsors.value as EventSponsorGroupModel?
                )
            }
            else -> {
                val sponsorGroup = response as EventSponsorGroupModel?
                fragment.binding!!.eventLandingMainView.bind(
                    fragment.landingViewModel!!.landingInfo.value as EventLandingInfoModel?,
                    sponsorGroup
                )
            }
        }
    }
}
