/*
 * Lists restaurant cards from one of two model lists: restaurantsV2 by default, or
 * restaurantsLegacy when legacyMode is set. legacyMode is read when counting items, creating
 * holders and in getRestaurant, while binding picks its path by the holder's class. Both bind
 * paths share the same cover sizing, placeholder, rating, price, cuisine and distance logic. The
 * legacy path also fills in meal prices and an optional keyword line. Every bind passes the item
 * and its position to onItemClickListener, and taps on a card go to clickListener.
 */
package asia.diningcity.android.ui.common.restaurant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsImageView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.model.DCRestaurantV2Model
import asia.diningcity.android.model.RestaurantModel
import asia.diningcity.android.ui.event.component.CollectionExposureTracker
import asia.diningcity.android.utilities.AppUtils
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.CurrentLocation
import asia.diningcity.android.utilities.appName
import asia.diningcity.android.utilities.getContextDimensionPixelSize

class RestaurantAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the tapped model typed as RestaurantModel, for both list types.
     */
    var clickListener: ((RestaurantModel) -> Unit)? = null
    /**
     * Despite its name, it is called from onBindViewHolder with every bound restaurant and its
     * position, not on a click, so it runs again each time a row is rebound.
     */
    var onItemClickListener: CollectionExposureTracker? = null
    /**
     * Selects the list used for counting and lookup and the holder class to create. Holders
     * already made keep their class when this changes.
     */
    var legacyMode: Boolean = false
    /**
     * Passed to RestaurantHelper only on the legacy path, and only when highlightKeyword is true.
     */
    var keyword: String? = null
    var highlightKeyword: Boolean = false

    val restaurantsV2 = mutableListOf<DCRestaurantV2Model>()
    val restaurantsLegacy = mutableListOf<DCRestaurantModel>()

    /**
     * Only the legacy path uses it, when it hands the theme to the meal price view.
     */
    var theme = Theme()

    override fun getItemCount(): Int {
        return if (legacyMode) restaurantsLegacy.size else restaurantsV2.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RestaurantV2ViewHolder -> {
                val restaurant = restaurantsV2[position]
                bindRestaurantV2(holder, restaurant)
                // Reports the restaurant on every bind, including rebinds after scrolling.
                onItemClickListener?.invoke(restaurant, position)
            }
            is LegacyRestaurantViewHolder -> {
                val restaurant = restaurantsLegacy[position]
                bindLegacyRestaurant(holder, restaurant)
                onItemClickListener?.invoke(restaurant, position)
            }
        }
    }

    /**
     * There is a single view type, so the holder class depends only on legacyMode at creation
     * time. Both classes inflate the same layout, and the V2 holder ignores the meal price and
     * keyword views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_restaurant_adapter, parent, false)

        return if (legacyMode) {
            LegacyRestaurantViewHolder(view).apply {
                containerView = view.findViewById(R.id.container_view)
                coverImage = view.findViewById(R.id.cover_image_2)
                overlayView = view.findViewById(R.id.overlay_view)
                noCoverPlaceholder = view.findViewById(R.id.no_cover_placeholder)
                nameView = view.findViewById(R.id.name_view_2)
                ratingView = view.findViewById(R.id.rating_view)
                priceView = view.findViewById(R.id.price_view)
                cuisinesView = view.findViewById(R.id.cuisines_view)
                distanceView = view.findViewById(R.id.distance_view)
                mealPriceView = view.findViewById(R.id.meal_price_view)
                keywordView = view.findViewById(R.id.keyword_view)
            }
        } else {
            RestaurantV2ViewHolder(view).apply {
                containerView = view.findViewById(R.id.container_view)
                coverImage = view.findViewById(R.id.cover_image_2)
                overlayView = view.findViewById(R.id.overlay_view)
                noCoverPlaceholder = view.findViewById(R.id.no_cover_placeholder)
                nameView = view.findViewById(R.id.name_view_2)
                ratingView = view.findViewById(R.id.rating_view)
                priceView = view.findViewById(R.id.price_view)
                cuisinesView = view.findViewById(R.id.cuisines_view)
                distanceView = view.findViewById(R.id.distance_view)
            }
        }
    }

    /**
     * Returns null for any index out of range, such as -1 or the list size, instead of throwing.
     */
    fun getRestaurant(position: Int): RestaurantModel? {
        return if (legacyMode) {
            if (position !in restaurantsLegacy.indices) null else restaurantsLegacy[position]
        } else {
            if (position !in restaurantsV2.indices) null else restaurantsV2[position]
        }
    }

    /**
     * Each click listener is set again on every bind, so a recycled card always opens the
     * restaurant it currently shows.
     */
    private fun bindRestaurantV2(holder: RestaurantV2ViewHolder, restaurant: DCRestaurantV2Model) {
        val context = holder.itemView.context

        holder.containerView.setOnClickListener {
            clickListener?.invoke(restaurant)
        }

        // Image sizing
        val screenWidth = context.resources.displayMetrics.widthPixels
        val margin = getContextDimensionPixelSize(R.dimen.dimen_margin, context)
        val width = screenWidth - margin * 2
        // Keeps a 329:180 width-to-height ratio with integer division. For example, a 1080 px
        // screen with a 48 px margin gives width 984 and height 984 * 180 / 329 = 538.
        val height = width * 180 / 329

        holder.coverImage.let { imageView ->
            val lp = imageView.layoutParams
            // layoutParams is assigned only when the size changes, so rebinding a recycled holder
            // does not ask for a new layout each time.
            if (lp.width != width || lp.height != height) {
                lp.width = width
                lp.height = height
                imageView.layoutParams = lp
            }
        }

        // Clears the image of a recycled holder and shows the overlay and placeholder before the
        // load starts. The callback receives the holder.
        holder.coverImage.setImageDrawable(null)
        holder.overlayView.visibility = View.VISIBLE
        holder.noCoverPlaceholder.visibility = View.VISIBLE

        restaurant.cover?.let { cover ->
            AppUtils2.loadImageWithCallback(
                cover,
                holder.coverImage,
                width,
                height,
                HideLoadingCallback(holder),
            )
        } ?: run {
            // With no cover, the placeholder is hidden and the overlay stays visible.
            holder.noCoverPlaceholder.visibility = View.GONE
        }

        holder.nameView.text = restaurant.name.orEmpty()

        // A rating of zero or below shows the rating_view string instead of a number.
        if (restaurant.ratingsAvg > 0) {
            holder.ratingView.text = AppUtils2.formatWithLocale(
                "%.1f",
                restaurant.ratingsAvg,
            )
        } else {
            holder.ratingView.setText(R.string.rating_view)
        }

        val appName = context.appName
        // A preformatted price is used first. Otherwise the currency symbol is put before
        // avgPrice, and in both cases the app name is added after it.
        holder.priceView.text = if (restaurant.formatAvgPrice != null) {
            AppUtils2.formatWithLocale(
                "%s%s",
                restaurant.formatAvgPrice,
                appName,
            )
        } else {
            AppUtils2.formatWithLocale(
                "%s%s%s",
                AppUtils.getCurrencySymbol(context),
                restaurant.avgPrice,
                appName,
            )
        }

        val cuisines = restaurant.cuisinesString.orEmpty()
        holder.cuisinesView.apply {
            text = cuisines
            // An empty cuisine string hides the view, so a recycled card shows no leftover text.
            visibility = if (cuisines.isEmpty()) View.GONE else View.VISIBLE
        }

        // A positive stored distance is used as it is. Otherwise the distance is worked out from
        // the coordinate, and without a coordinate the non-positive value is passed on to
        // formatDistance.
        val distanceMeters: Double? = restaurant.distance.let { dist ->
            if (dist > 0) {
                dist
            } else {
                val coordinate = restaurant.coordinate
                if (coordinate != null) {
                    CurrentLocation.distanceFromCurrent(coordinate.lat, coordinate.lon)
                } else {
                    dist
                }
            }
        }
        holder.distanceView.text = AppUtils2.formatDistance(distanceMeters)
    }

    private fun bindLegacyRestaurant(
        holder: LegacyRestaurantViewHolder,
        restaurant: DCRestaurantModel,
    ) {
        val context = holder.itemView.context

        holder.containerView.setOnClickListener {
            clickListener?.invoke(restaurant)
        }

        // Uses the same 329:180 sizing as the V2 path.
        val screenWidth = context.resources.displayMetrics.widthPixels
        val margin = getContextDimensionPixelSize(R.dimen.dimen_margin, context)
        val width = screenWidth - margin * 2
        val height = width * 180 / 329

        holder.coverImage.let { imageView ->
            val lp = imageView.layoutParams
            if (lp.width != width || lp.height != height) {
                lp.width = width
                lp.height = height
                imageView.layoutParams = lp
            }
        }

        holder.coverImage.setImageDrawable(null)
        holder.overlayView.visibility = View.VISIBLE
        holder.noCoverPlaceholder.visibility = View.VISIBLE

        restaurant.cover?.let { cover ->
            AppUtils2.loadImageWithCallback(
                cover,
                holder.coverImage,
                width,
                height,
                HideViewsCallback(holder),
            )
        } ?: run {
            // As on the V2 path, no cover hides the placeholder but leaves the overlay visible.
            holder.noCoverPlaceholder.visibility = View.GONE
        }

        holder.nameView.text = restaurant.name.orEmpty()

        if (restaurant.ratingsAvg > 0) {
            holder.ratingView.text = AppUtils2.formatWithLocale(
                "%.1f",
                restaurant.ratingsAvg,
            )
        } else {
            holder.ratingView.setText(R.string.rating_view)
        }

        val appName = context.appName
        holder.priceView.text = if (restaurant.formatAvgPrice != null) {
            AppUtils2.formatWithLocale(
                "%s%s",
                restaurant.formatAvgPrice,
                appName,
            )
        } else {
            AppUtils2.formatWithLocale(
                "%s%s%s",
                AppUtils.getCurrencySymbol(context),
                restaurant.avgPrice,
                appName,
            )
        }

        val cuisines = restaurant.cuisinesString.orEmpty()
        holder.cuisinesView.apply {
            text = cuisines
            visibility = if (cuisines.isEmpty()) View.GONE else View.VISIBLE
        }

        // Here the distance may be null. A null or non-positive value is recomputed only when both
        // lat and lng exist, otherwise it goes to formatDistance unchanged.
        var distanceMeters = restaurant.distance
        if ((distanceMeters == null || distanceMeters <= 0) &&
            restaurant.lat != null && restaurant.lng != null
        ) {
            distanceMeters = CurrentLocation.distanceFromCurrent(restaurant.lat, restaurant.lng)
        }
        holder.distanceView.text = AppUtils2.formatDistance(distanceMeters)

        // Meal prices for legacy
        holder.mealPriceView.setMealPrices(restaurant.mealsWithPrice, theme, true)

        // When highlighting is off, the keyword view is hidden so a recycled card does not keep
        // earlier text.
        if (highlightKeyword) {
            RestaurantHelper.setupEventSeats(restaurant, holder.keywordView, keyword, true)
        } else {
            holder.keywordView.visibility = View.GONE
        }
    }

    /**
     * Its fields are assigned in onCreateViewHolder's apply block, and reading one before that
     * throws UninitializedPropertyAccessException.
     */
    class RestaurantV2ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var containerView: View
        lateinit var coverImage: DsImageView
        lateinit var overlayView: View
        lateinit var noCoverPlaceholder: View
        lateinit var nameView: DsTextView
        lateinit var ratingView: DsTextView
        lateinit var priceView: DsTextView
        lateinit var cuisinesView: DsTextView
        lateinit var distanceView: DsTextView
    }

    /**
     * Has the same views as the V2 holder, plus the meal price view and the keyword view that only
     * the legacy path fills.
     */
    class LegacyRestaurantViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var containerView: View
        lateinit var coverImage: DsImageView
        lateinit var overlayView: View
        lateinit var noCoverPlaceholder: View
        lateinit var nameView: DsTextView
        lateinit var ratingView: DsTextView
        lateinit var priceView: DsTextView
        lateinit var cuisinesView: DsTextView
        lateinit var distanceView: DsTextView
        lateinit var mealPriceView: MealPriceView
        lateinit var keywordView: DsTextView
    }
}
