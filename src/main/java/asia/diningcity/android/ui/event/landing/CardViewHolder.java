package asia.diningcity.android.ui.event.landing;

import K1.l0_2;

import app.placeholder.RowLayoutHolder;

/**
 * Wraps a RowLayoutHolder and hands its rootLayout to the base holder.
 */
public final class CardViewHolder extends l0_2 {

    public final RowLayoutHolder binding;

    public CardViewHolder(RowLayoutHolder binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
