/*
 * Sends a clicked object to a handler chosen by kind. The restaurant and ad kinds cast the adapter
 * to RestaurantAdapter and invoke its clickListener. Any other kind treats the adapter as a
 * ContentBinder, reports the object to its analyticsListener and passes it to the page context
 * found from hostView's contentView.
 */
package asia.diningcity.android.ui.common.restaurant

import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.model.RestaurantModel

class RestaurantClickListener2(private val adapter: RecyclerView.Adapter<*>, private val kind: Int) : Composer {
    override fun accept(obj: Any) {
        when (kind) {
            KIND_RESTAURANT -> (adapter as RestaurantAdapter).clickListener?.invoke(obj as RestaurantModel)

            KIND_AD -> (adapter as RestaurantAdapter).clickListener?.invoke(obj as RestaurantModel)

            else -> {
                // For kinds other than the first two, the adapter must be a ContentBinder or this
                // cast throws.
                val adapter = adapter as ContentBinder
                var listener = adapter.analyticsListener
                listener?.accept(obj)
                val contentView = adapter.hostView.contentView
                val host = AppUtils2.findPageContext(contentView)
                host?.showError(obj, "common_restaurant_click")
            }
        }
    }

    companion object {
        const val KIND_RESTAURANT = 0
        const val KIND_AD = 1
        const val KIND_COMMON_RESTAURANT = 2
    }


}
