/*
 * A restaurant row holder that keeps the row's view binding and the restaurant click callback
 * together.
 */
package asia.diningcity.android.component

import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.utilities.ConsumerFunction
import databinding.SuggestionBinding

internal class SuggestionViewHolder(
    val binding: SuggestionBinding,
    val onClick: ConsumerFunction,
) : RecyclerView.ViewHolder(binding.root)
