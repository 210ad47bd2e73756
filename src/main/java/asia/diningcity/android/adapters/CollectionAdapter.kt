/*
 * Lists collections as rows with a name, a pluralized item count and a banner, optionally followed
 * by one add row at the end. Row type comes only from position: the slot just past the last
 * collection is type 2 and every other slot is type 1, while getItemCount includes that slot only
 * when showAddItem is true. context must be set before onCreateViewHolder runs, and the holder's
 * lateinit views are assigned there before any bind reads them.
 */
package asia.diningcity.android.adapters

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.fragments.home.DCAddToCollectionSheetFragment
import asia.diningcity.android.model.DCCollectionModel
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.contextDpToPx
import com.makeramen.roundedimageview.RoundedImageView
import app.platform.util.CompatUtils
import recyclerview.BaseViewHolder
import recyclerview.RecyclerAdapterBase

open class CollectionAdapter : RecyclerAdapterBase<BaseViewHolder>() {
    lateinit var context: Context
    /**
     * A null list yields no collection rows.
     */
    @JvmField var collections: ArrayList<DCCollectionModel>? = null
    @JvmField var showAddItem: Boolean? = null
    @JvmField var fragment: DCAddToCollectionSheetFragment? = null
    @JvmField var actionListener: ActionViewHolder.ActionListener? = null

    /**
     * showAddItem must be non-null here; with 3 collections and showAddItem true the count is 4,
     * and position 3 becomes the add row.
     */
    final override fun getItemCount(): Int {
        val count = collections?.size ?: 0
        return count + if (this.showAddItem!!) 1 else 0
    }

    final override fun getItemViewType(position: Int): Int {
        // A null collections list counts as size 0, so position 0 is then the add row.
        return if (position == (collections?.size ?: 0)) 2 else 1
    }

    final override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                val cvh = holder as CollectionViewHolder
                val collection = collections!![position]
                if (collection.name != null) {
                    cvh.nameView.text = collection.name
                } else {
                    cvh.nameView.text = ""
                }
                // A missing itemsCount shows as zero, and the same number both picks the plural
                // form and fills its placeholder.
                val count = collection.itemsCount ?: 0
                cvh.countView.text = context.getResources().getQuantityString(
                    R.plurals.collection_rec_count,
                    count,
                    *arrayOf<Any?>(count)
                )
                cvh.banner.visibility = View.VISIBLE
                val placeholder = CompatUtils.loadDrawableById(R.drawable.ic_logo_no_text, context)
                if (placeholder != null) {
                    placeholder.mutate().setTint(context.getColor(R.color.gray_9298A2))
                }
                if (collection.bannerUrl != null) {
                    // Both bounds come from the same dimension, so the loaded banner is limited to
                    // a square.
                    val maxWidth =
                        context.getResources().getDimensionPixelSize(R.dimen.gif_view_item_width)
                    val maxHeight =
                        context.getResources().getDimensionPixelSize(R.dimen.gif_view_item_width)
                    // The logo placeholder goes in first so a recycled row does not show the
                    // previous collection's banner while the new one loads.
                    applyPlaceholder(cvh)
                    AppUtils2.loadImageWithCallback(
                        collection.bannerUrl,
                        cvh.banner,
                        maxWidth,
                        maxHeight,
                        ImageLoadCallback(this, cvh)
                    )
                } else {
                    applyPlaceholder(cvh)
                }
                // A new listener is made on each bind and carries the collection at this position.
                cvh.itemView.setOnClickListener(AddToCollectionClickListener(this, collection))
            }

            // Binding the add row requires actionListener to be set.
            2 -> actionListener!!.onActionClicked()
        }
    }


    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(this.context)
        // Type 1 rows get their banner, name and count views looked up here, filling the holder's
        // lateinit fields; every other type gets the add-new layout.
        if (viewType == 1) {
            val view = inflater.inflate(R.layout.item_add_to_collection, parent, false)
            val holder = CollectionViewHolder(view)
            holder.banner = view.findViewById<RoundedImageView>(R.id.collection_cover)
            holder.nameView = view.findViewById<DsTextView>(R.id.collection_name)
            holder.countView = view.findViewById<DsTextView>(R.id.collection_rec_count)
            return holder
        } else {
            return ActionViewHolder(
                inflater.inflate(
                    R.layout.item_add_to_collection_add_new,
                    parent,
                    false
                )
            )
        }
    }

    fun applyPlaceholder(holder: CollectionViewHolder) {
        var placeholder = CompatUtils.loadDrawableById(R.drawable.ic_logo_no_text, this.context)
        if (placeholder != null) {
            // mutate() gives this drawable its own state so the tint does not spread to other
            // drawables loaded from the same resource.
            placeholder = placeholder.mutate()
            placeholder.setTint(context.getColor(R.color.gray_9298A2))
        }
        holder.banner.setImageDrawable(placeholder)

        // The banner is resized to a centered 24 by 28 dp box, which fits the small logo rather
        // than a full cover image.
        val widthInPx = context.contextDpToPx(24f)
        val heightInPx = context.contextDpToPx(28f)
        val layoutParams = FrameLayout.LayoutParams(widthInPx, heightInPx)
        layoutParams.gravity = Gravity.CENTER
        holder.banner.layoutParams = layoutParams
    }

    interface Listener

    /**
     * These fields are assigned only in onCreateViewHolder; reading one on a holder built
     * elsewhere throws UninitializedPropertyAccessException.
     */
    open inner class CollectionViewHolder(itemView: View) : BaseViewHolder(itemView) {
        lateinit var banner: RoundedImageView
        lateinit var nameView: DsTextView
        lateinit var countView: DsTextView
    }
}
