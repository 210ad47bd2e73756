/*
 * Shows restaurant cards in a RecyclerView. setData replaces the whole backing list and redraws,
 * and each bound card reports taps through onItemClickCallback. RestaurantViewHolder sizes the
 * cover to the screen width and shows a loading overlay while the image loads. It also fills in
 * name, rating, price, cuisine and distance, with a fallback for each missing field.
 * getItemAtPosition lets callers look up a model by index without risking an out-of-range error.
 */
package asia.diningcity.android.ui.browse.handle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsImageView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.model.DCRestaurantV2Model
import asia.diningcity.android.utilities.DCLocationUtils
import asia.diningcity.android.utilities.DCUtils
import asia.diningcity.android.utilities.ImageLoadCallback
import asia.diningcity.android.utilities.Utils
import asia.diningcity.android.utilities.pixel
import asia.diningcity.android.utilities.string

class BrowseMapRestaurantAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list, owned by the adapter and only ever replaced as a whole through setData.
     */
    private val mapData = ArrayList<DCRestaurantV2Model>()

    /**
     * Receives the tapped card's model; while unset, taps do nothing.
     */
    var onItemClickCallback: ((model: Any) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val itemView =
            layoutInflater.inflate(R.layout.view_browse_map_restaurant_item, parent, false)
        return RestaurantViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mapData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RestaurantViewHolder) {
            val model = mapData[position]
            // The lambda reads onItemClickCallback at tap time, so a callback assigned after
            // binding still receives taps.
            holder.bind(model, { m -> onItemClickCallback?.invoke(m) })
        }
    }

    /**
     * Set source data.
     */
    fun setData(data: List<DCRestaurantV2Model>?) {
        // A null list empties the adapter; every row is redrawn because no diff is computed.
        mapData.clear()
        mapData.addAll(data ?: listOf())
        notifyDataSetChanged()
    }

    /**
     * Get restaurant model by index.
     */
   fun getItemAtPosition(position: Int): DCRestaurantV2Model? {
        // Out-of-range indices return null instead of throwing, e.g. position 3 on a 3-item list
        // or -1.
        if (position >= 0 && position < mapData.size) {
            return mapData[position]
        }
        return null
    }

    class RestaurantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val viewContainer: View = itemView.findViewById(R.id.container)
        private val viewCover: DsImageView = itemView.findViewById(R.id.cover)
        private val viewName: DsTextView = itemView.findViewById(R.id.name)
        private val viewRating : DsTextView = itemView.findViewById(R.id.rating)
        private val viewPrice: DsTextView = itemView.findViewById(R.id.price)
        private val viewDistance: DsTextView = itemView.findViewById(R.id.distance)
        private val viewCuisine: DsTextView = itemView.findViewById(R.id.cuisine)
        private val viewCoverLoadingWrap: View = itemView.findViewById(R.id.cover_loading_wrap)
        private val viewCoverLoadingText: View = itemView.findViewById(R.id.cover_loading_text)

        fun bind(model: DCRestaurantV2Model, onItemClickListener: Consumer<Any>) {
            val context = itemView.context
            viewContainer.setOnClickListener {
                onItemClickListener.accept(model)
            }
            // Cover image.
            val layoutWidth =
                context.resources.displayMetrics.widthPixels - context.pixel(R.dimen.ds_scale_800) * 2
            // Keeps a 329:180 aspect ratio with integer division, e.g. a computed width of 952 px
            // gives 952*180/329 = 520 px high.
            val layoutHeight = layoutWidth * 180 / 329
            val coverLayoutParams = viewCover.layoutParams
            // Reassigning layoutParams only when the size differs avoids requesting a relayout on
            // every rebind.
            if (coverLayoutParams.width != layoutWidth || coverLayoutParams.height != layoutHeight) {
                coverLayoutParams.width = layoutWidth
                coverLayoutParams.height = layoutHeight
                viewCover.layoutParams = coverLayoutParams
            }
            // Recycled holders still show the previous card's cover, so the image is cleared and
            // the overlay re-shown before each load.
            viewCover.setImageDrawable(null)
            viewCoverLoadingWrap.visibility = View.VISIBLE
            viewCoverLoadingText.visibility = View.VISIBLE
            if (model.cover != null) {
                Utils.loadCoverImage(
                    model.cover,
                    viewCover,
                    layoutWidth,
                    layoutHeight,
                    object : ImageLoadCallback {
                        // On success the whole overlay hides; on error only its text hides and the
                        // wrap stays visible.
                        override fun onSuccess() {
                            viewCoverLoadingWrap.visibility = View.GONE
                        }
                        override fun onError(e: Exception) {
                            viewCoverLoadingText.visibility = View.GONE
                        }
                    }
                )
            } else {
                // With no cover the card ends in the same state as a failed load: wrap visible,
                // text hidden.
                viewCoverLoadingText.visibility = View.GONE
            }
            // Restaurant name.
            viewName.text = model.name ?: ""

            // Rating
            if (model.ratingsAvg > 0) {
                // Only a positive average is shown, with one decimal via %.1f; zero or below shows
                // the no-rating text.
                viewRating.text = Utils.format("%.1f", model.ratingsAvg)
            } else {
                viewRating.setText(R.string.no_rating_yet)
            }

            // Price.
            val perPersonPrice = context.string(R.string.per_person_price)
            // A preformatted price is used as is; otherwise the currency symbol is put before the
            // raw avgPrice, and both forms get the per-person suffix.
            if (model.formatAvgPrice != null) {
                viewPrice.text = Utils.format("%s%s", model.formatAvgPrice, perPersonPrice)
            } else {
                val currencySymbol = DCUtils.getCurrencySymbol(context)
                viewPrice.text =
                    Utils.format("%s%s%s", currencySymbol, model.avgPrice, perPersonPrice)
            }

            // Cuisine.
            val cuisine = model.cuisinesString ?: ""
            viewCuisine.text = cuisine
            // Hides the cuisine line when the text is empty so no blank row remains.
            viewCuisine.visibility = if (cuisine.isEmpty()) View.GONE else View.VISIBLE

            // Distance.
            var distance = model.distance
            // A non-positive distance is recomputed from the coordinate; with no coordinate the
            // original value is formatted as is, and the model itself is never changed.
            if (distance <= 0) {
                model.coordinate?.let {
                    distance = DCLocationUtils.getDistance(it.lat, it.lon)
                }
            }
            viewDistance.text = Utils.formatDistance(distance)
        }
    }
}
