/*
 * View holder for an info row that keeps its binding and also builds a wrap-content text view in
 * code with a medium white body text appearance.
 */
package asia.diningcity.android.ui.event.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.databinding.ViewEventDetailProfileBinding

class InfoItemViewHolder(
    val binding: ViewEventDetailProfileBinding,
) : RecyclerView.ViewHolder(binding.root) {
    val textView: DsTextView

    init {
        textView =
            DsTextView(itemView.context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setTextAppearance(itemView.context, R.style.TextAppearance_DcBodyMediumWhite)
            }
    }
}
