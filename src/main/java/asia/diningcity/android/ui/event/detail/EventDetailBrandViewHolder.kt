/*
 * Fills one event-detail row for a restaurant brand with an optional thumbnail, a title and a
 * description, and hides each part whose value is null or empty.
 */
package asia.diningcity.android.ui.event.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.databinding.ViewEventDetailBrandBinding
import asia.diningcity.android.model.RestaurantBrandModel
import asia.diningcity.android.utilities.ResUtil
import asia.diningcity.android.utilities.Utils

class EventDetailBrandViewHolder(val binding: ViewEventDetailBrandBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(brand: RestaurantBrandModel) {
        // Clearing the image first keeps a previous brand's picture from staying on this reused
        // holder.
        binding.ivBrandImage.setImageDrawable(null)
        if (brand.image?.url.isNullOrEmpty()) {
            binding.lyBrandImage.visibility = View.GONE
        } else {
            binding.lyBrandImage.visibility = View.VISIBLE
            // 45 dp is converted to pixels once and passed as both width and height, so a square
            // thumbnail is requested.
            val thumbSize = ResUtil.dp2px(itemView, 45f)
            Utils.loadCoverImageWithPlaceholder(brand.image?.url, binding.ivBrandImage, thumbSize, thumbSize) {
                // The !! throws if the placeholder drawable lookup returns null.
                ResUtil.drawable(itemView, R.drawable.ic_avatar_placeholder)!!
            }
        }

        // A null field becomes empty text, and GONE collapses the view so it takes no space.
        binding.tvBrandTitle.text = brand.title ?: ""
        binding.tvBrandTitle.visibility = if (brand.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvBrandDescription.text = brand.description ?: ""
        binding.tvBrandDescription.visibility = if (brand.description.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
