/*
 * Forwards clicks on a restaurant info row to showError on the row's pageContext. Type 0 passes
 * the whole restaurant with "address_click"; any other type passes only the phone with
 * "phone_click". A null pageContext makes the click do nothing.
 */
package asia.diningcity.android.ui.event.detail

import android.view.View
import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.utilities.pageContext

class RestaurantInfoClickListener(holder: InfoItemViewHolder, restaurant: DCRestaurantModel, type: Int) : View.OnClickListener {
    // Constructor parameters
    val holder: InfoItemViewHolder = holder

    val restaurant: DCRestaurantModel = restaurant

    val type: Int = type

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                holder.itemView.pageContext?.showError(restaurant, "address_click")
            }
            else -> holder.itemView.pageContext?.showError(restaurant.phone, "phone_click")
        }
    }
}
