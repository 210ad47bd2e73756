/*
 * Renders one tab of the meal-menu switcher: the meal title, an icon chosen by meal type, and
 * selected or unselected colors and background depending on whether this position is the selected
 * one. A tap reports the bound position to the page through its page context as
 * MEAL_MENU_SWITCH_CLICK.
 */
package asia.diningcity.android.ui.event.detail

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.databinding.ViewEventDetailMenuSwitchItemBinding
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.global.DCMealType
import asia.diningcity.android.model.DCEventMealModel
import asia.diningcity.android.utilities.ResUtil
import asia.diningcity.android.utilities.pageContext

class EventDetailMenuSwitchViewHolder(private val binding: ViewEventDetailMenuSwitchItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(meal: DCEventMealModel, selectedPosition: Int, position: Int, singleItem: Boolean = false) {
        binding.tvMealName.text = meal.menuTitle ?: ""
        binding.icMealIcon.setIconName(getIconName(meal))

        if (selectedPosition == position) {
            binding.tvMealName.setTextColor(ResUtil.color(itemView, R.color.ds_text_heading))
            binding.icMealIcon.setIconColor(ResUtil.color(itemView, R.color.ds_icon_body))
            itemView.background = ResUtil.drawable(itemView, R.drawable.bg_rect_radius_total_stroke_none_surface_page)
        } else {
            binding.tvMealName.setTextColor(ResUtil.color(itemView, R.color.ds_text_caption))
            binding.icMealIcon.setIconColor(ResUtil.color(itemView, R.color.ds_icon_caption))
            itemView.background = null
        }

        // When the list holds a single tab, the tab fills the row and centers its content.
        // Otherwise tabs wrap their content and center it only vertically.
        val lp = itemView.layoutParams as RecyclerView.LayoutParams
        if (singleItem) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            val lyParent = binding.root as? LinearLayout
            lyParent?.gravity = Gravity.CENTER
        } else {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            val lyParent = binding.root as? LinearLayout
            lyParent?.gravity = Gravity.CENTER_VERTICAL
        }

        itemView.setOnClickListener {
            // The position is captured at bind time, so the holder must be rebound whenever
            // positions change.
            itemView.pageContext?.sendPageEvent(EventDetailPageAction.MEAL_MENU_SWITCH_CLICK, position)
        }
    }

    private fun getIconName(meal: DCEventMealModel): DsIconView.IconName {
        // Lunch, dinner and afternoon tea have their own icons. Any other type returns CROISSANT.
        return when (DCMealType.fromId(meal.mealType)) {
            DCMealType.lunch -> DsIconView.IconName.SUN
            DCMealType.dinner -> DsIconView.IconName.MOON
            DCMealType.afternoonTea -> DsIconView.IconName.CUP
            else -> DsIconView.IconName.CROISSANT
        }
    }
}
