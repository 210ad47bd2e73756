/*
 * Wraps a RowLayoutHolder binding as a RecyclerView row and hands the binding's rootLayout to the
 * base class as the item view.
 */
package asia.diningcity.android.ui.event.landing;

import androidx.recyclerview.widget.RecyclerView;

import app.placeholder.RowLayoutHolder;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final RowLayoutHolder binding;

    public CardViewHolder(RowLayoutHolder binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
