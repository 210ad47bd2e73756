/*
 * Bare RecyclerView holder that only keeps the item view it is given.
 */
package asia.diningcity.android.component

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SuggestionAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}
