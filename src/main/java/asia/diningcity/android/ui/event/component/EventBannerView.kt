/*
 * Shows one banner for an event collection list. The layout is inflated into this frame on
 * construction. setData hides the frame when the list is null or empty; otherwise it fills the
 * image, title and description from the first entry only. The image is requested at the screen
 * width minus two 2x margins by 148 dp, and a left-to-right gradient with rounded corners is laid
 * over it.
 */
package asia.diningcity.android.ui.event.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsImageView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.data.Theme
import asia.diningcity.android.model.DCEventCollectionModel
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.getViewDimensionPixelSize
import asia.diningcity.android.utilities.viewDpToPx

class EventBannerView(context: Context) : FrameLayout(context, null, 0) {

    /**
     * These are looked up lazily, so they resolve only after init has inflated the layout into
     * this frame.
     */
    private val ivBanner by lazy { findViewById<DsImageView>(R.id.ivBanner) }
    private val tvTitle by lazy { findViewById<DsTextView>(R.id.tvTitle) }
    private val tvDesc by lazy { findViewById<DsTextView>(R.id.tvDesc) }
    var theme: Theme? = null

    init {
        View.inflate(context, R.layout.event_detail_banner, this)
    }

    fun setData(data: List<DCEventCollectionModel>?) {
        // An empty list only hides the frame; the previous image and text stay in the views.
        visibility = if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
        data?.firstOrNull()?.run {
            val screenSize = AppUtils2.getScreenSize(context)
            // The image is cleared first, so an earlier banner does not stay on screen when the
            // new entry has no URL or its image is still loading.
            ivBanner.setImageDrawable(null)
            bannerUrl?.let {
                AppUtils2.loadImageWithCallback(it, ivBanner, screenSize.x - getViewDimensionPixelSize(R.dimen.margin2x) * 2, viewDpToPx(this@EventBannerView, 148.0f), null)
            }
            ivBanner.foreground = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(1711276032, 6710886)).apply {
                cornerRadius = context.getResources().getDimension(R.dimen.corner_radius)
            }
            tvTitle.text = title ?: ""
            tvDesc.text = desc ?: ""
        }
    }
}
