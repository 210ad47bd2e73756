/*
 * Feeds a RecyclerView of restaurant cards from one of two restaurant model lists, and the setter
 * called last decides which list is live. setData or setDataV1 clears both lists, fills one and
 * sets isV1Data, which then drives the view type, item count, holder class and getItemAtPosition.
 * Both holder classes inflate the same item layout and fill a cover image sized to the screen
 * width, plus name, rating, price, cuisine and distance. The V1 holder also gets the adapter's
 * theme, eventAccess and isEvent to show meal prices and event seats. Each bind passes the bound
 * model to the optional click and exposure callbacks.
 */
package asia.diningcity.android.ui.common.restaurant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView

import asia.diningcity.android.R
import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsImageView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.model.DCRestaurantV2Model
import asia.diningcity.android.model.RestaurantModel
import asia.diningcity.android.utilities.DCLocationUtils
import asia.diningcity.android.utilities.DCUtils
import asia.diningcity.android.utilities.ImageLoadCallback
import asia.diningcity.android.utilities.Utils
import asia.diningcity.android.utilities.pixel
import asia.diningcity.android.utilities.string

class RestaurantMapAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only one of mapData and mapDataV1 holds items at a time, because both setters clear both
     * lists before filling one.
     */
    private val mapData = mutableListOf<DCRestaurantV2Model>()
    private val mapDataV1 = mutableListOf<DCRestaurantModel>()
    /**
     * True after setDataV1 and false after setData; view type, count and lookup all read it, so
     * every row in the list uses the same holder class.
     */
    private var isV1Data = false

    var isEvent: Boolean = false
    /**
     * Receives the bound model object itself, a DCRestaurantV2Model or a DCRestaurantModel
     * depending on which setter filled the adapter.
     */
    var onItemClickCallback: ((Any) -> Unit)? = null
    /**
     * Called from onBindViewHolder with the model and its adapter position, so it fires again each
     * time a recycled row is rebound, not once per item.
     */
    var onItemExposureCallback: ((Any, Int) -> Unit)? = null // 曝光回调
    /**
     * Only the V1 holder reads the theme, for meal prices; setTheme rebinds every row so the new
     * theme shows at once.
     */
    private var theme: Theme = Theme()
    /**
     * eventAccess and isEvent only reach V1 rows, and assigning them does not refresh visible
     * rows; set them before setDataV1 or setTheme so the next bind picks them up.
     */
    var eventAccess: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_restaurant_map_item, parent, false)
        // getItemViewType returns 1 for V1 data and 0 otherwise; the holder class is picked
        // from that view type.
        return if (viewType == 1) {
            RestaurantV1ViewHolder(view)
        } else {
            RestaurantViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isV1Data) 1 else 0
    }

    override fun getItemCount(): Int {
        return if (isV1Data) mapDataV1.size else mapData.size
    }

    /**
     * The when branches match the holder class chosen in onCreateViewHolder, so position indexes
     * whichever list isV1Data selects.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RestaurantViewHolder -> {
                val item = mapData[position]
                holder.bind(item, Consumer { clicked ->
                    onItemClickCallback?.invoke(clicked)
                })
                // 曝光回调
                onItemExposureCallback?.invoke(item, position)
            }
            is RestaurantV1ViewHolder -> {
                val item = mapDataV1[position]
                holder.bind(item, theme, eventAccess, isEvent, Consumer { clicked ->
                    onItemClickCallback?.invoke(clicked)
                })
                // 曝光回调
                onItemExposureCallback?.invoke(item, position)
            }
        }
    }

    /**
     * A null list leaves the adapter empty; the items are copied into mapData, so the caller's
     * list object is not kept.
     */
    fun setData(data: List<DCRestaurantV2Model>?) {
        mapData.clear()
        mapDataV1.clear()
        mapData.addAll(data ?: emptyList())
        isV1Data = false
        notifyDataSetChanged()
    }

    fun setDataV1(data: List<DCRestaurantModel>?) {
        mapData.clear()
        mapDataV1.clear()
        mapDataV1.addAll(data ?: emptyList())
        isV1Data = true
        notifyDataSetChanged()
    }

    fun setTheme(theme: Theme) {
        this.theme = theme
        notifyDataSetChanged()
    }

    /**
     * Returns null instead of throwing for positions outside the live list, for example -1 or a
     * stale index after a setter shrank the list; both model types are returned as
     * RestaurantModel.
     */
    fun getItemAtPosition(position: Int): RestaurantModel? {
        return if (isV1Data) {
            if (position >= 0 && position < mapDataV1.size) mapDataV1[position] else null
        } else {
            if (position >= 0 && position < mapData.size) mapData[position] else null
        }
    }

    /**
     * Binds a DCRestaurantModel row; unlike RestaurantViewHolder it also fills meal prices and
     * event seats, and it computes a missing distance from the model's lat and lng.
     */
    class RestaurantV1ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val viewContainer: View = itemView.findViewById(R.id.container)
        private val viewCover: DsImageView = itemView.findViewById(R.id.cover)
        private val viewCoverLoadingWrap: View = itemView.findViewById(R.id.cover_loading_wrap)
        private val viewCoverLoadingText: View = itemView.findViewById(R.id.cover_loading_text)
        private val viewName: DsTextView = itemView.findViewById(R.id.name)
        private val viewRating: DsTextView = itemView.findViewById(R.id.rating)
        private val viewPrice: DsTextView = itemView.findViewById(R.id.price)
        private val viewCuisine: DsTextView = itemView.findViewById(R.id.cuisine)
        private val viewDistance: DsTextView = itemView.findViewById(R.id.distance)
        private val mealPriceView: MealPriceView = itemView.findViewById(R.id.meal_price)
        private val viewEventSeats: DsTextView = itemView.findViewById(R.id.event_seats)

        fun bind(
            model: DCRestaurantModel,
            theme: Theme,
            eventAccess: String?,
            isEvent: Boolean,
            onItemClickListener: Consumer<Any>
        ) {
            val context = itemView.context

            viewContainer.setOnClickListener { onItemClickListener.accept(model) }

            // Cover width is the screen width minus two ds_scale_800 margins, and height keeps a
            // 329:180 ratio using integer division; with a 1080 px screen and 32 px margins, width
            // is 1016 and height is 1016 * 180 / 329 = 555.
            val displayMetrics = context.resources.displayMetrics
            val viewWidth = displayMetrics.widthPixels - 2 * context.pixel(R.dimen.ds_scale_800)
            val viewHeight = viewWidth * 180 / 329
            val params = viewCover.layoutParams
            // Layout params are only reassigned when the size differs, so rebinding a recycled
            // holder of the same size requests no new layout.
            if (params.width != viewWidth || params.height != viewHeight) {
                params.width = viewWidth
                params.height = viewHeight
                viewCover.layoutParams = params
            }
            // Clearing the image and showing both loading views resets whatever a recycled holder
            // showed for its previous restaurant. On success the whole loading wrap hides; on
            // error only the text hides and the wrap stays visible; with no cover the wrap also
            // stays, without text.
            viewCover.setImageDrawable(null)
            viewCoverLoadingWrap.visibility = View.VISIBLE
            viewCoverLoadingText.visibility = View.VISIBLE
            if (model.cover != null) {
                Utils.loadCoverImage(
                    model.cover!!,
                    viewCover,
                    viewWidth,
                    viewHeight,
                    object : ImageLoadCallback {
                        override fun onSuccess() {
                            viewCoverLoadingWrap.visibility = View.GONE
                        }

                        override fun onError(e: Exception) {
                            viewCoverLoadingText.visibility = View.GONE
                        }
                    })
            } else {
                viewCoverLoadingText.visibility = View.GONE
            }

            viewName.text = model.name ?: ""

            // A rating of 0 or below shows the no-rating string instead of a number.
            if (model.ratingsAvg!! > 0) {
                viewRating.text = Utils.format("%.1f", model.ratingsAvg!!)
            } else {
                viewRating.setText(R.string.no_rating_yet)
            }

            // A preformatted price is used as is; otherwise the currency symbol and raw avgPrice
            // are joined with the per-person suffix, with no separators between them.
            val perPersonPrice = context.string(R.string.per_person_price)
            viewPrice.text = if (model.formatAvgPrice != null) {
                Utils.format("%s%s", model.formatAvgPrice!!, perPersonPrice)
            } else {
                Utils.format(
                    "%s%s%s",
                    DCUtils.getCurrencySymbol(context),
                    model.avgPrice,
                    perPersonPrice
                )
            }

            val cuisineStr: CharSequence = model.cuisinesString ?: ""
            viewCuisine.text = cuisineStr
            // A null or empty cuisine string hides the cuisine view so it takes no space.
            viewCuisine.visibility = if (cuisineStr.isEmpty()) View.GONE else View.VISIBLE

            var distance = model.distance
            // A positive distance from the model is kept. When it is null or not positive and both
            // coordinates exist, it is computed from lat and lng; otherwise the null or
            // non-positive value goes to formatDistance unchanged.
            if ((distance == null || distance <= 0) && (model.lat != null && model.lng != null)) {
                distance =
                    DCLocationUtils.getDistance(model.lat, model.lng)
            }
            viewDistance.text = Utils.formatDistance(distance)

            mealPriceView.setMealPrices(model.mealsWithPrice, theme, true)

            // Event seats only show in event mode; otherwise the view is hidden, so a recycled row
            // does not keep seats from an earlier bind.
            if (isEvent) {
                RestaurantHelper.setupEventSeats(model, viewEventSeats, eventAccess, true)
            } else {
                viewEventSeats.visibility = View.GONE
            }
        }
    }

    /**
     * Binds a DCRestaurantV2Model row with the same cover, text and click handling as the V1
     * holder. It never touches the layout's meal price or event seat views.
     */
    class RestaurantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val viewContainer: View = itemView.findViewById(R.id.container)
        private val viewCover: DsImageView = itemView.findViewById(R.id.cover)
        private val viewCoverLoadingWrap: View = itemView.findViewById(R.id.cover_loading_wrap)
        private val viewCoverLoadingText: View = itemView.findViewById(R.id.cover_loading_text)
        private val viewName: DsTextView = itemView.findViewById(R.id.name)
        private val viewRating: DsTextView = itemView.findViewById(R.id.rating)
        private val viewPrice: DsTextView = itemView.findViewById(R.id.price)
        private val viewCuisine: DsTextView = itemView.findViewById(R.id.cuisine)
        private val viewDistance: DsTextView = itemView.findViewById(R.id.distance)

        fun bind(model: DCRestaurantV2Model, onItemClickListener: Consumer<Any>) {
            val context = itemView.context

            viewContainer.setOnClickListener { onItemClickListener.accept(model) }

            // 1. 设置封面图片
            val displayMetrics = context.resources.displayMetrics
            val viewWidth = displayMetrics.widthPixels - 2 * context.pixel(R.dimen.ds_scale_800)
            // Uses the same 329:180 cover sizing as the V1 holder.
            val viewHeight = viewWidth * 180 / 329
            val params = viewCover.layoutParams
            if (params.width != viewWidth || params.height != viewHeight) {
                params.width = viewWidth
                params.height = viewHeight
                viewCover.layoutParams = params
            }
            viewCover.setImageDrawable(null)
            viewCoverLoadingWrap.visibility = View.VISIBLE
            viewCoverLoadingText.visibility = View.VISIBLE
            if (model.cover != null) {
                Utils.loadCoverImage(
                    model.cover!!,
                    viewCover,
                    viewWidth,
                    viewHeight,
                    object : ImageLoadCallback {
                        override fun onSuccess() {
                            viewCoverLoadingWrap.visibility = View.GONE
                        }

                        override fun onError(e: Exception) {
                            viewCoverLoadingText.visibility = View.GONE
                        }
                    })
            } else {
                viewCoverLoadingText.visibility = View.GONE
            }

            // 2. 设置各项文本
            viewName.text = model.name ?: ""
            // Here ratingsAvg is read without a null check; zero or a negative value shows the
            // no-rating text.
            if (model.ratingsAvg > 0) {
                viewRating.text = Utils.format("%.1f", model.ratingsAvg)
            } else {
                viewRating.setText(R.string.no_rating_yet)
            }

            val perPersonPrice = context.string(R.string.per_person_price)
            viewPrice.text = if (model.formatAvgPrice != null) {
                Utils.format("%s%s", model.formatAvgPrice!!, perPersonPrice)
            } else {
                Utils.format(
                    "%s%s%s",
                    DCUtils.getCurrencySymbol(context),
                    model.avgPrice,
                    perPersonPrice
                )
            }

            val cuisineStr: CharSequence = model.cuisinesString ?: ""
            viewCuisine.text = cuisineStr
            viewCuisine.visibility = if (cuisineStr.isEmpty()) View.GONE else View.VISIBLE

            // 3. 设置距离
            var distance = model.distance
            // Here distance is read without a null check; a value of 0 or below is replaced by the
            // distance to the model's coordinate when one exists, and is otherwise shown as given.
            if (distance <= 0) {
                val coordinate = model.coordinate
                if (coordinate != null) {
                    distance = DCLocationUtils.getDistance(
                        coordinate.lat,
                        coordinate.lon
                    )
                }
            }
            viewDistance.text = Utils.formatDistance(distance)
        }
    }
}
