/*
 * Shows event collections in a two-column grid with a white close icon, for use over a map.
 * setData copies the list into the adapter and refreshes it, and init hooks up the adapter's click
 * and bind callbacks once. Companion functions take the view as a parameter. They log card clicks
 * with position and source, refresh the cards, and store a changed item spacing with a posted
 * refresh. project and source are read only when a click is logged.
 */
package asia.diningcity.android.ui.event.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.adapters.AdapterUtils
import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsImageView
import asia.diningcity.android.model.DCEventCollectionModel
import asia.diningcity.android.ui.event.data.EventTrackingHelper
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.pageContext
import asia.diningcity.android.utilities.getViewDimensionPixelSize
import asia.diningcity.android.utilities.getViewDrawable

@SuppressLint(value = ["NotifyDataSetChanged"])
class EventCollectionForMapView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    var theme: Theme = Theme(0)
    internal var project: String? = null
    internal var source: String? = null
    private val rvContent: RecyclerView
        get() = rvContentLazy.value as RecyclerView
    private val rvContentLazy = lazy { EventCollectionMapLookup(this, 2).invoke() }
    private val ivClose: DsImageView
        get() = ivCloseLazy.value as DsImageView
    private val ivCloseLazy = lazy { EventCollectionMapLookup(this, 1).invoke() }
    private val collectionAdapter: EventCollectionAdapter
        get() = collectionAdapterLazy.value as EventCollectionAdapter
    private val collectionAdapterLazy = lazy { EventCollectionMapLookup(this, 0).invoke() }
    internal val collectionSet = LinkedHashSet<Any>()

    init {
        setClickable(true)
        View.inflate(context, R.layout.view_collection_for_map, this)
        // The drawable is mutated before tinting, so the white tint stays on this copy and does
        // not change the shared ic_close state.
        getViewDrawable(R.drawable.ic_close)?.mutate()?.let { drawable ->
            drawable.setTint(context.getColor(R.color.mono_ffffff))
            ivClose.setImageDrawable(drawable)
        }
        ivClose.setOnClickListener(EventClickDispatcher(0, this))
        val staggeredGridLayoutManager = GridLayoutManager(context, 2)
        rvContent.setLayoutManager(staggeredGridLayoutManager)
        rvContent.setAdapter(collectionAdapter)
        val dimensionPixelSize = getViewDimensionPixelSize(R.dimen.space_11)
        val dimensionPixelSize2 = getViewDimensionPixelSize(R.dimen.space_11)
        // Only the right and bottom edges get space_11. With clipping to padding off, cards still
        // scroll through that padded area.
        rvContent.setPadding(0, 0, dimensionPixelSize, dimensionPixelSize2)
        rvContent.setClipToPadding(false)
        rvContent.addOnLayoutChangeListener(EventLayoutChangeListener(this, 0))
        collectionAdapter.itemSizeProvider = MapItemLayoutFactory(context, this, 0)
        collectionAdapter.onItemClick = EventCollectionCallback(this, 0)
        collectionAdapter.onItemBound = CollectionExposureTracker(this, 0)
    }

    fun setProject(project: String?) {
        this.project = project
    }

    fun setSource(source: String?) {
        this.source = source
    }

    fun setData(list: List<DCEventCollectionModel>?) {
        // Emptied for each new list, so nothing gathered for a previous list carries over.
        collectionSet.clear()
        // A null list becomes empty, and map always builds a new list, so the adapter never shares
        // the caller's list.
        val items = (list ?: emptyList()).map { dCEventCollectionModel ->
            dCEventCollectionModel
        }
        collectionAdapter.items = items
        collectionAdapter.refreshItems()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun trackCollectionForMapClick(view: EventCollectionForMapView, collectionModel: DCEventCollectionModel) {
            view.pageContext?.showError(collectionModel, "click_collection_for_map")
            // indexOf matches by equality, so duplicates report the first match; the third card
            // reports 2, while a model not in the adapter gives -1 and card_position is then left
            // out.
            val indexOf = view.collectionAdapter.items.indexOf(collectionModel)
            AdapterUtils.buildParamsMap(view.project, "collection_id", collectionModel.getId(), "collection_name", collectionModel.getTitle()).also { subData ->
                EventTrackingHelper.putIfNotNull(subData, "card_position", if (indexOf >= 0) indexOf else null)
            }.also { subData ->
                EventTrackingHelper.putIfNotEmpty(subData, "source", view.source)
            }.let { data ->
                EventTrackingHelper.trackEvent(data, "rw_map_collection_popup_card_click")
            }
        }

        @JvmStatic
        fun updateSpacing(view: EventCollectionForMapView, left: Int, right: Int) {
            val itemSpacing = right - left
            // Example: left 24 and right 40 give a spacing of 16; a second call with the same pair
            // finds 16 stored and posts nothing, so a refresh is queued only on a real change.
            if (view.collectionAdapter.itemSpacing != itemSpacing) {
                view.collectionAdapter.itemSpacing = itemSpacing
                // The refresh is posted to the main handler instead of run here, so it happens on
                // a later turn of the main loop.
                AppUtils2.getMainHandler().post(EventRefreshRunnable(view, 0))
            }
        }

        @JvmStatic
        fun refreshCollections(view: EventCollectionForMapView) {
            view.collectionAdapter.refreshItems()
        }
    }
}
