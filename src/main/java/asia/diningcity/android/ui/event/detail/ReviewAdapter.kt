/*
 * Binds review cards for a RecyclerView. onCreateViewHolder inflates the card layout, looks up
 * every required child view and wraps them in a ReviewItemBinding held by an
 * EventDetailViewHolder. onBindViewHolder resets the recycled holder's state, sizes the card from
 * the screen width and fills in the avatar, ratings, text and up to three photos. It also attaches
 * ReviewClickListener, UserClickListener and ReviewFavoriteClickListener. reviews must be assigned
 * before the adapter is queried, and onPositionClick fires on every bind.
 */
package asia.diningcity.android.ui.event.detail

import app.placeholder.ReviewItemBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import asia.diningcity.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import asia.diningcity.android.adapters.AdapterUtils
import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsImageView
import asia.diningcity.android.ds.DsLoadingView
import asia.diningcity.android.ds.DsRoundRectLinearLayout
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.model.DCReviewModel
import asia.diningcity.android.ui.browse.component.BrowseListStyleCallback
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.getViewColor
import asia.diningcity.android.utilities.getViewDimensionPixelSize
import asia.diningcity.android.utilities.viewDpToPx
import asia.diningcity.android.utilities.getViewDrawable

import kotlin.math.roundToInt

class ReviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Each element is cast to DCReviewModel when bound, so other types fail at bind time; reading it
   * before assignment throws UninitializedPropertyAccessException from getItemCount.
   */
  lateinit var reviews: List<*>
  /**
   * Called with the position on every bind, rebinds included, not only on user clicks.
   */
  var onPositionClick: BrowseListStyleCallback? = null
  /**
   * These fields are read at bind time and copied into the click listeners, so changing them
   * affects only rows bound afterwards.
   */
  var eventId: String? = null
  var restaurantId: Int? = null
  var restaurantName: String? = null
  var source: String? = null
  var theme: Theme? = null

  override fun getItemCount(): Int = reviews.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val vh = holder as EventDetailViewHolder
    val review = reviews[position] as DCReviewModel
    // Local snapshots give each ReviewClickListener fixed values, independent of later writes to
    // the adapter's fields.
    val eventId = eventId
    val restaurantId = restaurantId
    val restaurantName = restaurantName
    val source = source
    val theme = theme
    // The holder may be recycled from another review, so its previous listener is disposed and its
    // highlight and expand state are cleared before rebinding.
    vh.listener?.dispose()
    vh.highlighted = false
    vh.expanded = false
    vh.highlightedText = null
    val context = vh.itemView.context
    vh.itemView.setOnClickListener(
      ReviewClickListener(eventId, restaurantId, restaurantName, position, source, vh, review)
    )

    // Card width is the screen width minus a margin and a 30 dp arrow; on a 1080 px screen at
    // density 3 with a 48 px margin, 1080 - 48 - 90 = 942 px.
    val deviceWidth = AppUtils2.getScreenSize(context).x
    val margin = vh.itemView.getViewDimensionPixelSize(R.dimen.dimen_size)
    val arrowWidth = vh.itemView.viewDpToPx(30f)
    val newWidth = deviceWidth - margin - arrowWidth
    val vhLayoutParams = vh.itemView.layoutParams
    vhLayoutParams.width = newWidth
    vh.itemView.layoutParams = vhLayoutParams

    val binding = vh.binding
    // Cleared first so a recycled holder does not show the previous reviewer's avatar while Glide
    // loads.
    binding.avatarImage.setImageDrawable(null)
    val avatarSize = vh.itemView.viewDpToPx(44f)
    Glide.with(binding.avatarImage)
      .load(review.member?.avatarUrl)
      .override(avatarSize, avatarSize)
      .transform(CenterCrop(), RoundedCorners(vh.itemView.viewDpToPx(4f)))
      .into(binding.avatarImage)
    // Action 0 is passed for the avatar and 1 for the nickname.
    binding.avatarImage.setOnClickListener(UserClickListener(0, review, vh))
    binding.nicknameText.setOnClickListener(UserClickListener(1, review, vh))
    // Uses the member nickname, then the reviewer name, then an empty string.
    binding.nicknameText.text = review.member?.nickname ?: review.nameReviewer.orEmpty()
    // A null or unrecognised level falls back to the default badge.
    val levelDrawableId = when(review.member?.level.orEmpty()) {
      "gold" -> R.drawable.ic_review_adapter_3
      "jade" -> R.drawable.ic_review_adapter_4
      "diamond" -> R.drawable.ic_review_adapter_2
      else -> R.drawable.ic_review_adapter
    }
    binding.levelImage.setImageResource(levelDrawableId)
    binding.verifiedLayout.visibility = if (review.verified == true) View.VISIBLE else View.GONE
    binding.dateText.text = review.i18nCreatedAt ?: ""

    // A missing rating counts as 10; cuisine 8, service null and atmosphere 9 give (8 + 10 + 9) /
    // 3 = 9.0, shown as "9.0".
    val food = review.ratingCuisine?.toFloat() ?: 10f
    val service = review.ratingService?.toFloat() ?: 10f
    val atmosphere = review.ratingAtmosphere?.toFloat() ?: 10f
    val overall = (food + service + atmosphere) / 3

    binding.overallRatingText.text = AppUtils2.format("%.1f", overall)
    binding.cuisineRatingText.text = AppUtils2.format("%.1f", food)
    binding.serviceRatingText.text = AppUtils2.format("%.1f", service)
    binding.atmosphereRatingText.text = AppUtils2.format("%.1f", atmosphere)

    // Newlines become spaces before refreshLabel reads defaultText.
    vh.defaultText = review.reviewText?.replace("\n", " ").orEmpty()
    vh.refreshLabel()

    val accentColor = theme?.accentColor ?: vh.itemView.getViewColor(R.color.color_accent_color_2)
    // mutate() keeps the tint from altering the drawable's shared state in other rows.
    vh.itemView.getViewDrawable(R.drawable.ic_view_drawable)?.mutate()?.let {
      it.setTint(accentColor)
      binding.actionIcon.setImageDrawable(it)
    }
    binding.actionButton.setOnClickListener(ReviewFavoriteClickListener(accentColor, review, vh))
    vh.bindActionStyle(accentColor)
    // Height of one line of review text, taken from the paint's font metrics.
    val textHeight = binding.reviewText.paint.fontMetrics.let { (it.bottom - it.top).roundToInt() }
    // The text container is at least one line tall, plus a fixed extra dimension.
    val textContainerHeight = kotlin.math.max(
      textHeight,
      vh.itemView.getViewDimensionPixelSize(R.dimen.dimen_course_view)
    ) + vh.itemView.getViewDimensionPixelSize(R.dimen.dimen_sub_view)
    val textContainerPadding = vh.itemView.getViewDimensionPixelSize(R.dimen.dimen_size)
    // The card height comes from two text lines, the padding, one photo width (a third of the
    // screen width minus 90 dp) and the text container height.
    val imageHeight = AdapterUtils.sumFour(
      textHeight * 2,
      textContainerPadding,
      (AppUtils2.getScreenSize(vh.itemView.context).x - vh.itemView.viewDpToPx(90f)) / 3,
      textContainerHeight
    )
    // Layout params are reassigned only when the height changes, which avoids a layout request on
    // every bind.
    if (binding.contentLayout.layoutParams.height != imageHeight) {
      val containerLp = binding.contentLayout.layoutParams
      containerLp.height = imageHeight
      binding.contentLayout.layoutParams = containerLp
    }
    // Without photos the review text takes the space left in the card
    val maxLines = if (review.photos.isNullOrEmpty()) {
      ((imageHeight - textContainerHeight) / textHeight).coerceAtLeast(1)
    } else {
      2
    }
    // With imageHeight 600, textContainerHeight 120 and textHeight 48, a photo-less review gets
    // 480 / 48 = 10 lines, and never fewer than 1.
    binding.reviewText.maxLines = maxLines

    val reviewPhotos = review.photos.orEmpty()
    binding.photosLayout.isVisible = reviewPhotos.isNotEmpty()
    if (reviewPhotos.isNotEmpty()) {
      // The second and third slots start INVISIBLE, so they keep their space, and loadImage is
      // called only for slots that have a photo.
      binding.secondPhotoImage.visibility = View.INVISIBLE
      binding.thirdPhotoImage.visibility = View.INVISIBLE
      vh.loadImage(binding.firstPhotoImage, reviewPhotos[0].imageUrl)
      if (reviewPhotos.size > 1) vh.loadImage(binding.secondPhotoImage, reviewPhotos[1].imageUrl)
      if (reviewPhotos.size > 2) vh.loadImage(binding.thirdPhotoImage, reviewPhotos[2].imageUrl)
    }
    // A dish badge shows only on a visible slot whose photo has a dish.
    binding.firstDishBadge.isVisible = reviewPhotos.isNotEmpty() && reviewPhotos[0].dish != null
    binding.secondDishBadge.isVisible = reviewPhotos.size > 1 && reviewPhotos[1].dish != null
    binding.thirdDishBadge.isVisible = reviewPhotos.size > 2 && reviewPhotos[2].dish != null
    // With more than three photos the overlay shows the total count, so 5 photos display "5".
    binding.morePhotosLayout.isVisible = reviewPhotos.size > 3
    if (reviewPhotos.size > 3) {
      binding.photoCountText.text = reviewPhotos.size.toString()
    }

    onPositionClick?.invoke(position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // attachToRoot is false because the RecyclerView attaches the item view itself.
    val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_review_adapter, parent, false)

    // Looks up a required child view, failing with its resource name when it is absent
    fun <T : View> requireChild(id: Int): T =
      ViewBindings.findChildViewById<T>(view, id)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    // Each lookup throws with the view's resource name if the layout lacks that id.
    val firstDishBadge = requireChild<DsImageView>(R.id.first_dish_badge)
    val secondDishBadge = requireChild<DsImageView>(R.id.second_dish_badge)
    val thirdDishBadge = requireChild<DsImageView>(R.id.third_dish_badge)
    val firstPhotoImage = requireChild<DsImageView>(R.id.first_photo_image)
    val secondPhotoImage = requireChild<DsImageView>(R.id.second_photo_image)
    val thirdPhotoImage = requireChild<DsImageView>(R.id.third_photo_image)
    val actionIcon = requireChild<DsImageView>(R.id.action_icon)
    val avatarImage = requireChild<DsImageView>(R.id.avatar_image_2)
    val levelImage = requireChild<DsImageView>(R.id.level_image)
    // Only checked for presence; the view is not kept in the binding.
    requireChild<DsLoadingView>(R.id.review_adapter)
    val morePhotosLayout = requireChild<LinearLayout>(R.id.more_photos_layout)
    val contentLayout = requireChild<ConstraintLayout>(R.id.content_layout_3)
    val photosLayout = requireChild<FrameLayout>(R.id.photos_layout)
    val actionButton = requireChild<LinearLayout>(R.id.action_button_3)
    val secondaryLayout = requireChild<LinearLayout>(R.id.secondary_layout)
    val verifiedLayout = requireChild<LinearLayout>(R.id.verified_layout)
    val dateText = requireChild<DsTextView>(R.id.date_text_4)
    val photoCountText = requireChild<DsTextView>(R.id.photo_count_text)
    val overallRatingText = requireChild<DsTextView>(R.id.overall_rating_text)
    val atmosphereRatingText = requireChild<DsTextView>(R.id.atmosphere_rating_text)
    val cuisineRatingText = requireChild<DsTextView>(R.id.cuisine_rating_text)
    val serviceRatingText = requireChild<DsTextView>(R.id.service_rating_text)
    val reviewText = requireChild<DsTextView>(R.id.review_text_2)
    val secondaryText = requireChild<DsTextView>(R.id.secondary_text)
    val nicknameText = requireChild<DsTextView>(R.id.nickname_text_2)

    // The inflated root must be a DsRoundRectLinearLayout, otherwise the cast throws.
    return EventDetailViewHolder(
      ReviewItemBinding(
        view as DsRoundRectLinearLayout,
        firstDishBadge, secondDishBadge, thirdDishBadge, firstPhotoImage, secondPhotoImage,
        thirdPhotoImage, actionIcon, avatarImage, levelImage, morePhotosLayout,
        contentLayout, photosLayout, actionButton, secondaryLayout,
        verifiedLayout, dateText, photoCountText, overallRatingText, atmosphereRatingText,
        cuisineRatingText, serviceRatingText, reviewText, secondaryText, nicknameText
      )
    )
  }

}
