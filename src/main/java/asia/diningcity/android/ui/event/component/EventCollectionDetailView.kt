/*
 * Shows the first collection of a list as a banner card with a title and description, and hides
 * the view when the list is null or empty. The layout is inflated in init, so the lazy child
 * lookups used by setData find their views. setData clears the banner, loads the new image, adds a
 * rounded overlay and sets the text.
 */
package asia.diningcity.android.ui.event.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import asia.diningcity.android.R
import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsImageView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.model.DCEventCollectionModel
import asia.diningcity.android.utilities.ResUtil
import asia.diningcity.android.utilities.Utils
import asia.diningcity.android.utilities.dp2px
import asia.diningcity.android.utilities.pixel

class EventCollectionDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var theme: Theme? = null

    /**
     * Looked up on first access, which comes after init has inflated the layout into this view.
     */
    private val ivBanner: DsImageView by lazy { findViewById(R.id.iv_banner) }
    private val tvTitle: DsTextView by lazy { findViewById(R.id.tv_title) }
    private val tvDesc: DsTextView by lazy { findViewById(R.id.tv_desc) }

    init {
        inflate(context, R.layout.view_event_collection_detail, this)
    }

    fun setData(data: List<DCEventCollectionModel>?) {
        // Only the first element is drawn. Any further elements are ignored.
        visibility = if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
        data?.firstOrNull()?.let { model ->
            val screenSize = Utils.getScreenSize(context)
            // Clearing first keeps a model without bannerUrl from still showing the previous
            // banner.
            ivBanner.setImageDrawable(null)
            model.bannerUrl?.let {
                // Screen width less ds_scale_400 on each side. For example, a 1080px screen with
                // ds_scale_400 at 48px gives 984px.
                val imageWidth = screenSize.x - 2 * pixel(R.dimen.ds_scale_400)
                val imageHeight = dp2px(148f)
                Utils.loadCoverImage(
                    it,
                    ivBanner,
                    imageWidth,
                    imageHeight,
                    null
                )
            }

            // View.setForeground exists only from API 23. Older devices show the banner without
            // the overlay.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                val drawable = android.graphics.drawable.GradientDrawable(
                    android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(0x66000000, 0x666666)
                )
                drawable.cornerRadius = ResUtil.dimen(context, R.dimen.ds_border_radius_l)
                ivBanner.foreground = drawable
            }

            // orEmpty makes a null field clear text left over from an earlier bind.
            tvTitle.text = model.title.orEmpty()
            tvDesc.text = model.desc.orEmpty()
        }
    }

}
