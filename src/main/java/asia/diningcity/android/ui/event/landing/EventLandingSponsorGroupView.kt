package asia.diningcity.android.ui.event.landing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import asia.diningcity.android.adapters.ClickDispatcher
import asia.diningcity.android.databinding.ViewEventLandingSponsorGroupBinding
import asia.diningcity.android.model.EventSponsorGroupModel
import asia.diningcity.android.utilities.UiUtil
import asia.diningcity.android.utilities.Utils
import asia.diningcity.android.utilities.dp2px

/**
 * The main sponsor group on the landing page: its name over one row of logos. A logo with a link
 * asks the page to open it ("url_click", through ClickDispatcher).
 */
class EventLandingSponsorGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val binding = ViewEventLandingSponsorGroupBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
        // Stays hidden until bind() gets a group with sponsors.
        visibility = GONE
    }

    fun bind(group: EventSponsorGroupModel?) {
        val sponsors = group?.sponsors
        visibility = if (sponsors.isNullOrEmpty()) GONE else VISIBLE
        binding.tvSponsorTitle.text = group?.name.orEmpty()
        binding.lySponsorContainer.removeAllViews()
        if (sponsors.isNullOrEmpty()) return

        binding.lySponsorContainer.orientation = HORIZONTAL
        val width = dp2px(80f)
        val height = dp2px(40f)
        val margin = dp2px(16f)
        sponsors.forEachIndexed { index, sponsor ->
            val logo = ImageView(context)
            logo.scaleType = ImageView.ScaleType.FIT_CENTER
            logo.layoutParams = UiUtil.mlp(width, height).also {
                it.leftMargin = if (index == 0) 0 else margin
            }
            Utils.loadImageWithGlide(sponsor.imgUrl, logo, width, height)
            logo.setOnClickListener(ClickDispatcher(sponsor, 11, this))
            binding.lySponsorContainer.addView(logo)
        }
    }
}
