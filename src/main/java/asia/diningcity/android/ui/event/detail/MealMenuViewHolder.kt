package asia.diningcity.android.ui.event.detail

import androidx.recyclerview.widget.RecyclerView
import databinding.MealMenuViewBinding

/**
 * Holds one meal bar row of the meal menu adapter.
 */
class MealMenuViewHolder(val binding: MealMenuViewBinding) : RecyclerView.ViewHolder(binding.root)
