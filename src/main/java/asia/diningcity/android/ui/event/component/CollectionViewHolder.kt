/*
 * Holds the cover, name and count views of one collection card, looked up once from the inflated
 * layout so that each bind reuses them.
 */
package asia.diningcity.android.ui.event.component

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsImageView
import asia.diningcity.android.ds.DsTextView

// ----------
// ViewHolder
// ----------

internal class CollectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var ivCover: DsImageView = itemView.findViewById(R.id.iv_cover)
    var tvName: DsTextView = itemView.findViewById(R.id.tv_name)
    var tvCount: DsTextView = itemView.findViewById(R.id.tv_count)
}
