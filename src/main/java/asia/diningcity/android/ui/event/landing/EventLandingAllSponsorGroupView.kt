/*
 * Shows one sponsor group as a title above rows of sponsor logos, with at most two logos per row.
 * The view starts hidden, and bind makes it visible only when the group has sponsors. Each bind
 * clears the old rows first, so binding again does not add duplicate logos. A tapped logo sends a
 * "url_click" page event with the sponsor's link, but only if that link is not empty.
 */
package asia.diningcity.android.ui.event.landing

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import asia.diningcity.android.databinding.ViewEventLandingAllSponsorGroupBinding
import asia.diningcity.android.model.EventSponsorGroupModel
import asia.diningcity.android.model.EventSponsorModel
import asia.diningcity.android.utilities.UiUtil
import asia.diningcity.android.utilities.Utils
import asia.diningcity.android.utilities.dp2px
import asia.diningcity.android.utilities.getPageContext

class EventLandingAllSponsorGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewEventLandingAllSponsorGroupBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        orientation = VERTICAL
        // The view stays hidden until bind receives a group that has sponsors.
        visibility = GONE
    }

    fun bind(group: EventSponsorGroupModel?) {
        val sponsors: List<EventSponsorModel>? = group?.sponsors
        visibility = if (sponsors.isNullOrEmpty()) GONE else VISIBLE
        binding.tvSponsorTitle.text = group?.name.orEmpty()
        // The old rows are removed before the early return, so a group with no sponsors leaves no
        // stale logos behind.
        binding.lySponsorContainer.removeAllViews()
        if (sponsors.isNullOrEmpty()) return

        val imgSize = dp2px(100f)
        val imgHeight = dp2px(48f)
        val margin = dp2px(24f)
        // chunked(2) splits, for example, five sponsors into rows of 2, 2 and 1.
        sponsors.chunked(2).forEachIndexed { rowIndex, rowSponsors ->
            val lyRow = LinearLayout(context).apply {
                orientation = HORIZONTAL
                gravity = Gravity.CENTER
                layoutParams = UiUtil.mlp(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    // Only the first row sits flush at the top; every later row gets a 24dp gap
                    // above it.
                    it.topMargin = if (rowIndex == 0) 0 else margin
                    layoutParams = it
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }
            rowSponsors.forEachIndexed { index, sponsor ->
                val imgIv = ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    layoutParams = UiUtil.mlp(
                        imgSize,
                        imgHeight
                    ).also {
                        // The second logo in a row gets a 24dp gap on its left; the first logo
                        // does not.
                        it.leftMargin = if (index == 0) 0 else margin
                        layoutParams = it
                        // ImageView has no gravity, so this sets the group view's gravity
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    // The logo is added to its row here, and the finished row is added to the
                    // container after its logos.
                    lyRow.addView(this)
                }
                // The image is loaded at the same 100dp by 48dp size as its layout box.
                Utils.loadImageWithGlide(sponsor.imgUrl, imgIv, imgSize, imgHeight)
                imgIv.setOnClickListener {
                    // A null or empty link sends no event, so tapping that logo does nothing.
                    if (!sponsor.link.isNullOrEmpty()) {
                        binding.root.getPageContext()?.sendPageEvent("url_click", sponsor.link)
                    }
                }
            }
            binding.lySponsorContainer.addView(lyRow)
        }
    }
}
