/*
 * Shows a horizontally scrolling row of event collection cards under a clickable label, and stays
 * hidden when there is no data. The init block inflates the layout and wires the adapter's size,
 * click and bind callbacks to helper objects created with kind 2. Child views and the adapter are
 * looked up lazily. setData resets exposure tracking and reloads the adapter. The theme setter
 * recolours the label, arrow and content background, then refreshes the cards.
 */
package asia.diningcity.android.ui.event.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.adapters.AdapterUtils
import asia.diningcity.android.component.FragmentHost
import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.model.DCEventCollectionModel
import asia.diningcity.android.ui.event.data.EventTrackingHelper
import asia.diningcity.android.utilities.DCLinearLayoutManager
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.AppUtils2.getMainHandler
import asia.diningcity.android.utilities.getContextDimensionPixelSize
import app.platform.util.CompatUtils.loadDrawableById

@SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
class EventCollectionListView(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        const val NO_POSITION = -1

        @JvmStatic
        fun createCardLayoutParams(context: Context, view: EventCollectionListView, width: Int, height: Int): ViewGroup.MarginLayoutParams {
            val endMargin = getContextDimensionPixelSize(R.dimen.dimen_size, context)
            val cardGap = getContextDimensionPixelSize(R.dimen.dimen_vertical_padding, context)
            // A single card takes the whole row, otherwise two cards share it
            val itemWidth = if (view.collectionAdapter.items.size == 1) {
                // Example: width=1000, endMargin=40, cardGap=16 gives 1000-48 = 952 for one card,
                // and (952-20)/2 = 466 each when there are several.
                width - (endMargin - cardGap) * 2
            } else {
                (width - (endMargin - cardGap) * 2 - endMargin / 2) / 2
            }
            return ViewGroup.MarginLayoutParams(itemWidth, height).apply {
                // Half of endMargin mirrors the half of the same dimen_size added to the
                // RecyclerView's end padding in init.
                marginStart = endMargin / 2
            }
        }

        @JvmStatic
        fun updateItemWidth(view: EventCollectionListView, width: Int, height: Int) {
            // The adapter's itemSpacing becomes height minus width, so 300 and 200 give 100, and
            // only a changed value triggers a refresh.
            val visibleCount = height - width
            if (view.collectionAdapter.itemSpacing != visibleCount) {
                view.collectionAdapter.itemSpacing = visibleCount
                // The refresh is posted to the main handler, so it runs after the current call
                // returns rather than inside it.
                getMainHandler().post(EventRefreshRunnable(view, 2))
            }
        }

        @JvmStatic
        fun onCollectionClick(view: EventCollectionListView, collection: DCEventCollectionModel) {
            val host: FragmentHost? = AppUtils2.findPageContext(view)
            host?.showError(collection, "click_collection_for_list")
            // indexOf gives -1 when the collection is not in the list, and card_position is then
            // passed as null.
            val pos = view.collectionAdapter.items.indexOf(collection)
            val map = AdapterUtils.buildParamsMap(
                view.project, "collection_id", collection.id, "collection_name", collection.title,
            )
            EventTrackingHelper.putIfNotNull(map, "card_position", if (pos >= 0) pos else null)
            EventTrackingHelper.putIfNotEmpty(map, "source", view.source)
            EventTrackingHelper.trackEvent(map, "rw_list_collection_card_click")
        }

        @JvmStatic
        fun refreshAdapter(view: EventCollectionListView) {
            view.collectionAdapter.refreshItems()
        }
    }

    /**
     * Each lookup runs once on first access, which in init comes after the layout has been
     * inflated.
     */
    private val tvLabel: DsTextView by lazy { EventCollectionPanelLookup(this, 1)() as DsTextView }
    private val icArrow: DsIconView by lazy { EventCollectionPanelLookup(this, 2)() as DsIconView }
    private val lyLabel: LinearLayout by lazy { EventCollectionPanelLookup(this, 3)() as LinearLayout }
    private val lyContent: LinearLayout by lazy { EventCollectionPanelLookup(this, 4)() as LinearLayout }
    private val collectionAdapter: EventCollectionAdapter by lazy { EventCollectionPanelLookup(this, 0)() as EventCollectionAdapter }
    private val rvContent: RecyclerView by lazy { EventCollectionPanelLookup(this, 5)() as RecyclerView }

    /**
     * The new theme is pushed to the adapter before the refresh, so the cards redraw with the new
     * colours.
     */
    var theme: Theme = Theme(0)
        set(value) {
            field = value
            setThemeColor(value)
            collectionAdapter.theme = value
            collectionAdapter.refreshItems()
        }

    var source: String? = null
    var project: String? = null
    /**
     * Holds the keys of cards already reported as exposed; CollectionExposureTracker kind 2 fills
     * it and setData clears it.
     */
    val exposedKeys = mutableSetOf<String>()

    init {
        // Starts hidden; setData shows the view only for a non-empty list.
        isVisible = false
        View.inflate(context, R.layout.view_event_collection, this)
        // Applies the default Theme(0) here because a property initializer does not run the theme
        // setter.
        setThemeColor(theme)
        rvContent.layoutManager = DCLinearLayoutManager().apply {
            orientation = 0
        }
        rvContent.adapter = collectionAdapter
        val marginStart = getContextDimensionPixelSize(R.dimen.dimen_sub_view, context)
        val itemSpacing = getContextDimensionPixelSize(R.dimen.dimen_size, context)
        // The end padding adds half the item spacing to balance the half-spacing start margin each
        // card gets.
        rvContent.setPadding(
            marginStart,
            0,
            marginStart + itemSpacing / 2,
            0,
        )
        // Turning off clipToPadding lets cards draw into the padding while scrolling instead of
        // being cut at its edge.
        rvContent.clipToPadding = false
        rvContent.addOnLayoutChangeListener(EventLayoutChangeListener(this, 2))
        // Kind 2 selects the list-view behaviour in each helper; for example,
        // CollectionExposureTracker kind 2 tracks rw_list_collection_card_exposure.
        collectionAdapter.itemSizeProvider = MapItemLayoutFactory(context, this, 1)
        collectionAdapter.onItemClick = EventCollectionCallback(this, 2)
        collectionAdapter.onItemBound = CollectionExposureTracker(this, 2)
        lyLabel.setOnClickListener(EventClickDispatcher(2, this))
    }

    fun setData(items: List<DCEventCollectionModel>?) {
        // Clearing the keys lets every card report exposure again for the new data.
        exposedKeys.clear()
        isVisible = !items.isNullOrEmpty()
        // A null list becomes empty, and the list is copied into a mutable one for the adapter.
        collectionAdapter.items = items.orEmpty().toMutableList()
        collectionAdapter.refreshItems()
    }

    private fun setThemeColor(theme: Theme) {
        tvLabel.setTextColor(theme.accentColor)
        icArrow.setIconColor(theme.accentColor)

        // If the drawable or its mutated form is null, the method returns and the content
        // background stays as it was.
        val bg = loadDrawableById(R.drawable.round_white_8, context)
            ?: return
        // mutate() keeps the stroke and colour changes off other users of the same drawable
        // resource.
        val mutated = bg.mutate()
            ?: return

        if (mutated is GradientDrawable) {
            val strokeWidth = getContextDimensionPixelSize(R.dimen.dimen_get_dimension_px, context)
            // Stroke in the accent colour at 20% opacity
            val alpha = (255 * 0.2f).toInt()
            // alpha is 51, or 0x33, and becomes the top byte, so accent 0xFF123456 gives stroke
            // 0x33123456.
            val strokeColor = alpha shl 24 or (theme.accentColor and 0x00FFFFFF)
            mutated.setStroke(strokeWidth, strokeColor)
            // The fill uses the theme's optionalColor. A drawable that is not a GradientDrawable
            // keeps its own colours but is still set as the background.
            mutated.setColor(theme.optionalColor)
        }
        lyContent.background = mutated
    }
}
