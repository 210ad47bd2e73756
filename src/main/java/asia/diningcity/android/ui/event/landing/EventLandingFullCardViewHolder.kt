/*
 * Binds one full-width event landing content card: a square image sized to the screen width, an
 * optional title, content, tips and action button, and a cover gradient that is set once per
 * holder. Tapping the button or the whole card runs the same listener, which records an analytics
 * click and then sends the card's deep link through the page context.
 */
package asia.diningcity.android.ui.event.landing

import android.view.View
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.databinding.EventLandingFullCardViewBinding
import asia.diningcity.android.model.ContentCardModel
import asia.diningcity.android.model.EventLandingInfoModel
import asia.diningcity.android.ui.event.data.EventAnalytics
import asia.diningcity.android.utilities.ResUtil
import asia.diningcity.android.utilities.Utils
import asia.diningcity.android.utilities.getPageContext

class EventLandingFullCardViewHolder(
    private val binding: EventLandingFullCardViewBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Three colors for the three stops below: fully transparent at 0, then opaque white at 0.3
        // and 1. They are built in init because they do not depend on bound data.
        val fullCoverColor = intArrayOf(
            "#00ffffff".toColorInt(),
            "#ffffff".toColorInt(),
            "#ffffff".toColorInt()
        )
        val fullCoverStops = floatArrayOf(0f, 0.3f, 1f)
        binding.vCover.background = EventLandingCardCoverDrawable(fullCoverColor, fullCoverStops)
    }

    fun bind(
        data: ContentCardModel,
        landingInfo: EventLandingInfoModel?,
        project: String?,
        source: String?
    ) {
        val screenSize = Utils.getScreenSize(itemView.context)
        data.imgUrl?.let {
            Utils.loadImageWithGlide(
                it,
                binding.ivImage,
                screenSize.x,
                screenSize.x
            )
        }
        // One listener serves both the button and the whole item, so both taps behave the same. If
        // getPageContext returns null, the click is still tracked but no deep link is sent.
        val actionListener =
            View.OnClickListener {
                EventAnalytics.trackLandingCardClick(
                    project,
                    data.title,
                    data.position,
                    source
                )
                itemView.getPageContext()?.sendDeepLink(data.link)
            }
        binding.lyMoreButton.isVisible = !data.btnText.isNullOrEmpty()
        binding.tvMoreButton.text = data.btnText.orEmpty()
        // mutate gives this view its own drawable state, so the tint set here does not reach other
        // views that use the same resource.
        val drawable = ResUtil.drawable(itemView, R.drawable.bg_rect_radius_total_stroke_none_icon_action)?.mutate().apply {
            this?.setTint(Utils.parseColor(landingInfo?.landingBtnColor, ResUtil.color(itemView, R.color.ds_surface_action)))
        }
        binding.lyMoreButton.background = drawable
        binding.lyMoreButton.setOnClickListener(actionListener)
        itemView.setOnClickListener(actionListener)
        binding.tvTips.isVisible = !data.tips.isNullOrEmpty()
        // Tips are shown with a leading asterisk, e.g. "Limited seats" becomes "*Limited seats".
        binding.tvTips.text = if (data.tips.isNullOrEmpty()) "" else "*${data.tips}"
        binding.tvContent.isVisible = !data.content.isNullOrEmpty()
        binding.tvContent.text = data.content.orEmpty()
        binding.tvTitle.isVisible = !data.title.isNullOrEmpty()
        binding.tvTitle.text = data.title.orEmpty()
    }
}
