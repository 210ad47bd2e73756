/*
 * RecyclerView adapter for event collection cards that are 88dp tall. Until the owner sets
 * recyclerViewWidth, each bind only produces an invisible placeholder 1000px wide. Once the width
 * is known, onMakeLayoutMargin sizes each card, with a zero-width fallback. The bind then tints
 * the cover background with the theme accent and, on API 23 and up, adds a gradient overlay. It
 * also loads the cover at the computed width, fills the title and the plural restaurant count, and
 * finally reports the bind through onItemBind.
 */
package asia.diningcity.android.ui.event.component

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.data.Theme
import asia.diningcity.android.model.DCEventCollectionModel
import asia.diningcity.android.utilities.ResUtil
import asia.diningcity.android.utilities.Utils

// ----------
// Adapter
// ----------

internal class CollectionViewAdapter(
    var theme: Theme
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Zero means the width is not measured yet; it is read only during bind, so items need
     * rebinding after it is set.
     */
    var recyclerViewWidth = 0

    var data = listOf<DCEventCollectionModel>()
    var onItemClickListener: ((DCEventCollectionModel) -> Unit)? = null
    var onItemBind: ((DCEventCollectionModel, Int) -> Unit)? = null

    var onMakeLayoutMargin: ((Int, Int) -> ViewGroup.MarginLayoutParams?)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val itemView = View.inflate(parent.context, R.layout.view_event_collection_item, null)
        val viewHolder = CollectionViewHolder(itemView)

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val height = ResUtil.dp2px(holder.itemView, 88f)

        if (recyclerViewWidth == 0) {

            holder.itemView.visibility = View.INVISIBLE
            holder.itemView.layoutParams = ViewGroup.
            MarginLayoutParams(1000, height)

            return
        }

        holder.itemView.visibility = View.VISIBLE

        if (holder !is CollectionViewHolder) return

        val lp = onMakeLayoutMargin?.invoke(recyclerViewWidth, height)
            ?: ViewGroup.MarginLayoutParams(0, height)
        holder.itemView.layoutParams = lp

        val item = data[position % data.size]

        // The click lambda reads onItemClickListener when tapped, so replacing the listener later
        // takes effect without rebinding.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener { v ->
                onItemClickListener?.invoke(item)
            }
        }
        else {
            holder.itemView.isClickable = false
        }

        val context = holder.itemView.context
        ResUtil.drawable(context, R.drawable.bg_rect_radius_xl_stroke_none_surface_default)?.let { orgDrawable ->

            orgDrawable.mutate()?.apply {
                this.setTint(theme.accentColor)
                holder.ivCover.background = this
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(0xB3000000.toInt(), theme.accentColor and 0x00FFFFFF)
            ).apply {
                cornerRadius = ResUtil.dimen(holder.itemView, R.dimen.ds_border_radius_xl)
            }

            holder.ivCover.foreground = gradientDrawable
        }

        // Clearing first keeps a recycled holder from showing the previous item's cover when
        // coverUrl is null.
        holder.ivCover.setImageDrawable(null)
        item.coverUrl?.let { url ->

            Utils.loadCoverImage(url, holder.ivCover, lp.width, height, null)
        }

        holder.tvName.text = item.title ?: ""

        val count = item.countOfItems
        holder.tvCount.text = ResUtil.plurals(holder.itemView, R.plurals.restaurant_count, count, count)

        onItemBind?.invoke(item, position)
    }

    override fun getItemCount(): Int {

        return data.size
    }
}
