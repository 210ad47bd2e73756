/*
 * Draws each FilterOption as a grid cell with an icon picked by its key and its label, styled by
 * whether selectedOptions contains it. The owning view fills options and selectedOptions directly
 * and then calls notifyDataSetChanged. The adapter changes selectedOptions itself only when a cell
 * is tapped. A tap toggles that option, rebinds that one cell and then calls onItemClickListener.
 * Selection is checked with list contains, so FilterOption equality decides whether an option is
 * selected.
 */
package asia.diningcity.android.ui.common.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.data.FilterOption
import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.ds.DsIconView.IconName
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.utilities.getViewDrawable

class MealTypeAdapter : RecyclerView.Adapter<MealTypeAdapter.MealTypeViewHolder>() {
    @JvmField var onItemClickListener: (() -> Unit)? = null

    /**
     * Keys missing from this map get the croissant icon, the same one brunch uses.
     */
    private val iconByKey = mapOf(
        "brunch" to IconName.CROISSANT,
        "lunch" to IconName.SUN,
        "afternoon_tea" to IconName.CUP,
        "dinner" to IconName.MOON,
    )

    val options = mutableListOf<FilterOption>()
    @JvmField val selectedOptions = mutableListOf<FilterOption>()

    /**
     * Its accentColor tints the background of selected cells. The view replaces it through
     * setTheme.
     */
    var theme = Theme()

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: MealTypeViewHolder, position: Int) {
        val option = options[position]

        holder.labelView.text = option.label

        // A key that is unknown or null falls back to CROISSANT.
        holder.iconView.iconName = iconByKey[option.key] ?: IconName.CROISSANT

        val selected = selectedOptions.contains(option)
        val rootView = holder.itemView

        if (selected) {
            // mutate gives this cell its own drawable state, so the tint does not spread to other
            // cells that share ic_get_2. If the drawable is null, the old background stays but the
            // colors below are still set.
            rootView.getViewDrawable(R.drawable.ic_get_2)?.mutate()?.let { drawable ->
                drawable.setTint(theme.accentColor)
                rootView.background = drawable
            }
            holder.labelView.setTextColor(rootView.context.getColor(R.color.color_text_color_3))
            holder.iconView.iconColor = rootView.context.getColor(R.color.color_set_icon_color)
        } else {
            // Setting the untinted resource again clears any tint left on a recycled cell from an
            // earlier selected bind.
            rootView.setBackgroundResource(R.drawable.ic_get_2)
            holder.labelView.setTextColor(rootView.context.getColor(R.color.color_text_color))
            holder.iconView.iconColor = rootView.context.getColor(R.color.color_default_color)
        }

        // The option and position are captured when the cell is bound. A tap adds the option if it
        // is missing and removes it if present.
        rootView.setOnClickListener {
            if (selectedOptions.contains(option)) {
                selectedOptions.remove(option)
            } else {
                selectedOptions.add(option)
            }
            // Rebinds only this cell so that it redraws as selected or unselected.
            notifyItemChanged(position)

            onItemClickListener?.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealTypeViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.layout_meal_type_adapter, parent, false)
        return MealTypeViewHolder(view)
    }

    class MealTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: DsIconView by lazy { view.findViewById<DsIconView>(R.id.ivIcon) }
        val labelView: DsTextView by lazy { view.findViewById<DsTextView>(R.id.tvLabel) }
    }
}
