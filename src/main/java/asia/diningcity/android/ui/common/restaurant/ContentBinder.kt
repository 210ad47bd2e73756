/*
 * Turns a mixed list of restaurant results, advertisements, a custom header row and status rows
 * into RecyclerView rows. Callers set the state fields, such as search or list state, ad states,
 * header items and flags, and then call rebuildItems, which flattens them into items in a fixed
 * order. getItemViewType maps each entry to a view type, by class or by string sentinel.
 * onCreateViewHolder inflates the matching holder and fills its lateinit views, and
 * onBindViewHolder fills them from the entry. Row clicks go through RestaurantClickListener2,
 * which reads this adapter's analyticsListener and hostView.
 */
package asia.diningcity.android.ui.common.restaurant

import androidx.core.content.ContextCompat
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.adapters.ActionViewHolder
import asia.diningcity.android.component.SimpleViewHolder
import asia.diningcity.android.component.ViewPool
import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsImageView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.model.DCAdvertisementModel
import asia.diningcity.android.model.DCFilterBaseModel
import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.model.DCRestaurantV2Model
import asia.diningcity.android.model.DCTagModel
import asia.diningcity.android.utilities.AppUtils
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.appName
import asia.diningcity.android.utilities.getContextColor
import asia.diningcity.android.utilities.getContextDimensionPixelSize
import asia.diningcity.android.utilities.getViewDimensionPixelSize
import asia.diningcity.android.utilities.getViewQuantityString
import asia.diningcity.android.utilities.viewDpToPx
import java.util.ArrayList
import java.util.Stack
import java.util.stream.Collectors
import app.ui3.IntCallback

/**
 * hostView is not used inside this class; RestaurantClickListener2 reads its contentView to find
 * the page that handles a click.
 */
