/*
 * Lays out and fills one review card in a horizontal list of reviews. bind sizes the card from the
 * screen width, then fills in the avatar, name, level, ratings and text, and up to three photo
 * thumbnails. It also sets a fixed height for the content area from getReviewContentHeight so
 * every card has the same height whether or not it has photos. Taps on the card, avatar or name go
 * to the page context as named events. Those events carry the review or the member id.
 */
package asia.diningcity.android.ui.event.detail

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import asia.diningcity.android.R
import asia.diningcity.android.databinding.ViewEventDetailReviewListItemBinding
import asia.diningcity.android.ds.DsImageView
import asia.diningcity.android.model.DCReviewModel
import asia.diningcity.android.ui.event.data.EventAnalytics
import asia.diningcity.android.utilities.ResUtil
import asia.diningcity.android.utilities.Utils
import asia.diningcity.android.utilities.getPageContext

class EventDetailReviewListViewHolder(private val binding: ViewEventDetailReviewListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(review: DCReviewModel, position: Int, project: String?, restaurantId: Int?, restaurantName: String?, source: String?) {
        // A card tap logs the analytics event first, then passes the whole review to the page.
        itemView.setOnClickListener {
            EventAnalytics.trackMenuDetailReviewCardClick(project, restaurantId, restaurantName, position, source)
            itemView.getPageContext()?.sendPageEvent("review_click", review)
        }
        val context = itemView.context
        val screenWidth = Utils.getScreenSize(context).x
        val edgePx = ResUtil.pixel(itemView, R.dimen.ds_scale_300)
        val realCardWidth = screenWidth - edgePx
        val gap = ResUtil.dp2px(itemView, 30f)
        // Card width is the screen width minus the ds_scale_300 dimension and 30dp. For example,
        // with a 1080px screen, a 48px dimension and 90px for 30dp, the card is 942px wide.
        val cardWidth = realCardWidth - gap
        // cardWidth 當成 list item 的寬度
        val params = itemView.layoutParams
        params.width = cardWidth
        itemView.layoutParams = params

        // Clears the avatar first so a recycled holder does not show the previous reviewer while
        // the new image loads.
        binding.ivUserAvatar.setImageDrawable(null)
        val size = ResUtil.dp2px(itemView, 44f)
        Utils.loadCoverImageWithPlaceholder(review.member?.avatarUrl, binding.ivUserAvatar, size, size) {
            ResUtil.drawable(itemView, R.drawable.ic_avatar_placeholder)!!
        }

        // The avatar and the name send the same event with the member id, and do nothing when the
        // review has no member.
        binding.ivUserAvatar.setOnClickListener {
            review.member?.let { member ->
                itemView.getPageContext()?.sendPageEvent("user_avatar_click", member.id)
            }
        }
        binding.tvUserName.setOnClickListener {
            review.member?.let { member ->
                itemView.getPageContext()?.sendPageEvent("user_avatar_click", member.id)
            }
        }

        // Uses the nickname, then nameReviewer, then an empty string.
        binding.tvUserName.text = review.member?.nickname ?: (review.nameReviewer ?: "")
        binding.ivUserLevel.setImageResource(Utils.getUserLevelIcon(review.member?.level ?: ""))

        binding.lyVerified.isVisible = review.verified == true
        binding.tvDateTime.text = review.i18nCreatedAt ?: ""

        // 評分
        val rateFood = review.ratingCuisine?.toFloat() ?: 10F
        val rateService = review.ratingService?.toFloat() ?: 10F
        val rateDecoration = review.ratingAtmosphere?.toFloat() ?: 10F
        val rateOverall = (rateFood + rateService + rateDecoration) / 3f
        binding.tvRatingAvg.text = Utils.format("%.1f", rateOverall)
        binding.tvRatingFood.text = Utils.format("%.1f", rateFood)
        binding.tvRatingService.text = Utils.format("%.1f", rateService)
        binding.tvRatingDecoration.text = Utils.format("%.1f", rateDecoration)

        // Newlines become spaces so the text wraps within the maxLines limit set below.
        binding.tvReviewContent.text = review.reviewText?.replace("\n", " ") ?: ""
        val paint = binding.tvReviewContent.paint
        val singleLineHeight = Utils.getTextLineHeight(paint)

        //Content 高度
        val requiredHeight = getReviewContentHeight(singleLineHeight)
        // Layout params are replaced only when the height changes, which avoids a new layout pass
        // on every bind.
        if (binding.lyReviewContent.layoutParams.height != requiredHeight) {
            val lp = binding.lyReviewContent.layoutParams
            lp.height = requiredHeight
            binding.lyReviewContent.layoutParams = lp
        }

        val images = review.photos ?: emptyList()
        binding.lyReviewImages.isVisible = images.isNotEmpty()
        if (images.isNotEmpty()) {
            // Slots 2 and 3 are reset because a recycled card may still show them.
            // setupReviewImage makes visible again only the slots this review fills.
            binding.ivReviewImage2.visibility = View.INVISIBLE
            binding.ivReviewImage3.visibility = View.INVISIBLE

            setupReviewImage(binding.ivReviewImage1, images[0].imageUrl)
            if (images.size > 1) {
                setupReviewImage(binding.ivReviewImage2, images[1].imageUrl)
            }
            if (images.size > 2) {
                setupReviewImage(binding.ivReviewImage3, images[2].imageUrl)
            }
        }
        binding.ivReviewDish1.isVisible = images.isNotEmpty() && images[0].dish != null
        binding.ivReviewDish2.isVisible = images.size > 1 && images[1].dish != null
        binding.ivReviewDish3.isVisible = images.size > 2 && images[2].dish != null
        // With more than three photos, only three thumbnails appear, plus an overlay showing the
        // total count, for example 5.
        binding.lyImageCount.isVisible = images.size > 3
        if (images.size > 3) {
            binding.tvImageCount.text = "${images.size}"
        }

        //沒有圖片,優化內容
        binding.tvReviewContent.maxLines = if (images.isEmpty()) {
            requiredHeight / singleLineHeight
        } else {
            2
        }
    }

    /**
     * Height is ds_scale_300 plus two text lines plus one thumbnail, and a thumbnail is a third of
     * the screen width minus 90dp. For example, 1080px minus 270px gives 270px.
     */
    private fun getReviewContentHeight(singleLineHeight: Int): Int {
        val context = itemView.context
        val cardHeight = ResUtil.pixel(itemView, R.dimen.ds_scale_300)
        val screenWidth = Utils.getScreenSize(context).x
        val horizontalMargin = ResUtil.dp2px(itemView, 90f)
        val imageHeight = (screenWidth - horizontalMargin) / 3
        return cardHeight + singleLineHeight * 2 + imageHeight
    }

    /**
     * Shows the slot and loads the photo at a square of 120dp.
     */
    private fun setupReviewImage(imageView: DsImageView, url: String) {
        imageView.isVisible = true
        val size = ResUtil.dp2px(itemView, 120f)
        Utils.loadCoverImage(url, imageView, size, size, null)
    }

}
