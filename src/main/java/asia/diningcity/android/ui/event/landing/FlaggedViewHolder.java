/*
 * Wraps a TitledRowHolder binding as a RecyclerView row and carries a mutable flagged boolean that
 * starts false and is never changed by this class.
 */
package asia.diningcity.android.ui.event.landing;

import androidx.recyclerview.widget.RecyclerView;

import app.placeholder.TitledRowHolder;

public final class FlaggedViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_STATE = 0;

    public final TitledRowHolder binding;
    public boolean flagged;

    public FlaggedViewHolder(TitledRowHolder binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
