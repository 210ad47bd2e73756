/*
 * Binds the explore row of the landing page. It shows a title built from the restaurant count and
 * tints the row background with the landing color. A click sends an analytics event and a page
 * event, and an exposure event is sent once per holder instance.
 */
package asia.diningcity.android.ui.event.landing

import androidx.recyclerview.widget.RecyclerView

import asia.diningcity.android.R
import asia.diningcity.android.databinding.EventLandingExploreCardViewBinding
import asia.diningcity.android.model.DCEventFilterCollectionModel
import asia.diningcity.android.model.EventLandingInfoModel
import asia.diningcity.android.ui.event.data.EventAnalytics
import asia.diningcity.android.utilities.Utils
import asia.diningcity.android.utilities.color
import asia.diningcity.android.utilities.drawable
import asia.diningcity.android.utilities.pageContext
import asia.diningcity.android.utilities.string

/**
 * Event Landing Explore Card ViewHolder
 */
class EventLandingExploreCardViewHolder(
    private val binding: EventLandingExploreCardViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The flag is kept per holder instance, so a newly created holder reports exposure again.
     */
    private var exposureTracked = false

    fun bind(
        eventFilter: DCEventFilterCollectionModel?,
        landingInfo: EventLandingInfoModel?,
        project: String?,
        source: String?
    ) {
        // A missing count becomes an empty string inside the formatted title.
        val count = eventFilter?.restaurantCount?.toString().orEmpty()

        val title = itemView.string(R.string.event_landing_explore_restaurants, count)

        // The landing color is parsed, with the page surface color passed as the fallback.
        val bgColor = Utils.parseColor(landingInfo?.landingBgColor, itemView.color(R.color.ds_surface_page))
        // mutate() gives this view its own drawable state, so the tint does not change other views
        // that use the same resource.
        binding.lyExploreMore.background = itemView.drawable(R.drawable.bg_rect_radius_total_stroke_none_surface_page)?.mutate()?.apply {
            setTint(bgColor)
        }

        binding.tvExploreMore.text = title

        // 設定點擊事件
        binding.lyExploreMore.setOnClickListener {
            // The click reports the title captured at this bind.
            EventAnalytics.trackLandingQuickAccessButtonClick(project, title, source)
            // Navigation is requested through the page context, and nothing is sent if there is
            // none.
            itemView.pageContext?.sendPageEvent("go_to_event_list")
        }

        // 追蹤曝光（只追蹤一次）
        if (!exposureTracked) {
            // The flag is set before the event is sent, so rebinding this holder never repeats the
            // exposure.
            exposureTracked = true
            EventAnalytics.trackLandingQuickAccessButtonExposure(project, title, source)
        }
    }
}
