/*
 * Binds event collection cards in a RecyclerView. Each card is inflated from a layout, sized by
 * itemSizeProvider or a zero-width fallback, tinted with the theme accent color, and filled with
 * its cover, title and article count. Callers replace items and then call refreshItems, which
 * redraws every card. Nothing is filled while itemSpacing is 0. onItemBound runs after each card
 * is filled.
 */
package asia.diningcity.android.ui.event.component

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsImageView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.model.DCEventCollectionModel
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.getViewDimension
import asia.diningcity.android.utilities.getViewQuantityString
import asia.diningcity.android.utilities.viewDpToPx
import app.platform.util.CompatUtils

internal class EventCollectionAdapter(var theme: Theme) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemSpacing: Int = 0
    var onItemClick: ((DCEventCollectionModel) -> Any?)? = null
    var onItemBound: ((DCEventCollectionModel, Int) -> Any?)? = null
    var itemSizeProvider: ((Int, Int) -> Any?)? = null

    var items: List<DCEventCollectionModel> = emptyList()

    override fun getItemCount() = items.size

    fun refreshItems() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        View.inflate(parent.context, R.layout.event_collection_card, null).let {
            EventItemViewHolder(it).apply {
                imageView = it.findViewById<DsImageView>(R.id.ivCover)
                titleView = it.findViewById<DsTextView>(R.id.tvTitle)
                subtitleView = it.findViewById<DsTextView>(R.id.tvCount)
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView to viewDpToPx(holder.itemView, 88.0f)).let { (view, height) ->
            if (itemSpacing == 0) {
                view.visibility = 4
                view.layoutParams = ViewGroup.MarginLayoutParams(1000, height)
                return
            }
            view.visibility = 0

            if (holder is EventItemViewHolder) {
                // The provider receives itemSpacing and the 88 dp height and must return
                // MarginLayoutParams or null; any other type makes the cast throw. The returned
                // width is also the width the cover is requested at.
                val params = itemSizeProvider?.invoke(itemSpacing, height) as ViewGroup.MarginLayoutParams? ?: ViewGroup.MarginLayoutParams(0, height)
                view.layoutParams = params

                // The index wraps by remainder: with 3 items, position 4 gives index 1. Because
                // getItemCount equals items.size, the index normally equals position.
                val itemModel = items[position.rem(items.size)]
                if (onItemClick != null) {
                    view.setOnClickListener(EventCollectionClickListener(this, itemModel))
                } else {
                    view.isClickable = false
                }

                // mutate keeps the tint from reaching other drawables loaded from the same
                // resource.
                CompatUtils.loadDrawableById(R.drawable.bg_event_card, view.context)
                    ?.mutate()
                    ?.run {
                        setTint(theme.accentColor)
                        holder.imageView.background = this
                    }

                // The mask keeps only the RGB bits of the accent color, so the gradient ends at
                // zero alpha in that hue.
                GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(-1291845632, theme.accentColor and 16777215)).apply {
                    cornerRadius = view.getViewDimension(R.dimen.margin1x).toFloat()
                    holder.imageView.foreground = this
                }

                // Clearing the image stops a recycled card from showing the previous cover while
                // the new one loads or when there is no URL.
                holder.imageView.setImageDrawable(null)

                itemModel.coverUrl?.let {
                    AppUtils2.loadImageWithCallback(it, holder.imageView, params.width, height, null)
                }

                holder.titleView.text = itemModel.title ?: ""
                holder.subtitleView.text = getViewQuantityString(view, R.plurals.x_articles, itemModel.countOfItems, *arrayOf(itemModel.countOfItems))
                onItemBound?.invoke(itemModel, position)
            }
        }
    }
}
