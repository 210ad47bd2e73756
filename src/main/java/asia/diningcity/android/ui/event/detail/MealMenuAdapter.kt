/*
 * RecyclerView adapter that shows one row per meal, with an icon chosen from the meal type and the
 * title as its label. It highlights the row whose position equals selectedIndex. A lone meal
 * stretches to full width and is centred. Each row's click is handed to a listener built with that
 * row's position.
 */
package asia.diningcity.android.ui.event.detail

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.model.DCEventMealModel
import asia.diningcity.android.utilities.getViewColor
import asia.diningcity.android.utilities.getViewDrawable
import databinding.MealMenuViewBinding
import app.enums.MealType
import androidx.viewbinding.ViewBindings.findChildViewById

/**
 * meals and inflater are lateinit and selectedIndex starts null, so all three must be set before
 * the list is laid out.
 */
open class MealMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var meals: ArrayList<DCEventMealModel>
    var selectedIndex: Int? = null
    lateinit var inflater: LayoutInflater

    override fun getItemCount(): Int {
        return meals.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // The row layout's root must be a LinearLayout, because the binding below casts it.
        val itemView = inflater.inflate(R.layout.meal_menu_view, parent, false)
        val iconView =
            findChildViewById(itemView, R.id.icon_view) as DsIconView?
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.icon_view))
        val textView =
            findChildViewById(itemView, R.id.text_view) as DsTextView?
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.text_view))
        val binding = MealMenuViewBinding(itemView as LinearLayout, iconView, textView)
        val holder = MealMenuViewHolder(binding)
        return holder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val holder = holder as MealMenuViewHolder
        // One meal is laid out differently from two or more, in the width step further down.
        val isSingle: Boolean = meals.size == 1
        val item = meals[position]
        // The !! throws if selectedIndex is still null when a row is bound.
        val selectedIndex = selectedIndex!!
        val binding: MealMenuViewBinding = holder.binding
        binding.textView.text = item.getMenuTitle() ?: ""
        val icon: DsIconView.IconName =
            when (MealType.fromId(item.getMealType())) {
                MealType.lunch -> DsIconView.IconName.SUN
                MealType.dinner -> DsIconView.IconName.MOON
                MealType.afternoonTea -> DsIconView.IconName.CUP
                else -> DsIconView.IconName.CROISSANT
            }
        // For example, with selectedIndex 1 only position 1 gets white text, a primary-coloured
        // icon and the rounded background; other rows get grey text, a secondary icon and no
        // background.
        val isSelected: Boolean = selectedIndex == position
        val itemView: View = holder.itemView
        binding.textView.setTextColor(itemView.getViewColor(if (isSelected) R.color.whiteText else R.color.greyText))
        binding.iconView.setIconColor(itemView.getViewColor(if (isSelected) R.color.primary else R.color.secondary))
        itemView.background = if (isSelected) itemView.getViewDrawable(R.drawable.bg_rounded_corner) else null
        binding.iconView.setIconName(icon)
        val layoutParams: RecyclerView.LayoutParams =
            itemView.layoutParams as RecyclerView.LayoutParams
        // With one meal the row fills the list width and its content is centred; with more, rows
        // wrap their content and keep vertical centring only.
        if (isSingle) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.linearLayout.setGravity(Gravity.CENTER)
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.linearLayout.setGravity(Gravity.CENTER_VERTICAL)
        }
        // A new listener is set on every bind, so it always carries the position of this bind.
        itemView.setOnClickListener(MealMenuClickListener(holder, position))
    }
}
