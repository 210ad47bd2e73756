/*
 * Builds one flat row list for the event landing page from four separately set sources, and maps
 * each row to a view type and a ViewHolder. Each setter stores its piece, rebuilds the whole list
 * and triggers a full refresh, so the row order is fixed by makeContentItems whatever order the
 * setters are called in. The header holder is kept in a field so that button bounds, a click
 * listener and scroll offsets sent from outside can be pushed to it at once, or later when it is
 * created. Full and simple card binding record card ids in one shared set, so each card's exposure
 * event is sent at most once per adapter.
 */
package asia.diningcity.android.ui.event.landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import asia.diningcity.android.component.PlaceholderViewHolder
import asia.diningcity.android.databinding.EventLandingAllSponsorsViewBinding
import asia.diningcity.android.databinding.EventLandingExploreCardViewBinding
import asia.diningcity.android.databinding.EventLandingFullCardViewBinding
import asia.diningcity.android.databinding.EventLandingHtmlCardViewBinding
import asia.diningcity.android.databinding.EventLandingMainPlaceholderViewBinding
import asia.diningcity.android.databinding.EventLandingSimpleCardViewBinding
import asia.diningcity.android.model.ContentCardGroupModel
import asia.diningcity.android.model.ContentCardModel
import asia.diningcity.android.model.DCEventFilterCollectionModel
import asia.diningcity.android.model.EventLandingInfoModel
import asia.diningcity.android.model.EventSponsorGroupModel
import asia.diningcity.android.ui.event.data.EventAnalytics

/**
 * 活動 Landing 主內容 RecyclerView 適配器
 */
class EventLandingContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null source, or an empty list, leaves its section out of the rebuilt list.
     */
    private var landingInfo: EventLandingInfoModel? = null
    private var allSponsors: List<EventSponsorGroupModel>? = null
    private var contentCards: List<ContentCardGroupModel> = emptyList()
    private var eventFilter: DCEventFilterCollectionModel? = null

    /**
     * Rows hold raw models or wrapper items, and getItemViewType maps them by runtime class, so
     * any new row kind also needs a branch there.
     */
    private val items = mutableListOf<Any>()

    // 已追蹤曝光的卡片 id，避免重複送出曝光事件
    private val trackedExposureIds = mutableSetOf<Int>()

    /**
     * These are read at bind time and passed to holders and analytics, so they should be set
     * before rows are bound.
     */
    var source: String? = null
    var project: String? = null

    // MARK: - Set Data

    fun setLandingInfo(info: EventLandingInfoModel) {
        this.landingInfo = info
        // Every setter causes a full rebuild rather than an insert, which keeps the section order
        // stable.
        makeContentItems()
    }

    fun setAllSponsors(allSponsors: List<EventSponsorGroupModel>) {
        this.allSponsors = allSponsors
        makeContentItems()
    }

    fun setContentCards(contentCards: List<ContentCardGroupModel>) {
        this.contentCards = contentCards
        makeContentItems()
    }

    fun setEventFilter(eventFilter: DCEventFilterCollectionModel) {
        this.eventFilter = eventFilter
        makeContentItems()
    }

    /**
     * The fixed order is header, first html card, one simple-card row, explore row, each
     * qualifying full card, then sponsors. For example, landing info plus an "HtmlCard" group of 3
     * cards and a "FullCard" group of 2 cards, one without an image, yields 3 rows: info,
     * HtmlCardItem, FullCardItem.
     */
    private fun makeContentItems() {
        // Old rows are dropped so a rebuild never duplicates sections.
        items.clear()

        // Section: MainPlaceholder (header)
        landingInfo?.let { items.add(it) }

        // 依 group type 分為 htmlCard / simpleCard / fullCard 三區塊
        val htmlCards = mutableListOf<ContentCardModel>()
        val simpleCards = mutableListOf<ContentCardModel>()
        val fullCards = mutableListOf<ContentCardModel>()

        contentCards.orEmpty().forEach { group ->
            val cards = group.contentCards ?: return@forEach

            // Substrings are checked in this order, so a type containing both "HtmlCard" and
            // "FullCard" goes only to htmlCards. Groups with a null type or none of these
            // substrings are dropped.
            when {
                group.type?.contains("HtmlCard") == true -> htmlCards.addAll(cards)
                group.type?.contains("SimpleCard") == true -> simpleCards.addAll(cards)
                group.type?.contains("FullCard") == true -> fullCards.addAll(cards)
            }
        }

        // HtmlCard
        htmlCards.firstOrNull()?.let {
            // Only the first html card across all groups gets a row, and the rest are ignored.
            items.add(HtmlCardItem(it))
        }

        if (simpleCards.isNotEmpty()) {
            // All simple cards from every group share a single row.
            items.add(SimpleCardItem(simpleCards))
        }

        eventFilter?.let { items.add(it) }

        // FullCard(s)：需有圖片，且至少有一項文字內容
        fullCards
            .filter { card ->
                !card.imgUrl.isNullOrBlank() &&
                    (!card.title.isNullOrBlank() ||
                        !card.content.isNullOrBlank() ||
                        !card.tips.isNullOrBlank() ||
                        !card.btnText.isNullOrBlank())
            }
            .forEach { items.add(FullCardItem(it)) }

        // AllSponsors
        allSponsors?.let { sponsors ->
            if (sponsors.isNotEmpty()) {
                // An empty sponsor list adds no row, the same as null.
                items.add(AllSponsorsItem(sponsors))
            }
        }

        // A full refresh is used with no diffing, so every visible row is rebound after any
        // setter.
        notifyDataSetChanged()
    }

    // MARK: - RecyclerView Overrides

    override fun getItemViewType(position: Int): Int {
        // Rows of an unknown class get -1, which onCreateViewHolder turns into an empty view.
        return when (items[position]) {
            is EventLandingInfoModel -> TYPE_MAIN_PLACEHOLDER
            is HtmlCardItem -> TYPE_HTML_CARD
            is SimpleCardItem -> TYPE_SIMPLE_CARD
            is DCEventFilterCollectionModel -> TYPE_EXPLORE_CARD
            is FullCardItem -> TYPE_FULL_CARD
            is AllSponsorsItem -> TYPE_ALL_SPONSORS
            else -> -1
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_MAIN_PLACEHOLDER -> {
                // The header is sized to fill the parent, so it takes up the first screen.
                val binding = EventLandingMainPlaceholderViewBinding.inflate(inflater, parent, false)
                // 設定寬高與 parent 相同
                binding.root.layoutParams = FrameLayout.LayoutParams(parent.width, parent.height)
                // Only the most recently created header holder is kept, and later offset and
                // bounds calls go to it.
                mainPlaceholderVH = EventLandingMainPlaceholderViewHolder(binding)
                // This applies bounds that were set before the header existed, so the setters may
                // be called in either order relative to creation.
                applyButtonToPlaceholder()
                applyPageDownButtonToPlaceholder()
                mainPlaceholderVH!!
            }
            TYPE_HTML_CARD -> EventLandingHtmlCardViewHolder(
                EventLandingHtmlCardViewBinding.inflate(inflater, parent, false)
            )
            TYPE_FULL_CARD -> EventLandingFullCardViewHolder(
                EventLandingFullCardViewBinding.inflate(inflater, parent, false)
            )
            TYPE_SIMPLE_CARD -> EventLandingSimpleCardViewHolder(
                EventLandingSimpleCardViewBinding.inflate(inflater, parent, false)
            )
            TYPE_ALL_SPONSORS -> EventLandingAllSponsorsViewHolder(
                EventLandingAllSponsorsViewBinding.inflate(inflater, parent, false)
            )
            TYPE_EXPLORE_CARD -> EventLandingExploreCardViewHolder(
                EventLandingExploreCardViewBinding.inflate(inflater, parent, false)
            )
            else -> PlaceholderViewHolder(View(parent.context))
        }
    }

    /**
     * Each cast depends on getItemViewType having picked the holder for the row at this position.
     * Header and fallback holders need no binding here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EventLandingHtmlCardViewHolder -> {
                val item = items[position] as HtmlCardItem
                holder.bind(item.data, landingInfo)
            }
            is EventLandingFullCardViewHolder -> {
                val item = items[position] as FullCardItem
                val data = item.data
                holder.bind(data, landingInfo, project, source)
                // add returns false for an id already seen, so exposure fires only on a card's
                // first bind, not on rebinds after scrolling or rebuilds. The set is never cleared
                // here.
                if (trackedExposureIds.add(data.id)) {
                    EventAnalytics.trackLandingCardExposure(project, data.title, data.position, source)
                }
            }
            is EventLandingSimpleCardViewHolder -> {
                val item = items[position] as SimpleCardItem
                val data = item.data
                holder.bind(data, project, source)
                // Every card in the row is reported on the row's first bind. The id set is shared
                // with full cards, so a simple card and a full card with equal ids produce only
                // one exposure.
                data.forEach { card ->
                    if (trackedExposureIds.add(card.id)) {
                        EventAnalytics.trackLandingQuickAccessCardExposure(project, card.title, card.position, source)
                    }
                }
            }
            is EventLandingAllSponsorsViewHolder -> {
                val item = items[position] as AllSponsorsItem
                holder.bind(item.data)
            }
            is EventLandingExploreCardViewHolder -> {
                val item = items[position] as DCEventFilterCollectionModel
                holder.bind(item, landingInfo, project, source)
            }
        }
    }

    // MARK: - Main Placeholder Scroll Offset

    private var mainPlaceholderVH: EventLandingMainPlaceholderViewHolder? = null
    private var buttonBounds: IntArray? = null // [x, y, w, h]
    private var buttonClickListener: View.OnClickListener? = null

    /** 設定 Main Placeholder cell 中 button 的 bounds */
    fun setMainPlaceholderButtonBounds(left: Int, top: Int, width: Int, height: Int) {
        buttonBounds = intArrayOf(left, top, width, height)
        applyButtonToPlaceholder()
    }

    /** 設定 Main Placeholder button 的 click listener（供 Activity 轉發） */
    fun setMainPlaceholderButtonClickListener(listener: View.OnClickListener?) {
        buttonClickListener = listener
        applyButtonToPlaceholder()
    }

    /** 根據 Activity 的滾動量更新偏移 */
    fun updateMainPlaceholderScrollOffset(scrollOffset: Int) {
        // This does nothing before the header holder exists, and the offset is not stored, so
        // earlier values are lost.
        mainPlaceholderVH?.updateScrollOffset(scrollOffset)
    }

    /** 設定是否允許在 Activity 層隔空點擊 Main Placeholder 的按鈕 */
    fun setMainPlaceholderClickTargetEnabled(enabled: Boolean) {
        mainPlaceholderVH?.setClickTargetEnabled(enabled)
    }

    /** 取得 Main Placeholder 已滾動出螢幕的高度 */
    fun getPlaceholderScrollOffset(): Int {
        val vh = mainPlaceholderVH ?: return 0
        // The root's top goes negative as it scrolls up: a top of -240 gives 240, and a top of 0
        // or above gives 0.
        return (-vh.binding.root.top).coerceAtLeast(0)
    }

    /**
     * Both the holder and the bounds are required, so a listener set without bounds is not applied
     * until bounds arrive.
     */
    private fun applyButtonToPlaceholder() {
        val vh = mainPlaceholderVH ?: return
        val b = buttonBounds ?: return
        vh.setButtonBounds(b[0], b[1], b[2], b[3])
        vh.setOnButtonClickListener(buttonClickListener)
    }

    // MARK: - Main Placeholder Page Down Button

    private var pageDownButtonBounds: IntArray? = null // [x, y, w, h]

    /** 設定 Main Placeholder cell 中 page down button 的 bounds */
    fun setMainPlaceholderPageDownButtonBounds(left: Int, top: Int, width: Int, height: Int) {
        pageDownButtonBounds = intArrayOf(left, top, width, height)
        applyPageDownButtonToPlaceholder()
    }

    /** 更新 page down button 的追隨 offset */
    fun updateMainPlaceholderPageDownScrollOffset(scrollOffset: Int) {
        mainPlaceholderVH?.updatePageDownScrollOffset(scrollOffset)
    }

    /**
     * Like applyButtonToPlaceholder, this waits for both the holder and the bounds, and it is
     * called again when the header is created.
     */
    private fun applyPageDownButtonToPlaceholder() {
        val vh = mainPlaceholderVH ?: return
        val b = pageDownButtonBounds ?: return
        vh.setPageDownButtonBounds(b[0], b[1], b[2], b[3])
    }

    /**
     * These only need to be distinct and different from -1, which marks unknown rows.
     */
    companion object {
        private const val TYPE_MAIN_PLACEHOLDER = 0
        private const val TYPE_HTML_CARD = 1
        private const val TYPE_FULL_CARD = 2
        private const val TYPE_SIMPLE_CARD = 3
        private const val TYPE_ALL_SPONSORS = 4
        private const val TYPE_EXPLORE_CARD = 5
    }
}
