/*
 * Turns a plain row view into a coloured divider whose height comes from a dimension resource.
 */
package asia.diningcity.android.ui.event.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.utilities.ResUtil
import asia.diningcity.android.utilities.UiUtil

class EventDetailMealDividerViewHolder(root: View)
    : RecyclerView.ViewHolder(root) {

    fun bind() {
        // The layout params are replaced on every bind, so any params set on this view before are
        // discarded.
        itemView.layoutParams = UiUtil.mlpMW().apply {
            height = ResUtil.pixel(itemView, R.dimen.ds_scale_200)
        }
        itemView.setBackgroundColor(ResUtil.color(itemView, R.color.ds_neutral_300))
    }

}