class ContentBinder(val hostView: ContentViewCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read only for legacy restaurant rows when hidePrice is set, and passed on to
     * RestaurantHelper.setupEventSeats.
     */
    var keyword: String? = null
    /**
     * Both this and listState may be set. rebuildItems appends search rows first, and searchState
     * takes precedence over listState for the load-more callback and the loading-row hint count.
     */
    var searchState: RestaurantSearchState? = null
    var listState: ListState? = null
    /**
     * Its advertisements are spread through the results by insertAds, one after every
     * PER_ADS_ITEMS results.
     */
    var advertisementsState: AdvertisementsState? = null
    /**
     * Added right after the loading row and before any results, without their own view type unless
     * they match one of the classes in getItemViewType.
     */
    var headerItems: List<Any>? = null
    /**
     * Its advertisements are added as one block ahead of the results, not interleaved.
     */
    var restaurantAdsState: RestaurantAdsState? = null
    /**
     * When set, it is both the first entry of items and the factory for the custom row's view.
     * When it is null, a custom view type gets an empty placeholder view.
     */
    var itemBinder: ItemBinder? = null
    /**
     * Called every time the load-more row is bound, so one page may be requested more than once if
     * that row is rebound.
     */
    var loadMoreListener: IntCallback? = null
    /**
     * Called with the bound entry on every bind of a restaurant or ad row, not on a tap.
     */
    var itemClickListener: IntCallback? = null
    var analyticsListener: IntCallback? = null

    /**
     * Read only when the loading row is bound. When true, the spinner wins over the hint text.
     */
    var showLoading = false
    /**
     * Passed unchanged to each row's MealPriceView.
     */
    var filterModel: Theme = Theme(0)
    /**
     * When true, rebuildItems adds the no-exact-matches row and never adds the no-data row, and
     * the loading row shows no hint count.
     */
    var hasNoExactMatches = false

    /**
     * Flat backing list rebuilt by rebuildItems. Nothing here calls a notify method, so the
     * RecyclerView sees changes only after the caller notifies it.
     */
    val items: ArrayList<Any> = arrayListOf()
    /**
     * Affects legacy rows only. When true, the price is hidden and the event-seat badge is set up
     * instead; when false, the badge is hidden.
     */
    var hidePrice = false

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Checked top to bottom, so the first matching branch decides. Sentinels are compared by
     * string equality, and anything unmatched falls to VIEW_TYPE_NONE.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item is DCRestaurantV2Model -> VIEW_TYPE_RESTAURANT_V2
            item is DCRestaurantModel -> VIEW_TYPE_RESTAURANT
            item is DCAdvertisementModel -> VIEW_TYPE_ADVERTISEMENT
            item == ITEM_LOADING -> VIEW_TYPE_LOADING
            item == ITEM_LOAD_MORE -> VIEW_TYPE_LOAD_MORE
            item == ITEM_NO_DATA -> VIEW_TYPE_NO_DATA
            item == ITEM_NO_EXACT_MATCHES -> VIEW_TYPE_NO_EXACT_MATCHES
            item is ItemBinder -> VIEW_TYPE_CUSTOM
            else -> VIEW_TYPE_NONE
        }
    }

    /**
     * LegacyRestaurantViewHolder must be tested before RestaurantViewHolder because it extends it;
     * the other order would send legacy rows down the V2 branch and its cast to
     * DCRestaurantV2Model.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LegacyRestaurantViewHolder) {
            val viewHolder = holder
            val itemModel = items[position] as DCRestaurantModel
            val clickListener = RestaurantClickListener2(this, RestaurantClickListener2.KIND_COMMON_RESTAURANT)
            val filterModel = filterModel
            val keyword = keyword
            val hidePrice = this.hidePrice
            viewHolder.itemView.apply {
                val context = context
                setOnClickListener(RestaurantClickListener(clickListener, itemModel, VIEW_HOLDER_KIND_LEGACY_RESTAURANT))
                // The image is cleared when there is no cover so that a reused holder does not
                // keep the previous restaurant's picture.
                if (itemModel.cover != null) {
                    val size = getContextDimensionPixelSize(R.dimen.widthRestaurantThumbnail, context)
                    AppUtils2.loadImageWithCallback(
                            itemModel.cover,
                            viewHolder.image,
                            size,
                            size,
                            null
                    )
                } else {
                    viewHolder.image.setImageDrawable(null)
                }
                viewHolder.name.text = itemModel.name ?: ""
                // A rating of zero or below shows the no-rating label; otherwise "%.1f" gives one
                // decimal, so 4 shows as "4.0".
                if (itemModel.ratingsAvg > 0) {
                    viewHolder.rating.text = AppUtils2.formatWithLocale("%.1f", itemModel.ratingsAvg)
                } else {
                    viewHolder.rating.setText(R.string.label_no_rating_value)
                }
                if (hidePrice) {
                    viewHolder.price.visibility = View.GONE
                } else {
                    viewHolder.price.visibility = View.VISIBLE
                    val appName = context.appName
                    // A preformatted average price is preferred. Otherwise the currency symbol,
                    // avgPrice and appName are joined with no separator.
                    if (itemModel.formatAvgPrice != null) {
                        viewHolder.price.text =
                            AppUtils2.formatWithLocale("%s%s", itemModel.formatAvgPrice, appName)
                    } else {
                        viewHolder.price.text = AppUtils2.formatWithLocale(
                            "%s%s%s",
                            AppUtils.getCurrencySymbol(context),
                            itemModel.avgPrice,
                            appName
                        )
                    }
                }
                val cuisines = itemModel.cuisinesString ?: ""
                viewHolder.cuisines.text = cuisines
                viewHolder.cuisines.visibility =
                    if (AppUtils2.isEmptyString(cuisines)) View.GONE else View.VISIBLE
                // Falls back from the single location to the first entry of locations, and then to
                // an empty string, so a reused row never shows a stale location.
                if (itemModel.location != null) {
                    viewHolder.location.text = itemModel.location?.name ?: ""
                } else if (!itemModel.locations.isNullOrEmpty()) {
                    val locationModel = itemModel.locations[0] as DCFilterBaseModel?
                    viewHolder.location.text = locationModel?.name ?: ""
                } else {
                    viewHolder.location.text = ""
                }
                // Distance
                var distance =
                    AppUtils2.formatDistance(itemModel.distance)
                // If the first distance formats to an empty string, distanceToRestaurant is tried
                // instead.
                if (AppUtils2.isEmptyString(distance)) {
                    distance = AppUtils2.formatDistance(itemModel.distanceToRestaurant)
                }
                viewHolder.distance.text = distance
                // Decide which tag is top to show as corner and other tags to show as normal tags.
                var cornerTags: ArrayList<DCTagModel>? = null
                val tags = itemModel.tags
                if (!tags.isNullOrEmpty()) {
                    cornerTags = ArrayList()
                    for (tag in tags!!) {
                        if ("corner" == tag.tagType) {
                            cornerTags.add(tag)
                        }
                    }
                }
                // Only the first corner-type tag is used. Its icon is loaded as a 42dp square, and
                // the tag list passed to the view is filtered with a TagFilter built from that
                // tag. With no corner tag, every tag is shown and the icon is hidden.
                if (!cornerTags.isNullOrEmpty()) {
                    val cornerTag = cornerTags!![0]
                    viewHolder.tags.setTags(
                            itemModel.tags
                                    .stream()
                                    .filter(TagFilter(cornerTag))
                                    .collect(Collectors.toList())
                    )
                    viewHolder.cornerIcon.visibility = View.VISIBLE
                    if (cornerTag.iconUrl != null) {
                        val size =
                            viewDpToPx(viewHolder.cornerIcon, 42f)
                        AppUtils2.loadImage(cornerTag.iconUrl, viewHolder.cornerIcon, size, size)
                    } else {
                        viewHolder.cornerIcon.setImageDrawable(null)
                    }
                } else {
                    viewHolder.tags.setTags(itemModel.tags)
                    viewHolder.cornerIcon.visibility = View.GONE
                }
                // Unlike V2 rows, legacy rows pass the model's meals with price. The container
                // that holds them is visible only when the restaurant is an ad.
                viewHolder.mealPrice.setMealPrices(itemModel.mealsWithPrice, filterModel, false)
                if (hidePrice) {
                    RestaurantHelper.setupEventSeats(
                            itemModel,
                            viewHolder.badge,
                            keyword,
                            false
                    )
                } else {
                    viewHolder.badge.visibility = View.GONE
                }
                viewHolder.mealPriceContainer.visibility =
                    if (itemModel.isRestaurantAd) View.VISIBLE else View.GONE
                val courses = itemModel.courses
                val searchKeyword = itemModel.searchKeyword
                val courseView = viewHolder.courseView
                // Return the current course views to the pool before adding new ones
                for (index in courseView.childCount - 1 downTo 0) {
                    ViewPool.recycle(courseView.getChildAt(index))
                }
                // Children are recycled before removal while getChildAt can still reach them.
                // Walking from the last index down keeps the indexes valid.
                courseView.removeAllViews()
                if (!courses.isNullOrEmpty()) {
                    courseView.visibility = View.VISIBLE
                    for (course in courses) {
                        // The pool for CourseGroupView is created on first use and shared through
                        // ViewPool.pools.
                        var stack = ViewPool.pools[CourseGroupView::class.java]
                        if (stack == null) {
                            stack = Stack()
                            ViewPool.pools[CourseGroupView::class.java] = stack
                        }
                        var pooledView: View? = null
                        // Pool entries whose get() returns null are popped and skipped. A new
                        // CourseGroupView is created only when no live pooled view is left.
                        while (pooledView == null && !stack.isEmpty()) {
                            pooledView = stack.pop().get()
                        }
                        val courseItemView = (pooledView ?: CourseGroupView(courseView.context)) as CourseGroupView
                        // New margin params are set on every reuse, so a pooled view never keeps
                        // params from its last parent.
                        val params = ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        params.topMargin = courseItemView.getViewDimensionPixelSize(R.dimen.marginCourseItemTop)
                        courseItemView.layoutParams = params
                        courseItemView.bind(course, searchKeyword)
                        courseView.addView(courseItemView)
                    }
                } else {
                    courseView.visibility = View.GONE
                }
                if (itemClickListener != null) {
                    itemClickListener!!.accept(items[position])
                }
            }
        } else if (holder is RestaurantViewHolder) {
            val viewHolder = holder
            // V2 rows always show the price, whatever hidePrice is. They take location only from
            // the single location, use distance without a fallback, and pass null meal prices.
            val itemModel = items[position] as DCRestaurantV2Model
            val clickListener = RestaurantClickListener2(this, RestaurantClickListener2.KIND_COMMON_RESTAURANT)
            val filterModel = filterModel
            viewHolder.itemView.apply {
                val context = context
                setOnClickListener(RestaurantClickListener(clickListener, itemModel, VIEW_HOLDER_KIND_RESTAURANT))
                if (itemModel.cover != null) {
                    val size = getContextDimensionPixelSize(R.dimen.widthRestaurantThumbnail, context)
                    AppUtils2.loadImageWithCallback(
                            itemModel.cover,
                            viewHolder.image,
                            size,
                            size,
                            null
                    )
                } else {
                    viewHolder.image.setImageDrawable(null)
                }
                viewHolder.name.text = itemModel.name ?: ""
                if (itemModel.ratingsAvg > 0) {
                    viewHolder.rating.text = AppUtils2.formatWithLocale("%.1f", itemModel.ratingsAvg)
                } else {
                    viewHolder.rating.setText(R.string.label_no_rating_value)
                }
                val appName = context.appName
                if (itemModel.formatAvgPrice != null) {
                    viewHolder.price.text =
                        AppUtils2.formatWithLocale("%s%s", itemModel.formatAvgPrice, appName)
                } else {
                    viewHolder.price.text = AppUtils2.formatWithLocale(
                        "%s%s%s",
                        AppUtils.getCurrencySymbol(context),
                        itemModel.avgPrice,
                        appName
                    )
                }
                val cuisines = itemModel.cuisinesString ?: ""
                viewHolder.cuisines.text = cuisines
                viewHolder.cuisines.visibility =
                    if (AppUtils2.isEmptyString(cuisines)) View.GONE else View.VISIBLE
                viewHolder.location.text = itemModel.location?.name ?: ""
                viewHolder.distance.text = AppUtils2.formatDistance(itemModel.distance)
                viewHolder.tags.setTags(itemModel.tags)
                viewHolder.mealPrice.setMealPrices(null, filterModel, false)
                if (itemClickListener != null) {
                    itemClickListener!!.accept(items[position])
                }
            }
        } else if (holder is AdvertisementViewHolder) {
            // Advertisement view holder
            val viewHolder = holder
            val itemModel = items[position] as DCAdvertisementModel
            val clickListener = RestaurantClickListener2(this, RestaurantClickListener2.KIND_COMMON_RESTAURANT)
            viewHolder.itemView.apply {
                val context = context
                // Background
                setOnClickListener(AdClickListener(clickListener, itemModel, VIEW_HOLDER_KIND_AD_VIEW_HOLDER))
                // The rounded background is tinted only when the ad gives a color string;
                // otherwise the plain resource is set, which also clears a tint left by a reused
                // row.
                if (!AppUtils2.isEmptyString(itemModel.bgColor)) {
                    val bgColor = getContextColor(R.color.colorRestaurantBadgeBackground, context)
                    val parsedBgColor = AppUtils2.parseColorOrDefault(bgColor, itemModel.bgColor)
                    val resource = ContextCompat.getDrawable(context, R.drawable.bg_rectangle_rounded)
                    // mutate() gives this row its own drawable state. Without it, setColor would
                    // change every view sharing the resource's drawable.
                    val drawable = resource?.mutate()
                    if (drawable is GradientDrawable) {
                        drawable.setColor(parsedBgColor)
                    }
                    background = drawable
                } else {
                    setBackgroundResource(R.drawable.bg_rectangle_rounded)
                }

                // Image
                if (itemModel.imageUrl != null) {
                    val size = getContextDimensionPixelSize(R.dimen.heightAdImageThumbnail, context)
                    AppUtils2.loadImage(itemModel.imageUrl, viewHolder.image, size, size)
                } else {
                    viewHolder.image.setImageDrawable(null)
                }

                // Description
                val description = itemModel.description ?: ""
                viewHolder.description.text = description
                // The resource color is passed as the first argument to parseColorOrDefault. When
                // the ad has no color, the text is reset to that resource color so reused rows do
                // not keep an old color.
                if (!AppUtils2.isEmptyString(itemModel.color)) {
                    val defaultDescriptionColor = getContextColor(R.color.colorRestaurantAdDescription, context)
                    val color = AppUtils2.parseColorOrDefault(defaultDescriptionColor, itemModel.color)
                    viewHolder.description.setTextColor(color)
                } else {
                    viewHolder.description.setTextColor(getContextColor(R.color.colorRestaurantAdDescription, context))
                }

                // Button
                val buttonModel = itemModel.button
                // The button shows only with a non-empty text. Its click listener uses the button
                // kind, so a button tap and a row tap reach the ad click handling as different
                // kinds.
                if (buttonModel != null && !AppUtils2.isEmptyString(itemModel.button.text)) {
                    viewHolder.button.visibility = View.VISIBLE
                    viewHolder.button.text = itemModel.button.text ?: ""
                    viewHolder.button.setOnClickListener(AdClickListener(clickListener, itemModel, VIEW_HOLDER_KIND_AD_BUTTON_VIEW_HOLDER))
                    // Same tinting steps as the row background, with a bordered drawable and its
                    // own fallback color.
                    if (!AppUtils2.isEmptyString(itemModel.button.bgColor)) {
                        val bgColor = getContextColor(R.color.colorRestaurantBadgeLabel, context)
                        val parsedBgColor = AppUtils2.parseColorOrDefault(bgColor, itemModel.button.bgColor)
                        var resource: Drawable? =
                            ContextCompat.getDrawable(context, R.drawable.bg_rectangle_rounded_bordered)
                        resource = resource?.mutate()
                        if (resource is GradientDrawable) {
                            resource.setColor(parsedBgColor)
                        }
                        viewHolder.button.background = resource
                    } else {
                        viewHolder.button.setBackgroundResource(R.drawable.bg_rectangle_rounded_bordered)
                    }
                    if (!AppUtils2.isEmptyString(itemModel.button.color)) {
                        val color = getContextColor(R.color.colorRestaurantBadgeValue, context)
                        val parsedColor = AppUtils2.parseColorOrDefault(color, itemModel.button.color)
                        viewHolder.button.setTextColor(parsedColor)
                    } else {
                        viewHolder.button.setTextColor(getContextColor(R.color.colorRestaurantAdDescription, context))
                    }
                } else {
                    viewHolder.button.visibility = View.GONE
                }
                if (itemClickListener != null) {
                    itemClickListener!!.accept(items[position])
                }
            }
        } else if (holder is ActionViewHolder) {
            // Binding this row, which happens when it scrolls into view, is the trigger for
            // loading the next page.
            if (loadMoreListener != null) {
                loadMoreListener!!.accept(if (searchState != null) searchState else listState)
            }
        } else if (holder is LoadingViewHolder) {
            val viewHolder = holder
            // Taken from the search state's offset if there is one, else the list state's, else 0.
            // For example, with offset 3 and showLoading false, the row shows the plural hint for
            // 3; with offset 0 the whole container is hidden.
            val missingCount = if (hasNoExactMatches) 0 else if (searchState != null) searchState!!.offset else listState?.offset
                    ?: 0
            val loading = showLoading
            val pb: View = viewHolder.progressBar
            val tv: TextView = viewHolder.messageView
            val lo: View = viewHolder.container
            if (loading) {
                lo.visibility = View.VISIBLE
                pb.visibility = View.VISIBLE
                tv.visibility = View.GONE
            } else if (missingCount > 0) {
                lo.visibility = View.VISIBLE
                pb.visibility = View.GONE
                tv.visibility = View.VISIBLE
                tv.text = getViewQuantityString(
                        viewHolder.itemView,
                        R.plurals.nextTimeHint, missingCount, missingCount
                )
            } else {
                lo.visibility = View.GONE
            }
        } else if (holder is CustomViewHolder) {
            // The custom row's entry is the ItemBinder itself, so the same object fills the view
            // it created.
            val customItem = items[position] as ItemBinder
            customItem.bindView(holder.itemView)
        } else if (holder is NoDataViewHolder) {
            // Width is forced to match the parent on every bind.
            holder.itemView.layoutParams =
                    ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
        }
    }

    /**
     * Every lateinit field of a holder is assigned here before its first bind; a holder made any
     * other way would throw on bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_TYPE_LOADING -> {
                view = inflater.inflate(R.layout.item_list_loading, parent, false)
                viewHolder = LoadingViewHolder(view)
                viewHolder.progressBar = view.findViewById(R.id.progressBar)
                viewHolder.messageView = view.findViewById(R.id.tvMessage)
                viewHolder.container = view.findViewById(R.id.containerView)
                return viewHolder
            }
            VIEW_TYPE_LOAD_MORE -> {
                view = inflater.inflate(R.layout.item_list_action, parent, false)
                viewHolder = ActionViewHolder(view)
                return viewHolder
            }
            VIEW_TYPE_RESTAURANT_V2 -> {
                view = inflater.inflate(R.layout.item_list_restaurant, parent, false)
                viewHolder = RestaurantViewHolder(
                        view
                )
                return viewHolder
            }
            VIEW_TYPE_RESTAURANT -> {
                // Uses the same layout as V2 rows, and also looks up the meal-price container,
                // badge and corner icon that only legacy rows fill.
                view = inflater.inflate(R.layout.item_list_restaurant, parent, false)
                viewHolder = LegacyRestaurantViewHolder(
                        view
                )
                viewHolder.mealPriceContainer = view.findViewById(R.id.containerMealPrice)
                viewHolder.badge = view.findViewById(R.id.badge)
                viewHolder.cornerIcon = view.findViewById(R.id.imageCorner)
                return viewHolder
            }
            VIEW_TYPE_ADVERTISEMENT -> {
                view = inflater.inflate(R.layout.item_list_advertisement, parent, false)
                viewHolder = AdvertisementViewHolder(view)
                viewHolder.image = view.findViewById(R.id.image)
                viewHolder.description = view.findViewById(R.id.tvDescription)
                viewHolder.button = view.findViewById(R.id.buttonAction)
                return viewHolder
            }
            // With no itemBinder, this branch returns nothing and control falls through to the
            // empty placeholder view.
            VIEW_TYPE_CUSTOM -> if (itemBinder != null) {
                val customView = itemBinder!!.createView(parent)
                viewHolder = CustomViewHolder(customView)
                return viewHolder
            }
            VIEW_TYPE_NO_DATA -> {
                // The layout is inflated into the NoDataView itself (attach to root true), so the
                // ids can be found on it.
                val noDataView = NoDataView(parent.context)
                LayoutInflater.from(noDataView.context)
                        .inflate(R.layout.item_list_no_data, noDataView, true)
                noDataView.loadingView = noDataView.findViewById(R.id.progressBar)
                noDataView.labelView = noDataView.findViewById(R.id.containerLabel)
                noDataView.setLabelTopMargin(
                        getContextDimensionPixelSize(R.dimen.padding_notify_view, parent.context)
                )
                return NoDataViewHolder(noDataView)
            }
            VIEW_TYPE_NO_EXACT_MATCHES -> {
                view = inflater.inflate(R.layout.item_list_no_exact_matches, parent, false)
                viewHolder = NoExactMatchesViewHolder(view)
                return viewHolder
            }
        }
        // The placeholder for VIEW_TYPE_NONE and for a custom row with no binder. Its empty View
        // shows nothing.
        return SimpleViewHolder(View(parent.context))
    }

    /**
     * Appends restaurants in chunks of PER_ADS_ITEMS and adds one ad after each full chunk,
     * cycling through ads. For example, 25 restaurants and 2 ads give 10 rows, ads[0], 10 rows,
     * ads[1], 5 rows. ads must be non-empty because of the modulo; rebuildItems checks this before
     * calling.
     */
    fun insertAds(restaurants: ArrayList<out Any>, ads: List<Any>) {
        var i = 0
        while (i < restaurants.size) {
            val end = Math.min(i + PER_ADS_ITEMS, restaurants.size)
            items.addAll(restaurants.subList(i, end))
            if (end - i == PER_ADS_ITEMS) {
                val ad: Any = ads[(i / PER_ADS_ITEMS) % ads.size]
                items.add(ad)
            }
            i += PER_ADS_ITEMS
        }
    }

    /**
     * Fills items in this order: custom row, no-exact-matches row, loading row, header items, then
     * for the search state and then the list state their block ads, results (interleaved or plain)
     * and load-more row. Last comes an optional no-data row.
     */
    fun rebuildItems() {
        items.clear()
        if (itemBinder != null) {
            items.add(itemBinder!!)
        }
        if (hasNoExactMatches) {
            items.add(ITEM_NO_EXACT_MATCHES)
        }
        items.add(ITEM_LOADING)
        if (!AppUtils2.isEmptyCollection(headerItems)) {
            items.addAll(headerItems!!)
        }
        if (searchState != null && searchState!!.restaurants != null) {
            if (restaurantAdsState != null && !AppUtils2.isEmptyCollection(
                    restaurantAdsState!!.advertisements
                )
            ) {
                items.addAll(restaurantAdsState!!.advertisements)
            }
            if (advertisementsState != null && !AppUtils2.isEmptyCollection(
                    advertisementsState!!.advertisements
                )
            ) {
                insertAds(
                    searchState!!.restaurants,
                    advertisementsState!!.advertisements
                )
            } else {
                items.addAll(searchState!!.restaurants)
            }
            // The load-more row is added while the number of stored responses is below page.
            if (searchState!!.responses.keys.size < searchState!!.page) {
                items.add(ITEM_LOAD_MORE)
            }
        }
        if (listState != null && listState!!.items != null) {
            if (restaurantAdsState != null && !AppUtils2.isEmptyCollection(
                    restaurantAdsState!!.advertisements
                )
            ) {
                items.addAll(restaurantAdsState!!.advertisements)
            }
            if (advertisementsState != null && !AppUtils2.isEmptyCollection(
                    advertisementsState!!.advertisements
                )
            ) {
                insertAds(listState!!.items, advertisementsState!!.advertisements)
            } else {
                items.addAll(listState!!.items)
            }
            // Same rule for the list state, counting stored params against pageNumber.
            if (listState!!.params.keys.size < listState!!.pageNumber) {
                items.add(ITEM_LOAD_MORE)
            }
        }
        // Counts the fixed rows that are always present. For example, with an itemBinder and no
        // results, items is [binder, loading], size 2, which equals the count, so the no-data row
        // is added.
        var emptyItemCount = if (itemBinder != null) 2 else 1
        if (hasNoExactMatches) {
            emptyItemCount++
        }
        if (items.size == emptyItemCount && itemBinder != null && !hasNoExactMatches) {
            items.add(ITEM_NO_DATA)
        }
    }

    /**
     * Its views are assigned in onCreateViewHolder, not looked up here.
     */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var progressBar: View
        lateinit var messageView: TextView
        lateinit var container: View
    }

    /**
     * Looks up its views in the constructor, so the inflated layout must contain every id. It is
     * open so the legacy holder can add its extra views.
     */
    open class RestaurantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: DsImageView = itemView.findViewById(R.id.image)
        val name: DsTextView = itemView.findViewById(R.id.name)
        val rating: DsTextView = itemView.findViewById(R.id.tvRating)
        val price: DsTextView = itemView.findViewById(R.id.tvPrice)
        val cuisines: DsTextView = itemView.findViewById(R.id.tvCuisines)
        val location: DsTextView = itemView.findViewById(R.id.tvLocation)
        val distance: DsTextView = itemView.findViewById(R.id.tvDistance)
        val tags: RestaurantTagView = itemView.findViewById(R.id.containerTags)
        val mealPrice: MealPriceView = itemView.findViewById(R.id.mealPriceView)
        val courseView: CourseView = itemView.findViewById(R.id.tvCourse)
    }

    /**
     * Its extra views are assigned in onCreateViewHolder after construction.
     */
    class LegacyRestaurantViewHolder(itemView: View) : RestaurantViewHolder(itemView) {
        lateinit var mealPriceContainer: View
        lateinit var badge: DsTextView
        lateinit var cornerIcon: ImageView
    }

    /**
     * Its views are assigned in onCreateViewHolder; the background is set on itemView itself.
     */
    class AdvertisementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var image: DsImageView
        lateinit var description: DsTextView
        lateinit var button: DsTextView
    }

    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class NoExactMatchesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The view holder kind values overlap between restaurant and ad kinds because each set goes to
     * a different click listener class.
     */
    companion object {
        private const val VIEW_TYPE_RESTAURANT_V2 = 0
        private const val VIEW_TYPE_RESTAURANT = 1
        private const val VIEW_TYPE_ADVERTISEMENT = 2
        private const val VIEW_TYPE_LOAD_MORE = 3
        private const val VIEW_TYPE_LOADING = 4
        private const val VIEW_TYPE_NONE = 5
        private const val VIEW_TYPE_CUSTOM = 6
        private const val VIEW_TYPE_NO_DATA = 7
        private const val VIEW_TYPE_NO_EXACT_MATCHES = 8

        private const val VIEW_HOLDER_KIND_LEGACY_RESTAURANT = 0
        private const val VIEW_HOLDER_KIND_RESTAURANT = 1
        private const val VIEW_HOLDER_KIND_AD_VIEW_HOLDER = 0
        private const val VIEW_HOLDER_KIND_AD_BUTTON_VIEW_HOLDER = 1
        private const val ITEM_LOADING: String = "loading"
        private const val ITEM_LOAD_MORE: String = "load_more"
        private const val ITEM_NO_DATA: String = "no_data"
        private const val ITEM_NO_EXACT_MATCHES: String = "no_exact_matches"
        /**
         * Number of results between interleaved ads in insertAds.
         */
        private const val PER_ADS_ITEMS = 10
    }

}
