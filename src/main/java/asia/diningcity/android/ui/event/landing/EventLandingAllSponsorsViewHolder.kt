/*
 * Fills the all-sponsors item with one group view per sponsor group. The container is emptied on
 * every bind, so a reused holder keeps no groups from before.
 */
package asia.diningcity.android.ui.event.landing

import androidx.recyclerview.widget.RecyclerView

import asia.diningcity.android.databinding.EventLandingAllSponsorsViewBinding
import asia.diningcity.android.model.EventSponsorGroupModel

class EventLandingAllSponsorsViewHolder(
    private val binding: EventLandingAllSponsorsViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(allSponsors: List<EventSponsorGroupModel>) {
        binding.lyAllSponsorsContainer.removeAllViews()
        allSponsors.forEach { sponsorGroup ->
            EventLandingAllSponsorGroupView(itemView.context).apply {
                binding.lyAllSponsorsContainer.addView(this)
                // A group with no sponsors stays GONE, so it takes up no space.
                bind(sponsorGroup)
            }
        }
    }
}
