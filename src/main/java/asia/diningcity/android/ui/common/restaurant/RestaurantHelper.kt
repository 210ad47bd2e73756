/*
 * Decides whether a restaurant's event-seat label is shown and how it looks, using shared event
 * state read from DCEventServiceManager.shared. setupEventSeats hides the view and picks a
 * background shape for the map or the list. It then routes to one of two helpers. One shows the
 * model's capacity text, coloured by capacityDesc. The other shows a "coming soon" text. Each
 * helper tints its own copy of the background drawable and sets a matching text colour.
 */
package asia.diningcity.android.ui.common.restaurant

import android.view.View
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.global.DCEventStatusType
import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.utilities.DCEventServiceManager
import asia.diningcity.android.utilities.ResUtil
import kotlin.jvm.JvmStatic

object RestaurantHelper {

    @JvmStatic
    fun setupEventSeats(
        model: DCRestaurantModel,
        eventSeatsView: DsTextView,
        eventAccess: String?,
        isMap: Boolean = false
    ) {
        // The view starts hidden so it does not keep state from an earlier call; only the helpers
        // make it visible again.
        eventSeatsView.visibility = View.GONE

        val backgroundResId =
            if (isMap) R.drawable.bg_restaurant_event_seats
            else R.drawable.bg_rect_radius_s_stroke_none_surface_default

        // When the project config is open, the status check is skipped; a null config counts as
        // not open.
        if (DCEventServiceManager.shared.currentProjectConfig?.open == true) {
            showCapacityDescText(eventSeatsView, model, backgroundResId)
        } else {
            val status: DCEventStatusType? = DCEventServiceManager.shared.currentEventStatusType

            // For coming, unlock or preBooking, a null or empty eventAccess shows "coming soon" in
            // place of capacity. Any other status, null included, goes straight to capacity.
            if (status == DCEventStatusType.coming || status == DCEventStatusType.unlock || status == DCEventStatusType.preBooking) {
                if (eventAccess.isNullOrEmpty()) {
                    showComingSoonText(eventSeatsView, backgroundResId)
                } else {
                    showCapacityDescText(eventSeatsView, model, backgroundResId)
                }
            } else {
                showCapacityDescText(eventSeatsView, model, backgroundResId)
            }
        }
    }

    private fun showCapacityDescText(
        view: DsTextView,
        model: DCRestaurantModel,
        backgroundResId: Int
    ) {
        view.visibility = View.VISIBLE
        view.text = model.capacityDescText ?: ""

        // "not_enough" and "less" map to warning colours, "no" to error colours and "more" to
        // success colours. Any other value, null included, hides the label even though its text
        // was already set. For example, a null capacityDesc leaves the view GONE.
        when (model.capacityDesc) {
            "not_enough", "less" -> {
                // A null drawable leaves the background unchanged, but the text colour below is
                // still applied.
                ResUtil.drawable(view, backgroundResId)?.mutate()?.apply {
                    setTint(ResUtil.color(view, R.color.ds_surface_warning))
                    view.background = this
                }
                view.setTextColor(ResUtil.color(view, R.color.ds_text_warning))
            }

            "no" -> {
                ResUtil.drawable(view, backgroundResId)?.mutate()?.apply {
                    setTint(ResUtil.color(view, R.color.ds_surface_error))
                    view.background = this
                }
                view.setTextColor(ResUtil.color(view, R.color.ds_text_error))
            }

            "more" -> {
                ResUtil.drawable(view, backgroundResId)?.mutate()?.apply {
                    setTint(ResUtil.color(view, R.color.ds_surface_success))
                    view.background = this
                }
                view.setTextColor(ResUtil.color(view, R.color.ds_text_success))
            }

            else -> view.visibility = View.GONE
        }
    }

    /**
     * Always uses success colours and a fixed string, whatever the restaurant's capacity is.
     */
    private fun showComingSoonText(
        view: DsTextView,
        backgroundResId: Int
    ) {
        view.visibility = View.VISIBLE
        view.text = ResUtil.string(view, R.string.events_coming_soon)

        ResUtil.drawable(view, backgroundResId)?.mutate()?.apply {
            setTint(ResUtil.color(view, R.color.ds_surface_success))
            view.background = this
        }
        view.setTextColor(ResUtil.color(view, R.color.ds_text_success))
    }
}
