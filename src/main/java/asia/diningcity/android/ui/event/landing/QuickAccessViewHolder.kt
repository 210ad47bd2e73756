/*
 * Shows quick access content cards as a two-column grid inside one row of the landing list. The
 * outer holder wires a GridLayoutManager and a QuickAccessAdapter into the row's RecyclerView, and
 * callers fill the adapter's items, screenName and sourceName. Each card view is inflated and its
 * child views are looked up by id into a QuickAccessCardBinding. Each card gets a white gradient
 * overlay when it is created. On bind it shows the title, the tips and a square image, and
 * attaches a QuickAccessClickListener for tracking.
 */
package asia.diningcity.android.ui.event.landing

import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import asia.diningcity.android.R
import asia.diningcity.android.adapters.AdapterUtils
import asia.diningcity.android.ds.DsImageView
import asia.diningcity.android.ds.DsRoundRectFrameLayout
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.model.ContentCardModel
import asia.diningcity.android.utilities.AppUtils2
import app.placeholder.ListRowHolder
import databinding.QuickAccessCardBinding

class QuickAccessViewHolder(holder: ListRowHolder) : RecyclerView.ViewHolder(holder.linearLayout) {
    val adapter = QuickAccessAdapter()

    init {
        val layoutManager = GridLayoutManager(holder.linearLayout.context, 2)
        with(holder.recyclerView) {
            this.layoutManager = layoutManager
            this.adapter = this@QuickAccessViewHolder.adapter
        }
    }

    class QuickAccessAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var sourceName: String? = null
        var screenName: String? = null
        /**
         * Backing list read by getItemCount and onBindViewHolder; changes to it appear only after
         * the caller notifies the adapter.
         */
        val items = ArrayList<ContentCardModel>()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = AdapterUtils.inflateLayout(parent, R.layout.layout_quick_access_view_holder, parent, false)
            // id of the first child view that could not be found
            var missingId = R.id.card_image_2
            val image = ViewCompat.requireViewById(view, R.id.card_image_2) as DsImageView?
            if (image != null) {
                missingId = R.id.content_text
                val tips = ViewCompat.requireViewById(view, R.id.content_text) as DsTextView?
                if (tips != null) {
                    missingId = R.id.third_label
                    val title = ViewCompat.requireViewById(view, R.id.third_label) as DsTextView?
                    if (title != null) {
                        missingId = R.id.overlay_view_2
                        val gradientOverlay: View? = ViewCompat.requireViewById(view, R.id.overlay_view_2)
                        if (gradientOverlay != null) {
                            // The layout root is cast to DsRoundRectFrameLayout, so the layout
                            // file must keep that type as its root.
                            val root = view as DsRoundRectFrameLayout
                            val binding = QuickAccessCardBinding(root, image, tips, title, gradientOverlay)
                            return QuickAccessCardViewHolder(binding)
                        }
                    }
                }
            }
            // missingId is moved forward before each lookup, so it names the first id whose check
            // failed. For example, if card_image_2 is found but content_text is not, the message
            // names content_text.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as QuickAccessCardViewHolder

            val data = items[position]
            val screenName = screenName
            val sourceName = sourceName

            val binding = viewHolder.binding

            binding.title.text = data.title ?: ""

            // subtitle text
            binding.tips.text = data.tips ?: ""
            // Null or empty tips hide the subtitle, so it takes no space in the card.
            binding.tips.visibility = if (data.tips.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Each image is requested as a square half the screen width to match the two columns;
            // for example, a screen 1080 px wide gives 540 by 540.
            val width = AppUtils2.getScreenSize(viewHolder.itemView.context).x / 2
            val height = width

            data.imgUrl?.let {
                AppUtils2.loadGifImage(it, binding.image, width, height)
            }

            // click event
            viewHolder.itemView.setOnClickListener(
                QuickAccessClickListener(screenName, data, sourceName, viewHolder)
            )
        }
    }

    class QuickAccessCardViewHolder(val binding: QuickAccessCardBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The overlay runs from transparent white at stop 0 to opaque white at 0.45 and stays
            // white to 1.0. It is built once when the holder is created and kept across rebinds.
            val colors = intArrayOf(
                Color.parseColor("#00ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff")
            )
            val stops = floatArrayOf(
                0.0f, 0.45f, 1.0f
            )
            val gradientDrawable = VerticalGradientDrawable(colors, stops)
            binding.gradientOverlay.background = gradientDrawable
        }
    }
}
