/*
 * Forwards a meal row's click position, tagged "meal_menu_switch_click", to showError on the row's
 * pageContext, and does nothing when pageContext is null.
 */
package asia.diningcity.android.ui.event.detail

import android.view.View
import asia.diningcity.android.utilities.pageContext

class MealMenuClickListener(holder: MealMenuViewHolder, position: Int) : View.OnClickListener {
    // Constructor parameters
    val holder: MealMenuViewHolder = holder

    val position: Int = position

    override fun onClick(v: View) {
        holder.itemView.pageContext?.showError(position, "meal_menu_switch_click")
    }
}
