/*
 * View holder for a text row that keeps its binding and a wrap-content text view built in code
 * with a medium white body style. Its mutable fields hold the content, a line limit, expand and
 * collapse labels and analytics values. All of them start null and must be assigned by whoever
 * binds the holder.
 */
package asia.diningcity.android.ui.event.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.databinding.ViewEventDetailMealItemBinding

class TextItemViewHolder(
    val binding: ViewEventDetailMealItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    var content: String? = null
    var maxLineCount: Int? = null
    var expandText: String? = null
    var collapseText: String? = null
    var analyticsProject: String? = null
    var analyticsRestaurantId: Int? = null
    var analyticsRestaurantName: String? = null
    var analyticsSource: String? = null
    val textView: DsTextView

    init {
        textView =
            DsTextView(itemView.context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setTextAppearance(itemView.context, R.style.TextAppearance_DcBodyMediumWhite)
            }
    }
}
