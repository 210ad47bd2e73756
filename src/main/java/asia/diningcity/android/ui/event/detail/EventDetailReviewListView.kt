/*
 * A vertical view with a horizontal, one-card-at-a-time review list and a see-all button. Reviews
 * and the theme come in through bind, which also copies the analytics values into the adapter.
 * Those values therefore have to be set before bind is called. A tap on the see-all button goes to
 * a ClickDispatcher, and a tap on a list position goes to a BrowseListStyleCallback; both are
 * built with this view.
 */
package asia.diningcity.android.ui.event.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import androidx.recyclerview.widget.PagerSnapHelper
import asia.diningcity.android.R
import asia.diningcity.android.data.Theme
import asia.diningcity.android.model.DCReviewModel
import asia.diningcity.android.ui.browse.component.BrowseListStyleCallback
import asia.diningcity.android.utilities.DCLinearLayoutManager
import asia.diningcity.android.databinding.ViewEventDetailReviewListBinding
import app.ui.handlers.ClickDispatcher

public class EventDetailReviewListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr) {

    var analyticsProject: String? = null

    /**
     * This name, the source and the restaurant id are copied into the adapter only in bind, so a
     * change made after bind does not reach the adapter until bind runs again.
     */
    var analyticsRestaurantName: String? = null

    var analyticsSource: String? = null

    var analyticsRestaurantId: Int? = null

    val binding = ViewEventDetailReviewListBinding.inflate(LayoutInflater.from(context), this)

    val visibleItems = linkedSetOf<Any>()

    /**
     * The adapter starts with an empty list, so the list is blank until the first bind.
     */
    val adapter = ReviewAdapter().apply {
        reviews = emptyList<Any>()
    }

    init {

        orientation = VERTICAL

        binding.rvReviewContent.layoutManager = DCLinearLayoutManager().apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        binding.rvReviewContent.adapter = adapter

        // Start padding uses the normal offset and end padding the large one; with clipToPadding
        // off, cards scroll through the padding instead of being cut at its edge.
        binding.rvReviewContent.setPadding(
            resources.getDimensionPixelSize(R.dimen.offset_normal),
            resources.getDimensionPixelSize(R.dimen.offset_small),
            resources.getDimensionPixelSize(R.dimen.offset_large),
            resources.getDimensionPixelSize(R.dimen.offset_small)
        )

        binding.rvReviewContent.clipToPadding = false

        // PagerSnapHelper settles the list on one item after each fling, so the list pages card by
        // card.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvReviewContent)

        binding.btSeeAllReviews.setOnClickListener(ClickDispatcher(13, this))

        adapter.onPositionClick = BrowseListStyleCallback(this, 4)
    }

    /** Shows the given reviews in the event's theme, tracked with this view's analytics values. */
    fun bind(reviews: List<DCReviewModel>, theme: Theme) {
        // The whole list is replaced, so notifyDataSetChanged rebinds every visible item with the
        // new reviews, theme and analytics values.
        adapter.reviews = reviews
        adapter.theme = theme
        adapter.restaurantId = analyticsRestaurantId
        adapter.restaurantName = analyticsRestaurantName
        adapter.source = analyticsSource
        adapter.notifyDataSetChanged()
    }

    private companion object {

        const val DEFAULT_VALUE = 0
    }
}
