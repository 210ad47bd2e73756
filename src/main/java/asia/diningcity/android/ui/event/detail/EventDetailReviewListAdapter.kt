/*
 * Feeds a list of reviews to a RecyclerView. Each holder gets its review, its position and the
 * adapter's analytics fields, and each bound position is reported through onItemExposure.
 */
package asia.diningcity.android.ui.event.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import asia.diningcity.android.databinding.ViewEventDetailReviewListItemBinding
import asia.diningcity.android.model.DCReviewModel

class EventDetailReviewListAdapter : RecyclerView.Adapter<EventDetailReviewListViewHolder>() {

    /**
     * Assigning a new list redraws every row through notifyDataSetChanged, with no per-item
     * diffing.
     */
    var reviews: List<DCReviewModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * These are read only at bind time, so they should be set before reviews; later changes reach
     * a row only when it rebinds.
     */
    var analyticsProject: String? = null
    var analyticsSource: String? = null
    var analyticsRestaurantId: Int? = null
    var analyticsRestaurantName: String? = null
    var onItemExposure: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventDetailReviewListViewHolder {
        return EventDetailReviewListViewHolder(
            ViewEventDetailReviewListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = reviews.size

    override fun onBindViewHolder(holder: EventDetailReviewListViewHolder, position: Int) {
        holder.bind(
            reviews[position],
            position,
            analyticsProject,
            analyticsRestaurantId,
            analyticsRestaurantName,
            analyticsSource,
        )
        // Fires on every bind, so a position scrolled back into view is reported again.
        onItemExposure?.invoke(position)
    }
}
