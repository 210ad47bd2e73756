package asia.diningcity.android.ui.event.landing;

import K1.l0_2;

import app.placeholder.TitledRowHolder;

public final class FlaggedViewHolder extends l0_2 {

    public static final int DEFAULT_STATE = 0;

    public final TitledRowHolder binding;
    /**
     * Starts false for every new holder.
     */
    public boolean flagged;

    public FlaggedViewHolder(TitledRowHolder binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
