/*
 * Shows meal-type filter options as tappable list rows, each with an icon and label, and tracks
 * which options are selected. The caller fills options and may prefill selectedOptions and theme
 * before the list is bound. A tap on a row changes selectedOptions, refreshes the affected rows
 * and then notifies the listener. Clicking an unselected row replaces the whole selection, so
 * selection by taps holds at most one option.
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
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.utilities.ResUtil

class FilterMealTypeAdapter : RecyclerView.Adapter<FilterMealTypeAdapter.ViewHolder>() {

    /**
     * Keys not in this map fall back to the croissant icon in onBindViewHolder.
     */
    private val iconMap: Map<String, DsIconView.IconName> = mapOf(
        "brunch" to DsIconView.IconName.CROISSANT,
        "lunch" to DsIconView.IconName.SUN,
        "afternoon_tea" to DsIconView.IconName.CUP,
        "dinner" to DsIconView.IconName.MOON,
    )

    /**
     * Membership is checked with contains, so it depends on how FilterOption defines equality.
     */
    val selectedOptions = mutableListOf<FilterOption>() // 選取的選項
    var theme: Theme = Theme()
    val options = mutableListOf<FilterOption>() // 選項
    /**
     * Called after every row tap, once the selection and refresh calls are done.
     */
    var onSelectedOptionsChangeListener: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_filter_meal_type_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]

        holder.tvLabel.text = option.label
        holder.ivType.setIconName(iconMap[option.key] ?: DsIconView.IconName.CROISSANT)

        // Selected rows get a mutated copy of the background tinted with the theme accent colour,
        // so other views sharing the drawable keep their look.
        if (selectedOptions.contains(option)) {
            ResUtil.drawable(
                holder.itemView,
                R.drawable.bg_rect_radius_m_stroke_xxs_default_surface_page
            )?.mutate()?.let {
                it.setTint(theme.accentColor)
                holder.itemView.background = it
            }
            holder.tvLabel.setTextColor(ResUtil.color(holder.itemView.context, R.color.ds_text_on_action))
            holder.ivType.setIconColor(ResUtil.color(holder.itemView.context, R.color.ds_icon_on_action))
        } else {
            // The unselected branch resets the background and colours explicitly because recycled
            // holders may still carry the selected styling.
            holder.itemView.setBackgroundResource(R.drawable.bg_rect_radius_m_stroke_xxs_default_surface_page)
            holder.tvLabel.setTextColor(ResUtil.color(holder.itemView.context, R.color.ds_text_body))
            holder.ivType.setIconColor(ResUtil.color(holder.itemView.context, R.color.ds_icon_body))
        }

        holder.itemView.setOnClickListener {
            // Deselecting only changes this row, so a single-item refresh is enough. Selecting may
            // clear a previously selected row elsewhere, so the whole list is refreshed.
            if (selectedOptions.contains(option)) {
                selectedOptions.remove(option)
                notifyItemChanged(position)
            } else {
                selectedOptions.clear()
                selectedOptions.add(option)
                notifyDataSetChanged()
            }
            // 觸發 selectedOptions 改變事件
            onSelectedOptionsChangeListener?.invoke()
        }
    }

    override fun getItemCount(): Int {
        return options.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivType: DsIconView by lazy { itemView.findViewById(R.id.iv_type) }
        val tvLabel: DsTextView by lazy { itemView.findViewById(R.id.tv_label) }
    }
}
