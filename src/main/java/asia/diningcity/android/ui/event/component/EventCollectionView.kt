/*
 * Shows a horizontal row of collection cards under a tappable label, colored by a Theme. Each
 * card's size comes from the RecyclerView's measured width. A layout listener passes that width to
 * CollectionViewAdapter, whose margin callback turns it into card widths. Card clicks, label
 * clicks and first-time card exposures go to EventAnalytics with the current project and source.
 * setData replaces the adapter's list and resets exposure tracking. setTheme recolors both this
 * view and the adapter.
 */
package asia.diningcity.android.ui.event.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.model.DCEventCollectionModel
import asia.diningcity.android.ui.event.data.EventAnalytics
import asia.diningcity.android.utilities.DCLinearLayoutManager
import asia.diningcity.android.utilities.ResUtil
import asia.diningcity.android.utilities.colorWithOpacity
import asia.diningcity.android.utilities.getPageContext
import asia.diningcity.android.utilities.Utils

class EventCollectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * project and source are read when an event fires, not when the listeners are set. Values set
     * later apply to all events that follow.
     */
    private var project: String? = null
    private var source: String? = null

    private val tvLabel: DsTextView by lazy { findViewById(R.id.tv_label) }
    private val icArrow: DsIconView by lazy { findViewById(R.id.ic_arrow) }
    private val lyLabel: LinearLayout by lazy { findViewById(R.id.ly_label) }
    private val lyContent: LinearLayout by lazy { findViewById(R.id.ly_content) }

    /**
     * Stays the default Theme until setTheme is called. The adapter also gets this value when it
     * is first created.
     */
    private var theme = Theme()
    /**
     * Holds keys of the form "list-collection-<id>-<position>" so each card exposure is reported
     * once per data set.
     */
    private val exposedAnalyticsKeys = mutableSetOf<String>()

    internal val collectionAdapter: CollectionViewAdapter by lazy {
        CollectionViewAdapter(theme)
    }

    private val rvContent: RecyclerView by lazy { findViewById(R.id.rv_content) }

    init {
        // Stays hidden until setData gets a non-empty list.
        visibility = GONE
        inflate(context, R.layout.view_event_collection, this)

        setThemeColor(theme)

        rvContent.layoutManager = DCLinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rvContent.adapter = collectionAdapter
        val padding = ResUtil.pixel(context, R.dimen.ds_scale_100)
        // The end padding is half of ds_scale_300 plus ds_scale_100. With clipToPadding off, cards
        // can scroll into the padding.
        rvContent.setPadding(padding, 0, ResUtil.pixel(context, R.dimen.ds_scale_300) / 2 + padding, 0)
        rvContent.clipToPadding = false

        // The adapter is updated only when the width actually changes. The refresh is posted
        // because RecyclerView rejects change notifications while it is computing a layout.
        rvContent.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
            val recyclerViewWidth = right - left
            if (collectionAdapter.recyclerViewWidth != recyclerViewWidth) {
                collectionAdapter.recyclerViewWidth = recyclerViewWidth
                Utils.handler().post {
                    collectionAdapter.notifyDataSetChanged()
                }
            }
        }

        // A single card fills the row; otherwise two cards share the visible width
        collectionAdapter.onMakeLayoutMargin = { parentWidth, parentHeight ->
            val rvContentPadding = ResUtil.pixel(context, R.dimen.ds_scale_300)
            val rvContentPaddingHalf = ResUtil.pixel(context, R.dimen.ds_scale_50)
            val width = if (collectionAdapter.itemCount == 1) {
                // For example, take parentWidth 1000, ds_scale_300 at 24 and ds_scale_50 at 4. One
                // card gets 1000 - 40 = 960. Several cards get (1000 - 40 - 12) / 2 = 474 each.
                parentWidth - (((rvContentPadding - rvContentPaddingHalf) * 2))
            } else {
                (parentWidth - ((rvContentPadding - rvContentPaddingHalf) * 2) - rvContentPadding / 2) / 2
            }
            ViewGroup.MarginLayoutParams(width, parentHeight).apply {
                // Each card gets a gap of half of ds_scale_300 before it.
                marginStart = rvContentPadding / 2
            }
        }
        // indexOf returns -1 when the item is missing, which is reported as a null position. It
        // also returns the first match, so duplicate items report the earlier index.
        collectionAdapter.onItemClickListener = {
            getPageContext()?.sendPageEvent("click_collection_for_list", it)
            val position = collectionAdapter.data.indexOf(it)
            EventAnalytics.trackListCollectionCardClick(
                project = project,
                collectionId = it.id,
                collectionName = it.title,
                cardPosition = if (position >= 0) position else null,
                source = source
            )
        }
        // This runs on every bind. Set.add returns false for a key already seen, so rebinding
        // after a scroll or refresh sends nothing new. The same id at a different position counts
        // as a separate exposure.
        collectionAdapter.onItemBind = { item, position ->
            val exposureKey = "list-collection-${item.id}-$position"
            if (exposedAnalyticsKeys.add(exposureKey)) {
                EventAnalytics.trackListCollectionCardExposure(
                    project = project,
                    collectionId = item.id,
                    collectionName = item.title,
                    cardPosition = position,
                    source = source
                )
            }
        }

        lyLabel.setOnClickListener {
            // When getPageContext returns null, only the analytics call below still runs.
            getPageContext()?.sendPageEvent("open_collection_popup")
            EventAnalytics.trackListCollectionAreaClick(
                project = project,
                source = source
            )
        }
    }

    fun setProject(project: String?) {
        this.project = project
    }

    fun setSource(source: String?) {
        this.source = source
    }

    private fun setThemeColor(theme: Theme) {
        tvLabel.setTextColor(theme.accentColor)
        icArrow.setIconColor(theme.accentColor)

        // mutate keeps the stroke and color changes from reaching other users of this shared
        // drawable. A drawable that is not a GradientDrawable is still set, but unchanged.
        ResUtil.drawable(context, R.drawable.bg_rect_radius_l_stroke_xxs_default_surface_default)?.mutate()?.let {
            if (it is GradientDrawable) {
                it.setStroke(
                    ResUtil.pixel(context, R.dimen.ds_border_width_xxs),
                    theme.accentColor.colorWithOpacity(0.2f)
                )
                it.setColor(theme.optionalColor)
            }
            lyContent.background = it
        }
    }

    fun setTheme(theme: Theme) {
        this.theme = theme
        setThemeColor(theme)
        // The new theme is passed on, and every visible item is rebound so the cards pick it up.
        collectionAdapter.theme = theme
        collectionAdapter.notifyDataSetChanged()
    }

    fun setData(data: List<DCEventCollectionModel>?) {
        // Clearing before the data is swapped lets the new cards report exposure again.
        exposedAnalyticsKeys.clear()
        visibility = if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
        collectionAdapter.apply {
            // A copy is made, so later changes to the caller's list do not alter the adapter. A
            // null list becomes an empty one.
            this.data = ArrayList(data.orEmpty())
            notifyDataSetChanged()
        }
    }

}
