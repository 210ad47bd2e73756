/*
 * Chains the loads of the event landing screen. A loaded event sets the theme and tints the back
 * button. A member with a level and a project then triggers an access-code request; otherwise
 * booking flags, filters and event detail are refreshed directly. When the fragment has a project,
 * EventBookingManager loads event info. The booking result in turn loads the project, with
 * needVerify set for preBooking. Each manager call is given a new EventLandingCallback for the
 * same fragment, so its results come back to these handlers.
 */
package asia.diningcity.android.ui.event

import asia.diningcity.android.R
import asia.diningcity.android.fragments.events.DCEventBaseFragment
import asia.diningcity.android.model.DCEventBookingInfoModel
import asia.diningcity.android.model.DCEventModel
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.EventBookingManager
import asia.diningcity.android.utilities.getViewDrawable
import callbacks.EventDetailRequestCallback
import callbacks.EventLandingEventCallback
import callbacks.EventListCallback
import app.enums.AppState
import app.enums.CampaignStatus
import java.util.ArrayList

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class EventLandingCallback(val fragment: EventLandingFragment) : EventLandingEventCallback,
    EventListCallback, EventDetailRequestCallback {
    /**
     * A null event changes nothing.
     */
    override fun onEventLoaded(event: DCEventModel?) {
        if (event != null) {
            fragment.event = event
            fragment.theme = AppUtils2.buildEventTheme(event)
            val root = fragment.binding!!.root
            var background = root.getViewDrawable(R.drawable.bg_scrollup)
            if (background != null) {
                // mutate gives this drawable its own state, so the tint does not reach other users
                // of the same resource.
                background = background.mutate()
                background.setTint(fragment.theme!!.accentColor)
            }
            fragment.binding!!.lyBackButtonContainer.background = background
            // This branch does not itself call updateBookingFlags, loadFilters or loadEventDetail;
            // only the else branch does here.
            if (AppState.member != null && AppState.member!!.level != null && event.project != null) {
                val member = AppState.member
                if (member != null) {
                    val client = DCEventBaseFragment.menuClient
                    val levelText = member.levelText
                    val project = fragment.event!!.project
                    // The client is shared through DCEventBaseFragment.menuClient, so its params
                    // are reset before project is added for this request.
                    client.resetParams()
                    client.params.put("project", project)
                    fragment.disposables.add(
                        client.service.getAccessCodesRx(levelText, client.headers, client.params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(AccessCodesObserver(fragment))
                    )
                }
            } else {
                fragment.updateBookingFlags()
                fragment.loadFilters()
                fragment.loadEventDetail()
            }
            // Checks fragment.project, not event.project. cachedItems is created first so
            // onListLoaded can clear it.
            if (fragment.project != null) {
                if (fragment.cachedItems == null) fragment.cachedItems = ArrayList()
                EventBookingManager.INSTANCE.loadEventInfo(
                    fragment.context,
                    fragment.project,
                    EventLandingCallback(
                        fragment
                    )
                )
            }
        }
    }

    override fun onListLoaded(items: List<Any?>?) {
        // cachedItems must already exist, which onEventLoaded ensures; a null list leaves it
        // empty.
        fragment.cachedItems!!.clear()
        if (items != null) {
            fragment.cachedItems!!.addAll(items)
        }
    }

    override fun onBookingInfo(bookingInfo: DCEventBookingInfoModel?, project: String?) {
        // A null bookingInfo keeps the previous info and flags.
        if (bookingInfo != null) {
            fragment.bookingInfo = bookingInfo
            fragment.updateBookingFlags()
            if (fragment.project != null && fragment.context != null) {
                // needVerify is true only for the preBooking action.
                val needVerify =
                    fragment.bookingInfo != null && fragment.bookingInfo!!.action == CampaignStatus.preBooking
                EventBookingManager.INSTANCE.loadProject(
                    fragment.context,
                    fragment.project,
                    needVerify,
                    EventLandingCallback(fragment)
                )
            }
        }
    }
}
