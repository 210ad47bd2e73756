/*
 * Shows event collections as a themed popup over a dimmed backdrop, with a close button, a label
 * and a bordered content box around a two-column grid. The theme colours the close, label and
 * content backgrounds through setupColors and also goes to the adapter, which setTheme refreshes
 * so bound cards redraw. setData copies the list into the adapter, refreshes it and makes a
 * page-view call for non-empty lists. Companion functions log card clicks, refresh the cards, and
 * store a changed item spacing with a posted refresh. Callers set the close action through
 * setOnCloseListener.
 */
package asia.diningcity.android.ui.event.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.platform.util.CompatUtils
import asia.diningcity.android.R
import asia.diningcity.android.adapters.AdapterUtils
import asia.diningcity.android.data.Theme
import asia.diningcity.android.model.DCEventCollectionModel
import asia.diningcity.android.ui.event.data.EventTrackingHelper
import asia.diningcity.android.utilities.AppUtils
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.pageContext
import asia.diningcity.android.utilities.getContextDimensionPixelSize

@SuppressLint(value = ["NotifyDataSetChanged"])
class EventCollectionPopupView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    @JvmField
    internal var theme: Theme = Theme(0)
    internal var project: String? = null
    internal var source: String? = null
    private val lyRoot: View
        get() = lyRootLazy.value as View
    private val lyRootLazy = lazy { EventCollectionPopupLookup(this, 1).invoke() }
    private val lyClose: FrameLayout
        get() = lyCloseLazy.value as FrameLayout
    private val lyCloseLazy = lazy { EventCollectionPopupLookup(this, 2).invoke() }
    private val lyLabel: FrameLayout
        get() = lyLabelLazy.value as FrameLayout
    private val lyLabelLazy = lazy { EventCollectionPopupLookup(this, 3).invoke() }
    private val lyContent: FrameLayout
        get() = lyContentLazy.value as FrameLayout
    private val lyContentLazy = lazy { EventCollectionPopupLookup(this, 4).invoke() }
    private val rvContent: RecyclerView
        get() = rvContentLazy.value as RecyclerView
    private val rvContentLazy = lazy { EventCollectionPopupLookup(this, 5).invoke() }
    private val collectionAdapter: EventCollectionAdapter
        get() = collectionAdapterLazy.value as EventCollectionAdapter
    private val collectionAdapterLazy = lazy { EventCollectionPopupLookup(this, 0).invoke() }
    internal val collectionSet = LinkedHashSet<Any>()

    init {
        // Being clickable lets the popup, backdrop included, take touches instead of passing them
        // to views underneath.
        setClickable(true)
        val view = this as View
        view.setBackgroundResource(R.color.opac_a012022_00)
        View.inflate(context, R.layout.view_collection_popup, this)
        lyRoot.setBackgroundResource(R.drawable.ly_collection_popup)
        // theme already holds Theme(0) here because the property initializers above run before
        // this block, so the popup starts with that theme's colours.
        setupColors(theme)
        val staggeredGridLayoutManager = GridLayoutManager(context, 2)
        rvContent.setLayoutManager(staggeredGridLayoutManager)
        rvContent.setAdapter(collectionAdapter)
        val dimensionPixelSize = getContextDimensionPixelSize(R.dimen.space_n1, context)
        val dimensionPixelSize2 = getContextDimensionPixelSize(R.dimen.space_11, context)
        val dimensionPixelSize3 = getContextDimensionPixelSize(R.dimen.space_13, context)
        // The end and bottom padding is space_11 minus space_n1, the same two sizes given to
        // CollectionCardParamsFactory; for example 16 and 4 would give 12.
        val endPadding = dimensionPixelSize2 - dimensionPixelSize
        // Start and top use space_13 instead.
        rvContent.setPadding(dimensionPixelSize3, dimensionPixelSize3, endPadding, endPadding)
        rvContent.setClipToPadding(false)
        rvContent.addOnLayoutChangeListener(EventLayoutChangeListener(this, 1))
        collectionAdapter.itemSizeProvider = CollectionCardParamsFactory(context, dimensionPixelSize2, dimensionPixelSize)
        collectionAdapter.onItemClick = EventCollectionCallback(this, 1)
        collectionAdapter.onItemBound = CollectionExposureTracker(this, 1)
    }

    private fun setupColors(theme: Theme) {
        // Each drawable is mutated first, so tinting this popup does not change the shared state
        // other users of the resource see.
        CompatUtils.loadDrawableById(R.drawable.ly_collection_popup_close, context)?.mutate()?.let { drawable ->
            drawable.setTint(theme.accentColor)
            lyClose.setBackground(drawable)
        }
        CompatUtils.loadDrawableById(R.drawable.ly_collection_popup_label, context)?.mutate()?.let { drawable ->
            drawable.setTint(theme.accentColor)
            lyLabel.setBackground(drawable)
        }
        CompatUtils.loadDrawableById(R.drawable.ly_collection_popup_content, context)?.mutate()?.let { drawable ->
            if (drawable is GradientDrawable) {
                drawable.setStroke(getContextDimensionPixelSize(R.dimen.ds_space_2, context), theme.accentColor)
                drawable.setColor(theme.optionalColor)
            }
            lyContent.setBackground(drawable)
        }
    }

    fun setData(list: List<DCEventCollectionModel>?) {
        collectionSet.clear()
        val items = (list ?: emptyList()).map { dCEventCollectionModel ->
            dCEventCollectionModel
        }
        collectionAdapter.items = items
        collectionAdapter.refreshItems()
        // An empty list skips the page-view call.
        if (!items.isEmpty()) {
            AdapterUtils.buildBodyMap(project, "source", source, "rw_collection_list_page_view")
        }
    }

    fun setOnCloseListener(listener: () -> Unit) {
        // Each call replaces the previous click listener on lyClose.
        lyClose.setOnClickListener(EventClickDispatcher(1, listener))
    }

    fun setProject(project: String?) {
        this.project = project
    }

    fun setSource(source: String?) {
        this.source = source
    }

    fun setTheme(theme: Theme) {
        // The theme is stored, the backgrounds recoloured and the adapter given the theme before
        // refreshItems, so rebound cards use the new colours.
        this.theme = theme
        setupColors(theme)
        collectionAdapter.theme = theme
        collectionAdapter.refreshItems()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun updateSpacing(view: EventCollectionPopupView, left: Int, right: Int) {
            val itemSpacing = right - left
            // right minus left is the new spacing. If it matches the stored value, nothing is
            // stored or posted; otherwise the refresh goes to the main handler for a later turn of
            // the main loop.
            if (view.collectionAdapter.itemSpacing != itemSpacing) {
                view.collectionAdapter.itemSpacing = itemSpacing
                AppUtils2.getMainHandler().post(EventRefreshRunnable(view, 1))
            }
        }

        @JvmStatic
        fun trackCollectionListClick(view: EventCollectionPopupView, collectionModel: DCEventCollectionModel) {
            view.pageContext?.showError(collectionModel, "click_collection_for_list")
            // A model not found in the adapter gives -1 and card_position is then omitted; found
            // cards report their zero-based index.
            val indexOf = view.collectionAdapter.items.indexOf(collectionModel)
            AdapterUtils.buildParamsMap(view.project, "collection_id", collectionModel.getId(), "collection_name", collectionModel.getTitle()).also { subData ->
                EventTrackingHelper.putIfNotNull(subData, "card_position", if (indexOf >= 0) indexOf else null)
            }.also { subData ->
                EventTrackingHelper.putIfNotEmpty(subData, "source", view.source)
            }.let { data ->
                EventTrackingHelper.trackEvent(data, "rw_collection_list_card_click")
            }
        }

        @JvmStatic
        fun refreshCollections(view: EventCollectionPopupView) {
            view.collectionAdapter.refreshItems()
        }
    }
}
