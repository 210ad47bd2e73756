/*
 * Fills one event-detail row for a chef with an avatar, a name and a description. Unlike the brand
 * row, it always requests the avatar and never hides the name.
 */
package asia.diningcity.android.ui.event.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.databinding.ViewEventDetailChefBinding
import asia.diningcity.android.model.DCChefModel
import asia.diningcity.android.utilities.ResUtil
import asia.diningcity.android.utilities.Utils

class EventDetailChefViewHolder(val binding: ViewEventDetailChefBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(chef: DCChefModel) {

        // Clearing the image first stops a recycled holder from showing the previous chef's
        // avatar.
        binding.ivChefAvatar.setImageDrawable(null)
        val avatarSize = ResUtil.dp2px(itemView, 45f)
        Utils.loadCoverImageWithPlaceholder(chef.photo, binding.ivChefAvatar, avatarSize, avatarSize) {
            // The !! throws if the placeholder drawable lookup returns null.
            ResUtil.drawable(itemView, R.drawable.ic_avatar_placeholder)!!
        }
        binding.tvChefName.text = chef.name ?: ""
        binding.tvChefDescription.text = chef.description ?: ""
        binding.tvChefDescription.visibility = if (chef.description.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

}
